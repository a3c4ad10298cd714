/*
 * Gson request body for a login call that carries the customer id and letter, the credentials and
 * a token id.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class DoLoginBody(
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
