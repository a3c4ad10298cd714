/*
 * Resolves hours-of-service limits from the cycle string stored in user settings: cycle days,
 * shift, drive and cycle hours, shift and cycle resets, and break rules. It also sums times from
 * the log turns held in the app's SQLite database for the Canadian 24-hour break, for off-duty
 * deferral and for the time since the last qualifying turn. The exemption and ruleset are captured
 * once in the constructor and reused by every later call. The cycle string is read again from
 * settings on each call, so a changed cycle applies at once but a changed exemption needs a new
 * instance.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import android.content.Context;
import android.util.Log;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.bean.SMLogRes;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Each limit getter switches on the cycle string and falls back to a default for any string it
 * does not list, so an unknown or misspelled cycle gets the default rather than an error.
 */
public class CycleHelper {

    /**
     * Used to open settings and to build TimeDateUtil instances in the log calculations.
     */
    private Context context;
    /**
     * Set once at construction; the shift, drive and reset getters compare against this copy, not
     * against the current setting.
     */
    EnumHelper.HoSExemptions hoSExemption;
    EnumHelper.HoSRuleset hoSRuleset;

    /**
     * When the user is flagged as GeoTab, the stored exemption is ignored and NONE is used, so
     * every exemption-specific branch below falls through to its plain value. The ruleset is read
     * the same way in both branches.
     */
    public CycleHelper(Context context){
        this.context = context;

        SaveData.UserData userData = new SaveData.UserData(context);
         if(userData.getIsGeoTab()){
             this.hoSExemption = EnumHelper.HoSExemptions.NONE;
             this.hoSRuleset = userData.getHoSRuleset();
         }else{
             this.hoSExemption = userData.getHoSExemption();
             this.hoSRuleset = userData.getHoSRuleset();
         }
    }
    //Getting the basic information from settings
    public String cycleType(){
        // Builds a new UserData on every call, so each switch below reads the current stored
        // value.
        SaveData.UserData userData = new SaveData.UserData(context);
        return userData.getCycle();
    }
    /**
     * Unlike the hoSExemption field, this reads the exemption fresh from settings and is not
     * forced to NONE for GeoTab users.
     */
    public EnumHelper.HoSExemptions exemptionType(){
        SaveData.UserData userData = new SaveData.UserData(context);
        EnumHelper.HoSExemptions exemption = userData.getHoSExemption();
        return exemption;
    }
    /**
     * Seven-day and fourteen-day cycles are matched explicitly; anything else, for example
     * "USA_70", lands in default and gives 8.
     */
    public int daysInCycle() {
        int days = 8;
        switch (cycleType()) {
            case "America7DayBigSleeper":
            case "USA_60":
            case "OilTransport7Day":
            case "CanadaCycleOne":
            case "Florida7Day":
            case "CanadaNorthOf60CycleOne":
            case "AmericaNoRestRequirement7DaySleeper":
            case "America7Day":
            case "America7DayBig":
            case "FL_70":
            case "FL_80":
            case "Texas":
            case "America7DaySleeper":
            case "AmericaShortHaul":
            case "AmericaNoRestRequirement7Day":
            case "OilTransport7DaySleeper":
            case "CAN_N1":
            case "CAN_S1":
            case "AmericaTexas":
                days = 7;
                break;
            case "CanadaCycleTwo":
            case "CanadaNorthOf60CycleTwo":
            case "CAN_N2":
            case "CAN_S2":
                days = 14;
                break;
            default:
                days = 8;
                break;
        }
        return days;
    }
    /**
     * Most cycles give 14; exemption checks use the field captured at construction. Example: cycle
     * "CAN_S1" with CAN_OIL gives 13, and with any other exemption gives 14.
     */
    public int getShiftHours(){
        int shiftHours = 14;
        switch (cycleType()){
            case "USA_60":
            case "USA_70":
                if(hoSExemption == EnumHelper.HoSExemptions.SH_16){
                    shiftHours = 16;
                }else {shiftHours = 14;}
                break;
            case "AmericaNoRestRequirement8DaySleeper":
            case "Florida7Day":
            case "Florida8Day":
            case "CaliforniaProperty":
            case "FL_70":
            case "FL_80":
            case "CaliforniaFarmProduct":
            case "California":
                shiftHours = 16;
                break;
            case "CanadaNorthOf60CycleOne":
            case "CanadaNorthOf60CycleTwo":
                shiftHours = 18;
                break;
            case "AK_70":
            case "AK_80":
            case "Alaska_70":
            case "Alaska_80":
                shiftHours = 20;
                break;
            case "Texas":
            case "AmericaTexas":
                shiftHours = 15;
                break;
            case "CAN_N1":
            case "CAN_N2":
                if(hoSExemption == EnumHelper.HoSExemptions.CAN_FERT){
                    shiftHours = 14;
                }else{shiftHours = 18;}
                break;
            case "CAN_S1":
            case "CAN_S2":
                if(hoSExemption == EnumHelper.HoSExemptions.CAN_OIL){
                    shiftHours = 13;
                }else{shiftHours = 14;}
                break;
            default:
                shiftHours = 14;
                break;
        }
        return shiftHours;
    }
    /**
     * Example: cycle "CAN_N2" gives 17 with CAN_ADC, 13 with CAN_OIL or CAN_FERT, and 15
     * otherwise. "USA_70" gives 13 only with ADC.
     */
    public int getDriveHours(){
        int driveHours = 11;
        switch (cycleType()) {
            case "USA_60":
            case "USA_70":
                if (hoSExemption == EnumHelper.HoSExemptions.ADC) {
                    driveHours = 13;
                } else {
                    driveHours = 11;
                }
                break;
            case "CanadaCycleOne":
            case "CanadaCycleTwo":
                driveHours = 13;
                break;
            case "Florida7Day":
            case "Florida8Day":
            case "CaliforniaProperty":
            case "FL_70":
            case "FL_80":
            case "Texas":
            case "CaliforniaFarmProduct":
            case "California":
            case "AmericaTexas":
                driveHours = 12;
                break;
            case "CanadaNorthOf60CycleOne":
            case "CanadaNorthOf60CycleTwo":
            case "Alaska_70":
            case "Alaska_80":
            case "AK_70":
            case "AK_80":
                driveHours = 15;
                break;
            case "CAN_N1":
            case "CAN_N2":
                if (hoSExemption == EnumHelper.HoSExemptions.CAN_ADC) {
                    driveHours = 17;
                } else if (hoSExemption == EnumHelper.HoSExemptions.CAN_OIL || hoSExemption == EnumHelper.HoSExemptions.CAN_FERT) {
                    driveHours = 13;
                } else {
                    driveHours = 15;
                }
                break;
            case "CAN_S1":
            case "CAN_S2":
                if (hoSExemption == EnumHelper.HoSExemptions.CAN_ADC) {
                    driveHours = 15;
                } else {
                    driveHours = 13;
                }
                break;
            default:
                driveHours = 11;
                break;
        }
        return driveHours;
    }
    /**
     * "USA_70" is not listed and takes the default of 70. "California" is the only case that looks
     * at the ruleset: CA_112 gives 112, anything else gives 80.
     */
    public int getCycleHours(){
        int cycleHours = 70;
        switch (cycleType()){
            case "America7DayBigSleeper":
            case "USA_60":
            case "OilTransport7Day":
            case "AmericaNoRestRequirement7DaySleeper":
            case "America7Day":
            case "America7DayBig":
            case "America7DaySleeper":
            case "AmericaShortHaul":
            case "AmericaNoRestRequirement7Day":
            case "OilTransport7DaySleeper":
                cycleHours = 60;
                break;
            case "CanadaCycleTwo":
            case "CanadaNorthOf60CycleTwo":
            case "CAN_N2":
            case "CAN_S2":
                cycleHours = 120;
                break;
            case "California":
                if(hoSRuleset == EnumHelper.HoSRuleset.CA_112) {
                    cycleHours = 112;
                }else{
                    cycleHours = 80;
                }
                break;
            case "Florida8Day":
            case "CanadaNorthOf60CycleOne":
            case "CaliforniaProperty":
            case "FL_80":
            case "Alaska_80":
            case "AK_80":
            case "CAN_N1":
                cycleHours = 80;
                break;
            case "CaliforniaFarmProduct":
                cycleHours = 112;
                break;
            default:
                cycleHours = 70;
                break;
        }
        return cycleHours;
    }
    /**
     * Cycles not listed get 10. For "CAN_N1" or "CAN_N2" the exemption flips the result: CAN_OIL
     * gives 10 and every other exemption gives 8.
     */
    public int getShiftResetHours(){
        int shiftResetHours = 10;
        switch (cycleType()){
            case "CanadaNorthOf60CycleOne":
            case "CanadaNorthOf60CycleTwo":
            case "Texas":
            case "CaliforniaFarmProduct":
            case "AmericaTexas":
                shiftResetHours = 8;
                break;
            case "CAN_N1":
            case "CAN_N2":
                if(hoSExemption == EnumHelper.HoSExemptions.CAN_OIL){
                    shiftResetHours = 10;
                }else{shiftResetHours = 8;}
                break;
            case "CAN_S1":
            case "CAN_S2":
                if(hoSExemption == EnumHelper.HoSExemptions.CAN_EC || hoSExemption == EnumHelper.HoSExemptions.CAN_FERT){
                    shiftResetHours = 8;
                }else{shiftResetHours = 10;}
                break;
            default:
                shiftResetHours = 10;
                break;
        }
        return shiftResetHours;
    }

