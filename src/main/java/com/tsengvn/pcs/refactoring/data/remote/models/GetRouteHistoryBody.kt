/*
 * Request body for a route history call; Gson serializes every property under its annotated key,
 * which mixes snake_case names with TokenID.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so callers must supply all seven; the dates are plain strings and get
 * no format check here.
 */
data class GetRouteHistoryBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("cellocator_sn")
    val cellocatorSn: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("TokenID")
    val tokenId: String
)
