@file:JvmName("DateTimeFormatUtilsKt")

package com.tsengvn.pcs.Util.TimeDateUtil

import android.content.Context
import androidx.core.content.ContextCompat
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.TimeDateUtil.DateTimeFormatUtils.Companion.inputFormat
import com.tsengvn.pcs.Util.TimeDateUtil.DateTimeFormatUtils.Companion.outputFormatDate
import com.tsengvn.pcs.Util.TimeDateUtil.DateTimeFormatUtils.Companion.outputFormatTime
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Equipment's LFD string date time to milliseconds, or -1 if it can't be parsed
 */
fun parseLfdStringToMs(lfdString: String?, context: Context): Long {
    val timeDateUtil =
        TimeDateUtil(context)
    // The T separator is replaced with a space so the text matches the pattern passed here.
    val dateHQ = timeDateUtil.stringToHQDateForEquipment(
        lfdString?.replace("T", " "),
        "yyyy-MM-dd HH:mm:ss"
    )

    // -1 stands for null or unparsable input; callers test for a negative value.
    return if (dateHQ != null) dateHQ.time else -1
}


/**
 * Format given LFD date string to a format
 */
fun formatLfdString(lfdString: String?): String {
    // Null input, a failed parse and a failed format all give "-".
    return lfdString?.let {
        val dateLfdFormat = SimpleDateFormat(
            "yyyy-MM-dd hh:mm:ss",
            Locale.getDefault()
        )
        val dateDisplayFormat: DateFormat = SimpleDateFormat(
            "MM/dd/yyyy",
            Locale.getDefault()
        )

        val date = runCatching {
            dateLfdFormat.parse(it.replace("T", " "))
        }.getOrNull()

        runCatching {
            date?.let(dateDisplayFormat::format) ?: "-"
        }.getOrDefault("-")

    } ?: "-"
}

/**
 * Return color based on the lfd date
 */
fun getLfdColorForDate(context: Context, date: String?): Int {
    val lfdTime: Long = parseLfdStringToMs(date, context)
    // A missing or unparsable LFD gets the default color.
    if (lfdTime < 0) {
        return ContextCompat.getColor(context, R.color.color_lfd_default)
    }

    // Get today at 00:00
    val today: Calendar = GregorianCalendar()
    today.set(Calendar.HOUR_OF_DAY, 0)
    today.set(Calendar.MINUTE, 0)
    today.set(Calendar.SECOND, 0)
    today.set(Calendar.MILLISECOND, 0)

    val todayTime = today.getTimeInMillis()

    // Difference in minutes :D
    val lfdPassedDateTime: Long = lfdTime - todayTime
    // toMinutes truncates toward zero, so an LFD under one minute before today's midnight counts
    // as minute 0.
    val lfdPassedDateMinute: Long = TimeUnit.MILLISECONDS.toMinutes(lfdPassedDateTime)

    // Before today's midnight is late; minutes 0 to 1439 (all of today) is the last day; tomorrow
    // or later is the default.
    val lfdColor: Int = if (lfdPassedDateMinute < 0) {
        R.color.color_lfd_late // trễ
    } else if ((0 <= lfdPassedDateMinute) && (lfdPassedDateMinute <= 1440 - 1)) {
        R.color.color_lfd_last // cuối cùng
    } else {
        R.color.color_lfd_default // mặc định
    }

    return ContextCompat.getColor(context, lfdColor)
}


/**
 * Extension functions
 */
fun String.formatDate(): String {
    // Empty input gives an empty string; malformed text makes parse throw, and nothing here
    // catches it.
    return if (this.isNotEmpty()) {
        inputFormat.parse(this)?.let { outputFormatDate.format(it) } ?: ""
    } else ""
}

/**
 * Same rules as formatDate but keeps only the time; 14:05:00 becomes 02:05 PM in an English
 * locale.
 */
fun String.formatTime(): String {
    return if (this.isNotEmpty()) {
        inputFormat.parse(this)?.let { outputFormatTime.format(it) } ?: ""
    } else ""
}

/**
 * Text in the given pattern to milliseconds; null, empty or unparsable text gives 0.
 */
fun convertDateToLong(date: String?, pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): Long =
    convertDateToLongNullable(date, pattern) ?: 0L

@JvmName("convertDateToLongExt")
fun String?.convertDateToLong(pattern: String): Long = convertDateToLong(this, pattern)

/**
 * Same as convertDateToLong, but null, empty or unparsable text gives null.
 */
fun convertDateToLongNullable(date: String?, pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): Long? =
    if (date.isNullOrEmpty()) null else parseDate(date, pattern)?.time

@JvmName("convertDateToLongNullableExt")
fun String?.convertDateToLongNullable(pattern: String): Long? = convertDateToLongNullable(this, pattern)

/**
 * Milliseconds to text in the given pattern; null or 0 (no date) gives an empty string.
 */
fun convertLongToDate(time: Long?, pattern: String): String =
    if (time == null || time == 0L) "" else SimpleDateFormat(pattern, Locale.US).format(Date(time))

@JvmName("convertLongToDateExt")
fun Long?.convertLongToDate(pattern: String): String = convertLongToDate(this, pattern)

/**
 * Text in the given pattern to a Date, or null when it can't be parsed.
 */
fun parseDate(date: String, pattern: String): Date? =
    runCatching { SimpleDateFormat(pattern, Locale.US).parse(date) }.getOrNull()

/**
 * Text in inputPattern re-written in outputPattern; text that can't be parsed gives "".
 */
fun String.formatDate(inputPattern: String, outputPattern: String): String =
    parseDate(this, inputPattern)?.let { SimpleDateFormat(outputPattern, Locale.US).format(it) } ?: ""

@JvmName("formatDateOf")
fun formatDate(value: String, inputPattern: String, outputPattern: String): String =
    value.formatDate(inputPattern, outputPattern)

@JvmName("formatTimeOf")
fun formatTime(value: String, inputPattern: String, outputPattern: String): String =
    value.formatDate(inputPattern, outputPattern)

fun String.formatTime(inputPattern: String, outputPattern: String): String = formatDate(inputPattern, outputPattern)
