package com.tsengvn.pcs.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.tsengvn.pcs.R;
import com.tsengvn.server.PcsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    @Test
    public void stopWeatherLoadsFromTheServer() {
        PcsServer.start();
        // As the stop details screens open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherActivity.class)
                .putExtra("Lat", "41.8781").putExtra("Long", "-87.6298").putExtra("Address", "100 Main St\nChicago, IL 60601");
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
        assertTrue(((TextView) weather.findViewById(R.id.weather_temp_0)).getText().toString().matches("-?\\d+.*"));
        assertTrue(((TextView) weather.findViewById(R.id.weather_wind_1)).getText().toString().contains("mph"));
        assertEquals("Chicago, IL", ((TextView) weather.findViewById(R.id.weather_city_state)).getText().toString());
    }
}
