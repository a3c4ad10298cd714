// Stand-in for MPAndroidChart com.github.mikephil.charting.components.AxisBase: an axis and how it labels values.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter = new ValueFormatter() { };
    private float granularity = 1f;
    private boolean granularityEnabled;

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    /**
     * Granularity is stored only, and labels are not spaced by it as MPAndroidChart does.
     */
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
}
