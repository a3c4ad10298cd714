// Stand-in for SwipeRevealLayout com.chauthai.swipereveallayout.SwipeRevealLayout: two stacked children, the first behind the second; swiping the front one left reveals the one behind and swiping right covers it again.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private float downX;

    public SwipeRevealLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) downX = e.getX();
        return e.getAction() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > 24 * getResources().getDisplayMetrics().density;
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        if (getChildCount() < 2) return false;
        if (e.getAction() == MotionEvent.ACTION_DOWN) { downX = e.getX(); return true; }
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            View front = getChildAt(getChildCount() - 1), back = getChildAt(0);
            front.setTranslationX(e.getX() < downX ? -back.getWidth() : 0);
        }
        return true;
    }
}
