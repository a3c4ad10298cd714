/*
 * Gson request body that posts a cellocator_sn for a driver together with customer identifiers and
 * a token.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * changeCodriver is sent as a string rather than a boolean, and every field is non-null, so each
 * must be supplied.
 */
data class PostCellocatorSnBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("cellocator_sn")
    val cellocatorSn: String,
    @SerializedName("change_codriver")
    val changeCodriver: String,
    @SerializedName("TokenID")
    val tokenId: String
)
