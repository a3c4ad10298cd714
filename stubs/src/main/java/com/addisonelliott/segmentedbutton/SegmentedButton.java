// Stand-in for SegmentedButton com.addisonelliott.segmentedbutton.SegmentedButton: one segment of a SegmentedButtonGroup, a text that takes its selected color while it is the chosen segment.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SegmentedButton extends AppCompatTextView {
    private int textColor, selectedTextColor;
    private boolean chosen;

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        textColor = selectedTextColor = getCurrentTextColor();
    }

    @Override public void setTextColor(int color) { textColor = color; super.setTextColor(chosen ? selectedTextColor : color); }

    public void setSelectedTextColor(int color) { selectedTextColor = color; super.setTextColor(chosen ? color : textColor); }

    void choose(boolean chosen) { this.chosen = chosen; super.setTextColor(chosen ? selectedTextColor : textColor); }
}
