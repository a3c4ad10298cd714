/*
 * Parsed result of a load deletion: status, message, error code, an optional error, and an
 * optional Body holding notifications.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class DeleteLoadFromTripResponse (
    @field:SerializedName("Error") val error: String?,
    @field:SerializedName("Error_Code") val error_Code: String,
    @field:SerializedName("Message") val message: String,
    @field:SerializedName("Status") val status: Int,
    @field:SerializedName("Body") val deleteLoadBody: DeleteLoadBody?
)
