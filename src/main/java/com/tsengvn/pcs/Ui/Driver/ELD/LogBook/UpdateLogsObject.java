/*
 * Holds the parsed form of a log update response: an error code, a message, a numeric status and a
 * list of Body entries. Each Body describes one log, with driver and co-driver, vehicle, daily
 * duty totals, route, and certification and finalize dates, plus nested lists of TblSMLogTurn rows
 * and violation history rows. Gson fills each annotated field from the JSON key named in its
 * @SerializedName, so Java field names can differ from wire names. Nothing here validates, parses
 * or converts. Apart from Status, every value stays the raw string from the payload, read through
 * plain getters and setters.
 */
package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Each getter returns its field itself, so a list obtained from getBody is the same list that
 * later changes through the object affect.
 */
public class UpdateLogsObject {

    /**
     * Error_Code, Message and Status are independent. No code here ties one to the others, so
     * callers decide success from them directly.
     */
    @SerializedName("Error_Code")
    @Expose
    private String errorCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * A boxed Integer, so it is null when the key is absent or null. Unboxing it into an int would
     * then throw NullPointerException.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;
    /**
     * Starts null and stays null when the response has no Body key. An empty JSON array gives an
     * empty list instead, so callers must tell these cases apart before iterating.
     */
    @SerializedName("Body")
    @Expose
    private java.util.List<Body> body = null;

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

    public java.util.List<Body> getBody() {
        return body;
    }

    public void setBody(java.util.List<Body> body) {
        this.body = body;
    }

    /**
     * A non-static inner class, so code that builds one directly needs an enclosing
     * UpdateLogsObject instance, as in outer.new Body(). TblSMLogTurn is the same.
     */
    public class Body {
        @SerializedName("CoDriverID")
        @Expose
        private String coDriverID;
        @SerializedName("CoDriverName")
        @Expose
        private String coDriverName;
        @SerializedName("DriverID")
        @Expose
        private String driverID;
        @SerializedName("DriverName")
        @Expose
        private String driverName;
        /**
         * cDL and cDLState each have two accessor pairs on one field: getCDL/setCDL with
         * getcDL/setcDL, and getCDLState/setCDLState with getcDLState/setcDLState. A write through
         * either pair is seen by the other.
         */
        @SerializedName("CDL")
        @Expose
        private String cDL;
        @SerializedName("CDLState")
        @Expose
        private String cDLState;
        @SerializedName("LogID")
        @Expose
        private String logID;
        @SerializedName("LogDate")
        @Expose
        private String logDate;
        /**
         * vIN has two accessor pairs on this one field, getVIN/setVIN and getvIN/setvIN. gPSID
         * below has only the lowercase getgPSID/setgPSID.
         */
        @SerializedName("VIN")
        @Expose
        private String vIN;
        @SerializedName("GPSID")
        @Expose
        private String gPSID;
        @SerializedName("TruckID")
        @Expose
        private String truckID;
        /**
         * The field name differs from the key here: "TruckNumber" fills truckNo and
         * "TrailerNumber" fills trailerNo. Renaming the field changes nothing on the wire, but
         * editing the annotation string changes which key fills it.
         */
        @SerializedName("TruckNumber")
        @Expose
        private String truckNo;
        @SerializedName("TrailerNumber")
        @Expose
        private String trailerNo;
        /**
         * The four duty totals are plain strings. Nothing checks their format or that they sum to
         * anything, so arithmetic on them needs parsing first.
         */
        @SerializedName("TotalDriving")
        @Expose
        private String totalDriving;
        @SerializedName("TotalOffDuty")
        @Expose
        private String totalOffDuty;
        @SerializedName("TotalSleeper")
        @Expose
        private String totalSleeper;
        @SerializedName("TotalOnDuty")
        @Expose
        private String totalOnDuty;
        @SerializedName("EditUser")
        @Expose
        private String editUser;
        @SerializedName("EditDate")
        @Expose
        private String editDate;
        /**
         * Read and written through both getELDYN/setELDYN and geteLDYN/seteLDYN, which share this
         * field.
         */
        @SerializedName("ELDYN")
        @Expose
        private String eLDYN;
        @SerializedName("LogStatus")
        @Expose
        private String logStatus;
        /**
         * Gson matches keys exactly, so the lowercase prefix in "txtEditNotes", and in "txtNotes"
         * further down, must match the payload. The two are separate fields with separate keys.
         */
        @SerializedName("txtEditNotes")
        @Expose
        private String txtEditNotes;
        @SerializedName("StartCity")
        @Expose
        private String startCity;

