// Stand-in for HERE SDK com.here.android.mpa.mapping.Map: no renderer; keeps the view state (center, zoom, scheme) and the objects and cluster layers added to it, sized by the fragment's view.
package com.here.android.mpa.mapping;

import android.view.View;

import com.here.android.mpa.cluster.ClusterLayer;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.customization.CustomizableScheme;

import java.util.ArrayList;
import java.util.List;

public class Map {
    public enum Animation { NONE, LINEAR, BOW }

    public static class Scheme {
        public static final String TRUCKNAV_DAY = "truck.day";
        public static final String TRUCKNAV_NIGHT = "truck.night";
    }

    private final View view;
    private final List<MapObject> objects = new ArrayList<>();
    private final List<ClusterLayer> clusterLayers = new ArrayList<>();
    private final PositionIndicator positionIndicator = new PositionIndicator();
    private GeoCoordinate center = new GeoCoordinate(0, 0);
    private double zoomLevel = 10;
    private String scheme = Scheme.TRUCKNAV_DAY;

    Map(View view) { this.view = view; }

    public void setCenter(GeoCoordinate center, Animation animation) { this.center = center; }
    public GeoCoordinate getCenter() { return center; }

    public void setZoomLevel(double zoomLevel) { this.zoomLevel = zoomLevel; }
    public void setZoomLevel(double zoomLevel, Animation animation) { this.zoomLevel = zoomLevel; }
    public double getZoomLevel() { return zoomLevel; }

    /**
     * Tilt and orientation are dropped here, while the SDK tilts and turns the map.
     */
    public void setTilt(float tilt) { }
    public void setOrientation(float orientation, Animation animation) { }

    /** Centers on the box; there is no renderer to fit it to. */
    public void zoomTo(GeoBoundingBox box, ViewRect rect, Animation animation, float orientation) { center = box.getCenter(); }

    /**
     * Only the center moves and the zoom level stays as it was, where the SDK zooms so that the
     * box fits.
     */
    public void zoomTo(GeoBoundingBox box, Animation animation, float orientation) { center = box.getCenter(); }

    public int getWidth() { return view.getWidth(); }
    public int getHeight() { return view.getHeight(); }

    public boolean addMapObject(MapObject object) { return objects.add(object); }
    public boolean removeMapObjects(List<MapObject> list) { return objects.removeAll(list); }
    public boolean removeAllMapObjects() { objects.clear(); return true; }
    public List<MapObject> getAllMapObjects() { return new ArrayList<>(objects); }

    public void addClusterLayer(ClusterLayer layer) { clusterLayers.add(layer); }

    /**
     * The base scheme is ignored, so the new scheme takes no settings from it.
     */
    public CustomizableScheme createCustomizableScheme(String name, String baseScheme) { return new CustomizableScheme(name); }
    public void setMapScheme(CustomizableScheme scheme) { this.scheme = scheme.getName(); }
    public void setMapScheme(String scheme) { this.scheme = scheme; }

    public PositionIndicator getPositionIndicator() { return positionIndicator; }
}
