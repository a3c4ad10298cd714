/*
 * Maps a driver pay JSON response onto plain objects through Gson. An envelope holds error fields,
 * a message, a status and a Body, whose "Table" key holds a list of pay rows. Each row carries six
 * text values and a matching set of six whose keys end in "Co". Missing keys leave fields null,
 * and nothing is converted to numbers here.
 */
package com.tsengvn.pcs.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverPayRes {

    /**
     * Typed as Object, so Gson fills it with whatever JSON value arrives: null, a String, a
     * Double, a Boolean, a List or a map.
     */
    @SerializedName("Error")
    @Expose
    private Object error;
    @SerializedName("Error_Code")
    @Expose
    private String errorCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Status is held as text here, unlike the Integer status in AuditResponseRes.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Body")
    @Expose
    private Body body;

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public class Body {

        /**
         * Null, not empty, when "Table" is absent.
         */
        @SerializedName("Table")
        @Expose
        private List<Table> table = null;

        /**
         * Hands back the stored list itself, so changes a caller makes to it are seen here.
         */
        public List<Table> getTable() {
            return table;
        }

        public void setTable(List<Table> table) {
            this.table = table;
        }

    }

    /**
     * Twelve text fields: each field with a Co suffix mirrors the field of the same stem, under a
     * JSON key that also ends in "Co".
     */
    public class Table {

        @SerializedName("DriverPay")
        @Expose
        private String driverPay;
        @SerializedName("PayRate")
        @Expose
        private String payRate;
        @SerializedName("EmptyRate")
        @Expose
        private String emptyRate;
        @SerializedName("PaySource")
        @Expose
        private String paySource;
        @SerializedName("PayMatrix")
        @Expose
        private String payMatrix;
        @SerializedName("PayType")
        @Expose
        private String payType;
        @SerializedName("DriverPayCo")
        @Expose
        private String driverPayCo;
        @SerializedName("PayRateCo")
        @Expose
        private String payRateCo;
        @SerializedName("EmptyRateCo")
        @Expose
        private String emptyRateCo;
        @SerializedName("PaySourceCo")
        @Expose
        private String paySourceCo;
        @SerializedName("PayMatrixCo")
        @Expose
        private String payMatrixCo;
        @SerializedName("PayTypeCo")
        @Expose
        private String payTypeCo;

        /**
         * Rates and amounts are returned as the text received; callers parse them if they need
         * numbers.
         */
        public String getDriverPay() {
            return driverPay;
        }

        public void setDriverPay(String driverPay) {
            this.driverPay = driverPay;
        }

        public String getPayRate() {
            return payRate;
        }

        public void setPayRate(String payRate) {
            this.payRate = payRate;
        }

        public String getEmptyRate() {
            return emptyRate;
        }

        public void setEmptyRate(String emptyRate) {
            this.emptyRate = emptyRate;
        }

        public String getPaySource() {
            return paySource;
        }

        public void setPaySource(String paySource) {
            this.paySource = paySource;
        }

        public String getPayMatrix() {
            return payMatrix;
        }

        public void setPayMatrix(String payMatrix) {
            this.payMatrix = payMatrix;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        /**
         * The Co accessors below pair one-for-one with the six above.
         */
        public String getDriverPayCo() {
            return driverPayCo;
        }

        public void setDriverPayCo(String driverPayCo) {
            this.driverPayCo = driverPayCo;
        }

        public String getPayRateCo() {
            return payRateCo;
        }

        public void setPayRateCo(String payRateCo) {
            this.payRateCo = payRateCo;
        }

        public String getEmptyRateCo() {
            return emptyRateCo;
        }

        public void setEmptyRateCo(String emptyRateCo) {
            this.emptyRateCo = emptyRateCo;
        }

        public String getPaySourceCo() {
            return paySourceCo;
        }

        public void setPaySourceCo(String paySourceCo) {
            this.paySourceCo = paySourceCo;
        }

        public String getPayMatrixCo() {
            return payMatrixCo;
        }

        public void setPayMatrixCo(String payMatrixCo) {
            this.payMatrixCo = payMatrixCo;
        }

        /**
         * The last Co accessor, returning the value stored from "PayTypeCo".
         */
        public String getPayTypeCo() {
            return payTypeCo;
        }

        public void setPayTypeCo(String payTypeCo) {
            this.payTypeCo = payTypeCo;
        }

    }

}
