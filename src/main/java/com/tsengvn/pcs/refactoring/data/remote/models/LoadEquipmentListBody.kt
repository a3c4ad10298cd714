/*
 * Holds the request body for loading an equipment list. Gson's SerializedName annotations map each
 * property to its JSON key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Callers must give the four identity fields. The filters default to Chassis and Containers, with
 * status and equipLoad set to All, and the list is sent under the key equipType.
 */
data class LoadEquipmentListBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("office") val office: String,
    @SerializedName("equipType") val equipTypeListJson: ArrayList<String> = arrayListOf("Chassis", "Containers"),
    @SerializedName("status") val status: String = "All",
    @SerializedName("equipLoad") val equipLoad: String = "All"
)
