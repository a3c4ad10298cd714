/*
 * Lets a driver pick a date range and view the violation records the server returns for it, as
 * expandable cards with a bar chart of counts. A tap on the date text opens the range picker,
 * whose callback formats both dates and calls getViolationHistory, which posts a JSON request off
 * the main thread; a success reply is normalized and grouped into month cards on the UI thread.
 * setupLayout builds one card per group and reads the shared currentLayout to choose each card's
 * title and tap behavior, so that field must be set before it runs. Three sort buttons rebuild
 * layout_root from the stored violationHistoryList, while the chart stays as first built.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Reports.ViolationHistory;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.jinatonic.confetti.CommonConfetti;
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
 * Holds the fetched records and the active view mode as fields, so the sort button listeners
 * created after a fetch can regroup the same data without another request.
 */
public class ViolationHistoryActivity extends AppCompatActivity {

    /**
     * This activity itself; setupLayout casts it back to Activity to get a layout inflater.
     */
    Context context;
    SQLiteDBHandler db;
    TextView tv_title, tv_date_range;
    TimeDateUtil timeDateUtil;
    /**
     * Created once in onCreate and re-initialized with a fresh listener on each tap of the date
     * text, so every pick goes to the latest callback.
     */
    DateRangePickerFragment dateRangePickerFragment;
    BarChart barChart;
    /**
     * layout_root holds the cards built by setupLayout and is also what the bar chart counts;
     * layout_sort holds the three mode buttons, is hidden when a range has no records, and is
     * shown again by setupLayout.
     */
    LinearLayout layout_root, layout_sort, btn_month, btn_violation, btn_list;
    /**
     * Read from the launching intent's showSpotlight extra, false if absent, and passed only to
     * the picker's constructor.
     */
    boolean showSpotlight;

    /**
     * The progress dialog of the latest request; each call to getViolationHistory replaces it, and
     * the reply handlers either switch it to an error state or leave setupLayout to dismiss it.
     */
    SweetAlertDialog pDialog;

    /**
     * The records of the last successful reply, with their date and time fields rewritten in place
     * to display form; the sort buttons regroup this list. Null until the first tap on the date
     * text.
     */
    List<ViolationHistoryBean.TblSMLogViolationHistory> violationHistoryList;
    /**
     * The active view mode, one of "month", "violation" or "list"; setupLayout reads it for card
     * titles and tap handling, and each sort button skips its rebuild when its mode is already
     * active.
     */
    String currentLayout = "month";

