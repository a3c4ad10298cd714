// Stand-in for com.github.mikephil.charting.data.BarDataSet (TODO)
package com.github.mikephil.charting.data;

public class BarDataSet {
}
