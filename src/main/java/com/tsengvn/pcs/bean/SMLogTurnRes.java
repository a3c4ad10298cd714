/*
 * Holds a record of twenty text values and writes it as JSON through Jackson. Each value is bound
 * to a fixed key by annotations on the field and on both of its accessors, written in the sequence
 * fixed by the class-level order, and left out when null. The constructor fills every field in one
 * call; the getter and setter pairs read or replace one value without checks or parsing. Only the
 * last field also carries Gson annotations. Gson therefore keys the other nineteen values by their
 * Java field names rather than by the Jackson keys.
 */
package com.tsengvn.pcs.bean;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * NON_NULL drops a key entirely when its field is null, while an empty string is still written.
 * The order list below uses JSON keys, not field names, and Jackson writes any property missing
 * from it after the listed ones.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "TurnDateTime",
        "IDNo",
        "LogID",
        "CodeTime",
        "DriverID",
        "CodeHours",
        "CodeMinutes",
        "CodeStatus",
        "RectCode",
        "InputDateTime",
        "TimeCode",
        "Latitude",
        "Longitude",
        "City",
        "State",
        "AutoYN",
        "Odometer",
        "EngineHours",
        "txtNotes",
        "CodeStatusAttr"
})
public class SMLogTurnRes {

    // Jackson ties the field and its two accessors together through this key, so a rename must
    // change all three annotations alike.
    @JsonProperty("TurnDateTime")
    private String TurnDateTime;
    @JsonProperty("IDNo")
    private String IDNo;
    @JsonProperty("LogID")
    private String LogID;
    // From here the field names are lower camel case while the keys stay capitalised; for Jackson
    // the annotation, not the field name, sets the key.
    @JsonProperty("CodeTime")
    private String codeTime;
    @JsonProperty("DriverID")
    private String driverID;
    @JsonProperty("CodeHours")
    private String codeHours;
    @JsonProperty("CodeMinutes")
    private String codeMinutes;
    @JsonProperty("CodeStatus")
    private String codeStatus;
    @JsonProperty("RectCode")
    private String rectCode;
    @JsonProperty("InputDateTime")
    private String inputDateTime;
    @JsonProperty("TimeCode")
    private String timeCode;
    // Coordinates, odometer and engine hours are kept as strings, so whatever text is set is
    // written back unchanged, with no rounding and no numeric check.
    @JsonProperty("Latitude")
    private String latitude;
    @JsonProperty("Longitude")
    private String longitude;
    @JsonProperty("City")
    private String city;
    @JsonProperty("State")
    private String state;
    @JsonProperty("AutoYN")
    private String autoYN;
    @JsonProperty("Odometer")
    private String odometer;
    @JsonProperty("EngineHours")
    private String engineHours;
    @JsonProperty("txtNotes")
    private String txtNotes;
    // The Java name differs in wording from its key. Jackson and Gson both still write
    // CodeStatusAttr, and @Expose keeps the field when Gson is built to skip unexposed fields,
    // which would leave it as the only key Gson writes.
    @JsonProperty("CodeStatusAttr")
    @Expose
    @SerializedName("CodeStatusAttr")
    private String specialStatus;

    // Arguments follow field order, which is also the JSON key order. All are String, so swapping
    // two compiles and silently moves a value under the wrong key; null arguments just leave keys
    // out of the output.
    public SMLogTurnRes(String turnDateTime, String IDNo, String logID, String codeTime, String driverID, String codeHours, String codeMinutes, String codeStatus, String rectCode, String inputDateTime, String timeCode, String latitude, String longitude, String city, String state, String autoYN, String odometer, String engineHours, String txtNotes, String specialStatus) {
        // TurnDateTime and LogID differ from their parameters only by case, so the bare name
        // reaches the field. IDNo has the same name as its parameter and needs this., or the field
        // would stay null.
        TurnDateTime = turnDateTime;
        this.IDNo = IDNo;
        LogID = logID;
        this.codeTime = codeTime;
        this.driverID = driverID;
        this.codeHours = codeHours;
        this.codeMinutes = codeMinutes;
        this.codeStatus = codeStatus;
        this.rectCode = rectCode;
        this.inputDateTime = inputDateTime;
        this.timeCode = timeCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.state = state;
        this.autoYN = autoYN;
        this.odometer = odometer;
        this.engineHours = engineHours;
        this.txtNotes = txtNotes;
        this.specialStatus = specialStatus;
    }

