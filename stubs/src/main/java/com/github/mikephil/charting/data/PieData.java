// Stand-in for com.github.mikephil.charting.data.PieData (TODO)
package com.github.mikephil.charting.data;

public class PieData {
}
