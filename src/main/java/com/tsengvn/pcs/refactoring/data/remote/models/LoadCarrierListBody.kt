/*
 * Groups three nullable strings that Gson reads or writes under the given keys, including the
 * mixed-case "iLoadId".
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class LoadCarrierListBody(
    @SerializedName("customer_id")
    val customerId: String?,
    @SerializedName("customer_letter")
    val customerLetter: String?,
    @SerializedName("iLoadId")
    val iLoadId: String?
)
