/*
 * Gson model of a notification with action, message and response strings, each null when its key
 * is absent.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("Action")
    val action: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Response")
    val response: String?

)