    //Getting the cycle reset hours for the current cycle
    public int getCycleResetHours(){
        // For the Alaska cycles the reset is 0 rather than a positive number of hours.
        int cycleResetHours = 34;
        switch (cycleType()){
            case "USA_60":
            case "USA_70":
                // For the USA cycles the result depends on the current duty status in the database
                // at call time, so the same cycle can return 24 or 34 on different calls.
                if(PCSApp.getInstance().getDatabaseInstance().getStatus() == EnumHelper.RecordOfDutyStatus.WAITING_TIME){
                    cycleResetHours = 24;
                }else{cycleResetHours = 34;}
                break;
            case "OilTransport7Day":
            case "OilTransport8Day":
            case "OilTransport8DaySleeper":
            case "OilTransport7DaySleeper":
                cycleResetHours = 24;
                break;
            case "CanadaCycleOne":
            case "CanadaNorthOf60CycleOne":
                cycleResetHours = 36;
                break;
            case "CanadaCycleTwo":
            case "CanadaNorthOf60CycleTwo":
                cycleResetHours = 72;
                break;
            case "Alaska_70":
            case "Alaska_80":
            case "AK_70":
            case "AK_80":
                cycleResetHours = 0;
                break;
            case "CAN_N1":
            case "CAN_S1":
                if(hoSExemption == EnumHelper.HoSExemptions.CAN_EC){
                    cycleResetHours = 24;
                }else{
                    cycleResetHours = 36;
                }
                break;
            case "CAN_N2":
            case "CAN_S2":
                // Checked before CAN_FERT, so CAN_EC gives 24, CAN_FERT gives 36, and any other
                // exemption falls to 72.
                if(hoSExemption == EnumHelper.HoSExemptions.CAN_EC){
                    cycleResetHours = 24;
                }else if(hoSExemption == EnumHelper.HoSExemptions.CAN_FERT){
                    cycleResetHours = 36;
                }else{cycleResetHours = 72;}
                break;
            default:
                cycleResetHours = 34;
                break;
        }

        return cycleResetHours;
    }

