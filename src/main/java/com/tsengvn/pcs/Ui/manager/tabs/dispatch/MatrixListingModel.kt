/*
 * One entry of the Matrix array: MatrixName is non-null, while MatrixID, MatrixType and RateMethod
 * are nullable.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import com.google.gson.annotations.SerializedName

data class MatrixListingModel(
        @SerializedName("MatrixID")
        val matrixID: Int?,
        @SerializedName("MatrixName")
        val matrixName: String,
        @SerializedName("MatrixType")
        val matrixType: String?,
        @SerializedName("RateMethod")
        val rateMethod: String?
)
