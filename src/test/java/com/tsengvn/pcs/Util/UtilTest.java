/*
 * Robolectric tests for the static helpers in Util, run against the application context. They
 * cover string cleaning and formatting, US state lookups, row hiding and match highlighting,
 * duration parsing, and the automatic-time setting. They also check alarm and timer bookkeeping,
 * which lives in SharedPreferences, the Global settings and the shadow AlarmManager. The alarm and
 * timer tests read the same stored state that Util writes, so each one schedules or starts first
 * and only then cancels.
 */
package com.tsengvn.pcs.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilTest {

    /**
     * Robolectric builds a fresh application for each test, so preferences, settings and alarms
     * start empty in every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cleansNullsAndZeroDecimals() {
        assertEquals("", Util.removeNullItems(null));
        // The literal text "null" is cleaned the same way as a null reference.
        assertEquals("", Util.removeNullItems("null"));
        assertEquals("12.50", Util.removeNullItems("12.50"));
        // Only a ".0" fraction is dropped; "12.50" keeps both of its decimals.
        assertEquals("12", Util.removeDecimalAndNull("12.0"));
        assertEquals("12.50", Util.removeDecimalAndNull("12.50"));
        assertEquals("", Util.removeDecimalAndNull(null));
        assertEquals("", Util.removeNull(null));
        // removeNull takes any object: the integer 7 comes back as its text.
        assertEquals("7", Util.removeNull(7));
    }

    @Test
    public void formatsNamesPlacesAndTimes() {
        assertEquals("New York", Util.CapitalizeFirstLetterAndLowerRest("NEW YORK"));
        // Unlike removeNullItems, this helper returns null for null rather than "".
        assertNull(Util.CapitalizeFirstLetterAndLowerRest(null));
        assertEquals("Dallas, TX", Util.formatCityState("Dallas", "TX"));
        // Without a city, the comma goes too and only the state code remains.
        assertEquals("TX", Util.formatCityState(null, "TX"));
        assertEquals("1 Main St, Dallas, TX 75001", Util.formatFullAddress("1 Main St", "Dallas", "TX", "75001"));
        // The empty street and the null zip are left out together with their separators.
        assertEquals("Dallas, TX", Util.formatFullAddress("", "Dallas", "TX", null));
        assertEquals("08:00 - 10:00", Util.formatTime("08:00", "10:00"));
        // With an empty start, only the end time shows, with no dash.
        assertEquals("10:00", Util.formatTime("", "10:00"));
        // The PM hour 01 gains 12 and becomes 13, giving 13:30.
        assertEquals("13:30", Util.convert12to24Fromat("01:30 PM"));
        // Tags are stripped and the &amp; entity is decoded to a plain &.
        assertEquals("Text &", Util.removeHtml("<b>Text</b> &amp;"));
    }

    @Test
    public void statesTranslateBothWays() {
        Util.StatesBean states = new Util.StatesBean();
        // The lookup by name ignores case: "texas" gives TX, and the code "nm" in the next line
        // gives New Mexico.
        assertEquals("TX", states.getStateCode("texas"));
        assertEquals("New Mexico", states.getStateName("nm"));
        // Text that is not a US state code comes back unchanged.
        assertEquals("Ontario", states.getStateName("Ontario"));
        // The code list and the name list pair up one to one.
        assertEquals(states.getListOfUSStatesCode().size(), states.getListOfUSStatesName().size());
    }

    @Test
    public void hidesEmptyRowsAndHighlightsMatches() {
        TextView textView = new TextView(context);
        LinearLayout row = new LinearLayout(context);
        // A null value hides the whole row, not only the text view.
        Util.hideIfEmpty(null, textView, row);
        assertEquals(View.GONE, row.getVisibility());
        // "0" still counts as a value, so the row shows again.
        Util.hideIfEmpty("0", textView, row);
        assertEquals(View.VISIBLE, row.getVisibility());

        // Matching ignores case: "AB" is found at index 0 and at index 3 of "abcab", which gives
        // two spans.
        Util.highlightTextView("AB", "abcab", textView);
        Spanned text = (Spanned) textView.getText();
        assertEquals(2, text.getSpans(0, text.length(), BackgroundColorSpan.class).length);
    }

    @Test
    public void readsAvailableTimes() {
        // In hh:mm form, 2 × 60 + 30 gives 150 minutes.
        assertEquals(150, Util.availableMinutes("02:30"));
        // A decimal count of hours, 1.5 × 60, gives 90 minutes.
        assertEquals(90, Util.availableMinutes("1.5"));
        // An empty value gives -1 rather than 0.
        assertEquals(-1, Util.availableMinutes(""));
    }

    @Test
    public void timeIsAutomaticOnlyWhenTheSettingIsOn() {
        // The value 0 turns the Global AUTO_TIME setting off; the value 1 below turns it on.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        assertFalse(Util.isTimeAutomatic(context));
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        assertTrue(Util.isTimeAutomatic(context));
    }

    @Test
    public void violationAlarmsAreKeptAndCancelled() {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.HOUR, 1);
        // The alarm is set one hour ahead and keyed by "11". The request number it uses is stored
        // under "IntentNumber_11".
        Util.ScheduleAlarm(context, time, "You're in Driving(11) violation!", "11", false);
        int intentNumber = context.getSharedPreferences("Notification", Context.MODE_PRIVATE).getInt("IntentNumber_11", -1);
        assertNotEquals(-1, intentNumber);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Exactly one alarm is pending, so the alarm is scheduled as well as recorded.
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());

        // Cancelling must clear both the stored request number and the alarm itself.
        Util.CancelAllViolations(context);
        assertEquals(-1, context.getSharedPreferences("Notification", Context.MODE_PRIVATE).getInt("IntentNumber_11", -1));
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());
    }

    @Test
    public void switchStatusTimerStartsOnceUntilCancelled() {
        // This helper reads the same stored timer state that Util writes.
        SaveData.SwitchStatusTimer timer = new SaveData.SwitchStatusTimer(context);
        Util.startSwitchStatusTimer(context);
        String startTime = timer.getTimerStartTime();
        assertNotEquals("", startTime);
        // A second start while the timer runs leaves the first start time in place.
        Util.startSwitchStatusTimer(context);
        assertEquals(startTime, timer.getTimerStartTime());

        Util.CancelSwitchStatusTimer(context);
        // Cancelling resets the start time to "" and the request number to -1.
        assertEquals("", timer.getTimerStartTime());
        assertEquals(-1, timer.getIntentNumber());
    }
}
