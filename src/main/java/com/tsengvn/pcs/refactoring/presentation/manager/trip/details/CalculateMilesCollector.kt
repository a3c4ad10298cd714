/*
 * Turns each state of a miles-calculation request into view-model updates. Loading raises the
 * loading flag, and Error stores the message and lowers the flag. Success lowers the flag, passes
 * any returned notifications to the view model, and may then store the miles and mark the trip not
 * optimized. All effects land on fields of the shared TripDetailsViewModel.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import com.tsengvn.pcs.refactoring.data.remote.models.CalcMilesLtlResponse
import com.tsengvn.pcs.refactoring.domain.models.NotificationsLocal
import com.tsengvn.pcs.refactoring.domain.models.TripOptimizedStatus
import com.tsengvn.pcs.refactoring.domain.repository.Result
import kotlinx.coroutines.flow.FlowCollector

class CalculateMilesCollector(private val viewModel: TripDetailsViewModel) :
    FlowCollector<Result<CalcMilesLtlResponse>> {
    override suspend fun emit(result: Result<CalcMilesLtlResponse>) {
        when (result) {
            is Result.Success -> {
                viewModel._isLoading.value = false
                // Map notifications
                val notificationsList = result.data?.body?.notifications?.map { notification ->
                    NotificationsLocal(
                        message = notification.message ?: "",
                        action = notification.action ?: "",
                        response = notification.response ?: ""
                    )
                }
                // Handle notifications
                notificationsList?.let { viewModel.handleNotifications(it) }

                // Update the calculated miles only if no notification is left without a response.
                if (notificationsList?.filter { it.response.isNullOrEmpty() }.isNullOrEmpty()) {
                    // A null or empty notification list passes the check, and so does a list whose
                    // responses are all non-empty. Null responses were mapped to "", so a single
                    // notification with a null response blocks this update. Null miles are stored
                    // as 0.
                    viewModel._calculatedMiles.value = result.data?.body?.miles ?: 0
                    viewModel._optimizeStatus.value = TripOptimizedStatus.NOT_OPTIMIZED
                }
            }
            is Result.Error -> {
                viewModel._error.value = result.message
                viewModel._isLoading.value = false
            }
            is Result.Loading -> {
                viewModel._isLoading.value = true
            }
        }
    }

}
