package com.tsengvn.pcs.ui.Driver.Dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.ArrivedActivity_TL;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.CommodityDetails;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.DepartActivity_TL;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.StopDetailsActivity_TL;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.StopListActivity_TL;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Driver.Main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A truckload's first stop arrived and departed from its screens, as the driver goes through them. */
@RunWith(RobolectricTestRunner.class)
public class TLStopFlowTest {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void confirmAndWait(Activity screen) throws InterruptedException {
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No fix comes: the screen's location request gives up after its 20 seconds and the update goes without one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        DriverSession.await(() -> shadowOf(screen).peekNextStartedActivity());
        // Sent to the server, not queued offline.
        assertEquals("Update Successful", ShadowToast.getTextOfLatestToast());
    }

    private static String firstStopRow(StopListActivity_TL list) {
        RecyclerView rows = list.findViewById(R.id.dispatch_load_details_stops);
        return ((TextView) DriverSession.row(rows, 1).findViewById(R.id.dispatch_load_type)).getText().toString();
    }

    /** jsmith signs in, taps the load's row in the dispatch list and then its first stop in the stop list. */
    public static StopDetailsActivity_TL firstStop(String load) throws InterruptedException {
        DriverSession.logIn();
        return stop(Robolectric.buildActivity(MainActivity.class).setup().get(), load, 1);
    }

