/*
 * Gson request body that sends a chosen hosRuleSet string for a driver.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is required, so callers must supply the token.
 */
data class UpdateHosSettingsBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("hosRuleSet") val hosRuleSet: String,
    @SerializedName("TokenID") val tokenId: String,
)
