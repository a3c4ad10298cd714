// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter (TODO)
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
}
