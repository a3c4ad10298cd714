/*
 * Checks where SplashScreen sends the app at start-up, based on what is saved. It goes to login
 * when nothing is saved, and to the driver's main screen or the manager's dashboard after their
 * sign-ins. It goes to login flagged as expired when a report found the session taken over, and to
 * the log PDF viewer while a DOT inspection code is pending. Each case builds that state through
 * the real screens and the test server, then calls route.
 */
package com.tsengvn.pcs.ui.Launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.RuntimeEnvironment;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.DotInspection.DotInspectionActivity;
import com.tsengvn.pcs.ui.Driver.ELD.DotInspection.PasscodeActivity;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogPDFWebView;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.LogBookScreensTest;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.Fuel_Import.FuelReportActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.ReportsTest;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.Login.LoginActivityTest;
import com.tsengvn.pcs.ui.manager.DashboardActivity;
import com.tsengvn.pcs.ui.manager.ManagerSession;
import com.tsengvn.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Builds the splash, advances the main looper 600 ms so its routing can run, and returns the
     * first activity it started. The result is null if it has not routed by then.
     */
    private Intent route() {
        SplashScreen activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The keypad's key that reads digit. */
    private static View key(View view, String digit) {
        // Depth-first search of the view tree. A button whose text equals the digit is returned at
        // once. Otherwise each child of a group is searched in order and the first match wins, and
        // null means no button in that subtree reads the digit.
        if (view instanceof Button && digit.contentEquals(((Button) view).getText())) return view;
        // The instanceof check in the loop condition ends the loop at once for leaf views, so the
        // cast only ever runs on groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View key = key(((ViewGroup) view).getChildAt(i), digit);
            if (key != null) return key;
        }
        return null;
    }

    @Test
    public void emptyPreferencesGoToLogin() {
        Intent next = route();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Once it has routed, the splash closes, so back from the next screens never returns to it. */
    @Test
    public void theSplashClosesOnceItRoutes() {
        SplashScreen activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expiredSessionGoesToLoginEvenWhenLoggedIn() throws Exception {
        // expiry (594) signs in here, then on another device; her next report here finds the session expired.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, DriverSession.logIn("expiry")).setup().get();
        // Signing the same account in from a second device token with changedevice set takes the
        // session over on the server, so this device's next request is refused.
        new OkHttpClient().newCall(new Request.Builder().url("https://ws.trucklogin.example/" + Util.PCS_URL_LOGINv2
                + "username=expiry&password=Pass123!&TokenID=device-b&changedevice=true").post(new FormBody.Builder().build()).build()).execute().close();
        // A one-day fuel report is the request that meets the expired session.
        FuelReportActivity report = ReportsTest.fromMenu(main, R.id.btn_fuel, FuelReportActivity.class);
        ReportsTest.pick(report, Backend.day("12/15/2026"), Backend.day("12/15/2026"));
        // Waiting until login opens ensures the expired state has been handled before the app
        // starts again.
        LoginActivityTest.awaitStarted(report, LoginActivity.class);
        // The app is started again.
        Intent next = route();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("SessionExpired", false));
    }

    @Test
    public void loggedInDriverGoesToMainActivity() {
        DriverSession.logIn();
        Intent next = route();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInManagerGoesToDashboard() {
        ManagerSession.login();
        Intent next = route();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pendingInspectionCodeOpensTheLogPdf() throws Exception {
        // dotcode (593), an ELD driver with a seed day, begins a DOT inspection from the menu and sets its code (typed twice).
        MainActivity main = Robolectric.buildActivity(MainActivity.class, DriverSession.logIn("dotcode")).setup().get();
        // Storage permissions are granted up front so the inspection and PDF steps meet no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.DotInspection, 0);
        DotInspectionActivity dot = Robolectric.buildActivity(DotInspectionActivity.class, LoginActivityTest.awaitStarted(main, DotInspectionActivity.class)).setup().get();
        dot.findViewById(R.id.btn_begin_inspection).performClick();
        PasscodeActivity passcode = Robolectric.buildActivity(PasscodeActivity.class, LoginActivityTest.awaitStarted(dot, PasscodeActivity.class)).setup().get();
        // Each key is found by its text, so the keypad's layout order does not matter.
        for (char digit : "12341234".toCharArray()) key(passcode.findViewById(R.id.passcodeView), String.valueOf(digit)).performClick();
        // The officer's log view opens with the driver's days from the server. Her seed day is closed (finalized) but
        // she never certified it: its PDF lists the day's turns and no certification.
        Intent viewer = LoginActivityTest.awaitStarted(passcode, DailyLogPDFWebView.class);
        assertNotNull(viewer);
        // The seed day's PDF file, read below once the viewer's wait dialog has closed.
        File seedDay = LogBookScreensTest.sharedPdf(HOSScreenTest.seedDay());
        // Saved so the finally block can put it back.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The viewer's PDF renderer is native and fails on the JVM host; rendering is not what this test checks.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        // The finally block drains the looper and restores the handler even when an assertion
        // fails, so neither the silenced handler nor pending work reaches later tests.
        try {
            Robolectric.buildActivity(DailyLogPDFWebView.class, viewer).setup();
            Dialog wait = ShadowDialog.getLatestDialog();
            // The wait dialog closing marks the point where the PDF file can be read.
            assertNotNull(DriverSession.await(() -> wait.isShowing() ? null : true));
            // ISO-8859-1 maps each byte to exactly one char, so the raw PDF can be searched as
            // text without decoding errors.
            String pdf = new String(Files.readAllBytes(seedDay.toPath()), StandardCharsets.ISO_8859_1);
            // The seed day's turn time, as printed in the PDF's turn list.
            assertTrue(pdf, pdf.contains(" 6:30:00 AM  "));
            assertFalse(pdf, pdf.contains("Certified"));
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // The app is started again.
        Intent next = route();
        assertEquals(DailyLogPDFWebView.class.getName(), next.getComponent().getClassName());
        // The viewer is reopened with a date list of eight entries.
        assertEquals(8, next.getStringArrayListExtra("listOfDates").size());
    }
}
