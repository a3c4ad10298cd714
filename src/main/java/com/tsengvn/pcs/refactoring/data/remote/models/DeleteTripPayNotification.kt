/*
 * Flat Gson model of one notification whose Params arrive as a single nullable string rather than
 * a list, and whose fields are all nullable.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class DeleteTripPayNotification(
    @SerializedName("Message") val message: String?,
    @SerializedName("Action") val action: String?,
    @SerializedName("Response") val response: String?,
    @SerializedName("Params") val params: String?,
    @SerializedName("TemplateID") val templateID: String?,
)
