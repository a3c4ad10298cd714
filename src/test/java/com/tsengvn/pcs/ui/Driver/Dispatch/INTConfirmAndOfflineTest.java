/*
 * Robolectric tests that drive an intermodal load from the main loads list into its stop list,
 * then cover acceptance followed by a check call, rejection, and an arrival sent while offline
 * that is queued and later delivered. openLoad and confirmAndWaitFor are the shared steps: the
 * first opens a load's stop list from the main screen, and the second confirms the pending dialog
 * and waits for the toast that ends the request. LTLStopFlowTest also calls confirmAndWaitFor, so
 * it is package-visible. Each outcome is checked in up to three places: the on-screen buttons, the
 * local database from PCSApp, and the server's copy of the load read back through
 * DriverSession.serverLoad with the same fixed arguments.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Dispatch.INT.ArrivedActivityINT;
import com.tsengvn.pcs.ui.Driver.Dispatch.INT.StopDetailsActivity_INT;
import com.tsengvn.pcs.ui.Driver.Dispatch.INT.StopListActivity_INT;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Driver.Main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** lortega's intermodal loads 7102 (accepted, then a check call), 7104 (rejected) and 7103 (arrived offline, sent later). */
@RunWith(RobolectricTestRunner.class)
public class INTConfirmAndOfflineTest {

    /**
     * The load id must appear in a row's dispatch_load_list_load text, because that row's card is
     * what gets tapped.
     */
    private static StopListActivity_INT openLoad(String loadId) throws InterruptedException {
        DriverSession.logInIntermodal();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // openWithLoads hands back the loads RecyclerView, and the rows are looked up in that
        // list.
        RecyclerView loads = MainActivityTest.openWithLoads(main);
        DriverSession.rowWithText(loads, R.id.dispatch_load_list_load, loadId)
                .findViewById(R.id.dispatch_load_list_view_card).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue. The class check that
        // follows makes a tap routed anywhere else fail here instead of in some later step.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StopListActivity_INT.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StopListActivity_INT.class, intent).setup().get();
    }

    /** Confirms the list's send dialog and waits for the toast that ends the call. */
    static void confirmAndWaitFor(String toast) throws InterruptedException {
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No fix comes: the list's location request gives up after its 30 seconds and the call goes without one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The supplier yields the toast only when the latest toast text matches and null
        // otherwise, so a missing or different toast leaves await without a value and the
        // assertion fails.
        assertNotNull(DriverSession.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()) ? toast : null));
    }

    @Test
    public void acceptingAnAssignedLoadTurnsItsButtonIntoCheckCallsThatReachDispatch() throws Exception {
        // On an assigned load the confirm view reads Accept, and the routemap view serves as its
        // Reject button.
        StopListActivity_INT list = openLoad("7102");
        TextView confirm = list.findViewById(R.id.dispatch_int_load_details_confirm);
        assertEquals("Accept", confirm.getText().toString());
        assertEquals("Reject", ((TextView) list.findViewById(R.id.dispatch_int_load_details_routemap)).getText().toString());

        // The tap only raises the confirmation dialog, and confirmAndWaitFor accepts it.
        confirm.performClick();
        confirmAndWaitFor("Confirmation Sent");
        assertEquals("Check Call", confirm.getText().toString());
        // After acceptance the same view becomes the check-call button, and the locally stored
        // load is marked In Progress.
        assertEquals("In Progress", PCSApp.getInstance().getDatabaseInstance().getLoad("7102").getStatus());

        // A check call needs GPS on.
        shadowOf((LocationManager) list.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The second tap on the same view now sends a check call instead of a confirmation.
        confirm.performClick();
        confirmAndWaitFor("Check Call Sent");
        // The server's updates array holds two entries once both the acceptance and the check call
        // have gone through.
        assertEquals(2, DriverSession.serverLoad("10002", "503", "7102").getAsJsonArray("updates").size());
        // Drains any remaining main-looper work before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rejectingAnAssignedLoadMovesItToHistory() throws Exception {
        // Rejection goes through the routemap view, which is labelled Reject on an assigned load.
        StopListActivity_INT list = openLoad("7104");
        list.findViewById(R.id.dispatch_int_load_details_routemap).performClick();
        confirmAndWaitFor("Reservation rejected");
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // A rejected load leaves the current loads table and appears in history with Rejected, and
        // the server records the same status.
        assertNull(db.getLoad("7104"));
        assertEquals("Rejected", db.getLoadHistory("7104").getStatus());
        assertEquals("Rejected", DriverSession.serverLoad("10002", "503", "7104").get("status").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anArrivalWithoutNetworkIsStoredAndSentWhenTheNetworkReturns() throws Exception {
        StopListActivity_INT list = openLoad("7103");
        RecyclerView rows = list.findViewById(R.id.dispatch_int_load_details_stops);
        DriverSession.row(rows, 1).findViewById(R.id.dispatch_load_stop_lay).performClick();
        StopDetailsActivity_INT details = Robolectric.buildActivity(StopDetailsActivity_INT.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.tv_arrived).performClick();
        ArrivedActivityINT arrived = Robolectric.buildActivity(ArrivedActivityINT.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        // The current NetworkInfo is saved so it can be restored later. Setting no active network
        // makes the arrival screen see the device as offline.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        arrived.findViewById(R.id.textview_send_update).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The supplier returns the screen only once it is finishing, so the assertion waits for
        // the send attempt to close the arrival screen.
        assertNotNull(DriverSession.await(() -> arrived.isFinishing() ? arrived : null));
        // This result code tells the caller that the update was stored for later instead of sent.
        assertEquals(ArrivedActivityINT.RESULT_INTERNET_UNAVAILABLE, shadowOf(arrived).getResultCode());

        // Kept locally: the queued update, the stop's arrival and the load under way.
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // Exactly one update is queued: the UpdateArrived action for stop 15, the stop behind the
        // list's first stop row.
        List<DispatchLoadListRes.Offline> queued = db.getAllOffline();
        assertEquals(1, queued.size());
        assertEquals("UpdateArrived", queued.get(0).getAction());
        assertEquals("15", queued.get(0).getId());
        // The arrival is applied locally right away, while the server's first stop still has an
        // empty actualtimein.
        assertFalse(db.getStop("15").getActualtimein().isEmpty());
        assertEquals("In Progress", db.getLoad("7103").getStatus());
        assertTrue(DriverSession.serverLoad("10002", "503", "7103").getAsJsonArray("Stops").get(0).getAsJsonObject()
                .get("actualtimein").getAsString().isEmpty());

        // Back online, the receiver sends the queue.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Restoring the network and broadcasting CONNECTIVITY_ACTION is what prompts the queued
        // update to be sent.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // serverLoad throws a checked IOException, which the supplier lambda cannot throw, so it
        // is rethrown as an AssertionError. The stop is returned only once its actualtimein is
        // filled.
        JsonObject stop = DriverSession.await(() -> {
            try {
                JsonObject first = DriverSession.serverLoad("10002", "503", "7103").getAsJsonArray("Stops").get(0).getAsJsonObject();
                return first.get("actualtimein").getAsString().isEmpty() ? null : first;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        assertNotNull(stop);
        // With the container and chassis shown on the arrival screen.
        assertEquals("MSCU7603001", stop.get("actualcontainer").getAsString());
        assertEquals("CH-881", stop.get("actualchassis").getAsString());
        // Taken off the queue once the server has it.
        assertNotNull(DriverSession.await(() -> db.getAllOffline().isEmpty() ? db : null));
        // Drains pending main-looper work before teardown.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
