// Stand-in for SegmentedButton com.addisonelliott.segmentedbutton.SegmentedButtonGroup: a row of SegmentedButtons of which one is chosen (by tap or setPosition); the chosen one gets the selected background and the listener is told.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private int position, selectedBackground = 0xFFBDBDBD;
    private OnPositionChangedListener listener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SegmentedButton) {
            child.setOnClickListener(v -> setPosition(indexOfChild(v), true));
            show();
        }
    }

    public int getPosition() { return position; }

    /**
     * This stub ignores the animate flag; the real SegmentedButtonGroup animates the selection
     * sliding to the new position when it is true.
     */
    public void setPosition(int position, boolean animate) {
        boolean changed = this.position != position;
        this.position = position;
        show();
        if (changed && listener != null) listener.onPositionChanged(position);
    }

    public void setSelectedBackground(int color) { selectedBackground = color; show(); }

    public void setBackground(int color) { setBackgroundColor(color); }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) { this.listener = listener; }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (!(c instanceof SegmentedButton)) continue;
            ((SegmentedButton) c).choose(i == position);
            c.setBackgroundColor(i == position ? selectedBackground : 0);
        }
    }
}
