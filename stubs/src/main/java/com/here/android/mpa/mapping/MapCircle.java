// Stand-in for HERE SDK com.here.android.mpa.mapping.MapCircle: a circle of a radius in meters around a center.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;

public class MapCircle extends MapObject {
    private GeoCoordinate center;
    private double radius;
    private int fillColor, lineColor, lineWidth;

    public MapCircle setCenter(GeoCoordinate center) { this.center = center; return this; }
    public GeoCoordinate getCenter() { return center; }
    public MapCircle setRadius(double radius) { this.radius = radius; return this; }
    public double getRadius() { return radius; }
    /**
     * Colors and line width are only stored here, while the HERE SDK draws the circle with them.
     */
    public MapCircle setFillColor(int color) { fillColor = color; return this; }
    public MapCircle setLineColor(int color) { lineColor = color; return this; }
    public MapCircle setLineWidth(int width) { lineWidth = width; return this; }

    @Override public Type getType() { return Type.CIRCLE; }
}
