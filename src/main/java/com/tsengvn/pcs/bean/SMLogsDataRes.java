/*
 * Carries one log's data as plain text values: identifiers, driver and truck details, start and
 * end places and readings, mileage, duty totals, and a set of accumulated, current and
 * availability counters. The constructor takes one argument per field in declaration order, and
 * each getter and setter pair reads or replaces a single field with no checks. No value is parsed
 * or derived from another, so numbers, flags and dates stay exactly as the strings given. Every
 * field is a String, so the whole object can go through Java serialization as it is.
 */
package com.tsengvn.pcs.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming a member changes it, and streams written before the change no longer deserialize.
 */
public class SMLogsDataRes implements Serializable {
    private String logId;

    private String logDate;

    /**
     * Fields from here on often start with a capital letter while their accessors give lower-case
     * property names (getInputDate gives inputDate), so tools reading fields by reflection see
     * InputDate while bean-based tools see inputDate.
     */
    private String InputDate;

    private String UserName;

    private String driverID;

    private String driverName;

    private String CoDriverID;

    private String CoDriverName;

    private String TruckID;

    private String TruckNumber;

    private String StartCity;

    private String StartState;

    /**
     * Readings and mileage are separate strings with no link kept between them. For a start of
     * "1000" and an end of "1250", MilesTraveled is not set to 250; it holds only what the caller
     * passed.
     */
    private String StartOdom;

    private String EndCity;

    private String EndState;

    private String EndOdom;

    private String MilesTraveled;

    private String MilesDriving;

    private String LoadID;

    private String TotalOffDuty;

    private String TotalSleeper;

    private String TotalDriving;

    private String TotalOnDuty;

    /**
     * Nothing limits this flag to a fixed set of values; any string, empty or null, is stored as
     * given.
     */
    private String InspectedYN;

    private String StatusFinal;

    private String AccumSleeperBerth;

    private String AccumOffDuty;

    private String AccumDrivingTime;

    private String AccumOnDuty;

    private String LastDriveTime;

    private String LastOnDuty;

    private String CurrentOnDuty;

    private String CurrentDriveTime;

    private String CurrentOffDuty14;

    private String CarrySB;

    private String CarryDT;

    private String LastSB;

    private String SleeperTime;

    /**
     * These violation markers are strings, not booleans, so any test on them must compare text.
     */
    private String InViolation10;

    private String InViolation15;

    private String IsReset;

    private String AccumOffDuty34;

    private String Reset6070;

    private String HangingSB;

    private String EightHourSB;

    private String SBReset;

    private String Accum6070;

    private String AccumBreak;

    private String CurrentAvail_11;

    private String CurrentAvail_14;

    private String PotentialAvail_11;

    private String PotentialAvail_14;

    private String Avail6070;

    /**
     * The constructor takes these two as last_Reset and trailer_num, the 54th and 55th arguments;
     * only position ties them to the fields.
     */
    private String lastReset;

    private String trailerNum;

    private String notes;

    /**
     * The underscores carry into the accessor names (getEld_number), so the bean property names
     * keep them too.
     */
    private String eld_number;

    private String certified_date;