    //Code of the break type required for the current cycle
    public int getBreakRequiredCode(){
        // Returns 0, 1 or 2; 1 is given only to cycle-two cycles in either branch.
        int breakRequire;
        SaveData.UserData userData = new SaveData.UserData(context);

        // Non-GeoTab users are classified by substring tests on the names, while GeoTab users go
        // through an explicit list of cycle names.
        if (!userData.getIsGeoTab()){
            // Substring matches are case-sensitive. "USA_60" and "USA_70" contain "US". Example:
            // exemption name with "BR_30" and cycle "USA_70" gives 0, and with no such exemption
            // the same cycle reaches the third test and gives 2.
            if((exemptionType().name().contains("BR_30") && cycleType().contains("US")) || exemptionType().name().contains("EXE")) {
                breakRequire = 0;
            }else if(cycleType().equals("CAN_N2")||(cycleType().equals("CAN_S2"))){
                breakRequire = 1;
            }else if(cycleType().contains("US")){
                breakRequire = 2;
            } else {
                breakRequire = 0;
            }
        }else {
            // Any GeoTab cycle not listed below, for example "America7Day", falls to default and
            // gets 2.
            switch (cycleType()){
                case "OilWellNoRestRequirement7DayBigSleeper":
                case "AmericaNoRestRequirement8DaySleeper":
                case "AmericaNoRestRequirement8DayBig":
                case "OilTransportNoRestRequirement8DayBigSleeper":
                case "OilTransportNoRestRequirement8DaySleeper":
                case "OilTransportNoRestRequirement8DayBig":
                case "CanadaCycleOne":
                case "Florida7Day":
                case "Florida8Day":
                case "AmericaNoRestRequirement8DayBigSleeper":
                case "OilTransportNoRestRequirement7DayBigSleeper":
                case "OilWellNoRestRequirement8DaySleeper":
                case "AmericaNoRestRequirement7DayBigSleeper":
                case "CanadaNorthOf60CycleOne":
                case "AmericaNoRestRequirement7DaySleeper":
                case "OilTransportNoRestRequirement7Day":
                case "OilTransportNoRestRequirement8Day":
                case "CaliforniaProperty":
                case "OilWellNoRestRequirement7Day":
                case "OilWellNoRestRequirement8Day":
                case "CaliforniaFarmProduct":
                case "OilTransportNoRestRequirement7DaySleeper":
                case "OilWellNoRestRequirement7DayBig":
                case "AmericaShortHaul":
                case "OilWellNoRestRequirement7DaySleeper":
                case "AmericaNoRestRequirement7Day":
                case "AmericaNoRestRequirement8Day":
                case "OilWellNoRestRequirement8DayBig":
                case "OilWellNoRestRequirement8DayBigSleeper":
                case "AmericaNoRestRequirement7DayBig":
                case "OilTransportNoRestRequirement7DayBig":
                case "AmericaTexas":
                    breakRequire = 0;
                    break;

                case "CanadaCycleTwo":
                case "CanadaNorthOf60CycleTwo":
                    breakRequire = 1;
                    break;

                default:
                    breakRequire = 2;
            }
        }
        return breakRequire;
    }

