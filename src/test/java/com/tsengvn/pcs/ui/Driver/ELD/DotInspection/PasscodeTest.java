package com.tsengvn.pcs.ui.Driver.ELD.DotInspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogPDFWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {
    private SharedPreferences inspection;

    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void setUp() {
        // With the replacement server up, the logs' PDF arrives and its PDF view fails to render it on the JVM
        // host; rendering is not what these tests check.
        handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        inspection = RuntimeEnvironment.getApplication().getSharedPreferences("Inspection", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void leavingTheLogsWithACodeAsksForIt() {
        inspection.edit().putString("Code", "1234").commit();
        DailyLogPDFWebView logs = Robolectric.buildActivity(DailyLogPDFWebView.class, logsIntent()).setup().get();
        logs.onBackPressed();
        Intent next = shadowOf(logs).getNextStartedActivity();
        assertEquals(CheckPasscodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingTheLogsWithoutACodeOpensNothing() {
        DailyLogPDFWebView logs = Robolectric.buildActivity(DailyLogPDFWebView.class, logsIntent()).setup().get();
        logs.onBackPressed();
        assertNull(shadowOf(logs).getNextStartedActivity());
    }

    @Test
    public void backOnTheCodeCheckReturnsToTheLogsAndKeepsTheCode() {
        inspection.edit().putString("Code", "1234").commit();
        CheckPasscodeActivity check = Robolectric.buildActivity(CheckPasscodeActivity.class).setup().get();
        check.onBackPressed();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(DailyLogPDFWebView.class.getName(), next.getComponent().getClassName());
        ArrayList<String> dates = next.getStringArrayListExtra("listOfDates");
        assertEquals(8, dates.size());
        assertEquals(check.addDateToList(0), dates.get(7));
        assertEquals("1234", inspection.getString("Code", ""));
        assertTrue(check.isFinishing());
    }

    @Test
    public void skippingTheCodeKeepsTheEarlierOne() {
        inspection.edit().putString("Code", "4321").commit();
        PasscodeActivity passcode = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
        passcode.findViewById(R.id.skipButton).performClick();
        Intent next = shadowOf(passcode).getNextStartedActivity();
        assertEquals(DailyLogPDFWebView.class.getName(), next.getComponent().getClassName());
        assertEquals("Logout", next.getStringExtra("sharePrintOrView"));
        assertEquals("4321", inspection.getString("Code", ""));
    }

    private static Intent logsIntent() {
        ArrayList<String> dates = new ArrayList<>();
        dates.add("01/02/2024");
        return new Intent(RuntimeEnvironment.getApplication(), DailyLogPDFWebView.class)
                .putExtra("listOfDates", dates).putExtra("sharePrintOrView", "Logout");
    }
}
