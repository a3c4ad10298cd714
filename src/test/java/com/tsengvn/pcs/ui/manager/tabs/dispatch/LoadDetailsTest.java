package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.databinding.CalcpayFieldsFragmentBinding;
import com.tsengvn.pcs.ui.manager.ManagerSession;
import com.tsengvn.server.Backend;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadDetailsTest {

    /** Load 7004 (Ready) opened from the dispatch page; the unit sheet lists the available unit as it opens. */
    @Test
    public void driverPaySavedInTheUnitSheetIsKeptAndDispatched() throws Exception {
        LoadDetails details = DriverPayTest.open("7004");
        SelectUnitBottomSheetFragment units = DriverPayTest.unitSheet(details);
        CalPayBottomSheetFragment pay = DriverPayTest.driverSheet(units);
        CalcpayFieldsFragmentBinding b = pay.getBinding();
        b.spinPayType.setSelection(1);
        b.editLoadedRate.setText("22");
        b.editEmptyRate.setText("9");
        assertEquals("198.00", DriverPayTest.calculate(pay));
        b.btnSave.performClick();
        DriverPayTest.firstUnit(units).findViewById(R.id.layoutAssign).performClick();
        assertEquals("U# U2", ((TextView) details.findViewById(R.id.tvUnitOrCarrierNumber)).getText().toString());
        TextView driverPay = details.findViewById(R.id.tvDriverPay);
        assertTrue(driverPay.getText().toString(), ManagerSession.await(() -> "198.00".equals(driverPay.getText().toString())));

        details.findViewById(R.id.layoutDispatch).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(SweetAlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(ManagerSession.await(() -> dialog.getAlertType() == SweetAlertDialog.SUCCESS_TYPE));
        // the server keeps the rate the dispatch sent
        Method first = Backend.class.getDeclaredMethod("first", String.class, String[].class);
        first.setAccessible(true);
        JsonObject load = (JsonObject) first.invoke(PcsServer.running().backend, "Loads", new String[] {"load_id", "7004"});
        assertEquals("22", load.get("driverpay").getAsString());
    }
}
