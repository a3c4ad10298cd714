/*
 * Builds a weather screen from a network forecast. onCreate binds the views, recolours them when
 * the stored dark-mode setting is on, and derives a city and state label from an Address extra. It
 * then starts a worker thread that sends the Lat and Long extras to a remote forecast endpoint,
 * parses the JSON with Gson into ForecastRes, and copies the current values and five daily entries
 * into fields. The worker then posts a Runnable to the UI thread, which reads those fields and
 * fills the current block and five day rows. Icons are chosen by matching the condition text, and
 * compass labels come from setDirection.
 */
package com.tsengvn.pcs.Util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.bean.ForecastRes;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Screen showing current conditions and a five-day forecast. The forecast is fetched over the
 * network on a worker thread that onCreate starts, and the views are filled on the UI thread only
 * after that fetch has finished.
 */
public class WeatherActivity extends AppCompatActivity {

    /**
     * Assigned to this activity in onCreate before it is handed to SaveData.General.
     */
    Context context;

    /**
     * Starts false and is set to true in onCreate only when the stored dark-mode setting is on;
     * nothing in this class sets it back.
     */
    boolean isDarkMode = false;

    /**
     * These fields are written by the worker thread and read on the UI thread. They are read only
     * in the Runnable that the worker posts after its request, which makes its writes visible.
     * Until a successful response sets them, the objects stay null and the ints stay 0.
     */
    String temp, humidity, windSpeed, windDeg, condition;
    /**
     * Daily lows for daily entries 1 to 5 are boxed, so one that was never assigned throws on
     * unboxing inside Math.round. The display's catch then stops filling that row and every later
     * one.
     */
    Double min1, min2, min3, min4, min5;
    Double max1, max2, max3, max4, max5;
    /**
     * Daily humidity is held as primitives, so a value that was never assigned shows as 0% instead
     * of throwing.
     */
    int humidity1, humidity2, humidity3, humidity4, humidity5;
    /**
     * Boxed like the lows; setDirection and Math.round both unbox these, so a null here throws.
     */
    Double windspeed1, windspeed2, windspeed3, windspeed4, windspeed5;
    Double windDeg1, windDeg2, windDeg3, windDeg4, windDeg5;
    String condition1, condition2, condition3, condition4, condition5;
    /**
     * View references are looked up once in onCreate. Suffix 0 and the unsuffixed time and
     * cityState belong to the current-conditions block, and suffixes 1 to 5 are the following
     * days.
     */
    TextView cityState, day_0, time, temp_0, humidity_0, wind_0;
    TextView day_1, humidity_1, wind_1, minmax_1;
    TextView day_2, humidity_2, wind_2, minmax_2;
    TextView day_3, humidity_3, wind_3, minmax_3;
    TextView day_4, humidity_4, wind_4, minmax_4;
    TextView day_5, humidity_5, wind_5, minmax_5;
    ImageView icon_0,icon_1,icon_2,icon_3,icon_4,icon_5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById below; until then those lookups
        // return null, and every later setTextColor or setText on them would throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);

        context = this;

        // The action bar is installed only when the layout has a toolbar. The up arrow enabled
        // here is what delivers android.R.id.home to onOptionsItemSelected.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Weather");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // All lookups happen before the dark-mode block and before the worker starts, because both
        // of them use these references.
        cityState = findViewById(R.id.weather_city_state);

        day_0 = findViewById(R.id.weather_day_0);
        time = findViewById(R.id.weather_time);
        temp_0 = findViewById(R.id.weather_temp_0);
        humidity_0 = findViewById(R.id.weather_humidity_0);
        wind_0 = findViewById(R.id.weather_wind_0);
        icon_0 = findViewById(R.id.weather_icon_0);

        day_1 = findViewById(R.id.weather_day_1);
        humidity_1 = findViewById(R.id.weather_humidity_1);
        wind_1 = findViewById(R.id.weather_wind_1);
        icon_1 = findViewById(R.id.weather_icon_1);
        minmax_1 = findViewById(R.id.weather_minmax_1);

        day_2 = findViewById(R.id.weather_day_2);
        humidity_2 = findViewById(R.id.weather_humidity_2);
        wind_2 = findViewById(R.id.weather_wind_2);
        icon_2 = findViewById(R.id.weather_icon_2);
        minmax_2 = findViewById(R.id.weather_minmax_2);

