/*
 * Maps trip-pay responses into domain models. A pay query becomes a list of pay lines plus one
 * notification, and a delete call becomes either the notification fields or the final confirmation
 * result. Missing numbers default to 0 and missing text to empty strings, and pay dates are
 * reformatted from a 24-hour pattern into a 12-hour display pattern.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.formatDate
import com.tsengvn.pcs.refactoring.data.remote.models.DeleteTripPayResponse
import com.tsengvn.pcs.refactoring.data.remote.models.TripPayResponse
import com.tsengvn.pcs.refactoring.domain.models.DeleteTripPayConfirmResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.DeleteTripPayResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.TripPayResponseLocal

import javax.inject.Inject

class TripPayMapper @Inject constructor() {


    fun mapTripPayResponseLocal(response: TripPayResponse): TripPayResponseLocal {
        val tripPays = mutableListOf<TripPayResponseLocal.TripPay>()
        // An absent body, a null list or an empty list all skip the loop and return no pay lines;
        // this check is what keeps the !! on the next line from throwing.
        if (response.body?.calcTripPay?.isNotEmpty() == true) {
            for (tripPay in response.body?.calcTripPay!!) {
                val rate = tripPay.rate ?: 0f
                val miles = tripPay.miles ?: 0
                val totalPay = tripPay.totalPay ?: 0f
                // Reformats from "MM/dd/yyyy HH:mm:ss" to "MM/dd/yyyy hh:mm a", which drops the
                // seconds and adds an AM/PM marker; a null date gets the fixed placeholder string
                // instead.
                val date = tripPay.date?.let { date ->
                    formatDate(
                        date,
                        "MM/dd/yyyy HH:mm:ss",
                        "MM/dd/yyyy hh:mm a"
                    )
                } ?: "00/00/0000 00:00"
                val paySource = tripPay.paySource ?: ""
                val payType = tripPay.payType ?: ""
                tripPays.add(
                    TripPayResponseLocal.TripPay(
                        tripID = tripPay.tripID,
                        driverID = tripPay.driverID,
                        dispatchID = tripPay.dispatchID,
                        date = date,
                        paySource = paySource,
                        payMatrix = tripPay.payMatrix,
                        miles = miles,
                        payType = payType,
                        rate = rate,
                        totalPay = totalPay
                    )
                )
            }
        }

        // Only the first notification is kept; if the list is null or empty, every field of this
        // notification is null.
        val notification = TripPayResponse.Body.Notification(
            message = response.body?.notification?.firstOrNull()?.message,
            action = response.body?.notification?.firstOrNull()?.action
            ,response = response.body?.notification?.firstOrNull()?.response
            ,params = response.body?.notification?.firstOrNull()?.params,
            templateID = response.body?.notification?.firstOrNull()?.templateID)

        return TripPayResponseLocal(tripPays, notification)
    }

    /**
     * Takes message, action and response from the first notification only, using empty strings
     * when there is no notification.
     */
    fun mapDeleteTripPayResponse(response: DeleteTripPayResponse): DeleteTripPayResponseLocal {
        val noti = response.body?.notification?.firstOrNull()
        val message = noti?.message ?: ""
        val action = noti?.action ?: ""
        val responseValue = noti?.response ?: ""
        // params and templateID are never read from the response; they are always empty.
        val params = emptyList<String>()
        val templateID = ""
        return DeleteTripPayResponseLocal(message, action,responseValue,params, templateID)
    }

    /**
     * Only message gets a default; status and errorCode pass through unchanged.
     */
    fun mapConfirmDeleteTripPayResponse(response: DeleteTripPayResponse): DeleteTripPayConfirmResponseLocal {
        return DeleteTripPayConfirmResponseLocal(
            response.message ?: "",
            response.status,
            response.errorCode
        )
    }
}
