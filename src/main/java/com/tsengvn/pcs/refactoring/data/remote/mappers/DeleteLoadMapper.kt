/*
 * Translates between domain models and the remote request and response for removing loads from a
 * trip. mapToLocal copies the response's notifications into local objects and carries over its
 * error, error code and message. mapToRemote does the reverse for outgoing notifications and
 * converts the id fields with toInt for the request body. The two methods share no state and can
 * be called in any order.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.APINotificationResponse
import com.tsengvn.pcs.refactoring.data.remote.models.DeleteLoadFromTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.DeleteLoadFromTripResponse
import com.tsengvn.pcs.refactoring.data.remote.models.LoadWithId
import com.tsengvn.pcs.refactoring.data.remote.models.LoadsToRemove
import com.tsengvn.pcs.refactoring.domain.models.DeleteLoadFromTripLocal
import com.tsengvn.pcs.refactoring.domain.models.DeleteLoadResultLocal
import com.tsengvn.pcs.refactoring.domain.models.NotificationsLocal

import javax.inject.Inject

class DeleteLoadMapper @Inject constructor() {
    fun mapToLocal(responseResult: DeleteLoadFromTripResponse): DeleteLoadResultLocal {
        val notificationsListLocal = mutableListOf<NotificationsLocal>()
        // If the body or its notifications are null, the loop is skipped and the result holds an
        // empty list, never null.
        responseResult.deleteLoadBody?.notifications?.forEach {
            val notiResult = NotificationsLocal(
                message = it.message,
                action = it.action,
                response = it.response,
                params = it.params.orEmpty()
            )
            notificationsListLocal.add(notiResult)
        }

        return DeleteLoadResultLocal(
            notificationsList = notificationsListLocal,
            error = responseResult.error,
            errorCode = responseResult.error_Code,
            message = responseResult.message
        )
    }

    fun mapToRemote(local: DeleteLoadFromTripLocal): DeleteLoadFromTripBody {
        // A null local notification list becomes an empty list through orEmpty, so the request
        // body never carries a null notification list.
        val notificationsRemote = local.notificationsList?.map {
            APINotificationResponse(
                message = it.message,
                action = it.action,
                response = it.response,
                params = it.params
            )
        }.orEmpty()
        // customerId and each load id are converted with toInt; if these are strings, a
        // non-numeric value throws here and no request body is built.
        return DeleteLoadFromTripBody(
            customerId = local.customerId.toInt(),
            customerLetter = local.customerLetter,
            username = local.username,
            tripId = local.tripId,
            loadsToRemove = LoadsToRemove(local.loads.map { LoadWithId(it.toInt()) }),
            notification = notificationsRemote
        )
    }
}
