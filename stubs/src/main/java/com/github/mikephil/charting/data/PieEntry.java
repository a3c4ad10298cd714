// Stand-in for com.github.mikephil.charting.data.PieEntry (TODO)
package com.github.mikephil.charting.data;

public class PieEntry {
}
