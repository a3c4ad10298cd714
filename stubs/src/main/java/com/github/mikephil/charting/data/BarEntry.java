// Stand-in for com.github.mikephil.charting.data.BarEntry (TODO)
package com.github.mikephil.charting.data;

public class BarEntry {
}