    /**
     * Fifty-eight String arguments are assigned one to one in declaration order. Since every type
     * is the same, a misplaced argument compiles and lands in the wrong field. A null argument
     * leaves its field null, and the getter later returns that null.
     */
    public SMLogsDataRes(String logId, String logDate, String inputDate, String
            userName, String driverID, String driverName, String coDriverID, String
                                 coDriverName, String truckID, String truckNumber, String startCity, String
                                 startState, String startOdom, String endCity, String endState, String endOdom,
                         String milesTraveled, String milesDriving, String loadID, String totalOffDuty,
                         String totalSleeper, String totalDriving, String totalOnDuty, String inspectedYN,
                         String statusFinal, String accumSleeperBerth, String accumOffDuty, String accumDrivingTime,
                         String accumOnDuty, String lastDriveTime, String lastOnDuty, String currentOnDuty,
                         String currentDriveTime, String currentOffDuty14, String carrySB, String carryDT,
                         String lastSB, String sleeperTime, String inViolation10, String inViolation15, String
                                 isReset, String accumOffDuty34, String reset6070, String hangingSB, String eightHourSB,
                         String SBReset, String accum6070, String accumBreak, String currentAvail_11, String
                                 currentAvail_14, String potentialAvail_11, String potentialAvail_14, String avail6070,
                         String last_Reset, String trailer_num, String notes, String eld_number, String certified_date) {
        this.logId = logId;
        this.logDate = logDate;
        // The parameter differs from the capitalised field only by case, so the bare name already
        // refers to the field.
        InputDate = inputDate;
        UserName = userName;
        this.driverID = driverID;
        this.driverName = driverName;
        CoDriverID = coDriverID;
        CoDriverName = coDriverName;
        TruckID = truckID;
        TruckNumber = truckNumber;
        StartCity = startCity;
        StartState = startState;
        StartOdom = startOdom;
        EndCity = endCity;
        EndState = endState;
        EndOdom = endOdom;
        MilesTraveled = milesTraveled;
        MilesDriving = milesDriving;
        LoadID = loadID;
        TotalOffDuty = totalOffDuty;
        TotalSleeper = totalSleeper;
        TotalDriving = totalDriving;
        TotalOnDuty = totalOnDuty;
        InspectedYN = inspectedYN;
        StatusFinal = statusFinal;
        AccumSleeperBerth = accumSleeperBerth;
        AccumOffDuty = accumOffDuty;
        AccumDrivingTime = accumDrivingTime;
        AccumOnDuty = accumOnDuty;
        LastDriveTime = lastDriveTime;
        LastOnDuty = lastOnDuty;
        CurrentOnDuty = currentOnDuty;
        CurrentDriveTime = currentDriveTime;
        CurrentOffDuty14 = currentOffDuty14;
        CarrySB = carrySB;
        CarryDT = carryDT;
        LastSB = lastSB;
        SleeperTime = sleeperTime;
        InViolation10 = inViolation10;
        InViolation15 = inViolation15;
        IsReset = isReset;
        AccumOffDuty34 = accumOffDuty34;
        Reset6070 = reset6070;
        HangingSB = hangingSB;
        EightHourSB = eightHourSB;
        // Parameter and field share the name SBReset, so this. is required. Without it the
        // parameter is assigned to itself and the field stays null.
        this.SBReset = SBReset;
        Accum6070 = accum6070;
        AccumBreak = accumBreak;
        CurrentAvail_11 = currentAvail_11;
        CurrentAvail_14 = currentAvail_14;
        PotentialAvail_11 = potentialAvail_11;
        PotentialAvail_14 = potentialAvail_14;
        Avail6070 = avail6070;
        // Parameter and field names differ here (last_Reset to lastReset), so no this. is needed.
        lastReset = last_Reset;
        trailerNum = trailer_num;
        this.notes = notes;
        this.eld_number = eld_number;
        this.certified_date = certified_date;
    }

    /**
     * Each getter returns the stored reference as is, with no default in place of null.
     */
    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getLogDate() {
        return logDate;
    }

    public void setLogDate(String logDate) {
        this.logDate = logDate;
    }

    public String getInputDate() {
        return InputDate;
    }

