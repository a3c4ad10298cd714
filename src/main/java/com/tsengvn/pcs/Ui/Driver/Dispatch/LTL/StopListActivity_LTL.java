/*
 * Shows the stops of one LTL trip passed in through the launching intent, and lets the driver
 * either hand the stop ids back to the caller for a route map or send a Confirm or Check Call
 * update to dispatch. The footer button's label is the shared state: it decides which dialog
 * CheckorConfirm shows and which request type the background task sends. A successful or queued
 * confirmation switches the label to "Check Call" and marks the trip "In Progress" both in memory
 * and in the local database. Coordinates are fetched before every send, and without a network the
 * update is stored in SQLite instead. onResume reloads the trip and its stops from the database
 * and rebuilds the list.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.LTL;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Dispatch.Dispatch_Adapters.StopListAdapter_LTL;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StopListActivity_LTL extends AppCompatActivity {

    /**
     * The activity itself, used for dialogs, toasts, system services, the location helper and the
     * background task.
     */
    Context context;
    RecyclerView rcvStopList;
    TextView txtRouteMap, txtConfirm;
    LinearLayout txtRouteMapLay;
    /**
     * Trip read from the intent in onCreate and replaced in onResume by the database copy; its
     * status and stop list drive the footer label and the list contents.
     */
    DispatchLoadListRes.Trips details = null;
    boolean isDarkMode = false;
    /**
     * When false the footer buttons are disabled and greyed out. It is only read from the intent
     * when the trip extra is present, so otherwise it keeps the field default false.
     */
    private boolean currentOrHistory;

    /**
     * Request code checked in onActivityResult; a result with this code and RESULT_OK is relayed
     * unchanged to this activity's own caller.
     */
    final int STOP_LIST_ACTIVITY_CODE_LTL = 120;

    // Location
    LocationHelper locationHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_load_stops_list);

        context = this;

        Intent i = getIntent();
        // getBooleanExtra defaults to true, so a launch that carries the trip but not the flag is
        // treated as a current trip.
        if (i != null && getIntent().hasExtra(Constants.DISPATCH_TRIP_DETAILS)) {
            details = (DispatchLoadListRes.Trips) getIntent().getSerializableExtra(Constants.DISPATCH_TRIP_DETAILS);
            currentOrHistory = getIntent().getBooleanExtra("CurrentOrHistory", true);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Trip: " + details.getTrip_id());
            getSupportActionBar().setTitle("");
            ((ImageView) findViewById(R.id.btn_home)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens MainActivity without finishing this screen, unlike the route map
                    // button, which finishes it.
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                }
            });
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        //Init
        locationHelper = new LocationHelper(context, true, false);

        rcvStopList = findViewById(R.id.dispatch_load_details_stops);
        txtRouteMap = findViewById(R.id.dispatch_load_TLdetails_routemap);
        txtConfirm = findViewById(R.id.dispatch_load_TLdetails_confirm);
        txtRouteMapLay = findViewById(R.id.dispatch_details_footer);
        rcvStopList.setLayoutManager(new LinearLayoutManager(context));
        // This adapter shows the intent's copy of the trip only until onResume, which runs right
        // after onCreate and replaces it with one built from database data.
        StopListAdapter_LTL adapter = new StopListAdapter_LTL(this, details, currentOrHistory);
        rcvStopList.setAdapter(adapter);

        //GET DARK MODE OR NOT
        SaveData.General generalData = new SaveData.General(context);
        // Colours are changed only when the saved setting is on; otherwise the layout's own
        // colours remain.
        if (generalData.getIsDarkMode()) {
            isDarkMode = true;
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            rcvStopList.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            txtRouteMapLay.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
        }

        // The footer buttons are wired only when the trip has at least one stop; with a null or
        // empty list the footer is hidden instead.
        if (details.getStops() != null && details.getStops().size() != 0) {
            // true as soon as any stop has been completed
            boolean isAllStopsCompleted = false;
            for (int i1 = 0; i1 < details.getStops().size(); i1++) {
                // A substring match, so any stage text containing "Completed" counts, and the loop
                // stops at the first match.
                if (details.getStops().get(i1).getDispatch_stage().contains("Completed")) {
                    isAllStopsCompleted = true;
                    break;
                }
            }

            //setting details, stops list
            if (!currentOrHistory) {
                // A history trip still gets its label set below, but neither button can be
                // pressed.
                txtConfirm.setEnabled(false);
                txtConfirm.setAlpha(.5f);
                txtRouteMap.setEnabled(false);
                txtRouteMap.setAlpha(.5f);
            }
            // Label choice, for example: status "Assigned" with no completed stop gives "Confirm";
            // "Assigned" with one completed stop gives "Check Call"; "In Progress" gives "Check
            // Call". Any other status with no completed stop keeps the layout's text, which
            // CheckorConfirm then handles as a Check Call.
            if (details.getStatus().equals("Assigned") && !isAllStopsCompleted) {
                txtConfirm.setText("Confirm");
            } else if (details.getStatus().equals("In Progress") || isAllStopsCompleted) {
                txtConfirm.setText("Check Call");
            }

            txtRouteMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This button only returns data to the caller, but it still requires
                    // connectivity; when offline it shows a toast and stays on this screen.
                    boolean isOn = NetworkChangeReceiver.getConnectivityStatus(context);
                    if (isOn) {
                        List<DispatchLoadListRes.Stops> completeStopsList = new ArrayList<>();
                        // Stops are taken in their current list order, so ids come out in that
                        // order; stops with idno "A" then "B" give ["A", "B"].
                        completeStopsList.addAll(details.getStops());
                        ArrayList<String> sortedSpotList = new ArrayList<String>();

                        for (int i = 0; i < completeStopsList.size(); i++) {
                            sortedSpotList.add(completeStopsList.get(i).getIdno());
                        }

                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("stopsList", sortedSpotList);
                        // The caller receives the ids under the key "stopsList", and finish closes
                        // this screen so the result is delivered.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // GPS only gates the Check Call path. A Confirm proceeds with GPS off, and if
                    // the location helper then fails, the request is sent with empty coordinates.
                    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    boolean gps_enabled = false;
                    try {
                        // Any exception is swallowed and leaves gps_enabled false, which for a
                        // Check Call leads to the location settings check.
                        gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception ignored) {
                    }
                    if (!gps_enabled && txtConfirm.getText().toString().equals("Check Call")) {
                        // That check calls CheckorConfirm itself only when the settings are
                        // already satisfied.
                        displayLocationSettingsRequest();
                    } else {
                        //send confirm/checkcall
                        CheckorConfirm();
                    }
                }
            });
        } else {
            txtRouteMapLay.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the stop id list returned by the activity started with this code straight back to
        // this activity's caller and closes this screen.
        if (requestCode == STOP_LIST_ACTIVITY_CODE_LTL && resultCode == RESULT_OK) {
            ArrayList<String> spotList = data.getStringArrayListExtra("stopsList");
            //Send visible spots
            Intent intent = new Intent();
            intent.putStringArrayListExtra("stopsList", spotList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Offline path called from onPostExecute when there is no network. It stores a queued record
     * with the trip id, coordinates and a timestamp, and registers the network change receiver.
     * For a Confirm it also applies the same status change as a successful online confirmation.
     */
    public void sendOffline(String latitude, String longitude, String confirmCheck) {

        String timeIn = "";
        try {
            Calendar calendar = Calendar.getInstance();
            // Calendar.HOUR runs 0 to 11, so 0 is shown as 12: 00:05 gives hour 0, becomes 12, and
            // AM_PM 0 gives "12:05 AM".
            int hour = calendar.get(Calendar.HOUR);
            String am_pm;
            if (calendar.get(Calendar.AM_PM) >= 1) {
                am_pm = "PM";
            } else {
                am_pm = "AM";
            }
            if (hour == 0) {
                hour = 12;
            }
            SimpleDateFormat ft = new SimpleDateFormat("MM/dd/yy", Locale.US);
            String date = ft.format(calendar.getTime());
            String time = String.format("%02d:%02d", hour, calendar.get(Calendar.MINUTE));
            // The MM/dd/yy date is followed directly by the hh:mm time, then a space and AM or PM.
            timeIn = date + time + " " + am_pm;

        } catch (Exception ignored) {
        }
        SQLiteDBHandler dbHandler = PCSApp.getInstance().getDatabaseInstance();
        // Only the exact value "CheckCall" is stored as a check call; any other value is stored
        // and handled as a confirmation.
        if (confirmCheck.equals("CheckCall")) {
            dbHandler.addOfflineData("Check_Call", details.getTrip_id(), latitude, longitude, timeIn, "", "", "", "");
        } else {
            dbHandler.addOfflineData("Confirm_Call", details.getTrip_id(), latitude, longitude, timeIn, "", "", "", "");
            // The button moves on to Check Call and the trip to "In Progress" before the server
            // has received the confirmation, so a second confirmation is not offered.
            txtConfirm.setText("Check Call");
            details.setStatus("In Progress");
            dbHandler.updateTripStatus(details.getIdno(), "In Progress");
        }

        //Receiver
        NetworkChangeReceiver.addReceiver(context);
    }

    /**
     * Chooses the dialog by the button label: only the exact text "Confirm" takes the confirmation
     * path, and every other label takes the check call path. Each Yes shows a progress dialog,
     * asks the location helper for coordinates, and then starts the background task with them, or
     * with empty strings if the lookup fails. Cancel only closes the dialog and sends nothing.
     */
    public void CheckorConfirm() {
        if (txtConfirm.getText().equals("Confirm")) {
            //Set Confirm
            SweetAlertDialog sweetDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("Send Confirmation")
                    .setContentText("Send Confirmation to Dispatch?")
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // Not cancellable, so the driver cannot start another send while the
                            // location lookup is pending.
                            final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                            pDialog.setTitleText("Getting ready to send update...");
                            pDialog.setCancelable(false);
                            pDialog.show();

                            //Check the location
                            locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                                @Override
                                public void onGetLocationSuccess(Double latitude, Double longitude, String extra1, String extra2, String extra3, String extra4, String extra5) {
                                    pDialog.dismiss();
                                    // executeOnExecutor with THREAD_POOL_EXECUTOR runs the task in
                                    // parallel instead of on AsyncTask's default serial executor.
                                    new CheckorConfirm(String.valueOf(latitude), String.valueOf(longitude), "Confirm")
                                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }

                                @Override
                                public void onGetLocationFailure() {
                                    pDialog.dismiss();
                                    // A failed lookup still sends the confirmation, with empty
                                    // latitude and longitude.
                                    new CheckorConfirm("", "", "Confirm")
                                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            });
                        }
                    })
                    .setCancelText("Cancel")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
            sweetDialog.show();
        } else {
            //Set checkCall
            SweetAlertDialog sweetDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("Send Check Call")
                    .setContentText("Send Check Call to Dispatch?")
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                            pDialog.setTitleText("Getting ready to send update...");
                            pDialog.setCancelable(false);
                            pDialog.show();

                            //Check the location
                            locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                                @Override
                                public void onGetLocationSuccess(Double latitude, Double longitude, String extra1, String extra2, String extra3, String extra4, String extra5) {
                                    pDialog.dismiss();
                                    new CheckorConfirm(String.valueOf(latitude), String.valueOf(longitude), "CheckCall")
                                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }

                                @Override
                                public void onGetLocationFailure() {
                                    pDialog.dismiss();
                                    new CheckorConfirm("", "", "CheckCall")
                                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            });
                        }
                    })
                    .setCancelText("Cancel")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
            sweetDialog.show();
        }
    }

    /**
     * Sends one update in the background. doInBackground returns "Internet", "false" or "true",
     * and onPostExecute maps these to queueing offline, an error toast, or applying the success
     * state.
     */
    private class CheckorConfirm extends AsyncTask<String, String, String> {

        private SweetAlertDialog alertDialog;
        /**
         * Set once at construction. confirmCheck is "Confirm" or "CheckCall" as chosen by the
         * outer method and is sent as the sCCType value.
         */
        private String latitude, longitude, confirmCheck;

        CheckorConfirm(String lat, String longi, String confirmORCheck) {
            latitude = lat;
            longitude = longi;
            confirmCheck = confirmORCheck;
        }

        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before the background work and dismissed first in
            // onPostExecute, whatever the result.
            alertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.setTitleText("Sending update...");
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String dateArriving = "", timeArriving = "";
            boolean isOn = NetworkChangeReceiver.getConnectivityStatus(context);
            // Connectivity is checked before any user data is read, so the offline result never
            // involves the network.
            if (!isOn) {
                return "Internet";
            }
            String customer_id, customer_letter, emp_id, device_name, app_version;
            try {
                //GET Data
                SaveData.UserData userData = new SaveData.UserData(context);
                customer_id = userData.getCustomerID();
                customer_letter = userData.getCustomerLetter();
                emp_id = userData.getUserID();
                device_name = Util.getDeviceName();
                app_version = "";
                // A missing package only leaves app_version empty. Any other failure while reading
                // the saved user data returns "false".
                try {
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    app_version = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                return "false";
            }

            try {
                Calendar calendar = Calendar.getInstance();
                String am_pm;
                if (calendar.get(Calendar.AM_PM) >= 1) {
                    am_pm = "PM";
                } else {
                    am_pm = "AM";
                }
                // Same 12-hour conversion as sendOffline, but with the AM/PM suffix attached to
                // the time: 13:40 gives HOUR 1 and PM, so "01:40 PM".
                int hour = calendar.get(Calendar.HOUR);
                if (hour == 0) {
                    hour = 12;
                }
                SimpleDateFormat ft1 = new SimpleDateFormat("MM/dd/yy", Locale.US);
                dateArriving = ft1.format(calendar.getTime());
                timeArriving = String.format("%02d:%02d", hour, calendar.get(Calendar.MINUTE)) + " " + am_pm;
            } catch (Exception ignored) {
            }

            try {
                // Trip id, coordinates, type and times go in the query string, with values
                // appended as they are. The same time is used for both sTimeIn and sTimeOut.
                String URL = "https://wsapps.fleet.example/" + Util.PCS_URL_SENDSTOPCC + "?" +
                        "sLoadID=" + details.getTrip_id() +
                        "&sLat=" + latitude + "&sLon=" + longitude + "&sCCType=" + confirmCheck +
                        "&sDate=" + dateArriving + "&sTimeIn=" + timeArriving + "&sTimeOut=" + timeArriving;

                FormBody body;
                // Customer and driver identifiers go in the form body, which makes this a POST.
                body = new FormBody.Builder()
                        .add("customer_id", customer_id)
                        .add("customer_letter", customer_letter)
                        .add("driver_id", emp_id)
                        .build();

                OkHttpClient client = new OkHttpClient();
                Request request_send_email = new Request.Builder()
                        .url(URL)
                        .post(body)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", device_name)
                        .addHeader("app_version", app_version)
                        .build();

                // A synchronous call, which is allowed here because doInBackground runs off the
                // main thread.
                Response response = client.newCall(request_send_email).execute();
                if (response.isSuccessful()) {
                    String json_details = response.body().string();
                    DispatchLoadListRes res = new Gson().fromJson(json_details, DispatchLoadListRes.class);

                    // Success requires the parsed message to contain "Sent". A null message or
                    // unparsable body throws and is caught below as "false".
                    if (res.getMessage().contains("Sent")) {
                        return "true";
                    } else {
                        return "false";
                    }
                } else {
                    // The response body is closed only on this path; on success it is consumed by
                    // reading it as a string.
                    response.close();
                    return "false";
                }

            } catch (Exception e) {
                return "false";
            }
        }

        @Override
        public void onPostExecute(String result) {

            alertDialog.dismiss();
            if (result.equals("Internet")) {
                //Save in SQLite
                sendOffline(latitude, longitude, confirmCheck);
                //Message about saving into sql and receiver
                if (confirmCheck.equals("Confirm")) {
                    Toast.makeText(context, "Internet is unavailable. Confirmation will be sent when internet is available.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Internet is unavailable. Check Call will be sent when internet is available.", Toast.LENGTH_LONG).show();
                }
            } else if (result.equals("false")) {
                Toast.makeText(context, "Unable to connect to the server. Try again later.", Toast.LENGTH_LONG).show();
            } else if (result.equals("true")) {

                // Only a confirmation changes state (label, in-memory status and database status);
                // a successful check call just shows a toast.
                if (confirmCheck.equals("Confirm")) {
                    txtConfirm.setText("Check Call");
                    details.setStatus("In Progress");
                    PCSApp.getInstance().getDatabaseInstance().updateTripStatus(details.getIdno(), "In Progress");
                    Toast.makeText(context, "Confirmation Sent", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Check Call Sent", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Builds a GoogleApiClient and asks the SettingsApi whether a high-accuracy request (10 s
     * interval, 5 s fastest) can be met. setAlwaysShow is set on the request, and the client is
     * disconnected as soon as the result arrives.
     */
    public void displayLocationSettingsRequest() {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Settings are fine, so this goes straight into CheckorConfirm, which with the
                    // label "Check Call" shows the check call dialog.
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i(AppController.TAG, "All location settings are satisfied.");
                        CheckorConfirm();
                        break;
                    // Shows this screen's own dialog that opens the system location settings.
                    // Nothing here resumes the send after that screen closes, so the driver has to
                    // press Check Call again.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(AppController.TAG, "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            new AlertDialog.Builder(context)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setTitle("Location is not enabled")
                                    .setMessage("Redirect to location settings?")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));// Setting ACTION_LOCATION_SOURCE_SETTINGS to intent
                                        }
                                    })
                                    .setNegativeButton("Cancel", null)
                                    .show();

                        } catch (Exception e) {
                            Log.i(AppController.TAG, "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i(AppController.TAG, "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        //Dialog Failed
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "Location is required for this service", Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Runs after onCreate and on every return to the screen. It reloads the trip from the
     * current-trip table if it exists there, otherwise from history, so list changes made
     * elsewhere appear. The footer label is not recomputed here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (details != null && rcvStopList!=null) {
            //query the list
            SQLiteDBHandler dbHandler = PCSApp.getInstance().getDatabaseInstance();
            if (dbHandler.CheckIfTripExists(details.getIdno())) {
                details = dbHandler.getTrip(details.getIdno());
            } else {
                details = dbHandler.getTripHistory(details.getIdno());
            }
            List<DispatchLoadListRes.Stops> stopsList = dbHandler.getAllStops(details.getIdno());
            // A cancelled trip keeps the stops it was loaded with instead of the stop rows from
            // the database.
            if (!details.getStatus().equals("Cancelled")) {
                details.setStops(stopsList);
            }
            // A new adapter is built each time rather than updating the existing one, so the list
            // always reflects the freshly loaded trip.
            StopListAdapter_LTL adapter = new StopListAdapter_LTL(this, details, currentOrHistory);
            rcvStopList.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow takes the same route as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back does not run the default handling. It starts MainActivity with the current trip and the
     * currentOrHistory flag as extras, and this activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        Bundle extras = new Bundle();
        extras.putSerializable(Constants.DISPATCH_LOAD_STOP_DETAILS, details);
        extras.putSerializable("CurrentOrHistory", currentOrHistory);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }
}
