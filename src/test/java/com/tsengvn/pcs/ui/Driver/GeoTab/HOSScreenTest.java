package com.tsengvn.pcs.ui.Driver.GeoTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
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
import com.tsengvn.pcs.ui.Driver.ELD.Bluetooth.BluetoothActivity;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogSecondScreen;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogThirdScreen;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.GraphAdapter;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;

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
        // The seed day, with its turns in the order the day's readers expect: opening, end, then by time.
        assertEquals(Arrays.asList("00:00", "23:59", "06:30", "16:30"), db.getAllSMLogTurnTimes(seedDay()));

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
        // Help (Interactive, ELD, Graph); its new-status button opens the daily log screen, where she picks Sleeper Berth.
        eldLogIn("rpatel", "CL50601").pause().stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_help, 0);
        Dialog help = ShadowDialog.getLatestDialog();
        for (int button : new int[] {R.id.btn_interactive_tutorials, R.id.btn_eld, R.id.btn_graph}) help.findViewById(button).performClick();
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
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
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

        // GeoTab driver tnguyen (505), signed in with his GeoTab login; the HOS tab asks for his hours.
        signIn("tnguyen", null);
        HOSScreenViewModel model = new HOSScreenViewModel(RuntimeEnvironment.getApplication());
        model.getDriverHOS();
        // Driving, shift and cycle hours land in their own gauges, in that order.
        assertEquals("", DriverSession.await(() -> model.getErrorObject().getValue()));
        assertEquals("11:00", model.getDrivingHours().getValue());
        assertEquals("14:00", model.getShiftHours().getValue());
        assertEquals("70:00", model.getCycleHours().getValue());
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
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
        // The app binds its ELD Bluetooth service once today's day exists.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothUpdatesService.class),
                Robolectric.setupService(BluetoothUpdatesService.class).onBind(null));
        Intent main = signIn(username, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        controller.get().findViewById(R.id.blueToothToggle).performClick();
        BluetoothActivity eld = Robolectric.buildActivity(BluetoothActivity.class, started(controller.get(), BluetoothActivity.class)).setup().get();
        eld.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(eld).getNextStartedActivityForResult().intent;
        shadowOf(eld).receiveResult(scan, Activity.RESULT_OK, new Intent().setData(Uri.parse(serial)));
        FreezeUI verify = Robolectric.buildActivity(FreezeUI.class, DriverSession.await(() -> started(eld, FreezeUI.class))).setup().get();
        assertNotNull(DriverSession.await(() -> verify.isFinishing() ? true : null));
        eld.onBackPressed();
        controller.pause().resume();
        // Back on it, the HOS tab, which opened before the ELD was added, makes today's day.
        String today = new TimeDateUtil(app).getLogDate();
        assertNotNull(DriverSession.await(() -> PCSApp.getInstance().getDatabaseInstance().checkIfSMLogsDayExists(today) ? true : null));
        return controller;
    }
}
