// Stand-in for HERE SDK com.here.android.mpa.common.PositioningManager: the device position source. No GPS here: it keeps its listeners and the method it was started with (none once stopped) and, having no fix, answers 0,0 as the last known position.
package com.here.android.mpa.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PositioningManager {
    public enum LocationMethod { GPS, NETWORK, GPS_NETWORK }

    public enum LocationStatus { AVAILABLE, OUT_OF_SERVICE, TEMPORARILY_UNAVAILABLE }

    public interface OnPositionChangedListener {
        void onPositionUpdated(LocationMethod method, GeoPosition position, boolean isMapMatched);

        void onPositionFixChanged(LocationMethod method, LocationStatus status);
    }

    private static PositioningManager instance;
    private final List<WeakReference<OnPositionChangedListener>> listeners = new ArrayList<>();
    private LocationMethod method;

    public static synchronized PositioningManager getInstance() {
        if (instance == null) instance = new PositioningManager();
        return instance;
    }

    public boolean start(LocationMethod method) { this.method = method; return true; }

    public void stop() { method = null; }

    public void addListener(WeakReference<OnPositionChangedListener> listener) { listeners.add(listener); }

    public void removeListener(OnPositionChangedListener listener) {
        listeners.removeIf(reference -> reference.get() == null || reference.get() == listener);
    }

    public boolean hasValidPosition() { return false; }

    public GeoPosition getPosition() { return getLastKnownPosition(); }

    public GeoPosition getLastKnownPosition() { return new GeoPosition(new GeoCoordinate(0, 0), 0); }
}
