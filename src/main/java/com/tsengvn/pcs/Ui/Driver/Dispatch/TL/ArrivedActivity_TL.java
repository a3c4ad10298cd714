/*
 * Lets a driver record the actual date and time of arrival at a dispatch stop and send it to the
 * server. onCreate reads the stop from the launching intent and fills date and time with the
 * current clock. It also wires the date and time pickers and the Now, camera, signature and send
 * actions. Sending asks for confirmation, fetches a location, then runs UploadTL. UploadTL writes
 * the entered values into the shared stop object, posts a form, and then queues the update
 * offline, reports failure, or records the arrival locally through postUpdate and opens the stop
 * details screen. With the spotlight extra, a two-step guided tour runs and on ending triggers the
 * same upload, which returns success without posting as long as a connection is present.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.TL;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.takusemba.spotlight.OnSpotlightStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.target.SimpleTarget;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.Custom_Classes.RoundedRectangle;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Camera.UploadActivity;
import com.tsengvn.pcs.ui.Driver.Dispatch.SignatureActivity_Dispatch;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * State lives in fields shared by onCreate's listeners and the UploadTL task. The stop object read
 * from the intent is changed in place before upload, so the stop details screen opened afterwards
 * gets the updated values.
 */
public class ArrivedActivity_TL extends AppCompatActivity {

  TextView arrived_name, arrived_address, arrived_scheduled_date, arrived_scheduled_time, txtdate,
      txtTimeIn;
  TextView txtSend, txtCamera, txtSigniture;
  LinearLayout bottom_footer;
  LinearLayout layout_submit;
  Button btn_now;
  /**
   * Reset to the current instant by onCreate and by the Now button; the date picker opens on its
   * year, month and day.
   */
  private Calendar today;

  /**
   * DEFINITION VARIABLES
   */
  DispatchLoadListRes.Stops details = null;
  SaveData.UserData pref_userData;
  Context context;
  private TimePickerDialog timePicker;
  /**
   * Set by UploadTL on its background thread from the local load record.
   */
  String load_id;

  private Calendar inTime;
  /**
   * True for a current load, false for history. It chooses between getLoad and getLoadHistory
   * lookups, and false makes the screen read-only.
   */
  private boolean currentOrHistory;
  LocationHelper locationHelper;

  /**
   * Set from the presence of the "isSpotLight" extra, not from its value. When true, the guided
   * tour runs and UploadTL skips the server post.
   */
  private boolean isSpotlight = false;

