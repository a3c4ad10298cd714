/*
 * Request body that sends a log with its off-duty, sleeper, driving and on-duty totals; Gson takes
 * each key from the field's SerializedName annotation, such as TokenID for tokenId.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every value, the totals and logTurns included, is a String the caller formats; only lastDuration
 * has a default, "0", used when the constructor omits it.
 */
data class SendLogTurnOnlineBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("log_date")
    val logDate: String,
    @SerializedName("log_id")
    val logId: String,
    @SerializedName("total_off_duty")
    val totalOffDuty: String,
    @SerializedName("total_sleeper")
    val totalSleeper: String,
    @SerializedName("total_driving")
    val totalDriving: String,
    @SerializedName("total_on_duty")
    val totalOnDuty: String,
    @SerializedName("TokenID")
    val tokenId: String,
    @SerializedName("certified_datetime")
    val certifiedDatetime: String,
    @SerializedName("log_turns")
    val logTurns: String,
    @SerializedName("last_duration")
    val lastDuration: String = "0"
)
