/*
 * Checks that the truckload stop list's route-map button hands back the load's stops in the order
 * the load holds them. A load with three stops is built in code, passed to the activity in its
 * launch intent, and the test then taps the route-map button and reads the result the activity
 * sets for its caller.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.StopListActivity_TL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StopListActivityTLTest {

    /** Empty text in every String field, as the server sends for unset values. */
    private static <T> T blank(T bean) throws IllegalAccessException {
        // getDeclaredFields returns only the bean class's own fields, so inherited String fields
        // keep their values; static fields are skipped so shared constants are not overwritten.
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (field.getType() == String.class && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(bean, "");
            }
        }
        return bean;
    }

    @Test
    public void routeMapReturnsTheStopsInTheLoadsOrder() throws Exception {
        List<DispatchLoadListRes.Stops> stops = new ArrayList<>();
        // The ids are out of numeric order, so a list sorted by id (10, 20, 30) would fail the
        // assertion below; only the load's own order passes.
        for (String idno : new String[]{"30", "10", "20"}) {
            DispatchLoadListRes.Stops stop = blank(new DispatchLoadListRes.Stops());
            stop.setIdno(idno);
            stop.setLoad_id("L1");
            stops.add(stop);
        }
        // Both the load and its stops are blanked, so every String field reads "" before the few
        // values the screen needs are set.
        DispatchLoadListRes.Loads load = blank(new com.google.gson.Gson().fromJson("{}", DispatchLoadListRes.Loads.class));
        load.setIdno("1");
        load.setLoad_id("L1");
        load.setLoad_class(Constants.DISPATCH_LOAD_TYPE_TL);
        load.setStatus("Assigned");
        load.setStops(stops);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StopListActivity_TL.class);
        intent.putExtra(Constants.DISPATCH_LOAD_TL_DETAILS, load);
        StopListActivity_TL activity = Robolectric.buildActivity(StopListActivity_TL.class, intent).setup().get();

        activity.findViewById(R.id.dispatch_load_TLdetails_routemap).performClick();

        // The button ends with RESULT_OK, and its result intent's "stopsList" extra must list each
        // stop's idno exactly as the load ordered them.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("30", "10", "20"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("stopsList"));
    }
}
