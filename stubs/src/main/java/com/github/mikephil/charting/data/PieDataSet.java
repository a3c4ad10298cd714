// Stand-in for com.github.mikephil.charting.data.PieDataSet (TODO)
package com.github.mikephil.charting.data;

public class PieDataSet {
}
