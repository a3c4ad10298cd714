/*
 * Immutable trip note record that renders its date and time for display.
 */
package com.tsengvn.pcs.refactoring.domain.models

import com.tsengvn.pcs.Util.TimeDateUtil.convertLongToDate

data class TripNote(
    val idNo: Long,
    val postedBy: String,
    val type: String,
    val date: Long,
    val time: Long,
    val lastAction: Int,
    val note: String
) {
    fun getDateTime(): String {
        // Date and time come from separate longs, each with its own pattern, joined by a space.
        return date.convertLongToDate("M/d/yy") +" " + time.convertLongToDate("hh:mm a")
    }
}
