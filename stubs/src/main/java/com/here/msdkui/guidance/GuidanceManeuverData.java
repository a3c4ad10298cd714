// Stand-in for HERE MSDK UI com.here.msdkui.guidance.GuidanceManeuverData: the two text lines of the next maneuver.
package com.here.msdkui.guidance;

public class GuidanceManeuverData {
    private final String info1, info2;

    public GuidanceManeuverData(String info1, String info2) { this.info1 = info1; this.info2 = info2; }

    public String getInfo1() { return info1; }
    public String getInfo2() { return info2; }
}
