/*
 * Request body for a pings call; Gson writes each property under its annotated key, such as
 * TokenID for tokenId.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only gpsIds has a default, so leaving it out sends an empty string rather than omitting the key.
 */
data class GetPingsBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("TokenID")
    val tokenId: String,
    @SerializedName("gpssys")
    val gpsSys: String,
    @SerializedName("gpsids")
    val gpsIds: String = ""
)
