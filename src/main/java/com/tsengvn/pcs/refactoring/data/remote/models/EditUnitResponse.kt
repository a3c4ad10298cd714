/*
 * Gson reads the reply to a unit edit from capitalised JSON keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and body is typed Any?.
 */
data class EditUnitResponse(
    @SerializedName("Body")
    val body: Any?,
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Error_Code")
    val errorCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?
)
