/*
 * Unit tests of ELDHelper under Robolectric. displayHours sums, for one status value, the hours of
 * every span in a day given as paired start and end points. offSet_Edit gives the hours from the
 * second clock time to the first, wrapping past midnight. getViolations rewrites a day's stored
 * violation history from a seeded driver's data.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.server.Backend;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ELDHelperTest {
    private ELDHelper eldHelper;

    @Before
    public void setUp() {
        eldHelper = new ELDHelper(RuntimeEnvironment.getApplication(), false);
    }

    /**
     * Returns a mutable ArrayList copy, the type displayHours takes.
     */
    private static ArrayList<Double> list(Double... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    @Test
    public void dailyTotalsAddTheHoursOfEachStatus() {
        // Off duty 0-6, driving 6-10.5, on duty 10.5-24, in the paired form calcTotals builds.
        ArrayList<Double> points = list(0.0, 6.0, 6.0, 10.5, 10.5, 24.0);
        // Each status appears twice, once for each point of its span. 4.5 covers 0 to 6, giving
        // 6.0; 2.5 covers 6 to 10.5, giving 4.5; 1.5 covers 10.5 to 24, giving 13.5. 3.5 appears
        // nowhere, giving 0.
        ArrayList<Double> statuses = list(4.5, 4.5, 2.5, 2.5, 1.5, 1.5);
        assertEquals(6.0, eldHelper.displayHours(points, statuses, 4.5), 0.0001);
        assertEquals(4.5, eldHelper.displayHours(points, statuses, 2.5), 0.0001);
        assertEquals(13.5, eldHelper.displayHours(points, statuses, 1.5), 0.0001);
        assertEquals(0.0, eldHelper.displayHours(points, statuses, 3.5), 0.0001);
    }

    @Test
    public void timesOutOfOrderGiveNoNegativeTotal() {
        // The 2.5 span runs from 8 back to 5, a length of -3 hours. The expected total for 2.5 is
        // 0, not -3.
        ArrayList<Double> points = list(0.0, 8.0, 8.0, 5.0, 5.0, 24.0);
        ArrayList<Double> statuses = list(4.5, 4.5, 2.5, 2.5, 4.5, 4.5);
        assertEquals(0.0, eldHelper.displayHours(points, statuses, 2.5), 0.0001);
    }

    @Test
    public void offsetBetweenTwoTimesWrapsAtMidnight() {
        // 08:45 to 10:15 is 1.5 hours. 23:00 to 01:00 wraps to 1.0 instead of -22.
        assertEquals(1.5, Double.parseDouble(eldHelper.offSet_Edit("10:15", "08:45")), 0.0001);
        assertEquals(1.0, Double.parseDouble(eldHelper.offSet_Edit("01:00", "23:00")), 0.0001);
    }

    @Test
    public void violationsOfADayReplaceTheStoredOnesWithTheirClockTime() {
        // Kim Chen (504) as her login saves her; her seed day of 11/20 holds an 11-hour driving violation at 14:05.
        HOSScreenTest.logIn("504", "Kim Chen", "kchen-eld", "Eld504!");
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // A stale 09:00 row is stored first, so the assertions show that getViolations replaces
        // the day's rows rather than adding to them.
        db.addSMLogViolationHistory("old", Backend.day("11/20/2026"), "09:00", "", "14", "stale", "OnDuty");
        new ELDHelper(RuntimeEnvironment.getApplication(), false).getViolations(Backend.day("11/20/2026"));
        // Only the seed's 14:05 Driving violation remains; the stale row and its OnDuty type are
        // gone.
        assertEquals(Arrays.asList("14:05"), db.getAllVTimesFromSMLogViolationHistory(Backend.day("11/20/2026")));
        assertEquals(Arrays.asList("Driving"), db.getAllVTypesFromSMLogViolationHistory(Backend.day("11/20/2026")));
    }
}
