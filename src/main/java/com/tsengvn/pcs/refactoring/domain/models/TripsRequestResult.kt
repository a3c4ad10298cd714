/*
 * Gson envelope for a trips response, with Status and Message, plus optional Error, Error_Code and
 * a Body holding the trips.
 */
package com.tsengvn.pcs.refactoring.domain.models

import com.google.gson.annotations.SerializedName

data class TripsRequestResult(
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Error_Code")
    val errorCode: String?,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("Body")
    val body: TripsRequestBody?
)
