// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButtonGroup (TODO)
package com.addisonelliott.segmentedbutton;

public class SegmentedButtonGroup {
}
