// Stand-in for com.github.mikephil.charting.components.Legend (TODO)
package com.github.mikephil.charting.components;

public class Legend {
}
