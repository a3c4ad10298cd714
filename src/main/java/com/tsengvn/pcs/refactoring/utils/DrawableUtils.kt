/*
 * Tints a drawable using SRC_ATOP. It uses BlendModeColorFilter on Android Q and later, and the
 * deprecated PorterDuff overload on older versions.
 */
package com.tsengvn.pcs.refactoring.utils

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build

fun Drawable.setColorFilter(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        // This calls the two-argument member overload, not this extension, so it does not recurse.
        @Suppress("DEPRECATION")
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
