// Stand-in for Toggle com.github.angads25.toggle.widget.LabeledSwitch: an on/off switch (see ToggleableView).
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

public class LabeledSwitch extends ToggleableView {
    public LabeledSwitch(Context context, AttributeSet attrs) { super(context, attrs); }
}
