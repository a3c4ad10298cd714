// Stand-in for HERE SDK com.here.android.mpa.customlocation2.CLE2ProximityRequest: the geometries of a layer that lie within a radius (meters) of a center.
package com.here.android.mpa.customlocation2;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

public class CLE2ProximityRequest extends CLE2Request {
    private final String layerId;
    private final GeoCoordinate center;
    private final int radius;

    public CLE2ProximityRequest(String layerId, GeoCoordinate center, int radius) {
        this.layerId = layerId; this.center = center; this.radius = radius;
    }

    @Override List<CLE2Geometry> search() {
        List<CLE2Geometry> found = new ArrayList<>();
        CLE2DataManager data = CLE2DataManager.getInstance();
        synchronized (data.layers) {
            List<CLE2Geometry> layer = data.layers.get(layerId);
            if (layer != null) for (CLE2Geometry g : layer) if (g.isWithin(center, radius)) found.add(g);
        }
        return found;
    }
}