        day_3 = findViewById(R.id.weather_day_3);
        humidity_3 = findViewById(R.id.weather_humidity_3);
        wind_3 = findViewById(R.id.weather_wind_3);
        icon_3 = findViewById(R.id.weather_icon_3);
        minmax_3 = findViewById(R.id.weather_minmax_3);

        day_4 = findViewById(R.id.weather_day_4);
        humidity_4 = findViewById(R.id.weather_humidity_4);
        wind_4 = findViewById(R.id.weather_wind_4);
        icon_4 = findViewById(R.id.weather_icon_4);
        minmax_4 = findViewById(R.id.weather_minmax_4);

        day_5 = findViewById(R.id.weather_day_5);
        humidity_5 = findViewById(R.id.weather_humidity_5);
        wind_5 = findViewById(R.id.weather_wind_5);
        icon_5 = findViewById(R.id.weather_icon_5);
        minmax_5 = findViewById(R.id.weather_minmax_5);

        // The dark-mode preference is read once here, so changing it while this screen is open has
        // no effect until the activity is created again.
        SaveData.General objGeneral = new SaveData.General(context);

        // Dark Mode Activate
        if (objGeneral.getIsDarkMode()) {

            isDarkMode = true;

            ((Toolbar) findViewById(R.id.toolbar))
                    .setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));

            ((RelativeLayout) findViewById(R.id.root))
                    .setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));

            // Status and navigation bar colours are window-level, so they are set on the Window
            // rather than on a view.
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));

            ((RelativeLayout) findViewById(R.id.root))
                    .setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));

            ((LinearLayout) findViewById(R.id.layout_title))
                    .setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

            // Only text colours are changed; the icon views keep whatever drawable the condition
            // matching later assigns.
            cityState.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            day_0.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            time.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            temp_0.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            humidity_0.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            wind_0.setTextColor(getResources().getColor(R.color.DarkMode_Text));

            day_1.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            time.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            humidity_1.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            wind_1.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            minmax_1.setTextColor(getResources().getColor(R.color.DarkMode_Text));

            day_2.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            time.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            humidity_2.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            wind_2.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            minmax_2.setTextColor(getResources().getColor(R.color.DarkMode_Text));

            day_3.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            time.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            humidity_3.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            wind_3.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            minmax_3.setTextColor(getResources().getColor(R.color.DarkMode_Text));

            day_4.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            time.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            humidity_4.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            wind_4.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            minmax_4.setTextColor(getResources().getColor(R.color.DarkMode_Text));

            day_5.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            time.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            humidity_5.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            wind_5.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            minmax_5.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        }

        // The label is derived from the second line of the Address extra. That line is split at
        // the comma: the part before it is the city, and the part after it is split on spaces.
        // Because of the space after the comma, that split starts with an empty element, so index
        // 1 holds the state. For instance, a second line of the form city comma space state space
        // postal code yields "city, state". Fewer lines, no comma, or no space make an index
        // throw, which the empty catch absorbs, leaving the layout's text.
        if (getIntent() != null && getIntent().hasExtra("Address")) {
            try {
                String Address = getIntent().getStringExtra("Address");
                String[] usAddress = Address.split("\n");
                String city_state = usAddress[1];
                String[] words = city_state.split(",");

                String city = words[0];
                String[] second = words[1].split(" ");
                String state = second[1];


                cityState.setText(city + ", " + state);

            } catch (Exception e) {

            }
        }

        // This catch sees only failures in creating or starting the thread; exceptions thrown
        // inside run happen on the worker or UI thread and are handled by the catches there.
        try {
            Thread workerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Covers the network call and JSON parsing. A failure here is logged and the
                    // thread still falls through to the UI post below.
                    try {

                        String Lat;
                        String Long;

                        // The coordinates are read only when the Address extra is present;
                        // otherwise both are empty strings and the query carries empty lat and lon
                        // values.
                        if (getIntent() != null && getIntent().hasExtra("Address")) {

                            Lat = getIntent().getStringExtra("Lat");
                            Long = getIntent().getStringExtra("Long");

                        } else {
                            Lat = "";
                            Long = "";
                        }

                        // All parameters travel in the query string. It asks for imperial units
                        // and English descriptions, and the display appends "mph" to wind speeds
                        // and matches English condition words.
                        String url = "https://api.openweathermap.org/data/2.5/onecall?lat=" + Lat + "&lon=" +
                                Long + "&exclude=minutely,hourly&appid=YOUR_OPENWEATHERMAP_APP_ID&" + "units=imperial&lang=en";

                        // The request is sent as a POST whose form body has no fields.
                        FormBody body = new FormBody.Builder()
                                .build();

                        final Request request = new Request.Builder()
                                .url(url)
                                .post(body)
                                .build();

                        OkHttpClient client = new OkHttpClient();
                        // execute is synchronous and blocks until the response arrives. Android
                        // forbids network calls on the main thread, which is why this runs on the
                        // worker.
                        Response response = client.newCall(request).execute();

                        // When the response is not successful, nothing is assigned. temp stays
                        // null, so Double.parseDouble(temp) below throws. The display's catch then
                        // logs it and the remaining views are left unfilled.
                        if(response.isSuccessful()){
                            Gson gson = new Gson();
                            // The body is read as a string once and handed to Gson. The parsed
                            // object is used only inside this block and is not kept after run
                            // ends.
                            ForecastRes myRes = gson.fromJson(response.body().string(), ForecastRes.class);

                            try {
                                // Current conditions keep the string types ForecastRes gives them.
                                // The display parses temp and windDeg itself, while humidity and
                                // windSpeed are shown as received.
                                temp = myRes.getCurrent().getTemp();
                                humidity = myRes.getCurrent().getHumidity();
                                windSpeed = myRes.getCurrent().getWindSpeed();
                                windDeg = myRes.getCurrent().getWindDeg();
                                condition = myRes.getCurrent().getWeather().get(0).getDescription();

                                // Daily entries 1 to 5 are read, and entry 0 is not. The display
                                // pairs entry n with the date n days after the device's current
                                // date. If the list or a weather list is too short, get throws
                                // mid-sequence; fields already assigned keep their values and the
                                // rest stay null or 0.
                                min1 = myRes.getDaily().get(1).getTemp().getMin();
                                max1 = myRes.getDaily().get(1).getTemp().getMax();
                                humidity1 = myRes.getDaily().get(1).getHumidity();
                                windspeed1 = myRes.getDaily().get(1).getWindSpeed();
                                windDeg1 = myRes.getDaily().get(1).getWindDeg();
                                condition1 = myRes.getDaily().get(1).getWeather().get(0).getDescription();

                                min2 = myRes.getDaily().get(2).getTemp().getMin();
                                max2 = myRes.getDaily().get(2).getTemp().getMax();
                                humidity2 = myRes.getDaily().get(2).getHumidity();
                                windspeed2 = myRes.getDaily().get(2).getWindSpeed();
                                windDeg2 = myRes.getDaily().get(2).getWindDeg();
                                condition2 = myRes.getDaily().get(2).getWeather().get(0).getDescription();

                                min3 = myRes.getDaily().get(3).getTemp().getMin();
                                max3 = myRes.getDaily().get(3).getTemp().getMax();
                                humidity3 = myRes.getDaily().get(3).getHumidity();
                                windspeed3 = myRes.getDaily().get(3).getWindSpeed();
                                windDeg3 = myRes.getDaily().get(3).getWindDeg();
                                condition3 = myRes.getDaily().get(3).getWeather().get(0).getDescription();

                                min4 = myRes.getDaily().get(4).getTemp().getMin();
                                max4 = myRes.getDaily().get(4).getTemp().getMax();
                                humidity4 = myRes.getDaily().get(4).getHumidity();
                                windspeed4 = myRes.getDaily().get(4).getWindSpeed();
                                windDeg4 = myRes.getDaily().get(4).getWindDeg();
                                condition4 = myRes.getDaily().get(4).getWeather().get(0).getDescription();

                                min5 = myRes.getDaily().get(5).getTemp().getMin();
                                max5 = myRes.getDaily().get(5).getTemp().getMax();
                                humidity5 = myRes.getDaily().get(5).getHumidity();
                                windspeed5 = myRes.getDaily().get(5).getWindSpeed();
                                windDeg5 = myRes.getDaily().get(5).getWindDeg();
                                condition5 = myRes.getDaily().get(5).getWeather().get(0).getDescription();

                            } catch (Exception e) {
                                // Logs extraction failures under the tag AppController.TAG. The
                                // partial field state above is still what the UI step reads.
                                Log.d(AppController.TAG, "onResponse: " + e.toString());
                            }
                        }

                    } catch (Exception e) {
                        // Network or parsing failures are logged. In that case no field is set,
                        // and the display step fails on temp and fills nothing beyond cityState
                        // and the dark-mode colours.
                        Log.d(AppController.TAG, "run: " + e.toString());
                    }

                    // The views are filled on the UI thread once the request completes or fails, so
                    // every field above has been written, or left unset, before any of them is
                    // displayed, and onCreate does not wait for the network.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

            //Lấy thời gian hiện tại của hệ thống
            Calendar calendar = Calendar.getInstance();

            // Calendar.AM_PM is 0 before noon and 1 after, so a value of 1 selects "PM".
            String isPM = (calendar.get(Calendar.AM_PM) >= 1) ? "PM" : "AM";

            // One US-locale formatter prints the full weekday name. It is reused for the five
            // following days as the calendar advances.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.US);
            String dayOfTheWeek = simpleDateFormat.format(calendar.getTime());

            // Math.round returns a long, which is narrowed to int. "72.5" gives 73, "72.4" gives
            // 72, and "-0.5" gives 0 because halves round toward positive infinity.
            int roundTemp = (int) Math.round(Double.parseDouble(temp));

            // Calendar.HOUR runs from 0 to 11, so 0 is shown as 12. For example, 00:05 displays as
            // "12:05 AM" and 13:30 as "01:30 PM".
            int hourInt_12 = calendar.get(Calendar.HOUR);
            if (hourInt_12 == 0) {
                hourInt_12 = 12;
            }

            day_0.setText(dayOfTheWeek);
            // The clock shows the device time at the moment the response is handled, not a time
            // taken from the forecast.
            time.setText(String.format("%02d:%02d", hourInt_12, calendar.get(Calendar.MINUTE)) + " " + isPM);
            temp_0.setText(Integer.toString(roundTemp) + "°");
            // Humidity is shown exactly as the string in the response, with a percent sign added
            // and no rounding.
            humidity_0.setText(humidity + "%");
            // The bearing string is parsed to a double for setDirection. A bearing of "200" gives
            // "S", so the text reads "S" followed by the raw wind speed string and "mph".
            wind_0.setText(setDirection(Double.valueOf(Double.parseDouble(windDeg))) +
                    " " + windSpeed + " mph");

            // The first matching branch wins, so order matters. "clear sky" must match exactly,
            // while any text containing "cloud" gets the cloud icon. Snow is tested before
            // thunderstorm and rain, so text containing both "rain" and "snow" gets the snow icon,
            // and text containing both "thunderstorm" and "rain" gets the thunderstorm icon. Text
            // that matches no branch leaves the icon's background as the layout set it.
            if (condition.equals("clear sky")) { //Sunny
                icon_0.setBackgroundResource(R.drawable.sunny_icon);
            } else if (condition.contains("cloud")) { //Cloud
                icon_0.setBackgroundResource(R.drawable.cloud_icon);
            } else if (condition.contains("snow") || condition.contains("sleet")) {//snow
                icon_0.setBackgroundResource(R.drawable.snow_icon);
            } else if (condition.contains("thunderstorm")) { //thunder
                icon_0.setBackgroundResource(R.drawable.thunderstorm_icon);
            } else if (condition.contains("rain") || condition.contains("drizzle")) { //rain
                icon_0.setBackgroundResource(R.drawable.rain_icon);
            } else if (condition.equals("tornado")) { //tornado
                icon_0.setBackgroundResource(R.drawable.torando_icon);
            } else if (condition.equals("mist") || condition.equals("smoke") || condition.equals("haze") || condition.equals("sand") || condition.equals("sand")) { //mist
                icon_0.setBackgroundResource(R.drawable.mist_icon);
            }

            // The same calendar is advanced by one day for each row, so the additions accumulate.
            // Adding to DAY_OF_MONTH rolls over month and year ends, so the day after the last of
            // a month is the first of the next.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String date1 = simpleDateFormat.format(calendar.getTime());

            day_1.setText(date1);
            // The high is printed before the low, each rounded like the current temperature. A max
            // of 80.6 and a min of 61.2 show "81° / 61°".
            minmax_1.setText((int) Math.round(max1)+ "° / " + (int) Math.round(min1) + "°");
            humidity_1.setText(Integer.toString(humidity1) + "%");
            // Unlike the current block, daily wind speed is rounded to a whole number; a speed of
            // 9.5 shows as 10.
            wind_1.setText(setDirection(windDeg1) + " " + (int) Math.round(windspeed1) + " mph");

            // This applies the same ordered matching as the current icon, to day one's condition
            // text.
            if (condition1.equals("clear sky")) { //Sunny
                icon_1.setBackgroundResource(R.drawable.sunny_icon);
            } else if (condition1.contains("cloud")) { //Cloud
                icon_1.setBackgroundResource(R.drawable.cloud_icon);
            } else if (condition1.contains("snow") || condition1.contains("sleet")) {//snow
                icon_1.setBackgroundResource(R.drawable.snow_icon);
            } else if (condition1.contains("thunderstorm")) { //thunder
                icon_1.setBackgroundResource(R.drawable.thunderstorm_icon);
            } else if (condition1.contains("rain") || condition1.contains("drizzle")) { //rain
                icon_1.setBackgroundResource(R.drawable.rain_icon);
            } else if (condition1.equals("tornado")) { //tornado
                icon_1.setBackgroundResource(R.drawable.torando_icon);
            } else if (condition1.equals("mist") || condition1.equals("smoke") || condition1.equals("haze") || condition1.equals("sand") || condition1.equals("sand")) { //mist
                icon_1.setBackgroundResource(R.drawable.mist_icon);
            }

            // The calendar advances once more to give the second day's weekday name.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String date2 = simpleDateFormat.format(calendar.getTime());

            day_2.setText(date2);
            minmax_2.setText((int) Math.round(max2)+ "° / " + (int) Math.round(min2) + "°");
            humidity_2.setText(Integer.toString(humidity2) + "%");
            wind_2.setText(setDirection(windDeg2) + " " + (int) Math.round(windspeed2) + " mph");

            if (condition2.equals("clear sky")) { //Sunny
                icon_2.setBackgroundResource(R.drawable.sunny_icon);
            } else if (condition2.contains("cloud")) { //Cloud
                icon_2.setBackgroundResource(R.drawable.cloud_icon);
            } else if (condition2.contains("snow") || condition2.contains("sleet")) {//snow
                icon_2.setBackgroundResource(R.drawable.snow_icon);
            } else if (condition2.contains("thunderstorm")) { //thunder
                icon_2.setBackgroundResource(R.drawable.thunderstorm_icon);
            } else if (condition2.contains("rain") || condition2.contains("drizzle")) { //rain
                icon_2.setBackgroundResource(R.drawable.rain_icon);
            } else if (condition2.equals("tornado")) { //tornado
                icon_2.setBackgroundResource(R.drawable.torando_icon);
            } else if (condition2.equals("mist") || condition2.equals("smoke") || condition2.equals("haze") || condition2.equals("sand") || condition2.equals("sand")) { //mist
                icon_2.setBackgroundResource(R.drawable.mist_icon);
            }

            // Third day: the running calendar is now three days past the current date.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String date3 = simpleDateFormat.format(calendar.getTime());

            day_3.setText(date3);
            minmax_3.setText((int) Math.round(max3)+ "° / " + (int) Math.round(min3) + "°");
            humidity_3.setText(Integer.toString(humidity3) + "%");
            wind_3.setText(setDirection(windDeg3) + " " + (int) Math.round(windspeed3) + " mph");

            if (condition3.equals("clear sky")) { //Sunny
                icon_3.setBackgroundResource(R.drawable.sunny_icon);
            } else if (condition3.contains("cloud")) { //Cloud
                icon_3.setBackgroundResource(R.drawable.cloud_icon);
            } else if (condition3.contains("snow") || condition3.contains("sleet")) {//snow
                icon_3.setBackgroundResource(R.drawable.snow_icon);
            } else if (condition3.contains("thunderstorm")) { //thunder
                icon_3.setBackgroundResource(R.drawable.thunderstorm_icon);
            } else if (condition3.contains("rain") || condition3.contains("drizzle")) { //rain
                icon_3.setBackgroundResource(R.drawable.rain_icon);
            } else if (condition3.equals("tornado")) { //tornado
                icon_3.setBackgroundResource(R.drawable.torando_icon);
            } else if (condition3.equals("mist") || condition3.equals("smoke") || condition3.equals("haze") || condition3.equals("sand") || condition3.equals("sand")) { //mist
                icon_3.setBackgroundResource(R.drawable.mist_icon);
            }

            // Fourth day: the running calendar is now four days past the current date.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String date4 = simpleDateFormat.format(calendar.getTime());

            day_4.setText(date4);
            minmax_4.setText((int) Math.round(max4)+ "° / " + (int) Math.round(min4) + "°");
            humidity_4.setText(Integer.toString(humidity4) + "%");
            wind_4.setText(setDirection(windDeg4) + " " + (int) Math.round(windspeed4) + " mph");

            if (condition4.equals("clear sky")) { //Sunny
                icon_4.setBackgroundResource(R.drawable.sunny_icon);
            } else if (condition4.contains("cloud")) { //Cloud
                icon_4.setBackgroundResource(R.drawable.cloud_icon);
            } else if (condition4.contains("snow") || condition4.contains("sleet")) {//snow
                icon_4.setBackgroundResource(R.drawable.snow_icon);
            } else if (condition4.contains("thunderstorm")) { //thunder
                icon_4.setBackgroundResource(R.drawable.thunderstorm_icon);
            } else if (condition4.contains("rain") || condition4.contains("drizzle")) { //rain
                icon_4.setBackgroundResource(R.drawable.rain_icon);
            } else if (condition4.equals("tornado")) { //tornado
                icon_4.setBackgroundResource(R.drawable.torando_icon);
            } else if (condition4.equals("mist") || condition4.equals("smoke") || condition4.equals("haze") || condition4.equals("sand") || condition4.equals("sand")) { //mist
                icon_4.setBackgroundResource(R.drawable.mist_icon);
            }

            // Fifth day: the running calendar is now five days past the current date, matching
            // daily entry 5.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String date5 = simpleDateFormat.format(calendar.getTime());

            day_5.setText(date5);
            minmax_5.setText((int) Math.round(max5)+ "° / " + (int) Math.round(min5) + "°");
            humidity_5.setText(Integer.toString(humidity5) + "%");
            wind_5.setText(setDirection(windDeg5) + " " + (int) Math.round(windspeed5) + " mph");

            if (condition5.equals("clear sky")) { //Sunny
                icon_5.setBackgroundResource(R.drawable.sunny_icon);
            } else if (condition5.contains("cloud")) { //Cloud
                icon_5.setBackgroundResource(R.drawable.cloud_icon);
            } else if (condition5.contains("snow") || condition5.contains("sleet")) {//snow
                icon_5.setBackgroundResource(R.drawable.snow_icon);
            } else if (condition5.contains("thunderstorm")) { //thunder
                icon_5.setBackgroundResource(R.drawable.thunderstorm_icon);
            } else if (condition5.contains("rain") || condition5.contains("drizzle")) { //rain
                icon_5.setBackgroundResource(R.drawable.rain_icon);
            } else if (condition5.equals("tornado")) { //tornado
                icon_5.setBackgroundResource(R.drawable.torando_icon);
            } else if (condition5.equals("mist") || condition5.equals("smoke") || condition5.equals("haze") || condition5.equals("sand") || condition5.equals("sand")) { //mist
                icon_5.setBackgroundResource(R.drawable.mist_icon);
            }

                            } catch (Exception e) {
                                // Views set before the exception keep their new content and later
                                // ones are left as they were. For example, a null condition3
                                // leaves day three's date, range, humidity and wind filled, but
                                // not its icon or days four and five.
                                Log.d("Response", e.toString());
                            }
                        }
                    });
                }
            });
            // start returns immediately, so onCreate finishes and the screen appears with layout
            // text until the posted Runnable fills it.
            workerThread.start();

        } catch (Exception e) {
            Log.d("Response", e.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; every other item is passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The up arrow behaves like the back key, and returning true marks the event as
                // consumed.
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Maps a wind bearing in degrees to a compass direction; empty outside [0, 360)
    public String setDirection(Double windDir) {
        // It is assigned in exactly one branch of the chain below before being returned.
        String direction;
        // The sectors are 45° wide and centred on their compass point. So 22 gives "N", 23 gives
        // "NE", 350 gives "N", and 360 or any negative value gives "". A null argument throws when
        // it is unboxed for the first comparison.
        if ((windDir >= 0 && windDir < 22.5) || (windDir >= 337.5 && windDir < 360)) {
            direction = "N";
        } else if (windDir >= 22.5 && windDir < 67.5) {
            direction = "NE";
        } else if (windDir >= 67.5 && windDir < 112.5) {
            direction = "E";
        } else if (windDir >= 112.5 && windDir < 157.5) {
            direction = "SE";
        } else if (windDir >= 157.5 && windDir < 202.5) {
            direction = "S";
        } else if (windDir >= 202.5 && windDir < 247.5) {
            direction = "SW";
        } else if (windDir >= 247.5 && windDir < 292.5) {
            direction = "W";
        } else if (windDir >= 292.5 && windDir < 337.5) {
            direction = "NW";
        } else {
            // This branch also catches NaN, since every comparison with NaN is false; a bearing of
            // 360 lands here too, because the N sector stops just below it.
            direction = "";
        }

        return direction;
    }

}
