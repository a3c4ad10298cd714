/*
 * Shows a driver's state mileage records for a chosen date range. A tap on the date field opens a
 * range picker, and the picked range goes to getStateMiles. That method posts the range with the
 * saved user identifiers. On a successful reply it stores the records in stateMileList, fills the
 * toll, non-toll and total sums, and draws one expandable card per month plus a bar chart of
 * monthly totals. The sort buttons and the month/list buttons are wired only after such a reply;
 * they update the shared currentSort and currentLayout strings and call a sortBy method, which
 * clears layout_root and rebuilds it through setupLayout. Those methods expect PUDate already
 * rewritten by the first draw, and they must not run before currentSort, currentLayout and pDialog
 * are set.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Reports.State_Mileages;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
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

public class StateMileagesActivity extends AppCompatActivity {

    /**
     * currentSort holds date_, toll_, nontoll_ or total_ followed by ascend or descend, and
     * currentLayout holds month or list. Both stay null until the first non-empty successful reply
     * sets them to date_ascend and month. The sort methods call equals on them, so nothing may
     * call those methods before that reply.
     */
    String currentSort, currentLayout;
    Context context;
    /**
     * Created once in onCreate and reused for every tap on the date range. Each tap registers a
     * fresh selection listener before the picker is shown.
     */
    DateRangePickerFragment dateRangePickerFragment;
    SQLiteDBHandler db;
    /**
     * Progress dialog of the latest fetch; getStateMiles replaces it on each call. The error paths
     * turn it into an error dialog, and either setupLayout or the empty-result path dismisses it.
     */
    SweetAlertDialog pDialog;

    TextView tv_date_range, tv_title, tv_total_nontoll, tv_total_toll, tv_total_totals;
    /**
     * Null until the first tap on the date range; a successful reply then points it at the
     * server's list. Every sort and layout listener reads this field at click time, so they always
     * work on the latest fetch. sortByDate reorders this list in place, while the toll, non-toll
     * and total sorts work on new lists.
     */
    List<StateMileageBean.TblMiles> stateMileList;
    Button btn_done;
    /**
     * layout_root receives one inflated card per group. layout_sort holds the sort and layout
     * buttons; setupLayout shows it, and a reply with no records hides it.
     */
    LinearLayout btn_sort_month, btn_sort_list, btn_sort_date, btn_sort_toll, btn_sort_nontoll, btn_sort_total, layout_root, layout_sort;
    CardView layout_totals;
    /**
     * Each up/down pair marks the direction of one sort column. After the first draw, and after
     * any sort button handler runs, exactly one of these eight arrows is visible.
     */
    ImageView iv_date_up, iv_date_down, iv_toll_up, iv_toll_down, iv_nontoll_up, iv_nontoll_down, iv_total_up, iv_total_down;
    TimeDateUtil timeDateUtil;
    ELDHelper eldHelper;
    View view_line;
    BarChart barChart;
    /**
     * isDarkMode is set once in onCreate from the saved general settings and later picks colours
     * in setupLayout, the chart and the empty-state text. showSpotlight comes from the launching
     * intent and is only handed to the date range picker.
     */
    boolean showSpotlight, isDarkMode = false;

    /**
     * Binds the views, dims the done button, builds the helpers and the date range picker, and
     * applies dark-mode colours. Nothing is fetched here; the first fetch starts only when the
     * user picks a range.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_mileages);
        context = this;
        db = PCSApp.getInstance().getDatabaseInstance();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The action bar setup runs only when the layout provides a toolbar. The up arrow enabled
        // here is handled in onOptionsItemSelected.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        tv_title = (TextView) findViewById(R.id.toolbar_title);

        tv_date_range = (TextView) findViewById(R.id.tv_date_range);

        btn_done = (Button) findViewById(R.id.btn_done);
        btn_sort_month = (LinearLayout) findViewById(R.id.btn_sort_month);
        btn_sort_list = (LinearLayout) findViewById(R.id.btn_sort_list);
        btn_sort_date = (LinearLayout) findViewById(R.id.btn_sort_date);
        btn_sort_toll = (LinearLayout) findViewById(R.id.btn_sort_toll);
        btn_sort_nontoll = (LinearLayout) findViewById(R.id.btn_sort_nontoll);
        btn_sort_total = (LinearLayout) findViewById(R.id.btn_sort_total);

        iv_date_up = (ImageView) findViewById(R.id.iv_date_up);
        iv_date_down = (ImageView) findViewById(R.id.iv_date_down);
        iv_toll_up = (ImageView) findViewById(R.id.iv_toll_up);
        iv_toll_down = (ImageView) findViewById(R.id.iv_toll_down);
        iv_nontoll_up = (ImageView) findViewById(R.id.iv_nontoll_up);
        iv_nontoll_down = (ImageView) findViewById(R.id.iv_nontoll_down);
        iv_total_up = (ImageView) findViewById(R.id.iv_total_up);
        iv_total_down = (ImageView) findViewById(R.id.iv_total_down);

        barChart = findViewById(R.id.barChart);

        layout_root = (LinearLayout) findViewById(R.id.layout_root);
        layout_sort = (LinearLayout) findViewById(R.id.layout_sort);

        layout_totals = (CardView) findViewById(R.id.layout_totals);
        tv_total_toll = (TextView) findViewById(R.id.tv_total_toll);
        tv_total_nontoll = (TextView) findViewById(R.id.tv_total_nontoll);
        tv_total_totals = (TextView) findViewById(R.id.tv_total_totals);
        view_line = findViewById(R.id.view_line);

        tv_title.setText("State Mileages");
        // The done button starts dimmed and disabled. Only checking a card's select-all box
        // enables it, and unchecking that box or getting an empty reply disables it again.
        btn_done.setAlpha(.5f);
        btn_done.setEnabled(false);

        eldHelper = new ELDHelper(context, false);
        timeDateUtil = new TimeDateUtil(context);

        // The default of false means an intent without the extra behaves as if spotlight were off.
        showSpotlight = getIntent().getBooleanExtra("showSpotlight", false);

        context.getSharedPreferences("Initialize", Context.MODE_PRIVATE);
        // A single picker instance is kept, so every tap shows the same fragment object with a
        // freshly set listener.
        dateRangePickerFragment = new DateRangePickerFragment(showSpotlight);

        tv_date_range.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A list is needed before every fetch, because getStateMiles calls clear()
                // on it when the result arrives. Existing records stay until then.
                if (stateMileList == null) stateMileList = new ArrayList<>();

                // initialize replaces the listener on every tap, so only the latest registration
                // receives the picked range.
                dateRangePickerFragment.initialize(new DateRangePickerFragment.OnDateRangeSelectedListener() {
                    // Calendar.getInstance starts from the current moment and only day, month and
                    // year are overwritten, so the time of day stays the current one until the
                    // date-only format drops it. The month value goes straight into
                    // Calendar.MONTH, where January is 0, so the picker must report months that
                    // way.
                    @Override
                    public void onDateRangeSelected(int startday, int startmonth, int startyear, int endday, int endmonth, int endyear) {
                        Calendar calender_start = Calendar.getInstance();
                        calender_start.set(Calendar.DAY_OF_MONTH, startday);
                        calender_start.set(Calendar.MONTH, startmonth);
                        calender_start.set(Calendar.YEAR, startyear);

                        Calendar calender_end = Calendar.getInstance();
                        calender_end.set(Calendar.DAY_OF_MONTH, endday);
                        calender_end.set(Calendar.MONTH, endmonth);
                        calender_end.set(Calendar.YEAR, endyear);

                        // Both ends are formatted with timeDateUtil.mdy and passed unchanged to
                        // getStateMiles, which sends them as start_date and end_date.
                        String startDate = timeDateUtil.dateToString(calender_start.getTime(), timeDateUtil.mdy);
                        String endDate = timeDateUtil.dateToString(calender_end.getTime(), timeDateUtil.mdy);

                        getStateMiles(startDate, endDate);
                    }
                }, false);

                dateRangePickerFragment.show(getSupportFragmentManager(), "datePicker");
            }
        });

        // Only the views that exist at this point are recoloured here: toolbar, root, header, date
        // text and the system bars. The month cards, the totals card, the chart and the
        // empty-state text pick their dark colours later from isDarkMode.
        SaveData.General generalSaveData = new SaveData.General(context);
        if (generalSaveData.getIsDarkMode()) {
            isDarkMode = true;
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
            root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));

            LinearLayout layout_header = (LinearLayout) findViewById(R.id.layout_header);
            layout_header.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            tv_date_range.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        }
    }

    /**
     * The home (up) item goes back like the system back key. Every item, handled or not, is still
     * passed on to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Orders two records by PUDate, read as MM/dd/yyyy dates, so PUDate must already hold that
     * form. For example, a December date of one year against a January date of the next gives a
     * negative result, while a plain string comparison would put the January one first.
     */
    private int comparePUDate(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
        Date d1 = timeDateUtil.stringToDate(s1.getPUDate(), "MM/dd/yyyy");
        Date d2 = timeDateUtil.stringToDate(s2.getPUDate(), "MM/dd/yyyy");
        return d1.compareTo(d2);
    }

    /**
     * Redraws layout_root ordered by pick-up date. Unlike the other three sort methods, it sorts
     * the list it is given in place, so later month grouping by any column follows the order left
     * here. In month mode the sorted list is split into runs of the same month and each run
     * becomes its own card. In list mode the whole list is drawn as one card.
     */
    public void sortByDate(List<StateMileageBean.TblMiles> stateMiles) {
        // Every earlier card is removed first, so each call rebuilds the screen rather than
        // appending to it.
        layout_root.removeAllViews();
        if (currentLayout.equals("month")) {
            if (currentSort.equals("date_ascend")) {
                // Compares PUDate values as parsed MM/dd/yyyy dates, so the year is taken into
                // account.
                Collections.sort(stateMiles, new Comparator<StateMileageBean.TblMiles>() {
                    @Override
                    public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                        return comparePUDate(s1, s2);
                    }
                });
            } else if (currentSort.equals("date_descend")) {
                // Swapping the arguments reverses the order. Any currentSort value other than the
                // two date ones leaves the list in its current order.
                Collections.sort(stateMiles, new Comparator<StateMileageBean.TblMiles>() {
                    @Override
                    public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                        return comparePUDate(s2, s1);
                    }
                });
            }

            // Only neighbouring records are grouped, so groups match months because the list was
            // just sorted by date. Example: records dated January, January, February give months
            // 01, 01, 02. At index 2 the month changes, so the card for the two January records is
            // drawn and a new group starts with the February record.
            List<StateMileageBean.TblMiles> filterList = new ArrayList<>();
            String month = "";
            for (int i = 0; i < stateMiles.size(); i++) {
                String date = Util.removeDecimalAndNull(stateMiles.get(i).getPUDate());
                String thisMonth = timeDateUtil.formatStringDate(date, "MM/dd/yyyy", "MM");

                // The first record only seeds month. From the second record on, a change of month
                // closes the current group before the record is added to the next one.
                if (i != 0) {
                    if (!month.equals(thisMonth)) {
                        setupLayout(filterList);
                        filterList = new ArrayList<>();
                        month = thisMonth;
                    }
                } else {
                    month = thisMonth;
                }
                filterList.add(stateMiles.get(i));
            }

            // The last group is closed after the loop. The size check keeps an empty list from
            // reaching setupLayout, which reads the first record.
            if (stateMiles.size() != 0) {
                setupLayout(filterList);
            }
        } else if (currentLayout.equals("list")) {
            if (currentSort.equals("date_ascend")) {
                Collections.sort(stateMiles, new Comparator<StateMileageBean.TblMiles>() {
                    @Override
                    public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                        return comparePUDate(s1, s2);
                    }
                });
            } else if (currentSort.equals("date_descend")) {
                Collections.sort(stateMiles, new Comparator<StateMileageBean.TblMiles>() {
                    @Override
                    public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                        return comparePUDate(s2, s1);
                    }
                });
            }

            // In list mode the given list itself goes to setupLayout, so that card's graph button
            // later hands over this same list object.
            if (stateMiles.size() != 0) {
                setupLayout(stateMiles);
            }
        }
    }

    /**
     * Redraws layout_root ordered by toll miles. In month mode the records are split into month
     * groups in the order stateMileList already has, and each group is then sorted on its own.
     * Cards therefore keep their month order while the rows inside a card follow toll miles. In
     * list mode a copy is sorted, leaving the shared list untouched.
     */
    public void sortByToll(List<StateMileageBean.TblMiles> stateMiles) {
        layout_root.removeAllViews();
        if (currentLayout.equals("month")) {
            List<List<StateMileageBean.TblMiles>> listByMonth = new ArrayList<>();

            List<StateMileageBean.TblMiles> filterList = new ArrayList<>();
            String month = "";
            // Uses the same month-run split as sortByDate, but here the groups are collected first
            // and drawn afterwards.
            for (int i = 0; i < stateMiles.size(); i++) {
                String date = Util.removeDecimalAndNull(stateMiles.get(i).getPUDate());
                String thisMonth = timeDateUtil.formatStringDate(date, "MM/dd/yyyy", "MM");

                if (i != 0) {
                    if (!month.equals(thisMonth)) {
                        listByMonth.add(filterList);
                        filterList = new ArrayList<>();
                        month = thisMonth;
                    }
                } else {
                    month = thisMonth;
                }
                filterList.add(stateMiles.get(i));

                // The final group is added inside the loop when the index reaches the last record,
                // so an empty input never runs the body and yields no group and no card.
                if (i == (stateMiles.size() - 1)) {
                    listByMonth.add(filterList);
                }
            }

            // TollMiles is parsed as a double on every comparison, so each record needs a numeric
            // toll string. Collections.sort is stable, so records with equal toll miles keep their
            // earlier order within the group.
            if(currentSort.equals("toll_ascend")){
                for(int i=0;i<listByMonth.size();i++){
                    List<StateMileageBean.TblMiles> sortList = listByMonth.get(i);
                    Collections.sort(sortList, new Comparator<StateMileageBean.TblMiles>() {
                        @Override
                        public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                            return Double.compare(Double.parseDouble(s1.getTollMiles()), Double.parseDouble(s2.getTollMiles()));
                        }
                    });
                }
            }else if(currentSort.equals("toll_descend")){
                // Swapping the parsed values reverses the order, so for example 12.5 comes before
                // 3.0.
                for(int i=0;i<listByMonth.size();i++){
                    List<StateMileageBean.TblMiles> sortList = listByMonth.get(i);
                    Collections.sort(sortList, new Comparator<StateMileageBean.TblMiles>() {
                        @Override
                        public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                            return Double.compare(Double.parseDouble(s2.getTollMiles()), Double.parseDouble(s1.getTollMiles()));
                        }
                    });
                }
            }

            // Cards are drawn in group order, with one setupLayout call per month.
            for (int i = 0; i < listByMonth.size(); i++) {
                setupLayout(listByMonth.get(i));
            }
        } else if (currentLayout.equals("list")) {
            // Sorting a copy keeps stateMileList in the order the last date sort left it, so
            // switching back to month view still groups by month.
            List<StateMileageBean.TblMiles> sortList = new ArrayList<>();
            sortList.addAll(stateMiles);

            if (currentSort.equals("toll_ascend")) {
                Collections.sort(sortList, new Comparator<StateMileageBean.TblMiles>() {
                    @Override
                    public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                        return Double.compare(Double.parseDouble(s1.getTollMiles()), Double.parseDouble(s2.getTollMiles()));
                    }
                });
            } else if (currentSort.equals("toll_descend")) {
                Collections.sort(sortList, new Comparator<StateMileageBean.TblMiles>() {
                    @Override
                    public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                        return Double.compare(Double.parseDouble(s2.getTollMiles()), Double.parseDouble(s1.getTollMiles()));
                    }
                });
            }

            // An empty list draws nothing, because setupLayout needs a first record for its
            // header.
            if (sortList.size() != 0) {
                setupLayout(sortList);
            }
        }
    }

    /**
     * Mirrors sortByToll but keys on NonTollMiles. The grouping, the per-group sorting, the stable
     * order of ties and the list-mode copy all behave the same way.
     */
    public void sortByNonToll(List<StateMileageBean.TblMiles> stateMiles) {
        layout_root.removeAllViews();
        if (currentLayout.equals("month")) {
            List<List<StateMileageBean.TblMiles>> listByMonth = new ArrayList<>();

            List<StateMileageBean.TblMiles> filterList = new ArrayList<>();
            String month = "";
            for (int i = 0; i < stateMiles.size(); i++) {
                String date = Util.removeDecimalAndNull(stateMiles.get(i).getPUDate());
                String thisMonth = timeDateUtil.formatStringDate(date, "MM/dd/yyyy", "MM");

                if (i != 0) {
                    if (!month.equals(thisMonth)) {
                        listByMonth.add(filterList);
                        filterList = new ArrayList<>();
                        month = thisMonth;
                    }
                } else {
                    month = thisMonth;
                }
                filterList.add(stateMiles.get(i));

                if (i == (stateMiles.size() - 1)) {
                    listByMonth.add(filterList);
                }
            }

            // Each month group is sorted in place. The groups are new lists, so stateMileList
            // keeps its order. For example, ascending non-toll values 40.2, 7.5 and 19 become 7.5,
            // 19, 40.2.
            if(currentSort.equals("nontoll_ascend")){
                for(int i=0;i<listByMonth.size();i++){
                    List<StateMileageBean.TblMiles> sortList = listByMonth.get(i);
                    Collections.sort(sortList, new Comparator<StateMileageBean.TblMiles>() {
                        @Override
                        public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                            return Double.compare(Double.parseDouble(s1.getNonTollMiles()), Double.parseDouble(s2.getNonTollMiles()));
                        }
                    });
                }
            }else if(currentSort.equals("nontoll_descend")){
                for(int i=0;i<listByMonth.size();i++){
                    List<StateMileageBean.TblMiles> sortList = listByMonth.get(i);
                    Collections.sort(sortList, new Comparator<StateMileageBean.TblMiles>() {
                        @Override
                        public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                            return Double.compare(Double.parseDouble(s2.getNonTollMiles()), Double.parseDouble(s1.getNonTollMiles()));
                        }
                    });
                }
            }

            for (int i = 0; i < listByMonth.size(); i++) {
                setupLayout(listByMonth.get(i));
            }
        } else if (currentLayout.equals("list")) {
            // A copy is sorted, so the shared list keeps the order the last date sort gave it.
            List<StateMileageBean.TblMiles> sortList = new ArrayList<>();
            sortList.addAll(stateMiles);

            if (currentSort.equals("nontoll_ascend")) {
                Collections.sort(sortList, new Comparator<StateMileageBean.TblMiles>() {
                    @Override
                    public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                        return Double.compare(Double.parseDouble(s1.getNonTollMiles()), Double.parseDouble(s2.getNonTollMiles()));
                    }
                });
            } else if (currentSort.equals("nontoll_descend")) {
                Collections.sort(sortList, new Comparator<StateMileageBean.TblMiles>() {
                    @Override
                    public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                        return Double.compare(Double.parseDouble(s2.getNonTollMiles()), Double.parseDouble(s1.getNonTollMiles()));
                    }
                });
            }

            if (sortList.size() != 0) {
                setupLayout(sortList);
            }
        }
    }

    /**
     * Orders by the sum of parsed toll and non-toll miles, with the same month grouping and
     * list-mode copy as the other column sorts. The key uses the full decimal values while rows
     * show whole numbers, so rows can look tied and still sort apart.
     */
    public void sortByTotal(List<StateMileageBean.TblMiles> stateMiles) {
        layout_root.removeAllViews();
        if (currentLayout.equals("month")) {
            List<List<StateMileageBean.TblMiles>> listByMonth = new ArrayList<>();

            List<StateMileageBean.TblMiles> filterList = new ArrayList<>();
            String month = "";
            for (int i = 0; i < stateMiles.size(); i++) {
                String date = Util.removeDecimalAndNull(stateMiles.get(i).getPUDate());
                String thisMonth = timeDateUtil.formatStringDate(date, "MM/dd/yyyy", "MM");

                if (i != 0) {
                    if (!month.equals(thisMonth)) {
                        listByMonth.add(filterList);
                        filterList = new ArrayList<>();
                        month = thisMonth;
                    }
                } else {
                    month = thisMonth;
                }
                filterList.add(stateMiles.get(i));

                if (i == (stateMiles.size() - 1)) {
                    listByMonth.add(filterList);
                }
            }

            // Example: one record with 3.9 toll and 0 non-toll and another with 3.0 and 0.5 both
            // show 3 as their row total. Their keys are 3.9 and 3.5, so ascending puts the second
            // one first.
            if(currentSort.equals("total_ascend")){
                for(int i=0;i<listByMonth.size();i++){
                    List<StateMileageBean.TblMiles> sortList = listByMonth.get(i);
                    Collections.sort(sortList, new Comparator<StateMileageBean.TblMiles>() {
                        @Override
                        public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                            return Double.compare((Double.parseDouble(s1.getTollMiles())+Double.parseDouble(s1.getNonTollMiles())), (Double.parseDouble(s2.getTollMiles())+Double.parseDouble(s2.getNonTollMiles())));
                        }
                    });
                }
            }else if(currentSort.equals("total_descend")){
                for(int i=0;i<listByMonth.size();i++){
                    List<StateMileageBean.TblMiles> sortList = listByMonth.get(i);
                    Collections.sort(sortList, new Comparator<StateMileageBean.TblMiles>() {
                        @Override
                        public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                            return Double.compare((Double.parseDouble(s2.getTollMiles())+Double.parseDouble(s2.getNonTollMiles())), (Double.parseDouble(s1.getTollMiles())+Double.parseDouble(s1.getNonTollMiles())));
                        }
                    });
                }
            }

            for (int i = 0; i < listByMonth.size(); i++) {
                setupLayout(listByMonth.get(i));
            }
        } else if (currentLayout.equals("list")) {
            List<StateMileageBean.TblMiles> sortList = new ArrayList<>();
            sortList.addAll(stateMiles);

            // Uses the same key as month mode; descending swaps the two sums.
            if (currentSort.equals("total_ascend")) {
                Collections.sort(sortList, new Comparator<StateMileageBean.TblMiles>() {
                    @Override
                    public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                        return Double.compare((Double.parseDouble(s1.getTollMiles())+Double.parseDouble(s1.getNonTollMiles())), (Double.parseDouble(s2.getTollMiles())+Double.parseDouble(s2.getNonTollMiles())));
                    }
                });
            } else if (currentSort.equals("total_descend")) {
                Collections.sort(sortList, new Comparator<StateMileageBean.TblMiles>() {
                    @Override
                    public int compare(StateMileageBean.TblMiles s1, StateMileageBean.TblMiles s2) {
                        return Double.compare((Double.parseDouble(s2.getTollMiles())+Double.parseDouble(s2.getNonTollMiles())), (Double.parseDouble(s1.getTollMiles())+Double.parseDouble(s1.getNonTollMiles())));
                    }
                });
            }

            if (sortList.size() != 0) {
                setupLayout(sortList);
            }
        }
    }

    /**
     * Posts the driver's identifiers and the date range, then redraws the screen from the
     * response. A progress dialog stays up until a layout is drawn, the empty state is shown, or
     * it is switched to an error. Precondition: stateMileList is non-null, because the success
     * path calls clear() on it. The date-range click makes it non-null before calling this.
     */
    public void getStateMiles(String fromDate, String toDate) {
        // A new dialog replaces the field on each call. setCancelable(false) keeps the back key
        // and outside taps from closing it while the request runs.
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Grabbing Miles...");
        pDialog.setCancelable(false);
        pDialog.show();

        try {
            // The request is built on a new thread and then queued with OkHttp, whose callbacks
            // arrive on a background thread. That is why every view change below goes through
            // runOnUiThread.
            new Thread(new Runnable() {
                public void run() {
                    // The identifiers are read from saved user data on every call, so a changed
                    // login is picked up by the next fetch. The helper is final because the reply
                    // handler also uses it to flag an expired session.
                    final SaveData.UserData userSaveData = new SaveData.UserData(context);
                    String customerID = userSaveData.getCustomerID();
                    String driverID = userSaveData.getUserID();
                    String customerLetter = userSaveData.getCustomerLetter();
                    String startDate = fromDate;
                    String endDate = toDate;

                    String url = "https://service.example/" + Util.PCS_URL_STATE_MILES;
                    JSONObject jsonObject = new JSONObject();

                    try {
                        jsonObject.put("customer_id", customerID);
                        jsonObject.put("driver_id", driverID);
                        jsonObject.put("customer_letter", customerLetter);
                        jsonObject.put("start_date", startDate);
                        jsonObject.put("end_date", endDate);
                        // TokenID carries the saved Firebase id next to the customer, driver and
                        // date fields.
                        jsonObject.put("TokenID", userSaveData.getFirebaseID());

                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                        OkHttpClient client = new OkHttpClient();
                        // org.json escapes backslashes, quotes and, on Android, forward slashes,
                        // and this chain undoes that. Escaped newline pairs are parked as |, and
                        // every other backslash is dropped, so a\/b becomes a/b. Any value that
                        // starts with [{ and ends with }] loses its quotes and goes out as a raw
                        // JSON array. The | marks then turn back into backslash-n, so a literal |
                        // in any value also leaves as backslash-n.
                        String jsonString = String.valueOf(jsonObject)
                                .replaceAll("\\\\n", "|")
                                .replaceAll("\\\\", "")
                                .replaceAll(":\"\\[\\{", ":[{")
                                .replaceAll("\\}\\]\"\\}", "}]}")
                                .replaceAll("\\}\\]\"", "}]")
                                .replaceAll("\\|", "\\\\n");


                        // RequestBody.create encodes the text with the charset named in the media
                        // type, here UTF-8.
                        RequestBody body = RequestBody.create(JSON, jsonString);
                        String deviceName = Util.getDeviceName();
                        // If the package lookup fails, the app_version header is sent with an
                        // empty value and the request still goes out.
                        String packageVersion = "";
                        try {
                            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            packageVersion = pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // Besides the JSON body, three headers describe the device OS, the device
                        // model and the app version.
                        Request request = new Request.Builder()
                                .url(url)
                                .post(body)
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", packageVersion)
                                .build();

                        // enqueue returns at once, so the worker thread ends here. The reply or
                        // failure is handled later in this callback.
                        client.newCall(request).enqueue(new Callback() {
                            // A network or I/O failure is logged through Util.sendErrorLog and
                            // turns the progress dialog into an error dialog. stateMileList and
                            // the cards already drawn are left as they were.
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Util.sendErrorLog(context, "StateMileagesActivity - Response Unsuccessful", e.toString());
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                        pDialog.setTitleText("There was an error trying to get State Miles.");
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, final Response response) throws IOException {
                                Gson gson = new Gson();
                                try {
                                    // Any exception in here is caught below and logged. This
                                    // includes a null body message, a null body or unparseable
                                    // numbers. On that path the progress dialog shows an error.
                                    final StateMileageBean stateMileageBean = gson.fromJson(response.body().string(), StateMileageBean.class);
                                    // Only three messages are told apart, by exact comparison. Any
                                    // other wording falls into the generic error branch at the
                                    // end.
                                    if (stateMileageBean.getMessage().equals("Session Expired")) {
                                        // The expired flag is saved before the login screen opens
                                        // with SessionExpired set to true. This activity does not
                                        // finish itself here.
                                        userSaveData.setSessionExpired(true);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                pDialog.dismiss();
                                                Log.e("Error", "User logged in on other device");
                                                Intent mainIntent = new Intent(StateMileagesActivity.this, LoginActivity.class);
                                                mainIntent.putExtra("SessionExpired", true);
                                                StateMileagesActivity.this.startActivity(mainIntent);
                                            }
                                        });
                                    } else if (stateMileageBean.getMessage().equals("Could not GetStateMiles")) {
                                        // A failure reported by the server is shown as an error
                                        // dialog and logged with the HTTP status message of the
                                        // response.
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                pDialog.setTitleText("There was an error trying to get State Miles.");
                                            }
                                        });
                                        Util.sendErrorLog(context, "StateMileagesActivity - Response Unsuccessful", response.message());
                                    } else if (stateMileageBean.getMessage().equals("GetStateMiles Successful")) {
                                        // Clear List
                                        stateMileList.clear();
                                        // The field is then pointed at the reply's list, which may
                                        // be null; the draw step checks for that. Both steps run
                                        // on the callback thread, before the UI work is posted.
                                        StateMileageBean.Body body = stateMileageBean.getBody();
                                        stateMileList = body.getTblMiles();


                                        // Draw layout
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                // Runs on the UI thread. The old cards are removed
                                                // before either the records or the empty message are
                                                // drawn.
                                                layout_root.removeAllViews();
                                                if (stateMileList != null && stateMileList.size() != 0) {
                                                    // Every non-empty reply resets the screen to month
                                                    // layout sorted by ascending date, which matches the
                                                    // grouping done below.
                                                    currentSort = "date_ascend";
                                                    currentLayout = "month";

                                                    // The highlights and arrows are reset to match that
                                                    // default: only the date button is selected and only
                                                    // its up arrow shows.
                                                    btn_sort_date.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                    btn_sort_toll.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                    btn_sort_nontoll.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                    btn_sort_total.setBackground(getResources().getDrawable(R.drawable.round_button));

                                                    iv_date_up.setVisibility(View.VISIBLE);
                                                    iv_date_down.setVisibility(View.INVISIBLE);
                                                    iv_toll_up.setVisibility(View.INVISIBLE);
                                                    iv_toll_down.setVisibility(View.INVISIBLE);
                                                    iv_nontoll_up.setVisibility(View.INVISIBLE);
                                                    iv_nontoll_down.setVisibility(View.INVISIBLE);
                                                    iv_total_up.setVisibility(View.INVISIBLE);
                                                    iv_total_down.setVisibility(View.INVISIBLE);

                                                    layout_totals.setVisibility(View.VISIBLE);
                                                    view_line.setVisibility(View.VISIBLE);

                                                    // Example: toll miles 10.6 and 20.7 with non-toll
                                                    // 5.5 give sums of 31.3 and 5.5, and the labels show
                                                    // 31, 5 and (int) 36.8 = 36. The total is truncated
                                                    // from the exact sum, so it can exceed toll plus
                                                    // non-toll as shown: 0.6 and 0.6 show 0, 0 and 1.
                                                    double tollMilesTotal = 0, nontollMilesTotal = 0;

                                                    for (int i = 0; i < stateMileList.size(); i++) {
                                                        StateMileageBean.TblMiles m = stateMileList.get(i);
                                                        double tollMiles = Double.parseDouble(m.getTollMiles());
                                                        double nontollMiles = Double.parseDouble(m.getNonTollMiles());
                                                        tollMilesTotal += tollMiles;
                                                        nontollMilesTotal += nontollMiles;
                                                    }
                                                    final int tollMilesString = (int) tollMilesTotal, nontollMilesString = (int) nontollMilesTotal, totalMilesString = (int) (tollMilesTotal + nontollMilesTotal);

                                                    tv_total_toll.setText(String.valueOf(tollMilesString));
                                                    tv_total_nontoll.setText(String.valueOf(nontollMilesString));
                                                    tv_total_totals.setText(String.valueOf(totalMilesString));

                                                    // Holds the current month group for the grouping
                                                    // loop further down; the listeners set up in between
                                                    // do not touch it.
                                                    List<StateMileageBean.TblMiles> filterList = new ArrayList<>();
                                                    // Sort by Date Button
                                                    btn_sort_date.setOnClickListener(new View.OnClickListener() {
                                                                                         // Tapping the active date column flips its
                                                                                         // direction. Tapping it while another column is
                                                                                         // active selects ascending date and resets every
                                                                                         // highlight and arrow.
                                                                                         @Override
                                                                                         public void onClick(View v) {
                                                                                             if (currentSort.equals("date_ascend")) {
                                                                                                 currentSort = "date_descend";
                                                                                                 iv_date_up.setVisibility(View.INVISIBLE);
                                                                                                 iv_date_down.setVisibility(View.VISIBLE);
                                                                                                 sortByDate(stateMileList);
                                                                                             } else if (currentSort.equals("date_descend")) {
                                                                                                 currentSort = "date_ascend";
                                                                                                 iv_date_up.setVisibility(View.VISIBLE);
                                                                                                 iv_date_down.setVisibility(View.INVISIBLE);
                                                                                                 sortByDate(stateMileList);
                                                                                             } else {
                                                                                                 currentSort = "date_ascend";
                                                                                                 btn_sort_date.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                                                                 btn_sort_toll.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                                                 btn_sort_nontoll.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                                                 btn_sort_total.setBackground(getResources().getDrawable(R.drawable.round_button));

                                                                                                 iv_date_up.setVisibility(View.VISIBLE);
                                                                                                 iv_date_down.setVisibility(View.INVISIBLE);
                                                                                                 iv_toll_up.setVisibility(View.INVISIBLE);
                                                                                                 iv_toll_down.setVisibility(View.INVISIBLE);
                                                                                                 iv_nontoll_up.setVisibility(View.INVISIBLE);
                                                                                                 iv_nontoll_down.setVisibility(View.INVISIBLE);
                                                                                                 iv_total_up.setVisibility(View.INVISIBLE);
                                                                                                 iv_total_down.setVisibility(View.INVISIBLE);

                                                                                                 sortByDate(stateMileList);
                                                                                             }
                                                                                         }
                                                                                     }

                                                    );

                                                    // Sort by Toll Miles Button
                                                    btn_sort_toll.setOnClickListener(new View.OnClickListener() {
                                                        // Uses the same three-way toggle as the date button,
                                                        // but for toll miles: ascend and descend alternate,
                                                        // and coming from another column starts at ascend.
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (currentSort.equals("toll_ascend")) {
                                                                currentSort = "toll_descend";
                                                                iv_toll_up.setVisibility(View.INVISIBLE);
                                                                iv_toll_down.setVisibility(View.VISIBLE);
                                                                sortByToll(stateMileList);
                                                            } else if (currentSort.equals("toll_descend")) {
                                                                currentSort = "toll_ascend";
                                                                iv_toll_up.setVisibility(View.VISIBLE);
                                                                iv_toll_down.setVisibility(View.INVISIBLE);
                                                                sortByToll(stateMileList);
                                                            } else {
                                                                currentSort = "toll_ascend";
                                                                btn_sort_toll.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                                btn_sort_date.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                btn_sort_nontoll.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                btn_sort_total.setBackground(getResources().getDrawable(R.drawable.round_button));

                                                                iv_toll_up.setVisibility(View.VISIBLE);
                                                                iv_toll_down.setVisibility(View.INVISIBLE);
                                                                iv_date_up.setVisibility(View.INVISIBLE);
                                                                iv_date_down.setVisibility(View.INVISIBLE);
                                                                iv_nontoll_up.setVisibility(View.INVISIBLE);
                                                                iv_nontoll_down.setVisibility(View.INVISIBLE);
                                                                iv_total_up.setVisibility(View.INVISIBLE);
                                                                iv_total_down.setVisibility(View.INVISIBLE);
                                                                sortByToll(stateMileList);
                                                            }
                                                        }
                                                    });

                                                    // Sort by Non-Toll Miles Button
                                                    btn_sort_nontoll.setOnClickListener(new View.OnClickListener() {
                                                        // Works the same way for non-toll miles. Coming from
                                                        // any other column, including toll, starts at
                                                        // nontoll_ascend, because the equals checks need the
                                                        // full string.
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (currentSort.equals("nontoll_ascend")) {
                                                                currentSort = "nontoll_descend";
                                                                iv_nontoll_up.setVisibility(View.INVISIBLE);
                                                                iv_nontoll_down.setVisibility(View.VISIBLE);
                                                                sortByNonToll(stateMileList);
                                                            } else if (currentSort.equals("nontoll_descend")) {
                                                                currentSort = "nontoll_ascend";
                                                                iv_nontoll_up.setVisibility(View.VISIBLE);
                                                                iv_nontoll_down.setVisibility(View.INVISIBLE);
                                                                sortByNonToll(stateMileList);
                                                            } else {
                                                                currentSort = "nontoll_ascend";
                                                                btn_sort_nontoll.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                                btn_sort_toll.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                btn_sort_date.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                btn_sort_total.setBackground(getResources().getDrawable(R.drawable.round_button));

                                                                iv_nontoll_up.setVisibility(View.VISIBLE);
                                                                iv_nontoll_down.setVisibility(View.INVISIBLE);
                                                                iv_date_up.setVisibility(View.INVISIBLE);
                                                                iv_date_down.setVisibility(View.INVISIBLE);
                                                                iv_toll_up.setVisibility(View.INVISIBLE);
                                                                iv_toll_down.setVisibility(View.INVISIBLE);
                                                                iv_total_up.setVisibility(View.INVISIBLE);
                                                                iv_total_down.setVisibility(View.INVISIBLE);
                                                                sortByNonToll(stateMileList);
                                                            }
                                                        }
                                                    });

                                                    // Sort by Total Miles Button
                                                    btn_sort_total.setOnClickListener(new View.OnClickListener() {
                                                        // Works the same way for total miles, which
                                                        // sortByTotal computes as toll plus non-toll per
                                                        // record.
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (currentSort.equals("total_ascend")) {
                                                                currentSort = "total_descend";
                                                                iv_total_up.setVisibility(View.INVISIBLE);
                                                                iv_total_down.setVisibility(View.VISIBLE);
                                                                sortByTotal(stateMileList);
                                                            } else if (currentSort.equals("total_descend")) {
                                                                currentSort = "total_ascend";
                                                                iv_total_up.setVisibility(View.VISIBLE);
                                                                iv_total_down.setVisibility(View.INVISIBLE);
                                                                sortByTotal(stateMileList);
                                                            } else {
                                                                currentSort = "total_ascend";
                                                                btn_sort_total.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                                btn_sort_toll.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                btn_sort_nontoll.setBackground(getResources().getDrawable(R.drawable.round_button));
                                                                btn_sort_date.setBackground(getResources().getDrawable(R.drawable.round_button));

                                                                iv_total_up.setVisibility(View.VISIBLE);
                                                                iv_total_down.setVisibility(View.INVISIBLE);
                                                                iv_date_up.setVisibility(View.INVISIBLE);
                                                                iv_date_down.setVisibility(View.INVISIBLE);
                                                                iv_nontoll_up.setVisibility(View.INVISIBLE);
                                                                iv_nontoll_down.setVisibility(View.INVISIBLE);
                                                                iv_toll_up.setVisibility(View.INVISIBLE);
                                                                iv_toll_down.setVisibility(View.INVISIBLE);
                                                                sortByTotal(stateMileList);
                                                            }
                                                        }
                                                    });

                                                    // Month section view
                                                    btn_sort_month.setOnClickListener(new View.OnClickListener() {
                                                        // Acts only when switching away from list view; it
                                                        // keeps the current sort and redraws the records
                                                        // grouped by month. Tapping month while already in
                                                        // month view does nothing.
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (currentLayout.equals("list")) {
                                                                currentLayout = "month";
                                                                btn_sort_month.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                                btn_sort_list.setBackground(getResources().getDrawable(R.drawable.round_button));

                                                                // nontoll is tested before toll because
                                                                // nontoll_ascend and nontoll_descend also contain
                                                                // toll. In the other order a non-toll sort would
                                                                // reach sortByToll, match neither toll branch there,
                                                                // and redraw unsorted.
                                                                if (currentSort.contains("date")) {
                                                                    sortByDate(stateMileList);
                                                                } else if (currentSort.contains("nontoll")) {
                                                                    sortByNonToll(stateMileList);
                                                                } else if (currentSort.contains("toll")) {
                                                                    sortByToll(stateMileList);
                                                                } else if (currentSort.contains("total")) {
                                                                    sortByTotal(stateMileList);
                                                                }
                                                            }
                                                        }
                                                    });

                                                    // List section view
                                                    btn_sort_list.setOnClickListener(new View.OnClickListener() {
                                                        // Works like the month button in reverse: it acts
                                                        // only when leaving month view, and redraws all
                                                        // records as one card under the current sort.
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (currentLayout.equals("month")) {
                                                                currentLayout = "list";
                                                                btn_sort_list.setBackground(getResources().getDrawable(R.drawable.round_button_selected));
                                                                btn_sort_month.setBackground(getResources().getDrawable(R.drawable.round_button));

                                                                if (currentSort.contains("date")) {
                                                                    sortByDate(stateMileList);
                                                                } else if (currentSort.contains("nontoll")) {
                                                                    sortByNonToll(stateMileList);
                                                                } else if (currentSort.contains("toll")) {
                                                                    sortByToll(stateMileList);
                                                                } else if (currentSort.contains("total")) {
                                                                    sortByTotal(stateMileList);
                                                                }
                                                            }
                                                        }
                                                    });

                                                    // Monthly view
                                                    // Divide list by month
                                                    String month = "";
                                                    // This first pass rewrites each PUDate from the
                                                    // server's date-time text. The part before T is read
                                                    // as yyyy-MM-dd and written back in the mdy form,
                                                    // which later code reads as MM/dd/yyyy. Each record
                                                    // is rewritten before it joins a group, so
                                                    // setupLayout can parse the first record of every
                                                    // finished group. Cards follow the server's record
                                                    // order, and a month that comes back after another
                                                    // month starts a new card.
                                                    for (int i = 0; i < stateMileList.size(); i++) {

                                                        String date = Util.removeDecimalAndNull(stateMileList.get(i).getPUDate());
                                                        // For text of the form yyyy-MM-ddThh:mm:ss the split
                                                        // keeps yyyy-MM-dd in sep[0]. Text without a T stays
                                                        // whole in sep[0].
                                                        String[] sep = date.split("T");

                                                        String newDateString = timeDateUtil.formatStringDate(sep[0], "yyyy-MM-dd", timeDateUtil.mdy);
                                                        String thisMonth = timeDateUtil.formatStringDate(sep[0], "yyyy-MM-dd", "MM");
                                                        stateMileList.get(i).setPUDate(newDateString);
                                                        if (i != 0) {
                                                            if (!month.equals(thisMonth)) {
                                                                setupLayout(filterList);
                                                                filterList = new ArrayList<>();
                                                                month = thisMonth;
                                                            }
                                                        } else {
                                                            month = thisMonth;
                                                        }
                                                        filterList.add(stateMileList.get(i));
                                                    }

                                                    // The final group is drawn here. Only a non-empty
                                                    // list reaches this branch, so the check passes at
                                                    // this point.
                                                    if (stateMileList.size() != 0) {
                                                        setupLayout(filterList);

                                                        barChart.setVisibility(View.VISIBLE);
                                                        List<BarEntry> entries = new ArrayList<>();
                                                        List<String> oLabels = new ArrayList<>();
                                                        // One bar is built per month card now in
                                                        // layout_root, by reading back the views just drawn.
                                                        // Row 0 of each card is the hidden placeholder, so
                                                        // summing starts at 1. Each row adds its shown
                                                        // total, which was already truncated per row; for
                                                        // example, rows showing 120 and 35 make a bar of
                                                        // 155.
                                                        for (int i = 0; i < layout_root.getChildCount(); i++) {
                                                            // The lookup starts from each card, so
                                                            // R.id.layout_root resolves to that card's own row
                                                            // container and not to the activity's layout_root.
                                                            LinearLayout chartMonth = layout_root.getChildAt(i).findViewById(R.id.layout_root);
                                                            float tx = 0;
                                                            for(int x = 1; x < chartMonth.getChildCount(); x++){
                                                                TextView tv = chartMonth.getChildAt(x).findViewById(R.id.tv_total_miles);
                                                                tx += Float.parseFloat(tv.getText().toString());
                                                            }
                                                            // The header was written as MMMM yyyy, so the first
                                                            // space-separated word is the month name, and that
                                                            // word becomes the axis label.
                                                            TextView tv_monthName = layout_root.getChildAt(i).findViewById(R.id.tv_newDay);
                                                            String monthName = tv_monthName.getText().toString().split(" ")[0];
                                                            oLabels.add(monthName);
                                                            // Each entry holds one value at x equal to the card
                                                            // index, and IndexAxisValueFormatter maps index i to
                                                            // label i.
                                                            entries.add(new BarEntry(i, new float[]{tx}));
                                                        }
                                                        XAxis xAxis = barChart.getXAxis();
                                                        xAxis.setValueFormatter(new IndexAxisValueFormatter(oLabels));
                                                        BarDataSet set = new BarDataSet(entries, "");
                                                        BarData data = new BarData(set);
                                                        // Bar values are printed as whole numbers by
                                                        // PercentFormatter1.
                                                        data.setValueFormatter(new PercentFormatter1(barChart));
                                                        data.setValueTextSize(15);
                                                        ArrayList<Integer> color = new ArrayList<Integer>();

                                                        // In dark mode the grid, the value text and all
                                                        // three axis labels are recoloured and the bars turn
                                                        // orange. Otherwise the bars use a fixed light blue
                                                        // and the other colours keep the chart defaults.
                                                        if (isDarkMode) {
                                                            barChart.setGridBackgroundColor(getResources().getColor(R.color.DarkMode_SubText));
                                                            data.setValueTextColor(getResources().getColor(R.color.DarkMode_Text));
                                                            barChart.getAxisLeft().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));
                                                            barChart.getAxisRight().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));
                                                            barChart.getXAxis().setTextColor(ContextCompat.getColor(context, R.color.DarkMode_Text));
                                                            color.add(getResources().getColor(R.color.DarkMode_Orange));
                                                        } else {
                                                            color.add(Color.parseColor("#b2d4f5"));
                                                        }
                                                        set.setColors(color);
                                                        // Granularity 1 keeps the x axis from labelling
                                                        // fractional positions between bars, so each index
                                                        // shows exactly one month label.
                                                        xAxis = barChart.getXAxis();
                                                        xAxis.setGranularity(1);
                                                        xAxis.setGranularityEnabled(true);
                                                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                                        // The chart is rebuilt only here, on a fresh
                                                        // non-empty reply. Re-sorting or switching to list
                                                        // view leaves the bars as they were.
                                                        barChart.animateY(800, Easing.EaseInOutQuad);
                                                        barChart.getDescription().setEnabled(false);
                                                        barChart.getLegend().setEnabled(false);
                                                        barChart.getXAxis().setDrawGridLines(false);
                                                        barChart.setData(data);
                                                        barChart.setFitBars(true); // make the x-axis fit exactly all bars
                                                        // invalidate makes the chart redraw with the new
                                                        // data and starts the 800 ms rise set above.
                                                        barChart.invalidate();
                                                    }
                                                } else { //StateMiles list is none for date range chosen
                                                    // With no records, the chart, sort bar, totals and
                                                    // divider are hidden and a centred message takes the
                                                    // place of the cards. The done button is dimmed and
                                                    // disabled again, since no rows can be selected.
                                                    barChart.setVisibility(View.GONE);
                                                    layout_sort.setVisibility(View.GONE);
                                                    TextView no_records = new TextView(context);
                                                    no_records.setText("No records found for the date range selected");
                                                    no_records.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                                                    no_records.setGravity(Gravity.CENTER);
                                                    if (isDarkMode) {
                                                        no_records.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                                    } else {
                                                        no_records.setTextColor(Color.BLACK);
                                                    }
                                                    layout_root.addView(no_records);
                                                    layout_sort.setVisibility(View.GONE);
                                                    layout_totals.setVisibility(View.GONE);
                                                    view_line.setVisibility(View.GONE);
                                                    btn_done.setAlpha(.5f);
                                                    btn_done.setEnabled(false);
                                                    // This already runs on the UI thread, so
                                                    // runOnUiThread performs the dismissal at once. It
                                                    // is the only place that closes the dialog on this
                                                    // path, because setupLayout is not called.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            pDialog.dismiss();
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    } else { // Unexpected response message
                                        // Any other message gets a generic error dialog and no log
                                        // entry.
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                pDialog.setTitleText("There was an error.");
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // Parse and UI-dispatch errors end here; a log entry is
                                    // written and the progress dialog shows an error.
                                    Log.e(e.toString(), "Co-Driver Switch Returned 'Could not SwitchDriver'.");
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                            pDialog.setTitleText("There was an error.");
                                        }
                                    });
                                }
                            }
                        });
                    } catch (JSONException e) {
                        // When the JSON body cannot be built, the stack trace is printed and no
                        // request is sent.
                        e.printStackTrace();
                    }
                }
            }).

                    start();
        } catch (Exception ex) {
            // Catches failures thrown while creating or starting the worker thread.
            Log.e("MainActivity", ex.getMessage());
        }
    }

    /**
     * Draws one card for the given records: a header with the month and year of the first record,
     * a hidden placeholder row, and then one row per record showing its date as MM/dd, whole toll
     * and non-toll miles, and their sum. monthList must be non-empty with PUDate readable as
     * MM/dd/yyyy, and every caller ensures that. Each call also shows the sort bar, schedules the
     * card's toggle and a scroll, and dismisses pDialog, so pDialog must already exist.
     */
    public void setupLayout(List<StateMileageBean.TblMiles> monthList) {
        // Holds only the current row's total; it is overwritten for each row, not summed across
        // rows.
        int totalMiles = 0;
        layout_sort.setVisibility(View.VISIBLE);
        LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.item_charts, null);
        final TextView tv_month = view.findViewById(R.id.tv_newDay);
        final ExpandableLinearLayout layout_root_days = view.findViewById(R.id.layout_root);
        final TextView tv_totalForMonth = view.findViewById(R.id.tv_totalForMonth);
        View v_line = view.findViewById(R.id.line);
        final CheckBox checkbox_SelectAll = view.findViewById(R.id.checkbox);
        ImageView arrow = view.findViewById(R.id.arrow);
        // The header comes from the first record only. In list view one card can span months, so
        // the header is blanked further down.
        Date day = timeDateUtil.stringToDate(monthList.get(0).getPUDate(), "MM/dd/yyyy");
        String newMonth = timeDateUtil.dateToString(day, "MMMM yyyy");
        tv_month.setText(newMonth);
        // The per-card count label and the select-all box start hidden. Their listeners below
        // still keep them in step with the row checkboxes.
        tv_totalForMonth.setVisibility(View.GONE);
        checkbox_SelectAll.setVisibility(View.GONE);
        // setMargins takes pixels, not dp, so the gap around each card changes with screen
        // density.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.setMargins(20, 10, 20, 10);
        view.setLayoutParams(llp);
        // A tap on the card expands or collapses its rows only in month view. In list view the
        // single card keeps its state.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (currentLayout.equals("month")) {
                    layout_root_days.toggle();
                }
            }
        });

        // The arrow opens StateMileageGraphActivity with this card's own records under the key
        // stateMileList. The list goes in as Serializable, so it and its elements must be
        // serializable for the bundle to be written.
        arrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent mainIntent = new Intent(context, StateMileageGraphActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("stateMileList", (Serializable) monthList);
                mainIntent.putExtras(bundle);
                startActivity(mainIntent);
            }
        });

        // isPressed filters out changes made in code, such as setChecked from a row listener, so
        // only a user tap runs the bulk update. Checking the box ticks every enabled row from
        // index 1, which skips the placeholder, and enables the done button. Unchecking clears
        // those rows and disables the button.
        checkbox_SelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(final CompoundButton button, boolean isChecked) {
                if (button.isPressed()) {
                    if (isChecked) {
                        for (int i = 1; i < layout_root_days.getChildCount(); i++) {
                            final View child = layout_root_days.getChildAt(i);
                            CheckBox box = child.findViewById(R.id.checkBox);
                            if (!box.isChecked() && box.isEnabled()) {
                                box.setChecked(true);
                            }
                        }
                        // The count shown is the size of the whole stateMileList, not the number
                        // of rows in this card.
                        tv_totalForMonth.setText(String.valueOf(stateMileList.size()));
                        btn_done.setAlpha(1.0F);
                        btn_done.setEnabled(true);
                    } else {
                        for (int i = 1; i < layout_root_days.getChildCount(); i++) {
                            final View child = layout_root_days.getChildAt(i);
                            CheckBox box = child.findViewById(R.id.checkBox);
                            if (box.isChecked() && box.isEnabled()) {
                                box.setChecked(false);
                            }
                        }
                        tv_totalForMonth.setText("0");
                        btn_done.setAlpha(.5f);
                        btn_done.setEnabled(false);
                    }
                }
            }
        });

        // The card is attached before its rows are added. In dark mode both this card and the
        // shared totals card are recoloured, and the totals card is recoloured again on every
        // call.
        layout_root.addView(view);
        if (isDarkMode) {
            CardView cv = view.findViewById(R.id.root);
            cv.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_Buttons));
            cv = findViewById(R.id.layout_totals);
            cv.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_Buttons));
        }
        // The loop runs monthList.size() + 1 times. Index 0 inflates a hidden placeholder row with
        // a disabled, invisible checkbox, and each index x from 1 shows record x - 1. The row
        // loops here and in the chart code start at 1 because of that offset.
        for (int x = 0; x < monthList.size() + 1; x++) {
            View cardView_stateMiles = layoutInflater.inflate(R.layout.item_state_miles, null);

            if (x == 0) {
                CheckBox box = cardView_stateMiles.findViewById(R.id.checkBox);
                box.setVisibility(View.GONE);
                box.setEnabled(false);
                cardView_stateMiles.setVisibility(View.GONE);
            } else {
                StateMileageBean.TblMiles stateMiles = monthList.get(x - 1);

                // The row shows only month and day; the year appears in the card header.
                Date day2 = timeDateUtil.stringToDate(stateMiles.getPUDate(), "MM/dd/yyyy");
                String newDay = timeDateUtil.dateToString(day2, "MM/dd");
                final TextView tv_date = cardView_stateMiles.findViewById(R.id.tv_date);
                final TextView tv_toll = cardView_stateMiles.findViewById(R.id.tv_toll);
                final TextView tv_nontoll = cardView_stateMiles.findViewById(R.id.tv_nontoll);
                final TextView tv_total_miles = cardView_stateMiles.findViewById(R.id.tv_total_miles);
                final CheckBox checkBox = cardView_stateMiles.findViewById(R.id.checkBox);
                v_line = cardView_stateMiles.findViewById(R.id.line);

                tv_date.setText(newDay);
                // Toll and non-toll are truncated separately before they are added, so a row total
                // can be lower than the exact sum. For example, 0.6 and 0.6 show 0, 0 and a row
                // total of 0, while the totals card would show 1 for those alone.
                int tollMilesString = (int) Double.parseDouble(stateMiles.getTollMiles());
                int nontollMilesString = (int) Double.parseDouble(stateMiles.getNonTollMiles());
                tv_toll.setText(String.valueOf(tollMilesString));
                tv_nontoll.setText(String.valueOf(nontollMilesString));
                totalMiles = tollMilesString + nontollMilesString;
                tv_total_miles.setText(String.valueOf(totalMiles));


                cardView_stateMiles.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                    }
                });

                // After a user tap, counts the checked boxes over every row of this card,
                // placeholder included. The select-all box is checked only when that count equals
                // the size of the whole stateMileList. Its setChecked call does not start a bulk
                // update, because that listener ignores changes the user did not press.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (compoundButton.isPressed()) {
                            int cnt = 0;
                            for (int i = 0; i < layout_root_days.getChildCount(); i++) {
                                final View child = layout_root_days.getChildAt(i);
                                CheckBox box = child.findViewById(R.id.checkBox);
                                if (box.isChecked()) {
                                    cnt++;
                                }
                            }
                            if (cnt == stateMileList.size()) {
                                checkbox_SelectAll.setChecked(true);
                            } else {
                                checkbox_SelectAll.setChecked(false);
                            }
                            tv_totalForMonth.setText(String.valueOf(cnt));
                        }
                    }
                });
            }
            // Every row, including the hidden placeholder at index 0, goes into the card's
            // expandable container in list order.
            layout_root_days.addView(cardView_stateMiles);
        }

        // After the loop v_line refers to the divider of the last record row, so only the line
        // under the final row is hidden.
        if (v_line != null) {
            v_line.setVisibility(View.GONE);
        }

        // In list view one card holds records from many months, so the month header is blanked.
        if (currentLayout.equals("list")) {
            tv_month.setText("");
        }
        // After 100 ms the card's rows are toggled, and 200 ms later the ScrollView animates over
        // one second to the chart's bottom edge. Each setupLayout call schedules its own pair, so
        // a reply covering several months toggles every card and starts several overlapping
        // scrolls.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                layout_root_days.toggle();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ScrollView mScrollView = findViewById(R.id.scrollView);
                        ObjectAnimator.ofInt(mScrollView, "scrollY", new int[]{barChart.getBottom()}).setDuration(1000).start();
                    }
                }, 200);
            }
        }, 100);
        // The progress dialog closes after the first card, and each further card dismisses it
        // again. Sort redraws also reach this line and dismiss the dialog of the last fetch.
        pDialog.dismiss();
    }

    /**
     * Formats chart values with the pattern #, which prints no fraction digits. DecimalFormat
     * rounds half to even, so 12.5 prints 12 and 13.5 prints 14. The bar values built from whole
     * row totals therefore print unchanged.
     */
    public class PercentFormatter1
            extends ValueFormatter {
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

        /**
         * Pie labels get the same whole-number text, and the entry itself is not consulted.
         */
        @Override
        public String getPieLabel(float value, PieEntry pieEntry) {
            return "" + mFormat.format(value);
        }
    }
}
