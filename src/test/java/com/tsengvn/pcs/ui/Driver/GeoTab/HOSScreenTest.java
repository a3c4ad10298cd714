package com.tsengvn.pcs.ui.Driver.GeoTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.Bluetooth.BluetoothUpdatesService;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.BluetoothHelperTest;
import com.tsengvn.pcs.ui.Driver.ELD.Bluetooth.BluetoothActivity;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogSecondScreen;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogThirdScreen;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.GraphAdapter;
import com.tsengvn.pcs.ui.Driver.ELD.UnassignedLogs.UnassignedLogsActivity;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Launch.FreezeUI;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.Login.LoginActivityTest;
import com.tsengvn.server.Backend;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import cn.pedant.SweetAlert.SweetAlertDialog;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The ELD driver's HOS and log book tabs in MainActivity: a status change is stored and sent. */
@RunWith(RobolectricTestRunner.class)
public class HOSScreenTest {

    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** A seed ELD driver (by her driver id) signed in on the login screen, with her days as the login fetches them. */
    public static LoadingHelper logIn(String driverId, String name, String eldUser, String eldPassword) {
        try {
            signIn(username(driverId), null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return new LoadingHelper(RuntimeEnvironment.getApplication());
    }

    /** The seed driver's username (seed.json "drivers"). */
    public static String username(String driverId) {
        try (java.io.Reader r = new java.io.InputStreamReader(PcsServer.class.getResourceAsStream("/seed.json"), "UTF-8")) {
            for (com.google.gson.JsonElement d : com.google.gson.JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("drivers")) {
                if (driverId.equals(d.getAsJsonObject().get("driver_id").getAsString())) return d.getAsJsonObject().get("username").getAsString();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("No seed driver " + driverId);
    }

    /**
     * A seed driver signs in on the login screen of a new install (Pass123!) and MainActivity is started: she continues
     * past the "another device" question; a GeoTab driver, once her GeoTab login is in, picks the vehicle of that truck
     * number in the vehicle sheet, or skips it (null).
     */
    public static Intent signIn(String username, String truckNumber) throws InterruptedException {
        return toMain(LoginActivityTest.signIn(username, "Pass123!", false), truckNumber);
    }

    /** Goes on from the login screen, signing in, until it starts MainActivity (see signIn). */
    public static Intent toMain(LoginActivity login, String truckNumber) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The device keeps the network time (else the log tab shows only the time warning).
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        boolean[] picked = {false};
        Intent main = DriverSession.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof SweetAlertDialog && d.isShowing() && ((SweetAlertDialog) d).getAlertType() == SweetAlertDialog.WARNING_TYPE) {
                ((SweetAlertDialog) d).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
            }
            Fragment sheet = login.getSupportFragmentManager().findFragmentByTag("DialogActivityAddGeotabDevice");
            if (!picked[0] && sheet != null && sheet.getView() != null) {
                if (truckNumber == null) {
                    sheet.getView().findViewById(R.id.skip_button).performClick();
                    picked[0] = true;
                } else {
                    androidx.recyclerview.widget.RecyclerView list = sheet.getView().findViewById(R.id.recyclerView);
                    for (int i = 0; i < list.getChildCount() && !picked[0]; i++) {
                        TextView truck = list.getChildAt(i).findViewById(R.id.truckNumber);
                        if (truck != null && truckNumber.contentEquals(truck.getText())) {
                            list.getChildAt(i).performClick();
                            picked[0] = true;
                        }
                    }
                    // Rows below the sheet's fold are drawn as the list scrolls on.
                    if (!picked[0]) list.scrollBy(0, list.getHeight());
                }
            }
            return started(login, MainActivity.class);
        });
        if (main == null) throw new AssertionError("Not signed in");
        return main;
    }

    /** The seed's ELD day: the day before today (Central), as the replacement server dates it on load. */
    public static String seedDay() {
        return Backend.day("12/15/2026");
    }

