/*
 * Tests the DOT inspection screen's eRODS upload under Robolectric. Each test signs a driver in
 * and calls submitCode, which builds the activity, presses the eRODS button, types an officer code
 * into the dialog that opens and confirms it. submitCode then polls until the dialog that reports
 * the outcome replaces the code dialog. The controller is kept in a field so the @After method can
 * idle the main looper and tear the screen down before the next test runs.
 */
package com.tsengvn.pcs.ui.Driver.ELD.DotInspection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.ELD.CarrierEdits.CarrierEditsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DotInspectionActivityTest {
    /**
     * Set by submitCode and read by closeTheScreen. It stays null if a test fails before
     * submitCode builds the activity, which is why the teardown checks it.
     */
    private ActivityController<DotInspectionActivity> controller;

    /**
     * Depth-first search that returns the first EditText under v, or null when the tree holds
     * none. The code dialog's input is reached by walking its window's decor view.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private SweetAlertDialog submitCode(String code) throws InterruptedException {
        controller = Robolectric.buildActivity(DotInspectionActivity.class).setup();
        DotInspectionActivity dot = controller.get();
        dot.findViewById(R.id.btn_generate_erods_file).performClick();
        SweetAlertDialog codeDialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        editText(codeDialog.getWindow().getDecorView()).setText(code);
        codeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        SweetAlertDialog shown = null;
        // Polls at most 200 times, sleeping 50 ms between rounds, about ten seconds in all. Each
        // round idles the main looper so posted callbacks run. The loop stops at the first latest
        // dialog that is neither the code dialog nor a progress dialog. If none appears in time,
        // the last dialog fetched is returned, and the caller's title or text assertion then fails
        // on it.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            if (shown != codeDialog && shown.getAlertType() != SweetAlertDialog.PROGRESS_TYPE) break;
            Thread.sleep(50);
        }
        return shown;
    }

    /** Runs what the submit left on the main looper and closes the screen, so nothing reaches the next test. */
    @After
    public void closeTheScreen() {
        // The first idle runs whatever the submit left posted. The second idle after pause, stop
        // and destroy flushes what those lifecycle calls posted.
        shadowOf(Looper.getMainLooper()).idle();
        if (controller != null) controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void officerCodeSubmitsTheErodsFile() throws Exception {
        // The default session driver goes through the plain upload path, which reports "Success"
        // and the uploaded message. The GeoTab driver below gets a different message.
        DriverSession.logIn();
        SweetAlertDialog shown = submitCode("OFFICER7");
        assertEquals("Success", shown.getTitleText());
        assertEquals("Successfully uploaded eRODS file.", shown.getContentText());
    }

    @Test
    public void geoTabDriverSendsTheErodsThroughGeoTab() throws Exception {
        // The seed's GeoTab driver dotgeo.
        CarrierEditsTest.logIn("dotgeo");
        SweetAlertDialog shown = submitCode("OFFICER7");
        assertEquals("Successfully sent eRODS.", shown.getContentText());
    }
}
