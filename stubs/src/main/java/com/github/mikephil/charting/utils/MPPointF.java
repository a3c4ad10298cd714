// Stand-in for MPAndroidChart com.github.mikephil.charting.utils.MPPointF: a point in pixels.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) { this.x = x; this.y = y; }
}
