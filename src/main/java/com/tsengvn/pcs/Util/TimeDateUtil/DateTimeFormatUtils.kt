/*
 * Keeps three shared date formatters in the companion object, all using the default locale. One
 * parses date-time text with a literal T between date and time. The other two print a short date
 * or a 12-hour time with AM/PM.
 */
package com.tsengvn.pcs.Util.TimeDateUtil

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class DateTimeFormatUtils {
    companion object {
        private const val FORMAT_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"
        private const val FORMAT_DATE = "M/d/yy"
        private const val FORMAT_TIME = "hh:mm a"

        var inputFormat: DateFormat =
            SimpleDateFormat(FORMAT_DATE_TIME, Locale.getDefault())
        var outputFormatDate: DateFormat =
            SimpleDateFormat(FORMAT_DATE, Locale.getDefault())
        var outputFormatTime: DateFormat =
            SimpleDateFormat(FORMAT_TIME, Locale.getDefault())
    }
}
