/*
 * Maps a JSON response with Gson: an envelope of error code, message and numeric status wrapping a
 * Body. The Body holds a list of violation history rows, each with driver, date, time, trip, code,
 * notes and type. Every value is stored exactly as received, with dates and times left as strings,
 * and no logic runs beyond getters and setters. The envelope and both nested classes implement
 * Serializable.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Reports.ViolationHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ViolationHistoryBean implements Serializable {

    @SerializedName("Error_Code")
    @Expose
    private String errorCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Boxed Integer, so a missing Status key leaves null rather than zero.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;
    /**
     * Null when the response has no Body key.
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
     * One violation history row; Gson fills its fields from the keys named in the annotations.
     */
    public class TblSMLogViolationHistory implements Serializable {

        /**
         * The boxed Integer fields, IDNo, DriverID and VTripID, read as null when their key is
         * absent.
         */
        @SerializedName("IDNo")
        @Expose
        private Integer iDNo;
        @SerializedName("DriverID")
        @Expose
        private Integer driverID;
        @SerializedName("DriverName")
        @Expose
        private String driverName;
        /**
         * VDate and VTime are kept as raw strings; any parsing or formatting happens wherever they
         * are read.
         */
        @SerializedName("VDate")
        @Expose
        private String vDate;
        @SerializedName("VTime")
        @Expose
        private String vTime;
        @SerializedName("VTripID")
        @Expose
        private Integer vTripID;
        @SerializedName("VCode")
        @Expose
        private String vCode;
        @SerializedName("txtVNotes")
        @Expose
        private String txtVNotes;
        @SerializedName("VType")
        @Expose
        private String vType;

        public Integer getIDNo() {
            return iDNo;
        }

        public void setIDNo(Integer iDNo) {
            this.iDNo = iDNo;
        }

        /**
         * Returns the value mapped from the DriverID key; the matching setter is setDriverID.
         */
        public Integer getUserID() {
            return driverID;
        }

        public void setDriverID(Integer driverID) {
            this.driverID = driverID;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getVDate() {
            return vDate;
        }

        public void setVDate(String vDate) {
            this.vDate = vDate;
        }

        public String getVTime() {
            return vTime;
        }

        public void setVTime(String vTime) {
            this.vTime = vTime;
        }

        public Integer getVTripID() {
            return vTripID;
        }

        public void setVTripID(Integer vTripID) {
            this.vTripID = vTripID;
        }

        public String getVCode() {
            return vCode;
        }

        public void setVCode(String vCode) {
            this.vCode = vCode;
        }

        public String getTxtVNotes() {
            return txtVNotes;
        }

        public void setTxtVNotes(String txtVNotes) {
            this.txtVNotes = txtVNotes;
        }

        public String getVType() {
            return vType;
        }

        public void setVType(String vType) {
            this.vType = vType;
        }

    }

    public class Body implements Serializable {


        @SerializedName("tblSMLogViolationHistory")
        @Expose
        private List<TblSMLogViolationHistory> tblSMLogViolationHistory = null;

        public List<TblSMLogViolationHistory> getTblSMLogViolationHistory() {
            return tblSMLogViolationHistory;
        }

        public void setTblSMLogViolationHistory(List<TblSMLogViolationHistory> tblSMLogViolationHistory) {
            this.tblSMLogViolationHistory = tblSMLogViolationHistory;
        }

    }

}
