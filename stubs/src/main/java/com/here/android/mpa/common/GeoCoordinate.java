// Stand-in for HERE SDK com.here.android.mpa.common.GeoCoordinate: a latitude/longitude/altitude value.
package com.here.android.mpa.common;

public class GeoCoordinate {
    private double latitude, longitude, altitude;

    public GeoCoordinate(double latitude, double longitude) { this(latitude, longitude, 0.0); }

    public GeoCoordinate(double latitude, double longitude, double altitude) {
        this.latitude = latitude; this.longitude = longitude; this.altitude = altitude;
    }

    public GeoCoordinate(GeoCoordinate other) { this(other.latitude, other.longitude, other.altitude); }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }

    /** The initial bearing in degrees (0 north, clockwise) from here to the other coordinate. */
    public double getHeading(GeoCoordinate other) {
        double la1 = Math.toRadians(latitude), la2 = Math.toRadians(other.latitude), dlo = Math.toRadians(other.longitude - longitude);
        double y = Math.sin(dlo) * Math.cos(la2), x = Math.cos(la1) * Math.sin(la2) - Math.sin(la1) * Math.cos(la2) * Math.cos(dlo);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** Great-circle distance in meters. */
    public double distanceTo(GeoCoordinate other) {
        double la1 = Math.toRadians(latitude), la2 = Math.toRadians(other.latitude);
        double dla = la2 - la1, dlo = Math.toRadians(other.longitude - longitude);
        double a = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 2 * 6371000.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    @Override public String toString() { return latitude + "," + longitude; }
}
