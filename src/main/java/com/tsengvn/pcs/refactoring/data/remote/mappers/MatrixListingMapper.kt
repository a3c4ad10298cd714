/*
 * Turns a matrix listing response into a list of MatrixListingResponseLocal entries, copying the
 * id, name, type and rate method of each matrix in order.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.MatrixListingResponse
import com.tsengvn.pcs.refactoring.domain.models.MatrixListingResponseLocal
import javax.inject.Inject

class MatrixListingMapper @Inject constructor() {
    fun mapMatrixListingResponse(response: MatrixListingResponse) : List<MatrixListingResponseLocal> {
        val list = mutableListOf<MatrixListingResponseLocal>()

        // A null body, or a null or empty matrix list, yields an empty list rather than null.
        if (!response.body?.matrix.isNullOrEmpty()){
            response.body?.matrix?.forEach {
                val ent = MatrixListingResponseLocal(
                    it.matrixID,
                    it.matrixName,
                    it.matrixType,
                    it.rateMethod,
                )
                list.add(ent)
            }
        }
        return list
    }
}