    //Whether the current cycle requires a break
    public boolean breakRequired(){
        // Only cycles outside the list, such as "USA_60" or "USA_70", report true.
        boolean breakRequired = true;
        switch (cycleType()){
            case "AmericaNoRestRequirement8DaySleeper":
            case "OilTransport7Day":
            case "OilTransport8Day":
            case "CanadaCycleOne":
            case "CanadaCycleTwo":
            case "Florida7Day":
            case "Florida8Day":
            case "CanadaNorthOf60CycleOne":
            case "CanadaNorthOf60CycleTwo":
            case "AmericaNoRestRequirement7DaySleeper":
            case "CaliforniaProperty":
            case "FL_70":
            case "FL_80":
            case "Texas":
            case "OilTransport8DaySleeper":
            case "CaliforniaFarmProduct":
            case "AmericaNoRestRequirement7Day":
            case "AmericaNoRestRequirement8Day":
            case "Alaska_70":
            case "Alaska_80":
            case "California":
            case "OilTransport7DaySleeper":
            case "CAN_N1":
            case "CAN_N2":
            case "CAN_S1":
            case "CAN_S2":
            case "AmericaTexas":
                breakRequired = false;
                break;

            default:
                breakRequired = true;
                break;
        }
        return breakRequired;
    }

    //The 24 hour break calculation
    public String[] calculateCanada24HourBreak(){
        // Returns three strings: accumulated on-duty or driving hours, accumulated off-duty hours,
        // and whether the last turn seen was status 1 or 2. Callers must parse them back.
        final TimeDateUtil timeDateUtil = new TimeDateUtil(context);
        SQLiteDBHandler sqLiteDBHandler = PCSApp.getInstance().getDatabaseInstance();

        double off_duty_counter = 0;
        double Total_duty_hours = 0;
        boolean dropped = false;

        // All three totals run across every day of the cycle, not per day, so a status 3 on one
        // day resets the duty total carried from earlier days.
        List<SMLogRes> all_cycle_sm_logs = sqLiteDBHandler.getAllSMLogsInCycle();
        //Sorting the smLogs based on the log date
        Collections.sort(all_cycle_sm_logs, new Comparator<SMLogRes>() {
            // Dates are parsed as "M/d/yy" so the order is chronological rather than by string.
            // Unparseable dates compare as equal instead of aborting the sort.
            @Override
            public int compare(SMLogRes o1, SMLogRes o2) {
                try {
                    String time1 = o1.getLogDate();
                    String time2 = o2.getLogDate();
                    return timeDateUtil.stringToDate(time1, "M/d/yy").compareTo(timeDateUtil.stringToDate(time2, "M/d/yy"));

                } catch (Exception e) {
                    return 0;
                }
            }
        });

        //Loop for each day of cycle
        for (int a = 0; a < all_cycle_sm_logs.size(); a++){
            // Every SMLogRes in the sorted list triggers a lookup of log turns by its date.
            String currentLogDate = all_cycle_sm_logs.get(a).getLogDate();
            List<DispatchLoadListRes.log_turns> allLogTurnsByDate = sqLiteDBHandler.getAllLogTurnsByDate(currentLogDate);
            String current_total;

            // The turn at index 1 is discarded before the walk, so for a day with turns A, B, C
            // only A and C are measured, and A's length runs up to C's time.
            if(allLogTurnsByDate.size() >= 2){
                allLogTurnsByDate.remove(1);
            }

            for (int i = 0; i < allLogTurnsByDate.size(); i++) {
                DispatchLoadListRes.log_turns temp = allLogTurnsByDate.get(i);
                String tempStatus = temp.getCodeStatus();

                // The last turn of a day is measured up to the current clock time, not to
                // midnight, and so is the last turn of every earlier day.
                if (i == allLogTurnsByDate.size() - 1) {
                    current_total = getOfficialOffSet(sqLiteDBHandler, timeDateUtil.getCurrentTime("HH:mm", "HQ"), temp.getCodeTimes(), currentLogDate);
                } else {
                    current_total = getOfficialOffSet(sqLiteDBHandler, allLogTurnsByDate.get(i + 1).getCodeTimes(), temp.getCodeTimes(), currentLogDate);
                }


                // Status 1 or 2 adds to the running duty total. Status 3 adds to the off-duty
                // total and clears the duty total. Any other status clears the duty total without
                // adding to either counter.
                if(tempStatus.equals("1") || tempStatus.equals("2")){
                    Total_duty_hours += Double.parseDouble(current_total);
                    dropped = true;
                }else if(tempStatus.equals("3")){

                    off_duty_counter += Double.parseDouble(current_total);
                    Total_duty_hours = 0;
                    dropped = false;
                }else{
                    Total_duty_hours = 0;
                    dropped = false;
                }

                // Once 24 or more duty hours have built up without an interruption, off-duty time
                // gathered before is discarded.
                if(Total_duty_hours >= 24){
                    off_duty_counter = 0;
                }
            }
        }
        return new String[]{String.valueOf(Total_duty_hours), String.valueOf(off_duty_counter), String.valueOf(dropped)};
    }
    /**
     * Converts "HH:mm" strings to decimal hours; the minute part works out to minutes divided by
     * 60, so "7:30" becomes 7.5. Each call also queries the turn count for the day.
     */
    public String getOfficialOffSet(SQLiteDBHandler sqLiteDBHandler, String current, String previous, String currentLogDay){
        StringTokenizer stringTokenizer = new StringTokenizer(current, ":");
        String value = stringTokenizer.nextToken();
        String value2 = stringTokenizer.nextToken();
        double endOfTotal = Double.parseDouble(value) + ((Double.parseDouble(value2) * 100) / 60) / 100;

        // When the day has exactly two turns, the result is the hours from midnight to current,
        // ignoring previous; "10:15" returns 10.25.
        if(sqLiteDBHandler.SMLogTurnTotalTurnsPerDay(currentLogDay) == 2){
            return String.valueOf(endOfTotal);
        }else {
            StringTokenizer stringTokenizer2 = new StringTokenizer(previous, ":");
            String value3 = stringTokenizer2.nextToken();
            String value4 = stringTokenizer2.nextToken();
            double frontOfTotal = Double.parseDouble(value3) + ((Double.parseDouble(value4) * 100) / 60) / 100;

            double newCurrent;
            // An end earlier than the start is treated as crossing midnight and only the time up
            // to 24:00 is counted: start 22:00 and end 01:00 give 2.0, not 3.0.
            if (endOfTotal < frontOfTotal) {
                newCurrent = (24 - frontOfTotal);
            } else {
                newCurrent = endOfTotal - frontOfTotal;
            }

            return String.valueOf(newCurrent);
        }
    }

