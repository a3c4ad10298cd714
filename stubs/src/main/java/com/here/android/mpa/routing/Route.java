// Stand-in for HERE SDK com.here.android.mpa.routing.Route: a route as the straight line through its waypoints.
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;

import java.util.List;

public class Route {
    public static final int WHOLE_ROUTE = 268435455;

    private final List<GeoCoordinate> points;

    Route(List<GeoCoordinate> points) { this.points = points; }

    /** The time along the line at 88 km/h (55 mph), for the whole route or up to the given waypoint. */
    public RouteTta getTtaExcludingTraffic(int upToWaypoint) {
        double meters = 0;
        for (int i = 1; i < points.size() && i <= upToWaypoint; i++) meters += points.get(i - 1).distanceTo(points.get(i));
        return new RouteTta((int) Math.round(meters / (88000.0 / 3600.0)));
    }

    public GeoBoundingBox getBoundingBox() {
        double n = -90, s = 90, w = 180, e = -180;
        for (GeoCoordinate c : points) {
            n = Math.max(n, c.getLatitude()); s = Math.min(s, c.getLatitude());
            w = Math.min(w, c.getLongitude()); e = Math.max(e, c.getLongitude());
        }
        return new GeoBoundingBox(new GeoCoordinate(n, w), new GeoCoordinate(s, e));
    }
}
