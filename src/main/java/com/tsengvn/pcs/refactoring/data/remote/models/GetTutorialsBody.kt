/*
 * Request data for a tutorials call: customer details plus a search keyword and a language, all as
 * non-null strings.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetTutorialsBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("keyword")
    val keyword: String,
    @SerializedName("language")
    val language: String
) {

}
