/*
 * Every field is nullable, and customerId is an Int, unlike the String ids in the sibling bodies;
 * Gson uses the annotated keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetManagerTripListingBody(
    @SerializedName("customer_id")
    val customerId: Int?,
    @SerializedName("customer_letter")
    val customerLetter: String?,
    @SerializedName("sUserName")
    val username: String?,
    @SerializedName("OfficeId")
    val officeId: String?,
    @SerializedName("TripStatus")
    val tripStatus: String?
)
