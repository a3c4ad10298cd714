package com.tsengvn.pcs.ui.Driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.server.PcsServer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

/** A seed driver logged in (Mobile Express, no ELD) against the replacement server. */
public final class DriverSession {

    /** jsmith: TL loads 7001 and 7002 and the fleet's open reservation. */
    public static void logIn() {
        logIn("10001", "A", "501", "jsmith", "John Smith", "Central Standard Time", "Prairie Freight Lines");
    }

    /** The seed's Mobile Express driver lortega: an intermodal load and an LTL trip. */
    public static void logInIntermodal() {
        logIn("10002", "B", "503", "lortega", "Luis Ortega", "Pacific Standard Time", "Harbor Drayage Co");
    }

    private static void logIn(String customerId, String letter, String driverId, String username, String fullName,
                              String timeZone, String company) {
        PcsServer.start();
        // The device's FirebaseInitProvider does this before any activity; Robolectric runs no providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // What LoginActivity.SaveTheData saves from the server's login answer.
        new SaveData.UserData(RuntimeEnvironment.getApplication()).saveUserData(customerId, letter, driverId, username,
                fullName, "Pass123!", "", "", timeZone, company, "", "",
                "FALSE", "TRUE", "test-token", "-1", "dana", "dispatch@fleet.example", "Dana Dispatcher", "", "", "",
                EnumHelper.HoSExemptions.NONE, EnumHelper.HoSRuleset.US_70, false, "", "", "", false, false, false,
                "", "", "", "", "", "", "");
    }

    /** The row view at position, after a layout pass of the list. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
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
