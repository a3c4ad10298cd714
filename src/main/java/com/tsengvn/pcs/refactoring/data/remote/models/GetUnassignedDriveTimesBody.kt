/*
 * Request body for fetching unassigned drive times, which Gson serializes under each
 * SerializedName key rather than the property name.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Both dates are plain strings with no format check, and the token key is "TokenID", unlike the
 * snake_case keys.
 */
data class GetUnassignedDriveTimesBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("from_date") val fromDate: String,
    @SerializedName("to_date") val toDate: String,
    @SerializedName("TokenID") val tokenId: String,
    @SerializedName("driver_id") val driverId: String
)
