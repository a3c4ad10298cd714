// Stand-in for HERE SDK com.here.android.mpa.search.ReverseGeocodeRequest: the address at a coordinate, that of the nearest place in the replacement server's table of places (see GeocodeRequest), as the server's reverse geocoding answers it.
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReverseGeocodeRequest extends Request<Location> {
    private final GeoCoordinate coordinate;

    public ReverseGeocodeRequest(GeoCoordinate coordinate) { super(null); this.coordinate = coordinate; }

    @Override
    Location find() {
        Location nearest = null;
        double best = Double.MAX_VALUE;
        try {
            JSONArray places = GeocodeRequest.places();
            for (int i = 0; i < places.length(); i++) {
                JSONObject p = places.getJSONObject(i);
                double d = Math.pow(p.getDouble("lat") - coordinate.getLatitude(), 2) + Math.pow(p.getDouble("lng") - coordinate.getLongitude(), 2);
                if (d >= best) continue;
                best = d;
                Address address = new Address(p.getString("HouseNumber"), p.getString("Address"), p.getString("City"), p.getString("State"), p.getString("Zip"));
                nearest = new Location(new GeoCoordinate(p.getDouble("lat"), p.getDouble("lng")), address);
            }
        } catch (Exception e) {
            return null;
        }
        return nearest;
    }
}
