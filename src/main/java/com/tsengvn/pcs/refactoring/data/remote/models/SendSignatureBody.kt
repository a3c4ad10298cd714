/*
 * Bundles a signor's name and signature with load, stop, shipment and address details; Gson emits
 * each value under its annotated key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class SendSignatureBody(
  @SerializedName("customer_id") val customerId: String,
  @SerializedName("customer_letter") val customerLetter: String,
  @SerializedName("driver_id") val driverId: String,
  @SerializedName("load_id") val loadId: String,
  @SerializedName("stop_no") val stopNo: String,
  @SerializedName("reference") val reference: String,
  @SerializedName("weight") val weight: String,
  @SerializedName("pieces") val pieces: String,
  @SerializedName("container") val container: String,
  @SerializedName("companyname") val companyName: String,
  @SerializedName("address") val address: String,
  @SerializedName("citystatezip") val cityStateZip: String,
  @SerializedName("signorname") val signorName: String,
  @SerializedName("signature") val signature: String
)
