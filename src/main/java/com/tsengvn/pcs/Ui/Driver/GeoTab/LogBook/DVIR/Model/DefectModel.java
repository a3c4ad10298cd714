/*
 * Holds the defect-list reply as Gson maps it: Body.result is a list of defect lists, each holding
 * parts, and each part holds its defects. Gson skips transient fields both when reading and when
 * writing, so the focus, selection and remark fields start false or empty after parsing and never
 * travel back in JSON.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The GeoTab defect lists from the server: each list (Result) holds parts, and each part its
 * defects. The flags and remarks are not sent by the server; the DVIR sheets keep choices in them.
 */
public class DefectModel {

    @SerializedName("Message")
    private String message;
    @SerializedName("Body")
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        /**
         * The empty-list initializer remains when the reply omits the key, because Gson builds the
         * object through its no-argument constructor; an explicit JSON null still replaces it with
         * null.
         */
        @SerializedName("result")
        private ArrayList<Result> result = new ArrayList<>();

        public ArrayList<Result> getResult() {
            return result;
        }
    }

    public static class Result {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("parts")
        private ArrayList<Part> parts = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<Part> getParts() {
            return parts;
        }
    }

    public static class Part {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("defects")
        private ArrayList<Defect> defects = new ArrayList<>();
        public transient boolean focused;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<Defect> getDefects() {
            return defects;
        }
    }

    public static class Defect {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        public transient boolean focused;
        public transient boolean selected;
        /**
         * Starts as an empty string, so a freshly parsed defect has an empty remark rather than
         * null.
         */
        public transient String remark = "";

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
