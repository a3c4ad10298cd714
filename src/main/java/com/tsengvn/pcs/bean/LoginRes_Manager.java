/*
 * Parses the manager login reply into a Body of account, terminal and feature values plus a list
 * of OtherDbDatum entries. Each of those entries carries its own customer letter, company name and
 * powerbi credentials. Every Body field has an explicit key annotation, so the Java names can stay
 * camelCase while the keys stay snake_case. Each *_yn value is kept as a string, the six lob_*
 * values as primitive ints, and permission as a list of untyped objects, so callers must handle
 * each form differently.
 */
package com.tsengvn.pcs.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the manager login (api/Customer/SendUserLogin). Body keys are snake_case as in LoginRes.
 */
public class LoginRes_Manager {

    /**
     * This is the top-level reply text. It stays separate from Body's lower-case message key
     * because Gson matches keys case-sensitively.
     */
    @SerializedName("Message")
    private String message;
    @SerializedName("Body")
    private Body body;

    public String getMessage() {
        return message;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {

        /**
         * This message sits inside Body and is read independently of the outer Message.
         */
        @SerializedName("message")
        private String message;
        /**
         * customer_id is kept as a string, whatever form the reply gives it.
         */
        @SerializedName("customer_id")
        private String customerId;
        @SerializedName("customer_letter")
        private String customerLetter;
        @SerializedName("email")
        private String email;
        @SerializedName("full_name")
        private String fullName;
        @SerializedName("terminal_city")
        private String terminalCity;
        @SerializedName("terminal_state")
        private String terminalState;
        @SerializedName("terminal_zip")
        private String terminalZip;
        /**
         * No parsing is done here; callers interpret the zone text themselves.
         */
        @SerializedName("time_zone")
        private String timeZone;
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("cat_code")
        private String catCode;
        /**
         * Each *_yn value stays a string, so checks compare text. A missing key leaves the field
         * null, so equals must be called on the literal rather than on the field.
         */
        @SerializedName("dept_mgr_yn")
        private String deptMgrYn;
        /**
         * This username and password pair belongs to the account itself. Each OtherDbDatum carries
         * its own pair for its entry.
         */
        @SerializedName("powerbi_username")
        private String powerbiUsername;
        @SerializedName("powerbi_password")
        private String powerbiPassword;
        @SerializedName("powerbi_op_yn")
        private String powerbiOpYn;
        @SerializedName("powerbi_disp_yn")
        private String powerbiDispYn;
        @SerializedName("powerbi_fin_yn")
        private String powerbiFinYn;
        @SerializedName("powerbi_yn")
        private String powerbiYn;
        @SerializedName("truckereld_yn")
        private String truckereldYn;
        @SerializedName("camera_yn")
        private String cameraYn;
        @SerializedName("atm_yn")
        private String atmYn;
        /**
         * There is one entry per item in the reply's other_db_data array, and the field is null
         * rather than empty when the key is absent.
         */
        @SerializedName("other_db_data")
        private List<OtherDbDatum> otherDbData;
        /**
         * The lob_* values are primitive ints. A missing key reads as 0, which cannot be told
         * apart from an explicit 0, and a non-integer value makes parsing fail.
         */
        @SerializedName("lob_truckload_dispatch")
        private int lobTruckloadDispatch;
        @SerializedName("lob_truckload_brokerage")
        private int lobTruckloadBrokerage;
        @SerializedName("lob_ltl_dispatch")
        private int lobLtlDispatch;
        @SerializedName("lob_ltl_brokerage")
        private int lobLtlBrokerage;
        @SerializedName("lob_int_dispatch")
        private int lobIntDispatch;
        @SerializedName("lob_int_brokerage")
        private int lobIntBrokerage;
        /**
         * The elements are untyped, so Gson builds maps for JSON objects, Doubles for numbers, and
         * plain strings or booleans otherwise. Callers must therefore check and cast each element.
         */
        @SerializedName("permission")
        private List<Object> permission;
        @SerializedName("office")
        private String office;
        /**
         * The field keeps its snake_case name, so its getter is getAlloffice_yn rather than
         * following the camelCase pattern used elsewhere.
         */
        @SerializedName("alloffice_yn")
        private String alloffice_yn;

        public String getMessage() {
            return message;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerLetter() {
            return customerLetter;
        }

        public String getEmail() {
            return email;
        }

        public String getFullName() {
            return fullName;
        }

        public String getTerminalCity() {
            return terminalCity;
        }

        public String getTerminalState() {
            return terminalState;
        }

        public String getTerminalZip() {
            return terminalZip;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCatCode() {
            return catCode;
        }

        public String getDeptMgrYn() {
            return deptMgrYn;
        }

        public String getPowerbiUsername() {
            return powerbiUsername;
        }

        public String getPowerbiPassword() {
            return powerbiPassword;
        }

        public String getPowerbiOpYn() {
            return powerbiOpYn;
        }

        public String getPowerbiDispYn() {
            return powerbiDispYn;
        }

        public String getPowerbiFinYn() {
            return powerbiFinYn;
        }

        public String getPowerbiYn() {
            return powerbiYn;
        }

        public String getTruckereldYn() {
            return truckereldYn;
        }

        public String getCameraYn() {
            return cameraYn;
        }

        public String getAtmYn() {
            return atmYn;
        }

        public List<OtherDbDatum> getOtherDbData() {
            return otherDbData;
        }

        public int getLobTruckloadDispatch() {
            return lobTruckloadDispatch;
        }

        public int getLobTruckloadBrokerage() {
            return lobTruckloadBrokerage;
        }

        public int getLobLtlDispatch() {
            return lobLtlDispatch;
        }

        public int getLobLtlBrokerage() {
            return lobLtlBrokerage;
        }

        public int getLobIntDispatch() {
            return lobIntDispatch;
        }

        public int getLobIntBrokerage() {
            return lobIntBrokerage;
        }

        public List<Object> getPermission() {
            return permission;
        }

        public String getOffice() {
            return office;
        }

        public String getAlloffice_yn() {
            return alloffice_yn;
        }
    }

    /**
     * Repeats four of Body's keys under the same names, so the same JSON names map the same way at
     * both levels.
     */
    public static class OtherDbDatum {

        @SerializedName("customer_letter")
        private String customerLetter;
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("powerbi_username")
        private String powerbiUsername;
        @SerializedName("powerbi_password")
        private String powerbiPassword;

        public String getCustomerLetter() {
            return customerLetter;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getPowerbiUsername() {
            return powerbiUsername;
        }

        public String getPowerbiPassword() {
            return powerbiPassword;
        }
    }
}
