// Stand-in for Toggle com.github.angads25.toggle.interfaces.OnToggledListener: told when a switch is flipped.
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.model.ToggleableView;

public interface OnToggledListener {
    void onSwitched(ToggleableView toggleableView, boolean isOn);
}
