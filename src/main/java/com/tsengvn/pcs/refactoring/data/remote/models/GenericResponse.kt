/*
 * Common response envelope: every field is nullable, so any subset of keys may come back.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Since body is Any?, Gson turns a JSON object into a map and JSON numbers into Double.
 */
data class GenericResponse(
    @SerializedName("Error") val error: String?,
    @SerializedName("Error_Code") val errorCode: String?,
    @SerializedName("Message") val message: String?,
    @SerializedName("Status") val status: Int?,
    @SerializedName("Body") val body: Any?
)
