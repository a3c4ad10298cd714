package com.tsengvn.pcs.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.StopDetailsActivity_TL;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.StopListActivity_TL;
import com.tsengvn.pcs.ui.Driver.DriverSession;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Driver.Main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    @Test
    public void stopWeatherShowsTheStopsCityAndFiveDaysAhead() throws Exception {
        DriverSession.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DriverSession.rowWithText(MainActivityTest.openWithLoads(main), R.id.dispatch_load_list_load, "7001")
                .findViewById(R.id.dispatch_load_list_view_card).performClick();
        StopListActivity_TL list = Robolectric.buildActivity(StopListActivity_TL.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.dispatch_load_details_stops);
        DriverSession.row(rows, 1).findViewById(R.id.dispatch_load_stop_lay).performClick();
        StopDetailsActivity_TL details = Robolectric.buildActivity(StopDetailsActivity_TL.class, shadowOf(list).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.tv_weather).performClick();

        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("Omaha, NE", ((TextView) weather.findViewById(R.id.weather_city_state)).getText().toString());
        assertTrue(((TextView) weather.findViewById(R.id.weather_temp_0)).getText().toString().matches("-?\\d+.*"));
        assertTrue(((TextView) weather.findViewById(R.id.weather_wind_5)).getText().toString().contains("mph"));
    }
}
