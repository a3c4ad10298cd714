package com.tsengvn.pcs.ui.Driver.GeoTab.Utilities;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.Model.VehiclesModel;
import com.tsengvn.pcs.ui.Driver.GeoTab.LatAndLongReverseGeoCodeObject;
import com.tsengvn.pcs.ui.Driver.GeoTab.RecordsOfDutyStatusHelper;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRReport;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DefectModel;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;

/**
 * The GeoTab calls of the driver, made through the server with the driver's GeoTab login. Each
 * call is an Observable that does its blocking request when subscribed, emits the server's reply
 * and completes, or fails with the reason (also for a reply whose Message is no success).
 */
public class APIHelperGeoTab {
    private static final String URL_GEOTAB = "https://api.example/api/GeoTab/";

    // Shared by every instance: while the 14-day download runs, screens leave their redraw to it.
    private static boolean getLast14DaysCallStarted = false;

    private final Context context;
    private final SaveData.UserData prefUserData;
    private final Gson gson = new Gson();
    LogBookFragNew logBookFragNew;

    public APIHelperGeoTab(Context context) {
        this.context = context;
        prefUserData = new SaveData.UserData(context);
    }

    public APIHelperGeoTab(Context context, LogBookFragNew logBookFragNew) {
        this(context);
        this.logBookFragNew = logBookFragNew;
    }

    public boolean hasGetLast14DaysCallStarted() {
        return getLast14DaysCallStarted;
    }

