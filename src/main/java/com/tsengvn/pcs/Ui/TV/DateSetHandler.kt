/*
 * Writes a picked date into a text view as MM/dd/yy. For one customer ID, it also pulls future
 * times back to now. onDateSet rebuilds the date text, reparses and reformats it, then joins it
 * with each time view's text. If that moment lies after the current time, the time view is reset
 * to the current clock time. Any other exception is swallowed, leaving the views as they were.
 */
package com.tsengvn.pcs.ui.TV

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateSetHandler(
    private val dateView: TextView,
    private val timeInView: TextView?,
    private val timeOutView: TextView?,
    private val customerID: String
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val yearString = year.toString()
        // The picker's month is zero-based, so index 0 becomes 1 here.
        val monthString = (month + 1).toString()
        val dayString = dayOfMonth.toString()
        try {
            val dateString = "$monthString/$dayString/$yearString"
            val dt =
                SimpleDateFormat("MM/dd/yyyy").parse(dateString)
            // Two-digit year with padded fields: month index 0 and day 7 show as 01/07/ followed
            // by the year's last two digits.
            val df = SimpleDateFormat("MM/dd/yy")
            dateView.text = df.format(dt)

            if (customerID == "68318") {
                val sdf12 =
                    SimpleDateFormat("hh:mm a", Locale.US)
                val validDateTime =
                    SimpleDateFormat("MM/dd/yy hh:mm a", Locale.US)

                try {
                    // If this text does not parse as a date and time, the ParseException is caught
                    // and this view is left unchanged.
                    val selectedTIme =
                        dateView.text.toString() + " " + timeInView?.text.toString()
                    val selectedDateTime = validDateTime.parse(selectedTIme)
                    val now = Date()
                    if (selectedDateTime!!.after(now)) {
                        val cal = Calendar.getInstance()
                        timeInView?.text = sdf12.format(cal.time)
                    }

                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                // Same check for the time-out view, done on its own, so a bad time-in text does
                // not skip it.
                try {
                    val selectedTIme =
                        dateView.text.toString() + " " + timeOutView?.text.toString()
                    val selectedDateTime = validDateTime.parse(selectedTIme)
                    val now = Date()
                    if (selectedDateTime!!.after(now)) {
                        val cal = Calendar.getInstance()
                        timeOutView?.text = sdf12.format(cal.time)
                    }

                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {

        }
    }
}
