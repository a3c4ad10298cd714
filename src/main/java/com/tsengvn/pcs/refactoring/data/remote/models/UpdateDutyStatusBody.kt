/*
 * Gson request body for a status update, sending customer and driver ids, the requester, device
 * id, coordinates and a log id under the server's JSON keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * All fields must be supplied except origin, which defaults to "Manual"; coordinates are sent as
 * strings, not numbers.
 */
data class UpdateDutyStatusBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("request_by_id") val requestById: String,
    @SerializedName("origin") val origin: String = "Manual",
    @SerializedName("status") val status: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("lat") val lat: String,
    @SerializedName("lng") val lng: String,
    @SerializedName("gtlog_id") val gtLogId: String,
    @SerializedName("TokenID") val tokenId: String,
)
