/*
 * Gson model of a response envelope that pairs an error code, message text and status with a
 * MessagesBody payload.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON reaches callers as null.
 */
data class MessagesResponse(
    @SerializedName("Error_Code")
    val errorCode: Int?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("Body")
    val body: MessagesBody?

)
