// Stand-in for HERE SDK com.here.android.mpa.search.GeocodeResult: one place that an address search found.
package com.here.android.mpa.search;

public class GeocodeResult {
    private final Location location;

    public GeocodeResult(Location location) { this.location = location; }

    public Location getLocation() { return location; }
}
