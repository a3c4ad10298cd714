/*
 * Drives the driver settings screen and the cycle rules screen under Robolectric for seed drivers,
 * then checks three places for each choice: the views, what SaveData stored and what the server
 * now answers, which server() reads through a plain HTTP post. Most tests log in a driver first
 * and build the screen directly, while cycleRules reaches it through the menu and the settings
 * card, each step built from the intent the one before started. The dark mode test sets the static
 * SweetAlertDialog.DARK_STYLE flag, which lightStyle resets after each test.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.EnumHelper.HoSRuleset;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.CarrierEdits.CarrierEditsTest;
import com.tsengvn.pcs.ui.Driver.ELD.CycleHelper;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.pcs.ui.Driver.Main.BasicMapActivity;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.Login.LoginActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The driver's settings (menu "Settings") and the cycle rules screen, for an ELD and a GeoTab driver. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** What the server answers at path for the form (through the app's proxy). */
    private static JsonObject server(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // The form is read as name/value pairs, so ("username", "cwalker", "password", "Pass123!")
        // adds two fields; an odd count throws on form[i + 1].
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url("https://api.example/" + path).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Only the reply's "Body" object is returned; try-with-resources closes the response
            // even when parsing fails.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("Body");
        }
    }

    @After
    public void lightStyle() {
        // DARK_STYLE is static and outlives the test that switched it on, so without this reset
        // later tests would draw their dialogs in the dark style.
        SweetAlertDialog.DARK_STYLE = false;
    }

    @Test
    public void darkModeIsKeptAndBackRestartsTheMainScreen() throws Exception {
        // Seed ELD driver cwalker (550).
        CarrierEditsTest.logIn("cwalker");
        ActivityController<EldSettingsActivity> controller = Robolectric.buildActivity(EldSettingsActivity.class).setup();
        EldSettingsActivity activity = controller.get();
        assertEquals("Cycle Rules", ((TextView) activity.findViewById(R.id.tvCycleRules)).getText().toString());
        activity.findViewById(R.id.cycleRulesCard).performClick();
        // Under Robolectric the click only records the started intent, so the check is on the
        // target class name, not on a running screen.
        assertEquals(CycleSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        assertEquals("Dark Mode", ((TextView) activity.findViewById(R.id.tvDarkMode)).getText().toString());
        activity.findViewById(R.id.darkModeSwitch).performClick();
        // One switch click both persists the preference and flips the static dialog style; both
        // are asserted.
        assertTrue(new SaveData.General(activity).getIsDarkMode());
        assertTrue(SweetAlertDialog.DARK_STYLE);
        // The theme changed here: back rebuilds the main screen in it, and the settings close.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Tearing the controller down keeps this activity from outliving the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void chosenCycleIsSentStoredAndUsedByTheHoursRules() throws Exception {
        CarrierEditsTest.logIn("cwalker");
        ActivityController<CycleSettingsActivity> controller = Robolectric.buildActivity(CycleSettingsActivity.class).setup();
        CycleSettingsActivity activity = controller.get();
        ((Spinner) activity.findViewById(R.id.cycleRuleSpinner)).setSelection(1);
        // Idling runs the spinner's selection listener, which fills the hours field; without it
        // the field would still show the old rule.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60 Hours", ((TextView) activity.findViewById(R.id.cycleTimeEditText)).getText().toString());

        activity.findViewById(R.id.saveButton).performClick();
        // Saving posts to the server before moving on, so await polls until an intent has been
        // started.
        Intent next = DriverSession.await(() -> shadowOf(activity).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HoSRuleset.US_60, new SaveData.UserData(activity).getHoSRuleset());
        CycleHelper rules = new CycleHelper(activity);
        assertEquals(60, rules.getCycleHours());
        // The 60-hour rule is counted over 7 days, so the helper reading the stored ruleset must
        // report both numbers.
        assertEquals(7, rules.daysInCycle());
        // The server's login reply reports the ruleset that was sent, which shows the choice
        // reached the server and was not only stored locally.
        assertEquals("US_60", server("api/DriverServices/SendLogin", "username", "cwalker", "password", "Pass123!").get("ruleset").getAsString());
        controller.pause().stop().destroy();
    }

    @Test
    public void geoTabRulesetGoesToGeoTab() throws Exception {
        // The GeoTab driver bmorris (551), whose GeoTab ruleset is America8Day.
        CarrierEditsTest.logIn("bmorris");
        ActivityController<CycleSettingsActivity> controller = Robolectric.buildActivity(CycleSettingsActivity.class).setup();
        CycleSettingsActivity activity = controller.get();
        // The stored GeoTab ruleset shows its rules.
        assertEquals("70 Hours", ((TextView) activity.findViewById(R.id.cycleTimeEditText)).getText().toString());
        ((Spinner) activity.findViewById(R.id.cycleRuleSpinner)).setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 9 is checked here only by its 36-hour reset; the later server checks show it as
        // CanadaCycleOne.
        assertEquals("36 Hours", ((TextView) activity.findViewById(R.id.resetTimeEditText)).getText().toString());

        activity.findViewById(R.id.saveButton).performClick();
        Intent next = DriverSession.await(() -> shadowOf(activity).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // For a GeoTab driver the choice also goes to GeoTab, so the GeoTab authenticate reply
        // carries it in hosRuleSet.
        assertEquals("CanadaCycleOne", server("api/GeoTab/Authenticate", "username", "bmorris@geotab.example", "password", "Geo551!").get("hosRuleSet").getAsString());
        // and her next login's ruleset, which the HOS tab and this screen read
        assertEquals("CanadaCycleOne", server("api/DriverServices/SendLogin", "username", "bmorris", "password", "Pass123!").get("ruleset").getAsString());
        controller.pause().stop().destroy();
    }

    @Test
    public void geoTabDriverOpensOnHerGeoTabRuleset() throws Exception {
        // tnguyen (505), on GeoTab's America7Day: 60 hours in 7 days, opens Settings, then Cycle Rules
        MainActivity main = Robolectric.buildActivity(MainActivity.class, CarrierEditsTest.logIn("tnguyen")).setup().get();
        CycleSettingsActivity activity = cycleRules(main);
        assertEquals("60 Hours", ((TextView) activity.findViewById(R.id.cycleTimeEditText)).getText().toString());

        // He saves AmericaTexas and signs in again: off duty since the day before, with no work in the week, his HOS tab
        // reads its hours as the app counts them (12 hours' drive, 15 hours' shift, 70 hours in 7 days).
        save(activity, 19);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logging out starts LoginActivity, which is built from that awaited intent so the sign-in
        // that follows starts from the login screen.
        Robolectric.buildActivity(LoginActivity.class, LoginActivityTest.awaitStarted(main, LoginActivity.class)).setup();
        main = Robolectric.buildActivity(MainActivity.class, HOSScreenTest.signIn("tnguyen", "T106")).setup().get();
        View hos = HOSScreenTest.openHos(main).getView();
        TextView drive = hos.findViewById(R.id.drive_gauge_time);
        // The gauges fill asynchronously, so the test waits for the drive gauge to show 12:00
        // before reading the shift and cycle gauges.
        assertNotNull(DriverSession.await(() -> "12:00".equals(drive.getText().toString()) ? true : null));
        assertEquals("15:00", ((TextView) hos.findViewById(R.id.shift_gauge_time)).getText().toString());
        assertEquals("70:00", ((TextView) hos.findViewById(R.id.cycle_gauge_time)).getText().toString());
    }

    /** The menu's Settings, then its Cycle Rules card. */
    private static CycleSettingsActivity cycleRules(MainActivity main) throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // awaitStarted returns the intent the previous screen started, so each screen is built the
        // way the app opened it.
        EldSettingsActivity settings = Robolectric.buildActivity(EldSettingsActivity.class, LoginActivityTest.awaitStarted(main, EldSettingsActivity.class)).setup().get();
        settings.findViewById(R.id.cycleRulesCard).performClick();
        return Robolectric.buildActivity(CycleSettingsActivity.class, LoginActivityTest.awaitStarted(settings, CycleSettingsActivity.class)).setup().get();
    }

    /** The ruleset at the position picked and saved: the main screen opens. */
    private static void save(CycleSettingsActivity activity, int position) throws Exception {
        ((Spinner) activity.findViewById(R.id.cycleRuleSpinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.saveButton).performClick();
        // A save counts as done only once MainActivity has been started.
        assertNotNull(LoginActivityTest.awaitStarted(activity, MainActivity.class));
    }

    @Test
    public void agricultureExemptionCentresItsGeofenceOnASearchedCity() throws Exception {
        // Her own driver agri (553): the exemption she saves is hers.
        CarrierEditsTest.logIn("agri");
        CycleSettingsActivity activity = Robolectric.buildActivity(CycleSettingsActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.exemptionSpinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.saveButton).performClick();
        Intent next = DriverSession.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(BasicMapActivity.class.getName(), next.getComponent().getClassName());

        BasicMapActivity map = Robolectric.buildActivity(BasicMapActivity.class, next).setup().get();
        EditText search = map.findViewById(R.id.search_bar_text);
        search.setText("Denver");
        // The Enter key runs the search, and idling lets its result move the map before Save.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        map.findViewById(R.id.save_btn).performClick();
        SaveData.Geofencing fence = new SaveData.Geofencing(map);
        assertEquals("4800 Holly St, Denver, CO", fence.getCenterAddress());
        // Coordinates are stored as strings, so they are parsed and compared within 1e-4 degrees.
        assertEquals(39.7817, Double.parseDouble(fence.getCenterLatitude()), 1e-4);
        assertEquals(-104.9226, Double.parseDouble(fence.getCenterLongitude()), 1e-4);
        // The saved geofence is the one in force.
        assertTrue(fence.getIsGeofenceActive());
    }
}