    /**
     * Posts the name/value pairs with the GeoTab login and driver to URL_GEOTAB + method and
     * returns the reply. "Session Expired" also flags the session.
     */
    private String post(String method, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder()
                .add("username", Util.removeNullItems(prefUserData.getGeoTabUsername()))
                .add("password", Util.removeNullItems(prefUserData.getGeoTabPassword()))
                .add("driver_id", Util.removeNullItems(prefUserData.getGeoTabDriverID()))
                .add("TokenID", Util.removeNullItems(prefUserData.getFirebaseID()));
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            form.add(pairs[i], Util.removeNullItems(pairs[i + 1]));
        }
        Request request = new Request.Builder().url(URL_GEOTAB + method).post(form.build()).build();
        Response response = new OkHttpClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(method + ": HTTP " + response.code());
        }
        String reply = response.body().string();
        String message = new JSONObject(reply).optString("Message", "Success");
        if (message.equals("Session Expired")) {
            prefUserData.setSessionExpired(true);
        }
        if (!message.contains("Success")) {
            throw new IOException(method + ": " + message);
        }
        return reply;
    }

    private Observable<String> call(String method, String... pairs) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    subscriber.onNext(post(method, pairs));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Log.d("APIHelperGeoTab", e.toString());
                    subscriber.onError(e);
                }
            }
        });
    }

    // The "result" array of a reply's Body.
    private JSONArray result(String reply) throws Exception {
        JSONObject body = new JSONObject(reply).optJSONObject("Body");
        return body == null || !body.has("result") ? new JSONArray() : body.getJSONArray("result");
    }

    public Observable<String> getGeoTabLoginAPIObserable(String username, String password) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // The login under test is sent in place of the stored one.
                    FormBody formBody = new FormBody.Builder().add("username", username).add("password", password).build();
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(URL_GEOTAB + "Authenticate").post(formBody).build()).execute();
                    String reply = response.isSuccessful() ? response.body().string() : "";
                    response.close();
                    if (!new JSONObject(reply).optString("Message").contains("Success")) {
                        throw new IOException("Authenticate: " + reply);
                    }
                    subscriber.onNext(reply);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Pairs the driver with the vehicle whose type ("vin", ...) is input, from dateTime on. The
     * vehicle becomes the active ELD (its GeoTab id the name, its VIN the vehicle ID).
     */
    public Observable<String> getGeoTabDeviceValidationAPIObserable(String type, String input, String dateTime) {
        return call("SetDriverDevice", "type", type, "input", input, "date_time", dateTime).doOnNext(reply -> {
            JsonObject vehicle = gson.fromJson(reply, JsonObject.class).getAsJsonObject("Body");
            SQLiteDBHandler database = PCSApp.getInstance().getDatabaseInstance();
            database.addELDData(vehicle.get("id").getAsString(), vehicle.get("vin").getAsString(), vehicle.get("truckNumber").getAsString(), "", "", "", "", "", "");
            database.switchELDToActive(vehicle.get("id").getAsString());
        });
    }

    public Observable<String> getRemoveDriverFromDevice(String type, String input, String dateTime) {
        return call("RemoveDriverFromDevice", "type", type, "input", input, "date_time", dateTime);
    }

    /**
     * Downloads the driver's duty status logs between the two UTC times and stores them in place
     * of the local days and turns, then completes with no item (callers subscribe as Observer of
     * Observable). The started flag stays set until they are stored.
     */
    public Observable getGetLast14DaysAPIObserable(String customerID, String customerLetter, String driverID, String startDate, String endDate) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                getLast14DaysCallStarted = true;
                try {
                    String reply = post("GetDutyStatusLogs", "customer_id", customerID, "customer_letter", customerLetter,
                            "user_id", driverID, "from_date", startDate, "to_date", endDate);
                    synchronized (APIHelperGeoTab.class) {
                        storeLast14Days(result(reply));
                    }
                    getLast14DaysCallStarted = false;
                    subscriber.onCompleted();
                } catch (Exception e) {
                    getLast14DaysCallStarted = false;
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Replaces the local logs with the last 14 days (HQ dates, oldest first) as ELDHelper keeps
     * them: each day opens with the previous day's last status, each GeoTab duty status log becomes
     * a turn at its HQ time under its GeoTab id (which status updates send back), then the day's
     * totals; a log of no duty status (a certification, listed with them) is no turn.
     * A carrier's edit request (state "Requested") is kept as a carrier-edit turn instead, and a
     * rejected one is left out. Today's available times (GeoTab's hours) are kept.
     */
    private void storeLast14Days(JSONArray logs) throws Exception {
        SQLiteDBHandler database = PCSApp.getInstance().getDatabaseInstance();
        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
        ELDHelper eldHelper = new ELDHelper(context, true);
        RecordsOfDutyStatusHelper statusHelper = new RecordsOfDutyStatusHelper(context);
        String date = timeDateUtil.getLogDate();
        String[] left = {database.getCurrentAvail11(date), database.getCurrentAvail14(date), database.getCurrentAvail6070(date)};
        database.deleteAllLogs();
        database.deleteAllLogTurns();
        database.deleteAllSMLogTurnCarrierEdits();
        for (int i = 0; i < 13; i++) {
            date = timeDateUtil.getPrevDate(date);
        }
        for (int i = 0; i < 14; i++, date = timeDateUtil.getNextDate(date)) {
            eldHelper.createNewDayOffline(date, timeDateUtil.getLogDateTime(), "", "", "", "", "APIHelperGeoTab");
            for (int j = 0; j < logs.length(); j++) {
                JSONObject log = logs.getJSONObject(j);
                String at = timeDateUtil.formatString(timeDateUtil.mdy_hms, timeDateUtil.mdy_hm, log.getString("dateTime"), "UTC", "HQ");
                String status = log.optString("status"), state = log.optString("state");
                if (at.startsWith(date) && state.equals("Requested")) {
                    String hours = at.substring(11, 13), minutes = at.substring(14, 16), code = statusHelper.convertToPCSStatus(status);
                    database.addSMLogTurnCarrierEditsData(log.getString("id"), prefUserData.getGeoTabDriverID(), date, at.substring(11), hours, minutes,
                            code, "", hours + minutes + code, at, "", "", log.optString("notes"), hours + minutes, "", log.optString("latitude"),
                            log.optString("longitude"), "", "", "0", code, "", "");
                } else if (at.startsWith(date) && !state.equals("Rejected") && status.matches("OFF|SB|D|ON|PC|YM|WT")) {
                    eldHelper.addLogTurnWithObservable(log.getString("id"), date, log.optString("latitude"), log.optString("longitude"), "", "",
                            at.substring(11), statusHelper.convertToPCSStatus(status), "", "", log.optString("notes"), "", "0",
                            statusHelper.convertToPCSSpecialStatus(status), "", "", "", "", "", "", false, false, "APIHelperGeoTab", true, null);
                }
            }
            eldHelper.calcTotals(date);
        }
        database.updateSMLogGuageAccumsTotals(left[0], left[1], left[2], timeDateUtil.getLogDate());
    }

    /**
     * Downloads the last 14 days again when one of them is missing locally; otherwise completes.
     */
    public Observable<String> getCheckForMissingDaysObserable() {
        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
        SQLiteDBHandler database = PCSApp.getInstance().getDatabaseInstance();
        String date = timeDateUtil.getCurrentTime("MM/dd/yyyy", "HQ");
        for (int i = 0; i < 14; i++) {
            if (!database.checkIfSMLogsDayExists(date)) {
                return getGetLast14DaysAPIObserable(prefUserData.getCustomerID(), prefUserData.getCustomerLetter(), prefUserData.getUserID(),
                        timeDateUtil.get14DaysAgoDateGeoTab(), timeDateUtil.getCurrentTime(timeDateUtil.mdy_hms, "UTC"));
            }
            date = timeDateUtil.getPrevDate(date);
        }
        return Observable.empty();
    }

    public Observable<String> getAddDutyStatusAPIObserable(String dateTime, String status, String annotation, String latitude, String longitude, String notes) {
        // Emits the new log's id, which the caller keeps with its local turn.
        return call("AddDutyStatus", "date_time", dateTime, "status", status, "annotation", annotation,
                "latitude", latitude, "longitude", longitude, "notes", notes)
                .map(reply -> gson.fromJson(reply, JsonObject.class).getAsJsonObject("Body").get("id").getAsString());
    }

    public Observable<String> getAddUpdateStatusAPIObserable(String dateTime, String status, String annotation, String latitude, String longitude, String logID) {
        return call("UpdateDutyStatus", "date_time", dateTime, "status", status, "annotation", annotation,
                "latitude", latitude, "longitude", longitude, "log_id", logID);
    }

    /**
     * Keeps the vehicle's unassigned drive times (the driver's vehicle when deviceID is empty) as
     * the local unassigned turns that the unassigned logs screen offers: HQ date and time, the
     * GeoTab id as log id and the raw time as input time.
     */
    public Observable<String> getUnassignedDriveTimesAPIObserable(String deviceID) {
        return call("GetUnassignedDriveTimes", "device_id", deviceID).doOnNext(reply -> {
            try {
                JSONArray logs = result(reply);
                SQLiteDBHandler database = PCSApp.getInstance().getDatabaseInstance();
                TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                RecordsOfDutyStatusHelper statusHelper = new RecordsOfDutyStatusHelper(context);
                database.deleteAllUnAssignedLogs();
                for (int i = 0; i < logs.length(); i++) {
                    JSONObject log = logs.getJSONObject(i);
                    String at = timeDateUtil.formatString(timeDateUtil.mdy_hms, timeDateUtil.mdy_hm, log.getString("dateTime"), "UTC", "HQ");
                    String hours = at.substring(11, 13), minutes = at.substring(14, 16);
                    String status = statusHelper.convertToPCSStatus(log.optString("status"));
                    database.addUnassignedLogTurnData(log.getString("id"), prefUserData.getUserID(), at.substring(0, 10), at.substring(11),
                            hours, minutes, status, "", hours + minutes + status,
                            timeDateUtil.formatString(timeDateUtil.mdy_hms, timeDateUtil.mdy_hmsA, log.getString("dateTime"), "UTC", "UTC"),
                            prefUserData.getUserFullName(), "", "", hours + minutes, "", log.optString("latitude"), log.optString("longitude"),
                            "", "", "1", statusHelper.convertToPCSSpecialStatus(log.optString("status")), "", "", "", "", "", "");
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Fills in the city and state of each position, one lookup each; with onlyMissing, positions
     * that already have a city are skipped. A failed lookup leaves its position as it was.
     */
    public Observable<String> getReverseGeocodeAPIObservable(ArrayList<LatAndLongReverseGeoCodeObject> positions, boolean onlyMissing) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                OkHttpClient client = new OkHttpClient();
                for (LatAndLongReverseGeoCodeObject position : positions) {
                    if (onlyMissing && !Util.removeNullItems(position.city).equals("")) continue;
                    try {
                        Request request = new Request.Builder().url("https://api.dispatch.example/" + Util.PCS_ULR_REVERSE_GEOCODE
                                + "?lat=" + position.latitude + "&lng=" + position.longitude).get().build();
                        Response response = client.newCall(request).execute();
                        if (response.isSuccessful()) {
                            DispatchLoadListRes res = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                            position.city = Util.removeNullItems(res.getBody().getCity());
                            position.state = Util.removeNullItems(res.getBody().getState());
                        } else {
                            response.close();
                        }
                    } catch (Exception e) {
                        Log.d("APIHelperGeoTab", e.toString());
                    }
                }
                subscriber.onNext("");
                subscriber.onCompleted();
            }
        });
    }

    public Observable<String> getAddAnnotations(String notes, String logID) {
        return call("AddAnnotation", "notes", notes, "log_id", logID);
    }

    public Observable<String> getModifyAnnotations(String annotationID, String notes) {
        return call("SetAnnotation", "annotation_id", annotationID, "notes", notes);
    }

    public Observable<String> getRemoveAnnotations(String annotationID) {
        return call("RemoveAnnotation", "annotation_id", annotationID);
    }

    public Observable<String> getCertifyLogAPIObserable(String dateTime, String type, String annotation, String origin, String latitude, String longitude, String options) {
        return call("CertifyLog", "date_time", dateTime, "type", type, "annotation", annotation, "origin", origin,
                "latitude", latitude, "longitude", longitude, "options", options);
    }

    /**
     * The trailers whose name contains the text, each as the server's JSON (id, name, comment).
     */
    public Observable<ArrayList<JSONObject>> getTrailerNumber(String text) {
        return Observable.create(new Observable.OnSubscribe<ArrayList<JSONObject>>() {
            @Override
            public void call(Subscriber<? super ArrayList<JSONObject>> subscriber) {
                try {
                    JSONArray trailers = result(post("GetTrailers", "search", text));
                    ArrayList<JSONObject> list = new ArrayList<>();
                    for (int i = 0; i < trailers.length(); i++) {
                        list.add(trailers.getJSONObject(i));
                    }
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public Observable<String> getAddTrailer(String trailerID) {
        return call("AddTrailerAttachment", "trailer_id", trailerID);
    }

    public Observable<String> getAddShipmentLog(String shipperName, String documentNumber, String commodity) {
        return call("AddShipmentLog", "shipper_name", shipperName, "document_number", documentNumber, "commodity", commodity);
    }

    /**
     * Accepts or rejects a carrier's edit of a log.
     */
    public Observable<String> getUpdateEditLog(String logID, String state) {
        return call("UpdateEditLog", "log_id", logID, "state", state);
    }

    public Observable<String> getUpdateHOSSettingsAPIObserable(String hosRuleset) {
        return call("UpdateHOSRuleset", "ruleset", hosRuleset);
    }

    /**
     * Sends the eRODS file of the dates through "WebServices" or "Email" with the officer's code.
     */
    public Observable<String> getSendErods(String type, String fromDate, String toDate, String code) {
        return call("SendErods", "type", type, "from_date", fromDate, "to_date", toDate, "code", code);
    }

    /**
     * Hours left to drive, in the shift and in the cycle, as "driving,shift,cycle", stored first as today's available
     * times (which the HOS tab draws), once a running 14-day download has stored the days.
     */
    public Observable<String> getDriverHOSAPIObserable() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    JSONObject hos = new JSONObject(post("GetDriverHOS")).getJSONObject("Body");
                    synchronized (APIHelperGeoTab.class) {
                        PCSApp.getInstance().getDatabaseInstance().updateSMLogGuageAccumsTotals(hos.optString("driving"),
                                hos.optString("shift"), hos.optString("cycle"), new TimeDateUtil(context).getLogDate());
                    }
                    subscriber.onNext(hos.optString("driving") + "," + hos.optString("shift") + "," + hos.optString("cycle"));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public Observable<VehiclesModel> getListofVehiclesObservable() {
        return Observable.create(new Observable.OnSubscribe<VehiclesModel>() {
            @Override
            public void call(Subscriber<? super VehiclesModel> subscriber) {
                try {
                    subscriber.onNext(gson.fromJson(post("GetVehicles"), VehiclesModel.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public Observable<DefectModel> getGetDefectListAPIObserable() {
        return Observable.create(new Observable.OnSubscribe<DefectModel>() {
            @Override
            public void call(Subscriber<? super DefectModel> subscriber) {
                try {
                    subscriber.onNext(gson.fromJson(post("GetDefectLists"), DefectModel.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The driver's DVIRs on GeoTab, each stored locally under its id (the date and trip type code,
     * as the DVIR screen reads it) as a sent report; emits the server's reply.
     */
    public Observable<String> getGetDVIRAPIObserable() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    String reply = post("GetDVIRLogs");
                    SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
                    JSONArray reports = result(reply);
                    for (int i = 0; i < reports.length(); i++) {
                        DVIRReport report = gson.fromJson(reports.getJSONObject(i).toString(), DVIRReport.class);
                        if (report.id == null || report.id.isEmpty()) continue;
                        if (db.getDVIRReport(report.id).id.isEmpty()) {
                            db.addDVIRReport(report.id, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", prefUserData.getUserID());
                        }
                        report.inspectionSent = true;
                        report.writeToDatabase();
                    }
                    subscriber.onNext(reply);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The driver's DVIRs that still wait for a certification, one report each.
     */
    public Observable<DVIRReport> getGetUncertifyDVIRAPIObserable() {
        return Observable.create(new Observable.OnSubscribe<DVIRReport>() {
            @Override
            public void call(Subscriber<? super DVIRReport> subscriber) {
                try {
                    JSONArray reports = result(post("GetUncertifiedDVIRLogs"));
                    for (int i = 0; i < reports.length(); i++) {
                        subscriber.onNext(gson.fromJson(reports.getJSONObject(i).toString(), DVIRReport.class));
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public Observable<String> getAddDVIRAPIObserable(DVIRReport report) {
        return call("AddDVIRLog", "dvir", gson.toJson(report));
    }

    public Observable<String> getUpdateDVIRAPIObserable(DVIRReport report) {
        return call("UpdateDVIRLog", "dvir", gson.toJson(report));
    }

    /**
     * A DVIR of an AK11 ELD goes to the server's own DVIR list instead of GeoTab.
     */
    public Observable<String> getAddAKElevenDVIRAPIObserable(DVIRReport report) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    FormBody formBody = new FormBody.Builder()
                            .add("customer_id", prefUserData.getCustomerID())
                            .add("customer_letter", prefUserData.getCustomerLetter())
                            .add("driver_id", prefUserData.getUserID())
                            .add("TokenID", prefUserData.getFirebaseID())
                            .add("dvir", gson.toJson(report))
                            .build();
                    Response response = new OkHttpClient().newCall(new Request.Builder()
                            .url("https://api.dispatch.example/" + Util.PCS_URL_POST_DVIR).post(formBody).build()).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("PostDVIR: HTTP " + response.code());
                    }
                    subscriber.onNext(response.body().string());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
