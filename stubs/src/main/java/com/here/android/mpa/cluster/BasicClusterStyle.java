// Stand-in for HERE SDK com.here.android.mpa.cluster.BasicClusterStyle: the colors of a cluster bubble.
package com.here.android.mpa.cluster;

public class BasicClusterStyle {
    private int fillColor, strokeColor;

    public BasicClusterStyle setFillColor(int color) { fillColor = color; return this; }
    public BasicClusterStyle setStrokeColor(int color) { strokeColor = color; return this; }
}
