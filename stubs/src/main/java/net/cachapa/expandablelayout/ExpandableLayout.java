// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (TODO)
package net.cachapa.expandablelayout;

public class ExpandableLayout {
}