    /**
     * True only for the four cycle-two names; each comparison rereads the cycle from settings.
     */
    public boolean _24HourBreakRequired(){
        return cycleType().equals("CAN_S2")
                || cycleType().equals("CAN_N2")
                || cycleType().equals("CanadaCycleTwo")
                || cycleType().equals("CanadaNorthOf60CycleTwo");
    }

    //Same result as breakRequired()
    public boolean isBreakRequiredCheckForExemptions() {
        return breakRequired();
    }

    /**
     * Returns the required rest in hours: 8.0 unless yesterday and today together show between 8
     * and 10 hours of qualifying time. With no log for yesterday the answer is 8.0 without looking
     * at today.
     */
    public double checkDeferral(){
        final TimeDateUtil timeDateUtil = new TimeDateUtil(context);

        String currentLogDate = timeDateUtil.getLogDate();
        String yesterdayDate = timeDateUtil.getPrevDate(currentLogDate);
        SQLiteDBHandler sqLiteDBHandler = PCSApp.getInstance().getDatabaseInstance();

        // Only checks that yesterday's log exists; the calculation then uses the first SMLogRes
        // found for each date.
        if(sqLiteDBHandler.checkIfSMLogsDayExists(yesterdayDate)){
            return checkIfDeferralHappenDayBefore(yesterdayDate, currentLogDate, sqLiteDBHandler);
        }else {
            return 8.0;
        }
    }

