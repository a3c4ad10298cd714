package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.JsonObject;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapLabeledMarker;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapRoute;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.databinding.CalcpayFieldsFragmentBinding;
import com.tsengvn.pcs.kotlinstuff.db.AppDatabase;
import com.tsengvn.pcs.ui.manager.ManagerSession;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadDetailsTest {

    /** Load 7004 (Ready) opened from the dispatch page; the unit sheet lists the available unit as it opens. */
    @Test
    public void driverPaySavedInTheUnitSheetIsKeptAndDispatched() throws Exception {
        LoadDetails details = DriverPayTest.open("7004");
        SelectUnitBottomSheetFragment units = DriverPayTest.unitSheet(details);
        assertEquals(DriverPayTest.mariaGarciasHours(), DriverPayTest.hours(DriverPayTest.firstUnit(units)));
        CalPayBottomSheetFragment pay = DriverPayTest.driverSheet(units);
        CalcpayFieldsFragmentBinding b = pay.getBinding();
        b.spinPayType.setSelection(1);
        b.editLoadedRate.setText("22");
        b.editEmptyRate.setText("9");
        assertEquals("198.00", DriverPayTest.calculate(pay));
        b.btnSave.performClick();
        // The sheet stores the pay in the background; a unit assigned before that has its pay fetched anew.
        SupportSQLiteDatabase stored = AppDatabase.Companion.getDatabase(details).getOpenHelper().getReadableDatabase();
        assertTrue(ManagerSession.await(() -> {
            try (Cursor pays = stored.query("SELECT id FROM CalcPayTable WHERE totalPay = '198.00'")) {
                return pays.getCount() == 1;
            }
        }));
        DriverPayTest.firstUnit(units).findViewById(R.id.layoutAssign).performClick();
        assertEquals("U# U2", ((TextView) details.findViewById(R.id.tvUnitOrCarrierNumber)).getText().toString());
        // the address of the unit's truck, at its latest ping in Sioux City
        TextView address = details.findViewById(R.id.tvCurrentAddress);
        assertTrue(ManagerSession.await(() -> "405 6th St".equals(address.getText().toString())));
        TextView driverPay = details.findViewById(R.id.tvDriverPay);
        assertTrue(driverPay.getText().toString(), ManagerSession.await(() -> "198.00".equals(driverPay.getText().toString())));

        details.findViewById(R.id.layoutDispatch).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(SweetAlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(ManagerSession.await(() -> dialog.getAlertType() == SweetAlertDialog.SUCCESS_TYPE));
        // the server keeps the rate the dispatch sent
        JsonObject load = PcsServer.running().backend.first("Loads", "load_id", "7004");
        assertEquals("22", load.get("driverpay").getAsString());
    }

    /** The text of a view in a stop row of the load's details; null before the details list that row. */
    private static String stopText(RecyclerView stops, int position, int id) {
        stops.measure(0, 0);
        stops.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder row = stops.findViewHolderForAdapterPosition(position);
        TextView text = row == null ? null : row.itemView.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void stopRowsShowTheStopsDayHoursAndDistance() {
        LoadDetails details = DriverPayTest.open("7004");
        RecyclerView stops = details.findViewById(R.id.rvStops);
        assertTrue(ManagerSession.await(() -> "Denver Cold Storage".equals(stopText(stops, 1, R.id.tvCompanyName))));
        assertEquals("12/18/2026 - 12/18/2026", stopText(stops, 0, R.id.tvDate));
        assertEquals("8:00 AM - 4:00 PM", stopText(stops, 0, R.id.tvTime));
        assertEquals("12/19/2026 - 12/19/2026", stopText(stops, 1, R.id.tvDate));
        assertEquals("8:00 AM - 4:00 PM", stopText(stops, 1, R.id.tvTime));
        // Each stop's miles from the one before: none to the pickup, the load's 410 to the delivery.
        assertEquals("0 miles", stopText(stops, 0, R.id.tvDistance));
        assertEquals("410 miles", stopText(stops, 1, R.id.tvDistance));
    }

    /** Load 7004's revenue is answered with one decimal digit (1250.5); the details show it in cents. */
    @Test
    public void totalRevenueWithOneDecimalDigitShowsItsCents() {
        LoadDetails details = DriverPayTest.open("7004");
        TextView revenue = details.findViewById(R.id.tvTotalRevenue);
        assertTrue(ManagerSession.await(() -> !revenue.getText().toString().isEmpty()));
        assertEquals("1250.50", revenue.getText().toString());
    }

    @Test
    public void mapPinsTheStopsAndRoutesBetweenThem() {
        LoadDetails details = DriverPayTest.open("7004");
        Map map = ((AndroidXMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.mapfragment)).getMap();
        assertTrue(ManagerSession.await(() -> details.findViewById(R.id.layoutDriveTime).getVisibility() == View.VISIBLE));
        // Grand Island's pin and Denver's (as the load's stops are geocoded), then the route through them
        List<MapObject> objects = map.getAllMapObjects();
        objects.removeIf(o -> !(o instanceof MapLabeledMarker || o instanceof MapRoute));
        // once the class's unit sheet test has dispatched the load to U2, its truck's last ping (Sioux City) may be pinned too
        objects.removeIf(o -> o instanceof MapMarker && ((MapMarker) o).getCoordinate().getLatitude() == 42.4963);
        assertEquals(3, objects.size());
        assertEquals(40.9264, ((MapMarker) objects.get(0)).getCoordinate().getLatitude(), 1e-4);
        assertEquals(-104.9226, ((MapMarker) objects.get(1)).getCoordinate().getLongitude(), 1e-4);
        assertTrue(objects.get(2) instanceof MapRoute);
    }
}
