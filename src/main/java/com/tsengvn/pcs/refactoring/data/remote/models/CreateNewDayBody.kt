/*
 * Request body for creating a new day. Gson writes each property under its SerializedName key, so
 * Kotlin names can change freely, and all seven values are required non-null strings.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class CreateNewDayBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("cellocator_id")
    val cellocatorId: String,
    @SerializedName("cellocator_sn")
    val cellocatorSn: String,
    @SerializedName("TokenID")
    val tokenId: String
)
