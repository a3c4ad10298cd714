// Stand-in for HERE SDK com.here.android.mpa.guidance.NavigationManager: no turn-by-turn engine here; it keeps the map, the route that guidance follows and whether a simulated drive runs.
package com.here.android.mpa.guidance;

import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.routing.Route;

public class NavigationManager {
    private static NavigationManager instance;
    private Map map;
    private Route route;
    private boolean simulating;

    public static synchronized NavigationManager getInstance() {
        if (instance == null) instance = new NavigationManager();
        return instance;
    }

    public void setMap(Map map) { this.map = map; }
    public void setRoute(Route route) { this.route = route; }

    public void simulate(Route route, long speedMetersPerSecond) { this.route = route; simulating = true; }

    public void stop() { simulating = false; }
}
