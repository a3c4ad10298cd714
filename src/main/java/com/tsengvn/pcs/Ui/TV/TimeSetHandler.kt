/*
 * Turns a 24-hour pick into 12-hour text with an AM or PM suffix and writes it to the time view.
 */
package com.tsengvn.pcs.ui.TV

import android.widget.TextView
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

class TimeSetHandler(private val timeView: TextView?) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(
        view: RadialPickerLayout?,
        hourOfDay: Int,
        minute: Int,
        second: Int
    ) {
        var hourOfDay = hourOfDay

        // AM or PM suffix
        val meri = if (hourOfDay > 12) {
            // Hours 13 to 23 lose 12, so 15 shows as 3 PM.
            hourOfDay -= 12
            "PM"
        } else if (hourOfDay == 0) {
            // Hour 0 becomes 12 AM.
            hourOfDay += 12
            "AM"
        } else if (hourOfDay == 12) {
            "PM"
        } else {
            "AM"
        }
        // Only minutes are zero-padded, so 9:05 shows as 9:05, not 09:05.
        val punchTime = hourOfDay.toString() + ":" + (if (minute < 10) "0" + minute else minute) + " " + meri
        timeView?.text = punchTime
    }
}
