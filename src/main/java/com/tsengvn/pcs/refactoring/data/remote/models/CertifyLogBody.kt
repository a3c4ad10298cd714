/*
 * Gson writes this request body under the exact keys each annotation names, which mix snake_case,
 * camelCase and TokenID. Every field is a non-null String, so coordinates and engine hours must be
 * formatted before the body is built.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only origin has a default, Manual, so every other value must be supplied.
 */
data class CertifyLogBody(
    @SerializedName("customer_id")     val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id")       val driverId: String,
    @SerializedName("request_by_id")   val requestById: String,
    @SerializedName("dateTime")        val dateTime: String,
    @SerializedName("engineHours")     val engineHours: String,
    @SerializedName("origin")          val origin: String = "Manual",
    @SerializedName("status")          val status: String,
    @SerializedName("device_id")       val deviceId: String,
    @SerializedName("lat")             val lat: String,
    @SerializedName("lng")             val lng: String,
    @SerializedName("verifyDateTime")  val verifyDateTime: String,
    @SerializedName("TokenID")        val tokenId: String
)
