package com.tsengvn.pcs.refactoring.domain.repository

// extension function to map the data of a successful result to another type
inline fun <T, R> Result<T>.map(call: (T) -> R): Result<R> {
    // Error and Loading carry no data, so they are rebuilt with the new type.
    return when (this) {
        is Result.Success -> Result.Success(
            data?.let(call)
        )
        is Result.Error -> Result.Error(exception)
        is Result.Loading -> Result.Loading
    }
}
