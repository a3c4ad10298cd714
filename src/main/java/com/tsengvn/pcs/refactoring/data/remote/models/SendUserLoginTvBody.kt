/*
 * Login request body with customer identity and credentials only, with no token or changedevice
 * field; Gson uses each SerializedName key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class SendUserLoginTvBody(
    @SerializedName("customer_id")
    val customerId: String,

    @SerializedName("customer_letter")
    val customerLetter: String,

    @SerializedName("username")
    val username: String,

    @SerializedName("password")
    val password: String
)
