/*
 * Converts one remote Load record into either the current-load or the load-history domain model,
 * filling each field by the same rules so both local copies agree. Identifiers fall back to 0 and
 * text fields to empty strings. Counts and measures such as temp, weight and miles stay null when
 * the server omits them. Both methods read the same fields, so a field added to one should be
 * added to the other.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.Load
import com.tsengvn.pcs.refactoring.domain.models.LoadHistoryLocal
import com.tsengvn.pcs.refactoring.domain.models.LoadLocal
import javax.inject.Inject

/**
 * Injectable with no dependencies and no state, so one instance can serve any number of calls.
 */
class LoadMapper
@Inject
constructor() {

    // Builds the current-load model. idNo and loadId become Long and default to 0, so a missing id
    // and an id of 0 produce the same value.
    fun mapToLocal(load: Load): LoadLocal {
        return LoadLocal(
            idNo = load.idno?.toLong() ?: 0,
            loadId = load.loadId?.toLong() ?: 0,
            pickupAddress = load.pickupAddress ?: "",
            shipAddress = load.shipAddress ?: "",
            loadClass = load.loadClass ?: "",
            status = load.status ?: "",
            notes = load.notes ?: "",
            equipment = load.equipment ?: "",
            equipmentx = load.equipmentx ?: "",
            truckNo = load.truckNo ?: "",
            trailerNo = load.trailerNo ?: "",
            temp = load.temp?.toInt(),
            commodity = load.commodity ?: "",
            haz = load.haz?.toInt(),
            weight = load.weight?.toInt(),
            pieces = load.pieces?.toInt(),
            pallets = load.pallets?.toInt(),
            seal = load.seal?.toInt(),
            miles = load.miles?.toInt(),
            container = load.container ?: "",
            chassis = load.chassis ?: "",
            vessel = load.vessel ?: "",
            io = load.io ?: "",
            bookingNo = load.bookingNo ?: "",
            steamShipLine = load.steamShipLine ?: "",
            releaseNumber = load.releaseNumber ?: "",
            driverName = load.driverName ?: "",
            coDriverName = load.coDriverName ?: "",
            dispNotes = load.dispNotes ?: "",
            driverPay = load.driverPay ?: "",
            driverPayCd = load.driverPayCd ?: "",
            driverId = load.driverId?.toInt(),
            coDriverId = load.coDriverId?.toInt()
        )
    }

    // Does the same field-by-field conversion as mapToLocal but produces the history model.
    // Numeric fields go through toInt() and stay null rather than 0 when absent, so consumers can
    // tell unknown from zero.
    fun mapToHistoryLocal(load: Load): LoadHistoryLocal {
        return LoadHistoryLocal(
            idNo = load.idno?.toLong() ?: 0,
            loadId = load.loadId?.toLong() ?: 0,
            pickupAddress = load.pickupAddress ?: "",
            shipAddress = load.shipAddress ?: "",
            loadClass = load.loadClass ?: "",
            status = load.status ?: "",
            notes = load.notes ?: "",
            equipment = load.equipment ?: "",
            equipmentx = load.equipmentx ?: "",
            truckNo = load.truckNo ?: "",
            trailerNo = load.trailerNo ?: "",
            temp = load.temp?.toInt(),
            commodity = load.commodity ?: "",
            haz = load.haz?.toInt(),
            weight = load.weight?.toInt(),
            pieces = load.pieces?.toInt(),
            pallets = load.pallets?.toInt(),
            seal = load.seal?.toInt(),
            miles = load.miles?.toInt(),
            container = load.container ?: "",
            chassis = load.chassis ?: "",
            vessel = load.vessel ?: "",
            io = load.io ?: "",
            bookingNo = load.bookingNo ?: "",
            steamShipLine = load.steamShipLine ?: "",
            releaseNumber = load.releaseNumber ?: "",
            driverName = load.driverName ?: "",
            coDriverName = load.coDriverName ?: "",
            dispNotes = load.dispNotes ?: "",
            driverPay = load.driverPay ?: "",
            driverPayCd = load.driverPayCd ?: "",
            driverId = load.driverId?.toInt(),
            coDriverId = load.coDriverId?.toInt()
        )
    }
}
