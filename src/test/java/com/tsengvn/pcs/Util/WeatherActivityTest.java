/*
 * Robolectric tests for WeatherActivity as it opens from the weather link of load 7001's first
 * stop. omaha() reaches the stop through TLStopFlowTest.firstStop, clicks the link and builds the
 * activity from the intent that the click started. It then waits until the fifth-day wind field
 * carries "mph", the sign that the forecast has arrived. The last test points the HTTPS proxy port
 * at a socket that never answers and checks that setup still returns within five seconds.
 */
package com.tsengvn.pcs.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.Dispatch.TLStopFlowTest;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.StopDetailsActivity_TL;
import com.tsengvn.pcs.ui.Driver.DriverSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    /** jsmith opens the weather of load 7001's first stop (Omaha) and waits for its forecast. */
    private static WeatherActivity omaha() throws Exception {
        // Opens the stop details screen for the given load's first stop.
        StopDetailsActivity_TL details = TLStopFlowTest.firstStop("7001");
        details.findViewById(R.id.tv_weather).performClick();
        // The click only records a started intent. Replaying it through buildActivity gives
        // WeatherActivity the stop's extras.
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        TextView wind = weather.findViewById(R.id.weather_wind_5);
        // await polls until the lambda returns non-null. The day-five wind field is filled once
        // the forecast is in.
        assertNotNull(DriverSession.await(() -> wind.getText().toString().contains("mph") ? wind : null));
        return weather;
    }

    @Test
    public void stopWeatherShowsTheStopsCityAndFiveDaysAhead() throws Exception {
        WeatherActivity weather = omaha();
        assertEquals("Omaha, NE", ((TextView) weather.findViewById(R.id.weather_city_state)).getText().toString());
        // The temperature must begin with an optional minus sign and digits; any unit text may
        // follow.
        assertTrue(((TextView) weather.findViewById(R.id.weather_temp_0)).getText().toString().matches("-?\\d+.*"));
    }

    /** Omaha's wind blows from 300 degrees, nearer northwest (315) than west (270). */
    @Test
    public void windIsNamedByTheNearestCompassPoint() throws Exception {
        WeatherActivity weather = omaha();
        // The day-0 wind keeps one decimal while the day-5 wind is a whole number, so the two
        // fields are formatted differently.
        assertEquals("NW 8.0 mph", ((TextView) weather.findViewById(R.id.weather_wind_0)).getText().toString());
        assertEquals("NW 8 mph", ((TextView) weather.findViewById(R.id.weather_wind_5)).getText().toString());
    }

    /** On a network that takes the request and never answers, the screen still opens at once. */
    @Test
    public void aSilentNetworkDoesNotHoldTheScreenOpening() throws Exception {
        StopDetailsActivity_TL details = TLStopFlowTest.firstStop("7001");
        details.findViewById(R.id.tv_weather).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        // The previous port is kept so the finally block can put it back for later tests.
        String port = System.getProperty("https.proxyPort");
        // Port 0 picks a free port on loopback. The socket never accepts, so connections wait in
        // its backlog and no bytes come back.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("https.proxyPort", String.valueOf(silent.getLocalPort()));
            long start = System.nanoTime();
            WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
            // Five seconds, written in nanoseconds.
            assertTrue(System.nanoTime() - start < 5_000_000_000L);
            // The city line is expected to show even though no forecast can arrive.
            assertEquals("Omaha, NE", ((TextView) weather.findViewById(R.id.weather_city_state)).getText().toString());
        } finally {
            System.setProperty("https.proxyPort", port);
        }
    }
}
