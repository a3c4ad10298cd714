/*
 * Computes offsets in decimal hours from the driver's SM log turns, and finds when the newest turn
 * with status code "3" happened. getOffSetTime branches on the duty status cached at construction.
 * For ON_DUTY or YARD_MOVE when CycleHelper requires a break, and for the off-duty-like statuses,
 * it adds the time since the start of today's trailing run of matching codes to the part of that
 * run carried over from the previous one or two log days. For DRIVE it subtracts from 8 the time
 * since the turn chosen by getStatusLocation. Every "HH:mm" string is turned into hours plus
 * minutes over 60. getLastDriveDateTime searches stored log days backwards and formats the time
 * and a day label.
 */
package com.tsengvn.pcs.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.ui.Driver.ELD.CycleHelper;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class AuditHelper {

    /**
     * Set by getOffSetTime to the off-duty offset, or to the cycle reset hours in the
     * single-log-day case; the on-duty path writes it only in that case.
     */
    double timeOffsetHolder = 0;
    private Context context;
    private SQLiteDBHandler db;
    private SaveData.UserData pref_userData;
    private TimeDateUtil timeDateUtil;
    private String logDate;
    /**
     * Read once in init, so every getOffSetTime call on this instance branches on the status
     * stored when the helper was built.
     */
    EnumHelper.RecordOfDutyStatus currentDBStatus;
    CycleHelper cycleHelper;

    /**
     * Everything the helper needs is looked up eagerly here, so the database must be reachable
     * through PCSApp before construction.
     */
    public AuditHelper(Context context) {
        this.context = context;
        init();
    }

    private void init() {

        db = PCSApp.getInstance().getDatabaseInstance();
        pref_userData = new SaveData.UserData(context);
        timeDateUtil = new TimeDateUtil(context);
        logDate = timeDateUtil.getLogDate();
        currentDBStatus = db.getStatus();
        cycleHelper = new CycleHelper(context);
    }

    /**
     * Returns 0 in three cases: no SM log exists for today's log date, the cached status matches
     * none of the branches, or a failure occurs before a result is assigned.
     */
    public double getOffSetTime() {
        double offSet = 0;
        double difference1 = 0;
        double difference2 = 0;

        if (db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {

            // ON_DUTY or YARD_MOVE without a required break skips this block and ends with 0.
            if(cycleHelper.breakRequired() && (currentDBStatus == EnumHelper.RecordOfDutyStatus.ON_DUTY || currentDBStatus == EnumHelper.RecordOfDutyStatus.YARD_MOVE)) {

                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                String previousDay = "";
                String TwoDaysAgo = "";

                try {
                    calendar.setTime(sdf.parse(timeDateUtil.getLogDate()));
                    // The log date is parsed at midnight in the device zone and moved to midday
                    // before going back a day. Formatting that midday instant in the user's zone
                    // keeps the same calendar date as long as the two zones differ by less than 12
                    // hours.
                    calendar.add(Calendar.HOUR, 12);
                    calendar.add(Calendar.DATE, -1);
                    sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                    previousDay = sdf.format(calendar.getTime());

                    ArrayList<String> statuses = db.getAllSMLogTurnStatus(timeDateUtil.getLogDate());
                    boolean hasDriving = false;
                    // Any code "3" turn today stops the look-back into earlier days, so only the
                    // time since today's run start counts.
                    if (statuses.contains("3")) {
                        hasDriving = true;
                    }
                    int previousStatus = statuses.size() - 1;
                    int previousStatusEndLocation = 0;
                    // Walks back from the last turn while the code is 1, 2 or 4, leaving the index
                    // of the first turn of that trailing run. For example, codes [1,3,2,1] stop at
                    // the "3" and give 2. An empty list, or a last code outside the set, leaves 0.
                    for (int x = previousStatus; x >= 0; x--) {
                        if (statuses.get(x).equals("1") || statuses.get(x).equals("2") || statuses.get(x).equals("4")) {
                            previousStatusEndLocation = x;
                        } else
                            break;
                    }

                    if (db.checkIfSMLogTurnDayExists(previousDay) && !hasDriving) {

                        String currentStatus = db.SMLogTurnGetCodeCurrentStatus(previousDay);
                        // The previous day contributes only if its current status code is also 1,
                        // 2 or 4, so that the run crosses midnight.
                        if (currentStatus.equals("1") || currentStatus.equals("2") || currentStatus.equals("4")) {

                            //get previous end time
                            ArrayList<String> previousStatuses = db.getAllSMLogTurnStatus(previousDay);
                            int previousDayEndLocation = 0;
                            // Same backward scan over the previous day, except that index 0 is
                            // never tested, so a run covering the whole day reports index 1.
                            for (int x = previousStatuses.size() - 1; x > 0; x--) {
                                if (previousStatuses.get(x).equals("1") || previousStatuses.get(x).equals("2") || previousStatuses.get(x).equals("4")) {
                                    previousDayEndLocation = x;
                                } else
                                    break;
                            }
                            String previousEndTime = db.SMLogTurnGetCodeTime(previousDay, previousDayEndLocation);
                            try {
                                // A stored "23:59" is swapped for the next turn's time when the
                                // day has more than two turns, and for "00:00" otherwise. If that
                                // lookup throws, "23:59" is kept.
                                if (previousEndTime.equals("23:59")) {
                                    if (previousStatuses.size() > 2) {
                                        previousEndTime = db.SMLogTurnGetCodeTime(previousDay, previousDayEndLocation + 1);
                                    } else {
                                        previousEndTime = "00:00";
                                    }
                                }
                            } catch (Exception e) {
                                String error = e.getMessage();
                            }

                            //getting end time
                            StringTokenizer times = new StringTokenizer(previousEndTime, ":");
                            String hours = times.nextToken();
                            String minutes = times.nextToken();
                            // minutes*100/60/100 equals minutes/60, so "20:30" gives 20 + 0.5 =
                            // 20.5. difference1 then becomes 24 - 20.5 = 3.5 hours of the run
                            // lying on the previous day.
                            double prevStep4 = Double.parseDouble(hours) + ((Double.parseDouble(minutes) * 100 / 60) / 100);
                            difference1 = 24 - prevStep4;

                            //find two days ago
                            if (difference1 == 24 || difference1 == 24) {
                                calendar.setTime(sdf.parse(timeDateUtil.getLogDate()));
                                calendar.add(Calendar.HOUR, 12);
                                calendar.add(Calendar.DATE, -2);
                                sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                                TwoDaysAgo = sdf.format(calendar.getTime());
                                if (db.checkIfSMLogTurnDayExists(TwoDaysAgo)) {
                                    currentStatus = db.SMLogTurnGetCodeCurrentStatus(TwoDaysAgo);
                                    // Here only codes 1 and 2 qualify, unlike the 1, 2 or 4
                                    // accepted for the previous day.
                                    if (currentStatus.equals("1") || currentStatus.equals("2")) {

                                        //get previous start times
                                        previousEndTime = db.SMLogTurnGetCodeStatusStartTime(TwoDaysAgo);
                                        if (previousEndTime.equals("23:59")) {
                                            previousEndTime = "00:00";
                                        }

                                        //getting start time
                                        times = new StringTokenizer(previousEndTime, ":");
                                        hours = times.nextToken();
                                        minutes = times.nextToken();
                                        prevStep4 = Double.parseDouble(hours) + ((Double.parseDouble(minutes) * 100 / 60) / 100);
                                        difference2 = 24 - prevStep4;

                                    }
                                }
                            }
                        }
                    }

                    //get current time
                    String CurrentTime = getTime();

                    StringTokenizer times = new StringTokenizer(CurrentTime, ":");
                    String hours = times.nextToken();
                    String minutes = times.nextToken();
                    double step4 = Double.parseDouble(hours) + ((Double.parseDouble(minutes) * 100 / 60) / 100);

                    //getting turn start time
                    previousDay = timeDateUtil.getLogDate();
                    // This is the start of today's trailing run. A "23:59" there is replaced by
                    // the following turn's time. If that lookup throws, the start becomes "00:00",
                    // so the whole day so far counts.
                    String previousEndTime = db.SMLogTurnGetCodeTime(previousDay, previousStatusEndLocation);
                    try {
                        if (previousEndTime.equals("23:59")) {
                            previousEndTime = db.SMLogTurnGetCodeTime(previousDay, previousStatusEndLocation + 1);
                        }
                    } catch (Exception e) {
                        String error = e.getMessage();
                        previousEndTime = "00:00";
                    }
                    //getting end time
                    times = new StringTokenizer(previousEndTime, ":");
                    hours = times.nextToken();
                    minutes = times.nextToken();
                    double prevStep4 = Double.parseDouble(hours) + ((Double.parseDouble(minutes) * 100 / 60) / 100);

                    double dev1 = step4 - prevStep4;

                    // Worked example: now 10:30 (10.5) and a run starting 08:00 (8.0) give dev1 =
                    // 2.5. With difference1 = 3.5 and difference2 = 0, the offset is 6.0 hours.
                    double temp = dev1 + +difference1 + difference2;

                    offSet = temp;

                    // Failures in this block are swallowed. Any earlier failure in the branch goes
                    // to the outer handler, which returns whatever offSet held, or 0 if the sum
                    // was never reached.
                    try{
                        // When only one log date is stored and today has exactly two turns, the
                        // computed sum is replaced by the cycle reset hours from CycleHelper.
                        if (db.getNumberOfSMLogsDates() == 1) {
                            if (db.getAllLogTurnsByDate(timeDateUtil.getLogDate()).size() == 2) {
                                timeOffsetHolder = cycleHelper.getCycleResetHours();
                                offSet = cycleHelper.getCycleResetHours();
                            }
                        }

                        // Reads IntentNumber_08_Done from the "Notification" preferences, the same
                        // file that BootBroadcastReceiver clears.
                        SharedPreferences pref = context.getSharedPreferences("Notification", Context.MODE_PRIVATE);
                        pref.getBoolean("IntentNumber_08_Done", false);
                    }catch (Exception e){}

                } catch (Exception e) {
                }
            }

            // Off-duty-like statuses take this path with no break requirement. Here codes "3" and
            // "4" both stop the look-back, and only codes 1 and 2 form the trailing run.
            if(currentDBStatus == EnumHelper.RecordOfDutyStatus.OFF_DUTY
                    || currentDBStatus == EnumHelper.RecordOfDutyStatus.SLEEPER_BERTH
                    || currentDBStatus == EnumHelper.RecordOfDutyStatus.PERSONAL_CONVEYANCE
                    || currentDBStatus == EnumHelper.RecordOfDutyStatus.WAITING_TIME) {

                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                String previousDay = "";
                String TwoDaysAgo = "";
                // Declared outside the try so that the run index survives a failure inside it. If
                // the try fails early, it stays 0 and the run is measured from the first turn.
                int previousStatusEndLocation = 0;

                try {
                    calendar.setTime(sdf.parse(timeDateUtil.getLogDate()));
                    calendar.add(Calendar.HOUR, 12);
                    calendar.add(Calendar.DATE, -1);
                    sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                    previousDay = sdf.format(calendar.getTime());

                    ArrayList<String> statuses = db.getAllSMLogTurnStatus(timeDateUtil.getLogDate());
                    boolean hasDriving = false;
                    if(statuses.contains("3")){
                        hasDriving = true;
                    }
                    if(statuses.contains("4")){
                        hasDriving = true;
                    }
                    int previousStatus = statuses.size() -1;
                    previousStatusEndLocation = 0;
                    for(int x = previousStatus; x >= 0; x--){
                        if(statuses.get(x).equals("1") || statuses.get(x).equals("2") ) {
                            previousStatusEndLocation = x;
                        }else
                            break;
                    }

                    if(db.checkIfSMLogTurnDayExists(previousDay) && !hasDriving) {

                        String currentStatus = db.SMLogTurnGetCodeCurrentStatus(previousDay);
                        if(currentStatus.equals("1") || currentStatus.equals("2")) {

                            //get previous end time
                            ArrayList<String> previousStatuses = db.getAllSMLogTurnStatus(previousDay);
                            int previousDayEndLocation = 0;
                            for(int x = previousStatuses.size() -1; x > 0; x--){
                                if(previousStatuses.get(x).equals("1") || previousStatuses.get(x).equals("2") ) {
                                    previousDayEndLocation = x;
                                }else
                                    break;
                            }
                            String previousEndTime = db.SMLogTurnGetCodeTime(previousDay, previousDayEndLocation);
                            try {
                                if (previousEndTime.equals("23:59")) {
                                    if (previousStatuses.size() > 2) {
                                        previousEndTime = db.SMLogTurnGetCodeTime(previousDay, previousDayEndLocation + 1);
                                    } else {
                                        previousEndTime = "00:00";
                                    }
                                }
                            } catch (Exception e) {
                                String error = e.getMessage();
                            }

                            //getting end time
                            StringTokenizer times = new StringTokenizer(previousEndTime, ":");
                            String hours = times.nextToken();
                            String minutes = times.nextToken();
                            double prevStep4 = Double.parseDouble(hours) + ((Double.parseDouble(minutes)* 100 / 60) / 100);
                            difference1 = 24 - prevStep4;

                            //find two days ago
                            if (difference1 == 24 || difference1 == 24) {
                                calendar.setTime(sdf.parse(timeDateUtil.getLogDate()));
                                calendar.add(Calendar.HOUR, 12);
                                calendar.add(Calendar.DATE, -2);
                                sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                                TwoDaysAgo = sdf.format(calendar.getTime());
                                if (db.checkIfSMLogTurnDayExists(TwoDaysAgo)) {
                                    currentStatus = db.SMLogTurnGetCodeCurrentStatus(TwoDaysAgo);
                                    if(currentStatus.equals("1") || currentStatus.equals("2")) {

                                        //get previous start times
                                        previousEndTime = db.SMLogTurnGetCodeStatusStartTime(TwoDaysAgo);
                                        if (previousEndTime.equals("23:59")) {
                                            previousEndTime = "00:00";
                                        }

                                        //getting start time
                                        times = new StringTokenizer(previousEndTime, ":");
                                        hours = times.nextToken();
                                        minutes = times.nextToken();
                                        prevStep4 = Double.parseDouble(hours) + ((Double.parseDouble(minutes)* 100 / 60) / 100);
                                        difference2 = 24 - prevStep4;

                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    // A failure here is only printed; the current-day calculation below still runs
                    // with whatever difference1, difference2 and run index were reached.
                    e.printStackTrace();
                }

                //get current time
                String CurrentTime = getTime();

                StringTokenizer times = new StringTokenizer(CurrentTime, ":");
                String hours = times.nextToken();
                String minutes = times.nextToken();
                double step4 = Double.parseDouble(hours) + ((Double.parseDouble(minutes)*100 / 60) / 100);

                //getting turn start time
                previousDay = timeDateUtil.getLogDate();
                String previousEndTime = db.SMLogTurnGetCodeTime(previousDay, previousStatusEndLocation);
                try{
                    if (previousEndTime.equals("23:59")) {
                        previousEndTime = db.SMLogTurnGetCodeTime(previousDay, previousStatusEndLocation + 1);
                    }
                }catch (Exception e){
                    String error = e.getMessage();
                    previousEndTime = "00:00";
                }
                //getting end time
                times = new StringTokenizer(previousEndTime, ":");
                hours = times.nextToken();
                minutes = times.nextToken();
                double prevStep4 = Double.parseDouble(hours) + ((Double.parseDouble(minutes)*100 / 60)  / 100);

                double dev1 = step4 - prevStep4;

                double temp = dev1 + + difference1 + difference2;

                offSet = temp;
                // Unlike the on-duty path, this path always copies the offset into
                // timeOffsetHolder.
                timeOffsetHolder = offSet;

                if (db.getNumberOfSMLogsDates() == 1) {
                    if (db.getAllLogTurnsByDate(timeDateUtil.getLogDate()).size() == 2) {
                        timeOffsetHolder = cycleHelper.getCycleResetHours();
                        offSet = cycleHelper.getCycleResetHours();
                    }
                }

                SharedPreferences pref = context.getSharedPreferences("Notification", Context.MODE_PRIVATE);
                pref.getBoolean("IntentNumber_08_Done", false);
            }

            try {
                // Only one branch can match, since currentDBStatus is a single value; a failure
                // here leaves offSet at 0.
                if (currentDBStatus == EnumHelper.RecordOfDutyStatus.DRIVE) {

                    //getting current time
                    String CurrentTime = getTime();
                    StringTokenizer times = new StringTokenizer(CurrentTime, ":");
                    String hours = times.nextToken();
                    String minutes = times.nextToken();
                    double step4 = Double.parseDouble(hours) + ((Double.parseDouble(minutes)* 100 / 60) / 100);

                    //getting last drive start time
                    ArrayList<String> statuses = db.getAllSMLogTurnStatus(timeDateUtil.getLogDate());
                    // getStatusLocation picks the code "3" turn to measure from.
                    int location = getStatusLocation(timeDateUtil.getLogDate(), statuses);
                    String firstDriveTime = db.SMLogTurnGetCodeTime(timeDateUtil.getLogDate(), location);

                    times = new StringTokenizer(firstDriveTime, ":");
                    hours = times.nextToken();
                    minutes = times.nextToken();
                    double prevStep4 = Double.parseDouble(hours) + ((Double.parseDouble(minutes)* 100 / 60) / 100);

                    double dev1= step4 - prevStep4;

                    // Gives the hours remaining out of 8. A run starting 10:30 with the time now
                    // 14:00 gives dev1 = 3.5 and a result of 4.5. The value goes negative once
                    // more than 8 hours have passed.
                    offSet = 8 - dev1;
                }
            }catch (Exception e){
                String error = e.getMessage();
            }
        }

        return offSet;
    }

    /**
     * Returns two entries. The first is the time of the newest code "3" turn that is not on a day
     * boundary, formatted as "hh:mm aa", or "N/A" if none is found. The second is a day label,
     * empty when nothing is found.
     */
    public ArrayList<String> getLastDriveDateTime(String logDate) {
        ArrayList<String> statuses =  db.getAllSMLogTurnStatus(logDate);
        ArrayList<String> times =  db.getAllSMLogTurnTimes(logDate);
        int total = db.SMLogTurnTotalTurnsPerDay(logDate);

        String hours = "";
        String minutes = "";
        String date = "";
        String dayOfWeek = "";
        String output = "N/A";

        //check current day
        try {
            for (int x = 0; x < total; x++) {
                if (statuses.get(x).equals("3")) {
                    String temp = times.get(x);
                    if (temp.equals("23:59") || temp.equals("00:00") || temp.equals("24:00")) {
                        hours = "";
                        minutes = "";
                    }
                }
            }

            // hours is still empty whenever no time has been set, which sends the search to the
            // stored days.
            if (hours.equals("")) {

                //check previous days
                ArrayList<String> SMLogDays = db.SMLogTurnGetAllDays();
                // Scans stored days from the end of the list down to index 1, and each day's turns
                // from the last down to index 1; index 0 of either is never checked.
                for (int x = SMLogDays.size() - 1; x > 0; x--) {
                    String turnHoursMinutes = "";
                    for (int y = db.SMLogTurnTotalTurnsPerDay(SMLogDays.get(x)) -1 ; y > 0; y--) {
                        if (db.SMLogTurnGetCodeStatus(SMLogDays.get(x), y).equals("3")) {
                            minutes = db.SMLogTurnGetCodeMins(SMLogDays.get(x), y);
                            hours = db.SMLogTurnGetCodeHours(SMLogDays.get(x), y);
                            turnHoursMinutes = hours + ":" + minutes;
                            date = SMLogDays.get(x);
                            // Boundary times "23:59", "00:00" and "24:00" are skipped and the
                            // search moves to earlier turns. The first other time ends the inner
                            // loop and then the outer one.
                            if (turnHoursMinutes.equals("23:59") || turnHoursMinutes.equals("00:00") || turnHoursMinutes.equals("24:00")) {
                                hours = "";
                                minutes = "";
                            }else {
                                break;
                            }
                        }
                    }
                    if (!hours.equals("")) {
                        break;
                    }
                }
            }

            if (!hours.equals("")) {

                try {
                    String inputTime = hours + ":" + minutes;
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
                    // With Locale.US, "14:05" becomes "02:05 PM".
                    SimpleDateFormat converterSDF = new SimpleDateFormat("hh:mm aa", Locale.US);
                    SimpleDateFormat dayOfWeeekSDF = new SimpleDateFormat("EEE", Locale.US);
                    SimpleDateFormat HQSdf = new SimpleDateFormat ("MM/dd/yyyy", Locale.US);
                    Date formattedTime = sdf.parse(inputTime);

                    if(!date.equals("")){
                        Date LogDate = timeDateUtil.stringToHQDate(date, "MM/dd/yyyy");
                        // Whole days elapsed, truncated: the milliseconds since the log date
                        // divided by 86,400,000. At 7 or more, the label switches from a weekday
                        // abbreviation such as "Tue" to month/day.
                        long time = new Date().getTime() - LogDate.getTime();
                        int days = (int) (time / (1000 * 60 * 60 * 24));
                        if (days >= 7) {
                            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd", Locale.US);
                            dayOfWeek = dayOfWeek + sdf2.format(HQSdf.parse(date));
                        } else {
                            dayOfWeek = dayOfWeek + dayOfWeeekSDF.format(HQSdf.parse(date));
                        }
                    }



                    output = converterSDF.format(formattedTime);
                } catch (final ParseException e) {
                    // A ParseException is logged and output stays "N/A"; any other exception is
                    // caught by the outer handler with the same defaults.
                    Log.e("Parsing error" , e.getMessage());
                }
            }
        } catch (Exception e) {

        }
        ArrayList<String> list = new ArrayList<>();
        list.add(output);
        list.add(dayOfWeek);

        return list;
    }

    /**
     * Builds a new TimeDateUtil on each call and asks for the current time as "HH:mm" with the
     * "HQ" argument; getOffSetTime splits the result on ':' and needs both parts.
     */
    private String getTime() {
        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
        return timeDateUtil.getCurrentTime("HH:mm", "HQ");
    }


    /**
     * Walks back from the last turn to index 1. Each code "3" turn becomes the candidate and
     * resets the running total. Each other turn adds the offSet_Edit value of its time and the
     * next turn's time, unless that next time is "23:59". The scan stops once the total exceeds
     * 0.5. For example, codes [1,3,2,3] with the "2" turn adding 0.25 return 1. With no code "3"
     * turn, the last index is returned; an empty list gives -1.
     */
    private int getStatusLocation(String currentDate, ArrayList<String> statuses){
        ELDHelper ELDHelper = new ELDHelper(context, false);

        int location = statuses.size() -1;
        int lastIndex = statuses.size() -1;
        double offSet = 0;

        for (int x =  lastIndex ; x > 0; x--) {
            if(!statuses.get(x).equals("3")){

                String endStatus = db.SMLogTurnGetCodeTime(currentDate,x +1);
                if (endStatus.equals("23:59"))
                {
                    //do nothing
                }
                else {
                    String startStatus = db.SMLogTurnGetCodeTime(currentDate, x);
                    offSet = offSet + Double.parseDouble(ELDHelper.offSet_Edit(endStatus, startStatus));
                }
            }else{
                location = x;
                offSet = 0;
            }
            if (offSet > .5 )
                break;
        }

        return location;
    }
}
