// Stand-in for com.github.aakira.expandablelayout.ExpandableRelativeLayout (TODO)
package com.github.aakira.expandablelayout;

public class ExpandableRelativeLayout {
}
