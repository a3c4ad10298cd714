// Stand-in for aakira ExpandableLayout com.github.aakira.expandablelayout.ExpandableLinearLayout: a LinearLayout that expands (shows) and collapses (hides).
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * There is no setListener here, unlike the real library, whose layout reports each step to an
 * ExpandableLayoutListener.
 */
public class ExpandableLinearLayout extends LinearLayout implements ExpandableLayout {
    private final Expansion expansion;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        expansion = new Expansion(this, attrs);
    }

    @Override public void toggle() { expansion.set(!expansion.get()); }
    @Override public void expand() { expansion.set(true); }
    @Override public void collapse() { expansion.set(false); }
    @Override public void setExpanded(boolean expanded) { expansion.set(expanded); }
    @Override public boolean isExpanded() { return expansion.get(); }
}
