/*
 * Request payload for creating a new ELD day, which Gson serializes under snake_case keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null Strings, customer ID included.
 */
data class EldCreateNewDayBody(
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
    val cellocatorSn: String
)
