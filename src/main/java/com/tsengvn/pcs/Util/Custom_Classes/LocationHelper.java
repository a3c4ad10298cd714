/*
 * Gets one device position. A position stored in preferences less than ten minutes ago is reused;
 * otherwise the GPS and network providers are asked for one under a timeout. The first fix arrives
 * on the main thread, sets gotLocation, stops updates and saves the time and coordinates, while
 * the timeout sets locationFailed instead. getLatitudeLongitude waits off the main thread for
 * either flag and reports through LocationInterface, fetching an address first when the
 * constructor asked for one. getLatLon is a separate blocking path with its own listener and a
 * city and state lookup, each run on a thread it joins.
 */
package com.tsengvn.pcs.Util.Custom_Classes;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;

import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LocationHelper {
    private LocationManager locationManager;
    private Context context;
    /**
     * Both flags are written on the main thread and polled by GetLatLon on a pool thread, hence
     * volatile. Reporting checks gotLocation first, so a fix wins even if the timeout later sets
     * locationFailed as well.
     */
    private volatile boolean locationFailed = false;
    private volatile boolean gotLocation = false;
    /**
     * Shared by the listeners and all geocoding code; they hold the last fix stored, whether read
     * from preferences or received from a provider.
     */
    private double latitude, longitude;
    private SaveData.General prefGeneral;
    private TimeDateUtil timeDateUtil;
    private boolean isReverseGeocoderNeeded;
    /**
     * Bound to the main looper, so timeout runnables run on the same thread as the listener
     * callbacks and never interleave with them.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());


    /**
     * extendedTimeout raises the wait from 20 to 30 seconds, and pIsReverseGeocoderNeeded decides
     * whether a fix is turned into an address before it is reported.
     */
    public LocationHelper(Context pContext, boolean extendedTimeout, boolean pIsReverseGeocoderNeeded) {
        context = pContext;
        isReverseGeocoderNeeded = pIsReverseGeocoderNeeded;
        prefGeneral = new SaveData.General(this.context);
        timeDateUtil = new TimeDateUtil(context);
        String locationTime = prefGeneral.getLastLocationTime();
        boolean differenceMoreThanTen;
        // getDifference is called only for a non-empty stored time; an empty one leads to a fresh
        // request below.
        if (!locationTime.equals("")) {
            differenceMoreThanTen = getDifference(locationTime);
        } else {
            differenceMoreThanTen = false;
        }


        // Request a new location unless a stored one from the last ten minutes exists
        if (locationTime.equals("") || differenceMoreThanTen) {
            int timeout = 20000;
            if (extendedTimeout) {
                timeout = 30000;
            }
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            try {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                    // Updates are asked for at most every 100 ms and 10 m and delivered on the
                    // main looper. Both providers may run at once, and the first fix from either
                    // wins.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 10, locationListener, Looper.getMainLooper());
                }
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 10, locationListener, Looper.getMainLooper());
                }
            } catch (Exception e) {
                // A thrown exception, such as a SecurityException when location permission is
                // missing, marks failure at once, and the timeout below then changes nothing.
                locationFailed = true;
            }

            // If neither provider is enabled nothing is requested, and only this timeout ends the
            // attempt as failed. It does not look at gotLocation, so after a success it still sets
            // locationFailed, which reporting then ignores.
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!locationFailed) {
                        locationManager.removeUpdates(locationListener);
                        locationFailed = true;
                    }
                }
            }, timeout);
        } else {
            // Cached branch: the coordinates are the strings the listener saved earlier, so no
            // provider is asked and the position counts as found at once.
            latitude = Double.parseDouble(prefGeneral.getLatitude());
            longitude = Double.parseDouble(prefGeneral.getLongitude());
            gotLocation = true;
        }
    }

    /**
     * Only the first fix is kept; gotLocation makes any callback already queued behind it do
     * nothing.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!gotLocation) {
                gotLocation = true;
                locationManager.removeUpdates(locationListener);
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Saved in the same pattern getDifference parses, so the next constructor can tell
                // how old this fix is.
                prefGeneral.setLastLocationTime(timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"));
                prefGeneral.setLatitude(String.valueOf(latitude));
                prefGeneral.setLongitude(String.valueOf(longitude));
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    /**
     * Returns at once; the callback comes on the main thread after GetLatLon sees a fix or a
     * failure.
     */
    public void getLatitudeLongitude(LocationInterface locationInterface) {
        new GetLatLon(locationInterface).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Blocking variant with its own listener and a status string instead of the shared flags;
     * getLatLon reads that status after joining the thread.
     */
    public class GetLatitudeLongitude implements Runnable {
        private String currentStatus = "";

        public void run() {
            currentStatus = "Started";
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            int waitCount = 0;
            try {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 10, locationListener, Looper.getMainLooper());
                }
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 10, locationListener, Looper.getMainLooper());
                }

                // Wait up to 30 seconds for a location
                boolean successful = false;
                // The status is checked once per second, so success is seen up to a second late,
                // and the loop gives up after 30 checks, about 30 seconds.
                while (waitCount < 30 && !successful) {
                    Thread.sleep(1000);
                    if (currentStatus.equals("Success")) {
                        successful = true;
                    }
                    waitCount++;
                }
                // Updates stop whether or not a fix came, so no callback arrives after the wait.
                locationManager.removeUpdates(locationListener);
            } catch (Exception e) {
                currentStatus = "Failed";
            }
        }

        private LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Marks success and stops updates before copying the fix into the shared fields
                // and preferences, so a second callback is ignored.
                if (!currentStatus.equals("Success")) {
                    currentStatus = "Success";
                    ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    prefGeneral.setLastLocationTime(timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"));
                    prefGeneral.setLatitude(String.valueOf(latitude));
                    prefGeneral.setLongitude(String.valueOf(longitude));

                }

            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }
        };
    }

    /**
     * Looks up only the city and state for the shared coordinates and saves them in preferences;
     * errors are only logged.
     */
    public class ReverseGeoCode implements Runnable {
        public ReverseGeoCode() {
        }

        public void run() {
            try {
                OkHttpClient client = new OkHttpClient();
                String deviceName = Util.getDeviceName();
                String appVersion;

                try {
                    // The installed version name is sent as a header, or an empty string if the
                    // package lookup fails.
                    PackageInfo thisPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    appVersion = thisPackageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    appVersion = "";
                }
                // Coordinates are appended in Java's default double format, for example
                // lat=40.5&lng=-73.25.
                Request request = new Request.Builder()
                        .url("https://ws.fleet-tracking.example/" + Util.PCS_ULR_REVERSE_GEOCODE +
                                "?lat=" + latitude +
                                "&lng=" + longitude)
                        .get()
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", deviceName)
                        .addHeader("app_version", appVersion)
                        .build();

                Response response = client.newCall(request).execute();

                // Only a 2xx response is parsed; reading the body as a string also closes it.
                if (response.isSuccessful()) {
                    String content = response.body().string();
                    DispatchLoadListRes dispatchLoadListRes = (new Gson()).fromJson(content, DispatchLoadListRes.class);
                    String city = Util.removeNullItems(dispatchLoadListRes.getBody().getCity());
                    String state = Util.removeNullItems(dispatchLoadListRes.getBody().getState());
                    prefGeneral.setCity(city);
                    prefGeneral.setState(state);
                } else {
                    Log.d("ERROR", "");
                    response.close();
                }
            } catch (Exception e) {
                Log.d("Response Inner", e.toString());
            }
        }
    }

    /**
     * Polls the two flags every half second off the main thread; onPostExecute then runs on the
     * main thread, where the callback is made.
     */
    private class GetLatLon extends AsyncTask<String, String, String> {
        LocationInterface locationInterface;

        GetLatLon(LocationInterface locationInterface) {
            this.locationInterface = locationInterface;
        }

        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... args) {
            try {
                // Waits until the fix arrives or the timeout fires. An interrupt ends the wait
                // early, and if neither flag is set by then no callback is made.
                while (!gotLocation && !locationFailed) {
                    Thread.sleep(500);
                }
            } catch (Exception e) {

            }
            return null;
        }

        public void onPostExecute(String str) {
            if (gotLocation) {
                if (isReverseGeocoderNeeded) {
                    // Fetching the address runs as a second background task, which reports success
                    // itself when done.
                    new AsyncTaskReverseGeocode(locationInterface).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    // Without an address lookup, the five address values are passed as empty
                    // strings.
                    locationInterface.onGetLocationSuccess(latitude, longitude, "", "", "", "", "");
                }
            } else if (locationFailed) {
                locationInterface.onGetLocationFailure();

            }
        }
    }

    /**
     * Fetches house number, address, city, state and zip for the shared coordinates, stores them
     * in preferences and keeps them for the callback.
     */
    private class AsyncTaskReverseGeocode extends AsyncTask<String, String, String> {
        LocationInterface locationInterface;
        private String houseNumber, address, city, state, zip;

        public AsyncTaskReverseGeocode(LocationInterface locationInterface) {
            this.locationInterface = locationInterface;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                String deviceName = Util.getDeviceName();
                String appVersion;

                try {
                    PackageInfo thisPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    appVersion = thisPackageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    appVersion = "";
                }
                Request request = new Request.Builder()
                        .url("https://ws.fleet-tracking.example/" + Util.PCS_ULR_REVERSE_GEOCODE +
                                "?lat=" + latitude +
                                "&lng=" + longitude)
                        .get()
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", deviceName)
                        .addHeader("app_version", appVersion)
                        .build();

                Response response = client.newCall(request).execute();

                if (response.isSuccessful()) {
                    String content = response.body().string();
                    DispatchLoadListRes dispatchLoadListRes = (new Gson()).fromJson(content, DispatchLoadListRes.class);
                    houseNumber = Util.removeNullItems(dispatchLoadListRes.getBody().getHouseNumber());
                    address = Util.removeNullItems(dispatchLoadListRes.getBody().getAddress());
                    city = Util.removeNullItems(dispatchLoadListRes.getBody().getCity());
                    state = Util.removeNullItems(dispatchLoadListRes.getBody().getState());
                    zip = Util.removeNullItems(dispatchLoadListRes.getBody().getZip());
                    prefGeneral.setHouseNumber(houseNumber);
                    prefGeneral.setAddress(address);
                    prefGeneral.setCity(city);
                    prefGeneral.setState(state);
                    prefGeneral.setZip(zip);
                    // onPostExecute does not read this returned string.
                    return "true";
                } else {
                    Log.d("ERROR", "");
                    response.close();
                    return "false";
                }
            } catch (Exception e) {
                Log.d("Response Inner", e.toString());
                return "false";
            }
        }

        @Override
        protected void onPostExecute(String string) {
            // Reports success with the coordinates every time; if the request failed or threw, the
            // address fields still hold null.
            locationInterface.onGetLocationSuccess(latitude, longitude, houseNumber, address, city, state, zip);
        }

    }

    public interface LocationInterface {
        void onGetLocationSuccess(Double lat, Double lng, String houseNumber, String address, String city, String state, String zip);

        void onGetLocationFailure();
    }

    /**
     * Starts a fresh request whatever fix is stored, with a fixed 30-second timeout. It first
     * clears pending timeouts, so an older one cannot mark this attempt failed, then resets both
     * flags; call getLatitudeLongitude afterwards to wait for the result.
     */
    public void getLocationAgain() {
        timeoutHandler.removeCallbacksAndMessages(null);
        locationFailed = false;
        gotLocation = false;
        int timeout = 30000;

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 10, locationListener, Looper.getMainLooper());
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 10, locationListener, Looper.getMainLooper());
            }
        } catch (Exception e) {
            locationFailed = true;
        }

        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!locationFailed) {
                    locationManager.removeUpdates(locationListener);
                    locationFailed = true;
                }
            }
        }, timeout);
    }

    /**
     * Blocks the calling thread until both threads finish: up to about 30 seconds for the fix,
     * then the city and state request. That request runs even when no fix came, using the previous
     * coordinates. Returns true only when its own listener got a fix.
     */
    public boolean getLatLon() {
        try {
            GetLatitudeLongitude getLatitudeLongitude = new LocationHelper.GetLatitudeLongitude();
            Thread locationThread = new Thread(getLatitudeLongitude);
            locationThread.start();
            locationThread.join();
            ReverseGeoCode reverseGeoCode = new ReverseGeoCode();
            Thread reverseGeocoderThread = new Thread(reverseGeoCode);
            reverseGeocoderThread.start();
            reverseGeocoderThread.join();
            if (getLatitudeLongitude.currentStatus.equals("Success")) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    // Returns true when the given time is more than ten minutes old
    private boolean getDifference(String locationTime) {
        // Any whole day or hour counts as more than ten minutes; otherwise the minutes are
        // compared. Data 15 min old gives true, 1 h 5 min old gives true, and exactly 10 min gives
        // false. A parse failure also gives false, so the stored fix is reused.
        try {
            Date currentData = timeDateUtil.stringToDate(timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"), "MM/dd/yyyy HH:mm:ss");
            Date logoutData = timeDateUtil.stringToDate(locationTime, "MM/dd/yyyy HH:mm:ss");
            long different = currentData.getTime() - logoutData.getTime();
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;
            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;
            long elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;
            long elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;
            long elapsedSeconds = different / secondsInMilli;
            // A stored time later than now gives a negative difference, so every part is zero or
            // less and false is returned.
            if (elapsedDays > 0 || elapsedHours > 0 || elapsedMinutes > 10) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
