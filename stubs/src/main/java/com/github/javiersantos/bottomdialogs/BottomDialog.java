// Stand-in for com.github.javiersantos.bottomdialogs.BottomDialog (TODO)
package com.github.javiersantos.bottomdialogs;

public class BottomDialog {
}
