// Stand-in for MPAndroidChart com.github.mikephil.charting.data.PieDataSet: the slices of a pie chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace, selectionShift;
    private boolean drawIcons;
    private MPPointF iconsOffset;

    public PieDataSet(List<PieEntry> entries, String label) { super(entries, label); }

    /**
     * Stored as given; MPAndroidChart clamps it to 0–20 dp and converts it to pixels.
     */
    public void setSliceSpace(float space) { sliceSpace = space; }
    public void setSelectionShift(float shift) { selectionShift = shift; }
    public void setDrawIcons(boolean draw) { drawIcons = draw; }
    public void setIconsOffset(MPPointF offset) { iconsOffset = offset; }
}
