// Stand-in for HERE SDK com.here.android.mpa.search.ReverseGeocodeRequest: the address at a coordinate (see Request).
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

public class ReverseGeocodeRequest extends Request<Location> {
    private final GeoCoordinate coordinate;

    public ReverseGeocodeRequest(GeoCoordinate coordinate) { super(null); this.coordinate = coordinate; }
}
