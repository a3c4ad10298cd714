package com.tsengvn.pcs.ui.Driver.GeoTab;

/**
 * A position with the city and state that reverse geocoding gave for it ("" until looked up).
 */
public class LatAndLongReverseGeoCodeObject {
    public String latitude;
    public String longitude;
    public String city;
    public String state;

    public LatAndLongReverseGeoCodeObject(String latitude, String longitude, String city, String state) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.state = state;
    }
}
