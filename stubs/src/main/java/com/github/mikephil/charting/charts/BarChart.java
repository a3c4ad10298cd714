// Stand-in for com.github.mikephil.charting.charts.BarChart (TODO)
package com.github.mikephil.charting.charts;

public class BarChart {
}
