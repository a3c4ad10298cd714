// Stand-in for MPAndroidChart com.github.mikephil.charting.formatter.IndexAxisValueFormatter: axis labels by index.
package com.github.mikephil.charting.formatter;

import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] labels;

    public IndexAxisValueFormatter(String[] labels) { this.labels = labels; }

    public IndexAxisValueFormatter(List<String> labels) { this(labels.toArray(new String[0])); }

    @Override public String getFormattedValue(float value) {
        // This only rounds; MPAndroidChart also gives "" where rounding and truncating disagree,
        // as for 1.6.
        int i = Math.round(value);
        return i >= 0 && i < labels.length ? labels[i] : "";
    }
}
