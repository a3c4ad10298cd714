// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButton (TODO)
package com.addisonelliott.segmentedbutton;

public class SegmentedButton {
}
