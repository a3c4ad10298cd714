/*
 * Gson reads the notification list from the "Notification" key, and the list may be null.
 */
package com.tsengvn.pcs.refactoring.domain.models

import com.google.gson.annotations.SerializedName
import com.tsengvn.pcs.refactoring.data.remote.models.APINotificationResponse

data class DeleteManagerTripBody(
    @SerializedName("Notification") val notifications: List<APINotificationResponse>?
)
