package com.tsengvn.pcs.Util.Push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.DashCam.DashCamListingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PCSFirebaseMessagingServiceTest {

    private PCSFirebaseMessagingService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        service = Robolectric.setupService(PCSFirebaseMessagingService.class);
        notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        new SaveData.UserData(service).setIsLoggedIn("true");
    }

    private static RemoteMessage push(String title, String body) {
        return new RemoteMessage.Builder("driver@fcm")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", title)
                .addData("gcm.n.body", body)
                .addData("eventID", "E-1")
                .build();
    }

    private String shownTitle() {
        return notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void carrierEditAndSwitchingMessages_areNotified() {
        service.onMessageReceived(push("Carrier Edit - Log: 12/01/2026", "Please review"));
        assertEquals(1, notifications.size());
        assertEquals("Carrier Edit - Log: 12/01/2026", shownTitle());

        service.onMessageReceived(push("Switching to Passenger mode", "Co-driver is driving"));
        assertEquals(2, notifications.size());
    }

    @Test
    public void cameraEvent_opensTheDashCamList() {
        service.onMessageReceived(push("Harsh braking", "Tap here to view event"));
        assertEquals(1, notifications.size());
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals(DashCamListingActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void otherMessages_andLoggedOut_areIgnored() {
        service.onMessageReceived(push("Hello", "Just a note"));
        service.onMessageReceived(new RemoteMessage.Builder("driver@fcm").addData("k", "v").build());
        assertEquals(0, notifications.size());

        new SaveData.UserData(service).setIsLoggedIn("false");
        service.onMessageReceived(push("Carrier Edit - Log: 12/01/2026", "Please review"));
        assertEquals(0, notifications.size());
    }
}
