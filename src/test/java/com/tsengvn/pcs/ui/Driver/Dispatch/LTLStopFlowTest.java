package com.tsengvn.pcs.ui.Driver.Dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonArray;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.ui.Driver.Dispatch.LTL.ArrivedActivity_LTL;
import com.tsengvn.pcs.ui.Driver.Dispatch.LTL.DepartActivity_LTL;
import com.tsengvn.pcs.ui.Driver.Dispatch.LTL.StopDetailsActivity_LTL;
import com.tsengvn.pcs.ui.Driver.Dispatch.LTL.StopListActivity_LTL;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Driver.Main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** lortega's LTL trip 7201: confirmed with a check call, the first stop arrived, the last departed, from the trip's stop list. */
@RunWith(RobolectricTestRunner.class)
public class LTLStopFlowTest {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Confirms the send dialog and returns the stop details screen the sender then opens. */
    private static StopDetailsActivity_LTL send(Activity screen) throws InterruptedException {
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No fix comes: the screen's location request gives up after its 20 seconds and the update goes without one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        Intent next = DriverSession.await(() -> shadowOf(screen).peekNextStartedActivity());
        assertEquals("Update Successful", ShadowToast.getTextOfLatestToast());
        return open(StopDetailsActivity_LTL.class, shadowOf(screen).getNextStartedActivity());
    }

    private static StopDetailsActivity_LTL stop(StopListActivity_LTL list, int row) {
        RecyclerView rows = list.findViewById(R.id.dispatch_load_details_stops);
        DriverSession.row(rows, row).findViewById(R.id.dispatch_trip_stop_lay).performClick();
        return open(StopDetailsActivity_LTL.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void arrivingTheFirstStopAndDepartingTheLastMoveTheTripOn() throws Exception {
        DriverSession.logInIntermodal();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView loads = MainActivityTest.openWithLoads(main);
        DriverSession.rowWithText(loads, R.id.dispatch_load_list_load, "7201")
                .findViewById(R.id.dispatch_load_list_view_card).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        StopListActivity_LTL list = open(StopListActivity_LTL.class, opened);
        assertEquals("Trip: 7201", ((TextView) list.findViewById(R.id.dispatch_load_toolbar_title)).getText().toString());

        // The trip confirmed, then a check call (GPS on): dispatch keeps the call under the trip.
        TextView confirm = list.findViewById(R.id.dispatch_load_TLdetails_confirm);
        confirm.performClick();
        INTConfirmAndOfflineTest.confirmAndWaitFor("Confirmation Sent");
        assertEquals("Check Call", confirm.getText().toString());
        shadowOf((LocationManager) list.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        confirm.performClick();
        INTConfirmAndOfflineTest.confirmAndWaitFor("Check Call Sent");
        JsonArray updates = DriverSession.serverLoad("10002", "503", "7201").getAsJsonArray("updates");
        assertEquals("7201", updates.get(updates.size() - 1).getAsJsonObject().get("LoadID").getAsString());

        StopDetailsActivity_LTL details = stop(list, 1);
        assertEquals("Stop 1:   Pickup", ((TextView) details.findViewById(R.id.dispatch_load_toolbar_title)).getText().toString());
        details.findViewById(R.id.dispatch_load_TLdetails_stop_arrived).performClick();
        ArrivedActivity_LTL arrived = open(ArrivedActivity_LTL.class, shadowOf(details).getNextStartedActivity());
        arrived.findViewById(R.id.arrived_send_update).performClick();
        details = send(arrived);
        assertEquals("Stop 1:   Pickup - Arrived", ((TextView) details.findViewById(R.id.dispatch_load_toolbar_title)).getText().toString());
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        assertEquals("In Progress", db.getTrip("7201").getStatus());
        // Pulled to refresh, the loads list reads the trip's status from the server: under way from its first arrival.
        assertEquals("In Progress", MainActivityTest.statusAfterPull(main, "7201"));

        // The last stop departed: the trip is delivered.
        list = open(StopListActivity_LTL.class, opened);
        details = stop(list, 2);
        details.findViewById(R.id.dispatch_load_TLdetails_stop_departed).performClick();
        DepartActivity_LTL depart = open(DepartActivity_LTL.class, shadowOf(details).getNextStartedActivity());
        depart.findViewById(R.id.btn_send).performClick();
        details = send(depart);
        // The sent form closes: back from the details screen doesn't lead to it again.
        assertTrue(depart.isFinishing());
        assertEquals("Stop 2:   Delivery - Completed", ((TextView) details.findViewById(R.id.dispatch_load_toolbar_title)).getText().toString());
        assertEquals("Delivered", db.getTrip("7201").getStatus());
        // Pulled to refresh: its last stop departed, the server's trip is completed, and the list moves it to History.
        MainActivityTest.pullToRefresh(main);
        assertEquals("Completed", db.getTripHistory("7201").getStatus());
        main.findViewById(R.id.dispatch_load_history).performClick();
        assertEquals("Completed", MainActivityTest.rowStatus(main, "7201"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
