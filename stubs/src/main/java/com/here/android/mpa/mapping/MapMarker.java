// Stand-in for HERE SDK com.here.android.mpa.mapping.MapMarker: a pin with its coordinate, icon, title and text.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;

public class MapMarker extends MapObject {
    private GeoCoordinate coordinate;
    private Image icon;
    private String title, description;
    private float transparency = 1f;

    public MapMarker() { }

    public MapMarker(GeoCoordinate coordinate, Image icon) { this.coordinate = coordinate; this.icon = icon; }

    public GeoCoordinate getCoordinate() { return coordinate; }
    public MapMarker setCoordinate(GeoCoordinate coordinate) { this.coordinate = coordinate; return this; }
    public String getTitle() { return title; }
    public MapMarker setTitle(String title) { this.title = title; return this; }
    public String getDescription() { return description; }
    public MapMarker setDescription(String description) { this.description = description; return this; }
    /**
     * Transparency is only stored here, while the HERE SDK renders the marker with it.
     */
    public MapMarker setTransparency(float transparency) { this.transparency = transparency; return this; }

    @Override public Type getType() { return Type.MARKER; }
}
