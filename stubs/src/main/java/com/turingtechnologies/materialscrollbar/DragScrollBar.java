// Stand-in for com.turingtechnologies.materialscrollbar.DragScrollBar (TODO)
package com.turingtechnologies.materialscrollbar;

public class DragScrollBar {
}
