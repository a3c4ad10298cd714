/*
 * Carries one Ping per truck in Body's list, each with plate, position, speed and last message
 * time, all kept as strings.
 */
package com.tsengvn.pcs.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Latest GPS ping of each truck (manager map).
 */
public class LatestPingsRes {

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

        private List<Ping> pings;

        public List<Ping> getPings() {
            return pings;
        }
    }

    public static class Ping {

        private String licensePlate;
        private String lat;
        /**
         * "long" is a Java keyword, so the field is named lng and the annotation maps the JSON key
         * onto it; getLong reads it back.
         */
        @SerializedName("long")
        private String lng;
        /**
         * Speed stays text and must be converted before comparing or plotting.
         */
        private String speed;
        private String lastMessageTime;

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getLat() {
            return lat;
        }

        public String getLong() {
            return lng;
        }

        public String getSpeed() {
            return speed;
        }

        public String getLastMessageTime() {
            return lastMessageTime;
        }
    }
}
