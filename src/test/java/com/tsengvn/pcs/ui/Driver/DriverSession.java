package com.tsengvn.pcs.ui.Driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.server.PcsServer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

/** The seed's driver jsmith logged in (Mobile Express, no ELD) against the replacement server. */
public final class DriverSession {

    public static void logIn() {
        PcsServer.start();
        // The device's FirebaseInitProvider does this before any activity; Robolectric runs no providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // What LoginActivity.SaveTheData saves from the server's login answer.
        new SaveData.UserData(RuntimeEnvironment.getApplication()).saveUserData("10001", "A", "501", "jsmith",
                "John Smith", "Pass123!", "", "", "Central Standard Time", "Prairie Freight Lines", "", "",
                "FALSE", "TRUE", "test-token", "-1", "dana", "dispatch@fleet.example", "Dana Dispatcher", "", "", "",
                EnumHelper.HoSExemptions.NONE, EnumHelper.HoSRuleset.US_70, false, "", "", "", false, false, false,
                "", "", "", "", "", "", "");
    }

    /** Runs the main looper until until gives a value (background calls finish meanwhile). */
    public static <T> T await(Supplier<T> until) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T t = until.get();
            if (t != null) return t;
            Thread.sleep(50);
        }
        return null;
    }
}
