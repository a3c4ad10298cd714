package com.tsengvn.pcs.ui.Driver.Main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper_AK11;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.manager.tabs.MobileBI.MobileBIModel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoadingHelper {
    private final Context context;
    private final SaveData.UserData prefUserData;
    private final SaveData.ELD prefEld;
    private final SaveData.General prefGeneral;
    private final SQLiteDBHandler database;
    private final Gson gson;
    private final TimeDateUtil timeDateUtil;
    ArrayList<MobileBIModel.Tiles> tilesList;
    private APIHelper apiHelper;

    FirebaseFirestore cloudDB;
    public Observable checkForMissingDays() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // All three conditions must hold before any day is created. The not-empty check
                // means at least one stored day exists for the backward walk below to stop on.
                if (NetworkChangeReceiver.getConnectivityStatus(context)
                        && !database.checkSMLogsDateisEmpty()
                        && database.CheckIfActiveELDExists()) {
                    // Each created day is recorded as true under its date key in these
                    // preferences.
                    SharedPreferences smLogDate = context.getSharedPreferences("SMLogDate", Context.MODE_PRIVATE);
                    // Nothing happens when today's day already exists. The mass log upload below
                    // runs once, and only after missing days were created.
                    if (!database.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
                        String prevSMDateStr = timeDateUtil.getPrevDate(timeDateUtil.getLogDate());
                        ELDHelper eldHelper = new ELDHelper(context, true);
                        // Check if previous day exists, just create current day only
                        if (database.checkIfSMLogsDayExists(prevSMDateStr)) {
                            smLogDate.edit().putBoolean(timeDateUtil.getLogDate(), true).apply();
                            eldHelper.createNewDayOffline(timeDateUtil.getLogDate(), getDateAndTime(), "", "", "", "", "checkForMissingDays() in LoadingHelper");
                        } else { // Previous day doesn't exists, need to create all the missing day until today
                            String yesterDate = timeDateUtil.getLogDate();
                            ArrayList<String> missingDatesList = new ArrayList<>(); // this array is to reverse the date so we can create date from older date to current date
                            // Walks back from today until a stored day is found, collecting every
                            // missing day on the way. If today is day 10 and the latest stored day
                            // is day 7, the list holds 10, 9, 8.
                            while (!database.checkIfSMLogsDayExists(yesterDate)) {
                                missingDatesList.add(yesterDate);
                                yesterDate = timeDateUtil.getPrevDate(yesterDate);
                            }

                            // Create all missing days
                            for (int i = missingDatesList.size() - 1; i >= 0; i--) {
                                smLogDate.edit().putBoolean(missingDatesList.get(i), true).apply();
                                eldHelper.createNewDayOffline(missingDatesList.get(i), getDateAndTime(), "", "", "", "", "checkForMissingDays() in LoadingHelper");
                            }
                        }
                        // Runs once for today after any missing days were created.
                        PCSApp.getInstance().sendMassLogTurnOnline(timeDateUtil.getLogDate(), "newLogFrag - crateNewDay", true, false);
                    }
                }
                subscriber.onCompleted();
            }

            private String getDateAndTime() {
                SaveData.UserData prefUserData = new SaveData.UserData(context);
                // getTime() returns the same instant in any zone. The user's zone takes effect
                // only through the formatter, giving 24-hour "MM-dd-yyyy HH:mm:ss" text. Locale.US
                // keeps the digits ASCII.
                Date time = Calendar.getInstance(TimeZone.getTimeZone(prefUserData.getTimeZone())).getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
                formatter.setTimeZone(TimeZone.getTimeZone(prefUserData.getTimeZone()));
                return formatter.format(time);
            }
        });
    }

    public Observable verifyDriveTimes() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (database.CheckIfActiveELDExists()) {
                    // Cleared before verification starts when an active ELD exists. With no active
                    // ELD it is set to true at once, since no verification runs.
                    prefEld.setIsVerifyDriveTimesDone(false);
                    // Units whose vehicle id is exactly "-2" are verified through APIHelper_AK11.
                    // All others go through apiHelper.
                    if (database.getActiveELD().getEld_vehicleID().equals("-2")) {
                        APIHelper_AK11 apiHelper_ak11 = new APIHelper_AK11(context);
                        apiHelper_ak11.verifyDriveTimes("", false, false);
                    } else {
                        apiHelper.verifyDriveTimes("", false, false);
                    }
                } else {
                    prefEld.setIsVerifyDriveTimesDone(true);
                }
                subscriber.onCompleted();
            }
        });
    }

    public Observable getCoDriver() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (NetworkChangeReceiver.getConnectivityStatus(context) && database.CheckIfActiveELDExists()) {
                    try {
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
                            // Exact match on "Session Expired", but only a substring match on
                            // "Success". Any other message leaves the stored co-driver data
                            // unchanged.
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
                                // Both stay "" when no truck row is returned.
                                String CoDriverID = "";
                                String CoDriverName = "";
                                // With no truck rows, the co-driver id and name are cleared but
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
                                        prefGeneral.setCoDriverMode(-1);
                                        Util.setFirebaseKey(Util.KEY_CODRIVERMODE, "Off");
                                    } else {
                                        int currentMode = prefGeneral.getCoDriverMode();
                                        // The role is only derived while co-driver mode is off
                                        // (-1). A stored 0 or 1 is kept on later loads, even if
                                        // the prime driver has changed on the server.
                                        if (currentMode == -1) {
                                            // Matching the server's prime driver id makes this
                                            // user the driver (0). Otherwise the user becomes the
                                            // passenger (1).
                                            if (prefUserData.getUserID().equals(PrimeDriver_ID)) {
                                                prefGeneral.setCoDriverMode(0);
                                                Util.setFirebaseKey(Util.KEY_CODRIVERMODE, "Driver");
                                            } else {
                                                prefGeneral.setCoDriverMode(1);
                                                Util.setFirebaseKey(Util.KEY_CODRIVERMODE, "Passenger");
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    } catch (Exception ex) {
                        // Network, parse and null errors are only logged. The stream still
                        // completes, so loading continues without co-driver data.
                        Log.d("AsyncTaskGetInitialData", "doInBackground: " + ex.toString());
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits at most one value, the access token from a password grant. A non-2xx response or an
     * exception emits nothing, yet the stream still completes.
     */
    public Observable getPowerBIToken() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    OkHttpClient client = new OkHttpClient();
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
                        // Emitted on the subscribing thread. getDashboards stores it in
                        // accessToken before onCompleted fires.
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

    public Observable getDashboards() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                getPowerBIToken().subscribeOn(Schedulers.newThread()).observeOn(
                        AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    String accessToken = "";

                    @Override
                    public void onCompleted() {
                        Log.d(AppController.TAG, "onCompleted: ");

                        // Runs only after the token stream completes. getPowerBIToken always
                        // completes, so when no token was emitted accessToken stays "" and the
                        // request is sent with an empty bearer value.
                        getDashboardsByGroup(accessToken).subscribeOn(Schedulers.newThread()).observeOn(
                                AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                                Log.d(AppController.TAG, "onCompleted: ");
                                getReportsByGroupID(accessToken).subscribeOn(Schedulers.newThread()).observeOn(
                                        AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {
                                        Log.d(AppController.TAG, "onCompleted: ");
                                        // The outer stream completes only after dashboards and
                                        // reports have both completed. Errors in any stage are
                                        // only logged and never reach the outer subscriber.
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
     * Adds one report to the user's Firestore history, under a path built from customer id,
     * customer letter and user email.
     */
    private void addReportToFirebase(String report_id, String embedUrl, String type, boolean favorte_yn, int visit_counter, Timestamp last_visit_date, String display_name, String dashboard_type) {
        FirebaseFirestore firestoreClient = FirebaseFirestore.getInstance();
        firestoreClient.collection("companyID/" + prefUserData.getCustomerID() + "/companyLetter/" + prefUserData.getCustomerLetter() + "/powerbi_history/" + "user_email/" + prefUserData.getUserEmail())
                .document(report_id).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    // Writes only when no document exists yet for this report id, so favourite,
                    // visit count and last-visit values already stored are never overwritten.
                    // Nothing is written when the read fails.
                    if (!task.getResult().exists()) {
                        Map<String, Object> newReport = new HashMap<>();
                        newReport.put("Report_url", embedUrl);
                        newReport.put("Report_Type", type);
                        newReport.put("Report_favorited", favorte_yn);
                        newReport.put("Report_visit_count", visit_counter);
                        newReport.put("Report_last_visit", last_visit_date);
                        newReport.put("Report_title", display_name);
                        newReport.put("Report_dashboard_type", dashboard_type);
                        newReport.put("SendFrom", "Android");
                        // The read above uses a fresh Firestore instance, but this write goes
                        // through cloudDB, which must be non-null when the read completes.
                        cloudDB.collection("companyID/" + prefUserData.getCustomerID() + "/companyLetter/" + prefUserData.getCustomerLetter() + "/powerbi_history/" + "user_email/" + prefUserData.getUserEmail())
                                .document(report_id).set(newReport);
                    }
                } else {
                    Log.d(AppController.TAG, "Failed with: ", task.getException());
                }
            }
        });
    }

    public Observable getDashboardsByGroup(String accessToken) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // Recreated on every call, so tilesList holds only the tiles from the latest
                    // dashboard load.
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
                            // Only dashboards whose name contains one of these three words are
                            // kept, tested in this order. A name containing both "Finance" and
                            // "Dispatch" is typed Finance. Tiles are fetched for every kept
                            // dashboard, even ones already stored.
                            if (display_name.contains("Finance")) {
                                // Reports already in the local database are not added again,
                                // locally or to Firestore.
                                if (database.checkIfReportExists(id)) {
                                } else {
                                    database.addPowerBIReport(id, embedUrl, "dashboard", "false", 0, "", display_name, "Finance", "");
                                    addReportToFirebase(id, embedUrl, "dashboard", false, 0, new Timestamp(new Date()), display_name, "Finance");
                                }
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
     * Loads the tiles of one dashboard and stores each new tile under its report id, tagged with
     * dashboard_type.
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
                        // The whole response is appended, even though tiles already in the
                        // database are skipped below.
                        tilesList.add(array);
                        for (int i = 0; i < array.getValue().size(); i++) {
                            MobileBIModel.Tiles.Value valueArray = array.getValue().get(i);
                            // Each tile is tagged with the type of the dashboard it came from.
                            valueArray.setDashboard_type(dashboard_type);
                            String id = valueArray.getId();
                            String title = valueArray.getTitle();
                            String reportID = valueArray.getReportId();
                            // The embed URL is built from the tile's report id, not taken from the
                            // response.
                            String embedUrl = "https://app.powerbi.com/reportEmbed?reportId=" + reportID + "&groupId=me";
                            // A missing title is stored as "" so the insert below never receives
                            // null.
                            if (title == null) {
                                title = "";
                            }
                            // Existence is checked by tile id, while the row is stored with the
                            // report id first and the tile id last.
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
            // join blocks the calling thread until the tile request finishes, so tiles are fetched
            // one dashboard at a time. Writes to tilesList from the worker are visible to the
            // caller once join returns. An interrupt during join is swallowed.
            thread.start();
            thread.join();
        } catch (Exception e) {

        }
    }

}
