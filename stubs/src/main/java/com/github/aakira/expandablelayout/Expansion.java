// Part of the stand-in for aakira ExpandableLayout: the expanded state of a layout, shown as its visibility. The start state is the layout's "ael_expanded" attribute when the app's resources declare it, else collapsed.
package com.github.aakira.expandablelayout;

import android.util.AttributeSet;
import android.view.View;

final class Expansion {
    private final View view;
    private boolean expanded;

    Expansion(View view, AttributeSet attrs) {
        this.view = view;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++)
            if ("ael_expanded".equals(attrs.getAttributeName(i))) expanded = attrs.getAttributeBooleanValue(i, false);
        view.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    void set(boolean expanded) {
        this.expanded = expanded;
        view.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    boolean get() { return expanded; }
}
