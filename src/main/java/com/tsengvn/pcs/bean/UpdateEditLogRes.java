/*
 * Carries one record mapped to JSON by Gson: each field is bound by @SerializedName to a fixed,
 * case-sensitive key, and @Expose marks it for inclusion when the Gson instance is built to honor
 * that annotation. Every value except the Integer at key IDNo is held as a String, so callers must
 * parse any numeric or date content themselves. Instances come either from the 33-argument
 * constructor, which copies its arguments one-to-one into the fields, or from Gson, which writes
 * fields directly. The getters and setters read and replace single fields with no checks.
 */
package com.tsengvn.pcs.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no no-argument constructor, so when Gson deserializes it allocates instances without running
 * any constructor. It then sets only the fields whose keys appear in the JSON, and the rest stay
 * null.
 */
public class UpdateEditLogRes {

    /**
     * The only non-String field is a boxed Integer, so a missing or JSON-null IDNo leaves it null
     * rather than 0.
     */
    @SerializedName("IDNo")
    @Expose
    private Integer iDNo;
    @SerializedName("CompID")
    @Expose
    private String compID;
    @SerializedName("CompLtr")
    @Expose
    private String compLtr;
    @SerializedName("LogID")
    @Expose
    private String logID;
    @SerializedName("DriverID")
    @Expose
    private String driverID;
    @SerializedName("TurnDateTime")
    @Expose
    private String turnDateTime;
    /**
     * CodeTime, CodeHours and CodeMinutes all arrive as text; nothing here checks that they are
     * numeric or agree with each other.
     */
    @SerializedName("CodeTime")
    @Expose
    private String codeTime;
    @SerializedName("CodeHours")
    @Expose
    private String codeHours;
    @SerializedName("CodeMinutes")
    @Expose
    private String codeMinutes;
    @SerializedName("CodeStatus")
    @Expose
    private String codeStatus;
    /**
     * Stored as text; no unit or format is checked here.
     */
    @SerializedName("StatusDuration")
    @Expose
    private String statusDuration;
    @SerializedName("RectCode")
    @Expose
    private String rectCode;
    @SerializedName("InputDateTime")
    @Expose
    private String inputDateTime;
    @SerializedName("InputUser")
    @Expose
    private String inputUser;
    @SerializedName("ActCode")
    @Expose
    private String actCode;
    /**
     * This key starts lowercase, unlike the others; Gson matches keys exactly, so a key spelled
     * TxtNotes in the JSON would leave this field null.
     */
    @SerializedName("txtNotes")
    @Expose
    private String txtNotes;
    @SerializedName("TimeCode")
    @Expose
    private String timeCode;
    /**
     * The digits are part of the JSON key and of the accessor names getSkipReset34 and
     * setSkipReset34.
     */
    @SerializedName("SkipReset34")
    @Expose
    private String skipReset34;
    /**
     * Latitude and Longitude are kept as strings; converting them with Double.parseDouble before
     * any arithmetic throws NumberFormatException on empty or malformed text.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("State")
    @Expose
    private String state;
    /**
     * The fields ending in YN are plain strings; no conversion to boolean happens here, so callers
     * compare the text themselves.
     */
    @SerializedName("AutoYN")
    @Expose
    private String autoYN;
    @SerializedName("InactiveYN")
    @Expose
    private String inactiveYN;
    /**
     * InactiveDT, EditDT and RejectDT, like TurnDateTime and InputDateTime, are unparsed strings,
     * so any date handling belongs to the caller.
     */
    @SerializedName("InactiveDT")
    @Expose
    private String inactiveDT;
    @SerializedName("EditDT")
    @Expose
    private String editDT;
    @SerializedName("RejectDT")
    @Expose
    private String rejectDT;
    @SerializedName("Odometer")
    @Expose
    private String odometer;
    @SerializedName("EngineHours")
    @Expose
    private String engineHours;
    @SerializedName("ManualLocationYN")
    @Expose
    private String manualLocationYN;
    /**
     * Held as a String even though the IDNo field is an Integer, so comparing the two needs an
     * explicit conversion.
     */
    @SerializedName("OriginIDNo")
    @Expose
    private String originIDNo;
    /**
     * The field name gPSID starts lowercase while the JSON key is GPSID; the accessors are
     * getGPSID and setGPSID.
     */
    @SerializedName("GPSID")
    @Expose
    private String gPSID;
    @SerializedName("DeleteYN")
    @Expose
    private String deleteYN;

