/*
 * Carries the Matrix JSON array as a list of MatrixListingModel entries.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import com.google.gson.annotations.SerializedName

data class MatrixListingBody(
        @SerializedName("Matrix")
        val matrix: List<MatrixListingModel>
)
