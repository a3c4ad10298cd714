/*
 * Maps a nullable flag to a View visibility value.
 */
package com.tsengvn.pcs.refactoring.utils

import android.view.View

/**
 * Change View visibility
 */
fun View.setVisibility(isVisible: Boolean?) {
    // Only true shows the view; false and null both give GONE, not INVISIBLE.
    visibility = if (isVisible == true) View.VISIBLE else View.GONE
}
