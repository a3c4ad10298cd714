/*
 * Gson request body that sets a status on one log entry, identified by gtlog_id.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is required and has no default.
 */
data class UpdateEditLogBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("gtlog_id") val gtLogId: String,
    @SerializedName("status") val status: String,
    @SerializedName("TokenID") val tokenId: String,
)
