/*
 * Converts a route-optimisation response into a TripOptimizeResultLocal. It copies the top-level
 * error, error code, message and status, using empty-string or zero defaults, and builds a nested
 * Body from the route stops and notifications. Each stop passes through mapStopToLocal, which
 * turns the text stop type into a StopType and stamps the caller's trip id on the stop.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.TripOptimizeResponse
import com.tsengvn.pcs.refactoring.domain.models.NotificationsLocal
import com.tsengvn.pcs.refactoring.domain.models.StopType
import com.tsengvn.pcs.refactoring.domain.models.TripOptimizeResultLocal
import com.tsengvn.pcs.refactoring.domain.models.TripStopLocal

import javax.inject.Inject

class TripOptimizeMapper @Inject constructor() {

    /**
     * tripID does not come from the response; it is passed in and copied to every stop as
     * relatedStopTripId. A missing route list gives an empty stop list.
     */
    fun mapToLocal(response: TripOptimizeResponse, tripID: Int): TripOptimizeResultLocal {
        val tripStops = response.body.tblTripRoutes?.map { stop ->
            mapStopToLocal(stop, tripID)
        } ?: emptyList()

        val notifications = mutableListOf<NotificationsLocal>()
        // Notification fields are copied as they are, with no defaults, and a null list leaves the
        // notifications empty.
        response.body.notifications?.forEach {
            notifications.add(NotificationsLocal(it.message, it.action, it.response))
        }

        val body = TripOptimizeResultLocal.Body(
            miles = response.body.miles ?: 0,
            status = response.body.status ?: "",
            stopListLocal = tripStops,
            notification = notifications
        )

        return TripOptimizeResultLocal(
            body = body,
            error = response.error ?: "",
            errorCode = response.errorCode ?: "",
            message = response.message ?: "",
            status = response.status ?: 0
        )
    }

    private fun mapStopToLocal(stop: TripOptimizeResponse.Body.TblTripRoute, tripID: Int): TripStopLocal {
        // Matching is exact and case-sensitive, so "pickup" or any unlisted value becomes
        // StopType.UNKNOWN.
        val type = when (stop.typeSC) {
            "Pickup" -> StopType.PICKUP
            "Deliver" -> StopType.DELIVER
            "Drop" -> StopType.DROP
            else -> StopType.UNKNOWN
        }

        // zn and tel are always set to empty strings here.
        return TripStopLocal(
            stopID = stop.iDNo,
            relatedStopTripId = tripID,
            stop = stop.stop,
            loadID = stop.loadID,
            typeSC = type,
            shipDate = stop.shipDate ?: "",
            shipTime = stop.shipTime ?: "",
            shipTimeTo = stop.shipTime ?: "",
            shipName = stop.shipName ?: "",
            shipAddress = stop.shipAddress ?: "",
            shipCity = stop.shipCity ?: "",
            shipSt = stop.shipSt ?: "",
            shipZip = stop.shipZip ?: "",
            zn = "",
            tel = ""
        )
    }
}
