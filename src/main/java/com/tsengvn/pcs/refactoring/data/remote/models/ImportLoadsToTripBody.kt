/*
 * Gson request body for importing loads into a trip; it names the customer, trip and user, and
 * carries optional sets of loads to deliver and to drop.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Notification is the only var and defaults to an empty list, so it can be set after construction.
 */
data class ImportLoadsToTripBody(
    @SerializedName("customer_id")
    val customer_id: Int,
    @SerializedName("customer_letter")
    val customer_letter: String,
    @SerializedName("tripId")
    val tripId: Int,
    @SerializedName("username")
    val username: String,
    @SerializedName("loadsToDeliver")
    val loadsToDeliver: LoadsToDeliver?,
    @SerializedName("loadsToDrop")
    val loadsToDrop: LoadsToDrop?,
    @SerializedName("Notification")
    var notification: List<APINotificationResponse> = emptyList()
)
