/*
 * Reads the ruleset change reply through Body and Result down to three availability values, with
 * Status and Message taken from the top level.
 */
package com.tsengvn.pcs.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the settings (exemption/ruleset) change: the new available times.
 */
public class SettingsExemptionRes {

    @SerializedName("Message")
    private String message;
    @SerializedName("Status")
    private String status;
    @SerializedName("Body")
    private Body body;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {

        private Result result;

        public Result getResult() {
            return result;
        }
    }

    public static class Result {

        /**
         * All three values stay strings in whatever form the reply sends. Body or Result is null
         * if its key is missing, so check both levels before reading.
         */
        private String currentAvail11;
        private String currentAvail14;
        private String avail6070;

        public String getCurrentAvail11() {
            return currentAvail11;
        }

        public String getCurrentAvail14() {
            return currentAvail14;
        }

        public String getAvail6070() {
            return avail6070;
        }
    }
}
