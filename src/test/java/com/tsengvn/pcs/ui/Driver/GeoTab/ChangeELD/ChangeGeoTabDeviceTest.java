package com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.Bluetooth.BluetoothActivity;
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.View.DialogActivityAddGeotabDevice;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The GeoTab driver tnguyen changes her vehicle on the ELD screen: the picked vehicle is paired with her on the server. */
@RunWith(RobolectricTestRunner.class)
public class ChangeGeoTabDeviceTest {

    @Test
    public void pickedVehicleIsPairedWithTheDriver() throws Exception {
        PcsServer.start();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // As LoginActivity and the GeoTab login leave her.
        new SaveData.UserData(RuntimeEnvironment.getApplication()).saveUserData("10003", "C", "505", "tnguyen@fleet.example", "Tam Nguyen",
                "Pass123!", "", "", "Central Standard Time", "Prairie Freight Lines", "", "", "TRUE", "FALSE", "geotab-device-token", "-1", "dana",
                "dispatch@fleet.example", "Dana Dispatcher", "", "", "", EnumHelper.HoSExemptions.NONE, EnumHelper.HoSRuleset.US_70,
                true, "tnguyen@geotab.example", "Geo505!", "America7Day", true, true, false, "America/Chicago", "OFF",
                "10:00", "11:00", "70:00", "14:00", "b5A");

        ActivityController<BluetoothActivity> controller = Robolectric.buildActivity(BluetoothActivity.class).setup();
        BluetoothActivity activity = controller.get();
        Button change = activity.findViewById(R.id.btn_scan);
        assertEquals("Change Device", change.getText().toString());
        change.performClick();
        // The dialog lists the server's vehicles (rows drawn once the list is in).
        RecyclerView list = DriverSession.await(() -> {
            DialogActivityAddGeotabDevice d = (DialogActivityAddGeotabDevice) activity.getSupportFragmentManager().findFragmentByTag("DialogActivityAddGeotabDevice");
            RecyclerView r = d == null || d.getView() == null ? null : d.getView().findViewById(R.id.recyclerView);
            return r != null && r.getChildCount() == 2 && r.getChildAt(1).findViewById(R.id.truckNumber) != null ? r : null;
        });
        assertNotNull(list);
        assertEquals("T106", ((TextView) list.getChildAt(1).findViewById(R.id.truckNumber)).getText().toString());
        list.getChildAt(1).performClick();

        // The pick is validated with the server, which pairs her with that vehicle.
        APIHelperGeoTab geoTab = new APIHelperGeoTab(activity);
        assertNotNull(DriverSession.await(() -> geoTab.getGeoTabLoginAPIObserable("tnguyen@geotab.example", "Geo505!").toBlocking().single()
                .contains("\"device_id\":\"bV2\"") ? true : null));
        assertTrue(DriverSession.await(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogActivityAddGeotabDevice") == null ? true : null));
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
