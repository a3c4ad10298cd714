/*
 * Three dispatch paths run through LoadDetails, each opened with DriverPayTest's helpers (manager
 * sign-in, dashboard, tap on the load's row) and each on its own seed load. One load goes to
 * carrier 601 and one intermodal load goes to the sheet's first unit, and both are confirmed with
 * the same dispatch dialog. A third test first has the driver arrive at 7002's pickup through
 * TLStopFlowTest's helpers. Only after that does the manager's dispatch list get built, so it
 * reads the load as under way.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.ArrivedActivity_TL;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.StopDetailsActivity_TL;
import com.tsengvn.pcs.ui.Driver.Dispatch.TLStopFlowTest;
import com.tsengvn.pcs.ui.manager.DashboardActivity;
import com.tsengvn.pcs.ui.manager.ManagerSession;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier.CarrierListBottomSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** LoadDetails dispatches a truckload to a carrier and an intermodal load to a unit (each its own seed load). */
@RunWith(RobolectricTestRunner.class)
public class LoadDispatchTest {

    /**
     * Taps Dispatch and presses the positive button of the dialog just shown. It then passes only
     * once that dialog has turned into its success type.
     */
    private static void confirmDispatch(LoadDetails details) {
        details.findViewById(R.id.layoutDispatch).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(SweetAlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(ManagerSession.await(() -> dialog.getAlertType() == SweetAlertDialog.SUCCESS_TYPE));
    }

    @Test
    public void loadIsDispatchedToThePickedCarrier() {
        LoadDetails details = DriverPayTest.open("7005");
        CarrierListBottomSheetFragment carriers = DriverPayTest.carrierSheet(details);
        carriers.carrierSelected(DriverPayTest.carrier(carriers, 601));
        ManagerSession.await(() -> true);
        // Picking carrier 601 puts the carrier's name, not a unit number, in the details'
        // unit-or-carrier field.
        assertEquals("Hawkeye Transport", ((TextView) details.findViewById(R.id.tvUnitOrCarrierNumber)).getText().toString());
        confirmDispatch(details);
    }

    @Test
    public void intermodalLoadIsDispatchedToThePickedUnit() {
        LoadDetails details = DriverPayTest.open("7105");
        // The unit sheet's first row as it opens is U2, so its assign area assigns that unit.
        DriverPayTest.firstUnit(DriverPayTest.unitSheet(details)).findViewById(R.id.layoutAssign).performClick();
        assertEquals("U# U2", ((TextView) details.findViewById(R.id.tvUnitOrCarrierNumber)).getText().toString());
        confirmDispatch(details);
    }

    /** jsmith arrives at 7002's pickup; in dana's dispatch list the load reads Moving and is listed under Loads enroute; its unit list reads U2's driver's hours. */
    @Test
    public void loadUnderWayIsMovingAndEnroute() throws Exception {
        // The driver's arrival update is sent and confirmed before the dashboard exists, so the
        // list's first load already carries the new state.
        StopDetailsActivity_TL stop = TLStopFlowTest.firstStop("7002");
        stop.findViewById(R.id.tv_arrived).performClick();
        // The arrival screen is built from the intent the stop screen started when Arrived was
        // tapped.
        ArrivedActivity_TL arrived = Robolectric.buildActivity(ArrivedActivity_TL.class, shadowOf(stop).getNextStartedActivity()).setup().get();
        arrived.findViewById(R.id.arrived_send_update).performClick();
        TLStopFlowTest.confirmAndWait(arrived);

        ManagerSession.login();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View page = DriverPayTest.shown(dashboard.getSupportFragmentManager(), DispatchFrag.class).getView();
        RecyclerView list = page.findViewById(R.id.recyclerViewDispatch);
        assertTrue(ManagerSession.await(() -> DriverPayTest.row(list, "7002") != null));
        assertEquals("Moving", ((TextView) DriverPayTest.row(list, "7002").findViewById(R.id.tvLoadStatus)).getText().toString());
        // Opening the filter and choosing its third option lists the loads enroute, and 7002 must
        // still appear there.
        page.findViewById(R.id.ivFilter).performClick();
        page.findViewById(R.id.rb3).performClick();
        assertTrue(ManagerSession.await(() -> DriverPayTest.row(list, "7002") != null));
        // The unit list: U2 reads its driver's hours left.
        page.findViewById(R.id.tvUnit).performClick();
        // Unit rows are matched by unit number text, not by a load number.
        assertTrue(ManagerSession.await(() -> DriverPayTest.row(list, R.id.tvUnitUnitNumber, "U# U2") != null));
        // The expected hours depend on the time of day, so both sides are computed now.
        assertEquals(DriverPayTest.mariaGarciasHours(), DriverPayTest.hours(DriverPayTest.row(list, R.id.tvUnitUnitNumber, "U# U2")));
    }
}
