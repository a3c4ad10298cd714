// Stand-in for HERE SDK com.here.android.mpa.customlocation2.CLE2PointGeometry: a point in a custom location layer.
package com.here.android.mpa.customlocation2;

import com.here.android.mpa.common.GeoCoordinate;

public class CLE2PointGeometry extends CLE2Geometry {
    private final GeoCoordinate point;

    public CLE2PointGeometry(GeoCoordinate point) { this.point = point; }

    @Override boolean isWithin(GeoCoordinate center, double radius) { return point.distanceTo(center) <= radius; }
}
