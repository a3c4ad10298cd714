package com.tsengvn.pcs.ui.Driver.ELD.DVIR;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.SignatureActivity_Finalize;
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

    @Test
    public void satisfactoryDvirIsSignedAndSent() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DvirActivity.class).putExtra("logDate", "01/01/2020");
        DvirActivity dvir = Robolectric.buildActivity(DvirActivity.class, open).setup().get();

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
        assertEquals("DVIR upload successful!", shown.getTitleText());
    }
}
