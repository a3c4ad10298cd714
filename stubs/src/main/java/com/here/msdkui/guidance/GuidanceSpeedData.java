// Stand-in for HERE MSDK UI com.here.msdkui.guidance.GuidanceSpeedData: the current speed and the limit.
package com.here.msdkui.guidance;

public class GuidanceSpeedData {
    private final double currentSpeed, speedLimit;

    public GuidanceSpeedData(double currentSpeed, double speedLimit) { this.currentSpeed = currentSpeed; this.speedLimit = speedLimit; }

    public boolean isSpeeding() { return speedLimit > 0 && currentSpeed > speedLimit; }

    @Override public String toString() { return String.valueOf(Math.round(currentSpeed)); }
}
