/*
 * Shows the arrival form for one LTL dispatch stop and reports the driver's arrival to the server.
 * onCreate reads the stop and a current-or-history flag from the intent, fills in the scheduled
 * and actual fields, and wires up the Now button, the date and time pickers, and the camera,
 * signature and send actions. Sending checks the form, asks for confirmation, gets a location and
 * then runs UploadLTL, which copies the form values into the shared stop object and posts them. On
 * success, or after sendOffline has queued the update when there is no connection, postUpdate
 * writes the arrival to the local database and the stop details screen opens.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.LTL;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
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
import com.tsengvn.pcs.ui.Driver.Camera.UploadActivity;
import com.tsengvn.pcs.ui.Driver.Dispatch.SignatureActivity_Dispatch;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The stop object held here is shared by every listener and by UploadLTL. UploadLTL changes it
 * before the request is built, and the changed object is then passed to the stop details screen.
 */
public class ArrivedActivity_LTL extends AppCompatActivity {

    /**
     * The stop being recorded, taken from the Arrived_Details extra. UploadLTL.onPreExecute fills
     * in its actual date, actual time in and stage, and the signature and details screens receive
     * it.
     */
    DispatchLoadListRes.Stops details = null;

    TextView arrived_name;
    TextView arrived_address;
    TextView arrived_scheduled_date;
    TextView arrived_scheduled_time;

    TextView txtdate;
    TextView txtTimeIn;
    TextView txtSend;
    TextView txtCamera;
    TextView txtSigniture;

    Button btn_now;

    LinearLayout bottom_footer;
    LinearLayout layout_submit;

    LocationHelper locationHelper;

    private TimePickerDialog timePicker;
    /**
     * Reference calendar for the Now button and both pickers. It is reset to the current time at
     * setup and by the Now button, and it is moved for a short time while the date picker bounds
     * are worked out.
     */
    private Calendar today;
    private Calendar inTime;

    /**
     * True for a current trip and false for a trip from history. It decides whether getTrip or
     * getTripHistory is used, and together with the stored time in it decides whether the form can
     * be edited.
     */
    private boolean currentOrHistory;

    /**
     * Set to the stop's load id each time an upload runs in the background.
     */
    String load_id;

    Context context;

