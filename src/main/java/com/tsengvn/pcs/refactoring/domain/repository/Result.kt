/*
 * Models a loading state as a sealed set of success, error and loading cases. Each case fixes the
 * shared status, data and message through the base constructor.
 */
package com.tsengvn.pcs.refactoring.domain.repository

// actual implement of Result class
// data loading state
sealed class Result<out T>(
    val status: ResourceStatus,
    val data: T?,
    val message: String?
) {
    data class Success<out R>(private val _data: R?) : Result<R>(ResourceStatus.SUCCESS, _data, null)
    /**
     * The message comes from the exception, so it is null when the exception has no message.
     */
    data class Error(val exception: Throwable) : Result<Nothing>(ResourceStatus.ERROR, null, exception.message)
    object Loading : Result<Nothing>(ResourceStatus.LOADING, null, null)

    val isLoading: Boolean get() = this is Loading
}
