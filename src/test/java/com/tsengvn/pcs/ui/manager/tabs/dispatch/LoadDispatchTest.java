package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.manager.ManagerSession;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier.CarrierListBottomSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** LoadDetails dispatches a truckload to a carrier and an intermodal load to a unit (each its own seed load). */
@RunWith(RobolectricTestRunner.class)
public class LoadDispatchTest {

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
        assertEquals("Hawkeye Transport", ((TextView) details.findViewById(R.id.tvUnitOrCarrierNumber)).getText().toString());
        confirmDispatch(details);
    }

    @Test
    public void intermodalLoadIsDispatchedToThePickedUnit() {
        LoadDetails details = DriverPayTest.open("7105");
        DriverPayTest.firstUnit(DriverPayTest.unitSheet(details)).findViewById(R.id.layoutAssign).performClick();
        assertEquals("U# U2", ((TextView) details.findViewById(R.id.tvUnitOrCarrierNumber)).getText().toString());
        confirmDispatch(details);
    }
}
