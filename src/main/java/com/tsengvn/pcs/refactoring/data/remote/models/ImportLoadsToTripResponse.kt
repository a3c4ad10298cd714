/*
 * Gson response for the load import call: status fields sit at the top level, and any
 * notifications are nested under Body.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class ImportLoadsToTripResponse(
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Error_Code")
    val errorCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("Body")
    val body: Body?
) {
    /**
     * Both body and its notification list are nullable, so callers must handle either being
     * absent.
     */
    data class Body(
        @SerializedName("Notification")
        val notification: List<APINotificationResponse>?
    )
}