        /**
         * These accessors use startState, endCity, endState, refNo, txtNotes and
         * certifiedDatetime, which are declared further down. Java allows this because declaration
         * order does not limit use inside methods.
         */
        public String getStartCity() {
            return startCity;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public String getStartState() {
            return startState;
        }

        public void setStartState(String startState) {
            this.startState = startState;
        }

        public String getEndCity() {
            return endCity;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }

        public String getEndState() {
            return endState;
        }

        public void setEndState(String endState) {
            this.endState = endState;
        }

        public String getTruckNo() {
            return truckNo;
        }

        public void setTruckNo(String truckNo) {
            this.truckNo = truckNo;
        }

        public String getTrailerNo() {
            return trailerNo;
        }

        public void setTrailerNo(String trailerNo) {
            this.trailerNo = trailerNo;
        }

        public String getRefNo() {
            return refNo;
        }

        public void setRefNo(String refNo) {
            this.refNo = refNo;
        }

        public String getTxtNotes() {
            return txtNotes;
        }

        public void setTxtNotes(String txtNotes) {
            this.txtNotes = txtNotes;
        }

        public String getCertifiedDatetime() {
            return certifiedDatetime;
        }

        public void setCertifiedDatetime(String certifiedDatetime) {
            this.certifiedDatetime = certifiedDatetime;
        }

        /**
         * Read through getPrimDriverYN near the end of this class. Like every other flag here, it
         * is kept as the raw string with no conversion to boolean.
         */
        @SerializedName("PrimDriverYN")
        @Expose
        private String primDriverYN;
        @SerializedName("StartState")
        @Expose
        private String startState;
        @SerializedName("EndCity")
        @Expose
        private String endCity;
        @SerializedName("EndState")
        @Expose
        private String endState;
        @SerializedName("RefNo")
        @Expose
        private String refNo;
        @SerializedName("txtNotes")
        @Expose
        private String txtNotes;
        /**
         * The key "CertifiedDT" fills certifiedDatetime, reached through
         * getCertifiedDatetime/setCertifiedDatetime. No date parsing happens, so the text keeps
         * the payload's format.
         */
        @SerializedName("CertifiedDT")
        @Expose
        private String certifiedDatetime;

        public String getMilesTraveled() {
            return milesTraveled;
        }

        public void setMilesTraveled(String milesTraveled) {
            this.milesTraveled = milesTraveled;
        }

        /**
         * A string, so any distance arithmetic must parse it first. Its accessors sit above the
         * field.
         */
        @SerializedName("MilesTraveled")
        @Expose
        private String milesTraveled;

        /**
         * Returns the field itself, which is null unless the payload or a setter supplied a list.
         */
        public List<LogViolationHistories> getTblSMLogViolationHistory() {
            return tblSMLogViolationHistory;
        }

        public void setTblSMLogViolationHistory(List<LogViolationHistories> tblSMLogViolationHistory) {
            this.tblSMLogViolationHistory = tblSMLogViolationHistory;
        }

        /**
         * The element class carries no Gson annotations, so its entries are filled by matching
         * JSON keys to its field names as written.
         */
        @SerializedName("tblSMLogViolationHistory")
        @Expose
        private List<LogViolationHistories> tblSMLogViolationHistory = null;

        /**
         * Stays null when the key is absent. Each element is filled through the annotated keys of
         * TblSMLogTurn.
         */
        @SerializedName("tblSMLogTurns")
        @Expose
        private java.util.List<TblSMLogTurn> tblSMLogTurns = null;
        /**
         * Kept as the raw string from "FinalizedDate", with no parsing.
         */
        @SerializedName("FinalizedDate")
        @Expose
        private String finalizedDate;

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
         * getUserID returns driverID (key "DriverID"), while its setter is named setDriverID. The
         * names differ but both touch one field. TblSMLogTurn and LogViolationHistories pair their
         * accessors the same way.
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

        public String getCoDriverID() {
            return coDriverID;
        }

        public void setCoDriverID(String coDriverID) {
            this.coDriverID = coDriverID;
        }

        public String getCoDriverName() {
            return coDriverName;
        }

        public void setCoDriverName(String coDriverName) {
            this.coDriverName = coDriverName;
        }

        public String getTotalDriving() {
            return totalDriving;
        }

        public void setTotalDriving(String totalDriving) {
            this.totalDriving = totalDriving;
        }

        public String getTotalOffDuty() {
            return totalOffDuty;
        }

        public void setTotalOffDuty(String totalOffDuty) {
            this.totalOffDuty = totalOffDuty;
        }

        public String getTotalOnDuty() {
            return totalOnDuty;
        }

        public void setTotalOnDuty(String totalOnDuty) {
            this.totalOnDuty = totalOnDuty;
        }

        public String getTotalSleeper() {
            return totalSleeper;
        }

        public void setTotalSleeper(String totalSleeper) {
            this.totalSleeper = totalSleeper;
        }

        public String getELDYN() {
            return eLDYN;
        }

        public void setELDYN(String eLDYN) {
            this.eLDYN = eLDYN;
        }

        public String getFinalizedDate() {
            return finalizedDate;
        }

        public void setFinalizedDate(String finalizedDate) {
            this.finalizedDate = finalizedDate;
        }

        public String getCDL() {
            return cDL;
        }

        public void setCDL(String cDL) {
            this.cDL = cDL;
        }

        public String getCDLState() {
            return cDLState;
        }

        public void setCDLState(String cDLState) {
            this.cDLState = cDLState;
        }

        public String getVIN() {
            return vIN;
        }

        public void setVIN(String vIN) {
            this.vIN = vIN;
        }

        public java.util.List<TblSMLogTurn> getTblSMLogTurns() {
            return tblSMLogTurns;
        }

        public void setTblSMLogTurns(java.util.List<TblSMLogTurn> tblSMLogTurns) {
            this.tblSMLogTurns = tblSMLogTurns;
        }

        public String geteLDYN() {
            return eLDYN;
        }

        public void seteLDYN(String eLDYN) {
            this.eLDYN = eLDYN;
        }

        public String getcDL() {
            return cDL;
        }

        public void setcDL(String cDL) {
            this.cDL = cDL;
        }

        public String getcDLState() {
            return cDLState;
        }

        public void setcDLState(String cDLState) {
            this.cDLState = cDLState;
        }

        public String getvIN() {
            return vIN;
        }

        public void setvIN(String vIN) {
            this.vIN = vIN;
        }

        public String getEditUser() {
            return editUser;
        }

        public void setEditUser(String editUser) {
            this.editUser = editUser;
        }

        public String getEditDate() {
            return editDate;
        }

        public void setEditDate(String editDate) {
            this.editDate = editDate;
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

        public String getgPSID() {
            return gPSID;
        }

        public void setgPSID(String gPSID) {
            this.gPSID = gPSID;
        }

        public String getTruckID() {
            return truckID;
        }

        public void setTruckID(String truckID) {
            this.truckID = truckID;
        }

        public String getPrimDriverYN() {
            return primDriverYN;
        }

        public void setPrimDriverYN(String primDriverYN) {
            this.primDriverYN = primDriverYN;
        }

    }

    /**
     * One element of the tblSMLogTurns list. It holds a status code with its times, location,
     * odometer and engine hours, all as strings.
     */
    public class TblSMLogTurn {
        @SerializedName("TurnDateTime")
        @Expose
        private String turnDateTime;
        @SerializedName("TimeCode")
        @Expose
        private String timeCode;
        @SerializedName("InputDateTime")
        @Expose
        private String inputDateTime;
        @SerializedName("CodeStatus")
        @Expose
        private String codeStatus;
        @SerializedName("CodeStatusAttr")
        @Expose
        private String codeStatusAttr;
        /**
         * CodeTime, CodeHours, CodeMinutes and StatusDuration are separate keys. No code here
         * derives one from another, so changing one does not update the rest.
         */
        @SerializedName("CodeMinutes")
        @Expose
        private String codeMinutes;
        @SerializedName("StatusDuration")
        @Expose
        private String statusDuration;
        /**
         * EngineHours and Odometer use capitalised field names. Their setters assign without this
         * because the parameters engineHours and odometer differ in case and so do not shadow the
         * fields.
         */
        @SerializedName("EngineHours")
        @Expose
        private String EngineHours;
        @SerializedName("Odometer")
        @Expose
        private String Odometer;
        @SerializedName("City")
        @Expose
        private String city;
        @SerializedName("State")
        @Expose
        private String state;
        @SerializedName("txtNotes")
        @Expose
        private String txtNotes;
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
        /**
         * Latitude and longitude are strings. Any numeric use needs parsing by the caller, and a
         * parse failure is not handled here.
         */
        @SerializedName("Latitude")
        @Expose
        private String latitude;
        @SerializedName("Longitude")
        @Expose
        private String longitude;
        @SerializedName("AutoYN")
        @Expose
        private String autoYN;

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

        /**
         * Declared between accessors and filled from "RectCode". Its position in the class has no
         * effect on mapping.
         */
        @SerializedName("RectCode")
        @Expose
        private String rectCode;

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

        public String getCodeStatusAttr() {
            return codeStatusAttr;
        }

        public void setCodeStatusAttr(String codeStatusAttr) {
            this.codeStatusAttr = codeStatusAttr;
        }
    }

    /**
     * A static nested class, so it can be created without an outer instance. It implements
     * Serializable, and all six fields are Strings, so Java serialization of an instance can write
     * every field.
     */
    public static class LogViolationHistories implements Serializable {
        private String DriverID;
        private String VDate;
        private String VTime;
        private String VType;
        private String VCode;
        private String txtVNotes;

        /**
         * Returns DriverID. setDriverID assigns it without this because the parameter driverID
         * differs in case.
         */
        public String getUserID() {
            return DriverID;
        }

        public void setDriverID(String driverID) {
            DriverID = driverID;
        }

        public String getVDate() {
            return VDate;
        }

        public void setVDate(String VDate) {
            this.VDate = VDate;
        }

        public String getVTime() {
            return VTime;
        }

        public void setVTime(String VTime) {
            this.VTime = VTime;
        }

        public String getVType() {
            return VType;
        }

        public void setVType(String VType) {
            this.VType = VType;
        }

        public String getVCode() {
            return VCode;
        }

        public void setVCode(String VCode) {
            this.VCode = VCode;
        }

        public String getTxtVNotes() {
            return txtVNotes;
        }

        public void setTxtVNotes(String txtVNotes) {
            this.txtVNotes = txtVNotes;
        }
    }
}
