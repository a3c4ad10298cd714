/*
 * Request body sending customer id, customer letter, driver id, a cellocator serial and a token,
 * each a non-null String under the snake_case or TokenID key shown.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetCoDriverBody(@SerializedName("customer_id") val customerId: String,
                                @SerializedName("customer_letter") val customerLetter: String,
                                @SerializedName("driver_id") val driverId: String,
                                @SerializedName("cellocator_sn") val cellocatorSN : String,
                                @SerializedName("TokenID") val tokenId: String)
