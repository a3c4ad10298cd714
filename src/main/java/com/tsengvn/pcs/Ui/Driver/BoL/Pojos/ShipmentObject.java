/*
 * Gson maps a shipment reply into this tree: result holds a shipment id and its trips, each trip
 * holds stops, and each stop holds its stop, file and document ids. The JSON keys come from the
 * SerializedName annotations, so Java field names can change but the keys must stay as the reply
 * spells them. A key absent from the reply leaves its field null, and a null list must be handled
 * before iterating.
 */
package com.tsengvn.pcs.ui.Driver.BoL.Pojos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bill of lading server's shipment reply: each trip's stops with their uploaded file and
 * document ids.
 */
public class ShipmentObject {
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("shipment_id")
        private String shipmentId;
        @SerializedName("trips")
        private List<Trip> trips;

        public String getShipmentId() {
            return shipmentId;
        }

        public List<Trip> getTrips() {
            return trips;
        }
    }

    public static class Trip {
        @SerializedName("stops")
        private List<Stop> stops;

        public List<Stop> getStops() {
            return stops;
        }
    }

    public static class Stop {
        @SerializedName("stop_id")
        private String stopId;
        @SerializedName("file_id")
        private String fileID;
        @SerializedName("document_id")
        private String documentID;

        public String getStopId() {
            return stopId;
        }

        public String getFileID() {
            return fileID;
        }

        public String getDocumentID() {
            return documentID;
        }
    }
}
