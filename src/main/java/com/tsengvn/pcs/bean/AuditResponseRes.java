/*
 * Maps an audit JSON response onto plain objects through Gson. The top-level envelope holds an
 * error code, a message, a numeric status and a Body, and the Body holds one Result. The Result
 * carries duty and availability figures plus a list of log rows, and each log row carries its own
 * list of violations. Each @SerializedName ties a field to its exact JSON key, so Java names may
 * differ from the keys, and @Expose keeps the field when Gson is built to exclude unannotated
 * ones. Any key absent from the JSON leaves its field null.
 */
package com.tsengvn.pcs.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuditResponseRes {

    @SerializedName("Error_Code")
    @Expose
    private String errorCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Status is an Integer, so it stays null rather than 0 when the key is missing.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;
    /**
     * The payload sits one level down, under Body and then Result.
     */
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
     * Wrapper whose single "Result" key holds the audit payload.
     */
    public class Body {

        @SerializedName("Result")
        @Expose
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

    }

    /**
     * Duty and availability figures arrive as text and are not parsed here, so callers convert
     * them. The "_14" and "_11" in the JSON keys become plain digit suffixes in the field names.
     */
    public class Result {

        @SerializedName("DutyStatus")
        @Expose
        private String dutyStatus;
        @SerializedName("CurrentAvail_14")
        @Expose
        private String currentAvail14;
        @SerializedName("CurrentAvail_11")
        @Expose
        private String currentAvail11;
        @SerializedName("Avail6070")
        @Expose
        private String avail6070;
        @SerializedName("AccumDrivingTime")
        @Expose
        private String accumDrivingTime;
        @SerializedName("AccumOnDuty")
        @Expose
        private String accumOnDuty;
        @SerializedName("AccumSleeperBerth")
        @Expose
        private String accumSleeperBerth;
        @SerializedName("AccumOffDuty34")
        @Expose
        private String accumOffDuty34;
        /**
         * Explicitly null, and the list stays null rather than empty when "tblSMLogs" is absent.
         */
        @SerializedName("tblSMLogs")
        @Expose
        private List<TblSMLog> tblSMLogs = null;

        /**
         * Accessors here read and replace fields directly, with no checks or conversion.
         */
        public String getAccumDrivingTime() {
            return accumDrivingTime;
        }

        public void setAccumDrivingTime(String accumDrivingTime) {
            this.accumDrivingTime = accumDrivingTime;
        }

        public String getAccumOnDuty() {
            return accumOnDuty;
        }

        public void setAccumOnDuty(String accumOnDuty) {
            this.accumOnDuty = accumOnDuty;
        }

        public String getCurrentAvail11() {
            return currentAvail11;
        }

        public void setCurrentAvail11(String currentAvail11) {
            this.currentAvail11 = currentAvail11;
        }

        public String getCurrentAvail14() {
            return currentAvail14;
        }

        public void setCurrentAvail14(String currentAvail14) {
            this.currentAvail14 = currentAvail14;
        }

        public String getAvail6070() {
            return avail6070;
        }

        public void setAvail6070(String avail6070) {
            this.avail6070 = avail6070;
        }

        public String getAccumSleeperBerth() {
            return accumSleeperBerth;
        }

        public void setAccumSleeperBerth(String accumSleeperBerth) {
            this.accumSleeperBerth = accumSleeperBerth;
        }

        public String getAccumOffDuty34() {
            return accumOffDuty34;
        }

        public void setAccumOffDuty34(String accumOffDuty34) {
            this.accumOffDuty34 = accumOffDuty34;
        }

        public String getDutyStatus() {
            return dutyStatus;
        }

        public void setDutyStatus(String dutyStatus) {
            this.dutyStatus = dutyStatus;
        }

        /**
         * The list reference itself is returned, so a caller's changes to it show up in this
         * object.
         */
        public List<TblSMLog> getTblSMLogs() {
            return tblSMLogs;
        }

        public void setTblSMLogs(List<TblSMLog> tblSMLogs) {
            this.tblSMLogs = tblSMLogs;
        }

    }

    /**
     * One log row per entry in tblSMLogs. Keys with leading capitals such as "IDNo", "VIN" and
     * "GPSID" map to fields spelled iDNo, vIN and gPSID, and the accessors use getIDNo, getVIN and
     * getGPSID.
     */
    public class TblSMLog {

        @SerializedName("LogID")
        @Expose
        private String logID;
        @SerializedName("IDNo")
        @Expose
        private String iDNo;
        @SerializedName("DriverID")
        @Expose
        private String driverID;
        @SerializedName("DriverName")
        @Expose
        private String driverName;
        @SerializedName("LogDate")
        @Expose
        private String logDate;
        @SerializedName("VIN")
        @Expose
        private String vIN;
        @SerializedName("GPSID")
        @Expose
        private String gPSID;
        @SerializedName("TruckID")
        @Expose
        private String truckID;
        @SerializedName("TruckNumber")
        @Expose
        private String truckNumber;
        @SerializedName("TrailerID")
        @Expose
        private String trailerID;
        @SerializedName("TrailerNumber")
        @Expose
        private String trailerNumber;
        @SerializedName("CoDriverID")
        @Expose
        private String coDriverID;
        @SerializedName("CoDriverName")
        @Expose
        private String coDriverName;
        /**
         * Null when a row has no "Violations" key.
         */
        @SerializedName("Violations")
        @Expose
        private List<Violation> violations = null;

        /**
         * The accessor keeps the JSON key's capitals rather than the field's spelling.
         */
        public String getIDNo() {
            return iDNo;
        }

        public void setIDNo(String iDNo) {
            this.iDNo = iDNo;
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

        public String getLogDate() {
            return logDate;
        }

        public void setLogDate(String logDate) {
            this.logDate = logDate;
        }

        public String getLogID() {
            return logID;
        }

        public void setLogID(String logID) {
            this.logID = logID;
        }

        /**
         * Returns the value stored from "VIN" exactly as received.
         */
        public String getVIN() {
            return vIN;
        }

        public void setVIN(String vIN) {
            this.vIN = vIN;
        }

        public String getGPSID() {
            return gPSID;
        }

        public void setGPSID(String gPSID) {
            this.gPSID = gPSID;
        }

        public String getTruckID() {
            return truckID;
        }

        public void setTruckID(String truckID) {
            this.truckID = truckID;
        }

        public String getTruckNumber() {
            return truckNumber;
        }

        public void setTruckNumber(String truckNumber) {
            this.truckNumber = truckNumber;
        }

        public String getTrailerID() {
            return trailerID;
        }

        public void setTrailerID(String trailerID) {
            this.trailerID = trailerID;
        }

        public String getTrailerNumber() {
            return trailerNumber;
        }

        public void setTrailerNumber(String trailerNumber) {
            this.trailerNumber = trailerNumber;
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

        /**
         * Same sharing applies here: the returned list is the stored one.
         */
        public List<Violation> getViolations() {
            return violations;
        }

        public void setViolations(List<Violation> violations) {
            this.violations = violations;
        }

    }

    /**
     * One violation within a log row; all four values, VTime included, are kept as text, and
     * "txtVNotes" is the only key here that starts in lowercase.
     */
    public class Violation {

        @SerializedName("VTime")
        @Expose
        private String vTime;
        @SerializedName("txtVNotes")
        @Expose
        private String txtVNotes;
        @SerializedName("VCode")
        @Expose
        private String vCode;
        @SerializedName("VType")
        @Expose
        private String vType;

        public String getVType() {
            return vType;
        }

        public void setVType(String vType) {
            this.vType = vType;
        }

        /**
         * VTime is returned exactly as received; this class does no date parsing.
         */
        public String getVTime() {
            return vTime;
        }

        public void setVTime(String vTime) {
            this.vTime = vTime;
        }

        public String getTxtVNotes() {
            return txtVNotes;
        }

        public void setTxtVNotes(String txtVNotes) {
            this.txtVNotes = txtVNotes;
        }

        /**
         * The getters follow the JSON keys' capitals, such as getVCode for the field vCode.
         */
        public String getVCode() {
            return vCode;
        }

        public void setVCode(String vCode) {
            this.vCode = vCode;
        }

    }

}
