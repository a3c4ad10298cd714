/*
 * Response envelope for a new log record; all fields are nullable, so absent JSON keys simply
 * leave them null.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class CreateNewLogRecordResponse(
    @SerializedName("Error_Code")
    val errorCode: Int?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("Body")
    val body: CreateNewLogBody?
)
