/*
 * Envelope for a violations reply: a numeric error code and status, a message, and the optional
 * LogViolationsBody holding the entries.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class LogViolationsResponse(
    @SerializedName("Error_Code")
    val errorCode: Int?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("Body")
    val body: LogViolationsBody?
)
