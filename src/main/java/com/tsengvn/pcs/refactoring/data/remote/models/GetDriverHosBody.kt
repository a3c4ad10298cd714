/*
 * Holds the customer and driver identifiers plus a token, which Gson writes under the annotated
 * keys, including "TokenID".
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetDriverHosBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("TokenID")
    val tokenId: String,
)
