// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (TODO)
package com.chauthai.swipereveallayout;

public class SwipeRevealLayout {
}
