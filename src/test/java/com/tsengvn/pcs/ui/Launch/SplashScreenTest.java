package com.tsengvn.pcs.ui.Launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.manager.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private Intent route() {
        SplashScreen activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(activity).getNextStartedActivity();
    }

    private SaveData.UserData userData() {
        return new SaveData.UserData(RuntimeEnvironment.getApplication());
    }

    @Test
    public void emptyPreferencesGoToLogin() {
        Intent next = route();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void expiredSessionGoesToLoginEvenWhenLoggedIn() {
        SaveData.UserData userData = userData();
        userData.setAppType(1);
        userData.setIsLoggedIn("true");
        userData.setSessionExpired(true);
        Intent next = route();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("SessionExpired", false));
    }

    @Test
    public void loggedInDriverGoesToMainActivity() {
        SaveData.UserData userData = userData();
        userData.setAppType(1);
        userData.setIsLoggedIn("true");
        Intent next = route();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInManagerGoesToDashboard() {
        SaveData.UserData userData = userData();
        userData.setAppType(2);
        userData.setIsLoggedIn("true");
        Intent next = route();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pendingInspectionCodeOpensTheLogPdf() {
        SaveData.UserData userData = userData();
        userData.setAppType(1);
        userData.setIsLoggedIn("true");
        RuntimeEnvironment.getApplication().getSharedPreferences("Inspection", Context.MODE_PRIVATE)
                .edit().putString("Code", "1234").apply();
        Intent next = route();
        assertEquals("com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogPDFWebView", next.getComponent().getClassName());
        assertEquals(8, next.getStringArrayListExtra("listOfDates").size());
    }
}
