/*
 * Request body for fetching uncertified DVIR data, which Gson serializes under each SerializedName
 * key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only requestById has a default, so callers may omit it, but Gson still sends "request_by_id" as
 * an empty string because it is not null.
 */
data class GetUncertifyDvirBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("truck_number") val truckNumber: String,
    @SerializedName("TokenID") val tokenId: String,
    @SerializedName("request_by_id") val requestById: String = ""
)
