// Stand-in for com.github.mikephil.charting.components.XAxis (TODO)
package com.github.mikephil.charting.components;

public class XAxis {
}
