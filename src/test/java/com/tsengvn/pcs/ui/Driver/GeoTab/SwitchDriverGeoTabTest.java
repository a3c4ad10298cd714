package com.tsengvn.pcs.ui.Driver.GeoTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.View.DialogActivityAddGeotabDevice;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookSheetsTest;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

/** The GeoTab driver hvu (510) hands the HOS screen to her co-driver lbui (511): his login and his GeoTab days replace hers. */
@RunWith(RobolectricTestRunner.class)
public class SwitchDriverGeoTabTest {

    @Test
    public void switchingToTheCoDriverFetchesHisGeoTabDays() throws Exception {
        ActivityController<MainActivity> controller = signedInAsHoaVu();
        MainActivity activity = controller.get();
        HOSScreen hos = hosPage(activity);
        assertNotNull(hos);
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        assertEquals(Arrays.asList("1", "4", "1", "1"), db.getAllSMLogTurnStatus(Backend.day("12/15/2026")));

        Fragment form = switchForm(hos);
        logInAsLanBui(form);
        // His login carries GeoTab data: the vehicle dialog opens, and he skips it.
        DialogActivityAddGeotabDevice devices = DriverSession.await(() -> {
            Fragment d = form.getChildFragmentManager().findFragmentByTag("DialogActivityAddGeotabDevice");
            return d != null && d.getView() != null ? (DialogActivityAddGeotabDevice) d : null;
        });
        assertNotNull(devices);
        devices.binding.skipButton.performClick();

        // His days replace hers (SB at 12:00 Central under his GeoTab log id), then the main screen opens again for him.
        assertNotNull(DriverSession.await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName()) ? next : null;
        }));
        assertEquals("511", new SaveData.UserData(activity).getUserID());
        assertEquals(Arrays.asList("1", "2", "1"), db.getAllSMLogTurnStatus(Backend.day("12/15/2026")));
        assertEquals("gl-514", db.getAllLogTurnsByDate(Backend.day("12/15/2026")).get(2).getLogID());
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void turningThePhoneWhileSwitchingKeepsHerSignedIn() throws Exception {
        ActivityController<MainActivity> controller = signedInAsHoaVu();
        MainActivity activity = controller.get();
        HOSScreen hos = hosPage(activity);
        // The log book's Sign tab opened once, so that the main screen can keep its state when the phone turns.
        LogBookSheetsTest.signTabOnce(HOSScreenTest.find(activity.getSupportFragmentManager(), LogBookFragNew.class).getView(), R.id.logs_segmented_button);
        logInAsLanBui(switchForm(hos));
        // Turned before his login answers: the main screen comes back for her, and his answer, once in, is dropped.
        MainActivity turned = controller.recreate().get();
        DriverSession.await(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0 ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("510", new SaveData.UserData(turned).getUserID());
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** hvu (510) signed in, with her days as the GeoTab login fetches them before it opens the main screen. */
    private static ActivityController<MainActivity> signedInAsHoaVu() throws Exception {
        GeoTabLast14DaysTest.logIn("510", "Hoa Vu", "hvu-eld", "hvu@geotab.example", "Geo510!", "b510");
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        TimeDateUtil util = new TimeDateUtil(RuntimeEnvironment.getApplication());
        new APIHelperGeoTab(RuntimeEnvironment.getApplication()).getGetLast14DaysAPIObserable("10003", "C", "510",
                util.get14DaysAgoDateGeoTab(), util.getCurrentTime(util.mdy_hms, "UTC")).toBlocking().lastOrDefault(null);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The main screen's log (HOS) page: map, log (HOS), log book and conversation. */
    private static HOSScreen hosPage(MainActivity activity) throws InterruptedException {
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        return DriverSession.await(() -> {
            HOSScreen h = HOSScreenTest.find(activity.getSupportFragmentManager(), HOSScreen.class);
            return h != null && h.getView() != null ? h : null;
        });
    }

    /** The form that the HOS page's Switch Driver button shows. */
    private static Fragment switchForm(HOSScreen hos) throws InterruptedException {
        hos.getView().findViewById(R.id.switch_driver_button).performClick();
        return DriverSession.await(() -> {
            Fragment f = hos.getChildFragmentManager().findFragmentById(R.id.switch_geotab_driver_fragment);
            return f != null && f.getView() != null && f.getView().isShown() ? f : null;
        });
    }

    /** Her co-driver lbui (511) logs in on the form. */
    private static void logInAsLanBui(Fragment form) {
        ((EditText) form.getView().findViewById(R.id.email_editText)).setText("lbui");
        ((EditText) form.getView().findViewById(R.id.password_editText)).setText("Pass123!");
        form.getView().findViewById(R.id.switch_login_button).performClick();
    }
}
