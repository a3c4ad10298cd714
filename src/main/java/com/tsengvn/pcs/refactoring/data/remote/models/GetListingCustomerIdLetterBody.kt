/*
 * Gson writes these two strings as the JSON keys customer_id and customer_letter.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetListingCustomerIdLetterBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String
)
