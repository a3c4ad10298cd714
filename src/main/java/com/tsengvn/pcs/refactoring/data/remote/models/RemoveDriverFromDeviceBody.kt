/*
 * Holds the strings Gson maps to JSON keys for a customer, driver, VIN and time. When the caller
 * omits driverChangeType, it defaults to "Driver".
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class RemoveDriverFromDeviceBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("vin") val vin: String,
    @SerializedName("dateTime") val dateTime: String,
    @SerializedName("TokenID") val tokenId: String,
    @SerializedName("driverchange_type") val driverChangeType: String = "Driver"
)
