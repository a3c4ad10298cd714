/*
 * Binds a JSON header object through Jackson. Seven named keys map to fields through matching
 * annotations on each field, getter and setter, and "smlogs" holds a list of SMLogRes entries. Any
 * other key met while reading is kept in a side map by setAdditionalProperty and written back as a
 * top-level key by getAdditionalProperties. Unknown input thus survives a read and write round
 * trip instead of failing the read.
 */
package com.tsengvn.pcs.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSendOnlineHeaderRes {

    @JsonProperty("customer_id")
    private String customerId;

    @JsonProperty("customer_letter")
    private String customerLetter;

    @JsonProperty("driver_id")
    private String driverId;

    @JsonProperty("full_name")
    private String fullName;

    @JsonProperty("signature")
    private String signature;

    @JsonProperty("TokenID")
    private String tokenID;

    /**
     * Stays null until set. With no NON_NULL rule here, Jackson writes "smlogs": null unless the
     * mapper is configured otherwise.
     */
    @JsonProperty("smlogs")
    private List<SMLogRes> smlogs = null;


    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("customer_id")
    public String getCustomerId() {
        return customerId;
    }

    @JsonProperty("customer_id")
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @JsonProperty("driver_id")
    public String getDriverId() {
        return driverId;
    }

    @JsonProperty("driver_id")
    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    @JsonProperty("customer_letter")
    public String getCustomerLetter() {
        return customerLetter;
    }

    @JsonProperty("customer_letter")
    public void setCustomerLetter(String customerLetter) {
        this.customerLetter = customerLetter;
    }

    @JsonProperty("full_name")
    public String getFullName() {
        return fullName;
    }

    @JsonProperty("full_name")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @JsonProperty("TokenID")
    public String getTokenID() {
        return tokenID;
    }

    @JsonProperty("TokenID")
    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    @JsonProperty("signature")
    public String getSignature() {
        return signature;
    }

    @JsonProperty("signature")
    public void setSignature(String signature) {
        this.signature = signature;
    }

    @JsonProperty("smlogs")
    public List<SMLogRes> getSmlogs() {
        return smlogs;
    }

    @JsonProperty("smlogs")
    public void setSmlogs(List<SMLogRes> smlogs) {
        this.smlogs = smlogs;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes show up in the next output.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key replaces the earlier value, so the last one read wins.
        this.additionalProperties.put(name, value);
    }
}
