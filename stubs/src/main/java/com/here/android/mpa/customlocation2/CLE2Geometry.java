// Stand-in for HERE SDK com.here.android.mpa.customlocation2.CLE2Geometry: a shape kept in a custom location layer.
package com.here.android.mpa.customlocation2;

import com.here.android.mpa.common.GeoCoordinate;

public abstract class CLE2Geometry {
    /** Whether some part of the shape lies within the radius (meters) of the center. */
    abstract boolean isWithin(GeoCoordinate center, double radius);
}
