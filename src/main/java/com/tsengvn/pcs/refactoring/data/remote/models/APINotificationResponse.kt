/*
 * Gson model of a notification reply; Message and Action are declared non-null, while Response and
 * Params may be absent.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class APINotificationResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("Action") val action: String,
    @SerializedName("Response") val response: String?,
    @SerializedName("Params") val params: List<String>?
)
