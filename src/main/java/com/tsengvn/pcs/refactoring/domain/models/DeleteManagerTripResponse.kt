/*
 * Holds a delete-trip reply parsed by Gson, whose SerializedName annotations map the capitalized
 * JSON keys; only error and body are declared nullable.
 */
package com.tsengvn.pcs.refactoring.domain.models

import com.google.gson.annotations.SerializedName

data class DeleteManagerTripResponse(
        @SerializedName("Error")
        val error: String?,
        @SerializedName("Error_Code")
        val error_Code: String,
        @SerializedName("Message")
        val message: String,
        @SerializedName("Status")
        val status: Int,
        @SerializedName("Body")
        val body: DeleteManagerTripBody?
)
