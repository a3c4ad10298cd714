/*
 * Checks TimeDateUtil's date arithmetic and conversions on fixed strings. The tests step a day or
 * a second across month, year and midnight boundaries, turn decimal hours into HH:mm and reformat
 * a date string. They also parse a headquarters time in the stored user zone.
 */
package com.tsengvn.pcs.Util.TimeDateUtil;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.tsengvn.pcs.Util.SaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeDateUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TimeDateUtil timeDateUtil = new TimeDateUtil(context);

    @Test
    public void stepsDaysAcrossMonthAndYear() {
        assertEquals("01/01/2024", timeDateUtil.getNextDate("12/31/2023"));
        // 2024 is a leap year, so the day before March 1 is February 29.
        assertEquals("02/29/2024", timeDateUtil.getPrevDate("03/01/2024"));
    }

    @Test
    public void stepsSecondsAcrossMidnight() {
        // One second past 11:59:59 PM rolls over to 12:00:00 AM of the next day in the 12-hour
        // format.
        assertEquals("03/06/2024 12:00:00 AM", timeDateUtil.addOneSecond("03/05/2024 11:59:59 PM"));
        assertEquals("03/05/2024 11:59:59 PM", timeDateUtil.subtractOneSecond("03/06/2024 12:00:00 AM"));
    }

    @Test
    public void convertsHoursAndFormats() {
        assertEquals("07:30", timeDateUtil.convertDoubleToHHmm(7.5));
        // Minutes are truncated, not rounded: 0.999 hours is 59.94 minutes and shows as 59.
        assertEquals("07:59", timeDateUtil.convertDoubleToHHmm(7.999));
        assertEquals("2024-03-05", timeDateUtil.formatStringDate("03/05/2024", "MM/dd/yyyy", "yyyy-MM-dd"));
    }

    @Test
    public void showsTenthsOfAnHourToTheMinute() {
        // A tenth of an hour is 6 minutes, but 0.1 is not exact in binary floating point, so these
        // cases check that the minute is not cut down to 05.
        assertEquals("07:06", timeDateUtil.convertDoubleToHHmm(7.1));
        assertEquals("14:06", timeDateUtil.convertDoubleToHHmm(14.1));
    }

    @Test
    public void readsHqTimesInTheUsersZone() {
        new SaveData.UserData(context).setTime_zone("5");
        // The utility is built after the zone is stored, so any zone it reads during construction
        // already includes the change.
        TimeDateUtil eastern = new TimeDateUtil(context);
        SimpleDateFormat utc = new SimpleDateFormat("HH:mm", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Midnight on January 15 in the stored zone is expected at 05:00 UTC, five hours after UTC
        // midnight.
        assertEquals("05:00", utc.format(eastern.stringToHQDate("01/15/2024 00:00", "MM/dd/yyyy HH:mm")));
    }
}
