/*
 * Holds customer, driver and device identifiers, dates and a token as strings under the annotated
 * Gson keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only toDate has a default, so constructor calls may omit it, and it then becomes an empty
 * string.
 */
data class GetDvirBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("dateTime")
    val dateTime: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("from_date")
    val fromDate: String,
    @SerializedName("TokenID")
    val tokenId: String,
    @SerializedName("to_date")
    val toDate: String = "",
)
