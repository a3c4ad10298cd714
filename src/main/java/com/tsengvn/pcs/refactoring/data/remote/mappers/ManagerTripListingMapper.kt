/*
 * Converts manager trip listing responses from the remote API into ManagerTripLocal domain
 * objects, either one trip at a time or a whole response at once. mapToListOfLocal walks the trips
 * in the response body and hands each one to mapToLocal, so both paths follow the same field
 * rules. The class holds no state, so one injected instance can serve any number of calls.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.ManagerTripListingResponse
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal
import javax.inject.Inject

class ManagerTripListingMapper @Inject constructor() {
    /**
     * Nullable text fields such as names, numbers and address parts become empty strings. Ids,
     * dates, trip miles, status, origin and destination times and officeCode are passed through
     * unchanged. referenceNumber and phoneNumber are always set to null and take nothing from the
     * response.
     */
    fun mapToLocal(
        managerTrip: ManagerTripListingResponse.Body.ManagerTripResponse
    ): ManagerTripLocal =
        ManagerTripLocal(
            id = managerTrip.id,
            unitId = managerTrip.unitId,
            unitNumber = managerTrip.unitNumber ?: "",
            driverId = managerTrip.driverId,
            driverName = managerTrip.driverName ?: "",
            carrierId = managerTrip.carrierId,
            carrierName = managerTrip.carrierName ?: "",
            carrierRef = managerTrip.carrierRef ?: "",
            carrierContact = managerTrip.carrierContact ?: "",
            coDriverId = managerTrip.coDriverId ?: "",
            coDriverName = managerTrip.coDriverName ?: "",
            truckId = managerTrip.truckId,
            truckNumber = managerTrip.truckNumber ?: "",
            trailerId1 = managerTrip.trailerId1,
            trailerNumber1 = managerTrip.trailerNumber1 ?: "",
            trailerId2 = managerTrip.trailerId2,
            trailerNumber2 = managerTrip.trailerNumber2 ?: "",
            startDate = managerTrip.startDate,
            endDate = managerTrip.endDate,
            tripMiles = managerTrip.tripMiles,
            tripStatus = managerTrip.tripStatus,
            originTime = managerTrip.originTime,
            originLocationId = managerTrip.originLocationId ?: "",
            originAddress = managerTrip.originAddress ?: "",
            originCity = managerTrip.originCity ?: "",
            originState = managerTrip.originState ?: "",
            originZip = managerTrip.originZip ?: "",
            destinationTime = managerTrip.destinationTime,
            destinationLocationId = managerTrip.destinationLocationId ?: "",
            destinationAddress = managerTrip.destinationAddress ?: "",
            destinationCity = managerTrip.destinationCity ?: "",
            destinationState = managerTrip.destinationState ?: "",
            destinationZip = managerTrip.destinationZip ?: "",
            referenceNumber = null,
            phoneNumber = null,
            officeCode = managerTrip.officeCode
        )

    fun mapToListOfLocal(
        managerTripsResponse: ManagerTripListingResponse
    ): List<ManagerTripLocal> {
        // A null body or a null trips list skips the loop and returns an empty list. Otherwise the
        // result keeps the response order: trips [A, B] give [local A, local B].
        val list = mutableListOf<ManagerTripLocal>()
        managerTripsResponse.body?.trips?.forEach {
            list.add(mapToLocal(it))
        }
        return list
    }
}
