package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jjoe64.graphview.GraphView;
import com.takusemba.spotlight.OnSpotlightStateChangedListener;
import com.takusemba.spotlight.OnTargetStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.shape.Circle;
import com.takusemba.spotlight.target.SimpleTarget;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * Every listener below reads and writes these fields, so they carry the screen's state between the
 * time pickers, the seek bar, the toggles and the save paths; the map arrives later through
 * onMapReady after getMapAsync in onCreate.
 */
public class DailyLogThirdScreen extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap gmap;
    public Button delete;
    public Button Back, Done2, Save2;
    public ImageView addLeft, subLeft, addRight, subRight;
    public GraphView graph;
    TextView textActivityCode, textCitySt, offLabel, onLabel, drLabel, sbLable, drTotal, sbTotal, onTotal,
             offTotal, Location, personalConveyanceMode, TimeLeft, Time, TimeRight, currentDate,
             currentTime;
    /**
     * Four ToggleButtons in one RadioGroup; ToggleListener keeps only one of them checked, and
     * Status takes the label text of the checked one, which the save code then compares with "ON",
     * "OFF", "SB" and "DR".
     */
    ToggleButton OFF, ON, SB, DR;
    /**
     * Decides the duty code that gets written: OFF becomes 1, SB 2, DR 3 and ON 4 in getLogList.
     * The default is "ON", but saveAllData refuses to store anything until StatusSet is true.
     */
    String Status = "ON";
    Spinner spinnerActivity;
    Calendar c;
    Context context;
    /**
     * serverHourOfDay and serverMinute hold the 24-hour hour and the minute that getLogList writes
     * as the switch time; the other hour and minute fields only seed the three time pickers.
     * Example: a label of "03:40 PM" gives 15 and 40.
     */
    int AMPM, AMPMLeft, AMPMRight, minuteLeft, hourOfDayLeft, minute, hourOfDay, minuteRight,
          hourOfDayRight, serverHourOfDay, serverMinute, serverHourOfDayLeft, serverMinuteLeft,
          serverHourOfDayRight, serverMinuteRgith;
    CoordinatorLayout coordinatorLayout;
    /**
     * Range bar that runs from 0 to 96 in quarter-hour steps, so a value divided by 4 is the hours
     * since midnight: 34 → 8.5 → 8:30 AM. It is only visible while an existing turn is being
     * edited.
     */
    RangeSeekBar seekBar;
    Double startOfDay;
    public GraphAdapter graphAdapter;
    /**
     * hasGoneIn is set just before a preview save reaches getLogList, so the caller knows a row
     * may have to be deleted after the graph is redrawn.
     */
    boolean hasGoneIn, isDarkMode;
    String encodedImage;
    Switch personalConveyanceCheckBox;
    /**
     * Totals returned by graphAdapter.drawLog, read by position: 0 is OFF, 1 is SB, 2 is DR and 3
     * is ON.
     */
    ArrayList<String> listOfTotals;
    /**
     * Last value computed by getCurrent15time: the current hour plus a quarter-hour fraction, so
     * 10:37 gives 10.5.
     */
    public double current15time;
    SQLiteDBHandler db;
    /**
     * Holds the text chosen in the activity spinner, or the remark typed for "Other"; "" means
     * none. getLogList maps "Personal Conveyance", "Yard Moves" and "Waiting Time" to special
     * statuses 1, 2 and 3.
     */
    public String activityCode = "";
    ProgressBar pb;
    TimeDateUtil timeDateUtil;
    Handler handler_isDriving;
    /**
     * firstDay and quickFinalize come from the intent extras. When firstDay is set, onCreate saves
     * immediately, and getLogList writes no turn row for it.
     */
    boolean firstDay, capturedDriving = false, quickFinalize = false;

    /**
     * pastTimes and endTime are the "hh:mm a" start and end of the entry being shown. notes holds
     * the edit reason and comments the text from the save dialog. specialStatus is "0" for none,
     * "1" for personal conveyance, "2" for yard moves and "3" for waiting time. city and state
     * fill in the turn's location.
     */
    String pastTimes, notes = "", endTime, specialStatus = "0", city = "", state = "", comments = "";
    /**
     * Becomes true once a status is known, either from the intent or from a toggle; until then
     * saveAllData shows a prompt instead of saving.
     */
    Boolean StatusSet = false;
    /**
     * Zero means a new status is being entered. Any other value is the database ID of the turn
     * being edited, and it switches the screen to the range editor.
     */
    int IdNum = 0;
    /**
     * Registered in startMinUpdater only while today's log is shown, and unregistered in onPause.
     */
    private BroadcastReceiver minUpdateReceiver;
    TimePickerDialog timePickerDialog;
    SaveData.General pref_general;
    private MapView mapView;
    SweetAlertDialog pDialog;
    /**
     * Set by the upload thread once sendMassLogTurnOnline returns; the main thread polls it to
     * decide when to close the screen.
     */
    boolean sendOnlineDone = false;
    SaveData.UserData pref_userData;
    /**
     * hasBeenTouched starts true. It is cleared when a past day is opened without a start time,
     * which forces a time pick before saving. isTimeManipulated remembers that the deactivation
     * layout was shown because automatic time was off.
     */
    boolean hasBeenTouched = true, isTimeManipulated = false, isOilFieldExempt = false,
            isONClicked = false, isOFFClicked = false;
    Gson gson;

    /**
     * Reads the intent extras, wires every control and draws the day's graph. Depending on IdNum
     * it then shows either a single time field or the range editor. getExtras must return a
     * bundle, and the "Date" extra must be present because it is compared with equals.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        pref_userData = new SaveData.UserData(context);
        pref_general = new SaveData.General(context);
        // Calendar fixed at creation time in the user's stored zone; later code that reads c sees
        // this moment, not the live clock.
        c = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        Log.e("Timezone", pref_userData.getTimeZone());
        Log.e("Time", String.valueOf(c.getTime()));
        setContentView(R.layout.activity_daily_log_third_screen);

        // Phones are locked to portrait; tablets keep free rotation.
        if (!Util.isTablet(context)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        db = PCSApp.getInstance().getDatabaseInstance();
        timeDateUtil = new TimeDateUtil(context);
        isDarkMode = new SaveData.General(context).getIsDarkMode();

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            Objects.requireNonNull(getSupportActionBar()).setTitle("");
            ImageView btn_home = findViewById(R.id.btn_home);
            btn_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(context, MainActivity.class));
                }
            });
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        }

        // Oil-field exempt drivers get the activity-code spinner for OFF instead of the personal
        // conveyance switch.
        if (pref_userData.getHoSExemption() == EnumHelper.HoSExemptions.OIL) {
            isOilFieldExempt = true;
        }

        offTotal = findViewById(R.id.offTotal);
        onTotal = findViewById(R.id.onTotal);
        sbTotal = findViewById(R.id.sbTotal);
        drTotal = findViewById(R.id.drTotal);
        Location = findViewById(R.id.Location);
        // Extras read here: "Time" and "endTime" as "hh:mm a" strings, the "Status" label, "Date"
        // as MM/dd/yyyy or "" for today, "IdNum", "firstDay" and "quickFinalize".
        pastTimes = getIntent().getExtras().getString("Time");
        endTime = getIntent().getExtras().getString("endTime");
        String stat = getIntent().getExtras().getString("Status");
        String currentDateDisplayed = getIntent().getExtras().getString("Date");
        IdNum = getIntent().getExtras().getInt("IdNum");
        firstDay = getIntent().getExtras().getBoolean("firstDay");
        quickFinalize = getIntent().getExtras().getBoolean("quickFinalize");

        // Save2 is looked up inside addListenerOnButtonSave, so this call has to run before the
        // dark-mode block below sets Save2's background.
        addListenerOnButtonSave();
        // Fills the spinner with the OFF list so it always has a selected item; saveAllData logs
        // getSelectedItem and expects one.
        addItemsOnSpinnerForOFF();
        locationStatusCheck();

        graph = findViewById(R.id.smallGraph);
        RadioGroup radioGroup = findViewById(R.id.toggleGroup);
        // The listener keeps exactly one ToggleButton checked; onToggle handles the status change
        // itself.
        radioGroup.setOnCheckedChangeListener(ToggleListener);
        OFF = findViewById(R.id.radio_OFF);
        ON = findViewById(R.id.radio_ON);
        SB = findViewById(R.id.radio_SB);
        DR = findViewById(R.id.radio_DR);


        // The adapter draws onto the small graph. Throughout this class the y values 1.5, 2.5, 3.5
        // and 4.5 stand for the ON, DR, SB and OFF rows.
        graphAdapter = new GraphAdapter(context, "smallGraph");

        textActivityCode = findViewById(R.id.textActivityCode);
        spinnerActivity = findViewById(R.id.spinnerActivity);
        textActivityCode.setVisibility(View.INVISIBLE);
        spinnerActivity.setVisibility(View.GONE);

        Time = findViewById(R.id.Time);
        TimeLeft = findViewById(R.id.TimeLeft);
        TimeRight = findViewById(R.id.TimeRight);
        addLeft = findViewById(R.id.addLeft);
        subLeft = findViewById(R.id.subLeft);
        addRight = findViewById(R.id.addRight);
        subRight = findViewById(R.id.subRight);
        textCitySt = findViewById(R.id.textCitySt);

        editLocation = findViewById(R.id.editLocation);
        personalConveyanceCheckBox = findViewById(R.id.personalConveyanceCheckBox);
        personalConveyanceMode = findViewById(R.id.personalConveyanceMode);

        if (isDarkMode) {

            ConstraintLayout root = findViewById(R.id.root);
            root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));

            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));

            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));

            offTotal.setTextColor(getResources().getColor(R.color.white));
            onTotal.setTextColor(getResources().getColor(R.color.white));
            sbTotal.setTextColor(getResources().getColor(R.color.white));
            drTotal.setTextColor(getResources().getColor(R.color.white));
            OFF.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_toggle_button_dark));
            ON.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_toggle_button_dark));
            SB.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_toggle_button_dark));
            DR.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_toggle_button_dark));
            Save2.setBackground(getResources().getDrawable(R.drawable.custom_button_daily_log_dark));
            Time.setBackground(getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
            Time.setTextColor(getResources().getColor(R.color.white));
            TimeLeft.setBackground(getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
            TimeLeft.setTextColor(getResources().getColor(R.color.white));
            TimeRight.setBackground(getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
            TimeRight.setTextColor(getResources().getColor(R.color.white));
            textCitySt.setTextColor(getResources().getColor(R.color.white));
            Location.setTextColor(getResources().getColor(R.color.white));
            personalConveyanceMode.setTextColor(getResources().getColor(R.color.white));
            textActivityCode.setTextColor(getResources().getColor(R.color.white));
            spinnerActivity.setBackground(getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));

            offLabel = findViewById(R.id.offLabel);
            offLabel.setTextColor(getResources().getColor(R.color.white));

            onLabel = findViewById(R.id.onLabel);
            onLabel.setTextColor(getResources().getColor(R.color.white));

            drLabel = findViewById(R.id.drLabel);
            drLabel.setTextColor(getResources().getColor(R.color.white));

            sbLable = findViewById(R.id.sbLabel);
            sbLable.setTextColor(getResources().getColor(R.color.white));

        }


        // Preselects the toggle from the intent's Status and shows the matching extra controls.
        // OFF shows the spinner or the personal conveyance switch, depending on the exemption; ON
        // shows the ON activity list.
        if (stat != null) {
            if (!stat.equals("")) {
                Status = stat;
                StatusSet = true;
                if (Status.equals("OFF")) {
                    if (isOilFieldExempt) {
                        textActivityCode.setVisibility(View.VISIBLE);
                        spinnerActivity.setVisibility(View.VISIBLE);
                        addItemsOnSpinnerForOFF();
                    } else {
                        personalConveyanceMode.setVisibility(View.VISIBLE);
                        personalConveyanceCheckBox.setVisibility(View.VISIBLE);
                    }
                    OFF.setChecked(true);
                } else if (Status.equals("SB")) {
                    SB.setChecked(true);
                } else if (Status.equals("ON")) {
                    ON.setChecked(true);
                    textActivityCode.setVisibility(View.VISIBLE);
                    spinnerActivity.setVisibility(View.VISIBLE);
                    addItemsOnSpinnerForON();
                } else if (Status.equals("DR")) {
                    DR.setChecked(true);
                }
            }
        }

        // Date label showing today's date in the user's zone, or the date passed in. displayDate
        // reads this label, so it decides which log day every database query uses.
        currentDate = findViewById(R.id.textLogEntry);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String currentDateandTime = sdf.format(c.getTime());
        currentDate.setGravity(Gravity.CENTER);
        currentDate.setTextSize(24);
        if (currentDateDisplayed.equals("")) {
            currentDate.setText(currentDateandTime);
        } else {
            currentDate.setText(currentDateDisplayed);
        }

        // currentTime and Time are the same view (both R.id.Time); it shows the switch time for a
        // new status.
        currentTime = findViewById(R.id.Time);
        c.get(Calendar.MINUTE);
        SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a", Locale.US);
        sdf2.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        currentDateandTime = sdf2.format(c.getTime());
        currentTime.setGravity(Gravity.CENTER);
        currentTime.setTextSize(20);
        currentTime.setText(currentDateandTime);
        // Parses a start time of the form "hh:mm a". Splitting on ':' gives "hh" and "mm a", and
        // the space split then separates the minute from AM/PM. "12:15 AM" becomes 0 and 15,
        // "03:40 PM" becomes 15 and 40, and "12:30 PM" keeps hour 12.
        if (pastTimes != null && !pastTimes.equals("")) {
            currentTime.setText(pastTimes);
            StringTokenizer token = new StringTokenizer(pastTimes, ":");
            String hours = token.nextToken();
            String hoursTemp = token.nextToken();
            String[] split = hoursTemp.split(" ");
            if (split[1].equals("AM")) {
                serverHourOfDay = Integer.parseInt(hours);
                if (serverHourOfDay == 12) {
                    serverHourOfDay = 0;
                }
            } else {
                serverHourOfDay = Integer.parseInt(hours);
                if (serverHourOfDay != 12) {
                    serverHourOfDay = serverHourOfDay + 12;
                }
            }
            serverMinute = Integer.parseInt(split[0]);

        } else {
            currentTime.setText(currentDateandTime);
            // On a day other than the current log day, the default time becomes 12:00 AM, the date
            // turns red and hasBeenTouched is cleared. Save then asks for a time until the user
            // picks one.
            if (!timeDateUtil.getLogDate().equals(displayDate())) {
                currentTime.setText("12:00 AM");
                currentDate.setTextColor(Color.RED);
                hasBeenTouched = false;
            }
            String actualTime = currentTime.getText().toString();
            StringTokenizer token = new StringTokenizer(actualTime, ":");
            String hours = token.nextToken();
            String hoursTemp = token.nextToken();
            String[] split = hoursTemp.split(" ");
            if (split[1].equals("AM")) {
                serverHourOfDay = Integer.parseInt(hours);
                if (serverHourOfDay == 12) {
                    serverHourOfDay = serverHourOfDay - 12;
                }
            } else {
                serverHourOfDay = Integer.parseInt(hours);
                if (serverHourOfDay != 12) {
                    serverHourOfDay = serverHourOfDay + 12;
                }
            }
            serverMinute = Integer.parseInt(split[0]);

        }

        // Time picker for a new status. It opens on the current time or on pastTimes. Each pick is
        // saved as a preview without upload and the graph is redrawn; when a row was written, the
        // totals are refreshed and the row is deleted again.
        currentTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasBeenTouched = true;
                if (pastTimes.equals("")) {
                    minute = c.get(Calendar.MINUTE);
                    AMPM = c.get(Calendar.AM_PM);
                    // Calendar.HOUR runs from 0 to 11, so the PM branch adds 12 to give 12–23:
                    // noon is HOUR 0 and becomes 12, and 3 PM is 3 and becomes 15.
                    if (AMPM == Calendar.AM) {
                        hourOfDay = c.get(Calendar.HOUR);
                    } else {
                        hourOfDay = c.get(Calendar.HOUR);
                        if (hourOfDay != 12) {
                            hourOfDay = hourOfDay + 12;
                        }
                    }
                } else {
                    String actualTime = pastTimes;
                    StringTokenizer token = new StringTokenizer(actualTime, ":");
                    String hours = token.nextToken();
                    String hoursTemp = token.nextToken();
                    String[] split = hoursTemp.split(" ");
                    if (split[1].equals("AM")) {
                        hourOfDay = Integer.parseInt(hours);
                        if (hourOfDay == 12) {
                            hourOfDay = 0;
                        }
                    } else {
                        hourOfDay = Integer.parseInt(hours);
                        if (hourOfDay != 12) {
                            hourOfDay = hourOfDay + 12;
                        }
                    }
                    minute = Integer.parseInt(split[0]);
                }
                // Launch Time Picker Dialog
                timePickerDialog = new TimePickerDialog(DailyLogThirdScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            // Turns the picker's 0–23 hour into the "hh:mm a" label while keeping
                            // the 24-hour value in serverHourOfDay: 0 → "12 AM", 9 → "09 AM", 12 →
                            // "12 PM", 13 → "01 PM".
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                serverHourOfDay = hourOfDay;
                                String am_pm = "";
                                if (hourOfDay > 12 && hourOfDay != 24) {
                                    am_pm = "PM";
                                    hourOfDay = hourOfDay - 12;
                                } else if (hourOfDay == 0) {
                                    am_pm = "AM";
                                    hourOfDay = hourOfDay + 12;
                                } else if (hourOfDay == 12) {
                                    am_pm = "PM";
                                } else {
                                    am_pm = "AM";
                                }

                                String minutes = "";
                                if (minute < 10) {
                                    minutes = "0" + minute;
                                } else {
                                    minutes = String.valueOf(minute);
                                }

                                String hoursStr = "";
                                // Hours below 10 get a leading zero so the label matches "hh:mm
                                // a"; the branch for 24 maps it to 12.
                                if (hourOfDay < 10) {
                                    hoursStr = "0" + hourOfDay;
                                } else if (hourOfDay == 24) {
                                    hoursStr = String.valueOf(hourOfDay - 12);
                                } else {
                                    hoursStr = String.valueOf(hourOfDay);
                                }

                                String hh = hoursStr + ":" + minutes + " " + am_pm;

                                // Display Selected time in textbox
                                currentTime.setText(hh);
                                serverMinute = Integer.parseInt(minutes);
                                // hasGoneIn is cleared first, so only a save that actually reaches
                                // getLogList marks a preview row for deletion.
                                hasGoneIn = false;
                                saveAllData(false);
                                // The redraw runs after the preview save, so the graph shows the
                                // new status before the row is removed.
                                listOfTotals = graphAdapter.drawLog(displayDate());
                                if (hasGoneIn) {
                                    // Removes the temporary preview row. It was never uploaded,
                                    // because saveAllData was called with false.
                                    db.deleteLastInserted();
                                    if (listOfTotals.size() > 0) {
                                        offTotal.setText(listOfTotals.get(0));
                                        sbTotal.setText(listOfTotals.get(1));
                                        drTotal.setText(listOfTotals.get(2));
                                        onTotal.setText(listOfTotals.get(3));
                                    }

                                    listOfTotals.clear();
                                }

                            }

                        }, hourOfDay, minute, false);
                timePickerDialog.show();
            }
        });

        // Start-time picker for the range editor. A new start is accepted only if it falls before
        // the current end; the preview bar, the edit bar and the seek bar then all move to it.
        TimeLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pastTimes.equals("")) {
                    minuteLeft = c.get(Calendar.MINUTE);
                    AMPMLeft = c.get(Calendar.AM_PM);
                    if (AMPMLeft == Calendar.AM) {
                        hourOfDayLeft = c.get(Calendar.HOUR);
                    } else {
                        hourOfDayLeft = c.get(Calendar.HOUR);
                        if (hourOfDayLeft != 12) {
                            hourOfDayLeft = hourOfDayLeft + 12;
                        }
                    }
                } else {
                    String actualTime = pastTimes;
                    StringTokenizer token = new StringTokenizer(actualTime, ":");
                    String hours = token.nextToken();
                    String hoursTemp = token.nextToken();
                    String[] split = hoursTemp.split(" ");
                    if (split[1].equals("AM")) {
                        hourOfDayLeft = Integer.parseInt(hours);
                        if (hourOfDayLeft == 12) {
                            hourOfDayLeft = 0;
                        }
                    } else {
                        hourOfDayLeft = Integer.parseInt(hours);
                        if (hourOfDayLeft != 12) {
                            hourOfDayLeft = hourOfDayLeft + 12;
                        }
                    }
                    minuteLeft = Integer.parseInt(split[0]);
                }
                // Launch Time Picker Dialog
                timePickerDialog = new TimePickerDialog(DailyLogThirdScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDayLeftTemp, int minute) {
                                serverHourOfDayLeft = hourOfDayLeftTemp;
                                String am_pm = "";
                                if (hourOfDayLeftTemp > 12 && hourOfDayLeftTemp != 24) {
                                    am_pm = "PM";
                                    hourOfDayLeftTemp = hourOfDayLeftTemp - 12;
                                } else if (hourOfDayLeftTemp == 0) {
                                    am_pm = "AM";
                                    hourOfDayLeftTemp = hourOfDayLeftTemp + 12;
                                } else if (hourOfDayLeftTemp == 12) {
                                    am_pm = "PM";
                                } else {
                                    am_pm = "AM";
                                }

                                String minutes = "";
                                if (minute < 10) {
                                    minutes = "0" + minute;
                                } else {
                                    minutes = String.valueOf(minute);
                                }

                                String hours = "";
                                if (hourOfDayLeftTemp < 10) {
                                    hours = "0" + hourOfDayLeftTemp;
                                } else if (hourOfDayLeftTemp == 24) {
                                    hours = String.valueOf(hourOfDayLeftTemp - 12);
                                } else {
                                    hours = String.valueOf(hourOfDayLeftTemp);
                                }

                                // Both labels are compared as decimal hours, e.g. 08:30 AM is 8.5
                                // and 02:15 PM is 14.25. A start equal to the end is refused as
                                // well.
                                String hh = hours + ":" + minutes + " " + am_pm;
                                // Display Selected time in textbox

                                if (convertStringAMPMTimeToDouble(TimeRight.getText().toString()) > convertStringAMPMTimeToDouble(hh)) {
                                    TimeLeft.setText(hh);
                                    serverMinute = Integer.parseInt(minutes);
                                    Double start = convertStringAMPMTimeToDouble(TimeLeft.getText().toString());
                                    Double end = convertStringAMPMTimeToDouble(TimeRight.getText().toString());
                                    // Graph row by status: ON 1.5, DR 2.5, SB 3.5, OFF 4.5.
                                    if (ON.isChecked()) {
                                        graphAdapter.onStatusSelectedTimePicker(start, end, 1.5);
                                    } else if (DR.isChecked()) {
                                        graphAdapter.onStatusSelectedTimePicker(start, end, 2.5);
                                    } else if (SB.isChecked()) {
                                        graphAdapter.onStatusSelectedTimePicker(start, end, 3.5);
                                    } else if (OFF.isChecked()) {
                                        graphAdapter.onStatusSelectedTimePicker(start, end, 4.5);
                                    }
                                    graphAdapter.updateEditBarChanges(start, end, false);
                                    // Seek bar values are quarter hours, so 8.5 hours becomes 34.
                                    seekBar.setSelectedMinValue(start * 4);
                                    seekBar.setSelectedMaxValue(end * 4);

                                } else {
                                    coordinatorLayout = findViewById(R.id.coordinatorLayout);
                                    Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.afterWarning, TimeRight.getText().toString()), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                }
                            }

                        }, hourOfDayLeft, minuteLeft, false);
                timePickerDialog.show();
            }
        });

        // End-time picker for the range editor. On the current log day an end later than now is
        // refused, with the current time shown in the message; otherwise the end must come after
        // the start.
        TimeRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pastTimes.equals("")) {
                    minuteRight = c.get(Calendar.MINUTE);
                    AMPMRight = c.get(Calendar.AM_PM);
                    if (AMPMRight == Calendar.AM) {
                        hourOfDayRight = c.get(Calendar.HOUR);
                    } else {
                        hourOfDayRight = c.get(Calendar.HOUR);
                        if (hourOfDayRight != 12) {
                            hourOfDayRight = hourOfDayRight + 12;
                        }
                    }
                } else {
                    String actualTime = pastTimes;
                    StringTokenizer token = new StringTokenizer(actualTime, ":");
                    String hours = token.nextToken();
                    String hoursTemp = token.nextToken();
                    String[] split = hoursTemp.split(" ");
                    if (split[1].equals("AM")) {
                        hourOfDayRight = Integer.parseInt(hours);
                        if (hourOfDayRight == 12) {
                            hourOfDayRight = 0;
                        }
                    } else {
                        hourOfDayRight = Integer.parseInt(hours);
                        if (hourOfDayRight != 12) {
                            hourOfDayRight = hourOfDayRight + 12;
                        }
                    }
                    minuteRight = Integer.parseInt(split[0]);
                }
                // Launch Time Picker Dialog
                timePickerDialog = new TimePickerDialog(DailyLogThirdScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDayRight, int minute) {
                                serverHourOfDayRight = hourOfDayRight;
                                String am_pm = "";
                                if (hourOfDayRight > 12 && hourOfDayRight != 24) {
                                    am_pm = "PM";
                                    hourOfDayRight = hourOfDayRight - 12;
                                } else if (hourOfDayRight == 0) {
                                    am_pm = "AM";
                                    hourOfDayRight = hourOfDayRight + 12;
                                } else if (hourOfDayRight == 12) {
                                    am_pm = "PM";
                                } else {
                                    am_pm = "AM";
                                }

                                String minutes = "";
                                if (minute < 10) {
                                    minutes = "0" + minute;
                                } else {
                                    minutes = String.valueOf(minute);
                                }

                                String hours = "";
                                if (hourOfDayRight < 10) {
                                    hours = "0" + hourOfDayRight;
                                } else if (hourOfDayRight == 24) {
                                    hours = String.valueOf(hourOfDayRight - 12);
                                } else {
                                    hours = String.valueOf(hourOfDayRight);
                                }

                                String hh = hours + ":" + minutes + " " + am_pm;

                                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
                                sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                                // nowTime is formatted from c, the calendar captured in onCreate,
                                // so it is the time the screen opened.
                                String nowTime = sdf.format(c.getTime());

                                // The future check applies only when the displayed date is the
                                // current log day; past days accept any end after the start.
                                if (timeDateUtil.getLogDate().equals(displayDate()) && convertStringAMPMTimeToDouble(hh) > convertStringAMPMTimeToDouble(nowTime)) {
                                    coordinatorLayout = findViewById(R.id.coordinatorLayout);
                                    Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.afterWarning, nowTime), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                } else if (convertStringAMPMTimeToDouble(TimeLeft.getText().toString()) < convertStringAMPMTimeToDouble(hh)) {
                                    // Display Selected time in textbox
                                    TimeRight.setText(hh);
                                    serverMinute = Integer.parseInt(minutes);
                                    Double start = convertStringAMPMTimeToDouble(TimeLeft.getText().toString());
                                    Double end = convertStringAMPMTimeToDouble(TimeRight.getText().toString());
                                    if (ON.isChecked()) {
                                        graphAdapter.onStatusSelectedTimePicker(start, end, 1.5);
                                    } else if (DR.isChecked()) {
                                        graphAdapter.onStatusSelectedTimePicker(start, end, 2.5);
                                    } else if (SB.isChecked()) {
                                        graphAdapter.onStatusSelectedTimePicker(start, end, 3.5);
                                    } else if (OFF.isChecked()) {
                                        graphAdapter.onStatusSelectedTimePicker(start, end, 4.5);
                                    }
                                    graphAdapter.updateEditBarChanges(start, end, false);
                                    seekBar.setSelectedMinValue(start * 4);
                                    seekBar.setSelectedMaxValue(end * 4);
                                } else {
                                    coordinatorLayout = findViewById(R.id.coordinatorLayout);
                                    Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.beforeWarning, TimeLeft.getText().toString()), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                }
                            }

                        }, hourOfDayRight, minuteRight, false);
                timePickerDialog.show();
            }
        });

        // For a first day, the location is fetched and the status is saved right away with upload.
        // getLogList adds no turn in this case and only updates the closing status, then uploads
        // or finishes.
        if (firstDay) {
            getLocation();
            saveAllData(true);
        }

        // The graph has to be set up and ticked before drawLog plots the day's turns. The totals
        // labels are filled from the returned list in OFF, SB, DR, ON order.
        graph = graphAdapter.setUpGraph();
        graph = graphAdapter.drawTicks();
        listOfTotals = graphAdapter.drawLog(displayDate());
        if (listOfTotals.size() > 0) {
            offTotal.setText(listOfTotals.get(0));
            sbTotal.setText(listOfTotals.get(1));
            drTotal.setText(listOfTotals.get(2));
            onTotal.setText(listOfTotals.get(3));
            listOfTotals.clear();
        }

        seekBar = findViewById(R.id.seek_bar);
        // Editing shows the 0–96 seek bar and the arrow buttons; a new status hides them and uses
        // the single time field.
        if (IdNum != 0) {
            graph = graphAdapter.graph;
            seekBar.setRangeValues(0, 96);
            seekBar.setTextAboveThumbsColor(getResources().getColor(R.color.invis));
            setUpSeekBar();
        } else {
            seekBar.setVisibility(View.INVISIBLE);
            subLeft.setVisibility(View.INVISIBLE);
            subRight.setVisibility(View.INVISIBLE);
            addLeft.setVisibility(View.INVISIBLE);
            addRight.setVisibility(View.INVISIBLE);
        }
        // The map loads asynchronously; onMapReady places the marker once it is ready.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.g_map);
        mapFragment.getMapAsync(this);
        if (IdNum != 0) {
            textCitySt.setText("You were here: ");
        }

        if (IdNum != 0) {
            Time.setVisibility(View.INVISIBLE);
            TimeLeft.setVisibility(View.VISIBLE);
            TimeRight.setVisibility(View.VISIBLE);
        }

        getIntent().getBooleanExtra("showSpotlight", false);
        SharedPreferences sharedPreferences = context.getSharedPreferences("Initialize", MODE_PRIVATE);
        // When device time is automatic, the first-time tutorial flag for this screen is stored as
        // false.
        if (Util.isTimeAutomatic(context)) {

            sharedPreferences.edit().
                    putBoolean("isFirstTime_ThirdScreen", false).
                    apply();

        }

        // Removing the key listener stops typing into the field; focus and clicks open the city
        // and state dialog instead.
        editLocation.setKeyListener(null);

        editLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editLocation.callOnClick();
                }
            }
        });

        // Dialog for editing the location. The current text is split on ", " to prefill city and
        // state; text without exactly one separator leaves both empty.
        editLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = getLayoutInflater();
                Util.StatesBean statesBean = new Util.StatesBean();
                View dialogView = inflater.inflate(R.layout.item_location, null);
                EditText editCity = dialogView.findViewById(R.id.editCity);
                AutoCompleteTextView editState = dialogView.findViewById(R.id.editState);
                String[] cityState = editLocation.getText().toString().split(", ");
                if (cityState.length == 2) {
                    String cityPart = cityState[0];
                    String statePart = cityState[1];
                    editCity.setText(cityPart);
                    editState.setText(statePart);
                } else {
                    editCity.setText("");
                    editState.setText("");
                }
                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                sweetAlertDialog.setTitle("Enter City And State");
                sweetAlertDialog.setCustomView(dialogView);
                sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        city = editCity.getText().toString();
                        state = editState.getText().toString();
                        // A full state name (more than 2 characters) is turned into its code
                        // through StatesBean, while a code is kept as typed. Only the non-empty
                        // parts are joined, so a city alone or a state alone is shown without a
                        // comma.
                        if (state.length() > 2) {
                            state = statesBean.getStateCode(state);
                        }
                        if (city.equals("")) {
                            editLocation.setText(state);
                        } else if (state.equals("")) {
                            editLocation.setText(city);
                        } else {
                            editLocation.setText(city + ", " + state);
                        }
                    }
                });
                sweetAlertDialog.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
                sweetAlertDialog.show();
                // Two suggestion lists, state codes and state names, swapped by the watcher below.
                ArrayAdapter<String> adapter_Code = new ArrayAdapter<String>
                        (context, android.R.layout.simple_dropdown_item_1line, statesBean.getListOfUSStatesCode());

                ArrayAdapter<String> adapter_Name = new ArrayAdapter<String>
                        (context, android.R.layout.simple_dropdown_item_1line, statesBean.getListOfUSStatesName());
                editState.setAdapter(adapter_Code);
                editState.addTextChangedListener(new TextWatcher() {
                    // after is the number of characters this edit inserts, not the field's length.
                    // The names list is therefore used when one edit inserts more than two
                    // characters, and the codes list otherwise.
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        if (after > 2) {
                            editState.setAdapter(adapter_Name);
                        } else {
                            editState.setAdapter(adapter_Code);
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        });
    }

    /**
     * Location field used while editing. It holds the "city, state" text that sliderEdit and
     * getLogList split on ", ".
     */
    EditText editLocation;

    /**
     * Turns "HH:mm" into decimal hours rounded to two places: "07:30" → 7.5 and "13:20" → 13.33.
     * Input without a ':' makes nextToken throw.
     */
    public Double conertString24TimeToDouble(String time) {
        StringTokenizer token = new StringTokenizer(time, ":");
        String hours = token.nextToken();
        String hoursTemp = token.nextToken();

        Double hrs = Double.parseDouble(hours);
        Double min = Double.parseDouble(hoursTemp);
        min = min / 60;

        String temp = String.valueOf(new DecimalFormat("0.00").format(hrs + min));

        return Double.parseDouble(temp);
    }

    /**
     * Parses "hh:mm a", reformats it to 24-hour time and returns decimal hours to two places:
     * "02:45 PM" → "14:45" → 14.75, and "12:10 AM" → 0.17. Any parse failure, including "",
     * returns 0.0.
     */
    public Double convertStringAMPMTimeToDouble(String time) {
        try {
            DateFormat from = new SimpleDateFormat("hh:mm a", Locale.US);
            DateFormat to = new SimpleDateFormat("HH:mm", Locale.US);
            Date temp = from.parse(time);
            String localTime = to.format(temp);
            StringTokenizer token = new StringTokenizer(localTime, ":");
            String hours = token.nextToken();
            String hoursTemp = token.nextToken();

            Double hrs = Double.parseDouble(hours);
            Double min = Double.parseDouble(hoursTemp);
            min = min / 60;

            String temp2 = String.valueOf(new DecimalFormat("0.00").format(hrs + min));

            return Double.parseDouble(temp2);

        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    /**
     * On every minute tick (ACTION_TIME_TICK), refreshes the time label and
     * serverHourOfDay/serverMinute. It uses the "Time" extra when one was passed, and the live
     * clock in the user's zone otherwise.
     */
    public void startMinUpdater() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        minUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // These local pastTimes and c shadow the fields, so the fields keep their own
                // values.
                String pastTimes = getIntent().getExtras().getString("Time");
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a", Locale.US);
                sdf2.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                String currentDateandTime = sdf2.format(c.getTime());
                currentTime.setGravity(Gravity.CENTER);
                currentTime.setTextSize(20);
                currentTime.setText(currentDateandTime);
                if (pastTimes != null && !pastTimes.equals("")) {
                    currentTime.setText(pastTimes);
                    StringTokenizer token = new StringTokenizer(pastTimes, ":");
                    String hours = token.nextToken();
                    String hoursTemp = token.nextToken();
                    String[] split = hoursTemp.split(" ");
                    if (split[1].equals("AM")) {
                        serverHourOfDay = Integer.parseInt(hours);
                        if (serverHourOfDay == 12) {
                            serverHourOfDay = 0;
                        }
                    } else {
                        serverHourOfDay = Integer.parseInt(hours);
                        if (serverHourOfDay != 12) {
                            serverHourOfDay = serverHourOfDay + 12;
                        }
                    }
                    serverMinute = Integer.parseInt(split[0]);
                } else {
                    currentTime.setText(currentDateandTime);
                    String actualTime = currentTime.getText().toString();
                    StringTokenizer token = new StringTokenizer(actualTime, ":");
                    String hours = token.nextToken();
                    String hoursTemp = token.nextToken();
                    String[] split = hoursTemp.split(" ");
                    if (split[1].equals("AM")) {
                        serverHourOfDay = Integer.parseInt(hours);
                        if (serverHourOfDay == 12) {
                            serverHourOfDay = serverHourOfDay - 12;
                        }
                    } else {
                        serverHourOfDay = Integer.parseInt(hours);
                        if (serverHourOfDay != 12) {
                            serverHourOfDay = serverHourOfDay + 12;
                        }
                    }
                    serverMinute = Integer.parseInt(split[0]);
                }
            }
        };

        // onResume calls this only while today's log is shown, and onPause unregisters it.
        registerReceiver(minUpdateReceiver, intentFilter);
    }

    /**
     * Runs a six-step Spotlight walkthrough in which some steps click controls every second to
     * demonstrate them. When it ends, a first run stores the tutorial flag as false; otherwise the
     * main screen opens.
     */
    public void showTutorial(boolean isFirstTime) {
        //Tutorial

        //Target one
        findViewById(R.id.root);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The first target has radius 0, so nothing is highlighted and only its text is shown.
        SimpleTarget firstTarget = new SimpleTarget.Builder(this)
                .setPoint(displaymetrics.heightPixels / 2, displaymetrics.widthPixels / 2)
                .setShape(new Circle(0))
                .setTitle("This is the Log Entry Screen.")
                .setDescription("You will be able to change your status from this screen.")
                .build();

        //Target two
        SimpleTarget secondTarget = new SimpleTarget.Builder(this)
                .setPoint(graph)
                .setShape(new Circle(graph.getWidth() / 2))
                .setTitle("The Graph")
                .setDescription("The lines on the graph correspond to your status at that time. To change the time, click on it. " +
                        "However, you will not be able to edit the time when in a driving status.")
                .build();

        //Target three
        SimpleTarget thirdTarget = new SimpleTarget.Builder(this)
                .setPoint(graph)
                .setShape(new Circle(displaymetrics.widthPixels / 1.5f))
                .setTitle("Status Change")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {

                    // Each demo target owns its handler, so onEnded cancels only that target's
                    // repeating clicks.
                    final Handler handler_tab = new Handler();

                    @Override
                    public void onStarted(SimpleTarget target) {
                        handler_tab.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Cycles the status once a second, ON → OFF → SB → ON; when Status
                                // is DR the toggles are left alone.
                                switch (Status) {
                                    case "ON":
                                        OFF.performClick();
                                        break;
                                    case "OFF":
                                        SB.performClick();
                                        break;
                                    case "SB":
                                        ON.performClick();
                                        break;
                                    default:
                                        break;
                                }
                                handler_tab.postDelayed(this, 1000);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onEnded(SimpleTarget target) {
                        handler_tab.removeCallbacksAndMessages(null);
                    }
                })
                .setDescription("To change a status, click on the button for which status you'd like to change to. " +
                        "A preview of the new status will reflect on the graph.")
                .build();

        //Target four

        SimpleTarget fourthTarget = new SimpleTarget.Builder(this)
                .setPoint(findViewById(R.id.radio_SB))
                .setShape(new Circle(graph.getWidth() / 1.5f))
                .setTitle("Special Status")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {

                    final Handler handler_tab = new Handler();

                    @Override
                    public void onStarted(SimpleTarget target) {
                        // Selects OFF first so the personal conveyance switch is visible, then
                        // flips that switch every second.
                        OFF.performClick();
                        handler_tab.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                personalConveyanceCheckBox.performClick();
                                handler_tab.postDelayed(this, 1000);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onEnded(SimpleTarget target) {
                        handler_tab.removeCallbacksAndMessages(null);
                    }
                })
                .setDescription("For rare occasions, you may use special statuses such as personal conveyance or yard move. " +
                        "Yard move can be found under the ON button.")
                .build();

        //Target five
        SimpleTarget fifthTarget = new SimpleTarget.Builder(this)
                .setPoint(findViewById(R.id.textActivityCode))
                .setShape(new Circle(displaymetrics.widthPixels / 2))
                .setTitle("Activity Codes")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {

                    final Handler handler_tab = new Handler();
                    int i = 1;

                    @Override
                    public void onStarted(SimpleTarget target) {
                        // Selects ON to load the ON activity list, then steps through positions 1
                        // to 6 once a second. Resetting at 7 keeps "Other", which opens a dialog,
                        // from ever being chosen.
                        ON.performClick();
                        handler_tab.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (i == 7) i = 1;
                                spinnerActivity.setSelection(i);
                                i++;
                                handler_tab.postDelayed(this, 1000);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onEnded(SimpleTarget target) {
                        handler_tab.removeCallbacksAndMessages(null);

                    }
                })
                .setDescription("If you wish to add more details on your status change, you can do so through the activity code option. ")
                .build();

        //Target six
        SimpleTarget sixthTarget = new SimpleTarget.Builder(this)
                .setPoint(findViewById(R.id.Save2))
                .setShape(new Circle(displaymetrics.widthPixels / 1.5f))
                .setTitle("Save Status Change")
                .setDescription("Once you're ready to finalize the status change, click on the save button.")
                .build();

        // Targets play in the order listed, and touching outside closes the current one.
        Spotlight spotlight = Spotlight.with(this)
                .setAnimation(new DecelerateInterpolator(2f))
                .setTargets(firstTarget
                        , secondTarget
                        , thirdTarget
                        , fourthTarget
                        , fifthTarget
                        , sixthTarget)
                .setClosedOnTouchedOutside(true)
                .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onEnded() {
                        if (isFirstTime) {
                            context.getSharedPreferences("Initialize", MODE_PRIVATE).edit().
                                    putBoolean("isFirstTime_ThirdScreen", false).
                                    apply();
                        } else {
                            startActivity(new Intent(context, MainActivity.class));
                        }
                    }
                });
        spotlight.start();
    }

    /**
     * The toolbar's up arrow behaves like the Back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the range editor: the seek bar listener, the initial range taken from pastTimes and
     * endTime, and the four arrow buttons. Every change redraws the edit bar, updates the two time
     * labels and re-runs statusCheck. On the current log day the end is never allowed past the
     * current time.
     */
    public void setUpSeekBar() {
        DecimalFormat numberFormat = new DecimalFormat("0.00");

        // Setup listener to seek bar
        seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
                sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                String nowTime = sdf.format(c.getTime());
                // Values are read as ints, so a snapped non-integer maximum such as 58.48 counts
                // as 58 here.
                int minV = bar.getSelectedMinValue().intValue();
                int maxV = bar.getSelectedMaxValue().intValue();
                // A zero-length range is widened by one step (15 minutes) for drawing only; the
                // bar's own values stay as they are.
                if (minV == maxV) {
                    maxV = maxV + 1;
                }

                Double current15minF = getCurrent15time();
                double maxHour = maxV / 4.0;

                // Three cases. If the end is before the rounded current time, the range is drawn
                // normally. If it is at or past that time on today's log, the end is pulled back
                // and drawn as still running. On other days the end may reach 96, shown as "11:59
                // PM". Example: at 14:37, current15 is 14.5, so a max of 60 (15:00) is clamped to
                // 58.
                if (current15minF > maxHour) {
                    graphAdapter.onSeekBarListenerChange(minV, maxV, false);
                    // Labels come from value / 4 formatted as "0.00" and turned into 12-hour text
                    // by convertTime: 34 → "8.50" → "8:30 AM".
                    TimeLeft.setText(convertTime(String.valueOf(numberFormat.format(seekBar.getSelectedMinValue().doubleValue() / 4))));
                    TimeRight.setText(convertTime(String.valueOf(numberFormat.format(seekBar.getSelectedMaxValue().doubleValue() / 4))));
                } else if (timeDateUtil.getLogDate().equals(displayDate())) {
                    bar.setSelectedMaxValue(getCurrent15time() * 4);
                    graphAdapter.onSeekBarListenerChange(minV, maxV, true);
                    TimeRight.setText(nowTime);
                    TimeLeft.setText(convertTime(String.valueOf(numberFormat.format(seekBar.getSelectedMinValue().doubleValue() / 4))));
                } else {
                    graphAdapter.onSeekBarListenerChange(minV, maxV, false);
                    TimeLeft.setText(convertTime(String.valueOf(numberFormat.format(seekBar.getSelectedMinValue().doubleValue() / 4))));
                    if (maxHour == 24.0) {
                        TimeRight.setText("11:59 PM");
                    } else {
                        TimeRight.setText(convertTime(String.valueOf(numberFormat.format(seekBar.getSelectedMaxValue().doubleValue() / 4))));
                    }

                }

                statusCheck();
            }
        });

        int minute = serverMinute;

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String nowTime = sdf.format(c.getTime());

        // The initial range comes from the extras; an empty endTime parses to 0.0.
        Double start = convertStringAMPMTimeToDouble(pastTimes);
        Double end = convertStringAMPMTimeToDouble(endTime);

        // An end equal to the current time marks the entry as still running, which is passed as
        // the last argument.
        if (endTime.equals(nowTime)) {
            graphAdapter.updateEditBarChanges(start, end, true);
        } else {
            graphAdapter.updateEditBarChanges(start, end, false);
        }

        // Hours times 4 place the thumbs, e.g. 6.25 → 25.
        seekBar.setSelectedMinValue(start * 4);
        seekBar.setSelectedMaxValue(end * 4);

        // On a past day with no end time, the range runs to the end of the day (96).
        if (!timeDateUtil.getLogDate().equals(displayDate()) && endTime.equals("")) {
            seekBar.setSelectedMaxValue(96);
        }

        TimeLeft.setText(pastTimes);
        TimeRight.setText(endTime);
        statusCheck();

        subLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the start one quarter hour earlier and redraws.
                seekBar.setSelectedMinValue(seekBar.getSelectedMinValue().intValue() - 1);
                graphAdapter.onSeekBarListenerChange(seekBar.getSelectedMinValue().intValue(), seekBar.getSelectedMaxValue().intValue(), false);
                TimeLeft.setText(convertTime(String.valueOf(numberFormat.format(seekBar.getSelectedMinValue().doubleValue() / 4))));
                statusCheck();
            }
        });

        addLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the start one quarter hour later. If that lands on the end, it is stepped
                // back, so the range always keeps at least one step.
                seekBar.setSelectedMinValue(seekBar.getSelectedMinValue().intValue() + 1);
                if (seekBar.getSelectedMaxValue().intValue() == seekBar.getSelectedMinValue().intValue()) {
                    seekBar.setSelectedMinValue(seekBar.getSelectedMinValue().intValue() - 1);
                }
                graphAdapter.onSeekBarListenerChange(seekBar.getSelectedMinValue().intValue(), seekBar.getSelectedMaxValue().intValue(), false);
                TimeLeft.setText(convertTime(String.valueOf(numberFormat.format(seekBar.getSelectedMinValue().doubleValue() / 4))));
                statusCheck();
            }
        });

        subRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Double current15minF = getCurrent15time();
                // The end may move earlier freely on past days, or on today when it is not past
                // the rounded current time. Otherwise it snaps to the rounded current time and is
                // drawn as still running. Landing on the start is undone, as in addLeft.
                if (current15minF >= seekBar.getSelectedMaxValue().intValue() / 4.0 || !timeDateUtil.getLogDate().equals(displayDate())) {
                    seekBar.setSelectedMaxValue(seekBar.getSelectedMaxValue().intValue() - 1);
                    if (seekBar.getSelectedMaxValue().intValue() == seekBar.getSelectedMinValue().intValue()) {
                        seekBar.setSelectedMaxValue(seekBar.getSelectedMaxValue().intValue() + 1);
                    }
                    graphAdapter.onSeekBarListenerChange(seekBar.getSelectedMinValue().intValue(), seekBar.getSelectedMaxValue().intValue(), false);
                } else {
                    seekBar.setSelectedMaxValue(getCurrent15time() * 4);
                    graphAdapter.onSeekBarListenerChange(seekBar.getSelectedMinValue().intValue(), (int) (getCurrent15time() * 4), true);
                }
                TimeRight.setText(convertTime(String.valueOf(numberFormat.format(seekBar.getSelectedMaxValue().doubleValue() / 4))));
                statusCheck();
            }
        });

        addRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rightTime = TimeRight.getText().toString();
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
                sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                String nowTime = sdf.format(c.getTime());
                // Moves the end one quarter hour later, then checks it against now on the current
                // log day.
                seekBar.setSelectedMaxValue(seekBar.getSelectedMaxValue().intValue() + 1);
                graphAdapter.onSeekBarListenerChange(seekBar.getSelectedMinValue().intValue(), seekBar.getSelectedMaxValue().intValue(), false);
                TimeRight.setText(convertTime(String.valueOf(numberFormat.format(seekBar.getSelectedMaxValue().doubleValue() / 4))));
                if (convertStringAMPMTimeToDouble(nowTime) > convertStringAMPMTimeToDouble(TimeRight.getText().toString()) || !timeDateUtil.getLogDate().equals(displayDate())) {
                    // Step 96 becomes "24.00", which convertTime renders as "12:00 PM". If the
                    // previous label was not AM, the bar has reached midnight and shows "11:59
                    // PM"; coming from "11:45 AM", the same text means real noon. Example: 95 → 96
                    // after "11:45 PM" shows "11:59 PM".
                    if (convertTime(String.valueOf(numberFormat.format(seekBar.getSelectedMaxValue().doubleValue() / 4))).equals("12:00 PM")) {
                        if (!rightTime.contains("AM")) {
                            TimeRight.setText("11:59 PM");
                        } else {
                            TimeRight.setText(convertTime(String.valueOf(numberFormat.format(seekBar.getSelectedMaxValue().doubleValue() / 4))));
                        }
                    } else {
                        TimeRight.setText(convertTime(String.valueOf(numberFormat.format(seekBar.getSelectedMaxValue().doubleValue() / 4))));
                    }
                } else {
                    // Past now on today, the end snaps to the current time itself, not rounded:
                    // 2:37 PM → 14.62 → 58.48, and the label shows that time.
                    seekBar.setSelectedMaxValue(convertStringAMPMTimeToDouble(nowTime) * 4);
                    graphAdapter.onSeekBarListenerChange(seekBar.getSelectedMinValue().intValue(), (int) (convertStringAMPMTimeToDouble(nowTime) * 4), true);
                    TimeRight.setText(nowTime);
                }
                statusCheck();
            }
        });
    }

    /**
     * Redraws the preview bar between the two time labels on the row of the checked status; with
     * no toggle checked, nothing is drawn.
     */
    public void statusCheck() {
        if (ON.isChecked()) {
            graphAdapter.onStatusSelected(convertStringAMPMTimeToDouble(TimeLeft.getText().toString()), convertStringAMPMTimeToDouble(TimeRight.getText().toString()), 1.5);
        } else if (DR.isChecked()) {
            graphAdapter.onStatusSelected(convertStringAMPMTimeToDouble(TimeLeft.getText().toString()), convertStringAMPMTimeToDouble(TimeRight.getText().toString()), 2.5);
        } else if (SB.isChecked()) {
            graphAdapter.onStatusSelected(convertStringAMPMTimeToDouble(TimeLeft.getText().toString()), convertStringAMPMTimeToDouble(TimeRight.getText().toString()), 3.5);
        } else if (OFF.isChecked()) {
            graphAdapter.onStatusSelected(convertStringAMPMTimeToDouble(TimeLeft.getText().toString()), convertStringAMPMTimeToDouble(TimeRight.getText().toString()), 4.5);
        }
    }

    /**
     * Save button. A new status first asks for confirmation, titled by status and activity, with
     * an optional comment; an edit saves straight away. Both paths cancel the pending
     * status-switch timer and save with upload. When hasBeenTouched is false, only a "select a
     * time" error is shown.
     */
    public void addListenerOnButtonSave() {

        Save2 = findViewById(R.id.Save2);
        Save2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (hasBeenTouched) {
                    if (IdNum == 0) {
                        // Title question: sleeper berth; yard moves or on duty for ON; personal
                        // conveyance, waiting time or off duty for OFF. DR gets an empty question.
                        String question = "Personal Conveyance?";
                        if (Status.equals("SB")) {
                            question = "Sleeper Berth?";
                        } else if (Status.equals("ON")) {
                            if (activityCode.equals("Yard Moves")) {
                                question = "Yard Moves?";
                            } else {
                                question = "On Duty?";
                            }
                        } else if (Status.equals("OFF")) {
                            if (personalConveyanceCheckBox.isChecked() || activityCode.equals("Personal Conveyance")) {
                                question = "Personal Conveyance?";
                            } else if (activityCode.equals("Waiting Time")) {
                                question = "Waiting Time?";
                            } else {
                                question = "Off Duty?";
                            }
                        } else {
                            question = "";
                        }

                        final EditText editText = new EditText(context);
                        editText.setHint("Comments...");
                        editText.setHintTextColor(Color.parseColor("#808080"));
                        editText.setBackground(getResources().getDrawable(R.drawable.edit_text_depart));
                        editText.setPadding(15, 25, 15, 25);
                        editText.setTextColor(getResources().getColor(R.color.app_font_color_black));
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                        sweetAlertDialog.setTitle("Change your status to \n" + question);
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCustomView(editText);
                        sweetAlertDialog.setConfirmButton("Ok", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                Util.CancelSwitchStatusTimer(context);
                                // The comment is kept in comments, and getLogList writes it into
                                // the turn's activity code.
                                comments = editText.getText().toString();
                                saveAllData(true);
                            }
                        });
                        sweetAlertDialog.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        });
                        sweetAlertDialog.show();
                    } else {
                        Util.CancelSwitchStatusTimer(context);
                        saveAllData(true);
                    }
                } else {
                    SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                    alertDialog.setTitleText("Please select a time.");
                    alertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Warns only when the GPS provider is off; network location alone does not count.
     */
    public void locationStatusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    // Prompt user to enable GPS
    private void buildAlertMessageNoGps() {
        // Confirm opens the system location settings; cancel just closes the dialog.
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Location is disabled.")
                .setContentText("Please enable location settings.")
                .setConfirmText("Ok")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    public void onClick(SweetAlertDialog dialog) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        dialog.dismissWithAnimation();
                    }
                })
                .setCancelText("Cancel")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }).show();
    }

    /**
     * Current time as "hh:mm a" in the user's zone.
     */
    private String getCurrent12Time() {
        SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a", Locale.US);
        sdf2.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        return sdf2.format(Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).getTime());
    }

    /**
     * Writes one status change for a new entry (IdNum 0), or updates the edited turn (any other
     * IdNum), using serverHourOfDay/serverMinute as the time and Status as the code. With
     * sendOnline false the write is only a preview; with true it may also update the day's closing
     * status, upload and close the screen. Nothing is written while device time is not automatic.
     */
    public void getLogList(boolean sendOnline) {
        String Str_currentStatus = Status;
        int hour = serverHourOfDay;
        int minu = serverMinute;
        String hr = "", min;
        min = String.valueOf(minu);

        // Two-digit minute: 5 → "05" and 0 → "00".
        if (minu < 10) {
            min = "0" + min;
        }

        if (minu == 0) {
            min = "00";
        }

        // Duty codes: OFF 1, SB 2, DR 3, ON 4; an unknown Status stays at 1.
        int status = 1;
        if (Str_currentStatus.equals("OFF")) {
            status = 1;
        } else if (Str_currentStatus.equals("SB")) {
            status = 2;
        } else if (Str_currentStatus.equals("DR")) {
            status = 3;
        } else if (Str_currentStatus.equals("ON")) {
            status = 4;
        }

        String codeStatus = String.valueOf(status);
        SaveData.UserData pref_UserData = new SaveData.UserData(context);
        // Two-digit hour: 7 → "07". Together with min this forms "07:05" for the time, "0705" for
        // the time code and "07054" when the status is ON.
        hr = String.format("%02d", hour);
        String Latitude = pref_general.getLatitude();
        String Longitude = pref_general.getLongitude();

        // The lookup runs in the background, so rows written below use whatever city and state
        // hold at this moment; its result updates those fields and the Location label later.
        if (!Latitude.equals("") && !Longitude.equals("")) {
            new AsyncTaskReverseGeocode().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // When the date has no log header yet, the day is created offline and stamped with the
        // current time; no turn is added in this call.
        if (!db.checkIfSMLogsDayExists(displayDate())) {
            // No turn is written, so a preview has no row to remove (the day's own turns stay).
            hasGoneIn = false;
            if (Util.isTimeAutomatic(context)) {
                // create the log day
                ELDHelper eldHelper = new ELDHelper(context, true);
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone(pref_UserData.getTimeZone()));
                Date date = c.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
                eldHelper.createNewDayOffline(displayDate(), sdf.format(date), "", "", "", "", "ThirdScreen");
            }
        } else {
            String logID = db.getSMLogsLogID(displayDate());
            if (Util.isTimeAutomatic(context)) {
                // New status. specialStatus is derived from the personal conveyance switch (only
                // for OFF) and from the activity code, with later checks winning: yard moves 2,
                // personal conveyance 1, waiting time 3.
                if (IdNum == 0) {
                    // add to database

                    if (personalConveyanceCheckBox.isChecked() && codeStatus.equals("1")) {
                        specialStatus = "1";
                        activityCode = "Personal Conveyance";
                    }

                    if (activityCode.equals("Yard Moves")) {
                        specialStatus = "2";
                    }

                    if (activityCode.equals("Personal Conveyance")) {
                        specialStatus = "1";
                    }

                    if (activityCode.equals("Waiting Time")) {
                        specialStatus = "3";
                    }

                    if (!firstDay) {
                        // If the last turn already has this exact time, a real save deletes it so
                        // the new status takes its place. This happens only when the day has more
                        // than two rows, so the first two rows are never removed this way.
                        String timeInserted = db.SMLogTurnGetInsertedLastCodeTime(displayDate());
                        if (timeInserted.equals(hr + ":" + min) && sendOnline) {
                            if (db.getAllLogTurnsByDate(displayDate()).size() > 2) {
                                db.deleteLastInserted();
                            }
                        }
                        String prevStatus = (db.SMLogTurnGetInsertedLastStatus(displayDate()));
                        // When the duty code matches the last turn, a new row is added only if the
                        // special status differs; otherwise the last turn's special status is
                        // rewritten in place.
                        if (prevStatus.equals(codeStatus) && sendOnline) {
                            String tempStatus = "0";
                            if (personalConveyanceCheckBox.isChecked() && codeStatus.equals("1")) {
                                tempStatus = "1";
                            } else if (activityCode.equals("Yard Moves")) {
                                tempStatus = "2";
                            } else if (activityCode.equals("Personal Conveyance")) {
                                tempStatus = "1";
                            } else if (activityCode.equals("Waiting Time")) {
                                tempStatus = "3";
                            }

                            String prevCodeStatus = "0";
                            // Special status of the last turn, read from the database enum; any
                            // other value counts as "0".
                            switch (db.getStatus()) {
                                case PERSONAL_CONVEYANCE:
                                    prevCodeStatus = "1";
                                    break;
                                case YARD_MOVE:
                                    prevCodeStatus = "2";
                                    break;
                                case WAITING_TIME:
                                    prevCodeStatus = "3";
                                    break;
                            }

                            if (!prevCodeStatus.equals(tempStatus)) {
                                // The comment text becomes the activity code stored on the row.
                                activityCode = comments;
                                // On a real save, a switch at 00:00 rewrites the day's midnight
                                // row instead of adding one; a preview at 00:00 still adds a row,
                                // so the caller has one to delete.
                                if ((hr + min).equals("0000")) {
                                    if (sendOnline) {
                                        db.update00StatusSMLogTurn(displayDate(), codeStatus);
                                    } else {
                                        // Among the arguments are a code of hour+minute+status
                                        // (e.g. "14054"), a time code of hour+minute ("1405") and
                                        // the auto flag "0".
                                        db.addSMLogTurnData(context, logID, pref_UserData.getUserID(), displayDate(), hr + ":" + min,
                                                hr, min, codeStatus, "", hr + min + codeStatus, logDateTime(), pref_UserData.getUserFullName(),
                                                "", activityCode, hr + min, "", Latitude, Longitude, city, state,
                                                "0", tempStatus);
                                    }
                                } else {
                                    db.addSMLogTurnData(context, logID, pref_UserData.getUserID(), displayDate(), hr + ":" + min,
                                            hr, min, codeStatus, "", hr + min + codeStatus, logDateTime(), pref_UserData.getUserFullName(),
                                            "", activityCode, hr + min, "", Latitude, Longitude, city, state,
                                            "0", tempStatus);
                                }

                            } else {
                                // Same code and same special status: the row at timeInserted gets
                                // its special status written again.
                                if (personalConveyanceCheckBox.isChecked() && codeStatus.equals("1")) {
                                    db.SMLogTurnUpdateSpecialStatus(displayDate(), timeInserted, "1");
                                } else if (activityCode.equals("Yard Moves")) {
                                    db.SMLogTurnUpdateSpecialStatus(displayDate(), timeInserted, "2");
                                } else if (activityCode.equals("Personal Conveyance")) {
                                    db.SMLogTurnUpdateSpecialStatus(displayDate(), timeInserted, "1");
                                } else if (activityCode.equals("Waiting Time")) {
                                    db.SMLogTurnUpdateSpecialStatus(displayDate(), timeInserted, "3");
                                } else {
                                    db.SMLogTurnUpdateSpecialStatus(displayDate(), timeInserted, "0");
                                }
                            }
                        } else {
                            // Different duty code, or a preview: the turn is added, with the same
                            // 00:00 handling as above.
                            activityCode = comments;
                            if ((hr + min).equals("0000")) {
                                if (sendOnline) {
                                    db.update00StatusSMLogTurn(displayDate(), codeStatus);
                                } else {
                                    db.addSMLogTurnData(context, logID, pref_UserData.getUserID(), displayDate(), hr + ":" + min,
                                            hr, min, codeStatus, "", hr + min + codeStatus, logDateTime(), pref_UserData.getUserFullName(),
                                            "", activityCode, hr + min, "", Latitude, Longitude, city, state,
                                            "0", specialStatus);
                                }
                            } else {
                                db.addSMLogTurnData(context, logID, pref_UserData.getUserID(), displayDate(), hr + ":" + min,
                                        hr, min, codeStatus, "", hr + min + codeStatus, logDateTime(), pref_UserData.getUserFullName(),
                                        "", activityCode, hr + min, "", Latitude, Longitude, city, state,
                                        "0", specialStatus);
                            }

                        }
                    } else {
                        // A first day writes no turn here, so a preview has no row to remove.
                        hasGoneIn = false;
                    }
                    // Real saves copy the new code into the day's closing status.
                    if (sendOnline) {
                        db.update24StatusSMLogTurn(displayDate(), codeStatus);
                    }
                    Log.v("added to database", logID);
                    // When online, the turns are uploaded and the screen closes after the upload;
                    // offline, a real save closes the screen right away.
                    if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                        if (sendOnline) {
                            sendOnline(true);
                        }

                    } else {
                        if (sendOnline) {
                            finish();
                        }

                    }

                } else {
                    // update database
                    String[] cityState = editLocation.getText().toString().split(", ");
                    // The edited row takes the city and state parsed from the "city, state"
                    // location text; the text must contain ", " for the state part to exist.
                    String city = cityState[0], state = cityState[1];
                    if (city.equals(this.city) && state.equals(this.state)) {
                        // The update uses the same time and code formats as a new row and stores
                        // notes, the edit reason.
                        db.updateSMLogTurns(IdNum, logID, pref_UserData.getUserID(), displayDate(), hr + ":" + min,
                                hr, min, codeStatus, "", hr + min + codeStatus, logDateTime(), pref_UserData.getUserFullName(),
                                "", notes, hr + min, "", Latitude, Longitude, this.city, this.state,
                                "0", specialStatus);
                    } else {
                        db.updateSMLogTurns(IdNum, logID, pref_UserData.getUserID(), displayDate(), hr + ":" + min,
                                hr, min, codeStatus, "", hr + min + codeStatus, logDateTime(), pref_UserData.getUserFullName(),
                                "", notes, hr + min, "", Latitude, Longitude, city, state,
                                "0", specialStatus);
                    }

                    // The closing status is set only when the edited turn has the day's highest
                    // ID.
                    if (db.getMaxIDNumOfADay(displayDate()) == IdNum) {
                        if (sendOnline) {
                            db.update24StatusSMLogTurn(displayDate(), codeStatus);
                        }
                    }
                    if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                        if (sendOnline) {
                            sendOnline(true);
                        }
                    } else {
                        if (sendOnline) {
                            finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * Today's date as MM/dd/yyyy in the user's zone; both upload calls pass this date.
     */
    public String logDateToday() {

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        return sdf.format(Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).getTime());
    }

    /**
     * Validates a new or edited status and, if accepted, stores it through getLogList or
     * sliderEdit. With sendOnline false the call is only a preview: callers draw the graph and
     * then remove the row. hasGoneIn is set only on the paths that reach getLogList, which clears
     * it again when it writes no row (a day without its log header, or a first day).
     */
    public void saveAllData(boolean sendOnline) {
        if (!StatusSet) {
            coordinatorLayout = findViewById(R.id.coordinatorLayout);
            Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.setStatus, Snackbar.LENGTH_LONG);
            snackbar.show();
        } else {
            Log.v("Date:", currentDate.getText().toString() + "\n");
            Log.v("Time", currentTime.getText().toString() + "\n");
            Log.v("Status", Status + "\n");
            Log.v("Activity", spinnerActivity.getSelectedItem().toString() + "\n");

            boolean isLogDaysThere = db.checkIfSMLogTurnDayExists(currentDate.getText().toString());
            ArrayList<String> listOfStatus;
            // New status on a day that already has turns: the chosen time is checked against the
            // last turn and against the current time.
            if (isLogDaysThere && IdNum == 0) {
                String lastHour, lastMin, lastTime;
                int listCount = (db.SMLogTurnTotalTurnsPerDay(currentDate.getText().toString()));
                // With exactly two turns the day has no changes yet, so midnight is the reference
                // time; otherwise the last turn (index listCount - 1) supplies it.
                if (listCount != 2) {
                    lastHour = db.SMLogTurnGetCodeHours(currentDate.getText().toString(), listCount - 1);
                    lastMin = db.SMLogTurnGetCodeMins(currentDate.getText().toString(), listCount - 1);
                } else {
                    lastHour = "00";
                    lastMin = "00";
                }
                lastTime = lastHour + ":" + lastMin;
                // All three times are parsed with "HH:mm", so they share one date and compare by
                // time of day alone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                Date clockAtActivityTime = null;

                try {
                    clockAtActivityTime = dateFormat.parse(lastTime);

                    Date currentUserDefinedTime = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).getTime();
                    Date nowTime = dateFormat.parse(dateFormat.format(currentUserDefinedTime));
                    String actualTime = currentTime.getText().toString();
                    StringTokenizer token = new StringTokenizer(actualTime, ":");
                    String hours = token.nextToken();
                    String hoursTemp = token.nextToken();
                    String[] split = hoursTemp.split(" ");
                    int switchHour;
                    if (split[1].equals("AM")) {
                        switchHour = Integer.parseInt(hours);
                        if (switchHour == 12) {
                            switchHour = switchHour - 12;
                        }
                    } else {
                        switchHour = Integer.parseInt(hours);
                        if (switchHour != 12) {
                            switchHour = switchHour + 12;
                        }
                    }
                    // Rebuilt in 24-hour form from the label: "03:40 PM" → "15:40".
                    Date programmedSwitchTime = dateFormat.parse(switchHour + ":" + Integer.parseInt(split[0]));

                    ArrayList<String> valueGot = db.getAllSMLogTurnStatus(displayDate());
                    String prevStatus = valueGot.get(valueGot.size() - 1);

                    // Checks run in this order. A time equal to now is always accepted. If the
                    // last status is driving (code 3), any other time is blocked. Any past day is
                    // accepted. On today the time must lie strictly between the last turn and now.
                    // Example: last turn 09:00, now 14:30; 11:15 is saved, 08:00 gets the before
                    // warning and 15:00 gets the after-current-time warning.
                    if (programmedSwitchTime.equals(nowTime)) {
                        hasGoneIn = true;
                        getLogList(sendOnline);
                    } else if (prevStatus.equals("3") && !programmedSwitchTime.equals(nowTime)) {
                        coordinatorLayout = findViewById(R.id.coordinatorLayout);
                        Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.cantEditDriving), Snackbar.LENGTH_SHORT);
                        snackbar.getView();
                        snackbar.show();
                    } else if (!displayDate().equals(logDateToday())) {
                        hasGoneIn = true;
                        getLogList(sendOnline);
                    } else if (programmedSwitchTime.after(clockAtActivityTime) && programmedSwitchTime.before(nowTime)) {
                        hasGoneIn = true;
                        getLogList(sendOnline);
                    } else if (clockAtActivityTime.after(programmedSwitchTime)) {
                        // before lastTime
                        coordinatorLayout = findViewById(R.id.coordinatorLayout);
                        // Builds the warning text in 12-hour form: lastHour "14" with lastMin "05"
                        // gives "2:05 PM", and "12" stays 12 PM. Below 12 the stored two-digit
                        // time is used with AM, e.g. "09:05 AM".
                        if (Integer.parseInt(lastHour) < 12) {
                            Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.beforeWarning, lastTime + " AM"), Snackbar.LENGTH_SHORT);
                            snackbar.getView();
                            snackbar.show();
                        } else {
                            int hrsTemp = Integer.parseInt(lastHour);
                            if (hrsTemp != 12) {
                                hrsTemp = hrsTemp - 12;
                            }
                            if (hrsTemp == 0) {
                                hrsTemp = 12;
                            }
                            String timeConverted = String.valueOf(hrsTemp) + ":" + lastMin;
                            Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.beforeWarning, timeConverted + " PM"), Snackbar.LENGTH_SHORT);
                            snackbar.getView();
                            snackbar.show();
                        }
                    } else if (clockAtActivityTime.equals(programmedSwitchTime)) {
                        coordinatorLayout = findViewById(R.id.coordinatorLayout);
                        // A time equal to the last turn is allowed only when the day has just its
                        // two base rows and is not driving; with lastTime "00:00", this replaces
                        // the midnight status.
                        if (db.getAllSMLogTurnTimes(displayDate()).size() == 2 && !prevStatus.equals("3")) {
                            hasGoneIn = true;
                            getLogList(sendOnline);
                        } else {
                            if (Integer.parseInt(lastHour) < 12) {
                                Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.equalWarning, lastTime + " AM"), Snackbar.LENGTH_SHORT);
                                snackbar.getView();
                                snackbar.show();
                            } else {
                                int hrsTemp = Integer.parseInt(lastHour);
                                if (hrsTemp != 12) {
                                    hrsTemp = hrsTemp - 12;
                                }
                                if (hrsTemp == 0) {
                                    hrsTemp = 12;
                                }
                                String timeConverted = String.valueOf(hrsTemp) + ":" + lastMin;
                                Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.equalWarning, timeConverted + " PM"), Snackbar.LENGTH_SHORT);
                                snackbar.getView();
                                snackbar.show();
                            }
                        }
                    } else {
                        // The remaining case is a time after now on today's log.
                        coordinatorLayout = findViewById(R.id.coordinatorLayout);
                        Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.cantEnterAfterCurrentTime), Snackbar.LENGTH_SHORT);
                        snackbar.getView();
                        snackbar.show();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (isLogDaysThere && IdNum != 0) {
                // Editing an existing turn: ranges that touch a driving period are refused;
                // otherwise a reason is asked for and the day is rebuilt in sliderEdit.
                listOfStatus = db.getAllSMLogTurnTimes(currentDate.getText().toString());
                capturedDriving = false;
                ArrayList<String> valueGot = db.getAllSMLogTurnStatus(currentDate.getText().toString());
                Double original = convertStringAMPMTimeToDouble(TimeLeft.getText().toString());
                Double original2 = convertStringAMPMTimeToDouble(TimeRight.getText().toString());
                ArrayList<Double> original3 = new ArrayList<>();
                // Turn times as decimal hours, kept index-aligned with the status list read for
                // the same date.
                for (String s : listOfStatus) {
                    original3.add(conertString24TimeToDouble(s));
                }

                ArrayList<Double> timeLimitStart = new ArrayList<>();
                ArrayList<Double> timeLimitEnd = new ArrayList<>();

                // Each driving turn (code 3) yields a span from its own time to the next turn's
                // time, or to now when it is the last turn. Example: driving at 10:00 followed by
                // ON at 12:30 gives 10.0–12.5.
                for (int i = 0; i < valueGot.size(); i++) {
                    if (valueGot.get(i).equals("3")) {
                        timeLimitStart.add(original3.get(i));
                        if (i != original3.size() - 1) {
                            timeLimitEnd.add(original3.get(i + 1));
                        } else {
                            try {
                                DateFormat targetFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                                Date currentUserDefinedTime = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).getTime();
                                targetFormat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                                String formattedDate = targetFormat.format(currentUserDefinedTime);
                                targetFormat.parse(formattedDate);
                                timeLimitEnd.add(convertStringAMPMTimeToDouble(formattedDate));
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    }
                }

                // A range is refused if its start lies strictly inside a span, or if its end is
                // after the span's start while its start is before the span's end. With a span of
                // 10.0–12.5: 9.0–11.0 is refused, 13.0–14.0 passes and 9.0–10.0 passes.
                for (int i = 0; i < timeLimitStart.size(); i++) {
                    if (original > timeLimitStart.get(i)
                            && original < timeLimitEnd.get(i)) {
                        capturedDriving = true;
                        break;
                    } else if (original2 > timeLimitStart.get(i)
                            && original < timeLimitEnd.get(i)) {
                        capturedDriving = true;
                        break;
                    }
                }

                if (capturedDriving) {
                    coordinatorLayout = findViewById(R.id.coordinatorLayout);
                    Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.cantEditDriving), Snackbar.LENGTH_SHORT);
                    snackbar.getView();
                    snackbar.show();
                }

                if (!capturedDriving) {
                    // Edit-reason dialog; the reason is kept in notes and passed on to sliderEdit.
                    final EditText input = new EditText(context);
                    input.setTextColor(Color.BLACK);
                    input.requestFocus();
                    SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
                    alertDialog.setTitleText("What is the reason for your edit?")
                            .setConfirmText("Ok")
                            .setCustomView(input)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                public void onClick(SweetAlertDialog sDialog) {
                                    notes = input.getText().toString();
                                    sliderEdit(TimeLeft.getText().toString(), TimeRight.getText().toString(), notes);
                                    sDialog.dismissWithAnimation();
                                }
                            }).show();
                }
            } else {
                // No turns for the date yet: no checks are run and the save goes straight to
                // getLogList.
                hasGoneIn = true;
                getLogList(sendOnline);
            }
        }

    }

    /**
     * Turns decimal hours in "H.MM" form, as produced by the "0.00" format, into "h:mm a", reading
     * the fraction as hundredths of an hour. "8.50" → 30 minutes → "8:30 AM", "13.75" → "1:45 PM",
     * "0.25" → "12:15 AM", "24.00" → "12:00 PM". Hours are not zero-padded, and input without a
     * '.' throws.
     */
    private String convertTime(String time) {
        StringTokenizer token = new StringTokenizer(time, ".");
        String hours = token.nextToken();
        String hoursTemp = token.nextToken();

        int hrs = Integer.parseInt(hours);
        int min = Integer.parseInt(hoursTemp);
        min = min * 60 / 100;


        String minStr = "";
        if (min < 0) {
            minStr = "00";
        } else if (min < 10) {
            minStr = "0" + String.valueOf(min);
        } else if (min > 60) {
            minStr = "59";
        } else {
            minStr = String.valueOf(min);
        }

        String am_pm = "";
        if (hrs < 1) {
            hrs = 12;
            am_pm = "AM";
        } else if (hrs > 12) {
            hrs = hrs - 12;
            am_pm = "PM";
        } else if (hrs == 12) {
            am_pm = "PM";
        } else {
            am_pm = "AM";
        }


        return String.valueOf(hrs) + ":" + minStr + " " + am_pm;
    }

    /**
     * Rebuilds the day's whole turn list around the edited range and stores it again. Index 0 is
     * the day's midnight turn, index 1 the closing row, and changes follow from index 2 in time
     * order. Turns inside the range are dropped and the new status is inserted at the start time.
     * Unless the range reaches the end of the day or the current time, a copy of the status that
     * was in effect is inserted at the end time so the day resumes it. Duplicates are then merged,
     * durations recomputed, and the day rewritten and uploaded.
     */
    public void sliderEdit(String formerStartTime, String formerEndTime, String reason) {
        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
        ELDHelper eldHelper = new ELDHelper(context, false);

        // Both range ends are converted to 24-hour "HH:mm". An end of "23:59", or equal to the
        // current HQ time, means the range runs to the end of the known day and no resuming turn
        // is needed.
        String currentHQTime = timeDateUtil.getCurrentTime("HH:mm", "HQ"),
                formerNewStartTimeTemp = formerStartTime,
                formerNewEndTimeTemp = formerEndTime,
                formerNewStartTime = timeDateUtil.dateToString(timeDateUtil.stringToDate(formerNewStartTimeTemp, "hh:mm a"), "HH:mm"),
                formerNewEndTime = timeDateUtil.dateToString(timeDateUtil.stringToDate(formerNewEndTimeTemp, "hh:mm a"), "HH:mm"),
                status = "";

        // City and state come from the location text when it contains ", "; otherwise both become
        // empty.
        String[] cityState = editLocation.getText().toString().split(", ");
        if (cityState.length > 1) {
            city = cityState[0];
            state = cityState[1];
        } else {
            city = "";
            state = "";
        }

        // Same duty codes as getLogList; anything other than SB, DR or ON is stored as OFF.
        if (Status.equals("SB")) {
            status = "2";
        } else if (Status.equals("DR")) {
            status = "3";
        } else if (Status.equals("ON")) {
            status = "4";
        } else {
            status = "1";
        }

        String logDate = displayDate();
        List<DispatchLoadListRes.log_turns> logLists = db.getAllLogTurnsByDate(logDate);
        List<DispatchLoadListRes.log_turns> tempList = new ArrayList<>();
        // indexBefore ends as the last turn before the start, or 0 when there is none. indexAfter
        // ends as the first turn after the end, or 1 when there is none, because the backward loop
        // keeps overwriting it with smaller indexes.
        int indexBefore = 0, indexAfter = 1;

        // Log ID and user ID are copied from the midnight row, so the list must not be empty.
        String logTurnID = logLists.get(0).getLogID();
        String userID = logLists.get(0).getUserID();
        Date dateStart = timeDateUtil.stringToDate(formerNewStartTime, timeDateUtil.hm);
        Date dateEnd = timeDateUtil.stringToDate(formerNewEndTime, timeDateUtil.hm);

        // Collect the turns inside the edited range and the last turn before it.
        for (int i = 2; i < logLists.size(); i++) {
            DispatchLoadListRes.log_turns currentLog = logLists.get(i);
            Date dateCurrent = timeDateUtil.stringToDate(currentLog.getCodeTimes(), timeDateUtil.hm);
            // Inclusive at both ends: a turn exactly at the start or the end is replaced.
            if (dateCurrent.after(dateStart) || dateCurrent.equals(dateStart)) {
                if (dateCurrent.before(dateEnd) || dateCurrent.equals(dateEnd)) {
                    tempList.add(currentLog);
                }
            }
            if (dateCurrent.before(dateStart)) {
                indexBefore = i;
            }
        }

        // First turn after the edited range.
        for (int i = logLists.size() - 1; i > 1; i--) {
            DispatchLoadListRes.log_turns currentLog = logLists.get(i);
            Date dateCurrent = timeDateUtil.stringToDate(currentLog.getCodeTimes(), timeDateUtil.hm);
            if (dateCurrent.after(dateEnd)) {
                indexAfter = i;
            }
        }

        DispatchLoadListRes.log_turns beforeLog = null;
        DispatchLoadListRes.log_turns afterLog = null;
        DispatchLoadListRes.log_turns newLog = null;

        // No turn inside the range. A full-day edit replaces the midnight row. An edit from
        // midnight replaces it and resumes its old status at the end. An edit that runs to the end
        // only inserts. Any other edit inserts the new turn after indexBefore and the resuming
        // turn before indexAfter. Example: turns ON 06:00 and OFF 18:00, edit SB 10:00–12:00 → SB
        // at 10:00 and ON at 12:00 between them.
        if (tempList.size() == 0) {
            newLog = insertStatus_Edit(formerNewStartTime, logDate, status, logTurnID, userID, logDateTime(), activityCode, reason, "", "", city, state, "0", specialStatus);
            if (formerNewStartTime.equals("00:00") && (formerNewEndTime.equals("23:59") || formerNewEndTime.equals(currentHQTime))) {
                // Full-day edit: the new turn becomes the midnight row.
                logLists.remove(0);
                logLists.add(0, newLog);
            } else if (formerNewStartTime.equals("00:00")) {
                // Resumes whatever status the midnight row had.
                beforeLog = logLists.get(0);
                afterLog = insertStatus_Edit(formerNewEndTime, logDate, beforeLog.getCodeStatus(), logTurnID, userID, beforeLog.getInputDateTime(), beforeLog.getActCode()
                        , beforeLog.getTxtNotes(), beforeLog.getLatitude(), beforeLog.getLongitude(), beforeLog.getCity(), beforeLog.getState(), beforeLog.getAutoYN(), beforeLog.getSpecialStatus());
                logLists.remove(0);
                logLists.add(0, newLog);
                logLists.add(2, afterLog);
            } else if (formerNewEndTime.equals("23:59") || formerNewEndTime.equals(currentHQTime)) {
                // Range runs to the end: the new turn goes right after the last earlier turn, or
                // at index 2 when there is none, and nothing resumes.
                beforeLog = logLists.get(indexBefore);
                if (indexBefore == 0) {
                    logLists.add(2, newLog);
                } else {
                    logLists.add(indexBefore + 1, newLog);
                }
            } else {
                beforeLog = logLists.get(indexBefore);
                afterLog = insertStatus_Edit(formerNewEndTime, logDate, beforeLog.getCodeStatus(), logTurnID, userID, beforeLog.getInputDateTime(), beforeLog.getActCode()
                        , beforeLog.getTxtNotes(), beforeLog.getLatitude(), beforeLog.getLongitude(), beforeLog.getCity(), beforeLog.getState(), beforeLog.getAutoYN(), beforeLog.getSpecialStatus());
                if (indexBefore == 0) {
                    logLists.add(2, newLog);
                    logLists.add(3, afterLog);
                } else if (indexBefore != 0) {
                    logLists.add(indexBefore + 1, newLog);

                    if (indexAfter == 1) {
                        logLists.add(afterLog);
                    } else {
                        logLists.add(indexAfter + 1, afterLog);
                    }
                }
            }
        } else if (tempList.size() == 1) {
            // Exactly one turn inside the range: it is replaced by the new turn, and its own
            // status resumes at the end time unless the range runs to the end.
            newLog = insertStatus_Edit(formerNewStartTime, logDate, status, logTurnID, userID, logDateTime(), activityCode, reason, "", "", city, state, "0", specialStatus);
            if (formerNewStartTime.equals("00:00") && (formerNewEndTime.equals("23:59") || formerNewEndTime.equals(currentHQTime))) {
                logLists.remove(0);
                logLists.add(0, newLog);
                logLists.remove(2);
            } else if (formerNewStartTime.equals("00:00")) {
                // In a range starting at midnight, the only turn inside sits at index 2.
                beforeLog = logLists.get(2);
                afterLog = insertStatus_Edit(formerNewEndTime, logDate, beforeLog.getCodeStatus(), logTurnID, userID, beforeLog.getInputDateTime(), beforeLog.getActCode()
                        , beforeLog.getTxtNotes(), beforeLog.getLatitude(), beforeLog.getLongitude(), beforeLog.getCity(), beforeLog.getState(), beforeLog.getAutoYN(), beforeLog.getSpecialStatus());
                logLists.remove(0);
                logLists.add(0, newLog);
                logLists.add(2, afterLog);
                logLists.remove(beforeLog);
            } else if (formerNewEndTime.equals("23:59") || formerNewEndTime.equals(currentHQTime)) {
                // Range runs to the end: the turn inside is swapped for the new one at the same
                // position.
                if (indexBefore == 0) {
                    logLists.remove(2);
                    logLists.add(2, newLog);
                } else if (indexBefore != 0) {
                    logLists.remove(indexBefore + 1);
                    logLists.add(indexBefore + 1, newLog);
                }
            } else {
                // With no earlier turn, the turn inside is at index 2; otherwise it is at
                // indexBefore + 1. After the swap, the resuming turn goes before the first later
                // turn, or at the end of the list when there is none.
                if (indexBefore == 0) {
                    beforeLog = logLists.get(2);
                    afterLog = insertStatus_Edit(formerNewEndTime, logDate, beforeLog.getCodeStatus(), logTurnID, userID, beforeLog.getInputDateTime(), beforeLog.getActCode()
                            , beforeLog.getTxtNotes(), beforeLog.getLatitude(), beforeLog.getLongitude(), beforeLog.getCity(), beforeLog.getState(), beforeLog.getAutoYN(), beforeLog.getSpecialStatus());
                    logLists.add(2, newLog);
                    logLists.add(3, afterLog);
                    logLists.remove(beforeLog);
                } else if (indexBefore != 0) {
                    beforeLog = logLists.get(indexBefore + 1);
                    afterLog = insertStatus_Edit(formerNewEndTime, logDate, beforeLog.getCodeStatus(), logTurnID, userID, beforeLog.getInputDateTime(), beforeLog.getActCode()
                            , beforeLog.getTxtNotes(), beforeLog.getLatitude(), beforeLog.getLongitude(), beforeLog.getCity(), beforeLog.getState(), beforeLog.getAutoYN(), beforeLog.getSpecialStatus());
                    logLists.remove(beforeLog);
                    logLists.add(indexBefore + 1, newLog);

                    if (indexAfter == 1) {
                        logLists.add(afterLog);
                    } else {
                        logLists.add(indexAfter, afterLog);
                    }
                }
            }
        } else {
            // Several turns inside the range: all are removed. The resuming turn copies the last
            // one inside, found at tempList.size() + indexBefore, or at tempList.size() + 1 when
            // no turn comes before.
            newLog = insertStatus_Edit(formerNewStartTime, logDate, status, logTurnID, userID, logDateTime(), activityCode, reason, "", "", city, state, "0", specialStatus);
            if (formerNewStartTime.equals("00:00") && (formerNewEndTime.equals("23:59") || formerNewEndTime.equals(currentHQTime))) {
                logLists.remove(0);
                logLists.add(0, newLog);
                for (int i = 0; i < tempList.size(); i++) {
                    logLists.remove(tempList.get(i));
                }
            } else if (formerNewStartTime.equals("00:00")) {
                // Edit from midnight: the last turn inside sits at tempList.size() + 1, and its
                // status resumes at the end time.
                beforeLog = logLists.get(tempList.size() + 1);
                afterLog = insertStatus_Edit(formerNewEndTime, logDate, beforeLog.getCodeStatus(), logTurnID, userID, beforeLog.getInputDateTime(), beforeLog.getActCode()
                        , beforeLog.getTxtNotes(), beforeLog.getLatitude(), beforeLog.getLongitude(), beforeLog.getCity(), beforeLog.getState(), beforeLog.getAutoYN(), beforeLog.getSpecialStatus());
                logLists.remove(0);
                logLists.add(0, newLog);
                logLists.add(tempList.size() + 1, afterLog);
                for (int i = 0; i < tempList.size(); i++) {
                    logLists.remove(tempList.get(i));
                }
            } else if (formerNewEndTime.equals("23:59") || formerNewEndTime.equals(currentHQTime)) {
                // Range runs to the end: the turns inside are removed and the new one goes after
                // the last earlier turn.
                for (int i = 0; i < tempList.size(); i++) {
                    logLists.remove(tempList.get(i));
                }

                if (indexBefore == 0) {
                    logLists.add(2, newLog);
                } else if (indexBefore != 0) {
                    logLists.add(indexBefore + 1, newLog);
                }


            } else {
                if (indexBefore == 0) {
                    beforeLog = logLists.get(tempList.size() + 1);
                    afterLog = insertStatus_Edit(formerNewEndTime, logDate, beforeLog.getCodeStatus(), logTurnID, userID, beforeLog.getInputDateTime(), beforeLog.getActCode()
                            , beforeLog.getTxtNotes(), beforeLog.getLatitude(), beforeLog.getLongitude(), beforeLog.getCity(), beforeLog.getState(), beforeLog.getAutoYN(), beforeLog.getSpecialStatus());
                    for (int i = 0; i < tempList.size(); i++) {
                        logLists.remove(tempList.get(i));
                    }
                    logLists.add(2, newLog);
                    logLists.add(3, afterLog);
                } else if (indexBefore != 0) {
                    beforeLog = logLists.get(tempList.size() + indexBefore);
                    afterLog = insertStatus_Edit(formerNewEndTime, logDate, beforeLog.getCodeStatus(), logTurnID, userID, beforeLog.getInputDateTime(), beforeLog.getActCode()
                            , beforeLog.getTxtNotes(), beforeLog.getLatitude(), beforeLog.getLongitude(), beforeLog.getCity(), beforeLog.getState(), beforeLog.getAutoYN(), beforeLog.getSpecialStatus());
                    for (int i = 0; i < tempList.size(); i++) {
                        logLists.remove(tempList.get(i));
                    }
                    logLists.add(indexBefore + 1, newLog);

                    // Removals have shifted the indexes, so the first turn after the end is
                    // searched for again.
                    for (int i = logLists.size() - 1; i > 1; i--) {
                        DispatchLoadListRes.log_turns currentLog = logLists.get(i);
                        Date dateCurrent = timeDateUtil.stringToDate(currentLog.getCodeTimes(), timeDateUtil.hm);
                        if (dateCurrent.after(dateEnd)) {
                            indexAfter = i;
                        }
                    }

                    if (indexAfter == 1) {
                        logLists.add(afterLog);
                    } else {
                        logLists.add(indexAfter, afterLog);
                    }
                }
            }
        }

        // Merge consecutive turns with the same status and special status.
        if (logLists.size() != 2) {
            // With three rows, the midnight turn is compared with the only change, skipping the
            // closing row at index 1. A missing special status counts as "0".
            if (logLists.size() == 3) {
                if (logLists.get(0).getSpecialStatus() == null) {
                    logLists.get(0).setSpecialStatus("0");
                }

                if (logLists.get(2).getSpecialStatus() == null) {
                    logLists.get(2).setSpecialStatus("0");
                }
                if (logLists.get(0).getCodeStatus().equals(logLists.get(2).getCodeStatus()) && logLists.get(0).getSpecialStatus().equals(logLists.get(2).getSpecialStatus())) {
                    DispatchLoadListRes.log_turns tempRemove = logLists.get(2);
                    logLists.remove(tempRemove);
                }

            } else if (logLists.size() > 3) {
                // From index 2 on, each turn is compared with the change before it, and the first
                // one with the midnight row. A match is removed and i is stepped back, so the next
                // turn is compared with the same predecessor. Example: ON 08:00, ON 10:00, OFF
                // 12:00 → the 10:00 row is removed.
                for (int i = 2; i < logLists.size(); i++) {
                    DispatchLoadListRes.log_turns firstInList = logLists.get(i - 1);
                    DispatchLoadListRes.log_turns secondInList = logLists.get(i);

                    if (i == 2) {
                        firstInList = logLists.get(0);
                        if (firstInList.getSpecialStatus() == null) {
                            firstInList.setSpecialStatus("0");
                        }

                        if (secondInList.getSpecialStatus() == null) {
                            secondInList.setSpecialStatus("0");
                        }
                        if (firstInList.getCodeStatus().equals(secondInList.getCodeStatus()) && firstInList.getSpecialStatus().equals(secondInList.getSpecialStatus())) {
                            logLists.remove(secondInList);
                            i--;
                        }
                    } else {
                        if (firstInList.getSpecialStatus() == null) {
                            firstInList.setSpecialStatus("0");
                        }

                        if (secondInList.getSpecialStatus() == null) {
                            secondInList.setSpecialStatus("0");
                        }
                        if (firstInList.getCodeStatus().equals(secondInList.getCodeStatus()) && firstInList.getSpecialStatus().equals(secondInList.getSpecialStatus())) {
                            logLists.remove(secondInList);
                            i--;
                        }
                    }
                }
            }
        }
        // Duration of the first status.
        String statDuration;
        // With no changes, the midnight row's duration runs to now on the current log day, or to
        // 23:59 on other days. offSet_Edit takes the later time first.
        if (logLists.size() == 2) {
            if (logLists.get(0).getTurnDateTime().equals(timeDateUtil.getLogDate())) {
                statDuration = eldHelper.offSet_Edit(timeDateUtil.getCurrentTime(timeDateUtil.hm, "HQ"), logLists.get(0).getCodeTimes());
                logLists.get(0).setStatusDuration(statDuration);
            } else {
                statDuration = eldHelper.offSet_Edit("23:59", logLists.get(0).getCodeTimes());
                logLists.get(0).setStatusDuration(statDuration);
            }
        } else {
            // With changes present, midnight lasts until the first change at index 2.
            statDuration = eldHelper.offSet_Edit(logLists.get(2).getCodeTimes(), logLists.get(0).getCodeTimes());
            logLists.get(0).setStatusDuration(statDuration);
        }

        // Durations of the following statuses.
        DispatchLoadListRes.log_turns firstInList = null;
        DispatchLoadListRes.log_turns secondInList = null;
        // Each change lasts until the next change; the last one runs to now on the current log
        // day, or to 23:59 otherwise. Example on a past day: changes at 08:00 and 12:00 → the
        // 08:00 turn gets 08:00–12:00 and the 12:00 turn gets 12:00–23:59.
        for (int i = 2; i < logLists.size(); i++) {
            secondInList = logLists.get(i);
            if (i == logLists.size() - 1) {
                if (logLists.size() > 3) {
                    if (firstInList != null) {
                        firstInList.setStatusDuration(eldHelper.offSet_Edit(secondInList.getCodeTimes(), firstInList.getCodeTimes()));
                    }
                }

                if (timeDateUtil.getLogDate().equals(secondInList.getTurnDateTime())) {
                    secondInList.setStatusDuration(eldHelper.offSet_Edit(timeDateUtil.getCurrentTime(timeDateUtil.hm, "HQ"), secondInList.getCodeTimes()));
                } else {
                    secondInList.setStatusDuration(eldHelper.offSet_Edit("23:59", secondInList.getCodeTimes()));
                }

            } else if (i == 2) {
                firstInList = secondInList;
                continue;
            } else {
                firstInList.setStatusDuration(eldHelper.offSet_Edit(secondInList.getCodeTimes(), firstInList.getCodeTimes()));
            }
            firstInList = secondInList;
        }

        // The closing row takes the final status and has no duration.
        if (logLists.size() == 2) {
            logLists.get(1).setCodeStatus(logLists.get(0).getCodeStatus());
            logLists.get(1).setStatusDuration("");
        } else {
            logLists.get(1).setCodeStatus(logLists.get(logLists.size() - 1).getCodeStatus());
            logLists.get(1).setStatusDuration("");
        }

        // Store all in database.

        db.deleteSMLogTurnDay(logLists.get(0).getTurnDateTime());
        // The day's rows are deleted and reinserted in list order, so the stored order is the
        // rebuilt order; a null special status becomes "0".
        for (int i = 0; i < logLists.size(); i++) {
            DispatchLoadListRes.log_turns currentModel = logLists.get(i);
            if (currentModel.getSpecialStatus() == null) {
                currentModel.setSpecialStatus("0");
            }
            db.addSMLogTurnData(context, currentModel.getLogID(), currentModel.getUserID(), currentModel.getTurnDateTime(),
                    currentModel.getCodeTimes(), currentModel.getCodeHours(), currentModel.getCodeMinutes(), currentModel.getCodeStatus(),
                    currentModel.getStatusDuration(), currentModel.getRectCode(), currentModel.getInputDateTime(), currentModel.getInputUser(),
                    currentModel.getActCode(), currentModel.getTxtNotes(), currentModel.getTimeCode(), currentModel.getSkipReset34(),
                    currentModel.getLatitude(), currentModel.getLongitude(), currentModel.getCity(), currentModel.getState(),
                    currentModel.getAutoYN(), currentModel.getSpecialStatus(), currentModel.getOdometer(), currentModel.getEngineHours());
        }

        // The upload runs on a background thread while a progress dialog blocks input. The handler
        // polls every 500 ms and closes the screen 500 ms after the upload flag is set. An expired
        // session stops the polling and leaves the dialog showing.
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Updating Status...");
        pDialog.setCancelable(false);
        pDialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                PCSApp.getInstance().sendMassLogTurnOnline(logDateToday(), "ThirdScreen", true, false);
                sendOnlineDone = true;
            }
        }).start();

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!pref_userData.getIsSessionExpired()) {
                    if (sendOnlineDone) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                pDialog.setTitle("Logs Updates");
                            }
                        });
                    } else {
                        handler.postDelayed(this, 500);
                    }
                }
            }
        }, 500);
    }

    /**
     * Builds an unsaved turn from an "HH:mm" time. Hours and minutes are split out, one code is
     * hours+minutes+status ("08:30" ON → "08304") and the time code is hours+minutes ("0830").
     * Callers pass the edit reason or a copied note as loc, and a null special status becomes "0".
     */
    public DispatchLoadListRes.log_turns insertStatus_Edit(String time, String
            date, String status, String logTurnID, String userID, String LogDateTime, String activityCode, String loc,
                                                           String Latitude, String Longitude, String city, String state, String autoYN, String specialStatus) {

        if (specialStatus == null) {
            specialStatus = "0";
        }
        String[] timeString = time.split(":");
        String timeCode = timeString[0] + timeString[1] + status;
        SaveData.UserData pref_UserData = new SaveData.UserData(context);
        return new DispatchLoadListRes.log_turns(logTurnID, userID, date, time, timeString[0], timeString[1], status
                , "", timeCode, LogDateTime, pref_UserData.getUserFullName(), activityCode, loc, timeString[0] + timeString[1]
                , "", Latitude, Longitude, city, state, autoYN, specialStatus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, so it holds no activity state. It checks only the ToggleButton with the checked ID
     * and unchecks the rest; every child of the group must be a ToggleButton or the cast fails.
     */
    static final RadioGroup.OnCheckedChangeListener ToggleListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            for (int i = 0; i < group.getChildCount(); i++) {
                final ToggleButton view = (ToggleButton) group.getChildAt(i);
                view.setChecked(view.getId() == checkedId);
            }
        }
    };

    /**
     * Rounds the current time in the user's zone to the nearest quarter hour and returns it as
     * decimal hours. A remainder under 8 minutes rounds down and 8 or more rounds up: 10:37 →
     * 10:30 → 10.5, and 10:53 → 11:00 → 11.0. After rounding, the else branch only sees "00" and
     * adds nothing; at 23:53 the time rolls to 00:00 and 0.0 is returned.
     */
    public Double getCurrent15time() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        calendar.setTime(date);
        int minute = calendar.get(Calendar.MINUTE);
        int extras = minute % 15;
        if (extras < 8) {
            extras = 0 - extras;
        } else {
            extras = 15 - extras;
        }
        calendar.add(Calendar.MINUTE, extras);

        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
        sdf2.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String currentTime = sdf2.format(calendar.getTime()).toString();

        StringTokenizer token = new StringTokenizer(currentTime, ":");
        String hours = token.nextToken();
        String hoursTemp = token.nextToken();

        if (hoursTemp.equals("15")) {
            current15time = Double.valueOf(hours) + 0.25;
        } else if (hoursTemp.equals("30")) {
            current15time = Double.valueOf(hours) + 0.50;
        } else if (hoursTemp.equals("45")) {
            current15time = Double.valueOf(hours) + 0.75;
        } else {
            current15time = Double.valueOf(hours) + Double.valueOf(hoursTemp);
        }
        return current15time;

    }

    /**
     * Click handler for the status toggles, receiving the clicked button. It selects the button
     * through the group, shows the extra controls for that status and redraws the edit preview
     * while editing. For a new status it stores and previews the change the same way the time
     * picker does.
     */
    public void onToggle(View view) {

        ((RadioGroup) view.getParent()).check(view.getId());
        if (ON.isChecked()) {
            textActivityCode.setVisibility(View.VISIBLE);
            spinnerActivity.setVisibility(View.VISIBLE);
            personalConveyanceMode.setVisibility(View.GONE);
            personalConveyanceCheckBox.setVisibility(View.GONE);
            isONClicked = true;
            addItemsOnSpinnerForON();
        } else if (OFF.isChecked()) {
            if (isOilFieldExempt) {
                personalConveyanceMode.setVisibility(View.GONE);
                personalConveyanceCheckBox.setVisibility(View.GONE);
                textActivityCode.setVisibility(View.VISIBLE);
                spinnerActivity.setVisibility(View.VISIBLE);
                addItemsOnSpinnerForOFF();
            } else {
                personalConveyanceMode.setVisibility(View.VISIBLE);
                personalConveyanceCheckBox.setVisibility(View.VISIBLE);
                textActivityCode.setVisibility(View.INVISIBLE);
                spinnerActivity.setVisibility(View.GONE);
            }
            isOFFClicked = true;
        } else if ((!isONClicked || view.getId() != ON.getId()) && (!isOFFClicked || view.getId() != OFF.getId())) {
            textActivityCode.setVisibility(View.INVISIBLE);
            spinnerActivity.setVisibility(View.GONE);
            personalConveyanceMode.setVisibility(View.GONE);
            personalConveyanceCheckBox.setVisibility(View.GONE);
        }

        if (IdNum != 0) {
            if (ON.isChecked()) {
                graphAdapter.onStatusSelected(convertStringAMPMTimeToDouble(TimeLeft.getText().toString()), convertStringAMPMTimeToDouble(TimeRight.getText().toString()), 1.5);
            } else if (DR.isChecked()) {
                graphAdapter.onStatusSelected(convertStringAMPMTimeToDouble(TimeLeft.getText().toString()), convertStringAMPMTimeToDouble(TimeRight.getText().toString()), 2.5);
            } else if (SB.isChecked()) {
                graphAdapter.onStatusSelected(convertStringAMPMTimeToDouble(TimeLeft.getText().toString()), convertStringAMPMTimeToDouble(TimeRight.getText().toString()), 3.5);
            } else if (OFF.isChecked()) {
                graphAdapter.onStatusSelected(convertStringAMPMTimeToDouble(TimeLeft.getText().toString()), convertStringAMPMTimeToDouble(TimeRight.getText().toString()), 4.5);
            }
        }

        // Status is the button's text, so the labels must read ON, OFF, SB and DR for the string
        // checks elsewhere. If the click left the button unchecked, it is checked again, so a
        // status always stays selected.
        ToggleButton b = (ToggleButton) view;
        if (b.isChecked()) {
            Status = b.getText().toString();
            StatusSet = true;
            if (IdNum == 0) {
                hasGoneIn = false;
                saveAllData(false);
                listOfTotals = graphAdapter.drawLog(displayDate());
                if (hasGoneIn) {
                    db.deleteLastInserted();
                    if (listOfTotals.size() > 0) {
                        offTotal.setText(listOfTotals.get(0));
                        sbTotal.setText(listOfTotals.get(1));
                        drTotal.setText(listOfTotals.get(2));
                        onTotal.setText(listOfTotals.get(3));
                    }
                    listOfTotals.clear();
                }

            }
        } else {
            b.setChecked(true);
        }
    }

    /**
     * Loads the ON activity list. Positions map to activityCode by index, so the list and the
     * switch must change together. "None" clears the code, and "Other" asks for a remark that
     * replaces it. The selected item's text is turned white.
     */
    public void addItemsOnSpinnerForON() {
        spinnerActivity = findViewById(R.id.spinnerActivity);
        List<String> list = new ArrayList<>();
        list.add("None");
        list.add("Fuel");
        list.add("Pre-Trip");
        list.add("Post-Trip");
        list.add("Office Work");
        list.add("DOT Inspection");
        list.add("Yard Moves");
        list.add("Other");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerActivity.setAdapter(dataAdapter);
        spinnerActivity.setGravity(Gravity.CENTER);
        spinnerActivity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                switch (position) {
                    case 0:
                        activityCode = "";
                        break;
                    case 1:
                        activityCode = "Fuel";
                        break;
                    case 2:
                        activityCode = "Pre-Trip";
                        break;
                    case 3:
                        activityCode = "Post-Trip";
                        break;
                    case 4:
                        activityCode = "Office Work";
                        break;
                    case 5:
                        activityCode = "DOT Inspection";
                        break;
                    case 6:
                        activityCode = "Yard Moves";
                        break;
                    case 7:
                        activityCode = "Other";
                        final EditText input = new EditText(context);
                        input.setTextColor(Color.BLACK);
                        input.requestFocus();
                        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                        alertDialog.setTitleText("What is your remark?")
                                .setConfirmText("Ok")
                                .setCustomView(input)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    public void onClick(SweetAlertDialog sDialog) {
                                        activityCode = input.getText().toString();
                                        sDialog.dismissWithAnimation();
                                    }
                                }).show();
                        break;
                    default:
                        break;
                }
                if (parent.getChildAt(0) != null) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> view) {
            }
        });
    }

    /**
     * Loads the OFF activity list used for oil-field exempt drivers; its two codes become special
     * statuses 1 and 3 in getLogList.
     */
    public void addItemsOnSpinnerForOFF() {
        spinnerActivity = findViewById(R.id.spinnerActivity);
        List<String> list = new ArrayList<>();
        list.add("None");
        list.add("Personal Conveyance");
        list.add("Waiting Time");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerActivity.setAdapter(dataAdapter);
        spinnerActivity.setGravity(Gravity.CENTER);
        spinnerActivity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                switch (position) {
                    case 0:
                        activityCode = "";
                        break;
                    case 1:
                        activityCode = "Personal Conveyance";
                        break;
                    case 2:
                        activityCode = "Waiting Time";
                        break;
                }
                if (parent.getChildAt(0) != null) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> view) {
            }
        });
    }

    /**
     * Text of the date label (MM/dd/yyyy); every database call on this screen is keyed on it.
     */
    public String displayDate() {
        return currentDate.getText().toString();
    }

    /**
     * Formats now plus 12 hours minus one day: at 08:00 that gives 20:00 on the previous day, and
     * at 22:00 it gives 10:00 on the same day.
     */
    public String dayBefore() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        cal.add(Calendar.HOUR, 12);
        cal.add(Calendar.DATE, -1);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        return sdf.format(cal.getTime());
    }

    /**
     * Current date and time as "MM/dd/yyyy HH:mm:ss" in the device's default zone, since neither
     * formatter sets a zone; stored as the turn's input time.
     */
    public String logDateTime() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));

        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MINUTE), c.get(Calendar.HOUR));

        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss", Locale.US);

        Date date = new Date();

        return sdf1.format(date) + " " + sdf2.format(date);
    }

    /**
     * Starts the minute ticker only for the current log day. While automatic time is off, the
     * screen is replaced by a settings prompt, and once it is back on the main screen opens.
     * Otherwise location is refreshed when permission is granted and GPS is on, and a check runs
     * every second that sends the driver to the main screen once the ELD no longer reports a speed
     * below 5.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (displayDate().equals(timeDateUtil.getLogDate())) {
            startMinUpdater();
        }
        if (isTimeManipulated && Util.isTimeAutomatic(context)) {
            isTimeManipulated = false;
            startActivity(new Intent(context, MainActivity.class));
        } else if (!isTimeManipulated && !Util.isTimeAutomatic(context)) {
            isTimeManipulated = true;
            setContentView(R.layout.item_deactivate);
            findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                }
            });
        } else if (Util.isTimeAutomatic(context)) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = false;

                try {
                    // isProviderEnabled can throw; a failure is treated as GPS off.
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }

                if (gps_enabled) {
                    getLocation();
                }
            }

            handler_isDriving = new Handler();
            SaveData.ELD pref_eld = new SaveData.ELD(context);
            handler_isDriving.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!pref_eld.getIsSpeedBelow5()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(context, MainActivity.class));
                            }
                        });
                    } else {
                        handler_isDriving.postDelayed(this, 1000);
                    }
                }
            }, 100);
        }
    }

    /**
     * Either cleanup call can throw when onResume took a path that did not register the receiver
     * or create the handler; the catch lets the pause continue.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterReceiver(minUpdateReceiver);
            handler_isDriving.removeCallbacksAndMessages(null);
        } catch (Exception ignored) {

        }
    }

    /**
     * For a new status with a network connection, requests GPS and network fixes and keeps the
     * first one. While editing, it shows the turn's stored city and state in the editable field
     * instead.
     */
    public void getLocation() {
        if (IdNum == 0) {
            new NetworkChangeReceiver();
            if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                pb = findViewById(R.id.locationProgressBar);
                pb.setVisibility(View.VISIBLE);
                // One listener serves both providers, so removeUpdates(this) on the first fix
                // stops both. The fix is saved to preferences with its time and then triggers the
                // reverse lookup.
                LocationListener locationListener = new LocationListener() {
                    public void onLocationChanged(Location location) {
                        pb.setVisibility(View.GONE);
                        lm.removeUpdates(this);
                        String longitude = Double.toString(location.getLongitude());
                        String latitude = Double.toString(location.getLatitude());
                        pref_general.setLastLocationTime(timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"));
                        pref_general.setLatitude(latitude);
                        pref_general.setLongitude(longitude);
                        Log.e("latitude", latitude);
                        Log.e("longitude", longitude);
                        new AsyncTaskReverseGeocode().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    public void onProviderEnabled(String provider) {
                    }

                    public void onProviderDisabled(String provider) {
                    }
                };
                // Updates come at most every 100 ms and after 10 m of movement, until the first
                // fix arrives.
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 10, locationListener);
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 10, locationListener);
            } else {
                Location.setText("Location not available");
            }
        } else {
            String city = "", state = "";
            try {
                // Lookup failures leave both city and state empty.
                city = db.getCitySMLogTurnsById(String.valueOf(IdNum));
                state = db.getStateSMLogTurnsById(String.valueOf(IdNum));

            } catch (Exception e) {

            }
            Location.setVisibility(View.GONE);
            editLocation.setVisibility(View.VISIBLE);
            // Only the non-empty parts are shown, joined by ", " when both exist.
            if (city.equals("")) {
                editLocation.setText(state);
            } else if (state.equals("")) {
                editLocation.setText(city);
            } else {
                editLocation.setText(city + ", " + state);
            }
            textCitySt.setText("Location");
        }
    }

    /**
     * Applies the dark map style when needed and marks the last saved position at zoom 10; when no
     * latitude is saved, 0,0 is used. Dark mode moves the camera at once, while light mode
     * animates it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        gmap = googleMap;

        if (isDarkMode) {
            try {
                boolean success = gmap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(this, R.raw.dark_mode_map_style)
                );
                if (!success) {
                    Log.e("ThirdScreen", "Style parsing failed.");
                }
            } catch (Resources.NotFoundException e) {
                Log.e("ThirdScreen", "Can't find style. Error: ", e);
            }
        }

        String latitudeStr = pref_general.getLatitude();
        String longitudeStr = pref_general.getLongitude();

        if (latitudeStr.equals("")) {
            latitudeStr = "0";
            longitudeStr = "0";
        }

        LatLng location = new LatLng(Double.valueOf(latitudeStr), Double.valueOf(longitudeStr));
        if (isDarkMode) {
            gmap.addMarker(new MarkerOptions().position(location)
                    .icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(this
                            , R.drawable.eld_marker_dark))));
            gmap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 10));
        } else {
            gmap.addMarker(new MarkerOptions().position(location)
                    .icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(this
                            , R.drawable.eld_marker))));
            gmap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 10));
        }
    }

    /**
     * Draws a drawable into a new ARGB_8888 bitmap of its intrinsic size so it can serve as a
     * marker icon; older platforms get a wrapped, mutated copy. createBitmap needs a positive
     * intrinsic width and height.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (Build.VERSION.SDK_INT < 21) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Returns the current time as "HH:mm" from TimeDateUtil for HQ; no rounding happens here.
     */
    public String getTimeRoundedTo15Min() {
        return timeDateUtil.getCurrentTime("HH:mm", "HQ");
    }

    /**
     * Uploads on a background thread behind a progress dialog. With finish true, it polls every
     * 500 ms and closes the screen once the upload flag is set.
     */
    public void sendOnline(boolean finish) {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Updating Status...");
        pDialog.setCancelable(false);
        pDialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                PCSApp.getInstance().sendMassLogTurnOnline(logDateToday(), "ThirdScreen", false, false);
                sendOnlineDone = true;
            }
        }).start();
        if (finish) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sendOnlineDone) {
                        new Handler();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    } else {
                        handler.postDelayed(this, 500);
                    }
                }
            }, 500);
        }
    }

    /**
     * For the displayed date, builds paired time and status lists, starting at midnight with the
     * previous day's final status and adding each change from the third turn on. It then stores
     * the four totals labels' current text as the day's totals.
     */
    public void calcTotals() {
        Log.e("Database empty:", String.valueOf(db.checkSMLogsDateisEmpty()));
        ArrayList<Double> times = new ArrayList<>();
        Double zero = 0.0;
        times.add(zero);
        ArrayList<Double> statuses = new ArrayList<>();
        startOfDay = getDayBeforeActivity();
        statuses.add(startOfDay);
        statuses.add(startOfDay);
        new HashMap<>().put(zero, 4.0);
        String logDate = displayDate();
        if (db.checkIfSMLogTurnDayExists(logDate)) {
            int totalTurns = db.SMLogTurnTotalTurnsPerDay(logDate);
            // Turn positions from 2 on are changes; each adds its time and graph row twice, so
            // consecutive pairs form segments.
            for (int i = 3; i <= totalTurns; i++) {
                Double hrs = Double.parseDouble(db.SMLogTurnGetCodeHours(logDate, i - 1));
                Double min = Double.parseDouble(db.SMLogTurnGetCodeMins(logDate, i - 1)) / 60.0;
                times.add(hrs + min);
                times.add(hrs + min);
                Double codeStatus = Double.parseDouble(db.SMLogTurnGetCodeStatus(logDate, i - 1));
                if (codeStatus == 4.0) {
                    statuses.add(1.5);
                    statuses.add(1.5);
                } else if (codeStatus == 3.0) {
                    statuses.add(2.5);
                    statuses.add(2.5);
                } else if (codeStatus == 2.0) {
                    statuses.add(3.5);
                    statuses.add(3.5);
                } else if (codeStatus == 1.0) {
                    statuses.add(4.5);
                    statuses.add(4.5);
                }
            }
            int hour = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.HOUR_OF_DAY);
            Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.MINUTE);
            times.add(hour / 60.0);
            DecimalFormat numberFormat = new DecimalFormat("#.##");
            String.valueOf(numberFormat.format(displayHours(times, statuses, 4.5)));
            String.valueOf(numberFormat.format(displayHours(times, statuses, 3.5)));
            String.valueOf(numberFormat.format(displayHours(times, statuses, 2.5)));
            String.valueOf(numberFormat.format(displayHours(times, statuses, 1.5)));
            db.updateSMLogTotals(displayDate(), onTotal.getText().toString(), drTotal.getText().toString(),
                    sbTotal.getText().toString(), offTotal.getText().toString());
        }
    }

    /**
     * Sums the lengths of the segments whose starting entry has the given graph row. The Double is
     * unboxed against the primitive, so == compares values. Example: times [0, 8, 8, 17] with rows
     * [4.5, 4.5, 1.5, 1.5] give 8 for 4.5 and 9 for 1.5. A negative sum is returned as 0.
     */
    public double displayHours(ArrayList<Double> times, ArrayList<Double> statuses, double status) {
        double total = 0.0;
        for (int i = 0; i < statuses.size() - 1; i++) {
            if (statuses.get(i) == status) {
                total += times.get(i + 1) - times.get(i);
            }
        }
        if (total < 0.0) {
            return 0.0;
        }
        return total;
    }

    /**
     * Graph row for the start of the displayed day, taken from the previous day's last turn: ON
     * 1.5, DR 2.5, SB 3.5, or OFF 4.5 when that day is missing or ends in any other status.
     */
    public double getDayBeforeActivity() {
        String logDate = displayDate();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String dayBefore;
        try {
            // The date is parsed as midnight in the device zone. Shifting to noon before stepping
            // back a day keeps the result on the previous date when it is formatted in the user's
            // zone, as long as the zones differ by less than 12 hours. A date that fails to parse
            // gives "" and therefore OFF.
            cal.setTime(sdf.parse(logDate));
            cal.add(Calendar.HOUR, 12);
            cal.add(Calendar.DATE, -1);
            sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            dayBefore = sdf.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            dayBefore = "";
        }
        if (db.checkIfSMLogTurnDayExists(dayBefore)) {
            int totalTurns = db.SMLogTurnTotalTurnsPerDay(dayBefore);
            String lastStatus = db.SMLogTurnGetCodeStatus(dayBefore, totalTurns - 1);
            if (lastStatus.equals("4")) {
                return 1.5;
            }
            if (lastStatus.equals("3")) {
                return 2.5;
            }
            if (lastStatus.equals("2")) {
                return 3.5;
            }
        }
        return 4.5;
    }

    /**
     * Maps null to "", so later equals calls and concatenation never receive null.
     */
    public String removeNullItems(String text) {
        if (text == null) {
            text = "";
        }
        return text;
    }

    /**
     * Looks up the city and state for the stored coordinates over HTTP on a background thread, and
     * shows "city, state" when done.
     */
    private class AsyncTaskReverseGeocode extends AsyncTask<String, String, String> {

        AsyncTaskReverseGeocode() {

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                OkHttpClient client = new OkHttpClient();
                String latitude = pref_general.getLatitude(),
                        longitude = pref_general.getLongitude(),
                        device_model = Util.getDeviceName(), app_version = "";
                try {
                    app_version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The query carries the stored latitude and longitude, and the headers identify
                // the OS, device model and app version.
                String url = Util.PCS_ULR_REVERSE_GEOCODE + "?lat=" + latitude + "&lng=" + longitude;

                Request request = new Request.Builder()
                        .url("https://service.example/" + url)
                        .get()
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", device_model)
                        .addHeader("app_version", app_version)
                        .build();
                Response response = client.newCall(request).execute();

                // On success the response JSON is parsed into DispatchLoadListRes, and its body's
                // city and state are stored in the fields and in preferences. Any failure returns
                // "false" and leaves them as they were.
                if (response.isSuccessful()) {
                    gson = new Gson();
                    DispatchLoadListRes tempObject = gson.fromJson(response.body().string(), DispatchLoadListRes.class);

                    city = removeNullItems(tempObject.getBody().getCity());
                    state = removeNullItems(tempObject.getBody().getState());

                    pref_general.setCity(city);
                    pref_general.setState(state);

                    return "true";
                } else {
                    response.close();
                    Log.d("ERROR", "");
                    Toast.makeText(context, "Error connecting to server", Toast.LENGTH_SHORT).show();
                    return "false";
                }
            } catch (Exception e) {
                Log.d("Response Inner", e.toString());
                return "false";
            }
        }

        protected void onProgressUpdate(String... params) {

        }

        /**
         * Runs on the main thread after the request, whether or not it succeeded, so the label
         * shows the current field values either way.
         */
        @Override
        protected void onPostExecute(String result) {
            Location.setText(city + ", " + state);
        }

        @Override
        protected void onPreExecute() {
        }
    }

}
