// Stand-in for com.github.mikephil.charting.data.BarData (TODO)
package com.github.mikephil.charting.data;

public class BarData {
}
