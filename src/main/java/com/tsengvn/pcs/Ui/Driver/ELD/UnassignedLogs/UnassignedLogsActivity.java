/*
 * Shows the driver's unassigned log turns one day per page, lets the driver set a status for each
 * turn or deselect it, and on confirmation writes the selected turns into the driver's logbook.
 * onCreate loads the turns from the database and groups them into per-day pages, where daysList,
 * finalLogsList and acceptedList share one index. It adjusts some statuses and saves them back to
 * the unassigned table. setUpLayout and updateGraph redraw the page at dayCounter whenever the
 * arrows or the status buttons change something. The done button reads the selected rows back from
 * the table and runs AsyncTaskSendSelectedLogs, which sorts and merges them, adds each one through
 * the GeoTab API or ELDHelper, and then clears the unassigned table and opens the main screen.
 */
package com.tsengvn.pcs.ui.Driver.ELD.UnassignedLogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.Gson;
import com.jjoe64.graphview.GraphView;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.GraphAdapter;
import com.tsengvn.pcs.ui.Driver.GeoTab.LatAndLongReverseGeoCodeObject;
import com.tsengvn.pcs.ui.Driver.GeoTab.RecordsOfDutyStatusHelper;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnassignedLogsActivity extends AppCompatActivity {
    /**
     * Database handler shared with the app through PCSApp; every read and write of unassigned and
     * stored log turns in this screen goes through it.
     */
    SQLiteDBHandler db;
    private String displayDate;
    /**
     * Index of the page being shown, kept in step with daysList, finalLogsList and acceptedList.
     * The arrow listeners move it by one, and setUpLayout reads it.
     */
    int dayCounter = 0;
    ImageView btn_leftArrow, btn_rightArrow;
    TextView tv_logDate, offTotalOriginal, sbTotalOriginal, onTotalOriginal, drTotalOriginal;
    LinearLayout layout_unassignedLogs;
    Button btn_done;
    ELDHelper eldHelper;
    /**
     * Set when a GeoTab driving turn (status 3) is sent. The next status-4 turn then sends its own
     * status and removes the driver, and that turn clears the flag again.
     */
    boolean addUnassignedDrive;
    /**
     * First and last entries of daysList. The arrow listeners compare displayDate with these to
     * disable the arrow at each end.
     */
    String maxLogDate, minLogDate;
    private boolean isFirstStatusNotDR = false;
    /**
     * daysList holds one MM/dd/yyyy date per page. listOfTotalsOriginal receives the four duty
     * totals returned by the graph adapter.
     */
    ArrayList<String> listOfTotalsOriginal, daysList;
    /**
     * Every unassigned turn as loaded from the table. getDuration and getOfficialOffSet look up a
     * turn's neighbour by its position in this list, so its order sets the durations that are
     * shown.
     */
    List<DispatchLoadListRes.log_turns> originalLogsList;
    /**
     * finalLogsList holds, per page, the same turn objects that are in originalLogsList, so a
     * status change made through one list is seen through the other. startLogsList holds copies
     * taken after onCreate has adjusted the statuses.
     */
    ArrayList<List<DispatchLoadListRes.log_turns>> finalLogsList, startLogsList;
    /**
     * Per-page flags that run parallel to finalLogsList. Each one starts as "0", and updateGraph
     * only takes a previous status from turns whose flag is "0".
     */
    ArrayList<List<String>> acceptedList;
    SaveData.UserData pref_userData;
    GraphView graphView;
    GraphAdapter graphAdapter;
    TimeDateUtil timeDateUtil;
    RecordsOfDutyStatusHelper recordsOfDutyStatusHelper;
    Context context;
    private DispatchLoadListRes.log_turns unchangableLogTurn;
    /**
     * allChecksSuccess decides in onPostExecute between opening the main screen and showing a
     * failure toast. isSelected records the result of the last left-button toggle.
     */
    boolean allChecksSuccess = true, isSelected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_unclaimed_log_entries);

        context = this;
        graphView = findViewById(R.id.originalGraph);
        graphAdapter = new GraphAdapter(context, "UDTGraph");
        // The view found in the layout is replaced by the adapter's graph, and updateGraph later
        // redraws that graph through the same adapter.
        graphView = graphAdapter.graph;

        offTotalOriginal = findViewById(R.id.offTotalOriginal);
        sbTotalOriginal = findViewById(R.id.sbTotalOriginal);
        onTotalOriginal = findViewById(R.id.onTotalOriginal);
        drTotalOriginal = findViewById(R.id.drTotalOriginal);
        tv_logDate = findViewById(R.id.tv_logDate);
        btn_leftArrow = findViewById(R.id.btn_leftArrow);
        btn_rightArrow = findViewById(R.id.btn_rightArrow);


        db = PCSApp.getInstance().getDatabaseInstance();
        eldHelper = new ELDHelper(context, true);
        pref_userData = new SaveData.UserData(context);
        timeDateUtil = new TimeDateUtil(context);
        recordsOfDutyStatusHelper = new RecordsOfDutyStatusHelper(context);

        //      Custom Action Bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is optional. When it is present, the title goes into the layout's own
        // TextView and the action bar's default title is blanked so the two are not both shown.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final TextView mTitle = findViewById(R.id.toolbar_title);
            mTitle.setText("Unclaimed Log Entries");
            getSupportActionBar().setTitle("");
        }

        ImageView help = findViewById(R.id.btn_help);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context
                        , UnassignedLogsOnBoardingActivity.class));
            }
        });
        layout_unassignedLogs = findViewById(R.id.layout_unassignedLogs);
        btn_done = findViewById(R.id.btn_done);

        // The code treats this list as ordered by day: element 0 gives the first page date and the
        // last element gives the last page date.
        originalLogsList = db.getAllUnassignedLogTurns();
        daysList = new ArrayList<>();
        startLogsList = new ArrayList<>();
        finalLogsList = new ArrayList<>();
        acceptedList = new ArrayList<>();

        // With no unassigned turns there is nothing to review, so the screen hands over to
        // MainActivity and finishes before any view setup that needs data.
        if (originalLogsList.size() == 0) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
            return;
        } else if (originalLogsList.size() == 1 && !originalLogsList.get(0).getCodeStatus().equals("3")) {
            isFirstStatusNotDR = true;
        }

        //group turns by day
        List<DispatchLoadListRes.log_turns> tempList = new ArrayList<>();
        List<String> acceptedTemp = new ArrayList<>();
        // Starting day for the pages, as a MM/dd/yyyy string that is compared directly with each
        // turn's date.
        String lastLogDay = timeDateUtil.getLastLogDay(false);
        final String firstDay = originalLogsList.get(0).getTurnDateTime();
        String lastDay = originalLogsList.get(originalLogsList.size() - 1).getTurnDateTime();

        // When the first unassigned turn falls on the last log day, that day becomes page 0. It
        // collects only the leading turns with that date and stops at the first turn with another
        // date.
        if (lastLogDay.equals(firstDay)) {
            daysList.add(lastLogDay);

            for (int i = 0; i < originalLogsList.size(); i++) {
                DispatchLoadListRes.log_turns temp = originalLogsList.get(i);
                if (temp.getTurnDateTime().equals(lastLogDay)) {
                    tempList.add(temp);
                    acceptedTemp.add("0");
                } else {
                    break;
                }
            }

            acceptedList.add(acceptedTemp);
            finalLogsList.add(tempList);
        }

        // Adds one page per following day up to and including lastDay, even for days with no
        // turns. Example: lastLogDay 03/01 with turns on 03/01 and 03/03 gives pages 03/01, 03/02
        // (empty) and 03/03. Turns dated before lastLogDay get no page.
        while (timeDateUtil.stringToDate(lastLogDay, "MM/dd/yyyy").before(timeDateUtil.stringToDate(lastDay, "MM/dd/yyyy"))) {
            lastLogDay = timeDateUtil.getNextDate(lastLogDay);

            tempList = new ArrayList<>();
            acceptedTemp = new ArrayList<>();

            daysList.add(lastLogDay);
            for (int i = 0; i < originalLogsList.size(); i++) {
                DispatchLoadListRes.log_turns temp = originalLogsList.get(i);
                if (temp.getTurnDateTime().equals(lastLogDay)) {
                    tempList.add(temp);
                    acceptedTemp.add("0");
                }
            }
            acceptedList.add(acceptedTemp);
            finalLogsList.add(tempList);
        }

        // When no page was built, MainActivity is started and the method returns without finishing
        // this activity.
        if (finalLogsList.size() == 0) {
            startActivity(new Intent(context, MainActivity.class));
            return;
        }


        // Get first and last turns of current last day
        try {
            if (!pref_userData.getIsGeoTab()) {
                // The last turn is normally used, but when the day has exactly two turns the first
                // one is used instead.
                List<DispatchLoadListRes.log_turns> lastDayList = db.getAllLogTurnsByDate(timeDateUtil.getLastLogDay(false));
                DispatchLoadListRes.log_turns lastDayTurn = lastDayList.get(lastDayList.size() - 1);
                if (lastDayList.size() == 2)  // case we have 2 turns per day
                    lastDayTurn = lastDayList.get(0);

                DispatchLoadListRes.log_turns firstTurn = finalLogsList.get(0).get(0);

                // Special status "1" is personal conveyance and "2" is yard move, by the mapping
                // in convertToGeotabStatus. When such a status was active and the first unassigned
                // turn is driving (3), every turn on every page is rewritten to continue it.
                if (lastDayTurn.getSpecialStatus() != null && !lastDayTurn.getSpecialStatus().equals("0")) {
                    if (lastDayTurn.getSpecialStatus().equals("1") &&
                            firstTurn.getCodeStatus().equals("3")) {
                        firstTurn.setCodeStatus("1");
                        firstTurn.setSpecialStatus("1");
                        isFirstStatusNotDR = true;
                        // Under personal conveyance, every turn becomes status 1. Driving turns
                        // get special status 1 and all other turns get 0. Example: turns 3, 4, 3
                        // become (1,1), (1,0), (1,1).
                        for (int i = 0; i < finalLogsList.size(); i++) {
                            List<DispatchLoadListRes.log_turns> tList = finalLogsList.get(i);
                            for (int j = 0; j < tList.size(); j++) {
                                DispatchLoadListRes.log_turns log = tList.get(j);
                                if (log.getCodeStatus().equals("3")) {
                                    log.setCodeStatus("1");
                                    log.setSpecialStatus("1");
                                } else {
                                    log.setCodeStatus("1");
                                    log.setSpecialStatus("0");
                                }
                            }
                        }
                    } else if (lastDayTurn.getSpecialStatus().equals("2")
                            && firstTurn.getCodeStatus().equals("3")) {
                        firstTurn.setCodeStatus("4");
                        firstTurn.setSpecialStatus("2");
                        isFirstStatusNotDR = true;
                        // The same rewrite under yard move: every turn becomes status 4, with
                        // special status 2 on the turns that were driving and 0 on the rest.
                        for (int i = 0; i < finalLogsList.size(); i++) {
                            List<DispatchLoadListRes.log_turns> tList = finalLogsList.get(i);
                            for (int j = 0; j < tList.size(); j++) {
                                DispatchLoadListRes.log_turns log = tList.get(j);
                                if (log.getCodeStatus().equals("3")) {
                                    log.setCodeStatus("4");
                                    log.setSpecialStatus("2");
                                } else {
                                    log.setCodeStatus("4");
                                    log.setSpecialStatus("0");
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("UDT", e.toString());
        }



        //last turn of a past day with status 4 becomes status 1
        for (int i = 0; i < finalLogsList.size(); i++) {
            List<DispatchLoadListRes.log_turns> temp = finalLogsList.get(i);
            if (temp.size() == 0)
                continue;
            DispatchLoadListRes.log_turns lastLog = temp.get(temp.size() - 1);
            if (!lastLog.getTurnDateTime().equals(timeDateUtil.getLogDate()) &&
                    lastLog.getCodeStatus().equals("4")) {
                lastLog.setCodeStatus("1");
            }
        }


        // Store the adjusted statuses so that the table read by done matches the pages.
        for (int i = 0; i < finalLogsList.size(); i++) {
            for (DispatchLoadListRes.log_turns log : finalLogsList.get(i)) {
                db.updateUDTLogStatusOfRow(log.getRowNumber(), log.getCodeStatus(), log.getSpecialStatus());
            }
        }

        //if first day doesn't start with D, keep its first turn as the not checkable turn.
        if (finalLogsList.get(0).size() > 0 &&
                !finalLogsList.get(0).get(0).getCodeStatus().equals("3")) {
            unchangableLogTurn = finalLogsList.get(0).get(0);
        }

        //fill startLogsList
        for (int i = 0; i < finalLogsList.size(); i++) {
            List<DispatchLoadListRes.log_turns> temp = finalLogsList.get(i);
            List<DispatchLoadListRes.log_turns> synTemp = new ArrayList<>();
            for (int j = 0; j < temp.size(); j++) {
                DispatchLoadListRes.log_turns reaLogTurn = temp.get(j);
                DispatchLoadListRes.log_turns log_turn = new DispatchLoadListRes.log_turns(reaLogTurn.getLogID(), reaLogTurn.getDriverID(), reaLogTurn.getTurnDateTime(),
                        reaLogTurn.getCodeTimes(), reaLogTurn.getCodeHours(), reaLogTurn.getCodeMinutes(),
                        reaLogTurn.getCodeStatus(), reaLogTurn.getStatusDuration(), reaLogTurn.getRectCode(), reaLogTurn.getInputDateTime(), reaLogTurn.getInputUser(),
                        reaLogTurn.getActCode(), reaLogTurn.getTxtNotes(), reaLogTurn.getTimeCode(), reaLogTurn.getSkipReset34(), reaLogTurn.getLatitude(),
                        reaLogTurn.getLongitude(), reaLogTurn.getCity(), reaLogTurn.getState(), reaLogTurn.getAutoYN(), reaLogTurn.getSpecialStatus(),
                        reaLogTurn.getAcceptedYN(), reaLogTurn.getOdometer(), reaLogTurn.getEngineHours(), reaLogTurn.getSpeed(), reaLogTurn.getBattery(),
                        reaLogTurn.getIgnition(), reaLogTurn.getAddress(), reaLogTurn.getGPSID(), "true");
                synTemp.add(log_turn);
            }
            startLogsList.add(synTemp);
        }

        // The first page is shown first, so the left arrow starts disabled.
        displayDate = daysList.get(0);
        minLogDate = daysList.get(0);
        maxLogDate = daysList.get(daysList.size() - 1);
        tv_logDate.setText(displayDate);
        btn_leftArrow.setAlpha(.5f);
        btn_leftArrow.setEnabled(false);

        //set right arrow to disable when single log
        if (startLogsList.size() == 1) {
            btn_rightArrow.setAlpha(.5f);
            btn_rightArrow.setEnabled(false);
        } else {
            btn_done.setAlpha(.5f);
            btn_done.setEnabled(false);
        }


        //push original tracking to firebase
        if (!pref_userData.getCustomerID().equals("67746") && !pref_userData.getCustomerID().equals("64775")) {
            Util.setFirebaseKey("Total Unassigned Logs", originalLogsList.size());

            String originalTracking = "";
            for (int i = 0; i < originalLogsList.size(); i++) {
                DispatchLoadListRes.log_turns temp = originalLogsList.get(i);

                if (i != 0) {
                    originalTracking += " | ";
                }
                originalTracking += "Status: " + temp.getCodeStatus() + " at "
                        + temp.getTurnDateTime() + " " + temp.getCodeTimes();
            }
            Util.setFirebaseKey("Before Summary", originalTracking);
        }


        // Draws the first page once here. Each arrow listener repeats the same pair of calls after
        // it moves dayCounter.
        setUpLayout();
        updateGraph();
        //left arrow
        btn_leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bounds check is made here; the arrow is disabled at the first page, which
                // keeps dayCounter from going below 0. Moving back from any page also disables
                // done.
                dayCounter--;
                displayDate = daysList.get(dayCounter);
                tv_logDate.setText(displayDate);
                if (displayDate.equals(minLogDate)) {
                    btn_leftArrow.setAlpha(.5f);
                    btn_leftArrow.setEnabled(false);
                }
                btn_done.setAlpha(.5f);
                btn_done.setEnabled(false);
                btn_rightArrow.setAlpha(1f);
                btn_rightArrow.setEnabled(true);

                setUpLayout();
                updateGraph();
            }
        });

        //right arrow
        btn_rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reaching maxLogDate disables this arrow and is the only place that enables done
                // when there are several pages.
                dayCounter++;
                displayDate = daysList.get(dayCounter);
                tv_logDate.setText(displayDate);
                if (displayDate.equals(maxLogDate)) {
                    btn_rightArrow.setAlpha(.5f);
                    btn_rightArrow.setEnabled(false);
                    btn_done.setAlpha(1f);
                    btn_done.setEnabled(true);
                }
                btn_leftArrow.setAlpha(1f);
                btn_leftArrow.setEnabled(true);
                setUpLayout();
                updateGraph();
            }
        });

        //btn done
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected turns are read from the unassigned table rather than from the page
                // lists. That is why onCreate and the status buttons write every change to the
                // table.
                final List<DispatchLoadListRes.log_turns> finalList = db.getAllSelectedUnassignedLogTurns();
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitle("Confirm logs?");
                sweetAlertDialog.setConfirmText("Continue");
                sweetAlertDialog.setCancelText("Cancel");
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        List<DispatchLoadListRes.log_turns> trueList = new ArrayList<>();
                        // The second list passed here is empty, so doInBackground skips its
                        // posting of rejected turns for this run.
                        new AsyncTaskSendSelectedLogs(finalList, trueList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                });
                sweetAlertDialog.show();

            }
        });

    }


    /**
     * Adds the confirmed turns to the log. onPreExecute shows a progress dialog that cannot be
     * cancelled and prepares finalList. doInBackground fills missing log days, sends or stores
     * each turn, and posts any rejected turns. onPostExecute clears the unassigned table and
     * leaves the screen.
     */
    public class AsyncTaskSendSelectedLogs extends AsyncTask<String, String, String> {

        private TextView textView;
        private SweetAlertDialog sweetAlertDialog;
        private NumberProgressBar numberProgressBar;
        /**
         * finalList holds the selected turns to add and is changed in place by sortList and
         * combineSameLogs. unassignedList holds the turns to report as rejected.
         */
        private List<DispatchLoadListRes.log_turns> finalList;
        List<DispatchLoadListRes.log_turns> unassignedList;

        AsyncTaskSendSelectedLogs(List<DispatchLoadListRes.log_turns> finalList,
                                  List<DispatchLoadListRes.log_turns> unassignedList) {
            this.finalList = finalList;
            this.unassignedList = unassignedList;
        }

        @Override
        protected void onPreExecute() {
            // Builds the progress view by hand: a bar scaled from 0 to 100 and a line of text.
            // Dark mode recolours its background, text and bar.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View view = inflater.inflate(R.layout.item_sweetalert_progress, null);
            numberProgressBar = view.findViewById(R.id.number_progress_bar);
            textView = view.findViewById(R.id.onDutyTV);
            SaveData.General saveData_general = new SaveData.General(context);
            if (saveData_general.getIsDarkMode()) {
                LinearLayout rootLayout = view.findViewById(R.id.root);
                rootLayout.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                textView.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                numberProgressBar.setProgressTextColor(getResources().getColor(R.color.DarkMode_Text));
                numberProgressBar.setReachedBarColor(getResources().getColor(R.color.DarkMode_Text));
            }
            sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.setCustomView(view);
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.show();
            numberProgressBar.setMax(100);

            // Sorting has to come first because combineSameLogs only compares each turn with the
            // run before it. fixRectCode then runs on the turns that remain.
            sortList();
            combineSameLogs();
            fixRectCode();
        }

        @Override
        protected String doInBackground(String... params) {
            // Creates any stored log days that are missing up to today, before the turns are added
            // on those dates.
            createMissingDays();

            String firstDay = "";
            //push to firebase for tracking
            if (!pref_userData.getCustomerID().equals("67746") && !pref_userData.getCustomerID().equals("64775")) {
                try {
                    String customTracking = "";
                    for (int i = 0; i < finalList.size(); i++) {
                        DispatchLoadListRes.log_turns temp = finalList.get(i);
                        if (i != 0) {
                            customTracking += " | ";
                        }
                        customTracking += "Status: " + temp.getCodeStatus() + " at "
                                + temp.getTurnDateTime() + " " + temp.getCodeTimes();
                    }
                    Util.setFirebaseKey("After Summary", customTracking);
                } catch (Exception e) {
                    Log.e("After Summary", e.toString());
                    Util.setFirebaseKey("Selected Logs", finalList.size());
                }
            }

            if (finalList.size() != 0) {
                ///UPDATE STATUS TIME FOR LAST TURN OF LAST DAY
                String startingDate = getStartingDate();
                if (!startingDate.equals("")) {
                    List<DispatchLoadListRes.log_turns> startingDayTurns = db.getAllLogTurnsByDate(startingDate);
                    if (startingDayTurns.size() > 2) {
                        DispatchLoadListRes.log_turns firstTurn = startingDayTurns.get(startingDayTurns.size() - 1);
                        if (firstTurn.getStatusDuration().equals("")) {
                            String startTime = firstTurn.getCodeTimes();
                            String endTime = finalList.get(0).getCodeTimes();
                            String date = firstTurn.getTurnDateTime();
                            String duration = getOfficialOffSet(0, endTime, startTime, date);
                            db.updateSMLogTurns_Status(firstTurn.getTurnDateTime(), firstTurn.getCodeStatus(), firstTurn.getRectCode(), duration);
                        }
                    }
                }

                for (int i = 0; i < finalList.size(); i++) {
                    final DispatchLoadListRes.log_turns currentObject = finalList.get(i);
                    // The "Assigning Logs for" text is updated by calling onProgressUpdate
                    // directly on the UI thread, since publishProgress is not used.
                    UnassignedLogsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onProgressUpdate(currentObject.getTurnDateTime());
                        }
                    });

                    // The note code is "1" or "2" only for these two exact note texts and "0"
                    // otherwise. It is passed to addLogTurn in the ELD branch.
                    String noteCode = "0";
                    if (currentObject.getTxtNotes().equals("Personal Conveyance - Unidentified Drive Times"))
                        noteCode = "1";
                    else if (currentObject.getTxtNotes().equals("Yard Move - Unidentified Drive Times"))
                        noteCode = "2";

                    // After the loop this holds the date of the last turn processed. It is
                    // returned and used in onPostExecute to compute violations.
                    firstDay = currentObject.getTurnDateTime();

                    //GEOTAB TASK
                    if (pref_userData.getIsGeoTab()) {
                        APIHelperGeoTab apiHelperGeoTab = new APIHelperGeoTab(context);
                        SQLiteDBHandler db = new SQLiteDBHandler(context);
                        TimeDateUtil timeDateUtil = new TimeDateUtil(context);

                        // For a driving turn, the device is validated one second before the turn's
                        // raw time, and the status is added only after that validation completes.
                        if (currentObject.getCodeStatus().equals("3")) {
                            //ADD UNASSIGNED DRIVING TIMES
                            addUnassignedDrive = true;
                            String fromDateTime = db.getUDTUnformattedTime(currentObject.getLogID());
                            String devieID = db.getActiveELD().getEld_vehicleID();
                            String validPreviousSecond = timeDateUtil.subtractOneSecond(fromDateTime);
                            apiHelperGeoTab.getGeoTabDeviceValidationAPIObserable("vin", devieID, validPreviousSecond)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<String>() {
                                        @Override
                                        public void onCompleted() {
                                            Log.d(AppController.TAG, "onCompleted: ");
                                            //              ADD UNASSIGNED DRIVE STATUS
                                            apiHelperGeoTab.getAddUpdateStatusAPIObserable(timeDateUtil.formatString(timeDateUtil.mdy_hmsA, timeDateUtil.mdy_hms, fromDateTime, "UTC", "UTC"),
                                                    convertToGeotabStatus(currentObject.getCodeStatus(), currentObject.getSpecialStatus()), "",
                                                    currentObject.getLatitude(), currentObject.getLongitude(), currentObject.getLogID())
                                                    .subscribeOn(Schedulers.newThread())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Subscriber<String>() {
                                                        @Override
                                                        public void onCompleted() {
                                                            Log.d(AppController.TAG, "onCompleted: ");
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            Log.d(AppController.TAG, "onError: ");
                                                        }

                                                        @Override
                                                        public void onNext(String s) {
                                                            Log.d(AppController.TAG, "onNext: ");
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.d(AppController.TAG, "onError: ");
                                        }

                                        @Override
                                        public void onNext(String s) {
                                            Log.d(AppController.TAG, "onNext: ");
                                        }
                                    });

                        } else if (currentObject.getCodeStatus().equals("4")) {
                            // A status-4 turn is sent only right after a driving turn. Its status
                            // is added at its own time, and the driver is removed from the device
                            // one second after that time.
                            if (addUnassignedDrive) {
                                addUnassignedDrive = false;
                                // Read now: the unassigned table is cleared before the reply.
                                String fromDateTime = db.getUDTUnformattedTime(currentObject.getLogID());
                                //              ADD DRIVE STATUS
                                String status = convertToGeotabStatus(currentObject.getCodeStatus(), currentObject.getSpecialStatus());
                                apiHelperGeoTab.getAddUpdateStatusAPIObserable(timeDateUtil.formatString(timeDateUtil.mdy_hmsA, timeDateUtil.mdy_hms, fromDateTime, "UTC", "UTC"), status, "",
                                        currentObject.getLatitude(), currentObject.getLongitude(), currentObject.getLogID())
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<String>() {
                                            @Override
                                            public void onCompleted() {
                                                Log.d(AppController.TAG, "onCompleted: ");
                                                String devieID = db.getActiveELD().getEld_vehicleID();
                                                String validNextSecond = timeDateUtil.addOneSecond(fromDateTime);
                                                //ADD DRIVER REMOVE STATUS AT NEXT DATETIME
                                                apiHelperGeoTab.getRemoveDriverFromDevice("vin", devieID, validNextSecond)
                                                        .subscribeOn(Schedulers.newThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Subscriber<String>() {
                                                            @Override
                                                            public void onCompleted() {
                                                                Log.d(AppController.TAG, "onCompleted: ");
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                Log.d(AppController.TAG, "onError: ");
                                                            }

                                                            @Override
                                                            public void onNext(String s) {
                                                                Log.d(AppController.TAG, "onNext: ");
                                                            }
                                                        });
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Log.d(AppController.TAG, "onError: ");
                                            }

                                            @Override
                                            public void onNext(String s) {
                                                Log.d(AppController.TAG, "onNext: ");
                                            }
                                        });
                            }
                        }
                    }

                    //ELD
                    else {
                        //logturn.db close accept if final log turn, else open it
                        if (i == finalList.size() - 1) {
                            eldHelper.addLogTurn(currentObject.getTurnDateTime(), currentObject.getLatitude(),
                                    currentObject.getLongitude(), currentObject.getCity(), currentObject.getState(),
                                    currentObject.getCodeTimes(), currentObject.getCodeStatus(),
                                    currentObject.getStatusDuration(), currentObject.getActCode(), currentObject.getTxtNotes(), currentObject.getSkipReset34(),
                                    currentObject.getAutoYN(), noteCode, currentObject.getOdometer(), currentObject.getEngineHours(), "", "", "", "",
                                    true, false, "UnAssignedDriveTimes", false);
                            db.checkIfSMLogIsFinal(currentObject.getTurnDateTime());
                            db.unFinalizeSMLog(currentObject.getTurnDateTime());
                        } else {
                            eldHelper.addLogTurn(currentObject.getTurnDateTime(), currentObject.getLatitude(),
                                    currentObject.getLongitude(), currentObject.getCity(), currentObject.getState(),
                                    currentObject.getCodeTimes(), currentObject.getCodeStatus(),
                                    currentObject.getStatusDuration(), currentObject.getActCode(), currentObject.getTxtNotes(), currentObject.getSkipReset34(),
                                    currentObject.getAutoYN(), noteCode, currentObject.getOdometer(), currentObject.getEngineHours(), "", "", "", "",
                                    false, false, "UnAssignedDriveTimes", false);
                            db.checkIfSMLogIsFinal(currentObject.getTurnDateTime());
                            db.unFinalizeSMLog(currentObject.getTurnDateTime());
                        }
                    }

                    // Progress is the share of turns done, rounded. Example: after the 3rd of 8
                    // turns, round(37.5) = 38.
                    final int finalI = i + 1;
                    int progress_final = (int) Math.round(((double) finalI / (double) finalList.size()) * 100);

                    UnassignedLogsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            numberProgressBar.setProgress(progress_final);
                        }
                    });
                }

            }

            //post rejected unassigned drive times, one request per day
            if (unassignedList.size() != 0) {
                try {
                    // Splits unassignedList into runs of consecutive turns with the same date and
                    // posts each run. A date that comes back later in the list is posted again as
                    // a separate run. Example: dates A, A, B, A give three posts and numDays = 2.
                    new Thread(new Runnable() {
                        int isDonePostUnassignedDriveTimes = 0;
                        @Override
                        public void run() {
                            Util.postEvents(context, "Unassigned Drive Times Rejected");

                            String currentDate;
                            List<DispatchLoadListRes.log_turns> temp = new ArrayList<>();
                            int numDays = 0;

                            currentDate = "";

                            for (int i = 0; i < unassignedList.size(); i++) {
                                if (i == 0) {
                                    currentDate = unassignedList.get(i).getTurnDateTime();
                                    temp.add(unassignedList.get(i));
                                } else {
                                    if (currentDate.equals(unassignedList.get(i).getTurnDateTime())) {
                                        temp.add(unassignedList.get(i));
                                    } else {
                                        postUnassignedDriveTimes(temp, currentDate);
                                        temp = new ArrayList<>();
                                        currentDate = unassignedList.get(i).getTurnDateTime();
                                        temp.add(unassignedList.get(i));
                                        numDays++;
                                    }
                                }
                            }

                            postUnassignedDriveTimes(temp, currentDate);

                            // The thread stays alive, checking every 500 ms, until numDays + 1
                            // callbacks, whether success or failure, have raised the counter.
                            while (true) {
                                if (isDonePostUnassignedDriveTimes == numDays+1)
                                    break;
                                try {
                                    Thread.sleep(500);
                                } catch(Exception e) {

                                }
                            }
                        }

                        // Posts one run of turns with the user's IDs and token. The turns are
                        // serialised by Gson into a string, which then sits inside the JSON object
                        // as a quoted value.
                        private void postUnassignedDriveTimes(List<DispatchLoadListRes.log_turns> logList, String currentDate) {
                            SaveData.UserData userData = new SaveData.UserData(context);
                            final String customer_ID = userData.getCustomerID();
                            final String driver_ID = userData.getUserID();
                            final String customer_letter = userData.getCustomerLetter();
                            DispatchLoadListRes.mylog mylog = new DispatchLoadListRes.mylog();
                            mylog.log_turns = logList;
                            String json_logTurns = new Gson().toJson(logList);
                            Log.e("myLog", json_logTurns);
                            String url = "https://wsapps.example/" + Util.PCS_URL_UPDATEUNASSIGNDRIVINGTIMES;
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("customer_id", customer_ID);
                                obj.put("driver_id", driver_ID);
                                obj.put("customer_letter", customer_letter);
                                obj.put("TokenID", userData.getFirebaseID());
                                obj.put("log_date", currentDate);
                                obj.put("unassign_drivings", json_logTurns);
                                Log.e("Json object", String.valueOf(obj));

                                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                                OkHttpClient client = new OkHttpClient();

                                // Turns the quoted array into a raw one. Escaped newlines are
                                // parked as "|", every backslash is dropped, the quotes around [{
                                // and }] are removed, and "|" is restored as \n. Example:
                                // {"unassign_drivings":"[{\"a\":1}]"} becomes
                                // {"unassign_drivings":[{"a":1}]}.
                                String jsonString = String.valueOf(obj).replaceAll("\\\\n", "|").
                                        replaceAll("\\\\", "").replaceAll(":\"\\[\\{", ":[{").
                                        replaceAll("\\}\\]\"\\}", "}]}").replaceAll("\\}\\]\"", "}]").
                                        replaceAll("\\|", "\\\\n");
                                Log.e("jsonString", jsonString);
                                Util.sendErrorLog(context, "UnassignedLogsActivity - Rejected", "Unassigned Drive Times Rejected: " + jsonString);
                                RequestBody body = RequestBody.create(mediaType, jsonString);

                                String deviceName = Util.getDeviceName();
                                String version = "";
                                // The version name stays "" when the package lookup fails, so the
                                // header is still sent.
                                try {
                                    version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                Request request = new Request.Builder()
                                        .url(url)
                                        .post(body)
                                        .addHeader("device_os", "Android")
                                        .addHeader("device_model", deviceName)
                                        .addHeader("app_version", version)
                                        .build();

                                // OkHttp runs these callbacks off the UI thread. Both paths raise
                                // the counter that the waiting loop checks. A "Session Expired"
                                // message marks the session as expired and opens LoginActivity on
                                // the UI thread.
                                client.newCall(request).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        Util.sendErrorLog(context, "UnassignedLogsActivity - Response Unsuccessful", e.toString());
                                        isDonePostUnassignedDriveTimes++;
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response)
                                            throws IOException {
                                        Gson gson = new Gson();
                                        try {
                                            DispatchLoadListRes res = gson.fromJson(response.body().string(), DispatchLoadListRes.class);

                                            if (res.getMessage().equals("Session Expired")) {
                                                userData.setSessionExpired(true);
                                                ((Activity) context).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Log.e("Error", "User logged in on other device");
                                                        Intent intent = new Intent(context, LoginActivity.class);
                                                        intent.putExtra("SessionExpired", true);
                                                        context.startActivity(intent);
                                                    }
                                                });
                                            }

                                            res.getStatus();
                                        } catch (Exception e) {
                                            Log.e(e.toString(), "yolo");
                                        }
                                        isDonePostUnassignedDriveTimes++;
                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            return firstDay;
        }

        /**
         * Returns the nearest stored day at or before today's date in the user's time zone, or ""
         * when no day is stored. Each pass moves the calendar back one day and forward 12 hours, a net 12 hours.
         * From 14:00 the first pass lands on 02:00 of the same date and the next on 14:00 of the
         * day before, so a date can be checked twice.
         */
        public String getStartingDate() {
            // No stored dates means the backward search below has nothing to find, so "" is
            // returned at once.
            int size = db.getNumberOfSMLogsDates();
            if (size == 0)
                return "";
            String date;
            String pattern = "MM/dd/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            Calendar c = Calendar.getInstance();

            date = sdf.format(c.getTime());
            while (true) {
                if (db.checkIfSMLogsDayExists(date)) {
                    break;
                } else {
                    c.add(Calendar.DATE, -1);
                    c.add(Calendar.HOUR, 12);
                    date = sdf.format(c.getTime());
                }
            }
            return date;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            textView.setText("Assigning Logs for " + values[0]);
        }

        /**
         * Creates stored log days from the day after the last stored day up to logDate. Start
         * coordinates and place come from the first selected turn on each new date, or stay ""
         * when there is none.
         */
        private boolean doAllChecks(String logDate, String dateAndTime) {
            allChecksSuccess = true;
            //get min & max dates
            ArrayList<String> listOfDays = db.SMLogTurnGetAllDays();
            String startDate = "";
            String endDate = "";

            // Removes duplicate dates while keeping their first-seen order, so the last element is
            // taken as the latest stored day.
            ArrayList<String> temp = new ArrayList<>(new LinkedHashSet<>(listOfDays));
            listOfDays.clear();
            listOfDays = temp;

            //IF NO LOGS
            if (listOfDays.size() == 0) {
                String startLocation = "";
                String startLongitude = "";
                String startCity = "";
                String startState = "";
                for (int i = 0; i < finalList.size(); i++) {
                    DispatchLoadListRes.log_turns currentObject = finalList.get(i);
                    if (currentObject.getTurnDateTime().equals(logDate)) {
                        startLocation = currentObject.getLatitude();
                        startLongitude = currentObject.getLongitude();
                        startCity = currentObject.getCity();
                        startState = currentObject.getState();
                        break;
                    }
                }

                eldHelper.createNewDayOffline(logDate, logDate + " " + dateAndTime,
                        startLocation, startLongitude, startCity, startState, "UnassignedLogsActivity");
            } else {
                startDate = listOfDays.get(listOfDays.size() - 1); //last day of Logs
                endDate = logDate;
                Date parsedDate = timeDateUtil.stringToDate(startDate, timeDateUtil.mdy);
                Date parsedEndDate = timeDateUtil.stringToDate(endDate, timeDateUtil.mdy);

                // Whole days between the last stored day and logDate, with the division
                // truncating. Example: 03/01 to 03/04 gives 3 passes, which create 03/02, 03/03
                // and 03/04 where they are missing.
                int diffDays = (int) ((parsedEndDate.getTime() - parsedDate.getTime())
                        / (1000 * 60 * 60 * 24));

                for (int i = 0; i < diffDays; i++) {
                    try {
                        SimpleDateFormat sdf = timeDateUtil.getSimpleDateFormat(timeDateUtil.mdy);
                        Date date = sdf.parse(startDate);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(Calendar.HOUR, 12);
                        calendar.add(Calendar.DAY_OF_MONTH, -1);

                        String prevDate;

                        // The first pass starts one day after the last stored day. Each pass then
                        // moves startDate to the day after the date it handled.
                        if (i == 0)
                            prevDate = timeDateUtil.getNextDate(startDate);
                        else
                            prevDate = startDate;

                        String startLocation = "";
                        String startLongitude = "";
                        String startCity = "";
                        String startState = "";
                        for (int j = 0; j < finalList.size(); j++) {
                            DispatchLoadListRes.log_turns currentObject = finalList.get(j);
                            if (currentObject.getTurnDateTime().equals(prevDate)) {
                                startLocation = currentObject.getLatitude();
                                startLongitude = currentObject.getLongitude();
                                startCity = currentObject.getCity();
                                startState = currentObject.getState();
                                break;
                            }
                        }

                        if (!db.checkIfSMLogsDayExists(prevDate)) {
                            eldHelper.createNewDayOffline(prevDate, logDate + " " + dateAndTime,
                                    startLocation, startLongitude, startCity, startState, "UnassignedLogsActivity");
                        }

                        startDate = timeDateUtil.getNextDate(prevDate);

                    } catch (Exception e) {
                        Log.e("UnAssignedLogsActivity", "doAllChecks: " + e.toString());
                    }
                }

            }
            return allChecksSuccess;
        }

        @Override
        protected void onPostExecute(String firstDay) {
            //show done and close dialog
            numberProgressBar.setProgress(100);

            try {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismiss();
                }
            } catch (Exception e) {

            } finally {
                sweetAlertDialog = null;
            }

            //delete current list & reset last verified time
            PCSApp.getInstance().getDatabaseInstance().deleteAllUnAssignedLogs();
            SharedPreferences sp = getSharedPreferences("VerifyDriveTimes", Context.MODE_PRIVATE);
            sp.edit().putBoolean("dontDelete", false).apply();
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            String date = sdf.format(c.getTime());
            sp.edit().putString("LastVerifiedTime", date).apply();

            numberProgressBar.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            // Violations are computed from the returned date only when at least one turn was
            // processed. Any failure in that step is ignored.
            if (!firstDay.equals("")) {
                try {
                    eldHelper.getViolations(firstDay);
                } catch (Exception e) {
                }
            }

            if (allChecksSuccess) {
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(context, "Could not finish adding Log turns. Try again.", Toast.LENGTH_LONG).show();
                Util.sendErrorLog(context, "UDT - Failed", "Could not finish adding Log turns. Try again.");
            }
        }

        /**
         * The rect code is the hour, minute and status strings joined together. Example: "08",
         * "30", "3" gives "08303".
         */
        private void fixRectCode() {
            for (int i = 0; i < finalList.size(); i++) {
                DispatchLoadListRes.log_turns temp = finalList.get(i);
                String rect = temp.getCodeHours() + temp.getCodeMinutes() + temp.getCodeStatus();
                temp.setRectCode(rect);
            }
        }

        //check if the offlineData is empty and create Day
        private void createMissingDays() {

            if (!db.checkSMLogsDateisEmpty() && db.CheckIfActiveELDExists()) {
                SharedPreferences pref = context.getSharedPreferences("SMLogDate", Context.MODE_PRIVATE);
                //Check if need to create today's log turns
                if (!db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
                    String previousDate = timeDateUtil.getPrevDate(timeDateUtil.getLogDate());
                    ELDHelper eldHelper = new ELDHelper(context, true);
                    // If yesterday is stored, only today is created.
                    if (db.checkIfSMLogsDayExists(previousDate)) {
                        pref.edit().putBoolean(timeDateUtil.getLogDate(), true).apply();
                        eldHelper.createNewDayOffline(timeDateUtil.getLogDate(), getDateAndTime(), "", "", "", "",
                                "checkForMissingDays() in UnassignedLogsActivity");
                    }
                    //create days from last logs date up until today
                    else {
                        // Otherwise it walks back from today until it finds a stored day, then
                        // creates the missing days oldest first. Example: last stored 03/01 and
                        // today 03/04 create 03/02, 03/03 and then 03/04.
                        ArrayList<String> missingDates = new ArrayList<>();
                        String tempDate = timeDateUtil.getLogDate();
                        while (true) {
                            if (db.checkIfSMLogsDayExists(tempDate)) {
                                break;
                            } else {
                                missingDates.add(tempDate);
                                tempDate = timeDateUtil.getPrevDate(tempDate);
                            }
                        }

                        for (int i = missingDates.size() - 1; i >= 0; i--) {
                            //create day
                            pref.edit().putBoolean(missingDates.get(i), true).apply();
                            eldHelper.createNewDayOffline(missingDates.get(i), getDateAndTime(), "", "", "", "",
                                    "checkForMissingDays() in UnassignedLogsActivity");
                        }
                    }
                    // Non-GeoTab users then send today's log turns online.
                    if (!pref_userData.getIsGeoTab()) {
                        PCSApp.getInstance().sendMassLogTurnOnline(timeDateUtil.getLogDate(), "UnassignedLogsActivity - createNewDay", true, false);
                    }
                }
            }
        }

        /**
         * Current time in the user's time zone as MM-dd-yyyy HH:mm:ss, with dashes unlike the page
         * dates. It is used as the creation time of new days.
         */
        private String getDateAndTime() {
            SaveData.UserData userData = new SaveData.UserData(context);
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(userData.getTimeZone()));
            Date date = cal.getTime();

            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone(userData.getTimeZone()));
            String formattedDate = sdf.format(date);
            return formattedDate;
        }

        /**
         * When a later turn is found to be earlier than turn i, the two are swapped and i is
         * stepped back, so position i is checked again against the rest. This repeats until no
         * turn comes after a later one. Example: 10:00, 08:00, 09:00 becomes 08:00, 10:00, 09:00
         * and then 08:00, 09:00, 10:00.
         */
        private void sortList() {
            for (int i = 0; i < finalList.size(); i++) {
                String tempDateA = finalList.get(i).getTurnDateTime() + " " + finalList.get(i).getCodeTimes();
                Date dateA = timeDateUtil.stringToDate(tempDateA, "MM/dd/yyyy HH:mm");
                for (int j = i + 1; j < finalList.size(); j++) {
                    String tempDateB = finalList.get(j).getTurnDateTime() + " " + finalList.get(j).getCodeTimes();
                    Date dateB = timeDateUtil.stringToDate(tempDateB, "MM/dd/yyyy HH:mm");
                    if (dateA.after(dateB)) {
                        Collections.swap(finalList, i, j);
                        i--;
                        break;
                    }
                }


            }


        }

        /**
         * Drops a turn when its status and note kind match the run it follows. The note kind is
         * "1" for notes starting with "Personal Conveyance", "2" for exactly "Yard Move", and ""
         * otherwise. Example: D 08:00, D 09:00, ON 10:00 keeps D 08:00 and ON 10:00.
         */
        private void combineSameLogs() {
            String currentStatus = "";
            String currentNote = "";
            for (int i = 0; i < finalList.size(); i++) {
                DispatchLoadListRes.log_turns temp = finalList.get(i);
                // currentNote starts as "" and is only changed for the first turn when its note
                // matches one of the two kinds.
                if (i == 0) {
                    currentStatus = temp.getCodeStatus();
                    if (temp.getTxtNotes().startsWith("Personal Conveyance")) {
                        currentNote = "1";
                    } else if (temp.getTxtNotes().equals("Yard Move")) {
                        currentNote = "2";
                    }
                } else {
                    if (temp.getCodeStatus().equals(currentStatus)) {
                        String noteCode = "";
                        if (temp.getTxtNotes().startsWith("Personal Conveyance")) {
                            noteCode = "1";
                        } else if (temp.getTxtNotes().equals("Yard Move")) {
                            noteCode = "2";
                        }

                        if (noteCode.equals(currentNote)) {
                            // After the removal, stepping i back makes the next turn, which has
                            // moved into slot i, get checked.
                            finalList.remove(temp);
                            i--;
                        } else {
                            currentStatus = temp.getCodeStatus();
                            if (temp.getTxtNotes().startsWith("Personal Conveyance")) {
                                currentNote = "1";
                            } else if (temp.getTxtNotes().equals("Yard Move")) {
                                currentNote = "2";
                            } else {
                                currentNote = "";
                            }
                        }
                    } else {
                        currentStatus = temp.getCodeStatus();
                        if (temp.getTxtNotes().startsWith("Personal Conveyance")) {
                            currentNote = "1";
                        } else if (temp.getTxtNotes().equals("Yard Move")) {
                            currentNote = "2";
                        } else {
                            currentNote = "";
                        }
                    }
                }
            }
        }


    }


    //setUp
    public void setUpLayout() {
        // Rebuilds one row per turn of the current page. An empty page leaves the list empty, but
        // the graph is still drawn by updateGraph.
        final List<DispatchLoadListRes.log_turns> logList = finalLogsList.get(dayCounter);
        List<String> acceptedTemp = acceptedList.get(dayCounter);

        layout_unassignedLogs.removeAllViews();
        if (logList.size() == 0)
            return;
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        for (int i = 0; i < logList.size(); i++) {
            final DispatchLoadListRes.log_turns currentLog = logList.get(i);

            //Get Index of current log turn to match grid index
            int index = 0;
            // Finds the turn's position in originalLogsList so durations can use its neighbour
            // there. The index stays 0 if no match is found.
            for (int k = 0; k < originalLogsList.size(); k++) {
                if (originalLogsList.get(k).equals(currentLog)) {
                    index = k;
                    break;
                }
            }

            View artificialView = inflater.inflate(R.layout.unclaimed_log_entry_layout, null);
            final ConstraintLayout constLeftButton = artificialView.findViewById(R.id.constLeftButton);
            final ConstraintLayout constMiddleButton = artificialView.findViewById(R.id.constMiddleButton);
            final ConstraintLayout constRightButton = artificialView.findViewById(R.id.constRightButton);
            final TextView tvLeftButton = artificialView.findViewById(R.id.tvLeftButton);
            final TextView tvMiddleButton = artificialView.findViewById(R.id.tvMiddleButton);
            final TextView tvRightButton = artificialView.findViewById(R.id.tvRightButton);
            TextView tvTimeFrom = artificialView.findViewById(R.id.tvTimeFrom);
            TextView tvTimeTo = artificialView.findViewById(R.id.tvTimeTo);
            TextView tvDuration = artificialView.findViewById(R.id.tvDuration);
            TextView tvCity = artificialView.findViewById(R.id.tvCity);
            TextView tvState = artificialView.findViewById(R.id.tvState);
            final String unassignedLogId = currentLog.getLogID();

            final String currentStatus = currentLog.getCodeStatus();

            // for GeoTab, middle and right buttons are hidden
            if (pref_userData.getIsGeoTab()) {
                constMiddleButton.setVisibility(View.INVISIBLE);
                tvMiddleButton.setVisibility(View.INVISIBLE);
                constRightButton.setVisibility(View.INVISIBLE);
                tvRightButton.setVisibility(View.INVISIBLE);
            }

            //Set Buttons
            if (currentStatus.equals("1") && currentLog.getSpecialStatus().equals("1")) {
                tvLeftButton.setText("D");
                tvMiddleButton.setText("YM");
                tvRightButton.setText("PC");
                constRightButton.setBackground(context.getResources().getDrawable(R.drawable.ic_udt_selected));
                tvRightButton.setTextColor(context.getResources().getColor(R.color.white));
            } else if (currentStatus.equals("4") && currentLog.getSpecialStatus().equals("2")) {
                tvLeftButton.setText("D");
                tvMiddleButton.setText("YM");
                tvRightButton.setText("PC");
                constMiddleButton.setBackground(context.getResources().getDrawable(R.drawable.ic_udt_selected));
                tvMiddleButton.setTextColor(context.getResources().getColor(R.color.white));
            } else if (currentStatus.equals("1")) {
                tvLeftButton.setText("ON");
                tvMiddleButton.setText("OFF");
                tvRightButton.setText("SB");
                constMiddleButton.setBackground(context.getResources().getDrawable(R.drawable.ic_udt_selected));
                tvMiddleButton.setTextColor(context.getResources().getColor(R.color.white));
            } else if (currentStatus.equals("2")) {
                tvLeftButton.setText("ON");
                tvMiddleButton.setText("OFF");
                tvRightButton.setText("SB");
                constRightButton.setBackground(context.getResources().getDrawable(R.drawable.ic_udt_selected));
                tvRightButton.setTextColor(context.getResources().getColor(R.color.white));
            } else if (currentStatus.equals("3")) {
                tvLeftButton.setText("D");
                tvMiddleButton.setText("YM");
                tvRightButton.setText("PC");
                constLeftButton.setBackground(context.getResources().getDrawable(R.drawable.ic_udt_selected));
                tvLeftButton.setTextColor(context.getResources().getColor(R.color.white));
            } else if (currentStatus.equals("4")) {
                tvLeftButton.setText("ON");
                tvMiddleButton.setText("OFF");
                tvRightButton.setText("SB");
                constLeftButton.setBackground(context.getResources().getDrawable(R.drawable.ic_udt_selected));
                tvLeftButton.setTextColor(context.getResources().getColor(R.color.white));
            }

            // Status-4 rows are still added and take part in the loop, but they are hidden.
            layout_unassignedLogs.addView(artificialView);
            if (currentStatus.equals("4")) //hide entries with status 4
                artificialView.setVisibility(View.GONE);

            //convert and Set Duration
            Date date = timeDateUtil.stringToDate(currentLog.getTurnDateTime(), "MM/dd/yyyy");
            // The shown duration runs to the next turn in originalLogsList. The stored duration is
            // computed in decimal hours by getOfficialOffSet from the same index.
            String duration = getDuration(index);
            logList.get(i).setStatusDuration(getOfficialOffSet(index, "", "", ""));
            tvDuration.setText(duration);

            // Convert & Set time
            String initialTime;
            // Converts the 24-hour hour into a 12-hour label. Example: "13" gives "1:mm PM", which
            // becomes "01:mm PM" below, and "12" stays "12:mm PM". Hour "00" stays "00:mm AM" and
            // is changed to 12 further down.
            if (Integer.parseInt(currentLog.getCodeHours()) < 12) {
                initialTime = currentLog.getCodeHours() + ":" + currentLog.getCodeMinutes() + " AM";
            } else if (Integer.parseInt(currentLog.getCodeHours()) == 12) {
                initialTime = currentLog.getCodeHours() + ":" + currentLog.getCodeMinutes() + " PM";
            } else {
                initialTime = Integer.parseInt(currentLog.getCodeHours()) - 12 + ":" + currentLog.getCodeMinutes() + " PM";
            }

            //check if time needs 0 in front
            String leadZero = initialTime.split(":")[0];
            if (leadZero.length() == 1)
                initialTime = "0" + initialTime;
            tvTimeFrom.setText(initialTime);
            String[] tokens = duration.split(":");
            int hours = Integer.parseInt(tokens[0]);
            int minutes = Integer.parseInt(tokens[1]);

            //add the duration to the start time to get the end time
            String pattern = "hh:mm a";
            // The end time is the start time plus the duration. When both times are AM, or both PM
            // on a row other than the last, the suffix is dropped from the start time. Example:
            // 09:15 AM plus 01:30 shows "09:15" to "10:45 AM".
            date = timeDateUtil.stringToDate(initialTime, pattern);
            if (date != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.HOUR, hours);
                cal.add(Calendar.MINUTE, minutes);

                date = cal.getTime();
                String finalTime = timeDateUtil.dateToString(date, pattern);
                //get PM/AM ranges and display accordingly
                if (initialTime.contains("AM") && finalTime.contains("AM")) {
                    initialTime = initialTime.replace(" AM", "");
                } else if (initialTime.contains("PM") && finalTime.contains("PM") && i != logList.size() - 1) {
                    initialTime = initialTime.replace(" PM", "");
                }
                try {
                    String[] time = initialTime.split(":");
                    if (time[0].equals("00")) {
                        initialTime = "12:" + time[1];
                    }
                    String time2[] = finalTime.split(":");
                    if (time2[0].equals("00")) {
                        finalTime = "12:" + time2[1];
                    }
                } catch (Exception e) {

                }
                tvTimeFrom.setText(initialTime);
                tvTimeTo.setText(finalTime);
            }

            // Set City/State
            LatAndLongReverseGeoCodeObject housing = db.getCityAndState(currentLog.getLatitude(), currentLog.getLongitude());
            String city = housing.city;
            String state = housing.state;
            tvCity.setText(city);
            tvState.setText(state);

            //add click listeners to middle button and right button
            if (!pref_userData.getIsGeoTab()) {
                constMiddleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        constLeftButton.setBackground(context.getResources().getDrawable(R.drawable.ic_white_circle_gray_outline));
                        constRightButton.setBackground(context.getResources().getDrawable(R.drawable.ic_white_circle_gray_outline));
                        constMiddleButton.setBackground(context.getResources().getDrawable(R.drawable.ic_udt_selected));
                        tvLeftButton.setTextColor(context.getResources().getColor(R.color.color_tld_possible_pending));
                        tvRightButton.setTextColor(context.getResources().getColor(R.color.color_tld_possible_pending));
                        tvMiddleButton.setTextColor(context.getResources().getColor(R.color.white));

                        String status = (String) tvMiddleButton.getText();
                        String specialStatus = recordsOfDutyStatusHelper.convertToPCSSpecialStatus(status);
                        String codeStatus = recordsOfDutyStatusHelper.convertToPCSStatus(status);
                        currentLog.setCodeStatus(codeStatus);
                        currentLog.setSpecialStatus(specialStatus);
                        db.updateUDTLogStatusOfRow(currentLog.getRowNumber(), codeStatus, specialStatus);
                        updateGraph();
                    }
                });
                constRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        constMiddleButton.setBackground(context.getResources().getDrawable(R.drawable.ic_white_circle_gray_outline));
                        constLeftButton.setBackground(context.getResources().getDrawable(R.drawable.ic_white_circle_gray_outline));
                        constRightButton.setBackground(context.getResources().getDrawable(R.drawable.ic_udt_selected));
                        tvLeftButton.setTextColor(context.getResources().getColor(R.color.color_tld_possible_pending));
                        tvMiddleButton.setTextColor(context.getResources().getColor(R.color.color_tld_possible_pending));
                        tvRightButton.setTextColor(context.getResources().getColor(R.color.white));

                        String status = (String) tvRightButton.getText();
                        String specialStatus = recordsOfDutyStatusHelper.convertToPCSSpecialStatus(status);
                        String codeStatus = recordsOfDutyStatusHelper.convertToPCSStatus(status);
                        currentLog.setCodeStatus(codeStatus);
                        currentLog.setSpecialStatus(specialStatus);
                        db.updateUDTLogStatusOfRow(currentLog.getRowNumber(), codeStatus, specialStatus);
                        updateGraph();
                    }
                });
            }

            //select/unselect when clicking left button, default all selected
            constLeftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this entry's selection, as stored for it in the table, and saves it
                    // with the entry's current status. updateGraph draws only entries saved as selected.
                    if ("true".equals(db.checkIfUnassignedLogIsSelected(unassignedLogId))) {
                        constLeftButton.setBackground(context.getResources().getDrawable(R.drawable.ic_white_circle_gray_outline));
                        tvLeftButton.setTextColor(context.getResources().getColor(R.color.color_tld_possible_pending));
                        isSelected = false;

                        db.updateUDTLogStatus(unassignedLogId, currentLog.getCodeStatus(), currentLog.getSpecialStatus(), "false");
                        Log.d("unassignedDrive", db.checkIfUnassignedLogIsSelected(unassignedLogId));
                    } else {
                        constLeftButton.setBackground(context.getResources().getDrawable(R.drawable.ic_udt_selected));
                        tvLeftButton.setTextColor(context.getResources().getColor(R.color.white));
                        isSelected = true;

                        db.updateUDTLogStatus(unassignedLogId, currentLog.getCodeStatus(), currentLog.getSpecialStatus(), "true");
                        Log.d("unassignedDrive", db.checkIfUnassignedLogIsSelected(unassignedLogId));
                    }
                    updateGraph();
                }
            });

        }//For Loop
    }

    /**
     * Duration from this turn to the next turn in originalLogsList, even when that turn is on a
     * later page. The last turn runs until now in the user's time zone. Example: 08:15 followed by
     * 10:40 gives "02:25".
     */
    private String getDuration(int index) {
        if (index == originalLogsList.size() - 1) {
            DispatchLoadListRes.log_turns t = originalLogsList.get(index);
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));

            Calendar c = Calendar.getInstance();
            String date = df.format(c.getTime());

            String startTime = t.getTurnDateTime() + " " + t.getCodeTimes();
            String endTime = date;
            return getOffset(startTime, endTime);
        } else {
            DispatchLoadListRes.log_turns t1 = originalLogsList.get(index);
            DispatchLoadListRes.log_turns t2 = originalLogsList.get(index + 1);
            String startTime = t1.getTurnDateTime() + " " + t1.getCodeTimes();
            String endTime = t2.getTurnDateTime() + " " + t2.getCodeTimes();
            return getOffset(startTime, endTime);
        }
    }

    /**
     * Absolute difference formatted as HH:mm, with hours not capped at 24. Example: a 26 h 5 min
     * gap gives "26:05".
     */
    private String getOffset(String time1, String time2) {
        //calculate offset
        Date startDate = timeDateUtil.stringToDate(time1, "MM/dd/yyyy HH:mm");
        Date endDate = timeDateUtil.stringToDate(time2, "MM/dd/yyyy HH:mm");

        long offset = endDate.getTime() - startDate.getTime();
        offset = Math.abs(offset);
        long hours = offset / 3600000;
        long minutes = (offset % 3600000) / 60000;
        String h, m;
        h = String.valueOf(hours);
        m = String.valueOf(minutes);
        if (hours < 10) {
            h = "0" + hours;
        }
        if (minutes < 10) {
            m = "0" + minutes;
        }
        return h + ":" + m;
    }

    /**
     * Returns a duration in decimal hours, with minutes turned into fractions of an hour (30
     * becomes 0.5). When any argument is "", the times come from the index: the start is the next
     * turn's time (or now, in the device's zone, for the last turn) and the end is this turn's
     * time. Arguments are reversed in name: offSetT1 is the later time and offSetT2 the earlier
     * one.
     */
    public String getOfficialOffSet(int index, String startTime, String endTime, String date) {
        if (startTime.equals("") || endTime.equals("") || date.equals("")) {
            if (index == originalLogsList.size() - 1) {
                DispatchLoadListRes.log_turns t = originalLogsList.get(index);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
                SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

                String s = t.getCodeTimes();
                String e = sdf.format(new Date());
                String d = df.format(new Date());
                startTime = e; //start time of next turn == end of current turn
                endTime = s;
                date = d;
            } else {
                DispatchLoadListRes.log_turns t1 = originalLogsList.get(index);
                DispatchLoadListRes.log_turns t2 = originalLogsList.get(index + 1);
                endTime = t1.getCodeTimes();
                startTime = t2.getCodeTimes();
                date = t1.getTurnDateTime();
            }
        }

        //calculate offset
        StringTokenizer st1 = new StringTokenizer(startTime, ":");

        String hour1 = st1.nextToken();
        String min1 = st1.nextToken();

        //convert to number for calculation
        double offSetT1 = Double.parseDouble(hour1);
        offSetT1 += Double.parseDouble(min1) * 100.0 / 60.0 / 100.0;

        int totalTurns = db.SMLogTurnTotalTurnsPerDay(date);
        // When the date has exactly two stored turns, the later time alone is returned as decimal
        // hours.
        if (totalTurns == 2) {
            return String.valueOf(offSetT1);
        }

        StringTokenizer st2 = new StringTokenizer(endTime, ":");
        String hour2 = st2.nextToken();
        String min2 = st2.nextToken();
        double offSetT2 = Double.parseDouble(hour2);
        offSetT2 += Double.parseDouble(min2) * 100.0 / 60.0 / 100.0;

        double totalOffset;

        // If the later time is smaller, the span is taken to wrap past midnight and only the time
        // left in the day is returned. Example: 22:00 followed by 01:00 gives 24 - 22 = 2.0, and
        // 14:30 followed by 16:00 gives 1.5.
        if (offSetT1 < offSetT2) {
            offSetT2 = 24 - offSetT2;
            totalOffset = offSetT2;
        } else
            totalOffset = offSetT1 - offSetT2;

        return String.valueOf(totalOffset);
    }

    /**
     * Redraws the graph for displayDate from two parallel lists. The status list begins with the
     * status in effect at midnight and then has one status per time in the time list. checker
     * tells the adapter whether the page is today.
     */
    private void updateGraph() {
        graphView = graphAdapter.setUpGraph();
        graphView = graphAdapter.drawTicks();

        ArrayList<String> minuteValuesOriginal = new ArrayList<>();
        ArrayList<String> firstStatusColorOriginal = new ArrayList<>();
        boolean checker = this.displayDate.equals((timeDateUtil.getLogDate()));
        List<DispatchLoadListRes.log_turns> UnassignedLogturnWithDrivingStatus = db.getUnassignedLogTurnsWithDate(this.displayDate);

        // When the page date has no stored day, the starting status is found by looking back up to
        // seven days: first on earlier pages, using their last turn flagged "0", and then in
        // stored days. It defaults to "1" (OFF).
        if (!db.checkIfSMLogsDayExists(this.displayDate)) {
            String previousStatus = "1";
            boolean nearestDateFound = false;
            String tempDate = this.displayDate;
            for (int i = 0; i < 7; i++) {
                tempDate = timeDateUtil.getPrevDate(tempDate);
                if (daysList.contains(tempDate)) {
                    for (int j = 0; j < daysList.size(); j++) {
                        String d = daysList.get(j);
                        if (d.equals(tempDate)) {
                            List<DispatchLoadListRes.log_turns> list = finalLogsList.get(j);
                            List<String> acceptList = acceptedList.get(j);
                            for (int k = list.size() - 1; k > -1; k--) {
                                if (acceptList.get(k).equals("0")) {
                                    previousStatus = list.get(k).getCodeStatus();
                                    nearestDateFound = true;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }

                if (nearestDateFound)
                    break;
                if (db.checkIfSMLogsDayExists(tempDate)) {
                    List<DispatchLoadListRes.log_turns> turnList = db.getAllLogTurnsByDate(tempDate);
                    if (turnList.size() > 0) {
                        previousStatus = turnList.get(turnList.size() - 1).getCodeStatus();
                        break;
                    }
                }

            }
            firstStatusColorOriginal.add(previousStatus);
        } else {
            // For a stored day, the 00:00 turn gives the starting status, 23:59 is skipped, and
            // every other turn adds both its status and its time.
            List<DispatchLoadListRes.log_turns> originalTurns = db.getAllLogTurnsByDate(this.displayDate);
            for (int i = 0; i < originalTurns.size(); i++) {
                DispatchLoadListRes.log_turns turn = originalTurns.get(i);
                if (turn.getCodeTimes().equals("00:00")) {
                    firstStatusColorOriginal.add(turn.getCodeStatus());
                } else if (turn.getCodeTimes().equals("23:59")) {
                } else {
                    firstStatusColorOriginal.add(turn.getCodeStatus());
                    minuteValuesOriginal.add(turn.getCodeTimes());
                }
            }
        }
        // Only unassigned turns of this date that are saved as selected are added to the graph.
        for (int i = 0; i < UnassignedLogturnWithDrivingStatus.size(); i++) {

            if (db.checkIfUnassignedLogIsSelected(UnassignedLogturnWithDrivingStatus.get(i).getLogID()).equals("true")) {
                firstStatusColorOriginal.add(UnassignedLogturnWithDrivingStatus.get(i).getCodeStatus());
                minuteValuesOriginal.add(UnassignedLogturnWithDrivingStatus.get(i).getCodeTimes());
            }
        }

        // The drawing needs one more status than times. If that is not the case, the lists are
        // rebuilt as OFF followed by every unassigned turn of the date, selected or not, and an
        // error is logged.
        if (firstStatusColorOriginal.size() <= minuteValuesOriginal.size()) {
            firstStatusColorOriginal.clear();
            minuteValuesOriginal.clear();
            firstStatusColorOriginal.add(0, "1");
            for (int i = 0; i < UnassignedLogturnWithDrivingStatus.size(); i++) {
                firstStatusColorOriginal.add(UnassignedLogturnWithDrivingStatus.get(i).getCodeStatus());
                minuteValuesOriginal.add(UnassignedLogturnWithDrivingStatus.get(i).getCodeTimes());
            }
            Util.sendErrorLog(context, "UDT - drawLogUDT", "codeStatuses is not greater than times.");
        }

        try {
            listOfTotalsOriginal = graphAdapter.drawLogUDT(minuteValuesOriginal, firstStatusColorOriginal, checker);
            // The adapter returns the totals in the order off, sleeper, driving, on.
            if (listOfTotalsOriginal.size() > 0) {
                offTotalOriginal.setText(listOfTotalsOriginal.get(0));
                sbTotalOriginal.setText(listOfTotalsOriginal.get(1));
                drTotalOriginal.setText(listOfTotalsOriginal.get(2));
                onTotalOriginal.setText(listOfTotalsOriginal.get(3));
                listOfTotalsOriginal.clear();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Does not call super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Maps a status pair to a GeoTab label, checking the special status first: "1" gives PC, "2"
     * gives YM and "3" gives WT. Only special status "0" looks at the code status. Example:
     * ("3","0") gives "D", ("1","1") gives "PC", and unknown values give "OFF".
     */
    public String convertToGeotabStatus(String codeStatus, String specialStatus) {
        String status;
        switch (specialStatus) {
            case "0":
                switch (codeStatus) {
                    case "2":
                        status = "SB";
                        break;
                    case "3":
                        status = "D";
                        break;
                    case "4":
                        status = "ON";
                        break;
                    case "1": default:
                        status = "OFF";
                        break;
                }
                break;
            case "1":
                status = "PC";
                break;
            case "2":
                status = "YM";
                break;
            case "3":
                status = "WT";
                break;
            default:
                status = "OFF";
                break;
        }

        return status;
    }
}
