/*
 * Keeps a driver and manager app in step with its backend. Most public methods return a cold
 * RxJava Observable whose call body runs a blocking OkHttp request on the subscribing thread,
 * parses the reply with Gson, and then either rewrites local SQLite or Room tables or emits the
 * parsed reply once. Saved user preferences supply the customer ID, letter, user ID and office
 * that almost every request sends. getDashboards chains three Power BI steps in a fixed order, and
 * the report step reads tiles that the dashboard step gathered. Firebase Realtime Database and
 * Firestore supply the update check, the report history and the comments.
 */
package com.tsengvn.pcs.ui.Driver.Main;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.kotlinstuff.db.AppDatabase;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;
import com.tsengvn.pcs.ui.manager.tabs.MobileBI.MobileBIModel;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.tsengvn.pcs.Util.AppController;
import com.google.firebase.Timestamp;
import com.tsengvn.pcs.kotlinstuff.data.eqipment.EquipmentModelMapper;
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier;
import com.tsengvn.pcs.kotlinstuff.db.entity.CarriersRequestResult;
import com.tsengvn.pcs.kotlinstuff.domain.model.EquipmentItem;
import com.tsengvn.pcs.ui.manager.Models.ConversationModel;
import com.tsengvn.pcs.ui.manager.Models.EquipmentModel;
import com.tsengvn.pcs.ui.manager.Models.EquipmentRequestResult;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import kotlin.Pair;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;
import android.content.Intent;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.UpdateLogsObject;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import android.app.Activity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper_AK11;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.google.firebase.firestore.QuerySnapshot;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.tsengvn.pcs.ui.manager.Models.IntermodalLoads;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadsModel;
import com.tsengvn.pcs.ui.manager.Models.LoadsModelMapper;
import com.tsengvn.pcs.ui.manager.Models.TrackLoads;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.bean.DriverPayRes;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DriverPayRequestResponse;
import android.text.TextUtils;
import android.text.format.DateUtils;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tsengvn.pcs.bean.PostTLRes;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayTable;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import com.tsengvn.pcs.bean.EventsRes;
import com.tsengvn.pcs.bean.LoginRes_Manager;
import com.tsengvn.pcs.bean.ScoreCardRes;
import com.tsengvn.pcs.bean.SettingsExemptionRes;
import com.tsengvn.pcs.bean.WeatherRes;
import com.tsengvn.pcs.kotlinstuff.domain.FingerPrintService;
import com.tsengvn.pcs.ui.Login.finger.FingerPrintDialog;
import java.net.URLEncoder;
import java.text.ParseException;

/**
 * Each instance is bound to one Context and builds its preference wrappers, Gson instances and
 * database handles once, in the constructor. The Observables it returns capture these fields, so
 * they stay tied to the context the helper was made with. Nothing here is synchronized. tilesList
 * is reassigned by getDashboardsByGroup, so two dashboard chains running on one instance would
 * share and replace the same list.
 */
public class LoadingHelper {
    /**
     * Holds the parsed tile responses, one entry per dashboard. getDashboardsByGroup replaces the
     * list, getTilesByDashboardID appends to it, and getReportsByGroupID reads it to give each
     * report the dashboard type of a tile that links to it. The field stays null until
     * getDashboardsByGroup has run on this instance.
     */
    ArrayList<MobileBIModel.Tiles> tilesList;
    private final Context context;
    private final Gson gson;
    private final Gson gsonNoHtml;
    private final SaveData.UserData prefUserData;
    private final SaveData.ELD prefEld;
    private final SaveData.General prefGeneral;
    /**
     * The SQLite handler shared through PCSApp. Almost every sync method clears and refills its
     * tables, so two syncs of the same kind running at once would interleave their deletes and
     * inserts.
     */
    private final SQLiteDBHandler database;
    /**
     * Room database. In this class it is used only for the carrier table, which
     * loadCarrierListToDatabase replaces.
     */
    private final AppDatabase appDatabase;
    /**
     * Firestore client for Power BI history and comments. addReportToFirebase writes through this
     * field after reading through its own getInstance call, and both refer to the default
     * Firestore instance.
     */
    FirebaseFirestore cloudDB;
    /**
     * Supplies the current log date and time strings. It drives the once-a-day update check,
     * missing-day creation, the all-day turns, the gauge updates and the co-driver times.
     */
    private final TimeDateUtil timeDateUtil;
    /**
     * Not final: it stays null when the saved user data marks the device as a TV. verifyDriveTimes
     * builds a temporary helper for that case, so any new caller must check this field for null
     * first.
     */
    private APIHelper apiHelper;

    /**
     * Reads the database singletons from PCSApp, so PCSApp must be initialised before a helper is
     * built. Each preference wrapper is created over the same context that the Observables later
     * use to start activities and read package info.
     */
    public LoadingHelper(Context context) {
        this.context = context;

        // The default Gson parses every response body in this class. Its HTML escaping only
        // matters when it serializes, which is why the Notification payload uses gsonNoHtml
        // instead.
        gson = new Gson();
        gsonNoHtml = new GsonBuilder().disableHtmlEscaping().create();

        prefUserData = new SaveData.UserData(context);
        prefEld = new SaveData.ELD(context);
        prefGeneral = new SaveData.General(context);
        database = PCSApp.getInstance().getDatabaseInstance();
        appDatabase = PCSApp.getInstance().getAppDatabaseInstance();
        cloudDB = FirebaseFirestore.getInstance();
        timeDateUtil = new TimeDateUtil(context);

        // TV devices skip APIHelper. Any method that uses apiHelper directly would receive null on
        // such a device.
        if (!prefUserData.getIsTV())
            apiHelper = new APIHelper(context);
    }



    //region - Check for App Update
    // Checks the app version once a day and records in preferences whether an update is available

