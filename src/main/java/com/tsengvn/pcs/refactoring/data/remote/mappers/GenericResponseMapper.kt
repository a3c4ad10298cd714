/*
 * Converts a remote generic response, whose fields may be null, into the domain model with every
 * field filled in.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.GenericResponse
import com.tsengvn.pcs.refactoring.domain.models.GenericResponseModel
import javax.inject.Inject

class GenericResponseMapper
@Inject
constructor() {
    // A missing status becomes 0 and missing text becomes empty, so an absent value and a real 0
    // or "" map alike.
    fun map(genericResponse: GenericResponse): GenericResponseModel {
        return GenericResponseModel(
            error = genericResponse.error ?: "",
            errorCode = genericResponse.errorCode ?: "",
            message = genericResponse.message ?: "",
            status = genericResponse.status ?: 0
        )
    }
}
