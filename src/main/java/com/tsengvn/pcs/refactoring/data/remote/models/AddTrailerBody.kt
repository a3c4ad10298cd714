/*
 * Gson-mapped request body identifying the customer, driver, device and trailer.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come only from the annotations, so renaming a property leaves the wire format
 * unchanged.
 */
data class AddTrailerBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("trailer_id") val trailerId: String,
    @SerializedName("TokenID") val tokenId: String
)
