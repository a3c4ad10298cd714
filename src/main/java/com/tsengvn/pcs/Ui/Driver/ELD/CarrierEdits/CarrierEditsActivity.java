/*
 * Shows one day of a driver's log twice, as the stored original and the carrier's edited version,
 * each graph with four status totals, and sends the driver's accept or reject back. onCreate
 * resolves date, getAllEditedDates stores the edited turns for that day and has the edited graph
 * drawn, and drawOriginalGraph draws the stored log. With the profile's GeoTab flag off, edits
 * come from a server request and answers go through sendDriverResponse or
 * sendDriverResponseWithLogTurns. With it on, edits come from locally stored GeoTab edit turns and
 * answers go through APIHelperGeoTab. Accepting, and the GeoTab reject path, swap the day's
 * original and edited turns locally through removeAndAddLogTurns.
 */
package com.tsengvn.pcs.ui.Driver.ELD.CarrierEdits;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import com.tsengvn.pcs.bean.UpdateEditLogRes;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.EditedGraphAdapter;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.GraphAdapter;
import com.tsengvn.pcs.ui.Driver.GeoTab.CarrierEditLogTurnsObject;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarrierEditsActivity extends AppCompatActivity {
    /**
     * Set to this activity at the start of onCreate. The adapters, preference helpers, dialogs,
     * toasts and most intents below take it, including those built inside the OkHttp and Rx
     * callbacks.
     */
    Context context;
    GraphView graph;

    /**
     * Shared database handle from the application instance. Almost every step here reads or writes
     * by the date string: original turns, carrier-edit turns, totals, accumulators and the log id
     * are all looked up or replaced for date. The same string therefore has to be used for the
     * reads and the writes of one day.
     */
    SQLiteDBHandler db;

    /**
     * Totals under the original graph, filled in drawOriginalGraph from entries 0 to 3 of the
     * adapter's list in the order off, sb, dr, on. The dr and on entries come in the opposite
     * order to these declarations.
     */
    TextView offTotalOriginal;
    TextView sbTotalOriginal;
    TextView onTotalOriginal;
    TextView drTotalOriginal;

    /**
     * The same four totals for the edited graph, filled by drawEditedGraph from indices 0 to 3 in
     * the same off, sb, dr, on order.
     */
    TextView offTotalEdited;
    TextView sbTotalEdited;
    TextView onTotalEdited;
    TextView drTotalEdited;

    TextView textNotes;
    /**
     * Starts with the heading line and only grows. getEditedLogs appends the server's edit notes,
     * and getGeoTabEditedLogs appends the notes of each matched turn, with no separator added
     * between pieces. The text is put on screen only when drawEditedGraph runs, so every append
     * has to happen before that call.
     */
    String textEditNotes = "Carrier Note:\n";
    TextView textTitle;

    Button acceptEdits;
    Button rejectEdits;
    /**
     * Set only on the non-GeoTab path, from the intent's idNum extra, and otherwise null. It keys
     * the stored message that supplies the date. After a successful server reply it is passed to
     * updateCarrierEditToResponded to mark that message as answered.
     */
    String idNum;
    /**
     * The day being reviewed. On the non-GeoTab path it is first the message's eld_logdate, which
     * getAllEditedDates parses with MM/dd/yyyy hh:mm:ss a and rewrites as MM/dd/yyyy. On the
     * GeoTab path it is the intent's date extra, used unchanged. Later database calls, graph draws
     * and request bodies use the rewritten value. The accept flow compares it with
     * TimeDateUtil.getLogDate() to decide whether the log is today's.
     */
    String date;
    /**
     * Set only on the GeoTab path, from the intent's logId extra. It names the edit for
     * getUpdateEditLog and deleteSelectedCarrierEditLog. The two send methods declare their own
     * logId from getSMLogsLogID and do not read this field.
     */
    String logId;

    /**
     * First bound to the layout views. In onCreate each is then replaced by its adapter's graph
     * field, and again by the values returned from setUpGraph and drawTicks.
     */
    GraphView originalGraph;
    GraphView editedGraph;
    /**
     * Hold the four totals returned by drawLog only until they are copied into the TextViews. Both
     * lists are cleared right after the copy.
     */
    ArrayList<String> listOfTotalsEdited;
    ArrayList<String> listOfTotalsOriginal;

    /**
     * The edited adapter receives the editedGraph view itself, while the original adapter receives
     * only a name string. After construction, onCreate reads each adapter's graph field back into
     * originalGraph and editedGraph.
     */
    GraphAdapter graphAdapterOriginal;
    EditedGraphAdapter graphAdapterEdited;

    /**
     * Progress dialog shared by sendDriverResponse and sendDriverResponseWithLogTurns. It is
     * created non-cancelable just before each request. The OkHttp callbacks then change this same
     * instance into the success, unsuccessful or error dialog instead of opening a new one.
     */
    SweetAlertDialog sweetAlertDialog;

    /**
     * Profile flags and identity values. getIsGeoTab picks the branch in onCreate, in
     * getAllEditedDates and in both button handlers. The send and fetch methods each create their
     * own local SaveData.UserData under this same name, and their callbacks call setSessionExpired
     * on that local instance.
     */
    SaveData.UserData pref_userData;
    /**
     * Issues the GeoTab edit-log update and the 14-day refresh as Rx observables. It is called
     * only inside branches where getIsGeoTab is true.
     */
    APIHelperGeoTab apiHelperGeoTab;


    /**
     * The order of these steps matters. Views and adapters are bound first, then date is resolved.
     * getAllEditedDates runs before drawOriginalGraph because, on the non-GeoTab path, it rewrites
     * date into the MM/dd/yyyy form that both graphs and the database lookups then use. Dark-mode
     * colours and the two button listeners come last. getIntent().getExtras() is dereferenced
     * directly, so the activity has to be started with extras: idNum when not GeoTab, logId and
     * date when GeoTab.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carrier_edits);

        context = this;

        // Setting up toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is installed as the action bar only when the layout has one. It gets an
        // empty title and an up arrow, and onOptionsItemSelected turns that arrow into a back
        // press.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Get instance of controllers
        db = PCSApp.getInstance().getDatabaseInstance();
        pref_userData = new SaveData.UserData(context);

        apiHelperGeoTab = new APIHelperGeoTab(context);

        offTotalOriginal = findViewById(R.id.offTotalOriginal);
        sbTotalOriginal = findViewById(R.id.sbTotalOriginal);
        onTotalOriginal = findViewById(R.id.onTotalOriginal);
        drTotalOriginal = findViewById(R.id.drTotalOriginal);

        offTotalEdited = findViewById(R.id.offTotalEdited);
        sbTotalEdited = findViewById(R.id.sbTotalEdited);
        onTotalEdited = findViewById(R.id.onTotalEdited);
        drTotalEdited = findViewById(R.id.drTotalEdited);

        acceptEdits = findViewById(R.id.acceptEdits);
        rejectEdits = findViewById(R.id.rejectEdits);

        textNotes = findViewById(R.id.textNotes);

        originalGraph = findViewById(R.id.originalGraph);
        editedGraph = findViewById(R.id.editedGraph);

        graph = findViewById(R.id.smallGraph);

        // Setup graph
        graphAdapterEdited = new EditedGraphAdapter(context, editedGraph);
        // Both adapters must exist before any draw call. drawOriginalGraph and drawEditedGraph
        // call straight into these two instances, and on the GeoTab path getAllEditedDates draws
        // the edited graph synchronously during onCreate.
        graphAdapterOriginal = new GraphAdapter(context, "originalGraph");
        originalGraph = graphAdapterOriginal.graph;
        editedGraph = graphAdapterEdited.graph;

        textTitle = findViewById(R.id.textTitle);

        // Get selected date
        if (!pref_userData.getIsGeoTab()) {
            // Non-GeoTab: the date comes from the stored message named by idNum, and a missing
            // extra becomes an empty id. The eld_logdate still carries a time part at this point,
            // which getAllEditedDates strips.
            idNum = getIntent().getExtras().getString("idNum", "");
            date = db.getMessage(idNum).getEld_logdate();
        } else {
            // GeoTab: both the edit id and its day arrive as intent extras, defaulting to empty
            // strings. date is used exactly as passed, because getAllEditedDates skips its
            // reformatting on this path.
            logId = getIntent().getExtras().getString("logId", "");
            date = getIntent().getExtras().getString("date", "");
        }


        // Records which day was opened. On the non-GeoTab path the value logged is the one with
        // its time part, before getAllEditedDates trims it.
        Util.sendErrorLog(context, "CarrierEditsActivity - onCreate", "Carrier Edit for " + date + ".");


        getAllEditedDates();
        drawOriginalGraph();

        // Get Dark Mode Status
        SaveData.General pref = new SaveData.General(context);

        // Dark mode only recolours views and changes no data or call order. The title, notes,
        // label and total TextViews take the dark-mode text colour, and both action buttons get
        // the daily-log drawable.
        if (pref.getIsDarkMode()) {
            ConstraintLayout root = findViewById(R.id.root);
            root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));

            textTitle.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.orginalText)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.editedText)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            textNotes.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            acceptEdits.setBackground(getResources().getDrawable(R.drawable.custom_button_daily_log));
            rejectEdits.setBackground(getResources().getDrawable(R.drawable.custom_button_daily_log));

            ((TextView) findViewById(R.id.offTop)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.sbTop)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.drTop)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.onTop)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.offBot)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.sbBot)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.drBot)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.onBot)).setTextColor(getResources().getColor(R.color.DarkMode_Text));

            offTotalOriginal.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            sbTotalOriginal.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            drTotalOriginal.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            onTotalOriginal.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            offTotalEdited.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            sbTotalEdited.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            drTotalEdited.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            onTotalEdited.setTextColor(getResources().getColor(R.color.DarkMode_Text));
        }

        // Attaching the listeners does not wait for the edited data. On the non-GeoTab path,
        // getEditedLogs has only queued its request by this point, so the buttons can be tapped
        // before drawEditedGraph has run.
        rejectButton();
        acceptButton();
    }

    /**
     * Calls setUpGraph, then drawTicks, then drawLog(date), in that order on the same adapter. The
     * first two return the graph, which is kept in originalGraph. drawLog returns the day's totals
     * as display strings.
     */
    public void drawOriginalGraph() {
        originalGraph = graphAdapterOriginal.setUpGraph();
        originalGraph = graphAdapterOriginal.drawTicks();
        listOfTotalsOriginal = graphAdapterOriginal.drawLog(date);

        // An empty list leaves the TextViews with their layout text. A non-empty list is read at
        // indices 0 to 3 as off, sb, dr and on, so it must hold at least four entries or get
        // throws IndexOutOfBoundsException.
        if (listOfTotalsOriginal.size() > 0) {
            offTotalOriginal.setText(listOfTotalsOriginal.get(0));
            sbTotalOriginal.setText(listOfTotalsOriginal.get(1));
            drTotalOriginal.setText(listOfTotalsOriginal.get(2));
            onTotalOriginal.setText(listOfTotalsOriginal.get(3));
            listOfTotalsOriginal.clear();
        }
    }

    /**
     * Touches views, so it has to run on the main thread. getGeoTabEditedLogs calls it directly
     * during onCreate, and getEditedLogs posts it through runOnUiThread once the network reply is
     * stored. It shows textEditNotes as accumulated at that moment and puts date in the title. It
     * then draws through the edited adapter in the same setUpGraph, drawTicks, drawLog order as
     * the original graph.
     */
    public void drawEditedGraph() {
        textNotes.setText(textEditNotes);
        textTitle.setText("Carrier has modified your log\n" +
                "for " + date + ".\n" +
                "Please verify the edited log.");

        editedGraph = graphAdapterEdited.setUpGraph();
        editedGraph = graphAdapterEdited.drawTicks();
        listOfTotalsEdited = graphAdapterEdited.drawLog(date);

        // Same four-entry rule as for the original totals. An empty list leaves the edited totals
        // as they are; otherwise indices 0 to 3 fill off, sb, dr and on.
        if (listOfTotalsEdited.size() > 0) {
            offTotalEdited.setText(listOfTotalsEdited.get(0));
            sbTotalEdited.setText(listOfTotalsEdited.get(1));
            drTotalEdited.setText(listOfTotalsEdited.get(2));
            onTotalEdited.setText(listOfTotalsEdited.get(3));
            listOfTotalsEdited.clear();
        }
    }


    /**
     * Only attaches a listener; nothing is sent until the driver confirms the dialog. The reason
     * is typed into an EditText placed inside the dialog. The confirm handler reads that text only
     * on the non-GeoTab path, where it becomes driver_notes in sendDriverResponse. On the GeoTab
     * path the update carries only logId and the word Rejected.
     */
    public void rejectButton() {
        rejectEdits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final EditText notesText = new EditText(context);
                notesText.setTextColor(Color.BLACK);
                notesText.requestFocus();

                new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("What is the reason for your reject?")
                        .setConfirmText("OK")
                        .setCustomView(notesText)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog sDialog) {

                                if (pref_userData.getIsGeoTab()) {

                                    // The update runs on a new thread and delivers its results on
                                    // the main thread. That lets the onCompleted body below show a
                                    // toast, dismiss the dialog and finish the activity directly.
                                    // Only onCompleted acts; onNext and onError only log. After an
                                    // error the activity stays open and no local rows are changed.
                                    apiHelperGeoTab.getUpdateEditLog(logId, "Rejected")
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<String>() {
                                                @Override
                                                public void onCompleted() {

                                                    Log.d(AppController.TAG, "onCompleted: ");
                                                    final TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                                                    // Once the update completes, a refresh of the last
                                                    // 14 days is requested from GeoTab. It spans
                                                    // get14DaysAgoDateGeoTab to the current UTC time in
                                                    // the mdy_hms format. The refresh is started and
                                                    // left running: its observer only logs, and the
                                                    // steps below run immediately without waiting for
                                                    // it.
                                                    apiHelperGeoTab.getGetLast14DaysAPIObserable(pref_userData.getCustomerID(),
                                                            pref_userData.getCustomerLetter(),
                                                            pref_userData.getGeoTabDriverID(),
                                                            timeDateUtil.get14DaysAgoDateGeoTab(),
                                                            timeDateUtil.getCurrentTime(timeDateUtil.mdy_hms, "UTC"))
                                                            .subscribeOn(Schedulers.newThread())
                                                            .subscribeOn(Schedulers.newThread())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new Observer<Observable>() {
                                                                @Override
                                                                public void onCompleted() {
                                                                    Log.d(AppController.TAG, "onCompleted: ");
                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    Log.d(AppController.TAG, "onError: " + e);
                                                                }

                                                                @Override
                                                                public void onNext(Observable observable) {

                                                                    Log.d(AppController.TAG, "onNext: ");

                                                                }
                                                            });

                                                    Toast.makeText(context, "Edit log successfully rejected", Toast.LENGTH_SHORT).show();
                                                    // removeAndAddLogTurns is placed before the three
                                                    // delete calls that follow. It therefore reads and
                                                    // rewrites this day's original and carrier-edit
                                                    // turns before those calls run against the
                                                    // carrier-edit data for date and logId.
                                                    removeAndAddLogTurns();
                                                    sDialog.dismissWithAnimation();
                                                    db.deleteSelectedCarrierEditLogTurn(date);
                                                    db.deleteSelectedCarrierEditLog(logId);
                                                    db.deleteAllSMLogTurnCarrierEdits();
                                                    // finish() closes this screen directly. Unlike the
                                                    // server path, this path does not open
                                                    // CarrierEditsListActivity.
                                                    finish();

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

                                } else {

                                    // A non-GeoTab reject sends only the status and the typed
                                    // reason. The local turns are left as they are, because
                                    // sendDriverResponse swaps them only when the status is
                                    // Accepted.
                                    String notes = notesText.getText().toString();
                                    sendDriverResponse(notes, "Rejected");
                                }

                                // The reason dialog is dismissed as soon as the request has been
                                // started on either path. Results are then reported by a toast on
                                // the GeoTab path, or by the progress dialog that
                                // sendDriverResponse opens.
                                sDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Asks for confirmation, then picks one of four routes from two tests: whether date equals
     * TimeDateUtil.getLogDate(), and whether the profile is GeoTab. The two GeoTab routes are
     * identical. On the non-GeoTab side, today's log goes through sendDriverResponseWithLogTurns,
     * which swaps the local turns first and uploads them with recalculated totals. An earlier day
     * goes through sendDriverResponse, which sends only the status and swaps the turns after the
     * server reports success.
     */
    public void acceptButton() {
        acceptEdits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("Confirm Log")
                        .setContentText("Confirm the edited log for " + date + "?")
                        .setConfirmText("Yes")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog sDialog) {

                                sDialog.dismissWithAnimation();

                                TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                                // Plain string equality decides what counts as today. The same day
                                // written in a different format compares as an earlier day and
                                // takes the route without log turns.
                                if (date.equals(timeDateUtil.getLogDate())) {

                                    if (pref_userData.getIsGeoTab()) {

                                        // The same sequence as the GeoTab reject route, but with
                                        // Accepted as the status. On completion the 14-day refresh
                                        // is started without waiting, the turns are swapped
                                        // locally, carrier-edit data for date and logId is
                                        // deleted, and the screen closes.
                                        apiHelperGeoTab.getUpdateEditLog(logId, "Accepted")
                                                .subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Subscriber<String>() {
                                                    @Override
                                                    public void onCompleted() {

                                                        Log.d(AppController.TAG, "onCompleted: ");
                                                        final TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                                                        apiHelperGeoTab.getGetLast14DaysAPIObserable(pref_userData.getCustomerID(),
                                                                pref_userData.getCustomerLetter(),
                                                                pref_userData.getGeoTabDriverID(),
                                                                timeDateUtil.get14DaysAgoDateGeoTab(),
                                                                timeDateUtil.getCurrentTime(timeDateUtil.mdy_hms, "UTC"))
                                                                .subscribeOn(Schedulers.newThread())
                                                                .subscribeOn(Schedulers.newThread())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(new Observer<Observable>() {
                                                                    @Override
                                                                    public void onCompleted() {
                                                                        Log.d(AppController.TAG, "onCompleted: ");
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        Log.d(AppController.TAG, "onError: " + e);
                                                                    }

                                                                    @Override
                                                                    public void onNext(Observable observable) {

                                                                        Log.d(AppController.TAG, "onNext: ");

                                                                    }
                                                                });

                                                        Toast.makeText(context, "Edit log successfully updated", Toast.LENGTH_SHORT).show();
                                                        removeAndAddLogTurns();
                                                        sDialog.dismissWithAnimation();
                                                        db.deleteSelectedCarrierEditLogTurn(date);
                                                        db.deleteSelectedCarrierEditLog(logId);
                                                        db.deleteAllSMLogTurnCarrierEdits();
                                                        finish();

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

                                    } else {

                                        // Accepting sends empty notes. This call runs
                                        // removeAndAddLogTurns before it builds the request, so
                                        // the local swap is already in place whether or not the
                                        // upload then succeeds.
                                        sendDriverResponseWithLogTurns("", "Accepted");
                                    }
                                } else {

                                    if (pref_userData.getIsGeoTab()) {

                                        apiHelperGeoTab.getUpdateEditLog(logId, "Accepted")
                                                .subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Subscriber<String>() {
                                                    @Override
                                                    public void onCompleted() {

                                                        Log.d(AppController.TAG, "onCompleted: ");
                                                        final TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                                                        apiHelperGeoTab.getGetLast14DaysAPIObserable(pref_userData.getCustomerID(),
                                                                pref_userData.getCustomerLetter(),
                                                                pref_userData.getGeoTabDriverID(),
                                                                timeDateUtil.get14DaysAgoDateGeoTab(),
                                                                timeDateUtil.getCurrentTime(timeDateUtil.mdy_hms, "UTC"))
                                                                .subscribeOn(Schedulers.newThread())
                                                                .subscribeOn(Schedulers.newThread())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(new Observer<Observable>() {
                                                                    @Override
                                                                    public void onCompleted() {
                                                                        Log.d(AppController.TAG, "onCompleted: ");
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        Log.d(AppController.TAG, "onError: " + e);
                                                                    }

                                                                    @Override
                                                                    public void onNext(Observable observable) {

                                                                        Log.d(AppController.TAG, "onNext: ");

                                                                    }
                                                                });

                                                        Toast.makeText(context, "Edit log successfully updated", Toast.LENGTH_SHORT).show();
                                                        removeAndAddLogTurns();
                                                        sDialog.dismissWithAnimation();
                                                        db.deleteSelectedCarrierEditLogTurn(date);
                                                        db.deleteSelectedCarrierEditLog(logId);
                                                        db.deleteAllSMLogTurnCarrierEdits();
                                                        finish();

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
                                    } else {

                                        // An earlier day is accepted with the status only. The
                                        // local swap and the accumulator update wait for a Success
                                        // message, inside sendDriverResponse.
                                        sendDriverResponse("", "Accepted");
                                    }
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
            }
        });
    }

    /**
     * Swaps the two versions of the day between the tables. Both lists are read first, through
     * getAllLogTurnsByDate and getAllLogTurnsCarrierEditsByDate. Then both day sets are deleted.
     * Then the edited turns are written back through addSMLogTurnData, and the original turns
     * through addSMLogTurnCarrierEditsData with log status accepted. Both reads happen before
     * either delete, so both lists are already in memory when the day's rows are removed.
     */
    public void removeAndAddLogTurns() {

        List<DispatchLoadListRes.log_turns> originalLogTurnsList = db.getAllLogTurnsByDate(date);
        List<CarrierEditsObject.Logturn> editedLogTurnsList = db.getAllLogTurnsCarrierEditsByDate(date);

        db.deleteSMLogTurnDay(date);
        db.deleteSMLogTurnCarrierEditsDay(date);

        // Each edited turn is written under the activity's date rather than a date of its own,
        // with a fixed 0 in the slot after logStatus. Only the values named in the call below are
        // carried over.
        for (int i = 0; i < editedLogTurnsList.size(); i++) {

            String turnDateTime = editedLogTurnsList.get(i).getTurnDateTime();
            String idNum = editedLogTurnsList.get(i).getLogID();
            String userId = editedLogTurnsList.get(i).getUserID();
            String codeTimes = editedLogTurnsList.get(i).getCodeTime();
            String codeHours = editedLogTurnsList.get(i).getCodeHours();
            String codeMinutes = editedLogTurnsList.get(i).getCodeMinutes();
            String codeStatus = editedLogTurnsList.get(i).getCodeStatus();
            String statusDuration = editedLogTurnsList.get(i).getStatusDuration();
            String rectCode = editedLogTurnsList.get(i).getRectCode();
            String inputDateTime = editedLogTurnsList.get(i).getInputDateTime();
            String txtNotes = editedLogTurnsList.get(i).getTxtNotes();
            String timeCode = editedLogTurnsList.get(i).getTimeCode();
            String latitude = editedLogTurnsList.get(i).getLatitude();
            String longitude = editedLogTurnsList.get(i).getLongitude();
            String city = editedLogTurnsList.get(i).getCity();
            String state = editedLogTurnsList.get(i).getState();
            String autoYN = editedLogTurnsList.get(i).getAutoYN();
            String inactiveDate = editedLogTurnsList.get(i).getInactiveDT();
            String editDate = editedLogTurnsList.get(i).getEditDT();
            String logStatus = editedLogTurnsList.get(i).getLogStatus();
            String odometer = editedLogTurnsList.get(i).getOdometer();
            String engineHours = editedLogTurnsList.get(i).getEngineHours();

            db.addSMLogTurnData(context, turnDateTime, idNum, date, codeTimes, codeHours, codeMinutes, codeStatus, statusDuration, rectCode,
                    inputDateTime, txtNotes, "", "", longitude, "", state, autoYN, inactiveDate, editDate, logStatus, "0", odometer, engineHours);
        }

        // Each original turn goes through addSMLogTurnCarrierEditsData with logStatus set to
        // accepted. It keeps its own timeCode, coordinates, city, state, odometer and engine
        // hours.
        for (int i = 0; i < originalLogTurnsList.size(); i++) {

            String turnDateTime = originalLogTurnsList.get(i).getTurnDateTime();
            String idNum = originalLogTurnsList.get(i).getLogID();
            String userId = originalLogTurnsList.get(i).getUserID();
            String codeTimes = originalLogTurnsList.get(i).getCodeTimes();
            String codeHours = originalLogTurnsList.get(i).getCodeHours();
            String codeMinutes = originalLogTurnsList.get(i).getCodeMinutes();
            String codeStatus = originalLogTurnsList.get(i).getCodeStatus();
            String statusDuration = originalLogTurnsList.get(i).getStatusDuration();
            String rectCode = originalLogTurnsList.get(i).getRectCode();
            String inputDateTime = originalLogTurnsList.get(i).getInputDateTime();
            String txtNotes = originalLogTurnsList.get(i).getTxtNotes();
            String timeCode = originalLogTurnsList.get(i).getTimeCode();
            String latitude = originalLogTurnsList.get(i).getLatitude();
            String longitude = originalLogTurnsList.get(i).getLongitude();
            String city = originalLogTurnsList.get(i).getCity();
            String state = originalLogTurnsList.get(i).getState();
            String autoYN = originalLogTurnsList.get(i).getAutoYN();
            String odometer = originalLogTurnsList.get(i).getOdometer();
            String engineHours = originalLogTurnsList.get(i).getEngineHours();
            db.addSMLogTurnCarrierEditsData(idNum, userId, date, codeTimes, codeHours, codeMinutes, codeStatus, statusDuration, rectCode,
                    inputDateTime, "", "", txtNotes, timeCode, "", latitude, longitude, city, state, autoYN, "accepted", odometer, engineHours);
        }
    }

    /**
     * Normalises date, then fills the carrier-edit rows for it by the path that matches the
     * profile. Example: an eld_logdate in the pattern MM/dd/yyyy hh:mm:ss a keeps only its
     * MM/dd/yyyy part. If parsing fails, date2 stays null and mdy.format(null) throws
     * NullPointerException. The catch below absorbs it, so neither fetch runs and no edited graph
     * is drawn.
     */
    public void getAllEditedDates() {

        try {

            if (!pref_userData.getIsGeoTab()) {

                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);

                Date date2 = null;
                try {

                    date2 = dateFormat.parse(date);
                } catch (ParseException e) {

                    e.printStackTrace();
                }

                SimpleDateFormat mdy = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

                date = mdy.format(date2);
            }

            if (pref_userData.getIsGeoTab()) {

                getGeoTabEditedLogs();
            } else {

                getEditedLogs();
            }

        } catch (NullPointerException npe) {

            // Only the message is read here; nothing is logged or shown. The same catch also
            // absorbs any NullPointerException raised inside getGeoTabEditedLogs, because that
            // method runs synchronously within this try. onCreate then goes on to draw the
            // original graph.
            npe.getMessage();
        }
    }

    /**
     * Builds the edited version of the day from locally stored GeoTab edit turns, writing one
     * carrier-edit row per original turn, and then draws it. Edit turns that match no original
     * turn are never added, because the loop walks only the originals. Everything here, database
     * work included, runs on the calling thread, which is the main thread during onCreate.
     */
    private void getGeoTabEditedLogs() {

        List<DispatchLoadListRes.log_turns> allOriginalLogTurns = db.getAllLogTurnsByDate(date);

        for (int i = 0; i < allOriginalLogTurns.size(); i++) {

            DispatchLoadListRes.log_turns originalLogTurn = allOriginalLogTurns.get(i);
            db.getCarrierEditNotes(originalLogTurn.getLogID());
            // Each original turn gets two lookups. The first matches the original's log id as the
            // edit's parent id; the second matches its code time and turn date time. The parent-id
            // match wins. A match is recognised by a non-empty editDateTime, so both lookups must
            // return an object whose editDateTime is non-null, with an empty string meaning no
            // edit.
            CarrierEditLogTurnsObject editedLogByAPILogID = db.getCarrierEditLogTurnByParentID(originalLogTurn.getLogID());
            CarrierEditLogTurnsObject editedLogByTimeCode = db.getCarrierEditLogTurnByCodeTime(originalLogTurn.getCodeTimes(), originalLogTurn.getTurnDateTime());
            if (!editedLogByAPILogID.editDateTime.equals("")) {

                if (!editedLogByAPILogID.notes.equals("")) {

                    // Notes from each matched edit are appended straight onto the note text, with
                    // nothing between the notes of different turns.
                    textEditNotes += editedLogByAPILogID.notes;
                }
                TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                // The edit's HH:mm time is split into hour and minute and combined with the mapped
                // status. Example: hour 07, minute 05 and status D (mapped to 3) give rectCode
                // 07053 and timeCode 0705. statusDuration, odometer and engine hours are sent
                // empty. editDateTime fills the input date-time slot, and logStatus gets the
                // mapped status code.
                String hour = timeDateUtil.formatStringDate(editedLogByAPILogID.time, "HH:mm", "HH");
                String minute = timeDateUtil.formatStringDate(editedLogByAPILogID.time, "HH:mm", "mm");
                String codeStatus = formatCodeStatus(editedLogByAPILogID.status);
                db.addSMLogTurnCarrierEditsData(editedLogByAPILogID.id, pref_userData.getGeoTabDriverID(),
                        date, editedLogByAPILogID.time, hour, minute, codeStatus, "", hour + minute + codeStatus,
                        editedLogByAPILogID.editDateTime, "", "", editedLogByAPILogID.notes, hour + minute,
                        "", editedLogByAPILogID.latitude, editedLogByAPILogID.longitude, editedLogByAPILogID.city,
                        editedLogByAPILogID.state, editedLogByAPILogID.autoYN, codeStatus, "", "");
            } else if (!editedLogByTimeCode.editDateTime.equals("")) {

                // A code-time match is used only when there is no parent-id match. Its row is
                // built exactly like the parent-id row above.
                if (!editedLogByTimeCode.notes.equals("")) {

                    textEditNotes += editedLogByTimeCode.notes;
                }
                TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                String hour = timeDateUtil.formatStringDate(editedLogByTimeCode.time, "HH:mm", "HH");
                String minute = timeDateUtil.formatStringDate(editedLogByTimeCode.time, "HH:mm", "mm");
                String codeStatus = formatCodeStatus(editedLogByTimeCode.status);
                db.addSMLogTurnCarrierEditsData(editedLogByTimeCode.id, pref_userData.getGeoTabDriverID(),
                        date, editedLogByTimeCode.time, hour, minute, codeStatus, "", hour + minute + codeStatus,
                        editedLogByTimeCode.editDateTime, "", "", editedLogByTimeCode.notes, hour + minute,
                        "", editedLogByTimeCode.latitude, editedLogByTimeCode.longitude, editedLogByTimeCode.city,
                        editedLogByTimeCode.state, editedLogByTimeCode.autoYN, codeStatus, "", "");
            } else {

                // With no edit found, the original turn is copied field for field, including input
                // user, act code and skip-reset value, so the edited graph shows it unchanged. Its
                // code status is also written into the logStatus slot.
                db.addSMLogTurnCarrierEditsData(originalLogTurn.getLogID(), originalLogTurn.getDriverID(), date, originalLogTurn.getCodeTimes(), originalLogTurn.getCodeHours(), originalLogTurn.getCodeMinutes(), originalLogTurn.getCodeStatus(), originalLogTurn.getStatusDuration(), originalLogTurn.getRectCode(),
                        originalLogTurn.getInputDateTime(), originalLogTurn.getInputUser(), originalLogTurn.getActCode(), originalLogTurn.getTxtNotes(), originalLogTurn.getTimeCode(), originalLogTurn.getSkipReset34(),
                        originalLogTurn.getLatitude(), originalLogTurn.getLongitude(),
                        originalLogTurn.getCity(), originalLogTurn.getState(), originalLogTurn.getAutoYN(), originalLogTurn.getCodeStatus(), originalLogTurn.getOdometer(), originalLogTurn.getEngineHours()
                );
            }
        }
        // Drawing happens only after every original turn has been handled, so textEditNotes
        // already holds every matched note when it is shown.
        drawEditedGraph();
    }

    /**
     * Maps status names to the codes 1 to 4: OFF and PC become 1, SB becomes 2, D becomes 3, and
     * ON and YM become 4. Any other value, including one that is already numeric, is returned
     * unchanged. A null status makes the switch throw NullPointerException.
     */
    private String formatCodeStatus(String status) {

        switch (status) {

            case "OFF":
            case "PC":
                status = "1";
                break;

            case "SB":
                status = "2";
                break;

            case "D":
                status = "3";
                break;

            case "ON":
            case "YM":
                status = "4";
                break;
        }
        return status;
    }

    /**
     * Called only when accepting today's log on the non-GeoTab path. It first swaps the local
     * turns, then collects the day's turns with db.updateEditLog(date) and recalculated totals,
     * and posts them along with the status and notes. The reply is handled as in
     * sendDriverResponse, except that the swap is not repeated on success, because it has already
     * happened here.
     */
    private void sendDriverResponseWithLogTurns(String notes, final String status) {
        removeAndAddLogTurns();
        // updateEditLog is called after removeAndAddLogTurns, so it reads the tables as they stand
        // after the swap.
        List<UpdateEditLogRes> logTurns = db.updateEditLog(date);
        final String logId;

        SaveData.UserData pref_userData = new SaveData.UserData(context);
        final String customerID = pref_userData.getCustomerID();
        String userID = pref_userData.getUserID();
        String customerLetter = pref_userData.getCustomerLetter();
        String FirebaseID = pref_userData.getFirebaseID();

        String strURL = "https://ws.example/" + Util.PCS_URL_UPDATE_EDIT_LOG;
        String response = "";

        JSONObject params = new JSONObject();

        // The dialog is not cancelable. The callbacks below turn this same instance into the
        // result dialog.
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("Sending response...");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();

        // calcTotals(date) is called before getSMLogTotals(date) reads the four totals, and both
        // come after the swap at the top of this method.
        ELDHelper eldHelper = new ELDHelper(context, false);
        eldHelper.calcTotals(date);

        ArrayList<String> list = db.getSMLogTotals(date);
        final String offDuty, sleeper, driving, onDuty;
        // The totals list is read at indices 0 to 3 for the off-duty, sleeper, driving and on-duty
        // fields, and every space is stripped. For example, a total held as 08 : 00 is sent as
        // 08:00.
        offDuty = list.get(0).replaceAll(" ", "");
        sleeper = list.get(1).replaceAll(" ", "");
        driving = list.get(2).replaceAll(" ", "");
        onDuty = list.get(3).replaceAll(" ", "");

        try {

            // log_id is looked up from the local log for date with getSMLogsLogID, not taken from
            // the intent.
            logId = db.getSMLogsLogID(date);
            params.put("log_id", logId);
            params.put("customer_id", customerID);
            params.put("driver_id", userID);
            params.put("log_status", status);
            params.put("customer_letter", customerLetter);
            params.put("log_date", date);
            params.put("TokenID", FirebaseID);
            params.put("total_off_duty", offDuty);
            params.put("total_sleeper", sleeper);
            params.put("total_driving", driving);
            params.put("total_on_duty", onDuty);
            // by_pass_token goes out as a JSON boolean true. Of the three requests built here,
            // only this one carries it.
            params.put("by_pass_token", true);
            params.put("driver_notes", notes);
            params.put("log_turns", logTurns);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            OkHttpClient client = new OkHttpClient();

            // Strip escaping so nested arrays go out as JSON, keeping newlines escaped
            response = String.valueOf(params).replaceAll("\\\\n", "|")
                    .replaceAll("\\\\", "").
                            replaceAll(":\"\\[\\{", ":[{").
                            replaceAll("\\}\\]\"\\}", "}]}").
                            replaceAll("\\}\\]\"", "}]").
                            replaceAll("\\|", "\\\\n");
            // Traced on a value serialised as a quoted array, {"log_turns":"[{\"a\":\"1\"}]"}.
            // Dropping backslashes gives {"log_turns":"[{"a":"1"}]"}. Then :"[{ becomes :[{ and
            // the closing }]"} becomes }]}, leaving {"log_turns":[{"a":"1"}]}. Escaped newlines
            // survive through the | placeholder, which also means a literal | anywhere in the body
            // is sent as an escaped newline.
            RequestBody body = RequestBody.create(JSON, response);

            String model = Util.getDeviceName();

            // If the package lookup fails, the error is only printed and app_version is sent as an
            // empty header value.
            String versionName = "";
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            Request request = new Request.Builder()
                    .url(strURL)
                    .post(body)
                    .addHeader("device_os","Android")
                    .addHeader("device_model",model)
                    .addHeader("app_version",versionName)
                    .build();

            // enqueue returns at once, and both callbacks run on an OkHttp background thread. That
            // is why the dialog changes below are wrapped in runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                // Called when no response arrived at all. The swap made at the top of this method
                // stays in place and nothing is marked as responded. The dialog is dismissed and
                // then switched to the error type with a retry message, and its button only
                // dismisses it.
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("CARRIER EDITS", "API call failed");
                    sweetAlertDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            sweetAlertDialog.setTitle("Could not update to server. Please try again.");
                            sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            });
                        }
                    });
                }

                // The body is read once and parsed with Gson into DispatchLoadListRes. Its message
                // is then tested in order: exactly Session Expired, then any message containing
                // Success, then everything else.
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final Gson gson = new Gson();
                    final DispatchLoadListRes logsObject = gson.fromJson(response.body().string(), DispatchLoadListRes.class);

                    // Session expiry sets the flag on the local preferences object and opens
                    // LoginActivity with the SessionExpired extra. The progress dialog is left as
                    // it is, and no responded state is recorded.
                    if (logsObject.getMessage().equals("Session Expired")) {

                        pref_userData.setSessionExpired(true);

                        Log.e("Error", "User logged in on other device");
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("SessionExpired", true);
                        context.startActivity(intent);
                    } else if (logsObject.getMessage().contains("Success")) {

                        runOnUiThread(new Runnable() {
                            public void run() {
                                try {

                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                    sweetAlertDialog.setTitle("Logs updated successfully");
                                    sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            dialog.dismiss();
                                            // This branch runs when the driver taps the success
                                            // dialog's button, not when the reply arrives. For
                                            // Accepted, the message is marked responded first.
                                            // Then the first tblSMLogs row's driving, on-duty and
                                            // sleeper accumulators and its three availability
                                            // values go through removeNullItems and are stored for
                                            // date. An empty tblSMLogs list throws at get(0),
                                            // which the catch prints; the accumulators are then
                                            // skipped, but the list screen still opens.
                                            if (status.equals("Accepted")) {
                                                try {
                                                    db.updateCarrierEditToResponded(idNum, "Accepted");
                                                    String accumD = logsObject.getBody().getTblSMLogs().get(0).getAccumDrivingTime();
                                                    String accumOnDuty = logsObject.getBody().getTblSMLogs().get(0).getAccumOnDuty();
                                                    String accumSleeper = logsObject.getBody().getTblSMLogs().get(0).getAccumSleeperBerth();
                                                    String ch11 = logsObject.getBody().getTblSMLogs().get(0).getCurrentAvail_11();
                                                    String ch14 = logsObject.getBody().getTblSMLogs().get(0).getCurrentAvail_14();
                                                    String ch70 = logsObject.getBody().getTblSMLogs().get(0).getAvail6070();
                                                    accumD = Util.removeNullItems(accumD);
                                                    accumOnDuty = Util.removeNullItems(accumOnDuty);
                                                    accumSleeper = Util.removeNullItems(accumSleeper);
                                                    ch11 = Util.removeNullItems(ch11);
                                                    ch14 = Util.removeNullItems(ch14);
                                                    ch70 = Util.removeNullItems(ch70);
                                                    db.updateSMLogGuageAccums(accumD, accumOnDuty, accumSleeper, ch11, ch14, ch70, date);

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {

                                                db.updateCarrierEditToResponded(idNum, "Rejected");
                                            }

                                            // Both statuses end by starting the list activity on
                                            // top; this activity is not finished here.
                                            Intent intent = new Intent(CarrierEditsActivity.this, CarrierEditsListActivity.class);
                                            context.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                    // If building the success dialog throws, the error is sent to
                                    // sendErrorLog and the dialog is reset with the unsuccessful
                                    // title. The first tap switches it to a retry message, and
                                    // only a second tap dismisses it.
                                    Util.sendErrorLog(context, "CarrierEditsActivity - sendDriverResponse", e.toString());
                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                    sweetAlertDialog.setTitle("Logs updated unsuccessfully");
                                    sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                            sweetAlertDialog.setTitle("Could not update to server. Please try again.");
                                            sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // Any other message is reported through sendErrorLog and gets the same
                        // two-tap dialog, unsuccessful then retry. This callback touches no local
                        // data.
                        Util.sendErrorLog(context, "CarrierEditsActivity - Response Unsuccessful", logsObject.getMessage());
                        runOnUiThread(new Runnable() {
                            public void run() {
                                sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                sweetAlertDialog.setTitle("Logs updated unsuccessfully");
                                sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                        sweetAlertDialog.setTitle("Could not update to server. Please try again.");
                                        sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }


                }
            });
        } catch (Exception e) {
            // Any exception before enqueue ends here, for example from params.put or
            // getSMLogsLogID. e.getStackTrace() only returns the trace, so nothing is printed.
            e.getStackTrace();
        }
    }

    /**
     * Posts only the driver's decision for date: log id, identity fields, status and notes, with
     * no turns and no totals. Unlike sendDriverResponseWithLogTurns, it swaps the local turns only
     * after the server answers with a Success message and the driver taps the success dialog, and
     * only for Accepted. A rejection leaves both turn sets as they were.
     */
    private void sendDriverResponse(String notes, final String status) {
        SaveData.UserData pref_userData = new SaveData.UserData(context);
        final String customerID = pref_userData.getCustomerID();
        String userID = pref_userData.getUserID();
        String customerLetter = pref_userData.getCustomerLetter();
        String FirebaseID = pref_userData.getFirebaseID();

        String strURL = "https://ws.example/" + Util.PCS_URL_UPDATE_EDIT_LOG;
        String response = "";

        JSONObject params = new JSONObject();

        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("Sending response...");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();

        try {

            // log_id is read from the local log for date. The lookup sits inside the try, so a
            // failure there reaches the catch at the end of this method.
            final String logId = db.getSMLogsLogID(date);
            params.put("log_id", logId);

            params.put("customer_id", customerID);
            params.put("driver_id", userID);
            params.put("log_status", status);
            params.put("customer_letter", customerLetter);
            params.put("log_date", date);
            params.put("TokenID", FirebaseID);
            params.put("driver_notes", notes);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            OkHttpClient client = new OkHttpClient();

            // No array field is sent here, and driver_notes keeps its standard JSON escaping.
            response = String.valueOf(params);
            RequestBody body = RequestBody.create(JSON, response);

            String model = Util.getDeviceName();

            String versionName = "";
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            Request request = new Request.Builder()
                    .url(strURL)
                    .post(body)
                    .addHeader("device_os","Android")
                    .addHeader("device_model",model)
                    .addHeader("app_version",versionName)
                    .build();

            // The same callback structure as in sendDriverResponseWithLogTurns: delivery on a
            // background thread, UI changes through runOnUiThread, and branches on Session
            // Expired, Success or any other message.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("CARRIER EDITS", "API call failed");
                    sweetAlertDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            sweetAlertDialog.setTitle("Could not update to server. Please try again.");
                            sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            });
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final Gson gson = new Gson();
                    final DispatchLoadListRes logsObject = gson.fromJson(response.body().string(), DispatchLoadListRes.class);

                    if (logsObject.getMessage().equals("Session Expired")) {

                        pref_userData.setSessionExpired(true);

                        Log.e("Error", "User logged in on other device");
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("SessionExpired", true);
                        context.startActivity(intent);
                    } else if (logsObject.getMessage().contains("Success")) {

                        runOnUiThread(new Runnable() {
                            public void run() {
                                try {

                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                    sweetAlertDialog.setTitle("Logs updated successfully");
                                    sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            dialog.dismiss();
                                            // For Accepted the steps run in this order: mark the
                                            // message Accepted, store the accumulators from the
                                            // first tblSMLogs row, then swap the turns with
                                            // removeAndAddLogTurns. All three share one try. An
                                            // empty tblSMLogs list therefore stops before the
                                            // swap, while the message is already marked Accepted
                                            // and the list screen still opens.
                                            if (status.equals("Accepted")) {
                                                try {
                                                    db.updateCarrierEditToResponded(idNum, "Accepted");
                                                    String accumD = logsObject.getBody().getTblSMLogs().get(0).getAccumDrivingTime();
                                                    String accumOnDuty = logsObject.getBody().getTblSMLogs().get(0).getAccumOnDuty();
                                                    String accumSleeper = logsObject.getBody().getTblSMLogs().get(0).getAccumSleeperBerth();
                                                    String ch11 = logsObject.getBody().getTblSMLogs().get(0).getCurrentAvail_11();
                                                    String ch14 = logsObject.getBody().getTblSMLogs().get(0).getCurrentAvail_14();
                                                    String ch70 = logsObject.getBody().getTblSMLogs().get(0).getAvail6070();
                                                    accumD = Util.removeNullItems(accumD);
                                                    accumOnDuty = Util.removeNullItems(accumOnDuty);
                                                    accumSleeper = Util.removeNullItems(accumSleeper);
                                                    ch11 = Util.removeNullItems(ch11);
                                                    ch14 = Util.removeNullItems(ch14);
                                                    ch70 = Util.removeNullItems(ch70);
                                                    db.updateSMLogGuageAccums(accumD, accumOnDuty, accumSleeper, ch11, ch14, ch70, date);
                                                    removeAndAddLogTurns();

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {

                                                // A rejection only marks the message as responded;
                                                // no turns are swapped and no accumulators are
                                                // written.
                                                db.updateCarrierEditToResponded(idNum, "Rejected");
                                            }

                                            Intent intent = new Intent(CarrierEditsActivity.this, CarrierEditsListActivity.class);
                                            context.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                    Util.sendErrorLog(context, "CarrierEditsActivity - sendDriverResponse", e.toString());
                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                    sweetAlertDialog.setTitle("Logs updated unsuccessfully");
                                    sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                            sweetAlertDialog.setTitle("Could not update to server. Please try again.");
                                            sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        Util.sendErrorLog(context, "CarrierEditsActivity - Response Unsuccessful", logsObject.getMessage());
                        runOnUiThread(new Runnable() {
                            public void run() {
                                sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                sweetAlertDialog.setTitle("Logs updated unsuccessfully");
                                sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                        sweetAlertDialog.setTitle("Could not update to server. Please try again.");
                                        sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures that happen before enqueue, such as from getSMLogsLogID or
            // params.put, and logs their message.
            Log.e("CarrierEditsActivity", e.getMessage());
        }
    }

    /**
     * Maps the toolbar's up arrow, android.R.id.home, to the normal back action; every other item
     * is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Non-GeoTab fetch of the carrier's edit for date. The request is queued and the method
     * returns at once. When the reply arrives, the carrier note is appended, the edited turns are
     * written as carrier-edit rows if that day has none yet, and drawEditedGraph is posted to the
     * main thread. A day already stored is drawn without being rewritten, so reopening the screen
     * does not insert the same turns again.
     */
    public void getEditedLogs() {

        SaveData.UserData pref_userData = new SaveData.UserData(context);
        final String customerID = pref_userData.getCustomerID();
        String userID = pref_userData.getUserID();
        String customerLetter = pref_userData.getCustomerLetter();
        String FirebaseID = pref_userData.getFirebaseID();
        String strURL = "https://ws.example/" + Util.PCS_URL_GET_LOG_EDIT;
        String response = "";
        JSONObject params = new JSONObject();

        try {
            params.put("customer_id", customerID);
            params.put("driver_id", userID);
            params.put("customer_letter", customerLetter);
            // log_date is the MM/dd/yyyy value produced by getAllEditedDates.
            params.put("log_date", date);
            params.put("TokenID", FirebaseID);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            OkHttpClient client = new OkHttpClient();

            // Strip escaping so nested arrays go out as JSON, keeping newlines escaped
            response = String.valueOf(params).replaceAll("\\\\n", "|")
                    .replaceAll("\\\\", "").
                            replaceAll(":\"\\[\\{", ":[{").
                            replaceAll("\\}\\]\"\\}", "}]}").
                            replaceAll("\\}\\]\"", "}]").
                            replaceAll("\\|", "\\\\n");

            String model = Util.getDeviceName();

            String versionName = "";
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(JSON, response);
            Request request = new Request.Builder()
                    .url(strURL)
                    .post(body)
                    .addHeader("device_os","Android")
                    .addHeader("device_model",model)
                    .addHeader("app_version",versionName)
                    .build();

            // The loading dialog is created only after the request has been built. The error,
            // no-turns and draw runnables posted from onResponse each dismiss it.
            final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            pDialog.setTitleText("Loading...");
            pDialog.show();

            client.newCall(request).enqueue(new Callback() {
                // A transport failure is only logged. This callback draws nothing and does not
                // touch the loading dialog.
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("CARRIER EDITS", "API call failed");
                }

                // Runs on an OkHttp background thread, and the database writes happen here on that
                // thread. Only the dialog, toast, navigation and drawing are posted to the main
                // thread.
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String jsonData = response.body().string();
                    final Gson gson = new Gson();
                    final CarrierEditsObject editsObject = gson.fromJson(jsonData, CarrierEditsObject.class);
                    // On Session Expired, the login screen is opened and this activity finishes,
                    // but the method does not return. The body checks below still run against the
                    // same parsed object.
                    if (editsObject.getMessage().equals("Session Expired")) {

                        pref_userData.setSessionExpired(true);

                        Log.e("Error", "User logged in on other device");
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("SessionExpired", true);
                        context.startActivity(intent);
                        CarrierEditsActivity.super.finish();
                    }

                    // A body that carries an error object sends the driver back to the list with a
                    // toast and skips both writing and drawing.
                    if (editsObject.getBody() != null && editsObject.getBody().getError() != null) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                pDialog.dismissWithAnimation();
                                Toast.makeText(context, "Unable to find data.", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(CarrierEditsActivity.this, CarrierEditsListActivity.class);
                                context.startActivity(intent);
                            }
                        });
                    } else {

                        if (editsObject.getBody() != null) {

                            // The carrier's note is appended before the existence check, so it is
                            // shown even when the stored rows are reused.
                            textEditNotes += editsObject.getBody().getTblSMLogs().getTxtEditNotes();
                            if (!db.checkIfSMLogTurnCarrierEditsDayExists(date)) {

                                List<CarrierEditsObject.Logturn> logTurns = editsObject.getBody().getTblSMLogs().getLogturns();
                                // An empty turn list posts the no-data runnable below. The draw
                                // runnable after this block is posted as well, so the list screen
                                // opens and the edited graph is also drawn for date.
                                if (logTurns.size() != 0) {

                                    String turnDateTime;
                                    String idNum;
                                    String userId;
                                    String codeTimes;
                                    String codeHours;
                                    String codeMinutes;
                                    String codeStatus;
                                    String statusDuration;
                                    String rectCode;
                                    String inputDateTime;
                                    String txtNotes;
                                    String timeCode;
                                    String latitude;
                                    String longitude;
                                    String city;
                                    String state;
                                    String autoYN;
                                    String inactiveDate;
                                    String editDate;
                                    String logStatus;
                                    String odometer;
                                    String engineHours;

                                    // First turn of the day
                                    turnDateTime = logTurns.get(0).getTurnDateTime();
                                    idNum = logTurns.get(0).getLogID();
                                    userId = logTurns.get(0).getUserID();
                                    codeTimes = logTurns.get(0).getCodeTime();
                                    codeHours = logTurns.get(0).getCodeHours();
                                    codeMinutes = logTurns.get(0).getCodeMinutes();
                                    codeStatus = logTurns.get(0).getCodeStatus();
                                    statusDuration = logTurns.get(0).getStatusDuration();
                                    rectCode = logTurns.get(0).getRectCode();
                                    inputDateTime = logTurns.get(0).getInputDateTime();
                                    txtNotes = logTurns.get(0).getTxtNotes();
                                    timeCode = logTurns.get(0).getTimeCode();
                                    latitude = logTurns.get(0).getLatitude();
                                    longitude = logTurns.get(0).getLongitude();
                                    city = logTurns.get(0).getCity();
                                    state = logTurns.get(0).getState();
                                    autoYN = logTurns.get(0).getAutoYN();
                                    inactiveDate = logTurns.get(0).getInactiveDT();
                                    editDate = logTurns.get(0).getEditDT();
                                    logStatus = logTurns.get(0).getLogStatus();
                                    odometer = logTurns.get(0).getOdometer();
                                    engineHours = logTurns.get(0).getEngineHours();

                                    // Every field of the first turn goes through
                                    // Util.removeNullItems before storage. The last and middle
                                    // turns below are cleaned the same way, inline.
                                    turnDateTime = Util.removeNullItems(turnDateTime);
                                    idNum = Util.removeNullItems(idNum);
                                    userId = Util.removeNullItems(userId);
                                    codeTimes = Util.removeNullItems(codeTimes);
                                    codeHours = Util.removeNullItems(codeHours);
                                    codeMinutes = Util.removeNullItems(codeMinutes);
                                    codeStatus = Util.removeNullItems(codeStatus);
                                    statusDuration = Util.removeNullItems(statusDuration);
                                    rectCode = Util.removeNullItems(rectCode);
                                    inputDateTime = Util.removeNullItems(inputDateTime);
                                    txtNotes = Util.removeNullItems(txtNotes);
                                    timeCode = Util.removeNullItems(timeCode);
                                    latitude = Util.removeNullItems(latitude);
                                    longitude = Util.removeNullItems(longitude);
                                    city = Util.removeNullItems(city);
                                    state = Util.removeNullItems(state);
                                    autoYN = Util.removeNullItems(autoYN);
                                    inactiveDate = Util.removeNullItems(inactiveDate);
                                    editDate = Util.removeNullItems(editDate);
                                    logStatus = Util.removeNullItems(logStatus);
                                    odometer = Util.removeNullItems(odometer);
                                    engineHours = Util.removeNullItems(engineHours);

                                    // One parser serves all three time conversions in this block.
                                    // It expects each codeTime in the pattern MM/dd/yyyy hh:mm:ss
                                    // a.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);

                                    Date date1 = null;
                                    try {

                                        // Example: a codeTime whose time part is 01:30:00 PM is
                                        // re-formatted with HH:mm as 13:30, and that is what fills
                                        // the codeTimes slot. A codeTime that does not match
                                        // leaves date1 null, so format throws. onResponse then
                                        // stops before this turn is written or anything is drawn.
                                        date1 = dateFormat.parse(codeTimes);
                                    } catch (ParseException e) {

                                        e.printStackTrace();
                                    }

                                    SimpleDateFormat simpleDateformat = new SimpleDateFormat("HH:mm", Locale.US);

                                    String formattedTime = simpleDateformat.format(date1);

                                    // The first turn is stored under the reviewed date with the
                                    // converted HH:mm time and the server's own logStatus.
                                    db.addSMLogTurnCarrierEditsData(idNum, userId, date, formattedTime,
                                            codeHours, codeMinutes, codeStatus, statusDuration, rectCode, inputDateTime,
                                            "", "", txtNotes, timeCode, "", latitude, longitude,
                                            city, state, autoYN, logStatus, odometer, engineHours);

                                    // Last turn of the day
                                    turnDateTime = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getTurnDateTime());
                                    // The last turn's values overwrite the same locals, so from
                                    // here idNum, userId and timeCode describe the last turn until
                                    // the middle loop overwrites them again.
                                    idNum = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getLogID());
                                    userId = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getUserID());
                                    codeTimes = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getCodeTime());
                                    codeHours = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getCodeHours());
                                    codeMinutes = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getCodeMinutes());
                                    codeStatus = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getCodeStatus());
                                    statusDuration = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getStatusDuration());
                                    rectCode = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getRectCode());
                                    inputDateTime = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getInputDateTime());
                                    txtNotes = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getTxtNotes());
                                    timeCode = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getTimeCode());
                                    latitude = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getLatitude());
                                    longitude = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getLongitude());
                                    city = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getCity());
                                    state = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getState());
                                    autoYN = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getAutoYN());
                                    inactiveDate = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getInactiveDT());
                                    editDate = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getEditDT());
                                    logStatus = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getLogStatus());
                                    odometer = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getOdometer());
                                    engineHours = Util.removeNullItems(logTurns.get(logTurns.size() - 1).getEngineHours());

                                    Date date2 = null;
                                    try {

                                        date2 = dateFormat.parse(codeTimes);
                                    } catch (ParseException e) {

                                        e.printStackTrace();
                                    }

                                    SimpleDateFormat simpleDateformat2 = new SimpleDateFormat("HH:mm", Locale.US);

                                    String formattedTime2 = simpleDateformat2.format(date2);

                                    // With exactly one turn, the first and last turns are the same
                                    // element, so it is written only once. With two turns the middle
                                    // loop runs zero times. With five turns, rows are inserted in
                                    // the order 0, 4, 1, 2, 3, so insertion order is not turn
                                    // order.
                                    if (logTurns.size() > 1) {
                                        db.addSMLogTurnCarrierEditsData(idNum, userId, date, formattedTime2,
                                                codeHours, codeMinutes, codeStatus, statusDuration, rectCode, inputDateTime,
                                                "", "", txtNotes, timeCode, "", latitude, longitude,
                                                city, state, autoYN, logStatus, odometer, engineHours);
                                    }

                                    // Turns in between
                                    for (int i = 1; i < logTurns.size() - 1; i++) {

                                        // Each middle turn gets the same null cleaning and the
                                        // same HH:mm conversion as the first, with a fresh parsed
                                        // date on every pass.
                                        turnDateTime = Util.removeNullItems(logTurns.get(i).getTurnDateTime());
                                        idNum = Util.removeNullItems(logTurns.get(i).getLogID());
                                        userId = Util.removeNullItems(logTurns.get(i).getUserID());
                                        codeTimes = Util.removeNullItems(logTurns.get(i).getCodeTime());
                                        codeHours = Util.removeNullItems(logTurns.get(i).getCodeHours());
                                        codeMinutes = Util.removeNullItems(logTurns.get(i).getCodeMinutes());
                                        codeStatus = Util.removeNullItems(logTurns.get(i).getCodeStatus());
                                        statusDuration = Util.removeNullItems(logTurns.get(i).getStatusDuration());
                                        rectCode = Util.removeNullItems(logTurns.get(i).getRectCode());
                                        inputDateTime = Util.removeNullItems(logTurns.get(i).getInputDateTime());
                                        txtNotes = Util.removeNullItems(logTurns.get(i).getTxtNotes());
                                        timeCode = Util.removeNullItems(logTurns.get(i).getTimeCode());
                                        latitude = Util.removeNullItems(logTurns.get(i).getLatitude());
                                        longitude = Util.removeNullItems(logTurns.get(i).getLongitude());
                                        city = Util.removeNullItems(logTurns.get(i).getCity());
                                        state = Util.removeNullItems(logTurns.get(i).getState());
                                        autoYN = Util.removeNullItems(logTurns.get(i).getAutoYN());
                                        inactiveDate = Util.removeNullItems(logTurns.get(i).getInactiveDT());
                                        editDate = Util.removeNullItems(logTurns.get(i).getEditDT());
                                        logStatus = Util.removeNullItems(logTurns.get(i).getLogStatus());
                                        odometer = Util.removeNullItems(logTurns.get(i).getOdometer());
                                        engineHours = Util.removeNullItems(logTurns.get(i).getEngineHours());

                                        Date date3 = null;
                                        try {

                                            date3 = dateFormat.parse(codeTimes);
                                        } catch (ParseException e) {

                                            e.printStackTrace();
                                        }

                                        SimpleDateFormat simpleDateformat3 = new SimpleDateFormat("HH:mm", Locale.US);

                                        String formattedTime3 = simpleDateformat3.format(date3);

                                        db.addSMLogTurnCarrierEditsData(idNum, userId, date, formattedTime3,
                                                codeHours, codeMinutes, codeStatus, statusDuration, rectCode, inputDateTime,
                                                "", "", txtNotes, timeCode, "", latitude, longitude,
                                                city, state, autoYN, logStatus, odometer, engineHours);
                                    }

                                    // For today's log, keep original turns recorded after the last edited one
                                    TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                                    // Only today's log adds original turns recorded after the
                                    // edit. The comparison uses whatever timeCode the shared local
                                    // holds. With three or more turns, the middle loop runs last,
                                    // so that is the turn at index size minus 2. With one or two
                                    // turns it is the final turn. Example: with timeCode 0930, an
                                    // original whose timeCode is 1015 gives 1015 > 930 and is
                                    // added.
                                    if (date.equals(timeDateUtil.getLogDate())) {
                                        List<DispatchLoadListRes.log_turns> originalLogTurnsList = db.getAllLogTurnsByDate(date);
                                        // The scan starts at index 2, so the first two original
                                        // turns are never compared or copied, whatever their
                                        // timeCode. Both timeCodes must parse as integers; an
                                        // empty or non-numeric value throws NumberFormatException
                                        // and ends onResponse before the draw is posted.
                                        for (int i = 2; i < originalLogTurnsList.size(); i++) {

                                            if (Integer.parseInt(originalLogTurnsList.get(i).getTimeCode()) > Integer.parseInt(timeCode)) {
                                                // Copied originals take idNum and userId from the
                                                // shared locals, not from the original turn, and are
                                                // stored with logStatus accepted.
                                                db.addSMLogTurnCarrierEditsData(idNum, userId, date, originalLogTurnsList.get(i).getCodeTimes(),
                                                        originalLogTurnsList.get(i).getCodeHours(), originalLogTurnsList.get(i).getCodeMinutes(), originalLogTurnsList.get(i).getCodeStatus(), originalLogTurnsList.get(i).getStatusDuration(), originalLogTurnsList.get(i).getRectCode(),
                                                        originalLogTurnsList.get(i).getInputDateTime(), "", "", originalLogTurnsList.get(i).getTxtNotes(), originalLogTurnsList.get(i).getTimeCode(), "", originalLogTurnsList.get(i).getLatitude(),
                                                        originalLogTurnsList.get(i).getLongitude(), originalLogTurnsList.get(i).getCity(),
                                                        originalLogTurnsList.get(i).getState(), originalLogTurnsList.get(i).getAutoYN(), "accepted",
                                                        originalLogTurnsList.get(i).getOdometer(), originalLogTurnsList.get(i).getEngineHours());
                                            }
                                        }
                                    }
                                } else {
                                    // No turns were returned: dismiss the dialog, show a toast and
                                    // go back to the list, with nothing written.
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            pDialog.dismissWithAnimation();
                                            Toast.makeText(context, "Unable to find data.", Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(CarrierEditsActivity.this, CarrierEditsListActivity.class);
                                            context.startActivity(intent);
                                        }
                                    });
                                }
                            }
                        }

                        // Posted whenever the body had no error object, including when the day
                        // already existed, when logTurns was empty and when the body was null. It
                        // dismisses the loading dialog and then calls drawEditedGraph for date.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                pDialog.dismissWithAnimation();
                                drawEditedGraph();
                            }

                        });
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while the request is being built, before the loading dialog exists.
            // Exceptions inside the callbacks happen later, on another thread, and never reach
            // this catch.
            Log.e("ERROR CarrierEdits", e.toString());
        }
    }
}
