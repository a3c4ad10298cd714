// Stand-in for com.hlab.fabrevealmenu.listeners.OnFABMenuSelectedListener (TODO)
package com.hlab.fabrevealmenu.listeners;

public interface OnFABMenuSelectedListener {
}
