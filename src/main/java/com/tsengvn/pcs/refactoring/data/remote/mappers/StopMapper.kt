/*
 * Converts one remote stop into a StopLocal row tied to a load or trip. Text fields fall back to
 * empty strings, and counts and measurements stay nullable integers. Time values go through
 * convertDateToLong with its default pattern, except shipDate, which is kept as raw text.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.StopRemote
import com.tsengvn.pcs.refactoring.domain.models.StopLocal
import javax.inject.Inject

class StopMapper @Inject constructor() {

    /**
     * loadOrTripIdNo is not read from the stop. The caller supplies it, so the stored row is
     * linked to whatever parent id is passed in.
     */
    fun mapToLocal(stop: StopRemote, loadOrTripIdNo: Long): StopLocal {
        // idNo defaults to 0L and dispatchDeliveryDone to false when absent. actualDate is not a
        // separate remote field; it is converted from actualTimeIn again, so both hold the same
        // value. Scheduled and actual measurements, such as pallets, weight and temperature, are
        // converted independently, and a null in either stays null rather than becoming zero.
        return StopLocal(
            idNo = stop.idno?.toLong() ?: 0L,
            loadId = stop.loadId ?: "",
            stopNo = stop.stopNo?.toInt(),
            typeSc = stop.typeSc ?: "",
            company = stop.company ?: "",
            address = stop.address ?: "",
            timeFrom = convertDateToLong(stop.timeFrom),
            timeTo = convertDateToLong(stop.timeTo),
            notes = stop.notes ?: "",
            phone = stop.phone ?: "",
            scheduled = stop.scheduled ?: "",
            pdref = stop.pdref ?: "",
            pieces = stop.pieces?.toInt(),
            weight = stop.weight?.toInt(),
            seal = stop.seal ?: "",
            latitude = stop.latitude,
            longitude = stop.longitude,
            haz = stop.haz ?: "",
            msgLinkId = stop.msgLinkId ?: "",
            temp = stop.temp ?: "",
            space = stop.space ?: "",
            dispatchStage = stop.dispatchStage ?: "",
            dispatchDeliveryDone = stop.dispatchDeliveryDone ?: false,
            actualTimeIn = convertDateToLong(stop.actualTimeIn),
            actualTimeout = convertDateToLong(stop.actualTimeout),
            actualPieces = stop.actualPieces?.toInt(),
            actualWeight = stop.actualWeight?.toInt(),
            actualSealNo = stop.actualSealNo?.toInt(),
            actualPallets = stop.actualPallets?.toInt(),
            actualTemp = stop.actualTemp?.toInt(),
            actualRefNo = stop.actualRefNo?.toInt(),
            actualContainer = stop.actualContainer ?: "",
            actualChassis = stop.actualChassis ?: "",
            shipDate = stop.shipDate ?: "",
            refNo = stop.refNo ?: "",
            availFromDate = convertDateToLong(stop.availFromDate),
            contact = stop.contact ?: "",
            availDate = convertDateToLong(stop.availDate),
            directions = stop.directions ?: "",
            reference = stop.reference ?: "",
            poolYN = stop.poolYN ?: "",
            pickUpEq = stop.pickUpEq ?: "",
            dropEq = stop.dropEq ?: "",
            shipConsId = stop.shipConsId ?: "",
            schedulePallets = stop.schedulePallets?.toInt(),
            schedulePiecess = stop.schedulePiecess?.toInt(),
            scheduleWeight = stop.scheduleWeight?.toInt(),
            scheduleTemp = stop.scheduleTemp?.toInt(),
            scheduleContainer = stop.scheduleContainer ?: "",
            scheduleChassis = stop.scheduleChassis ?: "",
            comValues = stop.comValues ?: "",
            loadOrTripIdNo = loadOrTripIdNo,
            actualDate = convertDateToLong(stop.actualTimeIn)
        )
    }
}
