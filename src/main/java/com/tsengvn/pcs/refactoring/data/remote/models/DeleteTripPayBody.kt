/*
 * Gson request body with customer, user, trip, driver and carrier identifiers, all as strings,
 * plus optional nested notifications.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, a null carrierId or notification is left out of the JSON.
 */
data class DeleteTripPayBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("username") val username: String,
    @SerializedName("tripId") val tripId: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("carrierId") val carrierId: String?,
    @SerializedName("notification") val notification: List<Notification>? = null
) {
    /**
     * Params is a list of strings, unlike the single string in DeleteTripPayNotification.
     */
    data class Notification(
        @SerializedName("Action") val action: String?,
        @SerializedName("Message") val message: String?,
        @SerializedName("Response") val response: String?,
        @SerializedName("TemplateID") val templateID: String?,
        @SerializedName("Params") val params: List<String>
    )
}
