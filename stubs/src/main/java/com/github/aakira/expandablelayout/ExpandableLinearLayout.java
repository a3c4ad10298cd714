// Stand-in for com.github.aakira.expandablelayout.ExpandableLinearLayout (TODO)
package com.github.aakira.expandablelayout;

public class ExpandableLinearLayout {
}
