// Stand-in for com.takusemba.spotlight.OnSpotlightStateChangedListener (TODO)
package com.takusemba.spotlight;

public interface OnSpotlightStateChangedListener {
}
