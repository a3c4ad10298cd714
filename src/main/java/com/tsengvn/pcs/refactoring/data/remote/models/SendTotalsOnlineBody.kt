/*
 * Request body pairing customer, driver and token identity with three availability totals, keyed
 * for Gson by each SerializedName.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Totals are Strings, sent exactly as the caller formats them; the token key is spelled "TokenID".
 */
data class SendTotalsOnlineBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("TokenID")
    val tokenId: String,

    @SerializedName("avail6070")
    val avail6070: String,
    @SerializedName("availDrivingTime")
    val availDrivingTime: String,
    @SerializedName("availOnDutyTime")
    val availOnDutyTime: String
)
