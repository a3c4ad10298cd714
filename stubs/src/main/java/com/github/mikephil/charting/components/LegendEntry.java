// Stand-in for com.github.mikephil.charting.components.LegendEntry (TODO)
package com.github.mikephil.charting.components;

public class LegendEntry {
}
