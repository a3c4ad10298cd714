/*
 * Request body for a new manager trip; all three fields are nullable, and customer_id is numeric.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class CreateNewManagerTripBody(
    @SerializedName("customer_id")
    val customerId: Int?,
    @SerializedName("customer_letter")
    val customerLetter: String?,
    @SerializedName("sUserName")
    val username: String?
)
