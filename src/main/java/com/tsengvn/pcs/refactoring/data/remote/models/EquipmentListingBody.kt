/*
 * Request payload for an equipment listing, serialized by Gson.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Callers give only the four identity fields; the Kotlin defaults request Chassis and Containers,
 * with status and load both All.
 */
data class EquipmentListingBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("office")
    val office: String,
    @SerializedName("equipType")
    val equipType: List<String> = listOf("Chassis", "Containers"),
    @SerializedName("status")
    val status: String = "All",
    @SerializedName("equipLoad")
    val equipLoad: String = "All"
)
