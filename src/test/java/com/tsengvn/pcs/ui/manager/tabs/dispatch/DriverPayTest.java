package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.databinding.CalcpayFieldsFragmentBinding;
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier;
import com.tsengvn.pcs.ui.manager.DashboardActivity;
import com.tsengvn.pcs.ui.manager.ManagerSession;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier.CarrierListBottomSheetFragment;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier.CarriersAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The pay sheet's Calculate for a truckload driver, an intermodal driver and a brokered carrier, answered by the server. */
@RunWith(RobolectricTestRunner.class)
public class DriverPayTest {

    /** The load's row in the dispatch page's list, once the dashboard's first refresh has listed it. */
    public static View row(RecyclerView list, String loadNumber) {
        return row(list, R.id.tvLoadNumber, "L# " + loadNumber);
    }

    /** The list's row whose view of that id reads the text, once the list lays it out. */
    static View row(RecyclerView list, int id, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(id);
            if (number != null && text.equals(number.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** The manager signs in, and a tap on the load's row in the dashboard's dispatch page opens its details. */
    static LoadDetails open(String loadNumber) {
        ManagerSession.login();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView list = shown(dashboard.getSupportFragmentManager(), DispatchFrag.class).getView().findViewById(R.id.recyclerViewDispatch);
        assertTrue(ManagerSession.await(() -> row(list, loadNumber) != null));
        row(list, loadNumber).performClick();
        LoadDetails details = Robolectric.buildActivity(LoadDetails.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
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

    static SelectUnitBottomSheetFragment unitSheet(LoadDetails details) {
        details.findViewById(R.id.btnAddUnit).performClick();
        return shown(details.getSupportFragmentManager(), SelectUnitBottomSheetFragment.class);
    }

    /** The unit sheet's first row as it opens: the seed's one available unit, U2 (Maria Garcia, driver 502). */
    static View firstUnit(SelectUnitBottomSheetFragment units) {
        RecyclerView list = units.getView().findViewById(R.id.rvUnits);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** A unit row's hours left: drive, on duty and cycle (DT, OD, WK). */
    static List<String> hours(View unit) {
        return Arrays.asList(((TextView) unit.findViewById(R.id.tvUnitAvDT)).getText().toString(),
                ((TextView) unit.findViewById(R.id.tvUnitAvOD)).getText().toString(), ((TextView) unit.findViewById(R.id.tvUnitAwWK)).getText().toString());
    }

    /**
     * U2's driver Maria Garcia's hours left now: her seed day's driving, 06:30 to 16:30, leaves 60 of her 70-hour cycle (8
     * days); from 02:30 on, 10 hours off make her drive and shift whole again.
     */
    static List<String> mariaGarciasHours() {
        return java.time.LocalTime.now().isBefore(java.time.LocalTime.of(2, 30)) ? Arrays.asList("1.00", "0.00", "60.00") : Arrays.asList("11.00", "14.00", "60.00");
    }

    static CalPayBottomSheetFragment driverSheet(SelectUnitBottomSheetFragment units) {
        firstUnit(units).findViewById(R.id.driverPayChange).performClick();
        return shown(units.getChildFragmentManager(), CalPayBottomSheetFragment.class);
    }

    static String calculate(CalPayBottomSheetFragment pay) {
        CalcpayFieldsFragmentBinding b = pay.getBinding();
        b.tvTotalPay.setText("");
        b.calculateCalcPay.performClick();
        assertTrue(ManagerSession.await(() -> !b.tvTotalPay.getText().toString().isEmpty()));
        return b.tvTotalPay.getText().toString();
    }

    @Test
    public void truckPayIsLoadedMilesAtTheRateOrHoursAtTheHourlyRate() {
        CalPayBottomSheetFragment pay = driverSheet(unitSheet(open("7004")));
        CalcpayFieldsFragmentBinding b = pay.getBinding();
        assertEquals("Miles", b.spinPayType.getSelectedItem().toString());
        // driver 502 is paid 0.60 a mile; load 7004 runs 410 miles
        assertEquals("246.00", calculate(pay));
        // 10 empty miles at the driver's empty rate of 0.30
        b.editEmptyMiles.setText("10");
        assertEquals("249.00", calculate(pay));
        // Hourly: the empty-rate field holds the hours
        b.spinPayType.setSelection(1);
        b.editLoadedRate.setText("25");
        b.editEmptyRate.setText("8");
        assertEquals("200.00", calculate(pay));
        assertEquals("8.0", b.editEmptyRate.getText().toString());
    }

    @Test
    public void matrixPayWithTheRateLeftEmptyIsTheMatrixsRate() {
        CalPayBottomSheetFragment pay = driverSheet(unitSheet(open("7004")));
        CalcpayFieldsFragmentBinding b = pay.getBinding();
        b.spinPaySource.setSelection(1);
        b.spinPayMatrix.performClick();
        RecyclerView list = shown(pay.getChildFragmentManager(), CalcPayMatrixBottomSheetFragment.class).getView().findViewById(R.id.matrixRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // matrix 1, "Standard mileage": 0.55 a mile; picking it empties the rate and pays by the mile
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("", b.editLoadedRate.getText().toString());
        assertEquals("Miles", b.spinPayType.getSelectedItem().toString());
        // load 7004 runs 410 miles
        assertEquals("225.50", calculate(pay));
        // again with 30 empty miles at the driver's empty rate of 0.30
        b.editEmptyMiles.setText("30");
        assertEquals("234.50", calculate(pay));
        assertEquals("Miles", b.spinPayType.getSelectedItem().toString());
        assertEquals("Matrix", b.spinPaySource.getSelectedItem().toString());
    }

    @Test
    public void intermodalDropIsPaidAtHalfAndRoundInFull() {
        CalPayBottomSheetFragment pay = driverSheet(unitSheet(open("7105")));
        CalcpayFieldsFragmentBinding b = pay.getBinding();
        // inbound drop load: 80 miles at 0.60, drop code at 50%
        assertEquals("50%", b.tvCalcText.getText().toString());
        assertEquals("24.0", calculate(pay));
        b.tvPayCodeText.performClick();
        assertEquals("48.0", calculate(pay));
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
