/*
 * Holds per-month score cards in Body, each with month, year, score, miles and a list of event
 * totals by type. Status and Message come from the top-level capitalised keys, while nested keys
 * match by field name.
 */
package com.tsengvn.pcs.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Monthly score cards of a driver.
 */
public class ScoreCardRes {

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

        private List<TblScoreCard> tblScoreCards;

        public List<TblScoreCard> getTblScoreCards() {
            return tblScoreCards;
        }
    }

    public static class TblScoreCard {

        /**
         * Month and year are text and must be parsed before cards can be ordered by date.
         */
        private String month;
        private String year;
        /**
         * This is a primitive double, so a missing score reads as 0.0, the same as a real zero.
         */
        private double score;
        private String miles;
        private List<Event> events;

        public String getMonth() {
            return month;
        }

        public String getYear() {
            return year;
        }

        public double getScore() {
            return score;
        }

        public String getMiles() {
            return miles;
        }

        public List<Event> getEvents() {
            return events;
        }
    }

    /**
     * Unlike EventsRes.Event, this holds only an event type and its total, and the total is kept
     * as text.
     */
    public static class Event {

        private String eventType;
        private String total;

        public String getEventType() {
            return eventType;
        }

        public String getTotal() {
            return total;
        }
    }
}
