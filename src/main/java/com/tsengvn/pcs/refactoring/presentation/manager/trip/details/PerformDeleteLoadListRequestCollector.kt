/*
 * Handles the result of deleting a list of loads. Loading and Error toggle the loading flag and
 * store the message. On Success, notifications are passed to the view model's silent handler, and
 * their params are kept. A response without notifications and with a good error code triggers a
 * reload of loads and stops and publishes SUCCESS or FAILURE. The outcome depends on the shared
 * notDeletedLoads list.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import com.tsengvn.pcs.refactoring.domain.models.DeleteLoadResultLocal
import com.tsengvn.pcs.refactoring.domain.models.NotificationsLocal
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel.LoadDeleteStatus
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel.RefreshType
import kotlinx.coroutines.flow.FlowCollector

class PerformDeleteLoadListRequestCollector(private val viewModel: TripDetailsViewModel) :
    FlowCollector<Result<DeleteLoadResultLocal>> {
    override suspend fun emit(result: Result<DeleteLoadResultLocal>) {
        when (result) {
            is Result.Success -> {
                viewModel._isLoading.value = false
                // Map notifications
                val notificationsList = result.data?.notificationsList?.map {
                    NotificationsLocal(
                        message = it.message,
                        action = it.action,
                        response = it.response,
                        params = it.params
                    )
                }
                // Show notifications if have
                notificationsList?.let { viewModel.handleNotificationsSilently(it) }

                // If notification list is empty then refresh loads and stops.
                if (notificationsList.isNullOrEmpty()) {
                    // Only a response without any notifications gets here. When notifications were
                    // handled, the loads, stops and delete status are left untouched.
                    if (result.data?.error.isNullOrEmpty() && result.data?.errorCode == "100") {

                        // Reloads only loads and stops; the trip header is not refreshed.
                        viewModel.refreshTripDetails(
                            RefreshType.LOADS,
                            RefreshType.STOPS
                        )

                        // Handle any not-deleted loads
                        if (viewModel.notDeletedLoads.isNotEmpty()) {
                            // Any entry left in notDeletedLoads turns the whole request into
                            // FAILURE. Clearing the list afterwards keeps those leftovers from
                            // failing the next delete, while the SUCCESS path leaves the
                            // already-empty list as it is.
                            viewModel._loadDeleteStatus.value = LoadDeleteStatus.FAILURE
                            viewModel.notDeletedLoads.clear()
                        } else {
                            viewModel._loadDeleteStatus.value = LoadDeleteStatus.SUCCESS
                        }

                    } else {
                        viewModel._error.value = result.data?.message ?: ""
                    }
                }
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
