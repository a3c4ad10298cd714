package com.tsengvn.pcs.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tsengvn.pcs.PCSApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    private Application context;
    private SQLiteDBHandler db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = PCSApp.getInstance().getDatabaseInstance();
        db.deleteAllOffline();
        // A new-day entry with no active ELD: its request fails before it is sent.
        db.addOfflineData("ELD_New_Day", "12/01/2026", "", "", "12/01/2026", "", "", "", "");
    }


    @Test
    public void networkBack_replaysAndClearsTheQueue() {
        assertTrue(NetworkChangeReceiver.getConnectivityStatus(context));
        new NetworkChangeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(0, db.getAllOffline().size());
    }

    @Test
    public void networkLost_keepsTheQueue() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NetworkChangeReceiver.getConnectivityStatus(context));
        new NetworkChangeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(1, db.getAllOffline().size());
    }

    @Test
    public void addReceiver_listensForConnectivityChanges() {
        NetworkChangeReceiver.addReceiver(context);
        boolean found = false;
        for (ShadowApplication.Wrapper w : shadowOf(context).getRegisteredReceivers())
            found |= w.broadcastReceiver instanceof NetworkChangeReceiver
                    && w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
        assertTrue(found);
    }
}
