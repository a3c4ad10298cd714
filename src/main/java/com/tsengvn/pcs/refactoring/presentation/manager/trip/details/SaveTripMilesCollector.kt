/*
 * Handles the result of saving trip miles. Loading raises the loading flag, Error stores the
 * message and lowers the flag, and Success lowers it and reloads only the stops. The response
 * payload is typed Any and is never read.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel.RefreshType
import kotlinx.coroutines.flow.FlowCollector

class SaveTripMilesCollector(private val viewModel: TripDetailsViewModel) :
    FlowCollector<Result<Any>> {
    override suspend fun emit(result: Result<Any>) {
        when (result) {
            is Result.Success -> {
                viewModel._isLoading.value = false
                viewModel.refreshTripDetails(RefreshType.STOPS)
            }
            is Result.Error -> {
                viewModel._error.value = result.message ?: ""
                viewModel._isLoading.value = false
            }
            is Result.Loading -> {
                viewModel._isLoading.value = true
            }
        }
    }
}
