/*
 * Robolectric tests of AlarmReceiver, fed intents directly through onReceive with the shared
 * database emptied and no network. A DisconnectTimer intent must queue one ELD range request
 * offline and clear the Bluetooth flag. A notification intent must show at most once, and only
 * when it carries a Type.
 */
package com.tsengvn.pcs.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tsengvn.pcs.PCSApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    private Application context;
    private SQLiteDBHandler db;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = PCSApp.getInstance().getDatabaseInstance();
        // The database comes from the app singleton and outlives a single test, so the offline
        // queue and the ELD table are cleared first.
        db.deleteAllOffline();
        db.deleteAllELD();
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // With no active network, requests the receiver makes land in the offline queue rather
        // than going out.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private void receive(Intent intent) {
        new AlarmReceiver().onReceive(context, intent);
    }

    @Test
    public void disconnectTimer_offline_queuesOneRangeRequestForTheActiveELD() {
        db.addELDData("ELD-7", "12", "T7", "", "", "", "", "", "");
        // Only an active ELD gets a range request; the next test leaves this step out.
        db.switchELDToActive("ELD-7");
        new SaveData.ELD(context).setIsBluetoothConnected(true);
        receive(new Intent().putExtra("cameFrom", "DisconnectTimer"));
        // A second identical alarm must not add a second queued request.
        receive(new Intent().putExtra("cameFrom", "DisconnectTimer"));

        assertEquals(1, db.getAllOffline().size());
        assertEquals("ELDRangeApi", db.getAllOffline().get(0).getAction());
        assertEquals("ELD-7", db.getAllOffline().get(0).getId());
        // The receiver must also mark Bluetooth as disconnected.
        assertFalse(new SaveData.ELD(context).getIsBluetoothConnected());
    }

    @Test
    public void disconnectTimer_withoutActiveELD_doesNothing() {
        // The ELD is added but never switched to active.
        db.addELDData("ELD-7", "12", "T7", "", "", "", "", "", "");
        receive(new Intent().putExtra("cameFrom", "DisconnectTimer"));
        assertEquals(0, db.getAllOffline().size());
    }

    @Test
    public void shiftResetNotification_isShownOncePerLogDay() {
        receive(new Intent().putExtra("Type", "10").putExtra("Notes", "You may start a new shift"));
        // The same notice again on the same day must not post a second notification.
        receive(new Intent().putExtra("Type", "10").putExtra("Notes", "You may start a new shift"));

        assertEquals(1, notifications.size());
        assertEquals("Shift Reset", notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void notificationWithoutType_isNotShown() {
        receive(new Intent().putExtra("Notes", "no type"));
        assertEquals(0, notifications.size());
    }
}
