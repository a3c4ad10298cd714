/*
 * Request body sent to erase the manager's Firebase token, serialized by Gson under the listed
 * JSON keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * A caller that passes only the four credentials sends the default TokenID and changedevice as the
 * string "true", not a JSON boolean.
 */
data class EraseFirebaseTokenForManagerBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("TokenID") val tokenId: String = "",
    @SerializedName("changedevice") val changeDevice: String = "true"
)
