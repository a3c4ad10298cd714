// Stand-in for com.kcode.bottomlib.BottomDialog (TODO)
package com.kcode.bottomlib;

public class BottomDialog {
}
