// Stand-in for HERE MSDK UI com.here.msdkui.guidance.GuidanceSpeedListener: told of speed changes.
package com.here.msdkui.guidance;

public interface GuidanceSpeedListener {
    void onDataChanged(GuidanceSpeedData data);
}
