/*
 * Request body that pairs driver and customer identity, full name, signature and TokenID with an
 * smlogs value; every field is a String, so that value must already be serialized.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class SendMassLogTurnOnlineBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("TokenID")
    val tokenId: String,
    @SerializedName("smlogs")
    val smlogs: String
)
