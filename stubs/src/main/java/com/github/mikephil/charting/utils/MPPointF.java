// Stand-in for com.github.mikephil.charting.utils.MPPointF (TODO)
package com.github.mikephil.charting.utils;

public class MPPointF {
}