    /** The HOS tab of MainActivity, once it has its layout. */
    public static HOSScreen openHos(MainActivity activity) throws InterruptedException {
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        return DriverSession.await(() -> {
            HOSScreen h = find(activity.getSupportFragmentManager(), HOSScreen.class);
            return h != null && h.getView() != null && h.getView().findViewById(R.id.onDutyIV) != null ? h : null;
        });
    }

    @Test
    public void onDutyFromTheHosTabIsStoredAndComesBackInTheLast14Days() throws Exception {
        ActivityController<MainActivity> controller = eldLogIn("kchen", "CL70A1B");
        MainActivity activity = controller.get();
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // The seed day, with its turn times in the order their readers expect: by time, from the opening to the end turn.
        assertEquals(Arrays.asList("00:00", "06:30", "16:30", "23:59"), db.getAllSMLogTurnTimes(seedDay()));

        ViewPager2 pager = activity.findViewById(R.id.pager);
        // Map, log (HOS), log book and conversation.
        assertEquals(4, pager.getAdapter().getItemCount());
        pager.setCurrentItem(2, false);
        assertNotNull(DriverSession.await(() -> find(activity.getSupportFragmentManager(), LogBookFragNew.class)));
        HOSScreen hos = openHos(activity);
        assertNotNull(hos);

        hos.getView().findViewById(R.id.onDutyIV).performClick();
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        String today = new TimeDateUtil(activity).getLogDate();
        assertNotNull(DriverSession.await(() -> confirm.isShowing() ? null : true));
        // The tab's own refresh of the 14 days keeps the turn: the day was sent with it.
        assertNotNull(DriverSession.await(() -> "On Duty".equals(((TextView) hos.getView().findViewById(R.id.statusValueTV)).getText().toString())
                && db.getAllSMLogTurnStatus(today).contains("4") ? true : null));
        // The server's answer to the send was read: nothing is left to send again.
        assertFalse(new SaveData.ELD(activity).getIsSendOnlineNeeded());

        // The server keeps the day: the 14 days fetched again hold today's On Duty turn, and the seed day's totals agree
        // with its turns: 14 h off, 10 h driving (fetched until the tab's own refresh, which empties the tables before it
        // fills them, is done).
        LoadingHelper helper = new LoadingHelper(activity);
        assertNotNull(DriverSession.await(() -> {
            db.deleteAllLogs();
            db.deleteAllLogTurns();
            helper.getLast14Days("10003", "C", "504", new SaveData.UserData(activity).getFirebaseID()).toBlocking().lastOrDefault(null);
            return db.getAllSMLogTurnStatus(today).contains("4")
                    && Arrays.asList("14", "0", "10", "0").equals(db.getSMLogTotals(seedDay())) ? true : null;
        }));
        // Stopped, not destroyed: saving the views' state would make the log book's signature pad draw at size 0 here.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sleeperBerthAddedOnTheDailyLogScreenIsStoredAndDrawn() throws Exception {
        // rpatel (506) signs in and adds an ELD (today's day is made). On the app's next start she opens a day's log from
        // Help (Interactive, ELD, Graph); its new-status button opens the daily log screen, where she picks Sleeper Berth
        // (past the day's first minute, so that a minute before it is today's).
        eldLogIn("rpatel", "CL50601").pause().stop();
        minuteFrom(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_help, 0);
        Dialog help = ShadowDialog.getLatestDialog();
        for (int button : new int[] {R.id.btn_interactive_tutorials, R.id.btn_eld, R.id.btn_graph}) help.findViewById(button).performClick();
        // The log book's screen keeps to landscape (its manifest entry), which Robolectric does not apply by itself.
        RuntimeEnvironment.setQualifiers("+land");
        DailyLogSecondScreen logBook = Robolectric.buildActivity(DailyLogSecondScreen.class, started(main, DailyLogSecondScreen.class)).setup().get();
        logBook.findViewById(R.id.Input).performClick();
        ActivityController<DailyLogThirdScreen> controller = Robolectric.buildActivity(DailyLogThirdScreen.class, started(logBook, DailyLogThirdScreen.class)).setup();
        DailyLogThirdScreen screen = controller.get();
        String today = new TimeDateUtil(screen).getLogDate();
        screen.findViewById(R.id.radio_SB).performClick();
        screen.findViewById(R.id.Save2).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        assertNotNull(DriverSession.await(() -> db.getAllSMLogTurnStatus(today).contains("2") ? true : null));
        // The preview graph draws the day with the new status (its points in time order).
        ArrayList<String> totals = new GraphAdapter(screen, "smallGraph").drawLog(today);
        assertEquals(4, totals.size());

        // Her phone then keeps Eastern time, her log the company's (Central): On Duty picked a minute before the Sleeper is
        // refused.
        TimeZone phone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            java.util.List<String> times = db.getAllSMLogTurnTimes(today);
            int before = at(db, today, "2") - 1;
            logBook.findViewById(R.id.Input).performClick();
            DailyLogThirdScreen again = Robolectric.buildActivity(DailyLogThirdScreen.class, started(logBook, DailyLogThirdScreen.class)).setup().get();
            again.findViewById(R.id.radio_ON).performClick();
            again.findViewById(R.id.Time).performClick();
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(before / 60, before % 60);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            again.findViewById(R.id.Save2).performClick();
            ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
            assertEquals(times, db.getAllSMLogTurnTimes(today));
        } finally {
            TimeZone.setDefault(phone);
        }
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gaugesAndBreakClockCountTheDaysTurnsThroughTheTabsRefresh() throws Exception {
        // rpatel (506) drove 06:30-16:30 on the seed day, off duty since: work from 02:30 on follows 10 hours off, which reset
        // her drive and shift; her 70-hour cycle (8 days) holds the 10 hours. She signs in and adds her ELD.
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = eldLogIn("rpatel", "350022000054321").get();
        HOSScreen hos = openHos(activity);
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        String today = new TimeDateUtil(app).getLogDate();
        // Today's new day is sent and answered with her available times: rested from 02:30 on, the gauges read the rule's hours.
        assertNotNull(DriverSession.await(() -> db.getCurrentAvail11(today).isEmpty() ? null : true));
        gauges(hos, db, today, tick(activity));
        // In a minute after the day's last turn, with half of it to come, On Duty; a minute on, a speed reading stores Drive.
        java.util.List<String> times = db.getAllSMLogTurnTimes(today);
        minuteFrom(minutes(times.get(times.size() - 2)) + 1);
        halfAMinuteToCome();
        status(hos, db, today, R.id.onDutyIV);
        minuteFrom(at(db, today, "4") + 1);
        SaveData.ELD eld = new SaveData.ELD(app);
        String onDutySent = eld.getLastSendOnlineTime();
        assertTrue(BluetoothHelperTest.stored(app, "3", 55));
        int drive = at(db, today, "3");
        // Its upload is answered with her available times.
        assertNotNull(DriverSession.await(() -> onDutySent.equals(eld.getLastSendOnlineTime()) ? null : true));
        int now = tick(activity);
        assertEquals("Drive", text(hos, R.id.statusValueTV));
        // Eight hours from the start of her driving (an earlier drive of the day with no half-hour break between counts too).
        assertEquals("Time Until Break", text(hos, R.id.shift_reset_progress_TV));
        int[] day = worked(db, today, now);
        near(hos, R.id.reset_progress_value, 8 * 60 - (now - drive), 3 + drive - day[3]);
        gauges(hos, db, today, now);

        // A minute on, Sleeper; Off Duty in that same minute is refused, a minute later it is stored. The gauges count the day's
        // turns after the tab's refresh.
        minuteFrom(drive + 1);
        status(hos, db, today, R.id.sleeperBerthIV);
        hos.getView().findViewById(R.id.offDutyIV).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The time entered cannot be the same as"));
        int sleeper = at(db, today, "2");
        minuteFrom(sleeper + 1);
        status(hos, db, today, R.id.offDutyIV);
        now = tick(activity);
        assertEquals("Off Duty", text(hos, R.id.statusValueTV));
        gauges(hos, db, today, now);
    }

