// Stand-in for HERE SDK com.here.android.mpa.routing.CoreRouter: no road network here, so a route is the straight line through the plan's waypoints in order; it answers on the main thread.
package com.here.android.mpa.routing;

import android.os.Handler;
import android.os.Looper;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoreRouter implements Router<RoutePlan, List<RouteResult>> {
    public interface Listener extends Router.Listener<List<RouteResult>, RoutingError> { }

    public void calculateRoute(RoutePlan plan, Router.Listener<List<RouteResult>, RoutingError> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<GeoCoordinate> points = new ArrayList<>();
            for (int i = 0; i < plan.getWaypointCount(); i++) points.add(plan.getWaypoint(i).getOriginalPosition());
            listener.onProgress(100);
            if (points.size() < 2) listener.onCalculateRouteFinished(Collections.emptyList(), RoutingError.INSUFFICIENT_MAP_DATA);
            else listener.onCalculateRouteFinished(Collections.singletonList(new RouteResult(new Route(points))), RoutingError.NONE);
        });
    }
}
