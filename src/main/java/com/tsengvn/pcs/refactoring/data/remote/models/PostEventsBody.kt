/*
 * Gson request body for posting events; its keys mix snake_case with TokenID exactly as annotated,
 * and events is a single String, so any list must be encoded as text beforehand.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class PostEventsBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("TokenID") val tokenId: String,
    @SerializedName("events") val events: String
)