    /**
     * Yesterday's time counts back from midnight, today's counts forward from midnight, and the
     * two are added.
     */
    private double checkIfDeferralHappenDayBefore(String yesterdayDate, String currentLogDate, SQLiteDBHandler sqLiteDBHandler) {
        double yesterdayDeferralTimeOff = yesterdayDeferralTimeOff(yesterdayDate, sqLiteDBHandler);

        // Floors are taken before comparing, so 9.9 hours yesterday counts as 9 and goes on to
        // include today.
        if(Math.floor(yesterdayDeferralTimeOff) >= 10){
            return 8.0;
        }else {
            double todaysDeferral = todaysDeferralTimeOff(currentLogDate, sqLiteDBHandler);
            double totalDeferralTime = yesterdayDeferralTimeOff + todaysDeferral;

            // Example: yesterday 3.5 and today 5.0 give 8.5, whose floor is 8, so the result is
            // 8.5 + 10 - 8 = 10.5. A total of 7.9 floors to 7 and returns 8.0, and 10.2 floors to
            // 10 and also returns 8.0.
            if(Math.floor(totalDeferralTime) >= 10){
                return 8.0;
            }
            else if(Math.floor(totalDeferralTime) < 8){
                return 8.0;
            }else {
                return totalDeferralTime + 10.0 - 8.0;
            }
        }
    }

