package com.tsengvn.pcs.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a dispatch post: the notifications the manager must answer before the load is dispatched.
 * The answered list is sent back with the next post; driverPhoneNum holds the number the manager entered.
 */
public class PostTLRes {

    @SerializedName("Message")
    private String message;
    @SerializedName("Body")
    private Body body;
    private String driverPhoneNum;

    public String getMessage() {
        return message;
    }

    public Body getBody() {
        return body;
    }

    public String getDriverPhoneNum() {
        return driverPhoneNum;
    }

    public void setDriverPhoneNum(String driverPhoneNum) {
        this.driverPhoneNum = driverPhoneNum;
    }

    public static class Body {

        @SerializedName("Notification")
        private List<Notification> notification;

        public List<Notification> getNotification() {
            return notification;
        }
    }

    public static class Notification {

        @SerializedName("Message")
        private String message;
        @SerializedName("Action")
        private String action;
        @SerializedName("Response")
        private String response;

        public String getMessage() {
            return message;
        }

        public String getAction() {
            return action;
        }

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }
}
