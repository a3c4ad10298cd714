package com.tsengvn.pcs.ui.Launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.manager.DashboardActivity;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FreezeUITest {

    private FreezeUI open(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreezeUI.class).putExtra("Action", action);
        return Robolectric.buildActivity(FreezeUI.class, intent).setup().get();
    }

    private static boolean awaitFinish(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        return activity.isFinishing();
    }

    @Test
    public void getLoadsDownloadsTheDriversDispatchesAndCloses() throws Exception {
        PcsServer.start();
        new SaveData.UserData(RuntimeEnvironment.getApplication()).saveUserData("10001", "A", "501");

        FreezeUI activity = open("Get_Loads");
        assertTrue(awaitFinish(activity));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, PCSApp.getInstance().getDatabaseInstance().getAllLoads().size());
    }

    @Test
    public void verifyDriveTimesWithoutAnActiveEldClosesAtOnce() {
        FreezeUI activity = open("Verify_Drive_Times");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void managerInitializeDownloadsTheListsAndOpensTheDashboard() throws Exception {
        PcsServer.start();
        // As LoginActivity saves the seed manager.
        new SaveData.UserData(RuntimeEnvironment.getApplication()).saveUserData("10001", "A", "000001", "dispatch@fleet.example",
                "Dana Dispatcher", "dana", "Manager1!", "Omaha", "NE", "68102", "Central Standard Time", "Prairie Freight Lines", "",
                "MGR", "-1", "bi@fleet.example", "bi", "0", "0", "0", "TRUE", "0", new ArrayList<>(), "-1",
                1, 0, 1, 0, 1, 0, "-1", "0", "Omaha", "-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreezeUI.class)
                .putExtra("Action", "Initialize_Manager").putExtra("login", true);
        ActivityController<FreezeUI> controller = Robolectric.buildActivity(FreezeUI.class, intent).setup();
        FreezeUI activity = controller.get();

        assertTrue(awaitFinish(activity));
        assertTrue(PCSApp.getInstance().getDatabaseInstance().getAllDrivers().size() > 0);
        controller.pause().stop().destroy();
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
