package com.tsengvn.pcs.ui.Driver.Main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.UpdateLogsObject;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds the loading steps that pull the driver's recent logs from the server into the local SQLite
 * database.
 */
public class LoadingHelper {

    private final Context context;
    private final SaveData.UserData prefUserData;
    private final Gson gson;
    private final SQLiteDBHandler database;
    private final TimeDateUtil timeDateUtil;

    /**
     * Replaces the local logs, log turns and per-date violation history with the server copy of
     * the last 14 days. execute() is a blocking OkHttp call made inside OnSubscribe, so this must
     * be subscribed on a background scheduler. Parameters go into the form body unchanged.
     */
    public Observable getLast14Days(String custommer_id, String custommer_letter, String driver_id, String tokenID) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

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
                    // If the package is not found, the app_version header is sent as an empty
                    // string.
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

                loading:
                try {
                    Response response = client.newCall(request).execute();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US);
                    SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.US);

                    if(response.isSuccessful()) {
                        UpdateLogsObject updateLogs = gson.fromJson(response.body().string(), UpdateLogsObject.class);
                        List<UpdateLogsObject.Body> body = updateLogs.getBody();

                        // getMessage() is compared before any local data is touched. A null
                        // message throws and lands in the catch below.
                        if(updateLogs.getMessage().equals("Session Expired")) {
                            prefUserData.setSessionExpired(true);
                            Log.e("Error", "User logged in on other device");
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("SessionExpired", true);
                            context.startActivity(intent);
                            // The labeled break leaves the try block without clearing or importing
                            // anything. Execution still reaches onCompleted below.
                            break loading;
                        } else if(updateLogs.getMessage().equals("Could not Get Last 14 SMLogs")) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("couldNotGetLast14Days", true);
                            context.startActivity(intent);
                            break loading;
                        }

                        // Both tables are cleared before any row is parsed. If a later row throws,
                        // the catch below runs and the local log tables keep only the days
                        // inserted before the failure.
                        database.deleteAllLogs();
                        database.deleteAllLogTurns();

                        // send analytics data
                        if (!prefUserData.getCustomerID().equals("67746") && !prefUserData.getCustomerID().equals("64775")) {
                            // The analytics value is the number of days returned, for example "Num
                            // of Days: 14".
                            Util.setFirebaseKey("getLast14Days", "Num of Days: "+body.size());
                        }

                        for (int i = 0; i < body.size(); i++) {

                            String ID = body.get(i).getLogID();
                            String LogDate = dateFormat.format(sdf1.parse(body.get(i).getLogDate()));
                            String UserID = body.get(i).getUserID();
                            String DriverName = body.get(i).getDriverName();
                            String CoDriverID = body.get(i).getCoDriverID();
                            String TotalDriving = body.get(i).getTotalDriving();
                            String TotalOffDuty = body.get(i).getTotalOffDuty();
                            String TotalOnDuty = body.get(i).getTotalOnDuty();
                            String TotalSleeper = body.get(i).getTotalSleeper();
                            String ELDYN = body.get(i).getELDYN();
                            // An empty finalized date maps to "0" and any other value maps to
                            // "-1". A null value throws here and aborts the rest of the import
                            // through the catch.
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

                            database.addSMLogsData(ID, LogDate, "", "", UserID, DriverName, CoDriverID, "", "", TruckNo, StartCity, StartState, "", EndCity, EndState, "",
                                    MilesTraveled, "", RefNo, TotalOffDuty, TotalSleeper, TotalDriving, TotalOnDuty, FinalizedFlag, "", "", "", "",
                                    "", "", "", "", "", "", "", "", "","","","","","","","","","","","","","",TrailerNo,TxtNotes,GPSID,CertifiedDateTime);

                            if (body.get(i).getTblSMLogTurns() != null && body.get(i).getTblSMLogTurns().size() != 0) {
                                List<UpdateLogsObject.TblSMLogTurn> tblSMLogTurns = body.get(i).getTblSMLogTurns();
                                // Server times use "M/d/yyyy h:mm:ss a" and are stored as
                                // "MM/dd/yyyy" dates and "HH:mm" times. For example, a code time
                                // of "1:07:00 PM" becomes "13:07". An unparseable value throws a
                                // ParseException, which ends the whole import.
                                String TurnDate = dateFormat.format(sdf1.parse(tblSMLogTurns.get(0).getTurnDateTime()));
                                // These getter calls discard their results and have no effect on
                                // what is stored.
                                tblSMLogTurns.get(0).getLogID();
                                String userID = tblSMLogTurns.get(0).getUserID();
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
                                String odoMeter = Util.removeNullItems(tblSMLogTurns.get(0).getOdometer());
                                String engineHours = Util.removeNullItems(tblSMLogTurns.get(0).getEngineHours());
                                String statusCode = Util.removeNullItems(tblSMLogTurns.get(0).getCodeStatusAttr());
                                // Maps the server status attribute to the local code: PC becomes
                                // 1, YM becomes 2, WT becomes 3. An empty value falls back to the
                                // notes text, otherwise 0. Any other value passes through
                                // unchanged because there is no default case. The same mapping is
                                // repeated below for the last and middle turns and must be kept in
                                // step.
                                switch (statusCode) {
                                    case "":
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
                                // ones. With one turn the same element is inserted twice, once
                                // here and once below as the "last" turn. With two turns the
                                // middle loop does not run.
                                database.addSMLogTurnData(context, ID, userID, TurnDate, codeTime, codeHours, codeMinutes, codeStatus,
                                        statusDuration, rectCode, inputDateTime, prefUserData.getUserFullName(), CoDriverName, txtNotes,
                                        codeHours + codeMinutes, "", latitude, longtitude, city, state, autoYN, statusCode, odoMeter, engineHours);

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

                                database.addSMLogTurnData(context, ID, userID, TurnDate, codeTime, codeHours, codeMinutes, codeStatus,
                                        statusDuration, rectCode, inputDateTime, prefUserData.getUserFullName(), CoDriverName, txtNotes,
                                        codeHours + codeMinutes, "", latitude, longtitude, city, state, autoYN, statusCode, odoMeter, engineHours);

                                // Covers indexes 1 to size-2 only. For five turns, j runs 1, 2, 3,
                                // after indexes 0 and 4 were already added above.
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

                                    database.addSMLogTurnData(context, ID, userID, TurnDate, codeTime, codeHours, codeMinutes, codeStatus,
                                            statusDuration, rectCode, inputDateTime, prefUserData.getUserFullName(), CoDriverName, txtNotes,
                                            codeHours + codeMinutes, "", latitude, longtitude, city, state, autoYN, statusCode, odoMeter, engineHours);
                                }
                            } else {
                                String latitude = "";
                                String longtitude = "";
                                String city = "";
                                String state = "";
                                String statusCode = "1";
                                String statusDuration = "";
                                // A full 24-hour duration is set for every day except the one
                                // matching timeDateUtil.getLogDate(), which stays open with an
                                // empty duration.
                                if (!LogDate.equals(timeDateUtil.getLogDate())) {
                                    statusDuration = "24";
                                }
                                // carry the last status and location over from the previous day
                                if (i != 0) {
                                    // This reads the previous day's turns back from the database,
                                    // not from the response. It depends on row i-1 having been
                                    // inserted earlier in this same loop, so body must stay in
                                    // order and the insert above must come first.
                                    String date = dateFormat.format(sdf1.parse(body.get(i - 1).getLogDate()));
                                    List<DispatchLoadListRes.log_turns> logTurnList = database.getAllLogTurnsByDate(date);
                                    // With more than two stored turns the day's last turn is
                                    // carried over. Otherwise the first is used, which for a day
                                    // built by this branch has the same status and location as its
                                    // 23:59 entry.
                                    if (logTurnList.size() > 2) {
                                        DispatchLoadListRes.log_turns logTurns = logTurnList.get(logTurnList.size() - 1);
                                        // Only status "2" carries over. Any other previous status
                                        // becomes "1".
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
                                // A day without turns gets two synthetic entries at 00:00 and
                                // 23:59. The rect code is the time prefix plus status, for example
                                // "0000" + "1" gives "00001" and "2400" + "1" gives "24001".
                                database.addSMLogTurnData(context, ID, UserID, LogDate, "00:00", "00",
                                        "00", statusCode, statusDuration, "0000" + statusCode, timeDateUtil.getLogDateTime(), prefUserData.getUserFullName(),
                                        "", "", "0000", "", latitude, longtitude, city, state, "-1", "0","","");

                                database.addSMLogTurnData(context, ID, UserID, LogDate, "23:59", "24",
                                        "00", statusCode, "", "2400" + statusCode, timeDateUtil.getLogDateTime(), prefUserData.getUserFullName(),
                                        "", "", "2400", "", latitude, longtitude, city, state, "-1", "0","","");
                                // Each synthesized day is also pushed online. This happens once
                                // per day without turns, inside the loop.
                                PCSApp.getInstance().sendLogTurnOnline(LogDate, new ArrayList<>(), "createNewDay", true);
                            }

                            List<UpdateLogsObject.LogViolationHistories> tblSMLogViolationHistory;
                            // Gauge totals come from the "Extra" preferences and are written only
                            // once, against the last day's LogDate. This runs before that day's
                            // violation history below is replaced.
                            if (i == body.size() - 1) {
                                SharedPreferences sharedPreferences = context.getSharedPreferences("Extra", Context.MODE_PRIVATE);
                                String avail6070 = sharedPreferences.getString("avail6070", "");
                                String availdrivingtime = sharedPreferences.getString("availdrivingtime", "");
                                String availondutytime = sharedPreferences.getString("availondutytime", "");
                                sharedPreferences.getString("dutystatus", "");
                                database.updateSMLogGuageAccumsTotals(availdrivingtime, availondutytime, avail6070, LogDate);
                                Util.setViolations(context, false);
                            }

                            if (body.get(i).getTblSMLogViolationHistory() != null && body.get(i).getTblSMLogViolationHistory().size()>0) {
                                tblSMLogViolationHistory = body.get(i).getTblSMLogViolationHistory();
                                // Stored violations for this date are removed only when the server
                                // sends at least one. A day with an empty or null list keeps
                                // whatever violations it already had.
                                database.deleteSMLogViolationHistoryByDate(LogDate);
                                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                                SimpleDateFormat sdfDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                                SimpleDateFormat sdfTime1 = new SimpleDateFormat("HH:mm", Locale.US);
                                if (tblSMLogViolationHistory != null) {
                                    for (int j = 0; j < tblSMLogViolationHistory.size(); j++) {
                                        Util.removeNullItems(tblSMLogViolationHistory.get(j).getUserID());
                                        // Both vDate and vTime are parsed with the full
                                        // two-digit-hour date-time pattern. A time-only string
                                        // from the server would fail to parse.
                                        String vDate = sdfDate.format(sdf.parse(Util.removeNullItems(tblSMLogViolationHistory.get(j).getVDate())));
                                        String vTime = sdfTime1.format(sdf.parse(Util.removeNullItems(tblSMLogViolationHistory.get(j).getVTime())));
                                        String vCode = Util.removeNullItems(tblSMLogViolationHistory.get(j).getVCode());
                                        String vNotes = Util.removeNullItems(tblSMLogViolationHistory.get(j).getTxtVNotes());
                                        String vType = Util.removeNullItems(tblSMLogViolationHistory.get(j).getVType());
                                        database.addSMLogViolationHistory("", vDate, vTime, "", vCode, vNotes, vType);
                                    }
                                }
                            }
                        }
                        SaveData.ELD prefELD = new SaveData.ELD(context);
                        // This is stamped only after the loop finishes. An aborted import leaves
                        // the previous send time as it was.
                        prefELD.setLastSendOnlineTime(timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"));
                    } else {
                        // A non-2xx response leaves local logs untouched and sends the user to
                        // login with the same flag as a failed load.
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

                // onCompleted is the only signal sent, whether the import worked, the session
                // expired or an exception was caught. onNext and onError are never called, so
                // callers learn of failure only through the LoginActivity intent and the error
                // log.
                subscriber.onCompleted();
            }
        });
    }
}