    boolean isDarkMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dispatch_arrived);

        context = ArrivedActivity_LTL.this;

        // Both extras are read only when Arrived_Details is present. If the extra is absent,
        // details stays null and currentOrHistory keeps its field default of false. If
        // Arrived_Details is present but CurrentOrHistory is not, the flag defaults to true.
        if (getIntent() != null && getIntent().hasExtra("Arrived_Details")) {
            details = (DispatchLoadListRes.Stops) getIntent().getSerializableExtra("Arrived_Details");
            currentOrHistory = getIntent().getBooleanExtra("CurrentOrHistory", true);
        }

        //Initialize Location Helper
        locationHelper = new LocationHelper(context, false, false);

        today = Calendar.getInstance();
        inTime = today;

        arrived_name = findViewById(R.id.arrived_name);
        arrived_address = findViewById(R.id.arrived_address);
        arrived_scheduled_date = findViewById(R.id.arrived_scheduled_date);
        arrived_scheduled_time = findViewById(R.id.arrived_scheduled_time);

        txtdate = findViewById(R.id.arrived_date);
        txtTimeIn = findViewById(R.id.arrived_timein);

        txtSend = findViewById(R.id.arrived_send_update);
        txtCamera = findViewById(R.id.arrived_send_camera);
        txtSigniture = findViewById(R.id.arrived_send_signiture);

        bottom_footer = findViewById(R.id.arrived_bottom_footer);
        layout_submit = findViewById(R.id.arrived_Submitted_layout);

        btn_now = findViewById(R.id.arrived_NOW);

        // For stages that contain "Pickup", the camera and signature actions are hidden and only
        // the send action remains.
        if (details.getDispatch_stage().contains("Pickup")) {
            txtCamera.setVisibility(View.GONE);
            txtSigniture.setVisibility(View.GONE);
            txtSend.setText("Send Update");
        }

        // The form can be edited only for a current trip whose actual time in is still empty. In
        // every other case the footer is hidden, the date and time fields are disabled and the
        // submitted layout is shown.
        if (currentOrHistory && details.getActualtimein().equals("")) {
            layout_submit.setVisibility(View.GONE);
        } else {
            bottom_footer.setVisibility(View.GONE);
            txtdate.setEnabled(false);
            txtTimeIn.setEnabled(false);
            layout_submit.setVisibility(View.VISIBLE);
        }


        // Reads the stored dark mode flag. When it is set, the toolbar, backgrounds, system bars
        // and text colours are recoloured from the DarkMode palette.
        SaveData.General generalData = new SaveData.General(context);
        isDarkMode = generalData.getIsDarkMode();

        if (isDarkMode) {
            Toolbar mToolbar = findViewById(R.id.toolbar);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            RelativeLayout root = findViewById(R.id.root);
            root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));

            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));

            bottom_footer.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

            ((TextView) findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            arrived_name.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            arrived_address.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            arrived_scheduled_date.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            arrived_scheduled_time.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            txtdate.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            txtTimeIn.setTextColor(getResources().getColor(R.color.DarkMode_Text));

            ((TextView) findViewById(R.id.tv_scheduled_arrival)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_actual_arrival)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_date)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_timein)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_status)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
        }

        //Click Listener
        btn_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the reference calendar to the current moment, so the time pickers opened
                // later also start from the current time.
                today = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);
                txtdate.setText(sdf.format(today.getTime()));
                // Calendar.AM_PM is 0 before noon and 1 after, so any value of 1 or more selects
                // PM.
                int hour = today.get(Calendar.AM_PM);
                String time = "AM";
                if (hour >= 1) {
                    time = "PM";
                }
                // Calendar.HOUR runs from 0 to 11, so 0 is shown as 12. For example, 00:30 becomes
                // "12:30 AM" and 13:05 gives HOUR 1 with PM, shown as "01:05 PM".
                hour = today.get(Calendar.HOUR);
                if (hour == 0) {
                    hour = 12;
                }
                 String Sfrom = String.format("%02d:%02d", hour, today.get(Calendar.MINUTE)) + " " + time;
                 txtTimeIn.setText(Sfrom);
            }
        });

        txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the upload screen for this stop's load id, with request code 100.
                Intent camera = new Intent(context, UploadActivity.class);
                camera.putExtra("Load_ID", details.getLoad_id());
                startActivityForResult(camera, 100);
            }
        });

        txtSigniture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the parent trip in the history table or the current table, depending on
                // currentOrHistory. It attaches this stop to that trip and hands both to the
                // signature screen under Sig_Details.
                SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
                if (!currentOrHistory) {
                    DispatchLoadListRes.Trips tripdetails = db.getTripHistory(details.getLoadORtrip_idno());
                    tripdetails.setStop(details);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Sig_Details", tripdetails);
                    Intent moveTo = new Intent(context, SignatureActivity_Dispatch.class);
                    moveTo.putExtras(bundle);
                    startActivity(moveTo);
                } else {
                    DispatchLoadListRes.Trips tripdetails = db.getTrip(details.getLoadORtrip_idno());
                    tripdetails.setStop(details);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Sig_Details", tripdetails);
                    Intent moveTo = new Intent(context, SignatureActivity_Dispatch.class);
                    moveTo.putExtras(bundle);
                    startActivity(moveTo);
                }
            }
        });

        txtSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A send happens only when both the date and time fields hold text. It then needs
                // the user to confirm.
                if (validateForm()) {
                    new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("Send status information?")
                            .setConfirmText("Yes")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    // This progress dialog cannot be cancelled while the location
                                    // is being fetched. Both location callbacks dismiss it before
                                    // the upload starts.
                                    final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                                    pDialog.setTitleText("Getting ready to send update...");
                                    pDialog.setCancelable(false);
                                    pDialog.show();

                                    //Get lat/lng
                                    locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                                        @Override
                                        public void onGetLocationSuccess(Double latitude, Double longitude, String currentCityName, String currentStreet, String currentCityAndState, String currentZip, String provider) {
                                            pDialog.dismiss();
                                            // The task runs on the shared thread pool executor
                                            // instead of AsyncTask's default serial executor.
                                            // Latitude and longitude are passed as strings.
                                            new ArrivedActivity_LTL.UploadLTL(String.valueOf(latitude), String.valueOf(longitude)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        }

                                        @Override
                                        public void onGetLocationFailure() {
                                            pDialog.dismiss();
                                            //"" for lat/long on error
                                            new ArrivedActivity_LTL.UploadLTL("", "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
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
                            })
                            .show();
                }
            }
        });

        // Fills the header from the stop and pre-fills the actual date and time with the current
        // moment, using the same formatting as the Now button.
        if (details != null) {
            arrived_name.setText(details.getCompany());
            arrived_address.setText(details.getAddress());
            arrived_scheduled_date.setText(details.getAvail_date());

            today = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);
            txtdate.setText(sdf.format(today.getTime()));
            int hour = today.get(Calendar.AM_PM);
            String time = "AM";
            if (hour >= 1) {
                time = "PM";
            }
            hour = today.get(Calendar.HOUR);
            if (hour == 0) {
                hour = 12;
            }
            String Sfrom = String.format("%02d:%02d", hour, today.get(Calendar.MINUTE)) + " " + time;
            txtTimeIn.setText(Sfrom);

            // The scheduled window is shown as "from - to" unless both parts are empty. If either
            // part is null, the text is left as it was.
            if (details.getTime_from() != null && details.getTime_to() != null) {
                if (details.getTime_from().equals("") && details.getTime_to().equals("")) {
                    arrived_scheduled_time.setText("");
                } else {
                    arrived_scheduled_time.setText(details.getTime_from() + " - " + details.getTime_to());
                }
            }

            //Date Picker
            txtdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens on the reference day. The month it returns counts from
                    // zero, so 1 is added before the date string is built.
                    DatePickerDialog mDatePickerDialogFrom = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            String yearX = String.valueOf(year);
                            String monthX = String.valueOf(month + 1);
                            String dayX = String.valueOf(day);
                            try {
                                // Builds an unpadded M/d/yyyy string, parses it and formats it
                                // again as MM/dd/yy, so single digits are padded. For example,
                                // month index 2 and day 5 give "3/5/…", which becomes "03/05/…".
                                // If parsing fails, the field keeps its old text.
                                String old = monthX + "/" + dayX + "/" + yearX;
                                SimpleDateFormat curFormater = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                                Date dateObj = curFormater.parse(old);
                                SimpleDateFormat postFormater = new SimpleDateFormat("MM/dd/yy", Locale.US);
                                String newDateStr = postFormater.format(dateObj);
                                txtdate.setText(newDateStr);
                            } catch (Exception e) {
                                //Do Nothing
                            }
                        }
                    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                    // The choice is limited to seven days either side of the reference day. Adding
                    // 7 sets the maximum, subtracting 14 lands on day −7 for the minimum, and
                    // adding 7 again returns to the start.
                    today.add(Calendar.DAY_OF_MONTH, 7);
                    mDatePickerDialogFrom.getDatePicker().setMaxDate(today.getTimeInMillis());
                    today.add(Calendar.DAY_OF_MONTH, -14);
                    mDatePickerDialogFrom.getDatePicker().setMinDate(today.getTimeInMillis());
                    //Restore the reference day after computing the bounds
                    today.add(Calendar.DAY_OF_MONTH, 7);
                    mDatePickerDialogFrom.show();
                }
            });

            //Time Picker in
            txtTimeIn.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View v) {
                    // A 12-hour picker that opens on the reference calendar's hour and minute. The
                    // chosen time is written back in h:mm AM/PM form.
                    timePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            String time = "AM";
                            // Converts a 0–23 hour to 12-hour form. Hour 0 becomes 12 AM, hour 12
                            // stays 12 PM, and hour 13 becomes 1 PM. The hour is not zero-padded,
                            // so 9:05 is shown as "9:05 AM".
                            if (hourOfDay > 12) {
                                hourOfDay -= 12;
                                time = "PM";
                            } else if (hourOfDay == 0) {
                                hourOfDay += 12;
                            } else if (hourOfDay == 12) {
                                time = "PM";
                            }
                            String mins;
                            // Minutes below 10 get a leading zero, so 5 becomes "05".
                            if (minute < 10) {
                                mins = '0' + String.valueOf(minute);
                            } else {
                                mins = String.valueOf(minute);
                            }
                            String Sfrom = hourOfDay + ":" + mins + " " + time;
                            txtTimeIn.setText(Sfrom);
                        }
                    }, today.get(Calendar.HOUR_OF_DAY), today.get(Calendar.MINUTE), false);
                    timePicker.show();
                }
            });

        } else {
            Toast.makeText(context, getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Checks the date first and then the time. It stops at the first empty field, marks that field
     * with an error and returns false. A field that passes has its error cleared.
     */
    private boolean validateForm() {
        if (txtdate.getText().toString().trim().equals("")) {
            txtdate.setError(getString(R.string.field_needed));
            return false;
        } else {
            txtdate.setError(null);
        }
        if (txtTimeIn.getText().toString().trim().equals("")) {
            txtTimeIn.setError(getString(R.string.field_needed));
            return false;
        } else {
            txtTimeIn.setError(null);
        }
        return true;
    }

    /**
     * Records the arrival locally. The parent trip is marked "In Progress", and the stop, found by
     * its idno, gets the date and time currently shown in the form. Both the offline path and the
     * success path of the upload call it.
     */
    public void postUpdate() {
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();

        db.updateTripStatus(details.getLoadORtrip_idno(), "In Progress");

        db.updateStopArrived(
                details.getIdno(),
                txtdate.getText().toString(),
                txtTimeIn.getText().toString()
        );
    }

    /**
     * The toolbar up action reaches this method, and so do the two calls made after an upload
     * finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Uploading the data to server
     * using the offline receiver to send the data
     * when user is online
     */
    @SuppressLint("StaticFieldLeak")
    private class UploadLTL extends AsyncTask<String, String, String> {

        /**
         * The progress dialog is created in onPreExecute and dismissed in onPostExecute. The
         * coordinates come from the location lookup and are empty strings when it failed.
         */
        private SweetAlertDialog alertDialog;
        private String latitude;
        private String longitude;

        UploadLTL(String latitude, String longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread. The dialog cannot be cancelled, so the user cannot interact
            // with the screen while the request is in flight.
            alertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.setTitleText("Sending update...");
            alertDialog.setCancelable(false);
            alertDialog.show();

            try {
                details.setActualDate(txtdate.getText().toString());
                details.setActualtimein(txtTimeIn.getText().toString());
                // This runs on the UI thread before doInBackground, so the form date, time and the
                // " - Arrived" stage are already in details when the request body is built. The
                // suffix is appended only once, so a retry after a "false" result keeps it single.
                if (!details.getDispatch_stage().endsWith(" - Arrived"))
                    details.setDispatch_stage(details.getDispatch_stage() + " - Arrived");
            } catch (Exception e) {
                // If copying the form into details fails, the error is logged and the upload still
                // goes ahead with whatever details holds.
                Util.sendErrorLog(context, "UploadLTLArrived - onPreExecute", e.toString());
            }
        }

        @Override
        protected String doInBackground(String... args) {
            // With no connection the task returns "Internet" without building a request, and
            // onPostExecute then queues the update instead.
            if (!NetworkChangeReceiver.getConnectivityStatus(context))
                return "Internet";

            try {
                SaveData.UserData userData = new SaveData.UserData(context);
                String strCompID = userData.getCustomerID();
                String strCompLetter = userData.getCustomerLetter();
                String strDriverID = userData.getUserID();
                String model = Util.getDeviceName();
                // The app version stays empty when the package lookup fails, and it is still sent
                // as a header.
                String appVersion = "";
                try {
                    appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String sURL = Util.PCS_URL_UPDATE_STOP_TRIP;
                String sAD = "Arrived";
                SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
                DispatchLoadListRes.Trips tripdetails;
                load_id = "";
                // The path from Util is placed after a fixed host, and the sAD=Arrived query
                // parameter is added.
                sURL = "https://ws.example/" + sURL + "?sAD=" + sAD;
                // The trip lookup mirrors the signature action. Its trip id is sent as load_id,
                // while the stop's own load id is only kept in the load_id field.
                if (!currentOrHistory) {
                    tripdetails = db.getTripHistory(details.getLoadORtrip_idno());
                } else {
                    tripdetails = db.getTrip(details.getLoadORtrip_idno());
                }
                load_id = details.getLoad_id();
                // Most stop values go through Util.removeNullItems before being added. date and
                // time_in carry the values copied in onPreExecute. time_out is always sent empty,
                // and versionNo is a fixed string.
                FormBody body = new FormBody.Builder()
                        .add("customer_id", strCompID)
                        .add("customer_letter", strCompLetter)
                        .add("driver_id", strDriverID)
                        .add("typesc", Util.removeNullItems(details.getTypesc()))
                        .add("idno", Util.removeNullItems(details.getIdno()))
                        .add("load_id", tripdetails.getTrip_id())
                        .add("stop_no", Util.removeNullItems(details.getStop_no()))
                        .add("avail_date", Util.removeNullItems(details.getAvail_date()))
                        .add("time_from", Util.removeNullItems(details.getTime_from()))
                        .add("time_to", Util.removeNullItems(details.getTime_to()))
                        .add("date", Util.removeNullItems(details.getActualDate()))
                        .add("time_in", Util.removeNullItems(details.getActualtimein()))
                        .add("time_out", "")
                        .add("notes", Util.removeNullItems(details.getNotes()))
                        .add("phone", Util.removeNullItems(details.getPhone()))
                        .add("reference", Util.removeNullItems(details.getActualrefno()))
                        .add("scheduled", Util.removeNullItems(details.getScheduled()))
                        .add("pdref", Util.removeNullItems(details.getPdref()))
                        .add("pieces", Util.removeNullItems(details.getActualpieces()))
                        .add("weight", Util.removeNullItems(details.getActualweight()))
                        .add("pallets", Util.removeNullItems(details.getActualpallets()))
                        .add("seal", Util.removeNullItems(details.getActualsealno()))
                        .add("latitude", Util.removeNullItems(latitude))
                        .add("longitude", Util.removeNullItems(longitude))
                        .add("space", Util.removeNullItems(details.getSpace()))
                        .add("dispatch_stage", Util.removeNullItems(details.getDispatch_stage()))
                        .add("dispatch_delivery_done", Util.removeNullItems(details.getDispatch_delivery_done()))
                        .add("container", Util.removeNullItems(details.getActualcontainer()))
                        .add("poolyn", Util.removeNullItems(details.getPoolyn()))
                        .add("actualtimein", Util.removeNullItems(details.getActualtimein()))
                        .add("versionNo", "ME_And_21.03.01 Build 2")
                        .build();

                //Create Client
                OkHttpClient client = new OkHttpClient();
                //Create Request
                Request.Builder requestBuilder = new Request.Builder()
                        .url(sURL)
                        .post(body)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", model)
                        .addHeader("app_version", appVersion);
                // The device OS, model and app version are sent as headers with the form POST.
                Request request = requestBuilder.build();
                //Execute Response
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                //If Response is successful
                if (response.isSuccessful()) {
                    // The body is read once and parsed with Gson into a DispatchLoadListRes.
                    String responseString = response.body().string();
                    Gson gson = new Gson();
                    DispatchLoadListRes loadListRes = gson.fromJson(responseString, DispatchLoadListRes.class);

                    // Success depends on the status field inside the JSON body, not only on the
                    // HTTP code. An HTTP success whose status is not 200 falls through and returns
                    // "false".
                    if (loadListRes.getStatus() == 200) {
                        return "true";
                    }
                } else {
                    // On an unsuccessful HTTP response, the message is logged and the response
                    // closed before the method returns "false".
                    Util.sendErrorLog(context, "UploadLTLArrived - Response Unsuccessful", response.message());
                    response.close();
                }
            } catch (Exception e) {
                Util.sendErrorLog(context, "UploadLTLArrived - doInBackground", e.toString());
            }
            // Reached on an exception, on an unsuccessful response, or on a body whose status is
            // not 200.
            return "false";
        }

        @Override
        public void onPostExecute(String result) {
            // The result is one of three strings: "Internet", "false" or "true". Each one leads to
            // a different branch.
            alertDialog.dismiss();
            // Offline path. The arrival is queued with the coordinates that were gathered, and it
            // is also written to the local database so the screens show it at once.
            if (result.equals("Internet")) {
                //No Internet

                sendOffline(latitude, longitude);

                //Update the status and Time&Date
                postUpdate();

                // onBackPressed is called twice to leave the screen before the stop details screen
                // opens with the updated stop.
                onBackPressed();
                onBackPressed();

                //Toast
                Toast.makeText(context, "Internet is unavailable. Update will be sent when internet is available.", Toast.LENGTH_LONG).show();

                //Move to details
                Bundle bundle = new Bundle();
                // The updated stop and the current-or-history flag are passed on, so the details
                // screen shows the new stage and arrival time.
                bundle.putSerializable(Constants.DISPATCH_TRIP_STOP_DETAILS, details);
                bundle.putSerializable("CurrentOrHistory", currentOrHistory);
                Intent moveTo = new Intent(context, StopDetailsActivity_LTL.class);
                moveTo.putExtras(bundle);
                context.startActivity(moveTo);

            } else if (result.equals("false")) {
                //Send Failed
                Toast.makeText(context, "Unable to connect to the server. Try again later. ", Toast.LENGTH_LONG).show();
            } else if (result.equals("true")) {
                //Sent Successfully
                Toast.makeText(context, "Update Successful", Toast.LENGTH_LONG).show();

                //Update the status of the trip and time&date
                postUpdate();

                // Same navigation as the offline path, run after the server confirms the update.
                onBackPressed();
                onBackPressed();

                //Move to details
                Bundle bundle = new Bundle();
                bundle.putSerializable(Constants.DISPATCH_TRIP_STOP_DETAILS, details);
                bundle.putSerializable("CurrentOrHistory", currentOrHistory);
                Intent moveTo = new Intent(context, StopDetailsActivity_LTL.class);
                moveTo.putExtras(bundle);
                context.startActivity(moveTo);
            }

        }
    }

    /**
     * Queues an UpdateArrived entry keyed by the stop's idno, with the given coordinates and the
     * remaining columns empty, and registers the connectivity receiver through
     * NetworkChangeReceiver.addReceiver.
     */
    public void sendOffline(String Latitude, String Longitude) {
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        db.addOfflineData("UpdateArrived", details.getIdno(), Latitude, Longitude, "", "", "", "", "");
        NetworkChangeReceiver.addReceiver(context);
    }

    /**
     * The toolbar up arrow behaves like the back button. Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the toolbar each time the screen resumes. The home icon opens MainActivity, and the
     * action bar title is cleared so only the custom title view is shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            TextView toolbarTitle = findViewById(R.id.dispatch_load_toolbar_title);
            toolbarTitle.setText("Load " + details.getLoad_id());

            ImageView btnHome = findViewById(R.id.btn_home);
            btnHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent goHome = new Intent(context, MainActivity.class);
                    startActivity(goHome);
                }
            });

            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();

        // The title is set more than once. Whichever branch runs, the last value written is "Load
        // " followed by the stop's load id.
        TextView toolbarTitle = findViewById(R.id.dispatch_load_toolbar_title);
        toolbarTitle.setText("Load : " + details.getLoad_id());

        if (!currentOrHistory) {
            toolbarTitle.setText("Load " + details.getLoad_id());
        } else {
            toolbarTitle.setText("Load " + details.getLoad_id());
        }

    }
}
