/*
 * Carries a message title and body with customer, token and email fields; Gson writes each value
 * under its annotated key, not the Kotlin property name.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class SendNotificationToDriverBody(
  @SerializedName("customer_id") val customerId: String,
  @SerializedName("customer_letter") val customerLetter: String,
  @SerializedName("TokenID") val tokenId: String,
  @SerializedName("email") val email: String,
  @SerializedName("msg_title") val msgTitle: String,
  @SerializedName("msg_body") val msgBody: String
)
