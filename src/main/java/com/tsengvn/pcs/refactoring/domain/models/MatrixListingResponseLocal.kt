/*
 * Holds one matrix listing entry; every field is nullable, including the ID.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class MatrixListingResponseLocal(
    val matrixID: Int?,
    val matrixName: String?,
    val matrixType: String?,
    val rateMethod: String?
)
