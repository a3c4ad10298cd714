/*
 * Wraps a single document string as a Gson request body under the JSON key document.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class SendDocumentsBody(
    @SerializedName("document") val document: String,
)
