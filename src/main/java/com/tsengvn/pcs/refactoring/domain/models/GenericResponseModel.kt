/*
 * Holds a response's error, error code, message and integer status.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class GenericResponseModel(
        val error: String,
        val errorCode: String,
        val message: String,
        val status: Int)
