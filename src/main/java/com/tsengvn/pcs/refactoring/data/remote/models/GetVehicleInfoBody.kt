/*
 * Request body for fetching vehicle info, which Gson serializes under each SerializedName key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The vehicle is picked by cellocatorSn, sent as "cellocator_sn", and every field must be given.
 */
data class GetVehicleInfoBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("cellocator_sn") val cellocatorSn: String,
    @SerializedName("TokenID") val tokenId: String
)
