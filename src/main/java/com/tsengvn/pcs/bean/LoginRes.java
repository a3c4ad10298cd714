/*
 * Holds a response parsed by Gson: a top-level message, a numeric status and a Body, which carries
 * driver, co-driver, manager and account details plus a nested GeotabData block. Each field's JSON
 * key comes from @SerializedName and is matched case-sensitively, so the outer keys are
 * capitalized while most inner ones are snake_case. Apart from status and the three GeotabData
 * flags, every value is kept as a String with no parsing or checks. The getters and setters only
 * read and write the fields.
 */
package com.tsengvn.pcs.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRes {

    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Boxed Integer, so an absent or null Status stays null; unboxing it, or comparing it with ==
     * against an int, then throws a NullPointerException.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;
    /**
     * Null whenever the JSON has no Body object, so check it before calling any Body getter.
     */
    @SerializedName("Body")
    @Expose
    private Body body;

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

    //BODY CLASS
    public class Body {

        /**
         * Every Body value, including the ids, the *_yn fields and the avail* fields, is kept as
         * raw text. Gson reads a JSON number or boolean in these slots as its string form, and a
         * missing key leaves null.
         */
        @SerializedName("driver_id") @Expose private String driverId;
        @SerializedName("dcs_token") @Expose private String dcsToken;
        @SerializedName("email") @Expose private String email;
        @SerializedName("customer_id") @Expose private String customerId;
        @SerializedName("full_name") @Expose private String fullName;
        /**
         * Key is lower-case message, distinct from the outer Message of LoginRes; one response can
         * fill both.
         */
        @SerializedName("message") @Expose private String message;
        @SerializedName("exemption") @Expose private String exemption;
        @SerializedName("customer_letter") @Expose private String customerLetter;
        @SerializedName("codriver_id") @Expose private String codriverId;
        @SerializedName("codriver_name") @Expose private String codriverName;
        /**
         * Ruleset and exemption arrive as free text, and this class does not map them to the
         * HoSRuleset or HoSExemptions constants, so a valueOf conversion must match a constant
         * name exactly.
         */
        @SerializedName("ruleset") @Expose private String ruleset;
        @SerializedName("time_zone") @Expose private String timeZone;
        @SerializedName("eld_username") @Expose private String eldUsername;
        @SerializedName("eld_password") @Expose private String eldPassword;
        @SerializedName("manager_email") @Expose private String managerEmail;
        @SerializedName("manager_name") @Expose private String managerName;
        @SerializedName("manager_username") @Expose private String managerUsername;
        /**
         * avail6070, availdrivingtime and availondutytime are not parsed into numbers, so
         * arithmetic needs an explicit conversion, which fails on empty or non-numeric text.
         */
        @SerializedName("avail6070") @Expose private String avail6070;
        @SerializedName("availdrivingtime") @Expose private String availdrivingtime;
        @SerializedName("availondutytime") @Expose private String availondutytime;
        @SerializedName("dutystatus") @Expose private String dutystatus;
        /**
         * The *_yn fields hold whatever text the server sends and are not turned into booleans, so
         * comparisons must match that text exactly.
         */
        @SerializedName("trucker_eld_yn") @Expose private String truckerEldYn;
        @SerializedName("mobile_xt_yn") @Expose private String mobileXtYn;
        @SerializedName("gps_id") @Expose private String gpsId;
        @SerializedName("company_name") @Expose private String companyName;
        @SerializedName("codriver_username") @Expose private String codriverUsername;
        @SerializedName("codriver_dutystatus") @Expose private String codriverDutystatus;
        @SerializedName("codriver_password") @Expose private String codriverPassword;
        @SerializedName("primary_driver_yn") @Expose private String primaryDriverYn;

        /**
         * Nested object under geotab_data, parsed into GeotabData; it is null when the key is
         * absent, independent of the other Body fields.
         */
        @SerializedName("geotab_data")
        @Expose
        private GeotabData geotabData;

        /**
         * The accessors that follow do not validate or trim; each setter replaces the stored
         * value, null included.
         */
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCodriverId() {
            return codriverId;
        }

        public void setCodriverId(String codriverId) {
            this.codriverId = codriverId;
        }

        public String getCodriverName() {
            return codriverName;
        }

        public void setCodriverName(String codriverName) {
            this.codriverName = codriverName;
        }

        public String getCustomerLetter() {
            return customerLetter;
        }

        public void setCustomerLetter(String customerLetter) {
            this.customerLetter = customerLetter;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getExemption() {
            return exemption;
        }

        public void setExemption(String exemption) {
            this.exemption = exemption;
        }

        public String getRuleset() {
            return ruleset;
        }

        public void setRuleset(String ruleset) {
            this.ruleset = ruleset;
        }

        public String getEldUsername() {
            return eldUsername;
        }

        public void setEldUsername(String eldUsername) {
            this.eldUsername = eldUsername;
        }

        public String getEldPassword() {
            return eldPassword;
        }

        public void setEldPassword(String eldPassword) {
            this.eldPassword = eldPassword;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public String getDcsToken() {
            return dcsToken;
        }

        public void setDcsToken(String dcsToken) {
            this.dcsToken = dcsToken;
        }

        public String getManagerEmail() {
            return managerEmail;
        }

        public void setManagerEmail(String managerEmail) {
            this.managerEmail = managerEmail;
        }

        public String getManagerName() {
            return managerName;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public String getAvail6070() {
            return avail6070;
        }

        public void setAvail6070(String avail6070) {
            this.avail6070 = avail6070;
        }

        public String getAvaildrivingtime() {
            return availdrivingtime;
        }

        public void setAvaildrivingtime(String availdrivingtime) {
            this.availdrivingtime = availdrivingtime;
        }

        public String getAvailondutytime() {
            return availondutytime;
        }

        public void setAvailondutytime(String availondutytime) {
            this.availondutytime = availondutytime;
        }

        public String getDutystatus() {
            return dutystatus;
        }

        public void setDutystatus(String dutystatus) {
            this.dutystatus = dutystatus;
        }

        public String getManagerUsername() {
            return managerUsername;
        }

        public void setManagerUsername(String managerUsername) {
            this.managerUsername = managerUsername;
        }

        public GeotabData getGeotabData() {
            return geotabData;
        }

        public void setGeotabData(GeotabData geotabData) {
            this.geotabData = geotabData;
        }

        public String getTruckerEldYn() {
            return truckerEldYn;
        }

        public void setTruckerEldYn(String truckerEldYn) {
            this.truckerEldYn = truckerEldYn;
        }

        public String getMobileXtYn() {
            return mobileXtYn;
        }

        public void setMobileXtYn(String mobileXtYn) {
            this.mobileXtYn = mobileXtYn;
        }

        public String getGpsId() {
            return gpsId;
        }

        public void setGpsId(String gpsId) {
            this.gpsId = gpsId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCodriverUsername() {
            return codriverUsername;
        }

        public void setCodriverUsername(String codriverUsername) {
            this.codriverUsername = codriverUsername;
        }

        public String getCodriverDutystatus() {
            return codriverDutystatus;
        }

        public void setCodriverDutystatus(String codriverDutystatus) {
            this.codriverDutystatus = codriverDutystatus;
        }

        public String getCodriverPassword() {
            return codriverPassword;
        }

        public void setCodriverPassword(String codriverPassword) {
            this.codriverPassword = codriverPassword;
        }

        public String getPrimaryDriverYn() {
            return primaryDriverYn;
        }

        public void setPrimaryDriverYn(String primaryDriverYn) {
            this.primaryDriverYn = primaryDriverYn;
        }
    }



    //GEOTAB DATA CLASS
    public class GeotabData {

        @SerializedName("DriverID") @Expose private String driverID;
        @SerializedName("GeoTabId") @Expose private String geoTabId;
        @SerializedName("rest") @Expose private String rest;
        /**
         * driving, cycle and workday, like rest above, are text and must be parsed before use as
         * numbers.
         */
        @SerializedName("driving") @Expose private String driving;
        @SerializedName("cycle") @Expose private String cycle;
        @SerializedName("workday") @Expose private String workday;
        /**
         * Read independently of Body.ruleset; nothing in this class keeps the two in agreement.
         */
        @SerializedName("hosRuleSet") @Expose private String hosRuleSet;
        @SerializedName("username") @Expose private String username;
        @SerializedName("Password") @Expose private String password;
        /**
         * Boxed Boolean flags stay null when their key is missing, so if (getIsYardMoveEnabled())
         * throws a NullPointerException in that case, while Boolean.TRUE.equals(...) treats null
         * as false.
         */
        @SerializedName("isYardMoveEnabled") @Expose private Boolean isYardMoveEnabled;
        @SerializedName("isPersonalConveyanceEnabled") @Expose private Boolean isPersonalConveyanceEnabled;
        @SerializedName("isExemptHOSEnabled") @Expose private Boolean isExemptHOSEnabled;
        @SerializedName("timeZoneId") @Expose private String timeZoneId;
        @SerializedName("status") @Expose private String status;

        public String getDriverID() {
            return driverID;
        }

        public void setDriverID(String driverID) {
            this.driverID = driverID;
        }

        public String getGeoTabId() {
            return geoTabId;
        }

        public void setGeoTabId(String geoTabId) {
            this.geoTabId = geoTabId;
        }

        public String getRest() {
            return rest;
        }

        public void setRest(String rest) {
            this.rest = rest;
        }

        public String getDriving() {
            return driving;
        }

        public void setDriving(String driving) {
            this.driving = driving;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public String getWorkday() {
            return workday;
        }

        public void setWorkday(String workday) {
            this.workday = workday;
        }

        public String getHosRuleSet() {
            return hosRuleSet;
        }

        public void setHosRuleSet(String hosRuleSet) {
            this.hosRuleSet = hosRuleSet;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public Boolean getIsYardMoveEnabled() {
            return isYardMoveEnabled;
        }

        public void setIsYardMoveEnabled(Boolean isYardMoveEnabled) {
            this.isYardMoveEnabled = isYardMoveEnabled;
        }

        public Boolean getIsPersonalConveyanceEnabled() {
            return isPersonalConveyanceEnabled;
        }

        public void setIsPersonalConveyanceEnabled(Boolean isPersonalConveyanceEnabled) {
            this.isPersonalConveyanceEnabled = isPersonalConveyanceEnabled;
        }

        public Boolean getIsExemptHOSEnabled() {
            return isExemptHOSEnabled;
        }

        public void setIsExemptHOSEnabled(Boolean isExemptHOSEnabled) {
            this.isExemptHOSEnabled = isExemptHOSEnabled;
        }

        public String getTimeZoneId() {
            return timeZoneId;
        }

        public void setTimeZoneId(String timeZoneId) {
            this.timeZoneId = timeZoneId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
