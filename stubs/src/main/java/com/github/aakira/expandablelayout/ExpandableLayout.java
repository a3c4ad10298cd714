// Stand-in for com.github.aakira.expandablelayout.ExpandableLayout (TODO)
package com.github.aakira.expandablelayout;

public class ExpandableLayout {
}
