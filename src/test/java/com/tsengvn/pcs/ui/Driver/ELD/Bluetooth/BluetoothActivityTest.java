package com.tsengvn.pcs.ui.Driver.ELD.Bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.server.PcsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BluetoothActivityTest {
    private SQLiteDBHandler db;

    @Before
    public void loggedInDriver() {
        PcsServer.start();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SaveData.UserData user = new SaveData.UserData(RuntimeEnvironment.getApplication());
        user.saveUserData("10001", "A", "501");
        user.setIsLoggedIn("true");
        user.setAppType(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        db = PCSApp.getInstance().getDatabaseInstance();
    }

    @Test
    public void storedDevicesAreListed() {
        db.addELDData("PT30_1A2B", "V1", "T101", "", "", "", "", "", "");
        db.addELDData("PT30_3C4D", "V2", "T102", "", "", "", "", "", "");
        BluetoothActivity activity = Robolectric.buildActivity(BluetoothActivity.class).setup().get();
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.blueToothInflatorHolder)).getChildCount());
    }

    @Test
    public void scannedDeviceIsValidatedByTheServerAndBecomesActive() throws Exception {
        BluetoothActivity activity = Robolectric.buildActivity(BluetoothActivity.class).setup().get();
        activity.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BarcodeScanner.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).getNextStartedActivity();

        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().setData(Uri.parse("PT30_9F8E")));
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("com.tsengvn.pcs.ui.Launch.FreezeUI", next.getComponent().getClassName());
        assertEquals("PT30_9F8E", db.getActiveELD().getEld_name());
        assertEquals("T101", db.getActiveELD().getEld_truck_num());
    }

    @Test
    public void storedDeviceIsConnectedAndAnotherDeleted() throws Exception {
        db.addELDData("PT30_1A2B", "V1", "T101", "", "", "", "", "", "");
        db.addELDData("PT30_3C4D", "V2", "T102", "", "", "", "", "", "");
        db.switchELDToActive("PT30_1A2B");
        BluetoothActivity activity = Robolectric.buildActivity(BluetoothActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.blueToothInflatorHolder);

        // The active device is listed first; connecting the other one revalidates it with the server.
        list.getChildAt(1).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.tsengvn.pcs.ui.Launch.FreezeUI", next.getComponent().getClassName());
        assertEquals("PT30_3C4D", db.getActiveELD().getEld_name());
        assertEquals("BT-extPT30_3C4D", ((TextView) list.getChildAt(0).findViewById(R.id.device_name)).getText().toString());

        // The now inactive one is deleted after the warning.
        list.getChildAt(1).performClick();
        SweetAlertDialog options = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        options.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("Are you sure you want to delete BT-extPT30_1A2B?", options.getTitleText());
        options.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("BT-extPT30_3C4D", ((TextView) list.getChildAt(0).findViewById(R.id.device_name)).getText().toString());
        assertEquals(1, db.getAllELD().size());
        assertEquals("PT30_3C4D", db.getActiveELD().getEld_name());
    }
}
