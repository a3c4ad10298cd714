// Stand-in for aakira ExpandableLayout com.github.aakira.expandablelayout.ExpandableLayoutListener: told of expand/collapse steps.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();
}
