/*
 * Holds the parsed form of a JSON reply whose top level carries Error_Code, Message, an integer
 * Status and a Body. The Body wraps one tblSMLogs record, which in turn carries a list of logturns
 * rows. Gson fills each field from the key in its @SerializedName, so renaming a Java field is
 * harmless but changing an annotation string breaks the mapping. Every value below the top level
 * is kept as a String, so dates, coordinates, hours and minutes reach callers unparsed. The
 * getters and setters do no checks and hand back exactly the references stored.
 */
package com.tsengvn.pcs.ui.Driver.ELD.CarrierEdits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root object; any of its four fields is null when the reply omits the matching key.
 */
public class CarrierEditsObject {

@SerializedName("Error_Code")
@Expose
private String errorCode;
@SerializedName("Message")
@Expose
private String message;
/**
 * Boxed Integer, so a missing Status stays null and unboxing it into an int throws
 * NullPointerException.
 */
@SerializedName("Status")
@Expose
private Integer status;
@SerializedName("Body")
@Expose
private Body body;

public String getErrorCode() {
return errorCode;
}

public void setErrorCode(String errorCode) {
this.errorCode = errorCode;
}

public String getMessage() {
return message;
}

public void setMessage(String message) {
this.message = message;
}

public Integer getStatus() {
return status;
}

public void setStatus(Integer status) {
this.status = status;
}

public Body getBody() {
return body;
}

public void setBody(Body body) {
this.body = body;
}

/**
 * Non-static inner class, so constructing one in code needs an enclosing CarrierEditsObject, as in
 * obj.new Body().
 */
public class Body {

@SerializedName("tblSMLogs")
@Expose
private TblSMLogs tblSMLogs;

public TblSMLogs getTblSMLogs() {
return tblSMLogs;
}

public void setTblSMLogs(TblSMLogs tblSMLogs) {
this.tblSMLogs = tblSMLogs;
}

private String Error;

public String getError() {
return Error;
}

public void setError(String error) {
Error = error;
}
}

/**
 * Also an inner class; carries one log's header fields plus its per-entry logturns list.
 */
public class TblSMLogs {

@SerializedName("LogID")
@Expose
private String logID;
@SerializedName("LogDate")
@Expose
private String logDate;
@SerializedName("DriverID")
@Expose
private String driverID;
@SerializedName("DriverName")
@Expose
private String driverName;
@SerializedName("FinalizedDate")
@Expose
private String finalizedDate;
@SerializedName("EditDate")
@Expose
private String editDate;
@SerializedName("EditUser")
@Expose
private String editUser;
@SerializedName("LogStatus")
@Expose
private String logStatus;
@SerializedName("txtEditNotes")
@Expose
private String txtEditNotes;
/**
 * Starts as null and stays null when the reply has no logturns key, so callers must null-check
 * before iterating. An empty JSON array gives an empty list instead.
 */
@SerializedName("logturns")
@Expose
private List<Logturn> logturns = null;

public String getLogID() {
return logID;
}

public void setLogID(String logID) {
this.logID = logID;
}

public String getLogDate() {
return logDate;
}

public void setLogDate(String logDate) {
this.logDate = logDate;
}

/**
 * Returns the DriverID value, while the matching setter is setDriverID, so the getter and setter
 * names differ.
 */
public String getUserID() {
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

public String getFinalizedDate() {
return finalizedDate;
}

public void setFinalizedDate(String finalizedDate) {
this.finalizedDate = finalizedDate;
}

public String getEditDate() {
return editDate;
}

public void setEditDate(String editDate) {
this.editDate = editDate;
}

public String getEditUser() {
return editUser;
}

public void setEditUser(String editUser) {
this.editUser = editUser;
}

public String getLogStatus() {
return logStatus;
}

public void setLogStatus(String logStatus) {
this.logStatus = logStatus;
}

public String getTxtEditNotes() {
return txtEditNotes;
}

public void setTxtEditNotes(String txtEditNotes) {
this.txtEditNotes = txtEditNotes;
}

public List<Logturn> getLogturns() {
return logturns;
}

public void setLogturns(List<Logturn> logturns) {
this.logturns = logturns;
}

}



/**
 * Static nested class, so it can be created without a CarrierEditsObject instance, unlike Body and
 * TblSMLogs.
 */
public static class Logturn {


@SerializedName("TurnDateTime")
@Expose
private String turnDateTime;
@SerializedName("LogID")
@Expose
private String logID;
@SerializedName("DriverID")
@Expose
private String driverID;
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
@SerializedName("StatusDuration")
@Expose
private String statusDuration;
@SerializedName("RectCode")
@Expose
private String rectCode;
@SerializedName("InputDateTime")
@Expose
private String inputDateTime;
@SerializedName("txtNotes")
@Expose
private String txtNotes;
@SerializedName("TimeCode")
@Expose
private String timeCode;
/**
 * Coordinates stay strings as received; any numeric use must parse them and handle null or
 * non-numeric text.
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
@SerializedName("AutoYN")
@Expose
private String autoYN;
@SerializedName("InactiveDT")
@Expose
private String inactiveDT;
@SerializedName("EditDT")
@Expose
private String editDT;
@SerializedName("LogStatus")
@Expose
private String logStatus;
/**
 * Capitalised field names; Gson still maps them by the annotation keys. The constructor and
 * setters assign them without this. because the parameter names are lower-case.
 */
@SerializedName("Odometer")
@Expose
private String Odometer;
@SerializedName("EngineHours")
@Expose
private String EngineHours;


/**
 * Assigns all 22 values strictly by position, so arguments must follow the field order above. For
 * example, the 21st argument is odometer and the 22nd is engineHours, and swapping two String
 * arguments still compiles.
 */
public Logturn(String turnDateTime, String logID, String driverID, String codeTime, String codeHours, String codeMinutes, String codeStatus, String statusDuration, String rectCode, String inputDateTime, String txtNotes, String timeCode, String latitude, String longitude, String city, String state, String autoYN, String inactiveDT, String editDT, String logStatus, String odometer, String engineHours) {
this.turnDateTime = turnDateTime;
this.logID = logID;
this.driverID = driverID;
this.codeTime = codeTime;
this.codeHours = codeHours;
this.codeMinutes = codeMinutes;
this.codeStatus = codeStatus;
this.statusDuration = statusDuration;
this.rectCode = rectCode;
this.inputDateTime = inputDateTime;
this.txtNotes = txtNotes;
this.timeCode = timeCode;
this.latitude = latitude;
this.longitude = longitude;
this.city = city;
this.state = state;
this.autoYN = autoYN;
this.inactiveDT = inactiveDT;
this.editDT = editDT;
this.logStatus = logStatus;
Odometer = odometer;
EngineHours = engineHours;
}

public String getTurnDateTime() {
return turnDateTime;
}

public void setTurnDateTime(String turnDateTime) {
this.turnDateTime = turnDateTime;
}

public String getLogID() {
return logID;
}

public void setLogID(String logID) {
this.logID = logID;
}

/**
 * Same pairing as in TblSMLogs: getUserID reads driverID and is set through setDriverID.
 */
public String getUserID() {
return driverID;
}

public void setDriverID(String driverID) {
this.driverID = driverID;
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

public String getLogStatus() {
return logStatus;
}

public void setLogStatus(String logStatus) {
this.logStatus = logStatus;
}

public String getOdometer() {
return Odometer;
}

public void setOdometer(String odometer) {
Odometer = odometer;
}

public String getEngineHours() {
return EngineHours;
}

public void setEngineHours(String engineHours) {
EngineHours = engineHours;
}
}
}
