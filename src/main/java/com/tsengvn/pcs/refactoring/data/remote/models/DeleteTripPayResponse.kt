/*
 * Gson model of a response envelope in which status, error and message fields wrap an optional
 * Body whose notifications mirror the request's nested shape.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every envelope field is nullable, so body and status need checks before the notifications are
 * read.
 */
data class DeleteTripPayResponse(
    @SerializedName("Body") val body: Body?,
    @SerializedName("Error") val error: String?,
    @SerializedName("Error_Code") val errorCode: String?,
    @SerializedName("Message") val message: String?,
    @SerializedName("Status") val status: Int?
) {
    data class Body(
        @SerializedName("Notification") val notification: List<Notification>
    ) {
        data class Notification(
            @SerializedName("Action") val action: String?,
            @SerializedName("Message") val message: String?,
            @SerializedName("Response") val response: String?,
            @SerializedName("TemplateID") val templateId: String?,
            @SerializedName("Params") val params: List<String>
        )
    }
}
