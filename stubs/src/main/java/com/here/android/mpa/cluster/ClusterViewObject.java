// Stand-in for HERE SDK com.here.android.mpa.cluster.ClusterViewObject: a cluster bubble and the markers in it.
package com.here.android.mpa.cluster;

import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapProxyObject;

import java.util.Collection;

public class ClusterViewObject extends MapProxyObject {
    private final Collection<MapMarker> markers;

    public ClusterViewObject(Collection<MapMarker> markers) { this.markers = markers; }

    public Collection<MapMarker> getMarkers() { return markers; }

    @Override public Type getType() { return Type.CLUSTER_MARKER; }
}
