package com.tsengvn.pcs.ui.Driver.Dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.Dispatch.INT.StopDetailsActivity_INT;
import com.tsengvn.pcs.ui.Driver.Dispatch.INT.StopListActivity_INT;
import com.tsengvn.pcs.ui.Driver.Dispatch.LTL.StopDetailsActivity_LTL;
import com.tsengvn.pcs.ui.Driver.Dispatch.LTL.StopListActivity_LTL;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Driver.Main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** lortega's intermodal load and LTL trip open from the dispatch list, and their first stops open. */
@RunWith(RobolectricTestRunner.class)
public class IntermodalAndLtlStopsTest {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void intermodalLoadAndLtlTripOpenWithTheirStops() throws Exception {
        DriverSession.logInIntermodal();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView loads = MainActivityTest.openWithLoads(main);
        assertEquals(2, loads.getAdapter().getItemCount());

        DriverSession.row(loads, 0).findViewById(R.id.dispatch_load_list_view_card).performClick();
        StopListActivity_INT intermodal = open(StopListActivity_INT.class, shadowOf(main).getNextStartedActivity());
        RecyclerView stops = intermodal.findViewById(R.id.dispatch_int_load_details_stops);
        TextView first = DriverSession.row(stops, 1).findViewById(R.id.dispatch_load_stop_company);
        assertEquals("Pier T Terminal", first.getText().toString());
        DriverSession.row(stops, 1).findViewById(R.id.dispatch_load_stop_lay).performClick();
        open(StopDetailsActivity_INT.class, shadowOf(intermodal).getNextStartedActivity());

        DriverSession.row(loads, 1).findViewById(R.id.dispatch_load_list_view_card).performClick();
        StopListActivity_LTL ltl = open(StopListActivity_LTL.class, shadowOf(main).getNextStartedActivity());
        stops = ltl.findViewById(R.id.dispatch_load_details_stops);
        DriverSession.row(stops, 1).findViewById(R.id.dispatch_trip_stop_lay).performClick();
        open(StopDetailsActivity_LTL.class, shadowOf(ltl).getNextStartedActivity());
    }
}
