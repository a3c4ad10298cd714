/*
 * Robolectric tests of NetworkChangeReceiver and the offline queue it drains when the network
 * comes back. Each test starts from a queue holding one new-day entry that cannot be sent, so that
 * entry stays behind as a marker. The short tests call onReceive directly. The long tests drive
 * the driver screens offline to queue an arrival, or a departure with a signature, then restore
 * the network and broadcast the change. They then poll the test server and the database until the
 * replay shows.
 */
package com.tsengvn.pcs.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.Dispatch.Dispatch_Adapters.UpdateCommodityAdapter;
import com.tsengvn.pcs.ui.Driver.Dispatch.SignatureActivity_Dispatch;
import com.tsengvn.pcs.ui.Driver.Dispatch.TLStopFlowTest;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.ArrivedActivity_TL;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.DepartActivity_TL;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.StopDetailsActivity_TL;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Driver.Main.MainActivityTest;
import com.tsengvn.server.PcsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    private Application context;
    private SQLiteDBHandler db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = PCSApp.getInstance().getDatabaseInstance();
        // The database is the app's shared instance, so the queue is emptied before the marker
        // entry is added.
        db.deleteAllOffline();
        // A new-day entry with no active ELD: its request fails before it is sent.
        db.addOfflineData("ELD_New_Day", "12/01/2026", "", "", "12/01/2026", "", "", "", "");
    }


    @Test
    public void networkBack_keepsAnEntryItCouldNotSend() {
        // Robolectric starts with an active network, so the receiver sees itself online.
        assertTrue(NetworkChangeReceiver.getConnectivityStatus(context));
        new NetworkChangeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The entry stays queued because its send failed.
        assertEquals(1, db.getAllOffline().size());
    }

    @Test
    public void networkLost_keepsTheQueue() {
        // Clearing the active network makes the receiver see itself offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NetworkChangeReceiver.getConnectivityStatus(context));
        new NetworkChangeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // While offline, nothing is drained.
        assertEquals(1, db.getAllOffline().size());
    }

    @Test
    public void addReceiver_listensForConnectivityChangesOnce() {
        NetworkChangeReceiver.addReceiver(context);
        // A second call must not register the receiver again.
        NetworkChangeReceiver.addReceiver(context);
        int found = 0;
        // Counts registered receivers that are NetworkChangeReceivers and listen for connectivity
        // changes.
        for (ShadowApplication.Wrapper w : shadowOf(context).getRegisteredReceivers())
            if (w.broadcastReceiver instanceof NetworkChangeReceiver
                    && w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)) found++;
        assertEquals(1, found);
    }

    /** jsmith's dispatch lists, queued while offline, are fetched when the network returns: his history (none yet) replaces the old one and takes none of his current loads. */
    @Test
    public void networkBack_fillsTheHistoryWithTheServersHistory() throws Exception {
        // Signs in the default test driver, so the queued requests have an account to run under.
        DriverSession.logIn();
        // A stale history row that the replayed fetch must replace.
        db.addReservationHistoryData("old", "", "", "", "", "", "");
        db.addOfflineData("Dispatch_List", "", "", "", "", "", "", "", "");
        new NetworkChangeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The lambda yields null while the stale row remains, so the wait ends only once the
        // fetched history has replaced it.
        assertNotNull(DriverSession.await(() -> db.CheckIfReservationHistoryExists("old") ? null : db));
        // Load 7001 is among the current loads, so it must not show up in the history.
        assertFalse(db.CheckIfLoadHistoryExists("7001"));
    }

    /** jsmith arrives at load 7001's pickup without network; the server fails the replayed arrival once, so it stays queued and goes when the network next returns to the reopened app. */
    @Test
    public void networkBack_keepsAnArrivalTheServerFailedForTheNextReconnect() throws Exception {
        DriverSession.logIn();
        // Opens stop 1 of load 7001 from a freshly set-up main screen.
        StopDetailsActivity_TL details = TLStopFlowTest.stop(Robolectric.buildActivity(MainActivity.class).setup().get(), "7001", 1);
        details.findViewById(R.id.tv_arrived).performClick();
        // The arrival screen is built from the intent the details screen started.
        ArrivedActivity_TL arrived = Robolectric.buildActivity(ArrivedActivity_TL.class, shadowOf(details).getNextStartedActivity()).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        arrived.findViewById(R.id.arrived_send_update).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Advances the main looper by 20 seconds so that delayed work after the send can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // While offline, the arrival update is queued under the action UpdateArrived.
        assertNotNull(DriverSession.await(() -> db.CheckIfOfflineExistsWithAction("UpdateArrived") ? db : null));

        String path = "api/Dispatches/UpdateStopTL";
        // Asks the test server to fail the next request to this path.
        PcsServer.running().backend.handle("GET", "pcs.server", "/fail?path=" + path, Collections.emptyMap(), new byte[0]);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Unlike a direct onReceive, sendBroadcast reaches only receivers registered at that
        // moment.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits until the armed failure has been used up, that is until the replay reached the
        // server and failed.
        assertNotNull(DriverSession.await(() -> PcsServer.running().backend.failsNext(path) ? null : path));
        // The failed replay leaves the arrival in the queue.
        assertTrue(db.CheckIfOfflineExistsWithAction("UpdateArrived"));

        // Reopened, the app listens again; the network's next return sends the arrival.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The same change again, now after the main screen has been built anew; this time the
        // server accepts the arrival.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Polls the server's copy of the stop until actualtimein is filled, that is until the
        // arrival has landed.
        assertNotNull(DriverSession.await(() -> {
            try {
                return DriverSession.serverLoad("10001", "501", "7001").getAsJsonArray("Stops").get(0).getAsJsonObject()
                        .get("actualtimein").getAsString().isEmpty() ? null : db;
            } catch (java.io.IOException e) {
                // The IOException is rethrown unchecked, so a failed read fails the test.
                throw new AssertionError(e);
            }
        }));
        // Once sent, the arrival leaves the queue.
        assertNotNull(DriverSession.await(() -> db.CheckIfOfflineExistsWithAction("UpdateArrived") ? null : db));
    }

    /** The commodity screen's input beside its label. */
    private static EditText field(UpdateCommodityAdapter screen, String label) {
        // Each row under R.id.root pairs a label TextView at index 0 with an EditText at index 1.
        ViewGroup rows = screen.findViewById(R.id.root);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Labels are trimmed before matching, so "Pcs:" still matches a label written with
            // surrounding spaces.
            if (row instanceof ViewGroup && ((ViewGroup) row).getChildAt(1) instanceof EditText
                    && ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString().trim().equals(label)) return (EditText) ((ViewGroup) row).getChildAt(1);
        }
        // Reached when no row carries the label.
        throw new AssertionError("No field " + label);
    }

    /** jsmith's load 7002: its first stop departed (12 pieces, 21500 typed for its first commodity) and signed for without network, then the network returns; the delivery then lists the typed counts. */
    @Test
    public void networkBack_sendsADepartureAndASignatureMadeOffline() throws Exception {
        DriverSession.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens stop 1 of load 7002, its pickup.
        StopDetailsActivity_TL details = TLStopFlowTest.stop(main, "7002", 1);
        details.findViewById(R.id.tv_departed).performClick();
        DepartActivity_TL depart = Robolectric.buildActivity(DepartActivity_TL.class, shadowOf(details).getNextStartedActivity()).setup().get();

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Offline from here on, so the departure and the signature are both queued.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The driver types what was loaded of the first commodity; saving opens the departure again.
        View canned = ((ViewGroup) depart.findViewById(R.id.rv_commodity)).getChildAt(0);
        // The first row of the commodity list must be the commodity edited below.
        assertEquals("Canned vegetables", ((TextView) canned.findViewById(R.id.com_description)).getText().toString());
        canned.performClick();
        UpdateCommodityAdapter commodity = Robolectric.buildActivity(UpdateCommodityAdapter.class, shadowOf(depart).getNextStartedActivity()).setup().get();
        // Pieces and weight typed for that commodity. They must reach both the server and the
        // later delivery stop.
        field(commodity, "Pcs:").setText("12");
        field(commodity, "Wgt:").setText("21500");
        commodity.findViewById(R.id.btn_save).performClick();
        // Saving starts the departure screen again, so it is rebuilt from the intent the commodity
        // screen started.
        depart = Robolectric.buildActivity(DepartActivity_TL.class, shadowOf(commodity).getNextStartedActivity()).setup().get();
        // The consignee signs on the device (a small screen), then the driver sends the departure.
        depart.findViewById(R.id.btn_signature).performClick();
        SignatureActivity_Dispatch sign = Robolectric.buildActivity(SignatureActivity_Dispatch.class, shadowOf(depart).getNextStartedActivity()).setup().get();
        View pad = sign.findViewById(R.id.update_load_signpad);
        // One stroke on the pad: down at (10,10), moved to (80,60) at 50 ms, lifted there at 100
        // ms.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 80, 60, 0));
        sign.findViewById(R.id.update_load_sign_save).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmation, a dialog asks for the signer's last name.
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.sign_lastname)).setText("Okafor");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        depart.findViewById(R.id.btn_send).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Three queued entries: the marker from setUp, the departure and the signature.
        assertNotNull(DriverSession.await(() -> db.getAllOffline().size() == 3 ? db : null));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowNotificationManager notices = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // Waits for the notification that reports the signature as sent.
        assertNotNull(DriverSession.await(() -> {
            for (Notification n : notices.getAllNotifications())
                if ("Signature has been sent".equals(n.extras.getString(Notification.EXTRA_TEXT))) return n;
            return null;
        }));
        // Polls until the server's stop has an actualtimeout, that is until the departure has
        // landed, and keeps that stop for the checks below.
        JsonObject stop = DriverSession.await(() -> {
            try {
                JsonObject s = DriverSession.serverLoad("10001", "501", "7002").getAsJsonArray("Stops").get(0).getAsJsonObject();
                return s.get("actualtimeout").getAsString().isEmpty() ? null : s;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        assertNotNull(stop);
        // The departure made offline completes the pickup on the server.
        assertEquals("Pickup - Completed", stop.get("dispatch_stage").getAsString());
        // It carries the typed values of the first commodity, the booked ones of the second.
        assertEquals("9021,12,21500|9022,10,16000", stop.get("com_values").getAsString());
        // Both are taken off the queue once sent; the new-day entry, unsent, stays.
        assertNotNull(DriverSession.await(() -> db.CheckIfOfflineExistsWithAction("UpdateCompleted")
                || db.CheckIfOfflineExistsWithAction("Upload_Signature") ? null : db));
        // Only the marker from setUp remains.
        assertEquals(1, db.getAllOffline().size());

        // Pulled to refresh, the delivery lists the first commodity with the counts typed at the pickup.
        MainActivityTest.pullToRefresh(main);
        // Row 0 of the commodity list of stop 2, the delivery of the same load.
        View delivered = DriverSession.row(TLStopFlowTest.stop(main, "7002", 2).findViewById(R.id.rv_commodity), 0);
        assertEquals("12", ((TextView) delivered.findViewById(R.id.com_pieces)).getText().toString());
        assertEquals("21500", ((TextView) delivered.findViewById(R.id.com_weight)).getText().toString());
    }
}
