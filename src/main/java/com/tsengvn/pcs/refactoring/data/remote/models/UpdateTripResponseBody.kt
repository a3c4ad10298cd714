/*
 * Parses a response whose notification list arrives under the capitalized key Notification.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class UpdateTripResponseBody(
    @SerializedName("Notification")
    val notification: List<APINotificationResponse>
)
