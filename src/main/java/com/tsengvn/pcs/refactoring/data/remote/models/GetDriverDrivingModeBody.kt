/*
 * Groups customer and driver identifiers, a start and end date, and a token as non-null strings
 * for Gson; the token's key is "TokenID" rather than snake_case.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetDriverDrivingModeBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("TokenID") val tokenId: String
)