    @JsonProperty("TurnDateTime")
    public String getTurnDateTime() {
        return TurnDateTime;
    }

    @JsonProperty("TurnDateTime")
    public void setTurnDateTime(String turnDateTime) {
        TurnDateTime = turnDateTime;
    }

    @JsonProperty("IDNo")
    public String getIDNo() {
        return IDNo;
    }

    @JsonProperty("IDNo")
    public void setIDNo(String IDNo) {
        this.IDNo = IDNo;
    }

    @JsonProperty("LogID")
    public String getLogID() {
        return LogID;
    }

    @JsonProperty("LogID")
    public void setLogID(String logID) {
        LogID = logID;
    }

    @JsonProperty("CodeTime")
    public String getCodeTime() {
        return codeTime;
    }

    @JsonProperty("CodeTime")
    public void setCodeTime(String codeTime) {
        this.codeTime = codeTime;
    }

    @JsonProperty("DriverID")
    public String getDriverID() {
        return driverID;
    }

    @JsonProperty("DriverID")
    public void setDriverID(String driverID) {
        this.driverID = driverID;
    }

    @JsonProperty("CodeHours")
    public String getCodeHours() {
        return codeHours;
    }

    @JsonProperty("CodeHours")
    public void setCodeHours(String codeHours) {
        this.codeHours = codeHours;
    }

    @JsonProperty("CodeMinutes")
    public String getCodeMinutes() {
        return codeMinutes;
    }

    @JsonProperty("CodeMinutes")
    public void setCodeMinutes(String codeMinutes) {
        this.codeMinutes = codeMinutes;
    }

    @JsonProperty("CodeStatus")
    public String getCodeStatus() {
        return codeStatus;
    }

    @JsonProperty("CodeStatus")
    public void setCodeStatus(String codeStatus) {
        this.codeStatus = codeStatus;
    }

    @JsonProperty("RectCode")
    public String getRectCode() {
        return rectCode;
    }

    @JsonProperty("RectCode")
    public void setRectCode(String rectCode) {
        this.rectCode = rectCode;
    }

    @JsonProperty("InputDateTime")
    public String getInputDateTime() {
        return inputDateTime;
    }

    @JsonProperty("InputDateTime")
    public void setInputDateTime(String inputDateTime) {
        this.inputDateTime = inputDateTime;
    }

    @JsonProperty("TimeCode")
    public String getTimeCode() {
        return timeCode;
    }

    @JsonProperty("TimeCode")
    public void setTimeCode(String timeCode) {
        this.timeCode = timeCode;
    }

    @JsonProperty("Latitude")
    public String getLatitude() {
        return latitude;
    }

    @JsonProperty("Latitude")
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @JsonProperty("Longitude")
    public String getLongitude() {
        return longitude;
    }

    @JsonProperty("Longitude")
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @JsonProperty("City")
    public String getCity() {
        return city;
    }

    @JsonProperty("City")
    public void setCity(String city) {
        this.city = city;
    }

    @JsonProperty("State")
    public String getState() {
        return state;
    }

    @JsonProperty("State")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("AutoYN")
    public String getAutoYN() {
        return autoYN;
    }

    @JsonProperty("AutoYN")
    public void setAutoYN(String autoYN) {
        this.autoYN = autoYN;
    }

    @JsonProperty("Odometer")
    public String getOdometer() {
        return odometer;
    }

    @JsonProperty("Odometer")
    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    @JsonProperty("EngineHours")
    public String getEngineHours() {
        return engineHours;
    }

    @JsonProperty("EngineHours")
    public void setEngineHours(String engineHours) {
        this.engineHours = engineHours;
    }

    @JsonProperty("txtNotes")
    public String getTxtNotes() {
        return txtNotes;
    }

    @JsonProperty("txtNotes")
    public void setTxtNotes(String txtNotes) {
        this.txtNotes = txtNotes;
    }

    // Jackson reads specialStatus through this getter under CodeStatusAttr; Gson ignores methods
    // and reads the field itself.
    @JsonProperty("CodeStatusAttr")
    public String getSpecialStatus() {
        return specialStatus;
    }

    @JsonProperty("CodeStatusAttr")
    public void setSpecialStatus(String specialStatus) {
        this.specialStatus = specialStatus;
    }


}
