/*
 * Keeps a driver's daily duty-status logs on the device and on the server. It creates a day's log
 * row with two boundary turns at 00:00 and 23:59, which may carry over the previous day's last
 * status. It finalizes a day by uploading pending turns, computing off-duty, sleeper, driving and
 * on-duty totals and posting them. It also fetches violations and driving-mode data, and adds
 * status changes (turns) after filling in a missing location. Most network calls run on a worker
 * thread that the calling method then joins, so those methods block until the request ends. A new
 * turn's location passes through the instance fields latitude, longitude, city and state on its
 * way from addLogTurn through getLatLong and reverseGeoCode to addLogTurnToDB.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData.ELD;
import com.tsengvn.pcs.Util.SaveData.General;
import com.tsengvn.pcs.Util.SaveData.UserData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.CoDriverTimesRes;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Subscriber;

public class ELDHelper {
    /**
     * Device location source, used only by getLatLong and built in the constructor.
     */
    private LocationHelper locationHelper;
    /**
     * Result holder for getDriverDrivingMode. Each call resets it to an empty list, and the worker
     * thread replaces it only when the server sends its success message.
     */
    private List<CoDriverTimesRes.DrivingModePOJO> drivingModePOJOList;
    private Context context;
    UserData pref_userData;
    General pref_general;
    private SQLiteDBHandler db;
    /**
     * Working location for the turn being added. addLogTurn, addLogTurnWithObservable, getLatLong
     * and reverseGeoCode write these four fields and addLogTurnToDB reads them, so they carry the
     * location from whichever branch ran into the stored turn. A later call on the same helper
     * overwrites them.
     */
    private String latitude = "";
    private String longitude = "";
    private String city = "";
    private String state = "";
    /**
     * Set by finalizeDay's worker thread and returned by finalizeDay after the join. It is not
     * reset at the start of a call, so when the worker does not run it keeps the previous call's
     * value, which is false before any call.
     */
    private boolean didSendOnlineSuccess = false;
    TimeDateUtil timeDateUtil;
    /**
     * Static, so it lasts for the process. It lets the first helper built in a process reset the
     * persisted creation and finalization guards, and every later helper skips that reset.
     */
    private static boolean duplicateFlagsCleared = false;

    /**
     * Reads the user and general preferences, the time utility and the database handle. The first
     * helper in a process also clears the isCreatingNewDay and isFinalizingDay flags kept in the
     * Duplicate preferences.
     */
    public ELDHelper(Context context, boolean checkLatLngNah) {
        this.context = context;
        pref_userData = new UserData(context);
        pref_general = new General(context);

        timeDateUtil = new TimeDateUtil(context);

        // Locking on the class makes the check and the set one step when helpers are built on
        // several threads, so only one of them writes the reset.
        synchronized (ELDHelper.class) {
            if (!duplicateFlagsCleared) {
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so a guard read right after this sees false.
                context.getSharedPreferences("Duplicate", Context.MODE_PRIVATE).edit().putBoolean("isCreatingNewDay", false).putBoolean("isFinalizingDay", false).apply();
                duplicateFlagsCleared = true;
            }
        }

        this.db = PCSApp.getInstance().getDatabaseInstance();
        locationHelper = new LocationHelper(context, true, false);

    }

    /**
     * Answers from the local log table only. createNewDay's retry path uses it to decide whether
     * to try creating the day again.
     */
    public boolean checkIfDayisFinalized(String date) {
        if (db.checkIfSMLogIsFinal(date)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates a day locally without contacting the server. It stores one log row, keyed by the
     * date without slashes, and two boundary turns at 00:00 and 23:59. Being synchronized on this
     * helper, it does not overlap the other synchronized calls on the same instance.
     */
    public synchronized void createNewDayOffline(String logDate, String time, String lat, String lng, String cityNah, String stateNah, String origin) {
        // originalLat and originalLng keep the caller's coordinates. lat and lng may be replaced by
        // the stored location below, and the "0" checks must still see the original values.
        String originalLat = lat;
        String originalLng = lng;

        // Fresh preference readers are built here and shadow the fields of the same names for the
        // rest of the method.
        UserData pref_userData = new UserData(this.context);
        General pref_general = new General(this.context);

        String customerID = pref_userData.getCustomerID();
        String customerLetter = pref_userData.getCustomerLetter();
        String userID = pref_userData.getUserID();
        String userFullName = pref_userData.getUserFullName();

        String activeVehicleId;
        String eldName = "";
        // Without an active ELD, eldName stays empty and the log row is stored with no ELD name.
        if (this.db.CheckIfActiveELDExists()) {
            activeVehicleId = this.db.getActiveELD().getEld_vehicleID();
            eldName = this.db.getActiveELD().getEld_name();
        } else {
            activeVehicleId = "";
        }

        // Each offline creation is logged with the caller's origin label, which is the only use of
        // origin in this method.
        Util.sendErrorLog(this.context, "ELDHelper - createNewDay", "Create " + logDate + ". Came from: " + origin);

        // Whether the previous calendar day, from timeDateUtil.getPrevDate, has turns decides
        // below if the new day inherits that day's last status.
        boolean dayExists = this.db.checkIfSMLogTurnDayExists(this.timeDateUtil.getPrevDate(logDate));
        // The log id is the date with its slashes removed, so MM/dd/yyyy becomes MMddyyyy. Both
        // turns use the same id so they attach to this row.
        String removedSlashes = logDate.replaceAll("/", "");

        // An empty city is taken as no usable location, so all four values come from the last
        // location stored in General preferences, even when lat and lng were given.
        if (cityNah.equals("")) {
            lat = pref_general.getLatitude();
            lng = pref_general.getLongitude();
            cityNah = pref_general.getCity();
            stateNah = pref_general.getState();

        }
        String utcTime = "";
        // A 0,0 position from the caller gives the log row a UTC creation time as its last
        // argument; otherwise that field stays empty.
        if (originalLat.equals("0") && originalLng.equals("0")) {
            utcTime = timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "UTC");
        }
        this.db.addSMLogsData(removedSlashes, logDate, "", "", userID,
                userFullName, "", "", "", "",
                "", "", "", "", "", "",
                "", "", "", "", "", "",
                "", "0", "", "", "",
                "", "", "", "", "",
                "", "", "", "", "", "",
                "", "", "", "", "",
                "", "", "", "",
                "", "", "", "", "", "", "", "", "", eldName, utcTime);

        // The previous day's status is carried over only when the day does not start at 00:00 and
        // the previous day has turns. Otherwise both boundary turns are off duty, with status 1
        // and turn ids 00001 and 24001.
        if (!time.equals("00:00") && dayExists) {
            // The turn count comes back as a double. Minus one, it gives the index of the previous
            // day's last turn, whose status is read.
            double totalTurns = this.db.SMLogTurnTotalTurnsPerDay(this.timeDateUtil.getPrevDate(logDate));
            String prevDayLastCodeStatus = this.db.SMLogTurnGetCodeStatus(this.timeDateUtil.getPrevDate(logDate), (int) (totalTurns - 1));
            String prevDaySpecialStatus = this.db.SMLogTurnGetCodeCurrentSpecialStatus(this.timeDateUtil.getPrevDate(logDate));
            String prevDaySpecialString = "";
            // Special status 1 is written as the text Personal Conveyance and 2 as Yard Moves. Any
            // other value leaves the text empty while the code itself is still stored on the first
            // turn.
            if (prevDaySpecialStatus.equals("1")) {
                prevDaySpecialString = "Personal Conveyance";
            } else if (prevDaySpecialStatus.equals("2")) {
                prevDaySpecialString = "Yard Moves";
            }
            // Letter codes become digits in four steps: OFF to 1, SB to 2, DR to 3 and ON to 4. A
            // value that is already a digit, or anything else, passes through unchanged. For
            // example, DR becomes 3, so the turn ids below are 00003 and 24003.
            String prevDayLastCodeStatus2 = prevDayLastCodeStatus.equals("OFF") ? "1" : prevDayLastCodeStatus;
            String prevDayLastCodeStatus3 = prevDayLastCodeStatus2.equals("SB") ? "2" : prevDayLastCodeStatus2;
            String prevDayLastCodeStatus4 = prevDayLastCodeStatus3.equals("DR") ? "3" : prevDayLastCodeStatus3;
            String prevDayLastCodeStatus5 = prevDayLastCodeStatus4.equals("ON") ? "4" : prevDayLastCodeStatus4;
            String newDayActivityStatus = prevDayLastCodeStatus5;
            // A 0,0 caller position overrides the carried status with off duty (1) for both turns.
            if (originalLat.equals("0") && originalLng.equals("0")) {
                newDayActivityStatus = "1";
            }

            // Start-of-day turn, with hours 00, minutes 00 and turn id 0000 plus the status. Only
            // this turn carries the previous day's special-status text and code.
            this.db.addSMLogTurnData(this.context, removedSlashes, pref_userData.getUserID(),
                    logDate, "00:00" , "00", "00",
                    newDayActivityStatus, "", "0000" + newDayActivityStatus, time,
                    pref_userData.getUserFullName(), "", prevDaySpecialString, "0000", "",
                    lat, lng, cityNah, stateNah, "-1", prevDaySpecialStatus, "","");
            // End-of-day turn, stored at 23:59 with hours 24 and turn id 2400 plus the status. Its
            // special status is reset to 0.
            this.db.addSMLogTurnData(this.context, removedSlashes, pref_userData.getUserID(),
                    logDate, "23:59", "24", "00",
                    newDayActivityStatus, "", "2400"+newDayActivityStatus, time,
                    pref_userData.getUserFullName(), "", "", "2400" , "",
                    lat, lng, cityNah, stateNah, "-1", "0","","");
            Log.d("Bluetooth", "Day created");
        } else {
            this.db.addSMLogTurnData(this.context, removedSlashes, pref_userData.getUserID(),
                    logDate, "00:00", "00", "00",
                    "1", "", "00001", time,
                    pref_userData.getUserFullName(), "", "", "0000", "",
                    lat, lng, cityNah, stateNah, "-1", "0", "","" );

            this.db.addSMLogTurnData(this.context, removedSlashes, pref_userData.getUserID(),
                    logDate, "23:59", "24", "00",
                    "1", "", "24001", time,
                    pref_userData.getUserFullName(), "", "", "2400", "",
                    lat, lng, cityNah, stateNah, "-1", "0", "","");
        }

    }

    /**
     * Creates the day on the server first, then locally. On the success message it stores the log
     * row under the server's log id, adds the two boundary turns, uploads them and sets the
     * new-day flag in ELD preferences. The work runs on a worker thread that this call joins, so
     * the caller blocks until it ends and then for one more second.
     */
    @Deprecated
    public synchronized void createNewDay(final String date, final String time, String lat, String lng, String cityNah, String stateNah) {
        try {
            // The thread is only built here. It is started below only if the persisted guard
            // allows it.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        UserData pref_userData = new UserData(context);
                        General pref_general = new General(context);

                        String customerID = pref_userData.getCustomerID();
                        String customerLetter = pref_userData.getCustomerLetter();
                        String userID = pref_userData.getUserID();
                        String userFullName = pref_userData.getUserFullName();

                        String deviceName = Util.getDeviceName();
                        String activeVehicleId;
                        String eldName = "";
                        if (db.CheckIfActiveELDExists()) {
                            activeVehicleId = db.getActiveELD().getEld_vehicleID();
                            eldName = db.getActiveELD().getEld_name();
                        } else {
                            activeVehicleId = "";
                        }
                        // The body identifies the customer, the driver and the active ELD. The log
                        // date and the starting status 1 travel in the query string instead.
                        FormBody bodyCreateNewLog = new FormBody.Builder()
                                .add("customer_id", customerID)
                                .add("customer_letter", customerLetter)
                                .add("driver_id", userID)
                                .add("full_name", userFullName)
                                .add("cellocator_id", activeVehicleId)
                                .add("cellocator_sn", eldName)
                                .add("TokenID", pref_userData.getFirebaseID())
                                .build();
                        OkHttpClient clientCreateNewDay = new OkHttpClient();

                        // Two customer ids are excluded from this non-fatal report. Every other
                        // customer gets a record of each creation, stamped with the current
                        // Central time.
                        if (!pref_userData.getCustomerID().equals("67746") && !pref_userData.getCustomerID().equals("64775")) {
                            Util.setFirebaseLogNonFatalException(new Exception("New Day Created: " + date + ". Current time is " + Util.getCurrentTimeInCentral()));
                        }
                        // The app version name goes into the app_version header. If the package
                        // lookup fails, the header is sent empty.
                        String versionName = "";
                        try {
                            PackageManager manager = context.getPackageManager();
                            PackageInfo info = manager.getPackageInfo(
                                    context.getPackageName(), 0);
                            versionName = info.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        Request requestCreateNewLog = new Request.Builder()
                                .url("https://api.example/" + Util.PCS_URL_LOG_TURNS + "?log_date=" + date + "&status_code=" + 1)
                                .post(bodyCreateNewLog)
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", versionName)
                                .build();
                        // execute() blocks until the reply arrives, which is why the request runs
                        // on the worker thread.
                        Response responseCreateNewLog = clientCreateNewDay.newCall(requestCreateNewLog).execute();
                        if (responseCreateNewLog.isSuccessful()) {
                            // The reply is read only while the day is still absent locally. If the
                            // day exists by then, the server reply is ignored and nothing is
                            // written.
                            if (!db.checkIfSMLogsDayExists(date)) {
                                Gson createNewDayGson = new Gson();
                                String createNewDayResInSTring = responseCreateNewLog.body().string();
                                // Only the message field decides the outcome. Each branch below
                                // compares it with a fixed text, the first one by substring.
                                DispatchLoadListRes createNewLogRes = createNewDayGson.fromJson(createNewDayResInSTring, DispatchLoadListRes.class);

                                // On this refusal the previous day is reopened and finalized
                                // again on a separate thread, and creation is retried only
                                // once the previous day is finalized locally.
                                if (createNewLogRes.getMessage().contains("Previous Log Is Not Finalized")) {
                                    Util.sendErrorLog(context, "ELDHelper - createNewDay", "New Day NOT Created: " + date + ". " + createNewLogRes.getMessage());
                                    // Toasts must be shown on the main looper, so the worker posts
                                    // them there.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, "Previous Log Is Not Finalized", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                    // The retry runs on its own thread, which nothing joins.
                                    // finalizeDay and the nested createNewDay are synchronized on
                                    // this helper, so they wait until the current createNewDay
                                    // returns and releases the lock. By then the isCreatingNewDay
                                    // flag has been cleared, which lets the retry pass the guard.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //reopen the previous day and finalize it again
                                            db.unFinalizeSMLog(timeDateUtil.getPrevDate(date));
                                            finalizeDay(timeDateUtil.getPrevDate(date));

                                            // Creation is retried only when the reopened day ends
                                            // up finalized locally. If finalizing fails, the
                                            // previous day stays unfinalized and no retry happens.
                                            if (checkIfDayisFinalized(timeDateUtil.getPrevDate(date))) {
                                                createNewDay(date, time, lat, lng, cityNah, stateNah);
                                            }
                                        }
                                    }).start();

                                } else if (createNewLogRes.getMessage().equals("Session Expired")) {
                                    // Session expiry marks the user data and opens the login
                                    // screen, through the main looper, with the SessionExpired
                                    // extra.
                                    pref_userData.setSessionExpired(true);
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(context, LoginActivity.class);
                                            intent.putExtra("SessionExpired", true);
                                            context.startActivity(intent);
                                        }
                                    });
                                } else if (createNewLogRes.getMessage().equals("New Log Created Success")) {
                                    Util.sendErrorLog(context, "ELDHelper - createNewDay", "New Day Created: " + date + ". " + createNewLogRes.getMessage());
                                    // Every value is taken from the first row of tblSMLogs and
                                    // passed through Util.removeNullItems. An empty list throws
                                    // here and ends in the catch below.
                                    List<DispatchLoadListRes.tblSMLogs> tblSMLogs = createNewLogRes.getBody().getTblSMLogs();
                                    String logID = Util.removeNullItems(tblSMLogs.get(0).getLogID());
                                    String drivingTime = Util.removeNullItems(tblSMLogs.get(0).getAccumDrivingTime());
                                    String onDutyTime = Util.removeNullItems(tblSMLogs.get(0).getAccumOnDuty());
                                    String eleven_hour_available_time = Util.removeNullItems(tblSMLogs.get(0).getCurrentAvail_11());
                                    String fourteen_hour_available_time = Util.removeNullItems(tblSMLogs.get(0).getCurrentAvail_14());
                                    String sixty_seventy_available_time = Util.removeNullItems(tblSMLogs.get(0).getAvail6070());
                                    String sleeperTime = Util.removeNullItems(tblSMLogs.get(0).getAccumSleeperBerth());
                                    String turn34timer = Util.removeNullItems(tblSMLogs.get(0).getAccumOffDuty34());
                                    String lastReset = Util.removeNullItems(tblSMLogs.get(0).getLastReset());
                                    String coDriverName = Util.removeNullItems(tblSMLogs.get(0).getCoDriverName());
                                    String coDriverID = Util.removeNullItems(tblSMLogs.get(0).getCoDriverID());
                                    String truckNumber = Util.removeNullItems(tblSMLogs.get(0).getTruckNumber());
                                    String TrailerNumber = Util.removeNullItems(tblSMLogs.get(0).getTrailerNumber());

                                    // The server's co-driver id and name replace the stored ones.
                                    // An empty id also switches co-driver mode off and sets the
                                    // co-driver mode key to Off.
                                    pref_userData.setCoDriverID(coDriverID);
                                    pref_userData.setCoDriverName(coDriverName);

                                    if (coDriverID.equals("")) {
                                        pref_general.setCoDriverMode(pref_general.CODRIVER_MODE_OFF);
                                        Util.setFirebaseKey(Util.KEY_CODRIVERMODE, "Off");
                                    }

                                    // Local copies keep the caller's values intact. As in
                                    // createNewDayOffline, an empty city switches all four values
                                    // to the stored location.
                                    String city = cityNah;
                                    String state = stateNah;
                                    String latitude = lat;
                                    String longitude = lng;

                                    if (city.equals("")) {
                                        latitude = pref_general.getLatitude();
                                        longitude = pref_general.getLongitude();
                                        city = pref_general.getCity();
                                        state = pref_general.getState();
                                    }

                                    //add first day data to the database
                                    db.addSMLogsData(logID, date, "", "", userID,
                                            userFullName, "", "", "", "",
                                            "", "", "", "", "", "",
                                            "", "", "", "", "", "",
                                            "", "0", "", sleeperTime, "",
                                            drivingTime, onDutyTime, "", "", "",
                                            "", "", "", "", "", "",
                                            "", "", "", turn34timer, "", "",
                                            "", "", "", "", eleven_hour_available_time,
                                            fourteen_hour_available_time, "", "",
                                            sixty_seventy_available_time, lastReset, "", "", eldName, "");


                                    // This follows the same carry-over rule as
                                    // createNewDayOffline, written as a cascade: OFF keeps the
                                    // default 1, SB, DR and ON become 2, 3 and 4, and any other
                                    // value is used as is. Unlike the offline path, a 0,0 position
                                    // does not force off duty, and the end turn keeps the previous
                                    // day's special status too.
                                    boolean dayExists = db.checkIfSMLogTurnDayExists(timeDateUtil.getPrevDate(date));
                                    String status = "1";
                                    if (!time.equals("00:00") && dayExists) {
                                        //carry over the previous day's last code status
                                        double totalTurns = db.SMLogTurnTotalTurnsPerDay(timeDateUtil.getPrevDate(date));
                                        String prevDayLastCodeStatus = db.SMLogTurnGetCodeStatus(timeDateUtil.getPrevDate(date), (int) (totalTurns - 1));
                                        String prevDaySpecialStatus = db.SMLogTurnGetCodeCurrentSpecialStatus(timeDateUtil.getPrevDate(date));
                                        String prevDaySpecialString = "";
                                        if (prevDaySpecialStatus.equals("1")) {
                                            prevDaySpecialString = "Personal Conveyance";
                                        } else if (prevDaySpecialStatus.equals("2")) {
                                            prevDaySpecialString = "Yard Moves";
                                        }
                                        if (!prevDayLastCodeStatus.equals("OFF")) {
                                            if (prevDayLastCodeStatus.equals("SB")) {
                                                status = "2";
                                            } else if (prevDayLastCodeStatus.equals("DR")) {
                                                status = "3";
                                            } else if (prevDayLastCodeStatus.equals("ON")) {
                                                status = "4";
                                            } else {
                                                status = prevDayLastCodeStatus;
                                            }
                                        }

                                        //first turn of the day
                                        db.addSMLogTurnData(context, logID, pref_userData.getUserID(),
                                                date, "00:00", "00", "00",
                                                status, "", "0000" + status, time,
                                                pref_userData.getUserFullName(), "", prevDaySpecialString, "0000", "",
                                                latitude, longitude, city, state, "-1", prevDaySpecialStatus, "", "");

                                        //last turn of the day
                                        db.addSMLogTurnData(context, logID, pref_userData.getUserID(),
                                                date, "23:59", "24", "00",
                                                status, "", "2400"+status, time,
                                                pref_userData.getUserFullName(), "", "", "2400", "",
                                                latitude, longitude, city, state, "-1", prevDaySpecialStatus, "","");


                                        Log.d("Bluetooth", "Day created");
                                    } else {
                                        db.addSMLogTurnData(context, logID, pref_userData.getUserID(),
                                                date, "00:00", "00", "00",
                                                "1", "", "00001", time,
                                                pref_userData.getUserFullName(), "", "", "0000", "",
                                                latitude, longitude, city, state, "-1", "0", "", "");


                                        //last turn of the day
                                        db.addSMLogTurnData(context, logID, pref_userData.getUserID(),
                                                date, "23:59", "24", "00",
                                                "1", "", "24001", time,
                                                pref_userData.getUserFullName(), "", "", "2400", "",
                                                latitude, longitude, city, state, "-1", "0", "", "");
                                    }

                                    // The new turns are sent at once. Any failure of that upload
                                    // is swallowed, so the day stays created locally and the ELD
                                    // flag below is still set.
                                    try {
                                        PCSApp.getInstance().sendLogTurnOnline(date, new ArrayList<>(), "createNewDay", false);
                                    } catch (Exception e) {
                                    }

                                    // The new-day flag is the last step and is reached only on the
                                    // success message.
                                    ELD pref_eld = new ELD(context);
                                    pref_eld.setIsNewDayCreated(true);

                                    Log.e("ELDHelper", "Create New Day " + date);
                                } else {
                                    // Any other message is handled like an expired session: it is
                                    // logged, the session is marked expired and the login screen
                                    // opens.
                                    Util.sendErrorLog(context, "ELDHelper - createNewDay", "New Day NOT Created: " + date + ". " + createNewLogRes.getMessage());
                                    pref_userData.setSessionExpired(true);
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(context, LoginActivity.class);
                                            intent.putExtra("SessionExpired", true);
                                            context.startActivity(intent);
                                        }
                                    });
                                }
                            }
                        } else {
                            // A non-2xx reply leaves local data untouched. It only logs the HTTP
                            // message and shows a toast.
                            Log.e("ERROR", "no response");
                            Util.sendErrorLog(context, "ELDHelper.createNewDay - Response Unsuccessful", responseCreateNewLog.message());
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "Can not connect to server", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                        // Closing here covers both the success branch and the unsuccessful branch
                        // above.
                        responseCreateNewLog.close();
                    } catch (Exception ex) {
                        // Any exception in the worker, including a JSON parsing error, is logged
                        // and shown as a generic toast. Rows already written stay in place.
                        Util.sendErrorLog(context, "ELDHelper - createNewDay", ex.toString());
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "There was an error", Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                }
            });
            // A persisted flag keeps a second creation from starting while one is running. The
            // stored flag is cleared when the first helper of a process is built, so a value left
            // by an ended process does not block later calls.
            SharedPreferences isCreatingNewDay = context.getSharedPreferences("Duplicate", Context.MODE_PRIVATE);
            // When the flag is already true, the thread is never started, so the call only makes
            // the one-second pause.
            if (!isCreatingNewDay.getBoolean("isCreatingNewDay", false)) {
                isCreatingNewDay.edit().putBoolean("isCreatingNewDay", true).apply();
                try {
                    thread.start();
                    // join() makes the call synchronous. The finally clears the flag even when
                    // join is interrupted.
                    thread.join();
                } finally {
                    isCreatingNewDay.edit().putBoolean("isCreatingNewDay", false).apply();
                }
            }

            // The pause happens after every call, whether or not the thread started, while the
            // method still holds this helper's lock. So it delays the next synchronized call on
            // the same helper by that second.
            Thread.sleep(1000);
        } catch (Exception e) {
            // Exceptions at this level, such as an interrupted join or sleep, are dropped.
            e.getMessage();
        }

    }

    /**
     * Uploads pending turns, computes the day's totals, posts the finalize request and, unless the
     * session has expired, updates the gauge accumulations. Only the exact success message marks
     * the day final locally and prunes old data. Like createNewDay, it uses a joined worker, a
     * persisted guard under isFinalizingDay and a one-second pause. The return value reports only
     * whether the pending-turn upload succeeded or was not needed, not whether the server
     * finalized the day.
     */
    public synchronized boolean finalizeDay(final String date) {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        //upload pending log turns before finalizing
                        ELD pref_eld = new ELD(context);
                        // The upload runs only when ELD preferences say one is needed; otherwise
                        // success is assumed. A failed upload stops here, so the server is never
                        // asked to finalize a day whose turns did not reach it.
                        if (pref_eld.getIsSendOnlineNeeded()) {
                            didSendOnlineSuccess = PCSApp.getInstance().sendLogTurnOnline(date, new ArrayList<>(), "Finalize", true);
                        } else {
                            didSendOnlineSuccess = true;
                        }
                        if (!didSendOnlineSuccess) {
                            Util.sendErrorLog(context, "ELDHelper - Finalize Day", "Could not Call SendOnline");
                            return;
                        }

                        UserData pref_userData = new UserData(context);

                        String customerID = pref_userData.getCustomerID();
                        String customerLetter = pref_userData.getCustomerLetter();
                        String userID = pref_userData.getUserID();

                        // The stored signature is sent with its newlines removed. A missing one is
                        // sent as an empty string.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("Signature", Context.MODE_PRIVATE);
                        String Signature = sharedPreferences.getString("Signature", "");
                        Signature = Signature.replaceAll("\n", "");

                        //totals for the day
                        ArrayList<String> totals = calcTotals(date);
                        // calcTotals returns off duty, sleeper, driving and on duty in that order
                        // and also saves them to the log row. That is why on duty is index 3 and
                        // driving is index 2 here.
                        FormBody bodyLogFinalize = new FormBody.Builder()
                                .add("customer_id", customerID)
                                .add("driver_id", userID)
                                .add("customer_letter", customerLetter)
                                .add("log_date", date)
                                .add("TokenID", pref_userData.getFirebaseID())
                                .add("signature", Signature)
                                .add("total_off_duty", totals.get(0))
                                .add("total_sleeper", totals.get(1))
                                .add("total_on_duty", totals.get(3))
                                .add("total_driving", totals.get(2))
                                .build();

                        OkHttpClient clientFinalizeLog = new OkHttpClient();
                        if (!pref_userData.getCustomerID().equals("67746") && !pref_userData.getCustomerID().equals("64775")) {
                            Util.setFirebaseLogNonFatalException(new Exception("Finalized Day: " + date + ". Current time is " + Util.getCurrentTimeInCentral()));
                        }

                        String deviceName = Util.getDeviceName();
                        String versionName = "";
                        try {
                            PackageManager manager = context.getPackageManager();
                            PackageInfo info = manager.getPackageInfo(
                                    context.getPackageName(), 0);
                            versionName = info.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        Request requestFinalize = new Request.Builder()
                                .url("https://api.example/" + Util.PCS_URL_FINALIZE_LOG)
                                .post(bodyLogFinalize)
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", versionName)
                                .build();

                        Response responseFinalize = clientFinalizeLog.newCall(requestFinalize).execute();
                        if (responseFinalize.isSuccessful()) {
                            Gson finalizeGson = new Gson();
                            String finalizeResInString = responseFinalize.body().string();
                            DispatchLoadListRes finalizeRes = finalizeGson.fromJson(finalizeResInString, DispatchLoadListRes.class);
                            // On session expiry the login screen is started straight from this
                            // worker thread, with the SessionExpired extra.
                            if (finalizeRes.getMessage().equals("Session Expired")) {
                                pref_userData.setSessionExpired(true);
                                Log.e("Error", "User logged in on other device");
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("SessionExpired", true);
                                context.startActivity(intent);
                            } else {
                                Util.sendErrorLog(context, "ELDHelper - finalizeDay", "Finalized Day: " + date);
                                // Gauge values are updated for any reply that is not a session
                                // expiry, even one that did not finalize the day. A null body or
                                // list raises NullPointerException, which is logged and skips only
                                // this update.
                                try {
                                    List<DispatchLoadListRes.tblSMLogs> tblSMLogs = finalizeRes.getBody().getTblSMLogs();
                                    String drivingTime = Util.removeNullItems(tblSMLogs.get(0).getAccumDrivingTime());
                                    String onDutyTime = Util.removeNullItems(tblSMLogs.get(0).getAccumOnDuty());
                                    String sleeperBerthTime = Util.removeNullItems(tblSMLogs.get(0).getAccumSleeperBerth());
                                    String eleven_hour_available_time = Util.removeNullItems(tblSMLogs.get(0).getCurrentAvail_11());
                                    String fourteen_hour_available_time = Util.removeNullItems(tblSMLogs.get(0).getCurrentAvail_14());
                                    String sixty_seventy_available_time = Util.removeNullItems(tblSMLogs.get(0).getAvail6070());

                                    db.updateSMLogGuageAccums(drivingTime, onDutyTime, sleeperBerthTime,
                                            eleven_hour_available_time, fourteen_hour_available_time,
                                            sixty_seventy_available_time, date);
                                } catch (NullPointerException ex) {
                                    Log.e("Can't update totals", ex.getMessage());
                                }

                                // Only this exact message finalizes locally. The switch-status
                                // timer is cancelled, the day is marked final, deleteBTDay runs
                                // for the date, and data older than two weeks is removed.
                                if (finalizeRes.getMessage().equals("Log Finalized Success")) {

                                    Util.CancelSwitchStatusTimer(context);
                                    db.finalizeSMLog(date);
                                    db.deleteBTDay(date);

                                    //Delete 2 weeks old data from local database
                                    db.delete2weekData();


                                    Log.e("ELDHelper", "Finalized " + date);
                                }

                            }

                        } else {
                            // An HTTP failure leaves the day unfinalized, yet the caller still
                            // gets true if the upload succeeded.
                            Log.e("ERROR", "could not connect");

                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "Error connecting to server.", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Exceptions, including one from indexing an empty totals list, are
                        // reported as non-fatal and shown as a generic toast.
                        Util.setFirebaseLogNonFatalException(e);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "There was an error", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            });
            SharedPreferences isFinalizingDay = context.getSharedPreferences("Duplicate", Context.MODE_PRIVATE);
            // Same persisted guard as createNewDay, under its own key. A call that finds the flag
            // set skips the work and returns the value the previous call left.
            if (!isFinalizingDay.getBoolean("isFinalizingDay", false)) {
                isFinalizingDay.edit().putBoolean("isFinalizingDay", true).apply();
                try {
                    thread.start();
                    thread.join();
                } finally {
                    isFinalizingDay.edit().putBoolean("isFinalizingDay", false).apply();
                }
            }
            Thread.sleep(1000);

        } catch (Exception e) {
            e.getMessage();
        }
        // True means only that the pending turns were sent or did not need sending.
        return didSendOnlineSuccess;
    }

    /**
     * Replaces the stored violation history for a date with the server's list. It runs on a joined
     * worker thread but, unlike creation and finalization, is neither synchronized nor guarded by
     * a persisted flag.
     */
    public void getViolations(final String date) {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Gson gson = new Gson();
                        UserData pref_userData = new UserData(context);

                        String customerID = pref_userData.getCustomerID();
                        String customerLetter = pref_userData.getCustomerLetter();
                        String userID = pref_userData.getUserID();

                        FormBody bodyFetchViolations = new FormBody.Builder()
                                .add("customer_id", customerID)
                                .add("driver_id", userID)
                                .add("customer_letter", customerLetter)
                                .add("log_date", date)
                                .add("TokenID", pref_userData.getFirebaseID())
                                .build();

                        OkHttpClient clientFetchViolations = new OkHttpClient();
                        String deviceName = Util.getDeviceName();
                        String versionName = "";
                        try {
                            PackageManager manager = context.getPackageManager();
                            PackageInfo info = manager.getPackageInfo(
                                    context.getPackageName(), 0);
                            versionName = info.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        Request requestFetchViolations = new Request.Builder()
                                .url("https://api.example/" + Util.PCS_URL_VIOLATIONS_LOG)
                                .post(bodyFetchViolations)
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", versionName)
                                .build();

                        Response responseFetchViolations = clientFetchViolations.newCall(requestFetchViolations).execute();
                        if (responseFetchViolations.isSuccessful()) {
                            Gson fetchViolationsGson = new Gson();
                            String fetchViolationsResInSTring = responseFetchViolations.body().string();
                            DispatchLoadListRes fetchViolationsRes = fetchViolationsGson.fromJson(fetchViolationsResInSTring, DispatchLoadListRes.class);

                            // The list is read before the message is checked. A null body throws
                            // here and the outer catch logs it, leaving the stored violations
                            // untouched.
                            List<DispatchLoadListRes.LogViolationHistories> violations = fetchViolationsRes.getBody().getTblSMLogViolationHistory();
                            try {
                                // Session expiry opens the login screen but does not stop
                                // processing: the date's violations are still deleted and any list
                                // returned is still stored.
                                if (fetchViolationsRes.getMessage().equals("Session Expired")) {
                                    pref_userData.setSessionExpired(true);
                                    Log.e("Error", "User logged in on other device");
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.putExtra("SessionExpired", true);
                                    context.startActivity(intent);
                                }

                                //now simply add to sqlite
                                db.deleteSMLogViolationHistoryByDate(date);

                                // Server values use yyyy-MM-dd'T'HH:mm:ss. The date part becomes
                                // MM/dd/yyyy and the time part HH:mm, so a value ending in
                                // T14:05:30 is stored as 14:05. All three formats use the device
                                // zone, so no shift occurs.
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                                SimpleDateFormat dateOutputFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                                SimpleDateFormat timeOutputFormat = new SimpleDateFormat("HH:mm", Locale.US);

                                String id, violationDate, time, tripID, code, notes, type;
                                // Rows are added one by one after the delete. A ParseException
                                // stops the loop: rows already added stay, the rest are dropped,
                                // and the old rows are already gone.
                                for (int i = 0; i < violations.size(); i++) {
                                    id = Util.removeNullItems(violations.get(i).getIDNo());
                                    violationDate = dateOutputFormat.format(inputFormat.parse(Util.removeNullItems(violations.get(i).getVDate())));
                                    time = timeOutputFormat.format(inputFormat.parse(Util.removeNullItems(violations.get(i).getVTime())));
                                    tripID = Util.removeNullItems(violations.get(i).getVTripID());
                                    code = Util.removeNullItems(violations.get(i).getVCode());
                                    notes = Util.removeNullItems(violations.get(i).getTxtVNotes());
                                    type = Util.removeNullItems(violations.get(i).getVType());

                                    db.addSMLogViolationHistory(id, violationDate, time, tripID, code, notes, type);
                                }
                            } catch (ParseException e) {
                                Log.e("Parsing error", e.getMessage());
                            }

                        } else {
                            Log.d("ERROR", "");
                        }


                    } catch (Exception ex) {

                        Log.d("Response Inner", ex.toString());

                    }
                }
            });
            // join() keeps the caller waiting until the fetch and store end.
            thread.start();
            thread.join();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Maps the previous day's last turn status to the code calcTotals uses for the start of the
     * day: 4 gives 1.5, 3 gives 2.5 and 2 gives 3.5. It returns 4.5 for 1, for any other value,
     * and for a previous day with no turns.
     */
    public double getDayBeforeActivity(String date) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        double value = 4.5;
        Calendar yesterday = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String formatted = "";
        try {
            // The date is parsed at midnight in the device zone. Moving to noon before stepping
            // back one day keeps the result on the previous calendar day when it is formatted in
            // the user's zone, as long as the two zones are less than 12 hours apart.
            yesterday.setTime(format.parse(date));
            yesterday.add(Calendar.HOUR, 12);
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            format.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            // If parsing fails, formatted stays empty, and the existence check below is made with
            // an empty date.
            formatted = format.format(yesterday.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (db.checkIfSMLogTurnDayExists(formatted)) {
            double totalTurns = db.SMLogTurnTotalTurnsPerDay(formatted);

            // Index totalTurns minus one is read as the day's last turn.
            String prevDayLastCodeStatus = db.SMLogTurnGetCodeStatus(formatted, (int) (totalTurns - 1));
            if (prevDayLastCodeStatus.equals("4")) {
                value = 1.5;
            } else if (prevDayLastCodeStatus.equals("3")) {
                value = 2.5;
            } else if (prevDayLastCodeStatus.equals("2")) {
                value = 3.5;
            } else if (prevDayLastCodeStatus.equals("1")) {

            }

        }
        return value;
    }

    /**
     * Computes the day's hours for each status, saves them with updateSMLogTotals and returns them
     * as strings in the order off duty, sleeper, driving, on duty. It builds two parallel lists,
     * times in decimal hours and status codes, and lets displayHours add up the span after each
     * entry whose code matches. It returns an empty list when the date has no turns.
     */
    public ArrayList<String> calcTotals(String date) {
        ArrayList<String> totals = new ArrayList<>();
        Log.e("Database empty:", String.valueOf(db.checkSMLogsDateisEmpty()));
        //this function is to calculate totals in the logs
        ArrayList<Double> durations = new ArrayList<>();
        durations.add(0.0);

        ArrayList<Double> statuses = new ArrayList<>();
        // The day opens in the previous day's last status, so the stretch from 00:00 to the first
        // counted turn is charged to that status.
        double value = getDayBeforeActivity(date);

        // One starting time of 0.0 and two status entries line up with the pairs the loop adds,
        // where each turn contributes its time twice and its code twice.
        statuses.add(value);
        statuses.add(value);

        HashMap durationStatus = new HashMap();
        durationStatus.put(0.0, 4.0);

        String totalDrivingTime, totalOnDutyTime, totalSleeperBerthTime, totalOffDutyTime;
        if (db.checkIfSMLogTurnDayExists(date)) {
            int totalAllLogTurns = db.getAllSMLogTurns();
            // A count of exactly 2 from getAllSMLogTurns is reported as 24 hours off duty,
            // returned without saving totals.
            if (totalAllLogTurns == 2) {
                totals.add("24");
                totals.add("0");
                totals.add("0");
                totals.add("0");
                return totals;
            }
            double totalTurns = db.SMLogTurnTotalTurnsPerDay(date);

            // Turns are read from index 2 to the last one, skipping indexes 0 and 1. For example,
            // take a past day with three turns, the last at 06:30 with status 3, and an off-duty
            // previous day. Durations are 0, 6.5, 6.5, 24 and the current time; statuses are 4.5,
            // 4.5, 2.5, 2.5. displayHours then gives 6.5 hours off duty and 17.5 hours driving.
            for (int i = 3; i <= totalTurns; i++) {

                Double hours = Double.parseDouble(db.SMLogTurnGetCodeHours(date, i - 1));
                // Minutes become a fraction of an hour, so 06:30 becomes 6.5.
                Double mins = Double.parseDouble(db.SMLogTurnGetCodeMins(date, i - 1)) / 60;

                durations.add(hours + mins);

                durations.add(hours + mins);

                // Statuses must be 1 to 4 to keep the lists in step. Any other value adds two
                // times but no codes.
                double status = Double.parseDouble(db.SMLogTurnGetCodeStatus(date, i - 1));

                if (status == 4) {
                    //idle ON duty
                    statuses.add(1.5);
                    statuses.add(1.5);
                } else if (status == 3) {
                    //driving
                    statuses.add(2.5);
                    statuses.add(2.5);
                } else if (status == 2) {
                    //sleeper
                    statuses.add(3.5);
                    statuses.add(3.5);
                } else if (status == 1) {
                    //off duty
                    statuses.add(4.5);
                    statuses.add(4.5);
                }
            }
            // For a past day the last turn runs to 24:00. For today it runs to the current time,
            // which is added below; for a past day that point is appended too but never read.
            // Today is judged here in the user's time zone, as is the current time below.
            Date currentDate = Calendar.getInstance().getTime();
            SimpleDateFormat todayFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            todayFormat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            if (!date.equals(todayFormat.format(currentDate))) {
                durations.add(24.0);
            }

            //current time in hours and mins
            int currentHour = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.HOUR_OF_DAY);
            int currentMin = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone())).get(Calendar.MINUTE);
            durations.add(currentHour + currentMin / 60.0);

            // The pattern #.## keeps at most two decimals, so 17.5 stays 17.5 and 6.333 becomes
            // 6.33.
            DecimalFormat df = new DecimalFormat("#.##");
            totalOffDutyTime = String.valueOf(df.format(displayHours(durations, statuses, 4.5)));
            totalSleeperBerthTime = String.valueOf(df.format(displayHours(durations, statuses, 3.5)));
            totalDrivingTime = String.valueOf(df.format(displayHours(durations, statuses, 2.5)));
            totalOnDutyTime = String.valueOf(df.format(displayHours(durations, statuses, 1.5)));
            db.updateSMLogTotals(date, totalOnDutyTime, totalDrivingTime, totalSleeperBerthTime, totalOffDutyTime);
            totals.add(totalOffDutyTime);
            totals.add(totalSleeperBerthTime);
            totals.add(totalDrivingTime);
            totals.add(totalOnDutyTime);
        }

        return totals;
    }

    /**
     * Adds up, for each entry whose code equals the given one, the gap to the next time in the
     * parallel list. The loop stops one short of the status list, so the time list needs at least
     * as many entries. Each Double is unboxed before the comparison, so the match is numeric. A
     * negative sum, such as today's current time falling before the last turn, is clamped to 0.
     */
    public double displayHours(ArrayList<Double> drivingTime, ArrayList<Double> status, double code) {
        double time = 0;

        for (int x = 0; x < (status.size() - 1); x++) {
            if (status.get(x) == code) {
                double value = drivingTime.get(x);
                time = time + (drivingTime.get(x + 1) - value);
            }
        }
        if (time < 0) {
            time = 0;
        }
        return time;
    }

    /**
     * Adds a status change to the day's log, filling in any missing location first. Empty
     * coordinates go through getLatLong, an empty city or state through reverseGeoCode, and a full
     * location goes straight to addLogTurnToDB. An empty log id is passed so addLogTurnToDB looks
     * it up by date, and no subscriber is notified.
     */
    public void addLogTurn(String
                                   date, String
                                   latitude, String longitude, String
                                   city, String
                                   state, String
                                   time, String
                                   status, String
                                   duration, String
                                   actCode, String
                                   notes, String
                                   rest34, String
                                   autoYN, String
                                   specialStatus, String
                                   odometer, String
                                   engineHours, String
                                   speed, String
                                   battery, String
                                   ignition, String
                                   address, boolean sendOnline, boolean isUnAssignedDriveTimes, String origin, boolean toggle) {
        if (latitude.equals("") || longitude.equals("")) {
            getLatLong("", date, time, status, duration, actCode, notes, rest34, autoYN, specialStatus, odometer, engineHours, speed, battery, ignition, address, sendOnline, isUnAssignedDriveTimes, origin, toggle, null);
        } else if (city.equals("") || state.equals("")) {
            // city and state start from the caller's values, which a failed lookup leaves in
            // place.
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
            this.state = state;

            reverseGeoCode("", date, time, status, duration, actCode, notes, rest34, autoYN, specialStatus, odometer, engineHours, speed, battery, ignition, address, sendOnline, isUnAssignedDriveTimes, origin, toggle, null);
        } else {
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
            this.state = state;

            addLogTurnToDB("", date, time, status, duration, actCode, notes, rest34, autoYN, specialStatus, odometer, engineHours, speed, battery, ignition, address, sendOnline, isUnAssignedDriveTimes, origin, toggle, null);
        }
    }

    /**
     * Routes like addLogTurn, but with a caller-supplied log id and a subscriber that
     * addLogTurnToDB either completes or hands on to the upload call.
     */
    public void addLogTurnWithObservable(String
                                                 logID, String
                                                 date, String
                                                 latitude, String longitude, String
                                                 city, String
                                                 state, String
                                                 time, String
                                                 status, String
                                                 duration, String
                                                 actCode, String
                                                 notes, String
                                                 rest34, String
                                                 autoYN, String
                                                 specialStatus, String
                                                 odometer, String
                                                 engineHours, String
                                                 speed, String
                                                 battery, String
                                                 ignition, String
                                                 address, boolean sendOnline, boolean isUnAssignedDriveTimes, String origin, boolean toggle, Subscriber<? super String> subscriber) {
        if (latitude.equals("") || longitude.equals("")) {
            getLatLong(logID, date, time, status, duration, actCode, notes, rest34, autoYN, specialStatus, odometer, engineHours, speed, battery, ignition, address, sendOnline, isUnAssignedDriveTimes, origin, toggle, subscriber);
        } else if (city.equals("") || state.equals("")) {
            // Only the coordinates are set here. City and state keep whatever an earlier call left
            // in the fields, and that is what gets stored if the reverse geocode fails.
            this.latitude = latitude;
            this.longitude = longitude;
            reverseGeoCode(logID, date, time, status, duration, actCode, notes, rest34, autoYN, specialStatus, odometer, engineHours, speed, battery, ignition, address, sendOnline, isUnAssignedDriveTimes, origin, toggle, subscriber);
        } else {
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
            this.state = state;

            addLogTurnToDB(logID, date, time, status, duration, actCode, notes, rest34, autoYN, specialStatus, odometer, engineHours, speed, battery, ignition, address, sendOnline, isUnAssignedDriveTimes, origin, toggle, subscriber);
        }
    }

    /**
     * Stores one turn using the working location fields. Depending on the flags, it records the
     * turn as unassigned, stores it and uploads it, or only stores it.
     */
    private void addLogTurnToDB(String logID, String
            date, String
            time, String
            status, String
            duration, String
            actCode, String
            notes, String
            rest34, String
            autoYN, String
            specialStatus, String
            odometer, String
            engineHours, String
            speed, String
            battery, String
            ignition, String
            address, boolean sendOnline, boolean isUnAssignedDriveTimes, String origin, boolean toggle, Subscriber<? super String> subscriber) {
        String todaysLogID = logID;
        // An empty log id is looked up from the day's log row, and -1 marks a turn added before
        // its day exists. The catch repeats the same lookup once; an exception there reaches the
        // caller.
        if (logID.equals("")) {
            try {
                if (db.checkIfSMLogsDayExists(date)) {
                    todaysLogID = db.getSMLogsLogID(date);
                } else {
                    todaysLogID = "-1";
                }
            } catch (Exception ex) {
                if (db.checkIfSMLogsDayExists(date)) {
                    todaysLogID = db.getSMLogsLogID(date);
                } else {
                    todaysLogID = "-1";
                }
            }
        }

        String userID = pref_userData.getUserID();
        // time must be HH:mm. The turn id joins hours, minutes and status, so 08:15 with status 3
        // gives 08153.
        String hours = time.split(":")[0];
        String minutes = time.split(":")[1];
        String turnID = hours + minutes + status;
        // lastDate is the current time from timeDateUtil with the HQ key, in MM/dd/yyyy HH:mm:ss.
        String lastDate = timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ");
        String fullName = pref_userData.getUserFullName();

        // Unassigned driving goes to its own table, with the raw autoYN as its source. It is the
        // only insert here that keeps speed, battery, ignition and address, and no upload or
        // subscriber call follows it.
        if (isUnAssignedDriveTimes) {
            db.addUnassignedLogTurnData(todaysLogID, userID, date, time, hours, minutes, status, duration, turnID, lastDate, fullName, actCode, notes, hours + minutes, rest34, latitude, longitude, city, state, autoYN, specialStatus, odometer, engineHours, speed, battery, ignition, address);
        } else {

            if (sendOnline) {
                // unknown origins keep autoYN as the activity source
                String source_of_activity = autoYN;
                boolean isUnidentifiedActivity = false;

                // Origins map to source codes: UnAssignedDriveTimes to 3, which is also flagged as
                // unidentified for the upload; the Bluetooth origins to 4; the API origins to 5;
                // Location to 6; and SwitchStatusTimer to 7 when autoYN is -1, otherwise 8.
                if (origin.equals("UnAssignedDriveTimes")) {
                    isUnidentifiedActivity = true;
                    source_of_activity = "3";
                } else if (origin.equals("BluetoothHelper")) {
                    source_of_activity = "4";
                } else if (origin.equals("API - Cellocator")) {
                    source_of_activity = "5";
                } else if (origin.equals("Bluetooth - Cellocator") || origin.equals("Bluetooth - AK11")) {
                    source_of_activity = "4";
                } else if (origin.equals("API - AK11")) {
                    source_of_activity = "5";
                } else if (origin.equals("Location")) {
                    source_of_activity = "6";
                } else if (origin.equals("SwitchStatusTimer")) {
                    if (autoYN.equals("-1")) {
                        source_of_activity = "7";
                    } else {
                        source_of_activity = "8";
                    }
                }


                DateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                Date currentDate = calendar.getTime();
                format.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));

                String finalDuration = "";
                // A duration is kept only for a past date. A turn dated today in the user's zone
                // is stored with an empty duration.
                if (!format.format(currentDate).equals(date)) {
                    finalDuration = duration;
                }
                // The day's certification is cleared before the turn is inserted.
                db.unCertifySMLog(date);

                // Only a successful insert calls update24StatusSMLogTurn with the new status and
                // starts the upload, which receives the subscriber. A failed insert completes the
                // subscriber directly.
                if (db.addSMLogTurnData(context, todaysLogID, userID, date, time, hours, minutes, status, finalDuration, turnID, lastDate, fullName, actCode, notes, hours + minutes, rest34, latitude, longitude, city, state, source_of_activity, specialStatus, odometer, engineHours)){
                    db.update24StatusSMLogTurn(date, status);
                    PCSApp.getInstance().sendMassLogTurnOnlineWithSubscriber(date, origin, isUnidentifiedActivity, toggle, subscriber);
                } else if (subscriber != null) {
                    subscriber.onCompleted();
                }

            } else {
                // The store-only path uses the same origin mapping, but it keeps the given
                // duration for any date. It does not clear certification or call
                // update24StatusSMLogTurn, and it completes the subscriber right after the insert,
                // whatever the insert returns.
                String source_of_activity = autoYN;
                if (origin.equals("UnAssignedDriveTimes")) {
                    source_of_activity = "3";
                } else if (origin.equals("BluetoothHelper")) {
                    source_of_activity = "4";
                } else if (origin.equals("API - Cellocator")) {
                    source_of_activity = "5";
                } else if (origin.equals("Bluetooth - Cellocator") || origin.equals("Bluetooth - AK11")) {
                    source_of_activity = "4";
                } else if (origin.equals("API - AK11")) {
                    source_of_activity = "5";
                } else if (origin.equals("Location")) {
                    source_of_activity = "6";
                } else if (origin.equals("SwitchStatusTimer")) {
                    if (autoYN.equals("-1")) {
                        source_of_activity = "7";
                    } else {
                        source_of_activity = "8";
                    }
                }
                db.addSMLogTurnData(context, todaysLogID, userID, date, time, hours, minutes, status, duration, turnID, lastDate, fullName, actCode, notes, hours + minutes, rest34, latitude, longitude, city, state, source_of_activity, specialStatus, odometer, engineHours);
                if (subscriber != null){
                    subscriber.onCompleted();
                }
            }
        }
    }

    /**
     * Returns, as decimal hours in a string, the gap from the time given by
     * SMLogTurnGetCodeStatusStartTime to start. For example, a prior time of 08:00 and a start of
     * 14:45 give 6.75, and a prior time of 22:30 with a start of 01:00 gives 1.5.
     */
    public String offSet(String start, String date) {
        String timeformat = timeDateUtil.formatStringDate(start, timeDateUtil.mdy_hm, timeDateUtil.hms);
        StringTokenizer startTemp = new StringTokenizer(timeformat, ":");
        String startHours = startTemp.nextToken();
        String startMins = startTemp.nextToken();
        // hours plus (minutes times 100 over 60) over 100 equals hours plus minutes over 60, so 45
        // minutes adds 0.75.
        double finalSTime = Double.parseDouble(startHours) + ((Double.parseDouble(startMins) * 100 / 60) / 100);

        // A day with exactly two turns is measured from 00:00, so the start time itself is the
        // result, for example 14.75.
        if (db.SMLogTurnTotalTurnsPerDay(date) == 2) {
            return String.valueOf(finalSTime);
        } else {
            //now get the previous last turns start time and convert into decimal
            String prevTurnStart = db.SMLogTurnGetCodeStatusStartTime(date);
            StringTokenizer prevTemp = new StringTokenizer(prevTurnStart, ":");
            String prevHours = prevTemp.nextToken();
            String prevMins = prevTemp.nextToken();
            double finalPrevTime = Double.parseDouble(prevHours) + ((Double.parseDouble(prevMins) * 100 / 60) / 100);

            // A start earlier than the prior time is treated as wrapping past the day's end, so
            // only the time left until 24:00 is returned.
            if (finalSTime < finalPrevTime) {
                return String.valueOf(24.0 - finalPrevTime);
            } else {
                return String.valueOf(finalSTime - finalPrevTime);
            }
        }
    }


    /**
     * Gives the same decimal-hour gap for two HH:mm strings. An end of 10:20 and a start of 08:05
     * give about 2.25. An end before the start returns 24 minus the start, so an end of 01:00 and
     * a start of 22:30 give 1.5.
     */
    public String offSet_Edit(String end, String start) {
        //get the first turns end time and convert to decimal
        StringTokenizer endTemp = new StringTokenizer(end, ":");
        String endHours = endTemp.nextToken();
        String endMins = endTemp.nextToken();
        double finalETime = Double.parseDouble(endHours) + ((Double.parseDouble(endMins) * 100 / 60) / 100);

        //now get the previous last turns start time and convert into decimal
        String prevTurnStart = start;
        StringTokenizer prevTemp = new StringTokenizer(prevTurnStart, ":");
        String prevHours = prevTemp.nextToken();
        String prevMins = prevTemp.nextToken();
        double finalPrevTime = Double.parseDouble(prevHours) + ((Double.parseDouble(prevMins) * 100 / 60) / 100);

        if (finalETime < finalPrevTime) {
            return String.valueOf(24.0 - finalPrevTime);
        } else {
            return String.valueOf(finalETime - finalPrevTime);
        }
    }


    /**
     * Asks LocationHelper for a position and continues in its callback, so the turn is written
     * from inside that callback rather than before this method returns.
     */
    public void getLatLong(final String logID, final String
            date, final String
            time, final String
            status, final String
            duration, final String
            actCode, final String
            notes, final String
            rest34, final String
            autoYN, final String
            specialStatus, final String
            odometer, final String
            engineHours, final String
            speed, final String
            battery, final String
            ignition, final String
            address, final boolean sendOnline, final boolean isUnAssignedDriveTimes, final String origin, final boolean toggle, final Subscriber<? super String> subscriber) {

        locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
            @Override
            public void onGetLocationSuccess(Double lat, Double longi, String myCity, String screenAddress, String myState, String postCode, String country) {
                // On success, only the coordinates are taken, and city and state are fetched by
                // reverseGeoCode. The screen address from LocationHelper replaces the caller's
                // address.
                latitude = String.valueOf(lat);
                longitude = String.valueOf(longi);

                reverseGeoCode(logID, date,
                        time,
                        status,
                        duration,
                        actCode,
                        notes,
                        rest34,
                        autoYN,
                        specialStatus,
                        odometer,
                        engineHours,
                        speed,
                        battery,
                        ignition,
                        screenAddress,
                        sendOnline,
                        isUnAssignedDriveTimes,
                        origin,
                        toggle, subscriber);
            }

            @Override
            public void onGetLocationFailure() {
                // On failure, all four working fields come from the last stored location, and the
                // turn is written without a geocode request.
                latitude = pref_general.getLatitude();
                longitude = pref_general.getLongitude();
                city = pref_general.getCity();
                state = pref_general.getState();

                addLogTurnToDB(logID, date,
                        time,
                        status,
                        duration,
                        actCode,
                        notes,
                        rest34,
                        autoYN,
                        specialStatus,
                        odometer,
                        engineHours,
                        speed,
                        battery,
                        ignition,
                        address,
                        sendOnline,
                        isUnAssignedDriveTimes,
                        origin,
                        toggle, subscriber);
            }
        });

    }

    /**
     * Fills city and state from the server for the working coordinates, then stores the turn. The
     * request runs on a worker thread that is joined at once, so the caller's thread waits for it.
     */
    public void reverseGeoCode(final String logID, final String
            date, final String
            time, final String
            status, final String
            duration, final String
            actCode, final String
            notes, final String
            rest34, final String
            autoYN, final String
            specialStatus, final String
            odometer, final String
            engineHours, final String
            speed, final String
            battery, final String
            ignition, final String
            address, final boolean sendOnline, final boolean isUnAssignedDriveTimes, final String origin, final boolean toggle, final Subscriber<? super String> subscriber) {
        try {
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {

                    try {
                        OkHttpClient myClient = new OkHttpClient();
                        String deviceName = Util.getDeviceName();
                        String versionName = "";
                        try {
                            PackageManager manager = context.getPackageManager();
                            PackageInfo info = manager.getPackageInfo(
                                    context.getPackageName(), 0);
                            versionName = info.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // The query uses the latitude and longitude fields, so they must be set
                        // before this call, as all three callers do.
                        Request myRequest = new Request.Builder()
                                .url("https://api.example/" + Util.PCS_ULR_REVERSE_GEOCODE + "?lat=" + latitude + "&lng=" + longitude)
                                .get()
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", versionName)
                                .build();

                        Response myResponse = myClient.newCall(myRequest).execute();
                        if (myResponse.isSuccessful()) {
                            Gson myGSON = new Gson();
                            String stringResponse = myResponse.body().string();
                            DispatchLoadListRes myResInJSON = myGSON.fromJson(stringResponse, DispatchLoadListRes.class);
                            // Success overwrites the city and state fields. On an HTTP failure or
                            // an exception they keep their previous values, and those are what get
                            // stored.
                            city = Util.removeNullItems(myResInJSON.getBody().getCity());
                            state = Util.removeNullItems(myResInJSON.getBody().getState());
                        } else {
                            myResponse.close();
                        }
                    } catch (Exception ex) {
                        Log.d("Response Inner", ex.toString());
                    }


                }
            });
            thread.start();
            thread.join();

        } catch (Exception e) {
            e.getMessage();
        }

        // The turn is written after the join whether or not the lookup worked.
        addLogTurnToDB(logID, date,
                time,
                status,
                duration,
                actCode,
                notes,
                rest34,
                autoYN,
                specialStatus,
                odometer,
                engineHours,
                speed,
                battery,
                ignition,
                address,
                sendOnline,
                isUnAssignedDriveTimes,
                origin,
                toggle, subscriber);
    }

    /**
     * Refreshes the city and state stored in General preferences from the stored coordinates. It
     * then passes the speed to a new BluetoothHelper with the origin label API - Cellocator.
     */
    public void reverseGeoCode2(final double speed) {
        try {
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {

                    try {

                        String latitude = pref_general.getLatitude();
                        String longitude = pref_general.getLongitude();
                        OkHttpClient myClient = new OkHttpClient();
                        String deviceName = Util.getDeviceName();
                        String versionName = "";
                        try {
                            PackageManager manager = context.getPackageManager();
                            PackageInfo info = manager.getPackageInfo(
                                    context.getPackageName(), 0);
                            versionName = info.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        Request myRequest = new Request.Builder()
                                .url("https://api.example/" + Util.PCS_ULR_REVERSE_GEOCODE + "?lat=" + latitude + "&lng=" + longitude)
                                .get()
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", versionName)
                                .build();

                        Response myResponse = myClient.newCall(myRequest).execute();
                        if (myResponse.isSuccessful()) {
                            Gson myGSON = new Gson();
                            String stringResponse = myResponse.body().string();
                            DispatchLoadListRes myResInJSON = myGSON.fromJson(stringResponse, DispatchLoadListRes.class);
                            String city = Util.removeNullItems(myResInJSON.getBody().getCity());
                            String state = Util.removeNullItems(myResInJSON.getBody().getState());

                            pref_general.setCity(city);
                            pref_general.setState(state);

                        } else {
                            myResponse.close();
                        }
                    } catch (Exception ex) {

                        Log.d("Response Inner", ex.toString());

                    }
                }
            });
            thread.start();
            thread.join();

            // isMoving runs after the lookup's join, even when the lookup failed. An interrupted
            // join skips it, because the exception jumps to the catch.
            BluetoothHelper mBluetoothHelper = new BluetoothHelper(context);
            mBluetoothHelper.isMoving(speed, "API - Cellocator");

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns the latest stored log date found by walking back from today, with today taken in the
     * user's time zone. Returns empty when no dates are stored; the zero check keeps the
     * walk from running with nothing to find.
     */
    public String getStartingDate() {
        if (db.getNumberOfSMLogsDates() == 0) {
            return "";
        } else {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));

            String todaysDate = simpleDateFormat.format(cal.getTime());

            // Each step moves back 24 hours and forward 12, so the walk goes back half a day at a
            // time and checks most calendar days twice. From 09:00 it visits 21:00 the day before,
            // then 09:00 that day, then 21:00 the day before that. The loop ends only at a stored
            // date, so one must exist on or before today.
            while (!db.checkIfSMLogsDayExists(todaysDate)) {
                cal.add(Calendar.DATE, -1);
                cal.add(Calendar.HOUR, 12);
                todaysDate = simpleDateFormat.format(cal.getTime());
            }

            return todaysDate;
        }
    }

    /**
     * Fetches driving-mode entries from the start point of the latest local day up to now and
     * returns them. On any failure it returns an empty list. It runs on a joined worker, so the
     * caller blocks for the request.
     */
    public List<CoDriverTimesRes.DrivingModePOJO> getDriverDrivingMode() {
        drivingModePOJOList = new ArrayList<>();
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    try {

                        String baseURL = "https://api.example/" + Util.PCS_URL_DRIVERDRIVINGMODE;


                        String customerID, customerLetter, driverID, token_id, startDate, endDate, startDateTime;
                        customerID = pref_userData.getCustomerID();
                        customerLetter = pref_userData.getCustomerLetter();
                        driverID = pref_userData.getUserID();
                        token_id = pref_userData.getFirebaseID();
                        TimeDateUtil util = new TimeDateUtil(context);
                        startDate = getStartingDate();
                        List<DispatchLoadListRes.log_turns> log_turns = db.getAllLogTurnsByDate(startDate);
                        // A space separates date and time. With exactly two turns the first turn's
                        // code time is used, otherwise the last turn's. An empty turn list makes
                        // get throw, which is logged and leaves the list empty.
                        startDateTime = startDate + ' ' + (log_turns.size() == 2? log_turns.get(0) : log_turns.get(log_turns.size() - 1)).getCodeTimes();
                        // The end is the current time from TimeDateUtil with the HQ key, formatted
                        // as MM/dd/yyyy HH:mm.
                        endDate = util.getCurrentTime("MM/dd/yyyy HH:mm", "HQ");

                        FormBody currentLogDataRequestBody = new FormBody.Builder()
                                .add("customer_id", customerID)
                                .add("driver_id", driverID)
                                .add("customer_letter", customerLetter)
                                .add("start_date", startDateTime)
                                .add("end_date", endDate)
                                .add("TokenID", token_id)
                                .build();


                        OkHttpClient myClientLogs = new OkHttpClient();

                        String deviceName = Util.getDeviceName();
                        String versionName = "";
                        try {
                            PackageManager manager = context.getPackageManager();
                            PackageInfo info = manager.getPackageInfo(
                                    context.getPackageName(), 0);
                            versionName = info.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        Request myRequestLogs = new Request.Builder()
                                .url(baseURL)
                                .post(currentLogDataRequestBody)
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", versionName)
                                .build();

                        Response myResponseLogs = myClientLogs.newCall(myRequestLogs).execute();
                        //check the success of the response
                        if (myResponseLogs.isSuccessful()) {

                            Gson gsonLogs = new Gson();
                            String stringResponseLogs = myResponseLogs.body().string();
                            CoDriverTimesRes coDriverTimesRes = gsonLogs.fromJson(stringResponseLogs, CoDriverTimesRes.class);
                            //check if session is expired, if so, logout
                            if (coDriverTimesRes.getMessage().equals("Session Expired")) {
                                // Session expiry starts the login screen straight from this worker
                                // thread, and the list stays empty.
                                pref_userData.setSessionExpired(true);
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("SessionExpired", true);
                                context.startActivity(intent);
                            } else if (coDriverTimesRes.getMessage().equals("GetDriverDrivingMode Successfully")) {
                                // The list is replaced only on this exact message. join() makes
                                // the worker's write visible to the return below.
                                drivingModePOJOList = coDriverTimesRes.getBody().getDrivingModePOJOList();
                            }else{
                                // Any other message is logged and leaves the empty list in place.
                                Util.sendErrorLog(context, "FuelReportActivity - Response Unsuccessful", coDriverTimesRes.getMessage());
                            }
                        } else {
                            Util.sendErrorLog(context, "FuelReportActivity - Response Unsuccessful", myResponseLogs.message());
                        }
                    } catch (Exception ex) {

                        Log.d("Response Inner", ex.toString());
                        Util.sendErrorLog(context, "FuelReportActivity - Response Unsuccessful", ex.toString());
                    }
                }
            });
            thread.start();
            thread.join();
        } catch (Exception e) {
            e.getMessage();
        }
        // Returns either the server's list or the empty list made at the start of this call.
        return drivingModePOJOList;

    }
}
