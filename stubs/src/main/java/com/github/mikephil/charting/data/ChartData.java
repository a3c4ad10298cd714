// Stand-in for MPAndroidChart com.github.mikephil.charting.data.ChartData: a chart's data sets and value text style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Arrays;
import java.util.List;

/**
 * Stores the value text style in itself, whereas MPAndroidChart's setters hand that style to each
 * data set.
 */
public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> dataSets;
    private ValueFormatter valueFormatter = new ValueFormatter() { };
    private float valueTextSize = 10f;
    private int valueTextColor = 0xFF000000;

    @SafeVarargs
    ChartData(T... dataSets) { this.dataSets = Arrays.asList(dataSets); }

    public List<T> getDataSets() { return dataSets; }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }
}
