// Stand-in for MPAndroidChart com.github.mikephil.charting.components.LegendEntry: one label and color of a legend.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class LegendEntry {
    private final String label;
    private final int formColor;

    /**
     * Only the label and color are kept, and the form arguments are dropped.
     */
    public LegendEntry(String label, Legend.LegendForm form, float formSize, float formLineWidth, DashPathEffect formLineDashEffect, int formColor) {
        this.label = label; this.formColor = formColor;
    }

    public String getLabel() { return label; }
    public int getFormColor() { return formColor; }
}
