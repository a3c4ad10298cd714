// Stand-in for aakira ExpandableLayout com.github.aakira.expandablelayout.ExpandableLayout: a layout that expands and collapses.
package com.github.aakira.expandablelayout;

public interface ExpandableLayout {
    void toggle();

    void expand();

    void collapse();

    void setExpanded(boolean expanded);

    boolean isExpanded();
}
