package com.tsengvn.pcs.ui.Driver.BoL;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.routing.Route;

/**
 * Drives the navigation manager along a route at a fixed speed, so guidance can be followed
 * without moving the truck.
 */
public class GuidanceSimulator {
    // Simulated speed in metres per second (about 45 mph).
    private static final long SIMULATION_SPEED = 20;
    private static GuidanceSimulator instance;

    public static synchronized GuidanceSimulator getInstance() {
        if (instance == null)
            instance = new GuidanceSimulator();
        return instance;
    }

    public void startGuidanceSimulation(Route route, Map map) {
        NavigationManager.getInstance().setMap(map);
        NavigationManager.getInstance().simulate(route, SIMULATION_SPEED);
    }

    public void stopGuidance() {
        NavigationManager.getInstance().stop();
    }
}