    public Observable checkForUpdate() {
        // The Observable emits nothing; it reports its result only through the Update shared
        // preferences. It completes right away when the device is offline or today was already
        // checked. Otherwise it completes from inside the Firebase callback, so a subscriber waits
        // for the Realtime Database read to finish. A failed read also completes instead of
        // calling onError.
        return Observable.create(new Observable.OnSubscribe<String>() {
            // A field of the OnSubscribe, so the listener below can build its child keys from it.
            // It is set before the read, and the keys looked up are then Android and
            // Android_VersionCode.
            String deviceType = "";

            @Override
            public void call(Subscriber<? super String> subscriber) {
                // An offline device completes without touching the preferences. lastChecked stays
                // as it was, so the next subscription made while online runs the check.
                if (NetworkChangeReceiver.getConnectivityStatus(context)) {

                    deviceType = "Android";


                    // lastChecked defaults to an empty string, which differs from any non-empty
                    // log date, so a device with no stored check runs one on its first online
                    // subscription.
                    SharedPreferences pref_update = context.getSharedPreferences("Update", Context.MODE_PRIVATE);
                    String date_lastChecked = pref_update.getString("lastChecked", "");
                    String date_now = timeDateUtil.getLogDate();

                    // Compared as plain strings. A check made earlier under the same log-date text
                    // skips the read. lastChecked is written only in onDataChange, so a cancelled
                    // read leaves it unchanged and the same day tries again.
                    if (!date_lastChecked.equals(date_now)) {
                        FirebaseInstanceId.getInstance();
                        // A single-value listener reads the App Version node once and then
                        // detaches, so later server changes to the node do not trigger this code
                        // again within the same subscription.
                        FirebaseDatabase.getInstance().getReference().child("App Version")
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    private String appVersion_firebase_forceUpdate;
                                    private String appVersion_firebase;
                                    private int appVersionCode_current;
                                    private int appVersionCode_firebase_forceUpdate, appVersionCode_firebase;

                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // The current version code is the literal 513 rather than
                                        // a value read from PackageInfo. Every comparison below
                                        // uses this fixed number, whatever build is installed.
                                        appVersionCode_current = 513;

                                        // The forced and the normal entries are both read before
                                        // any decision is made. The version names are only stored
                                        // in latestVersion; the decisions compare the parsed
                                        // integer codes.
                                        appVersion_firebase_forceUpdate = snapshot.child("Android_Force_Update").getValue().toString();
                                        appVersionCode_firebase_forceUpdate = Integer.parseInt(snapshot.child("Android_Force_Update_VersionCode").getValue().toString());

                                        appVersion_firebase = snapshot.child(deviceType).getValue().toString();
                                        appVersionCode_firebase = Integer.parseInt(snapshot.child(deviceType + "_VersionCode").getValue().toString());

                                        // Worked example with current 513. A force code of 514
                                        // forces an update. A force code of 500 with latest 516
                                        // also forces, because 516 minus 513 is 3. A force code of
                                        // 500 with latest 515 only suggests, because the
                                        // difference is 2. Latest 513 with any force code up to
                                        // 513 records that no update is available.
                                        if (shouldForceUpdate()) { //Force Update Found
                                            // The forced branch writes only the forced flag and
                                            // latestVersion. isUpdateAvailable keeps whatever
                                            // value an earlier day left in it.
                                            pref_update.edit().putBoolean("isUpdateAvailable_Forced", true).apply();

                                            // latestVersion receives the force-update version name
                                            // here, not the general Android version name that the
                                            // suggested branch stores.
                                            pref_update.edit().putString("latestVersion", appVersion_firebase_forceUpdate).apply();
                                            Util.sendErrorLog(context, "checkForUpdate", "Force Update Found: " + appVersion_firebase_forceUpdate);

                                        } else if (shouldSuggestUpdate()) { //Non Force Update Found

                                            //Record that there's an update available for later use
                                            pref_update.edit().putBoolean("isUpdateAvailable", true).apply();
                                            // The forced flag is cleared here, so a force recorded
                                            // on an earlier day does not stay set once the server
                                            // lowers its force code below the current one.
                                            pref_update.edit().putBoolean("isUpdateAvailable_Forced", false).apply();

                                            pref_update.edit().putString("latestVersion", appVersion_firebase).apply();
                                            Util.sendErrorLog(context, "checkForUpdate", "Suggested Update Found: " + appVersion_firebase);
                                        } else { //No update available
                                            //Record that there's no update available
                                            pref_update.edit().putBoolean("isUpdateAvailable", false).apply();
                                            // All three keys are reset when no update applies, so
                                            // values recorded on an earlier day are dropped, and
                                            // readers find false, false and an empty version.
                                            pref_update.edit().putBoolean("isUpdateAvailable_Forced", false).apply();
                                            pref_update.edit().putString("latestVersion", "").apply();
                                        }

                                        //Record Last update Checked to prevent check other times
                                        pref_update.edit().putString("lastChecked", date_now).apply();

                                        // Completion comes from inside the listener. Because
                                        // onCancelled completes as well, this Observable never
                                        // reaches onError, and a chain waiting on it always
                                        // continues.
                                        subscriber.onCompleted();
                                    }

                                    //Force update if force version code is greater than current, or the difference greater than or equal to 3
                                    private boolean shouldForceUpdate() {
                                        return appVersionCode_firebase_forceUpdate > appVersionCode_current || appVersionCode_firebase - appVersionCode_current >= 3;
                                    }

                                    private boolean shouldSuggestUpdate() {
                                        // Reached only after shouldForceUpdate returned false,
                                        // which means the latest code is at most two ahead of 513.
                                        // A suggestion therefore covers codes 514 and 515.
                                        // Example: latest 515 suggests; latest 513 falls through
                                        // to the no-update branch.
                                        return appVersionCode_firebase > appVersionCode_current;
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {
                                        // Failed to read value
                                        Log.w("FB", "Failed to read value.", databaseError.toException());
                                        // A failed read is only logged and then completes.
                                        // lastChecked is not written, so the check repeats on the
                                        // next subscription the same day.
                                        subscriber.onCompleted();
                                    }
                                });

                    } else {
                        // Today's log date already matches lastChecked: completes without any
                        // Firebase read and leaves every preference as it is.
                        subscriber.onCompleted();
                    }

                } else {
                    subscriber.onCompleted();
                }
            }
        });
    }
    //endregion

    /**
     * Fetches the current dispatch loads from the server and stores loads, trips, stops,
     * commodities and reservations locally.
     */
    public Observable getCurrentLoads() {
        // Runs the whole download and store on the subscribing thread and emits nothing. Every
        // exception, including a timeout, is caught, and the stream always completes. The store
        // order is: clear loads, trips and repos; insert each load with its stops and commodities;
        // insert each trip with its stops; then insert the reservations.
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {
                // The customer ID, letter and user ID from saved user data identify the driver and
                // are sent as form fields rather than in the URL.
                String dispCustomerID = prefUserData.getCustomerID();
                String dispCustomerLetterID = prefUserData.getCustomerLetter();
                String dispUserID = prefUserData.getUserID();

                // Device name and app version travel as request headers. If the package cannot be
                // found, the version header is sent as an empty string and the request still goes
                // out.
                String android_id = Util.getDeviceName();
                String appVersion = "";
                try {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                    appVersion = pi.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // The same three fields form the body of the history request. Only the currorHist
                // query value tells the two requests apart.
                FormBody formBody = new FormBody.Builder()
                        .add("customer_id", dispCustomerID)
                        .add("customer_letter", dispCustomerLetterID)
                        .add("driver_id", dispUserID)
                        .build();

                // A new client is built for each call, with 20-second connect, write and read
                // timeouts. When the server is slow the exception lands in the outer catch.
                // Clearing only happens after a successful, parsed reply, so the local tables are
                // left untouched in that case.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(20L, TimeUnit.SECONDS)
                        .writeTimeout(20L, TimeUnit.SECONDS)
                        .readTimeout(20L, TimeUnit.SECONDS)
                        .build();

                // currorHist=current asks for the active list. getHistoryLoads calls the same
                // endpoint with history and writes into separate history tables.
                Request request = new Request.Builder()
                        .url("https://api.dispatch-service.example/" + Util.PCS_URL_GET_DISPATCH_LIST + "?currorHist=current")
                        .post(formBody)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", android_id)
                        .addHeader("app_version", appVersion)
                        .build();

                // execute blocks until the reply arrives, so this Observable must be subscribed
                // off the Android main thread, where network calls are refused.
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    // The body is parsed before anything is cleared. Malformed JSON therefore
                    // throws into the outer catch and leaves the previous loads, trips and repos
                    // in place.
                    DispatchLoadListRes dll = gson.fromJson(response.body().string(), DispatchLoadListRes.class);

                    // The three tables are emptied as soon as the body parses, before the body
                    // section is checked. A reply that parses but carries no body, or no lists,
                    // leaves the driver with no stored current loads, trips or repos.
                    database.deleteAllLoads();
                    database.deleteAllTrips();
                    database.deleteAllRepos();

                    if (dll != null) {//to check if loads/trips/repo exist
                        List<DispatchLoadListRes.Loads> loads = null;
                        List<DispatchLoadListRes.Trips> trips = null;
                        List<DispatchLoadListRes.ReposReservations> repos = null;

                        // Any exception in the inserts below stops the remaining inserts and
                        // records only a fixed Firebase custom log. Rows written before the
                        // failure stay, so a partial list can remain until the next successful
                        // sync.
                        try{
                            if (dll.getBody() != null){
                                // a failing list getter leaves that list empty
                                try {
                                    if (dll.getBody().getLoads() != null) {
                                        loads = dll.getBody().getLoads();
                                    }
                                } catch (Exception ignored) {
                                }
                                try {
                                    if (dll.getBody().getTrips() != null) {
                                        trips = dll.getBody().getTrips();
                                    }
                                } catch (Exception ignored) {
                                }
                                try {
                                    if (dll.getBody().getReposReservations() != null) {
                                        repos = dll.getBody().getReposReservations();
                                    }
                                } catch (Exception ignored) {
                                }

                                //Insert Loads....
                                if (loads != null) {
                                    // Every field passes through Util.removeNullItems before
                                    // storage. The arguments to addLoadData below are not in this
                                    // read order: miles are passed after the dispatch notes, and
                                    // container and chassis come right after the seal.
                                    for (int x = 0; x < loads.size(); x++) {
                                        String LoadIDNO = Util.removeNullItems(dll.getBody().getLoads().get(x).getIdno());
                                        String LoadLoadID = Util.removeNullItems(dll.getBody().getLoads().get(x).getLoad_id());
                                        String LoadPickupAddress = Util.removeNullItems(dll.getBody().getLoads().get(x).getPickup_address());
                                        String LoadShipAddress = Util.removeNullItems(dll.getBody().getLoads().get(x).getShip_address());
                                        String LoadClass = Util.removeNullItems(dll.getBody().getLoads().get(x).getLoad_class());
                                        String LoadStatus = Util.removeNullItems(dll.getBody().getLoads().get(x).getStatus());
                                        String LoadNotes = Util.removeNullItems(dll.getBody().getLoads().get(x).getNotes());
                                        String LoadEquipment = Util.removeNullItems(dll.getBody().getLoads().get(x).getEquipment());
                                        String LoadEquipmentx = Util.removeNullItems(dll.getBody().getLoads().get(x).getEquipmentx());
                                        String LoadTruckNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getTruck_no());
                                        String LoadTrailer = Util.removeNullItems(dll.getBody().getLoads().get(x).getTrailer_no());
                                        String LoadTemp = Util.removeNullItems(dll.getBody().getLoads().get(x).getTemp());
                                        String LoadCommMaster = Util.removeNullItems(dll.getBody().getLoads().get(x).getCommodity());
                                        String LoadHaz = Util.removeNullItems(dll.getBody().getLoads().get(x).getHaz());
                                        String LoadWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getWeight());
                                        String LoadPieces = Util.removeNullItems(dll.getBody().getLoads().get(x).getPieces());
                                        String LoadPallets = Util.removeNullItems(dll.getBody().getLoads().get(x).getPallets());
                                        String LoadSeal = Util.removeNullItems(dll.getBody().getLoads().get(x).getSeal());
                                        String LoadMiles = Util.removeNullItems(dll.getBody().getLoads().get(x).getMiles());
                                        String LoadContainer = Util.removeNullItems(dll.getBody().getLoads().get(x).getContainer());
                                        String LoadChassis = Util.removeNullItems(dll.getBody().getLoads().get(x).getChassis());
                                        String LoadVessel = Util.removeNullItems(dll.getBody().getLoads().get(x).getVessel());
                                        String LoadBookingNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getBookingno());
                                        String LoadSteamshipLine = Util.removeNullItems(dll.getBody().getLoads().get(x).getSteamshipline());
                                        String LoadReleaseNumber = Util.removeNullItems(dll.getBody().getLoads().get(x).getReleasenumber());
                                        String LoadDriverName = Util.removeNullItems(dll.getBody().getLoads().get(x).getDrivername());
                                        String LoadCoDriverName = Util.removeNullItems(dll.getBody().getLoads().get(x).getCodrivername());
                                        String LoadDispNotes = Util.removeNullItems(dll.getBody().getLoads().get(x).getDispnotes());
                                        String LoadIO = Util.removeNullItems(dll.getBody().getLoads().get(x).getIo());
                                        String LoadDriverPay = Util.removeNullItems(dll.getBody().getLoads().get(x).getDriverpay());
                                        String LoadDriverPayCD = Util.removeNullItems(dll.getBody().getLoads().get(x).getDriverpaycd());
                                        String LoadUserID = Util.removeNullItems(dll.getBody().getLoads().get(x).getUserID());
                                        String LoadCoDriverID = Util.removeNullItems(dll.getBody().getLoads().get(x).getCodriverid());

                                        // Stops and commodities are kept as raw lists for the
                                        // nested loops. Their fields are cleaned one by one as
                                        // each row is built.
                                        List<DispatchLoadListRes.Stops> Ldstops = dll.getBody().getLoads().get(x).getStops();
                                        List<DispatchLoadListRes.Coms> LdComs = dll.getBody().getLoads().get(x).getComs();

                                        // Every parameter is a String and is passed by position. A
                                        // swapped argument would still compile and would land in
                                        // the wrong column, so this call must follow addLoadData's
                                        // parameter order exactly.
                                        database.addLoadData(
                                                LoadIDNO, LoadLoadID, LoadPickupAddress, LoadShipAddress,
                                                LoadClass, LoadStatus, LoadNotes, LoadEquipment,
                                                LoadEquipmentx, LoadTruckNo, LoadTrailer, LoadTemp,
                                                LoadCommMaster, LoadHaz, LoadWeight, LoadPieces,
                                                LoadPallets, LoadSeal, LoadContainer, LoadChassis, LoadVessel, LoadBookingNo,
                                                LoadSteamshipLine, LoadReleaseNumber, LoadDriverName, LoadCoDriverName, LoadDispNotes, LoadMiles,
                                                LoadIO, LoadDriverPay, LoadDriverPayCD, LoadUserID,
                                                LoadCoDriverID
                                        );

                                        //Delete all stops of this load...
                                        database.deleteAllStopsWithLoadIDNO(dll.getBody().getLoads().get(x).getIdno());

                                        //Load stop data
                                        if (Ldstops.size() != 0) {
                                            // Each stop is stored under the load's IDNO, passed as
                                            // the first argument. The stops of this load were
                                            // deleted by that IDNO just above, so a repeated sync
                                            // replaces them instead of adding duplicates.
                                            for (int y = 0; y < Ldstops.size(); y++) {
                                                //stops variables to be used when saving to database...
                                                String StopIDNO = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getIdno());
                                                String StopNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getStop_no());
                                                String StopTypeSC = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getTypesc());
                                                String StopCompany = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getCompany());
                                                String StopAddress = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getAddress());
                                                String StopLatitude = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getLatitude());
                                                String StopLongitude = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getLongitude());
                                                String StopDispatch_Stage = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getDispatch_stage());
                                                String StopDispatch_Delivery_Done = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getDispatch_delivery_done());
                                                String StopContact = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getContact());
                                                String StopAvailDate = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getAvail_date());
                                                String StopTimeFrom = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getTime_from());
                                                String StopTimeTo = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getTime_to());
                                                String StopNotes = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getNotes());
                                                String StopPhone = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getPhone());
                                                String StopReference = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getReference());
                                                String StopSchedule = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getScheduled());
                                                String StopPDREF = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getPdref());
                                                String StopPoolYN = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getPoolyn());
                                                String StopPickUpEQ = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getPickupeq());
                                                String StopDropEQ = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getDropeq());
                                                String StopActualTimeIn = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualtimein());
                                                String StopActualTimeOut = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualtimeout());
                                                String StopActualPieces = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualpieces());
                                                String StopActualWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualweight());
                                                String StopActualSealNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualsealno());
                                                String StopActualPallets = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualpallets());
                                                String StopActualTemp = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualtemp());
                                                String StopActualRefNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualrefno());
                                                String StopActualContainer = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualcontainer());
                                                String StopActualChassis = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualchassis());
                                                String StopDirections = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getDirections());
                                                String StopShipConsID = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getShipconsid());
                                                String StopAvailFromDate = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getAvailfromdate());
                                                String StopSchedulePallets = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getSchedulepallets());
                                                String StopSchedulePieces = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getSchedulepiecess());
                                                String StopScheduleWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getScheduleweight());
                                                String StopScheduleTemp = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getScheduletemp());
                                                String StopScheduleContainer = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getSchedulecontainer());
                                                String StopScheduleChassis = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getSchedulechassis());
                                                String StopComValues = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getCom_values());
                                                String StopHaz = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getHaz());

                                                // Load stops and trip stops share addStopData but
                                                // fill different slots. Load stops supply contact,
                                                // PD reference, pool and pickup or drop equipment.
                                                // Trip stops supply the load ID, pieces, weight,
                                                // temperature, space and seal. Each side passes
                                                // empty strings for the other's slots, and the avail
                                                // date of a load stop sits in the slot a trip stop
                                                // uses for its ship date.
                                                database.addStopData(LoadIDNO, StopIDNO, StopNo,
                                                        StopTypeSC, StopCompany, StopAddress,
                                                        StopLatitude, StopLongitude, StopDispatch_Stage,
                                                        StopDispatch_Delivery_Done, "", StopContact,
                                                        StopAvailDate, StopTimeFrom, StopTimeTo, "", "",
                                                        StopNotes, "", StopPhone, StopReference,
                                                        StopSchedule, StopPDREF, "", "", StopPoolYN,
                                                        StopPickUpEQ, StopDropEQ, StopActualTimeIn,
                                                        StopActualTimeOut, StopActualPieces,
                                                        StopActualWeight, StopActualSealNo,
                                                        StopActualPallets, StopActualTemp, StopActualRefNo,
                                                        StopActualContainer, StopActualChassis, StopDirections,
                                                        StopShipConsID, "", StopAvailFromDate, StopSchedulePallets,
                                                        StopSchedulePieces, StopScheduleWeight, StopScheduleTemp,
                                                        StopScheduleContainer, StopScheduleChassis, StopComValues,
                                                        StopHaz
                                                );
                                            }
                                        }

                                        //Delete all comodities of this load...
                                        database.deleteAllComsWithLoadID(dll.getBody().getLoads().get(x).getLoad_id());

                                        //Load Coms data
                                        if (LdComs.size() != 0) {
                                            // The commodities of this load were removed just above
                                            // by its load_id, while its stops were removed by its
                                            // IDNO. These are two different fields of the load, so
                                            // each delete must use the key that its own table
                                            // stores.
                                            for (int z = 0; z < LdComs.size(); z++) {
                                                //commodity variables to be used when saving to database...
                                                String LdComIDNO = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getiDNo());
                                                String LdComLoadID = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getLoadID());
                                                String LdComCompID = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getCompID());
                                                String LdComCompLtr = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getCompLtr());
                                                String LdComName = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getComName());
                                                String LdComStockID = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getStockID());
                                                String LdComColor = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getColor());
                                                String LdComPieces = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPieces());
                                                String LdComPiecesPU = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPiecesPU());
                                                String LdComPiecesPUDam = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPiecesPUDam());
                                                String LdComPiecesPUVar = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPiecesPUVar());
                                                String LdComPiecesDel = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPiecesDel());
                                                String LdComPiecesDelDam = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPiecesDelDam());
                                                String LdComPiecesDelVar = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPiecesDelVar());
                                                String LdComWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getWeight());
                                                String LdComAsWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getAsWeight());
                                                String LdComTariffWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getTariffWeight());
                                                String LdComSpace = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getComSpace());
                                                String LdComSeatsPerPiece = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getSeatsPerPiece());
                                                String LdComLoadComNotes = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getLoadComNotes());
                                                String LdComSealNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getSealNo());
                                                String LdComPallets = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPallets());
                                                String LdComRate = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getRate());
                                                String LdComRateType = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getRateType());
                                                String LdComAmount = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getAmount());
                                                String LdComComValue = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getComValue());
                                                String LdComHazClass = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getHazClass());
                                                String LdComShipID = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getShipID());
                                                String LdComConsID = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getConsID());
                                                String LdComFDAYN = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getfDAYN());
                                                String LdComEDIRefs = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).geteDIRefs());
                                                String LdComDimL = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimL());
                                                String LdComDimW = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimW());
                                                String LdComDimH = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimH());
                                                String LdComDimMeas = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimMeas());
                                                String LdComStackableYN = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getStackableYN());
                                                String LdComFloorLoadYN = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getFloorLoadYN());
                                                String LdComEquipment = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getEquipment());
                                                String LdComDimLIn = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimLIn());
                                                String LdComDimWIn = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimWIn());
                                                String LdComDimHIn = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimHIn());
                                                String LdComMake = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getComMake());
                                                String LdComModel = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getComModel());
                                                String LdComJobDetIDNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getJobDetIDNo());
                                                String LdComAllComValues = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getAllComValues());
                                                String LdComActualPieces = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getActualPieces());
                                                String LdComActualWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getActualWeight());

                                                // Forty-seven positional String arguments.
                                                // getHistoryLoads calls addCommodityData with the
                                                // same order, so a change to the parameter list must
                                                // be made in both places.
                                                database.addCommodityData(
                                                        LdComIDNO, LdComLoadID,
                                                        LdComCompID, LdComCompLtr,
                                                        LdComName, LdComStockID, LdComColor,
                                                        LdComPieces, LdComPiecesPU,
                                                        LdComPiecesPUDam, LdComPiecesPUVar,
                                                        LdComPiecesDel, LdComPiecesDelDam,
                                                        LdComPiecesDelVar, LdComWeight,
                                                        LdComAsWeight, LdComTariffWeight,
                                                        LdComSpace, LdComSeatsPerPiece,
                                                        LdComLoadComNotes, LdComSealNo,
                                                        LdComPallets, LdComRate, LdComRateType,
                                                        LdComAmount, LdComComValue, LdComHazClass,
                                                        LdComShipID, LdComConsID, LdComFDAYN,
                                                        LdComEDIRefs, LdComDimL, LdComDimW,
                                                        LdComDimH, LdComDimMeas, LdComStackableYN,
                                                        LdComFloorLoadYN, LdComEquipment,
                                                        LdComDimLIn, LdComDimWIn, LdComDimHIn,
                                                        LdComMake, LdComModel, LdComJobDetIDNo,
                                                        LdComAllComValues, LdComActualPieces,
                                                        LdComActualWeight
                                                );
                                            }
                                        }
                                    }
                                }

                                //Insert Trips....
                                if (trips != null) {
                                    // Trips go to their own table. Unlike load stops, trip stops
                                    // are deleted only when the trip arrives with at least one
                                    // stop, so a trip that now has none keeps whatever stops were
                                    // stored under its IDNO.
                                    for (int x = 0; x < trips.size(); x++) {
                                        String TripIDNO = Util.removeNullItems(dll.getBody().getTrips().get(x).getIdno());
                                        String TripLoadStatus = Util.removeNullItems(dll.getBody().getTrips().get(x).getStatus());
                                        String TripClass = Util.removeNullItems(dll.getBody().getTrips().get(x).getLoad_class());
                                        String TripTripID = Util.removeNullItems(dll.getBody().getTrips().get(x).getTrip_id());
                                        String TripTruck = Util.removeNullItems(dll.getBody().getTrips().get(x).getTruck_no());
                                        String TripTrailer1 = Util.removeNullItems(dll.getBody().getTrips().get(x).getTrailer_no1());
                                        String TripTrailer2 = Util.removeNullItems(dll.getBody().getTrips().get(x).getTrailer_no2());
                                        String TripStartDate = Util.removeNullItems(dll.getBody().getTrips().get(x).getStart_date());
                                        String TripEndDate = Util.removeNullItems(dll.getBody().getTrips().get(x).getEnd_date());
                                        String TripPickupAddress = Util.removeNullItems(dll.getBody().getTrips().get(x).getPickup_address());
                                        String TripShipAddress = Util.removeNullItems(dll.getBody().getTrips().get(x).getShip_address());
                                        String TripOrigCity = Util.removeNullItems(dll.getBody().getTrips().get(x).getOrig_city());
                                        String TripOrigState = Util.removeNullItems(dll.getBody().getTrips().get(x).getOrig_state());
                                        String TripDestCity = Util.removeNullItems(dll.getBody().getTrips().get(x).getDest_city());
                                        String TripDestState = Util.removeNullItems(dll.getBody().getTrips().get(x).getDest_state());
                                        String TripNotes = Util.removeNullItems(dll.getBody().getTrips().get(x).getNotes());
                                        String TripMSGLinkID = Util.removeNullItems(dll.getBody().getTrips().get(x).getMsglinkid());
                                        String TripMiles = Util.removeNullItems(dll.getBody().getTrips().get(x).getMiles());
                                        String TripPieces = Util.removeNullItems(dll.getBody().getTrips().get(x).getPieces());
                                        String TripWeight = Util.removeNullItems(dll.getBody().getTrips().get(x).getWeight());
                                        String TripSpace = Util.removeNullItems(dll.getBody().getTrips().get(x).getSpace());
                                        String TripCoDriver = Util.removeNullItems(dll.getBody().getTrips().get(x).getCodrivername());
                                        List<DispatchLoadListRes.Stops> Trstops = dll.getBody().getTrips().get(x).getStops();

                                        // The co-driver name is the last trip field. Trips carry
                                        // no commodity list, so only their stops follow.
                                        database.addTripData(
                                                TripIDNO, TripLoadStatus, TripClass, TripTripID,
                                                TripTruck, TripTrailer1, TripTrailer2, TripStartDate,
                                                TripEndDate, TripPickupAddress, TripShipAddress,
                                                TripOrigCity, TripOrigState, TripDestCity,
                                                TripDestState, TripNotes, TripMSGLinkID, TripMiles,
                                                TripPieces, TripWeight, TripSpace, TripCoDriver
                                        );

                                        //Load stop data
                                        if (Trstops.size() != 0) {
                                            //Delete all stops of this group of trip...
                                            database.deleteAllStopsWithLoadIDNO(dll.getBody().getTrips().get(x).getIdno());

                                            // Each trip stop is keyed by the trip's IDNO in the
                                            // first argument, the same slot load stops use for the
                                            // load's IDNO, and the trip's stops were cleared by
                                            // that key just above.
                                            for (int y = 0; y < Trstops.size(); y++) {
                                                //stops variables to be used when saving to database...
                                                String TrStopIDNO = Util.removeNullItems(TripIDNO);
                                                String StopIDNO = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getIdno());
                                                String StopNo = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getStop_no());
                                                String StopTypeSC = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getTypesc());
                                                String StopCompany = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getCompany());
                                                String StopAddress = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getAddress());
                                                String StopLatitude = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getLatitude());
                                                String StopLongitude = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getLongitude());
                                                String StopDispatch_Stage = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getDispatch_stage());
                                                String StopDispatch_Delivery_Done = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getDispatch_delivery_done());
                                                String StopLoadID = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getLoad_id());
                                                String StopShipDate = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getShip_date());
                                                String StopTimeFrom = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getTime_from());
                                                String StopTimeTo = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getTime_to());
                                                String StopPieces = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getPieces());
                                                String StopWeight = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getWeight());
                                                String StopNotes = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getNotes());
                                                String StopPhone = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getPhone());
                                                String StopRefNo = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getRefno());
                                                String StopScheduled = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getScheduled());
                                                String StopTemp = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getTemp());
                                                String StopSpace = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getSpace());
                                                String StopActualTimeIn = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualtimein());
                                                String StopActualTimeOut = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualtimeout());
                                                String StopActualPieces = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualpieces());
                                                String StopActualWeight = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualweight());
                                                String StopActualSealNo = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualsealno());
                                                String StopActualPallets = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualpallets());
                                                String StopActualTemp = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualtemp());
                                                String StopActualRefNo = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualrefno());
                                                String StopActualContainer = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualcontainer());
                                                String StopActualChassis = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualchassis());
                                                String StopDirections = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getDirections());
                                                String StopShipConsID = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getShipconsid());
                                                String StopSeal = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getSeal());
                                                String StopAvailFromDate = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getAvailfromdate());
                                                String StopSchedulePallets = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getSchedulepallets());
                                                String StopSchedulePieces = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getSchedulepiecess());
                                                String StopScheduleWeight = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getScheduleweight());
                                                String StopScheduleTemp = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getScheduletemp());
                                                String StopScheduleContainer = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getSchedulecontainer());
                                                String StopScheduleChassis = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getSchedulechassis());
                                                String StopComValues = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getCom_values());
                                                String StopHaz = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getHaz());

                                                // StopRefNo comes from getRefno here, while load
                                                // stops read getReference for the same argument
                                                // slot. The two stop shapes expose the reference
                                                // under different getters.
                                                database.addStopData(
                                                        TrStopIDNO, StopIDNO, StopNo,
                                                        StopTypeSC, StopCompany, StopAddress,
                                                        StopLatitude, StopLongitude, StopDispatch_Stage,
                                                        StopDispatch_Delivery_Done, StopLoadID,
                                                        "", StopShipDate, StopTimeFrom,
                                                        StopTimeTo, StopPieces, StopWeight,
                                                        StopNotes, "", StopPhone,
                                                        StopRefNo, StopScheduled, "",
                                                        StopTemp, StopSpace,
                                                        "", "", "",
                                                        StopActualTimeIn, StopActualTimeOut,
                                                        StopActualPieces, StopActualWeight, StopActualSealNo,
                                                        StopActualPallets, StopActualTemp, StopActualRefNo,
                                                        StopActualContainer, StopActualChassis, StopDirections,
                                                        StopShipConsID, StopSeal, StopAvailFromDate,
                                                        StopSchedulePallets, StopSchedulePieces, StopScheduleWeight,
                                                        StopScheduleTemp, StopScheduleContainer, StopScheduleChassis,
                                                        StopComValues, StopHaz
                                                );
                                            }
                                        }
                                    }
                                }

                                //Insert Repos....
                                if (repos != null) {
                                    // Reservations are inserted in response order. An existing row
                                    // with the same IDNO is deleted first, so each IDNO ends up
                                    // with one row, taken from the last matching entry in the
                                    // response.
                                    for (int x = 0; x < repos.size(); x++) {
                                        String ReposIDNO = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getIdno());
                                        String ReposTitle = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getTitle());
                                        String ReposPostDate = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getPost_date());
                                        String ReposClass = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getLoad_class());
                                        String ReposLoadID = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getLoad_id());
                                        String ReposReservation = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getReservation());
                                        String ReposAllowRejectYN = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getAllowrejectyn());

                                        if (database.CheckIfReservationExists(dll.getBody().getReposReservations().get(x).getIdno())) {
                                            database.deleteReservation(dll.getBody().getReposReservations().get(x).getIdno());
                                        }

                                        // Seven cleaned fields, stored with no nested stops or
                                        // commodities.
                                        database.addReservationData(
                                                ReposIDNO, ReposTitle, ReposPostDate, ReposClass,
                                                ReposLoadID, ReposReservation, ReposAllowRejectYN
                                        );
                                    }
                                }
                            }
                        }catch (Exception ex){
                            // The custom log records only a fixed key and text, not the exception,
                            // so the cause of a failed insert is not kept anywhere. Rows written
                            // so far stay.
                            Util.setFirebaseCustomLog("DispatchLoadListFrag_GetCurrent", "response.body");
                        }
                    }
                }
            } catch (Exception ex) {
                // Network, header and parse failures end here. The empty SocketTimeoutException
                // branch adds nothing, so a timeout is handled like any other failure and only
                // logged.
                Log.d("Response",""+ex.toString());
                if (ex instanceof SocketTimeoutException) {
                }
            }
            // Reached on every path, and nothing is emitted, so a subscriber learns only that the
            // sync ended, not whether the tables were refreshed.
            subscriber.onCompleted();
        });
    }

    /**
    * Class for interaction with server include getting history load.
    */
	public Observable getHistoryLoads() {
		// Downloads past loads, trips and reservations into the history tables, blocks the
		// subscribing thread and emits nothing. Unlike the current sync, which inserts straight
		// after clearing, it checks for each row by IDNO and deletes it before inserting, and it
		// stores an Assigned status as Completed.
		return Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(final Subscriber<? super String> subscriber) {
				String customer_id = prefUserData.getCustomerID();
				String customer_letter = prefUserData.getCustomerLetter();
				String driver_id = prefUserData.getUserID();
				String device_name = Util.getDeviceName();
				String app_version = "";
				try {
					PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
					app_version = packageInfo.versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				// The form fields match the current-load request exactly. Only the currorHist
				// query value and the target tables differ.
				FormBody body = new FormBody.Builder()
						.add("customer_id", customer_id)
						.add("customer_letter", customer_letter)
						.add("driver_id", driver_id)
						.build();
				//Setup okhttp timeout
				OkHttpClient client = new OkHttpClient.Builder()
						.connectTimeout(20, TimeUnit.SECONDS)
						.writeTimeout(20, TimeUnit.SECONDS)
						.readTimeout(20, TimeUnit.SECONDS)
						.build();
				//Setup okhttp request
				Request request = new Request.Builder()
						.url("https://dispatch.example/" + Util.PCS_URL_GET_DISPATCH_LIST + "?currorHist=history")
						.addHeader("device_os", "Android")
						.addHeader("device_model", device_name)
						.addHeader("app_version", app_version)
						.post(body)
						.build();
				// The request is built outside the try, so only execution, clearing and parsing
				// failures reach the outer catch.
				try {
					Response response = client.newCall(request).execute();
					if (response.isSuccessful()) {
						// History is cleared before the body is parsed, so a successful status
						// with unreadable JSON still leaves the history tables empty. This is the
						// opposite of getCurrentLoads, which parses first.
						database.deleteAllHistory();
						//Parse json
						DispatchLoadListRes dispatchLoadListRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
						if (dispatchLoadListRes != null) {
							try {
								if (dispatchLoadListRes.getBody() != null) {

									// Each list getter is wrapped separately, so one failing
									// section does not block the others. A section that is absent
									// or whose getter throws becomes null and is skipped below.
									List<DispatchLoadListRes.Loads> loadList;
									try {
										if (dispatchLoadListRes.getBody().getLoads() != null) {
											loadList = dispatchLoadListRes.getBody().getLoads();
										} else {
											loadList = null;
										}
									} catch (Exception e) {
										loadList = null;
									}

									List<DispatchLoadListRes.Trips> tripList;
									try {
										if (dispatchLoadListRes.getBody().getTrips() != null) {
											tripList = dispatchLoadListRes.getBody().getTrips();
										} else {
											tripList = null;
										}
									} catch (Exception e) {
										tripList = null;
									}

									List<DispatchLoadListRes.ReposReservations> reservationList = null;
									try {
										if (dispatchLoadListRes.getBody().getReposReservations() != null) {
											reservationList = dispatchLoadListRes.getBody().getReposReservations();
										}
									} catch (Exception e) {
										//Reservations stay empty when they cannot be read
									}

									//Loads
									if (loadList != null && loadList.size() > 0) {
										// Loads are written into the load history table. Both
										// branches below insert with identical arguments, so the
										// outcome is one row per IDNO, carrying the latest values.
										for (int i = 0; i < loadList.size(); i++) {
											String load_idno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getIdno());
											String load_loadid = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getLoad_id());
											String load_pickupaddress = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getPickup_address());
											String load_shipaddress = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getShip_address());
											String load_loadclass = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getLoad_class());
											String load_status = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStatus());
											String load_notes = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getNotes());
											String load_equipment = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getEquipment());
											String load_equipmentx = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getEquipmentx());
											String load_truckno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getTruck_no());
											String load_trailerno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getTrailer_no());
											String load_temp = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getTemp());
											String load_commodity = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getCommodity());
											String load_haz = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getHaz());
											String load_weight = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getWeight());
											String load_pieces = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getPieces());
											String load_pallets = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getPallets());
											String load_seal = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getSeal());
											String load_miles = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getMiles());
											String load_container = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getContainer());
											String load_chassis = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getChassis());
											String load_vessel = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getVessel());
											String load_bookingno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getBookingno());
											String load_steamshipline = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getSteamshipline());
											String load_releasenumber = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getReleasenumber());
											String load_drivername = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getDrivername());
											String load_codrivername = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getCodrivername());
											String load_dispnotes = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getDispnotes());
											String load_io = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getIo());
											String load_driverpay = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getDriverpay());
											String load_driverpaycd = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getDriverpaycd());
											String load_userid = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getUserID());
											String load_codriverid = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getCodriverid());
											List<DispatchLoadListRes.Stops> stopList = dispatchLoadListRes.getBody().getLoads().get(i).getStops();
											List<DispatchLoadListRes.Coms> comList = dispatchLoadListRes.getBody().getLoads().get(i).getComs();
											// Only a status of exactly Assigned, compared
											// case-sensitively, is rewritten as Completed. Every
											// other status is stored as it arrived.
											if(load_status.equals("Assigned")){
												load_status = "Completed";
											}
											// The existence check and the delete use the raw IDNO
											// from the response, while the insert uses the copy
											// passed through removeNullItems.
											if(database.CheckIfLoadHistoryExists(dispatchLoadListRes.getBody().getLoads().get(i).getIdno())){
												database.deleteLoadHistory(dispatchLoadListRes.getBody().getLoads().get(i).getIdno());
												database.addLoadHistoryData(load_idno,load_loadid,load_pickupaddress,load_shipaddress,load_loadclass,load_status,load_notes,load_equipment,load_equipmentx,load_truckno,
														load_trailerno,load_temp,load_commodity,load_haz,load_weight,load_pieces,load_pallets,load_seal,load_container,load_chassis,load_vessel,load_bookingno,
														load_steamshipline,load_releasenumber,load_drivername,load_codrivername,load_dispnotes,load_miles,load_io,load_driverpay,load_driverpaycd,load_userid,load_codriverid);
											}else {
												database.addLoadHistoryData(load_idno,load_loadid,load_pickupaddress,load_shipaddress,load_loadclass,load_status,load_notes,load_equipment,load_equipmentx,load_truckno,
														load_trailerno,load_temp,load_commodity,load_haz,load_weight,load_pieces,load_pallets,load_seal,load_container,load_chassis,load_vessel,load_bookingno,
														load_steamshipline,load_releasenumber,load_drivername,load_codrivername,load_dispnotes,load_miles,load_io,load_driverpay,load_driverpaycd,load_userid,load_codriverid);
											}
											//Stops
											if (stopList.size() != 0) {
												// Stops of history loads go through the same
												// addStopData as current stops, keyed by load_idno.
												// They are replaced one at a time by stop IDNO
												// rather than by clearing every stop of the load
												// first.
												for (int j = 0; j < stopList.size(); j++) {
													String loadstop_idno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getIdno());
													String loadstop_stopno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getStop_no());
													String loadstop_typesc = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getTypesc());
													String loadstop_company = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getCompany());
													String loadstop_address = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getAddress());
													String loadstop_latitude = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getLatitude());
													String loadstop_longitude = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getLongitude());
													String loadstop_dispatch_stage = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getDispatch_stage());
													String loadstop_delsdone = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getDispatch_delivery_done());
													String loadstop_contact = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getContact());
													String loadstop_availdate = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getAvail_date());
													String loadstop_timefrom = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getTime_from());
													String loadstop_timeto = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getTime_to());
													String loadstop_notes = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getNotes());
													String loadstop_phone = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getPhone());
													String loadstop_refno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getReference());
													String loadstop_scheduled = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getScheduled());
													String loadstop_pdref = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getPdref());
													String loadstop_poolyn = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getPoolyn());
													String loadstop_pickupeq = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getPickupeq());
													String loadstop_dropeq = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getDropeq());
													String loadstop_actualtimein = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualtimein());
													String loadstop_actualtimeout = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualtimeout());
													String loadstop_actualpieces = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualpieces());
													String loadstop_actualweight = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualweight());
													String loadstop_actualsealno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualsealno());
													String loadstop_actualpallets = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualpallets());
													String loadstop_actualtemp = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualtemp());
													String loadstop_actualrefno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualrefno());
													String loadstop_actualcontainer = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualcontainer());
													String loadstop_actualchassis = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualchassis());
													String loadstop_directions = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getDirections());
													String loadstop_shipconsid = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getShipconsid());
													String loadstop_availfromdate = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getAvailfromdate());
													String loadstop_schedulepallets = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getSchedulepallets());
													String loadstop_schedulepieces = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getSchedulepiecess());
													String loadstop_scheduleweight = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getScheduleweight());
													String loadstop_scheduletemp= Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getScheduletemp());
													String loadstop_schedulecontainer = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getSchedulecontainer());
													String loadstop_schedulechassis = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getSchedulechassis());
													String loadstop_comvalues = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getCom_values());
													String loadstop_haz = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getHaz());
													// Argument order matches the current load-stop call,
													// with empty strings in the same slots, so both
													// paths fill the stop table alike.
													if(database.CheckIfStopExists(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getIdno())){
														database.deleteStop(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getIdno());
														database.addStopData(load_idno,loadstop_idno,loadstop_stopno,loadstop_typesc,loadstop_company,loadstop_address,loadstop_latitude,loadstop_longitude
																,loadstop_dispatch_stage,loadstop_delsdone,"",loadstop_contact,loadstop_availdate,loadstop_timefrom,loadstop_timeto
																,"","",loadstop_notes,"",loadstop_phone,loadstop_refno,loadstop_scheduled,loadstop_pdref
																,"","",loadstop_poolyn,loadstop_pickupeq,loadstop_dropeq,loadstop_actualtimein,loadstop_actualtimeout
																,loadstop_actualpieces,loadstop_actualweight,loadstop_actualsealno,loadstop_actualpallets,loadstop_actualtemp,loadstop_actualrefno
																,loadstop_actualcontainer,loadstop_actualchassis,loadstop_directions,loadstop_shipconsid,"",loadstop_availfromdate,loadstop_schedulepallets
																,loadstop_schedulepieces,loadstop_scheduleweight,loadstop_scheduletemp,loadstop_schedulecontainer,loadstop_schedulechassis,loadstop_comvalues
																,loadstop_haz);
													}else {
														database.addStopData(load_idno,loadstop_idno,loadstop_stopno,loadstop_typesc,loadstop_company,loadstop_address,loadstop_latitude,loadstop_longitude
																,loadstop_dispatch_stage,loadstop_delsdone,"",loadstop_contact,loadstop_availdate,loadstop_timefrom,loadstop_timeto
																,"","",loadstop_notes,"",loadstop_phone,loadstop_refno,loadstop_scheduled,loadstop_pdref
																,"","",loadstop_poolyn,loadstop_pickupeq,loadstop_dropeq,loadstop_actualtimein,loadstop_actualtimeout
																,loadstop_actualpieces,loadstop_actualweight,loadstop_actualsealno,loadstop_actualpallets,loadstop_actualtemp,loadstop_actualrefno
																,loadstop_actualcontainer,loadstop_actualchassis,loadstop_directions,loadstop_shipconsid,"",loadstop_availfromdate,loadstop_schedulepallets
																,loadstop_schedulepieces,loadstop_scheduleweight,loadstop_scheduletemp,loadstop_schedulecontainer,loadstop_schedulechassis,loadstop_comvalues
																,loadstop_haz);
													}
												}
											}
											//Commodities
											if (comList.size() != 0) {
												// History commodities are replaced one by one by
												// commodity IDNO. There is no per-load clearing as
												// in getCurrentLoads, so commodities that no longer
												// appear in the response stay stored.
												for (int k = 0; k < comList.size(); k++) {
													String loadcom_idno = Util.removeNullItems(comList.get(k).getiDNo());
													String loadcom_loadID = Util.removeNullItems(comList.get(k).getLoadID());
													String loadcom_compid = Util.removeNullItems(comList.get(k).getCompID());
													String loadcom_compltr = Util.removeNullItems(comList.get(k).getCompLtr());
													String loadcom_comname = Util.removeNullItems(comList.get(k).getComName());
													String loadcom_stockid = Util.removeNullItems(comList.get(k).getStockID());
													String loadcom_color = Util.removeNullItems(comList.get(k).getColor());
													String loadcom_pieces = Util.removeNullItems(comList.get(k).getPieces());
													String loadcom_piecesPU = Util.removeNullItems(comList.get(k).getPiecesPU());
													String loadcom_piecesPUDam = Util.removeNullItems(comList.get(k).getPiecesPUDam());
													String loadcom_piecesPUVar = Util.removeNullItems(comList.get(k).getPiecesPUVar());
													String loadcom_piecesDel = Util.removeNullItems(comList.get(k).getPiecesDel());
													String loadcom_piecesDelDam = Util.removeNullItems(comList.get(k).getPiecesDelDam());
													String loadcom_piecesDelVar = Util.removeNullItems(comList.get(k).getPiecesDelVar());
													String loadcom_weight = Util.removeNullItems(comList.get(k).getWeight());
													String loadcom_asWeight = Util.removeNullItems(comList.get(k).getAsWeight());
													String loadcom_tariffWeight = Util.removeNullItems(comList.get(k).getTariffWeight());
													String loadcom_comSpace = Util.removeNullItems(comList.get(k).getComSpace());
													String loadcom_seatsPerPiece = Util.removeNullItems(comList.get(k).getSeatsPerPiece());
													String loadcom_comNotes = Util.removeNullItems(comList.get(k).getLoadComNotes());
													String loadcom_sealNo = Util.removeNullItems(comList.get(k).getSealNo());
													String loadcom_pallets = Util.removeNullItems(comList.get(k).getPallets());
													String loadcom_rate = Util.removeNullItems(comList.get(k).getRate());
													String loadcom_rateType = Util.removeNullItems(comList.get(k).getRateType());
													String loadcom_amount = Util.removeNullItems(comList.get(k).getAmount());
													String loadcom_comValue = Util.removeNullItems(comList.get(k).getComValue());
													String loadcom_hazclas = Util.removeNullItems(comList.get(k).getHazClass());
													String loadcom_shopid = Util.removeNullItems(comList.get(k).getShipID());
													String loadcom_consID = Util.removeNullItems(comList.get(k).getConsID());
													String loadcom_fdayn = Util.removeNullItems(comList.get(k).getfDAYN());
													String loadcom_edinotes = Util.removeNullItems(comList.get(k).geteDIRefs());
													String loadcom_diml = Util.removeNullItems(comList.get(k).getDimL());
													String loadcom_dimw = Util.removeNullItems(comList.get(k).getDimW());
													String loadcom_dimh = Util.removeNullItems(comList.get(k).getDimH());
													String loadcom_dimMeas = Util.removeNullItems(comList.get(k).getDimMeas());
													String loadcom_stackableYN = Util.removeNullItems(comList.get(k).getStackableYN());
													String loadcom_floorLoadYN = Util.removeNullItems(comList.get(k).getFloorLoadYN());
													String loadcom_equipment = Util.removeNullItems(comList.get(k).getEquipment());
													String loadcom_dimLIn = Util.removeNullItems(comList.get(k).getDimLIn());
													String loadcom_dimWIn = Util.removeNullItems(comList.get(k).getDimWIn());
													String loadcom_dimHIn = Util.removeNullItems(comList.get(k).getDimHIn());
													String loadcom_make = Util.removeNullItems(comList.get(k).getComMake());
													String loadcom_model = Util.removeNullItems(comList.get(k).getComModel());
													String loadcom_jobdetidno = Util.removeNullItems(comList.get(k).getJobDetIDNo());
													String loadcom_allcomvalues = Util.removeNullItems(comList.get(k).getAllComValues());
													String loadcom_actualpieces = Util.removeNullItems(comList.get(k).getActualPieces());
													String loadcom_actualweight = Util.removeNullItems(comList.get(k).getActualWeight());

													// The existence check and delete run inside this
													// try. If either throws, the catch inserts the row
													// anyway; if the insert inside the try is the call
													// that threw, the catch tries the same insert a
													// second time.
													try {
														if(database.CheckIfCommodityExistsWithComIdno(loadcom_idno)){
															database.deleteCommodity(loadcom_idno);
															database.addCommodityData(loadcom_idno,loadcom_loadID,loadcom_compid,loadcom_compltr,loadcom_comname,loadcom_stockid,loadcom_color
																	,loadcom_pieces,loadcom_piecesPU,loadcom_piecesPUDam,loadcom_piecesPUVar,loadcom_piecesDel,loadcom_piecesDelDam
																	, loadcom_piecesDelVar,loadcom_weight,loadcom_asWeight,loadcom_tariffWeight,loadcom_comSpace,loadcom_seatsPerPiece,
																	loadcom_comNotes,loadcom_sealNo,loadcom_pallets,loadcom_rate,loadcom_rateType,loadcom_amount,loadcom_comValue,
																	loadcom_hazclas,loadcom_shopid,loadcom_consID,loadcom_fdayn,loadcom_edinotes,loadcom_diml,loadcom_dimw,
																	loadcom_dimh,loadcom_dimMeas,loadcom_stackableYN,loadcom_floorLoadYN,loadcom_equipment,loadcom_dimLIn,loadcom_dimWIn,
																	loadcom_dimHIn,loadcom_make,loadcom_model,loadcom_jobdetidno,loadcom_allcomvalues,loadcom_actualpieces,loadcom_actualweight);
														}else {
															database.addCommodityData(loadcom_idno,loadcom_loadID,loadcom_compid,loadcom_compltr,loadcom_comname,loadcom_stockid,loadcom_color
																	,loadcom_pieces,loadcom_piecesPU,loadcom_piecesPUDam,loadcom_piecesPUVar,loadcom_piecesDel,loadcom_piecesDelDam
																	, loadcom_piecesDelVar,loadcom_weight,loadcom_asWeight,loadcom_tariffWeight,loadcom_comSpace,loadcom_seatsPerPiece,
																	loadcom_comNotes,loadcom_sealNo,loadcom_pallets,loadcom_rate,loadcom_rateType,loadcom_amount,loadcom_comValue,
																	loadcom_hazclas,loadcom_shopid,loadcom_consID,loadcom_fdayn,loadcom_edinotes,loadcom_diml,loadcom_dimw,
																	loadcom_dimh,loadcom_dimMeas,loadcom_stackableYN,loadcom_floorLoadYN,loadcom_equipment,loadcom_dimLIn,loadcom_dimWIn,
																	loadcom_dimHIn,loadcom_make,loadcom_model,loadcom_jobdetidno,loadcom_allcomvalues,loadcom_actualpieces,loadcom_actualweight);
														}
													} catch (Exception e) {
														// Same forty-seven arguments as the calls above, so
														// the fallback stores exactly what the normal path
														// would.
														database.addCommodityData(loadcom_idno,loadcom_loadID,loadcom_compid,loadcom_compltr,loadcom_comname,loadcom_stockid,loadcom_color
																,loadcom_pieces,loadcom_piecesPU,loadcom_piecesPUDam,loadcom_piecesPUVar,loadcom_piecesDel,loadcom_piecesDelDam
																, loadcom_piecesDelVar,loadcom_weight,loadcom_asWeight,loadcom_tariffWeight,loadcom_comSpace,loadcom_seatsPerPiece,
																loadcom_comNotes,loadcom_sealNo,loadcom_pallets,loadcom_rate,loadcom_rateType,loadcom_amount,loadcom_comValue,
																loadcom_hazclas,loadcom_shopid,loadcom_consID,loadcom_fdayn,loadcom_edinotes,loadcom_diml,loadcom_dimw,
																loadcom_dimh,loadcom_dimMeas,loadcom_stackableYN,loadcom_floorLoadYN,loadcom_equipment,loadcom_dimLIn,loadcom_dimWIn,
																loadcom_dimHIn,loadcom_make,loadcom_model,loadcom_jobdetidno,loadcom_allcomvalues,loadcom_actualpieces,loadcom_actualweight);
													}
												}
											}
										}
									}
									//Trips
									if (tripList != null && tripList.size() > 0) {
										// Trips follow the same check, delete and insert by IDNO
										// as loads, against the trip history table.
										for (int i = 0; i < tripList.size(); i++) {
											String trip_idno = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getIdno());
											String trip_status = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStatus());
											String trip_loadclass = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getLoad_class());
											String trip_tripid= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getTrip_id());
											String trip_truckno= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getTruck_no());
											String trip_trailerno1= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getTrailer_no1());
											String trip_trailerno2= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getTrailer_no2());
											String trip_startdate= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStart_date());
											String trip_enddate= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getEnd_date());
											String trip_pickupadd= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getPickup_address());
											String trip_shipadd= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getShip_address());
											String trip_origcity= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getOrig_city());
											String trip_origstate= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getOrig_state());
											String trip_destcity= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getDest_city());
											String trip_desttate= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getDest_state());
											String trip_notes= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getNotes());
											String trip_msglinkid= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getMsglinkid());
											String trip_miles= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getMiles());
											String trip_pieces= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getPieces());
											String trip_weight= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getWeight());
											String trip_space= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getSpace());
											String trip_codrivername= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getCodrivername());
											List<DispatchLoadListRes.Stops> tripStopList = dispatchLoadListRes.getBody().getTrips().get(i).getStops();
											// The same exact, case-sensitive rewrite of Assigned
											// to Completed that loads receive.
											if(trip_status.equals("Assigned")){
												trip_status = "Completed";
											}
											if(database.CheckIfTripHistoryExists(dispatchLoadListRes.getBody().getTrips().get(i).getIdno())){
												database.deleteTripHistory(dispatchLoadListRes.getBody().getTrips().get(i).getIdno());
												database.addTripHistoryData(trip_idno,trip_status,trip_loadclass,trip_tripid,trip_truckno,trip_trailerno1,trip_trailerno2,trip_startdate
														,trip_enddate,trip_pickupadd,trip_shipadd,trip_origcity,trip_origstate,trip_destcity,trip_desttate,trip_notes,trip_msglinkid
														,trip_miles,trip_pieces,trip_weight,trip_space,trip_codrivername);
											}else {
												database.addTripHistoryData(trip_idno,trip_status,trip_loadclass,trip_tripid,trip_truckno,trip_trailerno1,trip_trailerno2,trip_startdate
														,trip_enddate,trip_pickupadd,trip_shipadd,trip_origcity,trip_origstate,trip_destcity,trip_desttate,trip_notes,trip_msglinkid
														,trip_miles,trip_pieces,trip_weight,trip_space,trip_codrivername);
											}
											//Stops
											if (tripStopList.size() != 0) {
												// History trip stops are keyed by the trip IDNO,
												// like current trip stops, and are replaced one at a
												// time by stop IDNO.
												for (int j = 0; j < tripStopList.size(); j++) {
													String tripstop_tripid = Util.removeNullItems(trip_idno);
													String tripstop_idno = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getIdno());
													String tripstop_stopno = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getStop_no());
													String tripstop_typesc = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getTypesc());
													String tripstop_company = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getCompany());
													String tripstop_address = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getAddress());
													String tripstop_latitude = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getLatitude());
													String tripstop_longitude = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getLongitude());
													String tripstop_dispatch_stage = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getDispatch_stage());
													String tripstop_delsdone = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getDispatch_delivery_done());
													String tripstop_loadid = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getLoad_id());
													String tripstop_shipdate = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getShip_date());
													String tripstop_timefrom = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getTime_from());
													String tripstop_timeto = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getTime_to());
													String tripstop_pieces = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getPieces());
													String tripstop_weight = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getWeight());
													String tripstop_notes = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getNotes());
													String tripstop_phone = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getPhone());
													String tripstop_refno = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getRefno());
													String tripstop_scheduled = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getScheduled());
													String tripstop_temp = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getTemp());
													String tripstop_space= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getSpace());
													String tripstop_actualtimein= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualtimein());
													String tripstop_actualtimeout= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualtimeout());
													String tripstop_actualpieces = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualpieces());
													String tripstop_actualweight = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualweight());
													String tripstop_actualsealno = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualsealno());
													String tripstop_actualpallets = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualpallets());
													String tripstop_actualtemp = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualtemp());
													String tripstop_actualrefno= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualrefno());
													String tripstop_actualcontainer= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualcontainer());
													String tripstop_actualchassis= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualchassis());
													String tripstop_directions= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getDirections());
													String tripstop_shipconsid= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getShipconsid());
													String tripstop_seal= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getSeal());
													String tripstop_availfromdate= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getAvailfromdate());
													String tripstop_schedulepallets= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getSchedulepallets());
													String tripstop_schedulepieces= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getSchedulepiecess());
													String tripstop_scheduleweight= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getScheduleweight());
													String tripstop_scheduletemp= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getScheduletemp());
													String tripstop_schedulecontainer= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getSchedulecontainer());
													String tripstop_schedulechassis= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getSchedulechassis());
													String tripstop_comvalues= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getCom_values());
													String tripstop_haz= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getHaz());
													// Argument order matches the current trip-stop call,
													// with the ship date in the slot that load stops use
													// for their avail date.
													if(database.CheckIfStopExists(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getIdno())){
														database.deleteStop(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getIdno());
														database.addStopData(tripstop_tripid,tripstop_idno,tripstop_stopno,tripstop_typesc,tripstop_company,tripstop_address,tripstop_latitude
																,tripstop_longitude,tripstop_dispatch_stage,tripstop_delsdone,tripstop_loadid,"",tripstop_shipdate,tripstop_timefrom
																,tripstop_timeto,tripstop_pieces,tripstop_weight,tripstop_notes,"",tripstop_phone,tripstop_refno
																,tripstop_scheduled,"",tripstop_temp,tripstop_space,"","", "",tripstop_actualtimein
																,tripstop_actualtimeout,tripstop_actualpieces,tripstop_actualweight,tripstop_actualsealno,tripstop_actualpallets,tripstop_actualtemp
																,tripstop_actualrefno,tripstop_actualcontainer,tripstop_actualchassis,tripstop_directions,tripstop_shipconsid,tripstop_seal,tripstop_availfromdate
																,tripstop_schedulepallets,tripstop_schedulepieces,tripstop_scheduleweight,tripstop_scheduletemp,tripstop_schedulecontainer,tripstop_schedulechassis,tripstop_comvalues
																,tripstop_haz);
													}else {
														database.addStopData(tripstop_tripid,tripstop_idno,tripstop_stopno,tripstop_typesc,tripstop_company,tripstop_address,tripstop_latitude
																,tripstop_longitude,tripstop_dispatch_stage,tripstop_delsdone,tripstop_loadid,"",tripstop_shipdate,tripstop_timefrom
																,tripstop_timeto,tripstop_pieces,tripstop_weight,tripstop_notes,"",tripstop_phone,tripstop_refno
																,tripstop_scheduled,"",tripstop_temp,tripstop_space,"","", "",tripstop_actualtimein
																,tripstop_actualtimeout,tripstop_actualpieces,tripstop_actualweight,tripstop_actualsealno,tripstop_actualpallets,tripstop_actualtemp
																,tripstop_actualrefno,tripstop_actualcontainer,tripstop_actualchassis,tripstop_directions,tripstop_shipconsid,tripstop_seal,tripstop_availfromdate
																,tripstop_schedulepallets,tripstop_schedulepieces,tripstop_scheduleweight,tripstop_scheduletemp,tripstop_schedulecontainer,tripstop_schedulechassis,tripstop_comvalues
																,tripstop_haz);
													}
												}
											}
										}
									}

									//Reservations
									if (reservationList != null && reservationList.size() > 0) {
										// Reservations go to the reservation history table. Only
										// the delete depends on the existence check; the insert
										// always runs.
										for (int i = 0; i < reservationList.size(); i++) {
											String reservation_idno = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getIdno());
											String reservation_title = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getTitle());
											String reservation_postdate = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getPost_date());
											String reservation_loadclass = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getLoad_class());
											String reservation_loadid = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getLoad_id());
											String reservation_reservation = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getReservation());
											String reservation_allowrejectyn = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getAllowrejectyn());
											if(database.CheckIfReservationHistoryExists(dispatchLoadListRes.getBody().getReposReservations().get(i).getIdno())){
												database.deleteReservationHistory(dispatchLoadListRes.getBody().getReposReservations().get(i).getIdno());
											}
											// Seven cleaned fields, in the same order as the
											// current reservation insert.
											database.addReservationHistoryData(reservation_idno,reservation_title,reservation_postdate,reservation_loadclass,reservation_loadid,reservation_reservation,reservation_allowrejectyn);
										}
									}
								}
							} catch (Exception e) {
								// Insert failures record the HTTP status message, not the
								// exception. Rows written before the failure remain in the history
								// tables.
								Util.setFirebaseCustomLog("DispatchLoadListFrag_GetHistory", response.message());
							}
						}
					}
				} catch (Exception e) {
					// Network, clear and parse failures land here. The same Firebase key as the
					// inner catch is logged, but with fixed text, so the two failure kinds can be
					// told apart only by that text.
					Log.d(AppController.TAG, "run: " + e.toString());
					Util.setFirebaseCustomLog("DispatchLoadListFrag_GetHistory", "response.isSuccessful()");
				}
				// Completes on every path without emitting, so subscribers cannot tell whether
				// history was refreshed.
				subscriber.onCompleted();
			}
		});
	}

    /**
     * Asks for Chassis and Containers with status and load set to All, then replaces the equipment
     * table with the mapped result. equipType is put as a JSONArray, so it is sent as an array.
     */
    public Observable loadEquipmentListToDatabase() {
        // Blocks the subscribing thread, emits nothing and completes on every path. Every failure
        // is swallowed by the empty catch below, leaving the equipment table as it was before the
        // call.
        return Observable.create(subscriber -> {
            String customerId = prefUserData.getCustomerID();
            String cusLetter = prefUserData.getCustomerLetter();

            // office and username come from saved user data. The office is forwarded only when it
            // holds a real value.
            String office = prefUserData.getOffice();
            String username = prefUserData.getUsername();

            String urlString = "https://equipment-api.example/" + Util.PCS_URL_GET_EQUIP_LISTINGS;
            JSONObject jsonObject = new JSONObject();
            try {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put("Chassis");
                jsonArray.put("Containers");

                jsonObject.put("customer_id", customerId);
                jsonObject.put("customer_letter", cusLetter);
                jsonObject.put("userName", username);
                jsonObject.put("equipType", jsonArray);
                jsonObject.put("status", "All");
                jsonObject.put("equipLoad", "All");
                // An office of -1 and an empty office both mean no filter and are sent as an empty
                // string. Example: office 12 is sent as 12, and office -1 is sent as an empty
                // value.
                if (!office.equals("-1") && !office.equals("")) {
                    jsonObject.put("office", office);
                } else {
                    jsonObject.put("office", "");
                }
            } catch (Exception e) {

            }
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

            // Uses OkHttp's default timeouts, unlike the dispatch-list calls, which set 20
            // seconds.
            OkHttpClient client = new OkHttpClient.Builder().build();
            String strJSON = String.valueOf(jsonObject);
            // The full JSON body, including the username, is logged at error level before the
            // request is sent.
            Log.e("jsonString", strJSON);

            RequestBody requestBody = RequestBody.create(MEDIA_TYPE, strJSON);
            Request request = new Request.Builder().url(urlString).post(requestBody).build();
            try {
                Response responses = client.newCall(request).execute();
                // Only a successful HTTP status is parsed. Any other status leaves the table as it
                // was and completes.
                if (responses.isSuccessful()) {
                    String jsonData = responses.body().string();
                    EquipmentRequestResult res = gson.fromJson(jsonData, EquipmentRequestResult.class);
                    // getBody is used directly. A reply without that section throws into the empty
                    // catch, which keeps the old rows.
                    List<EquipmentModel> equipmentModelList = res.getBody().getEquipmentList();
                    if (equipmentModelList != null) {
                        // The table is cleared only when the list is present. An empty list clears
                        // it and inserts nothing, while a missing list keeps the old rows.
                        database.deleteAllEquipment();
                        EquipmentModelMapper mapper = new EquipmentModelMapper();
                        for (int i = 0; i < equipmentModelList.size(); i++) {
                            // The mapper turns one server record into a pair of optional items, so
                            // one equipment model can yield zero, one or two rows. Each non-null
                            // half is added on its own.
                            Pair<EquipmentItem, EquipmentItem> mapResult =
                            mapper.map(equipmentModelList.get(i));
                            if (mapResult.getFirst() != null){
                                database.addEquipment(mapResult.getFirst());
                            }
                            if (mapResult.getSecond() != null){
                                database.addEquipment(mapResult.getSecond());
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // Completion carries no result, so callers read the equipment table afterwards to see
            // what arrived.
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches the carriers available for one load and replaces the Room carrier table with them.
     * Blocks the subscribing thread, emits nothing, and completes on every path; failures are only
     * logged.
     */
    public Observable loadCarrierListToDatabase(int loadId) {
        return Observable.create(subscriber -> {
            String customerLetter = prefUserData.getCustomerLetter();

            String urlString = "https://equipment-api.example/" + Util.PCS_URL_GET_CARRIER_LISTING;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("customer_id", prefUserData.getCustomerID());
                jsonObject.put("customer_letter", customerLetter);
                // loadId is an int, so iLoadId goes into the JSON as a number while the customer
                // fields go in as strings.
                jsonObject.put("iLoadId", loadId);
            } catch (Exception e) {

            }
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

            OkHttpClient client = new OkHttpClient.Builder().build();
            String strJSON = String.valueOf(jsonObject);
            Log.e("jsonString", strJSON);

            RequestBody requestBody = RequestBody.create(MEDIA_TYPE, strJSON);
            Request request = new Request.Builder().url(urlString).post(requestBody).build();
            try {
                Response responses = client.newCall(request).execute();
                if (responses.isSuccessful()) {
                    String jsonData = responses.body().string();
                    CarriersRequestResult res = gson.fromJson(jsonData, CarriersRequestResult.class);
                    List<Carrier> carrierList = res.getBody().getCarriers();
                    // An empty carrier list leaves the table holding the carriers from the
                    // previous call. deleteAll and insertAll run only when at least one carrier
                    // came back, and a list without a body throws into the catch.
                    if (!carrierList.isEmpty()){
                        appDatabase.carrierDao().deleteAll();
                        appDatabase.carrierDao().insertAll(carrierList);
                    }
                } else {
                    // A non-success status is only logged under the app tag; the table stays as it
                    // was.
                    Log.d(AppController.TAG, "Pausing");
                }
            } catch (Exception e) {
                Log.d(AppController.TAG, e.toString());
            }
            // Completes even after a logged failure, so a subscriber cannot tell a refreshed
            // carrier table from an unchanged one.
            subscriber.onCompleted();
        });
    }

    /**
     * Fetches messages with msginout set to out, rewrites the inbox table, rebuilds the
     * conversation message table, refreshes carrier-edit records for recent log edits, and applies
     * the latest co-driver mode switch found in the messages. Blocks the subscribing thread, emits
     * nothing, and completes after any failure is logged.
     */
    public Observable getInboxMessages() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String customerId = prefUserData.getCustomerID();
                String cusLetter = prefUserData.getCustomerLetter();
                String drivarId = prefUserData.getUserID();

                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", customerId)
                        .add("customer_letter", cusLetter)
                        .add("msginout", "out")
                        .add("driver_id", drivarId)
                        .build();

                // A default OkHttp client without custom timeouts.
                OkHttpClient client = new OkHttpClient();

                String deviceModel = Util.getDeviceName();

                //get app version
                String appVersion = "";
                try {
                    appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                Request request = new Request.Builder()
                        .url("https://messages-api.example/" + Util.PCS_URL_GETMESSAGES).post(formBody)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", deviceModel)
                        .addHeader("app_version", appVersion).build();

                try {
                    // Every stored carrier edit is deleted before the request runs, so they are
                    // gone even if the request then fails. The loop below adds carrier edits back
                    // for recent messages.
                    database.deleteAllCarrierEdits();
                    Response responses = client.newCall(request).execute();

                    if (responses.isSuccessful()) {
                        String jsonData = responses.body().string();
                        DispatchLoadListRes res = gson.fromJson(jsonData, DispatchLoadListRes.class);
                        List<DispatchLoadListRes.Messages> messages = res.getBody().getMessages();
                        // A local TimeDateUtil shadows the field for the co-driver step below.
                        // Both are built from the same context.
                        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                        // The inbox table and the conversation table are rewritten only when at
                        // least one message arrives. An empty or missing list leaves both
                        // untouched.
                        if (messages != null && messages.size() != 0) {
                            database.deleteAllInboMessages();

                            // converList1 gathers messages for the conversation keyed abc123, and
                            // converList2 those for def456. They are kept apart so each can be
                            // written under its own key after read receipts are carried over.
                            ArrayList<ConversationModel.Conversation.Messages> converList1 = new ArrayList<>();
                            ArrayList<ConversationModel.Conversation.Messages> converList2 = new ArrayList<>();
                            // Hold the mode named by the last switching message processed and that
                            // message's post date. An empty mode after the loop means no switch
                            // message was seen.
                            String newDriverCodriverMode = "";
                            String changeCodriverTimeMode = "";
                            // Walks the list from the last index to the first. When several
                            // messages switch the co-driver mode, the one at the lowest index is
                            // processed last and decides the outcome.
                            for (int i = messages.size() - 1; i > -1; i--) {
                                // Each message has its own try, so one bad message is skipped
                                // without stopping the rest. Its inbox row stays written when the
                                // failure comes after addInboxMessageData.
                                try {
                                    String newMessagesKey = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getIdno());
                                    String newMessagesDate = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getPost_date());
                                    String newMessagesSubject = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getMsg_title());
                                    // The body passes through Util.removeHtml, while the ID, date,
                                    // subject, sender and ELD fields use
                                    // Util.removeDecimalAndNull.
                                    String newMessagesMessage = Util.removeHtml(res.getBody().getMessages().get(i).getMsg_body());
                                    String newMessagesSender = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getMsgfrom());
                                    String eld_logstatus = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getEld_logstatus());
                                    String eld_logdate = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getEld_logdate());
                                    String eld_statusupdate_datetime = Util.removeDecimalAndNull(res.getBody()
                                            .getMessages().get(i).getEld_statusupdate_datetime());

                                    // Every message goes into the inbox table before it is sorted
                                    // into a conversation, so the inbox keeps all messages even
                                    // when the later steps fail.
                                    database.addInboxMessageData(newMessagesKey,
                                            newMessagesDate,
                                            newMessagesSubject,
                                            newMessagesMessage,
                                            newMessagesSender,
                                            eld_logstatus,
                                            eld_logdate,
                                            eld_statusupdate_datetime);

                                    Timestamp timestamp = null;
                                    try {
                                        // Post dates are parsed with two-digit fields, a 12-hour
                                        // clock and US AM and PM text. A date in another form
                                        // leaves timestamp null for timeStampToString.
                                        Date d1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).parse(newMessagesDate);
                                        timestamp = new Timestamp(d1);
                                    } catch (Exception ignored) {
                                    }
                                    // Messages from Admin go to def456. The sender shown is the
                                    // saved manager name and email when a manager email is stored,
                                    // and a generic Admin sender otherwise. Every other sender
                                    // goes to abc123 as Dispatch Center.
                                    if (newMessagesSender.equals("Admin")) {
                                        if (prefUserData.getManagerEmail().equals("")) {
                                            converList2.add(new ConversationModel.Conversation.Messages(
                                                    "def456",
                                                    newMessagesKey,
                                                    ConversationModel.timeStampToString(timestamp),
                                                    newMessagesMessage,
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    "Admin",
                                                    "admin@admin.example",
                                                    newMessagesSubject,
                                                    ""
                                            ));
                                        } else {
                                            converList2.add(new ConversationModel.Conversation.Messages(
                                                    "def456",
                                                    newMessagesKey,
                                                    ConversationModel.timeStampToString(timestamp),
                                                    newMessagesMessage,
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    prefUserData.getManagerName(),
                                                    prefUserData.getManagerEmail(),
                                                    newMessagesSubject,
                                                    ""
                                            ));
                                        }
                                    } else {
                                        converList1.add(new ConversationModel.Conversation.Messages(
                                                "abc123",
                                                newMessagesKey,
                                                ConversationModel.timeStampToString(timestamp),
                                                newMessagesMessage,
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "Dispatch Center",
                                                "support@dispatch.example",
                                                newMessagesSubject,
                                                ""
                                        ));
                                    }

                                    // Carrier-edit messages are recognised by subject text.
                                    // eld_logdate is parsed in the user's time zone with the
                                    // M/d/yyyy h:m:s a pattern. An unparsable date yields null,
                                    // and the catch around this message then skips the rest of its
                                    // handling.
                                    if (newMessagesSubject.contains("Carrier Edit - Log:")) {
                                        Date date1 = stringToHQDate(eld_logdate, "M/d/yyyy h:m:s a");
                                        Date date2 = new Date();
                                        long diff = date2.getTime() - date1.getTime();
                                        // The integer division truncates toward zero. 14 days 23
                                        // hours gives 14 and is kept; 15 days gives 15 and is
                                        // skipped. A log date in the future gives a negative diff,
                                        // which also passes the 14-day check.
                                        int days = (int) (diff / DateUtils.DAY_IN_MILLIS);
                                        if (days <= 14) {
                                            // Scans unanswered carrier edits for one whose stored
                                            // message has this key, removes that record and stops.
                                            // The add below then stores the key again with the
                                            // current ELD log status.
                                            List<DispatchLoadListRes.Carrier_Edits> list = database.getCarrierEdits_UnResponded();
                                            for (int j = 0; j < list.size(); j++) {
                                                DispatchLoadListRes.Messages message = database.getMessage(
                                                        list.get(j).getIdno());
                                                if (message.getIdno().equals(newMessagesKey)) {
                                                    //drop the stored unanswered carrier edit for this message
                                                    database.deleteCarrierEdit(message.getIdno());
                                                    break;
                                                }
                                            }
                                            //save carrier edit to database
                                            database.addCarrierEditData(newMessagesKey, eld_logstatus);
                                        }
                                    } else if (newMessagesSubject.equals("Switching to Passenger mode")) {
                                        //check co-driver message
                                        newDriverCodriverMode = "PASSENGER";
                                        // Each matching subject overwrites both variables, so only
                                        // the last processed switch survives. The mode itself is
                                        // applied once, after the loop.
                                        changeCodriverTimeMode = newMessagesDate;
                                    } else if (newMessagesSubject.equals("Switching to Driver mode")) {
                                        newDriverCodriverMode = "DRIVER";
                                        changeCodriverTimeMode = newMessagesDate;
                                    }

                                } catch (Exception ignored) {
                                }
                            }
                            try {

                                // Skipped when no switch message arrived, so the stored co-driver
                                // mode and time stay as they are.
                                if (!newDriverCodriverMode.equals("")) {
                                    SaveData.General general = new SaveData.General(context);
                                    String codriverTime = general.getCoDriverTime();
                                    // With no stored co-driver time, the switch is applied without
                                    // any date comparison.
                                    if (codriverTime.equals("")) {
                                        if (newDriverCodriverMode.equals("DRIVER")) {
                                            general.setCoDriverMode(general.CODRIVER_MODE_DRIVER);
                                        } else if (newDriverCodriverMode.equals("PASSENGER")) {
                                            general.setCoDriverMode(general.CODRIVER_MODE_PASSENGER);
                                        }
                                        // The stored time is the current HQ time, not the
                                        // message's post date. Example: a switch applied now
                                        // stores the current time; a switch message posted an hour
                                        // ago that shows up in a later sync is older than that
                                        // time and is ignored.
                                        general.setCoDriverTime(timeDateUtil.getCurrentTime("M/d/yyyy h:m:s a", "HQ"));
                                    } else {
                                        Date changeMode_date = timeDateUtil.stringToHQDate(codriverTime, "M/d/yyyy h:m:s a");
                                        // The stored time and the message date are both HQ times.
                                        // The mode changes only when the message is strictly
                                        // later, so equal times leave it as it is.
                                        Date changeMode_MessDate = timeDateUtil.stringToHQDate(changeCodriverTimeMode, "M/d/yyyy h:m:s a");

                                        if (changeMode_MessDate.after(changeMode_date)) {
                                            if (newDriverCodriverMode.equals("DRIVER")) {
                                                general.setCoDriverMode(general.CODRIVER_MODE_DRIVER);
                                            } else if (newDriverCodriverMode.equals("PASSENGER")) {
                                                general.setCoDriverMode(general.CODRIVER_MODE_PASSENGER);
                                            }
                                            general.setCoDriverTime(timeDateUtil.getCurrentTime("M/d/yyyy h:m:s a", "HQ"));
                                        }
                                    }
                                }

                                // Read receipts are carried over before the table is wiped. A
                                // message that is already stored with a non-empty receipt list
                                // gets the current user's name and email as its receipts, so a
                                // message read before stays marked as read after the rebuild.
                                for (int i = 0; i < converList2.size(); i++) {
                                    ConversationModel.Conversation.Messages conversationObj = converList2.get(i);
                                    if (database.checkIfMessageExists(conversationObj.getMessages_key())) {
                                        ConversationModel.Conversation.Messages oldMessage = database.getMessage_New(conversationObj.getMessages_key());
                                        if (oldMessage.getMessages_read_receipt().size() != 0) {
                                            conversationObj.setMessages_read_receipt(Arrays.asList(prefUserData.getUserFullName()));
                                            conversationObj.setMessages_read_receipt_email(Arrays.asList(prefUserData.getUserEmail()));
                                        }
                                    }
                                }

                                // The same carry-over for abc123 messages. Receipt names other
                                // than the current user's are replaced by the current user alone.
                                for (int i = 0; i < converList1.size(); i++) {
                                    ConversationModel.Conversation.Messages conversationObj = converList1.get(i);
                                    if (database.checkIfMessageExists(conversationObj.getMessages_key())) {
                                        ConversationModel.Conversation.Messages oldMessage = database.getMessage_New(conversationObj.getMessages_key());
                                        if (oldMessage.getMessages_read_receipt().size() != 0) {
                                            conversationObj.setMessages_read_receipt(Arrays.asList(prefUserData.getUserFullName()));
                                            conversationObj.setMessages_read_receipt_email(Arrays.asList(prefUserData.getUserEmail()));
                                        }
                                    }
                                }

                                // The conversation table is wiped only after both receipt passes,
                                // because those passes look up the old rows by key.
                                database.deleteAllMessages_New();

                                // Both lists are written back under their own conversation keys.
                                // The receipt, deleted, favorite and reference lists are converted
                                // with arrayListToString, starting from the empty strings given
                                // above, except where a receipt was carried over.
                                for (int i = 0; i < converList1.size(); i++) {
                                    ConversationModel.Conversation.Messages conversationObj = converList1.get(i);
                                    database.addMessage("abc123", conversationObj.getMessages_key(),
                                            conversationObj.getMessages_date(),
                                            conversationObj.getMessages_message(),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_read_receipt()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_read_receipt_email()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_deletedFor()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_deletedFor_email()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_FavoritedBy()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_FavoritedBy_email()),
                                            conversationObj.getMessages_sender(),
                                            conversationObj.getMessages_sender_email(),
                                            conversationObj.getMessages_subject(),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_reference()));
                                }

                                for (int i = 0; i < converList2.size(); i++) {
                                    ConversationModel.Conversation.Messages conversationObj = converList2.get(i);
                                    database.addMessage("def456", conversationObj.getMessages_key(),
                                            conversationObj.getMessages_date(),
                                            conversationObj.getMessages_message(),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_read_receipt()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_read_receipt_email()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_deletedFor()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_deletedFor_email()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_FavoritedBy()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_FavoritedBy_email()),
                                            conversationObj.getMessages_sender(),
                                            conversationObj.getMessages_sender_email(),
                                            conversationObj.getMessages_subject(),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_reference()));
                                }

                            } catch (Exception e) {
                                // A failure in the mode or rebuild steps is only logged. If it
                                // happens after deleteAllMessages_New, the conversation table may
                                // be left partly written.
                                Log.e("getInboxMessages", e.toString());
                            }
                        }
                    }
                    responses.close();
                } catch (Exception e) {
                    Log.e("getInboxMessages", e.toString());
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches messages with msginout set to in, rewrites the outbox table, and appends each
     * message to the def456 conversation with the current user as sender. It does not clear the
     * conversation table, so it adds to whatever getInboxMessages left there. Emits nothing and
     * completes on every path.
     */
    public Observable getOutboxMessages() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String customerID = prefUserData.getCustomerID();
                String cusletter = prefUserData.getCustomerLetter();
                String drivarID = prefUserData.getUserID();

                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", customerID)
                        .add("customer_letter", cusletter)
                        .add("msginout", "in")
                        .add("driver_id", drivarID)
                        .build();

                OkHttpClient client = new OkHttpClient();

                String deviceModel = Util.getDeviceName();

                //get app version
                String appVersion = "";
                try {
                    appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                Request request = new Request.Builder()
                        .url("https://messages-api.example/" + Util.PCS_URL_GETMESSAGES)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", deviceModel)
                        .addHeader("app_version", appVersion)
                        .post(formBody)
                        .build();

                try {
                    Response responses = client.newCall(request).execute();

                    if (responses.isSuccessful()) {
                        String jsonData = responses.body().string();

                        DispatchLoadListRes res = gson.fromJson(jsonData, DispatchLoadListRes.class);
                        List<DispatchLoadListRes.Messages> messages = res.getBody().getMessages();
                        // The outbox table is rewritten only when at least one message arrives; an
                        // empty list keeps the previous outbox.
                        if (messages != null && messages.size() != 0) {
                            database.deleteAllOutboMessages();
                            ArrayList<ConversationModel.Conversation.Messages> converList = new ArrayList<>();
                            // Processed in list order, unlike the inbox, which walks backwards.
                            for (int i = 0; i < messages.size(); i++) {
                                String newMessagesKey = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getIdno());
                                String newMessagesDate = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getPost_date());
                                String newMessagesSubject = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getMsg_title());
                                String newMessagesMessage = Util.removeHtml(res.getBody().getMessages().get(i).getMsg_body());
                                // This holds the msgto field, and it is what addOutboxMessageData
                                // stores as its last argument.
                                String newMessagesRecipient = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getMsgto());

                                database.addOutboxMessageData(newMessagesKey,
                                        newMessagesDate,
                                        newMessagesSubject,
                                        newMessagesMessage,
                                        newMessagesRecipient);

                                // Same date pattern as the inbox. A date in another form leaves
                                // the timestamp null.
                                Timestamp timestamp = null;
                                try {
                                    Date d1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).parse(newMessagesDate);
                                    timestamp = new Timestamp(d1);
                                } catch (Exception ignored) {
                                }
                                // Every outbox message is shown as sent by the current user, using
                                // the saved full name and email, under the same def456 key that
                                // Admin inbox messages use.
                                converList.add(new ConversationModel.Conversation.Messages(
                                        "def456",
                                        newMessagesKey,
                                        ConversationModel.timeStampToString(timestamp),
                                        newMessagesMessage,
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        prefUserData.getUserFullName(),
                                        prefUserData.getUserEmail(),
                                        newMessagesSubject,
                                        ""
                                ));
                            }

                            // No read-receipt carry-over happens here. Each message is written
                            // with the empty receipt and favorite lists it was built with.
                            for (int i = 0; i < converList.size(); i++) {
                                ConversationModel.Conversation.Messages conversationObj = converList.get(i);
                                database.addMessage("def456", conversationObj.getMessages_key(),
                                        conversationObj.getMessages_date(),
                                        conversationObj.getMessages_message(),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_read_receipt()),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_read_receipt_email()),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_deletedFor()),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_deletedFor_email()),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_FavoritedBy()),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_FavoritedBy_email()),
                                        conversationObj.getMessages_sender(),
                                        conversationObj.getMessages_sender_email(),
                                        conversationObj.getMessages_subject(),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_reference()));
                            }
                        }
                    }
                    responses.close();
                } catch (Exception e) {
                    Log.e("getInboxMessages", e.toString());
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Downloads the driver's recent log days with their duty-status turns and violations, replaces
     * the local log and turn tables, and fills days that have no turns with an all-day pair.
     * Session Expired, an unsuccessful status or any exception opens LoginActivity with an extra
     * naming the reason. Emits nothing and completes on every path.
     */
    public Observable getLast14Days(String custommer_id, String custommer_letter, String driver_id, String tokenID) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                // The saved token goes out as TokenID, which lets the server answer Session
                // Expired when this session is no longer the active one.
                FormBody requestBody = new FormBody.Builder()
                        .add("customer_id", custommer_id)
                        .add("customer_letter", custommer_letter)
                        .add("driver_id", driver_id)
                        .add("TokenID", tokenID)
                        .build();

                OkHttpClient client = new OkHttpClient();
                final String deviceOS = "Android";
                final String deviceName = Util.getDeviceName();
                String appVersion = "";
                try {
                    appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Request request = new Request.Builder()
                        .url("https://api.example/" + Util.PCS_URL_GETLAST14DAYS)
                        .post(requestBody)
                        .addHeader("device_os", deviceOS)
                        .addHeader("device_model", deviceName)
                        .addHeader("app_version", appVersion)
                        .build();

                // The label lets the two message-error cases break out of the try. They skip
                // clearing and inserting and go straight to onCompleted.
                loading:
                try {
                    Response response = client.newCall(request).execute();
                    // dateFormat renders a day, sdf1 parses the server's M/d/yyyy h:mm:ss a
                    // timestamps, and sdfTime renders a 24-hour time. Example: a code time ending
                    // in 2:05:00 PM is stored as 14:05.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US);
                    SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.US);

                    if(response.isSuccessful()) {
                        // A parse error or a missing message throws into the catch below, which
                        // treats it like a failed fetch and opens the login screen.
                        UpdateLogsObject updateLogs = gson.fromJson(response.body().string(), UpdateLogsObject.class);
                        List<UpdateLogsObject.Body> body = updateLogs.getBody();

                        // Sets the session-expired flag and starts LoginActivity from this
                        // background thread with the SessionExpired extra. Local logs stay
                        // untouched because the break skips the clearing.
                        if(updateLogs.getMessage().equals("Session Expired")) {
                            prefUserData.setSessionExpired(true);
                            Log.e("Error", "User logged in on other device");
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("SessionExpired", true);
                            context.startActivity(intent);
                            break loading;
                        } else if(updateLogs.getMessage().equals("Could not Get Last 14 SMLogs")) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("couldNotGetLast14Days", true);
                            context.startActivity(intent);
                            break loading;
                        }

                        // Logs and turns are cleared only after both message checks pass, so a
                        // rejected session keeps the existing local logs.
                        database.deleteAllLogs();
                        database.deleteAllLogTurns();

                        // send analytics data
                        if (!prefUserData.getCustomerID().equals("67746") && !prefUserData.getCustomerID().equals("64775")) {
                            // Records the day count as a Firebase key for every customer except
                            // the two hard-coded IDs tested above.
                            Util.setFirebaseKey("getLast14Days", "Num of Days: "+body.size());
                        }

                        // Days are stored in response order. A day without turns borrows its
                        // status from the day at index i - 1, so that day has to be stored by
                        // then; this holds when the response lists days oldest first.
                        for (int i = 0; i < body.size(); i++) {

                            String ID = body.get(i).getLogID();
                            // LogDate is normalised to MM/dd/yyyy. The turn lookup by date and the
                            // previous-day lookup use the same format, so these keys must stay in
                            // one format.
                            String LogDate = dateFormat.format(sdf1.parse(body.get(i).getLogDate()));
                            String UserID = body.get(i).getUserID();
                            String DriverName = body.get(i).getDriverName();
                            String CoDriverID = body.get(i).getCoDriverID();
                            String TotalDriving = body.get(i).getTotalDriving();
                            String TotalOffDuty = body.get(i).getTotalOffDuty();
                            String TotalOnDuty = body.get(i).getTotalOnDuty();
                            String TotalSleeper = body.get(i).getTotalSleeper();
                            String ELDYN = body.get(i).getELDYN();
                            // An empty finalized date stores 0, and any non-empty finalized date
                            // stores -1.
                            String FinalizedFlag = body.get(i).getFinalizedDate().equals("") ? "0" : "-1";
                            String CDL = body.get(i).getCDL();
                            String CDLState = body.get(i).getCDLState();
                            String VIN = body.get(i).getVIN();
                            String StartCity = body.get(i).getStartCity();
                            String StartState = body.get(i).getStartState();
                            String EndCity = body.get(i).getEndCity();
                            String EndState = body.get(i).getEndState();
                            String TruckNo = body.get(i).getTruckNo();
                            String TrailerNo = body.get(i).getTrailerNo();
                            String RefNo = body.get(i).getRefNo();
                            String TxtNotes = body.get(i).getTxtNotes();
                            String MilesTraveled = body.get(i).getMilesTraveled();
                            String GPSID = body.get(i).getgPSID();
                            String CertifiedDateTime = body.get(i).getCertifiedDatetime();

                            // Most log columns are passed as empty strings. The response fills
                            // only the ID, date, driver and co-driver, truck, start and end
                            // places, miles, reference, the four duty totals, the finalized flag,
                            // trailer, notes, GPS ID and certification time.
                            database.addSMLogsData(ID, LogDate, "", "", UserID, DriverName, CoDriverID, "", "", TruckNo, StartCity, StartState, "", EndCity, EndState, "",
                                    MilesTraveled, "", RefNo, TotalOffDuty, TotalSleeper, TotalDriving, TotalOnDuty, FinalizedFlag, "", "", "", "",
                                    "", "", "", "", "", "", "", "", "", "", "", "","","","","","","","","","","","","","","",TrailerNo,TxtNotes,GPSID,CertifiedDateTime);

                            // With turns, they are inserted from the response. With none, the else
                            // branch builds a midnight-to-midnight pair for the day.
                            if (body.get(i).getTblSMLogTurns() != null && body.get(i).getTblSMLogTurns().size() != 0) {
                                List<UpdateLogsObject.TblSMLogTurn> tblSMLogTurns = body.get(i).getTblSMLogTurns();
                                // TurnDate is taken from the turn's own timestamp rather than from
                                // the log date, and is stored with the turn.
                                String TurnDate = dateFormat.format(sdf1.parse(tblSMLogTurns.get(0).getTurnDateTime()));
                                tblSMLogTurns.get(0).getLogID();
                                String userID = tblSMLogTurns.get(0).getUserID();
                                // codeTime keeps only the hour and minute in 24-hour form, so any
                                // seconds in the server value are dropped.
                                String codeTime = sdfTime.format(sdf1.parse(tblSMLogTurns.get(0).getCodeTime()));
                                String codeHours = tblSMLogTurns.get(0).getCodeHours();
                                String codeMinutes = tblSMLogTurns.get(0).getCodeMinutes();
                                String codeStatus = tblSMLogTurns.get(0).getCodeStatus();
                                String statusDuration = tblSMLogTurns.get(0).getStatusDuration();
                                String rectCode = tblSMLogTurns.get(0).getRectCode();
                                String inputDateTime = tblSMLogTurns.get(0).getInputDateTime();
                                String CoDriverName = "";
                                String txtNotes = tblSMLogTurns.get(0).getTxtNotes();
                                tblSMLogTurns.get(0).getTimeCode();
                                String latitude = tblSMLogTurns.get(0).getLatitude();
                                String longtitude = tblSMLogTurns.get(0).getLongitude();
                                String city = tblSMLogTurns.get(0).getCity();
                                String state = tblSMLogTurns.get(0).getState();
                                String autoYN = tblSMLogTurns.get(0).getAutoYN();
                                // Odometer, engine hours and the status attribute pass through
                                // removeNullItems. The other turn fields are stored as received.
                                String odoMeter = Util.removeNullItems(tblSMLogTurns.get(0).getOdometer());
                                String engineHours = Util.removeNullItems(tblSMLogTurns.get(0).getEngineHours());
                                String statusCode = Util.removeNullItems(tblSMLogTurns.get(0).getCodeStatusAttr());
                                // Maps the status attribute to a number: PC gives 1, YM gives 2
                                // and WT gives 3. An empty attribute falls back to the notes,
                                // giving 1 for Personal Conveyance, 2 for Yard Move and 0
                                // otherwise. Any other attribute has no case and is stored
                                // unchanged.
                                switch (statusCode) {
                                    case "":
                                        // contains is case-sensitive, so the notes must hold the
                                        // exact phrase. Personal Conveyance is tested first, so
                                        // notes holding both phrases give 1.
                                        if(txtNotes.contains("Personal Conveyance")){
                                            statusCode = "1";
                                        } else if (txtNotes.contains("Yard Move")) {
                                            statusCode = "2";
                                        }else{
                                            statusCode = "0";
                                        }
                                        break;
                                    case "PC":
                                        statusCode = "1";
                                        break;
                                    case "YM":
                                        statusCode = "2";
                                        break;
                                    case "WT":
                                        statusCode = "3";
                                        break;
                                }

                                // Turns are inserted in the order first, last, then the middle
                                // ones. With one turn only this first insert runs. With two turns
                                // the middle loop does not run.
                                database.addSMLogTurnData(context, ID, userID, TurnDate, codeTime, codeHours, codeMinutes, codeStatus,
                                        statusDuration, rectCode, inputDateTime, prefUserData.getUserFullName(), CoDriverName, txtNotes,
                                        codeHours + codeMinutes, "", latitude, longtitude, city, state, autoYN, statusCode, odoMeter, engineHours);

                                // The last turn's fields overwrite the same variables. With a
                                // single turn, index size - 1 is 0, so these reads repeat the
                                // first turn and the size check below stops a second insert.
                                TurnDate = dateFormat.format(sdf1.parse(tblSMLogTurns.get(tblSMLogTurns.size() - 1).getTurnDateTime()));
                                tblSMLogTurns.get(tblSMLogTurns.size() - 1).getLogID();
                                userID = tblSMLogTurns.get(tblSMLogTurns.size() - 1).getUserID();
                                codeTime = sdfTime.format(sdf1.parse(tblSMLogTurns.get(tblSMLogTurns.size() - 1).getCodeTime()));
                                codeHours = tblSMLogTurns.get(tblSMLogTurns.size() - 1).getCodeHours();
                                codeMinutes = tblSMLogTurns.get(tblSMLogTurns.size() - 1).getCodeMinutes();
                                codeStatus = tblSMLogTurns.get(tblSMLogTurns.size() - 1).getCodeStatus();
                                statusDuration = tblSMLogTurns.get(tblSMLogTurns.size() - 1).getStatusDuration();
                                rectCode = tblSMLogTurns.get(tblSMLogTurns.size() - 1).getRectCode();
                                inputDateTime = tblSMLogTurns.get(tblSMLogTurns.size() - 1).getInputDateTime();
                                CoDriverName = "";
                                txtNotes = tblSMLogTurns.get(tblSMLogTurns.size() - 1).getTxtNotes();
                                tblSMLogTurns.get(tblSMLogTurns.size() - 1).getTimeCode();
                                latitude = tblSMLogTurns.get(tblSMLogTurns.size() - 1).getLatitude();
                                longtitude = tblSMLogTurns.get(tblSMLogTurns.size() - 1).getLongitude();
                                city = tblSMLogTurns.get(tblSMLogTurns.size() - 1).getCity();
                                state = tblSMLogTurns.get(tblSMLogTurns.size() - 1).getState();
                                autoYN = tblSMLogTurns.get(tblSMLogTurns.size() - 1).getAutoYN();
                                odoMeter = Util.removeNullItems(tblSMLogTurns.get(tblSMLogTurns.size() - 1).getOdometer());
                                engineHours = Util.removeNullItems(tblSMLogTurns.get(tblSMLogTurns.size() - 1).getEngineHours());
                                statusCode = Util.removeNullItems(tblSMLogTurns.get(tblSMLogTurns.size() - 1).getCodeStatusAttr());
                                // The same mapping as for the first turn, applied to the last
                                // turn's attribute and notes.
                                switch (statusCode) {
                                    case "":
                                        if (txtNotes.contains("Personal Conveyance")) {
                                            statusCode = "1";
                                        } else if (txtNotes.contains("Yard Move")) {
                                            statusCode = "2";
                                        } else {
                                            statusCode = "0";
                                        }
                                        break;
                                    case "PC":
                                        statusCode = "1";
                                        break;
                                    case "YM":
                                        statusCode = "2";
                                        break;
                                    case "WT":
                                        statusCode = "3";
                                        break;
                                }

                                // Skips the one-turn case, where the last turn is the first turn
                                // already inserted.
                                if (tblSMLogTurns.size() > 1) {
                                    database.addSMLogTurnData(context, ID, userID, TurnDate, codeTime, codeHours, codeMinutes, codeStatus,
                                            statusDuration, rectCode, inputDateTime, prefUserData.getUserFullName(), CoDriverName, txtNotes,
                                            codeHours + codeMinutes, "", latitude, longtitude, city, state, autoYN, statusCode, odoMeter, engineHours);
                                }

                                // Middle turns run from index 1 to size - 2. Example: five turns
                                // are inserted as indexes 0, 4, 1, 2, 3, so insert order is not
                                // time order.
                                for (int j = 1; j < tblSMLogTurns.size() - 1; j++) {
                                    TurnDate = dateFormat.format(sdf1.parse(tblSMLogTurns.get(j).getTurnDateTime()));
                                    tblSMLogTurns.get(j).getLogID();
                                    userID = tblSMLogTurns.get(j).getUserID();
                                    codeTime = sdfTime.format(sdf1.parse(tblSMLogTurns.get(j).getCodeTime()));
                                    codeHours = tblSMLogTurns.get(j).getCodeHours();
                                    codeMinutes = tblSMLogTurns.get(j).getCodeMinutes();
                                    codeStatus = tblSMLogTurns.get(j).getCodeStatus();
                                    statusDuration = tblSMLogTurns.get(j).getStatusDuration();
                                    rectCode = tblSMLogTurns.get(j).getRectCode();
                                    inputDateTime = tblSMLogTurns.get(j).getInputDateTime();
                                    CoDriverName = "";
                                    txtNotes = tblSMLogTurns.get(j).getTxtNotes();
                                    tblSMLogTurns.get(j).getTimeCode();
                                    latitude = tblSMLogTurns.get(j).getLatitude();
                                    longtitude = tblSMLogTurns.get(j).getLongitude();
                                    city = tblSMLogTurns.get(j).getCity();
                                    state = tblSMLogTurns.get(j).getState();
                                    autoYN = tblSMLogTurns.get(j).getAutoYN();
                                    odoMeter = Util.removeNullItems(tblSMLogTurns.get(j).getOdometer());
                                    engineHours = Util.removeNullItems(tblSMLogTurns.get(j).getEngineHours());
                                    statusCode = Util.removeNullItems(tblSMLogTurns.get(j).getCodeStatusAttr());
                                    switch (statusCode) {
                                        case "":
                                            if (txtNotes.contains("Personal Conveyance")) {
                                                statusCode = "1";
                                            } else if (txtNotes.contains("Yard Move")) {
                                                statusCode = "2";
                                            } else {
                                                statusCode = "0";
                                            }
                                            break;
                                        case "PC":
                                            statusCode = "1";
                                            break;
                                        case "YM":
                                            statusCode = "2";
                                            break;
                                        case "WT":
                                            statusCode = "3";
                                            break;
                                    }

                                    // codeHours and codeMinutes are joined as text to form the
                                    // time code. Example: 07 and 30 give 0730, while 7 and 5 give
                                    // 75.
                                    database.addSMLogTurnData(context, ID, userID, TurnDate, codeTime, codeHours, codeMinutes, codeStatus,
                                            statusDuration, rectCode, inputDateTime, prefUserData.getUserFullName(), CoDriverName, txtNotes,
                                            codeHours + codeMinutes, "", latitude, longtitude, city, state, autoYN, statusCode, odoMeter, engineHours);
                                }
                            } else {
                                // No turns for this day: the defaults are status 1 with no
                                // location, and a duration of 24 unless the day is today.
                                String latitude = "";
                                String longtitude = "";
                                String city = "";
                                String state = "";
                                String statusCode = "1";
                                String statusDuration = "";
                                // Only a past day gets a duration of 24; today's day keeps an
                                // empty duration.
                                if (!LogDate.equals(timeDateUtil.getLogDate())) {
                                    statusDuration = "24";
                                }
                                // carry the last status and location over from the previous day
                                if (i != 0) {
                                    // The previous day is identified by the log date of body
                                    // element i - 1, and its turns were inserted earlier in this
                                    // same loop.
                                    String date = dateFormat.format(sdf1.parse(body.get(i - 1).getLogDate()));
                                    List<DispatchLoadListRes.log_turns> logTurnList = database.getAllLogTurnsByDate(date);
                                    // With more than two stored turns the last one is used; with
                                    // one or two, the first one. A stored status of 2 is kept, and
                                    // any other becomes 1. Example: a previous-day status of 3
                                    // gives 1 here.
                                    if (logTurnList.size() > 2) {
                                        DispatchLoadListRes.log_turns logTurns = logTurnList.get(logTurnList.size() - 1);
                                        statusCode = logTurns.getCodeStatus().equals("2") ? "2" : "1";
                                        latitude = logTurns.getLatitude();
                                        longtitude = logTurns.getLongitude();
                                        city = logTurns.getCity();
                                        state = logTurns.getState();
                                    } else {
                                        DispatchLoadListRes.log_turns logTurns = logTurnList.get(0);
                                        statusCode = logTurns.getCodeStatus().equals("2") ? "2" : "1";
                                        latitude = logTurns.getLatitude();
                                        longtitude = logTurns.getLongitude();
                                        city = logTurns.getCity();
                                        state = logTurns.getState();
                                    }
                                }
                                // Writes the day as two turns. The first is at 00:00 with rect
                                // code 0000 plus the status and, for a past day, a 24-hour
                                // duration. The second is at 23:59 with code 2400 plus the status.
                                // Example: status 1 gives rect codes 00001 and 24001.
                                database.addSMLogTurnData(context, ID, UserID, LogDate, "00:00", "00",
                                        "00", statusCode, statusDuration, "0000" + statusCode, timeDateUtil.getLogDateTime(), prefUserData.getUserFullName(),
                                        "", "", "0000", "", latitude, longtitude, city, state, "-1", "0","","");

                                // The closing turn leaves the duration empty, so only the opening
                                // turn carries the day length.
                                database.addSMLogTurnData(context, ID, UserID, LogDate, "23:59", "24",
                                        "00", statusCode, "", "2400" + statusCode, timeDateUtil.getLogDateTime(), prefUserData.getUserFullName(),
                                        "", "", "2400", "", latitude, longtitude, city, state, "-1", "0","","");
                                // Sends the new day to the server with an empty turn list, tagged
                                // createNewDay.
                                PCSApp.getInstance().sendLogTurnOnline(LogDate, new ArrayList<>(), "createNewDay", true);
                            }

                            List<UpdateLogsObject.LogViolationHistories> tblSMLogViolationHistory;
                            // After the last day only, the gauge totals saved in the Extra
                            // preferences are written for that day's log date, and
                            // Util.setViolations runs.
                            if (i == body.size() - 1) {
                                SharedPreferences sharedPreferences = context.getSharedPreferences("Extra", Context.MODE_PRIVATE);
                                String avail6070 = sharedPreferences.getString("avail6070", "");
                                String availdrivingtime = sharedPreferences.getString("availdrivingtime", "");
                                String availondutytime = sharedPreferences.getString("availondutytime", "");
                                sharedPreferences.getString("dutystatus", "");
                                database.updateSMLogGuageAccumsTotals(availdrivingtime, availondutytime, avail6070, LogDate);
                                Util.setViolations(context, false);
                            }

                            // A day's stored violations are replaced only when the day brings at
                            // least one. A day with none keeps whatever was stored for its date.
                            if (body.get(i).getTblSMLogViolationHistory() != null && body.get(i).getTblSMLogViolationHistory().size()>0) {
                                tblSMLogViolationHistory = body.get(i).getTblSMLogViolationHistory();
                                database.deleteSMLogViolationHistoryByDate(LogDate);
                                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                                SimpleDateFormat sdfDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                                SimpleDateFormat sdfTime1 = new SimpleDateFormat("HH:mm", Locale.US);
                                if (tblSMLogViolationHistory != null) {
                                    for (int j = 0; j < tblSMLogViolationHistory.size(); j++) {
                                        Util.removeNullItems(tblSMLogViolationHistory.get(j).getUserID());
                                        // Violation date and time both arrive as full 12-hour
                                        // timestamps. The date part is stored as MM/dd/yyyy and
                                        // the time part as 24-hour HH:mm. Example: a vTime ending
                                        // in 9:15:00 PM is stored as 21:15.
                                        String vDate = sdfDate.format(sdf.parse(Util.removeNullItems(tblSMLogViolationHistory.get(j).getVDate())));
                                        String vTime = sdfTime1.format(sdf.parse(Util.removeNullItems(tblSMLogViolationHistory.get(j).getVTime())));
                                        String vCode = Util.removeNullItems(tblSMLogViolationHistory.get(j).getVCode());
                                        String vNotes = Util.removeNullItems(tblSMLogViolationHistory.get(j).getTxtVNotes());
                                        String vType = Util.removeNullItems(tblSMLogViolationHistory.get(j).getVType());
                                        // Stored with date, time, code, notes and type; the first
                                        // and fourth slots are empty strings.
                                        database.addSMLogViolationHistory("", vDate, vTime, "", vCode, vNotes, vType);
                                    }
                                }
                            }
                        }
                        // Records this sync as the last online send time, in HQ time and the
                        // MM/dd/yyyy HH:mm:ss format.
                        SaveData.ELD prefELD = new SaveData.ELD(context);
                        prefELD.setLastSendOnlineTime(timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"));
                    } else {
                        // An unsuccessful HTTP status goes to the error log and is then treated
                        // like a failed fetch.
                        Util.sendErrorLog(context, "getLast14Days - Unsuccessful", response.message());
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("couldNotGetLast14Days", true);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any exception, including a date that does not parse, opens the login screen
                    // with couldNotGetLast14Days. Tables cleared before the failure stay partly
                    // rebuilt.
                    Util.sendErrorLog(context, "getLast14Days - Unsuccessful", e.toString());
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("couldNotGetLast14Days", true);
                    context.startActivity(intent);
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Creates offline log days so that every day up to today has an entry, then sends them to the
     * server. It runs only when the device is online, checkSMLogsDateisEmpty reports false and an
     * active ELD is stored; otherwise it completes at once.
     */
    public Observable checkForMissingDays() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (NetworkChangeReceiver.getConnectivityStatus(context)
                        && !database.checkSMLogsDateisEmpty()
                        && database.CheckIfActiveELDExists()) {
                    // The SMLogDate preferences get a true flag, keyed by each date this method
                    // creates.
                    SharedPreferences smLogDate = context.getSharedPreferences("SMLogDate", Context.MODE_PRIVATE);
                    // Nothing is created or sent when today already has a log.
                    if (!database.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
                        String prevSMDateStr = timeDateUtil.getPrevDate(timeDateUtil.getLogDate());
                        ELDHelper eldHelper = new ELDHelper(context, true);
                        // Check if previous day exists, just create current day only
                        if (database.checkIfSMLogsDayExists(prevSMDateStr)) {
                            smLogDate.edit().putBoolean(timeDateUtil.getLogDate(), true).apply();
                            eldHelper.createNewDayOffline(timeDateUtil.getLogDate(), getDateAndTime(), "", "", "", "", "checkForMissingDays() in LoadingHelper");
                        } else { // Previous day doesn't exists, need to create all the missing day until today
                            // yesterDate starts at today and steps back one day until it reaches a
                            // date that has a log; that date is not added. Example: today D with
                            // the latest stored day D-3 gives the list D, D-1, D-2, which is
                            // created as D-2, D-1, D.
                            String yesterDate = timeDateUtil.getLogDate();
                            ArrayList<String> missingDatesList = new ArrayList<>(); // this array is to reverse the date so we can create date from older date to current date
                            while (!database.checkIfSMLogsDayExists(yesterDate)) {
                                missingDatesList.add(yesterDate);
                                yesterDate = timeDateUtil.getPrevDate(yesterDate);
                            }

                            // Create all missing days
                            for (int i = missingDatesList.size() - 1; i >= 0; i--) {
                                // Days are created oldest first, so each new day follows a day
                                // that already exists.
                                smLogDate.edit().putBoolean(missingDatesList.get(i), true).apply();
                                eldHelper.createNewDayOffline(missingDatesList.get(i), getDateAndTime(), "", "", "", "", "checkForMissingDays() in LoadingHelper");
                            }
                        }
                        // One bulk send covers every day created above, tagged with the current
                        // log date.
                        PCSApp.getInstance().sendMassLogTurnOnline(timeDateUtil.getLogDate(), "newLogFrag - crateNewDay", true, false);
                    }
                }
                subscriber.onCompleted();
            }

            // Formats the current instant in the user's time zone as MM-dd-yyyy HH:mm:ss.
            // Calendar.getInstance with a zone yields the same instant as any other, so the
            // formatter's zone is what shifts the text.
            private String getDateAndTime() {
                SaveData.UserData prefUserData = new SaveData.UserData(context);
                Date time = Calendar.getInstance(TimeZone.getTimeZone(prefUserData.getTimeZone())).getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
                formatter.setTimeZone(TimeZone.getTimeZone(prefUserData.getTimeZone()));
                return formatter.format(time);
            }
        });
    }

    /**
     * Marks drive-time verification as pending and starts it through the helper that matches the
     * active ELD. With no active ELD it marks verification as done. Completes after the helper
     * call returns.
     */
    public Observable verifyDriveTimes() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (database.CheckIfActiveELDExists()) {
                    // The flag is set false before the helper runs. This method sets it true only
                    // in the no-ELD branch.
                    prefEld.setIsVerifyDriveTimesDone(false);
                    // A vehicle ID of exactly -2 selects APIHelper_AK11; any other ID uses
                    // APIHelper.
                    if (database.getActiveELD().getEld_vehicleID().equals("-2")) {
                        APIHelper_AK11 apiHelper_ak11 = new APIHelper_AK11(context);
                        apiHelper_ak11.verifyDriveTimes("", false, false);
                    } else {
                        // apiHelper is null on TV devices, where a helper is made for this call.
                        (apiHelper != null ? apiHelper : new APIHelper(context)).verifyDriveTimes("", false, false);
                    }
                } else {
                    prefEld.setIsVerifyDriveTimesDone(true);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Reads the vehicle information for the active ELD's serial, stores the co-driver ID and name,
     * and sets the co-driver mode when it is off. Session Expired flags the session, opens login
     * on the UI thread and signals onError. Runs only online with an active ELD.
     */
    public Observable getCoDriver() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (NetworkChangeReceiver.getConnectivityStatus(context) && database.CheckIfActiveELDExists()) {
                    try {
                        // The ELD's name is what goes out as cellocator_sn.
                        String eld_sn = database.getActiveELD().getEld_name();
                        String CompanyID = prefUserData.getCustomerID();
                        String CompanyLetter = prefUserData.getCustomerLetter();
                        String DriverID = prefUserData.getUserID();

                        OkHttpClient client = new OkHttpClient();
                        FormBody formBody = new FormBody.Builder()
                                .add("customer_id", CompanyID)
                                .add("customer_letter", CompanyLetter)
                                .add("driver_id", DriverID)
                                .add("cellocator_sn", eld_sn)
                                .add("TokenID", prefUserData.getFirebaseID())
                                .build();
                        String url = "https://api.fleet-host.example/api/LogBook/GetVehicleInfo";
                        Request request = new Request.Builder()
                                .url(url)
                                .get()
                                .post(formBody)
                                .build();

                        Response response = client.newCall(request).execute();
                        if (response.isSuccessful()) {
                            String jsonData = response.body().string();
                            APIHelper.GetVehicleMakeModel rootData = gson.fromJson(jsonData, APIHelper.GetVehicleMakeModel.class);
                            // context must be an Activity here, since the login screen is started
                            // through runOnUiThread after this cast.
                            if (rootData.getMessage().equals("Session Expired")) {
                                prefUserData.setSessionExpired(true);
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("Error", "User logged in on other device");
                                        Intent newActivity = new Intent(context, LoginActivity.class);
                                        newActivity.putExtra("SessionExpired", true);
                                        context.startActivity(newActivity);
                                    }
                                });
                                subscriber.onError(new Throwable());
                            } else if (rootData.getMessage().contains("Success")) {
                                String CoDriverID = "";
                                String CoDriverName = "";
                                // No truck rows: the stored co-driver ID and name are cleared, but
                                // the co-driver mode is left as it was.
                                if (rootData.getBody().getTblTrucks().size() == 0) {
                                    prefUserData.setCoDriverID("");
                                    prefUserData.setCoDriverName("");
                                } else {
                                    rootData.getBody().getTblTrucks().get(0).getTruckNumber();
                                    rootData.getBody().getTblTrucks().get(0).getTrailerNumber();
                                    rootData.getBody().getTblTrucks().get(0).getTrailerNumber2();
                                    rootData.getBody().getTblTrucks().get(0).getMake();
                                    rootData.getBody().getTblTrucks().get(0).getModel();
                                    // Only the first truck row is used, and its co-driver ID and
                                    // name are stored even when empty.
                                    CoDriverID = rootData.getBody().getTblTrucks().get(0).getCoDriverID();
                                    CoDriverName = rootData.getBody().getTblTrucks().get(0).getCoDriverName();
                                    rootData.getBody().getTblTrucks().get(0).getPrimeDriver_YN();
                                    String PrimeDriver_ID = rootData.getBody().getTblTrucks().get(0).getPrimeDriver_ID();
                                    rootData.getBody().getTblTrucks().get(0).getLatestFirmware();
                                    rootData.getBody().getTblTrucks().get(0).getFirmWareID();

                                    prefUserData.setCoDriverID(CoDriverID);
                                    prefUserData.setCoDriverName(CoDriverName);

                                    // Co-driver modes: -1 off, 0 driver, 1 passenger
                                    if (CoDriverID.equals("")) {
                                        // An empty co-driver ID turns the mode off and records Off
                                        // as a Firebase key.
                                        prefGeneral.setCoDriverMode(prefGeneral.CODRIVER_MODE_OFF);
                                        Util.setFirebaseKey(Util.KEY_CODRIVERMODE, "Off");
                                    } else {
                                        int currentMode = prefGeneral.getCoDriverMode();
                                        // A mode already set to driver or passenger is kept; only
                                        // -1 is replaced. The user becomes the driver when their
                                        // ID equals the truck's PrimeDriver_ID, and the passenger
                                        // otherwise. Example: user 42 with PrimeDriver_ID 42
                                        // becomes the driver.
                                        if (currentMode == -1) {
                                            if (prefUserData.getUserID().equals(PrimeDriver_ID)) {
                                                prefGeneral.setCoDriverMode(prefGeneral.CODRIVER_MODE_DRIVER);
                                                Util.setFirebaseKey(Util.KEY_CODRIVERMODE, "Driver");
                                            } else {
                                                prefGeneral.setCoDriverMode(prefGeneral.CODRIVER_MODE_PASSENGER);
                                                Util.setFirebaseKey(Util.KEY_CODRIVERMODE, "Passenger");
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    } catch (Exception ex) {
                        Log.d("AsyncTaskGetInitialData", "doInBackground: " + ex.toString());
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Requests a Power BI access token with the OAuth password grant, using the Power BI
     * credentials saved with the user, and emits the token string once on success. A failed
     * request emits nothing and completes, so a subscriber can see completion without a token.
     */
    public Observable getPowerBIToken() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    OkHttpClient client = new OkHttpClient();
                    // The fields follow the OAuth 2 resource-owner password flow: grant_type
                    // password, scope openid, and the Power BI API as the resource.
                    FormBody requestBody = new FormBody.Builder()
                            .add("grant_type", "password")
                            .add("scope", "openid")
                            .add("resource", "https://analysis.windows.net/powerbi/api")
                            .add("client_id", "YOUR_POWERBI_CLIENT_ID")
                            .add("username", prefUserData.getPowerBIUsername())
                            .add("password", prefUserData.getPowerBIPassword())
                            .build();

                    Request request_store = new Request.Builder()
                            .url("https://login.microsoftonline.com/common/oauth2/token")
                            .post(requestBody)
                            .build();
                    Response response_acess = client.newCall(request_store).execute();
                    if (response_acess.isSuccessful()) {
                        // The token is emitted before onCompleted, so a subscriber that keeps the
                        // last onNext value holds the token when completion arrives.
                        subscriber.onNext(gson.fromJson(response_acess.body().string(), MobileBIModel.AcessTokenModel.class).getAccessToken());
                    } else {
                        Log.d("ERROR", "");

                    }
                } catch (Exception ex) {
                    Log.d("Response Inner", ex.toString());
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Chains three steps, each subscribed on a new thread and observed on the main thread: fetch
     * the token, then the dashboards with their tiles, then the reports. Only the last step's
     * completion completes this Observable. An error in any step is only logged, the chain stops
     * there, and the outer subscriber gets no signal.
     */
    public Observable getDashboards() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                getPowerBIToken().subscribeOn(Schedulers.newThread()).observeOn(
                        AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    // Holds the token across the callbacks. If no token is emitted, it stays empty
                    // and the later requests carry an empty bearer token.
                    String accessToken = "";

                    @Override
                    public void onCompleted() {
                        Log.d(AppController.TAG, "onCompleted: ");

                        // Started from onCompleted rather than onNext, so it runs after the token
                        // step has finished. getDashboardsByGroup resets and fills tilesList,
                        // which the report step then reads.
                        getDashboardsByGroup(accessToken).subscribeOn(Schedulers.newThread()).observeOn(
                                AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                                Log.d(AppController.TAG, "onCompleted: ");
                                // Reports are fetched only after dashboards complete, because a
                                // report's dashboard type comes from the tiles gathered in the
                                // previous step.
                                getReportsByGroupID(accessToken).subscribeOn(Schedulers.newThread()).observeOn(
                                        AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {
                                        Log.d(AppController.TAG, "onCompleted: ");
                                        // The outer subscriber completes on the main thread, since
                                        // this callback is observed there.
                                        subscriber.onCompleted();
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

                    @Override
                    public void onError(Throwable e) {
                        Log.d(AppController.TAG, "onError: ");
                    }

                    @Override
                    public void onNext(String s) {
                        Log.d(AppController.TAG, "onNext: ");
                        accessToken = s;
                    }
                });
            }
        });
    }

    /**
     * Creates a Firestore history document for a report under the user's powerbi_history path, but
     * only when no document exists with that report ID. Existing favorite flags, visit counts and
     * last-visit times are therefore not overwritten by a sync.
     */
    private void addReportToFirebase(String report_id, String embedUrl, String type, boolean favorte_yn, int visit_counter, Timestamp last_visit_date, String display_name, String dashboard_type) {
        FirebaseFirestore firestoreClient = FirebaseFirestore.getInstance();
        // The path nests customer ID, customer letter and user email. getAllPowerBIHistory builds
        // the same path, so both must change together for history to be read back.
        firestoreClient.collection("companyID/" + prefUserData.getCustomerID() + "/companyLetter/" + prefUserData.getCustomerLetter() + "/powerbi_history/" + "user_email/" + prefUserData.getUserEmail())
                .document(report_id).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    if (!task.getResult().exists()) {
                        Map<String, Object> newReport = new HashMap<>();
                        newReport.put("Report_url", embedUrl);
                        newReport.put("Report_Type", type);
                        newReport.put("Report_favorited", favorte_yn);
                        newReport.put("Report_visit_count", visit_counter);
                        newReport.put("Report_last_visit", last_visit_date);
                        newReport.put("Report_title", display_name);
                        newReport.put("Report_dashboard_type", dashboard_type);
                        // SendFrom records that the Android app wrote the document.
                        newReport.put("SendFrom", "Android");
                        // The same path string is built again for the write. Any change to the
                        // path has to be made in both places.
                        cloudDB.collection("companyID/" + prefUserData.getCustomerID() + "/companyLetter/" + prefUserData.getCustomerLetter() + "/powerbi_history/" + "user_email/" + prefUserData.getUserEmail())
                                .document(report_id).set(newReport);
                    }
                } else {
                    Log.d(AppController.TAG, "Failed with: ", task.getException());
                }
            }
        });
    }

    /**
     * Lists the dashboards of one Power BI group with the given token. Each new dashboard is
     * stored as a report locally and in Firestore, and tiles are fetched for every dashboard whose
     * name contains Finance, Operations or Dispatch; others are skipped. Emits nothing, logs
     * errors and completes.
     */
    public Observable getDashboardsByGroup(String accessToken) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // tilesList is replaced on every call, so tiles from an earlier sync are
                    // dropped before new ones are gathered.
                    tilesList = new ArrayList<>();
                    OkHttpClient client = new OkHttpClient();
                    String url = "https://api.powerbi.com/v1.0/myorg/groups/" + "YOUR_POWERBI_GROUP_ID" + "/dashboards";
                    Request request = new Request.Builder()
                            .url(url)
                            .addHeader("Authorization", "Bearer " + accessToken)
                            .get()
                            .build();
                    Response response_rpt = client.newCall(request).execute();
                    if (response_rpt.isSuccessful()) {
                        String jsonBody = response_rpt.body().string();
                        MobileBIModel.DashboardModel array = gson.fromJson(jsonBody, MobileBIModel.DashboardModel.class);
                        for (int i = 0; i < array.getValue().size(); i++) {
                            String display_name = array.getValue().get(i).getDisplayName();
                            String embedUrl = array.getValue().get(i).getEmbedUrl();
                            String id = array.getValue().get(i).getId();
                            // Names are tested in the order Finance, Operations, Dispatch, and
                            // contains is case-sensitive. A name holding two of the words is filed
                            // under the first one that matches.
                            if (display_name.contains("Finance")) {
                                if (database.checkIfReportExists(id)) {
                                } else {
                                    // A new dashboard is stored locally with favorite false, zero
                                    // visits and an empty last-visit date, and in Firestore with
                                    // the current time as its last visit.
                                    database.addPowerBIReport(id, embedUrl, "dashboard", "false", 0, "", display_name, "Finance", "");
                                    addReportToFirebase(id, embedUrl, "dashboard", false, 0, new Timestamp(new Date()), display_name, "Finance");
                                }
                                // Tiles are fetched even for dashboards already stored, so
                                // tilesList is complete for the report step. getTilesByDashboardID
                                // blocks until its request finishes.
                                getTilesByDashboardID(accessToken, id, "Finance");
                            } else if (display_name.contains("Operations")) {
                                if (database.checkIfReportExists(id)) {
                                } else {
                                    database.addPowerBIReport(id, embedUrl, "dashboard", "false", 0, "", display_name, "Operations", "");
                                    addReportToFirebase(id, embedUrl, "dashboard", false, 0, new Timestamp(new Date()), display_name, "Operations");
                                }
                                getTilesByDashboardID(accessToken, id, "Operations");
                            } else if (display_name.contains("Dispatch")) {
                                if (database.checkIfReportExists(id)) {
                                } else {
                                    database.addPowerBIReport(id, embedUrl, "dashboard", "false", 0, "", display_name, "Dispatch", "");
                                    addReportToFirebase(id, embedUrl, "dashboard", false, 0, new Timestamp(new Date()), display_name, "Dispatch");
                                }
                                getTilesByDashboardID(accessToken, id, "Dispatch");
                            }
                        }


                    } else {
                        Log.d("ERROR", "");
                    }
                } catch (Exception ex) {
                    Log.d("Response Inner", ex.toString());
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches the tiles of one dashboard, tags each tile with the dashboard type, adds the
     * response to tilesList, and stores tiles that are new. The request runs on its own thread,
     * which is joined at once, so the method returns only after that thread ends.
     */
    private void getTilesByDashboardID(String accessToken, String dashboardID, String dashboard_type) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    OkHttpClient client = new OkHttpClient();
                    String url = "https://api.powerbi.com/v1.0/myorg/dashboards/" + dashboardID + "/tiles";
                    Request request = new Request.Builder()
                            .url(url)
                            .addHeader("Authorization", "Bearer " + accessToken)
                            .get()
                            .build();
                    Response response_rpt = client.newCall(request).execute();
                    if (response_rpt.isSuccessful()) {
                        String jsonBody = response_rpt.body().string();
                        MobileBIModel.Tiles array = gson.fromJson(jsonBody, MobileBIModel.Tiles.class);
                        // getReportsByGroupID later reads the dashboard type from the tiles in
                        // this list, which the loop below sets on each tile.
                        tilesList.add(array);
                        for (int i = 0; i < array.getValue().size(); i++) {
                            MobileBIModel.Tiles.Value valueArray = array.getValue().get(i);
                            valueArray.setDashboard_type(dashboard_type);
                            String id = valueArray.getId();
                            String title = valueArray.getTitle();
                            String reportID = valueArray.getReportId();
                            // The embed URL is built from the tile's report ID with groupId=me,
                            // not taken from the response.
                            String embedUrl = "https://app.powerbi.com/reportEmbed?reportId=" + reportID + "&groupId=me";
                            if (title == null) {
                                title = "";
                            }
                            // A new tile is stored under its report ID with type tile, and the
                            // tile ID goes in the last argument, which is the same value the
                            // existence check uses.
                            if (database.checkIfTileExists(id)) {
                            } else {
                                database.addPowerBIReport(reportID, embedUrl, "tile", "false", 0, "", title, dashboard_type, id);
                            }
                        }
                    } else {
                        Log.d("ERROR", "");
                    }
                } catch (Exception ex) {
                    Log.d("Response Inner", ex.toString());
                }
            }
        });
        // Runs the request on a worker thread and waits for it to finish
        try {
            // join waits for the worker, so this dashboard's tiles are in tilesList when the
            // method returns. An interrupted join is ignored.
            thread.start();
            thread.join();
        } catch (Exception e) {

        }
    }


    /**
     * Lists the reports of a Power BI group and stores each new one, apart from the built-in usage
     * metrics reports, both in Firestore and locally. tilesList must already have been filled by
     * getDashboardsByGroup on this instance, otherwise the tile scan throws into the catch.
     */
    private Observable getReportsByGroupID(final String token) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    OkHttpClient client = new OkHttpClient();
                    String url = "https://api.powerbi.com/v1.0/myorg/groups/YOUR_GROUP_ID/reports";
                    Request request = new Request.Builder().url(url)
                            .addHeader("Authorization", "Bearer " + token)
                            .get()
                            .build();
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        MobileBIModel.Reports report = gson.fromJson(response.body().string(), MobileBIModel.Reports.class);
                        for (int i = 0; i < report.getValue().size(); i++) {
                            String name = report.getValue().get(i).getName();
                            String id = report.getValue().get(i).getId();
                            String embedURL = "https://app.powerbi.com/reportEmbed?reportId=" + id + "&groupId=me";
                            if (name == null)
                                name = "";
                            // Skip reports already stored and Power BI's built-in usage metrics reports
                            if (!database.checkIfReportExists(id) && !name.equals("Dashboard Usage Metrics Report") && !name.equals("Report Usage Metrics Report") && !name.equals("Usage Metrics Report")) {
                                // Take the dashboard type from the first tile that links to this report
                                String dashboard_type = "";
                                // The inner break leaves the tile loop, and the outer check stops
                                // once a type is found. Example: a report linked from both an
                                // Operations tile and a Dispatch tile takes the type of whichever
                                // dashboard's tiles were added first.
                                for (int j = 0; j < tilesList.size(); j++) {
                                    MobileBIModel.Tiles tiles = tilesList.get(j);
                                    for (int k = 0; k < tiles.getValue().size(); k++) {
                                        MobileBIModel.Tiles.Value data = tiles.getValue().get(k);
                                        if (data.getReportId() != null && data.getReportId().equals(id)) {
                                            dashboard_type = data.getDashboard_type();
                                            break;
                                        }
                                    }
                                    if (!dashboard_type.equals(""))
                                        break;
                                }
                                // A report that no gathered tile links to is filed under Finance.
                                if (dashboard_type.equals(""))
                                    dashboard_type = "Finance";
                                // Firestore is written before the local row here, the reverse of
                                // the dashboard step. The Firestore write is asynchronous in both
                                // places.
                                addReportToFirebase(id, embedURL, "report", false, 0, new Timestamp(new Date()), name, dashboard_type);
                                database.addPowerBIReport(id, embedURL, "report", "false", 0, "", name, dashboard_type, "");
                            }

                        }

                    } else {
                        Log.d("ERROR", "");
                    }

                } catch (Exception e) {
                    Log.d("Response Inner", e.toString());
                }

                subscriber.onCompleted();

            }
        });
    }

    /**
     * Loads every Power BI comment for the customer from Firestore and replaces the local comment
     * table. The subscriber completes inside the completion listener, so completion arrives after
     * the query returns, not when call returns.
     */
    public Observable getAllPowerBIComments() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                cloudDB.collection("companyID/" + prefUserData.getCustomerID() +
                        "/companyLetter/" + prefUserData.getCustomerLetter() + "/powerbi_comments").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        // The local comments are cleared only after the query result is read, so a
                        // failure before this point leaves them in place.
                        List<DocumentSnapshot> myListOfDocuments = task.getResult().getDocuments();
                        database.deleteAllPowerBiComments();
                        for (DocumentSnapshot d : myListOfDocuments) {
                            String commentText, senderName, senderEmail;
                            Timestamp date;
                            try {
                                String comment_id = d.getId();
                                // Fields are cast to their expected types. A document whose Date
                                // is not a Timestamp, or whose text fields are not strings, is
                                // skipped by the catch and logged.
                                date = (Timestamp) d.get("Date");
                                commentText = (String) d.get("Comment");
                                senderName = (String) d.get("Sender");
                                senderEmail = (String) d.get("Sender_Email");
                                String report_id = (String) d.get("Report_ID");
                                String report_name = (String) d.get("Report_Name");
                                String report_dashboard_type = (String) d.get("Report_dashboard_type");

                                // The Timestamp is stored as text produced by
                                // PowerBI_Comments.timeStampToString.
                                database.addPowerBIComment(comment_id, MobileBIModel.PowerBI_Comments.timeStampToString(date), commentText, senderName, senderEmail, report_id, report_name, report_dashboard_type);
                            } catch (Exception e) {
                                Log.w("ConversationFrag", e.toString());
                            }
                        }
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Reads the user's Power BI history documents from Firestore and copies the favorite flag,
     * visit count and last-visit time onto reports already stored locally. Documents for unknown
     * reports are ignored, and no rows are added or cleared.
     */
    public Observable getAllPowerBIHistory() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                cloudDB.collection("companyID/" + prefUserData.getCustomerID() +
                        "/companyLetter/" + prefUserData.getCustomerLetter() + "/powerbi_history" + "/user_email/" + prefUserData.getUserEmail()).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        List<DocumentSnapshot> myListOfDocuments = task.getResult().getDocuments();
                        for (DocumentSnapshot d : myListOfDocuments) {
                            String report_url, report_type, report_title, report_dashboard_type;
                            Timestamp date;
                            boolean report_favorited;
                            Long report_visit_count;
                            try {
                                String report_id = d.getId();
                                report_url = (String) d.get("Report_url");
                                report_type = (String) d.get("Report_Type");
                                // Casting to Boolean and Long unboxes the values, so a document
                                // missing Report_favorited or Report_visit_count is skipped by the
                                // catch. Firestore returns whole numbers as Long, hence the Long
                                // read narrowed with intValue.
                                report_favorited = (Boolean) d.get("Report_favorited");
                                report_visit_count = (Long) d.get("Report_visit_count");
                                date = (Timestamp) d.get("Report_last_visit");
                                report_title = (String) d.get("Report_title");
                                report_dashboard_type = (String) d.get("Report_dashboard_type");

                                if (database.checkIfReportExists(report_id)) {
                                    // The favorite flag is stored as the text true or false, which
                                    // matches the false written for new reports.
                                    database.updateReportFavorite(report_id, String.valueOf(report_favorited));
                                    database.updateReportCount(report_id, report_visit_count.intValue());
                                    database.updateReportLastView(report_id, MobileBIModel.PowerBIReport.timeStampToString(date));
                                }
                            } catch (Exception e) {
                                Log.w("ConversationFrag", e.toString());
                            }
                        }
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Completes at once without emitting, for places that need an Observable that does no work.
     */
    public Observable getDummyObservable() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches the driver listing for the customer and office and replaces the local driver table.
     * The filters travel in the query string, the POST body is empty, and sPOSStatus is sent
     * empty. Emits nothing, and every failure is swallowed.
     */
    public Observable getDriverListing() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String url = "https://api.fleet-tracking.example/api/MgrListings/getDriverListing" + "?iCompID=" + prefUserData.getCustomerID() + "&sCompLtr=" + prefUserData.getCustomerLetter() + "&iOffice=" + prefUserData.getOffice() + "&sPOSStatus=";

                FormBody requestBody = new FormBody.Builder()
                        .build();

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build();

                try {
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        DriverModel result = gson.fromJson(response.body().string(), DriverModel.class);
                        List<DriverModel.tblEntities> list = result.getBody().getTblEntities();
                        // Clearing happens only after a successful response whose body parsed,
                        // so an HTTP failure or an unreadable or missing body keeps the old rows.
                        database.deleteAllDrivers();
                        // A present but empty list leaves the table empty. A null list also leaves
                        // it empty, because the clear above has already run.
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                String IDNo, CompanyName, OfficeID, COS, HazMatYN, POSStatus, POSDate, Destination, Address, City, State, Zip, Zone, POSTripType, POSTripRef, Lat, Lon, POSDistance, PingDate, PingCity, PingST, OnUnit, AvailDrivingTime, AvailOnDutyTime, Avail6070, DutyStatus, LateDate, LateTime, TrackerNotes, DownYN, UserID, Email, Telephone;
                                IDNo = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getIDNo());
                                CompanyName = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getCompanyName());
                                OfficeID = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getOfficeID());
                                COS = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getCOS());
                                HazMatYN = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getHazMatYN());
                                POSStatus = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSStatus());
                                POSDate = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSDate());
                                Destination = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getDestination());
                                Address = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getAddress());
                                City = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSCity());
                                State = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSState());
                                Zip = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSZip());
                                Zone = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSZone());
                                POSTripType = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSTripType());
                                POSTripRef = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSTripRef());
                                Lat = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getLat());
                                Lon = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getLon());
                                POSDistance = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSDistance());
                                PingDate = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPingDate());
                                PingCity = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPingCity());
                                PingST = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPingSt());
                                OnUnit = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getOnUnit());
                                AvailDrivingTime = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getAvailDrivingTime());
                                AvailOnDutyTime = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getAvailOnDutyTime());
                                Avail6070 = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getAvail6070());
                                DutyStatus = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getDutyStatus());
                                LateDate = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getLateDate());
                                LateTime = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getLateTime());
                                TrackerNotes = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getTrackerNotes());
                                DownYN = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getDownYN());
                                UserID = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getUserID());
                                // Email passes through removeNullItems, while every other driver
                                // field uses removeDecimalAndNull.
                                Email = Util.removeNullItems(result.getBody().getTblEntities().get(i).getEmail());
                                Telephone = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getTelephone());
                                // Thirty-three positional Strings, so this call has to follow
                                // addDriver's parameter order exactly.
                                database.addDriver(IDNo, CompanyName, OfficeID, COS, HazMatYN, POSStatus, POSDate, Destination, Address, City, State, Zip, Zone, POSTripType, POSTripRef, Lat, Lon, POSDistance, PingDate, PingCity, PingST, OnUnit, AvailDrivingTime, AvailOnDutyTime, Avail6070, DutyStatus, LateDate, LateTime, TrackerNotes, DownYN, UserID, Email, Telephone);
                            }
                        }

                    }

                } catch (Exception e) {

                }

                subscriber.onCompleted();

            }
        });
    }


    /**
    * Downloads the unit and load listings over HTTP and replaces the matching local SQLite tables.
    * Both methods return cold Observables, so nothing is sent until something subscribes, and each
    * subscription sends the request again.
    */
    // =========================================================================
    // LOAD UNIT LISTING
    // This method retrieves the list of units (trucks/drivers/trailers) from the
    // web service and stores it into the local SQLite database.
    // Values are cleaned of decimals and nulls, and the AV values are
    // limited to two decimal places.
    // =========================================================================
    public Observable getUnitListing() {
        // Blocks the subscribing thread, emits nothing, and swallows every failure in the empty
        // catch at the end. The unit table is cleared only when the parsed list is present.
        return Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(Subscriber<? super String> subscriber) {

                // Pull customer info (ID, letter, office) from the saved user data.
                final String user = prefUserData.getCustomerID();
                final String company = prefUserData.getCustomerLetter();

                final String office = prefUserData.getOffice();
                // The customer ID, letter and office go into the query string as stored, and the
                // POST body carries nothing.
                final String Unit_URL = "https://service.example/api/MgrListings/GetUnitListing" +
                        "?iCompID=" + user +
                        "&sCompLtr=" + company +
                        "&iOffice=" + office;

                // Build a POST request with an empty form body.
                RequestBody formBody = new FormBody.Builder()
                        .build();

                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder()
                        .url(Unit_URL)
                        .post(formBody)
                        .build();

                try {
                    Response response = client.newCall(request).execute();

                    if (response.isSuccessful()) {

                        String responseString = response.body().string();

                        // Parse the server response into our UnitModel object.
                        UnitModel unitModel = gson.fromJson(responseString, UnitModel.class);

                        List<UnitModel.tblUnits> unitDetails = unitModel.getBody().getTblUnits();

                        // A missing unit list keeps the old rows; a present but empty list clears
                        // the table and inserts nothing.
                        if (unitDetails != null) {

                            // Clear the previous list from the local DB.
                            database.deleteAllUnits();

                            // Insert each unit record into the DB.
                            for (int i = 0; i < unitDetails.size(); i++) {

                                String IDNo = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getIDNo());
                                String UnitID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getUnitID());
                                String UserID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getUserID());
                                String DriverName = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getDriverName());
                                String CoDriverID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getCoDriverID());
                                String CoDriverName = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getCoDriverName());
                                String TruckID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTruckID());
                                String TruckNumber = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTruckNumber());
                                String TrailerID1 = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTrailerID1());
                                String TrailerNumber1 = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTrailerNumber1());
                                String TrailerID2 = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTrailerID2());
                                String TrailerNumber2 = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTrailerNumber2());
                                String OfficeID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getOfficeID());
                                String Active = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getActive());
                                String Inactive = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getInactive());
                                String POSDate = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSDate());
                                String POSLocationID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSLocationID());
                                String POSLocCode = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSLocCode());
                                String POSCity = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSCity());
                                String POSState = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSState());
                                String POSZip = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSZip());
                                String POSZone = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSZone());
                                String POSStatus = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSStatus());
                                String POSTripType = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSTripType());
                                String POSTripRef = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSTripRef());
                                String MCT = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getMCT());
                                String TxtNotes = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTxtNotes());
                                String PingDate = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingDate());
                                String PingCity = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingCity());
                                String PingState = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingState());
                                String PingZip = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingZip());
                                String PingLat = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingLat());
                                String PingLon = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingLon());
                                String PingEquipID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingEquipID());
                                String TBAllowedYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBAllowedYN());
                                String TBAutoYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBAutoYN());
                                String TBPostedYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBPostedYN());
                                String TBLastPostDT = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBLastPostDT());
                                String TBLastPostBy = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBLastPostBy());
                                String TBMinMiles = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBMinMiles());
                                String TBMinRPM = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBMinRPM());
                                String TBFuelRPM = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBFuelRPM());
                                String DownYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownYN());
                                String ReturnDate = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getReturnDate());
                                String NotifyUser = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getNotifyUser());
                                String DownDate = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownDate());
                                String DownPostedDT = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownPostedDT());
                                String DownUser = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownUser());
                                String DownWOID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownWOID());
                                String LastArriveDT = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getLastArriveDT());
                                String POSDeparted = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSDeparted());
                                String TeamName = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTeamName());
                                String Watts = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getWatts());
                                String RegYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getRegYN());

                                // The six AV values pass through removeNullItems and are
                                // reformatted below. The other unit fields use
                                // removeDecimalAndNull.
                                String DriverAVDT = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getDriverAVDT());
                                String DriverAVOD = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getDriverAVOD());
                                String DriverAVWK = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getDriverAVWK());

                                String CoDriverAVDT = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getCoDriverAVDT());
                                String CoDriverAVOD = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getCoDriverAVOD());
                                String CoDriverAVWK = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getCoDriverAVWK());


                                // ===============================================================
                                // The AV values arrive as strings. We convert them to float so we
                                // can round them to 2 decimal spots. Negative values become 0.00;
                                // if parsing fails the value is kept as it is.
                                // ===============================================================

                                try {
                                    // Example: 10.456 rounds to 10.46 and stays 10.46. 4 becomes
                                    // 4.0, then gains a zero to read 4.00. 3.5 stays 3.5, since
                                    // only a trailing .0 is padded. -2 becomes 0.00. An empty or
                                    // non-numeric value throws in parseFloat and is stored
                                    // unchanged.
                                    float v = roundTo2DecimalSpots(Float.parseFloat(DriverAVDT));
                                    if (v < 0) DriverAVDT = "0.00";
                                    else {
                                        DriverAVDT = String.valueOf(v);
                                        if (DriverAVDT.endsWith(".0")) DriverAVDT += "0";
                                    }
                                } catch (Exception e) {}

                                try {
                                    float v = roundTo2DecimalSpots(Float.parseFloat(DriverAVOD));
                                    if (v < 0) DriverAVOD = "0.00";
                                    else {
                                        DriverAVOD = String.valueOf(v);
                                        if (DriverAVOD.endsWith(".0")) DriverAVOD += "0";
                                    }
                                } catch (Exception e) {}

                                try {
                                    float v = roundTo2DecimalSpots(Float.parseFloat(DriverAVWK));
                                    if (v < 0) DriverAVWK = "0.00";
                                    else {
                                        DriverAVWK = String.valueOf(v);
                                        if (DriverAVWK.endsWith(".0")) DriverAVWK += "0";
                                    }
                                } catch (Exception e) {}

                                try {
                                    float v = roundTo2DecimalSpots(Float.parseFloat(CoDriverAVDT));
                                    if (v < 0) CoDriverAVDT = "0.00";
                                    else {
                                        CoDriverAVDT = String.valueOf(v);
                                        if (CoDriverAVDT.endsWith(".0")) CoDriverAVDT += "0";
                                    }
                                } catch (Exception e) {}

                                try {
                                    float v = roundTo2DecimalSpots(Float.parseFloat(CoDriverAVOD));
                                    if (v < 0) CoDriverAVOD = "0.00";
                                    else {
                                        CoDriverAVOD = String.valueOf(v);
                                        if (CoDriverAVOD.endsWith(".0")) CoDriverAVOD += "0";
                                    }
                                } catch (Exception e) {}

                                try {
                                    float v = roundTo2DecimalSpots(Float.parseFloat(CoDriverAVWK));
                                    if (v < 0) CoDriverAVWK = "0.00";
                                    else {
                                        CoDriverAVWK = String.valueOf(v);
                                        if (CoDriverAVWK.endsWith(".0")) CoDriverAVWK += "0";
                                    }
                                } catch (Exception e) {}

                                // Finally add the unit into the SQLite database.
                                database.addUnit(IDNo, UnitID, UserID, DriverName, CoDriverID,
                                        CoDriverName, TruckID, TruckNumber, TrailerID1, TrailerNumber1,
                                        TrailerID2, TrailerNumber2, OfficeID, Active, Inactive,
                                        POSDate, POSLocationID, POSLocCode, POSCity, POSState,
                                        POSZip, POSZone, POSStatus, POSTripType, POSTripRef,
                                        MCT, TxtNotes, PingDate, PingCity, PingState, PingZip,
                                        PingLat, PingLon, PingEquipID, TBAllowedYN, TBAutoYN,
                                        TBPostedYN, TBLastPostDT, TBLastPostBy, TBMinMiles,
                                        TBMinRPM, TBFuelRPM, DownYN, ReturnDate, NotifyUser,
                                        DownDate, DownPostedDT, DownUser, DownWOID, LastArriveDT,
                                        POSDeparted, TeamName, Watts, RegYN, DriverAVDT, DriverAVOD,
                                        DriverAVWK, CoDriverAVDT, CoDriverAVOD, CoDriverAVWK);
                            }
                        }
                    }

                } catch (Exception e) {}

                // Completes even when the request or parsing failed, so callers cannot tell a
                // refreshed unit table from an unchanged one.
                subscriber.onCompleted();
            }
        });
    }

    // Simple helper to round numbers to 2 decimal places.
    public float roundTo2DecimalSpots(float val) {
        // Scales by 100, rounds with Math.round and divides back, with halves going toward
        // positive infinity. Example: 7.891 gives 7.89, -1.236 gives -1.24 and -0.125 gives -0.12.
        // Math.round on a float returns an int, so inputs above about 21474836 come out as
        // Integer.MAX_VALUE divided by 100.
        return ((float) Math.round(val * 100)) / 100;
    }


    // =========================================================================
    // LOAD LISTING (TRACK + INTERMODAL)
    // This method calls the API and retrieves all load listings.
    // Both track loads and intermodal loads are parsed and stored locally.
    // =========================================================================
    public Observable getLoadListing() {
        // Fetches truckload and intermodal loads for the customer, maps both into one LoadItem
        // list, and replaces the local TL load table only when at least one load came back. Emits
        // nothing; failures are logged and the stream completes.
        return Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(Subscriber<? super String> subscriber) {

                String CustomerID = prefUserData.getCustomerID();
                String CustomerLetter = prefUserData.getCustomerLetter();
                String CustomerOffice = prefUserData.getOffice();
                String CustomerUsername = prefUserData.getUsername();

                // Build the API URL
                String URL = "https://service.example/" + Util.PCS_URL_GET_LOAD_LISTINGS;

                // JSON body sent to the API
                JSONObject json = new JSONObject();
                try {
                    // These keys use the iCompId, sCompLtr, sUserName and iOffice names, unlike
                    // the customer_id style of the equipment request. All values go in as strings.
                    json.put("iCompId", CustomerID);
                    json.put("sCompLtr", CustomerLetter);
                    json.put("sUserName", CustomerUsername);
                    json.put("iOffice", CustomerOffice);
                } catch (Exception e) {}

                // Send POST JSON request
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                OkHttpClient client = new OkHttpClient.Builder().build();

                String jsonString = String.valueOf(json);
                Log.e("jsonString", jsonString);

                RequestBody requestBody = RequestBody.create(JSON, jsonString);

                Request request = new Request.Builder()
                        .url(URL)
                        .post(requestBody)
                        .build();

                try {
                    Response response = client.newCall(request).execute();

                    if (response.isSuccessful()) {

                        String responseString = response.body().string();

                        // Parse into LoadsModel
                        LoadsModel loadsModel = gson.fromJson(responseString, LoadsModel.class);

                        List<TrackLoads> trackLoadModel = loadsModel.getBody().getTrackLoads();
                        List<IntermodalLoads> intermodalLoadModel = loadsModel.getBody().getIntermodalLoads();
                        // Track loads are added before intermodal loads, which fixes the insert
                        // order.
                        List<LoadItem> loadItemsList = new ArrayList<>();

                        // Convert TRACK LOADS
                        if (trackLoadModel != null) {
                            LoadsModelMapper mapper = new LoadsModelMapper();

                            for (int i = 0; i < trackLoadModel.size(); i++) {
                                loadItemsList.add(mapper.mapTrackLoad(trackLoadModel.get(i)));
                            }
                        }

                        // Convert INTERMODAL LOADS
                        if (intermodalLoadModel != null) {
                            LoadsModelMapper mapper = new LoadsModelMapper();

                            for (int i = 0; i < intermodalLoadModel.size(); i++) {
                                loadItemsList.add(mapper.mapIntermodalLoad(intermodalLoadModel.get(i)));
                            }
                        }

                        // An empty combined list keeps the old loads, unlike getTruckListing,
                        // which clears its table when its list is empty.
                        if (!loadItemsList.isEmpty()) {
                            // Clear old loads locally before inserting new ones.
                            database.deleteAllTLLoads();

                            for (LoadItem loadItem : loadItemsList) {
                                database.addLoad(loadItem);
                            }
                        }
                    }

                } catch (Exception e) {
                    Log.d("DB", "run: " + e.toString());
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches trucks for the customer and office, sent as form fields, and replaces the local
     * truck table whenever the list is present, even when it is empty. Emits nothing; failures are
     * logged.
     */
    public Observable getTruckListing() {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                final String customerID = prefUserData.getCustomerID();
                final String customerLetter = prefUserData.getCustomerLetter();
                final String iOffice = prefUserData.getOffice();

                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", customerID)
                        .add("customer_letter", customerLetter)
                        .add("iOffice", iOffice)
                        .build();

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("https://api.example/api/MgrListings/getTruckListing")
                        .post(formBody)
                        .build();

                try {
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        TruckModel data = gson.fromJson(response.body().string(), TruckModel.class);

                        //Clear and update db with received data
                        List<TruckModel.tblTrucks> trucks = data.getBody().getTblTrucks();
                        if (trucks != null) {
                            database.deleteAllTrucks();
                            for (int i = 0; i < trucks.size(); i++) {
                                String TruckID = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getTruckID());
                                String TruckNumber = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getTruckNumber());
                                String OfficeID = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getOfficeID());
                                String make = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getMake());
                                String model = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getModel());
                                String modelYear = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getModelYear());
                                String VIN = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getVIN());
                                String licenseNo = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getLicenseNo());
                                String licenseState = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getLicenseSt());
                                String dateInSvc = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getDateInSvc());
                                String estODO = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getEstODO());
                                String POSStatus = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getPOSStatus());
                                String POSTripType = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getPOSTripType());
                                String GPSSys = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getGPSSys());
                                String GPSID = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getGPSID());
                                String UnitID = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getUnitID());
                                String POSDate = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getPOSDate());
                                String POSCity = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getPOSCity());
                                String POSState = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getPOSState());
                                String POSZip = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getPOSZip());
                                // Position and load capacity pass through removeNullItems; every
                                // other truck field uses removeDecimalAndNull.
                                String POSLat = Util.removeNullItems(data.getBody().getTblTrucks().get(i).getPOSLat());
                                String POSLon = Util.removeNullItems(data.getBody().getTblTrucks().get(i).getPOSLon());
                                String loadCapacity = Util.removeNullItems(data.getBody().getTblTrucks().get(i).getLoadCapacity());

                                database.addTruck(TruckID, TruckNumber, OfficeID, make, model, modelYear, VIN, licenseNo, licenseState, dateInSvc, estODO, POSStatus, POSTripType, GPSSys, GPSID, UnitID, POSDate, POSCity, POSState, POSZip, POSLat, POSLon, loadCapacity);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d("DB", "run: " + e.toString());
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches the details of one load and emits them once. For an intermodal load without dispatch
     * rows it adds a pickup or delivery stop built from the load header. It also saves the
     * delivery option of the first Open dispatch row. An unsuccessful status or any exception
     * signals onError.
     */
    public Observable getLoadDetails(final String loadID) {
        return Observable.create(new Observable.OnSubscribe<LoadTLDetailsModel>() {
            @Override
            public void call(Subscriber<? super LoadTLDetailsModel> subscriber) {

                final String customerID = prefUserData.getCustomerID();
                final String customerLetter = prefUserData.getCustomerLetter();

                RequestBody formBody = new FormBody.Builder().build();
                OkHttpClient client = new OkHttpClient();

                // The load ID and customer values go in the query string, and the POST body is
                // empty.
                String urlString = "https://api.example/" + Util.PCS_URL_GET_LOAD_DETAILS +
                        "?iCompID=" + customerID +
                        "&sCompLtr=" + customerLetter +
                        "&iLoadID=" + loadID;

                Request request = new Request.Builder()
                        .url(urlString)
                        .post(formBody)
                        .build();
                Response response;

                try {

                    response = client.newCall(request).execute();

                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        LoadTLDetailsModel data = gson.fromJson(json, LoadTLDetailsModel.class);
                        // Stays null unless a dispatch row with status Open is found below.
                        String loadDelOptions = null;

                        String LoadID = data.getBody().getLoadID();

                        List<LoadTLDetailsModel.tblLoadDispatch> loadDispatch = data.getBody().getTblLoadDispatch();
                        List<LoadTLDetailsModel.tblLoadShipCons> shipCons = data.getBody().getTblLoadShipCons();

                        LoadTLDetailsModel.Body details = data.getBody();
                        // Intermodal loads without dispatch records get their pickup or delivery stop
                        // added from the load details
                        if (details.getLoadClass().equals(context.getString(R.string.intermodal_load_class))
                                && loadDispatch.isEmpty()) {

                            String io = "";
                            if (details.getIo() != null)
                                io = details.getIo();

                            boolean added = false;
                            // "I": pickup stop goes first; "O": delivery stop goes last
                            if (io.equals("I") && details.getPUName() != null) {
                                // The added pickup has IDNO 0 and takes its date, times and
                                // address from the PU fields of the load. Example: with stops 1
                                // and 2 present, the pickup is inserted at index 0 as number 1,
                                // and the renumbering below makes the list 1, 2, 3.
                                shipCons.add(0, new LoadTLDetailsModel.tblLoadShipCons(
                                        "0",
                                        details.getLoadID(),
                                        context.getString(R.string.pickup),
                                        "1",
                                        details.getPUDate(),
                                        null,
                                        details.getPUTimeIn(),
                                        details.getPUTimeOut(),
                                        null,
                                        null,
                                        details.getPUName(),
                                        details.getPUAddress(),
                                        details.getPUCity(),
                                        details.getPUState(),
                                        details.getPUZip(),
                                        null,
                                        null,
                                        null));
                                added = true;
                            } else if (io.equals("O") && details.getDelName() != null) {
                                // The delivery stop is built with number size + 1, and the
                                // renumbering below assigns the same value, so the list's existing
                                // numbers change only if they were out of sequence.
                                shipCons.add(new LoadTLDetailsModel.tblLoadShipCons(
                                        "0",
                                        details.getLoadID(),
                                        context.getString(R.string.deliver),
                                        String.valueOf(shipCons.size() + 1),
                                        details.getDelDate(),
                                        null,
                                        details.getDelTimeIn(),
                                        details.getDelTimeOut(),
                                        null,
                                        null,
                                        details.getDelName(),
                                        details.getDelAddress(),
                                        details.getDelCity(),
                                        details.getDelState(),
                                        details.getDelZip(),
                                        null,
                                        null,
                                        null));
                                added = true;
                            }

                            if (added) {
                                // Renumbers every stop from 1 to n in list order, overwriting the
                                // numbers the server sent.
                                for (int i = 0; i < shipCons.size(); i++) {
                                    shipCons.get(i).setNo(String.valueOf(i + 1));
                                }
                            }
                        }

                        // Save current delOptions
                        for (int i = 0; i < loadDispatch.size(); i++) {
                            String status = loadDispatch.get(i).getStatus();

                            // The first row whose status is exactly Open decides; later Open rows
                            // are ignored.
                            if (status != null && status.equals("Open")) {
                                loadDelOptions = loadDispatch.get(i).getDelOptions();
                                break;
                            }
                        }

                        // The option is written only when both it and the load ID are non-empty.
                        if (loadDelOptions != null && !loadDelOptions.isEmpty()
                                && LoadID != null && !LoadID.isEmpty()) {

                            database.updateLoadDelOption(LoadID, loadDelOptions);
                        }
                        // The parsed details are emitted once, then onCompleted follows.
                        subscriber.onNext(data);
                    } else {
                        subscriber.onError(new Throwable());
                    }
                } catch (Exception e) {
                    Log.e(AppController.TAG, e.toString());
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Asks the server to calculate driver pay for one load and unit. Every value goes in the query
     * string with an empty POST body, and the parsed DriverPayRes is emitted once. An unsuccessful
     * status or any exception signals onError.
     */
    public Observable getDriverPay(final LoadItem load, final UnitModel.tblUnits units) {
        return Observable.create(new Observable.OnSubscribe<DriverPayRes>() {
            @Override
            public void call(Subscriber<? super DriverPayRes> subscriber) {

                final String customerID = prefUserData.getCustomerID();
                final String customerLetter = prefUserData.getCustomerLetter();

                String linkID = load.getLoadID();

                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
                // The dispatch date is the current time in the device's default time zone,
                // formatted as MM/dd/yyyy HH:mm:ss.
                String date = format.format(new Date());

                String driverID = units.getDriverID();
                String coDriverID = units.getCoDriverID();

                String iMiles = load.getMilesBilled();

                String PUCity = load.getFromCity();
                String PUState = load.getFromState();
                String PUZip = load.getFromZip();
                String PUZone = load.getFromZone();
                String DelCity = load.getConsCity();
                String DelState = load.getConsSt();
                String DelZip = load.getConsZip();
                String DelZone = load.getConsZone();

                String trailerID1 = units.getTrailerID1();
                String trailerID2 = units.getTrailerID2();

                // An empty second trailer or co-driver ID is sent as 0; the first trailer and the
                // driver are sent as given.
                if (trailerID2.equals("")) trailerID2 = "0";
                if (coDriverID.equals("")) coDriverID = "0";

                RequestBody formBody = new FormBody.Builder().build();
                OkHttpClient client = new OkHttpClient();

                // iEMI is fixed at 0 and sDB is sent empty; the pickup and delivery places come
                // from the load.
                String urlString = "https://api.example/" + Util.PCS_URL_CALCDRIVERPAY +
                        "?sDB=" +
                        "&iCompID=" + customerID +
                        "&sCompLtr=" + customerLetter +
                        "&iLoadID=" + linkID +
                        "&sDispatchDate=" + date +
                        "&iDriverID=" + driverID +
                        "&iCoDriverID=" + coDriverID +
                        "&iMilesBilled=" + iMiles +
                        "&iEMI=" + 0 +
                        "&sPUCity=" + PUCity +
                        "&sPUState=" + PUState +
                        "&sPUZip=" + PUZip +
                        "&sPUZone=" + PUZone +
                        "&sDelCity=" + DelCity +
                        "&sDelState=" + DelState +
                        "&sDelZip=" + DelZip +
                        "&sDelZone=" + DelZone +
                        "&iTrailerID1=" + trailerID1 +
                        "&iTrailerID2=" + trailerID2;

                Request request = new Request.Builder()
                        .url(urlString)
                        .post(formBody)
                        .build();
                Response response = null;
                try {
                    response = client.newCall(request).execute();

                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        DriverPayRes data = gson.fromJson(json, DriverPayRes.class);
                        subscriber.onNext(data);
                    } else {
                        subscriber.onError(new Throwable());
                    }
                } catch (Exception e) {
                    Log.e(AppController.TAG, e.toString());
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Calculates truckload pay for either the driver or the co-driver of a unit, using pay
     * settings the caller chose, and emits the parsed DriverPayRequestResponse once. Only the
     * chosen side's ID and pay parameters go into the query.
     */
    public Observable getDriverPayTL(final Boolean isCoDriver, final LoadItem load, final UnitModel.tblUnits units, final String paySource,
                                     final String matrix, final String payType, final String loadedMile,
                                     final String emptyMile, final String rate, final String emiRate) {
        return Observable.create(new Observable.OnSubscribe<DriverPayRequestResponse>() {
            @Override
            public void call(Subscriber<? super DriverPayRequestResponse> subscriber) {

                final String customerID = prefUserData.getCustomerID();
                final String customerLetter = prefUserData.getCustomerLetter();

                String LoadID = load.getLoadID();

                String DriverID = units.getDriverID();
                String coDriverID = units.getCoDriverID();
                String TrailerID = units.getTrailerID1();
                String Trailer2ID = units.getTrailerID2();
                String TruckID = units.getTruckID();

                String paySourceStr = paySource;
                // Standard is sent as S and Matrix as M; any other pay source is sent unchanged.
                if (paySource.equals("Standard")) {
                    paySourceStr = "S";
                } else if (paySource.equals("Matrix")) {
                    paySourceStr = "M";
                }

                String payTypeStr = payType;
                // Compared with the cwt string resource, so the match follows the app's strings; a
                // match is sent as Cwt.
                if (payType.equals(context.getString(R.string.pay_type_cwt))) {
                    payTypeStr = "Cwt";
                }


                if (Trailer2ID.equals("")) Trailer2ID = "0";
                if (coDriverID.equals("")) coDriverID = "0";

                String coDriverStr;
                String driverStr;
                String calculatePayParam;
                // isCoDriver switches both the ID and the parameter names. Co-driver requests use
                // iCoDriverID, iCoMilesBilled, iCoEMI, copay_ prefixes and iDispHoursCD; driver
                // requests use iDriverID, iMilesBilled, iEMI, pay_ prefixes and iDispHours.
                // emiRate fills the hours parameter. Example: a driver request with 500 loaded
                // miles sends iMilesBilled=500.
                if (isCoDriver) {
                    coDriverStr = "&iCoDriverID=" + coDriverID;
                    driverStr = "";
                    calculatePayParam = "&iCoMilesBilled=" + loadedMile +
                            "&iCoEMI=" + emptyMile +
                            "&copay_rate=" + rate +
                            "&copay_source=" + paySourceStr +
                            "&copay_matrix=" + matrix +
                            "&copay_type=" + payTypeStr +
                            "&iDispHoursCD=" + emiRate;
                } else {
                    coDriverStr = "";
                    driverStr = "&iDriverID=" + DriverID;
                    calculatePayParam = "&iMilesBilled=" + loadedMile +
                            "&iEMI=" + emptyMile +
                            "&pay_rate=" + rate +
                            "&pay_source=" + paySourceStr +
                            "&pay_matrix=" + matrix +
                            "&pay_type=" + payTypeStr +
                            "&iDispHours=" + emiRate;
                }

                // The truck and both trailers are sent whichever side is chosen, with an empty
                // second trailer sent as 0.
                String urlString = "https://api.example/" + Util.PCS_URL_CALCDRIVERPAY +
                        "?sDB=" +
                        "&iCompID=" + customerID +
                        "&sCompLtr=" + customerLetter +
                        "&iLoadID=" + LoadID +
                        driverStr +
                        coDriverStr +
                        calculatePayParam +
                        "&iTruckID=" + TruckID +
                        "&iTrailerID1=" + TrailerID +
                        "&iTrailerID2=" + Trailer2ID;

                RequestBody formBody = new FormBody.Builder().build();
                Request request = new Request.Builder()
                        .url(urlString)
                        .post(formBody)
                        .build();

                OkHttpClient client = new OkHttpClient();

                Response response;
                try {
                    response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        DriverPayRequestResponse data = gson.fromJson(json, DriverPayRequestResponse.class);
                        subscriber.onNext(data);
                    } else {
                        subscriber.onError(new Throwable());
                    }

                } catch (Exception e) {
                    Log.e(AppController.TAG, e.toString());
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Calculates brokered pay for a carrier on a load, given here as a load ID string.
     * bBroker=true and the carrier ID go in the query, and the parsed response is emitted once. No
     * unit, driver or truck is sent.
     */
    public Observable getDriverPayTLBrokered(final String load, final String carrierID,
                                             final String paySource, final String matrix,
                                             final String payType, final String loadedMile, final String rate) {

        return Observable.create(new Observable.OnSubscribe<DriverPayRequestResponse>() {
            @Override
            public void call(Subscriber<? super DriverPayRequestResponse> subscriber) {

                final String customerID = prefUserData.getCustomerID();
                final String customerLetter = prefUserData.getCustomerLetter();

                String LinkID = load;

                String iPaySource = paySource;
                String iPayType = payType;
                // Brokered requests test for the literal Hundredweight (Cwt) text with contains,
                // while the unit request compares against the string resource with equals.
                if (iPayType.contains("Hundredweight (Cwt)")) iPayType = "Cwt";

                if (paySource.equals("Standard")) {
                    iPaySource = "S";
                } else if (paySource.equals("Matrix")) {
                    iPaySource = "M";
                }

                RequestBody formBody = new FormBody.Builder().build();

                OkHttpClient client = new OkHttpClient();

                // Loaded miles are sent as iMilesBilled; no empty miles or hours are sent for
                // brokered pay.
                String urlString = "https://api.example/" + Util.PCS_URL_CALCDRIVERPAY +
                        "?&iCompID=" + customerID +
                        "&sCompLtr=" + customerLetter +
                        "&iLoadID=" + LinkID +
                        "&pay_source=" + iPaySource +
                        "&pay_matrix=" + matrix +
                        "&pay_type=" + iPayType +
                        "&pay_rate=" + rate +
                        "&bBroker=true" +
                        "&iCarrierId=" + carrierID +
                        "&iMilesBilled=" + loadedMile;

                Request request = new Request.Builder()
                        .url(urlString)
                        .post(formBody).build();
                Response response;
                try {
                    response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        DriverPayRequestResponse data = gson.fromJson(json, DriverPayRequestResponse.class);
                        subscriber.onNext(data);
                    } else {
                        subscriber.onError(new Throwable());
                    }

                } catch (Exception e) {
                    Log.e(AppController.TAG, e.toString());
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Calculates intermodal pay for a unit's driver on a load, including the delivery option, pay
     * code and hours, and emits the parsed response once. An unsuccessful status or exception
     * signals onError.
     */
    public Observable getIntermodalDriverPay(final LoadItem load, final UnitModel.tblUnits units,
                                             final String paySource, final String matrix,
                                             final String payType, final String loadedMile, final String rate,
                                             final String delOption, final String payCode, final String hours) {
        return Observable.create(new Observable.OnSubscribe<DriverPayRequestResponse>() {
            @Override
            public void call(Subscriber<? super DriverPayRequestResponse> subscriber) {

                final String customerID = prefUserData.getCustomerID();
                final String customerLetter = prefUserData.getCustomerLetter();

                String LoadID = load.getLoadID();
                String driverID = units.getDriverID();
                String iMiles = loadedMile;
                String truckID = units.getTruckID();

                String iPaySource = paySource;
                String iPayType = payType;
                if (payType.equals(context.getString(R.string.pay_type_cwt))) iPayType = "Cwt";

                if (paySource.equals("Standard")) {
                    iPaySource = "S";
                } else if (paySource.equals("Matrix")) {
                    iPaySource = "M";
                }

                String iDelOption = delOption;
                // A delivery option of DL is sent as 2, and any other non-empty option as 1. A
                // null or empty option becomes null, which string concatenation writes into the
                // URL as the text null.
                if (iDelOption == null || iDelOption.equals("")) {
                    iDelOption = null;
                } else {
                    if (iDelOption.equals("DL")) {
                        iDelOption = "2";
                    } else {
                        iDelOption = "1";
                    }
                }

                RequestBody formBody = new FormBody.Builder().build();

                OkHttpClient client = new OkHttpClient();

                // The unit's IDNo is sent as iUnitID alongside its truck and driver IDs, and the
                // hours go as iDispHours.
                String urlString = "https://api.example/" + Util.PCS_URL_CALCDRIVERPAY +
                        "?iCompID=" + customerID +
                        "&sCompLtr=" + customerLetter +
                        "&iLoadID=" + LoadID +
                        "&DelOptions=" + iDelOption +
                        "&iUnitID=" + units.getIDNo() +
                        "&iTruckID=" + truckID +
                        "&iDriverID=" + driverID +
                        "&pay_matrix=" + matrix +
                        "&pay_source=" + iPaySource +
                        "&pay_code=" + payCode +
                        "&iMilesBilled=" + iMiles +
                        "&pay_type=" + iPayType +
                        "&pay_rate=" + rate +
                        "&iDispHours=" + hours;

                Request request = new Request.Builder()
                        .url(urlString)
                        .post(formBody).build();
                Response response;
                try {
                    response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        DriverPayRequestResponse data = gson.fromJson(json, DriverPayRequestResponse.class);
                        subscriber.onNext(data);
                    } else {
                        subscriber.onError(new Throwable());
                    }

                } catch (Exception e) {
                    Log.e(AppController.TAG, e.toString());
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Builds a truckload dispatch as JSON, posts it and emits the parsed PostTLRes once. A
     * non-null carrier makes it a brokered dispatch with carrier contact and pay; otherwise the
     * unit's IDs and the driver and co-driver pay tables are sent. A JSONException while building
     * signals onError and returns before any request.
     */
    public Observable<PostTLRes> postDispatchTL(final LoadItem load, final UnitModel.tblUnits unit, final Carrier carrier, final CalcPayTable calcPayTable, final CalcPayTable calcPayTableCD, final PostTLRes postTLRes) {
        return Observable.create(new Observable.OnSubscribe<PostTLRes>() {
            @Override
            public void call(Subscriber<? super PostTLRes> subscriber) {
                JSONObject obj = new JSONObject();
                try {
                    Integer unitID, driverID, coDriverID, truckID, trailerID1, trailerID2;

                    obj.put("customer_id", prefUserData.getCustomerID());
                    obj.put("customer_letter", prefUserData.getCustomerLetter());
                    obj.put("username", prefUserData.getUsername());
                    obj.put("load_id", load.getLoadID());

                    // The broker branch ignores the unit and calcPayTableCD entirely.
                    if (carrier != null){
                        obj.put("broker", true);
                        obj.put("carrierId", carrier.getId());
                        // In the org.json shipped with Android, putting a null value removes the
                        // key, so driverName, refNo, truckNumber, notes and both trailer IDs are
                        // left out of the JSON rather than sent as null.
                        obj.put("driverName", null);
                        obj.put("contact", carrier.getDispContact());
                        obj.put("refNo", null);
                        // The driver phone from the earlier response is used when present;
                        // otherwise N/A is sent.
                        obj.put("cell", postTLRes!=null&&!TextUtils.isEmpty(postTLRes.getDriverPhoneNum())? postTLRes.getDriverPhoneNum() :"N/A");
                        obj.put("truckNumber", null);
                        obj.put("notes", null);
                        obj.put("trailer1_id", null);
                        obj.put("trailer2_id", null);
                        // ADDING PAY INFORMATION
                        if (calcPayTable != null) {
                            // Only the first letter of the pay source goes out. Example: Standard
                            // becomes S and Matrix becomes M.
                            obj.put("paySource", calcPayTable.getPaySource().substring(0, 1));
                            if (calcPayTable.getPayType().contains("Hundredweight (Cwt)")) {
                                obj.put("payType", "Cwt");
                            } else {
                                obj.put("payType", calcPayTable.getPayType());
                            }
                            try {
                                // Numeric fields are parsed from stored text, and an unparsable
                                // value puts null, which drops the key. Example: a pay matrix of
                                // 12 is sent as the number 12, and an empty one is left out.
                                obj.put("payMatrix", Integer.parseInt(Util.removeNullItems(calcPayTable.getPayMatrix())));
                            } catch (NumberFormatException e){
                                obj.put("payMatrix", null);
                            }
                            try {
                                obj.put("payRate", Float.parseFloat(Util.removeNullItems(calcPayTable.getPayRate())));
                            } catch (NumberFormatException e) {
                                obj.put("payRate", null);
                            }
                            try {
                                // Broker miles come from getMiles, while the unit branch reads
                                // getLoadedMiles and getEmptyMiles.
                                obj.put("miles", Integer.parseInt(Util.removeNullItems(calcPayTable.getMiles())));
                            } catch (NumberFormatException e) {
                                obj.put("miles", null);
                            }
                        }
                        /*--------- END Adding Pay Info ---------*/

                    } else {
                        // START With Unit
                        if (unit != null) {

                            // Each unit ID is parsed to an Integer. An empty or non-numeric ID
                            // puts null, which removes that key, so the server receives only the
                            // IDs that parse.
                            try {
                                unitID = Integer.parseInt(Util.removeNullItems(unit.getIDNo()));
                                obj.put("unit_id", unitID);
                            } catch (NumberFormatException e) {
                                unitID = null;
                                obj.put("unit_id", unitID);
                            }

                            try {
                                driverID = Integer.parseInt(Util.removeNullItems(unit.getDriverID()));
                                obj.put("driver_id", driverID);
                            } catch (NumberFormatException e) {
                                driverID = null;
                                obj.put("driver_id", driverID);
                            }

                            try {
                                coDriverID = Integer.parseInt(Util.removeNullItems(unit.getCoDriverID()));
                                obj.put("codriver_id", coDriverID);
                            } catch (NumberFormatException e) {
                                coDriverID = null;
                                obj.put("codriver_id", coDriverID);
                            }

                            try {
                                truckID = Integer.parseInt(Util.removeNullItems(unit.getTruckID()));
                                obj.put("truck_id", truckID);
                            } catch (NumberFormatException e) {
                                truckID = null;
                                obj.put("truck_id", truckID);
                            }

                            try {
                                trailerID1 = Integer.parseInt(Util.removeNullItems(unit.getTrailerID1()));
                                obj.put("trailer1_id", trailerID1);
                            } catch (NumberFormatException e) {
                                trailerID1 = null;
                                obj.put("trailer1_id", trailerID1);
                            }

                            try {
                                trailerID2 = Integer.parseInt(Util.removeNullItems(unit.getTrailerID2()));
                                obj.put("trailer2_id", trailerID2);
                            } catch (NumberFormatException e) {
                                trailerID2 = null;
                                obj.put("trailer2_id", trailerID2);
                            }

                            // ADDING PAY INFORMATION
                            if (calcPayTable != null) {

                                // Driver pay mirrors the broker fields and adds emptyMiles, plus
                                // dispHours parsed from the empty rate.
                                obj.put("paySource", calcPayTable.getPaySource().substring(0, 1));
                                if (calcPayTable.getPayType().contains("Hundredweight (Cwt)")) {
                                    obj.put("payType", "Cwt");
                                } else {
                                    obj.put("payType", calcPayTable.getPayType());
                                }
                                try {
                                    obj.put("payMatrix", Integer.parseInt(Util.removeNullItems(calcPayTable.getPayMatrix())));
                                } catch (NumberFormatException e){
                                    obj.put("payMatrix", null);
                                }
                                try {
                                    obj.put("miles", Integer.parseInt(Util.removeNullItems(calcPayTable.getLoadedMiles())));
                                } catch (NumberFormatException e) {
                                    obj.put("miles", null);
                                }
                                try {
                                    obj.put("emptyMiles", Integer.parseInt(Util.removeNullItems(calcPayTable.getEmptyMiles())));
                                } catch (NumberFormatException e) {
                                    obj.put("emptyMiles", null);
                                }
                                try {
                                    obj.put("payRate", Float.parseFloat(Util.removeNullItems(calcPayTable.getLoadedRate())));
                                } catch (NumberFormatException e) {
                                    obj.put("payRate", null);
                                }

                                // dispHours is taken from getEmptyRate for Hourly and for every
                                // other pay type alike.
                                if (calcPayTable.getPayType().equals("Hourly")) {
                                    try {
                                        obj.put("dispHours", Double.parseDouble(Util.removeNullItems(calcPayTable.getEmptyRate())));
                                    } catch (NumberFormatException e) {
                                        obj.put("dispHours", null);
                                    }
                                } else {
                                    try {
                                        obj.put("dispHours", Double.parseDouble(Util.removeNullItems(calcPayTable.getEmptyRate())));
                                    } catch (NumberFormatException e) {
                                        obj.put("dispHours", null);
                                    }
                                }
                            }


                            // ADDING PAY INFORMATION (CD)
                            if (calcPayTableCD != null) {

                                // Co-driver pay uses keys ending in CD. Its miles are parsed as
                                // floats and cast to int. Example: 12.7 empty miles are sent as
                                // 12, while the rate goes as a Double.
                                obj.put("paySourceCD", calcPayTableCD.getPaySource().substring(0, 1));
                                if (calcPayTableCD.getPayType().contains("Hundredweight (Cwt)")) {
                                    obj.put("payTypeCD", "Cwt");
                                } else {
                                    obj.put("payTypeCD", calcPayTableCD.getPayType());
                                }

                                try {
                                    obj.put("payMatrixCD", Integer.parseInt(Util.removeNullItems(calcPayTableCD.getPayMatrix())));
                                } catch (NumberFormatException e) {
                                    obj.put("payMatrixCD", null);
                                }
                                try {
                                    obj.put("emptyMilesCD", (int) Float.parseFloat(Util.removeNullItems(calcPayTableCD.getEmptyMiles())));
                                } catch (NumberFormatException e) {
                                    obj.put("emptyMilesCD", null);
                                }
                                try {
                                    obj.put("milesCD", (int) Float.parseFloat(Util.removeNullItems(calcPayTableCD.getLoadedMiles())));
                                } catch (NumberFormatException e) {
                                    obj.put("milesCD", null);
                                }

                                if (calcPayTableCD.getPayType().equals("Hourly")) {
                                    try {
                                        obj.put("dispHoursCD", Double.parseDouble(Util.removeNullItems(calcPayTableCD.getEmptyRate())));
                                    } catch (NumberFormatException e) {
                                        obj.put("dispHoursCD", null);
                                    }
                                } else {
                                    try {
                                        obj.put("dispHoursCD", Double.parseDouble(Util.removeNullItems(calcPayTableCD.getEmptyRate())));
                                    } catch (NumberFormatException e) {
                                        obj.put("dispHoursCD", null);
                                    }
                                }
                                try {
                                    obj.put("payRateCD", Double.parseDouble(Util.removeNullItems(calcPayTableCD.getLoadedRate())));
                                } catch (NumberFormatException e) {
                                    obj.put("payRateCD", null);
                                }
                            }
                            /*--------- END Adding Pay Info ---------*/
                        }
                    }

                    // Notification is attached for both broker and unit dispatches
                    if (postTLRes != null) {
                        // Attached for both broker and unit dispatches whenever the earlier
                        // response carried a notification.
                        if (postTLRes.getBody() != null && postTLRes.getBody().getNotification() != null){
                            // The notification goes in as a nested JSON value.
                            obj.put("Notification", new JSONTokener(gsonNoHtml.toJson(postTLRes.getBody().getNotification())).nextValue());
                        }
                    }

                }catch (JSONException e){
                    // No request is sent after a build error, and onError is the final signal on
                    // this path.
                    Log.e(AppController.TAG, e.toString());
                    subscriber.onError(e);
                    return;
                }

                MediaType JSON = MediaType.parse("application/json; charset=utf-8");

                // Dispatch posts allow 60 seconds each for connect, write and read, three times
                // the dispatch-list timeouts.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();
                String tempStr = String.valueOf(obj);
                // The Notification is already a nested JSON value in the payload, so the
                // serialized object is sent as it is.
                String jsonString = tempStr;
                Log.d("jsonString", jsonString);
                String url = "https://dispatch-api.example/" + Util.PCS_URL_POSTDISPATCHTL;
                RequestBody body = RequestBody.create(JSON, jsonString);
                Request request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();

                try {
                    Response response = client.newCall(request).execute();
                    // A successful status is parsed and emitted whatever its message says; only
                    // transport failures and non-success codes reach onError.
                    if (response.isSuccessful()){
                        PostTLRes responses = gson.fromJson(response.body().string(), PostTLRes.class);
                        subscriber.onNext(responses);
                    }else {
                        subscriber.onError(new Throwable());

                    }
                } catch (Exception e) {
                    Log.e(AppController.TAG, e.toString());
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }

    /*---------------------- POST DISPATCH INT----------------*/
    public Observable<PostTLRes> postDispatchINT(final LoadItem load, final UnitModel.tblUnits unit, final CalcPayTable calcPayTable, final PostTLRes postTLRes, final String delOption) {
        // Builds an intermodal dispatch for a unit as JSON, posts it and emits the parsed
        // PostTLRes once. The unit's IDs go in as numbers, no co-driver is sent, and stop
        // selection is an empty array.
        return Observable.create(new Observable.OnSubscribe<PostTLRes>() {
            @Override
            public void call(Subscriber<? super PostTLRes> subscriber) {
                JSONObject obj = new JSONObject();
                try {

                    obj.put("customer_id", prefUserData.getCustomerID());
                    obj.put("customer_letter", prefUserData.getCustomerLetter());
                    obj.put("username", prefUserData.getUsername());
                    obj.put("load_id", load.getLoadID());
                    // unit_id, driver_id and truck_id go in as numbers. codriver_id, splitChassis
                    // and chassisOption are put as null, which removes those keys.
                    obj.put("unit_id", Integer.parseInt(unit.getIDNo()));
                    obj.put("driver_id", Integer.parseInt(unit.getDriverID()));
                    obj.put("codriver_id", null);
                    obj.put("truck_id", Integer.parseInt(unit.getTruckID()));
                    obj.put("dispatchId", load.getDispatchRecordID());
                    if (delOption != null){
                        // delOption must be numeric text when present; a null delOption leaves the
                        // key out.
                        obj.put("delOptions", Integer.parseInt(delOption));
                    }
                    obj.put("splitChassis", null);
                    obj.put("chassisOption", null);
                    obj.put("assignSelectedStops", new JSONArray());

                    // ADDING PAY INFORMATION
                    if (calcPayTable != null) {

                        obj.put("payCode", calcPayTable.getPayCode());
                        obj.put("paySource", calcPayTable.getPaySource().substring(0, 1));
                        // Both checks write payType, and the value that remains is the one from
                        // the later check, which compares against the cwt string resource.
                        if (calcPayTable.getPayType().contains("Hundredweight (Cwt)")){
                            obj.put("payType", "Cwt");
                        } else {
                            obj.put("payType", calcPayTable.getPayType());
                        }
                        if (calcPayTable.getPayType().contains(context.getString(R.string.pay_type_cwt))){
                            obj.put("payType", "Cwt");
                        } else {
                            obj.put("payType", calcPayTable.getPayType());
                        }
                        try {
                            // Numeric pay fields are put only when non-empty. An empty value
                            // leaves the key out, and an unparsable one puts null, which also
                            // leaves it out.
                            if (calcPayTable.getPayMatrix() != null && !calcPayTable.getPayMatrix().equals("")) {
                                obj.put("payMatrix", Integer.parseInt(calcPayTable.getPayMatrix()));
                            }
                        } catch (NumberFormatException e){
                            obj.put("payMatrix", null);
                        }
                        try {
                            if (calcPayTable.getMiles() != null && !calcPayTable.getMiles().equals("")) {
                                obj.put("miles", Integer.parseInt(calcPayTable.getMiles()));
                            }
                        } catch (NumberFormatException e) {
                            obj.put("miles", null);
                        }
                        try {
                            if (calcPayTable.getPayRate() != null && !calcPayTable.getPayRate().equals("")) {
                                obj.put("payRate", Double.parseDouble(calcPayTable.getPayRate()));
                            }
                        } catch (NumberFormatException e) {
                            obj.put("payRate", null);
                        }
                        if ("Hourly".equals(calcPayTable.getPayType())) {
                            // Hourly pay sends the intValue of getHours as dispHours, or 0 when
                            // hours are null.
                            obj.put("dispHours", calcPayTable.getHours() == null ? 0 : calcPayTable.getHours().intValue());
                        } else {
                            // Falls back to 0 when the empty rate is missing or not a number
                            if (calcPayTable.getEmptyRate() != null) {
                                try {
                                    // Example: an empty rate of 2.5 is sent as 2.5.
                                    obj.put("dispHours", Float.valueOf(Float.parseFloat(calcPayTable.getEmptyRate())));
                                } catch (NumberFormatException e) {
                                    obj.put("dispHours", 0);
                                }
                            } else {
                                obj.put("dispHours", 0);
                            }
                        }
                    }
                    /*--------- END Adding Pay Info ---------*/

                    if (postTLRes != null) {
                        // The notification is nested as a JSON value, the same way postDispatchTL
                        // does it.
                        if (postTLRes.getBody() != null && postTLRes.getBody().getNotification() != null){
                            obj.put("Notification", new JSONTokener(gsonNoHtml.toJson(postTLRes.getBody().getNotification())).nextValue());
                        }
                    }


                } catch (JSONException e) {
                    Log.e(AppController.TAG, e.toString());
                    subscriber.onError(e);
                    return;
                }

                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();
                String jsonString = String.valueOf(obj);
                Log.d("jsonString", jsonString);
                String url = "https://dispatch-api.example/" + Util.PCS_URL_POSTDISPATCHINT;
                RequestBody body = RequestBody.create(JSON, jsonString);
                Request request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();

                try {

                    Response response = client.newCall(request).execute();
                    // The reply body is read once and parsed; a successful status is emitted
                    // regardless of the message it carries.
                    if (response.isSuccessful()) {
                        String responseString = response.body().string();
                        PostTLRes responses = gson.fromJson(responseString, PostTLRes.class);
                        subscriber.onNext(responses);
                    } else {
                        subscriber.onError(new Throwable());
                    }

                } catch (Exception e) {
                    Log.e(AppController.TAG, e.toString());
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Serializes a PostTLRes body with Jackson, using PostTLRes.Notification as the active view,
     * and prints the result to standard output. Any serialization failure returns an empty string.
     */
    private String convertObjectToJson(PostTLRes.Body body) {
        ObjectMapper mapper = new ObjectMapper();
        // IGNORE_UNDEFINED is a parser feature, so setting it here has no effect on writing.
        mapper.configure( JsonParser.Feature.IGNORE_UNDEFINED, false);
        String json = "";

        try {
            json = mapper.writerWithView(PostTLRes.Notification.class).writeValueAsString(body);
            System.out.println(json);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return  json;

    }

    /**
     * Logs a manager in with the customer ID, letter, username, password and device token, asking
     * the server to move the session to this device. On success it clears the previous login
     * state, links the account for fingerprint login when the hardware exists, and saves the
     * returned profile. Failures signal onError; nothing is emitted.
     */
    public Observable doLogin(final String username, final String password, final String customerID, final String customerLetter, final String tokenID) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> observer) {

                // Offline devices get onError and then onCompleted without any request being made.
                if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                    try {
                        RequestBody formBody = new FormBody.Builder()
                                .add("customer_id", customerID)
                                .add("customer_letter", customerLetter)
                                .add("username", username)
                                .add("password", password)
                                .add("TokenID", tokenID)
                                .add("changedevice", "true")
                                .build();

                        final Request request = new Request.Builder()
                                .url("https://service.example/api/Customer/SendUserLogin")
                                .post(formBody)
                                .build();

                        Response response = new OkHttpClient().newCall(request).execute();

                        if (response.isSuccessful()) {
                            String resp = response.body().string();

                            LoginRes_Manager res;
                            res = gson.fromJson(resp, LoginRes_Manager.class);

                            // Success is recognised by the message containing Success; any other
                            // message counts as a failure.
                            if (res.getMessage().contains("Success")) {
                                // The previous user's saved state is cleared before the new
                                // profile is saved.
                                prefUserData.shouldLogOut();

                                FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

                                // getSystemService can return null for the fingerprint service, so
                                // both checks must pass before the credentials are linked.
                                if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {

                                    FingerPrintDialog fingerPrintDialog = new FingerPrintDialog();

                                    SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
                                    fingerPrintDialog.setFingerService(new FingerPrintService(context, sharedPreferences));
                                    fingerPrintDialog.getFingerService().linkAccount(username, password);

                                }



                                // "-1" when the account has any permissions, otherwise "0"
                                String permission = "0";
                                // Example: a permission list with one entry stores -1; a null or
                                // empty list stores 0.
                                if (res.getBody().getPermission() != null && res.getBody().getPermission().size() > 0) {
                                    permission = "-1";
                                }

                                // Thirty-four positional values. The third is the fixed 000001,
                                // and the tokenID passed in is stored with the profile.
                                new SaveData.UserData(context)
                                        .saveUserData(res.getBody().getCustomerId(),
                                                res.getBody().getCustomerLetter(),
                                                "000001",
                                                res.getBody().getEmail(),
                                                res.getBody().getFullName(),
                                                username,
                                                password,
                                                res.getBody().getTerminalCity(),
                                                res.getBody().getTerminalState(),
                                                res.getBody().getTerminalZip(),
                                                res.getBody().getTimeZone(),
                                                res.getBody().getCompanyName(),
                                                tokenID,
                                                res.getBody().getCatCode(),
                                                res.getBody().getDeptMgrYn(),
                                                res.getBody().getPowerbiUsername(),
                                                res.getBody().getPowerbiPassword(),
                                                res.getBody().getPowerbiOpYn(),
                                                res.getBody().getPowerbiDispYn(),
                                                res.getBody().getPowerbiFinYn(),
                                                res.getBody().getTruckereldYn(),
                                                res.getBody().getCameraYn(),
                                                res.getBody().getOtherDbData(),
                                                res.getBody().getAtmYn(),
                                                res.getBody().getLobTruckloadDispatch(),
                                                res.getBody().getLobTruckloadBrokerage(),
                                                res.getBody().getLobLtlDispatch(),
                                                res.getBody().getLobLtlBrokerage(),
                                                res.getBody().getLobIntDispatch(),
                                                res.getBody().getLobIntBrokerage(),
                                                permission,
                                                res.getBody().getPowerbiYn(),
                                                res.getBody().getOffice(),
                                                res.getBody().getAlloffice_yn());

                            } else {
                                observer.onError(new Exception("Failed"));
                            }

                        } else {
                            observer.onError(new Exception("Failed"));
                        }
                    } catch (Exception e) {
                        // Exceptions are wrapped, so the subscriber receives a new Exception whose
                        // cause is the original.
                        observer.onError(new Exception(e));
                    }
                    observer.onCompleted();
                } else {
                    observer.onError(new Exception("Failed"));
                    observer.onCompleted();
                }
            }
        });
    }



    /**
     * Sends the driver login again with an empty TokenID and changedevice=true, with every value
     * in the query string, and closes the response without reading it. The reply is not checked.
     * Offline or failing calls signal onError.
     */
    public Observable eraseFirebaseTokenForDriver(final String username, final String password) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> observer) {

                if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                    try {
                        // Username and password are URL-encoded as UTF-8 before going into the
                        // query, so characters such as & or + inside them do not split the
                        // parameters.
                        String newUserName = URLEncoder.encode(username, "utf-8");
                        String newPassword = URLEncoder.encode(password, "utf-8");
                        String version = "";
                        try {
                            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            version = pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        final Request request = new Request.Builder()
                                .url("https://service.example/api/DriverServices/SendLogin" + "?username=" + newUserName
                                        + "&password=" + newPassword + "&TokenID=&changedevice=true&"
                                        + "app_version=" + version + "&device_os=Android&device_model=" + Util.getDeviceName())
                                .post(new FormBody.Builder().build())
                                .build();

                        new OkHttpClient().newCall(request).execute().close();
                    } catch (Exception e) {
                        observer.onError(new Exception(e));
                    }
                    observer.onCompleted();
                } else {
                    observer.onError(new Exception("Failed"));
                    observer.onCompleted();
                }
            }
        });
    }


    /**
     * Sends the manager login form with an empty TokenID and changedevice=true to the endpoint
     * that doLogin uses, and closes the response unread. The reply is not checked.
     */
    public Observable eraseFirebaseTokenForManager(final String username, final String password, final String customerID, final String customerLetter) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> observer) {

                if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                    try {
                        RequestBody formBody = new FormBody.Builder()
                                .add("customer_id", customerID)
                                .add("customer_letter", customerLetter)
                                .add("username", username)
                                .add("password", password)
                                .add("TokenID", "")
                                .add("changedevice", "true")
                                .build();

                        final Request request = new Request.Builder()
                                .url("https://service.example/api/Customer/SendUserLogin")
                                .post(formBody)
                                .build();

                        new OkHttpClient().newCall(request).execute().close();
                    } catch (Exception e) {
                        observer.onError(new Exception(e));
                    }
                    observer.onCompleted();
                } else {
                    observer.onError(new Exception("Failed"));
                    observer.onCompleted();
                }
            }
        });
    }




    /**
     * Fetches one page of camera events with media for a truck, event types and date range, and
     * emits the parsed EventsRes once on success. Failures and non-success codes complete without
     * emitting.
     */
    public Observable getEventWithMediaByDateRange(final String startDate, final String endDate, final String truck_no, final String event_types, final String pageNum) {
        return Observable.create(new Observable.OnSubscribe<EventsRes>() {
            @Override
            public void call(Subscriber<? super EventsRes> observer) {
                String customerID = prefUserData.getCustomerID();
                String customerLetter = prefUserData.getCustomerLetter();

                // page_num selects the page, page_size is fixed at 50, and video_yn is sent as
                // true.
                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", customerID)
                        .add("customer_letter", customerLetter)
                        .add("start_date", startDate)             // start date
                        .add("end_date", endDate)               // end date
                        .add("page_num", pageNum)                    // page index
                        .add("page_size", "50")                     // 50 items / page
                        .add("video_yn", "true")
                        .add("event_types", event_types)
                        .add("truck_no", truck_no)
                        .build();

                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder()
                        .url("https://service.example/api/Camera/GetEventWithMediaByDateRange")
                        .post(formBody)
                        .build();

                try {

                    Response response = client.newCall(request).execute();

                    if (response.isSuccessful()) {


                        EventsRes res = gson.fromJson(response.body().string(), EventsRes.class);

                        observer.onNext(res);


                    }
                } catch (Exception e) {
                }
                observer.onCompleted();
            }
        });
    }



    /**
     * Fetches a driver's scorecard for a date range and emits it only when the status is 200.
     * Session Expired flags the session, opens login on the main thread and completes without
     * emitting.
     */
    public Observable getScoreCardWithDriverID(final String driverID, final String start_date, final String end_date) {
        return Observable.create(new Observable.OnSubscribe<ScoreCardRes>() {
            @Override
            public void call(Subscriber<? super ScoreCardRes> observer) {
                String customerID = prefUserData.getCustomerID();
                String customerLetter = prefUserData.getCustomerLetter();
                String tokenID = prefUserData.getFirebaseID();
                String username = prefUserData.getUsername();

                // The time zone is read directly from the UserData preferences key time_zone and
                // defaults to empty.
                String timezone = context.getSharedPreferences("UserData", Context.MODE_PRIVATE).getString("time_zone", "");


                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", customerID)
                        .add("customer_letter", customerLetter)
                        .add("driver_id", driverID)
                        .add("start_date", start_date)
                        .add("end_date", end_date)
                        .add("TokenID", tokenID)
                        .add("username", username)
                        .add("timezone", timezone)
                        .build();

                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder()
                        .url("https://service.example/api/Camera/GetScorecardByDriverID")
                        .post(formBody)
                        .build();

                try {

                    Response response = client.newCall(request).execute();

                    if (response.isSuccessful()) {
                        ScoreCardRes res = gson.fromJson(response.body().string(), ScoreCardRes.class);
                        if (res.getMessage().equals("Session Expired")) {
                            prefUserData.setSessionExpired(true);
                            // A Handler on the main looper starts the activity there.
                            // FLAG_ACTIVITY_NEW_TASK allows the start when context is not an
                            // Activity.
                            Handler handler = new Handler(context.getMainLooper());

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("Error", "User logged in on other device");
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.putExtra("SessionExpired", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            });

                            // Returns right after completing, so the status check below is
                            // skipped.
                            observer.onCompleted();
                            return;
                        }
                        // Status is compared as the text 200.
                        if (res.getStatus().equals("200")) {


                            observer.onNext(res);
                        }
                    }
                } catch (Exception e) {
                }
                observer.onCompleted();
            }
        });
    }

    /**
     * Changes the driver's exemption and ruleset with a PUT. On status 200 it writes the returned
     * available hours into today's gauge totals. A 501 reply signals onError with the HTTP
     * message, and Session Expired opens the login screen.
     */
    public Observable cycleChangeAPITemp(final String exemption, final String ruleset) {
        return Observable.create(new Observable.OnSubscribe<ScoreCardRes>() {
            @Override
            public void call(Subscriber<? super ScoreCardRes> observer) {
                String customerID = prefUserData.getCustomerID();
                String customerLetter = prefUserData.getCustomerLetter();
                String driverID = prefUserData.getUserID();
                String tokenID = prefUserData.getFirebaseID();

                String url = ("https://service.example/" + Util.PCS_URL_SETTINGS);

                OkHttpClient client = new OkHttpClient();

                Request request;

                // NONE clears the exemption by sending it empty, and that request carries no
                // device headers. Any other value is sent as given, with the device OS, model and
                // version headers.
                if (exemption.equals("NONE")) {

                    RequestBody formBody = new FormBody.Builder()
                            .add("customer_id", customerID)
                            .add("customer_letter", customerLetter)
                            .add("driver_id", driverID)
                            .add("exemption", "")   // remove exemption
                            .add("ruleset", ruleset)
                            .add("token_id", tokenID)
                            .build();

                    request = new Request.Builder()
                            .url(url)
                            .put(formBody)
                            .build();
                } else {
                    RequestBody formBody = new FormBody.Builder()
                            .add("customer_id", customerID)
                            .add("customer_letter", customerLetter)
                            .add("driver_id", driverID)
                            .add("exemption", exemption)
                            .add("ruleset", ruleset)
                            .add("token_id", tokenID)
                            .build();

                    String deviceName = Util.getDeviceName();
                    String version = "";
                    try {
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        version = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    request = new Request.Builder()
                            .url(url)
                            .put(formBody)
                            .addHeader("device_os", "Android")
                            .addHeader("device_model", deviceName)
                            .addHeader("app_version", version)
                            .build();
                }


                try {

                    Response response = client.newCall(request).execute();


                    // 501 is tested before isSuccessful. Other failure codes are neither emitted
                    // nor reported.
                    if (response.code() == 501) {
                        observer.onError(new Throwable(response.message()));
                    } else if (response.isSuccessful()) {


                        SettingsExemptionRes res = gson.fromJson(response.body().string(), SettingsExemptionRes.class);

                        if (res.getMessage().equals("Session Expired")) {
                            prefUserData.setSessionExpired(true);
                            Handler handler = new Handler(context.getMainLooper());

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("Error", "User logged in on other device");
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.putExtra("SessionExpired", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            });

                            observer.onCompleted();
                            return;
                        }

                        // The three values fill the positions that getLast14Days fills with
                        // driving, on-duty and 60/70 time. Each passes through removeNullItems
                        // first.
                        if (res.getStatus().equals("200")) {
                            String current_avail11 = Util.removeNullItems(res.getBody().getResult().getCurrentAvail11());
                            String current_avail14 = Util.removeNullItems(res.getBody().getResult().getCurrentAvail14());
                            String avail_60_70 = Util.removeNullItems(res.getBody().getResult().getAvail6070());

                            // Written against today's log date only.
                            database.updateSMLogGuageAccumsTotals(current_avail11, current_avail14, avail_60_70, timeDateUtil.getLogDate());
                        }
                    }
                } catch (Exception e) {
                }
                observer.onCompleted();
            }
        });
    }


    /**
     * Fetches the current weather for a latitude and longitude from OpenWeatherMap, in imperial
     * units with English text, and emits the parsed WeatherRes once on success. Anything else
     * completes without emitting.
     */
    public Observable getWeatherWithLatLon(final String latitude, final String longitude) {
        return Observable.create(new Observable.OnSubscribe<WeatherRes>() {
            @Override
            public void call(Subscriber<? super WeatherRes> observer) {

                try {

                    String url = "http://api.openweathermap.org/data/2.5/weather" +
                            "?lat=" + latitude + "&lon=" + longitude +
                            "&APPID=YOUR_OPENWEATHERMAP_APP_ID&units=imperial&lang=en";

                    RequestBody formBody = new FormBody.Builder().build();

                    // The request is a POST with an empty form body, and the coordinates and
                    // options travel in the query.
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(formBody)
                            .build();

                    Response response = new OkHttpClient().newCall(request).execute();

                    if (response.isSuccessful()) {
                        WeatherRes weatherRes = gson.fromJson(response.body().string(), WeatherRes.class);
                        observer.onNext(weatherRes);
                    }
                } catch (Exception e) {
                }
                observer.onCompleted();
            }
        });
    }

    /**
     * Parses a date string with the given pattern in the user's saved time zone and returns null
     * when it does not parse, so callers must handle null. TimeZone.getTimeZone falls back to GMT
     * for an unknown zone ID.
     */
    public Date stringToHQDate(String dateString, String pattern_format) {
        Date date = null;
        TimeZone hqTime = TimeZone.getTimeZone(prefUserData.getTimeZone());
        SimpleDateFormat sdf = new SimpleDateFormat(pattern_format, Locale.US);

        try {
            sdf.setTimeZone(hqTime);
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Returns the parsed instant. Example: with M/d/yyyy h:m:s a, both single-digit and padded
        // fields parse.
        return date;
    }

}
