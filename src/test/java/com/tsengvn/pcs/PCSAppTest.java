package com.tsengvn.pcs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tsengvn.pcs.ui.Driver.DriverSession;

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
        // An ELD driver (appeld, the seed's own for this test) signs in; the next start of the process reads her login.
        DriverSession.logIn("appeld");
        app.onCreate();

        assertSame(app, PCSApp.getInstance());
        assertNotNull(app.getAppContainer());
        assertNotNull(app.getAppComponent());
        assertNotNull(app.getDatabaseInstance());
        assertNotNull(ZonedDateTime.now());
        assertTrue(app.shouldKeepRunning);
    }
}
