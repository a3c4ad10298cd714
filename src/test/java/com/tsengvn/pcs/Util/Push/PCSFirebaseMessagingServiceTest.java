/*
 * Drives the push service under Robolectric by calling onMessageReceived directly with hand-built
 * messages. It then checks what reaches the shadow notification manager, the started activities, a
 * local broadcast and the stored data. Each test first sets up a session through the session
 * helpers, because whether a push is shown depends on who is logged in and on the message's title.
 * setUp gives every test a fresh service and a notification shadow bound to that service's
 * NotificationManager.
 */
package com.tsengvn.pcs.Util.Push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.android.material.navigation.NavigationView;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.Login.LoginActivityTest;
import com.tsengvn.pcs.ui.manager.ManagerSession;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.DashCam.DashCamListingActivity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tsengvn.pcs.PCSApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PCSFirebaseMessagingServiceTest {

    private PCSFirebaseMessagingService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        service = Robolectric.setupService(PCSFirebaseMessagingService.class);
        // The shadow records each notification the service posts, and size() and
        // getAllNotifications() below read from that record.
        notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Builds a push whose title and body travel as notification keys in the data map. Every push
     * carries event 5002, but only the camera test reads that id back from the tapped
     * notification.
     */
    private static RemoteMessage push(String title, String body) {
        return new RemoteMessage.Builder("driver@fcm")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", title)
                .addData("gcm.n.body", body)
                .addData("eventID", "5002")
                .build();
    }

    /**
     * Reads the title of the first posted notification. It throws if nothing was posted, so call
     * it only after checking the count.
     */
    private String shownTitle() {
        return notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void carrierEditAndSwitchingMessages_areNotified() throws Exception {
        DriverSession.logIn();
        service.onMessageReceived(push("Carrier Edit - Log: 12/01/2026", "Please review"));
        assertEquals(1, notifications.size());
        assertEquals("Carrier Edit - Log: 12/01/2026", shownTitle());

        service.onMessageReceived(push("Switching to Passenger mode", "Co-driver is driving"));
        // A count of two means the second post did not replace the first, so the two kinds are
        // posted under different id or tag pairs.
        assertEquals(2, notifications.size());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen, on which the event's row is in view
    public void cameraEvent_opensTheDashCamList() throws Exception {
        // dana types her login; the push for the seed's event 5002 (T102's acceleration) comes and is tapped
        ManagerSession.login();
        service.onMessageReceived(push("Harsh acceleration", "Tap here to view event"));
        assertEquals(1, notifications.size());
        // Sending the content intent stands in for the user's tap; the shadow application records
        // the activity it starts instead of launching it.
        notifications.getAllNotifications().get(0).contentIntent.send();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DashCamListingActivity.class.getName(), open.getComponent().getClassName());
        // The event id travels from the push's data into the started intent's extras.
        assertEquals("5002", open.getStringExtra("eventID"));
        // Building the activity with that same intent lets it load the event list as it would
        // after the tap.
        RecyclerView events = Robolectric.buildActivity(DashCamListingActivity.class, open).setup().get().findViewById(R.id.rv_events);
        // the company's four events of the last week
        assertTrue(ManagerSession.await(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 4));
        // The T102 row is looked up before the clock moves, so the checks below read the same view
        // after the delayed work runs.
        View event = DriverSession.rowWithText(events, R.id.tv_truckNum, "T102");
        // a second later the event's row is open, its clip started
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, event.findViewById(R.id.root_expanded).getVisibility());
        // ShadowVideoView.START shows that start() was called on that row's video view.
        assertEquals(ShadowVideoView.START, shadowOf((VideoView) event.findViewById(R.id.videoView)).getCurrentVideoState());
        // a tap on another row's picture opens that row
        View brake = DriverSession.rowWithText(events, R.id.tv_truckNum, "T101");
        // The T101 row starts collapsed, so the VISIBLE check after the click proves the tap
        // opened it.
        assertEquals(View.GONE, brake.findViewById(R.id.root_expanded).getVisibility());
        brake.findViewById(R.id.ic_video_thumbnail).performClick();
        // idle() runs the work the click posted without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, brake.findViewById(R.id.root_expanded).getVisibility());
    }

    @Test
    public void otherMessages_andLoggedOut_areIgnored() throws Exception {
        // Builds the driver's main screen from the intent the login helper returns, so the
        // navigation menu used for logout below exists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, DriverSession.logIn("jsmith")).setup().get();
        service.onMessageReceived(push("Hello", "Just a note"));
        service.onMessageReceived(new RemoteMessage.Builder("driver@fcm").addData("k", "v").build());
        // Neither a title outside the handled kinds nor a message with no title at all posts
        // anything, even while a driver is logged in.
        assertEquals(0, notifications.size());

        // The driver logs out from the menu.
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Waits for the logout to start the login screen and then builds that screen, so the
        // session has ended before the next push arrives.
        Robolectric.buildActivity(LoginActivity.class, LoginActivityTest.awaitStarted(main, LoginActivity.class)).setup();
        service.onMessageReceived(push("Carrier Edit - Log: 12/01/2026", "Please review"));
        // The carrier edit title that the first test shows is now dropped, because no one is
        // logged in.
        assertEquals(0, notifications.size());
    }

    @Test
    public void switchingMessage_refreshesTheInboxSetsTheModeAndBroadcasts() throws Exception {
        // pushone (590), with her co-driver pushtwo (591): the seed's own pair for this test.
        DriverSession.logIn("pushone");
        // The dispatcher's portal sends the switches to the driver; the later one holds.
        for (String mode : new String[] {"Passenger", "Driver"}) {
            // Each switch goes through the server's send-to-driver call, so the driver's inbox on
            // the server holds both messages when the service refreshes it.
            new OkHttpClient().newCall(new Request.Builder().url("https://api.example/api/Customer/SendNotificationToDriver")
                    .post(new FormBody.Builder().add("email", "pushone@fleet.example")
                            .add("msg_title", "Switching to " + mode + " mode").add("msg_body", "Co-driver switched").build())
                    .build()).execute().close();
        }
        List<String> heard = new ArrayList<>();
        // The receiver is registered before the push so that it catches the service's local
        // broadcast on this action.
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("Message"));
            }
        }, new IntentFilter("packageName.broadcast"));

        service.onMessageReceived(push("Switching to Driver mode", "Co-driver switched"));
        // Waits until the receiver has run. The result is not asserted, so if nothing arrives,
        // get(0) below fails.
        DriverSession.await(() -> heard.isEmpty() ? null : heard);
        // The broadcast's Message extra carries CoDriver for a switch message.
        assertEquals("CoDriver", heard.get(0));
        // After the switch to Driver mode, the stored co-driver mode reads 0.
        assertEquals(0, new SaveData.General(service).getCoDriverMode());
        // The inbox in the app's database now holds the switch message, which shows the service
        // refreshed it.
        assertTrue(PCSApp.getInstance().getDatabaseInstance().getAllInboxMessages().stream()
                .anyMatch(m -> m.getMsg_title().equals("Switching to Driver mode")));
    }
}
