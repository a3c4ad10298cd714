// Stand-in for HERE SDK com.here.android.mpa.common.Image: keeps the drawable a marker shows.
package com.here.android.mpa.common;

public class Image {
    private int resourceId;

    public void setImageResource(int resourceId) { this.resourceId = resourceId; }
}