    /**
     * Walks yesterday's turns backward from 24:00. Each turn before the first status 3 or 4 adds
     * the gap from the later turn, and the status 3 or 4 turn itself adds nothing. Example: turns
     * at 18:00 status 3, 20:00 status 1 and 22:30 status 2 give 1.5 + 2.5 = 4.0.
     */
    private double yesterdayDeferralTimeOff(String yesterdayDate, SQLiteDBHandler sqLiteDBHandler) {
        List<SMLogRes> smLogByDate = sqLiteDBHandler.getSMLogByDate(yesterdayDate);
        double timeOff = 0;
        double previousClock = 24;

        if (smLogByDate.isEmpty()) {
            return timeOff;
        }

        // Only the first SMLogRes returned for the date is read.
        for (int i = (smLogByDate.get(0).getLogTurns().size() - 1); i >= 0; i--) {
            double codeHours = Double.parseDouble(smLogByDate.get(0).getLogTurns().get(i).getCodeHours());
            double codeMinutes = Double.parseDouble(smLogByDate.get(0).getLogTurns().get(i).getCodeMinutes());

            double timeTotalTime = codeHours + codeMinutes / 60;
            int codeStatus = Integer.parseInt(smLogByDate.get(0).getLogTurns().get(i).getCodeStatus());

            if(codeStatus == 3 || codeStatus == 4){
                break;
            }

            // A turn stamped at hour 24 is skipped entirely and does not move the reference clock.
            if(codeHours != 24) {
                timeOff += previousClock - timeTotalTime;
                previousClock = timeTotalTime;
            }
        }
        return timeOff;
    }
    public double todaysDeferralTimeOff(String currentLogDate, SQLiteDBHandler sqLiteDBHandler){
        List<SMLogRes> smLogByDate = sqLiteDBHandler.getSMLogByDate(currentLogDate);
        double timeOff = 0;
        // Starts at midnight, the reverse of yesterdayDeferralTimeOff, which starts at 24.
        double previousClock = 0;

        if (smLogByDate.isEmpty()) {
            return timeOff;
        }

        // This walks today's turns forward from midnight. Each turn up to and including the first
        // status 3 or 4 adds the time since the previous turn. For example, turns at 0:00 and 6:15 add 0 and
        // then 6.25.
        for (int i = 0; i < smLogByDate.get(0).getLogTurns().size(); i++) {
            double codeHours = Double.parseDouble(smLogByDate.get(0).getLogTurns().get(i).getCodeHours());
            double codeMinutes = Double.parseDouble(smLogByDate.get(0).getLogTurns().get(i).getCodeMinutes());

            double timeTotalTime = codeHours + codeMinutes / 60;
            int codeStatus = Integer.parseInt(smLogByDate.get(0).getLogTurns().get(i).getCodeStatus());

            // As in the backward walk, an hour-24 turn adds nothing, but its status is still
            // checked below and can end the loop.
            if(codeHours != 24) {
                timeOff += timeTotalTime - previousClock;
                previousClock = timeTotalTime;
            }

            if(codeStatus == 3 || codeStatus == 4){
                break;
            }
        }
        return timeOff;
    }

