/*
 * Identifies one trip as a JSON object that Gson serializes.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Because tripId is an Int, it goes out as a JSON number, not a string.
 */
data class GetTripDetailsBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("trip_id")
    val tripId: Int
)
