/*
 * Holds one page of event records. Body carries the event list plus paging values, and each Event
 * carries its truck, place, coordinates and a list of MediaURL entries. Only the top-level Body
 * key is annotated, so every other key must match its Java field name exactly, including the
 * upper-case URL.
 */
package com.tsengvn.pcs.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of dash-cam events with their media.
 */
public class EventsRes {

    @SerializedName("Body")
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {

        private List<Event> events;
        /**
         * The paging numbers stay strings and are null when their key is absent, so any arithmetic
         * on them needs a null check and parsing first.
         */
        private String pageNum;
        private String pageSize;
        private String total;

        public List<Event> getEvents() {
            return events;
        }

        public String getPageNum() {
            return pageNum;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getTotal() {
            return total;
        }
    }

    public static class Event {

        private String idno;
        private String eventType;
        private String eventTime;
        private String truckNumber;
        /**
         * This is the only field with a setter, so the place text can be replaced after parsing
         * while every other field keeps what Gson read.
         */
        private String location;
        /**
         * Coordinates arrive as text, not numbers, and must be parsed before use.
         */
        private String latitude;
        private String longitude;
        private List<MediaURL> mediaURL;

        public String getIdno() {
            return idno;
        }

        public String getEventType() {
            return eventType;
        }

        public String getEventTime() {
            return eventTime;
        }

        public String getTruckNumber() {
            return truckNumber;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<MediaURL> getMediaURL() {
            return mediaURL;
        }
    }

    public static class MediaURL {

        private String camera;
        /**
         * The upper-case field name matches the JSON key verbatim because there is no annotation.
         */
        private String URL;

        public String getCamera() {
            return camera;
        }

        public String getURL() {
            return URL;
        }
    }
}
