// Stand-in for com.github.aakira.expandablelayout.ExpandableLayoutListener (TODO)
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {
}
