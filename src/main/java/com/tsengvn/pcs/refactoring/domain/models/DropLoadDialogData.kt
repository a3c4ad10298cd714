/*
 * Carries one drop's details for a dialog and derives display strings by joining a date, a space
 * and a time passed through formatTime with two patterns.
 */
package com.tsengvn.pcs.refactoring.domain.models

import com.tsengvn.pcs.Util.TimeDateUtil.formatTime

data class DropLoadDialogData(
    val dropId: Int,
    val dropAddress: String,
    val companyName: String,
    val dropCity: String,
    val dropSt: String,
    val dropZip: String,
    val dropZone: String?,
    val dropDate: String,
    val dropFrom: String,
    val dropTo: String?,
    val retrievalDate: String?,
    val retrievalTime: String?,

    ) {
    val dropFromFormatted: String
        get() = dropDate + " " + formatTime(dropFrom, "HH:mm", "hh:mm:ss")

    /**
     * Null when dropTo is null, else dropDate plus the reformatted dropTo.
     */
    val dropToFormatted: String?
        get() {
            return if (dropTo == null) null else dropDate + " " + formatTime(
                dropTo,
                "HH:mm",
                "hh:mm:ss",
            )
        }

    /**
     * Null only when retrievalTime is null; uses retrievalDate, not dropDate, as its date.
     */
    val retrievalTimeFormatted: String?
        get() {
            return if (retrievalTime == null) null else retrievalDate + " " + formatTime(
                retrievalTime,
                "HH:mm",
                "hh:mm:ss",
            )
        }
}
