/*
 * Holds a vehicle-list reply as Gson maps it from JSON: a top-level Message and Body, whose result
 * array becomes Result entries carrying id, device name, truck number, VIN, license plate and
 * serial number, each read back through a getter.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's list of GeoTab vehicles a driver can pick as ELD; Gson fills it from the reply.
 */
public class VehiclesModel {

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
         * Stays null when the Body has no result key, since no initializer is given here.
         */
        @SerializedName("result")
        private List<Result> result;

        public List<Result> getResult() {
            return result;
        }

        /**
         * Static, so Gson can create each entry without an enclosing Body instance.
         */
        public static class Result {
            /**
             * Every field is a String; a key missing from an entry leaves its field null.
             */
            @SerializedName("id")
            private String id;
            @SerializedName("deviceName")
            private String deviceName;
            @SerializedName("truckNumber")
            private String truckNumber;
            @SerializedName("vin")
            private String vin;
            @SerializedName("licensePlate")
            private String licensePlate;
            @SerializedName("serialNumber")
            private String serialNumber;

            public String getId() {
                return id;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getTruckNumber() {
                return truckNumber;
            }

            public String getVin() {
                return vin;
            }

            public String getLicensePlate() {
                return licensePlate;
            }

            public String getSerialNumber() {
                return serialNumber;
            }
        }
    }
}
