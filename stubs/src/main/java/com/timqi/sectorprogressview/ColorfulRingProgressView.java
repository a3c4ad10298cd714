// Stand-in for com.timqi.sectorprogressview.ColorfulRingProgressView (TODO)
package com.timqi.sectorprogressview;

public class ColorfulRingProgressView {
}
