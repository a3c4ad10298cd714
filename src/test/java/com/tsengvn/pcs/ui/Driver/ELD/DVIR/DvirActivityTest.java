package com.tsengvn.pcs.ui.Driver.ELD.DVIR;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.SignatureActivity_Finalize;
import com.tsengvn.server.Backend;
import com.tsengvn.server.PcsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DvirActivityTest {

    @Before
    public void driverWithActiveEld() {
        PcsServer.start();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SaveData.UserData user = new SaveData.UserData(RuntimeEnvironment.getApplication());
        user.saveUserData("10001", "A", "501");
        user.setIsLoggedIn("true");
        user.setAppType(1);
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        db.addELDData("PT30_1A2B", "V1", "T101", "Freightliner", "Cascadia", "TR-7", "", "", "");
        db.switchELDToActive("PT30_1A2B");
    }

    /** Updates the DVIR as a Pre-Trip, signs it and returns the dialog the upload ends with. */
    private static SweetAlertDialog signAndSend(DvirActivity dvir) throws InterruptedException {
        dvir.findViewById(R.id.btn_update).performClick();
        // No log turn names the inspection type, so the driver picks it: cancel is Pre-Trip.
        SweetAlertDialog type = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        type.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Truck and trailer come from the active ELD; the chain ends at the signature.
        Intent sign = shadowOf(dvir).getNextStartedActivityForResult().intent;
        assertEquals(SignatureActivity_Finalize.class.getName(), sign.getComponent().getClassName());
        shadowOf(dvir).receiveResult(sign, Activity.RESULT_OK, new Intent().setData(Uri.parse("c2lnbmF0dXJl")));

        SweetAlertDialog shown = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            if (shown.getAlertType() != SweetAlertDialog.PROGRESS_TYPE) break;
            Thread.sleep(50);
        }
        return shown;
    }

    @Test
    public void satisfactoryDvirIsSignedAndSent() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DvirActivity.class).putExtra("logDate", "01/01/2020");
        DvirActivity dvir = Robolectric.buildActivity(DvirActivity.class, open).setup().get();
        assertEquals("DVIR upload successful!", signAndSend(dvir).getTitleText());
    }

    @Test
    public void truckDefectNeedsACommentAndIsSentWithTheTruck() throws Exception {
        // Her own driver and truck.
        new SaveData.UserData(RuntimeEnvironment.getApplication()).saveUserData("10003", "C", "573");
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        db.addELDData("PT30_5730", "V573", "T573", "", "", "TR-573", "", "", "");
        db.switchELDToActive("PT30_5730");
        // As the log book's DVIR button opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DvirActivity.class).putExtra("logDate", "01/01/2020");
        DvirActivity dvir = Robolectric.buildActivity(DvirActivity.class, open).setup().get();
        dvirFragment_truck1 truck = (dvirFragment_truck1) dvir.getSupportFragmentManager().getFragments().get(0);
        // Row 0 is the all-good header; the parts follow in order.
        View airLines = truck.root.getChildAt(2);
        airLines.findViewById(R.id.toggle_bad).performClick();
        dvir.findViewById(R.id.btn_update).performClick();
        assertEquals("Comments left empty in Truck Tab", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        ((EditText) airLines.findViewById(R.id.edit_comments)).setText("Leak at the gladhand");
        assertEquals("DVIR upload successful!", signAndSend(dvir).getTitleText());
        Method list = Backend.class.getDeclaredMethod("list", String.class);
        list.setAccessible(true);
        JsonObject sent = null;
        for (JsonElement e : (JsonArray) list.invoke(PcsServer.running().backend, "dvirs")) {
            if ("573".equals(e.getAsJsonObject().get("driver_id").getAsString())) sent = e.getAsJsonObject();
        }
        assertEquals("0", sent.get("satisfactory_yn").getAsString());
        JsonObject defect = sent.getAsJsonArray("log_dvirs").get(0).getAsJsonObject();
        assertEquals("Air Lines: Leak at the gladhand on T573", defect.get("ItemName").getAsString() + ": "
                + defect.get("Remark").getAsString() + " on " + defect.get("TruckNumber").getAsString());
    }
}
