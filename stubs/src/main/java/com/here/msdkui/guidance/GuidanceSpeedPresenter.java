// Stand-in for HERE MSDK UI com.here.msdkui.guidance.GuidanceSpeedPresenter: keeps its listeners; with no navigation engine here no speed ever comes.
package com.here.msdkui.guidance;

import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;

import java.util.ArrayList;
import java.util.List;

public class GuidanceSpeedPresenter {
    private final List<GuidanceSpeedListener> listeners = new ArrayList<>();
    private boolean resumed;

    public GuidanceSpeedPresenter(NavigationManager navigationManager, PositioningManager positioningManager) { }

    public void addListener(GuidanceSpeedListener listener) { listeners.add(listener); }
    public void resume() { resumed = true; }
    public void pause() { resumed = false; }
}
