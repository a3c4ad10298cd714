/*
 * Gson request body carrying customer, user and trip identifiers for a trip deletion.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The notification list defaults to an empty list, so it is sent as [] unless it is reassigned.
 */
data class DeleteManagerTripBody(
    @SerializedName("customer_id") val customerId: Int,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("username") val username: String,
    @SerializedName("tripId") val tripId: Int,
    @SerializedName("Notification") var notification: List<APINotificationResponse>? = arrayListOf()
)
