// Stand-in for MPAndroidChart com.github.mikephil.charting.data.PieEntry: a pie slice's value, label and data.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;
    private final Object data;

    public PieEntry(float value, String label) { this(value, label, null); }
    public PieEntry(float value, String label, Object data) { super(0, value); this.label = label; this.data = data; }

    public String getLabel() { return label; }
    public Object getData() { return data; }
}
