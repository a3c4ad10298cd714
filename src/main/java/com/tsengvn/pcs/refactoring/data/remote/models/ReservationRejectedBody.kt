/*
 * Gson serializes this request body for a rejected reservation, writing each property under its
 * annotated snake_case key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * dispatchStage defaults to the fixed "Reservation Rejected" text, so callers supply only the five
 * identifiers.
 */
data class ReservationRejectedBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("idno")
    val idNo : String,
    @SerializedName("load_id")
    val loadId: String,
    @SerializedName("dispatch_stage")
    val dispatchStage: String = "Reservation Rejected"

)
