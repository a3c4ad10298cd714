/*
 * Holds the request data for a trip pay call. Gson turns it into JSON using each field's
 * @SerializedName key, so renaming a Kotlin property does not change the key that is sent.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The main driver's pay values are non-null strings, while the co-driver values ending in CD, both
 * dates and the notification list may be null. Keys mix snake_case, camelCase and a capitalized
 * Notification, and each is sent exactly as written.
 */
data class GetTripPayBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("tripId")
    val tripId: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("paySource")
    val paySource: String,
    @SerializedName("payMatrix")
    val payMatrix: String,
    @SerializedName("payType")
    val payType: String,
    @SerializedName("miles")
    val miles: String,
    @SerializedName("payRate")
    val payRate: String,
    @SerializedName("codriver_id")
    val codriver_id: String,
    @SerializedName("paySourceCD")
    val paySourceCD: String?,
    @SerializedName("payMatrixCD")
    val payMatrixCD: String?,
    @SerializedName("payTypeCD")
    val payTypeCD: String?,
    @SerializedName("milesCD")
    val milesCD: String?,
    @SerializedName("carrierId")
    val carrierId: String,
    @SerializedName("payRateCD")
    val payRateCD: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("dateCD")
    val dateCD: String?,
    @SerializedName("Notification")
    val notification: List<TripPayResponse.Body.Notification>?
) {

}
