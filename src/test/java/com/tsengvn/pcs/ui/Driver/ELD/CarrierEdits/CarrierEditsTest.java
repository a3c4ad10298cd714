package com.tsengvn.pcs.ui.Driver.ELD.CarrierEdits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;



import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A carrier's edit of a day's log, from the alerts list: the driver accepts or rejects it. */
@RunWith(RobolectricTestRunner.class)
public class CarrierEditsTest {

    /** A seed driver signs in on the login screen of a new install (a GeoTab driver skips the vehicle dialog); answers the main screen it opens. */
    public static Intent logIn(String username) throws InterruptedException {
        return HOSScreenTest.signIn(username, null);
    }

    static String post(String url, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) form.add(pairs[i], pairs[i + 1]);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void acceptedEditBecomesTheDaysLogHereAndOnTheServer() throws Exception {
        // Her login fetches her days; adding her ELD fetches the messages that carry the carrier's edit.
        MainActivity main = HOSScreenTest.eldLogIn("eedits", "CL54001").get();
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        assertTrue(db.CheckIfCarrierEdit_UnrespondedExists());

        // The alerts badge of MainActivity opens the list.
        main.findViewById(R.id.btn_carrierEdits).performClick();
        ActivityController<CarrierEditsListActivity> list = Robolectric.buildActivity(CarrierEditsListActivity.class,
                HOSScreenTest.started(main, CarrierEditsListActivity.class)).setup();
        View row = DriverSession.row(list.get().findViewById(R.id.rv_carrierEdits), 0);
        assertEquals("Carrier Edit - Log: " + Backend.day("12/15/2026"), ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.findViewById(R.id.root).performClick();
        Intent open = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(CarrierEditsActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<CarrierEditsActivity> controller = Robolectric.buildActivity(CarrierEditsActivity.class, open).setup();
        CarrierEditsActivity screen = controller.get();
        TextView notes = screen.findViewById(R.id.textNotes);
        assertNotNull(DriverSession.await(() -> notes.getText().toString().contains("Pre-trip inspection") ? true : null));
        // The edited day has the carrier's on-duty turn at 06:00.
        assertTrue(db.getAllLogTurnsCarrierEditsByDate(Backend.day("12/15/2026")).stream().anyMatch(t -> "06:00".equals(t.getCodeTime())));

        screen.findViewById(R.id.acceptEdits).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertNotNull(DriverSession.await(() -> screen.sweetAlertDialog != null
                && screen.sweetAlertDialog.getAlertType() == SweetAlertDialog.SUCCESS_TYPE ? true : null));
        assertEquals("Logs updated successfully", screen.sweetAlertDialog.getTitleText());
        screen.sweetAlertDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        assertFalse(db.CheckIfCarrierEdit_UnrespondedExists());
        assertTrue(db.getAllSMLogTurnStatus(Backend.day("12/15/2026")).contains("4"));
        assertEquals(CarrierEditsListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The server no longer holds the edit, and its day is the edited one.
        JsonObject edit = JsonParser.parseString(post("https://ws.example/api/LogBook/GetLogEdit", "customer_id", "10003",
                "driver_id", "540", "log_date", Backend.day("12/15/2026"))).getAsJsonObject();
        assertEquals("No Log Edits", edit.getAsJsonObject("Body").get("Error").getAsString());
        String days = post("https://api.example/api/LogBook/GetLast14Days", "customer_id", "10003", "driver_id", "540");
        assertTrue(days.contains("\"LogStatus\":\"Accepted\"") && days.contains("\"TimeCode\":\"0600\""));
        controller.pause().stop().destroy();
        list.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alertsBadgeCountsAnUnansweredEditOnce() throws Exception {
        // An ELD driver (not GeoTab) with the carrier's unanswered edit of one day.
        MainActivity main = HOSScreenTest.eldLogIn("eedits", "CL54001").get();
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        assertEquals(1, db.getCarrierEdits_UnResponded().size());
        main.setupAlerts();
        java.lang.reflect.Field value = ru.nikartm.support.ImageBadgeView.class.getDeclaredField("badgeValue");
        value.setAccessible(true);
        // The badge counts the edit once, beside the uncertified days.
        assertEquals(1 + db.getAllUncertifiedSMLogs().size(), value.getInt(main.findViewById(R.id.btn_carrierEdits)));
    }

    /** The carrier edits list that the main screen's badge opens once the GeoTab download shows it. */
    private static ActivityController<CarrierEditsListActivity> editsList(MainActivity main) throws InterruptedException {
        View badge = main.findViewById(R.id.btn_carrierEdits);
        assertNotNull(DriverSession.await(() -> badge.getVisibility() == View.VISIBLE ? true : null));
        badge.performClick();
        return Robolectric.buildActivity(CarrierEditsListActivity.class, HOSScreenTest.started(main, CarrierEditsListActivity.class)).setup();
    }

    @Test
    public void geoTabEditsOfTwoDaysEachShowTheirOwnEdit() throws Exception {
        // gtwo's 14-day download keeps the carrier's edit requests of two days (gl-5441 and gl-5442, each 14:00 UTC).
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn("gtwo")).setup().get();
        ActivityController<CarrierEditsListActivity> list = editsList(main);
        // The second day's row (the day's only edit turn) shows that edit and opens it.
        View row = DriverSession.row(list.get().findViewById(R.id.rv_carrierEdits), 1);
        assertEquals(Backend.day("12/15/2026") + " 08:00 AM", ((TextView) row.findViewById(R.id.postDate)).getText().toString());
        row.findViewById(R.id.root).performClick();
        assertEquals("gl-5442", shadowOf(list.get()).getNextStartedActivity().getStringExtra("logId"));
        list.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void geoTabEditRejectedWithAReasonIsSentToGeoTab() throws Exception {
        Intent home = logIn("gedits");
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // The GeoTab login's 14-day download keeps the carrier's edit request of the day (log gl-541, 14:00 UTC) apart from its turns.
        assertFalse(db.getAllLogTurnsByDate(Backend.day("12/15/2026")).stream().anyMatch(t -> "gl-541".equals(t.getLogID())));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ActivityController<CarrierEditsListActivity> list = editsList(main);
        View row = DriverSession.row(list.get().findViewById(R.id.rv_carrierEdits), 0);
        assertEquals("Carrier Edit - Log: " + Backend.day("12/15/2026"), ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(Backend.day("12/15/2026") + " 08:00 AM", ((TextView) row.findViewById(R.id.postDate)).getText().toString());
        row.findViewById(R.id.root).performClick();
        Intent open = shadowOf(list.get()).getNextStartedActivity();

        ActivityController<CarrierEditsActivity> controller = Robolectric.buildActivity(CarrierEditsActivity.class, open).setup();
        CarrierEditsActivity screen = controller.get();
        assertTrue(((TextView) screen.findViewById(R.id.textTitle)).getText().toString().contains(Backend.day("12/15/2026")));
        screen.findViewById(R.id.rejectEdits).performClick();
        SweetAlertDialog reason = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        reason.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();

        assertNotNull(DriverSession.await(() -> screen.isFinishing() ? true : null));
        assertEquals("Edit log successfully rejected", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getAllCarrierEditLogs().isEmpty());
        // The screen downloads the days again (the reject swaps the edited turns into the day first): the rejected edit is no part of it.
        APIHelperGeoTab download = new APIHelperGeoTab(RuntimeEnvironment.getApplication());
        assertNotNull(DriverSession.await(() -> {
            List<String> ids = db.getAllLogTurnsByDate(Backend.day("12/15/2026")).stream().map(t -> t.getLogID()).collect(Collectors.toList());
            return !download.hasGetLast14DaysCallStarted() && !ids.isEmpty() && !ids.contains("gl-541") ? true : null;
        }));
        String logs = post("https://api.example/api/GeoTab/GetDutyStatusLogs", "username", "gedits@geotab.example", "password", "Geo541!");
        assertTrue(logs.contains("\"state\":\"Rejected\""));
        controller.pause().stop().destroy();
        list.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
