/*
 * Gson request body for a dated query: customer, driver, a from/to date pair and a token, plus two
 * inclusion flags.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Both flags default to the string "true", so Gson writes them as JSON strings, not booleans;
 * dates are sent exactly as the caller formats them.
 */
data class GetLast14DaysGeoTabBody(
    @SerializedName("customer_id")            val customerId: String,
    @SerializedName("customer_letter")        val customerLetter: String,
    @SerializedName("driver_id")              val driverId: String,
    @SerializedName("from_date")              val fromDate: String,
    @SerializedName("to_date")               val toDate: String,
    @SerializedName("TokenID")               val tokenId: String,
    @SerializedName("includeBoundaryLogs")   val includeBoundaryLogs: String = "true",
    @SerializedName("includeModifications")  val includeModifications: String = "true"
)
