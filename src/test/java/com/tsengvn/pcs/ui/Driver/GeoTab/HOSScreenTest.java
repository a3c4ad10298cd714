package com.tsengvn.pcs.ui.Driver.GeoTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.server.PcsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HOSScreenTest {

    @Before
    public void loggedInEldDriver() {
        PcsServer.start();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SaveData.UserData user = new SaveData.UserData(RuntimeEnvironment.getApplication());
        user.saveUserData("10001", "A", "501");
        user.setTrucker_eld_yn("TRUE");
        user.setMobile_express_yn("FALSE");
        user.setIsLoggedIn("true");
        user.setAppType(1);
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static HOSScreen find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof HOSScreen && ((HOSScreen) f).readyToUpdate) return (HOSScreen) f;
            HOSScreen inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void onDutyButtonChangesTheStatus() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HOSScreen[] hos = new HOSScreen[1];
        waitFor(() -> (hos[0] = find(main.getSupportFragmentManager())) != null);
        assertNotNull("HOS screen did not load", hos[0]);

        hos[0].binding.onDutyIV.performClick();
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !confirm.isShowing());

        assertEquals("On Duty", hos[0].binding.statusValueTV.getText().toString());
    }
}
