/*
 * Models the server's reply to a load-state update: Gson fills the capitalized Error, Error_Code,
 * Message, Status and Body keys, and each may come back null.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class UpdateStateOfLoadsResponse(
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Error_Code")
    val error_Code: Int?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("Body")
    val body: Body?
){
    /**
     * Wraps the returned notifications; callers must handle a null list as well as an empty one.
     */
    data class Body(
        @SerializedName("Notification")
        val notification: List<APINotificationResponse>?
    )
}