    /**
     * Arguments are positional and almost all Strings in field order, so swapping two of them
     * compiles silently and stores values under the wrong keys. Any argument may be null.
     */
    public UpdateEditLogRes(Integer iDNo, String compID, String compLtr, String logID, String driverID, String turnDateTime, String codeTime, String codeHours, String codeMinutes, String codeStatus, String statusDuration, String rectCode, String inputDateTime, String inputUser, String actCode, String txtNotes, String timeCode, String skipReset34, String latitude, String longitude, String city, String state, String autoYN, String inactiveYN, String inactiveDT, String editDT, String rejectDT, String odometer, String engineHours, String manualLocationYN, String originIDNo, String gPSID, String deleteYN) {
        // Explicit call to Object's constructor; it adds nothing beyond what Java would insert
        // implicitly.
        super();
        this.iDNo = iDNo;
        this.compID = compID;
        this.compLtr = compLtr;
        this.logID = logID;
        this.driverID = driverID;
        this.turnDateTime = turnDateTime;
        this.codeTime = codeTime;
        this.codeHours = codeHours;
        this.codeMinutes = codeMinutes;
        this.codeStatus = codeStatus;
        this.statusDuration = statusDuration;
        this.rectCode = rectCode;
        this.inputDateTime = inputDateTime;
        this.inputUser = inputUser;
        this.actCode = actCode;
        this.txtNotes = txtNotes;
        this.timeCode = timeCode;
        this.skipReset34 = skipReset34;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.state = state;
        this.autoYN = autoYN;
        this.inactiveYN = inactiveYN;
        this.inactiveDT = inactiveDT;
        this.editDT = editDT;
        this.rejectDT = rejectDT;
        this.odometer = odometer;
        this.engineHours = engineHours;
        this.manualLocationYN = manualLocationYN;
        this.originIDNo = originIDNo;
        this.gPSID = gPSID;
        this.deleteYN = deleteYN;
    }

    /**
     * Returns the boxed value; assigning it to an int unboxes it and throws NullPointerException
     * when IDNo was absent.
     */
    public Integer getIDNo() {
        return iDNo;
    }

    /**
     * Setters store whatever they are given, including null, and Gson omits null fields from its
     * output unless serializeNulls is enabled.
     */
    public void setIDNo(Integer iDNo) {
        this.iDNo = iDNo;
    }

    public String getCompID() {
        return compID;
    }

    public void setCompID(String compID) {
        this.compID = compID;
    }

    public String getCompLtr() {
        return compLtr;
    }

    public void setCompLtr(String compLtr) {
        this.compLtr = compLtr;
    }

    public String getLogID() {
        return logID;
    }

    public void setLogID(String logID) {
        this.logID = logID;
    }

    public String getDriverID() {
        return driverID;
    }

    public void setDriverID(String driverID) {
        this.driverID = driverID;
    }

    public String getTurnDateTime() {
        return turnDateTime;
    }

    public void setTurnDateTime(String turnDateTime) {
        this.turnDateTime = turnDateTime;
    }

    public String getCodeTime() {
        return codeTime;
    }

    public void setCodeTime(String codeTime) {
        this.codeTime = codeTime;
    }

    public String getCodeHours() {
        return codeHours;
    }

    public void setCodeHours(String codeHours) {
        this.codeHours = codeHours;
    }

    public String getCodeMinutes() {
        return codeMinutes;
    }

    public void setCodeMinutes(String codeMinutes) {
        this.codeMinutes = codeMinutes;
    }

    public String getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(String codeStatus) {
        this.codeStatus = codeStatus;
    }

    public String getStatusDuration() {
        return statusDuration;
    }

    public void setStatusDuration(String statusDuration) {
        this.statusDuration = statusDuration;
    }

    public String getRectCode() {
        return rectCode;
    }

    public void setRectCode(String rectCode) {
        this.rectCode = rectCode;
    }

    public String getInputDateTime() {
        return inputDateTime;
    }

    public void setInputDateTime(String inputDateTime) {
        this.inputDateTime = inputDateTime;
    }

    public String getInputUser() {
        return inputUser;
    }

    public void setInputUser(String inputUser) {
        this.inputUser = inputUser;
    }

    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public String getTxtNotes() {
        return txtNotes;
    }

    public void setTxtNotes(String txtNotes) {
        this.txtNotes = txtNotes;
    }

    public String getTimeCode() {
        return timeCode;
    }

    public void setTimeCode(String timeCode) {
        this.timeCode = timeCode;
    }

    public String getSkipReset34() {
        return skipReset34;
    }

    public void setSkipReset34(String skipReset34) {
        this.skipReset34 = skipReset34;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAutoYN() {
        return autoYN;
    }

    public void setAutoYN(String autoYN) {
        this.autoYN = autoYN;
    }

    public String getInactiveYN() {
        return inactiveYN;
    }

    public void setInactiveYN(String inactiveYN) {
        this.inactiveYN = inactiveYN;
    }

    public String getInactiveDT() {
        return inactiveDT;
    }

    public void setInactiveDT(String inactiveDT) {
        this.inactiveDT = inactiveDT;
    }

    public String getEditDT() {
        return editDT;
    }

    public void setEditDT(String editDT) {
        this.editDT = editDT;
    }

    public String getRejectDT() {
        return rejectDT;
    }

    public void setRejectDT(String rejectDT) {
        this.rejectDT = rejectDT;
    }

    public String getOdometer() {
        return odometer;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    public String getEngineHours() {
        return engineHours;
    }

    public void setEngineHours(String engineHours) {
        this.engineHours = engineHours;
    }

    public String getManualLocationYN() {
        return manualLocationYN;
    }

    public void setManualLocationYN(String manualLocationYN) {
        this.manualLocationYN = manualLocationYN;
    }

    public String getOriginIDNo() {
        return originIDNo;
    }

    public void setOriginIDNo(String originIDNo) {
        this.originIDNo = originIDNo;
    }

    public String getGPSID() {
        return gPSID;
    }

    public void setGPSID(String gPSID) {
        this.gPSID = gPSID;
    }

    public String getDeleteYN() {
        return deleteYN;
    }

    public void setDeleteYN(String deleteYN) {
        this.deleteYN = deleteYN;
    }

}
