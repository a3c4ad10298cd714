/*
 * Gson request body with customer and token identifiers plus the gpssys and gpsids values.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * gpsIds is a single string, not a list, and Gson serializes it as given.
 */
data class GetLatestPingsBody(
    @SerializedName("customer_id")     val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("TokenID")         val tokenId: String,
    @SerializedName("gpssys")          val gpsSys: String,
    @SerializedName("gpsids")          val gpsIds: String
)
