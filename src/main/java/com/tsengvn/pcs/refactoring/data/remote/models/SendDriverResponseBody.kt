/*
 * Puts a log's id, status, date and driver notes, together with customer, driver and TokenID
 * values, into a Gson request body. Every field is a required, non-null string.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class SendDriverResponseBody(
    @SerializedName("log_id") val logId: String,
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("log_status") val logStatus: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("log_date") val logDate: String,
    @SerializedName("TokenID") val tokenId: String,
    @SerializedName("driver_notes") val driverNotes: String,
)
