/*
 * Converts a TripRemote from the network layer into either an active-trip TripLocal or a
 * TripHistoryLocal, using the same field-by-field rules for both. Nullable text fields become
 * empty strings, and idno becomes a Long with 0 as the fallback. The truck, trailer, mileage,
 * piece, weight and space figures are converted to Int but stay null when absent, and both date
 * fields are parsed with the pattern "MM/dd/yyyy hh:mm:ss a". The class holds no state, so one
 * injected instance can serve any number of calls.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.TripRemote
import com.tsengvn.pcs.refactoring.domain.models.TripHistoryLocal
import com.tsengvn.pcs.refactoring.domain.models.TripLocal

import javax.inject.Inject

class TripMapper @Inject constructor() {

    /**
     * Builds the model for a current trip; the date pattern expects a 12-hour clock (hh) followed
     * by an AM/PM marker (a).
     */
    fun mapToLocal(trip: TripRemote): TripLocal {
        return TripLocal(
            coDriverName = trip.coDriverName ?: "",
            idNo = trip.idno?.toLong() ?: 0L,
            status = trip.status ?: "",
            loadClass = trip.loadClass ?: "",
            tripId = trip.tripId ?: "",
            truckNo = trip.truckNo?.toInt(),
            trailerNo1 = trip.trailerNo1?.toInt(),
            trailerNo2 = trip.trailerNo2?.toInt(),
            startDate = convertDateToLong(trip.startDate, "MM/dd/yyyy hh:mm:ss a"),
            endDate = convertDateToLong(trip.endDate, "MM/dd/yyyy hh:mm:ss a"),
            pickupAddress = trip.pickupAddress ?: "",
            shipAddress = trip.shipAddress ?: "",
            origCity = trip.origCity ?: "",
            origState = trip.origState ?: "",
            destCity = trip.destCity ?: "",
            destState = trip.destState ?: "",
            notes = trip.notes ?: "",
            msgLinkId = trip.msgLinkId ?: "",
            miles = trip.miles?.toInt(),
            pieces = trip.pieces?.toInt(),
            weight = trip.weight?.toInt(),
            space = trip.space?.toInt()
        )
    }

    /**
     * Uses exactly the same mappings as mapToLocal, so a change to one field rule has to be
     * repeated here or the two models will disagree for the same remote trip.
     */
    fun mapToHistoryLocal(trip: TripRemote): TripHistoryLocal {
        return TripHistoryLocal(
            coDriverName = trip.coDriverName ?: "",
            idNo = trip.idno?.toLong() ?: 0L,
            status = trip.status ?: "",
            loadClass = trip.loadClass ?: "",
            tripId = trip.tripId ?: "",
            truckNo = trip.truckNo?.toInt(),
            trailerNo1 = trip.trailerNo1?.toInt(),
            trailerNo2 = trip.trailerNo2?.toInt(),
            startDate = convertDateToLong(trip.startDate, "MM/dd/yyyy hh:mm:ss a"),
            endDate = convertDateToLong(trip.endDate, "MM/dd/yyyy hh:mm:ss a"),
            pickupAddress = trip.pickupAddress ?: "",
            shipAddress = trip.shipAddress ?: "",
            origCity = trip.origCity ?: "",
            origState = trip.origState ?: "",
            destCity = trip.destCity ?: "",
            destState = trip.destState ?: "",
            notes = trip.notes ?: "",
            msgLinkId = trip.msgLinkId ?: "",
            miles = trip.miles?.toInt(),
            pieces = trip.pieces?.toInt(),
            weight = trip.weight?.toInt(),
            space = trip.space?.toInt()
        )
    }
}
