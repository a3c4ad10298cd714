// Stand-in for HERE SDK com.here.android.mpa.mapping.MapLabeledMarker: a pin that also keeps a label per language.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;

import java.util.HashMap;

public class MapLabeledMarker extends MapMarker {
    private final HashMap<String, String> labels = new HashMap<>();

    public MapLabeledMarker(GeoCoordinate coordinate, Image icon) { super(coordinate, icon); }

    public MapLabeledMarker setLabelText(String language, String text) { labels.put(language, text); return this; }

    @Override public Type getType() { return Type.LABELED_MARKER; }
}
