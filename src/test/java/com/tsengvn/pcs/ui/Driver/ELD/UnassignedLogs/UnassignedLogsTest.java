package com.tsengvn.pcs.ui.Driver.ELD.UnassignedLogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreen;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Drive time the ELD recorded while no driver was logged in: the driver claims it. */
@RunWith(RobolectricTestRunner.class)
public class UnassignedLogsTest {

    @Test
    public void claimedDriveTimeIsAddedToTodaysLogAndSent() throws Exception {
        // ELD driver 540 without GeoTab signs in and adds his ELD.
        HOSScreenTest.eldLogIn("eedits", "CL54001");
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // Driving from 00:30 to 01:00 today, stored as the ELD helper keeps unassigned turns.
        String today = new TimeDateUtil(RuntimeEnvironment.getApplication()).getLogDate();
        db.addUnassignedLogTurnData("-1", "540", today, "00:30", "00", "30", "3", "", "00303", today + " 00:30:00", "Edith Eads",
                "", "", "0030", "", "42.4963", "-96.4049", "", "", "0", "0", "310420", "9901", "", "", "", "");
        db.addUnassignedLogTurnData("-1", "540", today, "01:00", "01", "00", "4", "", "01004", today + " 01:00:00", "Edith Eads",
                "", "", "0100", "", "42.5000", "-96.4000", "", "", "0", "0", "310440", "9901", "", "", "", "");

        // As the ELD's drive-time check opens it.
        ActivityController<UnassignedLogsActivity> controller = Robolectric.buildActivity(UnassignedLogsActivity.class).setup();
        UnassignedLogsActivity screen = controller.get();
        assertEquals(today, ((TextView) screen.findViewById(R.id.tv_logDate)).getText().toString());
        LinearLayout rows = screen.findViewById(R.id.layout_unassignedLogs);
        assertEquals(2, rows.getChildCount());
        assertEquals("D", ((TextView) rows.getChildAt(0).findViewById(R.id.tvLeftButton)).getText().toString());
        assertEquals("00:30", ((TextView) rows.getChildAt(0).findViewById(R.id.tvDuration)).getText().toString());
        // The on-duty turn that ends the drive is not offered.
        assertEquals(View.GONE, rows.getChildAt(1).getVisibility());

        screen.findViewById(R.id.btn_help).performClick();
        Intent help = shadowOf(screen).getNextStartedActivity();
        assertEquals(UnassignedLogsOnBoardingActivity.class.getName(), help.getComponent().getClassName());
        Robolectric.buildActivity(UnassignedLogsOnBoardingActivity.class, help).setup().pause().stop().destroy();

        screen.findViewById(R.id.btn_done).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertNotNull(DriverSession.await(() -> HOSScreenTest.started(screen, MainActivity.class)));
        assertFalse(db.checkIfUnassignedLogsExists());
        assertTrue(db.getAllSMLogTurnStatus(today).contains("3"));
        // Today's log on the server holds the claimed drive.
        String serverDay = new SimpleDateFormat("M/d/yyyy", Locale.US).format(new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(today)) + " ";
        assertNotNull(DriverSession.await(() -> {
            for (JsonElement log : JsonParser.parseString(days()).getAsJsonObject().getAsJsonArray("Body")) {
                if (log.getAsJsonObject().get("LogDate").getAsString().startsWith(serverDay)
                        && log.getAsJsonObject().get("tblSMLogTurns").toString().contains("\"CodeStatus\":\"3\"")) return true;
            }
            return null;
        }));
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }


