/*
 * Gson serializes these four strings under the annotated JSON keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only TokenID breaks the snake_case key pattern.
 */
data class GetListofVehiclesBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("TokenID") val tokenId: String
)
