package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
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
public class DailyLogThirdScreenTest {

    @Before
    public void loggedInDriver() {
        PcsServer.start();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SaveData.UserData user = new SaveData.UserData(RuntimeEnvironment.getApplication());
        user.saveUserData("10001", "A", "501");
        user.setIsLoggedIn("true");
        user.setAppType(1);
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
    }

    @Test
    public void newOnDutyStatusIsStoredAndSent() throws Exception {
        String today = new TimeDateUtil(RuntimeEnvironment.getApplication()).getLogDate();
        // As the log book's input button opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DailyLogThirdScreen.class)
                .putExtra("Time", "").putExtra("Status", "").putExtra("Date", today)
                .putExtra("Activity", "").putExtra("IdNum", 0).putExtra("firstDay", false);
        DailyLogThirdScreen screen = Robolectric.buildActivity(DailyLogThirdScreen.class, open).setup().get();

        screen.findViewById(R.id.radio_ON).performClick();
        screen.findViewById(R.id.Save2).performClick();
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(screen.isFinishing());
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        assertTrue(db.getAllSMLogTurnStatus(today).contains("4"));
    }
}
