/*
 * Shows one driver's duty-status log for a single day, read from the local SQLite handler, either
 * as a 24-hour step graph with violation markers or as a list of log turns, and runs the day's
 * certification. onCreateView only shows a shimmer placeholder; the host must call startFrag,
 * which inflates the real layout, binds views, picks the day, wires the buttons and sets
 * didInitialize so onResume can refresh. The shown day lives in displayDate and the calendar c:
 * the day buttons move them, then drawLog, populateListView, certifyCheck and updateFormAndManner
 * redraw from the database. A minute-tick receiver redraws while resumed. Certifying runs from the
 * Finalize dialog, through an optional form upload and the signature activity (request 100), to
 * onActivityResult, which marks the day certified on a worker thread and sends it online.
 */
package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.legacy.app.ActivityCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.PointsGraphSeries;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;
import com.tsengvn.pcs.ui.Driver.ELD.CycleHelper;
import com.tsengvn.pcs.ui.Driver.ELD.DVIR.DvirActivity;
import com.tsengvn.pcs.ui.Driver.ELD.FormAndManner.FormAndMannerActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Most members assume startFrag has already run. Before it, the view fields, db, c, timeDateUtil
 * and the preference helpers are null, which is why onResume returns early until didInitialize is
 * set.
 */
public class LogBookFrag extends Fragment {

    /**
     * Starts as the placeholder root from onCreateView and is replaced by the inflated log layout
     * in startFrag. Every findViewById after that searches the log layout, not the placeholder.
     */
    View view;
    /**
     * Set by updateFormAndManner. The Finalize confirm handler reads it to choose between
     * formWarning and going straight to getSignature.
     */
    boolean isFormDone = false;
    /**
     * Holds the text form of the data Uri returned by the signature activity; only
     * onActivityResult writes it.
     */
    String encodedImage = "";
    /**
     * The day being shown, always in MM/dd/yyyy as produced by the formatters here. It is the key
     * for every per-day database query, the Date extra passed to the other screens, and the text
     * of todaysDate.
     */
    private String displayDate;
    public TextView todaysDate, CurrentStatus, PastTimes, cityStateLocation, OFFtotal, SBtotal, DRtotal, ONtotal;
    public ScrollView logViewLayout;
    public GraphView graph;
    private ConstraintLayout editViewLayout;
    public ConstraintLayout graphViewLayout;
    /**
     * Finalized becomes true after a certification is confirmed by the database. graphVisible
     * tracks which of the graph and list layouts is showing and starts true in startFrag.
     */
    public Boolean Finalized = false, graphVisible;

    public ImageButton nextDay, prevDay, Finalize, Dvir, LogGraphToggle, InputScreen, formAndManner;
    /**
     * Calendar in the user's time zone that follows the shown day. The day buttons add or subtract
     * one day from it and format it to get the new displayDate, so it has to stay in step with
     * displayDate.
     */
    public Calendar c;
    SQLiteDBHandler db;
    boolean isTimeManipulated = false;
    public ConstraintLayout codeLayoutText;
    /**
     * Request code for the fine-location request; onRequestPermissionsResult acts only on this
     * code.
     */
    final int LOCATION_CODE = 101;

    public LinearLayout TimeClockLog;
    /**
     * Created by startMinUpdater and registered on context. onPause unregisters it, and onResume
     * registers a new one only when this is non-null, that is, once startFrag has run.
     */
    private BroadcastReceiver minUpdateReceiver;
    Handler handlerIsDriving;
    SaveData.UserData pref_userData;
    SaveData.ELD pref_eld;
    /**
     * Read once in startFrag. It decides which axis carries time and which lane value each status
     * gets, so drawLog, drawTicks, plotViolations, getStartingActivity and getDayBeforeActivity
     * all branch on it.
     */
    int orientation;
    /**
     * Progress dialog of the certify worker. Both result branches dismiss it and then null it in a
     * finally block, so the isShowing guard skips a second dismiss.
     */
    SweetAlertDialog pDialog_onActivityResult;
    /**
     * Progress dialog shown while the form is uploaded; sendFormOnline dismisses and clears it
     * before opening the signature screen.
     */
    SweetAlertDialog sweetAlertDialog_sendFormOnline;
    /**
     * Certification state of displayDate. certifyCheck refreshes it from the database and
     * onActivityResult sets it to true directly; populateListView reads it to lock the rows.
     */
    public boolean certified;
    boolean certifiedStarted = false;
    /**
     * Set at the end of startFrag; onResume does nothing until it is true.
     */
    boolean didInitialize = false;
    Context context;
    /**
     * Lane value of the first graph point. drawLog assigns it only when the previous day has turns
     * or the shown day has logs; otherwise it keeps whatever value an earlier drawLog call left.
     */
    Double startOfDay;
    private ShimmerFrameLayout mShimmerViewContainer;
    boolean isDarkMode;
    TimeDateUtil timeDateUtil;


    /**
     * Only inflates the placeholder and starts the shimmer. context is captured here, so startFrag
     * relies on this having run first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = inflater.inflate(R.layout.activity_logbookfrag_placeholder, container, false);
        context = getActivity();
        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        mShimmerViewContainer.startShimmer();
        return view;
    }

    /**
     * Builds the real screen. It swaps the log layout into the shimmer container, loads
     * preferences, binds views, picks the day from the hosting activity's Date extra or from c,
     * styles the graph for the current orientation and draws it. Button listeners, the certify
     * state and the today check on nextDay are set up only when fine location is already granted.
     * Otherwise it requests the permission, and onRequestPermissionsResult calls this method again
     * once it is granted. Both paths end by registering the minute receiver and setting
     * didInitialize.
     */
    public void startFrag() {
        mShimmerViewContainer.hideShimmer();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.activity_daily_log_second_screen, null);
        // The shimmer container stays as the fragment root; only its children are replaced by the
        // log layout.
        mShimmerViewContainer.removeAllViews();
        mShimmerViewContainer.addView(view);
        graphVisible = true;

        pref_userData = new SaveData.UserData(context);
        pref_eld = new SaveData.ELD(context);
        timeDateUtil = new TimeDateUtil(context);
        // These two calls must come before anything below. They bind the text views and buttons
        // used by the dark-mode styling and create c, which the log lines and logDate read.
        setupGraph();
        setupSomeOtherUI();

