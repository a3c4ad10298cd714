/*
 * Describes, for Gson, the JSON reply of a fuel report request. The reply is an envelope with an
 * error code, a message and a status, plus a Body whose "tblELDFuels" array becomes a list of
 * FuelReportPOJO records. A caller parses into FuelReportBean, checks the envelope fields, then
 * walks getBody().getFuelReportPOJO(). Every field is a String, so numbers and dates arrive as the
 * text the server sent, and whoever reads them must parse them. All three classes implement
 * Serializable, so the whole parsed tree can be written with Java serialization.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Reports.Fuel_Import;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FuelReportBean implements Serializable {
    /**
     * Gson matches this key exactly, case included, so a reply spelled "Error_Code" would leave
     * the field null.
     */
    @SerializedName("Error_code")
    private String error_code;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Status is kept as text; Gson reads a JSON number here into its string form rather than
     * failing.
     */
    @SerializedName("Status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stays null when the reply has no "Body" key, so callers must check getBody() before reaching
     * the list.
     */
    @SerializedName("Body")
    private Body Body;

    public FuelReportBean.Body getBody() {
        return Body;
    }

    public void setBody(FuelReportBean.Body body) {
        Body = body;
    }
    public class Body implements  Serializable{

        /**
         * The list is null when "tblELDFuels" is missing and empty when the array is []; records
         * keep the array's order.
         */
        @SerializedName("tblELDFuels")
        private List<FuelReportBean.FuelReportPOJO> fuelReportPOJO;

        public List<FuelReportBean.FuelReportPOJO> getFuelReportPOJO() {
            return fuelReportPOJO;
        }

        public void setFuelReportPOJO(List<FuelReportBean.FuelReportPOJO> fuelReportPOJO) {
            this.fuelReportPOJO = fuelReportPOJO;
        }
    }
    public class FuelReportPOJO implements Serializable{
        @SerializedName("idno") private String idno;
        @SerializedName("fuel_date") private String fuel_date;
        @SerializedName("truck_id") private String truck_id;
        @SerializedName("truck_number") private String truck_number;
        @SerializedName("vendor_name") private String vendor_name;
        @SerializedName("city") private String city;
        @SerializedName("state") private String state;
        /**
         * Quantity and cost are strings, so a value such as "120.5" must be parsed before any sum,
         * and blank text would fail that parse.
         */
        @SerializedName("fuel_quantity") private String fuel_quantity;
        @SerializedName("fuel_cost") private String fuel_cost;
        /**
         * The document link and name are passed through as received; nothing here checks or builds
         * them.
         */
        @SerializedName("document_url") private String document_url;
        @SerializedName("document_name") private String document_name;

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getFuel_date() {
            return fuel_date;
        }

        public void setFuel_date(String fuel_date) {
            this.fuel_date = fuel_date;
        }

        public String getTruck_id() {
            return truck_id;
        }

        public void setTruck_id(String truck_id) {
            this.truck_id = truck_id;
        }

        public String getTruck_number() {
            return truck_number;
        }

        public void setTruck_number(String truck_number) {
            this.truck_number = truck_number;
        }

        public String getVendor_name() {
            return vendor_name;
        }

        public void setVendor_name(String vendor_name) {
            this.vendor_name = vendor_name;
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

        public String getFuel_quantity() {
            return fuel_quantity;
        }

        public void setFuel_quantity(String fuel_quantity) {
            this.fuel_quantity = fuel_quantity;
        }

        public String getFuel_cost() {
            return fuel_cost;
        }

        public void setFuel_cost(String fuel_cost) {
            this.fuel_cost = fuel_cost;
        }

        public String getDocument_url() {
            return document_url;
        }

        public void setDocument_url(String document_url) {
            this.document_url = document_url;
        }

        public String getDocument_name() {
            return document_name;
        }

        public void setDocument_name(String document_name) {
            this.document_name = document_name;
        }
    }

}
