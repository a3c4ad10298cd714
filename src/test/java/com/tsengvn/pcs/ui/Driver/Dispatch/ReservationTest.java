/*
 * A Robolectric test that opens a reservation from the main dispatch list by its heading, rejects
 * it with GPS enabled, and waits for the screen to return to MainActivity. It then checks that the
 * reservation moved from the current table to history in the local database and is gone from the
 * server. A fresh MainActivity switched to its History tab must still list it.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.ui.Driver.Dispatch.Reservation.DispatchReservationDetailsFragment;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Driver.Main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** lortega's fleet reservation 8101, opened from the dispatch list and declined: it moves to History. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

    /**
     * The steps must run in order: log in, open the list, open the reservation, reject it, then
     * check the database, the server and the history list.
     */
    @Test
    public void decliningAReservationMovesItToHistoryAndOffTheServersList() throws Exception {
        DriverSession.logInIntermodal();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView loads = MainActivityTest.openWithLoads(main);
        // Reservation rows are matched by heading text instead of a load id, and they open through
        // their card view.
        DriverSession.rowWithText(loads, R.id.dispatch_list_item_reservation_head, "Repos: Long Beach to Ontario empty")
                .findViewById(R.id.item_dispatch_list_item_reservation_card_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent must target DispatchReservationDetailsFragment, which is then built
        // and set up as an activity.
        assertEquals(DispatchReservationDetailsFragment.class.getName(), intent.getComponent().getClassName());
        DispatchReservationDetailsFragment screen = Robolectric.buildActivity(DispatchReservationDetailsFragment.class, intent).setup().get();
        // The reservation's lines, and a reject button because the fleet allows rejecting it.
        assertEquals(2, ((ListView) screen.findViewById(R.id.reservation_list)).getAdapter().getCount());
        View reject = screen.findViewById(R.id.reservation_reject);
        assertEquals(View.VISIBLE, reject.getVisibility());

        // GPS is enabled before rejecting. No fix ever arrives, so the looper is later advanced
        // past the screen's 20-second location wait.
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        reject.performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No fix comes: the screen's location request gives up after its 20 seconds and the update goes without one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below can still read it after the toast is checked.
        assertNotNull(DriverSession.await(() -> shadowOf(screen).peekNextStartedActivity()));
        assertEquals("Reservation Sent", ShadowToast.getTextOfLatestToast());
        // After the rejection is sent, the screen navigates back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // The reservation is gone from the current table, its history entry keeps the title, and
        // the server no longer returns it.
        assertNull(db.getReservation("8101"));
        assertEquals("Repos: Long Beach to Ontario empty", db.getReservationHistory("8101").getTitle());
        assertNull(DriverSession.serverLoad("10002", "503", "8101"));

        // Opened again on its History tab, the list is the server's history: the declined reservation.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The History tab is selected before openWithLoads, so the rows loaded are the history
        // entries.
        main.findViewById(R.id.dispatch_load_history).performClick();
        // The declined reservation is looked up by its heading in the history list.
        DriverSession.rowWithText(MainActivityTest.openWithLoads(main), R.id.dispatch_list_item_reservation_head, "Repos: Long Beach to Ontario empty");
        // Drains the remaining main-looper tasks before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
