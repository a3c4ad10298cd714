/*
 * Shows a driver's fuel purchases for a chosen date range as expandable cards with a bar chart
 * above them. Picking a range in the date picker calls getFuelHistory, which posts the driver's
 * IDs and the two dates as JSON to the fuel history endpoint and then branches on the reply's
 * message text. On success the records are split into runs that share a month, each run becomes a
 * card built by setupLayout, and the chart draws one bar per card. The month and list buttons
 * rebuild the cards from the same fuelHistoryList, and currentLayout records which view is shown.
 * The progress dialog in pDialog is opened by getFuelHistory and closed either by setupLayout or
 * by the branch for an empty result.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Reports.Fuel_Import;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Custom_Classes.DateRangePickerFragment;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen logic is split between onCreate, which wires the date picker and the dark theme, and
 * getFuelHistory, whose network callback builds every card and the chart on the UI thread.
 */
public class FuelReportActivity extends AppCompatActivity {

    BarChart barChart;
    Context context;
    /**
     * Records from the last successful reply. It is replaced by a new empty list before each range
     * pick and swapped for the server's list on success. The month button, the list button and the
     * checkbox handler in setupLayout all read it.
     */
    List<FuelReportBean.FuelReportPOJO> fuelHistoryList;
    LinearLayout layout_root, layout_sort, btn_month, btn_list;
    TextView tv_title, tv_date_range;
    SQLiteDBHandler db;
    TimeDateUtil timeDateUtil;
    /**
     * Holds either "month" or "list". setupLayout reads it to decide whether a card can be
     * collapsed and whether it keeps its month header, and the buttons use it to skip rebuilding
     * when the chosen view is already shown.
     */
    String currentLayout = "month";
    /**
     * Created by getFuelHistory and dismissed by setupLayout, so setupLayout must not run before
     * getFuelHistory has set it.
     */
    SweetAlertDialog pDialog;
    DateRangePickerFragment dateRangePickerFragment;
    /**
     * isDarkMode comes from the saved general preference in onCreate. showSpotlight comes from the
     * launching intent and is handed on to the date range picker.
     */
    boolean isDarkMode = false, showSpotlight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_import);

        context = this;
        // The shared database handle comes from the application object, not from a new instance.
        db = PCSApp.getInstance().getDatabaseInstance();
        timeDateUtil = new TimeDateUtil(context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Fuel Report");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // Tints the up arrow with the white font colour so it stays visible on the toolbar
            // background.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.app_font_color_white), PorterDuff.Mode.SRC_ATOP);
        }
        tv_title = findViewById(R.id.toolbar_title);
        tv_date_range = findViewById(R.id.tv_date_range);

        tv_title.setText("Fuel History");
        barChart = findViewById(R.id.barChart);
        layout_root = findViewById(R.id.layout_root);
        layout_sort = findViewById(R.id.layout_sort);
        btn_month = findViewById(R.id.btn_month);
        btn_list = findViewById(R.id.btn_list);

        // The extra defaults to false when the launching intent does not carry it.
        showSpotlight = getIntent().getBooleanExtra("showSpotlight", false);
        context.getSharedPreferences("Initialize", Context.MODE_PRIVATE);

        timeDateUtil = new TimeDateUtil(context);
        // A single picker instance is reused for every tap on the date range text.
        dateRangePickerFragment = new DateRangePickerFragment(showSpotlight);

        tv_date_range.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh empty list is put in place before each pick. This ensures the success
                // branch in getFuelHistory can call clear() on a non-null list, even on the first
                // request.
                fuelHistoryList = new ArrayList<>();
                dateRangePickerFragment.initialize(new DateRangePickerFragment.OnDateRangeSelectedListener() {
                    @Override
                    public void onDateRangeSelected(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear) {
                        // Each Calendar starts from the current moment, so only the day, month and
                        // year fields come from the picker and the time of day stays as it is now.
                        Calendar calendarStart = Calendar.getInstance();
                        calendarStart.set(Calendar.DATE, startDay);
                        calendarStart.set(Calendar.MONTH, startMonth);
                        calendarStart.set(Calendar.YEAR, startYear);

                        Calendar calendarEnd = Calendar.getInstance();
                        calendarEnd.set(Calendar.DATE, endDay);
                        calendarEnd.set(Calendar.MONTH, endMonth);
                        calendarEnd.set(Calendar.YEAR, endYear);

                        // Both ends are turned into text with the utility's mdy pattern, and these
                        // strings go into the request body unchanged.
                        String startDate = timeDateUtil.dateToString(calendarStart.getTime(), timeDateUtil.mdy);
                        String endDate = timeDateUtil.dateToString(calendarEnd.getTime(), timeDateUtil.mdy);

                        getFuelHistory(startDate, endDate);
                    }
                }, false);
                dateRangePickerFragment.show(getSupportFragmentManager(), "datePicker");
            }
        });

        SaveData.General pref_general = new SaveData.General(context);
        // The dark theme is applied only when the saved preference is set. Otherwise the layout's
        // own colours are kept. The flag is also stored in isDarkMode so the chart and the cards
        // built later can match the theme.
        if (pref_general.getIsDarkMode()) {
            isDarkMode = true;
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            ((RelativeLayout) findViewById(R.id.root)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            ((LinearLayout) findViewById(R.id.layout_header)).setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

            tv_date_range.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        }
    }

    /**
     * Opens a blocking progress dialog and builds the request on a new thread. It then sends the
     * request asynchronously with OkHttp and returns right away. All results arrive in the
     * Callback, which runs off the UI thread, so every view change below goes through
     * runOnUiThread.
     */
    public void getFuelHistory(String startDate, String endDate) {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Grabbing Fuel History...");
        // A non-cancelable dialog keeps the user from starting a second request while one is
        // running. It only goes away through dismiss or after being turned into an error alert.
        pDialog.setCancelable(false);
        pDialog.show();

        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The driver's identity and session token are read from the saved user data on
                    // the worker thread. The reference is final because the response callback uses
                    // it again to mark an expired session.
                    final SaveData.UserData pref_userData = new SaveData.UserData(context);
                    String customerID = pref_userData.getCustomerID();
                    String driverID = pref_userData.getUserID();
                    String customerLetter = pref_userData.getCustomerLetter();

                    String appVersion = "";

                    // The endpoint path comes from Util and is appended to the base address.
                    String url = "https://api.example/" + Util.PCS_URL_FUEL_HISTORY;

                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        jsonObject1.put("customer_id", customerID);
                        jsonObject1.put("driver_id", driverID);
                        jsonObject1.put("customer_letter", customerLetter);
                        jsonObject1.put("start_date", startDate);
                        jsonObject1.put("end_date", endDate);
                        jsonObject1.put("TokenID", pref_userData.getFirebaseID());

                        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
                        OkHttpClient okHttpClient = new OkHttpClient();

                        String jsonString = String.valueOf(jsonObject1);
                        // These replacements run in order. First, escaped newlines become a
                        // temporary "|". Next, every remaining backslash is removed, which also
                        // strips the escaping JSONObject puts before characters such as "/" in the
                        // dates. Then quoted embedded arrays are unquoted, so `:"[{...}]"}`
                        // becomes `:[{...}]}`. Finally "|" is turned back into an escaped newline.
                        // Any "|" already present in a value also comes out as an escaped newline.
                        jsonString = jsonString.replaceAll("\\\\n", "|");
                        jsonString = jsonString.replaceAll("\\\\", "");
                        jsonString = jsonString.replaceAll(":\"\\[\\{", ":[{");
                        jsonString = jsonString.replaceAll("\\}\\]\"\\}", "}]}");
                        jsonString = jsonString.replaceAll("\\}\\]\"", "}]");
                        jsonString = jsonString.replaceAll("\\|", "\\\\n");

                        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, jsonString);
                        String deviceName = Util.getDeviceName();
                        // If the package lookup fails, appVersion stays as the empty string and is
                        // still sent in the app_version header.
                        try {
                            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        final Request request = new Request.Builder()
                                .url(url)
                                .post(requestBody)
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", appVersion)
                                .build();

                        // enqueue does not block. The worker thread ends after this call, and
                        // OkHttp calls onFailure or onResponse later on its own thread.
                        okHttpClient.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, final IOException e) {
                                // Covers transport failures such as no connection or a timeout.
                                // The error is reported through Util, and the open dialog is
                                // turned into an error alert rather than dismissed.
                                Util.sendErrorLog(context, "FuelReportActivity - Response Unsuccessful", e.toString());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                        pDialog.setTitleText("There was an error trying to get Fuel History.");
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // Everything in this try block feeds the catch below. A body that
                                // is not valid JSON, a null message or a null body all end there
                                // and show the generic error alert.
                                Gson gson = new Gson();
                                try {
                                    FuelReportBean fuelReportBean = gson.fromJson(response.body().string(), FuelReportBean.class);

                                    // The reply is told apart only by exact matches on its message
                                    // text. Any message that does not match one of the three known
                                    // strings falls to the final else and shows a generic error.
                                    if (fuelReportBean.getMessage().equals("Session Expired")) {
                                        // The expired flag is saved before the UI work so the
                                        // login screen can read it. The extra put on the login
                                        // intent also tells that screen why it was opened.
                                        pref_userData.setSessionExpired(true);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                pDialog.dismiss();
                                                Log.e("Error", "User logged in on other device");
                                                Intent intent = new Intent(FuelReportActivity.this, LoginActivity.class);
                                                intent.putExtra("SessionExpired", true);
                                                startActivity(intent);
                                            }
                                        });
                                    } else if (fuelReportBean.getMessage().equals("There was an error trying to GetFuelByDateRange")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                pDialog.setTitleText("There was an error trying to get Fuel History.");
                                            }
                                        });

                                        Util.sendErrorLog(context, "FuelReportActivity - Response Unsuccessful", fuelReportBean.getMessage());
                                    } else if (fuelReportBean.getMessage().equals("GetFuelByDateRange Success")) {
                                        // The old list is emptied and then replaced by the
                                        // server's list, which may be null. The UI runnable below
                                        // checks for null before reading it.
                                        fuelHistoryList.clear();
                                        fuelHistoryList = fuelReportBean.getBody().getFuelReportPOJO();

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Cards from any earlier range are removed before
                                                // the new ones are added, so a second search does
                                                // not stack results.
                                                layout_root.removeAllViews();
                                                // A null list and an empty list both go to the else
                                                // branch, which shows the "no records" text.
                                                if (fuelHistoryList != null && fuelHistoryList.size() != 0) {
                                                    List<FuelReportBean.FuelReportPOJO> singleMonthList = new ArrayList<>();

                                                    // Groups consecutive records with the same two-digit
                                                    // month. For months 01, 01, 02: i=0 sets
                                                    // previousMonth to 01; i=1 matches and is added; i=2
                                                    // differs, so the two January rows go to setupLayout
                                                    // and a new group starts with the February row. The
                                                    // last group is only emitted by the setupLayout call
                                                    // after the button listeners. The key has no year in
                                                    // it, so grouping depends on the server's ordering
                                                    // of records.
                                                    String previousMonth = "";
                                                    for (int i = 0; i < fuelHistoryList.size(); i++) {
                                                        // Dates are cleaned by Util before the month is
                                                        // taken, and they are read with the single-digit
                                                        // pattern M/d/yyyy.
                                                        String date = Util.removeDecimalAndNull(fuelHistoryList.get(i).getFuel_date());
                                                        timeDateUtil.formatStringDate(date, "M/d/yyyy", timeDateUtil.mdy);
                                                        String month = timeDateUtil.formatStringDate(date, "M/d/yyyy", "MM");

                                                        if (i != 0) {
                                                            if (!previousMonth.equals(month)) {
                                                                setupLayout(singleMonthList);
                                                                singleMonthList = new ArrayList<>();
                                                                previousMonth = month;
                                                            }
                                                        } else {
                                                            previousMonth = month;
                                                        }

                                                        singleMonthList.add(fuelHistoryList.get(i));
                                                    }

                                                    if (fuelHistoryList.size() != 0) {
                                                        // The first display after a search is always the
                                                        // month view, so the month button is marked selected
                                                        // and currentLayout is reset to match.
                                                        btn_month.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                        btn_list.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                        currentLayout = "month";
                                                        // Rebuilds the per-month cards from the stored list,
                                                        // using the same grouping as the first display, but
                                                        // only when switching from the list view.
                                                        btn_month.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                if (!currentLayout.equals("month")) {
                                                                    currentLayout = "month";
                                                                    layout_root.removeAllViews();
                                                                    btn_month.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                                    btn_list.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                    List<FuelReportBean.FuelReportPOJO> singleMonthList = new ArrayList<>();

                                                                    String previousMonth = "";
                                                                    for (int i = 0; i < fuelHistoryList.size(); i++) {
                                                                        String date = fuelHistoryList.get(i).getFuel_date();
                                                                        // This path reads the month straight from the raw
                                                                        // date with its own pattern, without the cleanup
                                                                        // step used for the first display.
                                                                        String month = timeDateUtil.formatStringDate(date, "MM/dd/yyy", "MM");

                                                                        if (i != 0) {
                                                                            if (!previousMonth.equals(month)) {
                                                                                setupLayout(singleMonthList);
                                                                                singleMonthList = new ArrayList<>();
                                                                                previousMonth = month;
                                                                            }
                                                                        } else {
                                                                            previousMonth = month;
                                                                        }

                                                                        singleMonthList.add(fuelHistoryList.get(i));
                                                                    }

                                                                    // Emits the final group, which the loop only adds to
                                                                    // and never flushes.
                                                                    setupLayout(singleMonthList);
                                                                }
                                                            }
                                                        });
                                                        // List view puts every record into one card.
                                                        // setupLayout then blanks that card's header and
                                                        // stops it from collapsing, because currentLayout is
                                                        // already "list" when it runs.
                                                        btn_list.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                if (!currentLayout.equals("list")) {
                                                                    currentLayout = "list";
                                                                    layout_root.removeAllViews();
                                                                    btn_list.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                                    btn_month.setBackground(getResources().getDrawable(R.drawable.round_button));

                                                                    List<FuelReportBean.FuelReportPOJO> entireList = new ArrayList<>();
                                                                    // A copy is passed so the card gets its own list
                                                                    // rather than the shared field.
                                                                    entireList.addAll(fuelHistoryList);

                                                                    setupLayout(entireList);
                                                                }
                                                            }
                                                        });

                                                    // Adds the card for the last month. The chart loop
                                                    // below reads layout_root, so it must run after
                                                    // every card has been added.
                                                    setupLayout(singleMonthList);

                                                    barChart.setVisibility(View.VISIBLE);
                                                    List<BarEntry> entries = new ArrayList<>();
                                                    final List<String> labelsNames = new ArrayList<>();

                                                    // one bar per month card, sized by its number of rows
                                                    for (int i = 0; i < layout_root.getChildCount(); i++) {
                                                        LinearLayout view = layout_root.getChildAt(i).findViewById(R.id.layout_root);
                                                        // This is the card's child count less the header row
                                                        // that setupLayout adds, so a month with 3 entries
                                                        // gives a bar of height 3.
                                                        float count = view.getChildCount() - 1;
                                                        // The card header has the form "<month name>
                                                        // <year>". Splitting on the space and taking the
                                                        // first part leaves just the month name as the bar's
                                                        // label.
                                                        labelsNames.add(((TextView) layout_root.getChildAt(i).findViewById(R.id.tv_newDay)).getText().toString().split(" ")[0]);
                                                        // The bar's x position is the card's index, which
                                                        // matches the label's index in labelsNames.
                                                        entries.add(new BarEntry(i, new float[]{count}));
                                                    }

                                                    // IndexAxisValueFormatter maps x value i to
                                                    // labelsNames[i], so bar 0 is labelled with the
                                                    // first card's month.
                                                    barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labelsNames));

                                                    BarDataSet dataSet = new BarDataSet(entries, "");
                                                    BarData barData = new BarData(dataSet);
                                                    // Prints each bar's count as a whole number on top
                                                    // of the bar.
                                                    barData.setValueFormatter(new FuelReportActivity.PercentFormatter1(barChart));
                                                    barData.setValueTextSize(15f);

                                                    ArrayList<Integer> MY_COLORS = new ArrayList<>();
                                                    // In dark mode the grid, value text, both y-axes and
                                                    // the x-axis take the dark theme colours, and the
                                                    // bars are orange. Otherwise the bars use a light
                                                    // fixed colour with the chart's default text
                                                    // colours.
                                                    if (isDarkMode) {
                                                        barChart.setGridBackgroundColor(getResources().getColor(R.color.DarkMode_SubText));
                                                        barData.setValueTextColor(getResources().getColor(R.color.DarkMode_Text));
                                                        barChart.getAxisLeft().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text)); // left y-axis
                                                        barChart.getAxisRight().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));
                                                        barChart.getXAxis().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));

                                                        MY_COLORS.add(getResources().getColor(R.color.DarkMode_Orange));
                                                    } else {
                                                        MY_COLORS.add(Color.parseColor("#b2d4f5"));
                                                    }
                                                    dataSet.setColors(MY_COLORS);

                                                    XAxis xAxis = barChart.getXAxis();
                                                    xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
                                                    xAxis.setGranularityEnabled(true);
                                                    // Month labels are drawn under the bars rather than
                                                    // on top of the chart.
                                                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                                                    // Bars grow from zero over 800 ms with an
                                                    // ease-in-out curve.
                                                    barChart.animateY(800, Easing.EaseInOutQuad);
                                                    barChart.getDescription().setEnabled(false);
                                                    barChart.getLegend().setEnabled(false);

                                                    barChart.getXAxis().setDrawGridLines(false);
                                                    barChart.setData(barData);
                                                    // setFitBars pads the x range so the first and last
                                                    // bars are not cut off at the edges.
                                                    barChart.setFitBars(true);
                                                    // invalidate forces a redraw with the new data and
                                                    // settings.
                                                    barChart.invalidate();
                                                }
                                            } else {
                                                    // With nothing to show, the chart and the month/list
                                                    // switch are hidden and a centred message takes
                                                    // their place.
                                                    barChart.setVisibility(View.GONE);
                                                    layout_sort.setVisibility(View.GONE);
                                                    TextView noRecords = new TextView(context);
                                                    noRecords.setText("No records found for the date range selected");
                                                    noRecords.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                                                    noRecords.setGravity(Gravity.CENTER);

                                                    if (isDarkMode)
                                                        noRecords.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                                    else
                                                        noRecords.setTextColor(Color.BLACK);

                                                    layout_root.addView(noRecords);

                                                    // This branch never calls setupLayout, so the
                                                    // progress dialog has to be closed here.
                                                    pDialog.dismiss();
                                            }
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Covers any message other than the three handled
                                                // above.
                                                pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                pDialog.setTitleText("There was an error.");
                                            }
                                        });
                                    }
                                } catch (Exception exception) {
                                    // Reached when the body cannot be read or parsed, or when the
                                    // message is missing. The same error alert as a network
                                    // failure is shown.
                                    Log.e("FuelReportActivity", "Could not read Fuel History response: " + exception.toString());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                            pDialog.setTitleText("There was an error trying to get Fuel History.");
                                        }
                                    });
                                }
                            }
                        });
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            });

            // Any exception thrown while creating or starting the thread is only logged. In that
            // case the progress dialog stays open.
            thread.start();
        } catch (Exception e) {
            Log.e("MainActivity", e.getMessage());
        }
    }

    /**
     * Builds one card in layout_root for the given records. The card has a header showing the
     * month and year of the first record, then a column header row, then one row per record. The
     * list must not be empty, because the header reads element 0. The method also makes the
     * month/list switch visible, schedules the card's expand toggle and a scroll to just below the
     * chart, and dismisses the progress dialog.
     */
    public void setupLayout(List<FuelReportBean.FuelReportPOJO> singleMonthList) {
        layout_sort.setVisibility(View.VISIBLE);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        // Inflating with a null parent means the XML's own layout params are not applied. They are
        // set by hand further down.
        View view = inflater.inflate(R.layout.item_charts, null);
        TextView tv_newDay = view.findViewById(R.id.tv_newDay);

        final ExpandableLinearLayout layout_root_days = view.findViewById(R.id.layout_root);
        final TextView tv_totalForMonth = view.findViewById(R.id.tv_totalForMonth);
        View line = view.findViewById(R.id.line);
        CheckBox checkbox = view.findViewById(R.id.checkbox);
        ImageView arrow = view.findViewById(R.id.arrow);
        // The arrow, the month total and the checkbox are hidden on every card, though the
        // checkbox keeps a working listener.
        arrow.setVisibility(View.GONE);

        // The first record's date is read as MM/dd/yyyy and re-formatted as full month name and
        // year, which becomes the card title.
        String date = singleMonthList.get(0).getFuel_date();
        Date formatted = timeDateUtil.stringToDate(date, "MM/dd/yyyy");
        String header = timeDateUtil.dateToString(formatted, "MMMM yyyy");

        tv_newDay.setText(header);

        tv_totalForMonth.setVisibility(View.GONE);
        checkbox.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 10, 20, 10);
        view.setLayoutParams(params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewClicked) {
                // Cards collapse and expand on tap only in month view. In list view the single
                // card stays as it is.
                if (!currentLayout.equals("list")) {
                    layout_root_days.toggle();
                }
            }
        });
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isPressed is only true while the user is touching the box. This keeps the
                // listener from acting when the box is changed in code.
                if (compoundButton.isPressed()) {
                    if (b) {
                        // Row 0 is the column header, so the loop starts at 1. Only enabled boxes
                        // are changed, and only when their state differs from the target state.
                        for (int i = 1; i < layout_root_days.getChildCount(); i++) {
                            CheckBox checkbox = layout_root_days.getChildAt(i).findViewById(R.id.checkBox);

                            if (!checkbox.isChecked() && checkbox.isEnabled()) {
                                checkbox.setChecked(true);
                            }
                        }
                        // The count shown after selecting all is the size of the whole
                        // fuelHistoryList, not the number of rows in this card.
                        tv_totalForMonth.setText(String.valueOf(fuelHistoryList.size()));
                    } else {
                        for (int i = 1; i < layout_root_days.getChildCount(); i++) {
                            CheckBox checkbox = layout_root_days.getChildAt(i).findViewById(R.id.checkBox);

                            if (checkbox.isChecked() && checkbox.isEnabled()) {
                                checkbox.setChecked(false);
                            }
                        }
                        tv_totalForMonth.setText("0");
                    }
                }
            }
        });

        // The card is added before its rows are filled in, so it already sits in layout_root when
        // the chart later counts its children.
        layout_root.addView(view);
        if (isDarkMode) {
            CardView cardView = view.findViewById(R.id.root);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_Buttons));
        }

        // the first row stays as the column header
        for (int i = 0; i < singleMonthList.size() + 1; i++) {
            View viewInflated = inflater.inflate(R.layout.item_fuel_report, null);

            if (i != 0) {
                final FuelReportBean.FuelReportPOJO fuelObject = singleMonthList.get(i - 1);

                // Each row shows only month and day. The year is already in the card title.
                Date formatted2 = timeDateUtil.stringToDate(fuelObject.getFuel_date(), "MM/dd/yyyy");
                String date2 = timeDateUtil.dateToString(formatted2, "MM/dd");
                TextView tv_date = viewInflated.findViewById(R.id.tv_date);
                TextView tv_quantity = viewInflated.findViewById(R.id.tv_quantity);
                TextView tv_cost = viewInflated.findViewById(R.id.tv_cost);
                TextView tv_location = viewInflated.findViewById(R.id.tv_location);
                line = viewInflated.findViewById(R.id.line);

                tv_date.setText(date2);
                tv_quantity.setText(fuelObject.getFuel_quantity());
                // The cost is shown exactly as the server sends it, with a dollar sign in front.
                tv_cost.setText("$" + fuelObject.getFuel_cost());
                String cityName = fuelObject.getCity();
                String stateName = fuelObject.getState();

                // Builds the location text. City "A" with state "B" gives "A, B". An empty city
                // gives "B". An empty state gives "A". Both empty give an empty string.
                if (!cityName.equals("")) {
                    if (!stateName.equals(""))
                        cityName += ", " + stateName;
                } else
                    cityName = stateName;

                tv_location.setText(cityName);
                // Row colours are set to white in both themes. setTextAppearance then changes only
                // the text size and style of the four fields.
                tv_location.setTextColor(Color.parseColor("#ffffff"));
                tv_quantity.setTextColor(Color.parseColor("#ffffff"));
                tv_cost.setTextColor(Color.parseColor("#ffffff"));
                tv_date.setTextColor(Color.parseColor("#ffffff"));

                tv_location.setTextAppearance(context, android.R.style.TextAppearance_Small);
                tv_quantity.setTextAppearance(context, android.R.style.TextAppearance_Small);
                tv_cost.setTextAppearance(context, android.R.style.TextAppearance_Small);
                tv_date.setTextAppearance(context, android.R.style.TextAppearance_Small);

                viewInflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Tapping a row opens its receipt document. An empty address only
                                // shows a toast. If opening fails, a toast is shown and the error
                                // is reported through Util.
                                if (fuelObject.getDocument_url().equals("")) {
                                    Toast.makeText(context, "Could not retrieve document.", Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        Util.openWeb(FuelReportActivity.this, fuelObject.getDocument_url());
                                    } catch (Exception e) {
                                        Toast.makeText(context, "Could not retrieve document.", Toast.LENGTH_SHORT).show();
                                        Util.sendErrorLog(context, "FuelReportActivity - setupLayout", e.toString());
                                    }
                                }
                            }
                        });
                    }
                });
            }

            // Every row, the header row included, goes into the expandable container, which is why
            // the chart subtracts one from its child count.
            layout_root_days.addView(viewInflated);
        }

        // After the loop, line points to the divider of the last row added. Hiding it leaves no
        // divider under the final row.
        if (line != null)
            line.setVisibility(View.GONE);

        // In list view the single card has no month title, because it can span several months.
        if (currentLayout.equals("list"))
            tv_newDay.setText("");

        // The default Handler posts to the main looper, since this method is only called on the UI
        // thread. The 100 ms delay gives the card time to lay out before toggle flips its expanded
        // state.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layout_root_days.toggle();

                Handler handler = new Handler();
                // 200 ms after the toggle, the ScrollView scrolls over one second to the bottom
                // edge of the chart, bringing the cards into view. Each card built in a pass
                // schedules its own scroll to the same position.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator animation = ObjectAnimator.ofInt((ScrollView) findViewById(R.id.scrollView), "scrollY", barChart.getBottom());
                        animation.setDuration(1000);
                        animation.start();
                    }
                }, 200);
            }
        }, 100);

        // Called once for each card, so the dialog is dismissed several times when a range covers
        // more than one month.
        pDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the toolbar's up arrow act like the back button. Other items go to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Formats chart values as whole numbers. The same output is used for bar values and for pie
     * labels.
     */
    public class PercentFormatter1 extends ValueFormatter {

        public DecimalFormat mFormat;

        public PercentFormatter1() {
            // The "#" pattern drops the fraction. DecimalFormat rounds half-even by default, so
            // 3.0 becomes "3" and 2.5 becomes "2".
            mFormat = new DecimalFormat("#"); // no decimals
        }
        private BarChart pieChart;

        /**
         * Used by the bar chart setup. It runs the no-argument constructor first, so mFormat is
         * always set.
         */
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
            // Gives the same whole-number text as getFormattedValue when the formatter is used on
            // a pie chart.
            return String.valueOf(mFormat.format(value));
        }
    }
}
