/*
 * Request payload for editing a unit; Gson writes each property under the JSON key in its
 * SerializedName.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only customerId is an Int; the five driver, truck and trailer IDs are nullable.
 */
data class EditUnitBody(
    @SerializedName("customer_id")
    val customerId: Int,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("unit_id")
    val unitId: String,
    @SerializedName("driver_id")
    val driverId: String?,
    @SerializedName("codriver_id")
    val codriverId: String?,
    @SerializedName("truck_id")
    val truckId: String?,
    @SerializedName("trailer_id1")
    val trailerId1: String?,
    @SerializedName("trailer_id2")
    val trailerId2: String?
)
