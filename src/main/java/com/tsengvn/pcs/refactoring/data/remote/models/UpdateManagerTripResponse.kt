/*
 * Gson reads the manager trip update reply into this, with the same Error, Error_Code, Message,
 * Status and Body keys as the lock-record reply.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class UpdateManagerTripResponse(
    @SerializedName("Error") val error: String?,
    @SerializedName("Error_Code") val errorCode: String?,
    @SerializedName("Message") val message: String?,
    @SerializedName("Status") val status: Int,
    @SerializedName("Body") val body: UpdateTripResponseBody?
)
