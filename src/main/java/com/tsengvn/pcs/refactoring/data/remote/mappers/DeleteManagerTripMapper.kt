/*
 * Maps the delete-manager-trip exchange in both directions. mapToLocal turns the response's
 * notifications and error into a local result. mapToRemote builds the request body from the local
 * notifications and the trip identifiers.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.APINotificationResponse
import com.tsengvn.pcs.refactoring.data.remote.models.DeleteManagerTripBody
import com.tsengvn.pcs.refactoring.domain.models.DeleteManagerTripLocal
import com.tsengvn.pcs.refactoring.domain.models.DeleteManagerTripResponse
import com.tsengvn.pcs.refactoring.domain.models.DeleteManagerTripResultLocal
import com.tsengvn.pcs.refactoring.domain.models.NotificationsLocal

import javax.inject.Inject

class DeleteManagerTripMapper @Inject constructor() {
    fun mapToLocal(responseResult: DeleteManagerTripResponse): DeleteManagerTripResultLocal {
        val notificationsListLocal = mutableListOf<NotificationsLocal>()
        // A null body or notification list yields an empty list, and a null response text becomes
        // an empty string; params are not copied into the local notification.
        responseResult.body?.notifications?.forEach {
            val notiResult =
                NotificationsLocal(message = it.message, action = it.action, response = it.response.orEmpty())
            notificationsListLocal.add(notiResult)
        }
        return DeleteManagerTripResultLocal(
            notificationsList = notificationsListLocal,
            error = responseResult.error.orEmpty()
        )
    }

    fun mapToRemote(local: DeleteManagerTripLocal): DeleteManagerTripBody {
        // A missing list becomes empty and null responses become empty strings before the body is
        // built; customerId passes through toInt, which throws on a non-numeric string.
        val notificationsRemote = local.notificationsList?.map {
            APINotificationResponse(
                message = it.message,
                action = it.action,
                response = it.response.orEmpty(),
                params = it.params
            )
        }.orEmpty()
        return DeleteManagerTripBody(
            customerId = local.customerId.toInt(),
            customerLetter = local.customerLetter,
            username = local.username,
            tripId = local.tripId,
            notification = notificationsRemote
        )
    }
}
