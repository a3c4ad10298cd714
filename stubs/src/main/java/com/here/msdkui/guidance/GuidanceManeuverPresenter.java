// Stand-in for HERE MSDK UI com.here.msdkui.guidance.GuidanceManeuverPresenter: keeps its listeners; with no navigation engine here no maneuver ever comes.
package com.here.msdkui.guidance;

import android.content.Context;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.routing.Route;

import java.util.ArrayList;
import java.util.List;

public class GuidanceManeuverPresenter {
    private final List<GuidanceManeuverListener> listeners = new ArrayList<>();
    private boolean resumed;

    public GuidanceManeuverPresenter(Context context, NavigationManager navigationManager, Route route) { }

    public void addListener(GuidanceManeuverListener listener) { listeners.add(listener); }
    public void resume() { resumed = true; }
    public void pause() { resumed = false; }
}
