/*
 * Holds a log-finalize request that Gson writes out under snake_case keys, with TokenID the one
 * exception.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, the four duty totals included, so callers format totals as
 * text first.
 */
data class LogFinalizeBody(
    @SerializedName("customer_id")
    val customerId: String,

    @SerializedName("driver_id")
    val driverId: String,

    @SerializedName("customer_letter")
    val customerLetter: String,

    @SerializedName("log_date")
    val logDate: String,

    @SerializedName("TokenID")
    val tokenId: String,

    @SerializedName("signature")
    val signature: String,

    @SerializedName("total_off_duty")
    val totalOffDuty : String,

    @SerializedName("total_sleeper")
    val totalSleeper : String,

    @SerializedName("total_on_duty")
    val totalOnDuty : String,

    @SerializedName("total_driving")
    val totalDriving : String
)
