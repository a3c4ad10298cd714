/*
 * Response model with one nullable id; Gson leaves it null when absent.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class SendMessageResponse(
    @SerializedName("id") val id: String?
)
