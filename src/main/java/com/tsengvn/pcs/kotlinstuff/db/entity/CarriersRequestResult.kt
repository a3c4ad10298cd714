package com.tsengvn.pcs.kotlinstuff.db.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a carrier request response: status, message, optional error text and code, and an
 * optional body holding carriers.
 */
data class CarriersRequestResult(
    @field:SerializedName("Error")
    val error: String?,
    @field:SerializedName("Error_Code")
    val errorCode: String?,
    @field:SerializedName("Message")
    val message: String,
    @field:SerializedName("Status")
    val status: Int,
    @field:SerializedName("Body")
    val body: CarriersRequestBody?
) {

}
