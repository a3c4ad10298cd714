// Stand-in for HERE SDK com.here.android.mpa.routing.RouteWaypoint: a point that a route passes.
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;

public class RouteWaypoint {
    private final GeoCoordinate coordinate;

    public RouteWaypoint(GeoCoordinate coordinate) { this.coordinate = coordinate; }

    public GeoCoordinate getOriginalPosition() { return coordinate; }
}
