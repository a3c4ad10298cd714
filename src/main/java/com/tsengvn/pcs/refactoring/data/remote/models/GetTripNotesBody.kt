/*
 * Uses the same trip keys as GetTripDetailsBody plus a username, for Gson to write as JSON.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetTripNotesBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("trip_id")
    val tripId: Int,
    @SerializedName("username")
    val username: String
)
