/*
 * Request body carrying only customer id, customer letter and driver id; unlike the other request
 * bodies here, it sends no TokenID key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetCurrentLoadsBody(@SerializedName("customer_id") val customerId: String,
                                    @SerializedName("customer_letter") val customerLetter: String,
                                    @SerializedName("driver_id") val driverId: String)
