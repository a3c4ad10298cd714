// Stand-in for HERE SDK com.here.android.mpa.search.GeocodeRequest: an address search in the replacement server's table of places (seed.json's "places", when on the class path): each place whose city the text names, with its address and coordinate; the search area is not applied.
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodeRequest extends Request<List<GeocodeResult>> {
    private final String query;

    public GeocodeRequest(String query) { super(new ArrayList<>()); this.query = query; }

    public GeocodeRequest setSearchArea(GeoCoordinate center, int radiusMeters) { return this; }

    @Override
    List<GeocodeResult> find() {
        List<GeocodeResult> found = new ArrayList<>();
        try {
            JSONArray places = places();
            for (int i = 0; i < places.length(); i++) {
                JSONObject p = places.getJSONObject(i);
                if (!String.valueOf(query).toLowerCase(Locale.US).contains(p.getString("City").toLowerCase(Locale.US))) continue;
                Address address = new Address(p.getString("HouseNumber"), p.getString("Address"), p.getString("City"), p.getString("State"), p.getString("Zip"));
                found.add(new GeocodeResult(new Location(new GeoCoordinate(p.getDouble("lat"), p.getDouble("lng")), address)));
            }
        } catch (Exception e) {
            return null;
        }
        return found.isEmpty() ? null : found;
    }

    /** The replacement server's table of places (seed.json's "places"), or none when it is not on the class path. */
    static JSONArray places() throws Exception {
        try (InputStream in = GeocodeRequest.class.getResourceAsStream("/seed.json")) {
            return in == null ? new JSONArray() : new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("places");
        }
    }
}
