/*
 * Applies each state-of-loads result from a flow to TripDetailsViewModel's loading flag, error
 * text and notifications. A Success passes unanswered notifications to the view model and calls
 * updateData only when none remain. An Error also resets currentRequest to NONE. A null value
 * matches no branch and changes nothing.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import com.tsengvn.pcs.refactoring.domain.models.NotificationsLocal
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateStateOfLoadsResponse
import com.tsengvn.pcs.refactoring.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class TripDetailsViewModelUpdateStateOfLoadsCollector(
    private val viewModel: TripDetailsViewModel
) : FlowCollector<Result<UpdateStateOfLoadsResponse>?> {
    override suspend fun emit(value: Result<UpdateStateOfLoadsResponse>?) {
        if (value is Result.Success) {
            viewModel._isLoading.value = false

            // Notifications that already carry a response are dropped, so three notifications with
            // one answered pass two on.
            val notifications = value.data?.body?.notification
                ?.filter { it.response == null }
                ?.map { NotificationsLocal(it.message, it.action, it.response) }

            if (notifications != null)
                viewModel.handleNotifications(notifications)

            // An empty filtered list still reaches handleNotifications, and then updateData runs
            // too.
            if (notifications == null || notifications.isEmpty()) viewModel.updateData()
        } else if (value is Result.Error) {
            viewModel.currentRequest = BaseViewModel.CurrentRequest.NONE
            viewModel._error.value = value.message ?: ""
            viewModel._isLoading.value = false
        } else if (value is Result.Loading)
            viewModel._isLoading.value = true
    }

}
