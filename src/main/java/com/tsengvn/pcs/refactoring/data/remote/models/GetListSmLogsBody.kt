/*
 * Gson request body with customer, driver and token identifiers plus log dates, keyed in
 * snake_case except TokenID.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * logDates is one string field, so it is sent as a single JSON string rather than an array.
 */
data class GetListSmLogsBody(
    @SerializedName("customer_id")     val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id")       val driverId: String,
    @SerializedName("log_dates")       val logDates: String,
    @SerializedName("TokenID")         val tokenId: String
)
