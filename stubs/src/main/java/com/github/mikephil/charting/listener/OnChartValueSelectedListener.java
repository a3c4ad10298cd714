// Stand-in for com.github.mikephil.charting.listener.OnChartValueSelectedListener (TODO)
package com.github.mikephil.charting.listener;

public interface OnChartValueSelectedListener {
}
