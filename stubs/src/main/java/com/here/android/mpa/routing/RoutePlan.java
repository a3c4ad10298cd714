// Stand-in for HERE SDK com.here.android.mpa.routing.RoutePlan: the waypoints and options of a route to calculate.
package com.here.android.mpa.routing;

import java.util.ArrayList;
import java.util.List;

public class RoutePlan {
    private final List<RouteWaypoint> waypoints = new ArrayList<>();
    private RouteOptions routeOptions = new RouteOptions();

    public RoutePlan addWaypoint(RouteWaypoint waypoint) { waypoints.add(waypoint); return this; }
    public RouteWaypoint getWaypoint(int index) { return waypoints.get(index); }
    public int getWaypointCount() { return waypoints.size(); }
    public RoutePlan setRouteOptions(RouteOptions options) { routeOptions = options; return this; }
}
