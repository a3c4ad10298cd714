package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.databinding.CalcpayFieldsFragmentBinding;
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.manager.ManagerSession;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier.CarrierListBottomSheetFragment;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier.CarriersAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pay sheet's Calculate for a truckload driver, an intermodal driver and a brokered carrier, answered by the server. */
@RunWith(RobolectricTestRunner.class)
public class DriverPayTest {

    static LoadDetails open(String loadNumber) {
        ManagerSession.login();
        Application app = RuntimeEnvironment.getApplication();
        LoadingHelper helper = new LoadingHelper(app);
        helper.getLoadListing().toBlocking().lastOrDefault(null);
        helper.getUnitListing().toBlocking().lastOrDefault(null);
        LoadDetails details = Robolectric.buildActivity(LoadDetails.class,
                new Intent(app, LoadDetails.class).putExtra("loadNumber", loadNumber)).setup().get();
        TextView number = details.findViewById(R.id.tvLoadNumber);
        assertTrue(ManagerSession.await(() -> ("L# " + loadNumber).equals(number.getText().toString())));
        return details;
    }

    static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        Object[] found = new Object[1];
        assertTrue(ManagerSession.await(() -> {
            for (Fragment f : fm.getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        }));
        return type.cast(found[0]);
    }

    static CarrierListBottomSheetFragment carrierSheet(LoadDetails details) {
        details.findViewById(R.id.btnAddCarrier).performClick();
        CarrierListBottomSheetFragment sheet = shown(details.getSupportFragmentManager(), CarrierListBottomSheetFragment.class);
        RecyclerView list = sheet.getView().findViewById(R.id.carrier_recyclerview);
        assertTrue(ManagerSession.await(() -> list.getAdapter().getItemCount() > 0));
        return sheet;
    }

    static Carrier carrier(CarrierListBottomSheetFragment sheet, int id) {
        RecyclerView list = sheet.getView().findViewById(R.id.carrier_recyclerview);
        for (Carrier c : ((CarriersAdapter) list.getAdapter()).getCurrentList()) if (c.getId() == id) return c;
        throw new AssertionError("carrier " + id + " not listed");
    }

    private CalPayBottomSheetFragment driverSheet(LoadDetails details) {
        details.findViewById(R.id.btnAddUnit).performClick();
        SelectUnitBottomSheetFragment units = shown(details.getSupportFragmentManager(), SelectUnitBottomSheetFragment.class);
        units.onDriverPaySelected(0, "John Smith", "1", "501", true);
        return shown(units.getChildFragmentManager(), CalPayBottomSheetFragment.class);
    }

    private static String calculate(CalPayBottomSheetFragment pay) {
        CalcpayFieldsFragmentBinding b = pay.getBinding();
        b.tvTotalPay.setText("");
        b.calculateCalcPay.performClick();
        assertTrue(ManagerSession.await(() -> !b.tvTotalPay.getText().toString().isEmpty()));
        return b.tvTotalPay.getText().toString();
    }

    @Test
    public void truckPayIsLoadedMilesAtTheRateOrHoursAtTheHourlyRate() {
        CalPayBottomSheetFragment pay = driverSheet(open("7004"));
        CalcpayFieldsFragmentBinding b = pay.getBinding();
        assertEquals("Miles", b.spinPayType.getSelectedItem().toString());
        // driver 501 is paid 0.58 a mile; load 7004 runs 410 miles
        assertEquals("237.80", calculate(pay));
        // 10 empty miles at the driver's empty rate of 0.30
        b.editEmptyMiles.setText("10");
        assertEquals("240.80", calculate(pay));
        // Hourly: the empty-rate field holds the hours
        b.spinPayType.setSelection(1);
        b.editLoadedRate.setText("25");
        b.editEmptyRate.setText("8");
        assertEquals("200.00", calculate(pay));
        assertEquals("8.0", b.editEmptyRate.getText().toString());
    }

    @Test
    public void intermodalDropIsPaidAtHalfAndRoundInFull() {
        CalPayBottomSheetFragment pay = driverSheet(open("7105"));
        CalcpayFieldsFragmentBinding b = pay.getBinding();
        // inbound drop load: 80 miles at 0.58, drop code at 50%
        assertEquals("50%", b.tvCalcText.getText().toString());
        assertEquals("23.2", calculate(pay));
        b.tvPayCodeText.performClick();
        assertEquals("46.4", calculate(pay));
        assertEquals("100%", b.tvCalcText.getText().toString());
    }

    @Test
    public void brokeredPayIsTheCarriersFlatRate() {
        CarrierListBottomSheetFragment carriers = carrierSheet(open("7004"));
        carriers.editCarrierPay(carrier(carriers, 601));
        CalPayBottomSheetFragment pay = shown(carriers.getChildFragmentManager(), CalPayBottomSheetFragment.class);
        CalcpayFieldsFragmentBinding b = pay.getBinding();
        assertEquals("450.00", b.tvTotalPay.getText().toString());
        b.editRateText.setText("500");
        assertEquals("500.00", calculate(pay));
    }
}