    @Test
    public void driveInTheMinuteOfATappedStatusReplacesItAndComesBackAtTheNextSignIn() throws Exception {
        // kchen goes to the Sleeper from the HOS tab; in that minute a speed reading stores Drive, which takes the Sleeper's
        // place (the day's last stored turn), and is sent.
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = eldLogIn("kchen", "CL70A1B").get();
        HOSScreen hos = openHos(activity);
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        String today = new TimeDateUtil(app).getLogDate();
        halfAMinuteToCome();
        status(hos, db, today, R.id.sleeperBerthIV);
        SaveData.ELD eld = new SaveData.ELD(app);
        String sent = eld.getLastSendOnlineTime();
        Thread.sleep(1000); // the time of the last send is kept to the second
        assertTrue(BluetoothHelperTest.stored(app, "3", 55));
        assertEquals(Arrays.asList("1", "3", "3"), db.getAllSMLogTurnStatus(today));
        assertNotNull(DriverSession.await(() -> sent.equals(eld.getLastSendOnlineTime()) ? null : true));

        // She signs out and in again: the day comes back from the server with Drive her status.
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Robolectric.buildActivity(LoginActivity.class, LoginActivityTest.awaitStarted(activity, LoginActivity.class)).setup();
        hos = openHos(Robolectric.buildActivity(MainActivity.class, signIn("kchen", null)).setup().get());
        assertEquals(Arrays.asList("1", "3", "3"), db.getAllSMLogTurnStatus(today));
        assertEquals("Drive", text(hos, R.id.statusValueTV));
    }

