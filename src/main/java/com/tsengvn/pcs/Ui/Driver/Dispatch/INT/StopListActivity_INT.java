/*
 * Shows the stops of one dispatch load passed in through the launching intent and lets the driver
 * accept, reject or send check calls for that load. onCreate reads the load and a
 * current-or-history flag, fills a RecyclerView through StopListAdapter_INT, and sets the footer
 * button labels from the load status and the stop stages. Those labels then decide what each click
 * does. Accept and check call run a location lookup and then the CheckorConfirm task; rejection
 * runs RejectCall. When there is no connection, both write the action to the local database and
 * register NetworkChangeReceiver. Tapping a stop opens StopDetailsActivity_INT, whose result is
 * either passed on to this activity's caller or used to refresh the adapter.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.INT;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Dispatch.Dispatch_Adapters.StopListAdapter_INT;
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

public class StopListActivity_INT extends AppCompatActivity implements StopListAdapter_INT.StopSelectionListener {
    private static final String TAG = StopListActivity_INT.class.getSimpleName();

    Context context;
    RecyclerView rcvDispatchINTDetails;
    TextView txtConfirm;
    TextView txtRouteMapINTDetails;
    /**
     * The load on screen, read from the DISPATCH_LOAD_INT_DETAILS extra. After a successful or
     * queued confirmation its status is changed in place to "In Progress", so later clicks and
     * screens see the new status.
     */
    DispatchLoadListRes.Loads details = null;
    /**
     * Read from the "CurrentOrHistory" extra, which defaults to true when that extra is absent.
     * False means the load is shown read-only: both footer buttons are disabled and dimmed. The
     * flag is also handed to the adapter and to every stop details screen.
     */
    private boolean currentOrHistory;
    LocationHelper locationHelper;
    LinearLayout txtRouteMapINTDetailsLay;
    private StopListAdapter_INT adapter;
    boolean isDarkMode = false;

    /**
     * Registered in a field initializer, so registration happens before the activity reaches
     * STARTED, as AndroidX requires for result launchers. It receives the result of the
     * StopDetailsActivity_INT screens opened from onStopSelected.
     */
    private ActivityResultLauncher<Intent> stopDetailsActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == AppCompatActivity.RESULT_CANCELED) {
                    Log.d(TAG, "StopDetailsActivity_INT: 0");
                    // On cancel, the load is read again from this activity's own launching intent
                    // and given to the adapter. The list therefore shows the load as it was first
                    // passed in.
                    details = (DispatchLoadListRes.Loads) getIntent().getSerializableExtra(Constants.DISPATCH_LOAD_INT_DETAILS);
                    adapter.setLoads(details);
                } else if (result.getResultCode() == MainActivity.RESULT_TO_MAIN_SCREEN) {
                    Log.d(TAG, "StopDetailsActivity_INT: 4");
                    // Passes the go-to-main result on to this screen's caller, then closes. A
                    // stack of screens that all do this unwinds one level at a time back to the
                    // main screen.
                    setResult(MainActivity.RESULT_TO_MAIN_SCREEN, getIntent());
                    finish();
                } else if (result.getResultCode() == AppCompatActivity.RESULT_OK) {
                    // Copies the child's "stopsList" extra into a new intent under the same key
                    // and returns it as RESULT_OK.
                    ArrayList<String> list = result.getData().getStringArrayListExtra("stopsList");
                    Intent intent1 = new Intent();
                    intent1.putStringArrayListExtra("stopsList", list);
                    setResult(RESULT_OK, intent1);
                    finish();
                }
            }
    );

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow (android.R.id.home) is handled like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dispatch_load_intdetails);
        context = this;

        // Both extras are read only when the load extra is present. Without it, details stays null
        // and currentOrHistory keeps the field default of false.
        if (getIntent() != null && getIntent().hasExtra(Constants.DISPATCH_LOAD_INT_DETAILS)) {
            details = (DispatchLoadListRes.Loads) getIntent().getSerializableExtra(Constants.DISPATCH_LOAD_INT_DETAILS);
            currentOrHistory = getIntent().getBooleanExtra("CurrentOrHistory", true);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            TextView toolBarTitle = findViewById(R.id.dispatch_load_toolbar_title);
            // The title is "Load " followed by the load id; for example, id 1234 gives "Load
            // 1234".
            toolBarTitle.setText("Load " + details.getLoad_id());
            ImageView btnBack = findViewById(R.id.btn_home);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The home image starts MainActivity on top of this screen. It does not finish
                    // this activity or set a result.
                    startActivity(new Intent(context, MainActivity.class));
                }
            });
            // The action bar title is blanked because the layout's own title view, filled above,
            // shows the load number.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        locationHelper = new LocationHelper(context, true, false);
        rcvDispatchINTDetails = findViewById(R.id.dispatch_int_load_details_stops);
        txtRouteMapINTDetails = findViewById(R.id.dispatch_int_load_details_routemap);
        txtConfirm = findViewById(R.id.dispatch_int_load_details_confirm);
        txtRouteMapINTDetailsLay = findViewById(R.id.dispatch_int_details_footer);
        rcvDispatchINTDetails.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StopListAdapter_INT(context, details, currentOrHistory, this);
        rcvDispatchINTDetails.setAdapter(adapter);
        //DARK MODE
        SaveData.General general = new SaveData.General(context);
        if (general.getIsDarkMode()) {
            isDarkMode = true;
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            rcvDispatchINTDetails.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            txtRouteMapINTDetailsLay.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
        }


        // With no stops, the whole footer with both buttons is hidden and no click listeners are
        // attached, so none of the actions below can run from this screen.
        if (details.getStops() == null || details.getStops().size() == 0) { //hide the check call button if there are no stops.
            txtRouteMapINTDetailsLay.setVisibility(View.GONE);
        } else {
            // confirmed becomes true as soon as any stop's dispatch_stage contains "Completed". A
            // load with a completed stop is then treated like "In Progress" below, even if its
            // status still reads "Assigned".
            boolean confirmed = false;
            for (int i = 0; i < details.getStops().size(); i++) {
                if (details.getStops().get(i).getDispatch_stage().contains("Completed")) {
                    confirmed = true;
                    break;
                }
            }
            // In history mode the labels are still set below, but the disabled buttons cannot be
            // clicked.
            if (!currentOrHistory) {
                txtConfirm.setEnabled(false);
                txtConfirm.setAlpha(.5f);

                txtRouteMapINTDetails.setEnabled(false);
                txtRouteMapINTDetails.setAlpha(.5f);
            }

            SaveData.UserData userData = new SaveData.UserData(context);

            // For an "Assigned" load of either of these two customer IDs, a confirmation is sent
            // at once when the screen opens, without asking the driver. The location is fetched
            // first; if that fails, the confirmation still goes out with empty latitude and
            // longitude. This branch is tested before the next two, so for these customers the
            // confirm button reads "Check Call" even when no stop is completed.
            if (details.getStatus().equals("Assigned") && (userData.getCustomerID().equals("59891") || userData.getCustomerID().equals("66974"))) { //to get location
                txtConfirm.setText("Check Call");

                SweetAlertDialog loadingDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                loadingDialog.setTitleText("Getting ready to send update...");
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                    @Override
                    public void onGetLocationSuccess(Double latitude, Double longitude, String streetName, String cityName, String stateName, String countryName, String postalCode) {
                        loadingDialog.dismiss();
                        new CheckorConfirm(String.valueOf(latitude), String.valueOf(longitude), "Confirm").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                    @Override
                    public void onGetLocationFailure() {
                        loadingDialog.dismiss();
                        new CheckorConfirm("", "", "Confirm").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });

            } else if (details.getStatus().equals("Assigned") && !confirmed) { //Assigned
                // These labels are exactly what the click listeners below compare against.
                // Changing the text "Reject" or "Accept" therefore changes which action a click
                // runs.
                txtRouteMapINTDetails.setText("Reject");
                txtConfirm.setText("Accept");
            } else if (details.getStatus().equals("In Progress") || confirmed) { //In Progress
                txtConfirm.setText("Check Call");
            }

            txtRouteMapINTDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The left button's action depends on its current text. "Reject" asks for
                    // approval and then runs RejectCall. Any other text returns the load's stop
                    // ids to the caller.
                    if (txtRouteMapINTDetails.getText().equals("Reject")) {
                        //send reject to api here using dispatch last stage reservation rejected.
                        new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("Send Rejection?")
                                .setContentText("Send Rejection to Dispatch?")
                                .setConfirmText("Yes")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        new RejectCall().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }
                                })
                                .setCancelText("Cancel")
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    } else {
                        if (NetworkChangeReceiver.getConnectivityStatus(context)) {

                            // Collects each stop's idno in list order; for example, stops with
                            // idno "A" and "B" give ["A","B"]. The caller receives this list under
                            // "stopsList" with RESULT_OK. It is sent only while connected;
                            // offline, a toast is shown and the screen stays open.
                            List<DispatchLoadListRes.Stops> stops = new ArrayList<>();
                            stops.addAll(details.getStops());
                            ArrayList<String> liststring = new ArrayList<>();
                            for (int i = 0; i < stops.size(); i++) {
                                liststring.add(stops.get(i).getIdno());
                            }
                            Intent intent1 = new Intent();
                            intent1.putStringArrayListExtra("stopsList",liststring);
                            setResult(RESULT_OK,intent1);
                            finish();
                        } else {
                            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An exception from isProviderEnabled is ignored and leaves gps_enabled false,
                    // which sends a check call through the location settings prompt.
                    boolean gps_enabled = false;
                    LocationManager locationManager = (LocationManager)
                            context.getSystemService(Context.LOCATION_SERVICE);
                    try {
                        gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception ignored) {
                    }

                    // Only a "Check Call" click is held back while GPS is off; "Accept" goes ahead
                    // regardless. displayLocationSettingsRequest calls CheckorConfirm itself when
                    // the settings are already satisfied.
                    if (!gps_enabled) {
                        if (txtConfirm.getText().toString().equals("Check Call")) {
                            displayLocationSettingsRequest();
                            return;
                        }
                    }
                    CheckorConfirm();

                }
            });
        }

    }

    /**
     * Queues a confirm or check call in the local offline table and registers
     * NetworkChangeReceiver. For any value other than "CheckCall", it also marks the load "In
     * Progress" on screen, in memory and in the database right away, before the server has
     * received anything.
     */
    public void sendOffline(String latitude, String longitude, String confirmCheck) {
        String currentDateTimeString = "";
        try {
            Calendar c = Calendar.getInstance();
            // Builds a 12-hour time. Calendar.HOUR is 0 at noon and midnight, so 0 becomes 12; for
            // example, seven minutes past noon gives HR 12 with AM_PM 1, which formats as "12:07
            // PM". The "MM/dd/yy" date is then placed before that time with no separator. If
            // anything throws, the timestamp stays empty.
            String am_pm = (c.get(Calendar.AM_PM) >= 1) ? "PM" : "AM";
            int HR = c.get(Calendar.HOUR);
            if (HR == 0) HR = 12;
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yy", Locale.US);
            String currentDateTime = df.format(c.getTime());
            currentDateTimeString = String.format("%02d:%02d", HR, c.get(Calendar.MINUTE)) + " " + am_pm;
            currentDateTimeString = currentDateTime + currentDateTimeString;
        } catch (Exception ignored) {
        }

        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        // "CheckCall" is stored with the tag "Check_Call". "Confirm", or any other value, is
        // stored as "Confirm_Call".
        if (confirmCheck.equals("CheckCall")) {
            db.addOfflineData("Check_Call", details.getLoad_id(), latitude, longitude, currentDateTimeString, "", "", "", "");
        } else {
            db.addOfflineData("Confirm_Call", details.getLoad_id(), latitude, longitude, currentDateTimeString, "", "", "", "");
            txtConfirm.setText("Check Call");
            details.setStatus("In Progress");
            db.updateLoadStatus(details.getLoad_id(), "In Progress");
        }
        // The same registration follows the offline rejection in RejectCall, after its row is
        // written.
        NetworkChangeReceiver.addReceiver(context);
    }

    @Override
    public void onStopSelected(int position, String title) {
        // position comes from the adapter and indexes details.getStops() directly.
        DispatchLoadListRes.Stops tempStop = this.details.getStops().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.DISPATCH_LOAD_STOP_DETAILS, tempStop);
        bundle.putSerializable("CurrentOrHistory", currentOrHistory);
        bundle.putSerializable("Title", title);
        // "isLastStop" holds position != size - 1, so it is true for every stop except the final
        // one. For example, with 3 stops, positions 0 and 1 send true and position 2 sends false.
        bundle.putSerializable("isLastStop", position != this.details.getStops().size() - 1);
        Intent intent = new Intent(context, StopDetailsActivity_INT.class);
        intent.putExtras(bundle);
        // The launcher's callback, above, handles whatever this screen returns.
        stopDetailsActivityResultLauncher.launch(intent);

    }

    /**
     * Chooses by the confirm button's text: "Accept" sends a "Confirm", and any other label sends
     * a "CheckCall". Each path asks for approval, shows a non-cancelable progress dialog while
     * LocationHelper looks up the position, then starts the CheckorConfirm task. The method and
     * the inner task share a name: a plain call runs this method, while "new CheckorConfirm(...)"
     * creates the task.
     */
    public void CheckorConfirm() {
        if (txtConfirm.getText().equals("Accept")) {
            new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("Send Confirmation")
                    .setContentText("Send Confirmation to Dispatch?")
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();

                            // The progress dialog cannot be cancelled, so the driver cannot act
                            // again until the location callback closes it.
                            SweetAlertDialog loadingDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                            loadingDialog.setTitleText("Getting ready to send update...");
                            loadingDialog.setCancelable(false);
                            loadingDialog.show();

                            locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                                @Override
                                public void onGetLocationSuccess(Double latitude, Double longitude, String streetName, String cityName, String stateName, String countryName, String postalCode) {
                                    try {
                                        // The isShowing check and the try keep a dialog that is
                                        // already closed, or a window that is gone, from throwing
                                        // before the task starts.
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();

                                        }
                                    } catch (Exception ignored) {
                                    }

                                    new CheckorConfirm(String.valueOf(latitude), String.valueOf(longitude), "Confirm").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }

                                @Override
                                public void onGetLocationFailure() {
                                    try {
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();

                                        }

                                    } catch (Exception ignored) {
                                    }

                                    // The confirmation is still sent after a failed lookup, with
                                    // empty latitude and longitude.
                                    new CheckorConfirm("", "", "Confirm").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            });

                        }
                    })
                    .setCancelText("Cancel")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    })
                    .show();
        } else {
            // Check call path. After approval it follows the same location steps as the
            // confirmation but passes "CheckCall", which changes the server type and the offline
            // tag.
            new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("Send Check Call")
                    .setContentText("Send Check Call to Dispatch?")
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();

                            SweetAlertDialog loadingDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                            loadingDialog.setTitleText("Getting ready to send update...");
                            loadingDialog.setCancelable(false);
                            loadingDialog.show();
                            locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                                @Override
                                public void onGetLocationSuccess(Double latitude, Double longitude, String streetName, String cityName, String stateName, String countryName, String postalCode) {
                                    loadingDialog.dismiss();
                                    new CheckorConfirm(String.valueOf(latitude), String.valueOf(longitude), "CheckCall").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }

                                @Override
                                public void onGetLocationFailure() {
                                    loadingDialog.dismiss();
                                    // A check call without a position is sent with empty
                                    // coordinates rather than dropped.
                                    new CheckorConfirm("", "", "CheckCall").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            });

                        }
                    })
                    .setCancelText("Cancel")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    })
                    .show();
        }
    }

    /**
     * Sends a confirm or check call for the current load. doInBackground returns one of three
     * strings: "Internet", "true" or "false". onPostExecute maps these to queueing the update
     * offline, success handling, or an error toast.
     */
    private class CheckorConfirm extends AsyncTask<String, String, String> {

        private SweetAlertDialog alertDialog;
        private String latitude;
        private String longitude;
        /**
         * Set by callers to "Confirm" or "CheckCall". It is sent as sCCType, picks the offline tag
         * in sendOffline, and decides whether success changes the load status.
         */
        private String confirmCheck;

        CheckorConfirm(String latitude, String longitude, String confirmCheck) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.confirmCheck = confirmCheck;
        }

        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the background work starts, and it cannot be
            // cancelled, so the driver waits for the outcome.
            alertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.setTitleText("Sending update...");
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Connectivity is checked before any request is built, so onPostExecute can queue the
            // update instead of reporting a server failure.
            if (!NetworkChangeReceiver.getConnectivityStatus(context)) return "Internet";

            try {
                SaveData.UserData userData = new SaveData.UserData(context);
                String customer_id = userData.getCustomerID();
                String customer_letter = userData.getCustomerLetter();
                String driver_id = userData.getUserID();
                String device_model = Util.getDeviceName();
                String app_version = "";
                try {
                    app_version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String currentDate = "";
                String currentTime = "";
                try {
                    Calendar c = Calendar.getInstance();
                    // Same 12-hour conversion as sendOffline, but the date and time are kept
                    // separate, and sTimeIn and sTimeOut both get the same time. If formatting
                    // throws, empty strings are sent.
                    String am_pm = (c.get(Calendar.AM_PM) >= 1) ? "PM" : "AM";
                    int HR = c.get(Calendar.HOUR);
                    if (HR == 0) HR = 12;
                    SimpleDateFormat df = new SimpleDateFormat("MM/dd/yy", Locale.US);
                    currentDate = df.format(c.getTime());
                    currentTime = String.format("%02d:%02d", HR, c.get(Calendar.MINUTE)) + " " + am_pm;
                } catch (Exception ignored) {
                }
                // Load id, coordinates, call type, date and time go in the query string, while
                // customer and driver identity go in the form body. Values are joined as they are,
                // so a failed location gives "sLat=&sLon=".
                String apiURL = "https://api.dispatch.example/" + Util.PCS_URL_SENDSTOPCC + "?sLoadID=" + details.getLoad_id() +
                        "&sLat=" + latitude + "&sLon=" + longitude + "&sCCType=" + confirmCheck + "&sDate=" + currentDate +
                        "&sTimeIn=" + currentTime + "&sTimeOut=" + currentTime;
                // Device model and app version travel as request headers. app_version stays empty
                // if the package lookup fails.
                FormBody formBody = new FormBody.Builder()
                        .add("customer_id", customer_id)
                        .add("customer_letter", customer_letter)
                        .add("driver_id", driver_id)
                        .build();
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(apiURL)
                        .post(formBody)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", device_model)
                        .addHeader("app_version", app_version)
                        .build();
                Response response = client.newCall(request).execute();
                // The result is "true" only when the HTTP status is successful and the parsed
                // message contains "Sent". Any other message, an unsuccessful status, or any
                // exception (including a null message) gives "false".
                if (response.isSuccessful()) {
                    String jsonResponse = response.body().string();
                    Gson gson = new Gson();
                    DispatchLoadListRes coordinatesRes = gson.fromJson(jsonResponse, DispatchLoadListRes.class);

                    if (coordinatesRes.getMessage().contains("Sent"))
                        return "true";
                }
                response.close();
            } catch (Exception e) {
                return "false";
            }
            return "false";
        }

        @Override
        public void onPostExecute(String responseString) {
            // The dismissal sits in a try so a closed window cannot stop the result handling. The
            // field is cleared in finally either way.
            try {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            } catch (Exception ignored) {
            } finally {
                alertDialog = null;
            }

            // Offline: the update is queued through sendOffline, and the toast tells the driver it
            // will go out once connectivity returns.
            if (responseString.equals("Internet")) {
                sendOffline(latitude, longitude, confirmCheck);
                if (confirmCheck.equals("Confirm")) {
                    Toast.makeText(context, "Internet is unavailable. Confirmation will be sent when internet is available.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Internet is unavailable. Check Call will be sent when internet is available.", Toast.LENGTH_LONG).show();

                }

            } else if (responseString.equals("false")) {
                // On "false", nothing is stored and the labels stay as they were, so the driver
                // can try again.
                Toast.makeText(context, "Unable to connect to the server. Try again later.", Toast.LENGTH_LONG).show();
            } else if (responseString.equals("true")) {
                // After a confirmation, the labels switch to "Check Call" and "Route Map", so the
                // left button no longer rejects and the right one sends check calls. The new
                // status is also saved to the database.
                if (confirmCheck.equals("Confirm")) {
                    txtConfirm.setText("Check Call");
                    txtRouteMapINTDetails.setText("Route Map");
                    details.setStatus("In Progress");
                    SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
                    db.updateLoadStatus(details.getLoad_id(), "In Progress");
                    Toast.makeText(context, "Confirmation Sent", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Check Call Sent", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Posts a "Reservation Rejected" stage for the load. doInBackground returns "Internet" when
     * offline, "true" when the parsed response status is 200, and "false" otherwise.
     */
    private class RejectCall extends AsyncTask<String, String, String> {
        private SweetAlertDialog alertDialog;

        @Override
        protected void onPreExecute() {
            alertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.setTitleText("Sending update...");
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            if (!NetworkChangeReceiver.getConnectivityStatus(context)) return "Internet";

            try {
                SaveData.UserData userData = new SaveData.UserData(context);
                String customer_id = userData.getCustomerID();
                String customer_letter = userData.getCustomerLetter();
                String driver_id = userData.getUserID();
                String device_model = Util.getDeviceName();
                String app_version = "";
                try {
                    app_version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Unlike CheckorConfirm, every value is sent in the form body and nothing goes in
                // the query string.
                String apiURL = "https://api.dispatch.example/" + Util.PCS_URL_RESERVATION_REJECTED;
                FormBody formBody = new FormBody.Builder()
                        .add("customer_id", customer_id)
                        .add("customer_letter", customer_letter)
                        .add("driver_id", driver_id)
                        .add("idno", details.getIdno())
                        .add("load_id", details.getLoad_id())
                        .add("dispatch_stage", "Reservation Rejected")
                        .build();
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(apiURL)
                        .post(formBody)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", device_model)
                        .addHeader("app_version", app_version)
                        .build();
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    String jsonResponse = response.body().string();
                    Gson gson = new Gson();
                    DispatchLoadListRes orderResponse = gson.fromJson(jsonResponse, DispatchLoadListRes.class);
                    // The check uses the status field parsed from the JSON body, not the HTTP
                    // code, which has already passed isSuccessful.
                    if (orderResponse.getStatus() == 200)
                        return "true";
                }
                response.close();
            } catch (Exception ignored) {
            }
            // Any exception in building, sending or parsing falls through to "false".
            return "false";
        }


        @Override
        public void onPostExecute(String responseString) {
            alertDialog.dismiss();

            // Offline, the rejection is handled locally as done. A "SendRejection" row carrying
            // the load idno in two slots is queued, the load is copied into history as "Rejected"
            // and removed from the active loads, and the screen closes.
            if (responseString.equals("Internet")) {
                SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
                db.addOfflineData("SendRejection", details.getIdno(), "", "", "", details.getIdno(), "", "", "");
                NetworkChangeReceiver.addReceiver(context);
                db.addLoadHistoryData(details.getIdno(), details.getLoad_id(),
                        details.getPickup_address(), details.getShip_address(), details.getLoad_class(), "Rejected",
                        details.getNotes(), details.getEquipment(), details.getEquipmentx(), details.getTruck_no(), details.getTrailer_no(),
                        details.getTemp(), details.getCommodity(), details.getHaz(), details.getWeight(), details.getPieces(), details.getPallets(),
                        details.getSeal(), details.getContainer(), details.getChassis(), details.getVessel(), details.getBookingno(),
                        details.getSteamshipline(), details.getReleasenumber(), details.getDrivername(), details.getCodrivername(), details.getDispnotes(),
                        details.getMiles(), details.getIo(), details.getDriverpay(), details.getDriverpaycd(), details.getUserID(),
                        details.getCodriverid());

                db.deleteLoad(details.getIdno());

                Toast.makeText(context, "Internet is unavailable. Rejection will be sent when internet is available.", Toast.LENGTH_LONG).show();
                // onBackPressed closes without setting a result, so the caller gets
                // RESULT_CANCELED.
                onBackPressed();
            } else if (responseString.equals("false")) {
                // On "false", nothing is stored or deleted and the screen stays open for another
                // try.
                Toast.makeText(context, "Unable to connect to the server. Try again later.", Toast.LENGTH_LONG).show();
            } else if (responseString.equals("true")) {
                // Online success does the same history copy and deletion as the offline path, but
                // nothing is queued.
                SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
                db.addLoadHistoryData(details.getIdno(), details.getLoad_id(),
                        details.getPickup_address(), details.getShip_address(), details.getLoad_class(), "Rejected",
                        details.getNotes(), details.getEquipment(), details.getEquipmentx(), details.getTruck_no(), details.getTrailer_no(),
                        details.getTemp(), details.getCommodity(), details.getHaz(), details.getWeight(), details.getPieces(), details.getPallets(),
                        details.getSeal(), details.getContainer(), details.getChassis(), details.getVessel(), details.getBookingno(),
                        details.getSteamshipline(), details.getReleasenumber(), details.getDrivername(), details.getCodrivername(), details.getDispnotes(),
                        details.getMiles(), details.getIo(), details.getDriverpay(), details.getDriverpaycd(), details.getUserID(),
                        details.getCodriverid());

                db.deleteLoad(details.getIdno());

                Toast.makeText(context, "Reservation rejected", Toast.LENGTH_LONG).show();
                onBackPressed();
            }
        }
    }

    /**
     * PROMPT USER FOR LOCATION
     **/

    public void displayLocationSettingsRequest() {
        // Asks Play services whether the current location settings meet a high-accuracy request
        // with a 10000 ms interval and a 5000 ms fastest interval. The client is connected here
        // and disconnected at the start of the callback.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // setAlwaysShow(true) asks the settings check to allow the resolution prompt.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                // SUCCESS continues straight to CheckorConfirm, so the check call resumes without
                // another tap. RESOLUTION_REQUIRED shows this screen's own dialog offering the
                // system location settings; nothing resumes on return, so the driver must tap
                // again. SETTINGS_CHANGE_UNAVAILABLE shows a toast. Any other status code does
                // nothing.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i(TAG, "All location settings are satisfied.");
                        CheckorConfirm();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(TAG, "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            new AlertDialog.Builder(context)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setTitle("Location is not enabled")
                                    .setMessage("Redirect to location settings?")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Opens the system location source settings screen.
                                            // The status is not checked again when the driver
                                            // comes back.
                                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                        }
                                    })
                                    .setNegativeButton("Cancel", null)
                                    .show();
                        } catch (Exception e) {
                            Log.i(TAG, "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i(TAG, "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        // The toast is posted through runOnUiThread so it is shown on the main
                        // thread whatever thread delivers the callback.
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


}
