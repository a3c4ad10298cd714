/*
 * Gson maps the reply's capitalised Message and Body keys onto lower-case fields. Every nested key
 * is matched by its Java field name, since no other field is annotated.
 */
package com.tsengvn.pcs.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The co-driver's driving periods ("MM/dd/yyyy HH:mm", HQ time).
 */
public class CoDriverTimesRes {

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

        private List<DrivingModePOJO> drivingModePOJOList;

        public List<DrivingModePOJO> getDrivingModePOJOList() {
            return drivingModePOJOList;
        }
    }

    public static class DrivingModePOJO {

        /**
         * Both period ends are kept as text, so callers parse them before comparing or
         * subtracting.
         */
        private String dateFrom;
        private String dateTo;
        /**
         * This is a primitive, so a period whose reply lacks the key reads as false rather than
         * null.
         */
        private boolean driving;

        public String getDateFrom() {
            return dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }

        public boolean isDriving() {
            return driving;
        }
    }
}
