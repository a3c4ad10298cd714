/*
 * Holds a trip pay list and a notification. Every field may be null, and the notification type
 * comes directly from the remote response model.
 */
package com.tsengvn.pcs.refactoring.domain.models

import com.tsengvn.pcs.refactoring.data.remote.models.TripPayResponse

data class TripPayResponseLocal(
    val tripsPayList: List<TripPay>?,
    val notification: TripPayResponse.Body.Notification?
) {
    data class TripPay(
        val tripID: Int?,
        val driverID: Int?,
        val dispatchID: Int?,
        val date: String?,
        val paySource: String?,
        val payMatrix: Int?,
        val miles: Int?,
        val payType: String?,
        val rate: Float?,
        val totalPay: Float?
    )
}
