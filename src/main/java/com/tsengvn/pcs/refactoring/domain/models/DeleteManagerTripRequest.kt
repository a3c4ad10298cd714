/*
 * Gson maps the fields to their SerializedName keys; notifications default to an empty list.
 */
package com.tsengvn.pcs.refactoring.domain.models

import com.google.gson.annotations.SerializedName
import com.tsengvn.pcs.refactoring.data.remote.models.Notification

/**
 * customerId is an Int here, though the local models hold it as a String.
 */
data class DeleteManagerTripRequest(
    @SerializedName("customer_id") val customerId: Int,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("username") val userName: String,
    @SerializedName("tripId") val tripId: Int,
    @SerializedName("Notification") val notifications: List<Notification> = arrayListOf()
)
