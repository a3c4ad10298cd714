/*
 * Replays driver actions that were queued in the local database while the device was offline. It
 * does this once a connectivity broadcast shows that a Wi-Fi or mobile network is active again.
 * onReceive unregisters the runtime receiver and reads every queued row. It then dispatches each
 * row by its action name to a method that rebuilds the request from stored stops, loads, ELD data
 * and user preferences. Most requests are queued with OkHttp, and their callbacks run on OkHttp
 * threads. A callback deletes its queue row only when the reply shows success, so failed actions
 * are retried on a later drain. Every replay method reads the context, db and pref_userData fields
 * that onReceive sets, so none of them may run before onReceive. Current and history dispatch
 * lists are fetched again during the drain and rewrite their local tables.
 */
package com.tsengvn.pcs.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper_AK11;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Launch.SplashScreen;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.Duration;
import org.threeten.bp.ZonedDateTime;

/**
 * Instances are created by addReceiver for runtime registration. Each instance keeps the fields
 * below from its latest onReceive, and its replay methods, AsyncTasks and network callbacks read
 * them later from other threads.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * The context from the latest onReceive. Every replay method, inner task and callback uses it
     * for preferences, package info and notifications, so it must be set before any of them runs.
     */
    Context context;
    /**
     * A database handle taken from the application instance in onReceive. Queue rows, stops,
     * loads, logs and ELD data are read and written through it from the main thread, from pool
     * threads and from OkHttp callback threads.
     */
    SQLiteDBHandler db;
    /**
     * User preferences loaded in onReceive. The customer check in the drain loop and the co-driver
     * update in ELDCreateNewDay use this field. Most other methods build their own local copy
     * instead.
     */
    SaveData.UserData pref_userData;
    /**
     * The channel ID used by every notification this class posts. On Android O and later,
     * createNotificationChannels must register it first, or those notifications cannot be shown.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "99302";
    /**
     * A second, low-importance channel, registered together with the first one in
     * createNotificationChannels.
     */
    public static final String NOTIFICATION_CHANNEL_ID_SILENT = "87408";

    /**
     * Obtained in onReceive and used there to log one select-content event for each queued row
     * that is visited.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Runs on the main thread for each connectivity broadcast. An offline broadcast only logs. An
     * online broadcast unregisters the static receiver and drains the queue, so later network
     * changes are not seen until addReceiver is called again.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        // Stored first because every replay method and callback started below reads this field
        // rather than taking a context argument.
        this.context = context;
        // True only when the active network is Wi-Fi or mobile. Any other network type, or no
        // active network, takes the offline branch.
        boolean isOnline = getConnectivityStatus(context);
        pref_userData = new SaveData.UserData(context);
        // The database handle is refreshed on every broadcast, so the replay methods below always
        // use the instance current at drain time.
        db = PCSApp.getInstance().getDatabaseInstance();
        if (!isOnline) {
            // Losing the network only logs. The receiver stays registered and drains on the next
            // broadcast that finds a network.
            Log.d("NetworkChangeReceive:", "Internet lost!");
        }
        else {
            Log.d("NetworkChangeReceive:", "Internet is back!");
            // Unregistering before the drain keeps this registration to one drain. Without it,
            // another online broadcast could replay rows whose requests are still in flight.
            removeReceiver(context);
            // Each row is replayed in the order the database returns them, and deleted once its
            // request succeeds; a row whose request fails stays queued for the next drain. Most
            // actions only queue an asynchronous request, so the order of the server responses is
            // not tied to this order.
            List<DispatchLoadListRes.Offline> offlines = db.getAllOffline();
            // The analytics events are only a record of which offline actions were visited.
            // Sending them does not affect whether a row is replayed or deleted.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            SaveData.UserData userData = new SaveData.UserData(context);
            // One bundle serves every row. ITEM_ID holds the user ID throughout, and ITEM_NAME is
            // overwritten in each case before its event is logged.
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, userData.getUserID());
            // The first DVIR row and the first ELD_New_Day row set these flags. Later rows with
            // the same action only log their analytics event.
            boolean newDaySent = false;
            boolean dvirSent = false;
            // Rows are handled in list order on the main thread. Each case either queues network
            // work or hands it to another thread or task, so the loop does not wait for any reply.
            for (int i = 0; i < offlines.size(); i++) {
                final DispatchLoadListRes.Offline offline = offlines.get(i);
                // The row's columns mean different things for different actions. For example,
                // getId is a stop idno for the stop updates, a license plate for ELDRangeApi, a
                // turn date for ReverseGeoCode and a load idno for the call actions.
                switch (offline.getAction()) {
                    case "Dispatch_List":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_GetDispatchList_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // The row's id goes through execute, so the list task can delete this
                        // exact row after it stores the reply. The history fetch runs alongside it
                        // and deletes no queue row.
                        new GetDispathList().execute(offline.getId());
                        new GetDispathHistoryList().execute();
                        break;
                    case "UpdateArrived":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_UpdateTL_Arrived_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // checkArrived becomes true only when this stop is the last of its load or
                        // trip. load_id_arrived stays empty unless the parent is found among
                        // current loads or load history.
                        boolean checkArrived = false;
                        String load_id_arrived = "";
                        try{
                            // If the stop is missing or its sibling list is empty, the outer catch
                            // swallows the exception and leaves checkArrived false. The plain
                            // arrival path below is then taken.
                            DispatchLoadListRes.Stops stop = db.getStop(offline.getId());
                            List<DispatchLoadListRes.Stops> stops = db.getAllStops(stop.getLoadORtrip_idno());
                            // The stop is the last one when its idno equals the idno of the final
                            // entry in the list that getAllStops returns for its parent.
                            if(stops.get(stops.size()-1).getIdno().equals(stop.getIdno())){
                                checkArrived = true;
                                try {
                                    // If this lookup fails, it only logs. checkArrived stays true,
                                    // and the document check then runs with an empty load ID in
                                    // its query.
                                    if(db.CheckIfLoadExists(stop.getLoadORtrip_idno()))
                                        load_id_arrived=db.getLoad(stop.getLoadORtrip_idno()).getLoad_id();
                                    else if(db.CheckIfLoadHistoryExists(stop.getLoadORtrip_idno()))
                                        load_id_arrived=db.getLoadHistory(stop.getLoadORtrip_idno()).getLoad_id();
                                }catch(Exception e){
                                    Log.d(AppController.TAG, "updateArrived: "+e.toString());
                                }
                            }
                        }catch(Exception e){
                        }

                        // For the two customer IDs tested here, an arrival at the last stop first
                        // asks the server whether a document was uploaded for the load. Every
                        // other customer, and every earlier stop, sends the arrival directly.
                        if(pref_userData.getCustomerID().equals("133023") || pref_userData.getCustomerID().equals("66974")){
                            if(checkArrived){
                                // Runs on the thread pool, so this check does not wait behind the
                                // dispatch-list tasks on the default serial executor.
                                // onPostExecute then either sends the arrival or notifies that it
                                // was held back.
                                new CheckIfDocumentUploaded(offline.getId(), offline.getLatitude(), offline.getLongitude(), load_id_arrived, "Arrive").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }else
                                updateArrived(offline.getId(), offline.getLatitude(), offline.getLongitude());
                        }else
                            updateArrived(offline.getId(), offline.getLatitude(), offline.getLongitude());
                        break;
                    case "UpdateCompleted":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_UpdateTL_Depart_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // Mirrors the arrival case. checkDepart marks the last stop, and
                        // load_id_depart holds the parent's load ID for the document check.
                        boolean checkDepart = false;
                        String load_id_depart = "";
                        try{
                            // A missing stop or an empty sibling list is swallowed here, and the
                            // departure goes straight to updateCompleted.
                            DispatchLoadListRes.Stops stop = db.getStop(offline.getId());
                            List<DispatchLoadListRes.Stops> stops = db.getAllStops(stop.getLoadORtrip_idno());
                            if(stops.get(stops.size()-1).getIdno().equals(stop.getIdno())){
                                checkDepart = true;
                                try {
                                    if(db.CheckIfLoadExists(stop.getLoadORtrip_idno()))
                                        load_id_depart=db.getLoad(stop.getLoadORtrip_idno()).getLoad_id();
                                    else if(db.CheckIfLoadHistoryExists(stop.getLoadORtrip_idno()))
                                        load_id_depart=db.getLoadHistory(stop.getLoadORtrip_idno()).getLoad_id();
                                }catch(Exception e){
                                    Log.d(AppController.TAG, "updateArrived: "+e.toString());
                                }
                            }
                        }catch(Exception e){
                        }

                        // The same two customer IDs gate the departure at the last stop behind the
                        // document check. All other departures are sent at once.
                        if(pref_userData.getCustomerID().equals("133023") || pref_userData.getCustomerID().equals("66974")){
                            if(checkDepart){
                                // "Depart" makes onPostExecute call updateCompleted instead of
                                // updateArrived once the document is confirmed.
                                new CheckIfDocumentUploaded(offline.getId(), offline.getLatitude(), offline.getLongitude(), load_id_depart, "Depart").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }else
                                updateCompleted(offline.getId(), offline.getLatitude(), offline.getLongitude());
                        }else
                            updateCompleted(offline.getId(), offline.getLatitude(), offline.getLongitude());
                        break;
                    case "UpdateINT":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_UpdateINT_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // updateINT needs both the stop and its current load. If either lookup
                        // throws, it returns early and the row stays queued.
                        updateINT(offline.getId(), offline.getLatitude(), offline.getLongitude());
                        break;
                    case "SendRejection":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_Rejection_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // A rejection row keeps the stop idno in iDNO and the load ID in id.
                        // Reject deletes the row by the load ID.
                        Reject(offline.getiDNO(), offline.getId());
                        break;
                    case "ValidateELD":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_ValidateLED_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // This only removes the row. validateELD sends nothing.
                        validateELD(offline.getId());
                        break;
                    case "Reservation":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_Reservation_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // All six stored values are passed through to the request. getId serves
                        // both as the load idno in the body and as the key used to delete the row.
                        Reservation(offline.getId(),offline.getLatitude(),offline.getLongitude(),offline.getTime(),offline.getiDNO(),offline.getAcceptReject());
                        break;
                    case "Check_Call":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_Check_Call_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // The stored time may be empty. CheckCall then sends the current date and
                        // time instead.
                        CheckCall(offline.getId(),offline.getLatitude(),offline.getLongitude(),offline.getTime());
                        break;
                    case "Confirm_Call":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_Confirm_Call_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // Handled the same way as a check call, with the confirmation type, and
                        // the current time is used if the stored time is empty.
                        confirm(offline.getId(),offline.getLatitude(),offline.getLongitude(),offline.getTime());
                        break;
                    case "DVIR":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_DVIR_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // DVIR sends every stored DVIR on each call, so it is called only once per
                        // drain.
                        if(!dvirSent){
                            DVIR();
                            dvirSent = true;
                        }
                        break;
                    case "ELD_New_Day":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_ELDNewDay_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // ELDCreateNewDay ignores both arguments and sends every queued
                        // "ELD_New_Day" date on each call, so it is called only once per drain.
                        if(!newDaySent){
                            ELDCreateNewDay(offline.getId(), offline.getTime());
                            newDaySent = true;
                        }
                        break;
                    case "ELDRangeApi":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_ELDRangeApi_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // Each row starts its own ELD range task. That task deletes the row as
                        // soon as the ELD reports a ping time, and takes over any retrying from
                        // there.
                        ELDRangeAPI(offline.getId(), offline.getTime());
                        break;
                    case "Upload_Signature":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_Upload_Signature_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // The signature and the signer's name travel in the row itself. The rest
                        // of the form comes from the stored stop.
                        upload(offline.getId(), offline.getSignature(), offline.getLastName());
                        break;
                    case "ReverseGeoCode":
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Offline_ReverseGeoCode_Android");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        // For this action the row's id holds a turn date. The date is used both to
                        // find the log turns and as the key for deleting the row.
                        String turnDate = offline.getId();
                        List<DispatchLoadListRes.log_turns> log_turns = db.getAllLogTurnsByDate(turnDate);
                        boolean lookedUp = false;
                        for(int j = 0; j < log_turns.size(); j++){
                            DispatchLoadListRes.log_turns log = log_turns.get(j);
                            // Only turns that lack a city or a state are looked up. Turns that
                            // already have both are skipped, and when all of them are complete the
                            // row is deleted below.
                            if(log.getCity().equals("") || log.getState().equals("")){
                                // Each lookup starts its own thread, so several can be in flight
                                // together. Each one updates only the turn matching its date,
                                // status code and rect code.
                                ReverseGeoCode(turnDate, log.getCodeStatus(), log.getRectCode(), log.getLatitude(), log.getLongitude());
                                lookedUp = true;
                            }
                        }
                        // The date's row stays while any of its turns still lacks a city or state,
                        // so a failed lookup is tried again on the next drain.
                        if(!lookedUp) db.deleteOffline("ReverseGeoCode", turnDate);
                        break;
                    default:
                        // An action that is none of the cases above has nothing to send; its row
                        // is deleted.
                        db.deleteOffline(offline.getAction(), offline.getId());
                        break;
                }
            }
        }
    }

    /**
     * Holds the single instance registered at runtime. It is static so that a later call, from any
     * component, can unregister the instance that an earlier addReceiver created.
     */
    private static NetworkChangeReceiver mReceiver;

    /**
     * Registers a fresh receiver for CONNECTIVITY_ACTION after dropping any earlier one. This
     * keeps at most one instance registered through this method at a time.
     */
    public static void addReceiver(Context context){
        // Removing first prevents two registered instances from both draining the same queue on
        // one broadcast.
        removeReceiver(context);
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mReceiver = new NetworkChangeReceiver();
            // Registering on the application context ties the receiver to the application rather
            // than to the component that called addReceiver.
            context.getApplicationContext().registerReceiver(mReceiver, intentFilter);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the static instance from the application context. Unregistering a receiver that
     * is not registered throws IllegalArgumentException, which is printed and otherwise ignored,
     * so calling this twice is harmless.
     */
    public static void removeReceiver(Context context){
        try {
            context.getApplicationContext().unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks only at the active network. It returns true for Wi-Fi or mobile, and false when there
     * is no active network or its type is anything else. It reports the network type, not whether
     * the server can be reached.
     */
    public static boolean getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return true;

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }

    /**
     * Looks up the city and state for one log turn on a new thread, because the request below
     * blocks. On success the turn is updated in the database. On any failure nothing is written,
     * so the turn still qualifies for a lookup on the next drain.
     */
    public void ReverseGeoCode(final String turn_date_time, final String codeStatus, final String rectCode, final String lat, final String lng){
        try {
            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        Response response = null;
                        // A new client is built for each lookup. All the state it needs is local
                        // to this thread.
                        OkHttpClient client = new OkHttpClient();
                        String deviceModel = Util.getDeviceName();
                        // The app version for the app_version header. If the package lookup fails,
                        // the header is sent as an empty string.
                        String versionName = "";
                        try {
                            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // The latitude and longitude strings from the stored turn are appended to
                        // the query string as they are.
                        Request request = new Request.Builder().url("https://api.dispatch.example/" + Util.PCS_ULR_REVERSE_GEOCODE +
                                "?lat=" + lat + "&lng=" + lng)
                                .get().addHeader("device_os", "Android")
                                .addHeader("device_model", deviceModel)
                                .addHeader("app_version", versionName)
                                .build();
                        // A synchronous call, which is acceptable here because this code runs on
                        // the thread started below and not on the main thread.
                        response = client.newCall(request).execute();
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            String city = "";
                            String state = "";
                            // If the body does not parse, or the parsed reply has no body section,
                            // the exception is caught and logged below, and the turn is left
                            // unchanged.
                            DispatchLoadListRes driverLogRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                            // Null values become empty strings. A reply without a city or state
                            // therefore leaves the turn still qualifying for a lookup on the next
                            // drain.
                            city = removeNullItems(driverLogRes.getBody().getCity());
                            state = removeNullItems(driverLogRes.getBody().getState());

                            // Matched by the date, status code and rect code copied from the turn
                            // in onReceive.
                            db.updateSMLogTurns_LatLong(turn_date_time, codeStatus, rectCode, city, state);
                        } else {
                            // A non-success status only closes the response. The turn keeps its
                            // empty city or state.
                            response.close();
                        }

                    } catch(Exception e) {

                        Log.d("Response Inner", e.toString());

                    }

                }
            });

            // The thread is started and left to finish on its own. Nothing waits for it or
            // collects its result.
            t.start();
        } catch (Exception e){}
    }

    /**
     * Hands the check to a task on the thread pool without an initial sleep. The task deletes the
     * queue row itself once the ELD answers.
     */
    public void ELDRangeAPI(final String licensePlate, final String start_date){
        new AsyncTaskOfflineVerifyDriveTimes(licensePlate, start_date, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * One call replays the creation of a new log for every queued ELD_New_Day date. Results are
     * written back per date when the server confirms.
     */
    public void ELDCreateNewDay(final String log_date, final String time){
        // The whole setup runs inside one try. Any exception while building the shared body,
        // including one from reading the active ELD, ends the method before any date is sent, and
        // every row stays queued.
        try {
            SaveData.UserData pref_userData = new SaveData.UserData(context);
            String customerId = pref_userData.getCustomerID();
            String customerLtr = pref_userData.getCustomerLetter();
            String driverId = pref_userData.getUserID();
            String driver_name = pref_userData.getUserFullName();
            // One form body is built with the driver's IDs and the active ELD's name, and every
            // date's request uses it. Only the URL changes from date to date.
            RequestBody body = new FormBody.Builder()
                    .add("customer_id", customerId)
                    .add("customer_letter", customerLtr)
                    .add("driver_id", driverId)
                    .add("full_name", driver_name)
                    .add("cellocator_id", "0")
                    .add("cellocator_sn", db.getActiveELD().getEld_name())
                    .build();

            // The dates of all queued ELD_New_Day rows. An empty list sends nothing.
            List<String> logDates = db.getAllOffLineDates("ELD_New_Day");
            for(int i = 0; i < logDates.size(); i++) {

                // Each date goes into the query string together with status_code=1.
                String url = "https://api.dispatch.example/" + Util.PCS_URL_LOG_TURNS + "?log_date=" + logDates.get(i) + "&status_code=1";
                // Captured for each date, so each callback writes its results back to the date
                // that its own request carried.
                final String logDatePosition = logDates.get(i);
                String deviceModel = Util.getDeviceName();
                String versionName = "";
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).post(body)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", deviceModel)
                        .addHeader("app_version", versionName)
                        .build();

                // FirebasePerfOkHttpClient.enqueue adds performance tracing and otherwise queues
                // the call like Call.enqueue. Replies arrive on OkHttp threads, in any order
                // across dates.
                FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only logs, and that date's rows stay queued for the
                        // next drain.
                        Log.e("LOGS", "New Log failed");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            final Gson gson = new Gson();
                            final DispatchLoadListRes driverLogRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                            String message = driverLogRes.getMessage();
                            // Only this exact message counts as success. Any other reply, or a
                            // body that fails to parse, leaves the date queued.
                            if (message.equals("New Log Created Success")) {
                                List<DispatchLoadListRes.tblSMLogs> smlog = driverLogRes.getBody().getTblSMLogs();
                                // Only the first returned log is read. An empty log list throws,
                                // the exception is swallowed below, and the date stays queued.
                                String tbl_smlog_id = removeNullItems(smlog.get(0).getLogID());
                                String accum_driving_cycle = removeNullItems(smlog.get(0).getAccumDrivingTime());
                                String accum_on_duty = removeNullItems(smlog.get(0).getAccumOnDuty());
                                String today_available_time_1 = removeNullItems(smlog.get(0).getCurrentAvail_11());
                                String today_available_time_2 = removeNullItems(smlog.get(0).getCurrentAvail_14());
                                String accum_sleeper_berth = removeNullItems(smlog.get(0).getAvail6070());
                                String accum_sleeper_berth_split_1 = removeNullItems(smlog.get(0).getAccumSleeperBerth());
                                String accum_sleeper_berth_split_2 = removeNullItems(smlog.get(0).getAccumOffDuty34());
                                String accum_sleeper_berth_reset = removeNullItems(smlog.get(0).getLastReset());
                                String Codriver_Name = removeNullItems(smlog.get(0).getCoDriverName());
                                String Codriver_ID = removeNullItems(smlog.get(0).getCoDriverID());
                                // The co-driver returned with the new log replaces the one stored
                                // in preferences. When the reply has none, both values become
                                // empty strings.
                                pref_userData.setCoDriverID(Codriver_ID);
                                pref_userData.setCoDriverName(Codriver_Name);
                                // The date is linked to the server's log ID before the accumulated
                                // values are stored and before the rows are deleted by that ID.
                                db.updateOfflineLogId(tbl_smlog_id, logDatePosition);
                                // The accumulated hours and available times from the reply
                                // overwrite the local values for this date.
                                db.updateSMLogAccums(accum_driving_cycle, accum_on_duty, accum_sleeper_berth_split_1, today_available_time_1, today_available_time_2, accum_sleeper_berth, accum_sleeper_berth_split_2, accum_sleeper_berth_reset,"", logDatePosition);
                                // The date's queued rows, which now carry the log ID, are done.
                                db.deleteOffline("ELD_New_Day", tbl_smlog_id);

                            }
                        } catch (Exception e) {
                            // Parsing and database errors are swallowed here, so nothing is
                            // deleted and the date is retried on the next drain.
                            e.getMessage();
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * This posts every stored DVIR row with the user's IDs and clears the local rows, and their
     * queued offline rows, once every row's post has succeeded.
     */
    public void DVIR(){
        // Every stored DVIR row is posted, whether or not a queued DVIR row refers to it.
        List<DispatchLoadListRes.DVIR> dvirs = db.getAllDvir();
        SaveData.UserData pref_userData = new SaveData.UserData(context);
        String customerId = pref_userData.getCustomerID();
        String driverId = pref_userData.getUserID();
        String customerLtr = pref_userData.getCustomerLetter();

        String satisfactory_yn = "";
        if(dvirs.size() == 0)
            satisfactory_yn = "-1";
        else
            satisfactory_yn = "0";

        // One endpoint serves every row. Each row's post is independent, and they finish in any
        // order.
        final String url = "https://api.dispatch.example/" + Util.PCS_URL_POST_DVIR;
        // The posts that succeeded, counted across the callbacks' threads.
        final AtomicInteger posted = new AtomicInteger();
        // One request per stored row. The shared counter below decides when all of them have
        // succeeded.
        for( int i = 0; i < dvirs.size(); i++){
            // Customer and driver IDs come from preferences. The rest comes from the row, with
            // log_dvirs holding the row's DVIR data as JSON text.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("customer_id", customerId);
                jsonObject.put("driver_id", driverId);
                jsonObject.put("customer_letter", customerLtr);
                jsonObject.put("log_date", dvirs.get(i).getLogDate());
                jsonObject.put("post_date", dvirs.get(i).getPostDate());
                jsonObject.put("log_id", dvirs.get(i).getLogID());
                jsonObject.put("log_dvirs", dvirs.get(i).getJson());
                jsonObject.put("dvir_type_id", dvirs.get(i).getDvir_type());
                jsonObject.put("satisfactory_yn", satisfactory_yn);
                jsonObject.put("signature", dvirs.get(i).getSignature());
                Log.e("Json object", String.valueOf(jsonObject));

                // The body is sent as UTF-8 JSON.
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                OkHttpClient client = new OkHttpClient();
                // Unescape the nested DVIR JSON so it is sent as an array instead of a string
                String jsonString = String.valueOf(jsonObject);
                // JSONObject stores the row's log_dvirs value as a string, so its inner quotes
                // come out escaped. These replacements turn that string back into a raw array
                // inside the outer object. First, each escaped newline (a backslash followed by n)
                // is parked as '|'. Next, one level of escaping is removed (a backslash and the
                // character after it become that character). Then the quotes around the array are
                // dropped. Finally, '|' is turned back into an escaped newline. For example,
                // "log_dvirs":"[{\"a\":\"x\"}]" becomes "log_dvirs":[{"a":"x"}]. A '|' in a
                // field value is sent as a newline escape.
                jsonString = jsonString.replaceAll("\\\\n", "|");
                jsonString = jsonString.replaceAll("\\\\(.)", "$1");

                jsonString = jsonString.replaceAll(":\"\\[\\{", ":[{");
                // The closing quote after the array is matched in two places: once when the array
                // ends the whole object, and once when other keys follow it.
                jsonString = jsonString.replaceAll("\\}\\]\"\\}", "}]}");
                jsonString = jsonString.replaceAll("\\}\\]\"", "}]");
                jsonString = jsonString.replaceAll("\\|", "\\\\n");
                Log.e("jsonString", jsonString);
                String deviceModel = Util.getDeviceName();
                String versionName = "";
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The rewritten string is posted, not the JSONObject itself.
                RequestBody body = RequestBody.create(JSON, jsonString);
                FirebasePerfOkHttpClient.enqueue(client.newCall(new Request.Builder().url(url).post(body)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", deviceModel)
                        .addHeader("app_version", versionName)
                        .build()), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Gson gson = new Gson();

                        try{
                            // A reply that fails to parse, or that has no message, is swallowed by
                            // the catch and does not count toward the total.
                            final DispatchLoadListRes driverLogRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                            String message = driverLogRes.getMessage();
                            if(message.equals("Post DVIR Success")){
                                // All stored DVIR rows and the queued "DVIR" rows are deleted once
                                // every row's post has succeeded. If any request fails, every row
                                // is kept for the next drain, including rows that were already
                                // posted.
                                if(posted.incrementAndGet() == dvirs.size()) {
                                    // Both deletes happen on the callback thread of the last post
                                    // to succeed.
                                    db.deleteAllDVIR();
                                    db.deleteOffline("DVIR", "");
                                }
                            }
                        }catch (Exception e){}
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a stop's signature with its load ID and stop details. When the reply text contains
     * "200", it deletes the Upload_Signature row for the stop and posts a notification.
     */
    public void upload(final String stop_idno, final String signature, final String signor_name){

        DispatchLoadListRes.Stops stop;

        try{
            // If the stop lookup throws, nothing is sent and the row stays queued for the next
            // drain.
            stop = db.getStop(stop_idno);
        }catch(Exception e){
            return;
        }
        String loadID="";
        // The load ID comes from the current loads, then from load history. If the parent is found
        // in trip history, or nothing matches, the stop's own load_id is used. If a lookup throws,
        // loadID stays "".
        try {
            if(db.CheckIfLoadExists(stop.getLoadORtrip_idno()))
                loadID=db.getLoad(stop.getLoadORtrip_idno()).getLoad_id();
            else if(db.CheckIfLoadHistoryExists(stop.getLoadORtrip_idno()))
                loadID=db.getLoadHistory(stop.getLoadORtrip_idno()).getLoad_id();
            else if(db.CheckIfTripHistoryExists(stop.getLoadORtrip_idno()))
                loadID=stop.getLoad_id();
            else if(db.CheckIfTripHistoryExists(stop.getLoadORtrip_idno()))
                loadID=db.getLoadHistory(stop.getLoadORtrip_idno()).getLoad_id();
            else
                loadID=stop.getLoad_id();
        }catch(Exception e){
        }
        // Customer, letter and driver IDs come from preferences, as in every other request here.
        final SaveData.UserData pref_userData = new SaveData.UserData(context);
        String customerId = pref_userData.getCustomerID();
        String customerLtr = pref_userData.getCustomerLetter();
        String driverId = pref_userData.getUserID();

        String address = stop.getAddress() ;
        // Line one of the stored address is sent as "address" and line two, if present, as
        // "citystatezip". A one-line address sends an empty "citystatezip".
        String addresss[] = address.split("\n");

        String deviceModel = Util.getDeviceName();
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String url = "https://api.dispatch.example/" + Util.PCS_URL_SENDSIGNATURE;
        // The form carries the stop's actual reference, weight, pieces and container, plus the
        // company and the split address lines.
        RequestBody body = new FormBody.Builder()
                .add("customer_id", customerId)
                .add("customer_letter", customerLtr)
                .add("driver_id", driverId)
                .add("load_id", loadID)
                .add("stop_no", stop.getStop_no())
                .add("reference", stop.getActualrefno())
                .add("weight", stop.getActualweight())
                .add("pieces", stop.getActualpieces())
                .add("container", stop.getActualcontainer())
                .add("companyname", stop.getCompany())
                .add("address", addresss[0])
                .add("citystatezip", addresss.length > 1 ? addresss[1] : "")
                .add("signorname", signor_name)
                .add("signature", signature)
                .build();

        // Queued on a new client. The reply is handled on an OkHttp thread.
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(new Request.Builder().url(url).post(body)
                .addHeader("device_os", "Android")
                .addHeader("device_model", deviceModel)
                .addHeader("app_version", versionName)
                .build()), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only logs, and the Upload_Signature row stays queued.
                Log.d("DISPATCHES", "Dispatches failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                String responseStr = response.body().string();
                // Success here is a plain substring test for "200" on the raw reply text. Most
                // other methods here parse a status or message field instead.
                if(responseStr.contains("200")){
                    db.deleteOffline("Upload_Signature", stop_idno);
                    // Each notification here uses the sound channel and cancels itself when
                    // tapped. This one opens the splash screen, while most others open the main
                    // activity.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
                    Intent notificationIntent = new Intent(context, SplashScreen.class);
                    // Request code 0 with FLAG_UPDATE_CURRENT means that notifications opening the
                    // same activity share one PendingIntent, which each call updates.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setAutoCancel(true)
                            .setContentTitle("Mobile Express")
                            .setContentText("Signature has been sent")
                            .setContentIntent(contentIntent);
                    NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // nextInt(1000) gives 0 to 999, so IDs run from 1 to 1000. Notifications
                    // usually stack rather than replace each other, but two can get the same ID.
                    notificationMgr.notify(new Random().nextInt(1000) + 1, builder.build());
                }
            }
        });

    }

    /**
     * Replays a stop update on the intermodal endpoint. It needs the stop and its current load,
     * sends the full stop with empty actual* fields, and on status 200 deletes the UpdateINT row
     * and posts a notification.
     */
    public void updateINT(final String stop_idno, final String latitude, final String longitude){
        DispatchLoadListRes.Stops stop;
        DispatchLoadListRes.Loads load;

        // If the stop lookup throws, the method returns before sending anything, and the row stays
        // queued.
        try{
            stop = db.getStop(stop_idno);
        }catch(Exception e){
            return;
        }
        stop = db.getStop(stop_idno);
        // Only current loads are searched. A stop whose parent is in history or in a trip makes
        // this lookup fail, and nothing is sent.
        try{
            load = db.getLoad(stop.getLoadORtrip_idno());
        }catch(Exception e){
            return;
        }

        final SaveData.UserData pref_userData = new SaveData.UserData(context);
        String customerId = pref_userData.getCustomerID();
        String customerLtr = pref_userData.getCustomerLetter();
        String driverId = pref_userData.getUserID();

        String deviceModel = Util.getDeviceName();
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String url = "https://api.dispatch.example/" + Util.PCS_URL_UPDATE_STOP_INT;
        RequestBody body = new FormBody.Builder()
                .add("customer_id", Util.removeNullItems(customerId))
                .add("customer_letter", Util.removeNullItems(customerLtr))
                .add("driver_id", Util.removeNullItems(driverId))
                .add("idno", Util.removeNullItems(stop.getIdno()))
                .add("load_id", Util.removeNullItems(load.getLoad_id()))
                .add("stop_no", Util.removeNullItems(stop.getStop_no()))
                .add("avail_date", Util.removeNullItems(stop.getAvail_date()))
                .add("time_from", Util.removeNullItems(stop.getTime_from()))
                .add("time_to", Util.removeNullItems(stop.getTime_to()))
                .add("date", Util.removeNullItems(stop.getActualDate()))
                .add("time_in", Util.removeNullItems(stop.getActualtimein()))
                .add("time_out", Util.removeNullItems(stop.getActualtimeout()))
                .add("notes", Util.removeNullItems(stop.getNotes()))
                .add("phone", Util.removeNullItems(stop.getPhone()))
                .add("reference", Util.removeNullItems(stop.getActualrefno()))
                .add("scheduled", Util.removeNullItems(stop.getScheduled()))
                .add("pdref", Util.removeNullItems(stop.getPdref()))
                .add("pieces", Util.removeNullItems(stop.getActualpieces()))
                .add("weight", Util.removeNullItems(stop.getActualweight()))
                .add("pallets", Util.removeNullItems(stop.getActualpallets()))
                .add("seal", Util.removeNullItems(stop.getActualsealno()))
                .add("latitude", Util.removeNullItems(latitude))
                .add("longitude", Util.removeNullItems(longitude))
                .add("haz", Util.removeNullItems(load.getHaz()))
                .add("temp", Util.removeNullItems(load.getTemp()))
                .add("space", Util.removeNullItems(stop.getSpace()))
                .add("dispatch_stage", Util.removeNullItems(stop.getDispatch_stage()))
                .add("dispatch_delivery_done", Util.removeNullItems(stop.getDispatch_delivery_done()))
                .add("container", Util.removeNullItems(stop.getActualcontainer()))
                .add("chassis", Util.removeNullItems(stop.getActualchassis()))
                .add("poolyn", Util.removeNullItems(stop.getPoolyn()))
                .add("pickupeq", Util.removeNullItems(stop.getPickupeq()))
                .add("dropeq", Util.removeNullItems(stop.getDropeq()))
                .add("actualtimeout","")
                .add("actualpieces","")
                .add("actualweight","")
                .add("actualsealno","")
                .add("actualpallets","")
                .add("actualrefno","")
                .add("actualcontainer","")
                .add("actualchassis","")
                .add("versionNo", "ME_And_21.03.01 Build 2")
                .build();

        FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(new Request.Builder().url(url).post(body)
                .addHeader("device_os", "Android")
                .addHeader("device_model", deviceModel)
                .addHeader("app_version", versionName)
                .build()), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only logs, and the UpdateINT row stays queued.
                Log.d("DISPATCHES", "Dispatches failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                try{
                    final DispatchLoadListRes driverLogRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                    // Success is the numeric status 200 in the parsed reply. A parse error is
                    // swallowed by the catch below.
                    int message = driverLogRes.getStatus();
                    if(message == 200){
                        // The row is deleted by the stop idno it was queued under, before the
                        // notification is posted.
                        db.deleteOffline("UpdateINT", stop_idno);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
                        Intent notificationIntent = new Intent(context, MainActivity.class);
                        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                .setAutoCancel(true)
                                .setContentTitle("Mobile Express")
                                .setContentText("Arrive update has been sent")
                                .setContentIntent(contentIntent);
                        NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationMgr.notify(new Random().nextInt(1000) + 1, builder.build());
                    }
                }catch (Exception e){}
            }
        });

        return;
    }

    /**
     * Replays an arrival. The endpoint and load ID depend on where the stop's parent is stored,
     * time_out is sent empty, and a reply with status 200 deletes the UpdateArrived row and posts
     * a notification.
     */
    public void updateArrived(final String stop_idno, final String latitude, final String longitude){

        DispatchLoadListRes.Stops stop;

        // If the stop lookup throws, the method returns, nothing is sent, and the row stays
        // queued.
        try{
            stop = db.getStop(stop_idno);
        }catch(Exception e){
            return;
        }

        // These keep their empty defaults if the lookups below throw. The exception is only
        // logged.
        String versionName = "";
        String loadID="";
        String url = "";
        try {
            // The endpoint depends on where the stop's parent is stored. A current or history load
            // uses the TL endpoint (a current intermodal load the INT one) with the load's own ID.
            // A current or history trip uses the TRIP endpoint with the stop's load_id. Anything
            // else uses the INT endpoint. Every branch adds "sAD=Arrived".
            if(db.CheckIfLoadExists(stop.getLoadORtrip_idno())){
                loadID=db.getLoad(stop.getLoadORtrip_idno()).getLoad_id();
                // The load is read twice, once for its ID and once for its class. A class equal to
                // the intermodal constant selects the INT endpoint.
                url = "https://api.dispatch.example/" + (Constants.DISPATCH_LOAD_TYPE_INT.equals(db.getLoad(stop.getLoadORtrip_idno()).getLoad_class()) ? Util.PCS_URL_UPDATE_STOP_INT : Util.PCS_URL_UPDATE_STOP_TL) + "?sAD=Arrived";
            }
            else if(db.CheckIfLoadHistoryExists(stop.getLoadORtrip_idno())){
                loadID=db.getLoadHistory(stop.getLoadORtrip_idno()).getLoad_id();
                url = "https://api.dispatch.example/" + Util.PCS_URL_UPDATE_STOP_TL + "?sAD=Arrived";
            }
            else if(db.CheckIfTripExists(stop.getLoadORtrip_idno())){
                loadID=stop.getLoad_id();
                url = "https://api.dispatch.example/" + Util.PCS_URL_UPDATE_STOP_TRIP + "?sAD=Arrived";
            }
            else if(db.CheckIfTripHistoryExists(stop.getLoadORtrip_idno())){
                loadID=stop.getLoad_id();
                url = "https://api.dispatch.example/" + Util.PCS_URL_UPDATE_STOP_TRIP + "?sAD=Arrived";
            }
            else{
                loadID=stop.getLoad_id();
                url = "https://api.dispatch.example/" + Util.PCS_URL_UPDATE_STOP_INT + "?sAD=Arrived";
            }
        }catch(Exception e){
            Log.d(AppController.TAG, "updateArrived: "+e.toString());
        }
        // A local copy of the preferences, separate from the field set in onReceive.
        final SaveData.UserData pref_userData = new SaveData.UserData(context);
        String customerId = pref_userData.getCustomerID();
        String customerLtr = pref_userData.getCustomerLetter();
        String driverId = pref_userData.getUserID();

        String deviceModel = Util.getDeviceName();

        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // The stop fields go through removeNullItems. The customer values and loadID are passed to
        // the form as they are.
        RequestBody body = new FormBody.Builder()
                .add("customer_id", customerId)
                .add("customer_letter", customerLtr)
                .add("driver_id", driverId)
                .add("idno", Util.removeNullItems(stop.getIdno()))
                .add("load_id", loadID)
                .add("stop_no", Util.removeNullItems(stop.getStop_no()))
                .add("avail_date", Util.removeNullItems(stop.getAvail_date()))
                .add("time_from", Util.removeNullItems(stop.getTime_from()))
                .add("time_to", Util.removeNullItems(stop.getTime_to()))
                .add("date", Util.removeNullItems(stop.getActualDate()))
                .add("time_in", Util.removeNullItems(stop.getActualtimein()))
                .add("time_out", "")
                .add("notes", Util.removeNullItems(stop.getNotes()))
                .add("phone", Util.removeNullItems(stop.getPhone()))
                .add("reference", Util.removeNullItems(stop.getActualrefno()))
                .add("scheduled", Util.removeNullItems(stop.getScheduled()))
                .add("pdref", Util.removeNullItems(stop.getPdref()))
                .add("pieces", Util.removeNullItems(stop.getActualpieces()))
                .add("weight", Util.removeNullItems(stop.getActualweight()))
                .add("pallets", Util.removeNullItems(stop.getActualpallets()))
                .add("seal", Util.removeNullItems(stop.getActualsealno()))
                .add("latitude", Util.removeNullItems(latitude))
                .add("longitude", Util.removeNullItems(longitude))
                .add("space", Util.removeNullItems(stop.getSpace()))
                .add("dispatch_stage", Util.removeNullItems(stop.getDispatch_stage()))
                .add("dispatch_delivery_done", Util.removeNullItems(stop.getDispatch_delivery_done()))
                .add("container", Util.removeNullItems(stop.getActualcontainer()))
                .add("chassis", Util.removeNullItems(stop.getActualchassis()))
                .add("poolyn", Util.removeNullItems(stop.getPoolyn()))
                .add("actualtimein", Util.removeNullItems(stop.getActualtimein()))
                .add("versionNo", "ME_And_21.03.01 Build 2")
                .build();
        // Queued with tracing. The callback runs on an OkHttp thread.
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(new Request.Builder().url(url).post(body)
                .addHeader("device_os", "Android")
                .addHeader("device_model", deviceModel)
                .addHeader("app_version", versionName)
                .build()), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only logs, and the row is replayed on the next drain.
                Log.d("DISPATCHES", "Dispatches failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                try{
                    final DispatchLoadListRes driverLogRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                    // Only status 200 deletes the row. Any other status, or a reply that fails to
                    // parse, keeps it queued.
                    int message = driverLogRes.getStatus();
                    if(message == 200){
                        db.deleteOffline("UpdateArrived", stop_idno);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
                        Intent notificationIntent = new Intent(context, MainActivity.class);
                        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                .setAutoCancel(true)
                                .setContentTitle("Mobile Express")
                                .setContentText("Arrive update has been sent")
                                .setContentIntent(contentIntent);
                        NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationMgr.notify(new Random().nextInt(1000) + 1, builder.build());
                    }
                }catch (Exception e){
                }
            }
        });

        return;
    }

    /**
     * Replays a departure. It picks the endpoint the way updateArrived does, works out pieces and
     * weight or a per-commodity list, sends the stop's actual values, and on status 200 deletes
     * the UpdateCompleted row and posts a notification.
     */
    public void updateCompleted (final String stop_idno, final String latitude, final String longitude){

        DispatchLoadListRes.Stops stop;

        // If the stop lookup throws, the method returns, and the departure stays queued.
        try{
            stop = db.getStop(stop_idno);
        }catch(Exception e){
            return;
        }

        String loadID="";
        String url="";
        try {
            // The same parent lookup as updateArrived, but every URL carries sAD=Completed.
            if(db.CheckIfLoadExists(stop.getLoadORtrip_idno())){
                loadID=db.getLoad(stop.getLoadORtrip_idno()).getLoad_id();
                url = "https://api.dispatch.example/" + (Constants.DISPATCH_LOAD_TYPE_INT.equals(db.getLoad(stop.getLoadORtrip_idno()).getLoad_class()) ? Util.PCS_URL_UPDATE_STOP_INT : Util.PCS_URL_UPDATE_STOP_TL) + "?sAD=Completed";
            }
            else if(db.CheckIfLoadHistoryExists(stop.getLoadORtrip_idno())){
                loadID=db.getLoadHistory(stop.getLoadORtrip_idno()).getLoad_id();
                url = "https://api.dispatch.example/" + Util.PCS_URL_UPDATE_STOP_TL + "?sAD=Completed";
            }
            else if(db.CheckIfTripExists(stop.getLoadORtrip_idno())){
                loadID=stop.getLoad_id();
                url = "https://api.dispatch.example/" + Util.PCS_URL_UPDATE_STOP_TRIP + "?sAD=Completed";
            }
            else if(db.CheckIfTripHistoryExists(stop.getLoadORtrip_idno())){
                loadID=stop.getLoad_id();
                url = "https://api.dispatch.example/" + Util.PCS_URL_UPDATE_STOP_TRIP + "?sAD=Completed";
            }
            else{
                loadID=stop.getLoad_id();
                url = "https://api.dispatch.example/" + Util.PCS_URL_UPDATE_STOP_INT + "?sAD=Completed";
            }
        }catch(Exception e){
            Log.d(AppController.TAG, "updateCompleted: "+e.toString());
        }

        // com_values stays empty unless the load has more than one commodity and the stop is not a
        // drop.
        String com_values = "";
        String pieces = "";
        String weight = "";
        List<DispatchLoadListRes.Coms> commodities = null;
        boolean hasCommodities = false;
        try{
            // Commodities are found by the resolved load ID. If the lookup above left loadID
            // empty, that empty value is used for the search.
            commodities = db.getAllCommodityWithLoadID(loadID);

            // A drop stop wins over commodities. It sends empty pieces and weight and never builds
            // com_values.
            if(stop.getTypesc().equals("Drop")){
                pieces = "";
                weight = "";
            }
            else if(commodities!=null && commodities.size()>1){
                hasCommodities = true;
            }else{
                pieces = stop.getActualpieces();
                weight = stop.getActualweight();
            }
        }catch(Exception e){
            Log.d(AppController.TAG, "updateCompleted: "+e.toString());
            weight = "";
        }

        // Several commodities are sent as "idno,pieces,weight" entries separated by '|'
        if(hasCommodities){
            try{
                // For example, commodity 11 with 5 pieces and 100 weight and commodity 12 with 3
                // and 60 give "11,5,100|12,3,60".
                for(int i = 0; i < commodities.size(); i++){
                    DispatchLoadListRes.Coms commodity = commodities.get(i);
                    if(i!=0) com_values+="|";

                    // As DepartActivity_TL does: updated values when both are present, then actual
                    // values (what the driver typed) when both are present, otherwise the booked
                    // values. This replaces the object's updated values in memory only.
                    if(commodity.getUpdatedPieces().equals("") || commodity.getUpdatedWeight().equals("")) {
                        // For example, updated "" and "50", actual "4" and "40", and booked "6"
                        // and "60": both actual values are present, so 4 and 40 are sent. If
                        // actual weight were "", the booked 6 and 60 would be sent.
                        boolean actual = !commodity.getActualPieces().equals("") && !commodity.getActualWeight().equals("");
                        commodity.setUpdatedPieces(actual ? commodity.getActualPieces() : commodity.getPieces());
                        commodity.setUpdatedWeight(actual ? commodity.getActualWeight() : commodity.getWeight());
                    }

                    com_values+=commodity.getiDNo()+","+commodity.getUpdatedPieces()+","+commodity.getUpdatedWeight();
                }
            }catch(Exception e){
                // On an error while building the list, the stop's own actual pieces and weight are
                // sent as well. com_values keeps any entries added before the error.
                try {
                    pieces = stop.getActualpieces();
                    weight = stop.getActualweight();
                }catch (Exception e1){
                    Log.d(AppController.TAG, "updateCompleted: "+e1.toString());
                    weight = "";
                }
            }
        }

        String versionName = "";
        final SaveData.UserData pref_userData = new SaveData.UserData(context);
        String customerId = pref_userData.getCustomerID();
        String customerLtr = pref_userData.getCustomerLetter();
        String driverId = pref_userData.getUserID();

        String deviceModel = Util.getDeviceName();

        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Any exception while building the body or queueing the request is only logged. The
        // departure is then not sent, and its queue row stays for the next drain.
        try{
            // The body carries the stop's actual times, reference, seal, container and
            // temperature, plus the pieces, weight and com_values worked out above.
            RequestBody body = new FormBody.Builder()
                    .add("customer_id", customerId)
                    .add("customer_letter", customerLtr)
                    .add("driver_id", driverId)
                    .add("idno", stop.getIdno())
                    .add("load_id", loadID)
                    .add("stop_no", stop.getStop_no())
                    .add("avail_date", stop.getAvail_date())
                    .add("date", stop.getActualDate())
                    .add("time_in", stop.getActualtimein())
                    .add("time_out", stop.getActualtimeout())
                    .add("reference", stop.getActualrefno())
                    .add("pieces", pieces)
                    .add("weight", weight)
                    .add("seal", stop.getActualsealno())
                    .add("container", stop.getActualcontainer())
                    .add("latitude", latitude)
                    .add("longitude", longitude)
                    .add("temp", stop.getActualtemp())
                    .add("dispatch_stage", stop.getDispatch_stage())
                    .add("dispatch_delivery_done", stop.getDispatch_delivery_done())
                    .add("poolyn", stop.getPoolyn())
                    .add("com_values", com_values)
                    .add("versionNo", "ME_And_21.03.01 Build 2")
                    .build();
            // Logs the URL and every form value before the request is queued.
            Log.d(AppController.TAG,
                    "sendOnline: \nurl="+url+"\n"+"customer_id="+customerId+"\n"+
                            "customer_letter="+customerLtr+"\n"+
                            "driver_id="+driverId+"\n"+
                            "idno="+stop.getIdno()+"\n"+
                            "load_id="+loadID+"\n"+
                            "stop_no="+stop.getStop_no()+"\n"+
                            "avail_date="+stop.getAvail_date()+"\n"+
                            "date="+stop.getActualDate()+"\n"+
                            "time_in="+stop.getActualtimein()+"\n"+
                            "time_out="+stop.getActualtimeout()+"\n"+
                            "reference="+stop.getActualrefno()+"\n"+
                            "pieces="+pieces+"\n"+
                            "weight="+weight+"\n"+
                            "seal="+stop.getActualsealno()+"\n"+
                            "Container="+stop.getActualcontainer()+"\n"+
                            "latitude="+latitude+"\n"+
                            "longitude="+longitude+"\n"+
                            "temp="+stop.getActualtemp()+"\n"+
                            "dispatch_stage="+stop.getDispatch_stage()+"\n"+
                            "dispatch_delivery_done="+stop.getDispatch_delivery_done()+"\n"+
                            "poolyn="+stop.getPoolyn()+"\n"+
                            "com_values="+com_values+"\n"+
                            "versionNo=ME_And_21.03.01 Build 2" );

            FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(new Request.Builder().url(url).post(body)
                    .addHeader("device_os", "Android")
                    .addHeader("device_model", deviceModel)
                    .addHeader("app_version", versionName)
                    .build()), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure only logs, and the departure stays queued.
                    Log.d("DISPATCHES", "Dispatches failed");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Gson gson = new Gson();
                    try{
                        final DispatchLoadListRes driverLogRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                        int message = driverLogRes.getStatus();
                        if(message == 200){
                            // The row is removed only on status 200. Any other reply, or a
                            // failure, leaves the departure for the next drain.
                            db.deleteOffline("UpdateCompleted", stop_idno);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
                            Intent notificationIntent = new Intent(context, MainActivity.class);
                            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            builder.setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                    .setAutoCancel(true)
                                    .setContentTitle("Mobile Express")
                                    .setContentText("Depart update has been sent")
                                    .setContentIntent(contentIntent);
                            NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationMgr.notify(new Random().nextInt(1000) + 1, builder.build());
                        }
                    }catch (Exception e){
                    }
                }
            });
        }catch(Exception e) { Log.d(AppController.TAG, "updateCompleted: "+e.toString());}

    }

    /**
     * Fetches the current dispatch list and replaces the local current loads, trips and
     * reservations with it. newLoads counts the entries that were not stored before, for the
     * notification.
     */
    public class GetDispathList extends AsyncTask<String, String, String>{
        /**
         * Both fields are written on the OkHttp callback thread and reset at the start of each
         * reply.
         */
        int newLoads;
        String loadID;
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                final SaveData.UserData pref_userData = new SaveData.UserData(context);
                String customerId = pref_userData.getCustomerID();
                String customerLtr = pref_userData.getCustomerLetter();
                String driverId = pref_userData.getUserID();
                String deviceModel = Util.getDeviceName();
                String versionName = "";
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                RequestBody body = new FormBody.Builder()
                        .add("customer_id", customerId)
                        .add("customer_letter", customerLtr)
                        .add("driver_id", driverId)
                        .build();

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("https://api.dispatch.example/" + Util.PCS_URL_GET_DISPATCH_LIST + "?currorHist=current")
                        .post(body)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", deviceModel)
                        .addHeader("app_version", versionName)
                        .build();
                // A plain enqueue, without the tracing wrapper used by the update methods.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request only logs. The local lists and the Dispatch_List row
                        // stay as they were.
                        Log.d("DISPATCHES", "Dispatches failed");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Gson gson = new Gson();
                        // Reset before parsing, so a reply that fails to parse reports no new
                        // loads.
                        newLoads = 0;
                        loadID="";
                        try{
                            // If the body fails to parse or has no body section, the catch logs
                            // it. Nothing is deleted, and the old lists and the queued row remain.
                            DispatchLoadListRes dispatches = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                            List<DispatchLoadListRes.Loads> loads = dispatches.getBody().getLoads();
                            List<DispatchLoadListRes.Trips> trips = dispatches.getBody().getTrips();
                            List<DispatchLoadListRes.ReposReservations> reservations = dispatches.getBody().getReposReservations();

                            // New entries are counted before the tables are cleared, because after
                            // clearing every entry would look new.
                            if(loads!=null) {
                                for (int i = 0; i < loads.size(); i++) {
                                    if(!db.CheckIfLoadExists(dispatches.getBody().getLoads().get(i).getIdno())){
                                        newLoads++;
                                        loadID = dispatches.getBody().getLoads().get(0).getLoad_id();
                                    }
                                }
                            }

                            if(trips!=null) {
                                for (int i = 0; i < trips.size(); i++) {
                                    // Trips, like loads and reservations, are counted as new
                                    // against their current table.
                                    if(!db.CheckIfTripExists(dispatches.getBody().getTrips().get(i).getIdno()))
                                        newLoads++;
                                }
                            }

                            // Reservations add to the same total, which the notification shows as
                            // loads.
                            if(reservations!=null) {
                                for (int i = 0; i < reservations.size(); i++) {
                                    if(!db.CheckIfReservationExists(dispatches.getBody().getReposReservations().get(i).getIdno()))
                                        newLoads++;
                                }
                            }

                            // The three current tables are cleared only after counting and then
                            // refilled from the reply. An exception partway through leaves them
                            // partly filled.
                            db.deleteAllLoads();
                            db.deleteAllTrips();
                            db.deleteAllRepos();

                            if(loads!=null) {
                                for (int i = 0; i < loads.size(); i++) {
                                    // Every value is null-filtered before it is stored, so missing
                                    // fields are stored as empty strings.
                                    String idno = removeNullItems(dispatches.getBody().getLoads().get(i).getIdno());
                                    String loadLoad_id = removeNullItems(dispatches.getBody().getLoads().get(i).getLoad_id());
                                    String pickupaddress = removeNullItems(dispatches.getBody().getLoads().get(i).getPickup_address());
                                    String dropaddress = removeNullItems(dispatches.getBody().getLoads().get(i).getShip_address());
                                    String load_class = removeNullItems(dispatches.getBody().getLoads().get(i).getLoad_class());
                                    String status = removeNullItems(dispatches.getBody().getLoads().get(i).getStatus());
                                    String notes = removeNullItems(dispatches.getBody().getLoads().get(i).getNotes());
                                    String equipment = removeNullItems(dispatches.getBody().getLoads().get(i).getEquipment());
                                    String equipmentx = removeNullItems(dispatches.getBody().getLoads().get(i).getEquipmentx());
                                    String truck_no = removeNullItems(dispatches.getBody().getLoads().get(i).getTruck_no());
                                    String trailer_no = removeNullItems(dispatches.getBody().getLoads().get(i).getTrailer_no());
                                    String temp = removeNullItems(dispatches.getBody().getLoads().get(i).getTemp());
                                    String commodity = removeNullItems(dispatches.getBody().getLoads().get(i).getCommodity());
                                    String haz = removeNullItems(dispatches.getBody().getLoads().get(i).getHaz());
                                    String weight = removeNullItems(dispatches.getBody().getLoads().get(i).getWeight());
                                    String pieces = removeNullItems(dispatches.getBody().getLoads().get(i).getPieces());
                                    String pallets = removeNullItems(dispatches.getBody().getLoads().get(i).getPallets());
                                    String seal = removeNullItems(dispatches.getBody().getLoads().get(i).getSeal());
                                    String miles = removeNullItems(dispatches.getBody().getLoads().get(i).getMiles());
                                    String container = removeNullItems(dispatches.getBody().getLoads().get(i).getContainer());
                                    String chassis = removeNullItems(dispatches.getBody().getLoads().get(i).getChassis());
                                    String vessel = removeNullItems(dispatches.getBody().getLoads().get(i).getVessel());
                                    String bookingno = removeNullItems(dispatches.getBody().getLoads().get(i).getBookingno());
                                    String streamshipline = removeNullItems(dispatches.getBody().getLoads().get(i).getSteamshipline());
                                    String releasenumber = removeNullItems(dispatches.getBody().getLoads().get(i).getReleasenumber());
                                    String drivername = removeNullItems(dispatches.getBody().getLoads().get(i).getDrivername());
                                    String codrivername = removeNullItems(dispatches.getBody().getLoads().get(i).getCodrivername());
                                    String dispnotes = removeNullItems(dispatches.getBody().getLoads().get(i).getDispnotes());
                                    String io = removeNullItems(dispatches.getBody().getLoads().get(i).getIo());
                                    String driverpay = removeNullItems(dispatches.getBody().getLoads().get(i).getDriverpay());
                                    String driverpaycd = removeNullItems(dispatches.getBody().getLoads().get(i).getDriverpaycd());
                                    String userid = removeNullItems(dispatches.getBody().getLoads().get(i).getUserID());
                                    String codriverid = removeNullItems(dispatches.getBody().getLoads().get(i).getCodriverid());

                                    List<DispatchLoadListRes.Stops> stops = dispatches.getBody().getLoads().get(i).getStops();


                                    db.addLoadData(idno,loadLoad_id,pickupaddress,dropaddress,load_class,status,notes,equipment,equipmentx,truck_no,trailer_no,temp,commodity,haz,weight,pieces,pallets,seal,container,chassis,vessel,bookingno,streamshipline,releasenumber,drivername,codrivername,dispnotes,miles,io,driverpay,driverpaycd,userid,codriverid);
                                    // The load's stops are deleted before they are added again, so
                                    // a repeated fetch does not duplicate them.
                                    db.deleteAllStopsWithLoadIDNO(dispatches.getBody().getLoads().get(i).getIdno());
                                    if(stops.size()!=0){
                                        for(int j = 0; j<stops.size(); j++){
                                            String idno_stop = removeNullItems(stops.get(j).getIdno());
                                            String stop_stop_no = removeNullItems(stops.get(j).getStop_no());
                                            String stop_typesc = removeNullItems(stops.get(j).getTypesc());
                                            String stop_company = removeNullItems(stops.get(j).getCompany());
                                            String stop_address = removeNullItems(stops.get(j).getAddress());
                                            String stop_latitude = removeNullItems(stops.get(j).getLatitude());
                                            String stop_longitude = removeNullItems(stops.get(j).getLongitude());
                                            String stop_dispatch_stage = removeNullItems(stops.get(j).getDispatch_stage());
                                            String stop_dispatch_delivery_done = removeNullItems(stops.get(j).getDispatch_delivery_done());
                                            String stop_contact = removeNullItems(stops.get(j).getContact());
                                            String stop_avail_date = removeNullItems(stops.get(j).getAvail_date());
                                            String stop_time_from = removeNullItems(stops.get(j).getTime_from());
                                            String stop_time_to = removeNullItems(stops.get(j).getTime_to());
                                            String stop_notes = removeNullItems(stops.get(j).getNotes());
                                            String stop_phone = removeNullItems(stops.get(j).getPhone());
                                            String stop_reference = removeNullItems(stops.get(j).getReference());
                                            String stop_scheduled = removeNullItems(stops.get(j).getScheduled());
                                            String stop_pdref = removeNullItems(stops.get(j).getPdref());
                                            String stop_poolyn = removeNullItems(stops.get(j).getPoolyn());
                                            String stop_pickupeq = removeNullItems(stops.get(j).getPickupeq());
                                            String stop_dropeq = removeNullItems(stops.get(j).getDropeq());
                                            String stop_actualtimein = removeNullItems(stops.get(j).getActualtimein());
                                            String stop_actualtimeout = removeNullItems(stops.get(j).getActualtimeout());
                                            String stop_actualpieces = removeNullItems(stops.get(j).getActualpieces());
                                            String stop_actualweight = removeNullItems(stops.get(j).getActualweight());
                                            String stop_actualsealno = removeNullItems(stops.get(j).getActualsealno());
                                            String stop_actualpallets = removeNullItems(stops.get(j).getActualpallets());
                                            String stop_actualtemp = removeNullItems(stops.get(j).getActualtemp());
                                            String stop_actualrefno = removeNullItems(stops.get(j).getActualrefno());
                                            String stop_actualcontainer = removeNullItems(stops.get(j).getActualcontainer());
                                            String stop_actualchassis = removeNullItems(stops.get(j).getActualchassis());
                                            String stop_directions = removeNullItems(stops.get(j).getDirections());
                                            String stop_shipconsid = removeNullItems(stops.get(j).getShipconsid());
                                            String stop_availfromdate = removeNullItems(stops.get(j).getAvailfromdate());
                                            String schedulepallets = removeNullItems(stops.get(j).getSchedulepallets());
                                            String schedulepieces = removeNullItems(stops.get(j).getSchedulepiecess());
                                            String scheduleweight = removeNullItems(stops.get(j).getScheduleweight());
                                            String scheduletemp = removeNullItems(stops.get(j).getScheduletemp());
                                            String schedulecontainer = removeNullItems(stops.get(j).getSchedulecontainer());
                                            String schedulechassis = removeNullItems(stops.get(j).getSchedulechassis());
                                            String com_values = removeNullItems(stops.get(j).getCom_values());
                                            String haz_value = removeNullItems(stops.get(j).getHaz());

                                            // Positional arguments with the load idno first as the
                                            // parent key. Empty strings fill the slots that trip
                                            // stops use for load_id, pieces and weight, among
                                            // others.
                                            db.addStopData(idno,
                                                    idno_stop,
                                                    stop_stop_no,
                                                    stop_typesc,
                                                    stop_company,
                                                    stop_address,
                                                    stop_latitude,
                                                    stop_longitude,
                                                    stop_dispatch_stage,
                                                    stop_dispatch_delivery_done,
                                                    "",
                                                    stop_contact,
                                                    stop_avail_date,
                                                    stop_time_from,
                                                    stop_time_to,
                                                    "",
                                                    "",
                                                    stop_notes,
                                                    "",
                                                    stop_phone,
                                                    stop_reference,
                                                    stop_scheduled,
                                                    stop_pdref,
                                                    "",
                                                    "",
                                                    stop_poolyn,
                                                    stop_pickupeq,
                                                    stop_dropeq,
                                                    stop_actualtimein,
                                                    stop_actualtimeout,
                                                    stop_actualpieces,
                                                    stop_actualweight,
                                                    stop_actualsealno,
                                                    stop_actualpallets,
                                                    stop_actualtemp,
                                                    stop_actualrefno,
                                                    stop_actualcontainer,
                                                    stop_actualchassis,
                                                    stop_directions,
                                                    stop_shipconsid,
                                                    "",
                                                    stop_availfromdate,
                                                    schedulepallets,
                                                    schedulepieces,
                                                    scheduleweight,
                                                    scheduletemp,
                                                    schedulecontainer,
                                                    schedulechassis,
                                                    com_values,
                                                    haz_value);
                                        }
                                    }
                                }
                            }

                            if(trips!=null) {
                                for (int i = 0; i < trips.size(); i++) {
                                    String trip_idno = removeNullItems(dispatches.getBody().getTrips().get(i).getIdno());
                                    String trip_status = removeNullItems(dispatches.getBody().getTrips().get(i).getStatus());
                                    String trip_load_class = removeNullItems(dispatches.getBody().getTrips().get(i).getLoad_class());
                                    String trip_Load_id = removeNullItems(dispatches.getBody().getTrips().get(i).getTrip_id());
                                    String trip_trukc_no = removeNullItems(dispatches.getBody().getTrips().get(i).getTruck_no());
                                    String trip_trailer_no1 = removeNullItems(dispatches.getBody().getTrips().get(i).getTrailer_no1());
                                    String trip_trailer_no2 = removeNullItems(dispatches.getBody().getTrips().get(i).getTrailer_no2());
                                    String trip_start_date = removeNullItems(dispatches.getBody().getTrips().get(i).getStart_date());
                                    String trip_end_date = removeNullItems(dispatches.getBody().getTrips().get(i).getEnd_date());
                                    String trip_pickup_address = removeNullItems(dispatches.getBody().getTrips().get(i).getPickup_address());
                                    String trip_ship_address = removeNullItems(dispatches.getBody().getTrips().get(i).getShip_address());
                                    String trip_origcity = removeNullItems(dispatches.getBody().getTrips().get(i).getOrig_city());
                                    String trip_origstate = removeNullItems(dispatches.getBody().getTrips().get(i).getOrig_state());
                                    String trip_destcity = removeNullItems(dispatches.getBody().getTrips().get(i).getDest_city());
                                    String trip_deststate = removeNullItems(dispatches.getBody().getTrips().get(i).getDest_state());
                                    String trip_notes = removeNullItems(dispatches.getBody().getTrips().get(i).getNotes());
                                    String trip_msglinkid = removeNullItems(dispatches.getBody().getTrips().get(i).getMsglinkid());
                                    String trip_miles = removeNullItems(dispatches.getBody().getTrips().get(i).getMiles());
                                    String trip_pieces = removeNullItems(dispatches.getBody().getTrips().get(i).getPieces());
                                    String trip_weight = removeNullItems(dispatches.getBody().getTrips().get(i).getWeight());
                                    String trip_space = removeNullItems(dispatches.getBody().getTrips().get(i).getSpace());
                                    String trip_codrivername = removeNullItems(dispatches.getBody().getTrips().get(i).getCodrivername());

                                    List<DispatchLoadListRes.Stops> stops = dispatches.getBody().getTrips().get(i).getStops();

                                    // Trips pass getTrip_id in the slot that loads fill with their
                                    // load ID.
                                    db.addTripData(trip_idno,trip_status,trip_load_class,trip_Load_id,trip_trukc_no,trip_trailer_no1,trip_trailer_no2,trip_start_date,trip_end_date,trip_pickup_address,trip_ship_address,trip_origcity,trip_origstate,trip_destcity,trip_deststate,trip_notes,trip_msglinkid,trip_miles,trip_pieces,trip_weight,trip_space,trip_codrivername);
                                    // As with loads, the trip's stops are cleared and then
                                    // re-added under the trip idno.
                                    db.deleteAllStopsWithLoadIDNO(dispatches.getBody().getTrips().get(i).getIdno());
                                    if(stops.size()!=0){
                                        for(int j = 0; j<stops.size(); j++){
                                            String load_idno = removeNullItems(trip_idno);
                                            String idno = removeNullItems(stops.get(j).getIdno());
                                            String stop_no = removeNullItems(stops.get(j).getStop_no());
                                            String typesc = removeNullItems(stops.get(j).getTypesc());
                                            String company = removeNullItems(stops.get(j).getCompany());
                                            String address = removeNullItems(stops.get(j).getAddress());
                                            String latitude = removeNullItems(stops.get(j).getLatitude());
                                            String longitude = removeNullItems(stops.get(j).getLongitude());
                                            String dispatch_stage = removeNullItems(stops.get(j).getDispatch_stage());
                                            String dispatch_delivery_done = removeNullItems(stops.get(j).getDispatch_delivery_done());
                                            String load_id = removeNullItems(stops.get(j).getLoad_id());
                                            String ship_date = removeNullItems(stops.get(j).getShip_date());
                                            String time_from = removeNullItems(stops.get(j).getTime_from());
                                            String time_to = removeNullItems(stops.get(j).getTime_to());
                                            String pieces = removeNullItems(stops.get(j).getPieces());
                                            String weight = removeNullItems(stops.get(j).getWeight());
                                            String notes = removeNullItems(stops.get(j).getNotes());
                                            String phone = removeNullItems(stops.get(j).getPhone());
                                            String refno = removeNullItems(stops.get(j).getRefno());
                                            String scheduled = removeNullItems(stops.get(j).getScheduled());
                                            String temp = removeNullItems(stops.get(j).getTemp());
                                            String space = removeNullItems(stops.get(j).getSpace());
                                            String actualtimein = removeNullItems(stops.get(j).getActualtimein());
                                            String actualtimeout = removeNullItems(stops.get(j).getActualtimeout());
                                            String actualpieces = removeNullItems(stops.get(j).getActualpieces());
                                            String actualweight = removeNullItems(stops.get(j).getActualweight());
                                            String actualsealno = removeNullItems(stops.get(j).getActualsealno());
                                            String actualpallets = removeNullItems(stops.get(j).getActualpallets());
                                            String actualtemp = removeNullItems(stops.get(j).getActualtemp());
                                            String actualrefno = removeNullItems(stops.get(j).getActualrefno());
                                            String actualcontainer = removeNullItems(stops.get(j).getActualcontainer());
                                            String actualchassis = removeNullItems(stops.get(j).getActualchassis());
                                            String directions = removeNullItems(stops.get(j).getDirections());
                                            String shipconsid = removeNullItems(stops.get(j).getShipconsid());
                                            String seal = removeNullItems(stops.get(j).getSeal());
                                            String availfromdate = removeNullItems(stops.get(j).getAvailfromdate());
                                            String schedulepallets = removeNullItems(stops.get(j).getSchedulepallets());
                                            String schedulepieces = removeNullItems(stops.get(j).getSchedulepiecess());
                                            String scheduleweight = removeNullItems(stops.get(j).getScheduleweight());
                                            String scheduletemp = removeNullItems(stops.get(j).getScheduletemp());
                                            String schedulecontainer = removeNullItems(stops.get(j).getSchedulecontainer());
                                            String schedulechassis = removeNullItems(stops.get(j).getSchedulechassis());
                                            String com_values = removeNullItems(stops.get(j).getCom_values());
                                            String haz = removeNullItems(stops.get(j).getHaz());

                                            // Trip stops carry their own load_id, ship date,
                                            // pieces, weight and seal, in slots that load stops
                                            // leave empty. The trip idno is the parent key.
                                            db.addStopData(load_idno,idno,stop_no,typesc,company,address,latitude,longitude,dispatch_stage,dispatch_delivery_done,load_id,"",ship_date,
                                                    time_from,time_to,pieces,weight,notes,"",phone,refno,scheduled,"",temp,space,"","","",actualtimein,actualtimeout,actualpieces,actualweight,
                                                    actualsealno,actualpallets,actualtemp, actualrefno, actualcontainer, actualchassis, directions, shipconsid, seal, availfromdate,
                                                    schedulepallets, schedulepieces, scheduleweight, scheduletemp, schedulecontainer, schedulechassis, com_values, haz);
                                        }
                                    }
                                }
                            }

                            if(reservations!=null) {
                                for (int i = 0; i < reservations.size(); i++) {
                                    String reservation_idno = removeNullItems(dispatches.getBody().getReposReservations().get(i).getIdno());
                                    String reservation_title = removeNullItems(dispatches.getBody().getReposReservations().get(i).getTitle());
                                    String reservation_post_date = removeNullItems(dispatches.getBody().getReposReservations().get(i).getPost_date());
                                    String reservation_load_class = removeNullItems(dispatches.getBody().getReposReservations().get(i).getLoad_class());
                                    String reservation_load_id = removeNullItems(dispatches.getBody().getReposReservations().get(i).getLoad_id());
                                    String reservation_reservation = removeNullItems(dispatches.getBody().getReposReservations().get(i).getReservation());
                                    String reservation_allowrejectyn = removeNullItems(dispatches.getBody().getReposReservations().get(i).getAllowrejectyn());

                                    // Reservations have no stops. Each one is stored as a single
                                    // row.
                                    db.addReservationData(reservation_idno, reservation_title, reservation_post_date, reservation_load_class, reservation_load_id, reservation_reservation, reservation_allowrejectyn);
                                }
                            }
                            // The queued row (its id passed to execute) is done once the lists
                            // are stored.
                            db.deleteOffline("Dispatch_List", strings[0]);
                        }catch(Exception e){
                            Log.d("NetworkChangeReceiver", "Something is wrong: "+e.toString());
                        }
                        // This runs after the try, even after a failure. A failure before counting
                        // leaves newLoads at 0 and no notification appears, while one after
                        // counting still notifies.
                        if(newLoads!=0){
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
                            Intent notificationIntent = new Intent(context, MainActivity.class);
                            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            builder.setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                    .setAutoCancel(true)
                                    .setContentTitle("Mobile Express")
                                    .setContentText(newLoads+" load(s) have been added.")
                                    .setContentIntent(contentIntent);
                            NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationMgr.notify(new Random().nextInt(1000) + 1, builder.build());
                        }
                    }
                });

            } catch(Exception e){
                e.printStackTrace();
            }

            // Returned before the reply arrives, since the request above only queues.
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
        }

        @Override
        protected void onProgressUpdate(String... text) {

            return;
        }

    }

    /**
     * Does the same for the history list, but it clears all history at once, counts nothing, posts
     * no notification and deletes no queue row.
     */
    public class GetDispathHistoryList extends AsyncTask<String, String, String>{

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                final SaveData.UserData pref_userData = new SaveData.UserData(context);
                String customerId = pref_userData.getCustomerID();
                String customerLtr = pref_userData.getCustomerLetter();
                String driverId = pref_userData.getUserID();
                String deviceModel = Util.getDeviceName();
                String versionName = "";
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                RequestBody body = new FormBody.Builder()
                        .add("customer_id", customerId)
                        .add("customer_letter", customerLtr)
                        .add("driver_id", driverId)
                        .build();

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("https://api.dispatch.example/" + Util.PCS_URL_GET_DISPATCH_LIST + "?currorHist=history")
                        .post(body)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", deviceModel)
                        .addHeader("app_version", versionName)
                        .build();
                // The reply is handled on an OkHttp thread. A failed request only logs and leaves
                // the stored history as it was.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d("DISPATCHES", "Dispatches failed");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Gson gson = new Gson();

                        try{
                            DispatchLoadListRes dispatches = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                            List<DispatchLoadListRes.Loads> loads = dispatches.getBody().getLoads();
                            List<DispatchLoadListRes.Trips> trips = dispatches.getBody().getTrips();
                            List<DispatchLoadListRes.ReposReservations> reservations = dispatches.getBody().getReposReservations();

                            // History is cleared right after parsing. A failure partway through
                            // leaves it partly refilled until the next fetch.
                            db.deleteAllHistory();

                            if(loads!=null) {
                                for (int i = 0; i < loads.size(); i++) {
                                    String idno = removeNullItems(dispatches.getBody().getLoads().get(i).getIdno());
                                    String loadLoad_id = removeNullItems(dispatches.getBody().getLoads().get(i).getLoad_id());
                                    String pickupaddress = removeNullItems(dispatches.getBody().getLoads().get(i).getPickup_address());
                                    String dropaddress = removeNullItems(dispatches.getBody().getLoads().get(i).getShip_address());
                                    String load_class = removeNullItems(dispatches.getBody().getLoads().get(i).getLoad_class());
                                    String status = removeNullItems(dispatches.getBody().getLoads().get(i).getStatus());
                                    String notes = removeNullItems(dispatches.getBody().getLoads().get(i).getNotes());
                                    String equipment = removeNullItems(dispatches.getBody().getLoads().get(i).getEquipment());
                                    String equipmentx = removeNullItems(dispatches.getBody().getLoads().get(i).getEquipmentx());
                                    String truck_no = removeNullItems(dispatches.getBody().getLoads().get(i).getTruck_no());
                                    String trailer_no = removeNullItems(dispatches.getBody().getLoads().get(i).getTrailer_no());
                                    String temp = removeNullItems(dispatches.getBody().getLoads().get(i).getTemp());
                                    String commodity = removeNullItems(dispatches.getBody().getLoads().get(i).getCommodity());
                                    String haz = removeNullItems(dispatches.getBody().getLoads().get(i).getHaz());
                                    String weight = removeNullItems(dispatches.getBody().getLoads().get(i).getWeight());
                                    String pieces = removeNullItems(dispatches.getBody().getLoads().get(i).getPieces());
                                    String pallets = removeNullItems(dispatches.getBody().getLoads().get(i).getPallets());
                                    String seal = removeNullItems(dispatches.getBody().getLoads().get(i).getSeal());
                                    String miles = removeNullItems(dispatches.getBody().getLoads().get(i).getMiles());
                                    String container = removeNullItems(dispatches.getBody().getLoads().get(i).getContainer());
                                    String chassis = removeNullItems(dispatches.getBody().getLoads().get(i).getChassis());
                                    String vessel = removeNullItems(dispatches.getBody().getLoads().get(i).getVessel());
                                    String bookingno = removeNullItems(dispatches.getBody().getLoads().get(i).getBookingno());
                                    String streamshipline = removeNullItems(dispatches.getBody().getLoads().get(i).getSteamshipline());
                                    String releasenumber = removeNullItems(dispatches.getBody().getLoads().get(i).getReleasenumber());
                                    String drivername = removeNullItems(dispatches.getBody().getLoads().get(i).getDrivername());
                                    String codrivername = removeNullItems(dispatches.getBody().getLoads().get(i).getCodrivername());
                                    String dispnotes = removeNullItems(dispatches.getBody().getLoads().get(i).getDispnotes());
                                    String io = removeNullItems(dispatches.getBody().getLoads().get(i).getIo());
                                    String driverpay = removeNullItems(dispatches.getBody().getLoads().get(i).getDriverpay());
                                    String driverpaycd = removeNullItems(dispatches.getBody().getLoads().get(i).getDriverpaycd());
                                    String userid = removeNullItems(dispatches.getBody().getLoads().get(i).getUserID());
                                    String codriverid = removeNullItems(dispatches.getBody().getLoads().get(i).getCodriverid());

                                    List<DispatchLoadListRes.Stops> stops = dispatches.getBody().getLoads().get(i).getStops();


                                    // History loads go to the history table but use the same field
                                    // order as current loads.
                                    db.addLoadHistoryData(idno,loadLoad_id,pickupaddress,dropaddress,load_class,status,notes,equipment,equipmentx,truck_no,trailer_no,temp,commodity,haz,weight,pieces,pallets,seal,container,chassis,vessel,bookingno,streamshipline,releasenumber,drivername,codrivername,dispnotes,miles,io,driverpay,driverpaycd,userid,codriverid);
                                    // The same stop delete and insert calls as the current list
                                    // are used, keyed by the parent idno.
                                    db.deleteAllStopsWithLoadIDNO(dispatches.getBody().getLoads().get(i).getIdno());
                                    if(stops.size()!=0){
                                        for(int j = 0; j<stops.size(); j++){
                                            String idno_stop = removeNullItems(stops.get(j).getIdno());
                                            String stop_stop_no = removeNullItems(stops.get(j).getStop_no());
                                            String stop_typesc = removeNullItems(stops.get(j).getTypesc());
                                            String stop_company = removeNullItems(stops.get(j).getCompany());
                                            String stop_address = removeNullItems(stops.get(j).getAddress());
                                            String stop_latitude = removeNullItems(stops.get(j).getLatitude());
                                            String stop_longitude = removeNullItems(stops.get(j).getLongitude());
                                            String stop_dispatch_stage = removeNullItems(stops.get(j).getDispatch_stage());
                                            String stop_dispatch_delivery_done = removeNullItems(stops.get(j).getDispatch_delivery_done());
                                            String stop_contact = removeNullItems(stops.get(j).getContact());
                                            String stop_avail_date = removeNullItems(stops.get(j).getAvail_date());
                                            String stop_time_from = removeNullItems(stops.get(j).getTime_from());
                                            String stop_time_to = removeNullItems(stops.get(j).getTime_to());
                                            String stop_notes = removeNullItems(stops.get(j).getNotes());
                                            String stop_phone = removeNullItems(stops.get(j).getPhone());
                                            String stop_reference = removeNullItems(stops.get(j).getReference());
                                            String stop_scheduled = removeNullItems(stops.get(j).getScheduled());
                                            String stop_pdref = removeNullItems(stops.get(j).getPdref());
                                            String stop_poolyn = removeNullItems(stops.get(j).getPoolyn());
                                            String stop_pickupeq = removeNullItems(stops.get(j).getPickupeq());
                                            String stop_dropeq = removeNullItems(stops.get(j).getDropeq());
                                            String stop_actualtimein = removeNullItems(stops.get(j).getActualtimein());
                                            String stop_actualtimeout = removeNullItems(stops.get(j).getActualtimeout());
                                            String stop_actualpieces = removeNullItems(stops.get(j).getActualpieces());
                                            String stop_actualweight = removeNullItems(stops.get(j).getActualweight());
                                            String stop_actualsealno = removeNullItems(stops.get(j).getActualsealno());
                                            String stop_actualpallets = removeNullItems(stops.get(j).getActualpallets());
                                            String stop_actualtemp = removeNullItems(stops.get(j).getActualtemp());
                                            String stop_actualrefno = removeNullItems(stops.get(j).getActualrefno());
                                            String stop_actualcontainer = removeNullItems(stops.get(j).getActualcontainer());
                                            String stop_actualchassis = removeNullItems(stops.get(j).getActualchassis());
                                            String stop_directions = removeNullItems(stops.get(j).getDirections());
                                            String stop_shipconsid = removeNullItems(stops.get(j).getShipconsid());
                                            String stop_availfromdate = removeNullItems(stops.get(j).getAvailfromdate());
                                            String schedulepallets = removeNullItems(stops.get(j).getSchedulepallets());
                                            String schedulepieces = removeNullItems(stops.get(j).getSchedulepiecess());
                                            String scheduleweight = removeNullItems(stops.get(j).getScheduleweight());
                                            String scheduletemp = removeNullItems(stops.get(j).getScheduletemp());
                                            String schedulecontainer = removeNullItems(stops.get(j).getSchedulecontainer());
                                            String schedulechassis = removeNullItems(stops.get(j).getSchedulechassis());
                                            String com_values = removeNullItems(stops.get(j).getCom_values());
                                            String haz_value = removeNullItems(stops.get(j).getHaz());

                                            db.addStopData(idno,
                                                    idno_stop,
                                                    stop_stop_no,
                                                    stop_typesc,
                                                    stop_company,
                                                    stop_address,
                                                    stop_latitude,
                                                    stop_longitude,
                                                    stop_dispatch_stage,
                                                    stop_dispatch_delivery_done,
                                                    "",
                                                    stop_contact,
                                                    stop_avail_date,
                                                    stop_time_from,
                                                    stop_time_to,
                                                    "",
                                                    "",
                                                    stop_notes,
                                                    "",
                                                    stop_phone,
                                                    stop_reference,
                                                    stop_scheduled,
                                                    stop_pdref,
                                                    "",
                                                    "",
                                                    stop_poolyn,
                                                    stop_pickupeq,
                                                    stop_dropeq,
                                                    stop_actualtimein,
                                                    stop_actualtimeout,
                                                    stop_actualpieces,
                                                    stop_actualweight,
                                                    stop_actualsealno,
                                                    stop_actualpallets,
                                                    stop_actualtemp,
                                                    stop_actualrefno,
                                                    stop_actualcontainer,
                                                    stop_actualchassis,
                                                    stop_directions,
                                                    stop_shipconsid,
                                                    "",
                                                    stop_availfromdate,
                                                    schedulepallets,
                                                    schedulepieces,
                                                    scheduleweight,
                                                    scheduletemp,
                                                    schedulecontainer,
                                                    schedulechassis,
                                                    com_values,
                                                    haz_value);
                                        }
                                    }
                                }
                            }

                            if(trips!=null) {
                                for (int i = 0; i < trips.size(); i++) {
                                    String trip_idno = removeNullItems(dispatches.getBody().getTrips().get(i).getIdno());
                                    String trip_status = removeNullItems(dispatches.getBody().getTrips().get(i).getStatus());
                                    String trip_load_class = removeNullItems(dispatches.getBody().getTrips().get(i).getLoad_class());
                                    String trip_Load_id = removeNullItems(dispatches.getBody().getTrips().get(i).getTrip_id());
                                    String trip_trukc_no = removeNullItems(dispatches.getBody().getTrips().get(i).getTruck_no());
                                    String trip_trailer_no1 = removeNullItems(dispatches.getBody().getTrips().get(i).getTrailer_no1());
                                    String trip_trailer_no2 = removeNullItems(dispatches.getBody().getTrips().get(i).getTrailer_no2());
                                    String trip_start_date = removeNullItems(dispatches.getBody().getTrips().get(i).getStart_date());
                                    String trip_end_date = removeNullItems(dispatches.getBody().getTrips().get(i).getEnd_date());
                                    String trip_pickup_address = removeNullItems(dispatches.getBody().getTrips().get(i).getPickup_address());
                                    String trip_ship_address = removeNullItems(dispatches.getBody().getTrips().get(i).getShip_address());
                                    String trip_origcity = removeNullItems(dispatches.getBody().getTrips().get(i).getOrig_city());
                                    String trip_origstate = removeNullItems(dispatches.getBody().getTrips().get(i).getOrig_state());
                                    String trip_destcity = removeNullItems(dispatches.getBody().getTrips().get(i).getDest_city());
                                    String trip_deststate = removeNullItems(dispatches.getBody().getTrips().get(i).getDest_state());
                                    String trip_notes = removeNullItems(dispatches.getBody().getTrips().get(i).getNotes());
                                    String trip_msglinkid = removeNullItems(dispatches.getBody().getTrips().get(i).getMsglinkid());
                                    String trip_miles = removeNullItems(dispatches.getBody().getTrips().get(i).getMiles());
                                    String trip_pieces = removeNullItems(dispatches.getBody().getTrips().get(i).getPieces());
                                    String trip_weight = removeNullItems(dispatches.getBody().getTrips().get(i).getWeight());
                                    String trip_space = removeNullItems(dispatches.getBody().getTrips().get(i).getSpace());
                                    String trip_codrivername = removeNullItems(dispatches.getBody().getTrips().get(i).getCodrivername());

                                    List<DispatchLoadListRes.Stops> stops = dispatches.getBody().getTrips().get(i).getStops();

                                    // History trips are stored like current trips, in the trip
                                    // history table.
                                    db.addTripHistoryData(trip_idno,trip_status,trip_load_class,trip_Load_id,trip_trukc_no,trip_trailer_no1,trip_trailer_no2,trip_start_date,trip_end_date,trip_pickup_address,trip_ship_address,trip_origcity,trip_origstate,trip_destcity,trip_deststate,trip_notes,trip_msglinkid,trip_miles,trip_pieces,trip_weight,trip_space,trip_codrivername);
                                    db.deleteAllStopsWithLoadIDNO(dispatches.getBody().getTrips().get(i).getIdno());
                                    if(stops.size()!=0){
                                        for(int j = 0; j<stops.size(); j++){
                                            String load_idno = removeNullItems(trip_idno);
                                            String idno = removeNullItems(stops.get(j).getIdno());
                                            String stop_no = removeNullItems(stops.get(j).getStop_no());
                                            String typesc = removeNullItems(stops.get(j).getTypesc());
                                            String company = removeNullItems(stops.get(j).getCompany());
                                            String address = removeNullItems(stops.get(j).getAddress());
                                            String latitude = removeNullItems(stops.get(j).getLatitude());
                                            String longitude = removeNullItems(stops.get(j).getLongitude());
                                            String dispatch_stage = removeNullItems(stops.get(j).getDispatch_stage());
                                            String dispatch_delivery_done = removeNullItems(stops.get(j).getDispatch_delivery_done());
                                            String load_id = removeNullItems(stops.get(j).getLoad_id());
                                            String ship_date = removeNullItems(stops.get(j).getShip_date());
                                            String time_from = removeNullItems(stops.get(j).getTime_from());
                                            String time_to = removeNullItems(stops.get(j).getTime_to());
                                            String pieces = removeNullItems(stops.get(j).getPieces());
                                            String weight = removeNullItems(stops.get(j).getWeight());
                                            String notes = removeNullItems(stops.get(j).getNotes());
                                            String phone = removeNullItems(stops.get(j).getPhone());
                                            String refno = removeNullItems(stops.get(j).getRefno());
                                            String scheduled = removeNullItems(stops.get(j).getScheduled());
                                            String temp = removeNullItems(stops.get(j).getTemp());
                                            String space = removeNullItems(stops.get(j).getSpace());
                                            String actualtimein = removeNullItems(stops.get(j).getActualtimein());
                                            String actualtimeout = removeNullItems(stops.get(j).getActualtimeout());
                                            String actualpieces = removeNullItems(stops.get(j).getActualpieces());
                                            String actualweight = removeNullItems(stops.get(j).getActualweight());
                                            String actualsealno = removeNullItems(stops.get(j).getActualsealno());
                                            String actualpallets = removeNullItems(stops.get(j).getActualpallets());
                                            String actualtemp = removeNullItems(stops.get(j).getActualtemp());
                                            String actualrefno = removeNullItems(stops.get(j).getActualrefno());
                                            String actualcontainer = removeNullItems(stops.get(j).getActualcontainer());
                                            String actualchassis = removeNullItems(stops.get(j).getActualchassis());
                                            String directions = removeNullItems(stops.get(j).getDirections());
                                            String shipconsid = removeNullItems(stops.get(j).getShipconsid());
                                            String seal = removeNullItems(stops.get(j).getSeal());
                                            String availfromdate = removeNullItems(stops.get(j).getAvailfromdate());
                                            String schedulepallets = removeNullItems(stops.get(j).getSchedulepallets());
                                            String schedulepieces = removeNullItems(stops.get(j).getSchedulepiecess());
                                            String scheduleweight = removeNullItems(stops.get(j).getScheduleweight());
                                            String scheduletemp = removeNullItems(stops.get(j).getScheduletemp());
                                            String schedulecontainer = removeNullItems(stops.get(j).getSchedulecontainer());
                                            String schedulechassis = removeNullItems(stops.get(j).getSchedulechassis());
                                            String com_values = removeNullItems(stops.get(j).getCom_values());
                                            String haz = removeNullItems(stops.get(j).getHaz());

                                            db.addStopData(load_idno,idno,stop_no,typesc,company,address,latitude,longitude,dispatch_stage,dispatch_delivery_done,load_id,"",ship_date,
                                                    time_from,time_to,pieces,weight,notes,"",phone,refno,scheduled,"",temp,space,"","","",actualtimein,actualtimeout,actualpieces,actualweight,
                                                    actualsealno,actualpallets,actualtemp, actualrefno, actualcontainer, actualchassis, directions, shipconsid, seal, availfromdate,
                                                    schedulepallets, schedulepieces, scheduleweight, scheduletemp, schedulecontainer, schedulechassis, com_values, haz);
                                        }
                                    }
                                }
                            }

                            if(reservations!=null) {
                                for (int i = 0; i < reservations.size(); i++) {
                                    String reservation_idno = removeNullItems(dispatches.getBody().getReposReservations().get(i).getIdno());
                                    String reservation_title = removeNullItems(dispatches.getBody().getReposReservations().get(i).getTitle());
                                    String reservation_post_date = removeNullItems(dispatches.getBody().getReposReservations().get(i).getPost_date());
                                    String reservation_load_class = removeNullItems(dispatches.getBody().getReposReservations().get(i).getLoad_class());
                                    String reservation_load_id = removeNullItems(dispatches.getBody().getReposReservations().get(i).getLoad_id());
                                    String reservation_reservation = removeNullItems(dispatches.getBody().getReposReservations().get(i).getReservation());
                                    String reservation_allowrejectyn = removeNullItems(dispatches.getBody().getReposReservations().get(i).getAllowrejectyn());

                                    // History reservations are stored one row each, like current
                                    // ones.
                                    db.addReservationHistoryData(reservation_idno, reservation_title, reservation_post_date, reservation_load_class, reservation_load_id, reservation_reservation, reservation_allowrejectyn);
                                }
                            }
                        }catch(Exception e){
                            Log.d("NetworkChangeReceiver", "Something is wrong: "+e.toString());
                        }
                    }
                });

            } catch(Exception e){
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
        }

        @Override
        protected void onProgressUpdate(String... text) {

            return;
        }

    }

    /**
     * Posts a reservation rejection for a stop. On status 200 it deletes the SendRejection row
     * keyed by the load ID and posts a notification. A failure only logs, and the row stays
     * queued.
     */
    public void Reject(final String stop_idno, final String load_id_reject){

        String url = "https://api.dispatch.example/" + Util.PCS_URL_RESERVATION_REJECTED;

        SaveData.UserData pref_userData = new SaveData.UserData(context);
        String customerId = pref_userData.getCustomerID();
        String customerLtr = pref_userData.getCustomerLetter();
        String driverId = pref_userData.getUserID();

        String deviceModel = Util.getDeviceName();
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        RequestBody body = new FormBody.Builder()
                .add("customer_id",customerId)
                .add("customer_letter", customerLtr)
                .add("driver_id", driverId)
                .add("idno", stop_idno)
                .add("load_id", load_id_reject)
                .add("dispatch_stage", "Reservaton Rejected")
                .build();


        FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(new Request.Builder().url(url).post(body)
                .addHeader("device_os", "Android")
                .addHeader("device_model", deviceModel)
                .addHeader("app_version", versionName)
                .build()), new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("DISPATCHES", "Dispatches failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                try{
                    final DispatchLoadListRes driverLogRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                    int message = driverLogRes.getStatus();
                    // Success is status 200. A reply that fails to parse is swallowed and keeps
                    // the row.
                    if(message == 200) {
                        db.deleteOffline("SendRejection", load_id_reject);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
                        Intent notificationIntent = new Intent(context, MainActivity.class);
                        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                .setAutoCancel(true)
                                .setContentTitle("Mobile Express")
                                .setContentText("Rejection has been sent")
                                .setContentIntent(contentIntent);
                        NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationMgr.notify(new Random().nextInt(1000) + 1, builder.build());
                    }
                }catch (Exception e){}
            }
        });
    }

    /**
     * Posts a reservation answer that uses the queued time as both time in and time out and sends
     * reserved as dispatch_delivery_done. On status 200 it deletes the Reservation row keyed by
     * the load idno.
     */
    public void Reservation(final String load_idno, final String lat, final String lon, final String old_timein, final String stop_idno, final String reserved){
        String url = "https://api.dispatch.example/" + Util.PCS_URL_RESERVATION;

        SaveData.UserData pref_userData = new SaveData.UserData(context);
        String customerId = pref_userData.getCustomerID();
        String customerLtr = pref_userData.getCustomerLetter();
        String driverId = pref_userData.getUserID();

        String deviceModel = Util.getDeviceName();
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        RequestBody body = new FormBody.Builder()
                .add("customer_id",customerId)
                .add("customer_letter", customerLtr)
                .add("driver_id", driverId)
                .add("idno", stop_idno)
                .add("load_id", load_idno)
                .add("time_in", old_timein)
                .add("time_out", old_timein)
                .add("latitude", lat)
                .add("longitude",lon)
                .add("dispatch_delivery_done", reserved)
                .build();


        FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(new Request.Builder().url(url).post(body)
                .addHeader("device_os", "Android")
                .addHeader("device_model", deviceModel)
                .addHeader("app_version", versionName)
                .build()), new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("DISPATCHES", "Dispatches failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                try{
                    final DispatchLoadListRes driverLogRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                    int message = driverLogRes.getStatus();
                    // Only status 200 deletes the row. Any other status, or a failure, leaves it
                    // queued.
                    if(message == 200) {
                        db.deleteOffline("Reservation", load_idno);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
                        Intent notificationIntent = new Intent(context, MainActivity.class);
                        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                .setAutoCancel(true)
                                .setContentTitle("Mobile Express")
                                .setContentText("Depart update has been sent")
                                .setContentIntent(contentIntent);
                        NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationMgr.notify(new Random().nextInt(1000) + 1, builder.build());
                    }
                }catch (Exception e){}
            }
        });
    }

    /**
     * This replays a check call. The queued time is used when it parses; otherwise the current
     * time is used. An empty queued time always takes the current-time branch.
     */
    public void CheckCall(final String load_idno, final String lat, final String lon, final String time){

        SaveData.UserData pref_userData = new SaveData.UserData(context);
        String customerId = pref_userData.getCustomerID();
        String customerLtr = pref_userData.getCustomerLetter();
        String driverId = pref_userData.getUserID();

        String deviceModel = Util.getDeviceName();
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String date = "";
        String timeOut = "";
        String timeIn = "";


        if(!time.equals("")){
            // The queued time is "MM/dd/yy" followed by "hh:mm a", without a separator.
            SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyhh:mm a",Locale.US);
            // The parsed time splits into a date ("MM/dd/yy") and a time ("hh:mm a"). Time in and
            // time out both get that time.
            Date date1;
            try {
                date1 = fmt.parse(time);
                SimpleDateFormat fmtOut = new SimpleDateFormat("MM/dd/yy",Locale.US);
                date = fmtOut.format(date1);
                SimpleDateFormat fmtOut1 = new SimpleDateFormat("hh:mm a",Locale.US);
                timeIn = fmtOut1.format(date1);
                timeOut = timeIn;
            } catch (Exception e) {
                // A time that does not parse falls back to the current date and time below.
                date = "";
                // Fall back to the current date and time
                try{
                    Calendar calendar = Calendar.getInstance();
                    // AM_PM is 0 for AM and 1 for PM.
                    String aMpM = calendar.get(Calendar.AM_PM) < 1 ? "AM" : "PM";
                    int currentHour12 = calendar.get(Calendar.HOUR);
                    // Calendar.HOUR is 0 at noon and midnight, and that hour is shown as 12. For
                    // example, 00:30 gives "12:30 AM" and 13:05 gives "01:05 PM".
                    if(currentHour12==0) currentHour12 = 12;

                    SimpleDateFormat fmtOut = new SimpleDateFormat("MM/dd/yy",Locale.US);
                    date = fmtOut.format(calendar.getTime());

                    timeIn = String.format("%02d:%02d", currentHour12, calendar.get(Calendar.MINUTE)) +" "+aMpM;
                    timeOut = timeIn;
                } catch (Exception e1){
                    // If even the fallback throws, timeIn is cleared, while date and timeOut keep
                    // what they held.
                    timeIn = "";
                }
            }
        }
        else if(time.equals("")){
            try{
                Date now = Calendar.getInstance().getTime();

                Calendar calendar = Calendar.getInstance();
                String aMpM = "AM";
                int currentHour12 = calendar.get(calendar.HOUR);
                int currentHour24 = calendar.get(calendar.HOUR_OF_DAY);
                if(currentHour24<12){
                    aMpM = "AM";
                }
                else{
                    aMpM = "PM";
                }

                int currentMinute = calendar.get(calendar.MINUTE);
                if(currentHour12==0) currentHour12 = 12;

                SimpleDateFormat fmtOut = new SimpleDateFormat("MM/dd/yy",Locale.US);
                date = fmtOut.format(now);

                timeIn = String.format("%02d:%02d", currentHour12, currentMinute) +" "+aMpM;
                timeOut = timeIn;
            } catch (Exception e){

            }
        }

        // All of the call's values travel in the query string with the type CheckCall. The form
        // body carries only the three IDs.
        String url = "https://api.dispatch.example/" + Util.PCS_URL_SENDSTOPCC+"?sLoadID="+load_idno+"&sLat="+lat+"&sLon="+lon+"&sCCType=CheckCall&sDate="+date+"&sTimeIn="+timeIn+"&sTimeOut="+timeOut;


        RequestBody body = new FormBody.Builder()
                .add("customer_id", customerId)
                .add("customer_letter", customerLtr)
                .add("driver_id", driverId)
                .build();


        FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(new Request.Builder().url(url).post(body)
                .addHeader("device_os", "Android")
                .addHeader("device_model", deviceModel)
                .addHeader("app_version", versionName)
                .build()), new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("DISPATCHES", "Dispatches failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                // Success is the exact message "Check Call Sent". Any other message keeps the row
                // queued.
                final DispatchLoadListRes json = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                String result = json.getMessage();
                if(result.equals("Check Call Sent")) {
                    // The row is deleted by load idno, the value it was queued under.
                    db.deleteOffline("Check_Call", load_idno);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
                    Intent notificationIntent = new Intent(context, MainActivity.class);
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setAutoCancel(true)
                            .setContentTitle("Mobile Express")
                            .setContentText("Check Call has been sent")
                            .setContentIntent(contentIntent);
                    NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationMgr.notify(new Random().nextInt(1000) + 1, builder.build());
                }

            }
        });

    }

    /**
     * Works like CheckCall, with the Confirm type. The exact message "Confirmation Sent" deletes
     * the Confirm_Call row.
     */
    public void confirm(final String load_idno, final String lat, final String lon, final String time){

        SaveData.UserData pref_userData = new SaveData.UserData(context);
        String customerId = pref_userData.getCustomerID();
        String customerLtr = pref_userData.getCustomerLetter();
        String driverId = pref_userData.getUserID();

        String deviceModel = Util.getDeviceName();
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String date = "";
        String timeOut = "";
        String timeIn = "";


        // The queued time is parsed with the same pattern as in CheckCall. An unparsable time
        // falls back to the current time.
        if(!time.equals("")){
            // The queued time is "MM/dd/yy" followed by "hh:mm a", without a separator.
            SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyhh:mm a",Locale.US);
            Date date1;
            try {
                date1 = fmt.parse(time);
                SimpleDateFormat fmtOut = new SimpleDateFormat("MM/dd/yy",Locale.US);
                date = fmtOut.format(date1);

                SimpleDateFormat fmtOut1 = new SimpleDateFormat("hh:mm a",Locale.US);
                timeIn = fmtOut1.format(date1);
                timeOut = timeIn;
            } catch (Exception e) {
                date = "";
                // Fall back to the current date and time
                try{
                    Calendar calendar = Calendar.getInstance();
                    String aMpM = calendar.get(Calendar.AM_PM) < 1 ? "AM" : "PM";
                    int currentHour12 = calendar.get(Calendar.HOUR);
                    if(currentHour12==0) currentHour12 = 12;

                    SimpleDateFormat fmtOut = new SimpleDateFormat("MM/dd/yy",Locale.US);
                    date = fmtOut.format(calendar.getTime());

                    timeIn = String.format("%02d:%02d", currentHour12, calendar.get(Calendar.MINUTE)) +" "+aMpM;
                    timeOut = timeIn;
                } catch (Exception e1){
                    timeIn = "";
                }
            }
        }
        else if(time.equals("")){
            try{
                Date now =  Calendar.getInstance().getTime();

                Calendar calendar = Calendar.getInstance();
                String aMpM = "AM";
                int currentHour12 = calendar.get(calendar.HOUR);
                int currentHour24 = calendar.get(calendar.HOUR_OF_DAY);
                if(currentHour24<12){
                    aMpM = "AM";
                }
                else{
                    aMpM = "PM";
                }

                int currentMinute = calendar.get(calendar.MINUTE);
                if(currentHour12==0) currentHour12 = 12;

                SimpleDateFormat fmtOut = new SimpleDateFormat("MM/dd/yy",Locale.US);
                date = fmtOut.format(now);

                timeIn = String.format("%02d:%02d", currentHour12, currentMinute) +" "+aMpM;
                timeOut = timeIn;
            } catch (Exception e){

            }
        }

        // The same query as CheckCall, but with sCCType=Confirm.
        String url = "https://api.dispatch.example/" + Util.PCS_URL_SENDSTOPCC+"?sLoadID="+load_idno+"&sLat="+lat+"&sLon="+lon+"&sCCType=Confirm&sDate="+date+"&sTimeIn="+timeIn+"&sTimeOut="+timeOut;


        RequestBody body = new FormBody.Builder()
                .add("customer_id", customerId)
                .add("customer_letter", customerLtr)
                .add("driver_id", driverId)
                .build();

        FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(new Request.Builder().url(url).post(body)
                .addHeader("device_os", "Android")
                .addHeader("device_model", deviceModel)
                .addHeader("app_version", versionName)
                .build()), new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("DISPATCHES", "Dispatches failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                final DispatchLoadListRes json = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                String result = json.getMessage();
                if(result.equals("Confirmation Sent")) {
                    // The row is deleted by load idno, as it was queued in onReceive.
                    db.deleteOffline("Confirm_Call", load_idno);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
                    Intent notificationIntent = new Intent(context, MainActivity.class);
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setAutoCancel(true)
                            .setContentTitle("Mobile Express")
                            .setContentText("Confirmation has been sent")
                            .setContentIntent(contentIntent);
                    NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationMgr.notify(new Random().nextInt(1000) + 1, builder.build());
                }

            }
        });

    }

    /**
     * Asks the server whether a document exists for a load before an arrival or departure at the
     * last stop is replayed. The request runs in doInBackground, and the follow-up runs on the
     * main thread.
     */
    private class CheckIfDocumentUploaded extends AsyncTask<String, String, String> {
        /**
         * arriveDepart holds "Arrive" or "Depart" as passed by onReceive. Any value other than
         * "Arrive" replays a departure.
         */
        String arriveDepart, stop_idno, latitude, longitude, load_id;
        CheckIfDocumentUploaded(String stop_idno, String latitude, String longitude, String load_id, String arriveDepart){
            this.stop_idno = stop_idno;
            this.latitude = latitude;
            this.longitude = longitude;
            this.load_id = load_id;
            this.arriveDepart = arriveDepart;
        }
        protected String doInBackground(String... strings){
            // When offline, the task returns "Internet", which onPostExecute ignores. The update
            // is neither sent nor marked as failed, and its queue row stays for the next drain.
            if (!getConnectivityStatus(context))
                return "Internet";
            try {
                final SaveData.UserData pref_userData = new SaveData.UserData(context);
                String customerId = pref_userData.getCustomerID();
                String customerLtr = pref_userData.getCustomerLetter();
                String driverId = pref_userData.getUserID();
                String deviceModel = Util.getDeviceName();
                String versionName = "";
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // All the parameters go into the query string, and the POST body is empty.
                String url = "https://api.dispatch.example/" + Util.PCS_URL_CHECKDOCUMENTUPLOADED + "?custid=" + customerId + "&compLtr=" + customerLtr + "&driverid=" + driverId + "&loadid=" + load_id;

                RequestBody body = new FormBody.Builder()
                        .build();
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).post(body)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", deviceModel)
                        .addHeader("app_version", versionName)
                        .build();
                // A blocking call is acceptable here because doInBackground runs on a pool thread.
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    // Any body containing "true" counts as uploaded. A non-success status, an
                    // exception, or a body without "true" falls through to "false".
                    if (response.body().string().contains("true")) {
                        return "true";
                    }
                }
                response.close();
            }catch (Exception e){

            }
            return "false";
        }

        @Override
        public void onPostExecute(String response) {
            // "true" replays the update. "false" keeps it back (its queue row stays for the next
            // drain), shows a notification and records the failure against the stop.
            if(response.equals("true")){
                if(arriveDepart.equals("Arrive")) {
                    // updateArrived and updateCompleted queue their own requests and delete the
                    // row when the reply has status 200.
                    updateArrived(stop_idno, latitude, longitude);
                }else{
                    updateCompleted(stop_idno, latitude, longitude);
                }
            }else if(response.equals("false")){
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
                Intent notificationIntent = new Intent(context, MainActivity.class);
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setAutoCancel(true)
                        .setContentTitle("Update Not Sent For Load "+load_id)
                        .setContentText("Please upload a document before sending update.")
                        .setContentIntent(contentIntent);
                NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationMgr.notify(new Random().nextInt(1000) + 1, builder.build());
                try {
                    // Errors while recording the failed check are ignored.
                    db.documentCheckFailure(stop_idno);
                }catch (Exception e){
                }
            }
        }
    }

    /**
     * Registers both channels on Android O and later. Earlier versions have no channels, so
     * nothing is done there. Calling this again with the same IDs does not create duplicate
     * channels.
     */
    public static void createNotificationChannels(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Default importance lets these notifications make sound, unlike the low-importance
            // silent channel below.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Fleet Software - Sound", importance);
            notificationChannel.setDescription("Notifications will make sound.");
            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Fleet Software - Silent";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID_SILENT, name, importance);
            notificationChannel.setDescription("Notifications will not make sound.");
            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Checks the active ELD's last ping and verifies drive times if the ping is recent. If the
     * ping is older than five minutes, it schedules a new task that sleeps one minute first, and
     * this repeats until the ping is recent or missing.
     */
    public class AsyncTaskOfflineVerifyDriveTimes extends AsyncTask<String, String, String> {
        String licensePlate, startTime;
        /**
         * True only for retries created in onPostExecute.
         */
        Boolean shouldSleep;
        TimeDateUtil timeDateUtil;
        APIHelper apiHelper;
        APIHelper_AK11 apiHelper_ak11;

        AsyncTaskOfflineVerifyDriveTimes(String licensePlate, String startTime, boolean shouldSleep){
            this.licensePlate = licensePlate;
            this.startTime = startTime;
            this.shouldSleep = shouldSleep;

        }

        @Override
        protected void onPreExecute() {
            // Created on the main thread before doInBackground, which uses it to compare times.
            timeDateUtil = new TimeDateUtil(context);
        }

        @Override
        protected String doInBackground(String... strings) {
            if(shouldSleep){
                // A retry waits here on a pool thread before checking again.
                goToSleep();
            }
            // Without an active ELD row the task does nothing and returns "", so no retry is
            // scheduled and the queued row stays for the next drain.
            if(db.CheckIfActiveELDExists()) {
                DispatchLoadListRes.ELD activeELD = db.getActiveELD();
                String lastPingTime ="";
                // A vehicle ID of "-2" selects the second helper, which is queried by ELD name.
                // Any other ID uses the first helper, which is queried by license plate.
                if(activeELD.getEld_vehicleID().equals("-2")){
                    apiHelper_ak11 = new APIHelper_AK11(context);
                    lastPingTime = apiHelper_ak11.getLastPingTime(activeELD.getEld_name());
                }
                else {
                    apiHelper = new APIHelper(context);
                    lastPingTime = apiHelper.getLastPingTime(licensePlate);
                }
                // The plate, start time and ping time are passed to Util.setFirebaseKey on every
                // attempt, including an empty ping time.
                Util.setFirebaseKey("DeviceName", licensePlate);
                Util.setFirebaseKey("startTime", startTime);
                Util.setFirebaseKey("lastUpdateTime", lastPingTime);
                // An empty ping time means nothing is verified and no retry is started. The task
                // ends with "", and the queued row stays for the next drain.
                if (!lastPingTime.equals("")) {
                    // The ELD answered: from here this task waits and checks again by itself, so
                    // the queued row is done.
                    db.deleteOffline("ELDRangeApi", licensePlate);
                    ZonedDateTime lastPing = timeDateUtil.stringToZonedDateTime("M/d/yyyy h:m:s a", lastPingTime, "UTC", "UTC");
                    ZonedDateTime currentTime = timeDateUtil.getZonedDateTime("M/d/yyyy h:m:s a", "UTC");
                    // toMinutes truncates. For example, 5 minutes 59 seconds counts as 5 and is
                    // verified at once, while 6 minutes returns "Sleep".
                    Duration duration = Duration.between(lastPing, currentTime);
                    // The ELD has not reported for a while, retry after a pause
                    if((int) duration.toMinutes() > 5)
                        return "Sleep";
                    else {
                        if(activeELD.getEld_vehicleID().equals("-2")){
                            apiHelper_ak11.verifyDriveTimes(startTime, true, false);
                        }
                        else
                            apiHelper.verifyDriveTimes(startTime, true, false);
                        // Sets dontDelete to true in the VerifyDriveTimes preferences once
                        // verification has been called.
                        SharedPreferences preferences = context.getSharedPreferences("VerifyDriveTimes", Context.MODE_PRIVATE);
                        preferences.edit().putBoolean("dontDelete", true).apply();
                    }
                }
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            // A retry is a new task with shouldSleep set. Any other result ends the chain.
            if(s.equals("Sleep"))
                new AsyncTaskOfflineVerifyDriveTimes(licensePlate, startTime, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        public void goToSleep(){
            try {
                // One minute: 1 × 60 × 1000 milliseconds. An interruption is ignored, and the
                // check goes ahead early.
                Thread.sleep(1 * 60 * 1000);
            }catch (Exception ignored){}
            shouldSleep = false;
        }
    }

    /**
     * Returns an empty string for null and any other value unchanged, including an empty string.
     * The stored lists and callbacks use it so that no null reaches the database or the form.
     */
    public String removeNullItems(String item) {
        if (item == null)
            return "";
        else
            return item;
    }

    public void validateELD(String stop_idno){
        // Nothing is sent for this action, so its row is done.
        db.deleteOffline("ValidateELD", stop_idno);
    }

}