    /** The driver taps the load's row in the dispatch list and then the stop's row in the stop list. */
    public static StopDetailsActivity_TL stop(MainActivity main, String load, int row) throws InterruptedException {
        DriverSession.rowWithText(MainActivityTest.openWithLoads(main), R.id.dispatch_load_list_load, load)
                .findViewById(R.id.dispatch_load_list_view_card).performClick();
        StopListActivity_TL list = open(StopListActivity_TL.class, shadowOf(main).getNextStartedActivity());
        DriverSession.row(list.findViewById(R.id.dispatch_load_details_stops), row).findViewById(R.id.dispatch_load_stop_lay).performClick();
        return open(StopDetailsActivity_TL.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void arriveAndDepartTheFirstStopShowInTheStopListAndOnTheServer() throws Exception {
        DriverSession.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView loads = MainActivityTest.openWithLoads(main);
        DriverSession.row(loads, 0).findViewById(R.id.dispatch_load_list_view_card).performClick();

        StopListActivity_TL list = open(StopListActivity_TL.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Pickup", firstStopRow(list));
        // the footer's buttons read their words whatever the load's status
        assertEquals("Route Map", ((TextView) list.findViewById(R.id.dispatch_load_TLdetails_routemap)).getText().toString());
        assertFalse(((TextView) list.findViewById(R.id.dispatch_load_TLdetails_confirm)).getText().toString().isEmpty());
        RecyclerView rows = list.findViewById(R.id.dispatch_load_details_stops);
        DriverSession.row(rows, 1).findViewById(R.id.dispatch_load_stop_lay).performClick();
        StopDetailsActivity_TL details = open(StopDetailsActivity_TL.class, shadowOf(list).getNextStartedActivity());

        details.findViewById(R.id.tv_arrived).performClick();
        ArrivedActivity_TL arrived = open(ArrivedActivity_TL.class, shadowOf(details).getNextStartedActivity());
        // The stop's schedule, as the dispatch list sends it.
        assertEquals("12/16/26", ((TextView) arrived.findViewById(R.id.arrived_scheduled_date)).getText().toString());
        assertEquals("8:00 AM - 4:00 PM", ((TextView) arrived.findViewById(R.id.arrived_scheduled_time)).getText().toString());
        String day = ((TextView) arrived.findViewById(R.id.arrived_date)).getText().toString();
        arrived.findViewById(R.id.arrived_send_update).performClick();
        confirmAndWait(arrived);
        details = open(StopDetailsActivity_TL.class, shadowOf(arrived).getNextStartedActivity());
        assertEquals("Stop 1:   Pickup - Arrived",
                ((TextView) details.findViewById(R.id.dispatch_load_toolbar_title)).getText().toString());
        // Pulled to refresh, the loads list reads the load's status from the server: under way from its first arrival.
        assertEquals("In Progress", MainActivityTest.statusAfterPull(main, "7001"));

        // The stop opened again as the pull stored it: its departure keeps the arrival's day.
        details.onBackPressed();
        list = open(StopListActivity_TL.class, shadowOf(details).getNextStartedActivity());
        DriverSession.row(list.findViewById(R.id.dispatch_load_details_stops), 1).findViewById(R.id.dispatch_load_stop_lay).performClick();
        details = open(StopDetailsActivity_TL.class, shadowOf(list).getNextStartedActivity());
        details.findViewById(R.id.tv_departed).performClick();
        DepartActivity_TL depart = open(DepartActivity_TL.class, shadowOf(details).getNextStartedActivity());
        assertEquals(day, ((TextView) depart.findViewById(R.id.depart_date)).getText().toString());
        depart.findViewById(R.id.btn_send).performClick();
        confirmAndWait(depart);
        details = open(StopDetailsActivity_TL.class, shadowOf(depart).getNextStartedActivity());

        // Back from the stop rebuilds the list from the stored load.
        details.onBackPressed();
        list = open(StopListActivity_TL.class, shadowOf(details).getNextStartedActivity());
        assertEquals("Pickup - Completed", firstStopRow(list));
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        assertEquals("In Progress", db.getLoad("7001").getStatus());
        // The pickup departed, the delivery still open: the server's load is still under way.
        assertEquals("In Progress", MainActivityTest.statusAfterPull(main, "7001"));
    }

    /** The words of a screen's text views, in order. */
    private static List<String> words(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) words(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** jsmith's load 7002 takes two commodities at its pickup: the stop lists them, and a tap opens one's details. */
    @Test
    public void pickupListsItsCommoditiesAndOpensOne() throws Exception {
        StopDetailsActivity_TL details = firstStop("7002");
        RecyclerView commodities = details.findViewById(R.id.rv_commodity);
        assertEquals(2, commodities.getAdapter().getItemCount());
        assertEquals("Canned vegetables", ((TextView) DriverSession.row(commodities, 0).findViewById(R.id.com_description)).getText().toString());
        View second = DriverSession.row(commodities, 1);
        assertEquals("Paper towels", ((TextView) second.findViewById(R.id.com_description)).getText().toString());
        assertEquals("10", ((TextView) second.findViewById(R.id.com_pieces)).getText().toString());
        assertEquals("16000", ((TextView) second.findViewById(R.id.com_weight)).getText().toString());

        second.findViewById(R.id.root).performClick();
        CommodityDetails commodity = open(CommodityDetails.class, shadowOf(details).getNextStartedActivity());
        assertEquals("Commodity 2", ((TextView) commodity.findViewById(R.id.dispatch_load_toolbar_title)).getText().toString());
        List<String> shown = words(commodity.findViewById(R.id.root), new ArrayList<>());
        assertEquals(List.of("Commodity:", "Paper towels", "Wgt:", "16000", "Pcs:", "10", "Pallets:", "10"),
                shown.subList(shown.indexOf("Commodity:"), shown.size()));

    }

    /** The consignee taps Save on jsmith's first 7002 stop's signature pad before signing: he is asked to sign, and no blank signature goes on to the hand-back. */
    @Test
    public void savingAnUnsignedPadAsksForTheSignature() throws Exception {
        StopDetailsActivity_TL details = firstStop("7002");
        details.findViewById(R.id.tv_departed).performClick();
        DepartActivity_TL depart = open(DepartActivity_TL.class, shadowOf(details).getNextStartedActivity());
        depart.findViewById(R.id.btn_signature).performClick();
        SignatureActivity_Dispatch sign = open(SignatureActivity_Dispatch.class, shadowOf(depart).getNextStartedActivity());
        Dialog before = ShadowDialog.getLatestDialog();
        sign.findViewById(R.id.update_load_sign_save).performClick();
        assertEquals("Please sign before saving", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
