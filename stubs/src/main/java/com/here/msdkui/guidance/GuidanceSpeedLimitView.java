// Stand-in for HERE MSDK UI com.here.msdkui.guidance.GuidanceSpeedLimitView: a text view with the speed limit.
package com.here.msdkui.guidance;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.here.msdkui.common.measurements.UnitSystem;

public class GuidanceSpeedLimitView extends AppCompatTextView {
    public GuidanceSpeedLimitView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setUnitSystem(UnitSystem unitSystem) { }

    public void setCurrentSpeedData(GuidanceSpeedData data) { setText(String.valueOf(data)); }
}