    @Test
    public void ak11DriveSinceHisLastTurnIsOfferedAtTheNextSignIn() throws Exception {
        // His turns and the check keep to one day (HQ clock): near midnight the test waits for the new day's third minute.
        for (int now = minuteFrom(0); now >= 23 * 60 + 55 || now < 2; now = minuteFrom(0)) Thread.sleep(1000);
        // cwalker (550) signs in: his login sets up his previous ELD, an AK11 unit (its device on flespi: vehicle -2). All his
        // days off, his cycle reset is complete and the HOS tab reads the rule's hours (US_70); he goes On Duty there.
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, signIn("cwalker", null)).setup().get();
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        assertNotNull(DriverSession.await(() -> db.CheckIfActiveELDExists() ? true : null));
        assertEquals("-2", db.getActiveELD().getEld_vehicleID());
        HOSScreen hos = openHos(activity);
        tick(activity);
        assertEquals("Complete", text(hos, R.id.reset_progress_value));
        assertEquals(Arrays.asList("11:00", "14:00", "70:00"), Arrays.asList(text(hos, R.id.drive_gauge_time),
                text(hos, R.id.shift_gauge_time), text(hos, R.id.cycle_gauge_time)));
        String today = new TimeDateUtil(app).getLogDate();
        halfAMinuteToCome();
        status(hos, db, today, R.id.onDutyIV);

