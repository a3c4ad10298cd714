/*
 * Gson serializes these four strings under the annotated keys, the same key set
 * GetListofVehiclesBody uses.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetLog6070Body(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("TokenID")
    val tokenId: String
)