    /**
     * Walks back from the current time through today's turns, then yesterday's, then the day
     * before. It sums the gaps between consecutive turns until it reaches a turn with special
     * status "2" or code status 3 or 4. Any exception anywhere returns 0.0.
     */
    public Double offDutyTotalTime() {
        try {
            final TimeDateUtil timeDateUtil = new TimeDateUtil(context);
            SQLiteDBHandler sqLiteDBHandler = PCSApp.getInstance().getDatabaseInstance();

            Double totalCounter = 0.0;
            Double preTime = 24.0;
            Double logCode = 0.0;
            boolean good = true;

            // Today's walk starts from the current time; the earlier days start from 24.0 through
            // preTime.
            Double timeStart = timeDateUtil.currentTimeDouble();
            String dateVal = timeDateUtil.getLogDate();

            List<DispatchLoadListRes.log_turns> todayLogTurns;

            todayLogTurns = sqLiteDBHandler.getAllLogTurnsByDate(dateVal);

            // If today has no turns at all, the method returns 0.0 without looking at earlier
            // days.
            if (todayLogTurns.size() > 0) {
                // Reversing puts the latest turn first, so each gap is the previous reference time
                // minus this turn's time. Example: now 10.0, a turn at 8.0 status 1, then one at
                // 6.0 status 3 gives 2.0 and stops.
                Collections.reverse(todayLogTurns);
                for (DispatchLoadListRes.log_turns newTurn : todayLogTurns) {
                    // Turns at exactly "23:59" are skipped without moving the reference time.
                    if (newTurn.getCodeTimes().equals("23:59")) {
                        continue;
                    } else if (newTurn.getSpecialStatus().equals("2")
                            || newTurn.getCodeStatus().equals("4")
                            || newTurn.getCodeStatus().equals("3")) {
                        // Clearing good keeps the earlier days from being read once a stopping
                        // turn is found today.
                        good = false;
                        break;
                    } else {
                        logCode = 0.0;
                        try {
                            logCode = timeDateUtil.logTurnCodeTimeDouble(newTurn);
                        } catch (Exception e) {
                            // On a parse failure logCode stays 0.0, so that turn is measured as if
                            // it were at midnight and the reference time resets to 0.
                            Log.d("Ex", e.toString());
                        }
                        totalCounter += timeStart - logCode;

                        timeStart = logCode; //Must replace the start time here with the new time
                    }
                }

                // Only reached in full when no stopping turn was found today, so today's time runs
                // on into yesterday's.
                if (good) {
                    final String dateSave = timeDateUtil.getPrevDate(dateVal);

                    List<DispatchLoadListRes.log_turns> yesterdayLogTurns;

                    yesterdayLogTurns = sqLiteDBHandler.getAllLogTurnsByDate(dateSave);

                    // An empty yesterday ends the walk with only today's total.
                    if (yesterdayLogTurns.size() > 0) {
                        Collections.reverse(yesterdayLogTurns);
                        for (DispatchLoadListRes.log_turns smLogTurnRes : yesterdayLogTurns) {
                            if (smLogTurnRes.getCodeTimes().equals("23:59")) {
                                continue;
                            } else if (smLogTurnRes.getSpecialStatus().equals("2")
                                    || smLogTurnRes.getCodeStatus().equals("4")
                                    || smLogTurnRes.getCodeStatus().equals("3")) {
                                good = false;
                                break;
                            } else {
                                logCode = 0.0;
                                try {
                                    logCode = timeDateUtil.logTurnCodeTimeDouble(smLogTurnRes);
                                } catch (Exception e) {
                                    Log.d("Ex", e.toString());
                                }
                                totalCounter += preTime - logCode;

                                preTime = logCode; //Must replace the start time here with the new time
                            }
                        }

                        // The day before yesterday is read only if yesterday also had no stopping
                        // turn; preTime is reset to 24.0 because yesterday's walk moved it.
                        if (good) {
                            preTime = 24.0;
                            String totalYesterDate = timeDateUtil.getPrevDate(dateSave);
                            List<DispatchLoadListRes.log_turns> totalYesterLogTurns;
                            totalYesterLogTurns = sqLiteDBHandler.getAllLogTurnsByDate(totalYesterDate);

                            if (totalYesterLogTurns.size() > 0) {
                                Collections.reverse(totalYesterLogTurns);
                                for (DispatchLoadListRes.log_turns smLogTurnRes : totalYesterLogTurns) {
                                    if (smLogTurnRes.getCodeTimes().equals("23:59")) {
                                        continue;
                                    } else if (smLogTurnRes.getSpecialStatus().equals("2")
                                            || smLogTurnRes.getCodeStatus().equals("4")
                                            || smLogTurnRes.getCodeStatus().equals("3")) {
                                        // This last level stops without clearing good, because
                                        // nothing is read after it.
                                        break;
                                    } else {
                                        logCode = 0.0;
                                        try {
                                            logCode = timeDateUtil.logTurnCodeTimeDouble(smLogTurnRes);
                                        } catch (Exception e) {
                                            Log.d("Ex", e.toString());
                                        }
                                        totalCounter += preTime - logCode;

                                        preTime = logCode; //Must replace the start time here with the new time
                                    }
                                }
                            }
                        }
                    }

                }
            }

            return totalCounter;
        }catch (Exception e){
            // Any failure, including a parse error in a status string or a database error, makes
            // the whole total 0.0 rather than a partial sum.
            return 0.0;
        }
    }
}
