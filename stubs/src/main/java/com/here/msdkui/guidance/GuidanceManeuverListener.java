// Stand-in for HERE MSDK UI com.here.msdkui.guidance.GuidanceManeuverListener: told of maneuver changes.
package com.here.msdkui.guidance;

public interface GuidanceManeuverListener {
    void onDataChanged(GuidanceManeuverData data);

    void onDestinationReached();
}
