/*
 * Applies freshly loaded trip details to the view model, refreshing only the sections named by the
 * types given at construction. It also disables editing for arrived trips. Success and Error both
 * end loading and reset the view model's updateBody, while Loading only raises the loading flag.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import com.tsengvn.pcs.refactoring.domain.models.TripDetailsWithLoadsAndStops
import com.tsengvn.pcs.refactoring.domain.models.TripStatus
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel.RefreshType
import kotlinx.coroutines.flow.FlowCollector

class RefreshTripDetailsCollector(
    private val viewModel: TripDetailsViewModel,
    private vararg val types: RefreshType
) : FlowCollector<Result<TripDetailsWithLoadsAndStops>> {

    override suspend fun emit(result: Result<TripDetailsWithLoadsAndStops>) {
        when (result) {
            is Result.Success -> {
                // With null data nothing is refreshed, but the loading flag and updateBody below
                // are still reset.
                result.data?.let { data ->
                    types.forEach { type ->
                        when (type) {
                            // Types run in the order they were passed. Passing ALL together with
                            // another type calls both refreshAllDetails and that type's own
                            // method.
                            RefreshType.HEADER -> viewModel.refreshHeader(data)
                            RefreshType.LOADS -> viewModel.refreshListOfLoads(data)
                            RefreshType.STOPS -> viewModel.refreshListOfStops(data)
                            RefreshType.ALL -> viewModel.refreshAllDetails(data)
                            else -> {
                                // No behavior
                            }
                        }
                    }
                    // Disable editing buttons if status of the trip is arrived
                    if (data.tripDetailsLocal.tripStatus == TripStatus.ARRIVED) {
                        // The flag is only ever set to true here; a later refresh with a different
                        // status does not clear it.
                        viewModel._disableButtons.value = true
                    }
                }
                viewModel._isLoading.value = false
                // This is reset on Success and Error but not on Loading, so updateBody survives
                // while the request is in flight.
                viewModel.updateBody = null
            }
            is Result.Error -> {
                viewModel._error.value = result.message ?: ""
                viewModel._isLoading.value = false
                viewModel.updateBody = null
            }
            is Result.Loading -> {
                viewModel._isLoading.value = true
            }
        }
    }
}
