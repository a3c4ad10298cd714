/*
 * Login request body for Gson, holding customer identity, credentials and a token under the keys
 * in each SerializedName.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * changeDevice defaults to the string "true", so callers that omit it still send
 * "changedevice":"true".
 */
data class SendUserLoginBody(
    @SerializedName("customer_id")
    val customerId: String,

    @SerializedName("customer_letter")
    val customerLetter: String,

    @SerializedName("username")
    val username: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("TokenID")
    val tokenId: String,

    @SerializedName("changedevice")
    val changeDevice: String = "true"
)
