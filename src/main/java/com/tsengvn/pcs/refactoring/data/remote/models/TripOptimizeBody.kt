/*
 * Gson turns this class into the JSON body of a trip optimize request, with customer, user and
 * trip identity and an optional mileage setting.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName
import com.tsengvn.pcs.refactoring.domain.models.NotificationsLocal

/**
 * Notification is a var that defaults to an empty list, so it can be filled after construction.
 */
data class TripOptimizeBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("tripId")
    val tripId: Int,
    @SerializedName("mileageSys")
    val mileageSys: Int?,
    @SerializedName("Notification")
    var  notification: List<NotificationsLocal> = arrayListOf()
)
