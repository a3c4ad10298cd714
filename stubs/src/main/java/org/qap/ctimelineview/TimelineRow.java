// Stand-in for org.qap.ctimelineview.TimelineRow (TODO)
package org.qap.ctimelineview;

public class TimelineRow {
}
