/*
 * Request body that Gson turns into JSON, writing each property under the key named in its
 * SerializedName annotation rather than its Kotlin name, so vin goes out as vin and tokenId as
 * TokenID.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GeoTabDeviceValidationBody(@SerializedName("customer_id") val customerId: String,
                                      @SerializedName("customer_letter") val customerLetter: String,
                                      @SerializedName("driver_id") val driverId: String,
                                      @SerializedName("vin") val vin: String,
                                      @SerializedName("dateTime") val dateTime: String,
                                      @SerializedName("TokenID") val tokenId: String,
                                      @SerializedName("driverchange_type") val driverChangeType: String = "Driver")
