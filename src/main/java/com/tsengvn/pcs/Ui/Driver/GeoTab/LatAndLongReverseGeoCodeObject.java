package com.tsengvn.pcs.ui.Driver.GeoTab;

/**
 * A position with the city and state that reverse geocoding gave for it ("" until looked up).
 */
public class LatAndLongReverseGeoCodeObject {
    public String latitude = "";
    public String longitude = "";
    public String city = "";
    public String state = "";
}
