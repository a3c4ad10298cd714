package com.tsengvn.pcs.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.Dispatch.TLStopFlowTest;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.StopDetailsActivity_TL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    @Test
    public void stopWeatherShowsTheStopsCityAndFiveDaysAhead() throws Exception {
        StopDetailsActivity_TL details = TLStopFlowTest.firstStop("7001");
        details.findViewById(R.id.tv_weather).performClick();

        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("Omaha, NE", ((TextView) weather.findViewById(R.id.weather_city_state)).getText().toString());
        assertTrue(((TextView) weather.findViewById(R.id.weather_temp_0)).getText().toString().matches("-?\\d+.*"));
        assertTrue(((TextView) weather.findViewById(R.id.weather_wind_5)).getText().toString().contains("mph"));
    }
}