        // In a minute after it he signs out, the truck moves, and he signs in again: his ELD is set up again and the HOS tab
        // has FreezeUI verify the drive times since his last turn, which offers the device's drive from its moving message on.
        int on = at(db, today, "4"), moved = minuteFrom(on + 1);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Robolectric.buildActivity(LoginActivity.class, LoginActivityTest.awaitStarted(activity, LoginActivity.class)).setup();
        truckAt("AK11-AK1155000000550", "96.54");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn("cwalker", null)).setup().get();
        HOSScreen signedIn = openHos(main);
        FreezeUI verify = Robolectric.buildActivity(FreezeUI.class, DriverSession.await(() -> started(main, FreezeUI.class))).setup().get();
        Intent offered = DriverSession.await(() -> started(verify, UnassignedLogsActivity.class));
        assertNotNull(offered);
        // Signed in over a minute into his On Duty, his shift and cycle count from its start.
        halfAMinuteToCome();
        int checked = tick(main);
        hoursLeft(signedIn, checked - on, 0);

        // He takes the drive a minute on: it is today's Drive turn at the minute of the moving message, and the HOS tab shows
        // Drive, with his hours counted from his turns.
        minuteFrom(checked + 1);
        String signedInShift = db.getCurrentAvail14(today);
        UnassignedLogsActivity screen = Robolectric.buildActivity(UnassignedLogsActivity.class, offered).setup().get();
        screen.findViewById(R.id.btn_done).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        MainActivity back = Robolectric.buildActivity(MainActivity.class, DriverSession.await(() -> started(screen, MainActivity.class))).setup().get();
        hos = openHos(back);
        int drive = at(db, today, "3");
        assertTrue(drive + " from " + moved + " to " + checked, drive >= moved && drive <= checked);
        assertEquals("Drive", text(hos, R.id.statusValueTV));
        assertNotNull(DriverSession.await(() -> db.getCurrentAvail14(today).equals(signedInShift) ? null : true));
        halfAMinuteToCome();
        int now = tick(back);
        hoursLeft(hos, now - on, now - drive);
    }

    /**
     * The HOS tab's drive, shift and cycle (US_70) after that many minutes of work today, that many of them driving, to the
     * minute (the app's truncation may take one more).
     */
    private static void hoursLeft(HOSScreen hos, int worked, int driven) {
        near(hos, R.id.drive_gauge_time, 11 * 60 - driven, 1);
        near(hos, R.id.shift_gauge_time, 14 * 60 - worked, 1);
        near(hos, R.id.cycle_gauge_time, 70 * 60 - worked, 1);
    }

    /**
     * Taps a status on the HOS tab and confirms it; stored at a GPS fix and sent, the tab's refresh of the 14 days stores them
     * again (new row numbers), today's available times last.
     */
    public static void status(HOSScreen hos, SQLiteDBHandler db, String today, int button) throws InterruptedException {
        int before = db.getMaxIDNumOfADay(today);
        hos.getView().findViewById(button).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertNotNull(DriverSession.await(() -> {
            BluetoothHelperTest.fix(hos.getContext());
            java.util.List<com.tsengvn.pcs.bean.DispatchLoadListRes.log_turns> turns = db.getAllLogTurnsByDate(today);
            return !turns.isEmpty() && turns.get(0).getRowNumber() > before && !db.getCurrentAvail11(today).isEmpty() ? true : null;
        }));
    }

    /** Waits, when less than half of the current minute is left, for the next one. */
    private static void halfAMinuteToCome() throws InterruptedException {
        if (Integer.parseInt(new TimeDateUtil(RuntimeEnvironment.getApplication()).getCurrentTime("ss", "HQ")) > 30) minuteFrom(minuteFrom(0) + 1);
    }

    /** The minute of the day (HQ clock) once it is at least the given one. */
    private static int minuteFrom(int minute) throws InterruptedException {
        for (int i = 0; ; i++) {
            String[] hm = new TimeDateUtil(RuntimeEnvironment.getApplication()).getCurrentTime("HH:mm", "HQ").split(":");
            int now = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
            if (now >= minute || i > 900) return now;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** The minute of the day of today's last turn in that status before the end turn (after any other when there is none). */
    private static int at(SQLiteDBHandler db, String today, String status) {
        java.util.List<String> statuses = db.getAllSMLogTurnStatus(today);
        int i = statuses.subList(0, statuses.size() - 1).lastIndexOf(status);
        return i < 0 ? Integer.MAX_VALUE : minutes(db.getAllSMLogTurnTimes(today).get(i));
    }

    /** The clock's minute tick reaches the tab, which draws the gauges and the break clock again; answers the minute. */
    private static int tick(Activity activity) throws InterruptedException {
        int now = minuteFrom(0);
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        return now;
    }

    private static String text(HOSScreen hos, int id) {
        return ((TextView) hos.getView().findViewById(id)).getText().toString();
    }

    /** Minutes in "HH:mm" or "H hrs M mins". */
    private static int minutes(String text) {
        String[] n = text.replaceAll("\\D+", " ").trim().split(" ");
        return Integer.parseInt(n[0]) * 60 + Integer.parseInt(n[1]);
    }

    /** The shown time is the expected one, or up to that many minutes less. */
    public static void near(HOSScreen hos, int id, int expected, int less) {
        int shown = minutes(text(hos, id));
        assertTrue(text(hos, id) + " for " + expected + " min", shown <= Math.max(0, expected) && shown >= expected - less);
    }

    /**
     * Today's minutes up to now, each turn lasting until the next: driving, on duty or driving, the first of these and the
     * first driving.
     */
    private static int[] worked(SQLiteDBHandler db, String today, int now) {
        java.util.List<String> statuses = db.getAllSMLogTurnStatus(today), times = db.getAllSMLogTurnTimes(today);
        int[] day = {0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE};
        for (int i = 0; i < statuses.size() - 1; i++) {
            int at = minutes(times.get(i)), span = (i + 2 < statuses.size() ? minutes(times.get(i + 1)) : now) - at;
            if (statuses.get(i).equals("3")) day[0] += span;
            if (statuses.get(i).equals("3")) day[3] = Math.min(day[3], at);
            if (statuses.get(i).matches("[34]")) day[1] += span;
            if (statuses.get(i).matches("[34]")) day[2] = Math.min(day[2], at);
        }
        return day;
    }

    /**
     * The gauges as the day's turns give them: drive 11 hours less today's driving and shift 14 hours from today's first work
     * (or from now) once 10 hours off precede it (else none left), the cycle 60 hours (70 less the seed day's 10) less today's work. The
     * times shown come from the server's figures less the minutes since, truncated: up to 3 minutes less.
     */
    private static void gauges(HOSScreen hos, SQLiteDBHandler db, String today, int now) {
        int[] day = worked(db, today, now);
        boolean rested = Math.min(day[2], now) >= 150;
        near(hos, R.id.drive_gauge_time, rested ? 11 * 60 - day[0] : 0, 3);
        near(hos, R.id.shift_gauge_time, rested ? 14 * 60 - Math.max(0, now - day[2]) : 0, 3);
        near(hos, R.id.cycle_gauge_time, 60 * 60 - day[1], 3);
    }

    @Test
    public void geoTabHosAnswerFillsTheThreeGauges() throws Exception {
        // GeoTab driver tle (515) signs in on a new install: GeoTab refuses the old password her fleet account keeps and
        // the GeoTab login opens. Until she signs in there, her hours are refused and the gauges stay empty (the request
        // runs on the calling thread, so its answer is in once the main looper is idle).
        LoginActivityTest.awaitStarted(LoginActivityTest.signIn("tle", "Pass123!", false), DialogActivityGeoTabLogin.class);
        HOSScreenViewModel refused = new HOSScreenViewModel(RuntimeEnvironment.getApplication());
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> Schedulers.immediate());
        try {
            refused.getDriverHOS();
        } finally {
            RxJavaHooks.reset();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, refused.getDrivingHours().getValue());

        // GeoTab driver tnguyen (505) signs in with his GeoTab login and picks T106. Off duty since the day before, with no
        // work in the week, his HOS tab reads GeoTab's hours: his ruleset's (America7Day: 60 hours in 7 days).
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, signIn("tnguyen", "T106")).setup().get();
        HOSScreen hos = openHos(activity);
        assertNotNull(DriverSession.await(() -> "11:00".equals(text(hos, R.id.drive_gauge_time)) ? true : null));
        assertEquals("14:00", text(hos, R.id.shift_gauge_time));
        assertEquals("60:00", text(hos, R.id.cycle_gauge_time));

        // On Duty: from the clock's next tick (with the log book's refresh of the 14 days) his shift and cycle count down from
        // its minute, truncated: up to a minute less.
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        String today = new TimeDateUtil(activity).getLogDate();
        halfAMinuteToCome();
        hos.getView().findViewById(R.id.onDutyIV).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertNotNull(DriverSession.await(() -> {
            BluetoothHelperTest.fix(activity);
            return db.getAllSMLogTurnStatus(today).contains("4") ? true : null;
        }));
        int on = at(db, today, "4"), now = tick(activity);
        assertNotNull(DriverSession.await(() -> "14:00".equals(text(hos, R.id.shift_gauge_time)) ? null : true));
        assertEquals("11:00", text(hos, R.id.drive_gauge_time));
        near(hos, R.id.shift_gauge_time, 14 * 60 - (now - on) - 1, 1);
        near(hos, R.id.cycle_gauge_time, 60 * 60 - (now - on) - 1, 1);
    }

    /** The screen activity started last of the given kind, passing over others started before it. */
    public static Intent started(Activity activity, Class<?> screen) {
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            if (i.getComponent().getClassName().equals(screen.getName())) return i;
        }
        return null;
    }

    /**
     * A seed ELD driver signs in on the login screen, opens BluetoothActivity with MainActivity's ELD button and adds the
     * scanned ELD serial, which the server validates; the drive times are verified (FreezeUI) before she is back on MainActivity.
     */
    public static ActivityController<MainActivity> eldLogIn(String username, String serial) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, eldSignIn(username)).setup();
        BluetoothActivity eld = eldTyped(controller.get(), serial);
        FreezeUI verify = Robolectric.buildActivity(FreezeUI.class, DriverSession.await(() -> started(eld, FreezeUI.class))).setup().get();
        assertNotNull(DriverSession.await(() -> verify.isFinishing() ? true : null));
        eld.onBackPressed();
        controller.pause().resume();
        // Back on it, the HOS tab, which opened before the ELD was added, makes today's day.
        String today = new TimeDateUtil(app).getLogDate();
        assertNotNull(DriverSession.await(() -> PCSApp.getInstance().getDatabaseInstance().checkIfSMLogsDayExists(today) ? true : null));
        return controller;
    }

    /** eldLogIn's sign-in: the login's intent for MainActivity, on a phone that lets the ELD app use its camera and draw over others. */
    public static Intent eldSignIn(String username) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
        // The app binds its ELD Bluetooth service once today's day exists.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothUpdatesService.class),
                Robolectric.setupService(BluetoothUpdatesService.class).onBind(null));
        return signIn(username, null);
    }

    /** eldLogIn's ELD: MainActivity's ELD button opens BluetoothActivity, which adds the scanned serial and starts its check (FreezeUI). */
    public static BluetoothActivity eldTyped(MainActivity main, String serial) {
        main.findViewById(R.id.blueToothToggle).performClick();
        BluetoothActivity eld = Robolectric.buildActivity(BluetoothActivity.class, started(main, BluetoothActivity.class)).setup().get();
        eld.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(eld).getNextStartedActivityForResult().intent;
        shadowOf(eld).receiveResult(scan, Activity.RESULT_OK, new Intent().setData(Uri.parse(serial)));
        return eld;
    }

    /** The scan timer's alarm, once the app has set it while it looks for the active ELD. */
    public static ShadowAlarmManager.ScheduledAlarm scanTimer(ShadowAlarmManager alarms) throws InterruptedException {
        return DriverSession.await(() -> alarms.getScheduledAlarms().stream().filter(a -> a.operation != null
                && "ScanTimer".equals(shadowOf(a.operation).getSavedIntent().getStringExtra("cameFrom"))).findFirst().orElse(null));
    }

    /** The speed (km/h) that the server's device of that name reports from now on: the truck moving or standing. */
    public static void truckAt(String device, String kmh) {
        PcsServer.running().backend.handle("GET", "pcs.server", "/device?name=" + device + "&speed=" + kmh, java.util.Collections.emptyMap(), new byte[0]);
    }
}
