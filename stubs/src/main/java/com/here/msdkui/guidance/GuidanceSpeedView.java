// Stand-in for HERE MSDK UI com.here.msdkui.guidance.GuidanceSpeedView: a text view with the current speed.
package com.here.msdkui.guidance;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.here.msdkui.common.measurements.UnitSystem;

public class GuidanceSpeedView extends AppCompatTextView {
    public GuidanceSpeedView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setUnitSystem(UnitSystem unitSystem) { }

    public void setCurrentSpeedData(GuidanceSpeedData data) { setText(String.valueOf(data)); }

    public void setValueTextColor(int color) { setTextColor(color); }
}
