// Stand-in for com.github.mikephil.charting.formatter.IndexAxisValueFormatter (TODO)
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter {
}
