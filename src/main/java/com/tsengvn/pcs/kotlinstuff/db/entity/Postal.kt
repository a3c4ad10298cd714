package com.tsengvn.pcs.kotlinstuff.db.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a postal address; any field may be null.
 */
data class Postal (
    @SerializedName("Address1") val address: String?,
    @SerializedName("City") val city: String?,
    @SerializedName("State") val state: String?,
    @SerializedName("Zip") val zipCode: String?
) {
    /**
     * Builds "address, city, state zip"; a missing field prints as the word null.
     */
    override fun toString(): String {
        return "$address, $city, $state $zipCode"
    }
}
