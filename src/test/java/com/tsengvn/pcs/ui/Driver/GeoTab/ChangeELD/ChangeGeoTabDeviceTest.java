package com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.Bluetooth.BluetoothActivity;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.View.DialogActivityAddGeotabDevice;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The GeoTab driver tnguyen changes her vehicle on the ELD screen: the picked vehicle is paired with her on the server. */
@RunWith(RobolectricTestRunner.class)
public class ChangeGeoTabDeviceTest {

    @Test
    public void pickedVehicleIsPairedWithTheDriver() throws Exception {
        // She signs in with her GeoTab login, skips the vehicle sheet and opens the ELD screen from the main screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, HOSScreenTest.signIn("tnguyen", null)).setup();
        ActivityController<BluetoothActivity> controller = eldScreen(main);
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
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void vehicleSheetTurnedWhileOpenClosesAndOpensAgain() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, HOSScreenTest.signIn("tnguyen", null)).setup();
        ActivityController<BluetoothActivity> controller = eldScreen(main);
        controller.get().findViewById(R.id.btn_scan).performClick();
        assertNotNull(sheet(controller.get()));
        // Turned while the sheet shows: the screen comes back without it, and Change Device opens a new one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothActivity turned = controller.get();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("DialogActivityAddGeotabDevice"));
        turned.findViewById(R.id.btn_scan).performClick();
        assertNotNull(sheet(turned));
        controller.pause().stop().destroy();
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ELD screen that the main screen's ELD button opens. */
    private static ActivityController<BluetoothActivity> eldScreen(ActivityController<MainActivity> main) {
        main.get().findViewById(R.id.blueToothToggle).performClick();
        return Robolectric.buildActivity(BluetoothActivity.class, HOSScreenTest.started(main.get(), BluetoothActivity.class)).setup();
    }

    private static DialogActivityAddGeotabDevice sheet(BluetoothActivity activity) throws InterruptedException {
        return DriverSession.await(() -> {
            DialogActivityAddGeotabDevice d = (DialogActivityAddGeotabDevice) activity.getSupportFragmentManager().findFragmentByTag("DialogActivityAddGeotabDevice");
            return d != null && d.getView() != null ? d : null;
        });
    }
}
