/*
 * Lets a driver choose a date range, loads one summary record per log day from a web service, and
 * shows the days as expandable month cards with a checkbox on each day. Checkbox listeners keep
 * four running status totals (OFF, SB, DR, ON) in shared fields, and a stacked bar chart counts
 * unchecked and checked days per month. btn_done has two stages keyed on its own label: "Post N
 * Entries" opens a pie-chart summary, and "Confirm" posts the checked dates as overnight. A
 * scripted Spotlight tutorial drives the same views with a built-in sample day instead of the
 * network.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Reports.Per_Diem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.takusemba.spotlight.OnSpotlightStateChangedListener;
import com.takusemba.spotlight.OnTargetStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.shape.Circle;
import com.takusemba.spotlight.target.SimpleTarget;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Custom_Classes.DateRangePickerFragment;
import com.tsengvn.pcs.Util.Custom_Classes.RoundedRectangle;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class PerDiemActivity extends AppCompatActivity {
    Context context;
    LinearLayout layout_root, layout_summary;
    TextView tv_date_range, summary_off, summary_sb, summary_dr, summary_on, tv_title;
    BarChart barChart;
    PieChart pieChart;
    SQLiteDBHandler db;
    /**
     * Set by btn_done's first stage, one flag per status whose total is positive, and read by
     * setData to choose the matching slice colours and summary rows. All four are reset to false
     * before each new pie is built.
     */
    boolean showOFF = false, showON = false, showSB = false, showDR = false;
    SweetAlertDialog sweetAlertDialog;
    TimeDateUtil timeDateUtil;
    /**
     * Records for the current range. getDataFromAPI either replaces this list with the server's
     * list or appends the tutorial sample. It rewrites each record's logDate and lastDateTime into
     * display form before setUpLayout reads them. btn_done collects no dates while the list is
     * empty.
     */
    List<ChartsRes.LogsRes> logsResList;
    SaveData.UserData pref_userData;
    /**
     * Confirmation panel that holds the pie chart and the per-status rows. btn_done's first stage
     * expands it. The back button, the dim overlay and onBackPressed collapse it, and each of them
     * also hides view_transparent.
     */
    ExpandableRelativeLayout layout_expandable;
    Button btn_done;
    DateRangePickerFragment dateRangePickerFragment;
    /**
     * Running sums over checked days, in the units the server reports. They grow when a day is
     * checked, or pre-checked in setUpLayout, and shrink when a day is unchecked. Only the network
     * branch of getDataFromAPI resets them before rebuilding. Any other path that rebuilds cards
     * needs the same reset, or pre-checked days are counted again.
     */
    double totalOFF = 0.0, totalSB = 0.0, totalDR = 0.0, totalON = 0.0;
    /**
     * True while the tutorial runs. In that case getDataFromAPI uses a built-in sample day instead
     * of the network, and btn_done uses fixed totals for the pie.
     */
    boolean showSpotlight;
    /**
     * Read once in onCreate from the saved setting. setUpLayout and the chart code in
     * getDataFromAPI check it again when they create or style views later.
     */
    boolean isDarkMode = false;

    /**
     * Wires the views, applies dark mode, attaches the button and picker handlers, then either
     * starts the tutorial (from the intent extra or the first-visit prompt) or waits. Outside the
     * tutorial, no data is loaded until the driver picks a range.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perdiem);

        context = this;
        db = PCSApp.getInstance().getDatabaseInstance();
        timeDateUtil = new TimeDateUtil(context);
        pref_userData = new SaveData.UserData(context);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        logsResList = new ArrayList<>();
        tv_title = findViewById(R.id.toolbar_title);
        tv_date_range = findViewById(R.id.tv_date_range);
        btn_done = findViewById(R.id.btn_done);
        layout_summary = findViewById(R.id.layout_summary);
        summary_off = findViewById(R.id.summary_off);
        summary_sb = findViewById(R.id.summary_sb);
        summary_dr = findViewById(R.id.summary_dr);
        summary_on = findViewById(R.id.summary_on);
        barChart = findViewById(R.id.barChart);
        pieChart = findViewById(R.id.piechart);
        layout_expandable = findViewById(R.id.layout_expandable);
        // Flips the panel's expanded state once at start-up. Later code uses explicit expand() and
        // collapse() calls only.
        layout_expandable.toggle();

        tv_title.setText("Per Diem Tracking");

        SaveData.General pref_status = new SaveData.General(context);
        // Only views that exist in the static layout are recoloured here. Cards and charts built
        // later check isDarkMode themselves.
        isDarkMode = pref_status.getIsDarkMode();
        if (isDarkMode) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            RelativeLayout layout_root = findViewById(R.id.root);
            layout_root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            LinearLayout layout_header = findViewById(R.id.layout_header);
            layout_header.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            tv_date_range.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            CardView layout_bottom = findViewById(R.id.layout_bottom);
            layout_bottom.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            btn_done.setBackgroundColor(getResources().getColor(R.color.DarkMode_Buttons));

            TextView tv_off = findViewById(R.id.tv_off);
            tv_off.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            TextView tv_sb = findViewById(R.id.tv_sb);
            tv_sb.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            TextView tv_dr = findViewById(R.id.tv_dr);
            tv_dr.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            TextView tv_on = findViewById(R.id.tv_on);
            tv_on.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        }

        // Closes the confirmation panel and returns btn_done to its first stage. Writing the label
        // back as "Post N Entries" makes the next press build the pie again instead of posting. N
        // counts every checked day across all month cards, disabled pre-checked days included.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int logsNumber = 0;
                for (int i = 0; i < layout_root.getChildCount(); i++) {
                    // Each child of layout_root is an item_charts card. Looking up
                    // R.id.layout_root inside the card finds that card's own day list, not the
                    // activity container that shares the id.
                    LinearLayout child = (LinearLayout) layout_root.getChildAt(i).findViewById(R.id.layout_root);
                    for (int j = 0; j < child.getChildCount(); j++) {
                        CheckBox checkBox = child.getChildAt(j).findViewById(R.id.checkbox);
                        if (checkBox.isChecked()) {
                            logsNumber++;
                        }
                    }
                }
                btn_done.setText("Post " + logsNumber + " Entries");
                layout_expandable.collapse();
                findViewById(R.id.view_transparent).setVisibility(View.GONE);
            }
        });
        // Tapping the dim overlay does the same as the back button, so both leave the label and
        // the panel in the same state.
        findViewById(R.id.view_transparent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int logsNumber = 0;
                for (int i = 0; i < layout_root.getChildCount(); i++) {
                    LinearLayout child = (LinearLayout) layout_root.getChildAt(i).findViewById(R.id.layout_root);
                    for (int j = 0; j < child.getChildCount(); j++) {
                        CheckBox checkBox = child.getChildAt(j).findViewById(R.id.checkbox);
                        if (checkBox.isChecked()) {
                            logsNumber++;
                        }
                    }
                }
                btn_done.setText("Post " + logsNumber + " Entries");
                layout_expandable.collapse();
                findViewById(R.id.view_transparent).setVisibility(View.GONE);
            }
        });
        // Two-stage button that acts only when at least one day is checked. A label containing
        // "Post" opens the summary panel and draws the pie. Any other label (the first stage sets
        // "Confirm") asks before uploading the dates.
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dates are read from each checked row's tv_date text, which setUpLayout filled
                // from the record's logDate. They are therefore sent in the display form produced
                // by getDataFromAPI. Disabled rows that were pre-checked are included.
                final List<String> logDaysList = new ArrayList<>();
                if (logsResList.size() != 0) {
                    for (int i = 0; i < layout_root.getChildCount(); i++) {
                        LinearLayout child = (LinearLayout) layout_root.getChildAt(i).findViewById(R.id.layout_root);
                        for (int j = 0; j < child.getChildCount(); j++) {
                            CheckBox checkBox = child.getChildAt(j).findViewById(R.id.checkbox);
                            if (checkBox.isChecked()) {
                                TextView tv_date = child.getChildAt(j).findViewById(R.id.tv_date);
                                logDaysList.add(tv_date.getText().toString());
                            }
                        }
                    }
                }

                // With no checked day neither stage runs, and the label keeps its current text.
                if (logDaysList.size() == 0) {
                    Toast.makeText(context, "No Logs Selected.", Toast.LENGTH_LONG).show();
                } else {
                    if (btn_done.getText().toString().contains("Post")) {
                        btn_done.setText("Confirm");
                        layout_expandable.expand();
                        findViewById(R.id.view_transparent).setVisibility(View.VISIBLE);

                        // Chart styling is applied again on every first-stage press and does not
                        // depend on the data.
                        pieChart.getDescription().setEnabled(false);
                        pieChart.setExtraOffsets(5, 10, 5, 5);
                        pieChart.setDragDecelerationFrictionCoef(0.95f);
                        pieChart.setCenterText("Shift\nTotals");
                        pieChart.setCenterTextSize(15);
                        pieChart.setDrawHoleEnabled(true);
                        pieChart.setHoleColor(Color.WHITE);
                        pieChart.setTransparentCircleColor(Color.WHITE);
                        pieChart.setTransparentCircleAlpha(110);
                        pieChart.setHoleRadius(58f);
                        pieChart.setTransparentCircleRadius(61f);
                        pieChart.setDrawCenterText(true);
                        pieChart.setRotationAngle(0);
                        pieChart.setRotationEnabled(true);
                        pieChart.setHighlightPerTapEnabled(true);
                        pieChart.animateY(1400, Easing.EaseInOutQuad);
                        pieChart.getLegend().setEnabled(false);
                        Legend l = pieChart.getLegend();
                        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                        l.setOrientation(Legend.LegendOrientation.VERTICAL);
                        l.setDrawInside(false);
                        l.setXEntrySpace(7f);
                        l.setYEntrySpace(0f);
                        l.setYOffset(0f);

                        // entry label styling
                        pieChart.setEntryLabelColor(Color.WHITE);
                        pieChart.setEntryLabelTextSize(12f);
                        // With percent values off, the slices carry the raw totals, and
                        // PercentFormatter2 prints them with one decimal, so a total of 12 shows
                        // as 12.0.
                        pieChart.setUsePercentValues(false);


                        // Scripted tutorial clicks go through performClick, which does not leave
                        // the box pressed, so the checkbox listeners skip their totals. The totals
                        // are therefore set here to the sample day's own figures (off 12, sleeper
                        // 2, driving 5, on 5), which gives the pie four slices.
                        if (showSpotlight) {
                            totalOFF = 12.0;
                            totalDR = 5.0;
                            totalON = 5.0;
                            totalSB = 2.0;
                        }

                        float OFF, ON, DR, SB;
                        OFF = (float) totalOFF;
                        ON = (float) totalON;
                        DR = (float) totalDR;
                        SB = (float) totalSB;

                        // Slices are added in the fixed order OFF, SB, DR, ON, and only when their
                        // total is positive. setData appends colours in that same order from these
                        // flags, so the i-th colour lands on the i-th slice. Example: totals of 8,
                        // 0, 3 and 1 give slices OFF, DR and ON, and flags true, false, true,
                        // true.
                        showOFF = false;
                        showSB = false;
                        showDR = false;
                        showON = false;
                        ArrayList<PieEntry> entries = new ArrayList<>();
                        if (OFF > 0) {
                            entries.add(new PieEntry(OFF, "OFF"));
                            showOFF = true;
                        }
                        if (SB > 0) {
                            entries.add(new PieEntry(SB, "SB"));
                            showSB = true;
                        }
                        if (DR > 0) {
                            entries.add(new PieEntry(DR, "DR"));
                            showDR = true;
                        }
                        if (ON > 0) {
                            entries.add(new PieEntry(ON, "ON"));
                            showON = true;
                        }

                        setData(entries);
                    } else {
                        // Second stage. Posting happens only after this dialog's Continue button.
                        // Cancel leaves the label as "Confirm", so the next press asks again.
                        SweetAlertDialog warning = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                        warning.setTitle("Are you sure you want to post Overnight?");
                        warning.setConfirmButton("Continue", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // logDaysList was built when this press began, so days checked or
                                // unchecked while the dialog is open do not change what is sent.
                                uploadOverNight(logDaysList);
                            }
                        });
                        warning.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        });
                        warning.show();
                    }
                }
            }
        });
        // Opens the range picker and resets logsResList before it is shown. On selection, the
        // range is expanded into every day from start to end and handed to getDataFromAPI, which
        // replaces the cards.
        tv_date_range.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logsResList = new ArrayList<>();
                dateRangePickerFragment.initialize(new DateRangePickerFragment.OnDateRangeSelectedListener() {
                    @Override
                    public void onDateRangeSelected(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear) {
                        // Calendar.MONTH counts January as 0, and the picker's month values are
                        // passed to it unchanged. The three fields are resolved together when
                        // getTime() or getTimeInMillis() is next called.
                        Calendar dateStart = Calendar.getInstance();
                        dateStart.set(Calendar.DAY_OF_MONTH, startDay);
                        dateStart.set(Calendar.MONTH, startMonth);
                        dateStart.set(Calendar.YEAR, startYear);

                        Calendar dateEnd = Calendar.getInstance();
                        dateEnd.set(Calendar.DAY_OF_MONTH, endDay);
                        dateEnd.set(Calendar.MONTH, endMonth);
                        dateEnd.set(Calendar.YEAR, endYear);

                        String start = timeDateUtil.dateToString(dateStart.getTime(), timeDateUtil.mdy);
                        String end = timeDateUtil.dateToString(dateEnd.getTime(), timeDateUtil.mdy);
                        tv_date_range.setText(start + " - " + end);

                        long diff = dateEnd.getTimeInMillis() - dateStart.getTimeInMillis();
                        // Both Calendars keep the current time of day. Their difference is
                        // therefore a whole number of days, give or take a daylight saving hour,
                        // plus the few milliseconds between the two getInstance() calls, and
                        // rounding to whole days drops those. A start on the 1st and an end on the
                        // 3rd give 2 days.
                        int numberOfDays = (int) Math.round(diff / (24.0 * 60 * 60 * 1000));
                        // Builds one entry per day from start to end inclusive, joined by "|",
                        // moving dateStart forward one day at a time. The 2 days of the example
                        // above become three joined dates. An end one day before the start makes
                        // numberOfDays -1, so the loop does not run and an empty string is sent.
                        String log_dates = "";
                        for (int i = 0; i < numberOfDays + 1; i++) {
                            if (i != 0) {
                                dateStart.add(Calendar.DAY_OF_YEAR, 1);
                                log_dates = log_dates + "|";
                            }
                            log_dates = log_dates + timeDateUtil.dateToString(dateStart.getTime(), timeDateUtil.mdy);
                        }
                        // Called on the UI thread from the picker's listener. In tutorial mode the
                        // whole rebuild therefore finishes before this call returns, because
                        // runOnUiThread runs its block at once when already on that thread.
                        getDataFromAPI(log_dates);

                    }
                }, false);
                dateRangePickerFragment.show(getSupportFragmentManager(), "datePicker");
            }
        });

        // Read after the click listeners are attached. Those listeners read showSpotlight and
        // dateRangePickerFragment only when tapped, so they see the values assigned here.
        showSpotlight = getIntent().getBooleanExtra("showSpotlight", false);
        SharedPreferences pref_firstTime = context.getSharedPreferences("Initialize", MODE_PRIVATE);
        dateRangePickerFragment = new DateRangePickerFragment(showSpotlight);
        if (showSpotlight) {
            barChart.setVisibility(View.INVISIBLE);
            // Tutorial sample: yesterday in the driver's saved time zone, with totals off 12,
            // sleeper 2, driving 5, on 5. Its overnight flag "0" gives an unchecked, editable box,
            // and it has no last time. The date is written as MM/dd/yyyy, the pattern setUpLayout
            // parses.
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            c.add(Calendar.DAY_OF_YEAR, -1);
            DateFormat gmtDF = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            gmtDF.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            Date date = c.getTime();
            ChartsRes.LogsRes logsRes = new ChartsRes().new LogsRes(gmtDF.format(date), "12", "2", "5", "5", "", "0", "Houston", "TX", "");
            logsResList.add(logsRes);

            // layout_root must be found before setUpLayout, which appends the card to it. The
            // container stays invisible until the Spotlight start listener shows it.
            layout_root = findViewById(R.id.layout_root);
            layout_root.setVisibility(View.INVISIBLE);
            setUpLayout(logsResList);
            // After 100 ms the new card is clicked, which toggles its day list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layout_root.getChildAt(0).performClick();
                }
            }, 100);
            // After 500 ms, showTutorial waits for btn_done's next layout pass, because it sizes
            // the highlight shapes from the views' current widths and heights. The listener
            // removes itself, so the tutorial starts only once from this path.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btn_done.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            btn_done.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            showTutorial();
                        }
                    });
                }
            }, 500);
        } else {
            // First visit without the extra shows a non-cancelable prompt offering the tutorial.
            // Both answers store isFirstTime_PerDiem as false; Okay does so when its tutorial
            // starts. Until one of them is chosen, the prompt appears again on later visits.
            if (pref_firstTime.getBoolean("isFirstTime_PerDiem", true)) {
                SweetAlertDialog suc = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                suc.setTitle("Do you want a tutorial on how to use the Per Diem feature?");
                suc.setCancelable(false);
                suc.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();

                        // Same setup as the path driven by the extra, with two differences. The
                        // picker is recreated so that it is built with the tutorial flag.
                        // showTutorial runs straight after 500 ms, without waiting for a layout
                        // pass.
                        showSpotlight = true;
                        dateRangePickerFragment = new DateRangePickerFragment(showSpotlight);
                        barChart.setVisibility(View.INVISIBLE);
                        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                        c.add(Calendar.DAY_OF_YEAR, -1);
                        DateFormat gmtDF = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                        gmtDF.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                        Date date = c.getTime();
                        ChartsRes.LogsRes logsRes = new ChartsRes().new LogsRes(gmtDF.format(date), "12", "2", "5", "5", "", "0", "Houston", "TX", "");
                        logsResList.add(logsRes);

                        layout_root = findViewById(R.id.layout_root);
                        layout_root.setVisibility(View.INVISIBLE);
                        setUpLayout(logsResList);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layout_root.getChildAt(0).performClick();
                            }
                        }, 100);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showTutorial();
                                pref_firstTime.edit().putBoolean("isFirstTime_PerDiem", false).apply();
                            }
                        }, 500);
                    }
                });
                suc.setCancelButton("Skip", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        pref_firstTime.edit().putBoolean("isFirstTime_PerDiem", false).apply();
                    }
                });
                suc.show();
            }
        }
    }

    /**
     * Runs six Spotlight targets in order: an intro with no cut-out, the date field, a scripted
     * range pick, the bar chart, a looping demo of the month and day checkboxes, and the confirm
     * panel. Every shape is sized when this method runs, so the views must already be laid out.
     * Targets that schedule work cancel their own handler in onEnded.
     */
    public void showTutorial() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Circle(0) gives a zero-radius cut-out, so this target only dims the screen and shows its
        // text.
        SimpleTarget target = new SimpleTarget.Builder(this)
                .setPoint(metrics.heightPixels / 2, metrics.widthPixels / 2)
                .setShape(new Circle(0))
                .setTitle("This is the Per Diem Screen")
                .setDescription("You will be able to fill out your Per Diem report digitally as well as view graphs showing your status durations.")
                .build();
        final TextView dateRangePicker = tv_date_range;
        // The highlight is the date field with 50 pixels added to its height and to its width, and
        // corner radius 30. The chart, day-list and panel targets below use the same padding.
        final SimpleTarget dateRangeTarget = new SimpleTarget.Builder(this)
                .setPoint(dateRangePicker)
                .setShape(new RoundedRectangle(dateRangePicker.getHeight() + 50, dateRangePicker.getWidth() + 50, 30))
                .setTitle("Date Range")
                .setDescription("Start by clicking here and selecting a date range")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {
                    @Override
                    public void onStarted(SimpleTarget simpleTarget) {

                    }

                    @Override
                    public void onEnded(SimpleTarget simpleTarget) {

                    }
                })
                .build();
        Handler handler = new Handler();
        float widthSpace = 30;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Screen height less the toolbar and btn_done. Together with the screen width less
        // widthSpace, this rectangle, centred on the screen, leaves most of it uncovered during
        // the scripted pick.
        float height = (float) screenHeight - (findViewById(R.id.toolbar).getHeight() + findViewById(R.id.btn_done).getHeight());
        final SimpleTarget autoDateRangeTarget = new SimpleTarget.Builder(this)
                .setPoint(screenWidth / 2, screenHeight / 2)
                .setShape(new RoundedRectangle(height, screenWidth - widthSpace, 30))
                .setTitle("")
                .setDescription("")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {
                    @Override
                    public void onStarted(SimpleTarget simpleTarget) {
                        // Scripted range pick, chained so that each step waits for the previous
                        // one. After 1 s it opens the picker, after 1 s more it sets the start,
                        // after 0.5 s it switches to the end tab, after 1 s it sets the end, and
                        // after 0.8 s it presses the set button. That press runs the picker
                        // listener, so the sample card is built about 4.3 s after the target
                        // starts.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_date_range.performClick();
                                // Start is ten days before now and end is yesterday, both taken
                                // from the device clock. Only the sample record uses the saved
                                // time zone.
                                final Calendar start = Calendar.getInstance();

                                start.add(Calendar.DAY_OF_YEAR, -10);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The picker's startDatePicker, tabHost, endDatePicker and
                                        // butSetDateRange are touched only after show() has had a
                                        // second to create its views.
                                        dateRangePickerFragment.startDatePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dateRangePickerFragment.tabHost.setCurrentTab(1);
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Calendar endDate = Calendar.getInstance();
                                                        endDate.add(Calendar.DAY_OF_YEAR, -1);
                                                        dateRangePickerFragment.endDatePicker.updateDate(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                dateRangePickerFragment.butSetDateRange.performClick();
                                                            }
                                                        }, 800);
                                                    }
                                                }, 1000);
                                            }
                                        }, 500);
                                    }
                                }, 1000);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onEnded(SimpleTarget simpleTarget) {
                        // Drops the pending first step if the user moves past this target before
                        // it fires.
                        handler.removeCallbacksAndMessages(null);

                    }
                })
                .build();
        final BarChart barChart = this.barChart;
        final SimpleTarget graphTarget = new SimpleTarget.Builder(this)
                .setPoint(barChart)
                .setShape(new RoundedRectangle(barChart.getHeight() + 50, barChart.getWidth() + 50, 30))
                .setTitle("Graph View")
                .setDescription("You can view your Per Diem submissions here. Blue represents In-Town and green represents Out-Town.")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {
                    @Override
                    public void onStarted(SimpleTarget simpleTarget) {

                    }

                    @Override
                    public void onEnded(SimpleTarget simpleTarget) {

                    }
                })
                .build();
        // Captured before Spotlight's start listener empties layout_root, so this highlight is
        // sized from the card built in onCreate.
        final LinearLayout layout_days = layout_root;
        final Handler selectDatesHandler = new Handler();
        final SimpleTarget selectDatesTarget = new SimpleTarget.Builder(this)
                .setPoint(layout_days)
                .setShape(new RoundedRectangle(layout_days.getHeight() + 50, layout_days.getWidth() + 50, 30))
                .setTitle("Selecting Dates")
                .setDescription("Clicking on a month will expand and reveal all the dates for that month. Click on a day to view status durations for that day or click on the arrow in the top right of the month to view status durations for the whole month.")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {
                    @Override
                    public void onStarted(SimpleTarget simpleTarget) {
                        // The start listener removed every card, so when none exist the sample is
                        // rebuilt on the spot. getDataFromAPI in tutorial mode runs its UI block
                        // immediately here, which leaves a card at index 0 for the lookups below.
                        // Those lookups also need that card to have at least one day row.
                        if (layout_root.getChildCount() == 0) {
                            logsResList = new ArrayList<>();
                            getDataFromAPI("");
                        }
                        final View parentView = layout_root.getChildAt(0);
                        final CheckBox checkBox1 = ((ExpandableLinearLayout) parentView.findViewById(R.id.layout_root)).getChildAt(0).findViewById(R.id.checkbox);
                        final CheckBox selectAllBox = parentView.findViewById(R.id.checkbox);
                        final TextView tv_checkedBoxes = parentView.findViewById(R.id.tv_totalForMonth);
                        // Loops every second through four steps until onEnded: open the card, tick
                        // the first day and select-all, untick both, close the card. performClick
                        // does not set the pressed state, so the listeners' isPressed guards skip
                        // the totals and the month count. The count label is therefore written by
                        // hand, and only btn_done's label is recomputed by the day listener.
                        selectDatesHandler.postDelayed(new Runnable() {
                            int i = 0;

                            @Override
                            public void run() {
                                if (i == 0) {
                                    layout_root.getChildAt(0).performClick();
                                    i++;
                                } else if (i == 1) {
                                    checkBox1.performClick();
                                    selectAllBox.performClick();
                                    tv_checkedBoxes.setText("1");
                                    i++;
                                } else if (i == 2) {
                                    checkBox1.performClick();
                                    selectAllBox.performClick();
                                    tv_checkedBoxes.setText("0");
                                    i++;
                                } else if (i == 3) {
                                    layout_root.getChildAt(0).performClick();
                                    i = 0;
                                }
                                selectDatesHandler.postDelayed(this, 1000);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onEnded(SimpleTarget simpleTarget) {
                        selectDatesHandler.removeCallbacksAndMessages(null);
                    }
                })
                .build();
        // confirmDatesTarget is sized from layout_spotlight now, before the Spotlight start
        // listener hides that view.
        final View barChart2 = findViewById(R.id.layout_spotlight);
        final Handler clickPostEntries = new Handler();
        final Handler autoHighlightPieChart = new Handler();
        final SimpleTarget confirmDatesTarget = new SimpleTarget.Builder(this)
                .setPoint(barChart2)
                .setShape(new RoundedRectangle(barChart2.getHeight() + 50, barChart2.getWidth() + 50, 30))
                .setTitle("Confirm Per Diem Request")
                .setDescription("After clicking Post Entries, you will arrive here where you can see a summary of the status durations for the selected dates. Click CONFIRM to finish.")
                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<SimpleTarget>() {
                    @Override
                    public void onStarted(SimpleTarget simpleTarget) {
                        // Scripted confirm. After 200 ms it closes the day list, makes sure the
                        // first day and select-all are checked, then presses btn_done. Ticking the
                        // day makes its listener rewrite the label as "Post N Entries", so the
                        // press takes the first stage and draws the pie with the fixed tutorial
                        // totals.
                        final View parentView = layout_root.getChildAt(0);
                        final ExpandableLinearLayout layout_child = parentView.findViewById(R.id.layout_root);
                        final CheckBox checkBox1 = layout_child.getChildAt(0).findViewById(R.id.checkbox);
                        final CheckBox selectAllBox = parentView.findViewById(R.id.checkbox);
                        final TextView tv_checkedBoxes = parentView.findViewById(R.id.tv_totalForMonth);
                        clickPostEntries.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layout_child.collapse();
                                tv_checkedBoxes.setText("1");
                                if (!checkBox1.isChecked()) {
                                    checkBox1.performClick();
                                }
                                if (!selectAllBox.isChecked()) {
                                    selectAllBox.performClick();
                                }
                                btn_done.performClick();
                            }
                        }, 200);
                        // Highlights slices 0, 1, 2 and 3 in turn, one per second, wrapping after
                        // 3. This matches the four slices the tutorial totals produce.
                        autoHighlightPieChart.postDelayed(new Runnable() {
                            int i = 0;

                            @Override
                            public void run() {
                                pieChart.highlightValue(i, 0);
                                if (i == 3) {
                                    i = 0;
                                } else {
                                    i++;
                                }
                                autoHighlightPieChart.postDelayed(this, 1000);
                            }
                        }, 500);
                    }

                    @Override
                    public void onEnded(SimpleTarget simpleTarget) {
                        clickPostEntries.removeCallbacksAndMessages(null);
                        autoHighlightPieChart.removeCallbacksAndMessages(null);
                    }
                })
                .build();
        // Before the first target, onStarted clears layout_root, shows it and hides
        // layout_spotlight. When the tutorial ends, onEnded starts MainActivity.
        Spotlight.with(this)
                .setAnimation(new DecelerateInterpolator(2f))
                .setTargets(target, dateRangeTarget, autoDateRangeTarget, graphTarget, selectDatesTarget, confirmDatesTarget)
                .setClosedOnTouchedOutside(true)
                .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                    @Override
                    public void onStarted() {
                        layout_root.removeAllViews();
                        layout_root.setVisibility(View.VISIBLE);
                        findViewById(R.id.layout_spotlight).setVisibility(View.GONE);
                    }

                    @Override
                    public void onEnded() {
                        startActivity(new Intent(context, MainActivity.class));
                    }
                })
                .start();
    }

    /**
     * Turns the entries built by btn_done into the pie. A colour is appended for each flag that is
     * set, in the order OFF, SB, DR, ON, mirroring the entry order, and each status row in the
     * panel is shown or hidden with its flag. With no flag set, the data set is empty.
     * highlightValues(null) clears any earlier highlight before the redraw.
     */
    private void setData(ArrayList<PieEntry> value) {
        PieDataSet dataSet = new PieDataSet(value, "Election Results");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        if (showOFF) {
            colors.add(getResources().getColor(R.color.OFF_color));
            findViewById(R.id.layout_off).setVisibility(View.VISIBLE);
        } else {
            LinearLayout layout_off = findViewById(R.id.layout_off);
            layout_off.setVisibility(View.GONE);
        }
        if (showSB) {
            colors.add(getResources().getColor(R.color.SB_color));
            findViewById(R.id.layout_sb).setVisibility(View.VISIBLE);
        } else {
            LinearLayout layout_sb = findViewById(R.id.layout_sb);
            layout_sb.setVisibility(View.GONE);
        }
        if (showDR) {
            colors.add(getResources().getColor(R.color.DR_color));
            findViewById(R.id.layout_dr).setVisibility(View.VISIBLE);
        } else {
            LinearLayout layout_dr = findViewById(R.id.layout_dr);
            layout_dr.setVisibility(View.GONE);
        }
        if (showON) {
            colors.add(getResources().getColor(R.color.ON_color));
            findViewById(R.id.layout_on).setVisibility(View.VISIBLE);
        } else {
            LinearLayout layout_on = findViewById(R.id.layout_on);
            layout_on.setVisibility(View.GONE);
        }

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // PercentFormatter2 receives raw totals here because percent mode is off, so 5 prints as
        // 5.0 and 1234.5 as 1,234.5.
        data.setValueFormatter(new PercentFormatter2(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Counts checked boxes among the day rows of one card, disabled rows included. The select-all
     * listener uses it to refresh the month count.
     */
    private int countChecked(LinearLayout days) {
        int count = 0;
        for (int i = 0; i < days.getChildCount(); i++) {
            CheckBox box = days.getChildAt(i).findViewById(R.id.checkbox);
            if (box.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds one month card and appends it to layout_root, which must already be found. The list
     * must be non-empty, every logDate must parse with MM/dd/yyyy, and the totals must be decimal
     * text for Double.parseDouble. Row i of the card's day list belongs to parentArrayList.get(i);
     * the select-all and day listeners rely on that index. Days flagged "1" or "-1" are added to
     * the running totals as they are built.
     */
    public void setUpLayout(final List<ChartsRes.LogsRes> parentArrayList) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        // Two decimals with no forced leading zero: 12.5 shows as 12.50, and 0.25 as .25.
        final DecimalFormat format = new DecimalFormat("#.00");
        //inflate first layout
        final View convertView = inflater.inflate(R.layout.item_charts, null);
        TextView tv_newDay = convertView.findViewById(R.id.tv_newDay);
        final ExpandableLinearLayout layout_root_days = convertView.findViewById(R.id.layout_root);
        final TextView tv_totalForMonth = convertView.findViewById(R.id.tv_totalForMonth);
        View line = convertView.findViewById(R.id.line);
        final CheckBox select_all = convertView.findViewById(R.id.checkbox);
        ImageView arrow = convertView.findViewById(R.id.arrow);

        // The card title comes from the first record only, as month name and year. The bar chart
        // later uses the first word of this title as its x label.
        Date newDate = timeDateUtil.stringToDate(parentArrayList.get(0).getLogDate(), "MM/dd/yyyy");
        tv_newDay.setText(timeDateUtil.dateToString(newDate, "MMMM yyyy"));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 10, 20, 10);
        convertView.setLayoutParams(params);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_root_days.toggle();
            }
        });
        // The arrow sums the four totals over records in the same month and year as the first
        // record, checked or not. It opens GraphActivity with the sums as strings, e.g. days with
        // 10 and 4.5 hours off send "14.5".
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date thisMonth = timeDateUtil.stringToDate(parentArrayList.get(0).getLogDate(), "MM/dd/yyyy");
                String currentMonth = timeDateUtil.dateToString(thisMonth, "MMMM yyyy");
                double Off_sum = 0, On_sum = 0, Drive_sum = 0, Sleep_sum = 0;
                for (int i = 0; i < parentArrayList.size(); i++) {
                    Date month = timeDateUtil.stringToDate(parentArrayList.get(i).getLogDate(), "MM/dd/yyyy");
                    String date = timeDateUtil.dateToString(month, "MMMM yyyy");
                    if (currentMonth.equals(date)) {
                        Off_sum = Off_sum + Double.parseDouble(parentArrayList.get(i).getTotalOffDuty());
                        On_sum = On_sum + Double.parseDouble(parentArrayList.get(i).getTotalOnDuty());
                        Drive_sum = Drive_sum + Double.parseDouble(parentArrayList.get(i).getTotalDriving());
                        Sleep_sum = Sleep_sum + Double.parseDouble(parentArrayList.get(i).getTotalSleeper());
                    }
                }
                Intent graph = new Intent(context, GraphActivity.class);
                graph.putExtra("Log_Date", currentMonth);
                graph.putExtra("Off_Duty", String.valueOf(Off_sum));
                graph.putExtra("On_Duty", String.valueOf(On_sum));
                graph.putExtra("Drive", String.valueOf(Drive_sum));
                graph.putExtra("Sleep", String.valueOf(Sleep_sum));
                context.startActivity(graph);
            }
        });
        // Select-all reacts only to a real tap (isPressed), so the day listener's setChecked calls
        // on it do not cascade back into the days. Checking adds every enabled unchecked day, and
        // unchecking removes every enabled checked day. Disabled rows keep their state and stay
        // out of the change.
        select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (compoundButton.isPressed()) {
                    if (isChecked) {
                        for (int i = 0; i < layout_root_days.getChildCount(); i++) {
                            CheckBox checkBox = layout_root_days.getChildAt(i).findViewById(R.id.checkbox);
                            // Row i maps to parentArrayList.get(i). This programmatic setChecked
                            // fires the day listener without the pressed state. That listener
                            // therefore adds nothing itself, but it still recounts all cards and
                            // rewrites btn_done's label.
                            if (!checkBox.isChecked() && checkBox.isEnabled()) {
                                checkBox.setChecked(true);
                                totalOFF = totalOFF + Double.parseDouble(parentArrayList.get(i).getTotalOffDuty());
                                totalON = totalON + Double.parseDouble(parentArrayList.get(i).getTotalOnDuty());
                                totalDR = totalDR + Double.parseDouble(parentArrayList.get(i).getTotalDriving());
                                totalSB = totalSB + Double.parseDouble(parentArrayList.get(i).getTotalSleeper());
                                summary_off.setText("OFF: " + format.format(totalOFF));
                                summary_sb.setText("SB: " + format.format(totalSB));
                                summary_dr.setText("DR: " + format.format(totalDR));
                                summary_on.setText("ON: " + format.format(totalON));
                            }
                        }
                        // Shows the number of checked days as the month count.
                        tv_totalForMonth.setText(String.valueOf(countChecked(layout_root_days)));
                    } else {
                        for (int i = 0; i < layout_root_days.getChildCount(); i++) {
                            CheckBox checkBox = layout_root_days.getChildAt(i).findViewById(R.id.checkbox);
                            if (checkBox.isChecked() && checkBox.isEnabled()) {
                                checkBox.setChecked(false);
                                totalOFF = totalOFF - Double.parseDouble(parentArrayList.get(i).getTotalOffDuty());
                                totalON = totalON - Double.parseDouble(parentArrayList.get(i).getTotalOnDuty());
                                totalDR = totalDR - Double.parseDouble(parentArrayList.get(i).getTotalDriving());
                                totalSB = totalSB - Double.parseDouble(parentArrayList.get(i).getTotalSleeper());
                                summary_off.setText("OFF: " + format.format(totalOFF));
                                summary_sb.setText("SB: " + format.format(totalSB));
                                summary_dr.setText("DR: " + format.format(totalDR));
                                summary_on.setText("ON: " + format.format(totalON));
                            }
                        }
                        tv_totalForMonth.setText(String.valueOf(countChecked(layout_root_days)));
                    }
                }
            }
        });
        // The card joins layout_root before its rows exist, so counts taken by listeners during
        // this build do not include rows that are still to be added.
        layout_root.addView(convertView);
        if (isDarkMode) {
            CardView cardView = convertView.findViewById(R.id.root);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_Buttons));
        }

        for (int i = 0; i < parentArrayList.size(); i++) {
            final String logDate = parentArrayList.get(i).getLogDate();
            String dateTime = parentArrayList.get(i).getLastDateTime();
            // Pre-checked days ("1" locked, "-1" editable) count toward the totals from the start,
            // which matches the checked state set further down.
            if (parentArrayList.get(i).getOverNightYN().equals("1") || parentArrayList.get(i).getOverNightYN().equals("-1")) {
                totalOFF = totalOFF + Double.parseDouble(parentArrayList.get(i).getTotalOffDuty());
                totalON = totalON + Double.parseDouble(parentArrayList.get(i).getTotalOnDuty());
                totalDR = totalDR + Double.parseDouble(parentArrayList.get(i).getTotalDriving());
                totalSB = totalSB + Double.parseDouble(parentArrayList.get(i).getTotalSleeper());
                summary_off.setText("OFF: " + format.format(totalOFF));
                summary_sb.setText("SB: " + format.format(totalSB));
                summary_dr.setText("DR: " + format.format(totalDR));
                summary_on.setText("ON: " + format.format(totalON));
            }

            //inflate second layout
            View convertView2 = inflater.inflate(R.layout.item_charts_days, null);
            TextView tv_date = convertView2.findViewById(R.id.tv_date);
            final TextView tv_time = convertView2.findViewById(R.id.tv_time);
            final TextView tv_city = convertView2.findViewById(R.id.tv_city);
            final TextView tv_state = convertView2.findViewById(R.id.tv_state);
            CheckBox checkBox = convertView2.findViewById(R.id.checkbox);
            line = convertView2.findViewById(R.id.line);
            final LinearLayout layout_header = convertView2.findViewById(R.id.layout_header);
            final TextView temp = tv_totalForMonth;

            // Only the first row shows the column header.
            if (i == 0) {
                layout_header.setVisibility(View.VISIBLE);
            }
            tv_date.setText(logDate);
            tv_time.setText(dateTime);
            // An empty city or state is hidden with INVISIBLE, which keeps the space it occupies.
            if (parentArrayList.get(i).getLastCity().equals(""))
                tv_city.setVisibility(View.INVISIBLE);
            else tv_city.setText(parentArrayList.get(i).getLastCity());

            if (parentArrayList.get(i).getLastState().equals(""))
                tv_state.setVisibility(View.INVISIBLE);
            else tv_state.setText(parentArrayList.get(i).getLastState());
            final int position = i;
            // Tapping a day row opens GraphActivity with that day's four totals, passed as the
            // server's own strings.
            convertView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent graph = new Intent(context, GraphActivity.class);
                    graph.putExtra("Log_Date", logDate);
                    graph.putExtra("Off_Duty", parentArrayList.get(position).getTotalOffDuty());
                    graph.putExtra("On_Duty", parentArrayList.get(position).getTotalOnDuty());
                    graph.putExtra("Drive", parentArrayList.get(position).getTotalDriving());
                    graph.putExtra("Sleep", parentArrayList.get(position).getTotalSleeper());
                    context.startActivity(graph);
                }
            });
            final DecimalFormat finalFormat = format;
            // A user tap adds or subtracts this day's totals and refreshes the four summary texts.
            // It then sets select-all to match whether every row of the card is now checked, and
            // writes the card's checked count. Example: in a card of three rows with one locked
            // unchecked row ("2"), at most two can be checked, so this path never checks
            // select-all.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (compoundButton.isPressed()) {
                        if (isChecked) {
                            totalOFF = totalOFF + Double.parseDouble(parentArrayList.get(position).getTotalOffDuty());
                            totalON = totalON + Double.parseDouble(parentArrayList.get(position).getTotalOnDuty());
                            totalDR = totalDR + Double.parseDouble(parentArrayList.get(position).getTotalDriving());
                            totalSB = totalSB + Double.parseDouble(parentArrayList.get(position).getTotalSleeper());
                            summary_off.setText("OFF: " + finalFormat.format(totalOFF));
                            summary_sb.setText("SB: " + finalFormat.format(totalSB));
                            summary_dr.setText("DR: " + finalFormat.format(totalDR));
                            summary_on.setText("ON: " + finalFormat.format(totalON));
                        } else {
                            totalOFF = totalOFF - Double.parseDouble(parentArrayList.get(position).getTotalOffDuty());
                            totalON = totalON - Double.parseDouble(parentArrayList.get(position).getTotalOnDuty());
                            totalDR = totalDR - Double.parseDouble(parentArrayList.get(position).getTotalDriving());
                            totalSB = totalSB - Double.parseDouble(parentArrayList.get(position).getTotalSleeper());
                            summary_off.setText("OFF: " + finalFormat.format(totalOFF));
                            summary_sb.setText("SB: " + finalFormat.format(totalSB));
                            summary_dr.setText("DR: " + finalFormat.format(totalDR));
                            summary_on.setText("ON: " + finalFormat.format(totalON));
                        }
                        int logsSelected = 0;
                        for (int i = 0; i < layout_root_days.getChildCount(); i++) {
                            CheckBox box = layout_root_days.getChildAt(i).findViewById(R.id.checkbox);
                            if (box.isChecked()) {
                                logsSelected++;
                            }
                        }
                        // select_all.setChecked here is not a tap, so select-all's own listener
                        // ignores it.
                        if (logsSelected == parentArrayList.size()) {
                            select_all.setChecked(true);
                        } else {
                            select_all.setChecked(false);
                        }
                        temp.setText(String.valueOf(logsSelected));
                    }
                    // Runs even for programmatic changes. Select-all, the tutorial's performClick
                    // and the setChecked calls below therefore all keep btn_done's label in step
                    // with the checked count.
                    int logsNumber = 0;
                    for (int i = 0; i < layout_root.getChildCount(); i++) {
                        LinearLayout child = (LinearLayout) layout_root.getChildAt(i).findViewById(R.id.layout_root);
                        for (int j = 0; j < child.getChildCount(); j++) {
                            CheckBox checkBox = child.getChildAt(j).findViewById(R.id.checkbox);
                            if (checkBox.isChecked()) {
                                logsNumber++;
                            }
                        }
                    }
                    btn_done.setText("Post " + logsNumber + " Entries");
                }
            });
            // OverNightYN states: "-1" gives a checked, editable box; "1" a checked, locked box;
            // "2" an unchecked, locked box. Any other value leaves an unchecked, editable box.
            // These calls run after the listener is attached, but since the box is not pressed the
            // listener only recounts the label.
            if (parentArrayList.get(i).getOverNightYN().equals("-1")) {
                checkBox.setEnabled(true);
                checkBox.setChecked(true);
            } else if (parentArrayList.get(i).getOverNightYN().equals("1")) {
                checkBox.setEnabled(false);
                checkBox.setChecked(true);
            } else if (parentArrayList.get(i).getOverNightYN().equals("2")) {
                checkBox.setEnabled(false);
            }
            layout_root_days.addView(convertView2);
        }
        // line now points at the last row's divider, which is hidden so the card ends without one.
        if (line != null) line.setVisibility(View.GONE);
        int count = 0;
        for (int i = 0; i < layout_root_days.getChildCount(); i++) {
            CheckBox checkBox = layout_root_days.getChildAt(i).findViewById(R.id.checkbox);
            if (checkBox.isChecked()) {
                count++;
            }
        }
        // Select-all starts checked only when every row, locked ones included, is checked at build
        // time. Its listener ignores this call because the box is not pressed.
        if (count == parentArrayList.size()) {
            select_all.setChecked(true);
        }
        tv_totalForMonth.setText(String.valueOf(count));
    }


    /**
     * Loads the records for a "|"-joined list of dates and rebuilds all cards and the bar chart.
     * In tutorial mode it appends one sample day and rebuilds on the UI thread, without the
     * network and without resetting the totals. Otherwise it checks connectivity, shows a progress
     * dialog and posts the form on a background thread. It rebuilds on the UI thread only after a
     * reply whose message contains "Success".
     */
    public void getDataFromAPI(final String log_dates) {
        if (showSpotlight) {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            c.add(Calendar.DAY_OF_YEAR, -1);
            DateFormat gmtDF = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            gmtDF.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            Date date = c.getTime();
            ChartsRes.LogsRes logsRes = new ChartsRes().new LogsRes(gmtDF.format(date), "12", "2", "5", "5", "", "0", "Houston", "TX", "");
            logsResList.add(logsRes);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    layout_root = findViewById(R.id.layout_root);
                    layout_root.removeAllViews();
                    if (logsResList.size() != 0) {
                        String currentMonth = "";
                        List<ChartsRes.LogsRes> subList = new ArrayList<>();
                        // Splits the records into runs of one month: when the two-digit month
                        // changes, the run so far becomes a card. Two January days followed by one
                        // February day give a January card of two rows and a February card of one.
                        // Records are grouped in the order received, so a month that reappears
                        // later starts a new card. Only the month number is compared, not the
                        // year.
                        for (int i = 0; i < logsResList.size(); i++) {
                            String dateTimeString = Util.removeDecimalAndNull(logsResList.get(i).getLogDate());
                            String formattedDate = timeDateUtil.formatStringDate(dateTimeString, "MM/dd/yyyy", timeDateUtil.mdy);
                            String month = timeDateUtil.formatStringDate(dateTimeString, "MM/dd/yyyy", "MM");
                            logsResList.get(i).setLogDate(formattedDate);
                            if (i == 0) {
                                currentMonth = month;
                            } else {
                                if (!currentMonth.equals(month)) {
                                    setUpLayout(subList);
                                    subList = new ArrayList<>();
                                    currentMonth = month;
                                }
                            }
                            // A non-empty lastDateTime is reformatted from the mdy_hmsA pattern
                            // into a 12-hour time with AM or PM. An empty value stays empty.
                            dateTimeString = Util.removeDecimalAndNull(logsResList.get(i).getLastDateTime());
                            if (!dateTimeString.equals("")) {
                                formattedDate = timeDateUtil.formatStringDate(dateTimeString, timeDateUtil.mdy_hmsA, "hh:mm a");
                            } else {
                                formattedDate = dateTimeString;
                            }
                            logsResList.get(i).setLastDateTime(formattedDate);
                            subList.add(logsResList.get(i));
                        }
                        // Flushes the last month's run, which the loop never flushes itself.
                        if (logsResList.size() != 0) {
                            setUpLayout(subList);
                        }
                        // Recounted after all cards exist, because counts taken during setUpLayout
                        // missed rows that had not yet been added.
                        int logsNumber = 0;
                        for (int i = 0; i < layout_root.getChildCount(); i++) {
                            LinearLayout child = (LinearLayout) layout_root.getChildAt(i).findViewById(R.id.layout_root);
                            for (int j = 0; j < child.getChildCount(); j++) {
                                CheckBox checkBox = child.getChildAt(j).findViewById(R.id.checkbox);
                                if (checkBox.isChecked()) {
                                    logsNumber++;
                                }
                            }
                        }
                        btn_done.setText("Post " + logsNumber + " Entries");

                        barChart.setVisibility(View.VISIBLE);
                        // One stacked bar per card. The first segment counts unchecked days and
                        // the second counts checked days. The x label is the first word of the
                        // card title, which is the month name.
                        List<BarEntry> barEntries = new ArrayList<>();
                        List<String> dayOfMonth = new ArrayList<>();
                        for (int i = 0; i < layout_root.getChildCount(); i++) {
                            LinearLayout child = layout_root.getChildAt(i).findViewById(R.id.layout_root);
                            float checkedBoxes = 0;
                            float uncheckedBoxes = 0;
                            for (int j = 0; j < child.getChildCount(); j++) {
                                if (((CheckBox) child.getChildAt(j).findViewById(R.id.checkbox)).isChecked()) {
                                    checkedBoxes = checkedBoxes + 1;
                                } else {
                                    uncheckedBoxes = uncheckedBoxes + 1;
                                }
                            }
                            String day = ((TextView) layout_root.getChildAt(i).findViewById(R.id.tv_newDay)).getText().toString();
                            dayOfMonth.add(day.split(" ")[0]);
                            // The %.0f round trip leaves whole counts unchanged, e.g. 3.0 stays
                            // 3.0.
                            uncheckedBoxes = Float.parseFloat(String.format("%.0f", uncheckedBoxes));
                            checkedBoxes = Float.parseFloat(String.format("%.0f", checkedBoxes));
                            barEntries.add(new BarEntry(i, new float[]{uncheckedBoxes, checkedBoxes}));
                        }
                        // IndexAxisValueFormatter maps x = i to dayOfMonth.get(i), and granularity
                        // 1 keeps one label per bar.
                        ValueFormatter formatter = new IndexAxisValueFormatter(dayOfMonth);
                        barChart.getXAxis().setValueFormatter(formatter);
                        BarDataSet barDataSet = new BarDataSet(barEntries, "");
                        BarData barData = new BarData(barDataSet);
                        // Segment values print as whole numbers through PercentFormatter1.
                        barData.setValueFormatter(new PercentFormatter1(barChart));
                        barData.setValueTextSize(15f);
                        XAxis xAxis = barChart.getXAxis();
                        xAxis.setGranularity(1f); // one label per month
                        xAxis.setGranularityEnabled(true);
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        Legend legend = barChart.getLegend();
                        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                        legend.setDrawInside(false);
                        legend.setXEntrySpace(7f);
                        legend.setYEntrySpace(0f);
                        legend.setYOffset(0f);
                        legend.setTextSize(15);
                        LegendEntry l1;
                        LegendEntry l2;
                        // Colours and legend entries are paired. The first colour fills the
                        // unchecked segment and is labelled In-Town; the second fills the checked
                        // segment and is labelled Out-Town. The custom legend replaces the one
                        // built from the data set.
                        ArrayList<Integer> colors = new ArrayList<>();
                        if (isDarkMode) {
                            legend.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                            barChart.setGridBackgroundColor(getResources().getColor(R.color.DarkMode_SubText));
                            barData.setValueTextColor(getResources().getColor(R.color.DarkMode_Text));
                            barChart.getAxisLeft().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));
                            barChart.getAxisRight().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));
                            barChart.getXAxis().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));

                            colors.add(getResources().getColor(R.color.DarkMode_Orange));
                            colors.add(getResources().getColor(R.color.DarkMode_Green));
                            l1 = new LegendEntry("In-Town", Legend.LegendForm.SQUARE, 10f, 2f, null, getResources().getColor(R.color.DarkMode_Orange));
                            l2 = new LegendEntry("Out-Town", Legend.LegendForm.SQUARE, 10f, 2f, null, getResources().getColor(R.color.DarkMode_Green));
                        } else {
                            colors.add(Color.parseColor("#b2d4f5"));
                            colors.add(Color.parseColor("#8fd1bb"));
                            l1 = new LegendEntry("In-Town", Legend.LegendForm.SQUARE, 10f, 2f, null, Color.parseColor("#b2d4f5"));
                            l2 = new LegendEntry("Out-Town", Legend.LegendForm.SQUARE, 10f, 2f, null, Color.parseColor("#8fd1bb"));
                        }
                        barDataSet.setColors(colors);
                        LegendEntry[] entries = {l1, l2};
                        legend.setCustom(entries);

                        // set bar chart properties
                        barChart.animateY(800, Easing.EaseInOutQuad);
                        barChart.getDescription().setEnabled(false);
                        barChart.getXAxis().setDrawGridLines(false);
                        barChart.setData(barData);
                        barChart.setFitBars(true);
                        barChart.invalidate();
                    } else {
                        // Shown when there are no records. The bar chart keeps whatever it showed
                        // before.
                        TextView textView = new TextView(context);
                        textView.setText("No Logs Found For Selected Range");
                        textView.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                        textView.setGravity(Gravity.CENTER);
                        if (isDarkMode)
                            textView.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                        else textView.setTextColor(Color.BLACK);
                        layout_root.addView(textView);
                    }
                }
            });
        } else {
            // Without connectivity only a toast is shown, and the cards and totals stay as they
            // were.
            if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                sweetAlertDialog.setTitle("Loading Data...");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.show();
                // The request runs off the UI thread. Anything that touches views goes through
                // runOnUiThread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SaveData.UserData userData = new SaveData.UserData(context);
                            String customer_id = userData.getCustomerID();
                            String customer_letter = userData.getCustomerLetter();
                            String driver_id = userData.getUserID();
                            String tokenID = userData.getFirebaseID();
                            // Form fields come from the saved user data and the stored token.
                            // log_dates is the "|"-joined day list built from the picker.
                            RequestBody requestBody = new FormBody.Builder()
                                    .add("customer_id", customer_id)
                                    .add("customer_letter", customer_letter)
                                    .add("driver_id", driver_id)
                                    .add("log_dates", log_dates)
                                    .add("tokenID", tokenID)
                                    .build();

                            Request request = new Request.Builder()
                                    .url("https://apps.example/api/LogBook/GetListSMLogs")
                                    .post(requestBody)
                                    .build();

                            OkHttpClient client = new OkHttpClient();
                            // execute() blocks this background thread until the reply arrives or
                            // the call throws. A throw lands in the catch below, and the dialog is
                            // still dismissed.
                            Response response = client.newCall(request).execute();
                            if (!response.isSuccessful()) {
                                response.close();
                            }
                            if (response.isSuccessful()) {
                                String json = response.body().string();
                                Gson gson = new Gson();
                                ChartsRes chartsRes = gson.fromJson(json, ChartsRes.class);

                                // A "Session Expired" message marks the session expired and opens
                                // LoginActivity with SessionExpired set. That message does not
                                // contain "Success", so no cards are rebuilt for it.
                                if (chartsRes.getMessage().equals("Session Expired")) {
                                    pref_userData.setSessionExpired(true);
                                    Log.e("Error", "User logged in on other device");
                                    Intent logIn = new Intent(context, LoginActivity.class);
                                    logIn.putExtra("SessionExpired", true);
                                    context.startActivity(logIn);
                                }
                                if (chartsRes.getMessage().contains("Success")) {
                                    // The list is swapped here, on the background thread, and read
                                    // by the UI block posted next.
                                    logsResList.clear();
                                    logsResList = chartsRes.getBody().getLogsRes();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            layout_root = findViewById(R.id.layout_root);
                                            layout_root.removeAllViews();
                                            // Totals restart from zero before the rebuild, so
                                            // pre-checked days in the new range are counted once.
                                            totalOFF = 0.0;
                                            totalSB = 0.0;
                                            totalDR = 0.0;
                                            totalON = 0.0;
                                            if (logsResList.size() != 0) {
                                                String currentMonth = "";
                                                List<ChartsRes.LogsRes> subList = new ArrayList<>();
                                                for (int i = 0; i < logsResList.size(); i++) {
                                                    String dateTimeString = Util.removeDecimalAndNull(logsResList.get(i).getLogDate());
                                                    // keep only the date part before 'T'
                                                    String[] tempDate = dateTimeString.split("T");
                                                    // The part before 'T' is parsed as yyyy-MM-dd. The
                                                    // tutorial branch parses MM/dd/yyyy instead, because
                                                    // its sample is written in that form.
                                                    String formattedDate = timeDateUtil.formatStringDate(tempDate[0], "yyyy-MM-dd", timeDateUtil.mdy);
                                                    String month = timeDateUtil.formatStringDate(tempDate[0], "yyyy-MM-dd", "MM");
                                                    logsResList.get(i).setLogDate(formattedDate);
                                                    if (i == 0) {
                                                        currentMonth = month;
                                                    } else {
                                                        if (!currentMonth.equals(month)) {
                                                            setUpLayout(subList);
                                                            subList = new ArrayList<>();
                                                            currentMonth = month;
                                                        }
                                                    }
                                                    dateTimeString = Util.removeDecimalAndNull(logsResList.get(i).getLastDateTime());
                                                    if (!dateTimeString.equals("")) {
                                                        formattedDate = timeDateUtil.formatStringDate(dateTimeString, timeDateUtil.mdy_hmsA, "hh:mm a");
                                                    } else {
                                                        formattedDate = dateTimeString;
                                                    }
                                                    logsResList.get(i).setLastDateTime(formattedDate);
                                                    subList.add(logsResList.get(i));
                                                }
                                                if (logsResList.size() != 0) {
                                                    setUpLayout(subList);
                                                }
                                                int logsNumber = 0;
                                                for (int i = 0; i < layout_root.getChildCount(); i++) {
                                                    LinearLayout child = (LinearLayout) layout_root.getChildAt(i).findViewById(R.id.layout_root);
                                                    for (int j = 0; j < child.getChildCount(); j++) {
                                                        CheckBox checkBox = child.getChildAt(j).findViewById(R.id.checkbox);
                                                        if (checkBox.isChecked()) {
                                                            logsNumber++;
                                                        }
                                                    }
                                                }
                                                btn_done.setText("Post " + logsNumber + " Entries");

                                                barChart.setVisibility(View.VISIBLE);
                                                List<BarEntry> barEntries = new ArrayList<>();
                                                List<String> dayOfMonth = new ArrayList<>();
                                                for (int i = 0; i < layout_root.getChildCount(); i++) {
                                                    LinearLayout child = layout_root.getChildAt(i).findViewById(R.id.layout_root);
                                                    float checkedBoxes = 0;
                                                    float uncheckedBoxes = 0;
                                                    for (int j = 0; j < child.getChildCount(); j++) {
                                                        if (((CheckBox) child.getChildAt(j).findViewById(R.id.checkbox)).isChecked()) {
                                                            checkedBoxes = checkedBoxes + 1;
                                                        } else {
                                                            uncheckedBoxes = uncheckedBoxes + 1;
                                                        }
                                                    }
                                                    String day = ((TextView) layout_root.getChildAt(i).findViewById(R.id.tv_newDay)).getText().toString();
                                                    dayOfMonth.add(day.split(" ")[0]);
                                                    uncheckedBoxes = Float.parseFloat(String.format("%.0f", uncheckedBoxes));
                                                    checkedBoxes = Float.parseFloat(String.format("%.0f", checkedBoxes));
                                                    barEntries.add(new BarEntry(i, new float[]{uncheckedBoxes, checkedBoxes}));
                                                }
                                                ValueFormatter formatter = new IndexAxisValueFormatter(dayOfMonth);
                                                barChart.getXAxis().setValueFormatter(formatter);
                                                BarDataSet barDataSet = new BarDataSet(barEntries, "");
                                                BarData barData = new BarData(barDataSet);
                                                barData.setValueFormatter(new PercentFormatter1(barChart));
                                                barData.setValueTextSize(15f);
                                                XAxis xAxis = barChart.getXAxis();
                                                xAxis.setGranularity(1f); // one label per month
                                                xAxis.setGranularityEnabled(true);
                                                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                                Legend legend = barChart.getLegend();
                                                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                                                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                                                legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                                                legend.setDrawInside(false);
                                                legend.setXEntrySpace(7f);
                                                legend.setYEntrySpace(0f);
                                                legend.setYOffset(0f);
                                                legend.setTextSize(15);
                                                LegendEntry l1;
                                                LegendEntry l2;
                                                ArrayList<Integer> colors = new ArrayList<>();
                                                if (isDarkMode) {
                                                    legend.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                                    barChart.setGridBackgroundColor(getResources().getColor(R.color.DarkMode_SubText));
                                                    barData.setValueTextColor(getResources().getColor(R.color.DarkMode_Text));
                                                    barChart.getAxisLeft().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));
                                                    barChart.getAxisRight().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));
                                                    barChart.getXAxis().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));

                                                    colors.add(getResources().getColor(R.color.DarkMode_Orange));
                                                    colors.add(getResources().getColor(R.color.DarkMode_Green));
                                                    l1 = new LegendEntry("In-Town", Legend.LegendForm.SQUARE, 10f, 2f, null, getResources().getColor(R.color.DarkMode_Orange));
                                                    l2 = new LegendEntry("Out-Town", Legend.LegendForm.SQUARE, 10f, 2f, null, getResources().getColor(R.color.DarkMode_Green));
                                                } else {
                                                    colors.add(Color.parseColor("#b2d4f5"));
                                                    colors.add(Color.parseColor("#8fd1bb"));
                                                    l1 = new LegendEntry("In-Town", Legend.LegendForm.SQUARE, 10f, 2f, null, Color.parseColor("#b2d4f5"));
                                                    l2 = new LegendEntry("Out-Town", Legend.LegendForm.SQUARE, 10f, 2f, null, Color.parseColor("#8fd1bb"));
                                                }
                                                barDataSet.setColors(colors);
                                                LegendEntry[] entries = {l1, l2};
                                                legend.setCustom(entries);

                                                // set bar chart properties
                                                barChart.animateY(800, Easing.EaseInOutQuad);
                                                barChart.getDescription().setEnabled(false);
                                                barChart.getXAxis().setDrawGridLines(false);
                                                barChart.setData(barData);
                                                barChart.setFitBars(true);
                                                barChart.invalidate();
                                            } else {
                                                TextView textView = new TextView(context);
                                                textView.setText("No Logs Found For Selected Range");
                                                textView.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                                                textView.setTextColor(Color.BLACK);
                                                textView.setGravity(Gravity.CENTER);
                                                layout_root.addView(textView);
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Dismisses the progress dialog after every attempt, including an
                        // unsuccessful response or an exception caught above. It is posted after
                        // any rebuild block, so it runs after that rebuild.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertDialog.dismiss();
                            }
                        });
                    }
                });
                thread.start();
            } else {
                Toast.makeText(context, "Internet is required to use this feature.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Posts the chosen dates as overnight. Each date becomes an sm_logs with OvernightYN "1", sent
     * in a JSON body together with the saved ids and token. Success turns the progress dialog into
     * a success dialog whose Okay opens MainActivity. Any other outcome, including a
     * session-expired reply or an exception, dismisses the dialog and shows a failure toast.
     */
    public void uploadOverNight(final List<String> logDaysList) {
        if (NetworkChangeReceiver.getConnectivityStatus(context)) {
            sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.setTitle("Posting Data...");
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.show();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Stays false unless the reply message contains "Success". It decides whether
                    // the failure path runs after the try.
                    boolean posted = false;
                    try {
                        List<sm_logs> logsList = new ArrayList<>();
                        for (int i = 0; i < logDaysList.size(); i++) {
                            sm_logs sm_log = new sm_logs(logDaysList.get(i), "1");
                            logsList.add(sm_log);
                        }
                        Gson gson = new Gson();
                        // Gson writes each item with its field names as keys, giving an array of
                        // objects with LogDate and OvernightYN.
                        String logListJson = gson.toJson(logsList);
                        Log.e("myLog", logListJson);
                        Log.e("sm_logsList size", String.valueOf(logsList.size()));
                        JSONObject jsonObject = new JSONObject();
                        SaveData.UserData userData = new SaveData.UserData(context);
                        String customer_id = userData.getCustomerID();
                        String customer_letter = userData.getCustomerLetter();
                        String driver_id = userData.getUserID();
                        String tokenID = userData.getFirebaseID();
                        jsonObject.put("customer_id", customer_id);
                        jsonObject.put("driver_id", driver_id);
                        jsonObject.put("customer_letter", customer_letter);
                        // The array is stored as a string, so JSONObject escapes its quotes when
                        // the object is turned into text.
                        jsonObject.put("sm_logs", logListJson);
                        jsonObject.put("TokenID", tokenID);

                        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

                        // unwrap the nested sm_logs JSON string into a raw array
                        String jsonString = String.valueOf(jsonObject).replaceAll("\\\\n", "|").replaceAll("\\\\", "").replaceAll(":\"\\[\\{", ":[{").replaceAll("\\}\\]\"\\}", "}]}")
                                .replaceAll("\\}\\]\"", "}]").replaceAll("\\|", "\\\\n");
                        // After the replace chain, the sm_logs value is a bare array:
                        // "sm_logs":"[{\"LogDate\"...}]" becomes "sm_logs":[{"LogDate"...}].
                        // Literal \n pairs are parked as | while backslashes are stripped, then
                        // restored. Any | already present in the text therefore also comes out as
                        // \n.
                        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, jsonString);

                        Request request = new Request.Builder()
                                .url("https://apps.example/api/LogBook/UpdateSMLogsOverNight")
                                .post(requestBody)
                                .build();

                        OkHttpClient client = new OkHttpClient();
                        Response response = client.newCall(request).execute();
                        if (!response.isSuccessful()) {
                            response.close();
                        }
                        // The reply is parsed as DispatchLoadListRes and only its message is read.
                        if (response.isSuccessful()) {
                            String json = response.body().string();
                            DispatchLoadListRes dispatchRes = gson.fromJson(json, DispatchLoadListRes.class);
                            if (dispatchRes.getMessage().equals("Session Expired")) {
                                pref_userData.setSessionExpired(true);
                                Log.e("Error", "User logged in on other device");
                                Intent logIn = new Intent(context, LoginActivity.class);
                                logIn.putExtra("SessionExpired", true);
                                context.startActivity(logIn);
                            }
                            if (dispatchRes.getMessage().contains("Success")) {
                                posted = true;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The same progress dialog becomes the success dialog, so
                                        // it is not dismissed on this path.
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                        sweetAlertDialog.setTitle("Overnight Posting Successful");
                                        sweetAlertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                startActivity(new Intent(context, MainActivity.class));
                                            }
                                        });

                                    }
                                });

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!posted) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertDialog.dismiss();
                                Toast.makeText(context, "Overnight posting failed.", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            });
            thread.start();
        } else {
            Toast.makeText(context, "Internet is required to use this feature.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Back first closes an open confirmation panel together with its overlay, and only a second
     * back leaves the screen. btn_done's label is left as it is here.
     */
    @Override
    public void onBackPressed() {
        if (layout_expandable.isExpanded()) {
            layout_expandable.collapse();
            findViewById(R.id.view_transparent).setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it also closes the panel first. The
     * call to super still follows.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /*
     * Data formatters
     */
    public class PercentFormatter2 extends ValueFormatter {
        /**
         * One decimal place with thousands grouping: 12 gives 12.0, and 1234.56 gives 1,234.6.
         */
        public DecimalFormat mFormat;
        private PieChart pieChart;

        public PercentFormatter2() {
            mFormat = new DecimalFormat("###,###,##0.0");
        }

        public PercentFormatter2(PieChart pieChart) {
            this();
            this.pieChart = pieChart;
        }

        /**
         * Used where the chart asks for a general value. It appends " %" to the one-decimal
         * number.
         */
        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value) + " %";
        }

        /**
         * Pie slice labels use this form, without a percent sign, e.g. 5.0.
         */
        @Override
        public String getPieLabel(float value, PieEntry pieEntry) {
            return String.valueOf(mFormat.format(value));
        }
    }

    /**
     * Whole-number formatter for the bar segments. 3.0 prints as 3, and 2.5 as 2, because
     * DecimalFormat rounds half to even.
     */
    public class PercentFormatter1 extends ValueFormatter {
        public DecimalFormat mFormat;
        private BarChart pieChart;

        public PercentFormatter1() {
            mFormat = new DecimalFormat("#");
        }

        public PercentFormatter1(BarChart pieChart) {
            this();
            this.pieChart = pieChart;
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value);
        }

        @Override
        public String getPieLabel(float value, PieEntry pieEntry) {
            return String.valueOf(mFormat.format(value));
        }
    }

    /**
     * Gson shape of the log list reply. The code checks its Message for "Session Expired" or
     * "Success", and its Body's tblSMLogs array holds one LogsRes per day.
     */
    public class ChartsRes implements Serializable {

        @SerializedName("Error_Code")
        @Expose
        private String error_Code;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("Status")
        @Expose
        private String status;
        @SerializedName("Body")
        @Expose
        private Body body;

        public String getError_Code() {
            return error_Code;
        }

        public void setError_Code(String error_Code) {
            this.error_Code = error_Code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Body getBody() {
            return body;
        }

        public void setBody(Body body) {
            this.body = body;
        }

        public class Body implements Serializable {

            @SerializedName("tblSMLogs")
            @Expose
            private List<LogsRes> logsRes;

            public List<LogsRes> getLogsRes() {
                return logsRes;
            }

            public void setLogsRes(List<LogsRes> logsRes) {
                this.logsRes = logsRes;
            }

        }

        /**
         * One day's summary, with every field held as text. The four totals must be decimal
         * strings for Double.parseDouble. logDate and lastDateTime arrive in server form and are
         * overwritten with display text by getDataFromAPI. overNightYN sets the checkbox state in
         * setUpLayout.
         */
        public class LogsRes implements Serializable {
            @SerializedName("LogDate")
            @Expose
            private String logDate;
            @SerializedName("TotalOffDuty")
            @Expose
            private String totalOffDuty;
            @SerializedName("TotalSleeper")
            @Expose
            private String totalSleeper;
            @SerializedName("TotalDriving")
            @Expose
            private String totalDriving;
            @SerializedName("TotalOnDuty")
            @Expose
            private String totalOnDuty;
            @SerializedName("GPSID")
            @Expose
            private String cellocator_ID;
            /**
             * setUpLayout handles "1", "-1" and "2"; the tutorial sample uses "0", which gives a
             * plain unchecked box.
             */
            @SerializedName("OverNightYN")
            @Expose
            private String overNightYN;
            @SerializedName("LastCity")
            @Expose
            private String lastCity;
            @SerializedName("LastState")
            @Expose
            private String lastState;
            @SerializedName("LastDateTime")
            @Expose
            private String lastDateTime;

            /**
             * Used to build the tutorial sample. Gson fills server records field by field.
             */
            public LogsRes(String logDate, String totalOffDuty, String totalSleeper, String totalDriving, String totalOnDuty, String cellocator_ID, String overNightYN, String lastCity, String lastState, String lastDateTime) {
                this.logDate = logDate;
                this.totalOffDuty = totalOffDuty;
                this.totalSleeper = totalSleeper;
                this.totalDriving = totalDriving;
                this.totalOnDuty = totalOnDuty;
                this.cellocator_ID = cellocator_ID;
                this.overNightYN = overNightYN;
                this.lastCity = lastCity;
                this.lastState = lastState;
                this.lastDateTime = lastDateTime;
            }

            public String getLogDate() {
                return logDate;
            }

            public void setLogDate(String logDate) {
                this.logDate = logDate;
            }

            public String getTotalOffDuty() {
                return totalOffDuty;
            }

            public void setTotalOffDuty(String totalOffDuty) {
                this.totalOffDuty = totalOffDuty;
            }

            public String getTotalSleeper() {
                return totalSleeper;
            }

            public void setTotalSleeper(String totalSleeper) {
                this.totalSleeper = totalSleeper;
            }

            public String getTotalDriving() {
                return totalDriving;
            }

            public void setTotalDriving(String totalDriving) {
                this.totalDriving = totalDriving;
            }

            public String getTotalOnDuty() {
                return totalOnDuty;
            }

            public void setTotalOnDuty(String totalOnDuty) {
                this.totalOnDuty = totalOnDuty;
            }

            public String getCellocator_ID() {
                return cellocator_ID;
            }

            public void setCellocator_ID(String cellocator_ID) {
                this.cellocator_ID = cellocator_ID;
            }

            public String getOverNightYN() {
                return overNightYN;
            }

            public void setOverNightYN(String overNightYN) {
                this.overNightYN = overNightYN;
            }

            public String getLastCity() {
                return lastCity;
            }

            public void setLastCity(String lastCity) {
                this.lastCity = lastCity;
            }

            public String getLastState() {
                return lastState;
            }

            public void setLastState(String lastState) {
                this.lastState = lastState;
            }

            public String getLastDateTime() {
                return lastDateTime;
            }

            public void setLastDateTime(String lastDateTime) {
                this.lastDateTime = lastDateTime;
            }
        }
    }

    /**
     * One item of the overnight upload. Gson uses the field names, so the JSON keys are LogDate
     * and OvernightYN, spelt differently from the OverNightYN key in the load reply.
     */
    public class sm_logs implements Serializable {
        private String LogDate;
        private String OvernightYN;

        public sm_logs(String logDate, String overnightYN) {
            LogDate = logDate;
            OvernightYN = overnightYN;
        }

        public String getLogDate() {
            return LogDate;
        }

        public void setLogDate(String logDate) {
            LogDate = logDate;
        }

        public String getOvernightYN() {
            return OvernightYN;
        }

        public void setOvernightYN(String overnightYN) {
            OvernightYN = overnightYN;
        }
    }
}
