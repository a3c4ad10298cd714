/*
 * Gson-mapped request carrying a trip's routes and customer and user identity for a miles
 * calculation.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only mileageSys and notifications are nullable; tripRoutes must be supplied.
 */
data class CalcMilesLtlBody(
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
    @SerializedName("tripRoutes")
    val tripRoutes: List<Route>,
    @SerializedName("Notification")
    val notifications: List<Notification>?
)
