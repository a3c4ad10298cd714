// Stand-in for MPAndroidChart com.github.mikephil.charting.data.DataSet: a labelled list of entries and their colors.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    DataSet(List<T> entries, String label) { this.entries = entries; this.label = label; }

    public List<T> getEntries() { return entries; }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    /**
     * With no colors this returns a fixed color, not MPAndroidChart's default light blue.
     */
    public int getColor(int index) { return colors.isEmpty() ? 0xFF888888 : colors.get(index % colors.size()); }
}