    public void setInputDate(String inputDate) {
        InputDate = inputDate;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDriverID() {
        return driverID;
    }

    public void setDriverID(String driverID) {
        this.driverID = driverID;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getCoDriverID() {
        return CoDriverID;
    }

    public void setCoDriverID(String coDriverID) {
        CoDriverID = coDriverID;
    }

    public String getCoDriverName() {
        return CoDriverName;
    }

    public void setCoDriverName(String coDriverName) {
        CoDriverName = coDriverName;
    }

    public String getTruckID() {
        return TruckID;
    }

    public void setTruckID(String truckID) {
        TruckID = truckID;
    }

    public String getTruckNumber() {
        return TruckNumber;
    }

    public void setTruckNumber(String truckNumber) {
        TruckNumber = truckNumber;
    }

    public String getStartCity() {
        return StartCity;
    }

    public void setStartCity(String startCity) {
        StartCity = startCity;
    }

    public String getStartState() {
        return StartState;
    }

    public void setStartState(String startState) {
        StartState = startState;
    }

    public String getStartOdom() {
        return StartOdom;
    }

    public void setStartOdom(String startOdom) {
        StartOdom = startOdom;
    }

    public String getEndCity() {
        return EndCity;
    }

    public void setEndCity(String endCity) {
        EndCity = endCity;
    }

    public String getEndState() {
        return EndState;
    }

    public void setEndState(String endState) {
        EndState = endState;
    }

    public String getEndOdom() {
        return EndOdom;
    }

    public void setEndOdom(String endOdom) {
        EndOdom = endOdom;
    }

    public String getMilesTraveled() {
        return MilesTraveled;
    }

    public void setMilesTraveled(String milesTraveled) {
        MilesTraveled = milesTraveled;
    }

    public String getMilesDriving() {
        return MilesDriving;
    }

    public void setMilesDriving(String milesDriving) {
        MilesDriving = milesDriving;
    }

    public String getLoadID() {
        return LoadID;
    }

    public void setLoadID(String loadID) {
        LoadID = loadID;
    }

    public String getTotalOffDuty() {
        return TotalOffDuty;
    }

    public void setTotalOffDuty(String totalOffDuty) {
        TotalOffDuty = totalOffDuty;
    }

    public String getTotalSleeper() {
        return TotalSleeper;
    }

    public void setTotalSleeper(String totalSleeper) {
        TotalSleeper = totalSleeper;
    }

    public String getTotalDriving() {
        return TotalDriving;
    }

    public void setTotalDriving(String totalDriving) {
        TotalDriving = totalDriving;
    }

    public String getTotalOnDuty() {
        return TotalOnDuty;
    }

    public void setTotalOnDuty(String totalOnDuty) {
        TotalOnDuty = totalOnDuty;
    }

    public String getInspectedYN() {
        return InspectedYN;
    }

    public void setInspectedYN(String inspectedYN) {
        InspectedYN = inspectedYN;
    }

    public String getStatusFinal() {
        return StatusFinal;
    }

    public void setStatusFinal(String statusFinal) {
        StatusFinal = statusFinal;
    }

    public String getAccumSleeperBerth() {
        return AccumSleeperBerth;
    }

    public void setAccumSleeperBerth(String accumSleeperBerth) {
        AccumSleeperBerth = accumSleeperBerth;
    }

    public String getAccumOffDuty() {
        return AccumOffDuty;
    }

    public void setAccumOffDuty(String accumOffDuty) {
        AccumOffDuty = accumOffDuty;
    }

    public String getAccumDrivingTime() {
        return AccumDrivingTime;
    }

    public void setAccumDrivingTime(String accumDrivingTime) {
        AccumDrivingTime = accumDrivingTime;
    }

    public String getAccumOnDuty() {
        return AccumOnDuty;
    }

    public void setAccumOnDuty(String accumOnDuty) {
        AccumOnDuty = accumOnDuty;
    }

    public String getLastDriveTime() {
        return LastDriveTime;
    }

    public void setLastDriveTime(String lastDriveTime) {
        LastDriveTime = lastDriveTime;
    }

    public String getLastOnDuty() {
        return LastOnDuty;
    }

    public void setLastOnDuty(String lastOnDuty) {
        LastOnDuty = lastOnDuty;
    }

    public String getCurrentOnDuty() {
        return CurrentOnDuty;
    }

    public void setCurrentOnDuty(String currentOnDuty) {
        CurrentOnDuty = currentOnDuty;
    }

    public String getCurrentDriveTime() {
        return CurrentDriveTime;
    }

    public void setCurrentDriveTime(String currentDriveTime) {
        CurrentDriveTime = currentDriveTime;
    }

    public String getCurrentOffDuty14() {
        return CurrentOffDuty14;
    }

    public void setCurrentOffDuty14(String currentOffDuty14) {
        CurrentOffDuty14 = currentOffDuty14;
    }

    public String getCarrySB() {
        return CarrySB;
    }

    public void setCarrySB(String carrySB) {
        CarrySB = carrySB;
    }

    public String getCarryDT() {
        return CarryDT;
    }

    public void setCarryDT(String carryDT) {
        CarryDT = carryDT;
    }

    public String getLastSB() {
        return LastSB;
    }

    public void setLastSB(String lastSB) {
        LastSB = lastSB;
    }

    public String getSleeperTime() {
        return SleeperTime;
    }

    public void setSleeperTime(String sleeperTime) {
        SleeperTime = sleeperTime;
    }

    public String getInViolation10() {
        return InViolation10;
    }

    public void setInViolation10(String inViolation10) {
        InViolation10 = inViolation10;
    }

    public String getInViolation15() {
        return InViolation15;
    }

    public void setInViolation15(String inViolation15) {
        InViolation15 = inViolation15;
    }

    public String getIsReset() {
        return IsReset;
    }

    public void setIsReset(String isReset) {
        IsReset = isReset;
    }

    public String getAccumOffDuty34() {
        return AccumOffDuty34;
    }

    public void setAccumOffDuty34(String accumOffDuty34) {
        AccumOffDuty34 = accumOffDuty34;
    }

    public String getReset6070() {
        return Reset6070;
    }

    public void setReset6070(String reset6070) {
        Reset6070 = reset6070;
    }

    public String getHangingSB() {
        return HangingSB;
    }

    public void setHangingSB(String hangingSB) {
        HangingSB = hangingSB;
    }

    public String getEightHourSB() {
        return EightHourSB;
    }

    public void setEightHourSB(String eightHourSB) {
        EightHourSB = eightHourSB;
    }

    /**
     * By the JavaBeans naming rule, a name whose first two letters are capitals is left unchanged,
     * so this property is SBReset, unlike getInputDate, which gives inputDate.
     */
    public String getSBReset() {
        return SBReset;
    }

    /**
     * As in the constructor, this. is what keeps the field from being skipped.
     */
    public void setSBReset(String SBReset) {
        this.SBReset = SBReset;
    }

    public String getAccum6070() {
        return Accum6070;
    }

    public void setAccum6070(String accum6070) {
        Accum6070 = accum6070;
    }

    public String getAccumBreak() {
        return AccumBreak;
    }

    public void setAccumBreak(String accumBreak) {
        AccumBreak = accumBreak;
    }

    /**
     * The underscore and digits stay part of the property name, currentAvail_11. The class
     * computes nothing from the digits.
     */
    public String getCurrentAvail_11() {
        return CurrentAvail_11;
    }

    public void setCurrentAvail_11(String currentAvail_11) {
        CurrentAvail_11 = currentAvail_11;
    }

    public String getCurrentAvail_14() {
        return CurrentAvail_14;
    }

    public void setCurrentAvail_14(String currentAvail_14) {
        CurrentAvail_14 = currentAvail_14;
    }

    public String getPotentialAvail_11() {
        return PotentialAvail_11;
    }

    public void setPotentialAvail_11(String potentialAvail_11) {
        PotentialAvail_11 = potentialAvail_11;
    }

    public String getPotentialAvail_14() {
        return PotentialAvail_14;
    }

    public void setPotentialAvail_14(String potentialAvail_14) {
        PotentialAvail_14 = potentialAvail_14;
    }

    public String getAvail6070() {
        return Avail6070;
    }

    public void setAvail6070(String avail6070) {
        Avail6070 = avail6070;
    }

    public String getLastReset() {
        return lastReset;
    }

    public void setLastReset(String lastReset) {
        this.lastReset = lastReset;
    }

    public String getTrailerNum() {
        return trailerNum;
    }

    public void setTrailerNum(String trailerNum) {
        this.trailerNum = trailerNum;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Notes are stored untrimmed and of any length, including empty.
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getEld_number() {
        return eld_number;
    }

    public void setEld_number(String eld_number) {
        this.eld_number = eld_number;
    }

    /**
     * The date is kept as text in whatever format the caller used; nothing checks or parses it.
     */
    public String getCertified_date() {
        return certified_date;
    }

    public void setCertified_date(String certified_date) {
        this.certified_date = certified_date;
    }

}
