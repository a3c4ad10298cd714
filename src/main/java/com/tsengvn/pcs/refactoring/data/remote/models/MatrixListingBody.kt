/*
 * Pairs a customer id with its letter under the snake_case keys customer_id and customer_letter.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class MatrixListingBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String
)
