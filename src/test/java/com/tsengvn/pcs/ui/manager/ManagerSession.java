package com.tsengvn.pcs.ui.manager;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.server.PcsServer;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Logs the seed manager in as LoginActivity's manager branch saves it, against the replacement server. */
public final class ManagerSession {

    public static void login() {
        PcsServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // A device has a default handler for Crashlytics to hand uncaught errors on to; the JVM has none.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e); });
        FirebaseApp.initializeApp(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SaveData.UserData data = new SaveData.UserData(app);
        data.saveUserData("10001", "A", "000001", "dispatch@fleet.example", "Dana Dispatcher", "dana", "Manager1!",
                "Omaha", "NE", "68102", "Central Standard Time", "Prairie Freight Lines", "", "MGR", "-1",
                "bi@fleet.example", "bi", "0", "0", "0", "TRUE", "0", new ArrayList<>(), "-1",
                1, 0, 1, 0, 1, 0, "-1", "0", "Omaha", "-1");
        data.setIsLoggedIn("true");
    }

    /** Runs the main looper until the condition holds, letting background calls to the server finish. */
    public static boolean await(BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
        }
        return false;
    }

    private ManagerSession() {}
}
