// Stand-in for HERE SDK com.here.android.mpa.routing.RouteTta: the time to arrive along a route.
package com.here.android.mpa.routing;

public class RouteTta {
    private final int duration;

    RouteTta(int duration) { this.duration = duration; }

    /** Seconds. */
    public int getDuration() { return duration; }
}
