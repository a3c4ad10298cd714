/*
 * Turns vehicle speed readings into hours-of-service duty-status entries and fills in missing log
 * days. isMoving runs the inner runner only when Util.isTimeAutomatic returns true. At 5 or more,
 * the runner first makes sure today's log day exists. It then clears the below-5 state and, based
 * on the user's HoS exemption and geofence state, adds a status entry on a worker thread through
 * the shared eldHelper field; below 5 it may start the switch-status timer. newDayStarter uses
 * getLastLogDay, getLastFinalizedDay, dayBefore and massFinalize to create offline days back to
 * the last finalized one.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.EnumHelper.HoSExemptions;
import com.tsengvn.pcs.bean.EnumHelper.RecordOfDutyStatus;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BluetoothHelper {

    private Context context;
    private SaveData.UserData prefUserData;
    private SaveData.ELD prefEld;
    private SaveData.General prefGeneral;
    private SaveData.Geofencing prefGeoFencing;
    private TimeDateUtil timeDateUtil;
    /**
     * Shared by the speed runner and addLogTurn; each status write replaces it with a fresh
     * ELDHelper just before starting the thread that reads it, so it is null until the first
     * write.
     */
    ELDHelper eldHelper;


    /**
     * Builds the preference wrappers and the time helper once from the given context; every method
     * below reads them.
     */
    public BluetoothHelper(Context context) {
        this.context = context;
        this.prefUserData = new SaveData.UserData(context);
        this.prefEld = new SaveData.ELD(context);
        this.prefGeneral = new SaveData.General(context);
        this.prefGeoFencing = new SaveData.Geofencing(context);
        timeDateUtil = new TimeDateUtil(context);
    }

    /**
     * Does nothing unless Util.isTimeAutomatic returns true for the context, so those speed
     * readings are dropped.
     */
    public void isMoving(double speed, String activityOriginStatus) {
        if (Util.isTimeAutomatic(context)) {
            ClassRunnerBluetooth RunnerBluetooth = new ClassRunnerBluetooth();
            RunnerBluetooth.RunnerBluetooth(speed, activityOriginStatus);
        }
    }

    /**
     * Current time formatted as "HH:mm" by TimeDateUtil; seconds are dropped, so all readings
     * within one minute share the same value.
     */
    public String getRoundedTime() {
        return timeDateUtil.getCurrentTime("HH:mm", "HQ");
    }

    private class ClassRunnerBluetooth {
        /**
         * speed is a boxed Double, so a null reading throws at the comparison and lands in the
         * catch below like any other failure.
         */
        private void RunnerBluetooth(Double speed, String activityOriginStatus) {
            try {
                SQLiteDBHandler databaseHandler = PCSApp.getInstance().getDatabaseInstance();

                // The threshold is inclusive: 5.0 counts as moving, while 4.9 takes the below-5
                // branch.
                if (speed >= 5) {
                    if (!databaseHandler.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
                        // Load the missing days first, then retry
                        context.getSharedPreferences("SMLogDate", Context.MODE_PRIVATE).edit().putBoolean(timeDateUtil.getLogDate(), true).apply();
                        // The retry in onCompleted calls this method again on the main thread, and
                        // if the day still does not exist it loads again; onError ends the attempt
                        // with only a log line.
                        LoadingHelper loadingHelper = new LoadingHelper(context);
                        loadingHelper.checkForMissingDays()
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {
                                        Log.d(AppController.TAG, "onCompleted: ");
                                        RunnerBluetooth(speed, activityOriginStatus);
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

                        // Clearing the below-5 flag and cancelling the switch-status timer undoes
                        // what the below-5 branch sets up.
                        prefEld.setIsSpeedBelow5(false);
                        Util.CancelSwitchStatusTimer(context);

                        SharedPreferences Bluetooth = context.getSharedPreferences("Bluetooth", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = Bluetooth.edit();
                        editor.putBoolean("isMoving", true);
                        editor.apply();

                        SharedPreferences NotificationIntents = context.getSharedPreferences("Notification", Context.MODE_PRIVATE);
                        // -1 is the default when no break alarm id was saved; only a stored id is
                        // cancelled.
                        int intentNumber_Break = NotificationIntents.getInt("IntentNumber_Break", -1);
                        if(intentNumber_Break!=-1){
                            Util.CancelAlarm(context,intentNumber_Break);
                            Log.e("Alarm Cancelled","intentNumber_Break");
                        }

                        String roundedTime = getRoundedTime();
                        // The formatted time is split on ':' into hour and minute; a value without
                        // ':' throws NoSuchElementException, which the catch below absorbs.
                        StringTokenizer st = new StringTokenizer(roundedTime, ":");
                        final String Hour = st.nextToken();
                        final String Minute = st.nextToken();

                        int coDriverMode = prefGeneral.getCoDriverMode();
                        HoSExemptions hoSExemption = prefUserData.getHoSExemption();
                        // The exemption picks the path: AG, the two short-haul values and
                        // CAN_EXE_PASS each use a handler. Any other exemption reaches the plain
                        // drive switch only when the special status is "0", the current status is
                        // not "3" and co-driver mode is not passenger.
                        if (hoSExemption == HoSExemptions.AG) {
                            handleAg(activityOriginStatus, databaseHandler);
                        } else if (hoSExemption == HoSExemptions.EXE_SH || hoSExemption == HoSExemptions.CAN_EXE_SH) {
                            handleShortHaul(activityOriginStatus, databaseHandler);
                        } else if (hoSExemption == HoSExemptions.CAN_EXE_PASS) {
                            handleCanadaPassenger(activityOriginStatus, databaseHandler);
                        } else if (databaseHandler.SMLogTurnGetCodeCurrentSpecialStatus(timeDateUtil.getLogDate()).equals("0") && !databaseHandler.SMLogTurnGetCodeCurrentStatus(timeDateUtil.getLogDate()).equals("3") && coDriverMode != prefGeneral.CODRIVER_MODE_PASSENGER) {
                            // Exemptions accepted by isExemptFromELD skip the automatic drive
                            // entry entirely.
                            if (!isExemptFromELD()) {
                                if (activityOriginStatus.equals("Location"))
                                    Util.setFirebaseLogNonFatalException(new Exception("Location Service: Switching to Drive"));
                                // When a Drive entry is about to be added and the last inserted
                                // code has the same HH:mm as now, it is deleted. The Drive entry
                                // then replaces it and no two entries share that minute.
                                if (prefEld.getIsSendOnlineDone_BluetoothHelper() && !databaseHandler.getCurrentStatus().equals("3") && databaseHandler.SMLogTurnGetInsertedLastCodeTime(timeDateUtil.getLogDate()).equals(Hour + ":" + Minute)) {
                                    databaseHandler.deleteLastInserted();
                                }

                                // The thread is built here but reads eldHelper only when run,
                                // which happens after the field is reassigned below.
                                Thread addLog = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Writes code "3" at the current minute, then a local
                                        // broadcast tells listeners about the switch to Drive.
                                        eldHelper.addLogTurn(timeDateUtil.getLogDate(), "", "", "", "", Hour + ":" + Minute, "3", "", "", "", "", "-1", "0", "", "", "", "", "", "", true, false, activityOriginStatus,true);
                                        Intent switchStatusDriveIntent = new Intent("packageName" + ".broadcast");
                                        switchStatusDriveIntent.putExtra("Message", "Drive");
                                        LocalBroadcastManager.getInstance(context).sendBroadcast(switchStatusDriveIntent);
                                    }
                                });//end of Thread

                                // The send-online flag acts as a gate. It is cleared before the
                                // thread starts, so another reading arriving meanwhile skips this
                                // block. It is put back at once if the database already shows "3",
                                // so no duplicate entry is written; nothing in this method sets it
                                // back after the thread starts.
                                if (prefEld.getIsSendOnlineDone_BluetoothHelper()) {
                                    eldHelper = new ELDHelper(context,true);
                                    prefEld.setIsSendOnlineDone_BluetoothHelper(false);
                                    if (!databaseHandler.getCurrentStatus().equals("3")) {
                                        addLog.start();
                                    } else {
                                        prefEld.setIsSendOnlineDone_BluetoothHelper(true);
                                    }
                                }
                            }
                        }
                    }

                } else { // <5
                    // Below 5 the flag is set, and the switch-status timer starts only while the
                    // current status is "3"; other statuses are left unchanged.
                    prefEld.setIsSpeedBelow5(true);
                    if (databaseHandler.SMLogTurnGetCodeCurrentStatus(timeDateUtil.getLogDate()).equals("3")) {
                        Util.startSwitchStatusTimer(context);
                    }
                }
            } catch (Exception e) {
                // Any exception, including database or parsing failures, is only logged, and the
                // reading is dropped.
                Log.d("Response Inner", e.toString());
            }
        }
    }

    /*
     * Returns true if the HoS exemption is one of the exempt ones;
     * the short-haul exemptions count only while geofencing is active.
     * */
    public boolean isExemptFromELD()
    {
        // When called from the speed runner, the AG, short-haul and CAN_EXE_PASS exemptions have
        // already branched away, so there only the first group decides.
        HoSExemptions hoSExemption = prefUserData.getHoSExemption();
        return  (hoSExemption == HoSExemptions.EXE_8_30 || hoSExemption == HoSExemptions.EXE_2000 || hoSExemption == HoSExemptions.EXE_DATA ||
                hoSExemption == HoSExemptions.CAN_EXE_2000 || hoSExemption == HoSExemptions.CAN_EXE_PASS || hoSExemption == HoSExemptions.CAN_EXE_PERM ||
                hoSExemption == HoSExemptions.CAN_EXE_RENT || hoSExemption == HoSExemptions.CAN_EXE_STAT) || (hoSExemption == HoSExemptions.EXE_SH && prefGeoFencing.getIsGeofenceActive()) ||
                (hoSExemption == HoSExemptions.CAN_EXE_SH && prefGeoFencing.getIsGeofenceActive());
    }

    /**
     * If the day before has log turns, only today is created, starting at the current date and
     * time. Otherwise an empty log table creates today from 00:00, and a gap since the last
     * finalized day creates yesterday or several days.
     */
    public void newDayStarter(){
        SQLiteDBHandler databaseHandler = PCSApp.getInstance().getDatabaseInstance();
        // dayBefore shifts by 12 hours first, so from noon on it names today rather than
        // yesterday.
        boolean daysBefore = databaseHandler.checkIfSMLogTurnDayExists(dayBefore());
        ELDHelper eldHelper = new ELDHelper(context,true);
        if (daysBefore) {
            eldHelper.createNewDayOffline(timeDateUtil.getLogDate(), getDateAndTime(), "", "", "", "","newDayStarter() in BluetoothHelper");
        } else { //No log turns
            if (databaseHandler.checkSMLogsDateisEmpty()) {
                eldHelper.createNewDayOffline(timeDateUtil.getLogDate(), "00:00", "", "", "", "","newDayStarter() in BluetoothHelper");
            } else {
                String lastLogDay = getLastLogDay();
                String lastFinalized = lastLogDay.isEmpty() ? "" : getLastFinalizedDay(lastLogDay);
                Date currentDateDate = new Date();
                // With no log day or no finalized day within 14 days, lastFinalized is "";
                // whenever parsing yields null, diffLogFinal stays 0 and nothing is created.
                Date lastFinalizedDate = timeDateUtil.stringToDate(lastFinalized, timeDateUtil.mdy);
                long diffLogFinal = 0;
                if (lastFinalizedDate != null) {
                    long diff = currentDateDate.getTime() - lastFinalizedDate.getTime();// in miliseconds
                    // Whole days, truncated. Example: last finalized 03/08 parsed as midnight and
                    // now 03/10 15:00 give about 2.6 days, which truncates to 2 and takes the
                    // massFinalize branch.
                    diffLogFinal = diff / (24 * 60 * 60 * 1000);// in days
                }

                // One day apart creates the dayBefore date from 00:00; zero or negative
                // differences create nothing.
                if (diffLogFinal == 1) {
                    eldHelper.createNewDayOffline(dayBefore(), "00:00", "", "", "", "","newDayStarter() in BluetoothHelper");
                } else if (diffLogFinal >= 2) {
                    // Reformats the parsed date as MM/dd/yyyy before handing it to massFinalize,
                    // which parses it again.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    final String date = dateFormat.format(lastFinalizedDate.getTime());
                    massFinalize(diffLogFinal, date);
                }
            }
        }
    }

    /**
     * Walks back from lastLogDay itself, checking at most 14 dates, and returns the first one the
     * database marks final, or "" if none is. Example: lastLogDay 03/10 with 03/07 final checks
     * 03/10, 03/09 and 03/08, then returns 03/07.
     */
    public String getLastFinalizedDay(String lastLogDay) {

        SQLiteDBHandler databaseHandler = PCSApp.getInstance().getDatabaseInstance();
        Date date = timeDateUtil.stringToDate(lastLogDay, timeDateUtil.mdy);
        SimpleDateFormat simpleDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

        Calendar cal = Calendar.getInstance();
        // newDayStarter calls this only with a non-empty day, so the parsed date is present for
        // the calendar.
        cal.setTime(date); //lastLogDay
        String twoDays = "";
        String yesterday = lastLogDay;
        for (int i = 0; i < 14; i++) {
            boolean isFinalized = databaseHandler.checkIfSMLogIsFinal(yesterday);
            if (isFinalized) {
                twoDays = yesterday;
                break;
            } else {
                cal.add(Calendar.DATE, -1);
                yesterday = simpleDate.format(cal.getTime());
            }
        }
        return twoDays;
    }

    /**
     * Checks today and the 13 days before it as MM/dd/yyyy in the device default time zone,
     * returning the first day with SMLogs, or "" after 14 misses.
     */
    public String getLastLogDay() {
        SQLiteDBHandler databaseHandler = PCSApp.getInstance().getDatabaseInstance();

        // Get last day with smlogs
        SimpleDateFormat simpleDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar c = Calendar.getInstance();
        String day = simpleDate.format(c.getTime());
        for (int i = 0; i < 14; i++) {
            boolean checkIfDayExistsCurrent = databaseHandler.checkIfSMLogsDayExists(day);
            if (checkIfDayExistsCurrent) {
                return day;
            } else {
                c.add(Calendar.DATE, -1);
                day = simpleDate.format(c.getTime());
            }
        }
        return "";
    }

    /**
     * Creates diffLogFinal + 1 days on one background thread, moving forward from lastFinalized.
     * Example: diffLogFinal 2 from 03/08 makes the loop create 03/08 and 03/09, and the final step
     * creates 03/10. The first iteration skips the increment so the start date itself is created.
     */
    public void massFinalize(final long diffLogFinal, String lastFinalized) {
        final ELDHelper eldHelper = new ELDHelper(context,false);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(timeDateUtil.stringToDate(lastFinalized, timeDateUtil.mdy));
        try {
            // calendar is used only by this thread, which advances it in place; the method returns
            // as soon as the thread starts.
            Thread mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < diffLogFinal; i++) {
                        if (i == 0)
                            ;
                        else {
                            calendar.add(Calendar.DATE, 1);
                        }
                        final String acsendingDay = timeDateUtil.dateToString(calendar.getTime(), timeDateUtil.mdy);

                        eldHelper.createNewDayOffline(acsendingDay, "00:00", "", "", "", "","massFinalize() in BluetoothHelper");

                    }
                    // After the loop the calendar sits on the last looped day; one more day gives
                    // the final date created.
                    calendar.add(Calendar.DATE, 1);
                    final String lastDay = timeDateUtil.dateToString(calendar.getTime(), timeDateUtil.mdy);

                    eldHelper.createNewDayOffline(lastDay, "00:00", "", "", "", "","massFinalize() in BluetoothHelper");
                }
            });
            mThread.start();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Full current date and time, used as the start time when newDayStarter creates today after a
     * day that has log turns.
     */
    private String getDateAndTime() {
        return timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ");
    }

    /**
     * Works in the user's time zone: adds 12 hours, then subtracts one day. Example: 08:00 on
     * 03/10 becomes 20:00 on 03/10, giving 03/09; 20:00 on 03/10 becomes 08:00 on 03/11, giving
     * 03/10. From noon on, the result is today's date.
     */
    public String dayBefore() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(prefUserData.getTimeZone()));
        calendar.add(Calendar.HOUR, +12);
        calendar.add(Calendar.DATE, -1);
        SimpleDateFormat simpleDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        simpleDate.setTimeZone(TimeZone.getTimeZone(prefUserData.getTimeZone()));
        return simpleDate.format(calendar.getTime());
    }

    /**
     * Inside the circle, adds code "1" unless already OFF_DUTY; outside, adds "3" unless already
     * DRIVE. && binds tighter than ||, so each side of the second condition is one whole case.
     */
    private void handleAg(String activityOriginStatus, SQLiteDBHandler databaseHandler) {
        SaveData.Geofencing data = new SaveData.Geofencing(context);
        boolean isInsideCircle = data.getIsInsideCircle();
        // The empty branch means OFF_DUTY inside the circle writes no entry.
        if (databaseHandler.getStatus() == RecordOfDutyStatus.OFF_DUTY && isInsideCircle) {

        } else {
            if (databaseHandler.getStatus() != RecordOfDutyStatus.OFF_DUTY && isInsideCircle) {
                addLogTurn(activityOriginStatus, "1");
            } else if (!isInsideCircle && databaseHandler.getStatus() != RecordOfDutyStatus.DRIVE || isInsideCircle && databaseHandler.getStatus() == RecordOfDutyStatus.DRIVE) {
                addLogTurn(activityOriginStatus, "3");
            }
        }
    }

    /**
     * Inside the circle, adds code "4" unless already ON_DUTY; outside, adds "3" unless already
     * DRIVE.
     */
    private void handleShortHaul(String activityOriginStatus, SQLiteDBHandler databaseHandler) {
        SaveData.Geofencing data = new SaveData.Geofencing(context);
        boolean isInsideCircle = data.getIsInsideCircle();
        if (databaseHandler.getStatus() == RecordOfDutyStatus.ON_DUTY && isInsideCircle) {

        } else {
            if (databaseHandler.getStatus() != RecordOfDutyStatus.ON_DUTY && isInsideCircle) {
                addLogTurn(activityOriginStatus, "4");
            } else if (isInsideCircle && databaseHandler.getStatus() == RecordOfDutyStatus.DRIVE || !isInsideCircle && databaseHandler.getStatus() != RecordOfDutyStatus.DRIVE) {
                addLogTurn(activityOriginStatus, "3");
            }
        }
    }

    /**
     * Adds code "1" for any status other than OFF_DUTY; OFF_DUTY leaves the log unchanged.
     */
    private void handleCanadaPassenger(String activityOriginStatus, SQLiteDBHandler databaseHandler) {
        if (databaseHandler.getStatus() == RecordOfDutyStatus.OFF_DUTY || databaseHandler.getStatus() == RecordOfDutyStatus.OFF_DUTY) {

        } else {
            addLogTurn(activityOriginStatus, "1");
        }
    }

    /**
     * Uses the same hour and minute split as the runner; the thread writes codeStatus at the
     * current minute for the log date.
     */
    private void addLogTurn(String activityOriginStatus, String codeStatus) {
        final String roundedTime = getRoundedTime();
        StringTokenizer st = new StringTokenizer(roundedTime, ":");
        final String Hour = st.nextToken();
        final String Minute = st.nextToken();

        Thread addLog = new Thread(new Runnable() {
            @Override
            public void run() {
                eldHelper.addLogTurn(timeDateUtil.getLogDate(), "", "", "", "", Hour + ":" + Minute, codeStatus, "", "", "", "", "-1", "0", "", "", "", "", "", "", true, false, activityOriginStatus,true);
            }
        });
        // The field is set before start, so run, which reads eldHelper, uses this new instance; a
        // later call replaces the field for any thread not yet running.
        eldHelper = new ELDHelper(context, true);
        addLog.start();
    }

}
