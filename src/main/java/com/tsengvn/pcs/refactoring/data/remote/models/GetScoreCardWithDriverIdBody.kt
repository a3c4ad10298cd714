/*
 * Gson writes these values as one JSON object, each under the key its SerializedName annotation
 * gives.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The dates and timezone stay plain strings, so no format is checked here.
 */
data class GetScoreCardWithDriverIdBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("TokenID")
    val tokenId: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("timezone")
    val timezone: String
)
