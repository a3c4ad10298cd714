/*
 * Request data for a trust listing call, sending the same three keys as the truck listing body.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetTrustListingBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("iOffice")
    val iOffice: String
) {

}
