package com.tsengvn.pcs.refactoring.utils

import kotlin.math.roundToInt

/**
 * Round a float to two decimal spots
 */
fun Float.roundTo2DecimalSpots() = ((this * 100).roundToInt().toFloat() / 100)


/**
 * Convert KMH to MPH
 */
fun Double.convertKMHToMPH(): Double {
    // Divides by 1.609 km per mile, so 100 km/h gives about 62.15 mph.
    return this / 1.609
}

/**
 * Transform an Int to DP
 */
fun Int.dp(scale: Float): Int {
    // Adding 0.5 before truncating rounds positive results, so 3 at scale 1.5 gives 5.
    return (this * scale + 0.5f).toInt()
}
