/*
 * Describes one log as Jackson reads and writes it: ids, vin and device serial, a status code,
 * four duty totals, finalized and certified times, and a list of SMLogTurnRes entries.
 * @JsonProperty on each field and on its getter and setter names the same key, so Jackson joins
 * each trio into one property even where the Java method name differs from the key. Totals and
 * dates are plain strings passed through as text with no parsing. Instances are built with the
 * twelve-argument constructor and then changed through setters.
 */
package com.tsengvn.pcs.bean;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * NON_NULL drops each property whose value is null when serializing, so a log with a null
 * log_turns or certified_datetime is written without those keys instead of with null values.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "log_id",
        "log_date",
        "code_status",
        "vin",
        "cellocator_sn",
        "total_off_duty",
        "total_driving",
        "total_sleeper",
        "total_on_duty",
        "finalized_date",
        "log_turns"
})
public class SMLogRes {

    // Starts null and stays null unless it is set through the constructor or setLogTurns. The
    // getter returns this same list reference, so changes made through it show up here.
    @JsonProperty("log_turns")
    private List<SMLogTurnRes> log_turns = null;
    @JsonProperty("log_id")
    private String log_id;
    @JsonProperty("log_date")
    private String log_date;
    @JsonProperty("code_status")
    private String code_status;
    @JsonProperty("vin")
    private String vin;
    @JsonProperty("cellocator_sn")
    private String cellocator_sn;
    @JsonProperty("total_off_duty")
    private String total_off_duty;
    @JsonProperty("total_driving")
    private String total_driving;
    @JsonProperty("total_sleeper")
    private String total_sleeper;
    @JsonProperty("total_on_duty")
    private String total_on_duty;
    @JsonProperty("finalized_date")
    private String finalized_date;
    // Not in the @JsonPropertyOrder list, and Jackson writes unlisted properties after listed
    // ones, so this key follows log_turns in output even though log_turns is declared first.
    @JsonProperty("certified_datetime")
    private String certified_datetime;


    // Arguments are positional and not in field order: log_turns is eleventh, just before
    // certified_datetime. Swapping two adjacent String arguments still compiles but stores the
    // values under the wrong keys. The list is stored as given, not copied.
    public SMLogRes(String log_id, String log_date, String code_status, String vin, String cellocator_sn, String total_off_duty, String total_driving, String total_sleeper, String total_on_duty, String finalized_date, List<SMLogTurnRes> log_turns, String certified_datetime) {
        super();
        this.log_id = log_id;
        this.log_date = log_date;
        this.code_status = code_status;
        this.vin = vin;
        this.cellocator_sn = cellocator_sn;
        this.total_off_duty = total_off_duty;
        this.total_driving = total_driving;
        this.total_sleeper = total_sleeper;
        this.total_on_duty = total_on_duty;
        this.finalized_date = finalized_date;
        this.log_turns = log_turns;
        this.certified_datetime = certified_datetime;
    }

    // The method names are camelCase while the JSON key stays log_id, because the annotation, not
    // the method name, decides the key; the same holds for each pair below.
    @JsonProperty("log_id")
    public String getLogId() {
        return log_id;
    }

    @JsonProperty("log_id")
    public void setLogId(String log_id) {
        this.log_id = log_id;
    }

    @JsonProperty("log_date")
    public String getLogDate() {
        return log_date;
    }

    @JsonProperty("log_date")
    public void setLogDate(String log_date) {
        this.log_date = log_date;
    }

    @JsonProperty("code_status")
    public String getCodeStatus() {
        return code_status;
    }

    @JsonProperty("code_status")
    public void setCodeStatus(String code_status) {
        this.code_status = code_status;
    }

    @JsonProperty("vin")
    public String getVin() {
        return vin;
    }

    @JsonProperty("vin")
    public void setVin(String vin) {
        this.vin = vin;
    }

    @JsonProperty("cellocator_sn")
    public String getCellocatorSn() {
        return cellocator_sn;
    }

    @JsonProperty("cellocator_sn")
    public void setCellocatorSn(String cellocator_sn) {
        this.cellocator_sn = cellocator_sn;
    }

    @JsonProperty("total_off_duty")
    public String getTotalOffDuty() {
        return total_off_duty;
    }

    @JsonProperty("total_off_duty")
    public void setTotalOffDuty(String total_off_duty) {
        this.total_off_duty = total_off_duty;
    }

    @JsonProperty("total_driving")
    public String getTotalDriving() {
        return total_driving;
    }

    @JsonProperty("total_driving")
    public void setTotalDriving(String total_driving) {
        this.total_driving = total_driving;
    }

    @JsonProperty("total_sleeper")
    public String getTotalSleeper() {
        return total_sleeper;
    }

    @JsonProperty("total_sleeper")
    public void setTotalSleeper(String total_sleeper) {
        this.total_sleeper = total_sleeper;
    }

    @JsonProperty("total_on_duty")
    public String getTotalOnDuty() {
        return total_on_duty;
    }

    @JsonProperty("total_on_duty")
    public void setTotalOnDuty(String total_on_duty) {
        this.total_on_duty = total_on_duty;
    }

    @JsonProperty("finalized_date")
    public String getFinalizedDate() {
        return finalized_date;
    }

    @JsonProperty("finalized_date")
    public void setFinalizedDate(String finalized_date) {
        this.finalized_date = finalized_date;
    }

    @JsonProperty("log_turns")
    public List<SMLogTurnRes> getLogTurns() {
        return log_turns;
    }

    @JsonProperty("log_turns")
    public void setLogTurns(List<SMLogTurnRes> log_turns) {
        this.log_turns = log_turns;
    }

    // Unlike the other accessors, these keep the underscore in their names; the annotation still
    // maps them to certified_datetime.
    @JsonProperty("certified_datetime")
    public String getCertified_datetime() {
        return certified_datetime;
    }

    @JsonProperty("certified_datetime")
    public void setCertified_datetime(String certified_datetime) {
        this.certified_datetime = certified_datetime;
    }
}
