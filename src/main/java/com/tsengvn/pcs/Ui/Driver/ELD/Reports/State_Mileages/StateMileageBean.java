/*
 * Maps the JSON reply of a state-mileage request. The reply is an envelope with an error code, a
 * message and a numeric status, plus a Body holding a "tblMiles" array whose elements are read
 * into TblMiles rows of trip, vehicle, driver and state fields. The classes carry annotations for
 * two JSON libraries: Gson's SerializedName keys on fields and accessors, and Jackson's any-getter
 * and any-setter pair over an ignored map that gathers properties no bean property claims. Every
 * row value, including odometer readings, mileages and costs, is a string left for the reader to
 * parse.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Reports.State_Mileages;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StateMileageBean implements Serializable {
    /**
     * Gson matches this key exactly, capital C included.
     */
    @SerializedName("Error_Code")
    private String errorCode;
    @SerializedName("Message")
    private String message;
    /**
     * An Integer, so Gson needs a JSON number or numeric string here. A missing key leaves null,
     * and unboxing that to int would throw.
     */
    @SerializedName("Status")
    private Integer status;
    @SerializedName("Body")
    private Body body;
    /**
     * JsonIgnore keeps Jackson from writing the map as its own "additionalProperties" property;
     * instead its entries pass through the any-getter and any-setter below. The map starts empty
     * and is never reassigned.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Gson takes the key from the field; this copy on the accessor does not change Gson's mapping.
     */
    @SerializedName("Error_Code")
    public String getErrorCode() {
        return errorCode;
    }

    @SerializedName("Error_Code")
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @SerializedName("Message")
    public String getMessage() {
        return message;
    }

    @SerializedName("Message")
    public void setMessage(String message) {
        this.message = message;
    }

    @SerializedName("Status")
    public Integer getStatus() {
        return status;
    }

    @SerializedName("Status")
    public void setStatus(Integer status) {
        this.status = status;
    }

    @SerializedName("Body")
    public Body getBody() {
        return body;
    }

    @SerializedName("Body")
    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Returns the live map, so any change a caller makes shows up in this object.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this once per unclaimed property. A repeated name replaces the earlier value,
     * and null values are stored as given.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public class Body implements Serializable {
        /**
         * Starts null and stays null when the reply has no "tblMiles" key. Gson uses this field's
         * key, not the "TblMiles" written on the setter.
         */
        @SerializedName("tblMiles")
        private List<TblMiles> tblMiles = null;

        public List<TblMiles> getTblMiles() {
            return tblMiles;
        }

        @SerializedName("TblMiles")
        public void setTblMiles(List<TblMiles> tblMiles) {
            this.tblMiles = tblMiles;
        }

    }

    /**
     * One row per array element, with every value kept as text.
     */
    public class TblMiles implements Serializable {

        @SerializedName("TripID")
        private String tripID;
        @SerializedName("PUDate")
        private String pUDate;
        @SerializedName("UnitID")
        private String unitID;
        @SerializedName("UnitNumber")
        private String unitNumber;
        @SerializedName("DriverID")
        private String driverID;
        @SerializedName("DriverName")
        private String driverName;
        @SerializedName("TruckID")
        private String truckID;
        @SerializedName("TruckNumber")
        private String truckNumber;
        @SerializedName("TrailerID1")
        private String trailerID1;
        @SerializedName("TrailerNumber1")
        private String trailerNumber1;
        @SerializedName("State")
        private String state;
        /**
         * Odometer readings are strings, so a distance such as EndOdom "1250" minus BegOdom "1000"
         * giving 250 needs both parsed first.
         */
        @SerializedName("BegOdom")
        private String begOdom;
        @SerializedName("EndOdom")
        private String endOdom;
        /**
         * Toll and non-toll miles are separate strings; a row total means parsing and adding both,
         * so "40" and "160" give 200.
         */
        @SerializedName("TollMiles")
        private String tollMiles;
        @SerializedName("NonTollMiles")
        private String nonTollMiles;
        @SerializedName("PermitCost")
        private String permitCost;
        /**
         * Stored exactly as sent; nothing here turns it into a boolean.
         */
        @SerializedName("TaxableYN")
        private String taxableYN;
        @SerializedName("CompID")
        private String compID;
        @SerializedName("CompLtr")
        private String compLtr;
        /**
         * The same any-property pattern as the outer class, kept per row, so unknown keys in one
         * row never reach another row's map.
         */
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @SerializedName("TripID")
        public String getTripID() {
            return tripID;
        }

        @SerializedName("TripID")
        public void setTripID(String tripID) {
            this.tripID = tripID;
        }

        @SerializedName("PUDate")
        public String getPUDate() {
            return pUDate;
        }

        @SerializedName("PUDate")
        public void setPUDate(String pUDate) {
            this.pUDate = pUDate;
        }

        @SerializedName("UnitID")
        public String getUnitID() {
            return unitID;
        }

        @SerializedName("UnitID")
        public void setUnitID(String unitID) {
            this.unitID = unitID;
        }

        @SerializedName("UnitNumber")
        public String getUnitNumber() {
            return unitNumber;
        }

        @SerializedName("UnitNumber")
        public void setUnitNumber(String unitNumber) {
            this.unitNumber = unitNumber;
        }

        /**
         * Despite its name, this returns the DriverID value and is the only getter for that field.
         */
        @SerializedName("DriverID")
        public String getUserID() {
            return driverID;
        }

        @SerializedName("DriverID")
        public void setDriverID(String driverID) {
            this.driverID = driverID;
        }

        @SerializedName("DriverName")
        public String getDriverName() {
            return driverName;
        }

        @SerializedName("DriverName")
        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        @SerializedName("TruckID")
        public String getTruckID() {
            return truckID;
        }

        @SerializedName("TruckID")
        public void setTruckID(String truckID) {
            this.truckID = truckID;
        }

        @SerializedName("TruckNumber")
        public String getTruckNumber() {
            return truckNumber;
        }

        @SerializedName("TruckNumber")
        public void setTruckNumber(String truckNumber) {
            this.truckNumber = truckNumber;
        }

        @SerializedName("TrailerID1")
        public String getTrailerID1() {
            return trailerID1;
        }

        @SerializedName("TrailerID1")
        public void setTrailerID1(String trailerID1) {
            this.trailerID1 = trailerID1;
        }

        @SerializedName("TrailerNumber1")
        public String getTrailerNumber1() {
            return trailerNumber1;
        }

        @SerializedName("TrailerNumber1")
        public void setTrailerNumber1(String trailerNumber1) {
            this.trailerNumber1 = trailerNumber1;
        }

        @SerializedName("State")
        public String getState() {
            return state;
        }

        @SerializedName("State")
        public void setState(String state) {
            this.state = state;
        }

        @SerializedName("BegOdom")
        public String getBegOdom() {
            return begOdom;
        }

        @SerializedName("BegOdom")
        public void setBegOdom(String begOdom) {
            this.begOdom = begOdom;
        }

        @SerializedName("EndOdom")
        public String getEndOdom() {
            return endOdom;
        }

        @SerializedName("EndOdom")
        public void setEndOdom(String endOdom) {
            this.endOdom = endOdom;
        }

        @SerializedName("TollMiles")
        public String getTollMiles() {
            return tollMiles;
        }

        @SerializedName("TollMiles")
        public void setTollMiles(String tollMiles) {
            this.tollMiles = tollMiles;
        }

        @SerializedName("NonTollMiles")
        public String getNonTollMiles() {
            return nonTollMiles;
        }

        @SerializedName("NonTollMiles")
        public void setNonTollMiles(String nonTollMiles) {
            this.nonTollMiles = nonTollMiles;
        }

        @SerializedName("PermitCost")
        public String getPermitCost() {
            return permitCost;
        }

        @SerializedName("PermitCost")
        public void setPermitCost(String permitCost) {
            this.permitCost = permitCost;
        }

        @SerializedName("TaxableYN")
        public String getTaxableYN() {
            return taxableYN;
        }

        @SerializedName("TaxableYN")
        public void setTaxableYN(String taxableYN) {
            this.taxableYN = taxableYN;
        }

        @SerializedName("CompID")
        public String getCompID() {
            return compID;
        }

        @SerializedName("CompID")
        public void setCompID(String compID) {
            this.compID = compID;
        }

        @SerializedName("CompLtr")
        public String getCompLtr() {
            return compLtr;
        }

        @SerializedName("CompLtr")
        public void setCompLtr(String compLtr) {
            this.compLtr = compLtr;
        }

        /**
         * Returns this row's live map, not a copy.
         */
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }
}
