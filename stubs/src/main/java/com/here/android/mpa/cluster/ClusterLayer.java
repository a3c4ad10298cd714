// Stand-in for HERE SDK com.here.android.mpa.cluster.ClusterLayer: the markers that the map groups, and their theme.
package com.here.android.mpa.cluster;

import com.here.android.mpa.mapping.MapMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClusterLayer {
    private final List<MapMarker> markers = new ArrayList<>();
    private ClusterTheme theme;

    public void addMarker(MapMarker marker) { markers.add(marker); }
    public void addMarkers(Collection<? extends MapMarker> list) { markers.addAll(list); }
    public void setTheme(ClusterTheme theme) { this.theme = theme; }
}
