// Stand-in for Hauler com.thefuntasty.hauler.HaulerView: the frame of a screen that can be dragged away; here a plain frame.
package com.thefuntasty.hauler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HaulerView extends FrameLayout {
    public HaulerView(Context context, AttributeSet attrs) { super(context, attrs); }
}
