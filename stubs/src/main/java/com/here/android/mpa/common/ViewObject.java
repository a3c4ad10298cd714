// Stand-in for HERE SDK com.here.android.mpa.common.ViewObject: anything that a map tap can select.
package com.here.android.mpa.common;

public abstract class ViewObject {
    public enum Type { USER_OBJECT, PROXY_OBJECT }

    public abstract Type getBaseType();
}
