// Stand-in for HERE SDK com.here.android.mpa.search.Place: the details of a place.
package com.here.android.mpa.search;

public class Place {
    private final Location location;

    public Place(Location location) { this.location = location; }

    public Location getLocation() { return location; }
}
