/*
 * Request body like the pings body but with no token field; Gson serializes it using the annotated
 * keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * bypassToken is a String, so its default goes out as the JSON string "true", not a boolean;
 * gpsIds defaults to empty.
 */
data class GetPingsTvBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("gpssys")
    val gpsSys: String,
    @SerializedName("gpsids")
    val gpsIds: String = "",
    @SerializedName("by_pass_token")
    val bypassToken: String = "true"
)
