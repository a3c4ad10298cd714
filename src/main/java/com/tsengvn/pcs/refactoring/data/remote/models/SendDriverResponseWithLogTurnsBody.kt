/*
 * Holds the request body that Gson turns into JSON, where each property is written under the key
 * in its @SerializedName rather than its Kotlin name, so renaming a property doesn't change the
 * wire format.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every value except bypassToken is a String that the caller must format, including totals and
 * logTurns; bypassToken defaults to true, so it goes out as true unless false is passed.
 */
data class SendDriverResponseWithLogTurnsBody(
    @SerializedName("log_id")
    val logId: String,
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("log_status")
    val logStatus: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("log_date")
    val logDate: String,
    @SerializedName("TokenID")
    val tokenId: String,

    @SerializedName("total_off_duty")
    val totalOffDuty: String,
    @SerializedName("total_sleeper")
    val totalSleeper: String,
    @SerializedName("total_driving")
    val totalDriving: String,
    @SerializedName("total_on_duty")
    val totalOnDuty: String,
    @SerializedName("driver_notes")
    val driverNotes: String,
    @SerializedName("log_turns")
    val logTurns: String,

    @SerializedName("by_pass_token")
    val bypassToken: Boolean = true
)
