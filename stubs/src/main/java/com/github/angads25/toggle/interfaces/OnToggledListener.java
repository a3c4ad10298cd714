// Stand-in for com.github.angads25.toggle.interfaces.OnToggledListener (TODO)
package com.github.angads25.toggle.interfaces;

public interface OnToggledListener {
}
