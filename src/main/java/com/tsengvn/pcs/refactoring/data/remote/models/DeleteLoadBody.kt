/*
 * Gson fills the nullable notifications list from the Notification key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class DeleteLoadBody(
    @field:SerializedName("Notification") val notifications: List<APINotificationResponse>?
)
