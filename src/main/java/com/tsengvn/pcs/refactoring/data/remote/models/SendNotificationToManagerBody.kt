/*
 * Carries a message title and body with customer, token, driver and user fields; Gson serializes
 * each value under its @SerializedName key rather than the property name.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class SendNotificationToManagerBody(
  @SerializedName("customer_id") val customerId: String,
  @SerializedName("customer_letter") val customerLetter: String,
  @SerializedName("TokenID") val tokenId: String,
  @SerializedName("driver_id") val driverId: String,
  @SerializedName("usernamev") val username: String,
  @SerializedName("msg_title") val msgTitle: String,
  @SerializedName("msg_body") val msgBody: String
)
