/*
 * Wraps a list of TblHelp items, each a title and a url string, under the reply's Body key.
 */
package com.tsengvn.pcs.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Help videos and documents.
 */
public class TutorialsRes {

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

        private List<TblHelp> tblHelp;

        public List<TblHelp> getTblHelp() {
            return tblHelp;
        }
    }

    public static class TblHelp {

        /**
         * The title and url keys match by field name, so no annotation is needed.
         */
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