        // calendar, date and time24 feed only the Log.e lines below.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        Date date = calendar.getTime();
        SimpleDateFormat time24 = new SimpleDateFormat("HH:mm", Locale.US);
        time24.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        SaveData.General pref_general  = new SaveData.General(context);
         isDarkMode = pref_general.getIsDarkMode();
        // Dark mode recolours the root, the date and total labels and the system bars. The button
        // backgrounds chosen here are reapplied later by certifyCheck and the day checks.
        if (isDarkMode){
            ConstraintLayout layoutRoot = view.findViewById(R.id.root);
            layoutRoot.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            todaysDate.setTextColor(getResources().getColor(R.color.white));
            OFFtotal.setTextColor(getResources().getColor(R.color.white));
            SBtotal.setTextColor(getResources().getColor(R.color.white));
            DRtotal.setTextColor(getResources().getColor(R.color.white));
            ONtotal.setTextColor(getResources().getColor(R.color.white));
            ((Activity) context).getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            ((Activity) context).getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            prevDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_dark));
            formAndManner.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_dark));
        }

        Log.e("Timezone", pref_userData.getTimeZone());
        Log.e("Time", String.valueOf(c.getTime()));
        Log.e("Time2", String.valueOf(c.get(Calendar.HOUR_OF_DAY)));
        Log.e("Time3", time24.format(date.getTime()));

        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        String date1 = "";

        // A Date extra on the hosting activity's intent, in MM/dd/yyyy, selects a past day.
        // Without it, the day is today's date taken from c in the user's zone.
        if (this.getActivity().getIntent().hasExtra("Date")) {
            Bundle bundle = this.getActivity().getIntent().getExtras();
            date1 = bundle.getString("Date");
        }
        db = PCSApp.getInstance().getDatabaseInstance();

        SimpleDateFormat s = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        s.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String logDate = s.format(c.getTime());
        if (date1.equals("")) {
            displayDate = logDate;
            todaysDate.setText(logDate);
        } else {
            displayDate = date1;
            todaysDate.setText(date1);
            try {
                // Moves c to the chosen day so the day buttons step from it. If parsing fails, c
                // stays at the current moment while displayDate still shows the extra.
                c.setTime(s.parse(date1));
            } catch (Exception e) {
                e.printStackTrace();
            }


            String displayDateMinusHalf = "";
            // Parsing gives midnight of displayDate. Adding 12 hours and then subtracting a day
            // lands on noon of the day before, and formatting that gives the previous day's date
            // string used for the lookup.
            Calendar halfDayBefore = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            try {
                halfDayBefore.setTime(s.parse(displayDate));
                halfDayBefore.add(Calendar.HOUR, 12);
                halfDayBefore.add(Calendar.DATE, -1);
                displayDateMinusHalf = s.format(halfDayBefore.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //Check if day before current day has logs to disable previous day button
            if (!db.checkIfSMLogTurnDayExists(displayDateMinusHalf)) {
                prevDay.setEnabled(false);
                if (isDarkMode)
                    prevDay.setBackground(getActivity().getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
                else
                    prevDay.setBackground(getActivity().getDrawable(R.drawable.custom_button_daily_log_greyedout));
            } else {
                prevDay.setEnabled(true);
                if (isDarkMode)
                    prevDay.setBackground(getActivity().getDrawable(R.drawable.custom_button_daily_log_dark));
                else
                    prevDay.setBackground(getActivity().getDrawable(R.drawable.custom_button_daily_log));
            }

            // On a past day nextDay is enabled and styled. For the current log date it is left as
            // the layout set it here, and the granted-permission branch below greys it out.
            if (!displayDate.equals(timeDateUtil.getLogDate())) {
                nextDay.setEnabled(true);
                if (isDarkMode)
                    nextDay.setBackground(getActivity().getDrawable(R.drawable.custom_button_daily_log_dark));
                else
                    nextDay.setBackground(getActivity().getDrawable(R.drawable.custom_button_daily_log));
            }
        }
        //Show whether the form and manner of the selected date is done
        updateFormAndManner();

        orientation = getResources().getConfiguration().orientation;

        // Portrait puts time on the vertical axis: 25 vertical labels mark hours 0 to 24 (M, 1 to
        // 11, N, 1 to 11, M), and the five horizontal labels are blank, so the lanes carry no
        // text. Landscape swaps the two axes.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            graph.getGridLabelRenderer().setHorizontalAxisTitleTextSize(50);
            if (!isDarkMode) {
                graph.getGridLabelRenderer().setHorizontalAxisTitleColor(Color.parseColor("#28578a"));
                graph.getGridLabelRenderer().setVerticalLabelsColor(Color.parseColor("#28578a"));
            } else {
                graph.getGridLabelRenderer().setHorizontalAxisTitleColor(getResources().getColor(R.color.white));
                graph.getGridLabelRenderer().setVerticalLabelsColor(getResources().getColor(R.color.white));
            }
            StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
            staticLabelsFormatter.setHorizontalLabels(new String[]{"", "", "", "", ""});
            staticLabelsFormatter.setVerticalLabels(new String[]{"M", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "N", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "M"});
            graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        } else {
            graph.getGridLabelRenderer().setVerticalAxisTitleTextSize(50);
            if (!isDarkMode) {
                graph.getGridLabelRenderer().setHorizontalAxisTitleColor(Color.parseColor("#28578a"));
                graph.getGridLabelRenderer().setVerticalLabelsColor(Color.parseColor("#28578a"));
            } else {
                graph.getGridLabelRenderer().setHorizontalAxisTitleColor(getResources().getColor(R.color.white));
                graph.getGridLabelRenderer().setVerticalLabelsColor(getResources().getColor(R.color.white));
            }
            StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
            staticLabelsFormatter.setVerticalLabels(new String[]{"", "", "", "", ""});
            staticLabelsFormatter.setHorizontalLabels(new String[]{"M", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "N", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "M"});
            graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        }


        // In portrait the viewport spans x 0 to 4 for the lanes and y 0 to 24 for the hours.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            graph.getViewport().setMinX(0);
            graph.getViewport().setMaxX(4);
            graph.getViewport().setMaxY(24);
            graph.getViewport().setMinY(0);
        } else {
            graph.getViewport().setMinY(4);
            graph.getViewport().setMaxY(4);
            graph.getViewport().setMaxX(24);
            graph.getViewport().setMinX(24);
        }
        // The label counts match the label arrays above: 25 on the time axis and 5 on the lane
        // axis. The label width or height of 30 goes to whichever axis shows the hours.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            graph.getGridLabelRenderer().setNumHorizontalLabels(5);
            graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
            graph.getGridLabelRenderer().setNumVerticalLabels(25);
            if (!isDarkMode) {
                graph.getGridLabelRenderer().setVerticalLabelsColor(Color.parseColor("#28578a"));
                graph.getGridLabelRenderer().setGridColor(Color.parseColor("#666666"));
            } else {
                graph.getGridLabelRenderer().setVerticalLabelsColor(getResources().getColor(R.color.white));
                graph.getGridLabelRenderer().setGridColor(getResources().getColor(R.color.white));
            }

            graph.getGridLabelRenderer().setVerticalLabelsVisible(true);
            graph.getGridLabelRenderer().setLabelVerticalWidth(30);
        } else {
            graph.getGridLabelRenderer().setNumVerticalLabels(5);
            graph.getGridLabelRenderer().setNumHorizontalLabels(25);
            if (!isDarkMode) {
                graph.getGridLabelRenderer().setHorizontalLabelsColor(Color.parseColor("#28578a"));
                graph.getGridLabelRenderer().setGridColor(Color.parseColor("#666666"));
            } else {
                graph.getGridLabelRenderer().setHorizontalLabelsColor(getResources().getColor(R.color.white));
                graph.getGridLabelRenderer().setGridColor(getResources().getColor(R.color.white));
            }

            graph.getGridLabelRenderer().setHorizontalLabelsVisible(true);
            graph.getGridLabelRenderer().setLabelHorizontalHeight(30);
        }
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // TimeClockLog is bound before drawLog, because the row list and the toggle rely on it.
        TimeClockLog = view.findViewById(R.id.TimeClockLog);
        // Drawn before the permission check, so the graph appears even while the location request
        // is pending.
        drawLog();

        // Without fine location the listeners below are never attached, so every button stays
        // inert until the permission is granted and startFrag runs again.
        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{ACCESS_FINE_LOCATION}, LOCATION_CODE);
        } else {

            addListenerOnButtonInputScreen();
            addListenerOnButtonLogGraphToggle();
            addListenerOnButtonPrevDay();
            addListenerOnButtonNextDay();
            addListenerOnButtonFinalize();
            addListenerOnButtonFormAndManner();
            if (Finalized) {
                Finalize.setVisibility(View.INVISIBLE);
            }

            SimpleDateFormat s2 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            s2.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            String logDate2 = s2.format(c.getTime());
            // When the shown day equals the current log date from TimeDateUtil, there is no later
            // day to show, so nextDay is disabled and greyed.
            if (timeDateUtil.getLogDate().equals(displayDate)) {
                nextDay.setEnabled(false);
                if (isDarkMode)
                    nextDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
                else
                    nextDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout));
            }

            // Applies the certified and driving state of the shown day to Finalize, Dvir and
            // InputScreen.
            certifyCheck();


            SharedPreferences SpLogBook = context.getSharedPreferences("Initialize", Context.MODE_PRIVATE);
            if (Util.isTimeAutomatic(context))
                drawLog();

        }

        // Registered in both permission branches, so the graph refreshes each minute even before
        // the listeners exist.
        startMinUpdater();

        // Set last. onResume returns early until this is true, so it never redraws with unbound
        // views.
        didInitialize = true;
    }

    /**
     * Only LOCATION_CODE is handled. A grant reruns startFrag from the top. A denial shows a
     * dialog whose OK button asks again while the permission is still missing, so the request
     * repeats each time that dialog is confirmed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_CODE: {
                // An empty result array, which the platform delivers when the request is
                // interrupted, counts as a denial here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startFrag();
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog
                            .setTitleText("Location is Required")
                            .setContentText("You can not proceed without location.");
                    sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            if (ContextCompat.checkSelfPermission(context,
                                    ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) context, new String[]{ACCESS_FINE_LOCATION}, LOCATION_CODE);
                            }
                        }
                    });
                    sweetAlertDialog.show();
                }
            }
        }
    }

    /**
     * ACTION_TIME_TICK is broadcast once per minute and can only be received by a receiver
     * registered in code, as here. Each tick redraws the graph and rebuilds the list, so the
     * current-time end of today's line advances. Each call builds a new receiver and stores it in
     * minUpdateReceiver.
     */
    public void startMinUpdater() {
        IntentFilter minUpdateFilter = new IntentFilter();
        minUpdateFilter.addAction(Intent.ACTION_TIME_TICK);

        minUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                drawLog();
                populateListView();

            }
        };

        context.registerReceiver(minUpdateReceiver, minUpdateFilter);
    }


    /**
     * Adds the grid ticks, each as its own two-point series. There are 48 short ticks of length
     * 0.15 at the .25 and .75 marks of each hour and 24 longer ticks of length 0.25 at each half
     * hour, each drawn at four lane edges. That gives 4 × 48 + 4 × 24 = 288 series per call, which
     * drawLog adds right after clearing the graph.
     */
    public void drawTicks() {

        // timeTicks holds the 48 positions from 0.25 to 23.75 hours in steps of 0.5;
        // timeTickswhole holds the 24 half-hour positions from 0.5 to 23.5.
        double[] timeTicks = new double[]{0.25, 0.75, 1.25, 1.75, 2.25, 2.75, 3.25, 3.75, 4.25, 4.75, 5.25, 5.75, 6.25, 6.75, 7.25, 7.75, 8.25, 8.75, 9.25, 9.75, 10.25, 10.75, 11.25, 11.75, 12.25, 12.75, 13.25, 13.75, 14.25, 14.75, 15.25, 15.75, 16.25, 16.75, 17.25, 17.75, 18.25, 18.75, 19.25, 19.75, 20.25, 20.75, 21.25, 21.75, 22.25, 22.75, 23.25, 23.75};
        double[] timeTickswhole = new double[]{0.5, 1.5, 2.5, 3.5, 4.5, 5.5, 6.5, 7.5, 8.5, 9.5, 10.5, 11.5, 12.5, 13.5, 14.5, 15.5, 16.5, 17.5, 18.5, 19.5, 20.5, 21.5, 22.5, 23.5};

        Paint customPaint = new Paint();

        customPaint.setStyle(Paint.Style.STROKE);
        // getResources throws IllegalStateException when the fragment is not attached, so grey is
        // the fallback colour in that case.
        try {
            if (!isDarkMode) {
                customPaint.setColor(Color.parseColor("#666666"));
            } else {
                customPaint.setColor(getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
            customPaint.setColor(Color.parseColor("#666666"));
        }

        customPaint.setStrokeWidth(1);

        // In portrait the lane is x and time is y, so DrawTicksVertical draws each tick across the
        // lane axis. The starts 1 and 2 give ticks running out to 1.15 and 2.15, while 3.85 and
        // 4.85 end on the lines at 4 and 5.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            for (int i = 0; i < 48; i++) {

                LineGraphSeries series = DrawTicksVertical(1, timeTicks[i], .15);
                series.setThickness(1);
                series.setCustomPaint(customPaint);
                graph.addSeries(series);

                LineGraphSeries series2 = DrawTicksVertical(2, timeTicks[i], .15);
                series2.setThickness(1);
                series2.setCustomPaint(customPaint);
                graph.addSeries(series2);

                LineGraphSeries series3 = DrawTicksVertical(3.85, timeTicks[i], .15);
                series3.setThickness(1);
                series3.setCustomPaint(customPaint);
                graph.addSeries(series3);

                LineGraphSeries series4 = DrawTicksVertical(4.85, timeTicks[i], .15);
                series4.setThickness(1);
                series4.setCustomPaint(customPaint);
                graph.addSeries(series4);

            }
        } else {
            for (int i = 0; i < 48; i++) {

                // In landscape time is x, so DrawTicks draws from the lane edge along y at the
                // same four edges: 1 to 1.15, 2 to 2.15, 3.85 to 4 and 4.85 to 5.
                LineGraphSeries series = DrawTicks(timeTicks[i], 1, .15);
                series.setThickness(1);
                series.setCustomPaint(customPaint);
                graph.addSeries(series);

                LineGraphSeries series2 = DrawTicks(timeTicks[i], 2, .15);
                series2.setThickness(1);
                series2.setCustomPaint(customPaint);
                graph.addSeries(series2);

                LineGraphSeries series3 = DrawTicks(timeTicks[i], 3.85, .15);
                series3.setThickness(1);
                series3.setCustomPaint(customPaint);
                graph.addSeries(series3);

                LineGraphSeries series4 = DrawTicks(timeTicks[i], 4.85, .15);
                series4.setThickness(1);
                series4.setCustomPaint(customPaint);
                graph.addSeries(series4);

            }
        }

        // Half-hour ticks
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The half-hour ticks use the same four edges with length 0.25: from 1 and 2 out to
            // 1.25 and 2.25, and from 3.75 and 4.75 in to 4 and 5.
            for (int i = 0; i < 24; i++) {

                LineGraphSeries seriesWhole = DrawTicksVertical(1, timeTickswhole[i], .25);
                seriesWhole.setThickness(1);
                seriesWhole.setCustomPaint(customPaint);
                graph.addSeries(seriesWhole);

                LineGraphSeries seriesWhole2 = DrawTicksVertical(2, timeTickswhole[i], .25);
                seriesWhole2.setThickness(1);
                seriesWhole2.setCustomPaint(customPaint);
                graph.addSeries(seriesWhole2);

                LineGraphSeries seriesWhole3 = DrawTicksVertical(3.75, timeTickswhole[i], .25);
                seriesWhole3.setThickness(1);
                seriesWhole3.setCustomPaint(customPaint);
                graph.addSeries(seriesWhole3);

                LineGraphSeries seriesWhole4 = DrawTicksVertical(4.75, timeTickswhole[i], .25);
                seriesWhole4.setThickness(1);
                seriesWhole4.setCustomPaint(customPaint);
                graph.addSeries(seriesWhole4);

            }
        } else {


            for (int i = 0; i < 24; i++) {
                LineGraphSeries seriesWhole = DrawTicks(timeTickswhole[i], 1, .25);
                seriesWhole.setThickness(1);
                seriesWhole.setCustomPaint(customPaint);
                graph.addSeries(seriesWhole);

                LineGraphSeries seriesWhole2 = DrawTicks(timeTickswhole[i], 2, .25);
                seriesWhole2.setThickness(1);
                seriesWhole2.setCustomPaint(customPaint);
                graph.addSeries(seriesWhole2);

                LineGraphSeries seriesWhole3 = DrawTicks(timeTickswhole[i], 3.75, .25);
                seriesWhole3.setThickness(1);
                seriesWhole3.setCustomPaint(customPaint);
                graph.addSeries(seriesWhole3);

                LineGraphSeries seriesWhole4 = DrawTicks(timeTickswhole[i], 4.75, .25);
                seriesWhole4.setThickness(1);
                seriesWhole4.setCustomPaint(customPaint);
                graph.addSeries(seriesWhole4);
            }
        }


    }


    /**
     * The status and the co-driver mode are read at click time, so the check follows the latest
     * database row and preference, not the state at setup. On success DailyLogThirdScreen opens
     * for displayDate with empty Time, Status and Activity extras, IdNum 0 and firstDay false.
     */
    public void addListenerOnButtonInputScreen() {

        InputScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Allow access unless driving above 5 mph outside passenger mode
                String currentStatus = db.getCurrentStatus();
                String coDriverMode = context.getSharedPreferences("CO_DRIVER", Context.MODE_PRIVATE).getString("CO_DRIVER_MODE", "");
                if (pref_eld.getIsSpeedBelow5() || !currentStatus.equals("3") || coDriverMode.equals("PASSENGER_MODE")) {
                    String payToSave = displayDate;
                    Intent intent = new Intent(context, DailyLogThirdScreen.class);
                    intent.putExtra("Time", "");
                    intent.putExtra("Status", "");
                    intent.putExtra("Date", payToSave);
                    intent.putExtra("Activity", "");
                    intent.putExtra("IdNum", 0);
                    intent.putExtra("firstDay", false);
                    startActivity(intent);

                } else {
                    Toast.makeText(context, "You can not change status while moving.", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    /**
     * Moves the shown day forward by one. nextDay is disabled first and enabled again only when
     * the new day is still before today. It therefore ends disabled on today, and also when the
     * step would pass today. c is advanced before the comparison. Example: on the day before
     * today, tomorrow equals today, the after-check is false, tomorrow is shown and nextDay stays
     * greyed.
     */
    public void addListenerOnButtonNextDay() {
        nextDay.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                nextDay.setEnabled(false);
                try {
                    // This local c is now in the user's zone and shadows the field, which is
                    // reached as LogBookFrag.this.c.
                    Calendar c = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                    SimpleDateFormat s = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    s.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                    String today = s.format(c.getTime());
                    // Formatting and reparsing drops the time of day, so convertedDate is midnight
                    // of today in the user's zone and the comparison below works on whole days.
                    Date convertedDate = s.parse(today);

                    LogBookFrag.this.c.add(Calendar.DATE, 1);
                    String tomorrow = s.format(LogBookFrag.this.c.getTime());

                    Date convertedDate2 = s.parse(tomorrow);

                    String modifiedTomorrow = s.format(convertedDate2);
                    if (!convertedDate2.after(convertedDate)) {
                        displayDate = timeDateUtil.getLogDate();

                        if (today.equals(modifiedTomorrow)) {
                            nextDay.setEnabled(false);
                            if (isDarkMode)
                                nextDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
                            else
                                nextDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout));
                        } else {
                            nextDay.setEnabled(true);
                            if (isDarkMode)
                                nextDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_dark));
                            else
                                nextDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log));
                        }
                        displayDate = tomorrow;
                        todaysDate.setText(tomorrow);

                        // displayDate must already hold the new day here, because certifyCheck,
                        // drawLog and populateListView all read it.
                        certifyCheck();

                        drawLog();
                        populateListView();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Runs even when parsing failed or the day did not change, and refreshes the form
                // icon for whatever displayDate now holds.
                updateFormAndManner();
            }

        });
    }

    /**
     * Steps back one day only when the previous day has log turns; otherwise the shown day stays
     * and prevDay is greyed. On a move it re-enables nextDay, since the new day lies before the
     * one left, moves c back, redraws and refreshes the certification state. drawLog then repeats
     * the previous-day check for the new day, so prevDay greys out as soon as the day before the
     * new one has no turns.
     */
    public void addListenerOnButtonPrevDay() {
        prevDay.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                SimpleDateFormat s = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                s.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));

                // Uses the same noon-of-the-previous-day calculation as startFrag to get the
                // previous date string.
                String displayDateMinusHalf = "";
                Calendar halfDayBefore = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                try {
                    halfDayBefore.setTime(s.parse(displayDate));
                    halfDayBefore.add(Calendar.HOUR, 12);
                    halfDayBefore.add(Calendar.DATE, -1);
                    displayDateMinusHalf = s.format(halfDayBefore.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //Check if day before current day has logs to disable previous day button
                if (!db.checkIfSMLogTurnDayExists(displayDateMinusHalf)) {
                    prevDay.setEnabled(false);
                    if (isDarkMode)
                        prevDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
                    else
                        prevDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout));
                } else {
                    nextDay.setEnabled(true);
                    if (isDarkMode)
                        nextDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_dark));
                    else
                        nextDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log));
                    c.add(Calendar.DATE, -1);
                    s.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                    String yesterday = s.format(c.getTime());
                    displayDate = yesterday;

                    todaysDate.setText(yesterday);
                    drawLog();
                    populateListView();
                    certified = db.checkIfSMLogIsCertified(displayDate);
                    certifyCheck();
                }
                updateFormAndManner();
            }

        });
    }

    /**
     * Treats the form as done when the shown day is certified or when the lastFilled value in the
     * FormAndManner preferences equals displayDate. Only one lastFilled date is stored, and
     * sendFormOnline writes it on a 200 reply. Once a form is filled for another day, an
     * uncertified older day shows the alert icon again.
     */
    public void updateFormAndManner() {
        String lastFormFilledDate = context.getSharedPreferences("FormAndManner", Context.MODE_PRIVATE).getString("lastFilled", "");
        if (!db.checkIfSMLogIsCertified(displayDate) && !lastFormFilledDate.equals(displayDate)) {
            formAndManner.setImageResource(R.drawable.ic_file_alert);
            isFormDone = false;
        } else {
            formAndManner.setImageResource(R.drawable.ic_file_check);
            isFormDone = true;
        }
    }

    /**
     * Handles only the result of getSignature (request code 100 with RESULT_OK). The Date extra
     * replaces displayDate, the data Uri is kept as text in encodedImage, and the orientation is
     * locked before the progress dialog and the worker start. The worker writes the certification
     * and sends the day online. The UI thread then reads the database again, and only a confirmed
     * certification greys Dvir and InputScreen and sets Finalized.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                displayDate = bundle.getString("Date");
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                encodedImage = data.getData().toString();

                certified = true;
                todaysDate.setText(displayDate);

                drawLog();

                pDialog_onActivityResult = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                pDialog_onActivityResult.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                pDialog_onActivityResult.setTitleText("Finalizing");
                pDialog_onActivityResult.setCancelable(false);
                pDialog_onActivityResult.show();

                // The database write and the upload run off the UI thread. The dialog cannot be
                // cancelled, so the driver waits until this runnable posts back.
                new Thread(new Runnable() {
                    public void run() {
                        db.certifySMLog(displayDate);
                        PCSApp.getInstance().sendMassLogTurnOnline(displayDate, "certifyDay", false, true);


                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The outcome comes from a fresh database read after both calls.
                                if (db.checkIfSMLogIsCertified(displayDate)) {
                                    try {

                                        if (pDialog_onActivityResult != null && pDialog_onActivityResult.isShowing()) {
                                            pDialog_onActivityResult.dismiss();
                                        }
                                    } catch (Exception e) {

                                    } finally {
                                        pDialog_onActivityResult = null;
                                    }

                                    Finalized = true;
                                    // For the current log date, Finalize keeps its background and
                                    // switches to the undo icon so the day can be un-certified.
                                    // For earlier days it is greyed here and disabled just below.
                                    if (isDarkMode) {
                                        Dvir.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));

                                        InputScreen.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
                                        if (!displayDate.equals(timeDateUtil.getLogDate())) {
                                            Finalize.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
                                        } else {
                                            Finalize.setImageResource(R.drawable.ic_undo_white);
                                        }
                                    } else {
                                        Dvir.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout));

                                        InputScreen.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout));
                                        if (!displayDate.equals(timeDateUtil.getLogDate())) {
                                            Finalize.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout));
                                        } else {
                                            Finalize.setImageResource(R.drawable.ic_undo_white);
                                        }
                                    }
                                    if (!displayDate.equals(timeDateUtil.getLogDate())) {
                                        Finalize.setEnabled(false);
                                    } else {
                                        Finalize.setEnabled(true);
                                    }

                                    InputScreen.setEnabled(false);
                                    Dvir.setEnabled(false);

                                } else {

                                    // On failure Finalize is enabled again so the driver can
                                    // retry.
                                    Finalize.setEnabled(true);
                                    try {
                                        if (pDialog_onActivityResult != null && pDialog_onActivityResult.isShowing()) {
                                            pDialog_onActivityResult.dismiss();
                                        }
                                    } catch (Exception e) {

                                    } finally {
                                        pDialog_onActivityResult = null;
                                    }
                                    // The error toast and the redraw are skipped when no user id
                                    // is stored.
                                    if (!pref_userData.getUserID().equals("")) {
                                        Toast.makeText(context, "There was an error finalizing your log. Please try again.", Toast.LENGTH_SHORT).show();
                                        drawLog();
                                    }
                                }
                            }
                        });


                    }
                }
                ).start();


            }
        }
    }

    /**
     * Sets certifiedStarted and opens the signature screen for displayDate. Its result returns to
     * onActivityResult with request code 100.
     */
    public void getSignature() {
        certifiedStarted = true;
        Intent intent = new Intent(context, SignatureActivity_Finalize.class);
        intent.putExtra("Date", displayDate);
        startActivityForResult(intent, 100);
    }

    /**
     * Opens FormAndMannerActivity with displayDate as the Date extra.
     */
    public void addListenerOnButtonFormAndManner() {
        formAndManner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FormAndMannerActivity.class);
                intent.putExtra("Date", displayDate);
                startActivity(intent);
            }
        });
    }

    /**
     * Syncs the button state, then attaches the Finalize handler. A click on a certified day that
     * is also the current log date offers un-certifying. Every other click goes to certification,
     * which needs a network connection.
     */
    public void addListenerOnButtonFinalize() {
        certifyCheck();
        Finalize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (db.checkIfSMLogIsCertified(displayDate) && displayDate.equals(timeDateUtil.getLogDate())) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    pDialog.setTitleText("Un-certify Log")
                            .setContentText("Are you sure you want to un-certify your log?")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Un-certifying logs the action, clears the day in the
                                    // database and sends it online with the same certifyDay call
                                    // used when certifying. It then redraws and reapplies the
                                    // button state from the database.
                                    Util.sendErrorLog(context, "SecondScreen - UnFinalize", "Driver has uncertified Log For " + displayDate);

                                    db.unCertifySMLog(displayDate);
                                    sDialog.dismissWithAnimation();
                                    PCSApp.getInstance().sendMassLogTurnOnline(displayDate, "certifyDay", false, true);
                                    drawLog();
                                    certifyCheck();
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
                    // The connectivity result decides which dialog appears; offline, only an
                    // information dialog is shown.
                    if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                        pDialog.setTitleText("Are you sure you want to certify this log?")
                                .setContentText("Once certified, the log cannot be edited.")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {

                                        Util.sendErrorLog(context, "SecondScreen - Finalize", "Driver has manually certified Log For " + displayDate);
                                        // The switch-status timer is cancelled before either
                                        // branch. A day with SMLogs rows goes on to signing unless
                                        // the current status is "3" (DR). An unfinished form first
                                        // goes through formWarning, whose skip path uploads the
                                        // form and then signs.
                                        boolean exists = db.checkIfSMLogsDayExists(displayDate);
                                        Util.CancelSwitchStatusTimer(context);
                                        if (exists) {
                                            sDialog.dismissWithAnimation();
                                            String currentStatus = db.getCurrentStatus();
                                            if (currentStatus.equals("3")) {
                                                Toast.makeText(context, "You can not certify while driving.", Toast.LENGTH_SHORT).show();
                                            } else {
                                                if (!isFormDone) {
                                                    formWarning();
                                                } else {
                                                    getSignature();

                                                }
                                            }
                                        } else {
                                            sDialog.dismissWithAnimation();

                                            // With no logs for the day, the entry screen opens
                                            // instead of the signature screen, with OFF at 00:00
                                            // AM and both firstDay and quickFinalize set.
                                            Intent k = new Intent(context, DailyLogThirdScreen.class);
                                            k.putExtra("Time", "00:00 AM");
                                            k.putExtra("Status", "OFF");
                                            k.putExtra("Date", displayDate);
                                            k.putExtra("IdNum", 0);
                                            k.putExtra("firstDay", true);
                                            k.putExtra("quickFinalize", true);

                                            startActivity(k);
                                        }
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
                        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                        pDialog.setTitleText("No connection")
                                .setContentText("Logs cannot be certified without internet connection.")
                                .setConfirmText("Okay")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    }

                }
            }

        });
    }


    /**
     * Binds LogGraphToggle here rather than in setupSomeOtherUI and switches between the graph and
     * list layouts. Going to the list builds rows only when the day has log turns. Going back to
     * the graph clears the rows and redraws.
     */
    public void addListenerOnButtonLogGraphToggle() {

        LogGraphToggle = view.findViewById(R.id.textLog);
        if (isDarkMode)
            LogGraphToggle.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_dark));
        LogGraphToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (graphVisible) {
                    String payToSave = displayDate;
                    graphViewLayout.setVisibility(View.GONE);
                    editViewLayout.setVisibility(View.VISIBLE);
                    LogGraphToggle.setImageResource(R.drawable.ic_logchart);
                    codeLayoutText.setVisibility(View.INVISIBLE);
                    graphVisible = false;
                    if (db.checkIfSMLogTurnDayExists(payToSave)) {
                        populateListView();
                    }
                } else {
                    graphViewLayout.setVisibility(View.VISIBLE);
                    editViewLayout.setVisibility(View.GONE);
                    TimeClockLog.removeAllViewsInLayout();
                    codeLayoutText.setVisibility(View.VISIBLE);
                    LogGraphToggle.setImageResource(R.drawable.ic_list_bg);
                    graphVisible = true;
                    drawLog();
                }
            }
        });


    }


    /**
     * Sums the time spent in one lane. drawLog passes the time values as xValues and the lane
     * values as yValues. Each step i whose lane equals the target adds time[i+1] − time[i].
     * Example: times 0, 6.5, 6.5, 8.0 with lanes 1.5, 1.5, 3.5, 3.5 give 6.5 + 0 for lane 1.5 and
     * 1.5 for lane 3.5. The exact double comparison works because lanes are only ever assigned
     * literals such as 1.5.
     */
    public double displayHours(ArrayList<Double> xValues, ArrayList<Double> yValues, double lane) {
        double ofs = 0;
        for (int i = 0; i < yValues.size() - 1; i++) {
            if (yValues.get(i) == lane) {
                double x1 = xValues.get(i);
                double x2 = xValues.get(i + 1);
                ofs += (x2 - x1);
            }
        }
        return ofs;
    }


    /**
     * Rebuilds the list for displayDate from scratch. Existing rows are removed, then one row is
     * inflated per turn except index 1. The count and the list come from two queries and are
     * expected to agree in size. As long as each time parses, child k of TimeClockLog matches
     * entry k of listOfTimes, listOfStatus and listOfTimeCodes, and the click handlers rely on
     * that.
     */
    public void populateListView() {
        String payToSend = displayDate;
        TimeClockLog.removeAllViewsInLayout();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = null;
        //Populates log box on first load
        int countOfLogTurns = db.SMLogTurnTotalTurnsPerDay(payToSend);
        List<DispatchLoadListRes.log_turns> logturns = db.getAllLogTurnsByDate(displayDate);

        final ArrayList<String> listOfTimes = new ArrayList<String>();
        final ArrayList<String> listOfStatus = new ArrayList<String>();
        ArrayList<String> listOfTimeCodes = new ArrayList<String>();
        for (int i = 0; i < countOfLogTurns; i++) {
            // Turn index 1 gets no row; the graph in drawLog leaves out indexes 0 and 1 instead.
            if (i != 1) {
                if (isDarkMode) {
                    rowView = inflater.inflate(R.layout.timeclocklogfield_dark, null);
                }
                else{
                    rowView = inflater.inflate(R.layout.timeclocklogfield, null);
                }
                CurrentStatus = rowView.findViewById(R.id.text_past_status);
                PastTimes = rowView.findViewById(R.id.past_status_time);
                cityStateLocation = rowView.findViewById(R.id.location_city_and_state);
                TextView txtNotes = rowView.findViewById(R.id.txtNotes);
                TimeClockLog.addView(rowView, TimeClockLog.getChildCount());

                // Stored turn times are 24-hour HH:mm; for example 18:05 is shown as 06:05 PM.
                String time = logturns.get(i).getCodeTimes();
                listOfTimeCodes.add(time);
                SimpleDateFormat displayFormat = null;
                SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm", Locale.US);
                Date date = null;
                try {
                    date = parseFormat.parse(time);
                    displayFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                    String timeToDisplay = displayFormat.format(date);
                    PastTimes.setText(timeToDisplay);
                    listOfTimes.add(timeToDisplay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String codeStatus = logturns.get(i).getCodeStatus();
                String specialStatus = logturns.get(i).getSpecialStatus();

                // A non-zero special status replaces the duty code: 1, 2 and 3 show PC, YM and WT.
                // Otherwise codes 1 to 4 show OFF, SB, DR and ON, and any other value is shown
                // unchanged.
                if (specialStatus.equals("0")) {
                    if (codeStatus.equals("1")) {
                        codeStatus = "OFF";
                    } else if (codeStatus.equals("2")) {
                        codeStatus = "SB";
                    } else if (codeStatus.equals("3")) {
                        codeStatus = "DR";
                    } else if (codeStatus.equals("4")) {
                        codeStatus = "ON";
                    }
                } else if (specialStatus.equals("1")) {
                    codeStatus = "PC";
                } else if (specialStatus.equals("2")) {
                    codeStatus = "YM";
                } else if (specialStatus.equals("3")) {
                    codeStatus = "WT";
                }
                CurrentStatus.setText(codeStatus);
                listOfStatus.add(codeStatus);
                String city = logturns.get(i).getCity();
                String state = logturns.get(i).getState();

                // The location shows only when both city and state are non-empty, as "City, ST".
                if (!city.equals("") && !state.equals("")) {
                    String cityState = city + ", " + state;
                    cityStateLocation.setText(cityState);

                } else {
                    cityStateLocation.setText("");
                }

                String notes = logturns.get(i).getTxtNotes();
                // Each row is freshly inflated, so hiding empty notes never carries over to
                // another turn.
                if (notes.equals("")) {
                    txtNotes.setVisibility(View.GONE);
                } else {
                    txtNotes.setText(notes);
                }


                // A certified day reapplies the same button styling as certifyCheck for every row,
                // and its rows only show a toast when clicked.
                if (certified) {
                    if (isDarkMode) {
                        Dvir.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
                        InputScreen.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
                        if (!displayDate.equals(timeDateUtil.getLogDate())) {
                            Finalize.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
                            Finalize.setImageResource(R.drawable.ic_certify_check);
                        } else {
                            Finalize.setImageResource(R.drawable.ic_undo_white);
                        }
                    } else {
                        Dvir.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout));
                        InputScreen.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout));
                        if (!displayDate.equals(timeDateUtil.getLogDate())) {
                            Finalize.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout));
                            Finalize.setImageResource(R.drawable.ic_certify_check);
                        } else {
                            Finalize.setImageResource(R.drawable.ic_undo_white);
                        }
                    }
                    InputScreen.setEnabled(false);
                    Dvir.setEnabled(false);
                    if (!displayDate.equals(timeDateUtil.getLogDate())) {
                        Finalize.setEnabled(false);
                    } else {
                        Finalize.setEnabled(true);

                    }
                    rowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "You can not edit certified data.", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // finalView and finalToday keep the row and the day as they were when the row
                    // was built. The row's position is looked up with indexOfChild at click time.
                    final View finalView = rowView;
                    final String finalToday = displayDate;

                    rowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String time = listOfTimes.get(TimeClockLog.indexOfChild(finalView));

                            String time2 = Util.convert12to24Fromat(time);
                            String status = listOfStatus.get(TimeClockLog.indexOfChild(finalView));

                            String todayBeforeDrop = displayDate;
                            String timeAfterDrop;
                            try {
                                // The end time is the next row's time. The last row has none, so
                                // the exception is caught and the end becomes 11:59 PM for a past
                                // day, or the time in c formatted as hh:mm a for today.
                                timeAfterDrop = listOfTimes.get(TimeClockLog.indexOfChild(finalView) + 1);
                            } catch (Exception e) {
                                if (!displayDate.equals(timeDateUtil.getLogDate())) {
                                    timeAfterDrop = "11:59 PM";
                                } else {
                                    SimpleDateFormat s2 = new SimpleDateFormat("hh:mm a", Locale.US);
                                    s2.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                                    timeAfterDrop = s2.format(c.getTime());
                                }
                            }
                            EditText notesText;
                            // Drive rows only take a note. It is saved under the current log date
                            // from TimeDateUtil and keyed by the converted 24-hour time, and the
                            // list is then rebuilt to show it.
                            if (status.equals("DR")) {
                                notesText = new EditText(context);

                                notesText.setTextColor(Color.BLACK);
                                notesText.requestFocus();
                                new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                                        .setTitleText("Add a note to your drive time?")
                                        .setConfirmText("Yes")
                                        .setCustomView(notesText)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                String date = timeDateUtil.getLogDate();
                                                String updateNotes = notesText.getText().toString();
                                                db.SMLogTurnUpdateTxtNotes(date, updateNotes, time2);
                                                sDialog.dismissWithAnimation();
                                                populateListView();
                                            }
                                        })
                                        .show();
                            } else {
                                // Other rows open DailyLogThirdScreen with the row's 12-hour time,
                                // status, day and end time. The database id is found from the day
                                // and the stored 24-hour time code.
                                Intent intent = new Intent(context, DailyLogThirdScreen.class);
                                intent.putExtra("Time", time);
                                intent.putExtra("Status", status);
                                intent.putExtra("Date", todayBeforeDrop);
                                intent.putExtra("IdNum", db.SMLogTurnGetLogID(finalToday, listOfTimeCodes.get(TimeClockLog.indexOfChild(finalView))));
                                intent.putExtra("firstDay", false);
                                intent.putExtra("endTime", timeAfterDrop);
                                startActivity(intent);
                            }

                        }
                    });
                    // Dim the row while driving above 5 mph or without an active ELD
                    if ((!db.getCurrentStatus().equals("3") || pref_eld.getIsSpeedBelow5()) && db.CheckIfActiveELDExists()) {
                    } else {
                        rowView.setEnabled(false);
                        rowView.setAlpha(0.5f);


                    }
                }

            }


        }
    }


    /**
     * Landscape tick: a segment from (x, y) to (x, y + w), that is, along the lane axis at one
     * time x.
     */
    public LineGraphSeries DrawTicks(double x, double y, double w) {
        LineGraphSeries<DataPoint> tick = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(x, y),
                new DataPoint(x, y + w)
        });
        return tick;

    }

    /**
     * Portrait tick: a segment from (x, y) to (x + w, y), with x a lane edge and y a time.
     */
    public LineGraphSeries DrawTicksVertical(double x, double y, double w) {
        LineGraphSeries<DataPoint> tick = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(x, y),
                new DataPoint(x + w, y)

        });
        return tick;
    }

    /**
     * Returns a two-point segment only when both points share the same x, and null otherwise, so
     * callers add just the pieces that run along a constant x. In landscape that is a jump between
     * lanes at one time; in portrait, where x is the lane, it is a stretch of time within one
     * lane.
     */
    public LineGraphSeries DrawVerticalLines(double a, double b, double c, double d) {
        if (a == c) {
            LineGraphSeries<DataPoint> line = new LineGraphSeries<>(new DataPoint[]{
                    new DataPoint(a, b),
                    new DataPoint(c, d)
            });

            return line;

        } else {
            return null;
        }
    }

    /**
     * Portrait counterpart: it returns a segment only when both points share the same y (time),
     * which is the jump between two lanes at one moment. Every other pair returns null.
     */
    public LineGraphSeries DrawVerticalLinesVerticalView(double a, double b, double c, double d) {
        // portrait view has chart rotated 90 degrees. "a" == X value. "b" == Y value
        // The series takes its points in ascending x, so the lower lane comes first.
        if (b == d) {
            LineGraphSeries<DataPoint> line = new LineGraphSeries<>(new DataPoint[]{
                    new DataPoint(Math.min(a, c), b),
                    new DataPoint(Math.max(a, c), d)
            });

            return line;
        } else {
            return null;
        }
    }

    /**
     * Returns the lane of status code 1 (OFF) in each orientation: 4.5 in landscape and 1.5 in
     * portrait, matching the mapping in drawLog.
     */
    public double getStartingActivity() {

        //landscape view
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {


            return 4.5;
        }
        return 1.5;
    }

    /**
     * Returns the lane for the status of turn 0 of displayDate. Landscape maps codes 4, 3, 2 and 1
     * to 1.5, 2.5, 3.5 and 4.5; portrait maps them to 4.5, 3.5, 2.5 and 1.5. An unknown code, or
     * no turn at index 0 (IndexOutOfBoundsException), returns 4.5 in both orientations.
     */
    public double getDayBeforeActivity() {
        String lastActivity;

        try {
            lastActivity = db.SMLogTurnGetCodeStatus(displayDate, 0);
            //landscape view
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

                if (lastActivity.equals("4")) {
                    return 1.5;
                } else if (lastActivity.equals("3")) {
                    return 2.5;
                } else if (lastActivity.equals("2")) {
                    return 3.5;
                } else if (lastActivity.equals("1")) {
                    return 4.5;
                } else {

                    return 4.5;
                }
            } else {
                //portrait view
                if (lastActivity.equals("4")) {
                    return 4.5;
                } else if (lastActivity.equals("3")) {
                    return 3.5;
                } else if (lastActivity.equals("2")) {
                    return 2.5;
                } else if (lastActivity.equals("1")) {
                    return 1.5;
                } else {

                    return 4.5;
                }
            }

        } catch (IndexOutOfBoundsException e) {
            e.getMessage();
            return 4.5;
        }
    }


    /**
     * Redraws the graph and totals for displayDate. It fills two parallel lists: UpYvalues holds
     * times in hours and UpXvalues holds lanes. Each status change adds the same time twice and
     * the same lane twice, so consecutive points form a step. It then clears all series, re-adds
     * the ticks, plots the line for the orientation, adds the violation markers and writes the
     * lane totals to the text views and the database. A day without SMLogs rows gets only a
     * transparent line and zero totals.
     */
    public void drawLog() {
        boolean dbEmpty = db.checkSMLogsDateisEmpty();
        Log.e("Database empty:", String.valueOf(dbEmpty));

        ArrayList<Double> UpYvalues = new ArrayList<Double>();
        UpYvalues.add(0.0);
        ArrayList<Double> UpXvalues = new ArrayList<Double>();


        SimpleDateFormat s = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

        Calendar halfDayBefore = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String displayDateMinusHalf = "";
        try {
            halfDayBefore.setTime(s.parse(displayDate));
            halfDayBefore.add(Calendar.HOUR, 12);
            halfDayBefore.add(Calendar.DATE, -1);
            displayDateMinusHalf = s.format(halfDayBefore.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If the previous day has turns, the start lane follows the status of this day's first
        // turn; otherwise a day with logs starts in the OFF lane.
        boolean smLogTurnDayExists = db.checkIfSMLogTurnDayExists(displayDateMinusHalf);
        boolean smLogsDayExists = db.checkIfSMLogsDayExists(displayDate);
        if (smLogTurnDayExists) {
            startOfDay = getDayBeforeActivity();
        } else if (smLogsDayExists) {
            startOfDay = getStartingActivity();
        }


        // has user made first log yet
        if (dbEmpty && !context.getSharedPreferences("Initialize", Context.MODE_PRIVATE).getBoolean("isFirstTime_SecondScreen", true)) {
            Intent k = new Intent(context, DailyLogThirdScreen.class);
            k.putExtra("Time", "00:00 AM");
            k.putExtra("Status", "OFF");
            k.putExtra("Date", displayDate);
            k.putExtra("IdNum", 0);
            k.putExtra("firstDay", true);
            startActivity(k);
        } else if (!smLogTurnDayExists) {
            prevDay.setEnabled(false);
            if (isDarkMode)
                prevDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));

            else
                prevDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout));

        } else {
            prevDay.setEnabled(true);
            if (isDarkMode)
                prevDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_dark));
            else
                prevDay.setBackground(context.getDrawable(R.drawable.custom_button_daily_log));
        }

        // Two copies of the start lane pair with time 0 and with the first change time, which
        // gives the opening flat stretch.
        UpXvalues.add(startOfDay);
        UpXvalues.add(startOfDay);


        Map<Double, Double> upLog = new HashMap<Double, Double>();
        upLog.put(0.0, 4.0);

        String today = displayDate;

        boolean exists = db.checkIfSMLogsDayExists(today);

        // Every redraw clears all series, including ticks and markers, and rebuilds them, so
        // repeated minute ticks don't stack series.
        graph.removeAllSeries();
        drawTicks();
        // The first two log turns of the day are skipped

        if (exists) {
            int turns = db.SMLogTurnTotalTurnsPerDay(today);
            // With two turns or fewer no changes are plotted, and the line stays in the start lane
            // from 0 to its end point.
            if (turns > 2) {
                List<DispatchLoadListRes.log_turns> logturns = db.getAllLogTurnsByDate(displayDate);

                ArrayList<Double> dutyTimeHour = new ArrayList<>();
                ArrayList<Double> dutyTimeMin = new ArrayList<>();
                ArrayList<Double> dutyStatus = new ArrayList<>();

                // Starting at j = 2 leaves out the first two turns; the start lane covers the time
                // before the third turn.
                for (int j = 2; j < logturns.size(); j++) {
                    dutyTimeHour.add(Double.parseDouble(logturns.get(j).getCodeHours()));
                    dutyTimeMin.add(Double.parseDouble(logturns.get(j).getCodeMinutes()));
                    dutyStatus.add(Double.parseDouble(logturns.get(j).getCodeStatus()));
                }

                for (int i = 0; i < dutyTimeHour.size(); i++) {

                    Double hour = dutyTimeHour.get(i);
                    Double minuteConverted = dutyTimeMin.get(i);
                    // Example: hour 6 and minute 30 give 6.5. Status 3 then adds lane 2.5 in
                    // landscape or 3.5 in portrait, twice each. A status outside 1 to 4 adds the
                    // times but no lane, which leaves UpXvalues shorter.
                    Double minute = minuteConverted / 60;
                    UpYvalues.add(hour + minute);
                    UpYvalues.add(hour + minute);
                    //landscape view
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        if (dutyStatus.get(i) == 4) {
                            UpXvalues.add(1.5);
                            UpXvalues.add(1.5);
                        } else if (dutyStatus.get(i) == 3) {
                            UpXvalues.add(2.5);
                            UpXvalues.add(2.5);
                        } else if (dutyStatus.get(i) == 2) {
                            UpXvalues.add(3.5);
                            UpXvalues.add(3.5);
                        } else if (dutyStatus.get(i) == 1) {
                            UpXvalues.add(4.5);
                            UpXvalues.add(4.5);
                        }
                    } else {
                        //portrait view
                        if (dutyStatus.get(i) == 4) {
                            UpXvalues.add(4.5);
                            UpXvalues.add(4.5);
                        } else if (dutyStatus.get(i) == 3) {
                            UpXvalues.add(3.5);
                            UpXvalues.add(3.5);
                        } else if (dutyStatus.get(i) == 2) {
                            UpXvalues.add(2.5);
                            UpXvalues.add(2.5);
                        } else if (dutyStatus.get(i) == 1) {
                            UpXvalues.add(1.5);
                            UpXvalues.add(1.5);
                        }
                    }
                }

            }

            // For today the active status is drawn up to the current time

            Date c = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).getTime();
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            String currentDate = df.format(c.getTime());
            if (displayDate.equals(timeDateUtil.getLogDate())) {
                // Example: at 14:45 in the user's zone the end point is 14 + 45/60 = 14.75. The
                // hour and the minute come from two separate Calendar.getInstance calls.
                UpYvalues.add(Double.valueOf(Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.HOUR_OF_DAY) + ((double) Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.MINUTE) / 60)));

                //landscape view
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // listSize ends equal to UpYvalues.size(), which at this point equals
                    // UpXvalues.size(). The segment therefore starts at the current time in the
                    // last lane and runs to hour 24, and its colour #00FFFFFF has alpha 0.
                    int listSize = 0;
                    for (int i = 0; i < UpYvalues.size(); i++) {
                        listSize++;
                    }
                    LineGraphSeries<DataPoint> lline = new LineGraphSeries<>(new DataPoint[]{
                            new DataPoint(UpYvalues.get(listSize - 1), UpXvalues.get(listSize - 1)),
                            new DataPoint(24, UpXvalues.get(listSize - 1))

                    });
                    lline.setColor(Color.parseColor("#00FFFFFF"));
                    graph.addSeries(lline);


                }

            } else if (displayDate.equals(currentDate)) {
                // Both remaining branches end the line at 24, so only the current log date from
                // TimeDateUtil stops at the present time.
                UpYvalues.add(Double.valueOf(24));

            } else {
                UpYvalues.add(Double.valueOf(24));
            }


            //portrait view
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                try {

                    // Portrait swaps the pair: the lane is x and the time is y.
                    DataPoint[] activity = new DataPoint[UpYvalues.size()];
                    for (int i = 0; i < activity.length; i++) {
                        activity[i] = new DataPoint(UpXvalues.get(i), UpYvalues.get(i));
                    }
                    LineGraphSeries<DataPoint> aline = new LineGraphSeries<>(activity);
                    //if auto scale the best way is to get screen resolution and set a value that looks good.
                    DisplayMetrics metrics = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Line thickness is 5 px on screens of 420 dpi or more and 3 px below that;
                    // for example 480 dpi gives 5 and 320 dpi gives 3.
                    int screenResolution = metrics.densityDpi;
                    int pixel = 3;
                    if (screenResolution >= 420) {
                        pixel = 5;
                    }
                    String duty_status_line_color;
                    if (isDarkMode)
                        duty_status_line_color = "#CF6679";
                    else
                        duty_status_line_color = "#B22222";
                    aline.setColor(Color.parseColor(duty_status_line_color));
                    aline.setThickness(pixel);
                    graph.addSeries(aline);


                    // In portrait the step line's x values are lanes, not times. Each lane jump
                    // (same time) and each stretch within a lane (same lane) is therefore also
                    // added as its own two-point series, with the same colour and thickness.
                    for (int j = 0; j < UpYvalues.size() - 1; j++) {
                        LineGraphSeries<DataPoint> line = DrawVerticalLinesVerticalView(UpXvalues.get(j + 1), UpYvalues.get(j + 1), UpXvalues.get(j), UpYvalues.get(j));
                        if (line != null) {

                            line.setThickness(pixel);
                            line.setColor(Color.parseColor(duty_status_line_color));
                            graph.addSeries(line);
                        }

                    }
                    for (int j = 0; j < UpYvalues.size() - 1; j++) {
                        LineGraphSeries<DataPoint> line = DrawVerticalLines(UpXvalues.get(j + 1), UpYvalues.get(j + 1), UpXvalues.get(j), UpYvalues.get(j));
                        if (line != null) {


                            line.setThickness(pixel);
                            line.setColor(Color.parseColor(duty_status_line_color));
                            graph.addSeries(line);
                        }

                    }
                    plotViolations();

                } catch (java.lang.IndexOutOfBoundsException e) {
                    Log.e("Out of bounds", e.getMessage());
                }

            } else {
                // Landscape uses time as x. DrawVerticalLines adds the lane jumps, where two
                // consecutive points share a time, as extra segments at the default thickness.
                String duty_status_line_color;
                if (isDarkMode)
                    duty_status_line_color = "#CF6679";
                else
                    duty_status_line_color = "#B22222";
                //LANDSCAPE VIEW
                DataPoint[] activity = new DataPoint[UpYvalues.size()];
                for (int i = 0; i < activity.length; i++) {
                    activity[i] = new DataPoint(UpYvalues.get(i), UpXvalues.get(i));
                }
                LineGraphSeries<DataPoint> aline = new LineGraphSeries<>(activity);

                aline.setColor(Color.parseColor(duty_status_line_color));
                graph.addSeries(aline);


                for (int j = 0; j < UpYvalues.size() - 1; j++) {

                    int y = j + 1;

                    LineGraphSeries<DataPoint> line = DrawVerticalLines(UpYvalues.get(j), UpXvalues.get(j), UpYvalues.get(y), UpXvalues.get(y));

                    if (line != null) {
                        line.setColor(Color.parseColor(duty_status_line_color));
                        graph.addSeries(line);
                    }
                }
                plotViolations();
            }

            if (displayHours(UpYvalues, UpXvalues, 4.5) < 10) {
                StringTokenizer tokens = new StringTokenizer(String.valueOf(displayHours(UpYvalues, UpXvalues, 4.5)), ".");
                tokens.nextToken();
                String start = tokens.nextToken();

                if (start.equals("0") || start.equals("5")) {
                    //for one decimal place.
                    OFFtotal.setText(" " + String.valueOf(displayHours(UpYvalues, UpXvalues, 4.5)) + " ");
                } else {
                    OFFtotal.setText(" " + String.valueOf(displayHours(UpYvalues, UpXvalues, 4.5)));
                }

            }

            // Totals use two decimals, so 6.5 hours shows as 6.50. In both orientations OFFtotal
            // holds lane 4.5, SBtotal lane 3.5, DRtotal lane 2.5 and ONtotal lane 1.5, although
            // the status behind each lane differs between them.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");

            OFFtotal.setText(String.valueOf(decimalFormat.format(displayHours(UpYvalues, UpXvalues, 4.5))));
            SBtotal.setText(String.valueOf(decimalFormat.format(displayHours(UpYvalues, UpXvalues, 3.5))));
            DRtotal.setText(String.valueOf(decimalFormat.format(displayHours(UpYvalues, UpXvalues, 2.5))));
            ONtotal.setText(String.valueOf(decimalFormat.format(displayHours(UpYvalues, UpXvalues, 1.5))));

            // The argument order is swapped by orientation so each parameter gets the same status.
            // In landscape lane 1.5 is code 4, so ONtotal goes first; in portrait lane 4.5 is code
            // 4, so OFFtotal goes first. Either way the order is hours for codes 4, 3, 2 and 1.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                db.updateSMLogTotals(displayDate, ONtotal.getText().toString(), DRtotal.getText().toString(), SBtotal.getText().toString(), OFFtotal.getText().toString());
            } else {
                db.updateSMLogTotals(displayDate, OFFtotal.getText().toString(), SBtotal.getText().toString(), DRtotal.getText().toString(), ONtotal.getText().toString());
            }

        } else {
            // A day without SMLogs rows shows only a transparent line along lane 4.5 and zero
            // totals, and the database totals are left unchanged.
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenResolution2 = metrics.densityDpi;
            int pixel = 3;
            if (screenResolution2 >= 420) {
                pixel = 5;
            }
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[]{
                        new DataPoint(4.5, 0),
                        new DataPoint(4.5, 24)
                });
                series.setColor(Color.parseColor("#00ffffff"));
                series.setThickness(pixel);

                graph.addSeries(series);
                OFFtotal.setText(" 0.0 ");
                SBtotal.setText(" 0.0 ");
                DRtotal.setText(" 0.0 ");
                ONtotal.setText(" 0.0 ");
            } else {
                LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[]{
                        new DataPoint(0, 4.5),
                        new DataPoint(24, 4.5)

                });
                series.setColor(Color.parseColor("#00ffffff"));
                series.setThickness(pixel);
                graph.addSeries(series);
                OFFtotal.setText(" 0.0 ");
                SBtotal.setText(" 0.0 ");
                DRtotal.setText(" 0.0 ");
                ONtotal.setText(" 0.0 ");
            }

        }

    }


    /**
     * Places one icon per recorded violation of displayDate. Times in HH:mm become decimal hours
     * (13:20 gives 13.33), each counted type gets lane position 3.5, and points are grouped into
     * one PointsGraphSeries per type whose custom shape draws a type-specific bitmap. Each array
     * is sized by its type's count and filled from the end as the counter counts down, so points
     * land in reverse order. Landscape draws markers only for the USA_70 and USA_60 cycle types;
     * portrait always draws them.
     */
    public void plotViolations() {
        ArrayList<Double> yValues = new ArrayList<>();
        ArrayList<Double> xValues = new ArrayList<>();

        // Times and types come from two separate queries and are paired by index, so both lists
        // must have the same length and order.
        ArrayList<String> vTimes = db.getAllVTimesFromSMLogViolationHistory(displayDate);
        ArrayList<String> vTypes = db.getAllVTypesFromSMLogViolationHistory(displayDate);

        for (int i = 0; i < vTimes.size(); i++) {

            StringTokenizer tempTime = new StringTokenizer(vTimes.get(i), ":");
            String tempTimeHours = tempTime.nextToken();
            String tempTimeMinutes = tempTime.nextToken();

            Double hour1 = Double.parseDouble(tempTimeHours);
            Double minute = Double.parseDouble(tempTimeMinutes);
            Double minute2 = minute / 60;
            xValues.add(hour1 + minute2);
        }

        int elevenHrViolations = 0;
        int fourteenHrViolations = 0;
        int eightHrViolations = 0;
        int sixtyHrViolations = 0;
        int seventyHrViolations = 0;


        for (int i = 0; i < vTypes.size(); i++) {

            // Only types 08, 11, 14, 60 and 70 are counted and given lane position 3.5.
            if (vTypes.get(i).equals("08")) {
                yValues.add(i, 3.5);
                eightHrViolations++;
            } else if (vTypes.get(i).equals("11")) {
                yValues.add(i, 3.5);
                elevenHrViolations++;
            } else if (vTypes.get(i).equals("14")) {
                yValues.add(i, 3.5);
                fourteenHrViolations++;
            } else if (vTypes.get(i).equals("60")) {
                yValues.add(i, 3.5);
                sixtyHrViolations++;
            } else if (vTypes.get(i).equals("70")) {
                yValues.add(i, 3.5);
                seventyHrViolations++;
            }
        }

        DataPoint[] eightHrViolation = new DataPoint[eightHrViolations];
        DataPoint[] elevenHrViolation = new DataPoint[elevenHrViolations];
        DataPoint[] fourteenHrViolation = new DataPoint[fourteenHrViolations];
        DataPoint[] sixtyHrViolation = new DataPoint[sixtyHrViolations];
        DataPoint[] seventyHrViolation = new DataPoint[seventyHrViolations];

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //LANDSCAPE 

            double hourSpaceForPlottedDot = 0;

            // If the boolean resource can't be read, the exception is swallowed and the non-tablet
            // offset applies.
            boolean isTablet = false;
            try {
                isTablet = getResources().getBoolean(R.bool.isTablet);
            } catch (Exception e) {

            }

            // drawBitmap places the icon's top-left corner at the point, so the time is shifted
            // back by 0.36 h on tablets and 0.54 h otherwise. For example, a violation at 13.5 is
            // plotted at 12.96 on a non-tablet.
            if (isTablet) {
                hourSpaceForPlottedDot = 0.36;
            } else {

                hourSpaceForPlottedDot = 0.54;
            }

            for (int i = 0; i < vTypes.size(); i++) {
                if (vTypes.get(i).equals("11")) {
                    elevenHrViolations--;
                    elevenHrViolation[elevenHrViolations] = new DataPoint(xValues.get(i) - hourSpaceForPlottedDot, yValues.get(i));
                } else if (vTypes.get(i).equals("14")) {
                    fourteenHrViolations--;
                    fourteenHrViolation[fourteenHrViolations] = new DataPoint(xValues.get(i) - hourSpaceForPlottedDot, yValues.get(i));
                } else if (vTypes.get(i).equals("08")) {
                    eightHrViolations--;
                    eightHrViolation[eightHrViolations] = new DataPoint(xValues.get(i) - hourSpaceForPlottedDot, yValues.get(i));
                } else if (vTypes.get(i).equals("60")) {
                    sixtyHrViolations--;
                    sixtyHrViolation[sixtyHrViolations] = new DataPoint(xValues.get(i) - hourSpaceForPlottedDot, yValues.get(i));
                } else if (vTypes.get(i).equals("70")) {
                    seventyHrViolations--;
                    seventyHrViolation[seventyHrViolations] = new DataPoint(xValues.get(i) - hourSpaceForPlottedDot, yValues.get(i));
                }
            }


            // In landscape, markers are drawn only when CycleHelper reports a USA_70 or USA_60
            // cycle.
            CycleHelper cycleHelper = new CycleHelper(context);
            if (cycleHelper.cycleType().equals("USA_70") || cycleHelper.cycleType().equals("USA_60")) {

                PointsGraphSeries<DataPoint> elevenSeries = new PointsGraphSeries<>(elevenHrViolation);
                graph.addSeries(elevenSeries);
                // Each series is added before its shape is set; the shape is used at draw time,
                // and every draw renders a fresh bitmap from the drawable.
                elevenSeries.setCustomShape(new PointsGraphSeries.CustomShape() {
                    @Override
                    public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {
                        canvas.drawBitmap(getBitmapFromVectorDrawable(context, R.drawable.app_11hrs_up), x, y, null);
                    }
                });

                PointsGraphSeries<DataPoint> fourteenSeries = new PointsGraphSeries<>(fourteenHrViolation);
                graph.addSeries(fourteenSeries);
                fourteenSeries.setCustomShape(new PointsGraphSeries.CustomShape() {
                    @Override
                    public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {
                        canvas.drawBitmap(getBitmapFromVectorDrawable(context, R.drawable.app_14hrs_up), x, y, null);
                    }
                });

                PointsGraphSeries<DataPoint> eightSeries = new PointsGraphSeries<>(eightHrViolation);
                graph.addSeries(eightSeries);
                eightSeries.setCustomShape(new PointsGraphSeries.CustomShape() {
                    @Override
                    public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {
                        canvas.drawBitmap(getBitmapFromVectorDrawable(context, R.drawable.app_brake_up), x, y, null);
                    }
                });

                PointsGraphSeries<DataPoint> sixtySeries = new PointsGraphSeries<>(sixtyHrViolation);
                graph.addSeries(sixtySeries);
                sixtySeries.setCustomShape(new PointsGraphSeries.CustomShape() {
                    @Override
                    public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {
                        canvas.drawBitmap(getBitmapFromVectorDrawable(context, R.drawable.app_60hrs_up), x, y, null);
                    }
                });

                PointsGraphSeries<DataPoint> seventySeries = new PointsGraphSeries<>(seventyHrViolation);
                graph.addSeries(seventySeries);
                seventySeries.setCustomShape(new PointsGraphSeries.CustomShape() {
                    @Override
                    public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {
                        canvas.drawBitmap(getBitmapFromVectorDrawable(context, R.drawable.app_70hrs_up), x, y, null);
                    }
                });
            }
        }


        //PORTRAIT
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {

            // verticalHour is 0, so in portrait each marker's top-left corner sits exactly at
            // (3.5, time).
            double verticalHour = 0;
            for (int i = 0; i < vTypes.size(); i++) {
                if (vTypes.get(i).equals("11")) {
                    elevenHrViolations--;
                    elevenHrViolation[elevenHrViolations] = new DataPoint(yValues.get(i), xValues.get(i) + verticalHour);
                } else if (vTypes.get(i).equals("14")) {
                    fourteenHrViolations--;
                    fourteenHrViolation[fourteenHrViolations] = new DataPoint(yValues.get(i), xValues.get(i) + verticalHour);
                } else if (vTypes.get(i).equals("08")) {
                    eightHrViolations--;
                    eightHrViolation[eightHrViolations] = new DataPoint(yValues.get(i), xValues.get(i) + verticalHour);
                } else if (vTypes.get(i).equals("60")) {
                    sixtyHrViolations--;
                    sixtyHrViolation[sixtyHrViolations] = new DataPoint(yValues.get(i), xValues.get(i) + verticalHour);
                } else if (vTypes.get(i).equals("70")) {
                    seventyHrViolations--;
                    seventyHrViolation[seventyHrViolations] = new DataPoint(yValues.get(i), xValues.get(i) + verticalHour);
                }
            }

            PointsGraphSeries<DataPoint> elevenSeries = new PointsGraphSeries<>(elevenHrViolation);
            graph.addSeries(elevenSeries);
            elevenSeries.setCustomShape(new PointsGraphSeries.CustomShape() {
                @Override
                public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {
                    canvas.drawBitmap(getBitmapFromVectorDrawable(context, R.drawable.app_11hrs_left), x, y, null);
                }
            });

            PointsGraphSeries<DataPoint> fourteenSeries = new PointsGraphSeries<>(fourteenHrViolation);
            graph.addSeries(fourteenSeries);
            fourteenSeries.setCustomShape(new PointsGraphSeries.CustomShape() {
                @Override
                public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {
                    canvas.drawBitmap(getBitmapFromVectorDrawable(context, R.drawable.app_14hrs_left), x, y, null);
                }
            });

            PointsGraphSeries<DataPoint> eightSeries = new PointsGraphSeries<>(eightHrViolation);
            graph.addSeries(eightSeries);
            eightSeries.setCustomShape(new PointsGraphSeries.CustomShape() {
                @Override
                public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {
                    canvas.drawBitmap(getBitmapFromVectorDrawable(context, R.drawable.app_brake_left), x, y, null);
                }
            });

            PointsGraphSeries<DataPoint> sixtySeries = new PointsGraphSeries<>(sixtyHrViolation);
            graph.addSeries(sixtySeries);
            sixtySeries.setCustomShape(new PointsGraphSeries.CustomShape() {
                @Override
                public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {
                    canvas.drawBitmap(getBitmapFromVectorDrawable(context, R.drawable.app_60hrs_left), x, y, null);
                }
            });

            PointsGraphSeries<DataPoint> seventySeries = new PointsGraphSeries<>(seventyHrViolation);
            graph.addSeries(seventySeries);
            seventySeries.setCustomShape(new PointsGraphSeries.CustomShape() {
                @Override
                public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {
                    canvas.drawBitmap(getBitmapFromVectorDrawable(context, R.drawable.app_70hrs_left), x, y, null);
                }
            });

        }


    }


    /**
     * Shown when certifying with an unfinished form. Yes opens FormAndMannerActivity for the day
     * without signing. The cancel button, labelled to certify anyway, uploads the best form data
     * it can gather and then signs. Values come first from the stored form for displayDate. Blanks
     * are then filled from the last load or trip, or from the day's first and last turns when
     * there are none, and finally from the distance lookup on a worker thread.
     */
    public void formWarning() {
        SweetAlertDialog sweetAlert = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);

        sweetAlert.setTitleText("Form not completed!");
        sweetAlert.setContentText("This may result in a violation. Finish it now?");
        sweetAlert.setConfirmText("Yes");
        sweetAlert.setCanceledOnTouchOutside(true);
        sweetAlert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                Intent intent = new Intent(context, FormAndMannerActivity.class);
                intent.putExtra("Date", displayDate);
                startActivity(intent);
            }
        });
        sweetAlert.setCancelText("No, certify log.");
        sweetAlert.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                sweetAlertDialog_sendFormOnline = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                sweetAlertDialog_sendFormOnline.setTitleText("Updating...");
                sweetAlertDialog_sendFormOnline.setCancelable(false);
                sweetAlertDialog_sendFormOnline.show();
                Util.sendErrorLog(context, "FormAndManner - Rejected", "Finalized Without Filling Form And Manner");

                String shippingDocs = "",
                        truckNumber = "", trailerNum = "", txtNotes = "", distance = "0", startLocationCity = "",
                        startLocationState = "", endLocationCity = "", endLocationState = "";

                // A null form leaves every field empty and distance at "0".
                FormAndMannerActivity.FormAndMannerBean formAndManner = db.getFormAndManner(displayDate);
                if (formAndManner != null) {
                    truckNumber = formAndManner.getTruckNum();
                    trailerNum = formAndManner.getTrailerNum();
                    shippingDocs = formAndManner.getShippingNum();
                    startLocationCity = formAndManner.getStartLocationCity();
                    startLocationState = formAndManner.getStartLocationState();
                    endLocationCity = formAndManner.getEndLocationCity();
                    endLocationState = formAndManner.getEndLocationState();
                    txtNotes = formAndManner.getNotes();
                    distance = formAndManner.getDistance();
                }

                // Trips are appended after loads, so the last element, the only one used, is the
                // last trip when any trip exists, and otherwise the last load.
                List<Object> loads_trips = new ArrayList<>();
                loads_trips.addAll(db.getAllLoads());
                loads_trips.addAll(db.getAllTrips());

                if (loads_trips.size() > 0) {
                    DispatchLoadListRes.Loads loads = null;
                    DispatchLoadListRes.Trips trips = null;
                    try {
                        Object firstArrayObject = loads_trips.get(loads_trips.size() - 1);
                        if (firstArrayObject instanceof DispatchLoadListRes.Loads) {

                            loads = (DispatchLoadListRes.Loads) firstArrayObject;

                            if (shippingDocs.equals("")) {
                                // For a load, the booking number is the reference when it is
                                // present and non-empty; otherwise the load id is used.
                                if (loads.getBookingno() == null || loads.getBookingno().equals("")) {

                                    shippingDocs = loads.getLoad_id();
                                } else {

                                    shippingDocs = loads.getBookingno();
                                }
                            }

                            if (truckNumber.equals(""))
                                truckNumber = loads.getTruck_no();
                            if (trailerNum.equals(""))
                                trailerNum = loads.getTrailer_no();
                            // The load's miles replace distance only when both are non-empty and
                            // distance is not "0".
                            if (loads.getMiles().equals("") || distance.equals("") || distance.equals("0")) {
                                //Do Nothing
                            } else {
                                distance = loads.getMiles();
                            }

                            if (startLocationCity.equals("") || startLocationState.equals("")) {
                                try {
                                    // Addresses are split on single spaces and read by position:
                                    // token 1 with commas removed is the city and token 2 the
                                    // state. For example, tokens "100", "Town,", "ST" give Town
                                    // and ST. Too few tokens or a null address throw, the
                                    // exception is swallowed, and the fields stay empty.
                                    String[] ship_address = loads.getShip_address().split(" ");
                                    startLocationCity = ship_address[1].replace(",", "");
                                    startLocationState = ship_address[2];
                                } catch (Exception e) {
                                }
                            }
                            if (endLocationCity.equals("") || endLocationState.equals("")) {
                                try {
                                    String[] pickup_address = loads.getPickup_address().split(" ");
                                    endLocationCity = pickup_address[1].replace(",", "");
                                    endLocationState = pickup_address[2];
                                } catch (Exception e) {
                                }
                            }
                        } else if (firstArrayObject instanceof DispatchLoadListRes.Trips) {
                            trips = (DispatchLoadListRes.Trips) firstArrayObject;
                            if (shippingDocs.equals("")) {
                                shippingDocs = trips.getTrip_id();
                            }

                            if (truckNumber.equals(""))
                                truckNumber = trips.getTruck_no();
                            if (trailerNum.equals(""))
                                trailerNum = trips.getTrailer_no1();
                            if (trips.getMiles().equals("") || distance.equals("") || distance.equals("0")) {
                                //Do Nothing
                            } else {
                                distance = trips.getMiles();
                            }

                            if (startLocationCity.equals("") || startLocationState.equals("")) {
                                try {
                                    String[] ship_address = trips.getShip_address().split(" ");
                                    startLocationCity = ship_address[1].replace(",", "");
                                    startLocationState = ship_address[2];
                                } catch (Exception e) {
                                }
                            }
                            if (endLocationCity.equals("") || endLocationState.equals("")) {
                                try {
                                    String[] pickup_address = trips.getPickup_address().split(" ");
                                    endLocationCity = pickup_address[1].replace(",", "");
                                    endLocationState = pickup_address[2];
                                } catch (Exception e) {
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Form And Manner Parse", e.toString());
                    }
                } else {

                    // With no loads or trips, the start comes from the day's first log turn and
                    // the end from its last.
                    List<DispatchLoadListRes.log_turns> logturns = db.getAllLogTurnsByDate(displayDate);
                    DispatchLoadListRes.log_turns firstLogTurn = logturns.get(0);
                    DispatchLoadListRes.log_turns lastLogTurn = logturns.get(logturns.size() - 1);

                    if (startLocationCity.equals("") || startLocationState.equals("")) {
                        startLocationCity = firstLogTurn.getCity();
                        startLocationState = firstLogTurn.getState();
                    }
                    if (endLocationCity.equals("") || endLocationState.equals("")) {
                        endLocationCity = lastLogTurn.getCity();
                        endLocationState = lastLogTurn.getState();
                    }
                }

                // Any missing location part, or a distance of "" or "0", starts the
                // getDistanceTravelled lookup on a new thread before sending. Otherwise the form
                // goes out at once.
                if (startLocationCity.equals("") || startLocationState.equals("") ||
                        endLocationCity.equals("") || endLocationState.equals("") ||
                        distance.equals("") || distance.equals("0")) {

                    // Final copies let the anonymous Runnable read these values.
                    final String fromCity_final = startLocationCity, fromState_final = startLocationState,
                            toCity_final = endLocationCity, toState_final = endLocationState, distance_final = distance,
                            truckNumber_final = truckNumber, trailerNum_final = trailerNum,
                            shippingDocs_final = shippingDocs, txtNotes_final = txtNotes;

                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            String localFromCity = fromCity_final, localFromState = fromState_final,
                                    localToCity = toCity_final, localToState = toState_final, localDistance = distance_final;
                            APIHelper apiHelper = new APIHelper(context);
                            APIHelper.GetDistanceTravelled results = apiHelper.getDistanceTravelled(displayDate);
                            // Only an empty distance is replaced by the lookup's miles; a "0" is
                            // kept as it is.
                            if (localDistance.equals("")) {
                                localDistance = results.getMiles();
                            }

                            if (localFromCity.equals("") || localFromState.equals("")) {
                                localFromCity = results.getStartLocationCity();
                                localFromState = results.getStartLocationState();
                            }
                            if (localToCity.equals("") || localToState.equals("")) {
                                localToCity = results.getEndLocationCity();
                                localToState = results.getEndLocationState();
                            }
                            // Distance is cut to its whole part without rounding, so "123.7"
                            // becomes "123".
                            if (localDistance.contains(".")) {
                                String[] splitArr = (localDistance.split("\\."));
                                localDistance = splitArr[0];
                            }

                            sendFormOnline(truckNumber_final, trailerNum_final,
                                    shippingDocs_final, localFromCity, localFromState,
                                    localToCity, localToState, txtNotes_final, localDistance);

                        }
                    }).start();
                } else {
                    if (distance.contains(".")) {
                        String[] splitArr = (distance.split("\\."));
                        distance = splitArr[0];
                    }
                    sendFormOnline(truckNumber, trailerNum, shippingDocs, startLocationCity,
                            startLocationState, endLocationCity, endLocationState, txtNotes, distance);
                }
            }
        });
        sweetAlert.show();

    }

    /**
     * Posts the form for displayDate as JSON and then opens the signature screen. The method is
     * synchronized but only starts a thread, so the lock covers starting the thread, not the
     * request. On a successful response, the message "Session Expired" sets the expired flag and
     * opens LoginActivity. Otherwise a body status of 200 stores displayDate as lastFilled, which
     * updateFormAndManner reads. Failures and exceptions go to Util.sendErrorLog. After the try
     * block the UI thread dismisses the progress dialog and calls getSignature, whatever the
     * outcome.
     */
    @SuppressLint("SetTextI18n")
    public synchronized void sendFormOnline(String truckNumber, String trailerNum, String shippingDocs,
                                            String fromCity, String fromState, String toCity, String toState,
                                            String txtNotes, String distance) {
        try {
            new Thread(new Runnable() {
                public void run() {
                    String CUSTOMER_ID = pref_userData.getCustomerID();
                    String DRIVER_ID = pref_userData.getUserID();
                    String CUST_LETTER = pref_userData.getCustomerLetter();


                    JSONObject dJson = new JSONObject();

                    try {

                        dJson.put("customer_id", CUSTOMER_ID);
                        dJson.put("driver_id", DRIVER_ID);
                        dJson.put("customer_letter", CUST_LETTER);
                        dJson.put("log_date", displayDate);
                        dJson.put("start_city", fromCity);
                        dJson.put("start_state", fromState);
                        dJson.put("end_city", toCity);
                        dJson.put("end_state", toState);
                        dJson.put("truck_no", truckNumber);
                        dJson.put("trailer_no", trailerNum);
                        dJson.put("ref_no", shippingDocs);
                        dJson.put("txtNotes", txtNotes);
                        dJson.put("miles_traveled", distance);
                        dJson.put("TokenID", pref_userData.getFirebaseID());

                        // OkHttp's RequestBody.create(MediaType, String) encodes the string with
                        // the charset named in the media type, here UTF-8.
                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

                        OkHttpClient client = new OkHttpClient();

                        // All values are plain strings and keep their standard JSON escaping.
                        String jsonString = String.valueOf(dJson);

                        RequestBody body = RequestBody.create(JSON, jsonString);

                        Request request = new Request.Builder()
                                .url("https://api.example/api/LogBook/UpdateSMLog")
                                .post(body)
                                .build();
                        // execute() blocks until the reply arrives, which is why this runs on its
                        // own thread. The body is read once with string() and parsed by Gson.
                        Response response = client.newCall(request).execute();
                        Gson gson = new Gson();


                        if (response.isSuccessful()) {
                            DispatchLoadListRes responses = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                            if (responses.getMessage().equals("Session Expired")) {
                                pref_userData.setSessionExpired(true);
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        sweetAlertDialog_sendFormOnline.dismiss();

                                        Log.e("Error", "User logged in on other device");
                                        Intent newIntent = new Intent(context, LoginActivity.class);
                                        newIntent.putExtra("SessionExpired", true);
                                        context.startActivity(newIntent);
                                    }
                                });
                            } else {
                                if (responses.getStatus() == 200) {
                                    // lastFilled keeps a single date, so each successful upload
                                    // replaces the previous one.
                                    context.getSharedPreferences("FormAndManner", Context.MODE_PRIVATE).edit().putString("lastFilled", displayDate).apply();
                                }
                            }
                        } else {
                            Util.sendErrorLog(context, "FormAndMannerActivity - Response Unsuccessful", response.message());
                        }


                    } catch (Exception e) {
                        Util.sendErrorLog(context, "FormAndMannerActivity - sendFormOnline", e.toString());
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {

                            try {
                                if (sweetAlertDialog_sendFormOnline != null && sweetAlertDialog_sendFormOnline.isShowing()) {
                                    sweetAlertDialog_sendFormOnline.dismiss();
                                }
                            } catch (Exception e) {

                            } finally {
                                sweetAlertDialog_sendFormOnline = null;
                            }
                            // Signing follows whatever happened above, including a failed upload.
                            getSignature();
                        }
                    });
                }
            }).start();
        } catch (Exception ignored) {

        }

    }

    /**
     * Formats the current time as MM/dd/yyyy HH:mm:ss through a new TimeDateUtil, passing "HQ" as
     * its second argument.
     */
    private String getDateAndTime() {
        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
        return timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ");
    }

    /**
     * Renders a drawable at its intrinsic size into a new ARGB_8888 bitmap so a vector icon can be
     * passed to Canvas.drawBitmap. A drawable's bounds start empty, so setBounds to the canvas
     * size is needed for anything to be drawn.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);

        Bitmap images = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(images);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return images;
    }

    /**
     * Refreshes the graph, the list and the DVIR button each time the fragment resumes after
     * startFrag has run, for example on return from the entry, form or signature screens. The
     * minute receiver is registered again only if one was created before, which matches the
     * unregister in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!didInitialize)
            return;

        if (db == null) {
            db = PCSApp.getInstance().getDatabaseInstance();
        }

        drawLog();
        populateListView();

        if (minUpdateReceiver != null) {
            startMinUpdater();
        }

        ImageButton btnDvir = (ImageButton) view.findViewById(R.id.Dvir);
        if (timeDateUtil == null) {
            timeDateUtil = new TimeDateUtil(context);
        }
        // The DVIR check uses the current log date from TimeDateUtil, while a click passes
        // displayDate. Once a DVIR exists for the current log date, the button is dimmed and
        // disabled.
        boolean logDate = db.CheckIfDVIRExistsWithDate(timeDateUtil.getLogDate());
        if (logDate) {
            btnDvir.setAlpha(0.5f);
            btnDvir.setEnabled(false);
        } else {
            btnDvir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    android.content.Intent intent = new android.content.Intent(context, DvirActivity.class);

                    intent.putExtra("logDate", displayDate);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Stops the minute redraws while paused. Both steps share one try, so an exception from
     * either, such as IllegalArgumentException when unregistering a receiver that isn't
     * registered, is swallowed and skips the rest.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            if (minUpdateReceiver != null)
                context.unregisterReceiver(minUpdateReceiver);

            handlerIsDriving.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }


    }

    /**
     * Sets certified from the database and styles the three action buttons. A certified day
     * disables Dvir and InputScreen, and Finalize stays enabled only on the current log date,
     * where it shows the undo icon for un-certifying. An uncertified day enables all three with
     * the certify icon. The current status then overrides this: in status "3", Finalize and Dvir
     * are disabled and dimmed, and InputScreen is also disabled and dimmed unless the speed is
     * below 5.
     */
    public void certifyCheck() {

        certified = db.checkIfSMLogIsCertified(displayDate);
        if (certified) {
            if (isDarkMode) {
                Dvir.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
                InputScreen.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));
                if (!displayDate.equals(timeDateUtil.getLogDate())) {
                    Finalize.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout_dark));

                    Finalize.setImageResource(R.drawable.ic_certify_check);
                } else {
                    Finalize.setImageResource(R.drawable.ic_undo_white);
                    Finalize.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_dark));
                }
            } else {
                Dvir.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout));
                InputScreen.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout));
                if (!displayDate.equals(timeDateUtil.getLogDate())) {
                    Finalize.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_greyedout));

                    Finalize.setImageResource(R.drawable.ic_certify_check);
                } else {
                    Finalize.setBackground(context.getDrawable(R.drawable.custom_button_daily_log));
                    Finalize.setImageResource(R.drawable.ic_undo_white);
                }
            }

            Dvir.setEnabled(false);
            InputScreen.setEnabled(false);
            if (!displayDate.equals(timeDateUtil.getLogDate())) {
                Finalize.setEnabled(false);
            } else {
                Finalize.setEnabled(true);
            }
        } else {
            if (isDarkMode) {
                Finalize.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_dark));
                InputScreen.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_dark));
                Dvir.setBackground(context.getDrawable(R.drawable.custom_button_daily_log_dark));
                Finalize.setImageResource(R.drawable.ic_certify_check);
            } else {
                Finalize.setBackground(context.getDrawable(R.drawable.custom_button_daily_log));
                InputScreen.setBackground(context.getDrawable(R.drawable.custom_button_daily_log));
                Dvir.setBackground(context.getDrawable(R.drawable.custom_button_daily_log));
                Finalize.setImageResource(R.drawable.ic_certify_check);
            }

            InputScreen.setEnabled(true);
            Dvir.setEnabled(true);
            Finalize.setEnabled(true);
        }

        String status = db.getCurrentStatus();
        if (status.equals("3") && !pref_eld.getIsSpeedBelow5()) {
            Finalize.setEnabled(false);
            Finalize.setAlpha(0.5f);
            Dvir.setEnabled(false);
            Dvir.setAlpha(0.5f);
            InputScreen.setEnabled(false);
            InputScreen.setAlpha(0.5f);
        } else if (status.equals("3") && pref_eld.getIsSpeedBelow5()) {
            Finalize.setEnabled(false);
            Finalize.setAlpha(0.5f);
            Dvir.setEnabled(false);
            Dvir.setAlpha(0.5f);
            InputScreen.setEnabled(true);
            InputScreen.setAlpha(1f);
        }
    }

    /**
     * Binds the graph, both layouts and the four total views. It must run after startFrag has put
     * the log layout in place of the placeholder.
     */
    private void setupGraph() {
        editViewLayout = view.findViewById(R.id.EditViewLayout);
        graph = view.findViewById(R.id.graph);
        graphViewLayout = view.findViewById(R.id.GraphViewLayout);
        logViewLayout = view.findViewById(R.id.logViewLayout);
        OFFtotal = view.findViewById(R.id.totalOFF);
        SBtotal = view.findViewById(R.id.totalSB);
        DRtotal = view.findViewById(R.id.totalDR);
        ONtotal = view.findViewById(R.id.totalON);

    }
    /**
     * Binds the day label and the buttons and creates c in the user's time zone at the current
     * moment. pref_userData must already exist, so startFrag creates the preference helpers first.
     */
    private void setupSomeOtherUI(){
        todaysDate = view.findViewById(R.id.currentDate);
        nextDay = view.findViewById(R.id.DayAfter);
        prevDay = view.findViewById(R.id.DayBefore);
        Finalize = view.findViewById(R.id.Finalize);
        Dvir = view.findViewById(R.id.Dvir);
        formAndManner = view.findViewById(R.id.formAndManner);
        codeLayoutText = view.findViewById(R.id.codeLayoutText);
        c = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        c.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        InputScreen = view.findViewById(R.id.Input);
    }


}
