/*
 * Carries the fields of a duty-status request body as immutable properties. Gson's SerializedName
 * annotations fix the JSON key each property is written under, so a Kotlin property can be renamed
 * without changing the wire name.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every value is a String, including dateTime, engineHours, lat and lng, so callers must format
 * them before construction. Only origin has a default, "Manual", which is used when the argument
 * is omitted.
 */
data class AddDutyStatusBody(
        @SerializedName("customer_id") val customerId: String,
        @SerializedName("customer_letter") val customerLetter: String,
        @SerializedName("driver_id") val driverId: String,
        @SerializedName("request_by_id") val requestById: String,
        @SerializedName("dateTime") val dateTime: String,
        @SerializedName("engineHours") val engineHours: String,
        @SerializedName("origin") val origin: String = "Manual",
        @SerializedName("status") val status: String,
        @SerializedName("device_id") val deviceId: String,
        @SerializedName("lat") val lat: String,
        @SerializedName("lng") val lng: String,
        @SerializedName("annotation") val annotation: String,
        @SerializedName("TokenID") val tokenId: String
)
