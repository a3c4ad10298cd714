package com.tsengvn.pcs.ui.manager;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.Login.LoginActivityTest;
import com.tsengvn.server.PcsServer;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Signs the seed manager in on the login screen (company code scanned) against the replacement server. */
public final class ManagerSession {

    public static void login() {
        Application app = RuntimeEnvironment.getApplication();
        // A device has a default handler for Crashlytics to hand uncaught errors on to; the JVM has none.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e); });
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            LoginActivity activity = LoginActivityTest.signIn("dana", "Manager1!", true);
            if (LoginActivityTest.awaitStarted(activity, DashboardActivity.class) == null) throw new AssertionError("dana not signed in");
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, letting background calls to the server finish. */
    public static boolean await(BooleanSupplier done) {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
        }
        return false;
    }

    /** How many trucks the replacement server answers for the seed manager's company (10001). */
    public static int serverTrucks() {
        return PcsServer.running().backend.where("trucks", "customer_id", "10001").size();
    }

    private ManagerSession() {}
}
