// Stand-in for Spotlight com.takusemba.spotlight.OnTargetStateChangedListener: told when a target is shown and left.
package com.takusemba.spotlight;

public interface OnTargetStateChangedListener<T> {
    void onStarted(T target);

    void onEnded(T target);
}
