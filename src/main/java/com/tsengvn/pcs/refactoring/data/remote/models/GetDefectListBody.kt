/*
 * Request body naming a customer, customer letter and driver, plus a token sent under TokenID; all
 * four are required non-null Strings.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetDefectListBody(@SerializedName("customer_id") val customerId:String,
                                  @SerializedName("customer_letter") val customerLetter:String,
                                  @SerializedName("driver_id") val driverId:String,
                                  @SerializedName("TokenID") val tokenId: String)
