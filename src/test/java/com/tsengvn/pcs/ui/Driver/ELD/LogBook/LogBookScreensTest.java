package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.FormAndManner.FormAndMannerActivity;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DummyLogs.DummyLogHistory;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/** The ELD log book screens: log history, a day's log, its form and manner, and the day's PDFs. */
@RunWith(RobolectricTestRunner.class)
public class LogBookScreensTest {
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void setUp() {
        // The PDF viewer's renderer is native and fails on the JVM host; rendering is not what these tests check.
        handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        // Her own seed driver and day (the form is sent to the server).
        HOSScreenTest.logIn("530", "Ana Baker", "abaker-eld", "Eld530!");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void logHistoryListsTheDaysOpensOneAndSharesTheCheckedOnes() {
        String day = HOSScreenTest.seedDay();
        DailyLogFourthScreen history = Robolectric.buildActivity(DailyLogFourthScreen.class).setup().get();
        LinearLayout rows = history.findViewById(R.id.TimeDateLog);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView date = rows.getChildAt(i).findViewById(R.id.text_past_date);
            if (date != null && day.contentEquals(date.getText())) row = rows.getChildAt(i);
        }
        assertNotNull(row);
        assertEquals("10", ((TextView) row.findViewById(R.id.totalDR)).getText().toString());

        row.performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(DailyLogSecondScreen.class.getName(), open.getComponent().getClassName());
        assertEquals(day, open.getStringExtra("Date"));

        ((CheckBox) row.findViewById(R.id.checkBox)).setChecked(true);
        assertEquals(View.VISIBLE, history.findViewById(R.id.shareLayout).getVisibility());
        history.findViewById(R.id.share).performClick();
        Intent share = shadowOf(history).getNextStartedActivity();
        assertEquals(DailyLogPDFWebView.class.getName(), share.getComponent().getClassName());
        assertEquals(Collections.singletonList(day), share.getStringArrayListExtra("listOfDates"));
        assertEquals("Share Log", share.getStringExtra("sharePrintOrView"));
    }

    @Test
    @Config(qualifiers = "land") // The manifest holds the screen in landscape; the host does not turn it.
    public void aDaysLogShowsItsTotalsAndOpensItsFormAndManner() {
        String day = HOSScreenTest.seedDay();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DailyLogSecondScreen.class)
                .putExtra("Date", day).putExtra("backToLogHistory", true);
        ActivityController<DailyLogSecondScreen> controller = Robolectric.buildActivity(DailyLogSecondScreen.class, open).setup();
        DailyLogSecondScreen log = controller.get();
        assertEquals(day, ((TextView) log.findViewById(R.id.currentDate)).getText().toString());
        assertEquals("10.00", ((TextView) log.findViewById(R.id.totalDR)).getText().toString().trim());

        log.findViewById(R.id.formAndManner).performClick();
        Intent form = shadowOf(log).getNextStartedActivity();
        assertEquals(FormAndMannerActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(day, form.getStringExtra("Date"));
        controller.pause().stop();
    }

    @Test
    public void formAndMannerFillsTheDayStoresItAndSendsIt() throws Exception {
        String day = HOSScreenTest.seedDay();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FormAndMannerActivity.class).putExtra("Date", day);
        FormAndMannerActivity form = Robolectric.buildActivity(FormAndMannerActivity.class, open).setup().get();
        EditText fromCity = form.findViewById(R.id.fromCityEditText);
        // The day's turns give the places (the distance thread fills them).
        assertNotNull(DriverSession.await(() -> fromCity.getText().length() > 0 ? true : null));
        assertEquals("Sioux City", fromCity.getText().toString());
        ((EditText) form.findViewById(R.id.truckNumberEditText)).setText("T104");
        ((EditText) form.findViewById(R.id.trailerNumberEditText)).setText("TR-88");
        ((EditText) form.findViewById(R.id.shippingDocsEditText)).setText("BOL-1");
        form.findViewById(R.id.saveData).performClick();

        assertEquals("TR-88", PCSApp.getInstance().getDatabaseInstance().getFormAndManner(day).getTrailerNum());
        // The screen closes once the server took the form.
        assertNotNull(DriverSession.await(() -> form.isFinishing() ? true : null));
    }

    @Test
    public void sharedLogsAreFetchedFromTheServer() throws Exception {
        String day = HOSScreenTest.seedDay();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DailyLogPDFWebView.class)
                .putExtra("listOfDates", new ArrayList<>(Collections.singletonList(day))).putExtra("sharePrintOrView", "Share Log");
        DailyLogPDFWebView logs = Robolectric.buildActivity(DailyLogPDFWebView.class, open).setup().get();
        assertEquals("Share Log", ((TextView) logs.findViewById(R.id.bottomText)).getText().toString());
        File pdf = com.tsengvn.pcs.Util.ValidationUtils.generateTempImageFile_PDF(day.replaceAll("/", "-"));
        assertNotNull(DriverSession.await(() -> pdf.length() > 0 ? true : null));
        // Sharing hands the file on through the FileProvider, whose roots (like the PDF folder) are kept
        // statically from the first test of the JVM, so the share intent is not checked here.
    }

    @Test
    public void offlinePdfScreenDrawsTheDay() {
        String day = HOSScreenTest.seedDay();
        // As the log history's share button asks for it without a network (the page is then written with
        // PdfDocument, which is native and does not run on the JVM host).
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DailyLogPDFView.class)
                .putExtra("listOfDates", new ArrayList<>(Collections.singletonList(day))).putExtra("isPrint", false);
        // A past day not yet finalized is drawn to its end, not to the current time.
        PCSApp.getInstance().getDatabaseInstance().unFinalizeSMLog(day);
        DailyLogPDFView pdf = Robolectric.buildActivity(DailyLogPDFView.class, open).setup().get();
        assertEquals(day, ((TextView) pdf.findViewById(R.id.dateText)).getText().toString());
        assertEquals(pdf.convertDate(day), ((TextView) pdf.findViewById(R.id.header_log_date)).getText().toString());
        assertEquals("Ana Baker", ((TextView) pdf.findViewById(R.id.driver)).getText().toString());
        assertEquals(View.INVISIBLE, pdf.findViewById(R.id.DayBefore).getVisibility());
    }

    @Test
    public void logHistoryTutorialShowsSampleDaysAndSharesTheChecked() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DummyLogHistory.class).putExtra("showSpotlight", true);
        DummyLogHistory tutorial = Robolectric.buildActivity(DummyLogHistory.class, open).setup().get();
        LinearLayout rows = tutorial.findViewById(R.id.TimeDateLog);
        assertEquals(5, rows.getChildCount());
        assertEquals("10/20/2019", ((TextView) rows.getChildAt(0).findViewById(R.id.text_past_date)).getText().toString());
        ((CheckBox) rows.getChildAt(3).findViewById(R.id.checkBox)).setChecked(true);
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.shareLayout).getVisibility());
        tutorial.findViewById(R.id.print).performClick();
        Intent print = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(DailyLogPDFWebView.class.getName(), print.getComponent().getClassName());
        assertEquals(Collections.singletonList("10/23/2019"), print.getStringArrayListExtra("listOfDates"));
    }
}
