/*
 * Drives the ELD device screen during an ELD driver's session. reopen taps the main screen's ELD
 * button, builds the device activity from the intent that tap started, and lays its window out at
 * 480 by 800 so the device rows have real bounds before they are clicked. The first test feeds a
 * scanned serial back as if the scanner had returned it. It then checks the list order, makes the
 * earlier device active again and deletes the one left inactive. The second test checks that the
 * scan button asks for the camera first and opens the barcode scanner once the permission is
 * granted.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Launch.FreezeUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The ELD driver kchen adds a Cellocator ELD (7-character serial) and then an AK11 (15 characters) to her truck T104. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothActivityTest {

    /**
     * Device rows are direct children of the holder layout, so row is a child index; no recycler
     * layout pass is involved.
     */
    private static String name(LinearLayout list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.device_name)).getText().toString();
    }

    /** The device list after MainActivity's ELD button opens the screen again and it is laid out. */
    private static BluetoothActivity reopen(MainActivity main) {
        main.findViewById(R.id.blueToothToggle).performClick();
        // started returns the intent the main screen launched for this activity, so the screen is
        // built with whatever extras the button put on it.
        BluetoothActivity activity = Robolectric.buildActivity(BluetoothActivity.class, HOSScreenTest.started(main, BluetoothActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        // Without this pass the rows have no size, and the clicks and reads that follow run on
        // views that were never laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return activity;
    }

    @Test
    public void scannedSerialsAreValidatedListedAndSwitched() throws Exception {
        MainActivity main = HOSScreenTest.eldLogIn("kchen", "CL70A1B").get();
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // The login serial becomes the active ELD, tied to the driver's truck, before any device
        // is added.
        assertEquals("CL70A1B", db.getActiveELD().getEld_name());
        assertEquals("T104", db.getActiveELD().getEld_truck_num());

        BluetoothActivity activity = reopen(main);
        activity.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The scanner never runs; receiveResult delivers its result directly, with the scanned
        // serial as the result intent's data Uri.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().setData(Uri.parse("AK1150400000504")));
        // Adding the device ends with the screen starting FreezeUI; await keeps idling the looper
        // until that start is seen, so the background work can finish.
        assertNotNull(DriverSession.await(() -> HOSScreenTest.started(activity, FreezeUI.class)));
        activity.onBackPressed();

        // The active device is listed first, each with its label and truck.
        LinearLayout list = reopen(main).findViewById(R.id.blueToothInflatorHolder);
        // The newly scanned device is now active and listed first; the earlier one follows, its
        // label prefixed with BT-ext.
        assertEquals("AK11_00504", name(list, 0));
        assertEquals("BT-extCL70A1B", name(list, 1));
        assertEquals("T104", ((TextView) list.getChildAt(1).findViewById(R.id.truck_name)).getText().toString());

        // Connecting the other one revalidates it with the server.
        list.getChildAt(1).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // await stops only on a non-null value, so the check maps to true or null. It waits until
        // the server has made the first serial active again and the list has been rebuilt with
        // both rows.
        assertNotNull(DriverSession.await(() -> "CL70A1B".equals(db.getActiveELD().getEld_name()) && list.getChildCount() == 2 ? true : null));
        assertEquals("BT-extCL70A1B", name(list, 0));

        // The now inactive one is deleted after the warning.
        list.getChildAt(1).performClick();
        SweetAlertDialog options = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The first negative press turns the same dialog into a delete confirmation, whose title
        // names the device; the second negative press confirms the delete.
        options.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("Are you sure you want to delete BT-extAK1150400000504?", options.getTitleText());
        options.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Running the posted main-looper work lets the list and the database show the deletion
        // before both counts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals(1, db.getAllELD().size());
    }

    @Test
    public void grantingTheCameraAfterScanOpensTheScanner() throws Exception {
        MainActivity main = HOSScreenTest.eldLogIn("kchen", "CL70A1B").get();
        // With the camera denied, the scan button must request the permission instead of opening
        // the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);

        // Without the camera the scan button asks for it; once granted, the barcode scanner opens.
        BluetoothActivity activity = reopen(main);
        activity.findViewById(R.id.btn_scan).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is made in the application before the callback is delivered, so a permission
        // check during the callback sees it granted.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(new ComponentName(activity, BarcodeScanner.class), scan.getComponent());
    }
}
