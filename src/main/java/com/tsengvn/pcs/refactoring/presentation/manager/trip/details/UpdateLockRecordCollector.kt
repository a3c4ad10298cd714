/*
 * Relays the state of a lock-record update to the view model. On Success it publishes the response
 * body, possibly null, as the lock result, and on Error it publishes the message. The loading flag
 * follows each state.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import com.tsengvn.pcs.refactoring.data.remote.models.UpdateLockRecordResponse
import com.tsengvn.pcs.refactoring.domain.repository.Result
import kotlinx.coroutines.flow.FlowCollector

class UpdateLockRecordCollector(private val viewModel: TripDetailsViewModel) :
    FlowCollector<Result<UpdateLockRecordResponse>> {
    override suspend fun emit(result: Result<UpdateLockRecordResponse>) {
        when (result) {
            is Result.Success -> {
                // Unlike the direct value writes in the sibling collectors, postValue may be
                // called from a background thread. LiveData delivers only the latest posted value
                // if several arrive before the main thread runs.
                viewModel._isLoading.postValue(false)
                viewModel._lockUpdateResult.postValue(result.data?.body)
            }
            is Result.Error -> {
                viewModel._error.postValue(result.message ?: "")
                viewModel._isLoading.postValue(false)
            }
            is Result.Loading -> {
                viewModel._isLoading.postValue(true)
            }
        }
    }

}
