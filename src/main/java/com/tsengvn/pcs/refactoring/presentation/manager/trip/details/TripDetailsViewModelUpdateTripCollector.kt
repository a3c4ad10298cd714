/*
 * Applies each trip-update result from a flow to TripDetailsViewModel. Loading sets the loading
 * flag, and Error shows its message. Success passes all notifications to the view model. When
 * there are none, it either shows an error or refreshes the header and marks the trip saved. A
 * null value matches no branch and changes nothing.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import com.tsengvn.pcs.refactoring.data.remote.models.UpdateManagerTripResponse
import com.tsengvn.pcs.refactoring.domain.models.NotificationsLocal
import com.tsengvn.pcs.refactoring.domain.repository.Result
import kotlinx.coroutines.flow.FlowCollector

internal class TripDetailsViewModelUpdateTripCollector(
    private val viewModel: TripDetailsViewModel
) : FlowCollector<Result<UpdateManagerTripResponse>?> {
    override suspend fun emit(value: Result<UpdateManagerTripResponse>?) {
        if (value is Result.Success) {
            viewModel._isLoading.value = false
            // Unlike the state-of-loads collector, notifications that already have a response are
            // kept here.
            val notifications =
                value.data?.body?.notification?.map { notification ->
                    NotificationsLocal(notification.message, notification.action, notification.response)
                }

            if (notifications != null)
                viewModel.handleNotifications(notifications)

            if (notifications == null || notifications.isEmpty()) {
                // Error code "100" without an error text means the trip was saved
                val isError = value.data?.error != null && value.data!!.error!!.isNotEmpty()
                // The save counts only when error is null or empty and errorCode is exactly "100".
                // For example, code "100" with error "x" still shows the message.
                if (isError || value.data?.errorCode != "100") {
                    viewModel._error.value = value.data?.message ?: ""
                } else {
                    viewModel.refreshTripDetails(TripDetailsViewModel.RefreshType.HEADER)
                    viewModel._savedToServer.value = true
                    viewModel.updateBody = null
                }
            }
        } else if (value is Result.Error) {
            viewModel._error.value = value.message ?: ""
            viewModel._isLoading.value = false
        } else if (value is Result.Loading)
            viewModel._isLoading.value = true
    }

}