    @Test
    public void geoTabDriverClaimsHisVehiclesDriveTime() throws Exception {
        // GeoTab driver 610 signs in and picks T610, driven today with no driver: the HOS tab's drive-time check finds it.
        ActivityController<UnassignedLogsActivity> controller = unassignedLogsAfterLogIn("T610");
        UnassignedLogsActivity screen = controller.get();
        assertEquals(new TimeDateUtil(screen).getLogDate(), ((TextView) screen.findViewById(R.id.tv_logDate)).getText().toString());
        View drive = ((LinearLayout) screen.findViewById(R.id.layout_unassignedLogs)).getChildAt(0);
        // 00:01 on a 12-hour clock.
        assertEquals("12:01", ((TextView) drive.findViewById(R.id.tvTimeFrom)).getText().toString());
        assertEquals("00:20", ((TextView) drive.findViewById(R.id.tvDuration)).getText().toString());
        // GeoTab drive time is only claimed or not: no PC or YM.
        assertEquals(View.INVISIBLE, drive.findViewById(R.id.tvRightButton).getVisibility());

        screen.findViewById(R.id.btn_done).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Intent back = DriverSession.await(() -> HOSScreenTest.started(screen, MainActivity.class));
        assertNotNull(back);
        assertFalse(PCSApp.getInstance().getDatabaseInstance().checkIfUnassignedLogsExists());
        // The drive and the on-duty time that ends it are now the driver's GeoTab logs, at their times (UTC).
        assertNotNull(DriverSession.await(() -> {
            String logs = post("https://api.example/api/GeoTab/GetDutyStatusLogs", "username", "ugeo@geotab.example", "password", "Geo610!");
            return logs.matches("(?s).*\"id\":\"gu-610a\"[^}]*\"dateTime\":\"\\d\\d/\\d\\d/\\d{4} 06:01:00\".*")
                    && logs.matches("(?s).*\"id\":\"gu-610b\"[^}]*\"dateTime\":\"\\d\\d/\\d\\d/\\d{4} 06:21:00\".*") ? true : null;
        }));
        // Back on the HOS tab, his numbers read GetDriverHOS's answer as it comes (asked first, they only count down since,
        // truncated: up to a minute less), not his rule's full hours.
        JsonObject hours = JsonParser.parseString(post("https://api.example/api/GeoTab/GetDriverHOS", "username", "ugeo@geotab.example", "password", "Geo610!"))
                .getAsJsonObject().getAsJsonObject("Body");
        HOSScreen hos = HOSScreenTest.openHos(Robolectric.buildActivity(MainActivity.class, back).setup().get());
        assertNotNull(DriverSession.await(() -> ((TextView) hos.getView().findViewById(R.id.cycle_gauge_time)).length() > 0 ? true : null));
        HOSScreenTest.near(hos, R.id.drive_gauge_time, (int) (hours.get("driving").getAsDouble() * 60), 1);
        HOSScreenTest.near(hos, R.id.shift_gauge_time, (int) (hours.get("shift").getAsDouble() * 60), 1);
        HOSScreenTest.near(hos, R.id.cycle_gauge_time, (int) (hours.get("cycle").getAsDouble() * 60), 1);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void geoTabDriveTimeBeforeTheLastLogDayHandsOnToTheMainScreen() throws Exception {
        // T541 drove yesterday; the login stored the driver's days up to today, and the screen pages from the last one on.
        ActivityController<UnassignedLogsActivity> controller = unassignedLogsAfterLogIn("T541");
        assertEquals(2, PCSApp.getInstance().getDatabaseInstance().getAllUnassignedLogTurns().size());
        assertNotNull(HOSScreenTest.started(controller.get(), MainActivity.class));
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Uma Geo (610) signs in, picks the vehicle of the truck and opens the HOS tab, whose drive-time check opens this screen. */
    private static ActivityController<UnassignedLogsActivity> unassignedLogsAfterLogIn(String truckNumber) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, HOSScreenTest.signIn("ugeo", truckNumber)).setup().get();
        ((ViewPager2) main.findViewById(R.id.pager)).setCurrentItem(1, false);
        Intent open = DriverSession.await(() -> HOSScreenTest.started(main, UnassignedLogsActivity.class));
        assertNotNull(open);
        return Robolectric.buildActivity(UnassignedLogsActivity.class, open).setup();
    }

    private static String days() {
        return post("https://api.example/api/LogBook/GetLast14Days", "customer_id", "10003", "driver_id", "540");
    }

    private static String post(String url, String... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) form.add(pairs[i], pairs[i + 1]);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return response.body().string();
        } catch (Exception e) {
            return "{\"Body\":[]}";
        }
    }
}
