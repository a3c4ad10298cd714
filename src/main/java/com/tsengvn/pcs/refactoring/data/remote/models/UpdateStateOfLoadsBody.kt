/*
 * Holds the request payload for updating load states on a trip, mapped to JSON keys by Gson's
 * @SerializedName, including the capitalized "Notification" key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Either load group may be null; notification defaults to an empty list and, being a var, can be
 * replaced after construction.
 */
data class UpdateStateOfLoadsBody(
    @SerializedName("customer_id")
    val customer_id: Int,
    @SerializedName("customer_letter")
    val customer_letter: String,
    @SerializedName("tripId")
    val tripId: Int,
    @SerializedName("username")
    val username: String,
    @SerializedName("loadsToArrive")
    val loadsToArrive: LoadsToArrive?,
    @SerializedName("loadsToDrop")
    val loadsToDrop: LoadsToDropBody?,
    @SerializedName("Notification")
    var notification: List<APINotificationResponse> = emptyList()
)
