// Stand-in for HERE SDK com.here.android.mpa.mapping.MapRoute: a route shown on the map.
package com.here.android.mpa.mapping;

import com.here.android.mpa.routing.Route;

public class MapRoute extends MapObject {
    private final Route route;
    private boolean maneuverNumberVisible;

    public MapRoute(Route route) { this.route = route; }

    public Route getRoute() { return route; }
    public MapRoute setManeuverNumberVisible(boolean visible) { maneuverNumberVisible = visible; return this; }

    @Override public Type getType() { return Type.ROUTE; }
}
