// Stand-in for Spotlight com.takusemba.spotlight.OnSpotlightStateChangedListener: told when the tutorial starts and ends.
package com.takusemba.spotlight;

public interface OnSpotlightStateChangedListener {
    void onStarted();

    void onEnded();
}
