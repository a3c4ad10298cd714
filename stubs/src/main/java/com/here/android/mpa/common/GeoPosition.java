// Stand-in for HERE SDK com.here.android.mpa.common.GeoPosition: a coordinate with a heading.
package com.here.android.mpa.common;

public class GeoPosition {
    private final GeoCoordinate coordinate;
    private final double heading;

    public GeoPosition(GeoCoordinate coordinate, double heading) {
        this.coordinate = coordinate; this.heading = heading;
    }

    public GeoCoordinate getCoordinate() { return coordinate; }
    public double getHeading() { return heading; }
}
