// Stand-in for Toggle com.github.angads25.toggle.model.ToggleableView: a switch (AppCompat's SwitchCompat) that tells its listener when the user flips it.
package com.github.angads25.toggle.model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.github.angads25.toggle.interfaces.OnToggledListener;

public class ToggleableView extends SwitchCompat {
    private OnToggledListener listener;

    public ToggleableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((b, on) -> { if (listener != null) listener.onSwitched(this, on); });
    }

    public void setOn(boolean on) {
        OnToggledListener l = listener;
        listener = null;
        setChecked(on);
        listener = l;
    }

    public void setOnToggledListener(OnToggledListener listener) { this.listener = listener; }
}
