/*
 * Bundles IDs, a date range and a token for Gson to write as JSON, and renaming a property leaves
 * its annotated key unchanged.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetStateMilesBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("TokenID")
    val tokenId: String
)
