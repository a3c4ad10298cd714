package com.tsengvn.pcs.ui.Driver.GeoTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogThirdScreen;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.GraphAdapter;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.server.Backend;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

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

    /** A seed ELD driver without Mobile Express, as LoginActivity saves her, with her days as the login fetches them. */
    public static LoadingHelper logIn(String driverId, String name, String eldUser, String eldPassword) {
        PcsServer.start();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new SaveData.UserData(RuntimeEnvironment.getApplication()).saveUserData("10003", "C", driverId, "",
                name, "Pass123!", eldUser, eldPassword, "Central Standard Time", "Prairie Freight Lines", "", "",
                "TRUE", "FALSE", "hos-test-token", "-1", "dana", "dispatch@fleet.example", "Dana Dispatcher", "", "", "",
                EnumHelper.HoSExemptions.NONE, EnumHelper.HoSRuleset.US_70, false, "", "", "", false, false, false,
                "", "", "", "", "", "", "");
        // The device keeps the network time (else the log tab shows only the time warning).
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        LoadingHelper loading = new LoadingHelper(RuntimeEnvironment.getApplication());
        loading.getLast14Days("10003", "C", driverId, "hos-test-token").toBlocking().lastOrDefault(null);
        // Her ELD from the last session, which the login sets up again.
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        db.addELDData("B4_" + driverId, "", "", "", "", "", "", "", "");
        db.switchELDToActive("B4_" + driverId);
        return loading;
    }

    /** The seed's ELD day: the day before today (Central), as the replacement server dates it on load. */
    public static String seedDay() {
        return Backend.day("12/15/2026");
    }

    @Test
    public void onDutyFromTheHosTabIsStoredAndComesBackInTheLast14Days() throws Exception {
        LoadingHelper loading = logIn("504", "Kim Chen", "kchen-eld", "Eld504!");
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // The seed day, with its turns in the order the day's readers expect: opening, end, then by time.
        assertEquals(Arrays.asList("00:00", "23:59", "06:30", "16:30"), db.getAllSMLogTurnTimes(seedDay()));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // Map, log (HOS), log book and conversation.
        assertEquals(4, pager.getAdapter().getItemCount());
        pager.setCurrentItem(2, false);
        assertNotNull(DriverSession.await(() -> find(activity.getSupportFragmentManager(), LogBookFragNew.class)));
        pager.setCurrentItem(1, false);
        HOSScreen hos = DriverSession.await(() -> {
            HOSScreen h = find(activity.getSupportFragmentManager(), HOSScreen.class);
            return h != null && h.getView() != null && h.getView().findViewById(R.id.onDutyIV) != null ? h : null;
        });
        assertNotNull(hos);

        hos.getView().findViewById(R.id.onDutyIV).performClick();
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        String today = new TimeDateUtil(activity).getLogDate();
        assertNotNull(DriverSession.await(() -> confirm.isShowing() ? null : true));

        // The server keeps the day (sent in the background): the 14 days fetched again hold today's On Duty turn.
        assertNotNull(DriverSession.await(() -> {
            db.deleteAllLogs();
            db.deleteAllLogTurns();
            loading.getLast14Days("10003", "C", "504", "hos-test-token").toBlocking().lastOrDefault(null);
            return db.getAllSMLogTurnStatus(today).contains("4") ? true : null;
        }));
        // Stopped, not destroyed: saving the views' state would make the log book's signature pad draw at size 0 here.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sleeperBerthAddedOnTheDailyLogScreenIsStoredAndDrawn() throws Exception {
        // Today's day, as the log tab makes it when it opens on a new day.
        logIn("506", "Ravi Patel", "rpatel-eld", "Eld506!").checkForMissingDays().toBlocking().lastOrDefault(null);
        String today = new TimeDateUtil(RuntimeEnvironment.getApplication()).getLogDate();
        // As the log book's new-status button opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DailyLogThirdScreen.class).putExtra("Time", "")
                .putExtra("Status", "SB").putExtra("Date", today).putExtra("Activity", "").putExtra("IdNum", 0).putExtra("firstDay", false);
        ActivityController<DailyLogThirdScreen> controller = Robolectric.buildActivity(DailyLogThirdScreen.class, open).setup();
        DailyLogThirdScreen screen = controller.get();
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
        // GeoTab driver tnguyen (505), as his GeoTab login stores him; the HOS tab asks for his hours.
        PcsServer.start();
        SaveData.UserData user = new SaveData.UserData(RuntimeEnvironment.getApplication());
        user.setGeoTabUsername("tnguyen@geotab.example");
        user.setGeoTabPassword("Geo505!");
        user.setGeoTabDriverID("b5A");
        HOSScreenViewModel model = new HOSScreenViewModel(RuntimeEnvironment.getApplication());
        model.getDriverHOS();
        // Driving, shift and cycle hours land in their own gauges, in that order.
        assertEquals("", DriverSession.await(() -> model.getErrorObject().getValue()));
        assertEquals("11:00", model.getDrivingHours().getValue());
        assertEquals("14:00", model.getShiftHours().getValue());
        assertEquals("70:00", model.getCycleHours().getValue());

        // A wrong GeoTab password leaves the gauges empty.
        user.setGeoTabPassword("wrong");
        HOSScreenViewModel refused = new HOSScreenViewModel(RuntimeEnvironment.getApplication());
        refused.getDriverHOS();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, refused.getDrivingHours().getValue());
    }
}
