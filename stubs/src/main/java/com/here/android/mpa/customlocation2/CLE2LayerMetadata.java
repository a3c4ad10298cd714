// Stand-in for HERE SDK com.here.android.mpa.customlocation2.CLE2LayerMetadata: what a stored layer holds.
package com.here.android.mpa.customlocation2;

public class CLE2LayerMetadata {
    private final int geometryCount;

    CLE2LayerMetadata(int geometryCount) { this.geometryCount = geometryCount; }

    @Override public String toString() { return "geometries=" + geometryCount; }
}
