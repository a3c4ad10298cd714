// Stand-in for HERE SDK com.here.android.mpa.mapping.AndroidXMapFragment: a fragment with a plain view whose engine start calls back on the main thread with a Map and MapGesture for that view.
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.here.android.mpa.common.CopyrightLogoPosition;
import com.here.android.mpa.common.OnEngineInitListener;

public class AndroidXMapFragment extends Fragment {
    private FrameLayout mapView;
    private Map map;
    private final MapGesture mapGesture = new MapGesture();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new FrameLayout(inflater.getContext());
        // Only a finger lift is passed on, and only as a tap; pans, pinches and long presses reach
        // no listener.
        mapView.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_UP) mapGesture.tap(new PointF(e.getX(), e.getY()));
            return true;
        });
        return mapView;
    }

    public void init(OnEngineInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (map == null) map = new Map(mapView != null ? mapView : new View(requireContext()));
            listener.onEngineInitializationCompleted(OnEngineInitListener.Error.NONE);
        });
    }

    public Map getMap() { return map; }
    public MapGesture getMapGesture() { return mapGesture; }
    /**
     * Empty body: nothing is drawn, so there is no logo to move, unlike the SDK.
     */
    public void setCopyrightLogoPosition(CopyrightLogoPosition position) { }
}
