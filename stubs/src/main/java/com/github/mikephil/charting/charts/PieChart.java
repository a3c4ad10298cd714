// Stand-in for com.github.mikephil.charting.charts.PieChart (TODO)
package com.github.mikephil.charting.charts;

public class PieChart {
}
