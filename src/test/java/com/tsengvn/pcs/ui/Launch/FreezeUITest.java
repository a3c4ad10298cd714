/*
 * Opens FreezeUI with each action string and checks that it finishes with RESULT_OK. The loads
 * action needs a driver session and is checked afterwards against the local database. The manager
 * action needs Firebase initialized and a manager session first. The drive-times check, with no
 * active ELD, finishes during setup.
 */
package com.tsengvn.pcs.ui.Launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.manager.ManagerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FreezeUITest {

    private FreezeUI open(String action) {
        // The "Action" extra names the job the screen performs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreezeUI.class).putExtra("Action", action);
        return Robolectric.buildActivity(FreezeUI.class, intent).setup().get();
    }

    /**
     * Polls up to 200 rounds. Each round advances the main looper's clock 500 ms so posted
     * callbacks run, then sleeps 50 ms for background threads. That bounds the wait at about 10 s
     * of real time. The method returns whether the activity finished, so a timeout fails the
     * assertion instead of hanging.
     */
    private static boolean awaitFinish(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        return activity.isFinishing();
    }

    @Test
    public void getLoadsDownloadsTheDriversDispatchesAndCloses() throws Exception {
        DriverSession.logIn();

        FreezeUI activity = open("Get_Loads");
        assertTrue(awaitFinish(activity));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // the server's state is shared by the run: trips other tests gave this driver may come too
        java.util.Set<String> ids = new java.util.HashSet<>();
        // Reading the local database shows the downloaded loads were stored, not just fetched.
        PCSApp.getInstance().getDatabaseInstance().getAllLoads().forEach(l -> ids.add(l.getLoad_id()));
        assertTrue(ids.containsAll(java.util.Arrays.asList("7001", "7002")));
    }

    @Test
    public void verifyDriveTimesWithoutAnActiveEldClosesAtOnce() {
        FreezeUI activity = open("Verify_Drive_Times");
        // No polling is needed here: the screen is already finishing when setup returns.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void managerInitializationClosesOnceTheListingsAreIn() throws Exception {
        // Initialized by hand, since the test runner starts no content providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ManagerSession.login();

        FreezeUI activity = open("Initialize_Manager");
        assertTrue(awaitFinish(activity));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
