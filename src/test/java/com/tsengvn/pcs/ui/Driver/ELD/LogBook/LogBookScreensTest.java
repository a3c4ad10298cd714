package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.ValidationUtils;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.FormAndManner.FormAndMannerActivity;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DummyLogs.DummyLogHistory;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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
    public void offlineLogHistorySharesTheCheckedDayEachTime() throws Exception {
        String day = HOSScreenTest.seedDay();
        File pdf = new File(sharedPdf(day).getParentFile().getParentFile(), "PDFs/dailyLog" + day.replaceAll("/", "-") + ".pdf");
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes(StandardCharsets.ISO_8859_1));
        DailyLogFourthScreen history = Robolectric.buildActivity(DailyLogFourthScreen.class).setup().get();
        LinearLayout rows = history.findViewById(R.id.TimeDateLog);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView date = rows.getChildAt(i).findViewById(R.id.text_past_date);
            if (date != null && day.contentEquals(date.getText())) ((CheckBox) rows.getChildAt(i).findViewById(R.id.checkBox)).setChecked(true);
        }
        shadowOf((ConnectivityManager) history.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Shared twice without a network: each time the checked day's page is made and mailed alone.
        for (int n = 0; n < 2; n++) {
            history.findViewById(R.id.share).performClick();
            ShadowActivity.IntentForResult page = shadowOf(history).getNextStartedActivityForResult();
            assertEquals(new ComponentName(history, DailyLogPDFView.class), page.intent.getComponent());
            assertEquals(Collections.singletonList(day), page.intent.getStringArrayListExtra("listOfDates"));
            // The page's file comes back as DailyLogPDFView returns it (PdfDocument is native and does not run on the host).
            shadowOf(history).receiveResult(page.intent, Activity.RESULT_OK, new Intent().putExtra("PDF_File", pdf).putExtra("Date", day));
            Intent mail = shadowOf(history).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
            assertEquals(1, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        }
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

    /**
     * The day's PDF file where the code keeps it. The code's PDF folder (ValidationUtils) and the FileProvider's roots
     * are each kept statically from the first test of the JVM that reaches them, both from the external storage
     * folder, which the test host makes anew for each test: here the external storage is the code's folder's parent
     * and the provider reads its roots again, so the share steps hold in any test order.
     */
    public static File sharedPdf(String day) throws Exception {
        File pdf = ValidationUtils.generateTempImageFile_PDF(day.replaceAll("/", "-"));
        ShadowEnvironment.setExternalStorageDirectory(pdf.getParentFile().getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        pdf.delete();
        return pdf;
    }

    /** The driver's mail: one content URI per day, each naming the day's file, which holds the server's answer. */
    public static void assertMailed(Intent mail, List<Uri> uris, String subject, File... pdfs) {
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(pdfs.length, uris.size());
        for (int i = 0; i < pdfs.length; i++) {
            assertEquals("content://com.tsengvn.pcs.my.package.name.provider/external_files/DOTInspection/" + pdfs[i].getName(), uris.get(i).toString());
            assertTrue(pdfs[i].length() > 0);
        }
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void sharedLogsAreFetchedFromTheServerAndMailed() throws Exception {
        String day = HOSScreenTest.seedDay();
        File pdf = sharedPdf(day);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DailyLogPDFWebView.class)
                .putExtra("listOfDates", new ArrayList<>(Collections.singletonList(day))).putExtra("sharePrintOrView", "Share Log");
        DailyLogPDFWebView logs = Robolectric.buildActivity(DailyLogPDFWebView.class, open).setup().get();
        assertEquals("Share Log", ((TextView) logs.findViewById(R.id.bottomText)).getText().toString());
        // The wait dialog closes once the day's file is written.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertNotNull(DriverSession.await(() -> wait.isShowing() ? null : true));
        logs.findViewById(R.id.bottomButton).performClick();
        Intent mail = shadowOf(logs).getNextStartedActivity();
        assertMailed(mail, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM), "Ana Baker's Driver Daily Log(s).", pdf);
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF"));
        // each turn at its own time, its status named: the day's driving from 6:30 AM, and its end (off duty) at 11:59 PM
        assertTrue(text.contains(" 6:30:00 AM  D  ") && text.contains(" 11:59:00 PM  OFF  "));
    }

    @Test
    public void printedLogsAreMergedIntoOneFile() throws Exception {
        String day = HOSScreenTest.seedDay();
        File merged = new File(sharedPdf(day).getParentFile(), "Logs.pdf");
        merged.delete();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DailyLogPDFWebView.class)
                .putExtra("listOfDates", new ArrayList<>(Collections.singletonList(day))).putExtra("sharePrintOrView", "Print Log");
        DailyLogPDFWebView logs = Robolectric.buildActivity(DailyLogPDFWebView.class, open).setup().get();
        assertEquals("Print Log", ((TextView) logs.findViewById(R.id.bottomText)).getText().toString());
        Dialog wait = ShadowDialog.getLatestDialog();
        assertNotNull(DriverSession.await(() -> wait.isShowing() ? null : true));
        // The merged file is what the print job writes (the host has no print service, so no job follows).
        logs.findViewById(R.id.bottomButton).performClick();
        assertTrue(new String(Files.readAllBytes(merged.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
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

    @Test
    public void logBookSegmentsShowTheirOwnSection() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View book = DriverSession.await(() -> {
            // The placeholder until the log book swaps its layout in.
            LogBookFragNew f = HOSScreenTest.find(controller.get().getSupportFragmentManager(), LogBookFragNew.class);
            return f == null || f.getView() == null || f.getView().findViewById(R.id.logHolder) == null ? null : f.getView();
        });
        int[] segments = {R.id.logs_segmented_button, R.id.dvir_segmented_button, R.id.form_segmented_button, R.id.sign_segmented_button};
        int[] holders = {R.id.logHolder, R.id.dvirHolder, R.id.formHolder, R.id.signHolder};
        // The log alone at first, then each segment tapped (Sign, Form, DVIR, Log) shows its section alone.
        int[] order = {0, 3, 2, 1, 0};
        for (int i = 0; i < order.length; i++) {
            int shown = order[i];
            if (i > 0) book.findViewById(segments[shown]).performClick();
            for (int h = 0; h < 4; h++) assertEquals(h == shown ? View.VISIBLE : View.GONE, book.findViewById(holders[h]).getVisibility());
        }
        controller.pause().stop();
    }
}
