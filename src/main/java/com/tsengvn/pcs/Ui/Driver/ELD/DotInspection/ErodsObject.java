package com.tsengvn.pcs.ui.Driver.ELD.DotInspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's reply to an eRODS submit or e-mail: a message and, for a submit, the errors found.
 */
public class ErodsObject {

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
        @SerializedName("Errors")
        private List<Error> errors;

        public List<Error> getErrors() {
            return errors;
        }
    }

    public static class Error {
        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
