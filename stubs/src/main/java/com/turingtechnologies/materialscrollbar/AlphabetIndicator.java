// Stand-in for com.turingtechnologies.materialscrollbar.AlphabetIndicator (TODO)
package com.turingtechnologies.materialscrollbar;

public class AlphabetIndicator {
}