  /**
   * Set when the stored dark-mode preference is on; the colour changes are applied in the same
   * block.
   */
  boolean isDarkMode = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_dispatch_arrived);

    context = this;

    // The stop and its current/history flag come only from the launching intent; CurrentOrHistory
    // defaults to true when the stop extra exists but the flag does not.
    if (getIntent() != null && getIntent().hasExtra("Arrived_Details")) {
      details = (DispatchLoadListRes.Stops) getIntent().getSerializableExtra("Arrived_Details");
      currentOrHistory = getIntent().getBooleanExtra("CurrentOrHistory", true);
    }

    if (getIntent() != null && getIntent().hasExtra("isSpotLight")) {
      isSpotlight = true;
    }

    pref_userData = new SaveData.UserData(context);
    locationHelper = new LocationHelper(context, false, false);

    // inTime refers to the same Calendar object as today, not a copy; later reassignments of today
    // leave inTime on the original instance.
    today = Calendar.getInstance();
    inTime = today;

    arrived_name = (TextView) findViewById(R.id.arrived_name);
    arrived_address = (TextView) findViewById(R.id.arrived_address);
    arrived_scheduled_date = (TextView) findViewById(R.id.arrived_scheduled_date);
    arrived_scheduled_time = (TextView) findViewById(R.id.arrived_scheduled_time);
    txtdate = (TextView) findViewById(R.id.arrived_date);
    txtTimeIn = (TextView) findViewById(R.id.arrived_timein);
    txtSend = (TextView) findViewById(R.id.arrived_send_update);
    txtCamera = (TextView) findViewById(R.id.arrived_send_camera);
    txtSigniture = (TextView) findViewById(R.id.arrived_send_signiture);
    bottom_footer = (LinearLayout) findViewById(R.id.arrived_bottom_footer);
    layout_submit = (LinearLayout) findViewById(R.id.arrived_Submitted_layout);
    btn_now = (Button) findViewById(R.id.arrived_NOW);

    // This is a substring match, so any stage text containing "Pickup" hides the camera and
    // signature actions, including one already ending in " - Arrived".
    if (details.getDispatch_stage().contains("Pickup")) {
      txtCamera.setVisibility(View.GONE);
      txtSigniture.setVisibility(View.GONE);
      txtSend.setText("Send Update");
    }

    // Nulls become empty strings so the equals checks below can run without null guards.
    if (details.getActualDate() == null) {
      details.setActualDate("");
    }
    if (details.getActualtimein() == null) {
      details.setActualtimein("");
    }
    if (details.getActualtimeout() == null) {
      details.setActualtimeout("");
    }

    // Read-only mode covers history stops and stops that already have a recorded time-in. For
    // example, a current stop with time-in "08:15 AM" hides the send footer, disables both fields
    // and shows the submitted layout.
    if (!currentOrHistory || !details.getActualtimein().equals("")) {
      bottom_footer.setVisibility(View.GONE);
      txtdate.setEnabled(false);
      txtTimeIn.setEnabled(false);
      layout_submit.setVisibility(View.VISIBLE);
    } else {
      layout_submit.setVisibility(View.GONE);
    }

    // Dark mode only recolours the toolbar, window bars, footer and labels; the layout and
    // behaviour stay the same.
    SaveData.General general = new SaveData.General(context);
    if (general.getIsDarkMode()) {
      isDarkMode = true;
      Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
      toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
      RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
      root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));

      getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
      getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));

      bottom_footer.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

      TextView tv = (TextView) findViewById(R.id.tv_title);
      tv.setTextColor(getResources().getColor(R.color.DarkMode_Text));
      tv = (TextView) findViewById(R.id.arrived_name);
      tv.setTextColor(getResources().getColor(R.color.DarkMode_Text));
      tv = (TextView) findViewById(R.id.arrived_address);
      tv.setTextColor(getResources().getColor(R.color.DarkMode_Text));
      tv = (TextView) findViewById(R.id.arrived_scheduled_date);
      tv.setTextColor(getResources().getColor(R.color.DarkMode_Text));
      tv = (TextView) findViewById(R.id.arrived_scheduled_time);
      tv.setTextColor(getResources().getColor(R.color.DarkMode_Text));
      txtdate.setTextColor(getResources().getColor(R.color.DarkMode_Text));
      txtTimeIn.setTextColor(getResources().getColor(R.color.DarkMode_Text));

      tv = (TextView) findViewById(R.id.tv_scheduled_arrival);
      tv.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
      tv = (TextView) findViewById(R.id.tv_actual_arrival);
      tv.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
      tv = (TextView) findViewById(R.id.tv_date);
      tv.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
      tv = (TextView) findViewById(R.id.tv_timein);
      tv.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
      tv = (TextView) findViewById(R.id.tv_status);
      tv.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
    }

    // The Now button refills both fields from the clock in the same formats as the initial fill.
    // For example, 00:05 shows as "12:05 AM" and 13:07 as "01:07 PM".
    btn_now.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        today = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);

        String date = sdf.format(today.getTime());

        txtdate.setText(date);

        String timeSet = "";

        // Calendar.AM_PM is 0 for AM and 1 for PM.
        if (today.get(Calendar.AM_PM) >= 1) {
          timeSet = "PM";
        } else {
          timeSet = "AM";
        }

        // Calendar.HOUR runs 0 to 11, so midnight and noon both read 0 and are shown as 12.
        int hour = today.get(Calendar.HOUR);
        if (hour == 0) {
          hour = 12;
        }

        String min = String.format("%02d:%02d", hour, today.get(Calendar.MINUTE)) + " " + timeSet;

        txtTimeIn.setText(min);


      }
    });

    // The load ID always comes from the current-load table, even for history stops. The upload
    // screen is started with request code 100.
    txtCamera.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        Intent intent = new Intent(context, UploadActivity.class);
        DispatchLoadListRes.Loads loads = db.getLoad(details.getLoadORtrip_idno());
        intent.putExtra("Load_ID", loads.getLoad_id());
        startActivityForResult(intent, 100);
      }
    });

    // The load is taken from the history or current table to match currentOrHistory. This stop is
    // attached to it, and the whole load is passed as "Sig_Details".
    txtSigniture.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();

        if (!currentOrHistory) {
          DispatchLoadListRes.Loads loadHistory =
              db.getLoadHistory(details.getLoadORtrip_idno());
          loadHistory.setStop(details);
          Bundle bundle = new Bundle();
          bundle.putSerializable("Sig_Details", loadHistory);
          Intent intent = new Intent(context, SignatureActivity_Dispatch.class);
          intent.putExtras(bundle);
          startActivity(intent);
        } else { // set for current page
          DispatchLoadListRes.Loads load = db.getLoad(details.getLoadORtrip_idno());
          load.setStop(details);
          Bundle bundle = new Bundle();
          bundle.putSerializable("Sig_Details", load);
          Intent intent = new Intent(context, SignatureActivity_Dispatch.class);
          intent.putExtras(bundle);
          startActivity(intent);
        }

      }
    });

    // Sending requires both fields to be non-empty. It then asks for confirmation and shows a
    // non-cancelable progress dialog while a location fix is fetched.
    txtSend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!validateForm()) {
          return;
        }

        new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
            .setTitleText("Send status information?")
            .setConfirmText("Yes")
            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
              // Held in a field so either location callback can dismiss it; the finally block
              // clears it after each dismiss attempt.
              SweetAlertDialog sweetAlertDialog;

              @Override
              public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();

                sweetAlertDialog = new SweetAlertDialog(context,
                    SweetAlertDialog.PROGRESS_TYPE);
                sweetAlertDialog.setTitleText("Getting ready to send update...");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.show();

                locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                  @Override
                  public void onGetLocationSuccess(Double lat, Double lng, String formattedAddress,
                      String countryCode, String postalCode, String gpsLatitude,
                      String gpsLongitude) {
                    try {
                      if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismiss();
                      }
                    } catch (Exception e) {
                    } finally {
                      sweetAlertDialog = null;
                    }
                    // Coordinates are sent as the string form of the Doubles, so 40.7 becomes
                    // "40.7".
                    new UploadTL(String.valueOf(lat), String.valueOf(lng))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                  }

                  @Override
                  public void onGetLocationFailure() {
                    try {
                      if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismiss();
                      }
                    } catch (Exception e) {
                    } finally {
                      sweetAlertDialog = null;
                    }
                    // The upload still proceeds with empty coordinates, so failing to get a
                    // location never blocks the arrival update.
                    new UploadTL("", "")
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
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
    });

    // Initial fill shows the stop's company, address and available date, and pre-populates the
    // actual date and time with the current clock, as the Now button does.
    if (details != null) {
      arrived_name.setText(details.getCompany());
      arrived_address.setText(details.getAddress());
      arrived_scheduled_date.setText(details.getAvail_date());
      today = Calendar.getInstance();
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);
      String DateToStr = sdf.format(today.getTime());
      txtdate.setText(DateToStr);

      String timeSet = "";

      if (today.get(Calendar.AM_PM) >= 1) {
        timeSet = "PM";
      } else {
        timeSet = "AM";
      }

      int hour = today.get(Calendar.HOUR);
      if (hour == 0) {
        hour = 12;
      }

      String min = String.format("%02d:%02d", hour, today.get(Calendar.MINUTE)) + " " + timeSet;
      txtTimeIn.setText(min);

      // if FROM/TO are null or empty, not shown
      if (details.getTime_from() != null && details.getTime_to() != null) {
        if (!(details.getTime_from().equals("") && details.getTime_to().equals(""))) {
          arrived_scheduled_time.setText(details.getTime_from() + " - " + details.getTime_to());
        } else {
          arrived_scheduled_time.setText("");
        }
      }

      // Date picker opens on the date held in today.
      txtdate.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          DatePickerDialog dateDialog = new DatePickerDialog(context,
              new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                    int dayOfMonth) {
                  String theyear = String.valueOf(year);
                  // DatePicker months are 0-based, hence the +1. Parsing with "MM/dd/yyyy" and
                  // re-formatting with "MM/dd/yy" pads day and month, so 3 and 7 become "03" and
                  // "07", and cuts the year to two digits.
                  String themonth = String.valueOf(monthOfYear + 1);
                  String theday = String.valueOf(dayOfMonth);
                  // If the first parse fails, control goes to the empty outer catch before
                  // setText, so the date text stays as it was.
                  try {
                    String str = themonth + "/" + theday + "/" + theyear;
                    Date date1 = new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(str);
                    SimpleDateFormat fmtOut = new SimpleDateFormat("MM/dd/yy", Locale.US);
                    txtdate.setText(fmtOut.format(date1));

                    // For one specific customer ID, the new date is joined with the current
                    // time-in text. If that moment is after now, time-in is reset to the current
                    // time, so the pair is never in the future.
                    if (pref_userData.getCustomerID().equals("68318")) {
                      SimpleDateFormat fmt12hr = new SimpleDateFormat("hh:mm a", Locale.US);
                      SimpleDateFormat sdfcurdate =
                          new SimpleDateFormat("MM/dd/yy hh:mm a", Locale.US);

                      try {
                        Date now = sdfcurdate.parse(
                            txtdate.getText().toString() + " " + txtTimeIn.getText().toString());

                        if (now.after(new Date())) {
                          Calendar c = Calendar.getInstance();
                          txtTimeIn.setText(fmt12hr.format(c.getTime()));
                        }
                      } catch (ParseException e) {
                        e.printStackTrace();
                      }
                    }

                  } catch (Exception e) {
                  }
                }
              }, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
              today.get(Calendar.DATE));

          // For that customer, the range runs from 7 days ago to now. For everyone else it is
          // centred on today: c moves to now+7 for the max, then -14 gives now-7 for the min.
          if (pref_userData.getCustomerID().equals("68318")) {
            Calendar c = Calendar.getInstance();
            dateDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            c.add(Calendar.DATE, -7);
            dateDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            dateDialog.show();
          } else {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 7);

            dateDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            c.add(Calendar.DATE, -14);
            dateDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            dateDialog.show();
          }
        }
      });

      // The picker starts at the current hour and minute in 12-hour mode. Its 24-hour result is
      // converted to 12-hour text below.
      txtTimeIn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Calendar calNow = Calendar.getInstance();

          TimePickerDialog tpd =
              TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute,
                    int second) {
                  String timeSet = "";

                  // Examples: 13 becomes 1 PM, 0 becomes 12 AM, 12 stays 12 PM and 9 stays 9 AM.
                  // The hour is not zero-padded here, unlike the "%02d" format used by the Now
                  // button.
                  if (hourOfDay > 12) {
                    hourOfDay -= 12;
                    timeSet = "PM";
                  } else if (hourOfDay == 0) {
                    hourOfDay += 12;
                    timeSet = "AM";
                  } else if (hourOfDay == 12) {
                    timeSet = "PM";
                  } else {
                    timeSet = "AM";
                  }

                  String min = "";
                  if (minute < 10) {
                    min = "0" + minute;
                  } else {
                    min = String.valueOf(minute);
                  }

                  // The leading plus is unary on the int; concatenating ":" turns it into a
                  // string, so 1, "07" and "PM" give "1:07 PM".
                  String outTime = +hourOfDay + ":" + min + " " + timeSet;
                  txtTimeIn.setText(outTime);
                }

              }, calNow.get(Calendar.HOUR_OF_DAY), calNow.get(Calendar.MINUTE), false);

          tpd.setThemeDark(true);
          tpd.enableSeconds(false);
          // For that customer, when the entered date equals today's "MM/dd/yy" text, the maximum
          // time is capped at the current time; other dates get no cap.
          if (pref_userData.getCustomerID().equals("68318")) {

            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);
            String DateToStr = sdf.format(Calendar.getInstance().getTime());
            String EnteredDate = txtdate.getText().toString();

            if (DateToStr.equals(EnteredDate)) {

              Calendar calNow2 = Calendar.getInstance();
              tpd.setMaxTime(calNow2.get(Calendar.HOUR_OF_DAY), calNow2.get(Calendar.MINUTE),
                  calNow2.get(Calendar.SECOND));
            }

          }

          tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
              Log.d("TimePicker", "Dialog was cancelled");
            }
          });
          tpd.show(getFragmentManager(), "Timepickerdialog");
        }
      });

    } else {
      Toast.makeText(context, getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
    }

    // The 200 ms delay lets the target views finish layout, so their heights and widths are
    // non-zero when the highlight shapes are sized from them.
    if (isSpotlight) {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {

          View targetLayoutView = findViewById(R.id.layout_actual);
          SimpleTarget simpleTarget1 = new SimpleTarget.Builder(ArrivedActivity_TL.this)
              .setPoint(targetLayoutView).setTitle("Arrived Time").setShape(
                  new RoundedRectangle(targetLayoutView.getHeight() + 50f,
                      targetLayoutView.getWidth() + 50f, 30f))
              .setDescription(
                  "Enter what time you reached the destination here. It is automatically pre-populated with current time.")
              .build();

          View sendUpdateLayoutView = bottom_footer;
          SimpleTarget simpleTarget2 = new SimpleTarget.Builder(ArrivedActivity_TL.this)
              .setPoint(sendUpdateLayoutView).setTitle("Send Update").setShape(new RoundedRectangle(
                  sendUpdateLayoutView.getHeight() + 50f, sendUpdateLayoutView.getWidth() + 50f, 30f))
              .setDescription(
                  "Once you've entered the correct time, press Send Update. You will be sent back to the previous page.")
              .build();

          // The tour can also end by a touch outside. On ending, the upload runs with empty
          // coordinates, and UploadTL's spotlight branch then opens stop details with the
          // spotlight extras so the tour continues there.
          Spotlight.with(ArrivedActivity_TL.this)
              .setOverlayColor(R.color.spotlight_background)
              .setDuration(500L)
              .setAnimation(new DecelerateInterpolator(2f))
              .setTargets(new SimpleTarget[]{simpleTarget1, simpleTarget2})
              .setClosedOnTouchedOutside(true)
              .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                @Override
                public void onStarted() {
                }

                @Override
                public void onEnded() {
                  new UploadTL("", "")
                      .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
              }).start();
        }
      }, 200L);
    }
  }

  /**
   * Checks the date, then the time, and stops at the first empty field. Only that field gets an
   * error, and a field that passes has its error cleared. With both empty, only the date shows an
   * error.
   */
  private boolean validateForm() {
    String datetext = txtdate.getText().toString().trim();

    if (datetext.equals("")) {
      txtdate.setError(getString(R.string.field_needed));
      return false;
    }
    txtdate.setError(null);

    String timeinText = txtTimeIn.getText().toString().trim();

    if (timeinText.equals("")) {
      txtTimeIn.setError(getString(R.string.field_needed));
      return false;
    }
    txtTimeIn.setError(null);

    return true;
  }

  /**
   * Returns "Internet", "true" or "false", and onPostExecute branches on that text; coordinates
   * come through the constructor.
   */
  private class UploadTL extends AsyncTask<String, String, String> {
    private SweetAlertDialog alertDialog;
    private String latitude;
    private String longitude;

    UploadTL(String latitude, String longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
    }

    @Override
    protected void onPreExecute() {
      // onPreExecute runs on the UI thread, so the entered date and time are copied into details
      // before doInBackground reads them.
      alertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
      alertDialog.setTitleText("Sending update...");
      alertDialog.setCancelable(false);
      alertDialog.show();

      try {

        details.setActualDate(txtdate.getText().toString());
        details.setActualtimein(txtTimeIn.getText().toString());
        // The suffix is added once: "Delivery" becomes "Delivery - Arrived", and an already
        // suffixed stage is left alone, so retries don't stack it.
        if (!details.getDispatch_stage().endsWith(" - Arrived")) {
          details.setDispatch_stage(details.getDispatch_stage() + " - Arrived");
        }

      } catch (Exception e) {
        Util.sendErrorLog(context,
            "UploadTLArrived - onPreExecute",
            e.toString());
      }
    }

    @Override
    protected String doInBackground(String... params) {

      // Connectivity is checked before the spotlight shortcut, so an offline tour run also takes
      // the offline path.
      if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
        return "Internet";
      }

      if (isSpotlight) {
        return "true";
      }

      try {
        SaveData.UserData pref_userData = new SaveData.UserData(context);
        String cusID = pref_userData.getCustomerID();
        String cusLetter = pref_userData.getCustomerLetter();
        String driverID = pref_userData.getUserID();
        String deviceName = Util.getDeviceName();
        String versionName = "";

        try {
          PackageInfo pInfo =
              context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

          versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }

        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        load_id = "";
        DispatchLoadListRes.Loads loads = null;

        // The stage name "Arrived" travels as the sAD query parameter.
        String url = "https://api.example/" + Util.PCS_URL_UPDATE_STOP_TL + "?sAD=" + "Arrived";

        // The load record comes from the history or current table to match the stop's mode; haz,
        // temp and chassis below are read from it.
        if (!currentOrHistory) {
          loads = db.getLoadHistory(details.getLoadORtrip_idno());
        } else {
          loads = db.getLoad(details.getLoadORtrip_idno());
        }

        load_id = loads.getLoad_id();

        // Each nullable value goes through Util.removeNullItems. time_out is sent empty because
        // this screen records only arrival, and time_in and actualtimein carry the same value.
        // versionNo is a fixed label, separate from the app_version header.
        FormBody formBody = new FormBody.Builder().add("customer_id", cusID)
            .add("customer_letter", cusLetter)
            .add("driver_id", driverID)
            .add("typesc", Util.removeNullItems(details.getTypesc()))
            .add("idno", Util.removeNullItems(details.getIdno()))
            .add("load_id", Util.removeNullItems(loads.getLoad_id()))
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
            .add("haz", Util.removeNullItems(loads.getHaz()))
            .add("temp", Util.removeNullItems(loads.getTemp()))
            .add("space", Util.removeNullItems(details.getSpace()))
            .add("dispatch_stage", Util.removeNullItems(details.getDispatch_stage()))
            .add("dispatch_delivery_done",
                Util.removeNullItems(details.getDispatch_delivery_done()))
            .add("container", Util.removeNullItems(details.getActualcontainer()))
            .add("chassis", Util.removeNullItems(loads.getChassis()))
            .add("poolyn", Util.removeNullItems(details.getPoolyn()))
            .add("actualtimein", Util.removeNullItems(details.getActualtimein()))
            .add("versionNo", "ME_And_21.03.01 Build 2")
            .build();

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url)
            .post(formBody)
            .addHeader("device_os", "Android")
            .addHeader("device_model", deviceName)
            .addHeader("app_version", versionName)
            .build();
        // The call runs synchronously on the background thread through the Firebase Performance
        // wrapper, which traces it.
        Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));

        // "true" requires both an HTTP success and a JSON status of 200; any other status falls
        // through to "false". Any exception, including a JSON parse error or a missing load, is
        // logged and also yields "false".
        if (response.isSuccessful()) {
          Gson gson = new Gson();
          DispatchLoadListRes orderResult =
              gson.fromJson(response.body().string(), DispatchLoadListRes.class);
          int update = orderResult.getStatus();
          if (update == 200) {
            return "true";
          }
        } else {
          // The response is closed before logging; response.message() comes from the status line,
          // not the body, so it is still readable.
          response.close();
          Util.sendErrorLog(context,
              "UploadTLArrived - Response Unsuccessful",
              response.message());
        }

      } catch (Exception e) {
        Util.sendErrorLog(context,
            "UploadTLArrived - doInBackground",
            e.toString());
      }
      return "false";
    }

    @Override
    public void onPostExecute(String result) {
      try {
        if (alertDialog != null && alertDialog.isShowing()) {
          alertDialog.dismiss();
        }
      } catch (Exception e) {
      } finally {
        alertDialog = null;
      }

      // Offline path: the update is queued, the local database is marked, the back stack is popped
      // twice, and the stop details screen is opened with the updated stop.
      if (result.equals("Internet")) {
        sendOffline(latitude, longitude);
        postUpdate();
        onBackPressed();
        onBackPressed();
        Toast.makeText(context,
            "Internet is unavailable. Update will be sent when internet is available.",
            Toast.LENGTH_LONG).show();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.DISPATCH_LOAD_STOP_DETAILS, details);
        bundle.putSerializable("CurrentOrHistory", currentOrHistory);
        Intent i = new Intent(context, StopDetailsActivity_TL.class);
        i.putExtras(bundle);
        context.startActivity(i);
      } else if (result.equals("false")) {
        // On "false" this screen stays open with the entered values, but details already holds the
        // new date, time and stage from onPreExecute.
        Toast.makeText(context, "Unable to connect to the server. Try again later. ",
            Toast.LENGTH_LONG).show();
      } else if (result.equals("true")) {
        Toast.makeText(context, "Update Successful", Toast.LENGTH_LONG).show();
        postUpdate();
        onBackPressed();
        onBackPressed();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.DISPATCH_LOAD_STOP_DETAILS, details);
        bundle.putSerializable("CurrentOrHistory", currentOrHistory);

        // The spotlight flags are forwarded so the stop details screen carries the guided tour on
        // from this screen.
        if (isSpotlight) {
          bundle.putSerializable("isSpotLight", true);
          bundle.putSerializable("isSpotLight_FromArrived", true);
        }

        Intent i = new Intent(context, StopDetailsActivity_TL.class);
        i.putExtras(bundle);
        context.startActivity(i);
      }
    }
  }

  /**
   * Marks the load "In Progress" and stores the stop's arrival date and time from the field texts,
   * not from details.
   */
  public void postUpdate() {
    SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
    db.updateLoadStatus(details.getLoadORtrip_idno(), "In Progress");
    db.updateStopArrived(details.getIdno(), txtdate.getText().toString(),
        txtTimeIn.getText().toString());
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Queues an "UpdateArrived" row keyed by the stop's idno with only the coordinates and empty
   * remaining slots. It then registers the network change receiver, which the offline toast ties
   * to sending once internet returns.
   */
  public void sendOffline(String Latitude, String Longitude) {
    SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
    // Inserting Row
    db.addOfflineData("UpdateArrived", details.getIdno(), Latitude, Longitude, "", "", "", "", "");

    NetworkChangeReceiver.addReceiver(context);
  }

  /**
   * The toolbar's up arrow acts as the back button.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return (true);
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Runs on every resume, so the toolbar and title are rebuilt each time. The title is first set
   * from the stop's load ID, then overwritten with the ID from the matching database load.
   */
  @Override
  public void onResume() {
    super.onResume();

    // Toolbar Code Starts Here
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    if (toolbar != null) {
      setSupportActionBar(toolbar);

      TextView title = (TextView) findViewById(R.id.dispatch_load_toolbar_title);
      title.setText("Load: " + details.getLoad_id());

      // The home button starts MainActivity without finishing this screen.
      ImageView home = (ImageView) findViewById(R.id.btn_home);
      home.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          startActivity(new Intent(context, MainActivity.class));
        }
      });

      getSupportActionBar().setTitle("");

      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
    }
    // Toolbar Code Ends Here

    SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();

    if (!currentOrHistory) {
      DispatchLoadListRes.Loads loadHistory = db.getLoadHistory(details.getLoadORtrip_idno());
      ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(
          "Load " + loadHistory.getLoad_id());
    } else {
      DispatchLoadListRes.Loads load = db.getLoad(details.getLoadORtrip_idno());
      ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(
          "Load " + load.getLoad_id());
    }
  }
}