    /**
     * Set once in onCreate from the saved preference; views and chart colors created later read it
     * to pick their colors.
     */
    boolean isDarkMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_history);

        context = this;
        db = PCSApp.getInstance().getDatabaseInstance();
        timeDateUtil = new TimeDateUtil(context);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Action bar setup is skipped if the layout has no toolbar; the home arrow enabled here is
        // handled in onOptionsItemSelected.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        tv_title = (TextView) findViewById(R.id.toolbar_title);
        tv_date_range = (TextView) findViewById(R.id.tv_date_range);
        tv_title.setText("Violation History");

        barChart = findViewById(R.id.barChart);
        layout_root = findViewById(R.id.layout_root);
        layout_sort = findViewById(R.id.layout_sort);
        btn_month = findViewById(R.id.btn_month);
        btn_violation = findViewById(R.id.btn_violation);
        btn_list = findViewById(R.id.btn_list);

        showSpotlight = getIntent().getBooleanExtra("showSpotlight", false);

        context.getSharedPreferences("Initialize", MODE_PRIVATE);

        // The picker is built once here; its listener is attached later, on each tap.
        dateRangePickerFragment = new DateRangePickerFragment(showSpotlight);
        tv_date_range.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is created only if missing, so the rows being shown stay intact until a
                // new range succeeds, and the clear() on success always has a list to act on.
                if (violationHistoryList == null) {
                    violationHistoryList = new ArrayList<>();
                }
                // Each tap re-initializes the picker with a new callback, so every selection
                // triggers a fresh fetch for that range.
                dateRangePickerFragment.initialize(new DateRangePickerFragment.OnDateRangeSelectedListener() {
                    @Override
                    public void onDateRangeSelected(int startday, int startMonth, int startYear, int endDay, int endMonth, int endYear) {
                        // Calendar.getInstance starts from now and only day, month and year are
                        // overwritten, so the time of day stays the current one. Calendar.MONTH is
                        // zero-based, so the picker's month values go in as given, e.g. 2 for
                        // March.
                        Calendar start_range = Calendar.getInstance();
                        start_range.set(Calendar.DAY_OF_MONTH, startday);
                        start_range.set(Calendar.MONTH, startMonth);
                        start_range.set(Calendar.YEAR, startYear);
                        Calendar end_range = Calendar.getInstance();
                        end_range.set(Calendar.DAY_OF_MONTH, endDay);
                        end_range.set(Calendar.MONTH, endMonth);
                        end_range.set(Calendar.YEAR, endYear);

                        String start = timeDateUtil.dateToString(start_range.getTime(), timeDateUtil.mdy);
                        String end = timeDateUtil.dateToString(end_range.getTime(), timeDateUtil.mdy);
                        // Both dates are sent as strings in the timeDateUtil.mdy format.
                        getViolationHistory(start, end);
                    }
                }, false);
                dateRangePickerFragment.show(getSupportFragmentManager(), "datePicker");
            }
        });

        // Dark Mode
        SaveData.General pref_general = new SaveData.General(context);
        // Dark mode is applied to the fixed views once at creation; views built later check
        // isDarkMode themselves.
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
     * Shows a non-cancelable progress dialog, then builds and sends the request on a new thread.
     * The reply is handled in OkHttp's callback, also off the main thread, so every view change
     * inside it is wrapped in runOnUiThread. The dialog stays up until a reply arrives; a failure
     * turns it into an error dialog rather than closing it.
     */
    public void getViolationHistory(String startDate, String endDate) {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Grabbing Violation History...");
        // Not cancelable, so the screen stays blocked until a handler below changes or dismisses
        // the dialog.
        pDialog.setCancelable(false);
        pDialog.show();

        // This try only covers creating and starting the thread; failures inside the thread are
        // handled there.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Stays empty if the package lookup below fails, and is still sent as the
                    // app_version header.
                    String app_version = "";

                    // The customer id, user id, customer letter and token come from saved user
                    // data, read here on the worker thread.
                    SaveData.UserData pref_userData = new SaveData.UserData(context);
                    String customerID = pref_userData.getCustomerID();
                    String userID = pref_userData.getUserID();
                    String customerLetter = pref_userData.getCustomerLetter();
                    String url;

                    url = "https://services.example/" + Util.PCS_URL_VIOLATION_HISTORY;

                    //Create JSONObject here
                    JSONObject jsonParam = new JSONObject();
                    try {
                        // The body carries the customer and driver ids, the customer letter, both
                        // range dates and the saved token from getFirebaseID under TokenID.
                        jsonParam.put("customer_id", customerID);
                        jsonParam.put("driver_id", userID);
                        jsonParam.put("customer_letter", customerLetter);
                        jsonParam.put("start_date", startDate);
                        jsonParam.put("end_date", endDate);
                        jsonParam.put("TokenID", pref_userData.getFirebaseID());

                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                        OkHttpClient client = new OkHttpClient();
                        // Rewrites the JSON text before sending: escaped newlines (backslash plus
                        // n) are parked as "|", every other backslash is removed, quotes next to a
                        // value starting with [{ or ending with }] are dropped so it reads as a
                        // raw array, and the "|" marks become backslash-n again. So a value
                        // written as a\nb stays a\nb, while a\/b becomes a/b; a literal "|" in any
                        // value is also sent as backslash-n.
                        String jsonString = String.valueOf(jsonParam).replaceAll("\\\\n", "|").replaceAll("\\\\", "").replaceAll(":\"\\[\\{", ":[{")
                                .replaceAll("\\}\\]\"\\}", "}]}").replaceAll("\\}\\]\"", "}]").replaceAll("\\|", "\\\\n");
                        RequestBody body = RequestBody.create(JSON, jsonString);
                        String model = Util.getDeviceName();
                        try {
                            app_version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Device OS, model and app version travel as headers, not in the JSON
                        // body.
                        Request request = new Request.Builder()
                                .url(url)
                                .post(body)
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", model)
                                .addHeader("app_version", app_version)
                                .build();
                        // enqueue returns at once and the worker thread ends after it; the outcome
                        // arrives in one of the two callbacks below.
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // Network failures are logged remotely and shown by turning the
                                // still-open progress dialog into an error.
                                Util.sendErrorLog(context, "ViolationHistoryActivity - Response Unsuccessful", e.toString());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // changeAlertType turns the same dialog into an error
                                        // dialog instead of opening a new one.
                                        pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                        pDialog.setTitleText("There was an error trying to get Violation History.");
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                Gson gson = new Gson();
                                try {
                                    // Gson maps the whole body to ViolationHistoryBean; a
                                    // malformed body, or a null message in the tests below, ends
                                    // in the catch at the end of this method.
                                    ViolationHistoryBean violationHistoryBean = gson.fromJson(response.body().string(), ViolationHistoryBean.class);

                                    // The branches test the message text for exact matches, so any
                                    // other wording, including a differently worded success text,
                                    // falls to the generic error at the end.
                                    if (violationHistoryBean.getMessage().equals("Session Expired")) {
                                        // The expired flag is saved before the login screen opens
                                        // with the SessionExpired extra.
                                        pref_userData.setSessionExpired(true);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The dialog is closed before the login screen is
                                                // started on top of this one.
                                                pDialog.dismiss();

                                                Log.e("Error", "User logged in on other device");
                                                Intent intent = new Intent(ViolationHistoryActivity.this, LoginActivity.class);
                                                intent.putExtra("SessionExpired", true);
                                                startActivity(intent);
                                            }
                                        });
                                    } else if (violationHistoryBean.getMessage().equals("There was an error trying to GetViolationHistoryByDateRange")) {
                                        // A server-reported failure is logged remotely with the
                                        // message text and shown as an error in the same dialog.
                                        Util.sendErrorLog(context, "ViolationHistoryActivity - Response Unsuccessful", violationHistoryBean.getMessage());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                pDialog.setTitleText("There was an error trying to get Violation History.");
                                            }
                                        });
                                    } else if (violationHistoryBean.getMessage().equals("Get GetViolationHistoryByDateRange Success.")) {
                                        // This clears the previous list, then replaces it with
                                        // the server's list. The server list
                                        // may be null, which the check below handles.
                                        violationHistoryList.clear();
                                        // clear() empties the old list object before the field is
                                        // pointed at the new one; both steps run on the network
                                        // thread, before the UI work below is posted.
                                        violationHistoryList = violationHistoryBean.getBody().getTblSMLogViolationHistory();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Old cards are removed first, so a new search never
                                                // adds to the previous result.
                                                layout_root.removeAllViews();

                                                // An empty or missing list hides the chart and sort
                                                // bar and shows a centered message instead; the
                                                // dialog is closed here because setupLayout, which
                                                // closes it on the other path, is never called.
                                                if (violationHistoryList == null || violationHistoryList.size() == 0) {
                                                    barChart.setVisibility(View.GONE);
                                                    layout_sort.setVisibility(View.GONE);
                                                    TextView nodata = new TextView(context);
                                                    nodata.setText("No records found for the date range selected");
                                                    nodata.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                                                    nodata.setGravity(Gravity.CENTER);

                                                    if (isDarkMode) {
                                                        nodata.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                                    } else {
                                                        nodata.setTextColor(Color.BLACK);
                                                    }

                                                    layout_root.addView(nodata);
                                                    pDialog.dismiss();
                                                    int[] co = new int[]{Color.BLACK, Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW};
                                                    // A one-shot confetti effect runs over the root
                                                    // layout when the range has no violations.
                                                    CommonConfetti.rainingConfetti((RelativeLayout) findViewById(R.id.root), co).oneShot();
                                                    // Returning here skips the grouping, button and
                                                    // chart setup below.
                                                    return;
                                                }

                                                // Groups consecutive records that share a month
                                                // number; the server's order decides the groups, and
                                                // only MM is compared, so adjacent records from
                                                // March of two years share a card. With months 03,
                                                // 03, 04 the first two collect here, the 04 record
                                                // flushes them to setupLayout and starts a new
                                                // group, and the last group is flushed after the
                                                // button setup below.
                                                List<ViolationHistoryBean.TblSMLogViolationHistory> violationHistory = new ArrayList<>();
                                                String thisMonth = "";
                                                for (int i = 0; i < violationHistoryList.size(); i++) {
                                                    // VDate
                                                    String vDateArray[] = Util.removeDecimalAndNull(violationHistoryList.get(i).getVDate()).split("T");
                                                    String getVDate = timeDateUtil.formatStringDate(vDateArray[0], "yyyy-MM-dd", timeDateUtil.mdy);
                                                    String monthNumber = timeDateUtil.formatStringDate(vDateArray[0], "yyyy-MM-dd", "MM");
                                                    // The record is changed in place, so every later
                                                    // reader, including the month button and
                                                    // setupLayout, sees the display date, which
                                                    // setupLayout parses as MM/dd/yyyy.
                                                    violationHistoryList.get(i).setVDate(getVDate);

                                                    // VTime
                                                    String VTimeArray[] = Util.removeDecimalAndNull(violationHistoryList.get(i).getVTime()).split("T");
                                                    String time = timeDateUtil.formatStringDate(VTimeArray[1], "HH:mm:ss", "HH:mm");
                                                    violationHistoryList.get(i).setVTime(time);

                                                    if (i != 0) {
                                                        if (!thisMonth.equals(monthNumber)) {
                                                            setupLayout(violationHistory);
                                                            violationHistory = new ArrayList<>();
                                                            thisMonth = monthNumber;
                                                        }
                                                    } else {
                                                        thisMonth = monthNumber;
                                                    }
                                                    violationHistory.add(violationHistoryList.get(i));
                                                }

                                                // The list is non-empty here, since the empty case
                                                // returned above; the month tab is marked selected
                                                // and currentLayout reset so the first setupLayout
                                                // calls title their cards by month.
                                                if (violationHistoryList.size() != 0) {
                                                    btn_month.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                    btn_violation.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                    btn_list.setBackground(getResources().getDrawable(R.drawable.round_button));

                                                    currentLayout = "month";
                                                    // Listeners are set again on each successful fetch,
                                                    // replacing the earlier ones; each reads
                                                    // violationHistoryList at click time, so it always
                                                    // regroups the latest result.
                                                    btn_month.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Tapping the already active mode does nothing, so
                                                            // identical cards are not rebuilt.
                                                            if (!currentLayout.equals("month")) {
                                                                currentLayout = "month";
                                                                layout_root.removeAllViews();
                                                                btn_month.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                                btn_violation.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                btn_list.setBackground(getResources().getDrawable(R.drawable.round_button));

                                                                List<ViolationHistoryBean.TblSMLogViolationHistory> violationHistory = new ArrayList<>();
                                                                String thisMonth = "";
                                                                for (int i = 0; i < violationHistoryList.size(); i++) {
                                                                    // VDate
                                                                    String vDate = violationHistoryList.get(i).getVDate();
                                                                    String monthNumber = timeDateUtil.formatStringDate(vDate, "MM/dd/yyy", "MM");
                                                                    if (i != 0) {
                                                                        if (!thisMonth.equals(monthNumber)) {
                                                                            setupLayout(violationHistory);
                                                                            violationHistory = new ArrayList<>();
                                                                            thisMonth = monthNumber;
                                                                        }
                                                                    } else {
                                                                        thisMonth = monthNumber;
                                                                    }
                                                                    violationHistory.add(violationHistoryList.get(i));
                                                                }
                                                                setupLayout(violationHistory);
                                                            }
                                                        }
                                                    });

                                                    btn_violation.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (!currentLayout.equals("violation")) {
                                                                currentLayout = "violation";
                                                                layout_root.removeAllViews();
                                                                btn_violation.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                                btn_month.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                btn_list.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                // Records are bucketed by VType: 08, 11 and 14 each
                                                                // get a card, in that order, and every other code
                                                                // shares one last card titled from its first
                                                                // record's type. Types 14, 08, 99, 08 give cards 08
                                                                // with two rows, then 14, then 99.
                                                                ArrayList<ViolationHistoryBean.TblSMLogViolationHistory> otherViolation = new ArrayList<>();
                                                                ArrayList<ViolationHistoryBean.TblSMLogViolationHistory> violationHistory08 = new ArrayList<>();
                                                                ArrayList<ViolationHistoryBean.TblSMLogViolationHistory> violationHistory11 = new ArrayList<>();
                                                                ArrayList<ViolationHistoryBean.TblSMLogViolationHistory> violationHistory14 = new ArrayList<>();
                                                                for (int i = 0; i < violationHistoryList.size(); i++) {
                                                                    ViolationHistoryBean.TblSMLogViolationHistory temp;
                                                                    temp = violationHistoryList.get(i);
                                                                    if (temp.getVType().equals("08")) {
                                                                        violationHistory08.add(temp);
                                                                    } else if (temp.getVType().equals("11")) {
                                                                        violationHistory11.add(temp);
                                                                    } else if (temp.getVType().equals("14")) {
                                                                        violationHistory14.add(temp);
                                                                    } else {
                                                                        otherViolation.add(temp);
                                                                    }
                                                                }
                                                                // Empty buckets are skipped because setupLayout
                                                                // reads the first record for the card title.
                                                                if (violationHistory08.size() != 0) {
                                                                    setupLayout(violationHistory08);
                                                                }
                                                                if (violationHistory11.size() != 0) {
                                                                    setupLayout(violationHistory11);
                                                                }
                                                                if (violationHistory14.size() != 0) {
                                                                    setupLayout(violationHistory14);
                                                                }
                                                                if (otherViolation.size() != 0) {
                                                                    setupLayout(otherViolation);
                                                                }
                                                            }
                                                        }
                                                    });

                                                    btn_list.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (!currentLayout.equals("list")) {
                                                                currentLayout = "list";
                                                                layout_root.removeAllViews();
                                                                btn_list.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                                btn_violation.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                btn_month.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                ArrayList<ViolationHistoryBean.TblSMLogViolationHistory> list = new ArrayList<>();
                                                                // List mode puts every record in one card in server
                                                                // order; setupLayout blanks its title and disables
                                                                // toggling for it.
                                                                list.addAll(violationHistoryList);
                                                                setupLayout(list);
                                                            }
                                                        }
                                                    });

                                                    // Flushes the last month group; it must come before
                                                    // the chart loop, which counts the cards now in
                                                    // layout_root.
                                                    setupLayout(violationHistory);

                                                    // Setup the barchart
                                                    barChart.setVisibility(View.VISIBLE);
                                                    List<BarEntry> yvalues = new ArrayList<>();
                                                    List<String> labels = new ArrayList<>();
                                                    // One bar is built per card currently in
                                                    // layout_root, so this must run after the month
                                                    // cards are added. Bar i is the row count of card
                                                    // i's ExpandableLinearLayout, less its empty first
                                                    // row. Its label is the first
                                                    // word of the card title, so "March 2024" gives
                                                    // "March". The chart is built only here, and
                                                    // switching tabs leaves it as it is.
                                                    for (int i = 0; i < layout_root.getChildCount(); i++) {
                                                        View item = layout_root.getChildAt(i);
                                                        ExpandableLinearLayout layout_root_days = item.findViewById(R.id.layout_root);
                                                        float violationViewCount = layout_root_days.getChildCount() - 1;
                                                        TextView tv_newDay = item.findViewById(R.id.tv_newDay);
                                                        String date = tv_newDay.getText().toString();
                                                        String totalViolationArry[] = date.split(" ");
                                                        labels.add(totalViolationArry[0]);
                                                        yvalues.add(new BarEntry(i, new float[]{violationViewCount}));
                                                    }

                                                    // Labels are matched to bars by index, since bar i
                                                    // is created at x = i.
                                                    barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
                                                    BarDataSet set1;
                                                    set1 = new BarDataSet(yvalues, "");

                                                    BarData data1 = new BarData(set1);
                                                    // Values are shown as whole numbers, so a bar of 3
                                                    // rows is labelled 3 rather than 3.0.
                                                    PercentFormatter1 percentFormatter1 = new PercentFormatter1(barChart);
                                                    data1.setValueFormatter(percentFormatter1);
                                                    data1.setValueTextSize(15);
                                                    // One color is given, so every bar uses it; dark
                                                    // mode also recolors the value text, both y axes and
                                                    // the x axis.
                                                    ArrayList<Integer> colors = new ArrayList<>();
                                                    if (isDarkMode) {
                                                        barChart.setGridBackgroundColor(getResources().getColor(R.color.DarkMode_SubText));
                                                        data1.setValueTextColor(getResources().getColor(R.color.DarkMode_Text));
                                                        barChart.getAxisLeft().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));
                                                        barChart.getAxisRight().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));
                                                        barChart.getXAxis().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));
                                                        colors.add(getResources().getColor(R.color.DarkMode_Orange));
                                                    } else {
                                                        colors.add(Color.parseColor("#b2d4f5"));
                                                    }

                                                    set1.setColors(colors);

                                                    XAxis xAxis = barChart.getXAxis();
                                                    xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
                                                    xAxis.setGranularityEnabled(true);
                                                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                                                    // The chart is filled and redrawn last, after all
                                                    // styling, with an 800 ms ease-in-out rise of the
                                                    // bars.
                                                    barChart.animateY(800, Easing.EaseInOutQuad);
                                                    barChart.getDescription().setEnabled(false);
                                                    barChart.getLegend().setEnabled(false);
                                                    barChart.getXAxis().setDrawGridLines(false);
                                                    barChart.setData(data1);
                                                    barChart.setFitBars(true);
                                                    barChart.invalidate();
                                                }
                                            }
                                        });
                                    } else {
                                        // Any message not matched above is shown as a generic
                                        // error.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                pDialog.setTitleText("There was an error.");
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // Parse errors and null fields in the reply land here and
                                    // switch the dialog to the error state.
                                    Log.e(e.toString(), "Co-Driver Switch Returned 'Could not SwitchDriver'.");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                            pDialog.setTitleText("There was an error trying to get Violation History.");
                                        }
                                    });
                                }
                            }
                        });
                    } catch (JSONException e) {
                        // A JSONException while building the body stops before any request is
                        // sent.
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception ex) {
            Log.e("MainActivity", ex.getMessage());
        }
    }

    /**
     * Builds one card for a non-empty group and appends it to layout_root: a title row, then an
     * expandable body with an empty first row and one row per record. The title follows
     * currentLayout: MMMM yyyy of the first record's date (03/05/2024 gives March 2024 in an
     * English locale), the VType plus " Violation" in violation mode, or blank in list mode. Each
     * call also schedules its own expand and scroll and dismisses the progress dialog.
     */
    public void setupLayout(List<ViolationHistoryBean.TblSMLogViolationHistory> violationHistory) {
        // Making the sort bar visible here undoes the hiding done for an empty result.
        layout_sort.setVisibility(View.VISIBLE);
        LayoutInflater mInflater = ((Activity) context).getLayoutInflater();
        View item_violation_months = mInflater.inflate(R.layout.item_charts, null);
        TextView tv_newDay = item_violation_months.findViewById(R.id.tv_newDay);
        ExpandableLinearLayout layout_root_days = item_violation_months.findViewById(R.id.layout_root);
        TextView tv_totalForMonth = item_violation_months.findViewById(R.id.tv_totalForMonth);
        View viewLine = item_violation_months.findViewById(R.id.line);
        CheckBox checkBox = item_violation_months.findViewById(R.id.checkbox);
        ImageView arrowView = item_violation_months.findViewById(R.id.arrow);
        // The arrow, per-month total and select-all box are hidden on every card; their listeners
        // below are still attached.
        arrowView.setVisibility(View.GONE);

        // The date is parsed even in violation mode, so every record's VDate must already be in
        // MM/dd/yyyy form before this is called.
        Date d = timeDateUtil.stringToDate(violationHistory.get(0).getVDate(), "MM/dd/yyyy");
        String day = timeDateUtil.dateToString(d, "MMMM yyyy");
        if (currentLayout.equals("violation")) {
            day = violationHistory.get(0).getVType() + " Violation";
            tv_newDay.setText(day);
        } else {
            tv_newDay.setText(day);
        }

        tv_totalForMonth.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        // setMargins takes raw pixel values, so these margins are not density-scaled.
        LinearLayout.LayoutParams params_item_charts = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params_item_charts.setMargins(20, 10, 20, 10);
        item_violation_months.setLayoutParams(params_item_charts);
        item_violation_months.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In list mode tapping the card does nothing, so its rows stay as the delayed
                // toggle below left them.
                if (!currentLayout.equals("list")) {
                    layout_root_days.toggle();
                }
            }
        });
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Reacts only to user presses (isPressed), so the row setChecked calls below do not set it
        // off again. Checking walks rows from index 1, past the empty row, ticks each enabled box
        // and shows the size of the whole result list as the total; unchecking clears them and
        // shows 0.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        for (int i = 1; i < layout_root_days.getChildCount(); i++) {
                            View tempView = layout_root_days.getChildAt(i);
                            CheckBox tempCheckBox = tempView.findViewById(R.id.checkBox);
                            if (!tempCheckBox.isChecked() && tempCheckBox.isEnabled()) {
                                tempCheckBox.setChecked(true);
                            }
                        }
                        tv_totalForMonth.setText(String.valueOf(violationHistoryList.size()));
                    } else {
                        for (int i = 1; i < layout_root_days.getChildCount(); i++) {
                            View tempView = layout_root_days.getChildAt(i);
                            CheckBox tempCheckBox = tempView.findViewById(R.id.checkBox);
                            if (tempCheckBox.isChecked() && tempCheckBox.isEnabled()) {
                                tempCheckBox.setChecked(false);
                            }
                        }
                        tv_totalForMonth.setText(String.valueOf(0));
                    }
                }
            }
        });

        // The card is added before its rows; the chart loop later finds the body by id inside it.
        layout_root.addView(item_violation_months);
        if (isDarkMode) {
            ((CardView) item_violation_months.findViewById(R.id.root)).setCardBackgroundColor(getResources().getColor(R.color.DarkMode_Buttons));
        }
        // The first row is left empty; the following rows hold the violations
        for (int i = 0; i < violationHistory.size() + 1; i++) {
            View item_violation_history = mInflater.inflate(R.layout.item_violation_history, null);
            if (i != 0) {
                // Row i shows record i - 1 because row 0 is the blank one, so a group of 3 records
                // gives 4 rows, which the chart counts as 3.
                ViolationHistoryBean.TblSMLogViolationHistory temp = violationHistory.get(i - 1);
                Date date = timeDateUtil.stringToDate(temp.getVDate(), "MM/dd/yyyy");
                String date_str = timeDateUtil.dateToString(date, "MM/dd");
                TextView tv_date = item_violation_history.findViewById(R.id.tv_date);
                TextView tv_violation = item_violation_history.findViewById(R.id.tv_violation);
                // viewLine is reassigned to each row's divider, so after the loop it points at the
                // last row's, which is then hidden.
                viewLine = item_violation_history.findViewById(R.id.line);
                // Row text is the MM/dd date plus the HH:mm time set earlier, e.g. 03/05 14:30,
                // beside the violation notes, both in small white text in either theme.
                tv_date.setText(date_str + " " + temp.getVTime());
                tv_violation.setText(temp.getTxtVNotes());
                tv_violation.setTextAppearance(context, android.R.style.TextAppearance_Small);
                tv_violation.setTextColor(Color.parseColor("#ffffff"));
                tv_date.setTextAppearance(context, android.R.style.TextAppearance_Small);
                tv_date.setTextColor(Color.parseColor("#ffffff"));
                item_violation_history.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            layout_root_days.addView(item_violation_history);
        }

        if (viewLine != null) {
            viewLine.setVisibility(View.GONE);
        }
        // The list-mode title is cleared after being set above, leaving a blank header over the
        // single card.
        if (currentLayout.equals("list")) {
            tv_newDay.setText("");
        }

        // After 100 ms the body is toggled, and 200 ms after that the scroll view animates over
        // one second down to the chart's bottom edge; each card posts its own pair, so a rebuild
        // with several cards toggles each and repeats the scroll.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layout_root_days.toggle();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ScrollView mScrollView = findViewById(R.id.scrollView);
                        ObjectAnimator.ofInt(mScrollView, "scrollY", barChart.getBottom()).setDuration(1000).start();
                    }
                }, 200);
            }
        }, 100);

        // On the success path this is where the progress dialog is closed; it runs once per card
        // built.
        pDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow acts as Back; the item is still passed on to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Formats chart values with the pattern "#", which has no decimals and no grouping, so 3.0
     * gives 3 and 12.0 gives 12; fractions round by DecimalFormat's default half-even mode, so 2.5
     * gives 2.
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
}
