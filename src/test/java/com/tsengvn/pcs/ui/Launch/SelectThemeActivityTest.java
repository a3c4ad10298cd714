/*
 * Covers the theme choice after login and the Loading screen that follows it. Picking dark and
 * pressing done saves both the dark-mode flag and the theme-selected flag. Confirming the alert
 * then starts Loading, carrying the login extra over. With the manager app type saved, Loading
 * starts FreezeUI's manager initialization once and starts nothing when opened again.
 */
package com.tsengvn.pcs.ui.Launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectThemeActivityTest {

    @Test
    public void pickingDarkSavesItAndOkayOpensLoading() {
        // Initialized by hand, since the test runner starts no content providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectThemeActivity.class).putExtra("login", true);
        SelectThemeActivity activity = Robolectric.buildActivity(SelectThemeActivity.class, intent).setup().get();

        activity.findViewById(R.id.image_dark).performClick();
        activity.findViewById(R.id.btn_done).performClick();
        // Both flags are already saved by the done button, before the alert is confirmed.
        assertTrue(new SaveData.General(activity).getIsDarkMode());
        assertTrue(new SaveData.General(activity).getDidSelectTheme());

        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // Idling the main looper lets work posted by the confirm click run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Loading.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("login", false));
    }

    @Test
    public void loadingStartsTheManagersInitializationOnce() {
        // App type 2 is the value a manager's sign-in saves, as LoginActivityTest checks.
        new SaveData.UserData(RuntimeEnvironment.getApplication()).setAppType(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Loading.class).putExtra("login", true);
        Loading loading = Robolectric.buildActivity(Loading.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(FreezeUI.class.getName(), next.getComponent().getClassName());
        assertEquals("Initialize_Manager", next.getStringExtra("Action"));
        assertTrue(next.getBooleanExtra("login", false));

        // Reusing the very same intent shows the second Loading is held back by state left by the
        // first run, not by different extras.
        Loading again = Robolectric.buildActivity(Loading.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
