/*
 * Polls a telematics gateway over HTTP for a vehicle's messages and turns them into speed,
 * position and duty-status updates. getVehicleInfo starts a polling task that reads the newest
 * message, stores speed, odometer and engine data, and then either geocodes the position or passes
 * the speed to BluetoothHelper; its onPostExecute waits at least 30 seconds from the round's start
 * before it queues the next round. verifyDriveTimes finds where the last recorded status left off
 * and replays every message from there through AsyncTaskVerifyDriveTimes, in windows of up to 24
 * hours. Each window inserts log turns and starts the next window from its onPostExecute; in
 * co-driver mode the windows come from the driver's driving periods instead. The tasks share the
 * SaveData preferences, the database handler and the startHour_UTC field, and
 * IsLocationInGeofenceCircle runs an offline proximity search for some exemptions.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.customlocation2.CLE2DataManager;
import com.here.android.mpa.customlocation2.CLE2Geometry;
import com.here.android.mpa.customlocation2.CLE2LayerMetadata;
import com.here.android.mpa.customlocation2.CLE2OperationResult;
import com.here.android.mpa.customlocation2.CLE2PointGeometry;
import com.here.android.mpa.customlocation2.CLE2ProximityRequest;
import com.here.android.mpa.customlocation2.CLE2Request;
import com.here.android.mpa.customlocation2.CLE2Result;
import com.here.android.mpa.customlocation2.CLE2Task;
import com.here.android.mpa.mapping.MapCircle;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.Bluetooth.BluetoothUpdatesService;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.CoDriverTimesRes;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.ui.Driver.ELD.UnassignedLogs.UnassignedLogsActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.threeten.bp.Duration;
import org.threeten.bp.ZonedDateTime;

/**
 * Each instance reads its preferences and database handle once in the constructor. The inner tasks
 * are non-static, so they reach that state through the enclosing instance and keep it alive while
 * they run or wait to reschedule.
 */
public class APIHelper_AK11{
    private Context context;
    private String tokenID;
    private SQLiteDBHandler db;
    private SaveData.UserData pref_userData;
    /**
     * pref_eld carries the flags that the polling and replay chains share with the rest of the
     * app: API connected, API got data, verify-done, progress and progress maximum.
     */
    private SaveData.ELD pref_eld;
    private SaveData.General pref_general;
    private TimeDateUtil timeDateUtil;
    /**
     * Shared with IsLocationInGeofenceCircle, whose proximity listener writes the inside-circle
     * flag that the replay loop reads back before it checks statuses.
     */
    SaveData.Geofencing prefGeofencing;
    EnumHelper.HoSExemptions hoSExemption;

