/*
 * Gson response holding status fields and a nullable list of Log entries; unlike the import
 * response, its errorCode is an Int.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class Last14LogsResponse(
    @SerializedName("Error_Code")
    val errorCode: Int?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("Body")
    val body: List<Log>?
)
