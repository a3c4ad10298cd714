/*
 * Shared date and time pattern strings, where hh with a gives 12-hour times such as 03:05 PM.
 */
package com.tsengvn.pcs.Util

class DateTimePatterns {
    companion object {
        const val MMDDYY = "MM/dd/yy"
        const val MMDDYYYY = "MM/dd/yyyy"
        const val HHMMA = "hh:mm a"
        const val MMDDYYHHMMA = "MM/dd/yy hh:mm a"
    }
}
