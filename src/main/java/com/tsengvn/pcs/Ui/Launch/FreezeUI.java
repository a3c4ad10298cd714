/*
 * Runs a blocking loading screen that downloads data into the local SQLite store before it hands
 * control back or moves on. The Action extra picks a mode: Get_Loads fetches current and history
 * dispatches, Verify_Drive_Times runs an ELD helper and shows its progress, and Initialize_Manager
 * pulls the driver, unit and truck listings plus the Firestore company record. Each download runs
 * on its own thread or callback and sets a volatile flag when it ends, whether or not it
 * succeeded. A main-thread Handler polls those flags every 500 ms and finishes with RESULT_OK, and
 * onDestroy then picks the next screen from Action and session state.
 */
package com.tsengvn.pcs.ui.Launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper_AK11;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.UpdateLogsObject;
import com.tsengvn.pcs.ui.Driver.ELD.UnassignedLogs.UnassignedLogsActivity;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.manager.DashboardActivity;
import com.tsengvn.pcs.ui.manager.Models.ConversationModel;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Beyond the activity callbacks it exposes only the helpers roundTo2DecimalSpots, stringToHQDate,
 * logDate, getHistoryLoads and getCurrentLoads. Work starts from onCreate, and what it produces is
 * database rows, preference values and the RESULT_OK handed back to whoever started it.
 */
public class FreezeUI extends AppCompatActivity {

    /**
     * Holds this activity. The worker threads and Firestore callbacks use it to build
     * SQLiteDBHandler, SaveData, TimeDateUtil and Intent objects, so onCreate assigns it before
     * any branch starts a worker.
     */
    private Context context;
    /**
     * Created only inside the three Action branches of onCreate. It stays null when the activity
     * starts without extras or with another Action, which is why onDestroy checks it before
     * dismissing.
     */
    SweetAlertDialog sweetAlertDialog;
    /**
     * number_progress_bar and title are inflated only in the Verify_Drive_Times branch. The
     * drive-time poll checks number_progress_bar for null before it touches either view.
     */
    NumberProgressBar number_progress_bar;
    TextView title;

    /**
     * Completion flags, one per download. Each starts false and is written true once by a worker
     * thread or a Firestore callback, and a Handler poll reads it on the main thread. volatile
     * makes the write visible to that poll without a lock. Each worker sets its flag after its
     * catch block, so a true flag means the attempt ended, not that it succeeded.
     */
    private volatile boolean getCurrentLoadsDone = false;
    private volatile boolean getHistoryLoadsDone = false;
    private volatile boolean getMessagesDone = false;
    private volatile boolean getInboxMessagesDone = false;
    private volatile boolean getOutboxMessagesDone = false;
    private volatile boolean getUnitsDone = false;
    private volatile boolean getDriversDone = false;
    private volatile boolean getTLLoadsDone = false;
    private volatile boolean getTruckListingDone = false;
    /**
     * SharedPreferences-backed stores. They are read for customer ID, customer letter, user ID,
     * time zone and session state, and written for the ELD progress flags. Values written into
     * pref_eld here, such as IsVerifyDriveTimesDone, stay stored after this activity ends.
     */
    SaveData.UserData pref_userData;
    SaveData.ELD pref_eld;
    /**
     * Supplies the current log date and the HQ-zone timestamps used when logs are rebuilt and when
     * the last-send time is stamped.
     */
    TimeDateUtil timeDateUtil;
    /**
     * Shared database handler from PCSApp. getMessages and the dispatch, message and log workers
     * write through it from their threads. The driver, unit and truck workers build their own
     * SQLiteDBHandler instead.
     */
    SQLiteDBHandler db;
    /**
     * Both endpoints take form-encoded POSTs. getMessagesURL serves the inbox and outbox workers,
     * which differ only in the msginout field they send. getLast14LogsURL feeds getOldLogs.
     */
    private String getMessagesURL = "https://wsapps.fleetdata.example/api/DriverServices/GetMessages";
    private String getLast14LogsURL = "https://wsapps.fleetdata.example/api/LogBook/GetLast14Logs";
    /**
     * The Action extra, or "" when the activity starts without extras. onCreate branches on it,
     * and onDestroy reads it again to choose the next screen, so it must keep its value after
     * finish is called.
     */
    String value = "";

    /**
     * Request code used when UnassignedLogsActivity is started for a result. onActivityResult
     * never compares it, so any result that comes back ends this activity.
     */
    private final int VERIFY_DRIVE_TIMES_CODE = 888;
    /**
     * Set true by getOldLogs when the server answers "Session Expired". onDestroy checks this
     * field and the stored preference, and either one stops the automatic move to the main or
     * dashboard screen.
     */
    boolean isSessionExpired = false;
    /**
     * Created only in the Verify_Drive_Times branch, and only when the active ELD's vehicle ID is
     * not "-2". getOldLogs later calls it from a post to the main looper.
     */
    APIHelper apiHelper;
    /**
     * Copied from the general preferences in onCreate. The Verify_Drive_Times branch reads it to
     * recolor its custom progress view.
     */
    boolean isDarkMode = false;

    /**
     * Sets up the view, preferences and database handle, then starts the work the Action extra
     * asks for. Each branch shows a non-cancelable dialog and posts a 500 ms poll that reposts
     * itself. The poll calls setResult and finish, not the worker, so every UI and lifecycle call
     * stays on the main thread. An Action that matches no branch starts nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before anything else, because the workers started below capture it through
        // their anonymous classes and use it from other threads.
        context = this;

        setContentView(R.layout.loading_background);

        // Only the system bars are recolored here. The layout is themed on its own, and the
        // Verify_Drive_Times branch recolors its progress view separately.
        SaveData.General pref_general = new SaveData.General(context);
        if (pref_general.getIsDarkMode()) {
            isDarkMode = true;
            this.getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            this.getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
        }

        // Null when the launching Intent carried no extras. In that case no branch below runs, no
        // worker starts and no poll is posted.
        Bundle extras = getIntent().getExtras();

        pref_userData = new SaveData.UserData(context);
        pref_eld = new SaveData.ELD(context);

        timeDateUtil = new TimeDateUtil(context);
        // Taken from the application, so this screen shares one handler with the others. The field
        // is what getMessages and the dispatch, message and log workers write through.
        db = PCSApp.getInstance().getDatabaseInstance();

        if (extras != null) {
            boolean login = extras.getBoolean("login", false);
            // The same string stays in value for onDestroy, which acts only on "Initialize" and
            // "Initialize_Manager".
            value = extras.getString("Action");

            // Downloads current and history dispatches in parallel. Both workers set their flags
            // after their catch blocks, so this branch finishes once both threads end, whatever
            // the server returned.
            if (value.equals("Get_Loads")) {
                // The dialog cannot be cancelled and onBackPressed does nothing, so the user stays
                // on this screen until the poll finishes it.
                sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                sweetAlertDialog.setCancelable(false);

                sweetAlertDialog.setTitleText("Downloading Dispatches...");
                sweetAlertDialog.show();

                // The two workers run at the same time and neither waits for the other. Both write
                // through addStopData and addCommodityData, so their writes to those tables can
                // interleave.
                getCurrentLoads();
                getHistoryLoads();

                // new Handler() binds to the looper of the thread running onCreate, the main
                // thread, so run() may call setResult and finish directly. The Runnable reposts
                // itself through this until both flags are true. For example, if current loads end
                // at 300 ms and history at 1200 ms, the checks at 500 and 1000 ms fail and the
                // check at 1500 ms finishes the activity.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getCurrentLoadsDone && getHistoryLoadsDone) {
                            // RESULT_OK is sent whether or not either download succeeded. A caller
                            // can tell what arrived only from what is in the database.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            handler.postDelayed(this, 500);
                        }
                    }
                }, 500);
            } else if (value.equals("Verify_Drive_Times")) {
                // Runs an ELD drive-time verification and shows its progress in a custom dialog
                // view. The progress is read back from SaveData.ELD on each tick, not received
                // through a callback.
                sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);

                sweetAlertDialog.setCancelable(false);

                // A custom view replaces the stock spinner so that a numeric bar and a changing
                // title can be shown. Both views are kept in fields for the poll below.
                View progressDialog = ((Activity) context).getLayoutInflater().inflate(R.layout.item_sweetalert_progress, null);
                number_progress_bar = (NumberProgressBar) progressDialog.findViewById(R.id.number_progress_bar);

                title = (TextView) progressDialog.findViewById(R.id.onDutyTV);
                title.setTextSize(12);
                title.setText("Verifying Drive Times...");

                sweetAlertDialog.setCustomView(progressDialog);
                sweetAlertDialog.show();

                // Dark mode recolors the inflated views directly: the root background, the title
                // text, and the bar's progress text and reached-bar color. The views exist as soon
                // as they are inflated, so doing this after show() is fine.
                if (isDarkMode) {
                    LinearLayout root = progressDialog.findViewById(R.id.root);
                    root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                    title.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                    number_progress_bar.setProgressTextColor(getResources().getColor(R.color.DarkMode_Text));
                    number_progress_bar.setReachedBarColor(getResources().getColor(R.color.DarkMode_Text));

                }

                // Passed to verifyDriveTimes unchanged. This activity does nothing else with it.
                boolean isNewELD = extras.getBoolean("isNewELD", false);
                // Without an active ELD there is nothing to verify, so the activity ends at once
                // with RESULT_OK and no poll is posted.
                if (!PCSApp.getInstance().getDatabaseInstance().CheckIfActiveELDExists()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A vehicle ID of "-2" selects APIHelper_AK11. Any other ID uses APIHelper and
                    // keeps it in apiHelper. getActiveELD() is reached only after
                    // CheckIfActiveELDExists() has returned true.
                    if (PCSApp.getInstance().getDatabaseInstance().getActiveELD().getEld_vehicleID().equals("-2")) {
                        new APIHelper_AK11(context).verifyDriveTimes("", true, isNewELD);
                    } else {
                        apiHelper =  new APIHelper(context);
                        apiHelper.verifyDriveTimes("", true, isNewELD);
                    }

                    // Polls every 500 ms, so the bar changes at most twice a second and shows the
                    // values stored at the moment of each tick. It finishes only when
                    // IsVerifyDriveTimesDone reads true.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A new SaveData.ELD is built on each tick, hiding the field of the
                            // same name, so every read gets the values stored at that moment.
                            SaveData.ELD pref_eld = new SaveData.ELD(context);
                            boolean isVerifyDriveTimesDone = pref_eld.getIsVerifyDriveTimesDone();
                            int numberOfDays = pref_eld.getProgress_Max();
                            int numberCurrentDay = pref_eld.getProgress();
                            String currentDay = pref_eld.getProgress_Date();

                            // The bar takes its maximum and position straight from preferences.
                            // With 14 days and the current day at 5, the bar is set to max 14 and
                            // progress 5. An empty progress date leaves the previous title text in
                            // place.
                            if (number_progress_bar != null) {
                                number_progress_bar.setMax(numberOfDays);
                                number_progress_bar.setProgress(numberCurrentDay);
                                if (!currentDay.equals("")) {
                                    title.setText("Verifying Drive Times For " + currentDay);
                                }
                            }


                            // On completion the bar is forced full before any navigation. A stored
                            // maximum of 0 would give a bar of 0 out of 0, so it becomes 1 of 1.
                            // Otherwise progress is set equal to the maximum, for example 14 of
                            // 14.
                            if (isVerifyDriveTimesDone) {
                                if (number_progress_bar != null) {
                                    if (numberOfDays == 0) {
                                        number_progress_bar.setMax(1);
                                        number_progress_bar.setProgress(1);
                                    } else {
                                        number_progress_bar.setProgress(numberOfDays);
                                    }
                                }

                                // Unassigned logs come first. UnassignedLogsActivity opens for a
                                // result, and this activity finishes only when that screen returns
                                // through onActivityResult. FLAG_ACTIVITY_SINGLE_TOP reuses that
                                // screen if it is already on top.
                                boolean hasAOBRDUnassignedLogs = PCSApp.getInstance().getDatabaseInstance().checkIfUnassignedLogsExists();
                                if (hasAOBRDUnassignedLogs) {
                                    Intent intent = new Intent(context, UnassignedLogsActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivityForResult(intent, VERIFY_DRIVE_TIMES_CODE);
                                } else {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            } else {
                                // Only the not-done path reposts. After completion the poll stops,
                                // so UnassignedLogsActivity is launched at most once.
                                handler.postDelayed(this, 500);
                            }
                        }
                    }, 500);
                }
            } else if (value.equals("Initialize_Manager")) {
                // Loads the manager's data. The driver, unit and truck listings each start their
                // own thread. getMessages starts a Firestore query and seeds the local
                // conversation on this thread, so the seeding happens before the dialog appears.
                getDriverListing();
                getUnitListing();
                getTruckListing();
                getMessages();

                sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                sweetAlertDialog.setCancelable(false);

                sweetAlertDialog.setTitleText("Grabbing Manager Stuff...");
                sweetAlertDialog.show();

                // Both ELD stage flags are stored as done, because this branch runs neither the
                // old-log download nor drive-time verification. Code that waits on those
                // preferences, such as the Verify_Drive_Times poll, sees them as finished.
                pref_eld.setIsGettingOldLogsDone(true);
                pref_eld.setIsVerifyDriveTimesDone(true);

                // Same self-reposting poll as the other branches. getMessagesDone is set from
                // Firestore listeners, which Firestore delivers on the main thread. The other
                // three flags come from worker threads.
                final Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This poll needs all four flags. If any one is never set, the dialog
                        // stays up.
                        if (getUnitsDone && getDriversDone && getTruckListingDone && getMessagesDone) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            handler.postDelayed(this, 500);
                        }
                    }
                }, 500);
            }
        }
    }

    /**
     * Dismisses the dialog and then chooses the next screen. Doing this here, rather than where
     * finish() is called, means the choice follows whichever path ended the activity. For any
     * Action other than the two handled below, nothing starts and the caller handles the result.
     */
    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity
        // it belongs to.
        if (sweetAlertDialog != null) {
            sweetAlertDialog.dismiss();
        }
        super.onDestroy();


