package com.tsengvn.pcs.ui.Driver.GeoTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNewViewModel;
import com.tsengvn.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The GeoTab driver hvu (510): her 14 days from GeoTab (UTC logs) fill the local log days and turns. */
@RunWith(RobolectricTestRunner.class)
public class GeoTabLast14DaysTest {

    /** A seed GeoTab driver (with the ELD package) signed in on the login screen with her GeoTab login; she skips the vehicle sheet. */
    static void logIn(String driverId, String name, String eldUser, String geoTabUser, String geoTabPassword, String geoTabId) throws InterruptedException {
        HOSScreenTest.signIn(HOSScreenTest.username(driverId), null);
    }

    @Test
    public void theLogBookRefreshStoresTheGeoTabDaysWithTheirStatusesAndLogIds() throws Exception {
        logIn("510", "Hoa Vu", "hvu-eld", "hvu@geotab.example", "Geo510!", "b510");
        LogBookFragNewViewModel model = new LogBookFragNewViewModel(RuntimeEnvironment.getApplication(), Backend.day("12/15/2026"));
        model.getLast14Days();
        // On completion the view model finds the day it shows stored and bumps its counter.
        assertNotNull(DriverSession.await(() -> model.getUpdateCounter().getValue() == 1 ? true : null));

        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        assertEquals(14, db.getNumberOfSMLogsDates());
        // Central time (UTC-6): D at 09:00 and OFF at 17:30 between the opening and end turns, off duty from the day before.
        assertEquals(Arrays.asList("00:00", "09:00", "17:30", "23:59"), db.getAllSMLogTurnTimes(Backend.day("12/14/2026")));
        assertEquals(Arrays.asList("1", "3", "1", "1"), db.getAllSMLogTurnStatus(Backend.day("12/14/2026")));
        // Totals in the order off duty, sleeper, driving, on duty.
        assertEquals(Arrays.asList("15.5", "0", "8.5", "0"), db.getSMLogTotals(Backend.day("12/14/2026")));
        // ON at 07:15, then PC: off duty with the Personal Conveyance special status; each turn keeps its GeoTab log id.
        List<DispatchLoadListRes.log_turns> turns = db.getAllLogTurnsByDate(Backend.day("12/15/2026"));
        assertEquals(Arrays.asList("1", "4", "1", "1"), db.getAllSMLogTurnStatus(Backend.day("12/15/2026")));
        assertEquals("gl-512", turns.get(2).getLogID());
        assertEquals("gl-513", turns.get(3).getLogID());
        assertEquals("1", db.SMLogTurnGetCodeCurrentSpecialStatus(Backend.day("12/15/2026")));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
