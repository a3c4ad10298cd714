package com.tsengvn.pcs.ui.Driver.ELD.Reports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.Fuel_Import.FuelReportActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.Per_Diem.PerDiemActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.State_Mileages.StateMileagesActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.ViolationHistory.ViolationHistoryActivity;
import com.tsengvn.server.PcsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Each report opens from the driver's menu and loads its range from the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void loggedInDriver() {
        PcsServer.start();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SaveData.UserData user = new SaveData.UserData(RuntimeEnvironment.getApplication());
        user.saveUserData("10001", "A", "501");
        user.setIsLoggedIn("true");
        user.setAppType(1);
    }

    /** Opens the report and waits until no dialog still loads; fails on an error dialog. */
    private void loads(Class<? extends Activity> report) throws InterruptedException {
        Robolectric.buildActivity(report).setup();
        for (int i = 0; i < 200 && loading(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(report.getSimpleName() + " still loading", loading());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof SweetAlertDialog) {
                assertTrue(((SweetAlertDialog) d).getTitleText(), ((SweetAlertDialog) d).getAlertType() != SweetAlertDialog.ERROR_TYPE);
            }
        }
    }

    private static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof SweetAlertDialog && ((SweetAlertDialog) d).getAlertType() == SweetAlertDialog.PROGRESS_TYPE) return true;
        }
        return false;
    }

    @Test
    public void perDiemLoads() throws Exception {
        loads(PerDiemActivity.class);
    }

    @Test
    public void stateMileagesLoad() throws Exception {
        loads(StateMileagesActivity.class);
    }

    @Test
    public void violationHistoryLoads() throws Exception {
        loads(ViolationHistoryActivity.class);
    }

    @Test
    public void fuelReportLoads() throws Exception {
        loads(FuelReportActivity.class);
    }
}
