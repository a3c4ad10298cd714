/*
 * Models a matrix listing reply, nesting the entries as Body, then Matrix.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike LogViolationsResponse, the error code here is a string, and a separate Error text field
 * sits beside it.
 */
data class MatrixListingResponse(
    @SerializedName("Body")
    val body: Body?,
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Error_Code")
    val errorCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?
) {
    data class Body(
        @SerializedName("Matrix")
        val matrix: List<Matrix>
    ) {
        /**
         * Each entry carries a numeric id with its name, type and rate method.
         */
        data class Matrix(
            @SerializedName("MatrixID")
            val matrixID: Int?,
            @SerializedName("MatrixName")
            val matrixName: String?,
            @SerializedName("MatrixType")
            val matrixType: String?,
            @SerializedName("RateMethod")
            val rateMethod: String?
        )
    }
}