    public APIHelper_AK11(Context con) {
        this.context = con;
        db = PCSApp.getInstance().getDatabaseInstance();
        pref_userData = new SaveData.UserData(context);
        pref_eld = new SaveData.ELD(context);
        pref_general = new SaveData.General(context);
        timeDateUtil = new TimeDateUtil(context);

        // Geofencing
        prefGeofencing = new SaveData.Geofencing(context);

        // The exemption is cached once here and the replay loop uses this cached copy.
        // verifyDriveTimes and proximitySearch read the preference again on each call, so an
        // exemption changed after construction reaches only those two.
        hoSExemption = pref_userData.getHoSExemption();

        // tokenID must be set before any request is built, because every request sends it as the
        // Authorization header.
        getToken();
    }
    private void getToken(){
        this.tokenID = "YOUR_FLESPI_API_TOKEN";
    }
    /**
     * Written by the worker thread in getLastPingTime and read after join. It is reset to empty at
     * the start of each call, so a failed call returns empty rather than an older time.
     */
    private String LastMessageTime;
    /**
     * Blocks the caller until the request finishes: the request runs on a new thread and join
     * waits for it, which keeps the network call off the calling thread. Returns the newest
     * message's position.timestamp, formatted as M/d/yyyy h:m:s a in UTC, or an empty string when
     * the response fails, the list is empty or anything throws.
     */
    public String getLastPingTime(String vehicleName) {
        LastMessageTime = "";
        try {
            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        OkHttpClient client = new OkHttpClient();
                        TimeDateUtil timeDateUtil =  new TimeDateUtil(context);
                        // The lower bound is the start of 2019 in UTC for every poll. With count 1
                        // the reply holds at most one message; the replay task sends reverse false
                        // and a real end time instead.
                        String fromDate_UnixTimeStamp = timeDateUtil.stringToUnixTime("MM/dd/yyyy HH:mm","01/01/2019 00:00","UTC");
                        String toDate_UnixTimeStamp = "0";

                        // Gateway devices are looked up by name: AK11- followed by the vehicle
                        // name, so vehicle 12 becomes AK11-12.
                        String deviceName = "AK11-" + vehicleName;
                        String count = "1";
                        String text = "https://flespi.io/gw/devices/name=%s/messages?data={\"count\":%s,\"from\":%s,\"method\":\"average\",\"reverse\":%s,\"to\":%s}";
                        // The JSON query sits directly in the URL. String.format fills device
                        // name, count, from, reverse and to in that order, so the arguments must
                        // keep the order of the five %s slots.
                        String format = String.format(text,deviceName,count,fromDate_UnixTimeStamp, "true", toDate_UnixTimeStamp);

                        Request request = new Request.Builder()
                                .url(format)
                                .addHeader("Authorization", tokenID)
                                .addHeader("Accept", "application/json")
                                .get()
                                .build();

                        Response responseTraffic = client.newCall(request).execute();

                        // Only a successful response is parsed. The failing branch closes the
                        // response explicitly; on success, reading the body with string() consumes
                        // and releases it.
                        if (responseTraffic.isSuccessful()) {
                            String json = responseTraffic.body().string();
                            Gson gson = new Gson();
                            ResultGson_Pings resultGson_pings = gson.fromJson(json, ResultGson_Pings.class);

                            // getResult() is null when the reply has no result key; that throws
                            // here and lands in the catch, leaving LastMessageTime empty.
                            if (resultGson_pings.getResult().size()>0){
                                LastMessageTime = Util.removeNullItems(resultGson_pings.getResult().get(0).getPositionTimestamp());
                                // Util.removeNullItems turns a missing timestamp into text first,
                                // and unixToString then formats it in UTC.
                                LastMessageTime = timeDateUtil.unixToString("M/d/yyyy h:m:s a",LastMessageTime,"UTC");
                            }
                        } else {
                            Log.d("ERROR", "");
                            responseTraffic.close();
                        }
                    } catch (Exception e) {
                        Log.d("Response Inner", e.toString());
                    }
                }
            });

            t.start();
            // start followed by join keeps the method synchronous for its caller. An interruption
            // of join is swallowed by the outer catch, and whatever LastMessageTime holds at that
            // point is returned.
            t.join();
        } catch (Exception e) {
             e.getMessage();
        }
        return LastMessageTime;
    }

    /**
     * Same single-message query as getLastPingTime, but it runs on the calling thread, so it must
     * not be called from the main thread, where Android rejects network calls. Returns the parsed
     * reply, or null when the response fails or anything throws.
     */
    public ResultGson_Pings getLatestVehicleInfo(String vehicleName) {
        try {
            String fromDate_UnixTimeStamp = timeDateUtil.stringToUnixTime("MM/dd/yyyy HH:mm", "01/01/2019 00:00", "UTC");
            String deviceName = "AK11-" + vehicleName;
            OkHttpClient client = new OkHttpClient();
            String count = "1";
            String text = "https://flespi.io/gw/devices/name=%s/messages?data={\"count\":%s,\"from\":%s,\"method\":\"average\",\"reverse\":%s,\"to\":%s}";
            String format = String.format(text,deviceName,count,fromDate_UnixTimeStamp, "true", "0");
            Request request = new Request.Builder()
                    .url(format)
                    .addHeader("Authorization", tokenID)
                    .addHeader("Accept", "application/json")
                    .get()
                    .build();
            Response responseTraffic = client.newCall(request).execute();

            if (responseTraffic.isSuccessful()) {
                String json = responseTraffic.body().string();
                Gson gson = new Gson();
                return gson.fromJson(json, ResultGson_Pings.class);
            }
            // Reached only after a failed response, since the successful path has already
            // returned.
            responseTraffic.close();
        } catch (Exception e) {
            Log.d("Response Inner", e.toString());
        }
        return null;
    }

    /**
     * Starts one polling round on the thread pool. Each round queues the next one from its
     * onPostExecute, so calling this while a chain is already running starts a second chain beside
     * it.
     */
    public void getVehicleInfo(String vehicleName) {
        new AsyncTaskGetVehiclesInfo(vehicleName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Current time in the HQ zone as MM/dd/yyyy HH:mm:ss; it becomes the timestamp of each offline
     * data row the polling task adds.
     */
    private String getDateAndTime() {
        return timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ");
    }

    /**
     * One polling round. onPreExecute arms a 30-second timer, doInBackground fetches and applies
     * the newest message, and onPostExecute waits for the timer before it decides whether to start
     * the next round.
     */
    private class AsyncTaskGetVehiclesInfo extends AsyncTask<String, String, String> {
        private String deviceName;
        private String fromDate_UnixTimeStamp;
        private final String toDate_UnixTimeStamp = "0";
        /**
         * Set true 30 seconds after onPreExecute. onPostExecute re-checks it every second, so
         * rounds start at least 30 seconds apart even when a request returns quickly. For example,
         * a round whose request finishes after 2 seconds has its next round start about 30 to 31
         * seconds after it began.
         */
        private boolean shouldCall = false;
        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
        public AsyncTaskGetVehiclesInfo(String vehicleName) {
            this.deviceName = "AK11-" + vehicleName;
            // The lower bound is fixed at construction, so every round queries from the start of
            // 2019 UTC.
            this.fromDate_UnixTimeStamp = timeDateUtil.stringToUnixTime("MM/dd/yyyy HH:mm","01/01/2019 00:00","UTC");
        }

        @Override
        protected void onPreExecute() {
            // The Handler binds to the looper of the thread that calls execute; rounds chained
            // from onPostExecute are started on the main thread, so their timers run there.
            final Handler handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shouldCall = true;
                }
            }, 30000);   //30 sec delay
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                OkHttpClient client = new OkHttpClient();
                String count = "1";
                String text = "https://flespi.io/gw/devices/name=%s/messages?data={\"count\":%s,\"from\":%s,\"method\":\"average\",\"reverse\":%s,\"to\":%s}";
                String format = String.format(text,deviceName,count,fromDate_UnixTimeStamp, "true", toDate_UnixTimeStamp);
                Request request = new Request.Builder()
                        .url(format)
                        .addHeader("Authorization", tokenID)
                        .addHeader("Accept", "application/json")
                        .get()
                        .build();
                Response responseTraffic = client.newCall(request).execute();
                // A failed response is closed here and then skipped by the next check, because
                // closing does not change isSuccessful.
                if (!responseTraffic.isSuccessful()) responseTraffic.close();

                if (responseTraffic.isSuccessful()) {
                    String json = responseTraffic.body().string();
                    Gson gson = new Gson();
                    ResultGson_Pings resultGson_pings = gson.fromJson(json, ResultGson_Pings.class);

                    // Only the first message is read; with count 1 the list holds no other.
                    if (resultGson_pings.getResult().size()>0){
                        // position.latitude
                        String positionLatitude = Util.removeNullItems(resultGson_pings.getResult().get(0).getPositionLatitude());

                        // position.longitude
                        String positionLongitude = Util.removeNullItems(resultGson_pings.getResult().get(0).getPositionLongitude());

                        // can.j1708.vehicle.speed
                        String canJ1708VehicleSpeed = Util.removeNullItems(resultGson_pings.getResult().get(0).getCanJ1708VehicleSpeed());

                        // can.j1939.vehicle.speed
                        String canJ1939VehicleSpeed = Util.removeNullItems(resultGson_pings.getResult().get(0).getCanJ1939VehicleSpeed());

                        //position.speed
                        String position_speed = Util.removeNullItems(resultGson_pings.getResult().get(0).getPositionSpeed());

                        // Speed prefers J1708, then J1939 when J1708 is "0" or missing, then GPS
                        // position speed when both are "0" or missing. For example, J1708 "0", J1939 "0" and position
                        // "42" give "42".
                        String speed = canJ1708VehicleSpeed;
                        if (speed.equals("0") || speed.equals("")) {
                            if(!canJ1939VehicleSpeed.equals("0") && !canJ1939VehicleSpeed.equals("")){
                                speed = canJ1939VehicleSpeed;
                            }else{
                                speed = position_speed;
                            }
                        }

                        // can.vehicle.mileage, falling back to vehicle.mileage
                        String vehicleMileage = Util.removeNullItems(resultGson_pings.getResult().get(0).getCanVehicleMileage());
                        // Mileage prefers can.vehicle.mileage and falls back to vehicle.mileage
                        // when the first is empty; the replay task applies the same rule.
                        if (vehicleMileage.equals("")) {
                            vehicleMileage = Util.removeNullItems(resultGson_pings.getResult().get(0).getVehicleMileage());
                        }

                        // segment.max.engine.rpm
                        String VehicleEngineSpeed = Util.removeNullItems(resultGson_pings.getResult().get(0).getSegmentMaxEngineRpm());

                        // can.engine.motorhours
                        String VehicleEngineHours = Util.removeNullItems(resultGson_pings.getResult().get(0).getCanEngineMotorhours());


                        // Nothing is stored or forwarded unless the message has both latitude and
                        // longitude.
                        if (!positionLatitude.equals("") && !positionLongitude.equals("")){
                            // The current status in the database picks the path. Status "3" saves
                            // the position and reverse geocodes it; any other status passes the
                            // speed to BluetoothHelper.isMoving. Both paths first store the speed
                            // and mark the API as connected and as having data.
                            if(db.getCurrentStatus().equals("3")){
                                // If all three speed sources were empty, speed is empty here and
                                // parseDouble throws; the catch below logs it and nothing from
                                // this message is stored.
                                double result = Double.parseDouble(speed);
                                Log.e("speed 1",String.valueOf(result));
                                // Speed is divided by 1.609 before it is stored or shown. For
                                // example 80 becomes about 49.72, and the notification shows the
                                // rounded 50.
                                result = result / 1.609;
                                Log.e("speed 2",String.valueOf(result));
                                pref_eld.setIsAPIConnected(true);
                                pref_eld.setAPI_gotData(true);
                                int speedDouble = (int) Math.round(result);
                                PCSApp.getInstance().updateServiceConnectionNotification_BT(String.valueOf(speedDouble));
                                // Offline rows are added only while today's SM log, dated by
                                // logDate in the user's time zone, is not final. The row keeps the
                                // unrounded speed together with engine rpm, mileage and engine
                                // hours.
                                if(!db.checkIfSMLogIsFinal(logDate(context))){
                                    db.addOfflineData(getDateAndTime(),String.valueOf(result),VehicleEngineSpeed,vehicleMileage,VehicleEngineHours);
                                }

                                // Latitude and longitude go to preferences before reverseGeoCode2
                                // runs, because that call receives only the speed.
                                pref_general.setLatitude(positionLatitude);
                                pref_general.setLongitude(positionLongitude);
                                new ELDHelper(context,false).reverseGeoCode2(result);
                            }else{

                                // result
                                double result = Double.parseDouble(speed);
                                Log.e("speed 1",String.valueOf(result));
                                // Same conversion and storage as the status "3" path above.
                                result = result / 1.609;
                                Log.e("speed 2",String.valueOf(result));
                                pref_eld.setIsAPIConnected(true);
                                pref_eld.setAPI_gotData(true);
                                int speedDouble = (int) Math.round(result);
                                PCSApp.getInstance().updateServiceConnectionNotification_BT(String.valueOf(speedDouble));
                                if(!db.checkIfSMLogIsFinal(logDate(context))){
                                    db.addOfflineData(getDateAndTime(),String.valueOf(result),VehicleEngineSpeed,vehicleMileage,VehicleEngineHours);
                                }

                                // In this path the position is neither saved nor geocoded; only
                                // the converted speed and the label API - AK11 reach
                                // BluetoothHelper.isMoving.
                                BluetoothHelper bluetoothHelper = new BluetoothHelper(context);
                                bluetoothHelper.isMoving(result,"API - AK11");

                            }
                        }
                    }
                }
            }
            catch (Exception e) {
                // Any failure, such as a null result list or a non-numeric speed, ends this round
                // with nothing stored. onPostExecute still runs and decides about the next round.
                Log.d("Response Inner", e.toString());
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread one second after the round ends, and re-posts itself every
            // second until shouldCall is set.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stop polling once when requested
                    SharedPreferences Activity_settings = context.getSharedPreferences("RestartBT", Context.MODE_PRIVATE);
                    // The shouldStopAPI flag in the RestartBT preferences stops the chain once: it
                    // is reset to false here, so a later getVehicleInfo call polls normally again.
                    if (Activity_settings.getBoolean("shouldStopAPI", false)) {
                        Activity_settings.edit().putBoolean("shouldStopAPI", false).apply();
                        return;
                    }

                    if (shouldCall) {
                        // Polling goes on only while the API is marked connected and a user is
                        // logged in; otherwise the chain ends and the Bluetooth service may be
                        // stopped.
                        if (pref_eld.getIsAPIConnected() && pref_userData.getIsLoggedIn()) {
                            // With no active ELD in the database the chain ends here without a
                            // message.
                            if (db.CheckIfActiveELDExists()) {
                                DispatchLoadListRes.ELD eld = db.getActiveELD();
                                // A 15-character ELD name keeps polling through this class; any
                                // other length hands the next round to APIHelper.getVehicleInfo
                                // and this chain does not reschedule itself.
                                if (eld.getEld_name().length() == 15) {
                                    // deviceName takes the raw ELD name, because the new task's
                                    // constructor adds the AK11- prefix again.
                                    deviceName = eld.getEld_name();
                                    // Without connectivity the API is marked disconnected, and a
                                    // single ELDRangeApi offline row stamped with the current UTC
                                    // time replaces an earlier one. The next round is still queued
                                    // below.
                                    if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                                        pref_eld.setIsAPIConnected(false);
                                        // offline
                                        if (db.CheckIfOfflineExists()) {
                                            List<DispatchLoadListRes.Offline> offlineList = db.getAllOffline();
                                            for (int v = 0; v < offlineList.size(); v++) {
                                                // One ELDRangeApi match is enough: deleteOffline is
                                                // called once for this device name and the scan
                                                // stops.
                                                if (offlineList.get(v).getAction().equals("ELDRangeApi")) {
                                                    db.deleteOffline("ELDRangeApi",deviceName);
                                                    break;
                                                }
                                            }
                                        }

                                        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
                                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        String startDate = dateFormat.format(Calendar.getInstance().getTime());
                                        db.addOfflineData("ELDRangeApi", deviceName, "", "", startDate, "", "", "", "");
                                        // The network receiver is removed and registered again, so
                                        // exactly one is listening when the connection returns.
                                        NetworkChangeReceiver.removeReceiver(context);
                                        NetworkChangeReceiver.addReceiver(context);
                                    }
                                    // The next round is queued whether the device is online or
                                    // not.
                                    getVehicleInfo(deviceName);
                                }else{
                                    APIHelper aph = new APIHelper(context);
                                    aph.getVehicleInfo(eld.getEld_name());
                                }
                            }
                        }else{
                            // When polling stops and every scan is switched off, the Bluetooth
                            // updates service is stopped; any failure in doing so is ignored.
                            try{
                                if (pref_eld.getIsAllScanningOff()) {
                                    Intent service = new Intent(context, BluetoothUpdatesService.class);
                                    context.stopService(service);
                                }
                            }catch (Exception ignore) { }
                        }
                    }else{
                        // Poll again in one second until the 30-second timer from onPreExecute
                        // fires.
                        handler.postDelayed(this, 1000);
                    }
                }
            }, 1000);
        }
    }

    /**
     * Today's date as MM/dd/yyyy in the user's configured time zone. Both the formatter and the
     * calendar use that zone, so the date changes at the user's midnight rather than the device's.
     */
    public String logDate(Context context) {
        SimpleDateFormat logDayFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        logDayFormat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        return logDayFormat.format(calendar.getTime());
    }

    /**
     * Start of the current verification window as MM/dd/yyyy HH:mm:ss in UTC. verifyDriveTimes
     * sets it, and every replay task measures its progress hours from it, so all tasks of a chain
     * share this one value.
     */
    String startHour_UTC = "";

    /**
     * Returns the latest day, at most 14 days back from today's date in the user's time zone,
     * that has SM logs. Returns "" when there are none. For example, today itself gives n = 0 and
     * is returned, while a day 15 back gives "". The loop stops at a day that exists or once it
     * passes the 14-day limit.
     */
    public String getStartingDate() {
        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
        String currentDate;
        // An empty SM log date table returns at once, without stepping back through the candidate
        // days.
        if (db.getNumberOfSMLogsDates() == 0) return "";

        currentDate = timeDateUtil.getLogDate();
        int n = 0;
        // getLogDate gives today's log day and getPrevDate moves one day back per pass.
        while (n <= 14 && !db.checkIfSMLogsDayExists(currentDate)) {
            currentDate = timeDateUtil.getPrevDate(currentDate);
            n++;
        }
        if (n > 14) return "";
        return currentDate;
    }

    /**
     * Finds where the last recorded duty status left off and replays the gateway messages from one
     * minute after it up to now, starting AsyncTaskVerifyDriveTimes for the first window. A
     * non-empty startTime_UTC replaces the computed start. Each early exit and any exception
     * during setup mark verification done.
     */
    public void verifyDriveTimes(String startTime_UTC, boolean shouldCallActivity,boolean forceCheck) {
        // The time of this check is stored before any early return, so it is updated even when no
        // replay runs.
        pref_general.setLastUnAssignedDriveTimeTime(timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm","HQ"));
        try {

            String startingDate = getStartingDate();

            EnumHelper.HoSExemptions hoSExemption = pref_userData.getHoSExemption();
            // No SM log within the last 14 days, or any of the listed exemptions, skips the replay
            // and marks verification done.
            if (startingDate.equals("")
                    || hoSExemption == EnumHelper.HoSExemptions.EXE_DATA
                    || hoSExemption == EnumHelper.HoSExemptions.EXE_2000
                    || hoSExemption == EnumHelper.HoSExemptions.EXE_8_30
                    || hoSExemption == EnumHelper.HoSExemptions.CAN_EXE_2000
                    || hoSExemption == EnumHelper.HoSExemptions.CAN_EXE_PASS
                    || hoSExemption == EnumHelper.HoSExemptions.CAN_EXE_PERM
                    || hoSExemption == EnumHelper.HoSExemptions.CAN_EXE_RENT
                    || hoSExemption == EnumHelper.HoSExemptions.CAN_EXE_STAT) {
                pref_eld.setIsVerifyDriveTimesDone(true);
                return;
            }

            String lastLogTurnStatus;
            String lastLogTurnTime;

            List<DispatchLoadListRes.log_turns> sm_logTurnsFirst = db.getAllLogTurnsByDate(startingDate);
            // Fewer than two log turns on the starting day leave nothing to resume from.
            if(sm_logTurnsFirst.size() < 2) {
                pref_eld.setIsVerifyDriveTimesDone(true);
                return;
            }
            else if (sm_logTurnsFirst.size() == 2) {
                // With exactly two turns the first one's status is used and the resume time is
                // fixed at 00:01:00 of that day. With more, the last turn's status and its HH:mm
                // time plus :00 are used, so 14:25 becomes 14:25:00.
                lastLogTurnStatus = sm_logTurnsFirst.get(0).getCodeStatus();
                lastLogTurnTime = startingDate + " 00:01:00";
            } else {
                lastLogTurnStatus = sm_logTurnsFirst.get(sm_logTurnsFirst.size()-1).getCodeStatus();
                lastLogTurnTime = startingDate + " " + sm_logTurnsFirst.get(sm_logTurnsFirst.size()-1).getCodeTimes() + ":00";
            }

            // The replay also requires the device clock to be set automatically and both status
            // and time to be non-empty.
            if (!Util.isTimeAutomatic(context) || lastLogTurnStatus.equals("") || lastLogTurnTime.equals("")) {
                pref_eld.setIsVerifyDriveTimesDone(true);
                return;
            }

            // The resume time is read in the HQ zone and converted to UTC; every later window
            // bound stays in UTC.
            ZonedDateTime lastLogTurnTime_Zoned_UTC = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss", lastLogTurnTime, "HQ", "UTC");

            ZonedDateTime currentTime_UTC = timeDateUtil.getZonedDateTime("MM/dd/yyyy HH:mm:ss", "UTC");

            String lastLogTurnTime_UTC = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", lastLogTurnTime_Zoned_UTC, "UTC");
            String currentTime_UTC_String = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", currentTime_UTC, "UTC");

            // startDate_Verify
            String startDate_UTC = startTime_UTC;
            if (startTime_UTC.equals("")){
                startDate_UTC = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", lastLogTurnTime_Zoned_UTC, "UTC");
            }
            ZonedDateTime startDate_UTC_Zoned = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss",startDate_UTC,"UTC","UTC");
            // The window starts one minute after the chosen start; for example a last turn at
            // 08:00:00 gives 08:01:00.
            ZonedDateTime startDate_Verify = startDate_UTC_Zoned.plusMinutes(1);
            String startDate_Verify_String = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", startDate_Verify, "UTC");

            // elapsedTime
            ZonedDateTime currentTime_UTC_Zoned =  timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss",currentTime_UTC_String,"UTC","UTC");
            String endDate_UTC = currentTime_UTC_String;
            // Whole hours from window start to now. toHours truncates, so 23 hours 59 minutes
            // counts as 23 and keeps the window on the current day.
            long elapsedTimeHours = Duration.between(startDate_Verify,currentTime_UTC_Zoned).toHours();
            boolean isCurrentDay = true;
            // The progress maximum is the full span in hours, even when the first window is capped
            // at 24.
            pref_eld.setProgress_Max((int) elapsedTimeHours);
            // check if 24 hours or more elapsed ( So we take 24)
            if (elapsedTimeHours >= 24) {
                // Windows are capped at 24 hours. A start of 08:01 with now at 20:00 the next day
                // is 35 hours, so this window ends at 08:01 the next day and is marked not
                // current, which makes onPostExecute chain another window.
                currentTime_UTC_Zoned = startDate_Verify.plusHours(24);
                endDate_UTC = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", currentTime_UTC_Zoned, "UTC");
                isCurrentDay = false;
            }

            // Set before any task starts, because replay tasks read it on their worker threads.
            startHour_UTC = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", startDate_Verify, "UTC");


            // In co-driver mode the driving periods are fetched on a new thread that is not
            // joined, so this method returns before the first window starts.
            if(pref_general.getCoDriverMode() != pref_general.CODRIVER_MODE_OFF){
                int coDriverList_position = 0;

                // Effectively final copies let the anonymous Runnable capture these locals.
                String lastLogTurnStatus_Final = lastLogTurnStatus;
                String endDate_UTC_Final = endDate_UTC;
                String startDate_Verify_String_Final = startDate_Verify_String;
                String lastLogTurnTime_UTC_Final = lastLogTurnTime_UTC;
                boolean isCurrentDay_Final = isCurrentDay;
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        List<CoDriverTimesRes.DrivingModePOJO> drivingModePOJOList = new ELDHelper(context,false).getDriverDrivingMode();
                        // An empty period list for the primary driver falls back to one normal
                        // window over the computed range.
                        if (drivingModePOJOList.size() == 0 && pref_userData.getIsPrimary_driver_yn()){
                            AsyncTaskVerifyDriveTimes asyncTaskVerifyDriveTimes = new AsyncTaskVerifyDriveTimes(startDate_Verify_String_Final, endDate_UTC_Final, lastLogTurnStatus_Final, lastLogTurnTime_UTC_Final, isCurrentDay_Final,shouldCallActivity);
                            asyncTaskVerifyDriveTimes.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }else{
                            // Non-driving periods are removed in place; i-- keeps the index on the
                            // element that moved into the removed slot.
                            for (int i = 0;i < drivingModePOJOList.size();i++){
                                if (!drivingModePOJOList.get(i).isDriving()){
                                    drivingModePOJOList.remove(i);
                                    i--;
                                }
                            }
                            // No driving period left, including an empty list for a driver who is
                            // not primary, ends verification.
                            if (drivingModePOJOList.size() == 0){
                                pref_eld.setIsVerifyDriveTimesDone(true);
                                return;
                            }

                            // coDriverList_position is 0 here, so the first driving period opens
                            // the chain; onPostExecute advances the position one period at a time.
                            CoDriverTimesRes.DrivingModePOJO driving1 = drivingModePOJOList.get(coDriverList_position);
                            ZonedDateTime zoned_End1_UTC;
                            ZonedDateTime zoned_Start1_UTC;
                            String coDriver_endDate_final;
                            try{
                                // Period bounds are MM/dd/yyyy HH:mm in HQ and are converted to
                                // UTC. The end is also reformatted with seconds, and that string
                                // serves as both window end and period end.
                                zoned_Start1_UTC =  timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm",driving1.getDateFrom(),"HQ","UTC");

                                zoned_End1_UTC =  timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm",driving1.getDateTo(),"HQ","UTC");

                                coDriver_endDate_final = timeDateUtil.formatString("MM/dd/yyyy HH:mm","MM/dd/yyyy HH:mm:ss",driving1.getDateTo(),"HQ","UTC");

                                long elapsedTimeHours_Co = Duration.between(zoned_Start1_UTC,zoned_End1_UTC).toHours();
                                String newStartTime_UTC = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", zoned_Start1_UTC, "UTC");
                                boolean isLastRecord = false;
                                // A single period is both first and last, so its task ends the
                                // chain.
                                if (drivingModePOJOList.size() == 1){
                                    isLastRecord = true;
                                }
                                // The first co-driver window is marked as the current day and
                                // passes false for shouldCallActivity, so it never opens the
                                // unassigned-logs screen.
                                AsyncTaskVerifyDriveTimes asyncTask = new AsyncTaskVerifyDriveTimes(newStartTime_UTC, coDriver_endDate_final, lastLogTurnStatus_Final, lastLogTurnTime_UTC_Final, true, false, coDriver_endDate_final,isLastRecord,drivingModePOJOList,coDriverList_position);
                                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }catch (Exception ignore){
                            }
                        }
                    }
                });

                // The thread is started and not joined.
                t.start();
            }else{
                AsyncTaskVerifyDriveTimes asyncTaskVerifyDriveTimes = new AsyncTaskVerifyDriveTimes(startDate_Verify_String, endDate_UTC, lastLogTurnStatus, lastLogTurnTime_UTC, isCurrentDay,shouldCallActivity);
                asyncTaskVerifyDriveTimes.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception ex) {
            // Any exception while setting up the first window marks verification done, so nothing
            // keeps waiting on it.
            Log.e("verifyDriveTimes", ex.toString());
            pref_eld.setIsVerifyDriveTimesDone(true);
        }
    }

    /**
     * Replays one window of gateway messages, turns changes in speed into log turns, then chains
     * the next window or finishes. Each instance carries the last status, its time, any pending
     * stop time and the last position forward to the next.
     */
    public class AsyncTaskVerifyDriveTimes extends AsyncTask<String, String, String> {
        /**
         * Every log turn of this task is written through this helper, created per task.
         */
        ELDHelper eldHelper;
        /**
         * startDate_UTC and endDate_UTC bound the window as MM/dd/yyyy HH:mm:ss in UTC.
         * startTimeStamp_UTC is the time a possible stop is measured from, and it is empty when no
         * stop is pending.
         */
        private String deviceName,
                endDate_UTC,
                startDate_UTC,
                startTimeStamp_UTC;
        /**
         * Position of the last replayed message, handed to the next window and used for the
         * co-driver stop insert.
         */
        private String startLat, startLon;

        /**
         * Marks a window that reaches now; onPostExecute finishes on it instead of chaining
         * another day.
         */
        private boolean isCurrentDay;
        /**
         * Only windows with this flag set may open the unassigned-logs screen.
         */
        private boolean shouldCallActivity;
        /**
         * Last duty status and its time. They change as turns are inserted and are passed to the
         * next window.
         */
        private String lastLogTurnStatus,lastLogTurnTime_UTC;
        /**
         * UTC time of the last message in the window. The end-of-day stop check measures six
         * minutes from it; when no message was processed it stays null and that check fails into
         * its catch.
         */
        private String lastPingTime;

        // For CoDriver ---------------------------------------------------------------------------------------
        boolean isCoDriver = false;
        /**
         * Index of the current driving period in drivingModePOJOList.
         */
        int coDriverList_position;
        /**
         * The filtered driving periods, passed by reference to every task of a co-driver chain.
         */
        List<CoDriverTimesRes.DrivingModePOJO> drivingModePOJOList;
        /**
         * coDriver_didInsertDrive records that this window inserted status "3", which the gap
         * check in onPostExecute requires. isLastRecord marks the final period.
         */
        boolean isLastRecord = false,coDriver_didInsertDrive;
        /**
         * End of the current driving period in UTC. Windows inside a long period are capped at 24
         * hours and continue up to this value.
         */
        String coDriver_endDate_final;
        //  ---------------------------------------------------------------------------------------

        //Normal
        AsyncTaskVerifyDriveTimes(String startDate_UTC, String endDate_UTC, String lastLogTurnStatus, String lastLogTurnTime_UTC, boolean isCurrentDay,boolean shouldCallActivity) {
            this.startDate_UTC = startDate_UTC;
            this.endDate_UTC = endDate_UTC;
            this.lastLogTurnStatus = lastLogTurnStatus;
            this.lastLogTurnTime_UTC = lastLogTurnTime_UTC;
            this.isCurrentDay = isCurrentDay;
            startTimeStamp_UTC = "";
            this.shouldCallActivity = shouldCallActivity;
            // A resume status of "3" seeds the stop clock with the resume time, so a stop can be
            // completed from the first message of the window.
            if(lastLogTurnStatus.equals("3"))startTimeStamp_UTC = lastLogTurnTime_UTC;
            eldHelper = new ELDHelper(context,false);
        }

        //Normal 2
        AsyncTaskVerifyDriveTimes(String startDate_UTC, String endDate_UTC, String lastLogTurnStatus, String lastLogTurnTime_UTC, String startTimeStamp_UTC, boolean isCurrentDay,boolean shouldCallActivity,String startLat,String startLon) {
            this.startDate_UTC = startDate_UTC;
            this.endDate_UTC = endDate_UTC;
            this.lastLogTurnStatus = lastLogTurnStatus;
            this.lastLogTurnTime_UTC = lastLogTurnTime_UTC;
            this.isCurrentDay = isCurrentDay;
            // This form carries the pending stop time and last position across a 24-hour boundary
            // unchanged.
            this.startTimeStamp_UTC = startTimeStamp_UTC;
            this.startLat = startLat;
            this.startLon = startLon;
            this.shouldCallActivity = shouldCallActivity;
            eldHelper = new ELDHelper(context,false);
        }

        //Normal 3
        AsyncTaskVerifyDriveTimes(String startDate_UTC, String endDate_UTC, String lastLogTurnStatus, String lastLogTurnTime_UTC, String startTimeStamp_UTC, boolean isCurrentDay,boolean shouldCallActivity,String startLat,String startLon,String coDriver_endDate_final,boolean isLastRecord) {
            this.startDate_UTC = startDate_UTC;
            this.endDate_UTC = endDate_UTC;
            this.lastLogTurnStatus = lastLogTurnStatus;
            this.lastLogTurnTime_UTC = lastLogTurnTime_UTC;
            this.isCurrentDay = isCurrentDay;
            this.startTimeStamp_UTC = startTimeStamp_UTC;
            this.startLat = startLat;
            this.startLon = startLon;
            this.shouldCallActivity = shouldCallActivity;
            // Used for the next window inside a long co-driver period; the caller sets the
            // co-driver fields after construction.
            this.coDriver_endDate_final = coDriver_endDate_final;
            this.isLastRecord = isLastRecord;
            eldHelper = new ELDHelper(context,false);
        }


        //Co_Driver
        AsyncTaskVerifyDriveTimes(String startDate_UTC, String endDate_UTC, String lastLogTurnStatus, String lastLogTurnTime_UTC, boolean isCurrentDay,boolean shouldCallActivity,String coDriver_endDate_final,boolean isLastRecord,List<CoDriverTimesRes.DrivingModePOJO> drivingModePOJOList,int coDriverList_position) {
            // Starts a co-driver window with no drive inserted yet. As in the first form, a status
            // of "3" seeds the stop clock from the last turn time.
            isCoDriver = true;
            coDriver_didInsertDrive = false;
            this.coDriverList_position = coDriverList_position;

            this.startDate_UTC = startDate_UTC;
            this.endDate_UTC = endDate_UTC;
            this.lastLogTurnStatus = lastLogTurnStatus;
            this.lastLogTurnTime_UTC = lastLogTurnTime_UTC;
            this.isCurrentDay = isCurrentDay;
            startTimeStamp_UTC = "";
            this.shouldCallActivity = shouldCallActivity;
            if(lastLogTurnStatus.equals("3"))startTimeStamp_UTC = lastLogTurnTime_UTC;


            this.coDriver_endDate_final = coDriver_endDate_final;
            this.isLastRecord = isLastRecord;
            this.drivingModePOJOList = drivingModePOJOList;
            eldHelper = new ELDHelper(context,false);
        }

        @Override
        protected void onPreExecute() {
                // Clearing the flag on the main thread before the work marks a check as running
                // until a later task sets it again.
                pref_eld.setIsVerifyDriveTimesDone(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            // logNotes and split stay empty and false for every insert in this method.
            String logNotes = "";
            boolean split = false;

            try {
                // Without connectivity the task returns exit, which onPostExecute treats as the
                // end of the chain and marks verification done.
                if (!NetworkChangeReceiver.getConnectivityStatus(context)){
                    return "exit";
                }
                // The device name comes from the active ELD in each window, so a change of ELD
                // during a chain switches the queried device.
                DispatchLoadListRes.ELD activeELD = db.getActiveELD();
                deviceName = "AK11-" + activeELD.getEld_name();
                // Window bounds become Unix times in UTC for the query.
                String fromDate_UnixTimeStamp = timeDateUtil.stringToUnixTime("MM/dd/yyyy HH:mm:ss", startDate_UTC,"UTC");
                String toDate_UnixTimeStamp = timeDateUtil.stringToUnixTime("MM/dd/yyyy HH:mm:ss", endDate_UTC,"UTC");

                // Request
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(2, TimeUnit.MINUTES)
                        .writeTimeout(5, TimeUnit.MINUTES)
                        .readTimeout(5, TimeUnit.MINUTES)
                        .build();

                // count 10000000 with reverse false asks for all messages of the window in one
                // reply, which is why the client above has long connect, write and read timeouts.
                String count = "10000000";
                String text = "https://flespi.io/gw/devices/name=%s/messages?data={\"count\":%s,\"from\":%s,\"method\":\"average\",\"reverse\":%s,\"to\":%s}";
                String format = String.format(text,deviceName,count,fromDate_UnixTimeStamp, "false", toDate_UnixTimeStamp);

                Request request = new Request.Builder()
                        .url(format)
                        .addHeader("Authorization", tokenID)
                        .addHeader("Accept", "application/json")
                        .get()
                        .build();

                Response responseTraffic = client.newCall(request).execute();

                // A failed response returns an empty string, which onPostExecute handles like a
                // finished window and chains onward.
                if (!responseTraffic.isSuccessful()) {
                    Log.d("VerifyDriveTimes", "Try_Again");
                    responseTraffic.close();
                    return "";
                }

                String json = responseTraffic.body().string();
                Gson gson = new Gson();
                ResultGson_Pings resultGson_pings = gson.fromJson(json, ResultGson_Pings.class);

                // A reply without a result list ends the window in the same way.
                if (resultGson_pings.getResult() == null) return "";

                List<ResultGson_Pings.Result> results = resultGson_pings.getResult();
                int j_max = results.size();

                // Neither formatter sets a zone, so both parse in the device's default zone; only
                // differences between parsed values are used.
                SimpleDateFormat logDTF = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
                SimpleDateFormat logDTF2 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);

                // Working copies of the status and pending stop time. The loop updates these
                // together with the fields, and the fields carry the end state to the next window.
                String lastLogTurnStatus_Check_Logs = lastLogTurnStatus;
                String startTimeStamp_UTC_Check_Logs = startTimeStamp_UTC;

                // Messages are handled in the order received; an exception inside the inner try
                // skips only that message.
                for (int j = 0;j < j_max;j++) {

                    ResultGson_Pings.Result result = results.get(j);

                    String timeStamp_UTC = Util.removeNullItems(result.getTimestamp());
                    // The message timestamp is formatted in UTC as M/d/yyyy h:m:s a and then
                    // turned into HQ and UTC strings below.
                    timeStamp_UTC = timeDateUtil.unixToString("M/d/yyyy h:m:s a",timeStamp_UTC,"UTC");

                    String deviceSpeed = Util.removeNullItems(result.getPositionSpeed());
                    // A ping without position.speed is skipped. This parse sits outside the
                    // per-ping try, so a non-numeric position.speed jumps to the outer catch, and
                    // the remaining pings of the window are not replayed.
                    if (deviceSpeed.equals("")) continue;
                    double speedValue = Double.parseDouble(deviceSpeed);

                    String deviceLat = Util.removeNullItems(result.getPositionLatitude());

                    String deviceLon = Util.removeNullItems(result.getPositionLongitude());

                    // Mileage prefers can.vehicle.mileage and falls back to vehicle.mileage, as in
                    // the polling task.
                    String deviceCan_vehicle_mileage = Util.removeNullItems(result.getCanVehicleMileage());
                    if (deviceCan_vehicle_mileage.equals("")) {
                        deviceCan_vehicle_mileage = Util.removeNullItems(result.getVehicleMileage());
                    }

                    String deviceCan_engine_motorhours = Util.removeNullItems(result.getCanEngineMotorhours());

                    // The intake air temperature becomes a flag: above 0 gives "1", 0 or below
                    // gives "0", and a missing value gives empty. For example 12 gives "1" and -3
                    // gives "0".
                    String deviceCan_intake_air_temperature = Util.removeDecimalAndNull(result.getCanIntakeAirTemperature());
                    String lastTempOn = "";
                    if (!deviceCan_intake_air_temperature.equals("")) {
                        lastTempOn = Integer.parseInt(deviceCan_intake_air_temperature) > 0 ? "1" : "0";
                    }

                    deviceSpeed = String.valueOf(speedValue);

                    // deviceDate_HQ feeds deviceDate_mdy, the HQ log day used for the progress
                    // label and as the date of a status "3" insert. deviceDate_UTC is the same
                    // instant in UTC and is used for every elapsed-time check.
                    String deviceDate_HQ = timeDateUtil.formatString("M/d/yyyy h:m:s a", timeDateUtil.mdy_hms, timeStamp_UTC, "UTC", "HQ");
                    timeDateUtil.formatString("M/d/yyyy h:m:s a", timeDateUtil.mdy_hms, timeStamp_UTC, "UTC", "Local");
                    String deviceDate_UTC = timeDateUtil.formatString("M/d/yyyy h:m:s a", timeDateUtil.mdy_hms, timeStamp_UTC, "UTC", "UTC");
                    String deviceDate_mdy = timeDateUtil.formatString(timeDateUtil.mdy_hms, timeDateUtil.mdy, deviceDate_HQ, "HQ", "HQ");
                    pref_eld.setProgress_Date(deviceDate_mdy);

                    Date d1 = logDTF.parse(startHour_UTC);
                    Date d2 = logDTF2.parse(timeStamp_UTC);

                    // Progress is whole hours from startHour_UTC to this message; for example a
                    // window starting at 08:01 and a message at 13:40 give 5.
                    long elapsedTime_Diff = (d2.getTime() - d1.getTime()) / 1000 / 60 / 60;
                    long elapsedTimeDays = elapsedTime_Diff / 24;
                    pref_eld.setProgress((int) elapsedTime_Diff);

                    String[] logData = "".split(", ");
                    String deviceLocation;
                    String deviceState;
                    if (logData.length != 4 ){
                        deviceLocation = "";
                        deviceState = "";
                    }else{
                        deviceLocation = logData[1];
                        String[] stateData = logData[2].split(" ");
                        deviceState = stateData[0];
                    }

                    // Exempt drivers: check the geofence before inserting status 1
                    if ((hoSExemption == EnumHelper.HoSExemptions.AG || hoSExemption == EnumHelper.HoSExemptions.EXE_SH || hoSExemption == EnumHelper.HoSExemptions.CAN_EXE_SH) && !lastLogTurnStatus_Check_Logs.equals("1")) {
                        // Check if is in GeoFence
                        IsLocationInGeofenceCircle isLocationInGeofenceCircle = new IsLocationInGeofenceCircle(Double.parseDouble(deviceLat),Double.parseDouble(deviceLon));
                        // For the listed exemptions, while the last status is not "1", the message
                        // position is tested against the stored geofence centre.
                        Thread t = new Thread(isLocationInGeofenceCircle);
                        t.start();
                        // join waits only for run(), which starts the first SDK task; the flag
                        // read next is whatever the proximity listener has set by then, and false
                        // before it has run.
                        t.join();

                        // Inside the circle, status "1" is inserted at the pending stop time plus
                        // six minutes in HQ; for example a stop pending since 09:10 UTC writes the
                        // turn at 09:16 converted to HQ.
                        if (isLocationInGeofenceCircle.getIsLocationInGeofenceCircle()) {
                            ZonedDateTime zonedDateTime;

                            zonedDateTime = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss", startTimeStamp_UTC_Check_Logs,"UTC","HQ");

                            zonedDateTime = zonedDateTime.plusMinutes(6);
                            String logDate = timeDateUtil.zonedDateTimeToString(timeDateUtil.mdy,zonedDateTime,"HQ");
                            String logTime = timeDateUtil.zonedDateTimeToString(timeDateUtil.hm,zonedDateTime,"HQ");

                            eldHelper.addLogTurn(logDate, deviceLat, deviceLon, deviceLocation, deviceState, logTime, "1", logNotes, "", "", "", "0","0", deviceCan_vehicle_mileage, deviceCan_engine_motorhours, deviceSpeed, "", lastTempOn, "", false, true, "UnAssignedDriveTimes", split);

                            // After a "1" insert both status copies become "1", which keeps later
                            // messages of this window out of the first branch, and the stop clock
                            // is cleared.
                            lastLogTurnStatus = "1";
                            lastLogTurnTime_UTC = startTimeStamp_UTC_Check_Logs;
                            lastLogTurnStatus_Check_Logs = "1";
                            startTimeStamp_UTC_Check_Logs = "";
                        }
                    } else if ((hoSExemption == EnumHelper.HoSExemptions.AG
                            || hoSExemption == EnumHelper.HoSExemptions.EXE_SH
                            || hoSExemption == EnumHelper.HoSExemptions.CAN_EXE_SH)
                            && Double.parseDouble(deviceSpeed) > 5) {
                        // Check if is in GeoFence
                        IsLocationInGeofenceCircle isLocationInGeofenceCircle = new IsLocationInGeofenceCircle(Double.parseDouble(deviceLat),Double.parseDouble(deviceLon));
                        // With status already "1" and speed above 5, the check only refreshes the
                        // inside-circle flag in prefGeofencing, which the test below reads.
                        Thread t = new Thread(isLocationInGeofenceCircle);
                        t.start();
                        t.join();
                    }

                    // An exception in this block skips only the current message; the loop moves on
                    // to the next one.
                    try{
                        // Status checks are skipped while inside an active geofence
                        if (!(prefGeofencing.getIsGeofenceActive() && prefGeofencing.getIsInsideCircle())) {
                            // Only the first message of a window completes a stop carried from the
                            // previous window: once six minutes have passed since the pending stop
                            // time, status "4" is written six minutes after it.
                            if ((j == 0) && !startTimeStamp_UTC_Check_Logs.equals("") && lastLogTurnStatus_Check_Logs.equals("3")) { // If the last log turn was Driving, wait to see when car will get turned off
                                Date d3 = logDTF.parse(startTimeStamp_UTC_Check_Logs);
                                // Whole minutes between the pending stop time and this message;
                                // for example 10:10:00 and 10:17:30 give 7.
                                long elapsedTime2 = (logDTF.parse(deviceDate_UTC).getTime() - d3.getTime()) / 60 / 1000;
                                if (elapsedTime2 >= 6) {
                                    ZonedDateTime zonedDateTime;
                                    zonedDateTime = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss", startTimeStamp_UTC_Check_Logs,"UTC","HQ");
                                    zonedDateTime = zonedDateTime.plusMinutes(6);

                                    String logDate = timeDateUtil.zonedDateTimeToString(timeDateUtil.mdy,zonedDateTime,"HQ");
                                    String logTime = timeDateUtil.zonedDateTimeToString(timeDateUtil.hm,zonedDateTime,"HQ");

                                    eldHelper.addLogTurn(logDate, deviceLat, deviceLon, deviceLocation, deviceState, logTime, "4", logNotes, "", "", "", "0","0", deviceCan_vehicle_mileage, deviceCan_engine_motorhours, deviceSpeed, "", lastTempOn, "", false, true, "UnAssignedDriveTimes", split);

                                    lastLogTurnStatus = "4";
                                    lastLogTurnTime_UTC = startTimeStamp_UTC_Check_Logs;
                                    lastLogTurnStatus_Check_Logs = "4";
                                    startTimeStamp_UTC_Check_Logs = "";
                                }
                            }

                            // Moving at 5 or more: insert status 3
                            if (!lastLogTurnStatus_Check_Logs.equals("3") && (Double.parseDouble(deviceSpeed) >= 5)) {
                                // A speed of 5 or more while the status is not "3" writes status
                                // "3" at this message's time, converted to HQ for the time field,
                                // and starts the stop clock here.
                                ZonedDateTime zonedDateTime;
                                zonedDateTime = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss", deviceDate_UTC, "UTC", "HQ");
                                String logTime = timeDateUtil.zonedDateTimeToString(timeDateUtil.hm, zonedDateTime, "HQ");

                                eldHelper.addLogTurn(deviceDate_mdy, deviceLat, deviceLon, deviceLocation, deviceState, logTime, "3", logNotes, "", "", "", "0", "0", deviceCan_vehicle_mileage, deviceCan_engine_motorhours, deviceSpeed, "", lastTempOn, "", false, true, "UnAssignedDriveTimes", split);

                                lastLogTurnStatus_Check_Logs = "3";
                                lastLogTurnStatus = "3";
                                lastLogTurnTime_UTC = deviceDate_UTC;
                                // Lets the co-driver gap check in onPostExecute know this window
                                // drove.
                                coDriver_didInsertDrive = true;
                                startTimeStamp_UTC_Check_Logs = deviceDate_UTC;

                            }

                            // Stopped after status 3: insert status 4 once 6 minutes have passed
                            else if (lastLogTurnStatus_Check_Logs.equals("3") && (Double.parseDouble(deviceSpeed) < 5)) {
                                // The first slow message after driving starts the stop clock. With
                                // speed 0 at 10:10, 10:14 and 10:17, the clock starts at 10:10,
                                // 10:14 gives 4 minutes and nothing, and 10:17 gives 7 and writes
                                // status "4" at 10:16, after which the clock is cleared.
                                if (startTimeStamp_UTC_Check_Logs.equals(""))startTimeStamp_UTC_Check_Logs = deviceDate_UTC;
                                timeDateUtil.formatString(timeDateUtil.mdy_hms, timeDateUtil.mdy, startTimeStamp_UTC_Check_Logs, "UTC", "HQ");

                                Date d3 = logDTF.parse(startTimeStamp_UTC_Check_Logs);
                                long elapsedTime2 = (logDTF.parse(deviceDate_UTC).getTime() - d3.getTime()) / 60 / 1000;
                                if (elapsedTime2 >= 6){
                                    ZonedDateTime zonedDateTime;
                                    zonedDateTime = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss", startTimeStamp_UTC_Check_Logs,"UTC","HQ");
                                    zonedDateTime = zonedDateTime.plusMinutes(6);

                                    String deviceDate_2 = timeDateUtil.zonedDateTimeToString(timeDateUtil.mdy,zonedDateTime,"HQ");
                                    String deviceDate_UTC_2 = timeDateUtil.zonedDateTimeToString(timeDateUtil.hm,zonedDateTime,"HQ");

                                    eldHelper.addLogTurn(deviceDate_2, deviceLat, deviceLon, deviceLocation, deviceState, deviceDate_UTC_2, "4", logNotes, "", "", "", "0","0", deviceCan_vehicle_mileage, deviceCan_engine_motorhours, deviceSpeed, "", lastTempOn, "", false, true, "UnAssignedDriveTimes", split);

                                    lastLogTurnStatus_Check_Logs = "4";
                                    lastLogTurnStatus = "4";
                                    // The insert time is stored here formatted in the HQ zone.
                                    lastLogTurnTime_UTC = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", zonedDateTime, "HQ");
                                    startTimeStamp_UTC_Check_Logs = "";
                                }
                            }

                            else if (lastLogTurnStatus_Check_Logs.equals("3") && !startTimeStamp_UTC_Check_Logs.equals("")) {
                                timeDateUtil.formatString(timeDateUtil.mdy_hms, timeDateUtil.mdy, startTimeStamp_UTC_Check_Logs, "UTC", "HQ");

                                // Status "3" with a pending stop time and a speed of 5 or more
                                // lands here, and the same six-minute rule applies; a speed of
                                // exactly 5 keeps the clock running because it neither starts a
                                // drive nor counts as slow.
                                Date d3 = logDTF.parse(startTimeStamp_UTC_Check_Logs);
                                long elapsedTime2 = (logDTF.parse(deviceDate_UTC).getTime() - d3.getTime()) / 60 / 1000;
                                if (elapsedTime2 >= 6){
                                    ZonedDateTime zonedDateTime;
                                    zonedDateTime = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss", startTimeStamp_UTC_Check_Logs,"UTC","HQ");
                                    zonedDateTime = zonedDateTime.plusMinutes(6);

                                    String deviceDate_2 = timeDateUtil.zonedDateTimeToString(timeDateUtil.mdy,zonedDateTime,"HQ");
                                    String deviceDate_UTC_2 = timeDateUtil.zonedDateTimeToString(timeDateUtil.hm,zonedDateTime,"HQ");

                                    eldHelper.addLogTurn(deviceDate_2, deviceLat, deviceLon, deviceLocation, deviceState, deviceDate_UTC_2, "4", logNotes, "", "", "", "0","0", deviceCan_vehicle_mileage, deviceCan_engine_motorhours, deviceSpeed, "", lastTempOn, "", false, true, "UnAssignedDriveTimes", split);

                                    lastLogTurnStatus_Check_Logs = "4";
                                    lastLogTurnStatus = "4";
                                    lastLogTurnTime_UTC = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", zonedDateTime, "HQ");
                                    startTimeStamp_UTC_Check_Logs = "";
                                }
                            }
                        }

                        // A speed above 5 cancels any pending stop, so a stop is measured only
                        // over a run of messages at 5 or below.
                        if (Double.parseDouble(deviceSpeed) > 5){
                            startTimeStamp_UTC_Check_Logs = "";
                        }
                        // Keep the state of the last ping for the next pass
                        if(j == j_max -1){
                            // After the last message the pending stop time, or this message's time
                            // when moving above 5, is carried to the next window together with the
                            // position and lastPingTime.
                            if (!startTimeStamp_UTC_Check_Logs.equals("")){
                                startTimeStamp_UTC = startTimeStamp_UTC_Check_Logs;
                            }else if (Double.parseDouble(deviceSpeed) > 5 ){
                                startTimeStamp_UTC = deviceDate_UTC;
                            }
                            startLat = deviceLat;
                            startLon = deviceLon;
                            lastPingTime = deviceDate_UTC;
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // A failure outside the per-message try ends the window early with the status
                // reached so far, and onPostExecute still chains onward.
                e.printStackTrace();
                return "";
            }
            return "";
        }

        /**
         * Runs on the main thread after each window and decides how the chain continues; log turns
         * written here are written on the main thread.
         */
        @Override
        protected void onPostExecute(String s) {
            // exit comes only from the offline check and ends the chain.
            if (s.equals("exit")){
                pref_eld.setIsVerifyDriveTimesDone(true);
                return;
            }
            if (isCoDriver){
                // In co-driver mode a current window of the last period closes the chain, a
                // current window of an earlier period moves to the next period, and a capped
                // window continues inside the same period.
                if (isCurrentDay && isLastRecord){
                    // A drive still open at the end writes status "4" six minutes after the last
                    // message once six minutes have passed since it; a last message at 15:00 UTC
                    // with now at 15:20 writes "4" at 15:06 converted to HQ.
                    if (lastLogTurnStatus.equals("3")){
                        try {
                            ZonedDateTime zonedDateTime_lastLogTurn = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss",lastPingTime,"UTC","UTC");
                            ZonedDateTime zonedDateTime_current = timeDateUtil.getZonedDateTime("M/d/yyyy h:mm:ss a","UTC");

                            String deviceDate_lastLogTurn = timeDateUtil.formatString("MM/dd/yyyy HH:mm:ss",timeDateUtil.mdy,lastPingTime,"UTC","HQ");

                            int difference = (int) Duration.between(zonedDateTime_lastLogTurn, zonedDateTime_current).toMinutes();
                            if (difference >= 6){
                                zonedDateTime_lastLogTurn = zonedDateTime_lastLogTurn.plusMinutes(6);
                                String deviceDate_UTC_currentAbrv = timeDateUtil.zonedDateTimeToString(timeDateUtil.hm,zonedDateTime_lastLogTurn,"HQ");

                                // Position, odometer and engine hours for that "4" come from the
                                // last unassigned log turn, or stay empty when there is none.
                                List<DispatchLoadListRes.log_turns> unassignedLogTurnsArrayList = db.getAllUnassignedLogTurns();

                                String geo_Lat = "";
                                String geo_Lon = "";
                                String canVehicleMileage= "";
                                String canEngineMotorHours = "";

                                if (unassignedLogTurnsArrayList.size() != 0){
                                    DispatchLoadListRes.log_turns lastLogTurnS = unassignedLogTurnsArrayList.get(unassignedLogTurnsArrayList.size() - 1);
                                    // geo_lat
                                    geo_Lat = lastLogTurnS.getLatitude();
                                    // geo_lon
                                    geo_Lon = lastLogTurnS.getLongitude();
                                    // odometer
                                    canVehicleMileage = lastLogTurnS.getOdometer();
                                    // engine hours
                                    canEngineMotorHours = lastLogTurnS.getEngineHours();
                                }
                                eldHelper.addLogTurn(deviceDate_lastLogTurn, geo_Lat, geo_Lon, "", "", deviceDate_UTC_currentAbrv, "4", "", "", "", "", "0","0", canVehicleMileage, canEngineMotorHours, "", "", "", "", false, true, "UnAssignedDriveTimes", false);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // The unassigned-logs screen opens only when requested and such logs exist.
                    // From an Activity it starts for a result with request code 888, otherwise as
                    // a new task, and a launch failure is ignored.
                    if (shouldCallActivity && db.checkIfUnassignedLogsExists()){
                        Intent intent = new Intent(context, UnassignedLogsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(intent, 888);
                            } else {
                                context.startActivity(intent);
                            }
                        }catch (Exception e){

                        }
                    }
                    // The chain ends here with verification marked done.
                    pref_eld.setIsVerifyDriveTimesDone(true);
                    return;
                }else if (isCurrentDay){
                    // When this period drove and the gap to the next period's start is at least
                    // six minutes, status "4" is written at this period's end. If the next period
                    // is missing or a time fails to parse, the catch writes the same "4" without
                    // the gap check.
                    if (lastLogTurnStatus.equals("3") && coDriver_didInsertDrive){
                        try{
                            ZonedDateTime startDriving = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm",drivingModePOJOList.get(coDriverList_position).getDateTo(),"HQ","HQ");
                            ZonedDateTime endDriving = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm",drivingModePOJOList.get(coDriverList_position + 1).getDateFrom(),"HQ","HQ");

                            int difference = (int) Duration.between(startDriving, endDriving).toMinutes();
                            if (difference >= 6){
                                startDriving = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm",drivingModePOJOList.get(coDriverList_position).getDateTo(),"HQ","HQ");
                                String startDriving_UTC = timeDateUtil.zonedDateTimeToString(timeDateUtil.mdy,startDriving,"HQ");
                                String startDriving_UTCAbbv = timeDateUtil.zonedDateTimeToString(timeDateUtil.hm,startDriving,"HQ");
                                eldHelper.addLogTurn(startDriving_UTC, startLat, startLon, "", "", startDriving_UTCAbbv, "4", "", "", "", "", "0","0", "", "", "", "", "", "", false, true, "UnAssignedDriveTimes", false);
                                lastLogTurnStatus = "4";
                                lastLogTurnTime_UTC = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss",startDriving,"HQ");
                            }

                        }catch (Exception e){
                            ZonedDateTime startDriving = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm",drivingModePOJOList.get(coDriverList_position).getDateTo(),"HQ","HQ");
                            String startDriving_UTC = timeDateUtil.zonedDateTimeToString(timeDateUtil.mdy,startDriving,"HQ");
                            String startDriving_UTCAbbv = timeDateUtil.zonedDateTimeToString(timeDateUtil.hm,startDriving,"HQ");
                            eldHelper.addLogTurn(startDriving_UTC, startLat, startLon, "", "", startDriving_UTCAbbv, "4", "", "", "", "", "0","0", "", "", "", "", "", "", false, true, "UnAssignedDriveTimes", false);

                            lastLogTurnStatus = "4";
                            lastLogTurnTime_UTC = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss",startDriving,"HQ");

                        }
                    }
                    // Moves to the next driving period; when none exists the get throws, the catch
                    // ignores it and no further task starts.
                    coDriverList_position++;
                    try{
                        CoDriverTimesRes.DrivingModePOJO driving1 = drivingModePOJOList.get(coDriverList_position);

                        ZonedDateTime zoned_Start1_UTC;
                        zoned_Start1_UTC =  timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm",driving1.getDateFrom(),"HQ","UTC");

                        ZonedDateTime zoned_End1_UTC;
                        zoned_End1_UTC =  timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm",driving1.getDateTo(),"HQ","UTC");

                        String startDate_UTC;
                        String coDriver_endDate_final;
                        boolean isLastRecord = false;

                        coDriver_endDate_final = timeDateUtil.formatString("MM/dd/yyyy HH:mm","MM/dd/yyyy HH:mm:ss",driving1.getDateTo(),"HQ","UTC");
                        boolean isCurrentDay = true;

                        // check if 24 hours or more elapsed ( So we take 24)
                        if (Duration.between(zoned_Start1_UTC, zoned_End1_UTC).toHours() >= 24) {
                            // Periods longer than 24 hours are split: the first window ends 24
                            // hours after the period start and is marked not current, so the
                            // capped-window branch continues it.
                            ZonedDateTime zoned_Start1_Plus24_UTC = zoned_Start1_UTC.plusHours(24);
                            coDriver_endDate_final = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", zoned_Start1_Plus24_UTC, "UTC");
                            isCurrentDay = false;
                        }
                        startDate_UTC = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", zoned_Start1_UTC, "UTC");
                        // The last index of the list marks the final period.
                        if (coDriverList_position == drivingModePOJOList.size()-1){
                            isLastRecord = true;
                        }
                        // Each new period starts from the status reached so far, with the stop
                        // clock re-seeded from lastLogTurnTime_UTC when that status is "3", and
                        // passes false for shouldCallActivity.
                        AsyncTaskVerifyDriveTimes asyncTask = new AsyncTaskVerifyDriveTimes(startDate_UTC, coDriver_endDate_final, lastLogTurnStatus, lastLogTurnTime_UTC, isCurrentDay, false, coDriver_endDate_final,isLastRecord,drivingModePOJOList,coDriverList_position);
                        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }catch (Exception ignore){ }

                }else{
                    // Continues a capped co-driver window: the next one starts where this ended
                    // and runs to the period end, capped again at 24 hours.
                    startDate_UTC = endDate_UTC;
                    ZonedDateTime zoned_Start1_UTC = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss", startDate_UTC, "UTC","UTC");
                    ZonedDateTime zoned_End1_UTC = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss", coDriver_endDate_final, "UTC","UTC");
                    String newEndDate_UTC = coDriver_endDate_final;
                    boolean isCurrentDay = true;

                    // check if 24 hours or more elapsed ( So we take 24)
                    if (Duration.between(zoned_Start1_UTC, zoned_End1_UTC).toHours() >= 24) {
                        zoned_Start1_UTC = zoned_Start1_UTC.plusHours(24);
                        newEndDate_UTC = timeDateUtil.zonedDateTimeToString("MM/dd/yyyy HH:mm:ss", zoned_Start1_UTC, "UTC");
                        isCurrentDay = false;
                    }

                    AsyncTaskVerifyDriveTimes asyncTaskVerifyDriveTimes = new AsyncTaskVerifyDriveTimes(startDate_UTC, newEndDate_UTC, lastLogTurnStatus, lastLogTurnTime_UTC, startTimeStamp_UTC, isCurrentDay,shouldCallActivity,startLat,startLon,coDriver_endDate_final,isLastRecord);
                    // The constructor form used here does not take the co-driver fields, so the
                    // period list, index and drive flag are copied after construction.
                    asyncTaskVerifyDriveTimes.isCoDriver = true;
                    asyncTaskVerifyDriveTimes.drivingModePOJOList = drivingModePOJOList;
                    asyncTaskVerifyDriveTimes.coDriverList_position = coDriverList_position;
                    asyncTaskVerifyDriveTimes.coDriver_didInsertDrive = coDriver_didInsertDrive;
                    asyncTaskVerifyDriveTimes.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                return;
            }
            // Normal mode: a current-day window finishes the chain, and any earlier window chains
            // the next day.
            if (isCurrentDay){
                // Same end-of-day stop insert as in co-driver mode: status "3" with six or more
                // minutes since lastPingTime writes "4" at lastPingTime plus six minutes.
                if (lastLogTurnStatus.equals("3")){
                    try {
                        ZonedDateTime zonedDateTime_lastLogTurn = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy HH:mm:ss",lastPingTime,"UTC","UTC");
                        ZonedDateTime zonedDateTime_current = timeDateUtil.getZonedDateTime("M/d/yyyy h:mm:ss a","UTC");

                        String deviceDate_lastLogTurn = timeDateUtil.formatString("MM/dd/yyyy HH:mm:ss",timeDateUtil.mdy,lastPingTime,"UTC","HQ");

                        int difference = (int) Duration.between(zonedDateTime_lastLogTurn, zonedDateTime_current).toMinutes();
                        if (difference >= 6){
                            zonedDateTime_lastLogTurn = zonedDateTime_lastLogTurn.plusMinutes(6);
                            String deviceDate_UTC_currentAbrv = timeDateUtil.zonedDateTimeToString(timeDateUtil.hm,zonedDateTime_lastLogTurn,"HQ");

                            List<DispatchLoadListRes.log_turns> unassignedLogTurnsArrayList = db.getAllUnassignedLogTurns();

                            String geo_Lat = "";
                            String geo_Lon = "";
                            String canVehicleMileage= "";
                            String canEngineMotorHours = "";

                            if (unassignedLogTurnsArrayList.size() != 0){
                                DispatchLoadListRes.log_turns lastLogTurnS = unassignedLogTurnsArrayList.get(unassignedLogTurnsArrayList.size() - 1);
                                // geo_lat
                                geo_Lat = lastLogTurnS.getLatitude();
                                // geo_lon
                                geo_Lon = lastLogTurnS.getLongitude();
                                // odometer
                                canVehicleMileage = lastLogTurnS.getOdometer();
                                // engine hours
                                canEngineMotorHours = lastLogTurnS.getEngineHours();
                            }
                            eldHelper.addLogTurn(deviceDate_lastLogTurn, geo_Lat, geo_Lon, "", "", deviceDate_UTC_currentAbrv, "4", "", "", "", "", "0","0", canVehicleMileage, canEngineMotorHours, "", "", "", "", false, true, "UnAssignedDriveTimes", false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Same screen launch as in co-driver mode, gated by shouldCallActivity and
                // existing unassigned logs.
                if (shouldCallActivity && db.checkIfUnassignedLogsExists()){
                    Intent intent = new Intent(context, UnassignedLogsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        if (context instanceof Activity) {
                            ((Activity) context).startActivityForResult(intent, 888);
                        } else {
                            context.startActivity(intent);
                        }
                    }catch (Exception e){

                    }
                }
                // Verification is marked done once the current-day window has been handled.
                pref_eld.setIsVerifyDriveTimesDone(true);
            }else {
                // The finished window's bounds go to Util.setFirebaseKey under StartDate1 and
                // EndDate1 before the chain moves on.
                Util.setFirebaseKey("StartDate1",startDate_UTC);
                Util.setFirebaseKey("EndDate1",endDate_UTC);

                // The next window starts where this one ended and runs until now, or for 24 hours
                // when more than 24 whole hours remain.
                startDate_UTC = endDate_UTC;
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String currentDate_UTC = dateFormat.format(Calendar.getInstance().getTime());

                Date collectionTime = timeDateUtil.stringToDate(currentDate_UTC, timeDateUtil.mdy_hms);
                Date latestLocalDate = timeDateUtil.stringToDate(startDate_UTC, timeDateUtil.mdy_hms);

                // hours is truncated: a previous end at 08:01 with now at 20:00 the next day gives
                // 35, so the next end is 08:01 that day and the window stays not current. 24 hours
                // or less ends the next window at now and marks it current.
                long diff = collectionTime.getTime() - latestLocalDate.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                int hours = (int) (diff / (1000 * 60 * 60));
                long minutes = diff / (1000 * 60);
                long seconds = diff / (1000);

                if (hours>24){
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(latestLocalDate);
                    cal.add(Calendar.HOUR, 24);
                    latestLocalDate = cal.getTime();

                    endDate_UTC = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(latestLocalDate);
                }else {
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    endDate_UTC = dateFormat.format(calendar.getTime());
                    isCurrentDay = true;
                }

                // The pending stop time, last position and status pass into the next window
                // through the Normal 2 constructor.
                AsyncTaskVerifyDriveTimes asyncTaskVerifyDriveTimes = new AsyncTaskVerifyDriveTimes(startDate_UTC, endDate_UTC, lastLogTurnStatus, lastLogTurnTime_UTC, startTimeStamp_UTC, isCurrentDay,shouldCallActivity,startLat,startLon);
                asyncTaskVerifyDriveTimes.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    //Geo Fence
    private class IsLocationInGeofenceCircle implements Runnable{
        /**
         * Set by the proximity listener; false until that listener has run for this instance.
         */
        private boolean isLocationInGeoFenceCirlce;
        /**
         * Position of the message under test; createLayer returns early when either coordinate is
         * exactly 0.
         */
        double lat,lon;

        IsLocationInGeofenceCircle(double lat,double lon){
            this.lat = lat;
            this.lon = lon;
        }

        /**
         * run() only starts the first SDK task. The chain of purge, create layer, list layers and
         * proximity search continues in SDK callbacks, each step starting the next on success.
         */
        @Override
        public void run() {
            purgeLocalStorage();
        }

        /**
         * Local storage is purged before the point is added; a purge error shows a Toast and ends
         * the chain.
         */
        private void purgeLocalStorage() {
            CLE2DataManager.getInstance().newPurgeLocalStorageTask()
                    .start(new CLE2Task.Callback<CLE2OperationResult>() {
                @Override
                public void onTaskFinished(CLE2OperationResult result, CLE2Request.CLE2Error error) {
                    if (error.getErrorCode() != CLE2Request.CLE2Error.CLE2ErrorCode.NONE) {
                        Toast.makeText(context,
                                "Error : " + error.getErrorMessage(),
                                Toast.LENGTH_LONG).show();
                    } else {
                        createLayer();
                    }
                }
            });
        }

        private void createLayer() {
            // A latitude or longitude of exactly 0 ends the check here and leaves the inside flag
            // unchanged.
            if (lat == 0 || lon == 0) return;

            // The message position is stored as a single point geometry in the local layer named
            // myCircle.
            GeoCoordinate geoCoordinate = new GeoCoordinate(lat, lon, 0.0);
            CLE2Geometry geometry = new CLE2PointGeometry(geoCoordinate);
            List<CLE2Geometry> geometryList = new ArrayList<>();
            geometryList.add(geometry);
            CLE2DataManager
                    .getInstance()
                    .newGeometryTask(CLE2DataManager.OperationType.CREATE, "myCircle",
                            geometryList, CLE2DataManager.StorageType.LOCAL)
                    .start(new CLE2Task.Callback<CLE2OperationResult>() {
                @Override
                public void onTaskFinished(CLE2OperationResult result, CLE2Request.CLE2Error error) {
                    if (error.getErrorCode() != CLE2Request.CLE2Error.CLE2ErrorCode.NONE) {
                        Log.e("it was not added", "ERROR");
                    } else {
                        Log.e("Result: ", result.toString());
                        Log.e("affected Item count", String.valueOf(result.getAffectedItemCount()));
                        // The listing result is only logged; on success it goes on to the search.
                        listLayers();
                    }
                }
            });
        }

        private void listLayers() {
            CLE2DataManager.getInstance().newListLayersTask(CLE2DataManager.StorageType.LOCAL)
                    .start(new CLE2Task.Callback<Map<String, CLE2LayerMetadata>>() {
                @Override
                public void onTaskFinished(Map<String, CLE2LayerMetadata> stringCLE2LayerMetadataMap, CLE2Request.CLE2Error error) {
                    if (error.getErrorCode() != CLE2Request.CLE2Error.CLE2ErrorCode.NONE) {
                        Log.e("it was not added", "ERROR");
                    } else {
                        Log.e("Result: ", stringCLE2LayerMetadataMap.toString());
                        proximitySearch();
                    }
                }
            });
        }

        private void proximitySearch() {
            SaveData.Geofencing geofencing = new SaveData.Geofencing(context);
            // These locals shadow the fields: the search is centred on the stored geofence centre
            // and finds the message point when that point lies within the radius.
            double lat = Double.parseDouble(geofencing.getCenterLatitude());
            double lon = Double.parseDouble(geofencing.getCenterLongitude());

            GeoCoordinate geoCoordinate = new GeoCoordinate(lat, lon, 0.0);
            MapCircle mapCircle = new MapCircle();
            mapCircle.setCenter(geoCoordinate);

            if (lat == 0 || lon == 0) { return;}

            // Radius in metres: 160000 for CAN_EXE_SH and 277800 for any other exemption, read
            // from preferences at search time rather than from the cached hoSExemption.
            int meters = new SaveData.UserData(context).getHoSExemption() == EnumHelper.HoSExemptions.CAN_EXE_SH ? 160000 : 277800;
            final CLE2ProximityRequest proximityRequest = new CLE2ProximityRequest("myCircle",
                    mapCircle.getCenter(), meters);

            // The search runs against local storage only, matching the layer written to local
            // storage above.
            proximityRequest.setConnectivityMode(CLE2Request.CLE2ConnectivityMode.OFFLINE);
            proximityRequest.execute(new CLE2Request.CLE2ResultListener() {
                @Override
                public void onCompleted(CLE2Result cle2Result, String s) {
                    // A status of none with a result counts as success: no geometry means outside,
                    // one or more means inside, and both the preference and the field are updated.
                    // Any other status shows a Toast and leaves both unchanged.
                    if (s.equalsIgnoreCase("none") && cle2Result != null) {
                        Log.e("cle2Result: ", String.valueOf(cle2Result.getGeometries().size()));
                        if (cle2Result.getGeometries().size() == 1) {
                            prefGeofencing.setIsInsideCircle(true);
                            isLocationInGeoFenceCirlce = true;
                        } else if (cle2Result.getGeometries().size() == 0) {
                            prefGeofencing.setIsInsideCircle(false);
                            isLocationInGeoFenceCirlce = false;
                        } else {
                            prefGeofencing.setIsInsideCircle(true);
                            isLocationInGeoFenceCirlce = true;
                        }
                    } else {
                        Toast.makeText(context, "Error : " + s, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        public boolean getIsLocationInGeofenceCircle(){
            return isLocationInGeoFenceCirlce;
        }
    }

    public class ResultGson_Pings implements Serializable {

        /**
         * Null when the reply has no result key; the replay task checks for that before use, while
         * the other callers let the dereference fall into their catch.
         */
        @SerializedName("result")
        private List<Result> result = null;

        public List<Result> getResult() {
            return result;
        }

        public void setResult(List<Result> result) {
            this.result = result;
        }

        public class Result {
            @SerializedName("ain.1")
            @Expose
            private String ain1;
            /**
             * Stored as engine hours by both the polling and the replay task.
             */
            @SerializedName("can.engine.motorhours")
            @Expose
            private String canEngineMotorhours;
            @SerializedName("can.engine.temperature")
            @Expose
            private String canEngineTemperature;
            @SerializedName("can.fuel.consumed")
            @Expose
            private String canFuelConsumed;
            /**
             * Parsed as an integer by the replay task after Util.removeDecimalAndNull, to build
             * the temperature flag.
             */
            @SerializedName("can.intake.air.temperature")
            @Expose
            private String canIntakeAirTemperature;
            @SerializedName("can.intake.map")
            @Expose
            private String canIntakeMap;
            @SerializedName("can.j1708.engine.motorhours")
            @Expose
            private String canJ1708EngineMotorhours;
            @SerializedName("can.j1708.engine.rpm")
            @Expose
            private String canJ1708EngineRpm;
            @SerializedName("can.j1708.vehicle.mileage")
            @Expose
            private String canJ1708VehicleMileage;
            @SerializedName("can.j1708.vehicle.speed")
            @Expose
            private String canJ1708VehicleSpeed;
            @SerializedName("can.j1708.vehicle.vin")
            @Expose
            private String canJ1708VehicleVin;
            @SerializedName("can.j1939.engine.motorhours")
            @Expose
            private String canJ1939EngineMotorhours;
            @SerializedName("can.j1939.engine.rpm")
            @Expose
            private String canJ1939EngineRpm;
            @SerializedName("can.j1939.vehicle.mileage")
            @Expose
            private String canJ1939VehicleMileage;
            /**
             * The polling task prefers J1708 speed, then this J1939 speed, then position.speed.
             */
            @SerializedName("can.j1939.vehicle.speed")
            @Expose
            private String canJ1939VehicleSpeed;
            @SerializedName("can.maf.air.flow.rate")
            @Expose
            private String canMafAirFlowRate;
            @SerializedName("can.pending.dtc")
            @Expose
            private String canPendingDtc;
            /**
             * Preferred mileage in both tasks; vehicle.mileage is the fallback when this is empty.
             */
            @SerializedName("can.vehicle.mileage")
            @Expose
            private String canVehicleMileage;
            @SerializedName("channel.id")
            @Expose
            private String channelId;
            @SerializedName("device.id")
            @Expose
            private String deviceId;
            @SerializedName("device.name")
            @Expose
            private String deviceName;
            @SerializedName("device.type.id")
            @Expose
            private String deviceTypeId;
            @SerializedName("din")
            @Expose
            private String din;
            @SerializedName("dout")
            @Expose
            private String dout;
            @SerializedName("engine.ignition.status")
            @Expose
            private String engineIgnitionStatus;
            @SerializedName("fuel.level")
            @Expose
            private String fuelLevel;
            @SerializedName("ident")
            @Expose
            private String ident;
            @SerializedName("peer")
            @Expose
            private String peer;
            @SerializedName("position.direction")
            @Expose
            private String positionDirection;
            @SerializedName("position.hdop")
            @Expose
            private String positionHdop;
            @SerializedName("position.latitude")
            @Expose
            private String positionLatitude;
            @SerializedName("position.longitude")
            @Expose
            private String positionLongitude;
            /**
             * The replay task's only speed source, and the last fallback of the polling task; the
             * replay skips messages without it.
             */
            @SerializedName("position.speed")
            @Expose
            private String positionSpeed;
            /**
             * Read by getLastPingTime as the time of the newest message.
             */
            @SerializedName("position.timestamp")
            @Expose
            private String positionTimestamp;
            @SerializedName("protocol.id")
            @Expose
            private String protocolId;
            @SerializedName("segment.max.engine.load.level")
            @Expose
            private String segmentMaxEngineLoadLevel;
            /**
             * Stored as engine speed in the polling task's offline rows.
             */
            @SerializedName("segment.max.engine.rpm")
            @Expose
            private String segmentMaxEngineRpm;
            @SerializedName("segment.max.throttle.pedal.level")
            @Expose
            private String segmentMaxThrottlePedalLevel;
            @SerializedName("send.timestamp")
            @Expose
            private String sendTimestamp;
            @SerializedName("server.timestamp")
            @Expose
            private String serverTimestamp;
            /**
             * The replay task times each message by this field, not by position.timestamp.
             */
            @SerializedName("timestamp")
            @Expose
            private String timestamp;
            @SerializedName("vehicle.mileage")
            @Expose
            private String vehicleMileage;

            /**
             * Plain accessors follow; each returns or stores its field unchanged.
             */
            public String getAin1() {
                return ain1;
            }

            public void setAin1(String ain1) {
                this.ain1 = ain1;
            }

            public String getCanEngineMotorhours() {
                return canEngineMotorhours;
            }

            public void setCanEngineMotorhours(String canEngineMotorhours) {
                this.canEngineMotorhours = canEngineMotorhours;
            }

            public String getCanEngineTemperature() {
                return canEngineTemperature;
            }

            public void setCanEngineTemperature(String canEngineTemperature) {
                this.canEngineTemperature = canEngineTemperature;
            }

            public String getCanFuelConsumed() {
                return canFuelConsumed;
            }

            public void setCanFuelConsumed(String canFuelConsumed) {
                this.canFuelConsumed = canFuelConsumed;
            }

            public String getCanIntakeAirTemperature() {
                return canIntakeAirTemperature;
            }

            public void setCanIntakeAirTemperature(String canIntakeAirTemperature) {
                this.canIntakeAirTemperature = canIntakeAirTemperature;
            }

            public String getCanIntakeMap() {
                return canIntakeMap;
            }

            public void setCanIntakeMap(String canIntakeMap) {
                this.canIntakeMap = canIntakeMap;
            }

            public String getCanJ1708EngineMotorhours() {
                return canJ1708EngineMotorhours;
            }

            public void setCanJ1708EngineMotorhours(String canJ1708EngineMotorhours) {
                this.canJ1708EngineMotorhours = canJ1708EngineMotorhours;
            }

            public String getCanJ1708EngineRpm() {
                return canJ1708EngineRpm;
            }

            public void setCanJ1708EngineRpm(String canJ1708EngineRpm) {
                this.canJ1708EngineRpm = canJ1708EngineRpm;
            }

            public String getCanJ1708VehicleMileage() {
                return canJ1708VehicleMileage;
            }

            public void setCanJ1708VehicleMileage(String canJ1708VehicleMileage) {
                this.canJ1708VehicleMileage = canJ1708VehicleMileage;
            }

            public String getCanJ1708VehicleSpeed() {
                return canJ1708VehicleSpeed;
            }

            public void setCanJ1708VehicleSpeed(String canJ1708VehicleSpeed) {
                this.canJ1708VehicleSpeed = canJ1708VehicleSpeed;
            }

            public String getCanJ1708VehicleVin() {
                return canJ1708VehicleVin;
            }

            public void setCanJ1708VehicleVin(String canJ1708VehicleVin) {
                this.canJ1708VehicleVin = canJ1708VehicleVin;
            }

            public String getCanJ1939EngineMotorhours() {
                return canJ1939EngineMotorhours;
            }

            public void setCanJ1939EngineMotorhours(String canJ1939EngineMotorhours) {
                this.canJ1939EngineMotorhours = canJ1939EngineMotorhours;
            }

            public String getCanJ1939EngineRpm() {
                return canJ1939EngineRpm;
            }

            public void setCanJ1939EngineRpm(String canJ1939EngineRpm) {
                this.canJ1939EngineRpm = canJ1939EngineRpm;
            }

            public String getCanJ1939VehicleMileage() {
                return canJ1939VehicleMileage;
            }

            public void setCanJ1939VehicleMileage(String canJ1939VehicleMileage) {
                this.canJ1939VehicleMileage = canJ1939VehicleMileage;
            }

            public String getCanJ1939VehicleSpeed() {
                return canJ1939VehicleSpeed;
            }

            public void setCanJ1939VehicleSpeed(String canJ1939VehicleSpeed) {
                this.canJ1939VehicleSpeed = canJ1939VehicleSpeed;
            }

            public String getCanMafAirFlowRate() {
                return canMafAirFlowRate;
            }

            public void setCanMafAirFlowRate(String canMafAirFlowRate) {
                this.canMafAirFlowRate = canMafAirFlowRate;
            }

            public String getCanPendingDtc() {
                return canPendingDtc;
            }

            public void setCanPendingDtc(String canPendingDtc) {
                this.canPendingDtc = canPendingDtc;
            }

            public String getCanVehicleMileage() {
                return canVehicleMileage;
            }

            public void setCanVehicleMileage(String canVehicleMileage) {
                this.canVehicleMileage = canVehicleMileage;
            }

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getDeviceTypeId() {
                return deviceTypeId;
            }

            public void setDeviceTypeId(String deviceTypeId) {
                this.deviceTypeId = deviceTypeId;
            }

            public String getDin() {
                return din;
            }

            public void setDin(String din) {
                this.din = din;
            }

            public String getDout() {
                return dout;
            }

            public void setDout(String dout) {
                this.dout = dout;
            }

            public String getEngineIgnitionStatus() {
                return engineIgnitionStatus;
            }

            public void setEngineIgnitionStatus(String engineIgnitionStatus) {
                this.engineIgnitionStatus = engineIgnitionStatus;
            }

            public String getFuelLevel() {
                return fuelLevel;
            }

            public void setFuelLevel(String fuelLevel) {
                this.fuelLevel = fuelLevel;
            }

            public String getIdent() {
                return ident;
            }

            public void setIdent(String ident) {
                this.ident = ident;
            }

            public String getPeer() {
                return peer;
            }

            public void setPeer(String peer) {
                this.peer = peer;
            }

            public String getPositionDirection() {
                return positionDirection;
            }

            public void setPositionDirection(String positionDirection) {
                this.positionDirection = positionDirection;
            }

            public String getPositionHdop() {
                return positionHdop;
            }

            public void setPositionHdop(String positionHdop) {
                this.positionHdop = positionHdop;
            }

            public String getPositionLatitude() {
                return positionLatitude;
            }

            public void setPositionLatitude(String positionLatitude) {
                this.positionLatitude = positionLatitude;
            }

            public String getPositionLongitude() {
                return positionLongitude;
            }

            public void setPositionLongitude(String positionLongitude) {
                this.positionLongitude = positionLongitude;
            }

            public String getPositionSpeed() {
                return positionSpeed;
            }

            public void setPositionSpeed(String positionSpeed) {
                this.positionSpeed = positionSpeed;
            }

            public String getPositionTimestamp() {
                return positionTimestamp;
            }

            public void setPositionTimestamp(String positionTimestamp) {
                this.positionTimestamp = positionTimestamp;
            }

            public String getProtocolId() {
                return protocolId;
            }

            public void setProtocolId(String protocolId) {
                this.protocolId = protocolId;
            }

            public String getSegmentMaxEngineLoadLevel() {
                return segmentMaxEngineLoadLevel;
            }

            public void setSegmentMaxEngineLoadLevel(String segmentMaxEngineLoadLevel) {
                this.segmentMaxEngineLoadLevel = segmentMaxEngineLoadLevel;
            }

            public String getSegmentMaxEngineRpm() {
                return segmentMaxEngineRpm;
            }

            public void setSegmentMaxEngineRpm(String segmentMaxEngineRpm) {
                this.segmentMaxEngineRpm = segmentMaxEngineRpm;
            }

            public String getSegmentMaxThrottlePedalLevel() {
                return segmentMaxThrottlePedalLevel;
            }

            public void setSegmentMaxThrottlePedalLevel(String segmentMaxThrottlePedalLevel) {
                this.segmentMaxThrottlePedalLevel = segmentMaxThrottlePedalLevel;
            }

            public String getSendTimestamp() {
                return sendTimestamp;
            }

            public void setSendTimestamp(String sendTimestamp) {
                this.sendTimestamp = sendTimestamp;
            }

            public String getServerTimestamp() {
                return serverTimestamp;
            }

            public void setServerTimestamp(String serverTimestamp) {
                this.serverTimestamp = serverTimestamp;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getVehicleMileage() {
                return vehicleMileage;
            }

            public void setVehicleMileage(String vehicleMileage) {
                this.vehicleMileage = vehicleMileage;
            }

        }
    }
}
