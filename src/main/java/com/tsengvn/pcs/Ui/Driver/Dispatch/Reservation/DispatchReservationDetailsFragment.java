/*
 * Shows one dispatch reservation taken from the launching Intent, lists its pipe-separated
 * entries, and lets the driver accept or reject it. Both buttons first check whether the GPS
 * provider is on. If it is off, displayLocationSettingsRequest checks location settings through
 * Play services and either continues to updateReservation or offers the system location settings
 * screen. updateReservation asks for confirmation, fetches coordinates through LocationHelper,
 * then runs SendReservation, which posts a form to the server. After a successful or offline send,
 * the reservation is written to history, deleted by idno and MainActivity is started; the offline
 * path also queues the update and registers NetworkChangeReceiver.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.Reservation;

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
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Activity screen for a single reservation; all state lives in the fields below and is shared with
 * the SendReservation inner task and the dialog callbacks.
 */
public class DispatchReservationDetailsFragment extends AppCompatActivity {

    /**
     * Holds this activity so anonymous listeners and the inner AsyncTask can build dialogs, toasts
     * and intents without qualifying the outer instance.
     */
    Context context;

    /**
     * Container of the accept/reject controls; SendReservation hides it only when the server
     * confirms success.
     */
    LinearLayout acceptLay;

    /**
     * Set only when the Intent carries the DISPATCH_RESERVATION_DETAILS extra; SendReservation
     * reads its idno, load_id and other fields both to build the request and to write history.
     */
    DispatchLoadListRes.ReposReservations reservationDetails;
    /**
     * True for a current reservation, false for one opened from history; it defaults to true when
     * the extra is absent.
     */
    private boolean currentOrHistory;
    /**
     * Created once in onCreate with both flags false, and asked for a single position each time
     * the driver confirms a send.
     */
    LocationHelper locationHelper;
    boolean wentThrough;
    /**
     * Set from the saved dark-mode preference and later used to pick the list row layout.
     */
    boolean isDarkMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dispatch_reservation_details);

        context = this;
        // Built before any listener is attached, so updateReservation can always use it.
        locationHelper = new LocationHelper(this, false, false);

        if (getIntent() != null) {
            if (getIntent().hasExtra(Constants.DISPATCH_RESERVATION_DETAILS)){
                 reservationDetails = (DispatchLoadListRes.ReposReservations)
                        getIntent().getSerializableExtra(Constants.DISPATCH_RESERVATION_DETAILS);

                // getBooleanExtra falls back to true, so a missing flag treats the reservation as
                // current and leaves both buttons enabled.
                currentOrHistory = getIntent().getBooleanExtra("CurrentOrHistory", true);
            }
        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The toolbar title is the reservation title, so reservationDetails has to be set by
            // this point.
            getSupportActionBar().setTitle(reservationDetails.getTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);


        }

        TextView postedText = findViewById(R.id.reservation_Posted);
        TextView statusText = findViewById(R.id.reservation_accept);
        TextView rejectText = findViewById(R.id.reservation_reject);
        acceptLay = findViewById(R.id.reservation_accept_lay);

        ListView listView = findViewById(R.id.reservation_list);

        // Dark mode recolors the toolbar, system bars, labels and backgrounds; light mode keeps
        // the layout's own colors.
        if(new SaveData.General(context).getIsDarkMode()){
            //Dark Mode Enabled UI
            isDarkMode = true;
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            postedText.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            statusText.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            rejectText.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.tv_posted))
                    .setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            acceptLay.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
            listView.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
            ((RelativeLayout)findViewById(R.id.root)).setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));

        }


        if (reservationDetails != null) {

            // The reject button stays visible only when getAllowrejectyn is exactly "-1"; any
            // other value, such as "0", removes it from the layout.
            if(!reservationDetails.getAllowrejectyn().equals("-1")){
                rejectText.setVisibility(View.GONE);
            }

            // History entries keep both buttons on screen but disable them and dim them to half
            // opacity, so no update can be sent.
            if(!currentOrHistory){
                statusText.setEnabled(false);
                statusText.setAlpha(0.5f);
                rejectText.setEnabled(false);
                rejectText.setAlpha(0.5f);
            }
            postedText.setText(reservationDetails.getPost_date());

            // The pipe must be escaped because split takes a regex in which a bare | means
            // alternation; for example "Pickup 8am|Dock 4|Gate B" becomes three list rows.
            // Trailing empty pieces are dropped by split.
            String[] reservationArray = reservationDetails.getReservation().split("\\|");
            List<String> items = new ArrayList<>();

            for (String anIdArray :reservationArray){
                items.add(anIdArray);
            }

            // Only the row layout differs between themes; both adapters show the same items list.
            if(isDarkMode){
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                        R.layout.simple_custom_list_1_dark_mode, items);

                listView.setAdapter(adapter);
            }else{
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                        R.layout.simple_custom_list_1, items);

                listView.setAdapter(adapter);
            }

        }

        // The status string passed on becomes the dispatch_delivery_done form value and also
        // decides the confirmation text in updateReservation.
        statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = "Reservation Accepted";

                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // GPSenabled stays false if isProviderEnabled throws, which routes the click to
                // the location settings check rather than straight to sending.
                boolean GPSenabled = false;
                try {
                    GPSenabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch(Exception ex) {
                }

                if (!GPSenabled) {
                    displayLocationSettingsRequest(status);
                }else {
                    updateReservation(status);
                }

            }
        });

        // Same flow as accept, differing only in the "Reservation Rejected" status string.
        rejectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = "Reservation Rejected";

                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                boolean GPSenabled = false;
                try {
                    GPSenabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch(Exception ex) {
                }
                if (!GPSenabled) {
                    displayLocationSettingsRequest(status);
                }else {
                    updateReservation(status);
                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the system back button; any other menu item goes to
        // the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }


    /**
     * Confirms the action, then gets a location fix and starts SendReservation. It is reached
     * directly when GPS is on, or from displayLocationSettingsRequest once settings are satisfied.
     */
    public void updateReservation(final String acceptReject) {

        final LocationManager manager = (LocationManager) context.getSystemService( Context.LOCATION_SERVICE );
        String message;
        // Only an exact match on the reject status shows the decline prompt; any other string is
        // treated as an accept.
        if(acceptReject.equals("Reservation Rejected")){
            message = "Decline Reservation?";

        }else{
            message = "Accept Reservation?";
        }

        new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("Reservation")
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The confirmation dialog is closed before the progress dialog appears, so
                        // only one dialog is on screen while the location is fetched.
                        sweetAlertDialog.dismiss();

                        final SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                        alertDialog.setTitleText("Getting ready to send update...");
                        // Not cancelable, so the driver cannot leave this dialog while waiting for
                        // a location callback.
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                            locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                                @Override
                                public void onGetLocationSuccess(Double currentLatitude, Double currentLongitude, String cityName, String stateTwoDigits, String zipCode, String postaCode, String geoCode) {
                                    alertDialog.dismiss();

                                    // Coordinates are sent as decimal strings produced by
                                    // String.valueOf on the Double values.
                                    new SendReservation(String.valueOf(currentLatitude)
                                            , String.valueOf(currentLongitude), acceptReject).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }

                                @Override
                                public void onGetLocationFailure() {
                                    alertDialog.dismiss();

                                    // A failed fix still sends the update, with empty latitude and
                                    // longitude fields.
                                    new SendReservation("","",acceptReject).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            });
                    }
                })
                .setCancelText("Cancel")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Cancel only closes the dialog; no location request or network call is
                        // made.
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();


    }



    /**
     * Background send whose doInBackground returns "Internet", "true" or "false", and
     * onPostExecute branches on these exact strings. Its inputs come through the constructor, so
     * the execute arguments are unused.
     */
    private class SendReservation extends AsyncTask<String, String, String> {
        private String latitude;
        private String longitude;
        private String acceptReject;

        SendReservation(String latitude, String longitude, String acceptReject) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.acceptReject = acceptReject;
        }

        /**
         * Created in onPreExecute on the UI thread and dismissed first thing in onPostExecute.
         */
        private SweetAlertDialog alertDialog;

        @Override
        protected void onPreExecute() {
            alertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.setTitleText("Sending update...");
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {

            String result;
            // Connectivity is checked before any request; when offline, "Internet" is returned and
            // the update is handled by the offline branch of onPostExecute.
            boolean internetConnected = NetworkChangeReceiver.getConnectivityStatus(context);

            if(!internetConnected){
                result = "Internet";
            }else {

                String loadID = reservationDetails.getLoad_id();
                try {
                    SaveData.UserData userData = new SaveData.UserData(context);
                    String customerID = userData.getCustomerID();
                    String customerLetter = userData.getCustomerLetter();
                    String driverID = userData.getUserID();
                    String deviceName = Util.getDeviceName();
                    // Stays empty if the package lookup fails, and is still sent as the
                    // app_version header.
                    String appVersion = "";
                    try {
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        appVersion = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    String URL = "https://service.example/" + Util.PCS_URL_RESERVATION;
                    Calendar calendar = Calendar.getInstance();
                    String ampm;
                    // AM_PM is 0 for AM and 1 for PM.
                    if (calendar.get(Calendar.AM_PM) >= 1) {
                        ampm = "PM";
                    } else {
                        ampm = "AM";
                    }
                    // MONTH is zero-based, hence the +1, and HOUR is the 12-hour field from 0 to
                    // 11. For example, the 7th day of month index 2 at 14:05 gives "3/7/<year>
                    // 02:05 PM", while 12:30 gives "00:30 PM".
                    String currentTime = (calendar.get(Calendar.MONTH) + 1)
                            + "/" + calendar.get(Calendar.DAY_OF_MONTH)
                            + "/" + calendar.get(Calendar.YEAR)
                            + " " + String.format("%02d:%02d", calendar.get(Calendar.HOUR), calendar.get(Calendar.MINUTE)) +
                            " " + ampm;

                    // The same timestamp is sent as both time_in and time_out.
                    FormBody body = new FormBody.Builder()
                            .add("customer_id", customerID)
                            .add("customer_letter", customerLetter)
                            .add("driver_id", driverID)
                            .add("idno", reservationDetails.getIdno())
                            .add("load_id", loadID)
                            .add("time_in", currentTime)
                            .add("time_out", currentTime)
                            .add("latitude", latitude)
                            .add("longitude", longitude)
                            .add("dispatch_delivery_done", acceptReject)
                            .build();

                    OkHttpClient client = new OkHttpClient();
                    // execute() is synchronous; that is acceptable here only because
                    // doInBackground runs off the main thread.
                    Response response = client.newCall(new Request.Builder().url(URL).post(body)
                            .addHeader("device_os", "Android")
                            .addHeader("device_model", deviceName)
                            .addHeader("app_version", appVersion)
                            .build()).execute();

                    // Success needs both a 2xx status and a body containing the substring
                    // "Success" anywhere in it; any other body yields "false".
                    if(response.isSuccessful()){
                        String body_string = response.body().string();

                        if(body_string.contains("Success")){
                            result = "true";
                        }else{
                            result = "false";
                        }
                    }else{
                        // Closes the unsuccessful response, whose body is not read here.
                        response.close();
                        result = "false";
                    }

                } catch (Exception e) {
                    Log.e(AppController.TAG, e.toString());
                    result = "false";
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            // The progress dialog is dismissed before branching, so it closes for every result.
            alertDialog.dismiss();
            // Dismiss/hide the progress dialog
            String loadID = reservationDetails.getLoad_id();


            // Offline path: queue the update locally, then act as if it had been sent, so the
            // screen does not keep an unsent reservation open.
            if(result.equals("Internet")){
                String ampm;
                Calendar calendar = Calendar.getInstance();
                if (calendar.get(Calendar.AM_PM) >= 1) {
                    ampm = "PM";
                } else {
                    ampm = "AM";
                }
                // Same format as the request timestamp; DATE and DAY_OF_MONTH are the same
                // Calendar field.
                String currentTime = (calendar.get(Calendar.MONTH) + 1)
                        + "/" + calendar.get(Calendar.DATE)
                        + "/" + calendar.get(Calendar.YEAR)
                        + " " + String.format("%02d:%02d", calendar.get(Calendar.HOUR), calendar.get(Calendar.MINUTE)) +
                        " " + ampm;

                SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
                // Queued under the "Reservation" type with the coordinates captured earlier
                // (possibly empty), the local timestamp and the status; the last two fields are
                // empty for this type.
                db.addOfflineData("Reservation", loadID,  latitude
                        , longitude, currentTime, reservationDetails.getIdno(),
                        acceptReject, "", "");

                // Registers NetworkChangeReceiver with this context; the toast below tells the
                // driver the queued update goes out once a connection is available.
                NetworkChangeReceiver.addReceiver(context);

                // History is written and the reservation deleted by idno even though the server
                // has not yet been told, matching the online success path.
                db.addReservationHistoryData(reservationDetails.getIdno(), reservationDetails.getTitle(),
                        reservationDetails.getPost_date(),
                        reservationDetails.getLoad_class(),
                        reservationDetails.getLoad_id(),
                        reservationDetails.getReservation(),
                        reservationDetails.getAllowrejectyn());

                db.deleteReservation(reservationDetails.getIdno());


                Toast.makeText(context,
                        "Internet is unavailable. Reservation will be sent when internet is available.",
                        Toast.LENGTH_LONG).show();

                startActivity(new Intent(context, MainActivity.class));
            }else if(result.equals("false")){
                Toast.makeText(context, "Unable to connect to the server. Try again later.",
                        Toast.LENGTH_LONG).show();
            }else if (result.equals("true")) {
                // Controls are hidden at once so a second tap cannot resend before MainActivity is
                // shown.
                acceptLay.setVisibility(View.GONE);
                //Status Posted
                Toast.makeText(context, "Reservation Sent",
                        Toast.LENGTH_LONG).show();

                SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
                db.addReservationHistoryData(reservationDetails.getIdno(), reservationDetails.getTitle(),
                        reservationDetails.getPost_date(),
                        reservationDetails.getLoad_class(),
                        reservationDetails.getLoad_id(),
                        reservationDetails.getReservation(),
                        reservationDetails.getAllowrejectyn());

                db.deleteReservation(reservationDetails.getIdno());

                startActivity(new Intent(context, MainActivity.class));
            }
        }
    }







    /**
     * Asks Play services whether current settings satisfy a high-accuracy location request. It
     * calls updateReservation if they do, offers the system settings screen if they can be
     * resolved, and shows a toast if they cannot.
     */
    public void displayLocationSettingsRequest(final String acceptReject) {
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        // connect() is asynchronous; the settings check below is queued as a PendingResult and
        // answered through the callback.
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The 10 s and 5 s intervals only describe the request being checked; no location updates
        // are started here.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // setAlwaysShow marks location as required for this request rather than optional.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                // The client exists only for this single check, so it is disconnected as soon as
                // the result arrives.
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        Log.i(AppController.TAG, "All location settings are satisfied.");
                        // Settings are fine, so the original accept or reject status is carried
                        // straight into the confirmation flow.
                        updateReservation(acceptReject);

                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        Log.i(AppController.TAG, "Location settings are not satisfied. Show the user a dialog to " +
                                "upgrade location settings ");

                        // Only the system location settings screen is offered; nothing resumes
                        // when the driver returns, so the button must be tapped again.
                        try {
                            // Offer to open the system location settings.
                            new AlertDialog.Builder(context)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setTitle("Location is not enabled")
                                    .setMessage("Redirect to location settings?")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                        }
                                    })
                                    .setNegativeButton("Cancel", null)
                                    .show();



                        } catch (Exception e) {
                            Log.i(AppController.TAG, "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are inadequate, and cannot be fixed here. Dialog
                        // not created.
                        Log.i(AppController.TAG, "Location settings are inadequate, and cannot be fixed here. Dialog " +
                                "not created.");
                        // The toast is posted through runOnUiThread; other status codes match no
                        // case, so nothing at all happens for them.
                        DispatchReservationDetailsFragment.this.runOnUiThread(new Runnable() {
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

}
