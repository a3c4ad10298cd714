/*
 * Holds customer, truck and driver identifiers for Gson; the keys mix snake_case and camelCase, so
 * "driverId" here differs from the "driver_id" used in the other bodies.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetDrivewyzeCredentialsBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("truckNumber")
    val truckNumber: String,
    @SerializedName("driverId")
    val driverId: String,
)
