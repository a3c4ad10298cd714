// Stand-in for HERE SDK com.here.android.mpa.mapping.MapGesture: keeps the gesture listeners and switches of the map.
package com.here.android.mpa.mapping;

import android.graphics.PointF;

import com.here.android.mpa.common.ViewObject;

import java.util.ArrayList;
import java.util.List;

public class MapGesture {
    public interface OnGestureListener {
        void onPanStart();
        void onPanEnd();
        void onMultiFingerManipulationStart();
        void onMultiFingerManipulationEnd();
        boolean onMapObjectsSelected(List<ViewObject> objects);
        boolean onTapEvent(PointF point);
        boolean onDoubleTapEvent(PointF point);
        void onPinchLocked();
        boolean onPinchZoomEvent(float scaleFactor, PointF point);
        void onRotateLocked();
        boolean onRotateEvent(float rotateAngle);
        boolean onTiltEvent(float angle);
        boolean onLongPressEvent(PointF point);
        void onLongPressRelease();
        boolean onTwoFingerTapEvent(PointF point);
    }

    private final List<OnGestureListener> listeners = new ArrayList<>();
    private boolean doubleTapEnabled = true, kineticFlickEnabled = true, panningEnabled = true, pinchEnabled = true;

    public void addOnGestureListener(OnGestureListener listener) { listeners.add(listener); }
    /**
     * Priority and the enabled flag are ignored, so listeners hear events in the order they were
     * added rather than by priority as in the SDK.
     */
    public void addOnGestureListener(OnGestureListener listener, int priority, boolean enabled) { listeners.add(listener); }
    public void setDoubleTapEnabled(boolean enabled) { doubleTapEnabled = enabled; }
    public void setKineticFlickEnabled(boolean enabled) { kineticFlickEnabled = enabled; }
    public void setPanningEnabled(boolean enabled) { panningEnabled = enabled; }
    public void setPinchEnabled(boolean enabled) { pinchEnabled = enabled; }

    /** A tap on the map view: the listeners hear of it, the first to take it ends it. */
    void tap(PointF point) {
        for (OnGestureListener l : new ArrayList<>(listeners)) if (l.onTapEvent(point)) return;
    }
}
