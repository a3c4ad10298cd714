// Stand-in for HERE SDK com.here.android.mpa.mapping.PositionIndicator: whether the map marks the own position.
package com.here.android.mpa.mapping;

public class PositionIndicator {
    private boolean visible;

    public PositionIndicator setVisible(boolean visible) { this.visible = visible; return this; }
    public boolean isVisible() { return visible; }
}
