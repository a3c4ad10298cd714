package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.LogBookScreensTest;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.LogHistorySignatureTest;
import com.tsengvn.pcs.ui.Driver.GeoTab.DVIREmailListView;
import com.tsengvn.pcs.ui.Driver.GeoTab.ELDLogsDatePickerFragment;
import com.tsengvn.pcs.ui.Driver.GeoTab.ELDLogsMapFragment;
import com.tsengvn.pcs.ui.Driver.GeoTab.ELDLogsNotesFragment;
import com.tsengvn.pcs.ui.Driver.GeoTab.ELDLogsSingleTimePickerFragment;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreen;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.pcs.ui.Driver.GeoTab.PDFBottomSheetFragment;
import com.tsengvn.pcs.ui.Driver.GeoTab.RecordsOfDutyStatusHelper;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The log book tab's sheets: the day's status rows, a row's note and place, the Sign tab, a new status, GeoTab trailers. */
@RunWith(RobolectricTestRunner.class)
public class LogBookSheetsTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The log book tab of the driver's MainActivity, once the HOS tab has loaded the days and set it up. */
    private LogBookFragNew openLogBook() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(2, false);
        LogBookFragNew logBook = DriverSession.await(() -> HOSScreenTest.find(activity.getSupportFragmentManager(), LogBookFragNew.class));
        pager.setCurrentItem(1, false);
        assertNotNull(DriverSession.await(() -> {
            HOSScreen h = HOSScreenTest.find(activity.getSupportFragmentManager(), HOSScreen.class);
            return h != null && h.getView() != null && h.getView().findViewById(R.id.onDutyIV) != null ? h : null;
        }));
        pager.setCurrentItem(2, false);
        if (logBook.getView().findViewById(R.id.rv_duty_status) == null) activity.startLogBookFragNew();
        return DriverSession.await(() -> logBook.getView() != null && logBook.getView().findViewById(R.id.rv_duty_status) != null ? logBook : null);
    }

    /** The seed day in the log book, picked in its date picker. */
    private RecyclerView showSeedDay(LogBookFragNew logBook) throws InterruptedException {
        logBook.getView().findViewById(R.id.navigation_bar_date).performClick();
        ELDLogsDatePickerFragment picker = shown(logBook, ELDLogsDatePickerFragment.class);
        String[] day = HOSScreenTest.seedDay().split("/");
        ((DatePicker) picker.getView().findViewById(R.id.eldLogsDatePicker))
                .updateDate(Integer.parseInt(day[2]), Integer.parseInt(day[0]) - 1, Integer.parseInt(day[1]));
        tap(picker.getView().findViewById(R.id.datePickerSaveButton));
        assertEquals(HOSScreenTest.seedDay(), ((TextView) logBook.getView().findViewById(R.id.navigation_bar_date)).getText().toString());
        return logBook.getView().findViewById(R.id.rv_duty_status);
    }

    /** The row of the turn that starts at start (h:mm a), scrolled into a laid-out list (a row fills the list). */
    private static View rowStarting(RecyclerView rows, String start) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            rows.scrollToPosition(i);
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            View row = holder == null ? null : holder.itemView;
            if (row != null && ((TextView) row.findViewById(R.id.time_edit_text)).getText().toString().startsWith("Start " + start)) return row;
        }
        throw new AssertionError("No row starts at " + start);
    }

    /** The device's GPS gives a fix (a new turn waits for one). */
    private static Location gpsFix(LocationManager locations) {
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.2565);
        fix.setLongitude(-95.9345);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static <T extends Fragment> T shown(LogBookFragNew logBook, Class<T> type) throws InterruptedException {
        return DriverSession.await(() -> {
            T f = HOSScreenTest.find(logBook.getActivity().getSupportFragmentManager(), type);
            return f != null && f.getView() != null ? f : null;
        });
    }

    private static DispatchLoadListRes.log_turns turnAt(String day, String hours) {
        for (DispatchLoadListRes.log_turns t : PCSApp.getInstance().getDatabaseInstance().getAllLogTurnsByDate(day)) {
            if (hours.equals(t.getCodeHours() + ":" + t.getCodeMinutes())) return t;
        }
        return null;
    }

    @Test
    public void dayRowsShowTheStatusesAndAnEditedStatusIsStored() throws Exception {
        HOSScreenTest.logIn("532", "Ben Cole", "bcole-eld", "Eld532!");
        RecyclerView rows = showSeedDay(openLogBook());
        assertEquals("DR", ((TextView) rowStarting(rows, "6:30 AM").findViewById(R.id.floating_action_button_TV)).getText().toString());

        // The 16:30 off-duty turn becomes sleeper berth.
        View off = rowStarting(rows, "4:30 PM");
        assertEquals("OFF", ((TextView) off.findViewById(R.id.floating_action_button_TV)).getText().toString());
        off.findViewById(R.id.edit_button).performClick();
        off.findViewById(R.id.sb_button).performClick();
        assertEquals("Save", ((TextView) off.findViewById(R.id.editTextDone)).getText().toString());
        off.findViewById(R.id.editTextDone).performClick();
        assertEquals("2", turnAt(HOSScreenTest.seedDay(), "16:30").getCodeStatus());
    }

    @Test
    public void aRowsNoteAndPlaceAreEditedFromTheirSheets() throws Exception {
        HOSScreenTest.logIn("533", "Cara Diaz", "cdiaz-eld", "Eld533!");
        LogBookFragNew logBook = openLogBook();
        RecyclerView rows = showSeedDay(logBook);
        String day = HOSScreenTest.seedDay();

        rowStarting(rows, "6:30 AM").findViewById(R.id.notes_edit_text).performClick();
        ELDLogsNotesFragment notes = shown(logBook, ELDLogsNotesFragment.class);
        ((EditText) notes.getView().findViewById(R.id.comment_edit_text)).setText("Weigh station");
        tap(notes.getView().findViewById(R.id.notesSaveButton));
        assertEquals("Weigh station", turnAt(day, "06:30").getTxtNotes());

        rowStarting(rows, "6:30 AM").findViewById(R.id.location_edit_text).performClick();
        ELDLogsMapFragment map = shown(logBook, ELDLogsMapFragment.class);
        EditText city = map.getView().findViewById(R.id.map_fragment_city_edit);
        assertEquals("Sioux City", city.getText().toString());
        city.setText("Omaha");
        ((EditText) map.getView().findViewById(R.id.map_fragment_state_edit)).setText("NE");
        tap(map.getView().findViewById(R.id.mapsSaveButton));
        assertNotNull(DriverSession.await(() -> map.isAdded() ? null : true)); // saving closes the sheet
        DispatchLoadListRes.log_turns moved = turnAt(day, "06:30");
        assertEquals("Omaha", moved.getCity());
        assertEquals("NE", moved.getState());
        // Saved without pressing Done: the coordinates are Omaha's, looked up on Save.
        assertEquals("41.2565", moved.getLatitude());
    }

    @Test
    public void aPersonalConveyanceRowCannotBeTurnedIntoAYardMove() throws Exception {
        HOSScreenTest.logIn("530", "Ana Baker", "abaker-eld", "Eld530!");
        RecyclerView rows = showSeedDay(openLogBook());
        // The 16:30 off-duty turn becomes personal conveyance, which locks the row.
        View off = rowStarting(rows, "4:30 PM");
        off.findViewById(R.id.edit_button).performClick();
        off.findViewById(R.id.pc_button).performClick();
        off.findViewById(R.id.editTextDone).performClick();
        View pc = rowStarting(rows, "4:30 PM");
        assertEquals("PC", ((TextView) pc.findViewById(R.id.floating_action_button_TV)).getText().toString());
        pc.findViewById(R.id.edit_button).performClick();
        pc.findViewById(R.id.ym_button).performClick();
        assertEquals("Sorry, you can not modify this status", ShadowToast.getTextOfLatestToast());
        assertEquals("PC", ((TextView) pc.findViewById(R.id.floating_action_button_TV)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen
    public void signTabCertifiesTheShownDay() throws Exception {
        HOSScreenTest.logIn("533", "Cara Diaz", "cdiaz-eld", "Eld533!");
        LogBookFragNew logBook = openLogBook();
        showSeedDay(logBook);
        View book = logBook.getView();
        book.findViewById(R.id.sign_segmented_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Sign tab shows its title, pad and buttons in the screen's own layout.
        assertEquals("Signature", ((TextView) book.findViewById(R.id.textView35)).getText().toString());
        assertEquals("Clear", ((TextView) book.findViewById(R.id.clear_signature)).getText().toString());
        assertEquals("Done", ((TextView) book.findViewById(R.id.done_signature_text)).getText().toString());
        for (int id : new int[]{R.id.textView35, R.id.eld_signature_pad, R.id.clear_signature, R.id.done_signature_button, R.id.imageView10, R.id.done_signature_text}) {
            View shown = book.findViewById(id);
            assertTrue(shown + " " + shown.getWidth() + "x" + shown.getHeight(), shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
        }
        LogHistorySignatureTest.stroke(book.findViewById(R.id.eld_signature_pad));
        tap(book.findViewById(R.id.done_signature_button));
        assertNotNull(DriverSession.await(() -> "CertifyLog Sent".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        String day = HOSScreenTest.seedDay();
        assertTrue(PCSApp.getInstance().getDatabaseInstance().checkIfSMLogIsCertified(day));

        // She e-mails the day from the log book's list: its PDF tells when she certified it (kept in UTC, printed in the
        // company's time, as the day's turns are).
        SimpleDateFormat utc = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US), central = new SimpleDateFormat("MM/dd/yyyy h:mm:ss a", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        central.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        String certified = central.format(utc.parse(PCSApp.getInstance().getDatabaseInstance().getSMLogCertifiedDateTime(day)));
        String pdf = new String(java.nio.file.Files.readAllBytes(emailed(logBook, day).toPath()), "ISO-8859-1");
        assertTrue(pdf, pdf.contains("(Certified " + certified + ") Tj"));
        // It names her day's statuses, which the server keeps as the app's codes (1, 3, 1).
        assertTrue(pdf, pdf.contains(" 12:00:00 AM  OFF  ") && pdf.contains(" 6:30:00 AM  D  ") && pdf.contains(" 4:30:00 PM  OFF  "));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen
    public void aGeoTabCertificationAddsNoDutyTurn() throws Exception {
        // The GeoTab driver hvu, on personal conveyance since the seed day, picks her truck T105.
        HOSScreenTest.signIn("hvu", "T105");
        LogBookFragNew logBook = openLogBook();
        TextView status = HOSScreenTest.find(logBook.getActivity().getSupportFragmentManager(), HOSScreen.class).getView().findViewById(R.id.statusValueTV);
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        String today = new TimeDateUtil(RuntimeEnvironment.getApplication()).getLogDate(), day = HOSScreenTest.seedDay();
        java.util.function.Supplier<String> logs = () -> db.getAllSMLogTurnTimes(today) + " " + db.getAllSMLogTurnStatus(today) + " "
                + db.getAllSMLogTurnTimes(day) + " " + db.getSMLogTotals(day) + " " + status.getText();
        String before = logs.get();
        // She certifies today, then the seed day, on the Sign tab.
        certify(logBook.getView());
        showSeedDay(logBook);
        certify(logBook.getView());
        // On the HOS tab, the minute's tick downloads the 14 days again (new rows); the next tick shows her status from them.
        ((ViewPager2) logBook.getActivity().findViewById(R.id.pager)).setCurrentItem(1, false);
        for (int i = 0; i < 2; i++) {
            int rows = db.getMaxIDNumOfADay(today);
            logBook.getActivity().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            assertNotNull(DriverSession.await(() -> db.getMaxIDNumOfADay(today) > rows && !new APIHelperGeoTab(logBook.getContext()).hasGetLast14DaysCallStarted() ? true : null));
        }
        assertEquals(before, logs.get());
    }

    /** A stroke on the Sign tab's pad and Done certify the shown day with GeoTab. */
    private static void certify(View book) throws InterruptedException {
        int toasts = ShadowToast.shownToastCount();
        book.findViewById(R.id.sign_segmented_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LogHistorySignatureTest.stroke(book.findViewById(R.id.eld_signature_pad));
        tap(book.findViewById(R.id.done_signature_button));
        assertNotNull(DriverSession.await(() -> ShadowToast.shownToastCount() > toasts && "CertifyLog success".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
    }

    /** The log book's e-mail list (the storage permission granted) with the day ticked. */
    private static DVIREmailListView ticked(LogBookFragNew logBook, String day) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        logBook.getView().findViewById(R.id.iv_options).performClick();
        DVIREmailListView list = DriverSession.await(() -> {
            Fragment f = logBook.getChildFragmentManager().findFragmentByTag("DVIREmailListView");
            return f != null && f.getView() != null ? (DVIREmailListView) f : null;
        });
        ViewGroup rows = list.getView().findViewById(R.id.tempViewHolder);
        int row = 0;
        while (!day.contentEquals(((TextView) rows.getChildAt(row).findViewById(R.id.dateTV)).getText())) row++;
        ((CheckBox) rows.getChildAt(row).findViewById(R.id.empty_toggle_button)).setChecked(true);
        return list;
    }

    /** The day's PDF, ticked in the log book's e-mail list and mailed. */
    private static File emailed(LogBookFragNew logBook, String day) throws Exception {
        DVIREmailListView list = ticked(logBook, day);
        File pdf = LogBookScreensTest.sharedPdf(day);
        list.getView().findViewById(R.id.email_selected_logs_button).performClick();
        Intent mail = DriverSession.await(() -> {
            Intent i = shadowOf(logBook.getActivity()).getNextStartedActivity();
            return i == null || Intent.ACTION_SEND_MULTIPLE.equals(i.getAction()) ? i : null;
        });
        assertNotNull(mail);
        return pdf;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen
    public void openSheetsCloseWhenThePhoneTurns() throws Exception {
        HOSScreenTest.logIn("532", "Ben Cole", "bcole-eld", "Eld532!");
        LogBookFragNew logBook = openLogBook();
        signTabOnce(logBook.getView(), R.id.logs_segmented_button);
        // Turned while the date picker shows: the log book comes back without it, and its date opens a new one.
        logBook.getView().findViewById(R.id.navigation_bar_date).performClick();
        shown(logBook, ELDLogsDatePickerFragment.class);
        LogBookFragNew again = turned(ELDLogsDatePickerFragment.class);
        showSeedDay(again);
        // So does the e-mail list.
        signTabOnce(again.getView(), R.id.logs_segmented_button);
        ticked(again, HOSScreenTest.seedDay());
        turned(DVIREmailListView.class);
    }

    /**
     * The Sign tab opened once, then the tab back again: the Sign tab's signature pad cannot keep its state while it has never
     * been laid out, so the phone turns only after this.
     */
    public static void signTabOnce(View book, int back) {
        book.findViewById(R.id.sign_segmented_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        book.findViewById(back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The log book once the phone has turned, and the sheet of the given type, recreated with it, has closed. */
    private LogBookFragNew turned(Class<? extends Fragment> sheet) throws InterruptedException {
        controller.recreate();
        MainActivity activity = controller.get();
        LogBookFragNew logBook = DriverSession.await(() -> {
            LogBookFragNew l = HOSScreenTest.find(activity.getSupportFragmentManager(), LogBookFragNew.class);
            return l != null && l.getView() != null ? l : null;
        });
        if (logBook.getView().findViewById(R.id.rv_duty_status) == null) activity.startLogBookFragNew();
        assertNotNull(DriverSession.await(() -> logBook.getView().findViewById(R.id.rv_duty_status)));
        assertNull(HOSScreenTest.find(activity.getSupportFragmentManager(), sheet));
        return logBook;
    }

    @Test
    public void aNewStatusAddedFromItsSheetIsStored() throws Exception {
        // Today's day, as the log tab makes it when it opens on a new day.
        HOSScreenTest.logIn("534", "Dan Evans", "devans-eld", "Eld534!").checkForMissingDays().toBlocking().lastOrDefault(null);
        LogBookFragNew logBook = openLogBook();
        logBook.getView().findViewById(R.id.new_insert_button).performClick();
        NewStatusBottomSheetFragment sheet = shown(logBook, NewStatusBottomSheetFragment.class);
        sheet.getView().findViewById(R.id.on_button).performClick();
        tap(sheet.getView().findViewById(R.id.insertSaveButton));
        onDutyStoredAndSheetClosed(sheet);
    }

    @Test
    public void aNewStatusIsSavedWhenItsTimeIsPickedAgainAfterARefusedOne() throws Exception {
        // Today's day (12:00 AM to midnight), as the log tab makes it when it opens on a new day.
        HOSScreenTest.logIn("530", "Ana Baker", "abaker-eld", "Eld530!").checkForMissingDays().toBlocking().lastOrDefault(null);
        LogBookFragNew logBook = openLogBook();
        logBook.getView().findViewById(R.id.new_insert_button).performClick();
        NewStatusBottomSheetFragment sheet = shown(logBook, NewStatusBottomSheetFragment.class);
        sheet.getView().findViewById(R.id.on_button).performClick();
        // She picks 12:00 AM, the time of the day's first turn, and saves: the sheet refuses it.
        pickTime(logBook, sheet, 0, 0);
        tap(sheet.getView().findViewById(R.id.insertSaveButton));
        assertEquals("Unable to add status", ShadowToast.getTextOfLatestToast());
        // She picks again, the current time the picker opens at, and saves: her status is stored.
        pickTime(logBook, sheet, -1, 0);
        tap(sheet.getView().findViewById(R.id.insertSaveButton));
        onDutyStoredAndSheetClosed(sheet);
    }

    @Test
    public void aNewStatusFitsALaterGapInTheHourOfAnEarlierTurn() throws Exception {
        // Today's day, as the log tab makes it when it opens on a new day, from the hour's fourth minute on (not at the
        // day's end).
        TimeDateUtil clock = new TimeDateUtil(RuntimeEnvironment.getApplication());
        while (Integer.parseInt(clock.getCurrentTime("m", "Local")) < 4 || clock.getCurrentTime("HH:mm", "Local").compareTo("23:55") >= 0) {
            Thread.sleep(1000);
        }
        HOSScreenTest.logIn("570", "Jo Drive", "jdrive-eld", "Eld570!").checkForMissingDays().toBlocking().lastOrDefault(null);
        int hour = Integer.parseInt(clock.getCurrentTime("H", "Local"));
        String today = clock.getLogDate();
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = gpsFix(locations);
        LogBookFragNew logBook = openLogBook();
        // On Duty at the hour's first minute, Off Duty at its third, then the Sleeper at its second, between them.
        int[][] picks = {{1, R.id.on_button}, {3, R.id.off_button}, {2, R.id.sb_button}};
        for (int[] pick : picks) {
            logBook.getView().findViewById(R.id.new_insert_button).performClick();
            NewStatusBottomSheetFragment sheet = shown(logBook, NewStatusBottomSheetFragment.class);
            sheet.getView().findViewById(pick[1]).performClick();
            pickTime(logBook, sheet, hour, pick[0]);
            tap(sheet.getView().findViewById(R.id.insertSaveButton));
            String at = String.format(Locale.US, "%02d:%02d", hour, pick[0]);
            assertNotNull(at, DriverSession.await(() -> {
                shadowOf(locations).simulateLocation(fix);
                return db.getAllSMLogTurnTimes(today).contains(at) && !sheet.isAdded() ? true : null;
            }));
        }
    }

    /** Today's turns come to hold On Duty once a GPS fix comes in, and the sheet closes. */
    private static void onDutyStoredAndSheetClosed(NewStatusBottomSheetFragment sheet) throws InterruptedException {
        String today = new TimeDateUtil(RuntimeEnvironment.getApplication()).getLogDate();
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = gpsFix(locations);
        assertNotNull(DriverSession.await(() -> {
            shadowOf(locations).simulateLocation(fix);
            return db.getAllSMLogTurnStatus(today).contains("4") ? true : null;
        }));
        assertNotNull(DriverSession.await(() -> sheet.isAdded() ? null : true));
    }

    /** The sheet's time picker, set to hour:minute (left at its own time when hour is below 0), and saved. */
    private static void pickTime(LogBookFragNew logBook, NewStatusBottomSheetFragment sheet, int hour, int minute) throws InterruptedException {
        sheet.getView().findViewById(R.id.time_layout).performClick();
        ELDLogsSingleTimePickerFragment picker = shown(logBook, ELDLogsSingleTimePickerFragment.class);
        if (hour >= 0) {
            TimePicker time = picker.getView().findViewById(R.id.singleStartTimePicker);
            time.setCurrentHour(hour);
            time.setCurrentMinute(minute);
        }
        tap(picker.getView().findViewById(R.id.singleTimePickerSaveButton));
        assertNotNull(DriverSession.await(() -> picker.isAdded() ? null : true));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen
    public void emailListMailsTheTickedDaysAndShowsThemInThePdfSheet() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The PDF cards' renderer is native and fails on the JVM host; rendering is not what this test checks.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        try {
            // Her own GeoTab driver: the list fetches her days from GeoTab's daily log PDFs.
            HOSScreenTest.signIn("fmoss", null);
            LogBookFragNew logBook = openLogBook();
            signTabOnce(logBook.getView(), R.id.logs_segmented_button);
            // Without the storage permission the options button asks for it; granted, the list opens.
            logBook.getView().findViewById(R.id.iv_options).performClick();
            ShadowActivity.PermissionsRequest asked = shadowOf(logBook.getActivity()).getLastRequestedPermission();
            assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            logBook.getActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            DVIREmailListView list = DriverSession.await(() -> {
                Fragment f = logBook.getChildFragmentManager().findFragmentByTag("DVIREmailListView");
                return f != null && f.getView() != null ? (DVIREmailListView) f : null;
            });

            // Fourteen days back from the shown day; the driver ticks the seed day and the day before.
            ViewGroup rows = list.getView().findViewById(R.id.tempViewHolder);
            assertEquals(14, rows.getChildCount());
            assertEquals(logBook.getNavDate(), ((TextView) list.getView().findViewById(R.id.dateMaxRange)).getText().toString());
            list.getView().findViewById(R.id.email_selected_logs_button).performClick();
            assertEquals("No selected logs", ShadowToast.getTextOfLatestToast());
            // Select all ticks the fourteen rows; pressed again, none.
            list.getView().findViewById(R.id.selectAllLogsButton).performClick();
            assertEquals(14, list.selectedDates.size());
            assertTrue(((CheckBox) rows.getChildAt(13).findViewById(R.id.empty_toggle_button)).isChecked());
            list.getView().findViewById(R.id.selectAllLogsButton).performClick();
            assertEquals(0, list.selectedDates.size());
            String day = HOSScreenTest.seedDay();
            int row = 0;
            while (!day.contentEquals(((TextView) rows.getChildAt(row).findViewById(R.id.dateTV)).getText())) row++;
            String before = ((TextView) rows.getChildAt(row + 1).findViewById(R.id.dateTV)).getText().toString();
            ((CheckBox) rows.getChildAt(row).findViewById(R.id.empty_toggle_button)).setChecked(true);
            ((CheckBox) rows.getChildAt(row + 1).findViewById(R.id.empty_toggle_button)).setChecked(true);

            File pdf = LogBookScreensTest.sharedPdf(day);
            File pdfBefore = LogBookScreensTest.sharedPdf(before);
            list.getView().findViewById(R.id.email_selected_logs_button).performClick();
            Intent mail = DriverSession.await(() -> {
                Intent i = shadowOf(logBook.getActivity()).getNextStartedActivity();
                return i == null || Intent.ACTION_SEND_MULTIPLE.equals(i.getAction()) ? i : null;
            });
            // The mail's own list is emptied once sent (a device has parcelled it by then); the list keeps the same URIs.
            LogBookScreensTest.assertMailed(mail, list.selectedPDFViews.subList(0, 1), "Fay Moss's Driver Daily Log(s).", pdf);
            // The day before has no log: the server's "No log for this day" is not kept as its PDF.
            assertFalse(pdfBefore.exists());
            assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("Home terminal"));

            // Reviewed: the PDF sheet shows the first ticked day, and its arrow the next.
            list.getView().findViewById(R.id.review_email_button).performClick();
            PDFBottomSheetFragment sheet = DriverSession.await(() -> {
                Fragment f = logBook.getChildFragmentManager().findFragmentByTag("PDFBottomSheetFragment");
                return f != null && f.getView() != null ? (PDFBottomSheetFragment) f : null;
            });
            View card = DriverSession.row(sheet.getView().findViewById(R.id.pdfRecyclerView), 0);
            TextView date = card.findViewById(R.id.pdf_logs_date);
            assertEquals(day, date.getText().toString());
            assertEquals(View.GONE, card.findViewById(R.id.previous_day_pdf).getVisibility());
            card.findViewById(R.id.next_day_pdf).performClick();
            assertEquals(before, date.getText().toString());
            assertEquals(View.GONE, card.findViewById(R.id.next_day_pdf).getVisibility());

            // Turned while the list and the PDF sheet show: the log book comes back without either.
            assertNull(HOSScreenTest.find(turned(PDFBottomSheetFragment.class).getChildFragmentManager(), DVIREmailListView.class));
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void aDayWhoseMailFailedIsReviewedInThePdfSheet() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The PDF cards' renderer is native and fails on the JVM host; rendering is not what this test checks.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        String proxyPort = System.getProperty("https.proxyPort");
        try {
            HOSScreenTest.signIn("fmoss", null);
            LogBookFragNew logBook = openLogBook();
            String day = HOSScreenTest.seedDay();
            DVIREmailListView list = ticked(logBook, day);
            LogBookScreensTest.sharedPdf(day);
            // The network is down while she mails the day: the download fails and says so.
            try (ServerSocket closed = new ServerSocket(0)) {
                System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
            }
            list.getView().findViewById(R.id.email_selected_logs_button).performClick();
            SweetAlertDialog failed = DriverSession.await(() -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d instanceof SweetAlertDialog && ((SweetAlertDialog) d).getAlertType() == SweetAlertDialog.ERROR_TYPE ? (SweetAlertDialog) d : null;
            });
            System.setProperty("https.proxyPort", proxyPort);
            failed.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

            // Back online, she reviews it: the PDF sheet shows the day, and no mail is started.
            list.getView().findViewById(R.id.review_email_button).performClick();
            PDFBottomSheetFragment sheet = DriverSession.await(() -> {
                Fragment f = logBook.getChildFragmentManager().findFragmentByTag("PDFBottomSheetFragment");
                return f != null && f.getView() != null ? (PDFBottomSheetFragment) f : null;
            });
            assertNotNull(sheet);
            assertEquals(day, ((TextView) DriverSession.row(sheet.getView().findViewById(R.id.pdfRecyclerView), 0).findViewById(R.id.pdf_logs_date)).getText().toString());
            for (Intent i; (i = shadowOf(logBook.getActivity()).getNextStartedActivity()) != null; ) {
                assertFalse(Intent.ACTION_SEND_MULTIPLE.equals(i.getAction()));
            }
        } finally {
            System.setProperty("https.proxyPort", proxyPort);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void geoTabTrailerFoundBySearchIsAttached() throws Exception {
        // The seed's GeoTab driver opark, signed in with her GeoTab login.
        HOSScreenTest.signIn("opark", null);
        LogBookFragNew logBook = openLogBook();
        logBook.getView().findViewById(R.id.trailer_numer_edit).performClick();
        SweetAlertDialog search = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) editText(search.getWindow().getDecorView())).setText("tr-53");
        search.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        GeotabTrailerBottomSheetFragment trailers = shown(logBook, GeotabTrailerBottomSheetFragment.class);
        RecyclerView list = trailers.getView().findViewById(R.id.recyclerView);
        assertNotNull(DriverSession.await(() -> list.getAdapter().getItemCount() == 2 ? true : null));
        DriverSession.rowWithText(list, R.id.tvNameValue, "TR-5302").performClick();
        TextView trailer = logBook.getView().findViewById(R.id.trailer_numer_edit);
        assertEquals("TR-5302", trailer.getText().toString());

        tap(logBook.getView().findViewById(R.id.save_form_button));
        assertNotNull(DriverSession.await(() -> "bT2".equals(geoTabDriverField("trailer_id")) ? true : null));
    }

    private static View editText(View view) {
        if (view instanceof EditText) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A field of opark's GeoTab account, as the server's GeoTab sign-in answers it. */
    private static String geoTabDriverField(String key) {
        FormBody form = new FormBody.Builder().add("username", "opark@geotab.example").add("password", "Geo531!").build();
        Request request = new Request.Builder().url("https://api.example/api/GeoTab/Authenticate").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new org.json.JSONObject(response.body().string()).getJSONObject("Body").optString(key);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void geoTabNewStatusWaitsForALocationFixThenIsSentAndStored() throws Exception {
        // The seed's GeoTab driver opark, signed in with her GeoTab login.
        HOSScreenTest.signIn("opark", null);
        String today = new TimeDateUtil(RuntimeEnvironment.getApplication()).getLogDate();
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // Today's day, as the log tab makes it for a GeoTab driver: its turns wait for the device's GPS fix.
        new RecordsOfDutyStatusHelper(RuntimeEnvironment.getApplication()).createDay(today);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = gpsFix(locations);
        assertNotNull(DriverSession.await(() -> {
            shadowOf(locations).simulateLocation(fix);
            return db.SMLogTurnTotalTurnsPerDay(today) == 2 ? true : null;
        }));

        LogBookFragNew logBook = openLogBook();
        logBook.getView().findViewById(R.id.new_insert_button).performClick();
        NewStatusBottomSheetFragment sheet = shown(logBook, NewStatusBottomSheetFragment.class);
        sheet.getView().findViewById(R.id.on_button).performClick();
        tap(sheet.getView().findViewById(R.id.insertSaveButton));
        assertNotNull(DriverSession.await(() -> {
            shadowOf(locations).simulateLocation(fix);
            return db.getAllSMLogTurnStatus(today).contains("4") ? true : null;
        }));
        // The stored turn keeps the id GeoTab gave the new status.
        boolean sent = false;
        for (DispatchLoadListRes.log_turns t : db.getAllLogTurnsByDate(today)) {
            sent |= "4".equals(t.getCodeStatus()) && t.getLogID().startsWith("gl-");
        }
        assertTrue(sent);
    }
}
