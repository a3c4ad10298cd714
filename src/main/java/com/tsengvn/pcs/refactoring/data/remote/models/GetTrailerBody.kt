/*
 * Gson writes these five strings as a JSON object under their annotated keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The key "TokenID" stays in mixed case while the other keys are snake_case.
 */
data class GetTrailerBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("TokenID")
    val tokenId: String
)
