// Stand-in for HERE SDK com.here.android.mpa.search.GeocodeRequest: an address search (see Request).
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

public class GeocodeRequest extends Request<List<GeocodeResult>> {
    private final String query;

    public GeocodeRequest(String query) { super(new ArrayList<>()); this.query = query; }

    public GeocodeRequest setSearchArea(GeoCoordinate center, int radiusMeters) { return this; }
}
