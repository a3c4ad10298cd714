/*
 * Tests the inspection passcode flow. PasscodeActivity takes a code typed twice on its keypad,
 * keeps it under "Code" in the "Inspection" preferences and opens the daily-log PDF view. That
 * view, when left with a code kept, opens CheckPasscodeActivity, which clears the code only once
 * the right one is typed. The keypad is worked by finding its buttons by their text and clicking
 * them. Each result is read from the intent the shadow records as started next. setUp swaps in a
 * no-op uncaught-exception handler and signs a driver in, and tearDown restores the saved handler.
 */
package com.tsengvn.pcs.ui.Driver.ELD.DotInspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogPDFWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {
    /**
     * Same preferences file the passcode screens write to. The tests read "Code" from it with ""
     * as the default, so "" means no code is kept.
     */
    private SharedPreferences inspection;

    /**
     * Saved in setUp so tearDown can put it back. Leaving the no-op handler in place would swallow
     * uncaught exceptions in later tests.
     */
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void setUp() {
        // With the replacement server up, the logs' PDF arrives and its PDF view fails to render it on the JVM
        // host; rendering is not what these tests check.
        handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        inspection = RuntimeEnvironment.getApplication().getSharedPreferences("Inspection", Context.MODE_PRIVATE);
        DriverSession.logIn();
    }

    /** The officer's code, typed and confirmed on the passcode screen that the inspection opens; answers the logs it opens. */
    private static Intent setCode(String code) {
        // A new PasscodeActivity is built on each call, so a code set earlier in a test is
        // replaced by the one typed here.
        PasscodeActivity passcode = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
        View keypad = passcode.findViewById(R.id.passcodeView);
        // The code is typed twice because the screen confirms it with a second entry. The returned
        // intent is the one the matching second entry starts, or null if none started.
        type(keypad, code);
        type(keypad, code);
        return shadowOf(passcode).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void leavingTheLogsWithACodeAsksForIt() {
        setCode("1234");
        DailyLogPDFWebView logs = Robolectric.buildActivity(DailyLogPDFWebView.class, logsIntent()).setup().get();
        // Back on the logs is where a kept code is demanded. The started activity must be the code
        // check.
        logs.onBackPressed();
        Intent next = shadowOf(logs).getNextStartedActivity();
        assertEquals(CheckPasscodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingTheLogsWithoutACodeOpensNothing() {
        DailyLogPDFWebView logs = Robolectric.buildActivity(DailyLogPDFWebView.class, logsIntent()).setup().get();
        // Robolectric gives each test fresh preferences, so no code is kept here and back starts
        // nothing.
        logs.onBackPressed();
        assertNull(shadowOf(logs).getNextStartedActivity());
    }

    @Test
    public void backOnTheCodeCheckReturnsToTheLogsAndKeepsTheCode() {
        setCode("1234");
        // Built with no extras, so the date list in the returned intent comes from the check
        // screen itself, not from logsIntent.
        CheckPasscodeActivity check = Robolectric.buildActivity(CheckPasscodeActivity.class).setup().get();
        check.onBackPressed();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(DailyLogPDFWebView.class.getName(), next.getComponent().getClassName());
        // Eight dates come back, and the last equals addDateToList(0).
        ArrayList<String> dates = next.getStringArrayListExtra("listOfDates");
        assertEquals(8, dates.size());
        assertEquals(check.addDateToList(0), dates.get(7));
        // Going back keeps the code; only a right entry clears it, as theCodeCheckRefuses...
        // shows.
        assertEquals("1234", inspection.getString("Code", ""));
        assertTrue(check.isFinishing());
    }

    @Test
    public void skippingTheCodeKeepsTheEarlierOne() {
        setCode("4321");
        PasscodeActivity passcode = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
        // Skip on a later visit opens the logs in the "Logout" mode and leaves the earlier 4321 in
        // place.
        passcode.findViewById(R.id.skipButton).performClick();
        Intent next = shadowOf(passcode).getNextStartedActivity();
        assertEquals(DailyLogPDFWebView.class.getName(), next.getComponent().getClassName());
        assertEquals("Logout", next.getStringExtra("sharePrintOrView"));
        assertEquals("4321", inspection.getString("Code", ""));
    }

    /**
     * A one-date intent in the same "Logout" mode that the skip path sends, used to open the logs
     * directly.
     */
    private static Intent logsIntent() {
        ArrayList<String> dates = new ArrayList<>();
        dates.add("01/02/2024");
        return new Intent(RuntimeEnvironment.getApplication(), DailyLogPDFWebView.class)
                .putExtra("listOfDates", dates).putExtra("sharePrintOrView", "Logout");
    }

    /** Presses the keypad's digit keys of code. */
    private static void type(View keypad, String code) {
        // Each character must match a key's text exactly. A character with no key makes key return
        // null, and performClick then throws NullPointerException.
        for (char digit : code.toCharArray()) key(keypad, String.valueOf(digit)).performClick();
    }

    /**
     * Depth-first search for a Button whose text equals digit. contentEquals compares against the
     * CharSequence text directly. It returns null when no button in the tree matches.
     */
    private static Button key(View view, String digit) {
        if (view instanceof Button && digit.contentEquals(((Button) view).getText())) return (Button) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button b = key(((ViewGroup) view).getChildAt(i), digit);
            if (b != null) return b;
        }
        return null;
    }

    @Test
    public void theCodeCheckRefusesAWrongCodeAndLetsTheRightOneThrough() {
        setCode("1234");
        CheckPasscodeActivity check = Robolectric.buildActivity(CheckPasscodeActivity.class).setup().get();
        View keypad = check.findViewById(R.id.CheckPasscodeView);
        // 1243 has the right digits in the wrong order. A "Wrong!!" toast is shown and the screen
        // stays open.
        type(keypad, "1243");
        assertEquals("Wrong!!", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        type(keypad, "1234");
        assertTrue(check.isFinishing());
        // The right entry finishes the screen and clears the kept code to "".
        assertEquals("", inspection.getString("Code", ""));
    }

    @Test
    public void aCodeConfirmedTwiceIsKeptAndOpensTheLogs() {
        PasscodeActivity passcode = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
        View keypad = passcode.findViewById(R.id.passcodeView);
        // The second entry differs: asked again, nothing kept.
        type(keypad, "2468");
        type(keypad, "1357");
        // The mismatched pair starts nothing. The keypad then takes a fresh first entry, so the
        // next two 2468 entries confirm.
        assertNull(shadowOf(passcode).getNextStartedActivity());
        type(keypad, "2468");
        type(keypad, "2468");
        Intent next = shadowOf(passcode).getNextStartedActivity();
        assertEquals(DailyLogPDFWebView.class.getName(), next.getComponent().getClassName());
        // Same eight-date count that the code check screen builds.
        assertEquals(8, next.getStringArrayListExtra("listOfDates").size());
        assertEquals("2468", inspection.getString("Code", ""));
    }
}
