/*
 * Request data for a truck listing call, with customer details and iOffice, all as non-null
 * strings.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetTruckListingBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("iOffice")
    val iOffice: String
) {

}
