/*
 * Turns a trip details response into a TripDetailsWithLoadsAndStops, made of one TripDetailsLocal
 * header plus lists of TripLoadLocal and TripStopLocal. mapToLocal reads the response body and
 * maps each load and route row through the two private helpers. It passes each of them the body's
 * tripID, so every child row carries the ID of the trip it came from. Status and type strings are
 * matched by exact text to enum values, and any other text maps to UNKNOWN.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLongNullable
import com.tsengvn.pcs.Util.TimeDateUtil.formatDate
import com.tsengvn.pcs.refactoring.data.remote.models.TripDetailsResponse
import com.tsengvn.pcs.refactoring.domain.models.StopType
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsWithLoadsAndStops
import com.tsengvn.pcs.refactoring.domain.models.TripLoadLocal
import com.tsengvn.pcs.refactoring.domain.models.TripLoadsStatus
import com.tsengvn.pcs.refactoring.domain.models.TripOptimizedStatus
import com.tsengvn.pcs.refactoring.domain.models.TripStatus
import com.tsengvn.pcs.refactoring.domain.models.TripStopLocal
import com.tsengvn.pcs.refactoring.domain.models.TripType
import javax.inject.Inject

class TripDetailsMapper @Inject constructor() {
    fun mapToLocal(tripDetailsResponse: TripDetailsResponse): TripDetailsWithLoadsAndStops {
        // The !! makes a response without a body throw NullPointerException here, so this must
        // only be called with a response whose body is present. A missing load or route table, by
        // contrast, just gives an empty list.
        val body = tripDetailsResponse.body!!
        // Map TblLoads to TripLoadLocal
        val tblLoads = body.tblLoads?.map { mapLoadToLocal(it, body.tripID) } ?: emptyList()
        // Map TblRoutes to TripStopLocal
        val tblRoutes = body.tblRoutes?.map { mapStopToLocal(it, body.tripID) } ?: emptyList()
        val tripDetailsLocal = TripDetailsLocal(
            tripID = body.tripID,
            lA = body.lA ?: "",
            originDate = convertDateToLongNullable(body.start),
            destDate = convertDateToLongNullable(body.end),
            type = when(body.type){
                "Brokered Trip" -> TripType.BROKERED
                "Company Trip" -> TripType.COMPANY
                else -> TripType.UNKNOWN
            },
            carriedBy = body.carriedBy ?: "",
            coDriverName = body.coDriverName ?: "",
            unit = body.unit ?: "",
            truck = body.truck ?: "",
            trailer = body.trailer ?: "",
            carrierID = body.carrierID?.toIntOrNull(),
            carrierContact = body.carrierContact ?: "",
            carrierName = body.carrierName ?: "",
            carrierRef = body.carrierRef ?: "",
            mobile = body.mobile ?: "",
            originLocName = body.originLocName ?: "",
            destinationLocName = body.destinationLocName ?: "",
            origCity = body.origCity ?: "",
            st = body.st ?: "",
            z = body.z ?: "",
            destCity = body.destCity ?: "",
            destSt = body.destSt ?: "",
            destZ = body.destZ ?: "",
            miles = body.miles?.toIntOrNull(),
            lat = body.lat ?: "",
            long = body.long ?: "",
            stops = body.stops?.toIntOrNull(),
            totalPcs = body.totalPcs?.toIntOrNull(),
            totalWgt = body.totalWgt?.toIntOrNull(),
            totalSpc = body.totalSpc?.toIntOrNull(),
            notes = body.notes ?: "",
            accessorialsPaid = body.accessorialsPaid?.toIntOrNull(),
            tripPay = body.tripPay?.toIntOrNull(),
            freightRevenue = body.freightRevenue?.toIntOrNull(),
            accessorialsBilled = body.accessorialsBilled?.toIntOrNull(),
            tripRevenue = body.tripRevenue?.toDoubleOrNull(),
            accessorialPL = body.accessorialPL?.toIntOrNull(),
            tripPL = body.tripPL?.toDoubleOrNull(),
            routeStatus = TripOptimizedStatus.fromString(body.routeStatus ?: ""),
            tripStatus = TripStatus.fromString(body.tripStatus ?: "")
        )
        // Loads and stops keep the order in which the response tables listed them.
        return TripDetailsWithLoadsAndStops(tripDetailsLocal,tblLoads,tblRoutes)
    }

    /**
     * Load status maps "Open", "Finished" and "Pending" to their TripLoadsStatus values and
     * everything else to UNKNOWN. pU and del are rewritten from the yyyy-MM-dd'T'HH:mm:ss form to
     * MM/dd/yyyy text, which drops the time of day. A null value there becomes an empty string
     * without calling formatDate. pcs, wgt, spc, miles and stopCount are copied as they are.
     */
    private fun mapLoadToLocal(load: TripDetailsResponse.TblLoads, tripId: Int): TripLoadLocal {
        return TripLoadLocal(
            loadID = load.loadID,
            relatedLoadTripId = tripId,
            idNo = load.iDNo,
            status = when(load.status){
                "Open" -> TripLoadsStatus.OPEN
                "Finished" -> TripLoadsStatus.FINISHED
                "Pending" -> TripLoadsStatus.PENDING
                else -> TripLoadsStatus.UNKNOWN
            },
            customer = load.customer ?: "",
            ref = load.ref ?: "",
            pcs = load.pcs,
            wgt = load.wgt,
            spc = load.spc,
            type = load.type ?: "",
            l = load.l ?: "",
            x = load.x ?: "",
            haz = load.haz ?: "",
            origin = load.origin ?: "",
            address = load.address ?: "",
            city = load.city ?: "",
            st = load.st ?: "",
            pU = load.pU?.let { formatDate(it,"yyyy-MM-dd'T'HH:mm:ss","MM/dd/yyyy") } ?: "",
            fr = load.fr ?: "",
            to = load.to ?: "",
            shipRef = load.shipRef ?: "",
            destination = load.destination ?: "",
            destAddress = load.destAddress ?: "",
            destCity = load.destCity ?: "",
            destSt = load.destSt ?: "",
            del = load.del?.let { formatDate(it,"yyyy-MM-dd'T'HH:mm:ss","MM/dd/yyyy") } ?: "",
            delFr = load.delFr ?: "",
            delTo = load.delTo ?: "",
            consRef = load.consRef ?: "",
            notes = load.notes ?: "",
            miles = load.miles,
            stopCount = load.stopCount,
            fromZone = load.fromZone ?: "",
            consZone = load.consZone ?: ""
        )
    }

    /**
     * The stop's ID is taken from the route row's iDNo. typeSC maps "Drop", "Pickup" and "Deliver"
     * to StopType values and anything else to UNKNOWN. Unlike the load dates, shipDate and the
     * ship times are copied as raw strings without reformatting, and null becomes an empty string.
     */
    private fun mapStopToLocal(stop: TripDetailsResponse.TblRoutes, tripId: Int): TripStopLocal {
        return TripStopLocal(
            stopID = stop.iDNo,
            relatedStopTripId = tripId,
            stop = stop.stop,
            loadID = stop.loadID,
            typeSC = when(stop.typeSC){
                "Drop" -> StopType.DROP
                "Pickup" -> StopType.PICKUP
                "Deliver" -> StopType.DELIVER
                else -> StopType.UNKNOWN
            },
            shipDate = stop.shipDate ?: "",
            shipTime = stop.shipTime ?: "",
            shipTimeTo = stop.shipTimeTo ?: "",
            shipName = stop.shipName ?: "",
            shipAddress = stop.shipAddress ?: "",
            shipCity = stop.shipCity ?: "",
            shipSt = stop.shipSt ?: "",
            shipZip = stop.shipZip ?: "",
            zn = stop.zn ?: "",
            tel = stop.tel ?: ""
        )
    }
}
