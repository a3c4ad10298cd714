// Stand-in for HERE SDK com.here.android.mpa.mapping.MapObject: an object placed on the map.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.ViewObject;

public abstract class MapObject extends ViewObject {
    public enum Type { MARKER, LABELED_MARKER, CIRCLE, ROUTE }

    public abstract Type getType();

    @Override public ViewObject.Type getBaseType() { return ViewObject.Type.USER_OBJECT; }
}
