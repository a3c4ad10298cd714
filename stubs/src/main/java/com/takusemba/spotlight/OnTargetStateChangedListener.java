// Stand-in for com.takusemba.spotlight.OnTargetStateChangedListener (TODO)
package com.takusemba.spotlight;

public interface OnTargetStateChangedListener<T> {
}
