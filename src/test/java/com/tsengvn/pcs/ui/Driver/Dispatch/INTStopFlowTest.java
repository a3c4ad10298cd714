package com.tsengvn.pcs.ui.Driver.Dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.databinding.FragmentDispatchArrived2Binding;
import com.tsengvn.pcs.databinding.FragmentDispatchDepartedIntBinding;
import com.tsengvn.pcs.databinding.IncludeLayoutArrivedIntDetailsBinding;
import com.tsengvn.pcs.ui.Driver.Dispatch.INT.ArrivedActivityINT;
import com.tsengvn.pcs.ui.Driver.Dispatch.INT.DepartActivity_INT;
import com.tsengvn.pcs.ui.Driver.Dispatch.INT.StopDetailsActivity_INT;
import com.tsengvn.pcs.ui.Driver.Dispatch.INT.StopListActivity_INT;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Driver.Main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** lortega's intermodal load 7101: its stop list, then the first stop arrived and departed with what the driver typed. */
@RunWith(RobolectricTestRunner.class)
public class INTStopFlowTest {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Confirms the screen's send dialog, waits until it finishes and hands its result to the caller. */
    private static void sendAndReturn(Activity screen, Activity caller, Intent started) throws InterruptedException {
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No fix comes: the screen's location request gives up after its 20 seconds and the update goes without one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        assertNotNull(DriverSession.await(() -> screen.isFinishing() ? screen : null));
        assertEquals("Update Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    /** The stop's detail fields (pieces, weight, seal, container, chassis) on an arrival or departure screen. */
    static IncludeLayoutArrivedIntDetailsBinding fields(Activity screen) {
        ViewDataBinding b = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        return b instanceof FragmentDispatchArrived2Binding ? ((FragmentDispatchArrived2Binding) b).includeLayoutDetails
                : ((FragmentDispatchDepartedIntBinding) b).includeLayoutDetails;
    }

    private static JsonObject serverStop() throws java.io.IOException {
        return DriverSession.serverLoad("10002", "503", "7101").getAsJsonArray("Stops").get(0).getAsJsonObject();
    }

    @Test
    public void stopListShowsTheStopsAndTheFirstStopIsArrivedAndDeparted() throws Exception {
        DriverSession.logInIntermodal();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView loads = MainActivityTest.openWithLoads(main);
        DriverSession.rowWithText(loads, R.id.dispatch_load_list_load, "7101").findViewById(R.id.dispatch_load_list_view_card).performClick();

        StopListActivity_INT list = open(StopListActivity_INT.class, shadowOf(main).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.dispatch_int_load_details_stops);
        // The load's header, then its two stops.
        assertEquals(3, rows.getAdapter().getItemCount());
        TextView first = DriverSession.row(rows, 1).findViewById(R.id.dispatch_load_type_pickup);
        assertEquals("Pickup Container", first.getText().toString());

        DriverSession.row(rows, 1).findViewById(R.id.dispatch_load_stop_lay).performClick();
        StopDetailsActivity_INT details = open(StopDetailsActivity_INT.class, shadowOf(list).getNextStartedActivity());
        assertEquals("Pickup Container", ((TextView) details.findViewById(R.id.dispatch_load_toolbar_title)).getText().toString());

        details.findViewById(R.id.tv_arrived).performClick();
        Intent started = shadowOf(details).getNextStartedActivity();
        ArrivedActivityINT arrived = open(ArrivedActivityINT.class, started);
        fields(arrived).edittextActualSeal.setText("SL-11");
        String day = ((TextView) arrived.findViewById(R.id.arrived_date)).getText().toString();
        arrived.findViewById(R.id.textview_send_update).performClick();
        sendAndReturn(arrived, details, started);
        assertEquals("SL-11", serverStop().get("actualsealno").getAsString());
        assertEquals("View arrival data", ((TextView) details.findViewById(R.id.tv_arrived)).getText().toString());
        // Pulled to refresh, the loads list reads the load's status from the server: under way from its first arrival.
        assertEquals("In Progress", MainActivityTest.statusAfterPull(main, "7101"));

        // The stop opened again as the pull stored it: its departure keeps the arrival's day.
        DriverSession.rowWithText(loads, R.id.dispatch_load_list_load, "7101").findViewById(R.id.dispatch_load_list_view_card).performClick();
        list = open(StopListActivity_INT.class, shadowOf(main).getNextStartedActivity());
        DriverSession.row(list.findViewById(R.id.dispatch_int_load_details_stops), 1).findViewById(R.id.dispatch_load_stop_lay).performClick();
        details = open(StopDetailsActivity_INT.class, shadowOf(list).getNextStartedActivity());
        details.findViewById(R.id.departed_button).performClick();
        started = shadowOf(details).getNextStartedActivity();
        DepartActivity_INT depart = open(DepartActivity_INT.class, started);
        // (the arrival shows MM/dd/yy, the departure the stored MM/dd/yyyy)
        SimpleDateFormat date = new SimpleDateFormat("MM/dd/yy", Locale.US);
        assertEquals(date.parse(day), date.parse(((FragmentDispatchDepartedIntBinding) DataBindingUtil.getBinding(
                ((ViewGroup) depart.findViewById(android.R.id.content)).getChildAt(0))).textviewDate.getText().toString()));
        IncludeLayoutArrivedIntDetailsBinding form = fields(depart);
        form.edittextActualPieces.setText("398");
        form.edittextActualWeight.setText("29800");
        form.edittextActualSeal.setText("SL-12");
        depart.findViewById(R.id.textview_send_update).performClick();
        sendAndReturn(depart, details, started);
        JsonObject stop = serverStop();
        assertEquals("398", stop.get("actualpieces").getAsString());
        assertEquals("29800", stop.get("actualweight").getAsString());
        assertEquals("SL-12", stop.get("actualsealno").getAsString());
        assertEquals("View departure data", ((TextView) details.findViewById(R.id.departed_button)).getText().toString());

        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        assertEquals("In Progress", db.getLoad("7101").getStatus());
        // The load's commodity came with it in the dispatch list (no intermodal screen lists commodities).
        assertEquals("Furniture", db.getAllCommodityWithLoadID("7101").get(0).getComName());
        assertFalse(db.getStop("11").getActualtimeout().isEmpty());
        assertTrue(db.getStop("12").getActualtimeout().isEmpty());

        // Pulled to refresh: the first stop departed without a stage (the INT form), the delivery still open, the load is
        // under way, as after a TL departure.
        assertEquals("In Progress", MainActivityTest.statusAfterPull(main, "7101"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** lortega opens the departure of 7101's container pickup: its date row is labelled as a date, its title names the container. */
    @Test
    public void containerPickupDepartureLabelsItsDate() throws Exception {
        DepartActivity_INT depart = openFirstStopDeparture();
        FragmentDispatchDepartedIntBinding screen = DataBindingUtil.getBinding(((ViewGroup) depart.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Pickup Date:", screen.departActualHeader.getText().toString());
        assertEquals("Pickup Container", screen.dispatchLoadToolbarTitle.getText().toString());
    }

    /** lortega types pieces on the first stop's departure: a digit typed into a full field, or a paste past its 9, is cut; the rest stays. */
    @Test
    public void departurePiecesKeepTheirNineDigitsWhenMoreAreTypedOrPasted() throws Exception {
        DepartActivity_INT depart = openFirstStopDeparture();

        EditText pieces = fields(depart).edittextActualPieces;
        pieces.setText("123456789");
        pieces.getText().insert(2, "0");
        assertEquals("123456789", pieces.getText().toString());
        pieces.setText("");
        pieces.getText().insert(0, "398000000000");
        assertEquals("398000000", pieces.getText().toString());
    }

    /** lortega logs in and opens the departure of 7101's first stop, the container pickup. */
    private static DepartActivity_INT openFirstStopDeparture() throws Exception {
        DriverSession.logInIntermodal();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DriverSession.rowWithText(MainActivityTest.openWithLoads(main), R.id.dispatch_load_list_load, "7101").findViewById(R.id.dispatch_load_list_view_card).performClick();
        StopListActivity_INT list = open(StopListActivity_INT.class, shadowOf(main).getNextStartedActivity());
        DriverSession.row(list.findViewById(R.id.dispatch_int_load_details_stops), 1).findViewById(R.id.dispatch_load_stop_lay).performClick();
        StopDetailsActivity_INT details = open(StopDetailsActivity_INT.class, shadowOf(list).getNextStartedActivity());
        details.findViewById(R.id.departed_button).performClick();
        return open(DepartActivity_INT.class, shadowOf(details).getNextStartedActivity());
    }
}
