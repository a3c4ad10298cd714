/*
 * Fixed integer ids, with _all reserved at zero and each other name numbered in order from one.
 */
package com.tsengvn.pcs;

public class BR {
    public static final int _all = 0;
    public static final int calcType = 1;
    public static final int carrier = 2;
    public static final int item = 3;
    public static final int viewModel = 4;
    public static final int tripNote = 5;
}
