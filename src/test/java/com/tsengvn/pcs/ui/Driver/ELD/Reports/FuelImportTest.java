/*
 * Tests the fuel import screen in two ways. The first test checks only the price field, where
 * typed digits are read as cents and a cleared field accepts new digits. The second test goes end
 * to end. An ELD sign-in with GPS enabled and a simulated fix comes first. The fuel screen is
 * opened from the navigation menu, a receipt photo is returned from the camera, and a missing
 * price is rejected. A place is then entered by hand and the form is uploaded until a success
 * dialog appears. Last, the stop is read back from the server over HTTP and from the driver's fuel
 * report. Every await lambda returns null while its condition is unmet.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.Fuel_Import.FuelReportActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.Fuel_Import.Fuel_ImportActivity;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Login.LoginActivityTest;
import com.tsengvn.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The driver's menu "Fuel Import": a receipt photo with price, quantity and place is uploaded to the server. */
@RunWith(RobolectricTestRunner.class)
public class FuelImportTest {

    @Test
    public void priceDeletedToNothingCanBeTypedAgain() {
        // Only the default session is needed, because this test never uploads.
        DriverSession.logIn();
        Fuel_ImportActivity fuel = Robolectric.buildActivity(Fuel_ImportActivity.class).setup().get();
        EditText price = fuel.findViewById(R.id.tv_price);
        // The digits are cents: 4512 is shown as $45.12.
        price.setText("4512");
        assertEquals("$45.12", price.getText().toString());
        // The driver deletes the whole price, then types another.
        price.setText("");
        // The cleared field has to stay empty rather than be reformatted, so the next digits start
        // fresh: 3999 becomes $39.99.
        assertEquals("", price.getText().toString());
        price.setText("3999");
        assertEquals("$39.99", price.getText().toString());
    }

    @Test
    public void receiptIsCheckedThenUploadedWithTheTruckOfTheActiveEld() throws Exception {
        // fimport (595), the seed's own driver for this test, signs in (location on) and adds her truck T595's ELD.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = HOSScreenTest.eldLogIn("fimport", "CL59501").get();
        // Granted before the fuel screen opens, so the screen's storage checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The GPS gives a fix, which the app keeps as the last location.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.2565);
        fix.setLongitude(-95.9345);
        // Stamped with the current time, so the fix is not older than the app's clock.
        fix.setTime(System.currentTimeMillis());
        SaveData.General general = new SaveData.General(RuntimeEnvironment.getApplication());
        assertNotNull(DriverSession.await(() -> {
            // The fix is sent again on every poll, so a listener that registers late still gets
            // one; the wait ends once SaveData holds the latitude "41.2565".
            shadowOf(locations).simulateLocation(fix);
            return "41.2565".equals(general.getLatitude()) ? true : null;
        }));

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_fuel, 0);
        // The fuel screen is built from the intent that the menu tap started, which awaitStarted
        // waits for.
        ActivityController<Fuel_ImportActivity> controller = Robolectric.buildActivity(Fuel_ImportActivity.class,
                LoginActivityTest.awaitStarted(main, Fuel_ImportActivity.class)).setup();
        Fuel_ImportActivity fuel = controller.get();
        // The place starts as the fix's reverse-geocoded city and state.
        assertNotNull(DriverSession.await(() -> "Omaha, NE".equals(((TextView) fuel.findViewById(R.id.tv_location)).getText().toString()) ? true : null));
        fuel.findViewById(R.id.buttonLoadCamera).performClick();
        Intent camera = shadowOf(fuel).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries an 8x8 bitmap under "data", the extra in which
        // ACTION_IMAGE_CAPTURE returns its thumbnail.
        shadowOf(fuel).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        ImageView receipt = fuel.findViewById(R.id.on_duty_IV);
        // The wait yields the receipt's drawable once the photo has been set on the image view.
        assertNotNull(DriverSession.await(() -> receipt.getDrawable()));

        // Price missing: the form stops there.
        fuel.findViewById(R.id.btnUpload).performClick();
        // The price is checked first: with it empty, the upload stops and the field shows the
        // field_needed text as its error.
        assertEquals(fuel.getString(R.string.field_needed), ((TextView) fuel.findViewById(R.id.tv_price)).getError().toString());

        // Typed digits are cents.
        EditText price = fuel.findViewById(R.id.tv_price);
        price.setText("4512");
        assertEquals("$45.12", price.getText().toString());
        ((EditText) fuel.findViewById(R.id.tv_quantity)).setText("12.5");
        // Tapping the place opens a dialog for city and state; the state typed in full,
        // "Nebraska", is shown as "NE".
        fuel.findViewById(R.id.tv_location).performClick();
        SweetAlertDialog place = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) place.findViewById(R.id.editCity)).setText("Lincoln");
        ((EditText) place.findViewById(R.id.editState)).setText("Nebraska");
        place.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertEquals("Lincoln, NE", ((TextView) fuel.findViewById(R.id.tv_location)).getText().toString());

        fuel.findViewById(R.id.btnUpload).performClick();
        // Polls until the latest dialog is no longer the progress spinner, whatever type it has
        // turned into.
        SweetAlertDialog done = DriverSession.await(() -> {
            SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            return d.getAlertType() != SweetAlertDialog.PROGRESS_TYPE ? d : null;
        });
        // Only a success dialog passes, so an error dialog from the upload fails the test here.
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, done.getAlertType());

        // The server keeps the fuel stop for the driver's fuel report.
        FormBody form = new FormBody.Builder().add("customer_id", "10003").add("driver_id", "595").build();
        // Asks the server directly for the fuel history of customer 10003 and driver 595, the same
        // driver that signed in.
        Request request = new Request.Builder().url("https://api.example/api/LogBook/GetFuelHistory").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonArray fuels = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("Body").getAsJsonArray("tblELDFuels");
            // Exactly one stop is expected, so this driver's fuel history must start empty in the
            // seed.
            assertEquals(1, fuels.size());
            JsonObject stop = fuels.get(0).getAsJsonObject();
            // Joining the fields with spaces lets one assertion check all five: the typed place,
            // the active ELD's truck, the cost 45.12 from the 4512 typed cents, and the quantity
            // 12.5.
            assertEquals("Lincoln NE T595 45.12 12.5", stop.get("city").getAsString() + " " + stop.get("state").getAsString() + " "
                    + stop.get("truck_number").getAsString() + " " + stop.get("fuel_cost").getAsString() + " " + stop.get("fuel_quantity").getAsString());
        }
        // The driver's fuel report shows it at its price.
        FuelReportActivity report = ReportsTest.fromMenu(main, R.id.btn_fuel, FuelReportActivity.class);
        // The range is the single seed day 12/16/2026 as Backend.day gives it.
        ReportsTest.pick(report, Backend.day("12/16/2026"), Backend.day("12/16/2026"));
        // The first card's inner row list; its second child holds the uploaded stop's cost.
        ViewGroup rows = ((ViewGroup) report.findViewById(R.id.layout_root)).getChildAt(0).findViewById(R.id.layout_root);
        assertEquals("$45.12", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_cost)).getText().toString());
        // A successful upload leaves the fuel screen open.
        assertFalse(fuel.isFinishing());
        // The screen is destroyed and the looper drained, so its pending work ends inside this
        // test.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
