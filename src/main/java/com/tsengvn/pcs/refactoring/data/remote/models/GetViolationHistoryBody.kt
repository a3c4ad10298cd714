/*
 * Request body for fetching violation history over a date range, which Gson serializes under each
 * SerializedName key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The range uses "start_date" and "end_date" keys, not the drive-times body's "from_date" and
 * "to_date", and both are unchecked strings.
 */
data class GetViolationHistoryBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("TokenID") val tokenId: String
)
