// Stand-in for HERE SDK com.here.android.mpa.search.Location: a coordinate with its address.
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

public class Location {
    private final GeoCoordinate coordinate;
    private final Address address;

    public Location(GeoCoordinate coordinate, Address address) { this.coordinate = coordinate; this.address = address; }

    public GeoCoordinate getCoordinate() { return coordinate; }
    public Address getAddress() { return address; }
}
