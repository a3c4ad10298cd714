// Stand-in for HERE SDK com.here.android.mpa.common.GeoBoundingBox: the box between two corners.
package com.here.android.mpa.common;

public class GeoBoundingBox {
    private final GeoCoordinate topLeft, bottomRight;

    public GeoBoundingBox(GeoCoordinate topLeft, GeoCoordinate bottomRight) {
        this.topLeft = topLeft; this.bottomRight = bottomRight;
    }

    public GeoCoordinate getCenter() {
        return new GeoCoordinate((topLeft.getLatitude() + bottomRight.getLatitude()) / 2, (topLeft.getLongitude() + bottomRight.getLongitude()) / 2);
    }

}
