// Stand-in for HERE MSDK UI com.here.msdkui.guidance.GuidanceManeuverView: a text view with the maneuver's two lines.
package com.here.msdkui.guidance;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.here.msdkui.common.measurements.UnitSystem;

public class GuidanceManeuverView extends AppCompatTextView {
    public static class State {
        public static final State UPDATING = new State(new GuidanceManeuverData("", ""));

        private final GuidanceManeuverData data;

        public State(GuidanceManeuverData data) { this.data = data; }
    }

    public GuidanceManeuverView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Ignored here, while the MSDK UI view formats distances in the given units.
     */
    public void setUnitSystem(UnitSystem unitSystem) { }

    public void setViewState(State state) { setText(state.data.getInfo1() + "\n" + state.data.getInfo2()); }

    public void highLightManeuver(int color) { setTextColor(color); }
}
