/*
 * Groups customer values, username, trip id and a LoadsToRemove value for Gson, with customerId
 * and tripId as Ints.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class DeleteLoadFromTripBody(
    @SerializedName("customer_id") val customerId:Int,
    @SerializedName("customer_letter")val customerLetter:String,
    @SerializedName("username")val username:String,
    @SerializedName("tripId") val tripId:Int,
    val loadsToRemove: LoadsToRemove,
    @SerializedName("Notification")
    var notification: List<APINotificationResponse>?=ArrayList()
)
