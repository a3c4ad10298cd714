/*
 * Applies the result of a trip-optimization request to the view model. Loading and Error only
 * toggle the loading flag and store the message. On Success, a response without notifications
 * replaces the local stops with the optimized list, stores the new miles, marks the trip OPTIMIZED
 * and starts the save-button animation. If notifications were returned, they are only handed to
 * the view model.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import com.tsengvn.pcs.refactoring.domain.models.NotificationsLocal
import com.tsengvn.pcs.refactoring.domain.models.TripOptimizeResultLocal
import com.tsengvn.pcs.refactoring.domain.models.TripOptimizedStatus
import com.tsengvn.pcs.refactoring.domain.repository.Result
import kotlinx.coroutines.flow.FlowCollector

class OptimizeCollector(private val viewModel: TripDetailsViewModel) :
    FlowCollector<Result<TripOptimizeResultLocal>> {
    override suspend fun emit(result: Result<TripOptimizeResultLocal>) {
        when (result) {
            is Result.Success -> {
                viewModel._isLoading.value = false
                // Map notifications
                val notificationsList = result.data?.body?.notification?.map {
                    NotificationsLocal(
                        message = it.message,
                        action = it.action,
                        response = it.response
                    )
                }
                // Show notifications if have
                notificationsList?.let { viewModel.handleNotifications(it) }

                // If notification list is empty then update to new optimized trip.
                if (notificationsList.isNullOrEmpty()) {
                    // This branch is reached only when no notifications came back at all, which is
                    // stricter than the miles collector, where answered notifications still allow
                    // the update. Success also needs a null or empty error and an errorCode of
                    // exactly "100"; anything else falls through to the message branch.
                    if (result.data?.error.isNullOrEmpty() && result.data?.errorCode == "100") {
                        // Clear old local stops list
                        viewModel.localStops.clear()
                        // Replace with a new local stops list
                        viewModel.localStops.addAll(result.data!!.body.stopListLocal)
                        // The same stop list fills localStops and is published to observers of
                        // localStopsLiveData, so both views show identical stops.
                        viewModel.localStopsLiveData.value = result.data!!.body.stopListLocal
                        // Update status and mileage
                        viewModel._optimizeStatus.value = TripOptimizedStatus.OPTIMIZED
                        viewModel._calculatedMiles.value = result.data!!.body.miles

                        // Start animating save button after above success
                        viewModel._animateSaveButton.value = true
                    } else {
                        // A null message becomes an empty string, which still overwrites any
                        // earlier error value.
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
