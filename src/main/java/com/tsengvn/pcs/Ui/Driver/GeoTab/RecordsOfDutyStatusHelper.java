/*
 * Builds a driver's duty-status log turns and keeps them in step with GeoTab. createDay stores a
 * new day and seeds it with turns at 00:00 and 24:00. Their status is carried over from the
 * previous day's last turn, or is off-duty when no previous day exists. The convert methods
 * translate between local numeric codes, a status "1"-"4" plus a special status "0"-"3", and
 * GeoTab letter codes. The add and update methods return Observables that share the
 * constructor-made database handler, preferences and ELD helper. In GeoTab mode they post to the
 * API first and save the turn locally only after the post completes; otherwise they save locally
 * at once.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.content.Context;
import android.util.Log;

import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordsOfDutyStatusHelper {

    ELDHelper eldHelper;
    Context context;
    TimeDateUtil timeDateUtil;
    SQLiteDBHandler db;
    /**
     * Provides the user id and full name for createDay, and the GeoTab-mode flag that decides
     * which path the add methods take.
     */
    SaveData.UserData pref_userData;
    SaveData.General pref_general;

    /**
     * Every collaborator is built from the given context, so all methods on one instance share the
     * same database handler, ELD helper and preferences.
     */
    public RecordsOfDutyStatusHelper(Context context) {
        this.context = context;
        db = new SQLiteDBHandler(context);
        eldHelper = new ELDHelper(context, true);
        timeDateUtil = new TimeDateUtil(context);
        pref_userData = new SaveData.UserData(context);
        pref_general = new SaveData.General(context);
    }

    /**
     * Stores the day row first and then adds the two seed turns. Any exception, from the
     * active-ELD lookup or the insert, ends the method without being rethrown. In that case the
     * caller cannot tell that no day or seed turns were written.
     */
    public void createDay(String logDate) {
        try {
            // Slashes are removed, so a slashed date becomes its digits run together. That form
            // goes in as the first field, and the original slashed form goes in as the second.
            String logDateStr = logDate.replaceAll("/", "");
            String user_id = pref_userData.getUserID();
            String userFullName = pref_userData.getUserFullName();
            String activeELD = db.getActiveELD().getEld_name();

            // Positional insert: apart from the two date forms, the user id, the full name, a
            // single "0" and the active ELD name, every field starts blank.
            db.addSMLogsData(logDateStr, logDate, "", "",
                    user_id, userFullName, "", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "0",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "",
                    activeELD, "");

            // The seed turns are added only after the day row insert returns. A failed insert
            // jumps to the catch, so no orphan turns are written.
            addRecordOfDutyStatus00(logDate);
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * Looks up the previous day's last turn and copies its status into the new day. For example,
     * if the previous day has 3 turns, index 2 is read. If it holds "DR" with special status "1",
     * the new day gets status "3" and the unit name "Personal Conveyance" at both 00:00 and 24:00.
     */
    private void addRecordOfDutyStatus00(String logDate) {
        if (db.checkIfSMLogTurnDayExists(timeDateUtil.getPrevDate(logDate))) {
            // The index of the last turn is totalTurns - 1, so the lookup treats turn indexes as
            // counting from zero.
            int totalTurns = db.SMLogTurnTotalTurnsPerDay(timeDateUtil.getPrevDate(logDate));
            String status = db.SMLogTurnGetCodeStatus(timeDateUtil.getPrevDate(logDate), totalTurns - 1);
            // A null from this lookup makes the switch below throw. That exception reaches
            // createDay's catch, and the day is left without seed turns.
            String currentSpecialStatus = db.SMLogTurnGetCodeCurrentSpecialStatus(timeDateUtil.getPrevDate(logDate));
            String unitName = "";
            // Only special statuses "1" and "2" carry a unit name; any other value leaves it
            // empty.
            switch (currentSpecialStatus) {
                case "1":
                    unitName = "Personal Conveyance";
                    break;
                case "2":
                    unitName = "Yard Moves";
                    break;
            }

            // Translates the stored codes OFF/SB/DR/ON to "1"-"4". Any other value, such as one
            // already numeric, is passed through unchanged.
            switch (status) {
                case "OFF":
                    status = "1";
                    break;
                case "SB":
                    status = "2";
                    break;
                case "DR":
                    status = "3";
                    break;
                case "ON":
                    status = "4";
                    break;
            }

            // Both seed turns get the same status and special status, so the carried-over status
            // covers the whole day from 00:00 to 24:00.
            eldHelper.addLogTurn(logDate, "", "",
                    "", "", "00:00", status,
                    "", "", unitName,
                    "", "0", currentSpecialStatus,
                    "", "", "", "",
                    "", "", false, false,
                    "RecordOfDutyStatusHelper", true);

            eldHelper.addLogTurn(logDate, "", "",
                    "", "", "24:00", status, "", "",
                    unitName, "", "0", currentSpecialStatus,
                    "", "", "", "",
                    "", "", false, false,
                    "RecordOfDutyStatusHelper", true);
        } else {
            // No previous day exists, so the whole day is seeded as status "1" with special status
            // "0", which convertToGeotabStatus maps to "OFF".
            eldHelper.addLogTurn(logDate, "", "",
                    "", "", "00:00", "1", "", "",
                    "", "", "0", "0",
                    "", "", "", "",
                    "", "", false, false,
                    "RecordOfDutyStatusHelper", true);

            eldHelper.addLogTurn(logDate, "", "",
                    "", "", "24:00", "1", "", "",
                    "", "", "0", "0",
                    "", "", "", "",
                    "", "", false, false,
                    "RecordOfDutyStatusHelper", true);
        }
    }

    /**
     * A special status takes priority over the status. For "1", "2" or "3" the result is "PC",
     * "YM" or "WT" whatever the status is, and only "0" looks at the status. For example, ("3",
     * "0") gives "D" and ("3", "2") gives "YM". Any unknown value in either argument falls back to
     * "OFF".
     */
    public String convertToGeotabStatus(String status, String specialStatus) {
        String newStatus;
        switch (specialStatus) {
            case "0":
                switch (status) {
                    case "1":
                        newStatus = "OFF";
                        break;
                    case "2":
                        newStatus = "SB";
                        break;
                    case "3":
                        newStatus = "D";
                        break;
                    case "4":
                        newStatus = "ON";
                        break;
                    default:
                        newStatus = "OFF";
                        break;
                }
                break;
            case "1":
                newStatus = "PC";
                break;
            case "2":
                newStatus = "YM";
                break;
            case "3":
                newStatus = "WT";
                break;
            default:
                newStatus = "OFF";
                break;
        }
        return newStatus;
    }

    /**
     * Collapses GeoTab codes to the four local statuses: "PC" and "WT" become "1" and "YM" becomes
     * "4". Any unknown code becomes "1". The special part is recovered separately by
     * convertToPCSSpecialStatus. For example, "YM" gives status "4" and special "2", and
     * convertToGeotabStatus("4", "2") returns "YM" again.
     */
    public String convertToPCSStatus(String status) {
        String newStatus;

        switch (status) {
            case "OFF":
                newStatus = "1";
                break;
            case "SB":
                newStatus = "2";
                break;
            case "D":
                newStatus = "3";
                break;
            case "ON":
                newStatus = "4";
                break;
            case "PC":
                newStatus = "1";
                break;
            case "YM":
                newStatus = "4";
                break;
            case "WT":
                newStatus = "1";
                break;
            default:
                newStatus = "1";
                break;
        }

        return newStatus;
    }

    /**
     * Only the three special codes map to non-zero values. Plain statuses like "OFF" or "D" yield
     * "0", which tells convertToGeotabStatus to read the status.
     */
    public String convertToPCSSpecialStatus(String status) {
        String newStatus;
        switch (status) {
            case "PC":
                newStatus = "1";
                break;
            case "YM":
                newStatus = "2";
                break;
            case "WT":
                newStatus = "3";
                break;
            default:
                newStatus = "0";
                break;
        }

        return newStatus;
    }

    /**
     * The update is stamped with the current UTC time, not the original turn's time. The API call
     * starts only when the returned Observable is subscribed. A success is only logged, and a
     * failure is passed on to the subscriber.
     */
    public Observable updateRecordOfDutyStatus(String status, String logID, String specialStatus, String lat, String lng) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // A fresh API helper is made on each subscription.
                APIHelperGeoTab apiHelperGeoTab = new APIHelperGeoTab(context);
                // logID names the existing GeoTab record to change. lat and lng are sent exactly
                // as the caller passed them.
                apiHelperGeoTab.getAddUpdateStatusAPIObserable(timeDateUtil.getCurrentTime(timeDateUtil.mdy_hms, "UTC"),
                        convertToGeotabStatus(status, specialStatus), "",
                        lat, lng, logID)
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
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(String s) {
                                Log.d(AppController.TAG, "onNext: ");
                            }
                        });
            }
        });
    }

    /**
     * Adds one turn for logDate at time, where an empty time means now. The time is converted from
     * the HQ zone to UTC, and the add is refused when a turn already exists for logDate at that time.
     * shouldSendOnline applies only outside GeoTab mode.
     */
    public Observable addRecordOfDutyStatus(String logDate, String time, String status,
                                            String textNotes, String specialStatus, boolean shouldSendOnline) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String finalCurrentTime;
                // An empty time means the current HQ clock time in HH:mm. A supplied time is used
                // as given and must match that form so the HQ-to-UTC parse below can read it.
                if (time.equals("")) {
                    finalCurrentTime = timeDateUtil.getCurrentTime("HH:mm", "HQ");
                } else {
                    finalCurrentTime = time;
                }

                // Joins logDate and the HQ time, reads the result in the HQ zone and rewrites it
                // as a full UTC timestamp with seconds. This string is the time sent to GeoTab,
                // while the local turn keeps logDate and the HQ time.
                String utcTimeZone = timeDateUtil.formatString(timeDateUtil.mdy_hm, timeDateUtil.mdy_hms,
                        logDate + " " + finalCurrentTime, "HQ", "UTC");
                String finalLogDate = timeDateUtil.formatStringDate(utcTimeZone, "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy");
                String finalLogDateTime = timeDateUtil.formatStringDate(utcTimeZone, "MM/dd/yyyy HH:mm:ss", "HH:mm");
                // The check works at minute level on logDate and the HQ time. On a match, nothing is
                // stored or sent.
                if (db.checkIfSMLogTurnExists(logDate, finalCurrentTime)) {
                    Log.d("checkLogDayExists", "Cannot insert log turn for same day and time");
                    return;
                }
                // In GeoTab mode, the device location is fetched first, then the status is posted,
                // and only then is the turn saved locally with the ID the API returned.
                if (pref_userData.getIsGeoTab()) {
                    APIHelperGeoTab apiHelperGeoTab = new APIHelperGeoTab(context);
                    LocationHelper locationHelper = new LocationHelper(context, false, false);
                    locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                        @Override
                        public void onGetLocationSuccess(Double latitude, Double longtitude, String city,
                                                         String state, String phone, String carrier, String odometer) {
                            // The fetched coordinates go to GeoTab, but the city and state
                            // reported with them are not used. The local turn below is saved with
                            // blank place fields.
                            apiHelperGeoTab.getAddDutyStatusAPIObserable(utcTimeZone,
                                    convertToGeotabStatus(status, specialStatus), "",
                                    String.valueOf(latitude), String.valueOf(longtitude), textNotes)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<String>() {
                                        // Holds the ID from the API's onNext so that onCompleted
                                        // can save it with the turn. If the API completes without
                                        // emitting, the turn is saved with an empty ID.
                                        String logID = "";

                                        @Override
                                        public void onCompleted() {
                                            Log.d(AppController.TAG, "onCompleted: ");
                                            // The outer subscriber is passed to this call, and on
                                            // a successful post this method sends it nothing
                                            // itself, so any result it receives comes from this
                                            // call.
                                            eldHelper.addLogTurnWithObservable(logID, logDate,
                                                    "", "", "", "",
                                                    finalCurrentTime, status, "",
                                                    "", textNotes, "", "0", specialStatus,
                                                    "", "", "", "",
                                                    "", "", false,
                                                    false, "RecordOfDutyStatusHelper",
                                                    true, subscriber);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.d(AppController.TAG, "onError: ");
                                            // A failed post is forwarded to the outer subscriber,
                                            // and no local turn is written.
                                            subscriber.onError(e);
                                        }

                                        @Override
                                        public void onNext(String s) {
                                            Log.d(AppController.TAG, "onNext: ");
                                            logID = s;
                                        }
                                    });
                        }

                        @Override
                        public void onGetLocationFailure() {

                        }
                    });

                } else {
                    // Outside GeoTab mode, the turn is saved locally right away with an empty log
                    // ID, and shouldSendOnline decides whether it goes online.
                    eldHelper.addLogTurnWithObservable("", logDate,
                            "", "", "", "",
                            finalCurrentTime, status, "",
                            "", textNotes, "", "0", specialStatus,
                            "", "", "", "",
                            "", "", shouldSendOnline, false, "RecordOfDutyStatusHelper",
                            true, subscriber);
                }
            }
        });
    }

    /**
     * Works like addRecordOfDutyStatus, with the same HQ-to-UTC conversion and duplicate check,
     * but lets the caller supply the place. In GeoTab mode, the given city, state, lat and lng are
     * used only when all four are non-empty; otherwise the device location is fetched and the turn
     * is saved with blank place fields. Outside GeoTab mode, the given place values are saved as
     * they are, even when blank.
     */
    public Observable addRecordOfDutyStatusWithLocation(String logDate, String time, String status,
                                                        String textNotes, String specialStatus, String city,
                                                        String state, String lat, String lng, boolean shouldSendOnline) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String finalCurrentTime;
                if (time.equals("")) {
                    finalCurrentTime = timeDateUtil.getCurrentTime("HH:mm", "HQ");
                } else {
                    finalCurrentTime = time;
                }

                String utcTimeZone = timeDateUtil.formatString(timeDateUtil.mdy_hm, timeDateUtil.mdy_hms,
                        logDate + " " + finalCurrentTime, "HQ", "UTC");
                String finalLogDate = timeDateUtil.formatStringDate(utcTimeZone, "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy");
                String finalLogDateTime = timeDateUtil.formatStringDate(utcTimeZone, "MM/dd/yyyy HH:mm:ss", "HH:mm");
                // Same minute-level duplicate check on logDate and the HQ time. On a match, the
                // subscriber receives nothing and nothing is stored or sent.
                if (db.checkIfSMLogTurnExists(logDate, finalCurrentTime)) {
                    Log.d("checkLogDayExists", "Cannot insert log turn for same day and time");
                    return;
                }
                if (pref_userData.getIsGeoTab()) {
                    APIHelperGeoTab apiHelperGeoTab = new APIHelperGeoTab(context);
                    LocationHelper locationHelper = new LocationHelper(context, false, false);

                    // All four place values must be non-empty. For example, a city and state with
                    // an empty lng fall to the location-fetch branch, and the given city and state
                    // are dropped.
                    if (!city.equals("") && !state.equals("") && !lat.equals("") && !lng.equals("")) {
                        apiHelperGeoTab.getAddDutyStatusAPIObserable(utcTimeZone,
                                convertToGeotabStatus(status, specialStatus), "",
                                lat, lng, textNotes)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    String logID = "";

                                    @Override
                                    public void onCompleted() {
                                        Log.d(AppController.TAG, "onCompleted: ");
                                        // The caller's coordinates and place names are stored
                                        // together with the ID that GeoTab returned.
                                        eldHelper.addLogTurnWithObservable(logID, logDate,
                                                lat, lng, city, state,
                                                finalCurrentTime, status, "",
                                                "", textNotes, "", "0", specialStatus,
                                                "", "", "", "",
                                                "", "", false,
                                                false, "RecordOfDutyStatusHelper",
                                                true, subscriber);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.d(AppController.TAG, "onError: ");
                                        subscriber.onError(e);
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        Log.d(AppController.TAG, "onNext: ");
                                        logID = s;
                                    }
                                });
                    } else {
                        locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                            // These city and state parameters shadow the method's own, and neither
                            // is stored. The turn below is saved with blank place fields.
                            @Override
                            public void onGetLocationSuccess(Double latitude, Double longtitude, String city,
                                                             String state, String phone, String carrier, String odometer) {
                                apiHelperGeoTab.getAddDutyStatusAPIObserable(utcTimeZone,
                                        convertToGeotabStatus(status, specialStatus), "",
                                        String.valueOf(latitude), String.valueOf(longtitude), textNotes)
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<String>() {
                                            String logID = "";

                                            @Override
                                            public void onCompleted() {
                                                Log.d(AppController.TAG, "onCompleted: ");
                                                eldHelper.addLogTurnWithObservable(logID, logDate,
                                                        "", "", "", "",
                                                        finalCurrentTime, status, "",
                                                        "", textNotes, "", "0", specialStatus,
                                                        "", "", "", "",
                                                        "", "", false,
                                                        false, "RecordOfDutyStatusHelper",
                                                        true, subscriber);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Log.d(AppController.TAG, "onError: ");
                                                subscriber.onError(e);
                                            }

                                            @Override
                                            public void onNext(String s) {
                                                Log.d(AppController.TAG, "onNext: ");
                                                logID = s;
                                            }
                                        });
                            }

                            @Override
                            public void onGetLocationFailure() {

                            }
                        });
                    }

                } else {
                    // Outside GeoTab mode, the caller's place values are stored with an empty log
                    // ID, and shouldSendOnline is passed through.
                    eldHelper.addLogTurnWithObservable("", logDate,
                            lat, lng, city, state,
                            finalCurrentTime, status, "",
                            "", textNotes, "", "0", specialStatus,
                            "", "", "", "",
                            "", "", shouldSendOnline, false, "RecordOfDutyStatusHelper",
                            true, subscriber);
                }
            }
        });
    }

}
