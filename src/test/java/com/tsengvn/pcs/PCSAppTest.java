package com.tsengvn.pcs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZonedDateTime;

@RunWith(RobolectricTestRunner.class)
public class PCSAppTest {

    @Test
    public void onCreateRunsWholeAndStartsTheEldTimersForAnEldUser() {
        PCSApp app = (PCSApp) RuntimeEnvironment.getApplication();
        // The login saves this for an ELD driver; the next start of the process reads it.
        app.getSharedPreferences("UserData", Context.MODE_PRIVATE).edit().putString("trucker_eld_yn", "TRUE").commit();
        app.onCreate();

        assertSame(app, PCSApp.getInstance());
        assertNotNull(app.getAppContainer());
        assertNotNull(app.getAppComponent());
        assertNotNull(app.getDatabaseInstance());
        assertNotNull(ZonedDateTime.now());
        assertTrue(app.shouldKeepRunning);
    }
}