        // getIsSessionExpired reads the stored flag, which getOldLogs sets together with the
        // isSessionExpired field. Either one being true blocks both branches below.
        if (!pref_userData.getIsSessionExpired()) {
            // For "Initialize" the Login preferences file is cleared first. The driver then goes
            // to UnassignedLogsActivity when unassigned logs exist, and to MainActivity otherwise.
            if (!isSessionExpired && value.equals("Initialize")) {
                getSharedPreferences("Login", MODE_PRIVATE).edit().clear().apply();

                if (db.checkIfUnassignedLogsExists()) {
                    Intent intent = new Intent(context, UnassignedLogsActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, MainActivity.class));
                }

            } else if (!isSessionExpired && value.equals("Initialize_Manager")) {
                // A manager start clears the same Login preferences and opens DashboardActivity.
                // Unlike the driver path, it does not check for unassigned logs.
                getSharedPreferences("Login", MODE_PRIVATE).edit().clear().apply();
                startActivity(new Intent(context, DashboardActivity.class));
            }
        }
    }

    /**
     * Because the super call is left out, the back key does nothing, and the activity can end only
     * through a poll or onActivityResult. The default behavior would finish with the default
     * RESULT_CANCELED while workers could still be writing.
     */
    @Override
    public void onBackPressed() {
        // we don't allow back button
    }

    /**
     * Reached when UnassignedLogsActivity returns. The request and result codes are ignored, so
     * even a cancelled UnassignedLogsActivity ends this screen with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        setResult(RESULT_OK);
        finish();
    }

    /**
     * Makes sure a Firestore document exists for the customer's company, and seeds a local welcome
     * conversation. getMessagesDone is set on every outcome of the Firestore work: document found,
     * document written, write failed, or query failed. The local seeding below runs on the calling
     * thread before any of those listeners.
     */
    private void getMessages() {
        FirebaseFirestore cloudDB = FirebaseFirestore.getInstance();
        final String companyID = pref_userData.getCustomerID();
        pref_userData.getCustomerLetter();

        // Reads every document in the collection and compares IDs on the device, so the cost grows
        // with the number of stored companies. The collection name is the literal "companyID".
        cloudDB.collection("companyID")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {

                        if (task.isSuccessful()) {

                            boolean exists = false;
                            // Scans all documents without stopping early. exists ends true if any
                            // document ID equals the customer ID.
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                if (document.getId().equals(companyID)) {
                                    exists = true;
                                }
                            }

                            // A missing company document is created holding only Company_name.
                            // When the write succeeds, deleteAllConversations runs on the local
                            // database. A failed write is only logged. Both outcomes set the flag.
                            if (!exists) {
                                Map<String, Object> comp = new HashMap<>();

                                comp.put("Company_name", pref_userData.getCompany_name());

                                cloudDB.collection("companyID")
                                        .document(companyID)
                                        .set(comp).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        db.deleteAllConversations();
                                        getMessagesDone = true;
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        Log.w(AppController.TAG, "Error writing document", e);
                                        getMessagesDone = true;
                                    }
                                });
                            } else {
                                getMessagesDone = true;
                            }

                        } else {
                            // A failed query is logged under the ConversationFrag tag and still
                            // sets the flag, so the manager poll does not wait on Firestore
                            // errors.
                            Log.w("ConversationFrag", "Error getting documents.", task.getException());
                            getMessagesDone = true;
                        }
                    }
                });

        // Keyed by the fixed ID "abc123", so the welcome conversation and its first message are
        // created only once. Later calls find the conversation and skip this block.
        // getInBoxMessages stores inbox messages under the same conversation ID.
        if (!db.checkIfConversationExists("abc123")) {
            // names and emails list the dispatch office first and the user second, so index i of
            // one list pairs with index i of the other. userNames and userEmails hold only the
            // user. Every list is turned into a string by ConversationModel.arrayListToString
            // before it is stored.
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> emails = new ArrayList<>();
            names.add("Dispatch Office");
            emails.add("admin@dispatch-office.example");

            names.add(pref_userData.getUserFullName());
            emails.add(pref_userData.getUserEmail());

            // now, lastUpdated and dateTime each come from a new Date, so they differ only by the
            // time taken to run the lines between them.
            Timestamp now = new Timestamp(new Date());

            ArrayList<String> userNames = new ArrayList<>();
            ArrayList<String> userEmails = new ArrayList<>();
            userNames.add(pref_userData.getUserFullName());
            userEmails.add(pref_userData.getUserEmail());

            Timestamp lastUpdated = new Timestamp(new Date());

            db.addConversation("abc123", ConversationModel.arrayListToString(userNames), ConversationModel.arrayListToString(userEmails), "Dispatch Office", "admin@dispatch-office.example", ConversationModel.arrayListToString(names), ConversationModel.arrayListToString(emails), "", "", ConversationModel.arrayListToString(new ArrayList<String>()), ConversationModel.arrayListToString(new ArrayList<String>()), "Welcome to Mobile Express Messaging!", ConversationModel.timeStampToString(now), ConversationModel.timeStampToString(lastUpdated), ConversationModel.timeStampToString(lastUpdated));

            Timestamp dateTime = new Timestamp(new Date());

            // The first message uses the conversation's welcome text and the fixed key
            // "firstmessage123", so it matches the preview stored with the conversation. Its
            // receipt, deletion, favorite and reference lists start empty.
            db.addMessage("abc123", "firstmessage123", ConversationModel.timeStampToString(dateTime), "Welcome to Mobile Express Messaging!", ConversationModel.arrayListToString(new ArrayList<String>()), ConversationModel.arrayListToString(new ArrayList<String>()), ConversationModel.arrayListToString(new ArrayList<String>()), ConversationModel.arrayListToString(new ArrayList<String>()), ConversationModel.arrayListToString(new ArrayList<String>()), ConversationModel.arrayListToString(new ArrayList<String>()), "Dispatch Office", "admin@dispatch-office.example", "", ConversationModel.arrayListToString(new ArrayList<String>()));
        }
    }

    /**
     * Replaces the local driver table with the manager listing, on a new thread. The request is a
     * POST with an empty form body, and every parameter is in the query string: customer ID,
     * customer letter, an office of -1 and an empty status. getDriversDone is set after the try
     * block, on every path including errors.
     */
    private void getDriverListing() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String iCompID = pref_userData.getCustomerID();
                String sCompLtr = pref_userData.getCustomerLetter();

                String getDrivers = "https://wsrackappsm.fleetdata.example/api/MgrListings/getDriverListing?iCompID=" + iCompID + "&sCompLtr=" + sCompLtr + "&iOffice=-1&sPOSStatus=";

                RequestBody formBody = new FormBody.Builder().build();

                // A new OkHttpClient for each call, with default timeouts. The dispatch workers
                // further down build theirs with 20-second limits instead.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(getDrivers).post(formBody).build();

                try {
                    // execute() blocks until the response arrives, which is why this call runs
                    // inside its own Thread rather than on the main thread.
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        // A new SQLiteDBHandler hides the db field for this thread's writes. The
                        // unit and truck workers do the same.
                        SQLiteDBHandler db = new SQLiteDBHandler(context);
                        // The parsed model and its body are used without null checks. A body that
                        // lacks them throws, which the empty catch absorbs, and the driver table
                        // keeps its previous rows.
                        DriverModel driverModel = gson.fromJson(response.body().string(), DriverModel.class);

                        // A list with zero entries is still non-null, so an empty listing clears
                        // the driver table and adds nothing.
                        List<DriverModel.tblEntities> test = driverModel.getBody().getTblEntities();
                        if (test != null) {
                            // Drivers are cleared only after a non-null list has been parsed.
                            db.deleteAllDrivers();

                            // Every column goes through Util.removeDecimalAndNull except email,
                            // which goes through Util.removeNullItems. Keep that split when adding
                            // a field. addDriver takes its values by position, so a new column has
                            // to go into the matching slot.
                            for (int i = 0; i < test.size(); i++) {
                                // Each field is read again through
                                // driverModel.getBody().getTblEntities().get(i). That is the same
                                // list object as test, so index i always refers to the same
                                // driver.
                                String id = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getIDNo());
                                String companyName = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getCompanyName());
                                String officeID = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getOfficeID());
                                String cos = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getCOS());
                                String hazMatYN = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getHazMatYN());
                                String posStatus = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getPOSStatus());
                                String posDate = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getPOSDate());
                                String destination = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getDestination());
                                String address = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getAddress());
                                String posCity = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getPOSCity());
                                String posState = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getPOSState());
                                String posZip = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getPOSZip());
                                String posZone = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getPOSZone());
                                String posTripType = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getPOSTripType());
                                String posTripRef = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getPOSTripRef());
                                String lat = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getLat());
                                String lon = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getLon());
                                String posDistance = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getPOSDistance());
                                String pingDate = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getPingDate());
                                String pingCity = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getPingCity());
                                String pingState = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getPingSt());
                                String onUnit = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getOnUnit());
                                String availDrivingTime = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getAvailDrivingTime());
                                String availOnDutyTime = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getAvailOnDutyTime());
                                String availCycleTime = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getAvail6070());
                                String dutyStatus = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getDutyStatus());
                                String lateDate = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getLateDate());
                                String lateTime = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getLateTime());
                                String notes = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getTrackerNotes());
                                String downYN = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getDownYN());
                                String userID = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getUserID());
                                String email = Util.removeNullItems(driverModel.getBody().getTblEntities().get(i).getEmail());
                                String telephone = Util.removeDecimalAndNull(driverModel.getBody().getTblEntities().get(i).getTelephone());

                                db.addDriver(id, companyName, officeID, cos, hazMatYN, posStatus, posDate, destination, address, posCity, posState, posZip, posZone, posTripType,
                                        posTripRef, lat, lon, posDistance, pingDate, pingCity, pingState, onUnit, availDrivingTime, availOnDutyTime, availCycleTime, dutyStatus,
                                        lateDate, lateTime, notes, downYN, userID, email, telephone);
                            }
                        }


                    } else {
                        // Only the unsuccessful path closes the response explicitly. On success
                        // the body is read with string(), which in OkHttp reads the body fully and
                        // closes it.
                        response.close();
                    }
                } catch (Exception e) {
                }

                // Placed after the catch so the manager poll sees this worker as finished even
                // when the request or parsing throws.
                getDriversDone = true;
            }
        });
        t.start();
    }

    /**
     * Replaces the local unit table the same way getDriverListing replaces drivers: an empty-body
     * POST with customer ID and letter in the query, a table cleared only once a non-null list
     * parses, and a flag set on every path. It also cleans up the six driver and co-driver
     * availability values before storing them.
     */
    private void getUnitListing() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String iCompID = pref_userData.getCustomerID();
                String sCompLtr = pref_userData.getCustomerLetter();

                String getUnitListing = "https://wsrackappsm.fleetdata.example/api/MgrListings/GetUnitListing?iCompID=" + iCompID + "&sCompLtr=" + sCompLtr;

                RequestBody formBody = new FormBody.Builder().build();

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(getUnitListing).post(formBody).build();

                try {
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        SQLiteDBHandler db = new SQLiteDBHandler(context);

                        UnitModel unitModel = gson.fromJson(response.body().string(), UnitModel.class);

                        List<UnitModel.tblUnits> test = unitModel.getBody().getTblUnits();

                        // A non-null but empty list clears the table and adds nothing. A null
                        // list, or a failure before this point, keeps the previous rows.
                        if (test != null) {
                            db.deleteAllUnits();

                            for (int i = 0; i < test.size(); i++) {
                                String id = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getIDNo());
                                String unitID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getUnitID());
                                String userID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getUserID());
                                // Driver and co-driver names, and the six availability fields
                                // further down, go through Util.removeNullItems. Every other field
                                // goes through Util.removeDecimalAndNull.
                                String driverName = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getDriverName());
                                String coDriverID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getCoDriverID());
                                String coDriverName = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getCoDriverName());
                                String truckID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTruckID());
                                String truckNumber = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTruckNumber());
                                String trailerID1 = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTrailerID1());
                                String trailerNumber1 = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTrailerNumber1());
                                String trailerID2 = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTrailerID2());
                                String trailerNumber2 = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTrailerNumber2());
                                String officeID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getOfficeID());
                                String active = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getActive());
                                String inactive = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getInactive());
                                String posDate = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSDate());
                                String posLocationID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSLocationID());
                                String posLocCode = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSLocCode());
                                String posCity = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSCity());
                                String posState = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSState());
                                String posZip = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSZip());
                                String posZone = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSZone());
                                String posStatus = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSStatus());
                                String posTripType = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSTripType());
                                String posTripRef = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSTripRef());
                                String mct = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getMCT());
                                String txtNotes = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTxtNotes());
                                String pingDate = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingDate());
                                String pingCity = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingCity());
                                String pingState = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingState());
                                String pingZip = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingZip());
                                String pingLat = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingLat());
                                String pingLon = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingLon());
                                String pingEquipID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingEquipID());
                                String tbAllowedYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBAllowedYN());
                                String tbAutoYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBAutoYN());
                                String tbPostedYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBPostedYN());
                                String tbLastPostDT = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBLastPostDT());
                                String tbLastPostBy = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBLastPostBy());
                                String tbMinMiles = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBMinMiles());
                                String tbMinRPM = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBMinRPM());
                                String tbFuelRPM = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBFuelRPM());
                                String downYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownYN());
                                String returnDate = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getReturnDate());
                                String notifyUser = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getNotifyUser());
                                String downDate = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownDate());
                                String downPostedDT = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownPostedDT());
                                String downUser = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownUser());
                                String downWOID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownWOID());
                                String lastArriveDT = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getLastArriveDT());
                                String posDeparted = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSDeparted());
                                String teamName = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTeamName());
                                String watts = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getWatts());
                                String regYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getRegYN());

                                String driverAVDT = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getDriverAVDT());
                                String driverAVOD = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getDriverAVOD());
                                String driverAVWK = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getDriverAVWK());
                                String coDriverAVDT = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getCoDriverAVDT());
                                String coDriverAVOD = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getCoDriverAVOD());
                                String coDriverAVWK = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getCoDriverAVWK());

                                // Each availability value is parsed, rounded to two decimals and
                                // clamped at zero. "7.456" becomes 7.46 and is stored as "7.46".
                                // "-1.5" is stored as "0.00". "10" becomes 10.0 and is stored as
                                // "10.0", because String.valueOf(float) prints the shortest form.
                                // A value that does not parse, such as an empty string, throws
                                // into the empty catch and is stored unchanged.
                                try {
                                    float driveAvail = Float.parseFloat(driverAVDT);
                                    driveAvail = roundTo2DecimalSpots(driveAvail);
                                    if (driveAvail < 0) {
                                        driverAVDT = "0.00";
                                    } else {
                                        driverAVDT = String.valueOf(driveAvail);
                                    }
                                } catch (Exception e) {
                                }

                                // Same parse, round and clamp for the driver's on-duty value. Each
                                // value has its own try, so one bad value does not stop the
                                // others.
                                try {
                                    float driverOnAvail = Float.parseFloat(driverAVOD);
                                    driverOnAvail = roundTo2DecimalSpots(driverOnAvail);
                                    if (driverOnAvail < 0) {
                                        driverAVOD = "0.00";
                                    } else {
                                        driverAVOD = String.valueOf(driverOnAvail);
                                    }
                                } catch (Exception e) {
                                }

                                // The clamp checks the rounded value. For example, -0.004 scales
                                // to -0.4, rounds to 0, and is stored as "0.0" rather than the
                                // clamped "0.00".
                                try {
                                    float driverCycle = Float.parseFloat(driverAVWK);
                                    driverCycle = roundTo2DecimalSpots(driverCycle);
                                    if (driverCycle < 0) {
                                        driverAVWK = "0.00";
                                    } else {
                                        driverAVWK = String.valueOf(driverCycle);
                                    }
                                } catch (Exception e) {
                                }

                                // The co-driver's three values go through the same steps, each on
                                // its own string and in its own try.
                                try {
                                    float coDriveAvail = Float.parseFloat(coDriverAVDT);
                                    coDriveAvail = roundTo2DecimalSpots(coDriveAvail);
                                    if (coDriveAvail < 0) {
                                        coDriverAVDT = "0.00";
                                    } else {
                                        coDriverAVDT = String.valueOf(coDriveAvail);
                                    }
                                } catch (Exception e) {
                                }

                                try {
                                    float coDriverOnAvail = Float.parseFloat(coDriverAVOD);
                                    coDriverOnAvail = roundTo2DecimalSpots(coDriverOnAvail);
                                    if (coDriverOnAvail < 0) {
                                        coDriverAVOD = "0.00";
                                    } else {
                                        coDriverAVOD = String.valueOf(coDriverOnAvail);
                                    }
                                } catch (Exception e) {
                                }

                                try {
                                    float coDriverCycle = Float.parseFloat(coDriverAVWK);
                                    coDriverCycle = roundTo2DecimalSpots(coDriverCycle);
                                    if (coDriverCycle < 0) {
                                        coDriverAVWK = "0.00";
                                    } else {
                                        coDriverAVWK = String.valueOf(coDriverCycle);
                                    }
                                } catch (Exception e) {
                                }

                                // addUnit takes every value by position. The six availability
                                // strings come last: the driver's AVDT, AVOD and AVWK, then the
                                // co-driver's three in the same order.
                                db.addUnit(id, unitID, userID, driverName, coDriverID, coDriverName, truckID, truckNumber, trailerID1, trailerNumber1, trailerID2,
                                        trailerNumber2, officeID, active, inactive, posDate, posLocationID, posLocCode, posCity, posState, posZip, posZone,
                                        posStatus, posTripType, posTripRef, mct, txtNotes, pingDate, pingCity, pingState, pingZip, pingLat, pingLon, pingEquipID,
                                        tbAllowedYN, tbAutoYN, tbPostedYN, tbLastPostDT, tbLastPostBy, tbMinMiles, tbMinRPM, tbFuelRPM, downYN, returnDate,
                                        notifyUser, downDate, downPostedDT, downUser, downWOID,
                                        lastArriveDT, posDeparted, teamName, watts, regYN,
                                        driverAVDT, driverAVOD, driverAVWK,
                                        coDriverAVDT, coDriverAVOD, coDriverAVWK);

                            }
                        }
                    } else {
                        response.close();
                    }
                } catch (Exception e) {
                }

                // Set after the catch, as in the driver worker, so a failure still lets the
                // manager poll finish.
                getUnitsDone = true;
            }
        });
        t.start();
    }

    /**
     * Rounds to two decimals by scaling by 100, rounding with Math.round, then scaling back.
     * Math.round(float) rounds halves up and returns an int: 1.236 gives 123.6, then 124, then
     * 1.24, and -0.005 gives -0.5, which rounds up to 0. A scaled value above Integer.MAX_VALUE is
     * capped there, so inputs above about 21,474,836 come back near that cap. NaN gives 0.
     */
    public float roundTo2DecimalSpots(float dollars) {
        return ((float) Math.round(dollars * 100)) / 100;
    }

    /**
     * Replaces the local truck table like the other listing workers. It differs in two ways:
     * customer ID and letter are sent as form fields rather than in the query string, and
     * exceptions are logged under the DB tag instead of being ignored. getTruckListingDone is set
     * on every path.
     */
    private void getTruckListing() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String iCompID = pref_userData.getCustomerID();
                String sCompLtr = pref_userData.getCustomerLetter();

                String getTruckListing = "https://wsrackappsm.fleetdata.example/api/MgrListings/getTruckListing";

                // The form body carries the customer fields here, where the driver and unit
                // listings send an empty body and put them in the URL.
                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", iCompID)
                        .add("customer_letter", sCompLtr)
                        .build();

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(getTruckListing).post(formBody).build();

                try {
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {

                        Gson gson = new Gson();
                        SQLiteDBHandler db = new SQLiteDBHandler(context);

                        TruckModel truckModel = gson.fromJson(response.body().string(), TruckModel.class);

                        List<TruckModel.tblTrucks> test = truckModel.getBody().getTblTrucks();

                        // As in the other listing workers, a null list keeps the existing trucks
                        // and an empty list clears them.
                        if (test != null) {

                            db.deleteAllTrucks();

                            for (int i = 0; i < test.size(); i++) {

                                // All 23 fields go through Util.removeDecimalAndNull, and the
                                // locals are declared in the same order as addTruck's arguments
                                // below.
                                String truckID = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getTruckID());
                                String truckNumber = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getTruckNumber());
                                String OfficeID = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getOfficeID());
                                String make = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getMake());
                                String model = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getModel());
                                String modelYear = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getModelYear());
                                String vin = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getVIN());
                                String licenseNo = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getLicenseNo());
                                String licenseSt = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getLicenseSt());
                                String dateInSvc = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getDateInSvc());
                                String estOdo = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getEstODO());
                                String posStatus = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getPOSStatus());
                                String posTripType = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getPOSTripType());
                                String GPSSys = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getGPSSys());
                                String GPSID = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getGPSID());
                                String UnitID = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getUnitID());
                                String posDate = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getPOSDate());
                                String posCity = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getPOSCity());
                                String posState = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getPOSState());
                                String posZip = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getPOSZip());
                                String posLat = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getPOSLat());
                                String posLon = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getPOSLon());
                                String loadCapacity = Util.removeDecimalAndNull(truckModel.getBody().getTblTrucks().get(i).getLoadCapacity());

                                db.addTruck(truckID, truckNumber, OfficeID, make, model, modelYear, vin, licenseNo,
                                        licenseSt, dateInSvc, estOdo, posStatus, posTripType, GPSSys, GPSID, UnitID,
                                        posDate, posCity, posState, posZip, posLat, posLon, loadCapacity);

                            }

                        }


                    } else {
                        response.close();
                    }
                } catch (Exception e) {
                    Log.d("DB", "run: " + e.toString());
                }

                getTruckListingDone = true;
            }
        });
        t.start();
    }

    /**
     * Fetches the driver's messages on a thread and rebuilds three stores from them: the inbox
     * table, the carrier-edit list, and the new-style message table under conversation "abc123",
     * with read receipts carried over. It also applies a co-driver mode switch found among the
     * message titles. getInboxMessagesDone is set on every path.
     */
    private void getInBoxMessages() {
        final String msginout = "out";
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                String iCompID = pref_userData.getCustomerID();
                String sCompLtr = pref_userData.getCustomerLetter();
                String sUserID = pref_userData.getUserID();

                // Both message workers post the same four fields and differ only in msginout. This
                // worker sends "out" and stores into the inbox, while getOutBoxMessages sends "in"
                // and stores into the outbox.
                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", iCompID)
                        .add("customer_letter", sCompLtr)
                        .add("msginout", msginout)
                        .add("driver_id", sUserID)
                        .build();

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(getMessagesURL).post(formBody).build();


                try {
                    // Carrier edits are cleared before the request is sent, so a failed request or
                    // an empty message list leaves none stored until a later successful run.
                    db.deleteAllCarrierEdits();

                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        DispatchLoadListRes dispatchLoadListRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);

                        List<DispatchLoadListRes.Messages> messages = dispatchLoadListRes.getBody().getMessages();

                        // A local TimeDateUtil hides the field for this thread, and it is the one
                        // used for the co-driver timestamps below.
                        TimeDateUtil timeDateUtil = new TimeDateUtil(context);

                        // Nothing is deleted unless the list is non-null and non-empty, so an
                        // empty response keeps the old inbox and the old new-style messages.
                        if (messages != null) {
                            if (messages.size() != 0) {
                                db.deleteAllInboMessages();

                                List<ConversationModel.Conversation.Messages> messagesNew = new ArrayList<>();

                                String eldMode = "";
                                String eldModeTime = "";
                                // Walks from the last entry to the first. Inbox rows and
                                // messagesNew are therefore filled in reverse of server order.
                                // eldMode is overwritten on each match, so the switch title
                                // nearest the start of the server list wins. With the driver title
                                // at index 0 and the passenger title at index 3, index 3 is seen
                                // first and index 0 last, which leaves DRIVER.
                                for (int i = messages.size() - 1; i > -1; i--) {
                                    String messages_key = Util.removeDecimalAndNull(dispatchLoadListRes.getBody().getMessages().get(i).getIdno());
                                    String messages_date = Util.removeDecimalAndNull(dispatchLoadListRes.getBody().getMessages().get(i).getPost_date());
                                    String msg_title = Util.removeDecimalAndNull(dispatchLoadListRes.getBody().getMessages().get(i).getMsg_title());
                                    String msg_body = Util.removeHtml(dispatchLoadListRes.getBody().getMessages().get(i).getMsg_body());
                                    String messages_sender_name = Util.removeDecimalAndNull(dispatchLoadListRes.getBody().getMessages().get(i).getMsgfrom());
                                    String status = Util.removeDecimalAndNull(dispatchLoadListRes.getBody().getMessages().get(i).getEld_logstatus());
                                    String eldLogDate = Util.removeDecimalAndNull(dispatchLoadListRes.getBody().getMessages().get(i).getEld_logdate());
                                    String statusDate = Util.removeDecimalAndNull(dispatchLoadListRes.getBody().getMessages().get(i).getEld_statusupdate_datetime());

                                    db.addInboxMessageData(messages_key, messages_date, msg_title, msg_body, messages_sender_name, status, eldLogDate, statusDate);

                                    // Post dates use a zero-padded 12-hour pattern. A date that
                                    // fails to parse leaves ts_startDate null, and that null is
                                    // passed to timeStampToString for the message's date.
                                    Timestamp ts_startDate = null;
                                    try {
                                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                                        Date date = sdf.parse(messages_date);
                                        ts_startDate = new Timestamp(date);
                                    } catch (Exception e) {

                                    }

                                    // Each new-style message is built for conversation "abc123",
                                    // with the dispatch office as sender, the message title as
                                    // subject, and empty receipt and reference fields. The
                                    // read-receipt loop further down may fill the receipts.
                                    messagesNew.add(new ConversationModel.Conversation.Messages("abc123", messages_key, ConversationModel.timeStampToString(ts_startDate), msg_body, "", "", "", "", "", "", "Dispatch Office", "admin@dispatch-office.example", msg_title, ""));


                                    // Carrier edits are kept only for logs at most 14 whole days
                                    // old. days is the elapsed milliseconds divided by 86,400,000,
                                    // truncated by the int cast. So 14 days and 23 hours counts as
                                    // 14 and is kept, and a log date in the future gives a
                                    // negative count and is also kept. This class's stringToHQDate
                                    // parses eldLogDate in the user's time zone.
                                    if (msg_title.contains("Carrier Edit - Log:")) {
                                        // If eldLogDate does not parse, stringToHQDate returns
                                        // null and the next line throws. The outer catch then ends
                                        // the run after the inbox table was already cleared, so
                                        // the remaining messages, the mode update and the
                                        // new-style table rebuild are all skipped.
                                        Date date = stringToHQDate(eldLogDate, "M/d/yyyy h:m:s a");
                                        int days = (int) ((new Date().getTime() - date.getTime()) / (1000 * 60 * 60 * 24));

                                        if (days <= 14) {
                                            // Removes an unresponded edit whose message has this
                                            // key before the new one is added, so one message key
                                            // gives one edit. The break stops after the first
                                            // match.
                                            List<DispatchLoadListRes.Carrier_Edits> carrier_edits = db.getCarrierEdits_UnResponded();
                                            for (int j = 0; j < carrier_edits.size(); j++) {
                                                DispatchLoadListRes.Messages temp = db.getMessage(carrier_edits.get(j).getIdno());
                                                if (temp.getIdno().equals(messages_key)) {
                                                    db.deleteCarrierEdit(temp.getIdno());
                                                    break;
                                                }
                                            }

                                            db.addCarrierEditData(messages_key, status);
                                        }
                                    } else if (msg_title.equals("Switching to Passenger mode")) {
                                        // Mode switches are recognized by an exact title match.
                                        // The post date of the chosen switch is compared below
                                        // with the stored co-driver time.
                                        eldMode = "PASSENGER";
                                        eldModeTime = messages_date;
                                    } else if (msg_title.equals("Switching to Driver mode")) {
                                        eldMode = "DRIVER";
                                        eldModeTime = messages_date;
                                    }
                                }

                                // With no stored co-driver time, the found mode is applied
                                // unconditionally. Otherwise it is applied only when its message
                                // time is after the stored time. In both cases the stored time
                                // becomes the current HQ time, not the message time, so a switch
                                // message older than the last application cannot override it on a
                                // later run.
                                if (!eldMode.equals("")) {
                                    SaveData.General general = new SaveData.General(context);
                                    String time = general.getCoDriverTime();

                                    if (time.equals("")) {
                                        if (eldMode.equals("DRIVER")) {
                                            general.setCoDriverMode(general.CODRIVER_MODE_DRIVER);
                                        } else if (eldMode.equals("PASSENGER")) {
                                            general.setCoDriverMode(general.CODRIVER_MODE_PASSENGER);
                                        }

                                        general.setCoDriverTime(timeDateUtil.getCurrentTime("M/d/yyyy h:m:s a", "HQ"));
                                    } else {
                                        // The stored time and the message time are both HQ times,
                                        // parsed by timeDateUtil.stringToHQDate as "M/d/yyyy
                                        // h:m:s a".
                                        Date lastModeTime = timeDateUtil.stringToHQDate(time, "M/d/yyyy h:m:s a");
                                        Date modeMessageTime = timeDateUtil.stringToHQDate(eldModeTime, "M/d/yyyy h:m:s a");

                                        if (modeMessageTime.after(lastModeTime)) {
                                            if (eldMode.equals("DRIVER")) {
                                                general.setCoDriverMode(general.CODRIVER_MODE_DRIVER);
                                            } else if (eldMode.equals("PASSENGER")) {
                                                general.setCoDriverMode(general.CODRIVER_MODE_PASSENGER);
                                            }
                                            general.setCoDriverTime(timeDateUtil.getCurrentTime("M/d/yyyy h:m:s a", "HQ"));
                                        }
                                    }
                                }



                                // Read state is carried over before the table is cleared. A
                                // message already stored with a non-empty read receipt stays
                                // marked as read, but its receipt lists are reset to just the
                                // current user's name and email. This loop has to run before
                                // deleteAllMessages_New, which removes the rows it reads.
                                for (int i = 0; i < messagesNew.size(); i++) {
                                    ConversationModel.Conversation.Messages message = messagesNew.get(i);
                                    if (db.checkIfMessageExists(message.getMessages_key())) {
                                        ConversationModel.Conversation.Messages temp = db.getMessage_New(message.getMessages_key());
                                        if (temp.getMessages_read_receipt().size() != 0) {
                                            message.setMessages_read_receipt(Arrays.asList(pref_userData.getUserFullName()));
                                            message.setMessages_read_receipt_email(Arrays.asList(pref_userData.getUserEmail()));
                                        }
                                    }
                                }

                                // The table is cleared and refilled from messagesNew, all under
                                // conversation "abc123" and in messagesNew order, which is reverse
                                // server order.
                                db.deleteAllMessages_New();
                                for (int i = 0; i < messagesNew.size(); i++) {
                                    ConversationModel.Conversation.Messages message = messagesNew.get(i);

                                    db.addMessage("abc123", message.getMessages_key(), message.getMessages_date(), message.getMessages_message(), ConversationModel.arrayListToString(message.getMessages_read_receipt()), ConversationModel.arrayListToString(message.getMessages_read_receipt_email()), ConversationModel.arrayListToString(message.getMessages_deletedFor()), ConversationModel.arrayListToString(message.getMessages_deletedFor_email()), ConversationModel.arrayListToString(message.getMessages_FavoritedBy()), ConversationModel.arrayListToString(message.getMessages_FavoritedBy_email()), message.getMessages_sender(), message.getMessages_sender_email(), message.getMessages_subject(), ConversationModel.arrayListToString(message.getMessages_reference()));
                                }
                            }
                        }
                    }
                    // On an unsuccessful response this is what releases the connection. After a
                    // successful string() read, calling close again does nothing more.
                    response.close();

                } catch (Exception e) {
                    Log.e("getInboxMessages", e.toString());
                }

                getInboxMessagesDone = true;
            }
        });
        t.start();

    }

    /**
     * Fetches the other message direction from the same endpoint and replaces the outbox table,
     * keeping server order. The table is cleared only when the response holds at least one
     * message. Any exception is ignored, and getOutboxMessagesDone is set afterwards.
     */
    private void getOutBoxMessages() {
        final String msginout = "in";
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                String iCompID = pref_userData.getCustomerID();
                String sCompLtr = pref_userData.getCustomerLetter();
                String sUserID = pref_userData.getUserID();

                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", iCompID)
                        .add("customer_letter", sCompLtr)
                        .add("msginout", msginout)
                        .add("driver_id", sUserID)
                        .build();

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(getMessagesURL).post(formBody).build();

                try {
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        DispatchLoadListRes dispatchLoadListRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                        List<DispatchLoadListRes.Messages> messages = dispatchLoadListRes.getBody().getMessages();

                        if (messages != null) {
                            if (messages.size() != 0) {
                                db.deleteAllOutboMessages();

                                for (int i = 0; i < messages.size(); i++) {

                                    String messages_key = Util.removeDecimalAndNull(dispatchLoadListRes.getBody().getMessages().get(i).getIdno());
                                    String messages_date = Util.removeDecimalAndNull(dispatchLoadListRes.getBody().getMessages().get(i).getPost_date());
                                    String msg_title = Util.removeDecimalAndNull(dispatchLoadListRes.getBody().getMessages().get(i).getMsg_title());
                                    String msg_body = Util.removeHtml(dispatchLoadListRes.getBody().getMessages().get(i).getMsg_body());
                                    String msgto = Util.removeDecimalAndNull(dispatchLoadListRes.getBody().getMessages().get(i).getMsgto());

                                    db.addOutboxMessageData(messages_key, messages_date, msg_title, msg_body, msgto);
                                }
                            }
                        }
                    }
                    response.close();
                } catch (Exception e) {
                }

                getOutboxMessagesDone = true;
            }
        });
        t.start();
    }

    /**
     * Parses date with the given pattern in the user's stored time zone, and returns null when
     * parsing fails. TimeZone.getTimeZone falls back to GMT for an unknown ID, so a bad stored
     * zone shifts results instead of failing. Only ParseException is caught, so a null date throws
     * to the caller.
     */
    public Date stringToHQDate(String date, String format) {
        TimeZone timeZone = TimeZone.getTimeZone(pref_userData.getTimeZone());
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        Date result = null;

        try {
            sdf.setTimeZone(timeZone);

            result = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Replaces the local daily logs and their duty-status turns with the server's recent days, on
     * a worker thread. It builds turns for days that have none, then starts drive-time
     * verification or marks it done. A session-expired answer, a server failure message, an HTTP
     * failure or an exception each open LoginActivity with an extra naming the cause.
     */
    private void getOldLogs() {
        Thread t = new Thread(new Runnable() {
            boolean didHaveMissingDays = false;

            @Override
            public void run() {
                List<UpdateLogsObject.Body> temp;
                String iCompID = pref_userData.getCustomerID();
                String sCompLtr = pref_userData.getCustomerLetter();
                String sUserID = pref_userData.getUserID();

                // The Firebase ID is sent as TokenID along with the customer and driver IDs. The
                // answer's message text decides the branches below.
                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", iCompID)
                        .add("customer_letter", sCompLtr)
                        .add("driver_id", sUserID)
                        .add("TokenID", pref_userData.getFirebaseID())
                        .build();

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(getLast14LogsURL).post(formBody).build();

                try {
                    Response response = client.newCall(request).execute();

                    // Three formats convert server values. sdf reads log and turn timestamps in a
                    // month/day/year then 12-hour time layout. sdfGet writes the zero-padded date,
                    // so month 3 and day 7 become 03/07. stf writes 24-hour time, so 1:05 PM
                    // becomes 13:05.
                    SimpleDateFormat sdfGet = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US);
                    SimpleDateFormat stf = new SimpleDateFormat("HH:mm", Locale.US);

                    if (response.isSuccessful()) {

                        Gson gson = new Gson();
                        UpdateLogsObject updateLogsObjectMain = gson.fromJson(response.body().string(), UpdateLogsObject.class);
                        temp = updateLogsObjectMain.getBody();
                        // "Session Expired" marks the session in both the field and preferences,
                        // which stops onDestroy's navigation, and opens LoginActivity with the
                        // SessionExpired extra. The stored logs are left untouched.
                        if (updateLogsObjectMain.getMessage().equals("Session Expired")) {
                            isSessionExpired = true;

                            pref_userData.setSessionExpired(true);

                            Log.e("Error", "User logged in on other device");
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("SessionExpired", true);
                            context.startActivity(intent);
                        } else if (updateLogsObjectMain.getMessage().equals("Could not Get Last 14 SMLogs")) {
                            // The server's failure message opens LoginActivity with
                            // couldNotGetLast14Days, and the stored logs are left as they were.
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("couldNotGetLast14Days", true);
                            context.startActivity(intent);
                        } else {
                            // All logs and turns are cleared before any day is parsed. An
                            // exception partway through the loop goes to the outer catch, so the
                            // tables then hold only the days handled so far.
                            db.deleteAllLogs();
                            db.deleteAllLogTurns();

                            // Two customer IDs skip the Firebase day-count key. Every other
                            // customer records "Num of Days" with the size of the returned list.
                            if (!pref_userData.getCustomerID().equals("67746") && !pref_userData.getCustomerID().equals("64775")) {
                                Util.setFirebaseKey("getLast14Days", "Num of Days: " + temp.size());
                            }

                            // Days are handled in server order. The no-turns branch reads the
                            // previous day's turns back from the database, so each day has to be
                            // stored before the next one is processed.
                            for (int i = 0; i < temp.size(); i++) {
                                String logid = temp.get(i).getLogID();
                                String logdate = sdfGet.format(sdf.parse(temp.get(i).getLogDate()));
                                String userID = temp.get(i).getUserID();
                                String drivername = temp.get(i).getDriverName();
                                String codriverID = temp.get(i).getCoDriverID();
                                String totalDriving = temp.get(i).getTotalDriving();
                                String totalOffDuty = temp.get(i).getTotalOffDuty();
                                String totalOnDuty = temp.get(i).getTotalOnDuty();
                                String totalSleeper = temp.get(i).getTotalSleeper();
                                String isEld = temp.get(i).getELDYN();

                                String finalizedDate = temp.get(i).getFinalizedDate();
                                // A non-empty finalized date stores "-1" in the finalized slot and
                                // an empty one stores "0". The date string itself is not stored.
                                String isFinalized = "0";
                                if (!finalizedDate.equals("")) {
                                    isFinalized = "-1";
                                }

                                String cdl = temp.get(i).getCDL();
                                String cdlState = temp.get(i).getCDLState();
                                String vin = temp.get(i).getVIN();
                                String startCity = temp.get(i).getStartCity();
                                String startState = temp.get(i).getStartState();
                                String endCity = temp.get(i).getEndCity();
                                String endState = temp.get(i).getEndState();
                                String truckNo = temp.get(i).getTruckNo();
                                String trailerNo = temp.get(i).getTrailerNo();
                                String refNo = temp.get(i).getRefNo();
                                String notes = temp.get(i).getTxtNotes();
                                String miles = temp.get(i).getMilesTraveled();
                                String gpsID = temp.get(i).getgPSID();
                                String certifiedDatetime = temp.get(i).getCertifiedDatetime();
                                // addSMLogsData takes its values by position. Most slots are
                                // filled with empty strings and only the named values go into
                                // theirs, so adding a value means finding its slot in the call.
                                db.addSMLogsData(logid, logdate, "", "", userID, drivername, codriverID, "",
                                        "", truckNo, startCity, startState, "", endCity, endState, "", miles,
                                        "", refNo, totalOffDuty, totalSleeper, totalDriving, totalOnDuty, isFinalized, "", "",
                                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                        "", "", "", "", "", "", "", "", trailerNo, notes, gpsID, certifiedDatetime);


                                // When turns are present, the first turn is stored, then the last
                                // one if there is more than one, then the middle ones in order.
                                // For four turns the insertion order is 0, 3, 1, 2.
                                List<UpdateLogsObject.TblSMLogTurn> turns = temp.get(i).getTblSMLogTurns();
                                if (turns != null && turns.size() != 0) {
                                    // The turn date and code time are reformatted through sdf.
                                    // codeHours and codeMinutes are joined into the time-code
                                    // argument, so "07" and "30" give "0730".
                                    String turnDate = sdfGet.format(sdf.parse(turns.get(0).getTurnDateTime()));
                                    String turnLogID = turns.get(0).getLogID();
                                    String turnUserID = turns.get(0).getUserID();
                                    String turnCodeTime = stf.format(sdf.parse(turns.get(0).getCodeTime()));
                                    String turnCodeHours = turns.get(0).getCodeHours();
                                    String turnCodeMinutes = turns.get(0).getCodeMinutes();
                                    String turnCodeStatus = turns.get(0).getCodeStatus();
                                    String turnStatusDuration = turns.get(0).getStatusDuration();
                                    String turnRectCode = turns.get(0).getRectCode();
                                    String turnInputDateTime = turns.get(0).getInputDateTime();
                                    String turnNotes = turns.get(0).getTxtNotes();
                                    String turnTimeCode = turns.get(0).getTimeCode();
                                    String turnLatitude = turns.get(0).getLatitude();
                                    String turnLongitude = turns.get(0).getLongitude();
                                    String turnCity = turns.get(0).getCity();
                                    String turnState = turns.get(0).getState();
                                    String turnAutoYN = turns.get(0).getAutoYN();
                                    String turnOdometer = Util.removeNullItems(turns.get(0).getOdometer());
                                    String turnEngineHours = Util.removeNullItems(turns.get(0).getEngineHours());

                                    // originStatus is "1" when the notes mention Personal
                                    // Conveyance, otherwise "2" for Yard Move, otherwise "0".
                                    // Personal Conveyance is tested first, so notes containing
                                    // both give "1".
                                    String originStatus = "0";

                                    if (turnNotes.contains("Personal Conveyance")) {
                                        originStatus = "1";
                                    } else if (turnNotes.contains("Yard Move")) {
                                        originStatus = "2";
                                    }



                                    // Turns are stored under the day's logid, not under the turn's
                                    // own LogID, and the current user's full name from preferences
                                    // is passed for every turn.
                                    db.addSMLogTurnData(context, logid, turnUserID, turnDate, turnCodeTime,
                                            turnCodeHours, turnCodeMinutes, turnCodeStatus,
                                            turnStatusDuration, turnRectCode, turnInputDateTime,
                                            pref_userData.getUserFullName(), "", turnNotes,
                                            turnCodeHours +
                                                    turnCodeMinutes, "",
                                            turnLatitude, turnLongitude, turnCity, turnState,
                                            turnAutoYN, originStatus, turnOdometer, turnEngineHours);

                                    // This reuses the first turn's variables for the day's last
                                    // turn. When a day has exactly one turn, index 0 and index
                                    // size - 1 are the same entry, so it is not added again.
                                    turnDate = sdfGet.format(sdf.parse(turns.get(turns.size() - 1).getTurnDateTime()));
                                    turnLogID = turns.get(turns.size() - 1).getLogID();
                                    turnUserID = turns.get(turns.size() - 1).getUserID();
                                    turnCodeTime = stf.format(sdf.parse(turns.get(turns.size() - 1).getCodeTime()));
                                    turnCodeHours = turns.get(turns.size() - 1).getCodeHours();
                                    turnCodeMinutes = turns.get(turns.size() - 1).getCodeMinutes();
                                    turnCodeStatus = turns.get(turns.size() - 1).getCodeStatus();
                                    turnStatusDuration = turns.get(turns.size() - 1).getStatusDuration();
                                    turnRectCode = turns.get(turns.size() - 1).getRectCode();
                                    turnInputDateTime = turns.get(turns.size() - 1).getInputDateTime();
                                    turnNotes = turns.get(turns.size() - 1).getTxtNotes();
                                    turnTimeCode = turns.get(turns.size() - 1).getTimeCode();
                                    turnLatitude = turns.get(turns.size() - 1).getLatitude();
                                    turnLongitude = turns.get(turns.size() - 1).getLongitude();
                                    turnCity = turns.get(turns.size() - 1).getCity();
                                    turnState = turns.get(turns.size() - 1).getState();
                                    turnAutoYN = turns.get(turns.size() - 1).getAutoYN();
                                    turnOdometer = Util.removeNullItems(turns.get(turns.size() - 1).getOdometer());
                                    turnEngineHours = Util.removeNullItems(turns.get(turns.size() - 1).getEngineHours());

                                    originStatus = "0";

                                    if (turnNotes.contains("Personal Conveyance")) {
                                        originStatus = "1";
                                    } else if (turnNotes.contains("Yard Move")) {
                                        originStatus = "2";
                                    }

                                    if (turns.size() > 1) {
                                        db.addSMLogTurnData(context, logid, turnUserID, turnDate, turnCodeTime,
                                                turnCodeHours, turnCodeMinutes, turnCodeStatus,
                                                turnStatusDuration, turnRectCode, turnInputDateTime,
                                                pref_userData.getUserFullName(), "", turnNotes,
                                                turnCodeHours +
                                                        turnCodeMinutes, "",
                                                turnLatitude, turnLongitude, turnCity, turnState,
                                                turnAutoYN, originStatus, turnOdometer, turnEngineHours);
                                    }

                                    // The middle loop runs from index 1 to size - 2. With one or
                                    // two turns it does nothing, and with three it stores only
                                    // index 1.
                                    for (int j = 1; j < turns.size() - 1; j++) {
                                        turnDate = sdfGet.format(sdf.parse(turns.get(j).getTurnDateTime()));
                                        turnLogID = turns.get(j).getLogID();
                                        turnUserID = turns.get(j).getUserID();
                                        turnCodeTime = stf.format(sdf.parse(turns.get(j).getCodeTime()));
                                        turnCodeHours = turns.get(j).getCodeHours();
                                        turnCodeMinutes = turns.get(j).getCodeMinutes();
                                        turnCodeStatus = turns.get(j).getCodeStatus();
                                        turnStatusDuration = turns.get(j).getStatusDuration();
                                        turnRectCode = turns.get(j).getRectCode();
                                        turnInputDateTime = turns.get(j).getInputDateTime();
                                        turnNotes = turns.get(j).getTxtNotes();
                                        turnTimeCode = turns.get(j).getTimeCode();
                                        turnLatitude = turns.get(j).getLatitude();
                                        turnLongitude = turns.get(j).getLongitude();
                                        turnCity = turns.get(j).getCity();
                                        turnState = turns.get(j).getState();
                                        turnAutoYN = turns.get(j).getAutoYN();
                                        turnOdometer = Util.removeNullItems(turns.get(j).getOdometer());
                                        turnEngineHours = Util.removeNullItems(turns.get(j).getEngineHours());

                                        originStatus = "0";

                                        if (turnNotes.contains("Personal Conveyance")) {
                                            originStatus = "1";
                                        } else if (turnNotes.contains("Yard Move")) {
                                            originStatus = "2";
                                        }

                                        db.addSMLogTurnData(context, logid, turnUserID, turnDate,
                                                turnCodeTime, turnCodeHours, turnCodeMinutes, turnCodeStatus,
                                                turnStatusDuration, turnRectCode, turnInputDateTime,
                                                pref_userData.getUserFullName(), "", turnNotes,
                                                turnCodeHours +
                                                        turnCodeMinutes, "",
                                                turnLatitude, turnLongitude, turnCity, turnState,
                                                turnAutoYN, originStatus, turnOdometer, turnEngineHours);
                                    }
                                } else { // no turns for this day: add the opening and closing turns
                                    // A day with no turns gets a 00:00 opening turn and a 23:59
                                    // closing turn. The status starts as "1" and the opening
                                    // duration as "24". When the day is today's log date, the
                                    // opening turn's duration is empty instead.
                                    String turnStatus = "1";
                                    String firstTurnStatusDuration = "24";
                                    if (logdate.equals(timeDateUtil.getLogDate())) {
                                        firstTurnStatusDuration = "";
                                    }

                                    String turnLatitude;
                                    String turnLongitude;
                                    String turnCity;
                                    String turnState;

                                    // The first day in the list has no earlier day to copy from,
                                    // so it keeps status "1" and an empty location.
                                    if (i == 0) {
                                        turnStatus = "1";
                                        turnLatitude = "";
                                        turnLongitude = "";
                                        turnCity = "";
                                        turnState = "";
                                    } else {
                                        // Later days copy from the previous day's stored turns,
                                        // read back by date. With more than two rows the last row
                                        // is used, otherwise the first, so five rows give the
                                        // fifth and two give the first. A status of "2" on that
                                        // turn carries over, and its coordinates, city and state
                                        // are always copied. If no rows come back, get(0) throws
                                        // into the outer catch.
                                        String lastLogtDate = sdfGet.format(sdf.parse(temp.get(i - 1).getLogDate()));

                                        List<DispatchLoadListRes.log_turns> lastLogsTurns = db.getAllLogTurnsByDate(lastLogtDate);
                                        if (lastLogsTurns.size() > 2) {
                                            DispatchLoadListRes.log_turns lastTurn = lastLogsTurns.get(lastLogsTurns.size() - 1);

                                            if (lastTurn.getCodeStatus().equals("2")) {
                                                turnStatus = "2";
                                            }

                                            turnLatitude = lastTurn.getLatitude();
                                            turnLongitude = lastTurn.getLongitude();
                                            turnCity = lastTurn.getCity();
                                            turnState = lastTurn.getState();
                                        } else {
                                            DispatchLoadListRes.log_turns lastTurn = lastLogsTurns.get(0);

                                            if (lastTurn.getCodeStatus().equals("2")) {
                                                turnStatus = "2";
                                            }

                                            turnLatitude = lastTurn.getLatitude();
                                            turnLongitude = lastTurn.getLongitude();
                                            turnCity = lastTurn.getCity();
                                            turnState = lastTurn.getState();
                                        }
                                    }

                                    // The opening turn uses time "00:00", hours and minutes "00",
                                    // a rect code of "0000" followed by the status, and time code
                                    // "0000". With status "1" the rect code is "00001".
                                    db.addSMLogTurnData(context, logid, userID, logdate,
                                            "00:00",
                                            "00",
                                            "00",
                                            turnStatus,
                                            firstTurnStatusDuration,
                                            "0000" + turnStatus,
                                            timeDateUtil.getLogDateTime(),
                                            pref_userData.getUserFullName(),
                                            "",
                                            "",
                                            "0000",
                                            "",
                                            turnLatitude,
                                            turnLongitude, turnCity, turnState,
                                            "-1",
                                            "0",
                                            "",
                                            "");

                                    // The closing turn mirrors the opening one at "23:59", with
                                    // hours "24" and codes built from "2400" (for example
                                    // "24001"). Its duration is always empty.
                                    db.addSMLogTurnData(context,
                                            logid,
                                            userID,
                                            logdate,
                                            "23:59",
                                            "24",
                                            "00",
                                            turnStatus,
                                            "",
                                            "2400" + turnStatus,
                                            timeDateUtil.getLogDateTime(),
                                            pref_userData.getUserFullName(),
                                            "",
                                            "",
                                            "2400",
                                            "",
                                            turnLatitude,
                                            turnLongitude, turnCity, turnState,
                                            "-1", "0", "", "");

                                    // Each day built this way is sent online once, with an empty
                                    // turn list and the "createNewDay" label.
                                    PCSApp.getInstance().sendLogTurnOnline(logdate, new ArrayList<>(), "createNewDay", true);
                                }

                                // Only the last day in the list gets the availability totals. They
                                // are written for that day's date, and then
                                // Util.setViolations(context, false) runs.
                                if (i == temp.size() - 1) {
                                    SharedPreferences logguageSharedPreferences = getSharedPreferences("Extra", Context.MODE_PRIVATE);
                                    String cycleTime = logguageSharedPreferences.getString("avail6070", "");
                                    String drivingTime = logguageSharedPreferences.getString("availdrivingtime", "");
                                    String shiftTime = logguageSharedPreferences.getString("availondutytime", "");
                                    String dutyStatus = logguageSharedPreferences.getString("dutystatus", "");
                                    // The totals come from the Extra preferences file in driving,
                                    // shift, cycle order, read from availdrivingtime,
                                    // availondutytime and avail6070. Missing keys are passed as
                                    // empty strings.
                                    db.updateSMLogGuageAccumsTotals(drivingTime, shiftTime, cycleTime, logdate);

                                    Util.setViolations(context, false);
                                }

                                // Violation history is replaced day by day. Rows for the day's log
                                // date are deleted, then each server entry is stored with its own
                                // date and time, converted from the zero-padded 12-hour pattern to
                                // MM/dd/yyyy and HH:mm.
                                if (temp.get(i).getTblSMLogViolationHistory() != null) {
                                    if (temp.get(i).getTblSMLogViolationHistory().size() > 0) {

                                        List<UpdateLogsObject.LogViolationHistories> test = temp.get(i).getTblSMLogViolationHistory();

                                        db.deleteSMLogViolationHistoryByDate(logdate);
                                        SimpleDateFormat sf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                                        SimpleDateFormat sd = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                                        SimpleDateFormat st = new SimpleDateFormat("HH:mm", Locale.US);

                                        if (test != null) {
                                            for (int j = 0; j < test.size(); j++) {
                                                String vUserID = Util.removeNullItems(temp.get(i).getTblSMLogViolationHistory().get(j).getUserID());
                                                String vDate = sd.format(sf.parse(Util.removeNullItems(temp.get(i).getTblSMLogViolationHistory().get(j).getVDate())));
                                                String vTime = st.format(sf.parse(Util.removeNullItems(temp.get(i).getTblSMLogViolationHistory().get(j).getVTime())));
                                                String vCode = Util.removeNullItems(temp.get(i).getTblSMLogViolationHistory().get(j).getVCode());
                                                String vNotes = Util.removeNullItems(temp.get(i).getTblSMLogViolationHistory().get(j).getTxtVNotes());
                                                String vType = Util.removeNullItems(temp.get(i).getTblSMLogViolationHistory().get(j).getVType());
                                                db.addSMLogViolationHistory("", vDate, vTime, "", vCode, vNotes, vType);
                                            }
                                        }
                                    }
                                }
                            }

                            if (didHaveMissingDays) {
                                getOldLogs();
                                return;
                            }

                            // Verification starts only when at least one day came back and an ELD
                            // is active. It is posted to the main looper because this code runs on
                            // a worker thread. The same "-2" vehicle ID rule as in onCreate picks
                            // the helper, and the other path calls the apiHelper field set there.
                            if (temp.size() > 0 && db.CheckIfActiveELDExists()) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (db.getActiveELD().getEld_vehicleID().equals("-2")) {
                                            new APIHelper_AK11(context).verifyDriveTimes("", false, false);
                                        } else {
                                            apiHelper.verifyDriveTimes("", false, false);
                                        }
                                    }
                                });
                            } else {
                                // With nothing to verify, the done flag is stored directly, so a
                                // screen polling IsVerifyDriveTimesDone, like the one in onCreate,
                                // stops waiting.
                                pref_eld.setIsVerifyDriveTimesDone(true);
                            }

                            // The last-send time is stamped in HQ time with a 24-hour pattern,
                            // unlike the 12-hour HQ stamps used for the co-driver mode.
                            SaveData.ELD eld = new SaveData.ELD(context);
                            eld.setLastSendOnlineTime(timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"));
                        }
                    } else {
                        // An unsuccessful HTTP status sends an error log with the response message
                        // and routes to LoginActivity, the same screen the exception path below
                        // opens.
                        Util.sendErrorLog(context, "getLast14Days - Unsuccessful", response.message());
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("couldNotGetLast14Days", true);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    Util.sendErrorLog(context, "getLast14Days - Unsuccessful", e.toString());
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("couldNotGetLast14Days", true);
                    context.startActivity(intent);
                }

                // Stored on each path that reaches here, so any reader of IsGettingOldLogsDone
                // sees the download as ended whether it succeeded or not.
                pref_eld.setIsGettingOldLogsDone(true);
            }
        });
        t.start();
    }

    /**
     * Returns today's date as MM/dd/yyyy in the user's stored time zone. The Context parameter is
     * not read. Only the formatter's zone changes the output, because cal.getTime() is the same
     * instant in any zone. For example, late evening on a device whose zone is behind the user's
     * zone already yields the user's next date.
     */
    public String logDate(Context context) {
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        return dateFormat.format(cal.getTime());
    }

    /**
     * Downloads dispatch history on a worker thread and upserts history loads, trips and
     * reservations, plus their stops and commodities. Requests carry device OS, model and app
     * version headers. getHistoryLoadsDone is set on every path, which the Get_Loads poll needs in
     * order to finish.
     */
    public void getHistoryLoads() {
        final String currorHist = "history";

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                Response response;
                Gson gson = new Gson();
                DispatchLoadListRes object;
                String iCompID = pref_userData.getCustomerID();
                String sCompLtr = pref_userData.getCustomerLetter();
                String sUserID = pref_userData.getUserID();
                String device_os = "Android";
                String device_model = Util.getDeviceName();

                // If the package lookup fails, the app_version header is sent as an empty string.
                String app_version = "";
                try {
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    app_version = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", iCompID)
                        .add("customer_letter", sCompLtr)
                        .add("driver_id", sUserID)
                        .build();


                // The client limits connect, write and read to 20 seconds each, so a stalled
                // server ends in the catch instead of keeping the Get_Loads poll waiting without
                // limit.
                OkHttpClient httpClient = new OkHttpClient.Builder()
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();

                // currorHist selects the history list. getCurrentLoads calls the same path with
                // "current".
                Request request = new Request.Builder().url("https://wsapps.fleetdata.example/" + Util.PCS_URL_GET_DISPATCH_LIST + "?currorHist=" + currorHist).post(formBody)
                        .addHeader("device_os", device_os).addHeader("device_model", device_model).addHeader("app_version", app_version)
                        .build();

                try {
                    response = httpClient.newCall(request).execute();

                    if (response.isSuccessful()) {
                        // Gson returns null for an empty body, so the object check below covers
                        // that case as well as a missing body.
                        object = gson.fromJson(response.body().string(), DispatchLoadListRes.class);

                        if (object != null) {
                            if (object.getBody() != null) {
                                // History is cleared only once a body has been parsed. A malformed
                                // body therefore keeps the previous history.
                                db.deleteAllHistory();
                                List<DispatchLoadListRes.Loads> loads_history = null;
                                List<DispatchLoadListRes.Trips> trips = null;
                                List<DispatchLoadListRes.ReposReservations> reposReservations = null;

                                // Each list is read in its own try, so a getter that throws leaves
                                // only that list null and skips only its section.
                                try {
                                    if(object.getBody().getLoads() != null){loads_history = object.getBody().getLoads();}
                                } catch (Exception e) {
                                }

                                try {
                                    if(object.getBody().getTrips() != null){trips = object.getBody().getTrips();}
                                } catch (Exception e) {
                                }

                                try {
                                    if(object.getBody().getReposReservations() != null){reposReservations = object.getBody().getReposReservations();}
                                } catch (Exception e) {
                                }

                                // One try covers all three sections in order. An exception inside
                                // the loads loop, such as a load whose stops list is null, skips
                                // the remaining loads, all trips and all reservations, and then
                                // logs the response message.
                                try {
                                    if (loads_history != null) {
                                        for (int i = 0; i < loads_history.size(); i++) {

                                            // Each field is read again through
                                            // object.getBody().getLoads().get(i). That is the same
                                            // list as loads_history, so index i always refers to
                                            // the same load.
                                            String histLoad_idno = Util.removeNullItems(object.getBody().getLoads().get(i).getIdno());
                                            String histLoad_load_id = Util.removeNullItems(object.getBody().getLoads().get(i).getLoad_id());
                                            String histLoad_pickup_address = Util.removeNullItems(object.getBody().getLoads().get(i).getPickup_address());
                                            String histLoad_ship_address = Util.removeNullItems(object.getBody().getLoads().get(i).getShip_address());
                                            String histLoad_load_class = Util.removeNullItems(object.getBody().getLoads().get(i).getLoad_class());
                                            String histLoad_status = Util.removeNullItems(object.getBody().getLoads().get(i).getStatus());
                                            String histLoad_notes = Util.removeNullItems(object.getBody().getLoads().get(i).getNotes());
                                            String histLoad_equipment = Util.removeNullItems(object.getBody().getLoads().get(i).getEquipment());
                                            String histLoad_equipmentx = Util.removeNullItems(object.getBody().getLoads().get(i).getEquipmentx());
                                            String histLoad_truck_no = Util.removeNullItems(object.getBody().getLoads().get(i).getTruck_no());
                                            String histLoad_trailer_no = Util.removeNullItems(object.getBody().getLoads().get(i).getTrailer_no());
                                            String histLoad_temp = Util.removeNullItems(object.getBody().getLoads().get(i).getTemp());
                                            String histLoad_commodity = Util.removeNullItems(object.getBody().getLoads().get(i).getCommodity());
                                            String histLoad_haz = Util.removeNullItems(object.getBody().getLoads().get(i).getHaz());
                                            String histLoad_weight = Util.removeNullItems(object.getBody().getLoads().get(i).getWeight());
                                            String histLoad_pieces = Util.removeNullItems(object.getBody().getLoads().get(i).getPieces());
                                            String histLoad_pallets = Util.removeNullItems(object.getBody().getLoads().get(i).getPallets());
                                            String histLoad_seal = Util.removeNullItems(object.getBody().getLoads().get(i).getSeal());
                                            String histLoad_miles = Util.removeNullItems(object.getBody().getLoads().get(i).getMiles());
                                            String histLoad_container = Util.removeNullItems(object.getBody().getLoads().get(i).getContainer());
                                            String histLoad_chassis = Util.removeNullItems(object.getBody().getLoads().get(i).getChassis());
                                            String histLoad_vessel = Util.removeNullItems(object.getBody().getLoads().get(i).getVessel());
                                            String histLoad_bookingno = Util.removeNullItems(object.getBody().getLoads().get(i).getBookingno());
                                            String histLoad_steamshipline = Util.removeNullItems(object.getBody().getLoads().get(i).getSteamshipline());
                                            String histLoad_releasenumber = Util.removeNullItems(object.getBody().getLoads().get(i).getReleasenumber());
                                            String histLoad_drivername = Util.removeNullItems(object.getBody().getLoads().get(i).getDrivername());
                                            String histLoad_codrivername = Util.removeNullItems(object.getBody().getLoads().get(i).getCodrivername());
                                            String histLoad_dispnotes = Util.removeNullItems(object.getBody().getLoads().get(i).getDispnotes());
                                            String histLoad_io = Util.removeNullItems(object.getBody().getLoads().get(i).getIo());
                                            String histLoad_driverpay = Util.removeNullItems(object.getBody().getLoads().get(i).getDriverpay());
                                            String histLoad_driverpaycd = Util.removeNullItems(object.getBody().getLoads().get(i).getDriverpaycd());
                                            String histLoad_userID = Util.removeNullItems(object.getBody().getLoads().get(i).getUserID());
                                            String histLoad_codriverid = Util.removeNullItems(object.getBody().getLoads().get(i).getCodriverid());

                                            List<DispatchLoadListRes.Stops> stops = object.getBody().getLoads().get(i).getStops();
                                            List<DispatchLoadListRes.Coms> coms = object.getBody().getLoads().get(i).getComs();


                                            // History shows "Assigned" loads as "Completed". Every
                                            // other status is stored as received.
                                            if (histLoad_status.equals("Assigned")) {
                                                histLoad_status = "Completed";
                                            }

                                            // Deleting an existing row by idno before adding keeps
                                            // one row per load. Both branches insert the same
                                            // values, so the existence check decides only whether
                                            // a delete runs.
                                            if(db.CheckIfLoadHistoryExists(object.getBody().getLoads().get(i).getIdno())){
                                                db.deleteLoadHistory(object.getBody().getLoads().get(i).getIdno());

                                                db.addLoadHistoryData(
                                                        histLoad_idno,
                                                        histLoad_load_id,
                                                        histLoad_pickup_address,
                                                        histLoad_ship_address,
                                                        histLoad_load_class,
                                                        histLoad_status,
                                                        histLoad_notes,
                                                        histLoad_equipment,
                                                        histLoad_equipmentx,
                                                        histLoad_truck_no,
                                                        histLoad_trailer_no,
                                                        histLoad_temp,
                                                        histLoad_commodity,
                                                        histLoad_haz,
                                                        histLoad_weight,
                                                        histLoad_pieces,
                                                        histLoad_pallets,
                                                        histLoad_seal,
                                                        histLoad_container,
                                                        histLoad_chassis,
                                                        histLoad_vessel,
                                                        histLoad_bookingno,
                                                        histLoad_steamshipline,
                                                        histLoad_releasenumber,
                                                        histLoad_drivername,
                                                        histLoad_codrivername,
                                                        histLoad_dispnotes,
                                                        histLoad_miles,
                                                        histLoad_io,
                                                        histLoad_driverpay,
                                                        histLoad_driverpaycd,
                                                        histLoad_userID,
                                                        histLoad_codriverid

                                                );
                                            }else{
                                                db.addLoadHistoryData(
                                                        histLoad_idno,
                                                        histLoad_load_id,
                                                        histLoad_pickup_address,
                                                        histLoad_ship_address,
                                                        histLoad_load_class,
                                                        histLoad_status,
                                                        histLoad_notes,
                                                        histLoad_equipment,
                                                        histLoad_equipmentx,
                                                        histLoad_truck_no,
                                                        histLoad_trailer_no,
                                                        histLoad_temp,
                                                        histLoad_commodity,
                                                        histLoad_haz,
                                                        histLoad_weight,
                                                        histLoad_pieces,
                                                        histLoad_pallets,
                                                        histLoad_seal,
                                                        histLoad_container,
                                                        histLoad_chassis,
                                                        histLoad_vessel,
                                                        histLoad_bookingno,
                                                        histLoad_steamshipline,
                                                        histLoad_releasenumber,
                                                        histLoad_drivername,
                                                        histLoad_codrivername,
                                                        histLoad_dispnotes,
                                                        histLoad_miles,
                                                        histLoad_io,
                                                        histLoad_driverpay,
                                                        histLoad_driverpaycd,
                                                        histLoad_userID,
                                                        histLoad_codriverid

                                                );
                                            }

                                            // Stops are tied to the history load's idno and
                                            // upserted by their own idno. Several slots get empty
                                            // strings where the trip stops below pass pieces,
                                            // weight, temperature and space, and the contact goes
                                            // in a slot that trip stops leave empty.
                                            if (stops.size() != 0) {
                                                for (int x = 0; x < stops.size(); x++) {
                                                    String stopIdNo = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getIdno());
                                                    String stopNo = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getStop_no());
                                                    String stopTypeSc = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getTypesc());
                                                    String stopCompany = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getCompany());
                                                    String stopAddress = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getAddress());
                                                    String stopLatitude = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getLatitude());
                                                    String stopLongitude = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getLongitude());
                                                    String stopDispatchStage = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getDispatch_stage());
                                                    String stopDeliveryDone = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getDispatch_delivery_done());
                                                    String stopContact = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getContact());
                                                    String stopAvailDate = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getAvail_date());
                                                    String stopTimeFrom = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getTime_from());
                                                    String stopTimeTo = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getTime_to());
                                                    String stopNotes = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getNotes());
                                                    String stopPhone = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getPhone());
                                                    String stopReference = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getReference());
                                                    String stopScheduled = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getScheduled());

                                                    String stopPdRef = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getPdref());
                                                    String stopPoolYn = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getPoolyn());
                                                    String stopPickupEq = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getPickupeq());
                                                    String stopDropEq = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getDropeq());

                                                    String stopActualTimeIn = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualtimein());
                                                    String stopActualTimeOut = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualtimeout());
                                                    String stopActualPieces = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualpieces());
                                                    String stopActualWeight = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualweight());
                                                    String stopActualSealNo = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualsealno());
                                                    String stopActualPallets = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualpallets());
                                                    String stopActualTemp = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualtemp());
                                                    String stopActualRefNo = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualrefno());
                                                    String stopActualContainer = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualcontainer());
                                                    String stopActualChassis = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualchassis());

                                                    String stopDirections = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getDirections());
                                                    String stopShipConsId = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getShipconsid());

                                                    //Available From Date
                                                    String stopAvailFromDate = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getAvailfromdate());

                                                    String stopSchedulePallets = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getSchedulepallets());
                                                    String stopSchedulePieces = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getSchedulepiecess());
                                                    String stopScheduleWeight = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getScheduleweight());
                                                    String stopScheduleTemp = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getScheduletemp());
                                                    String stopScheduleContainer = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getSchedulecontainer());
                                                    String stopScheduleChassis = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getSchedulechassis());

                                                    String stopComValues = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getCom_values());
                                                    String stopHaz = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getHaz());

                                                    if (db.CheckIfStopExists(object.getBody().getLoads().get(i).getStops().get(x).getIdno())) {
                                                        db.deleteStop(object.getBody().getLoads().get(i).getStops().get(x).getIdno());

                                                        db.addStopData(
                                                                histLoad_idno,
                                                                stopIdNo,
                                                                stopNo,
                                                                stopTypeSc,
                                                                stopCompany,
                                                                stopAddress,
                                                                stopLatitude,
                                                                stopLongitude,
                                                                stopDispatchStage,
                                                                stopDeliveryDone,
                                                                "",
                                                                stopContact,
                                                                stopAvailDate,
                                                                stopTimeFrom,
                                                                stopTimeTo,
                                                                "",
                                                                "",
                                                                stopNotes,
                                                                "",
                                                                stopPhone,
                                                                stopReference,
                                                                stopScheduled,
                                                                stopPdRef,
                                                                "",
                                                                "",
                                                                stopPoolYn,
                                                                stopPickupEq,
                                                                stopDropEq,
                                                                stopActualTimeIn,
                                                                stopActualTimeOut,
                                                                stopActualPieces,
                                                                stopActualWeight,
                                                                stopActualSealNo,
                                                                stopActualPallets,
                                                                stopActualTemp,
                                                                stopActualRefNo,
                                                                stopActualContainer,
                                                                stopActualChassis,
                                                                stopDirections,
                                                                stopShipConsId,
                                                                "",
                                                                stopAvailFromDate,
                                                                stopSchedulePallets,
                                                                stopSchedulePieces,
                                                                stopScheduleWeight,
                                                                stopScheduleTemp,
                                                                stopScheduleContainer,
                                                                stopScheduleChassis,
                                                                stopComValues,
                                                                stopHaz
                                                        );
                                                    } else {
                                                        db.addStopData(
                                                                histLoad_idno,
                                                                stopIdNo,
                                                                stopNo,
                                                                stopTypeSc,
                                                                stopCompany,
                                                                stopAddress,
                                                                stopLatitude,
                                                                stopLongitude,
                                                                stopDispatchStage,
                                                                stopDeliveryDone,
                                                                "",
                                                                stopContact,
                                                                stopAvailDate,
                                                                stopTimeFrom,
                                                                stopTimeTo,
                                                                "",
                                                                "",
                                                                stopNotes,
                                                                "",
                                                                stopPhone,
                                                                stopReference,
                                                                stopScheduled,
                                                                stopPdRef,
                                                                "",
                                                                "",
                                                                stopPoolYn,
                                                                stopPickupEq,
                                                                stopDropEq,
                                                                stopActualTimeIn,
                                                                stopActualTimeOut,
                                                                stopActualPieces,
                                                                stopActualWeight,
                                                                stopActualSealNo,
                                                                stopActualPallets,
                                                                stopActualTemp,
                                                                stopActualRefNo,
                                                                stopActualContainer,
                                                                stopActualChassis,
                                                                stopDirections,
                                                                stopShipConsId,
                                                                "",
                                                                stopAvailFromDate,
                                                                stopSchedulePallets,
                                                                stopSchedulePieces,
                                                                stopScheduleWeight,
                                                                stopScheduleTemp,
                                                                stopScheduleContainer,
                                                                stopScheduleChassis,
                                                                stopComValues,
                                                                stopHaz
                                                        );
                                                    }
                                                }
                                            }

                                            // Commodities are upserted by their own com idno and
                                            // carry the loadId from the response rather than the
                                            // history load's idno.
                                            if (coms.size() != 0) {
                                                for (int x = 0; x < coms.size(); x++) {
                                                    String com_idno = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getiDNo());
                                                    String loadId = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getLoadID());
                                                    String compId = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getCompID());
                                                    String compLtr = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getCompLtr());
                                                    String name = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getComName());
                                                    String stockID = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getStockID());
                                                    String color = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getColor());
                                                    String pieces = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPieces());
                                                    String piecesPU = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPiecesPU());
                                                    String piecesPUDam = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPiecesPUDam());
                                                    String piecesPUVar = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPiecesPUVar());
                                                    String piecesDel = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPiecesDel());
                                                    String piecesDelDam = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPiecesDelDam());
                                                    String piecesDelVar = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPiecesDelVar());
                                                    String weight = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getWeight());
                                                    String asWeight = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getAsWeight());
                                                    String tariffWeight = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getTariffWeight());
                                                    String commoditySpace = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getComSpace());
                                                    String seatsPerPieces = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getSeatsPerPiece());
                                                    String loadComNotes = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getLoadComNotes());
                                                    String sealNo = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getSealNo());
                                                    String pallets = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPallets());
                                                    String rate = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getRate());
                                                    String rateType = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getRateType());
                                                    String amount = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getAmount());
                                                    String comValue = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getComValue());
                                                    String hazClass = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getHazClass());
                                                    String shipID = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getShipID());
                                                    String consID = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getConsID());
                                                    String fdaYN = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getfDAYN());
                                                    String eDIRefs = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).geteDIRefs());
                                                    String dimL = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimL());
                                                    String dimW = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimW());
                                                    String dimH = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimH());
                                                    String dimMeas = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimMeas());
                                                    String stackableYn = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getStackableYN());
                                                    String floorLoadYn = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getFloorLoadYN());
                                                    String equipment = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getEquipment());
                                                    String dimLIn = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimLIn());
                                                    String dimWIn = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimWIn());
                                                    String dimHIn = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimHIn());
                                                    String make = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getComMake());
                                                    String comModel = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getComModel());
                                                    String jobDetIDNo = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getJobDetIDNo());
                                                    String allComValues = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getAllComValues());
                                                    String actualPieces = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getActualPieces());
                                                    String actualWeight = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getActualWeight());

                                                    // If the existence check or the delete throws, the
                                                    // catch still adds the commodity, so each commodity
                                                    // row is written even when the lookup fails.
                                                    try{
                                                        if (db.CheckIfCommodityExistsWithComIdno(com_idno)) {
                                                            db.deleteCommodity(com_idno);

                                                            db.addCommodityData(com_idno, loadId, compId, compLtr, name, stockID, color, pieces,
                                                                    piecesPU, piecesPUDam, piecesPUVar, piecesDel, piecesDelDam, piecesDelVar, weight,
                                                                    asWeight, tariffWeight, commoditySpace, seatsPerPieces, loadComNotes, sealNo, pallets,
                                                                    rate, rateType, amount, comValue, hazClass, shipID, consID, fdaYN,
                                                                    eDIRefs, dimL, dimW, dimH, dimMeas, stackableYn, floorLoadYn, equipment,
                                                                    dimLIn, dimWIn, dimHIn, make, comModel, jobDetIDNo, allComValues, actualPieces, actualWeight);
                                                        } else {
                                                            db.addCommodityData(com_idno, loadId, compId, compLtr, name, stockID, color, pieces,
                                                                    piecesPU, piecesPUDam, piecesPUVar, piecesDel, piecesDelDam, piecesDelVar, weight,
                                                                    asWeight, tariffWeight, commoditySpace, seatsPerPieces, loadComNotes, sealNo, pallets,
                                                                    rate, rateType, amount, comValue, hazClass, shipID, consID, fdaYN,
                                                                    eDIRefs, dimL, dimW, dimH, dimMeas, stackableYn, floorLoadYn, equipment,
                                                                    dimLIn, dimWIn, dimHIn, make, comModel, jobDetIDNo, allComValues, actualPieces, actualWeight);
                                                        }
                                                    }catch(Exception e){
                                                        db.addCommodityData(com_idno, loadId, compId, compLtr, name, stockID, color, pieces,
                                                                piecesPU, piecesPUDam, piecesPUVar, piecesDel, piecesDelDam, piecesDelVar, weight,
                                                                asWeight, tariffWeight, commoditySpace, seatsPerPieces, loadComNotes, sealNo, pallets,
                                                                rate, rateType, amount, comValue, hazClass, shipID, consID, fdaYN,
                                                                eDIRefs, dimL, dimW, dimH, dimMeas, stackableYn, floorLoadYn, equipment,
                                                                dimLIn, dimWIn, dimHIn, make, comModel, jobDetIDNo, allComValues, actualPieces, actualWeight);
                                                    }
                                                }
                                            }


                                        }
                                    }

                                    // Trips follow the loads pattern: "Assigned" becomes
                                    // "Completed", the trip row is replaced by idno, and its stops
                                    // are stored under the trip idno. Each stop's ship date goes
                                    // in the availDate slot and its seal in a slot that load stops
                                    // leave empty.
                                    if (trips != null) {
                                        for (int i = 0; i < trips.size(); i++) {
                                            String histTrip_idno = Util.removeNullItems(object.getBody().getTrips().get(i).getIdno());
                                            String histTrip_status = Util.removeNullItems(object.getBody().getTrips().get(i).getStatus());
                                            String histTrip_loadClass = Util.removeNullItems(object.getBody().getTrips().get(i).getLoad_class());
                                            String histTrip_tripID = Util.removeNullItems(object.getBody().getTrips().get(i).getTrip_id());
                                            String histTrip_truckNo = Util.removeNullItems(object.getBody().getTrips().get(i).getTruck_no());
                                            String histTrip_trailerNo1 = Util.removeNullItems(object.getBody().getTrips().get(i).getTrailer_no1());
                                            String histTrip_trailerNo2 = Util.removeNullItems(object.getBody().getTrips().get(i).getTrailer_no2());
                                            String histTrip_startDate = Util.removeNullItems(object.getBody().getTrips().get(i).getStart_date());
                                            String histTrip_endDate = Util.removeNullItems(object.getBody().getTrips().get(i).getEnd_date());
                                            String histTrip_origin = Util.removeNullItems(object.getBody().getTrips().get(i).getPickup_address());
                                            String histTrip_destination = Util.removeNullItems(object.getBody().getTrips().get(i).getShip_address());
                                            String histTrip_origCity = Util.removeNullItems(object.getBody().getTrips().get(i).getOrig_city());
                                            String histTrip_origState = Util.removeNullItems(object.getBody().getTrips().get(i).getOrig_state());
                                            String histTrip_destCity = Util.removeNullItems(object.getBody().getTrips().get(i).getDest_city());
                                            String histTrip_destState = Util.removeNullItems(object.getBody().getTrips().get(i).getDest_state());
                                            String histTrip_notes = Util.removeNullItems(object.getBody().getTrips().get(i).getNotes());
                                            String histTrip_msgLinkID = Util.removeNullItems(object.getBody().getTrips().get(i).getMsglinkid());
                                            String histTrip_miles = Util.removeNullItems(object.getBody().getTrips().get(i).getMiles());
                                            String histTrip_pieces = Util.removeNullItems(object.getBody().getTrips().get(i).getPieces());
                                            String histTrip_weight = Util.removeNullItems(object.getBody().getTrips().get(i).getWeight());
                                            String histTrip_space = Util.removeNullItems(object.getBody().getTrips().get(i).getSpace());
                                            String histTrip_codriverName = Util.removeNullItems(object.getBody().getTrips().get(i).getCodrivername());

                                            List<DispatchLoadListRes.Stops> tripstops = object.getBody().getTrips().get(i).getStops();

                                            if (histTrip_status.equals("Assigned")) {
                                                histTrip_status = "Completed";
                                            }
                                            if(db.CheckIfTripHistoryExists(object.getBody().getTrips().get(i).getIdno())){
                                                db.deleteTripHistory(object.getBody().getTrips().get(i).getIdno());

                                                db.addTripHistoryData(
                                                        histTrip_idno,
                                                        histTrip_status,
                                                        histTrip_loadClass,
                                                        histTrip_tripID,
                                                        histTrip_truckNo,
                                                        histTrip_trailerNo1,
                                                        histTrip_trailerNo2,
                                                        histTrip_startDate,
                                                        histTrip_endDate,
                                                        histTrip_origin,
                                                        histTrip_destination,
                                                        histTrip_origCity,
                                                        histTrip_origState,
                                                        histTrip_destCity,
                                                        histTrip_destState,
                                                        histTrip_notes,
                                                        histTrip_msgLinkID,
                                                        histTrip_miles,
                                                        histTrip_pieces,
                                                        histTrip_weight,
                                                        histTrip_space,
                                                        histTrip_codriverName
                                                );
                                            }else{
                                                db.addTripHistoryData(
                                                        histTrip_idno,
                                                        histTrip_status,
                                                        histTrip_loadClass,
                                                        histTrip_tripID,
                                                        histTrip_truckNo,
                                                        histTrip_trailerNo1,
                                                        histTrip_trailerNo2,
                                                        histTrip_startDate,
                                                        histTrip_endDate,
                                                        histTrip_origin,
                                                        histTrip_destination,
                                                        histTrip_origCity,
                                                        histTrip_origState,
                                                        histTrip_destCity,
                                                        histTrip_destState,
                                                        histTrip_notes,
                                                        histTrip_msgLinkID,
                                                        histTrip_miles,
                                                        histTrip_pieces,
                                                        histTrip_weight,
                                                        histTrip_space,
                                                        histTrip_codriverName
                                                );
                                            }

                                            if (tripstops.size() != 0) {
                                                for (int x = 0; x < tripstops.size(); x++) {
                                                    // stopLoadIDNo is the trip's idno, so trip stops are
                                                    // grouped under the trip. The stop's own load_id
                                                    // goes in a separate slot.
                                                    String stopLoadIDNo = Util.removeNullItems(histTrip_idno);
                                                    String stopIdNo = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getIdno());
                                                    String stopNo = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getStop_no());
                                                    String stopTypeSc = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getTypesc());
                                                    String stopCompany = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getCompany());
                                                    String stopAddress = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getAddress());
                                                    String stopLatitude = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getLatitude());
                                                    String stopLongitude = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getLongitude());
                                                    String stopDispatchStage = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getDispatch_stage());
                                                    String stopDeliveryDone = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getDispatch_delivery_done());
                                                    String stopLoadID = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getLoad_id());
                                                    String stopShipDate = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getShip_date());
                                                    String stopTimeFrom = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getTime_from());
                                                    String stopTimeTo = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getTime_to());
                                                    String stopPieces = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getPieces());
                                                    String stopWeight = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getWeight());
                                                    String stopNotes = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getNotes());
                                                    String stopPhone = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getPhone());
                                                    String stopRefNo = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getRefno());
                                                    String stopScheduled = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getScheduled());
                                                    String stopTemp = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getTemp());
                                                    String stopSpace = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getSpace());

                                                    String stopActualTimeIn = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualtimein());
                                                    String stopActualTimeOut = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualtimeout());
                                                    String stopActualPieces = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualpieces());
                                                    String stopActualWeight = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualweight());
                                                    String stopActualSealNo = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualsealno());
                                                    String stopActualPallets = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualpallets());
                                                    String stopActualTemp = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualtemp());
                                                    String stopActualRefNo = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualrefno());
                                                    String stopActualContainer = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualcontainer());
                                                    String stopActualChassis = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualchassis());

                                                    String stopDirections = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getDirections());
                                                    String stopShipConsId = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getShipconsid());
                                                    String stopSeal = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getSeal());

                                                    //Available From Date
                                                    String stopAvailFromDate = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getAvailfromdate());

                                                    String stopSchedulePallets = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getSchedulepallets());
                                                    String stopSchedulePieces = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getSchedulepiecess());
                                                    String stopScheduleWeight = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getScheduleweight());
                                                    String stopScheduleTemp = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getScheduletemp());
                                                    String stopScheduleContainer = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getSchedulecontainer());
                                                    String stopScheduleChassis = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getSchedulechassis());

                                                    String stopComValues = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getCom_values());
                                                    String stopHaz = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getHaz());

                                                    if (db.CheckIfStopExists(object.getBody().getTrips().get(i).getStops().get(x).getIdno())) {
                                                        db.deleteStop(object.getBody().getTrips().get(i).getStops().get(x).getIdno());

                                                        db.addStopData(
                                                                stopLoadIDNo,
                                                                stopIdNo,
                                                                stopNo,
                                                                stopTypeSc,
                                                                stopCompany,
                                                                stopAddress,
                                                                stopLatitude,
                                                                stopLongitude,
                                                                stopDispatchStage,
                                                                stopDeliveryDone,
                                                                stopLoadID,
                                                                "",
                                                                stopShipDate, // availDate
                                                                stopTimeFrom,
                                                                stopTimeTo,
                                                                stopPieces,
                                                                stopWeight,
                                                                stopNotes,
                                                                "",
                                                                stopPhone,
                                                                stopRefNo,
                                                                stopScheduled,
                                                                "",
                                                                stopTemp,
                                                                stopSpace,
                                                                "",
                                                                "",
                                                                "",
                                                                stopActualTimeIn,
                                                                stopActualTimeOut,
                                                                stopActualPieces,
                                                                stopActualWeight,
                                                                stopActualSealNo,
                                                                stopActualPallets,
                                                                stopActualTemp,
                                                                stopActualRefNo,
                                                                stopActualContainer,
                                                                stopActualChassis,
                                                                stopDirections,
                                                                stopShipConsId,
                                                                stopSeal,
                                                                stopAvailFromDate,
                                                                stopSchedulePallets,
                                                                stopSchedulePieces,
                                                                stopScheduleWeight,
                                                                stopScheduleTemp,
                                                                stopScheduleContainer,
                                                                stopScheduleChassis,
                                                                stopComValues,
                                                                stopHaz
                                                        );
                                                    } else {
                                                        // add stops
                                                        db.addStopData(
                                                                stopLoadIDNo,
                                                                stopIdNo,
                                                                stopNo,
                                                                stopTypeSc,
                                                                stopCompany,
                                                                stopAddress,
                                                                stopLatitude,
                                                                stopLongitude,
                                                                stopDispatchStage,
                                                                stopDeliveryDone,
                                                                stopLoadID,
                                                                "",
                                                                stopShipDate, // availDate
                                                                stopTimeFrom,
                                                                stopTimeTo,
                                                                stopPieces,
                                                                stopWeight,
                                                                stopNotes,
                                                                "",
                                                                stopPhone,
                                                                stopRefNo,
                                                                stopScheduled,
                                                                "",
                                                                stopTemp,
                                                                stopSpace,
                                                                "",
                                                                "",
                                                                "",
                                                                stopActualTimeIn,
                                                                stopActualTimeOut,
                                                                stopActualPieces,
                                                                stopActualWeight,
                                                                stopActualSealNo,
                                                                stopActualPallets,
                                                                stopActualTemp,
                                                                stopActualRefNo,
                                                                stopActualContainer,
                                                                stopActualChassis,
                                                                stopDirections,
                                                                stopShipConsId,
                                                                stopSeal,
                                                                stopAvailFromDate,
                                                                stopSchedulePallets,
                                                                stopSchedulePieces,
                                                                stopScheduleWeight,
                                                                stopScheduleTemp,
                                                                stopScheduleContainer,
                                                                stopScheduleChassis,
                                                                stopComValues,
                                                                stopHaz
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Reservations are upserted by idno with their seven fields
                                    // and have no child rows.
                                    if (reposReservations != null) {
                                        for (int i = 0; i < reposReservations.size(); i++) {
                                            String histReserv_idno = Util.removeNullItems(object.getBody().getReposReservations().get(i).getIdno());
                                            String histReserv_title = Util.removeNullItems(object.getBody().getReposReservations().get(i).getTitle());
                                            String histReserv_post_date = Util.removeNullItems(object.getBody().getReposReservations().get(i).getPost_date());
                                            String histReserv_load_class = Util.removeNullItems(object.getBody().getReposReservations().get(i).getLoad_class());
                                            String histReserv_load_id = Util.removeNullItems(object.getBody().getReposReservations().get(i).getLoad_id());
                                            String histReserv_reservation = Util.removeNullItems(object.getBody().getReposReservations().get(i).getReservation());
                                            String histReserv_allowRejectYN = Util.removeNullItems(object.getBody().getReposReservations().get(i).getAllowrejectyn());

                                            if (db.CheckIfReservationHistoryExists(object.getBody().getReposReservations().get(i).getIdno())) {
                                                db.deleteReservationHistory(object.getBody().getReposReservations().get(i).getIdno());
                                            }
                                            db.addReservationHistoryData(
                                                    histReserv_idno,
                                                    histReserv_title,
                                                    histReserv_post_date,
                                                    histReserv_load_class,
                                                    histReserv_load_id,
                                                    histReserv_reservation,
                                                    histReserv_allowRejectYN
                                            );
                                        }
                                    }
                                } catch (Exception e) {
                                    // Records the HTTP status text under the GetHistory label,
                                    // without the exception itself.
                                    Util.setFirebaseCustomLog("DispatchLoadListFrag_GetHistory", response.message());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Network and parsing failures outside the section try land here. The
                    // exception text goes to Log.d, and a fixed label goes to the Firebase custom
                    // log.
                    Log.d(AppController.TAG, "run: " + e.toString());
                    Util.setFirebaseCustomLog("DispatchLoadListFrag_GetHistory", "response.isSuccessful()");
                }

                // Set after all the catches so the Get_Loads poll can finish even when the request
                // never completed.
                getHistoryLoadsDone = true;
            }
        });
        t.start();
    }

    /**
     * Downloads current dispatches with the same headers and timeouts as getHistoryLoads. It
     * rebuilds current loads, trips and reservations, and replaces stops and commodities per load
     * and per trip. getCurrentLoadsDone is set after the request's catch, on every path, while the
     * outer try covers only creating and starting the thread.
     */
    public void getCurrentLoads() {
        try {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    Response response;
                    Gson gson = new Gson();
                    DispatchLoadListRes object;

                    String iCompID = pref_userData.getCustomerID();
                    String sCompLtr = pref_userData.getCustomerLetter();
                    String sUserID = pref_userData.getUserID();
                    String device_os = "Android";
                    String device_model = Util.getDeviceName();
                    String app_version = "";
                    try {
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        app_version = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    RequestBody formBody = new FormBody.Builder()
                            .add("customer_id", iCompID)
                            .add("customer_letter", sCompLtr)
                            .add("driver_id", sUserID)
                            .build();

                    OkHttpClient httpClient = new OkHttpClient.Builder()
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .build();

                    // currorHist=current selects the active list on the same endpoint that history
                    // uses.
                    Request request = new Request.Builder().url("https://wsapps.fleetdata.example/" + Util.PCS_URL_GET_DISPATCH_LIST + "?currorHist=" + "current").post(formBody)
                            .addHeader("device_os", device_os).addHeader("device_model", device_model).addHeader("app_version", app_version)
                            .build();

                    try {
                        response = httpClient.newCall(request).execute();
                        if (response.isSuccessful()) {
                            object = gson.fromJson(response.body().string(), DispatchLoadListRes.class);

                            // The three current tables are cleared as soon as a successful
                            // response is parsed, before the null checks. A successful response
                            // with an empty or body-less payload therefore leaves no current
                            // loads, whereas history keeps its rows in that case.
                            db.deleteAllLoads();
                            db.deleteAllTrips();
                            db.deleteAllRepos();

                            if (object != null) {
                                if (object.getBody() != null) {
                                    List<DispatchLoadListRes.Loads> loads = null;
                                    List<DispatchLoadListRes.Trips> trips = null;
                                    List<DispatchLoadListRes.ReposReservations> reposReservations = null;

                                    try {
                                        if(object.getBody().getLoads() != null){loads = object.getBody().getLoads();}
                                    } catch (Exception e) {
                                    }

                                    try {
                                        if(object.getBody().getTrips() != null){trips = object.getBody().getTrips();}
                                    } catch (Exception e) {
                                    }

                                    try {
                                        if(object.getBody().getReposReservations() != null){reposReservations = object.getBody().getReposReservations();}
                                    } catch (Exception e) {
                                    }


                                    try {
                                        if (loads != null) {
                                            for (int i = 0; i < loads.size(); i++) {
                                                String loadsIDNO = Util.removeNullItems(object.getBody().getLoads().get(i).getIdno());
                                                String loadID = Util.removeNullItems(object.getBody().getLoads().get(i).getLoad_id());
                                                String pickupAddress = Util.removeNullItems(object.getBody().getLoads().get(i).getPickup_address());
                                                String shipAddress = Util.removeNullItems(object.getBody().getLoads().get(i).getShip_address());
                                                String loadClass = Util.removeNullItems(object.getBody().getLoads().get(i).getLoad_class());
                                                String status = Util.removeNullItems(object.getBody().getLoads().get(i).getStatus());
                                                String notes = Util.removeNullItems(object.getBody().getLoads().get(i).getNotes());
                                                String equipment = Util.removeNullItems(object.getBody().getLoads().get(i).getEquipment());
                                                String equipmentx = Util.removeNullItems(object.getBody().getLoads().get(i).getEquipmentx());
                                                String truckNo = Util.removeNullItems(object.getBody().getLoads().get(i).getTruck_no());
                                                String trailerNo = Util.removeNullItems(object.getBody().getLoads().get(i).getTrailer_no());
                                                String temp = Util.removeNullItems(object.getBody().getLoads().get(i).getTemp());
                                                String commodity = Util.removeNullItems(object.getBody().getLoads().get(i).getCommodity());
                                                String haz = Util.removeNullItems(object.getBody().getLoads().get(i).getHaz());
                                                String weight = Util.removeNullItems(object.getBody().getLoads().get(i).getWeight());
                                                String pieces = Util.removeNullItems(object.getBody().getLoads().get(i).getPieces());
                                                String pallets = Util.removeNullItems(object.getBody().getLoads().get(i).getPallets());
                                                String seal = Util.removeNullItems(object.getBody().getLoads().get(i).getSeal());
                                                String miles = Util.removeNullItems(object.getBody().getLoads().get(i).getMiles());
                                                String container = Util.removeNullItems(object.getBody().getLoads().get(i).getContainer());
                                                String chassis = Util.removeNullItems(object.getBody().getLoads().get(i).getChassis());
                                                String vessel = Util.removeNullItems(object.getBody().getLoads().get(i).getVessel());
                                                String bookingno = Util.removeNullItems(object.getBody().getLoads().get(i).getBookingno());
                                                String steamshipline = Util.removeNullItems(object.getBody().getLoads().get(i).getSteamshipline());
                                                String releaseNo = Util.removeNullItems(object.getBody().getLoads().get(i).getReleasenumber());
                                                String driverName = Util.removeNullItems(object.getBody().getLoads().get(i).getDrivername());
                                                String codriverName = Util.removeNullItems(object.getBody().getLoads().get(i).getCodrivername());
                                                String loadNotesFromDispatcher = Util.removeNullItems(object.getBody().getLoads().get(i).getDispnotes());
                                                String loadIO = Util.removeNullItems(object.getBody().getLoads().get(i).getIo());
                                                String driverPay = Util.removeNullItems(object.getBody().getLoads().get(i).getDriverpay());
                                                String driverPayCd = Util.removeNullItems(object.getBody().getLoads().get(i).getDriverpaycd());
                                                String loadsUserID = Util.removeNullItems(object.getBody().getLoads().get(i).getUserID());
                                                String codriverID = Util.removeNullItems(object.getBody().getLoads().get(i).getCodriverid());

                                                List<DispatchLoadListRes.Stops> stops = object.getBody().getLoads().get(i).getStops();
                                                List<DispatchLoadListRes.Coms> coms = object.getBody().getLoads().get(i).getComs();

                                                // addLoadData needs no existence check here because
                                                // the load table was cleared above. Stops and
                                                // commodities for the load are replaced after it.
                                                db.addLoadData(loadsIDNO, loadID, pickupAddress, shipAddress, loadClass, status, notes,
                                                        equipment, equipmentx, truckNo, trailerNo, temp, commodity, haz, weight, pieces,
                                                        pallets, seal, container, chassis, vessel, bookingno, steamshipline,
                                                        releaseNo, driverName, codriverName, loadNotesFromDispatcher, miles, loadIO,
                                                        driverPay, driverPayCd, loadsUserID, codriverID);

                                                // Stops are replaced per load. All rows for the
                                                // load's idno are deleted before the size check, so
                                                // a load whose response lists no stops ends with
                                                // none.
                                                db.deleteAllStopsWithLoadIDNO(object.getBody().getLoads().get(i).getIdno());

                                                if (stops.size() != 0) {
                                                    for (int x = 0; x < stops.size(); x++) {
                                                        String stopIdNo = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getIdno());
                                                        String stopNo = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getStop_no());
                                                        String stopTypeSc = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getTypesc());
                                                        String stopCompany = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getCompany());
                                                        String stopAddress = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getAddress());
                                                        String stopLatitude = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getLatitude());
                                                        String stopLongitude = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getLongitude());
                                                        String stopDispatchStage = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getDispatch_stage());
                                                        String stopDeliveryDone = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getDispatch_delivery_done());
                                                        String stopContact = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getContact());
                                                        String stopAvailDate = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getAvail_date());
                                                        String stopTimeFrom = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getTime_from());
                                                        String stopTimeTo = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getTime_to());
                                                        String stopNotes = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getNotes());
                                                        String stopPhone = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getPhone());
                                                        String stopReference = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getReference());
                                                        String stopScheduled = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getScheduled());

                                                        String stopPdRef = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getPdref());
                                                        String stopPoolYn = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getPoolyn());
                                                        String stopPickupEq = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getPickupeq());
                                                        String stopDropEq = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getDropeq());

                                                        String stopActualTimeIn = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualtimein());
                                                        String stopActualTimeOut = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualtimeout());
                                                        String stopActualPieces = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualpieces());
                                                        String stopActualWeight = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualweight());
                                                        String stopActualSealNo = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualsealno());
                                                        String stopActualPallets = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualpallets());
                                                        String stopActualTemp = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualtemp());
                                                        String stopActualRefNo = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualrefno());
                                                        String stopActualContainer = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualcontainer());
                                                        String stopActualChassis = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getActualchassis());

                                                        String stopDirections = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getDirections());
                                                        String stopShipConsId = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getShipconsid());

                                                        //Available From Date
                                                        String stopAvailFromDate = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getAvailfromdate());

                                                        String stopSchedulePallets = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getSchedulepallets());
                                                        String stopSchedulePieces = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getSchedulepiecess());
                                                        String stopScheduleWeight = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getScheduleweight());
                                                        String stopScheduleTemp = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getScheduletemp());
                                                        String stopScheduleContainer = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getSchedulecontainer());
                                                        String stopScheduleChassis = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getSchedulechassis());

                                                        String stopComValues = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getCom_values());
                                                        String stopHaz = Util.removeNullItems(object.getBody().getLoads().get(i).getStops().get(x).getHaz());

                                                        db.addStopData(
                                                                loadsIDNO,
                                                                stopIdNo,
                                                                stopNo,
                                                                stopTypeSc,
                                                                stopCompany,
                                                                stopAddress,
                                                                stopLatitude,
                                                                stopLongitude,
                                                                stopDispatchStage,
                                                                stopDeliveryDone,
                                                                "",
                                                                stopContact,
                                                                stopAvailDate,
                                                                stopTimeFrom,
                                                                stopTimeTo,
                                                                "",
                                                                "",
                                                                stopNotes,
                                                                "",
                                                                stopPhone,
                                                                stopReference,
                                                                stopScheduled,
                                                                stopPdRef,
                                                                "",
                                                                "",
                                                                stopPoolYn,
                                                                stopPickupEq,
                                                                stopDropEq,
                                                                stopActualTimeIn,
                                                                stopActualTimeOut,
                                                                stopActualPieces,
                                                                stopActualWeight,
                                                                stopActualSealNo,
                                                                stopActualPallets,
                                                                stopActualTemp,
                                                                stopActualRefNo,
                                                                stopActualContainer,
                                                                stopActualChassis,
                                                                stopDirections,
                                                                stopShipConsId,
                                                                "",
                                                                stopAvailFromDate,
                                                                stopSchedulePallets,
                                                                stopSchedulePieces,
                                                                stopScheduleWeight,
                                                                stopScheduleTemp,
                                                                stopScheduleContainer,
                                                                stopScheduleChassis,
                                                                stopComValues,
                                                                stopHaz
                                                        );
                                                    }
                                                }


                                                // Commodities are cleared by the load's load_id, not
                                                // its idno as stops are. Each commodity row then
                                                // carries its own loadId from the response.
                                                db.deleteAllComsWithLoadID(object.getBody().getLoads().get(i).getLoad_id());

                                                if (coms.size() != 0) {
                                                    for (int x = 0; x < coms.size(); x++) {
                                                        String com_idno = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getiDNo());
                                                        String loadId = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getLoadID());
                                                        String compId = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getCompID());
                                                        String compLtr = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getCompLtr());
                                                        String name = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getComName());
                                                        String stockID = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getStockID());
                                                        String color = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getColor());
                                                        String pieces_ = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPieces());
                                                        String piecesPU = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPiecesPU());
                                                        String piecesPUDam = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPiecesPUDam());
                                                        String piecesPUVar = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPiecesPUVar());
                                                        String piecesDel = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPiecesDel());
                                                        String piecesDelDam = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPiecesDelDam());
                                                        String piecesDelVar = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPiecesDelVar());
                                                        String weight_ = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getWeight());
                                                        String asWeight = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getAsWeight());
                                                        String tariffWeight = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getTariffWeight());
                                                        String commoditySpace = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getComSpace());
                                                        String seatsPerPieces = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getSeatsPerPiece());
                                                        String loadComNotes = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getLoadComNotes());
                                                        String sealNo = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getSealNo());
                                                        String pallets_ = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getPallets());
                                                        String rate = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getRate());
                                                        String rateType = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getRateType());
                                                        String amount = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getAmount());
                                                        String comValue = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getComValue());
                                                        String hazClass = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getHazClass());
                                                        String shipID = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getShipID());
                                                        String consID = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getConsID());
                                                        String fdaYN = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getfDAYN());
                                                        String eDIRefs = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).geteDIRefs());
                                                        String dimL = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimL());
                                                        String dimW = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimW());
                                                        String dimH = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimH());
                                                        String dimMeas = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimMeas());
                                                        String stackableYn = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getStackableYN());
                                                        String floorLoadYn = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getFloorLoadYN());
                                                        String equipment_ = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getEquipment());
                                                        String dimLIn = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimLIn());
                                                        String dimWIn = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimWIn());
                                                        String dimHIn = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getDimHIn());
                                                        String make = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getComMake());
                                                        String comModel = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getComModel());
                                                        String jobDetIDNo = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getJobDetIDNo());
                                                        String allComValues = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getAllComValues());
                                                        String actualPieces = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getActualPieces());
                                                        String actualWeight = Util.removeNullItems(object.getBody().getLoads().get(i).getComs().get(x).getActualWeight());

                                                        db.addCommodityData(com_idno, loadId, compId, compLtr, name, stockID, color, pieces_,
                                                                piecesPU, piecesPUDam, piecesPUVar, piecesDel, piecesDelDam, piecesDelVar, weight_,
                                                                asWeight, tariffWeight, commoditySpace, seatsPerPieces, loadComNotes, sealNo, pallets_,
                                                                rate, rateType, amount, comValue, hazClass, shipID, consID, fdaYN,
                                                                eDIRefs, dimL, dimW, dimH, dimMeas, stackableYn, floorLoadYn,
                                                                equipment_, dimLIn, dimWIn, dimHIn, make, comModel, jobDetIDNo, allComValues, actualPieces, actualWeight);
                                                    }
                                                }

                                            }
                                        }

                                        // Trips are added without existence checks because the
                                        // trip table was cleared above.
                                        if (trips != null) {
                                            for (int i = 0; i < trips.size(); i++) {
                                                String tripLoadIDNo = Util.removeNullItems(object.getBody().getTrips().get(i).getIdno());
                                                String loadStatus = Util.removeNullItems(object.getBody().getTrips().get(i).getStatus());
                                                String loadClass = Util.removeNullItems(object.getBody().getTrips().get(i).getLoad_class());
                                                String tripsTripID = Util.removeNullItems(object.getBody().getTrips().get(i).getTrip_id());
                                                String truckNo = Util.removeNullItems(object.getBody().getTrips().get(i).getTruck_no());
                                                String trailerNo1 = Util.removeNullItems(object.getBody().getTrips().get(i).getTrailer_no1());
                                                String trailerNo2 = Util.removeNullItems(object.getBody().getTrips().get(i).getTrailer_no2());
                                                String startDate = Util.removeNullItems(object.getBody().getTrips().get(i).getStart_date());
                                                String endDate = Util.removeNullItems(object.getBody().getTrips().get(i).getEnd_date());
                                                String pickupAddress = Util.removeNullItems(object.getBody().getTrips().get(i).getPickup_address());
                                                String shipAddress = Util.removeNullItems(object.getBody().getTrips().get(i).getShip_address());
                                                String origCity = Util.removeNullItems(object.getBody().getTrips().get(i).getOrig_city());
                                                String origState = Util.removeNullItems(object.getBody().getTrips().get(i).getOrig_state());
                                                String destCity = Util.removeNullItems(object.getBody().getTrips().get(i).getDest_city());
                                                String destState = Util.removeNullItems(object.getBody().getTrips().get(i).getDest_state());
                                                String notes_ = Util.removeNullItems(object.getBody().getTrips().get(i).getNotes());
                                                String msgLinkId = Util.removeNullItems(object.getBody().getTrips().get(i).getMsglinkid());
                                                String miles_ = Util.removeNullItems(object.getBody().getTrips().get(i).getMiles());
                                                String pieces_ = Util.removeNullItems(object.getBody().getTrips().get(i).getPieces());
                                                String weight_ = Util.removeNullItems(object.getBody().getTrips().get(i).getWeight());
                                                String space_ = Util.removeNullItems(object.getBody().getTrips().get(i).getSpace());
                                                String codrivername = Util.removeNullItems(object.getBody().getTrips().get(i).getCodrivername());

                                                List<DispatchLoadListRes.Stops> tripstops = object.getBody().getTrips().get(i).getStops();

                                                db.addTripData(tripLoadIDNo, loadStatus, loadClass, tripsTripID, truckNo, trailerNo1, trailerNo2, startDate, endDate,
                                                        pickupAddress, shipAddress, origCity, origState, destCity, destState, notes_, msgLinkId, miles_,
                                                        pieces_, weight_, space_, codrivername);

                                                // A trip's old stops are deleted only when the
                                                // response lists at least one stop for it, so a trip
                                                // that now has none keeps the stops stored before.
                                                // Loads, by contrast, delete their stops regardless
                                                // of the list size.
                                                if (tripstops.size() != 0) {
                                                    db.deleteAllStopsWithLoadIDNO(object.getBody().getTrips().get(i).getIdno());
                                                    for (int x = 0; x < tripstops.size(); x++) {
                                                        String stopLoadIDNo = Util.removeNullItems(tripLoadIDNo);
                                                        String stopIdNo = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getIdno());
                                                        String stopNo = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getStop_no());
                                                        String stopTypeSc = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getTypesc());
                                                        String stopCompany = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getCompany());
                                                        String stopAddress = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getAddress());
                                                        String stopLatitude = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getLatitude());
                                                        String stopLongitude = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getLongitude());
                                                        String stopDispatchStage = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getDispatch_stage());
                                                        String stopDeliveryDone = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getDispatch_delivery_done());
                                                        String stopLoadID = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getLoad_id());
                                                        String stopShipDate = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getShip_date());
                                                        String stopTimeFrom = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getTime_from());
                                                        String stopTimeTo = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getTime_to());
                                                        String stopPieces = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getPieces());
                                                        String stopWeight = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getWeight());
                                                        String stopNotes = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getNotes());
                                                        String stopPhone = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getPhone());
                                                        String stopRefNo = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getRefno());
                                                        String stopScheduled = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getScheduled());
                                                        String stopTemp = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getTemp());
                                                        String stopSpace = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getSpace());

                                                        String stopActualTimeIn = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualtimein());
                                                        String stopActualTimeOut = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualtimeout());
                                                        String stopActualPieces = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualpieces());
                                                        String stopActualWeight = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualweight());
                                                        String stopActualSealNo = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualsealno());
                                                        String stopActualPallets = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualpallets());
                                                        String stopActualTemp = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualtemp());
                                                        String stopActualRefNo = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualrefno());
                                                        String stopActualContainer = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualcontainer());
                                                        String stopActualChassis = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getActualchassis());

                                                        String stopDirections = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getDirections());
                                                        String stopShipConsId = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getShipconsid());
                                                        String stopSeal = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getSeal());

                                                        //Available From Date
                                                        String stopAvailFromDate = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getAvailfromdate());

                                                        String stopSchedulePallets = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getSchedulepallets());
                                                        String stopSchedulePieces = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getSchedulepiecess());
                                                        String stopScheduleWeight = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getScheduleweight());
                                                        String stopScheduleTemp = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getScheduletemp());
                                                        String stopScheduleContainer = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getSchedulecontainer());
                                                        String stopScheduleChassis = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getSchedulechassis());

                                                        String stopComValues = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getCom_values());
                                                        String stopHaz = Util.removeNullItems(object.getBody().getTrips().get(i).getStops().get(x).getHaz());

                                                        // add stops
                                                        db.addStopData(
                                                                stopLoadIDNo,
                                                                stopIdNo,
                                                                stopNo,
                                                                stopTypeSc,
                                                                stopCompany,
                                                                stopAddress,
                                                                stopLatitude,
                                                                stopLongitude,
                                                                stopDispatchStage,
                                                                stopDeliveryDone,
                                                                stopLoadID,
                                                                "",
                                                                stopShipDate, // availDate
                                                                stopTimeFrom,
                                                                stopTimeTo,
                                                                stopPieces,
                                                                stopWeight,
                                                                stopNotes,
                                                                "",
                                                                stopPhone,
                                                                stopRefNo,
                                                                stopScheduled,
                                                                "",
                                                                stopTemp,
                                                                stopSpace,
                                                                "",
                                                                "",
                                                                "",
                                                                stopActualTimeIn,
                                                                stopActualTimeOut,
                                                                stopActualPieces,
                                                                stopActualWeight,
                                                                stopActualSealNo,
                                                                stopActualPallets,
                                                                stopActualTemp,
                                                                stopActualRefNo,
                                                                stopActualContainer,
                                                                stopActualChassis,
                                                                stopDirections,
                                                                stopShipConsId,
                                                                stopSeal,
                                                                stopAvailFromDate,
                                                                stopSchedulePallets,
                                                                stopSchedulePieces,
                                                                stopScheduleWeight,
                                                                stopScheduleTemp,
                                                                stopScheduleContainer,
                                                                stopScheduleChassis,
                                                                stopComValues,
                                                                stopHaz
                                                        );
                                                    }
                                                }
                                            }
                                        }

                                        // Reservations use check-then-delete before adding. After
                                        // the table was cleared above, this matters only for
                                        // duplicate idnos within one response.
                                        if (reposReservations != null) {
                                            for (int i = 0; i < reposReservations.size(); i++) {
                                                String tbIDNO = Util.removeNullItems((object.getBody().getReposReservations().get(i).getIdno()));
                                                String title = Util.removeNullItems(object.getBody().getReposReservations().get(i).getTitle());
                                                String postDate = Util.removeNullItems(object.getBody().getReposReservations().get(i).getPost_date());
                                                String loadClass = Util.removeNullItems(object.getBody().getReposReservations().get(i).getLoad_class());
                                                String loadID = Util.removeNullItems(object.getBody().getReposReservations().get(i).getLoad_id());
                                                String reservation = Util.removeNullItems(object.getBody().getReposReservations().get(i).getReservation());
                                                String allowReject = Util.removeNullItems(object.getBody().getReposReservations().get(i).getAllowrejectyn());

                                                if (db.CheckIfReservationExists(object.getBody().getReposReservations().get(i).getIdno())) {
                                                    db.deleteReservation(object.getBody().getReposReservations().get(i).getIdno());
                                                }
                                                db.addReservationData(tbIDNO, title, postDate, loadClass, loadID, reservation, allowReject);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // A failure inside any section logs only a fixed label,
                                        // and the sections after the failing one are skipped.
                                        Util.setFirebaseCustomLog("DispatchLoadListFrag_GetCurrent", "response.body");

                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.d("Response", e.toString());
                    }

                    // Set after the request's catch, so the Get_Loads poll ends even after a
                    // timeout. The 20-second limits bound how long each phase of the call can
                    // take.
                    getCurrentLoadsDone = true;
                }
            });
            t.start();
        } catch (Exception e) {
            Log.d("Response", e.toString());
        }
    }
}
