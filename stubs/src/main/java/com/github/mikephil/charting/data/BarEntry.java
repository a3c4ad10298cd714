// Stand-in for MPAndroidChart com.github.mikephil.charting.data.BarEntry: a bar made of stacked values.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float[] yVals) { super(x, sum(yVals)); this.yVals = yVals; }

    public float[] getYVals() { return yVals; }

    private static float sum(float[] values) {
        float s = 0;
        for (float v : values) s += v;
        return s;
    }
}
