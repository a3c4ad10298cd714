// Stand-in for org.qap.ctimelineview.TimelineViewAdapter (TODO)
package org.qap.ctimelineview;

public class TimelineViewAdapter {
}
