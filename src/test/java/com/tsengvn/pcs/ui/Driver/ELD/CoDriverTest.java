package com.tsengvn.pcs.ui.Driver.ELD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.Bluetooth.BluetoothActivity;
import com.tsengvn.pcs.ui.Driver.ELD.UnassignedLogs.UnassignedLogsActivity;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Launch.FreezeUI;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Two drivers in one truck: the co-driver logs in on the same device and becomes the active driver. */
@RunWith(RobolectricTestRunner.class)
public class CoDriverTest {

    @Test
    public void drivingOrPassengerIsAnsweredToMainActivity() throws Exception {
        // Colin Drew (542), whose login names Cora Lane (543) as his co-driver, signs in (the ELD app may draw over others).
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, HOSScreenTest.signIn("codrv1", null)).setup().get();
        // With no mode chosen yet, MainActivity asks once his HOS tab is ready; nothing chosen keeps the dialog open.
        Intent ask = DriverSession.await(() -> HOSScreenTest.started(main, DialogActivity_CoDriver.class));
        ActivityController<DialogActivity_CoDriver> controller = Robolectric.buildActivity(DialogActivity_CoDriver.class, ask).setup();
        DialogActivity_CoDriver dialog = controller.get();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.layout_passenger).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowActivity shadow = shadowOf(dialog);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("PASSENGER", shadow.getResultIntent().getData().toString());
        controller.pause().stop().destroy();
        // MainActivity takes the answer: Colin rides as passenger, on the phone and on the server.
        shadowOf(main).receiveResult(ask, shadow.getResultCode(), shadow.getResultIntent());
        // The switch is sent off the main thread, which goes on at once.
        DriverSession.await(() -> new SaveData.General(main).getCoDriverMode() == 1 ? true : null);
        assertEquals(1, new SaveData.General(main).getCoDriverMode());
        assertEquals("0", loginBody("codrv1", new SaveData.UserData(main).getFirebaseID()).get("primary_driver_yn").getAsString());
    }

    @Test
    public void switchingDriversLogsTheCoDriverInAsTheActiveDriver() throws Exception {
        // Colin adds the ELD of truck T542, of which he is the prime driver: he drives.
        MainActivity main = HOSScreenTest.eldLogIn("codrv1", "CL54201").get();
        // The co-driver button of MainActivity.
        HOSScreenTest.openHos(main);
        main.findViewById(R.id.coDriverButton).performClick();
        ActivityController<DialogActivityCoDriverNew> popup = Robolectric.buildActivity(DialogActivityCoDriverNew.class,
                DriverSession.await(() -> HOSScreenTest.started(main, DialogActivityCoDriverNew.class))).setup();
        DialogActivityCoDriverNew codrivers = popup.get();
        assertEquals("Colin Drew", ((TextView) codrivers.findViewById(R.id.tvDriverNameTop)).getText().toString());
        assertEquals("Cora Lane", ((TextView) codrivers.findViewById(R.id.tvDriverNameBottom)).getText().toString());
        assertEquals("OFF", ((TextView) codrivers.findViewById(R.id.tvStatusBottom)).getText().toString());
        codrivers.findViewById(R.id.cardSwitchDriver).performClick();
        assertEquals("switchDriver", shadowOf(codrivers).getResultIntent().getData().toString());
        popup.pause().stop().destroy();

        // What MainActivity opens for that answer.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DialogActivityCoDriverLogin.class).putExtra("cameFrom", "switchDriver");
        ActivityController<DialogActivityCoDriverLogin> controller = Robolectric.buildActivity(DialogActivityCoDriverLogin.class, open).setup();
        DialogActivityCoDriverLogin login = controller.get();
        assertEquals("Cora Lane", ((TextView) login.findViewById(R.id.tvTitleDriverName)).getText().toString());
        assertEquals("codrv2", ((EditText) login.findViewById(R.id.etUsername)).getText().toString());
        ((EditText) login.findViewById(R.id.etPassword)).setText("Pass123!");
        login.findViewById(R.id.cardLogin).performClick();

        Intent next = DriverSession.await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Cora is now the logged-in driver, with Colin as her co-driver.
        SaveData.UserData user = new SaveData.UserData(RuntimeEnvironment.getApplication());
        assertEquals("543", user.getUserID());
        assertEquals("Cora Lane", user.getUserFullName());
        assertEquals("Colin Drew", user.getCoDriverName());
        assertEquals(EnumHelper.HoSRuleset.US_70, user.getHoSRuleset());
        // The server took Colin out of the driver's seat.
        assertEquals("0", loginBody("codrv1", user.getFirebaseID()).get("primary_driver_yn").getAsString());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's login answer for the driver. */
    private static JsonObject loginBody(String username, String token) throws Exception {
        Request request = new Request.Builder().url("https://api.example/api/DriverServices/SendLogin?username=" + username + "&password=Pass123!&TokenID="
                + token)
                .post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("Body");
        }
    }

    @Test
    public void switchDialogAcceptsOnlyTheOtherDriver() throws Exception {
        HOSScreenTest.eldLogIn("codrv1", "CL54201");
        ActivityController<DialogActivityCoDriverSwitch> controller = Robolectric.buildActivity(DialogActivityCoDriverSwitch.class).setup();
        DialogActivityCoDriverSwitch dialog = controller.get();
        assertEquals("Cora\nLane", ((TextView) dialog.findViewById(R.id.tvDriverRight)).getText().toString());
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.cardDriverRight).performClick();
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        controller.pause().stop().destroy();
    }

    @Test
    public void coDriverButtonOpensBothDriversOnceTheHosTabIsReady() throws Exception {
        // Colin adds the ELD of truck T542, which he shares with Cora.
        MainActivity main = HOSScreenTest.eldLogIn("codrv1", "CL54201").get();
        assertEquals("Cora Lane", new SaveData.UserData(main).getCoDriverName());
        // MainActivity sets up the co-driver button once the HOS tab has its days.
        HOSScreenTest.openHos(main);
        main.findViewById(R.id.coDriverButton).performClick();
        Intent popup = DriverSession.await(() -> HOSScreenTest.started(main, DialogActivityCoDriverNew.class));
        DialogActivityCoDriverNew codrivers = Robolectric.buildActivity(DialogActivityCoDriverNew.class, popup).setup().get();
        assertEquals("Cora Lane", ((TextView) codrivers.findViewById(R.id.tvDriverNameBottom)).getText().toString());
    }

    @Test
    public void coDriversDriveTimeCheckReplaysHisUnitWithinHisDrivingSpan() throws Exception {
        // The seed's Colin (loaded again: this class's other tests give him today's day): his Drive of the seed day from 12:00,
        // stored as the app's 3, is still open, and his AK11 unit has stood since.
        PcsServer.start();
        PcsServer.running().backend.handle("GET", "pcs.server", "/reset", Collections.emptyMap(), new byte[0]);
        // He signs in and adds the unit's ELD (eldLogIn's steps).
        MainActivity main = Robolectric.buildActivity(MainActivity.class, HOSScreenTest.eldSignIn("codrv1")).setup().get();
        BluetoothActivity eld = HOSScreenTest.eldTyped(main, "AK1154200000542");
        ActivityController<FreezeUI> verify = Robolectric.buildActivity(FreezeUI.class, DriverSession.await(() -> HOSScreenTest.started(eld, FreezeUI.class))).setup();
        // An AK11 unit (vehicle -2) of which he is the prime driver (co-driver mode, driving). His check reads his spans from
        // his last turn: from 12:00, driving. It replays the unit's messages in it: their stop is his On Duty six minutes on,
        // kept for him to claim.
        assertNotNull(DriverSession.await(() -> HOSScreenTest.started(verify.get(), UnassignedLogsActivity.class)));
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        assertEquals("-2", db.getActiveELD().getEld_vehicleID());
        assertEquals(0, new SaveData.General(RuntimeEnvironment.getApplication()).getCoDriverMode());
        assertEquals(Collections.singletonList(HOSScreenTest.seedDay() + " 12:06 4"), db.getAllUnassignedLogTurns().stream()
                .map(t -> t.getTurnDateTime() + " " + t.getCodeTimes() + " " + t.getCodeStatus()).collect(Collectors.toList()));
        verify.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
