// Stand-in for net.cachapa ExpandableLayout net.cachapa.expandablelayout.ExpandableLayout: a FrameLayout that expands (shows) and collapses (hides). The start state is its "el_expanded" attribute when the app's resources declare it, else collapsed.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;
    private int duration = 300;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++)
            if ("el_expanded".equals(attrs.getAttributeName(i))) expanded = attrs.getAttributeBooleanValue(i, false);
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public boolean isExpanded() { return expanded; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setExpanded(boolean expand) { setExpanded(expand, true); }

    public void setExpanded(boolean expand, boolean animate) {
        expanded = expand;
        setVisibility(expand ? VISIBLE : GONE);
    }

    public void toggle() { setExpanded(!expanded); }
}
