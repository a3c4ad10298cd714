/*
 * Converts a truck listing response into TruckLocal objects, one for each non-null truck entry.
 * mapToListOfLocal walks the list and hands each truck to mapToLocal. mapToLocal sets missing ids
 * to 0 and missing text to empty strings, parses the in-service and position dates with
 * "yyyy-MM-dd'T'HH:mm:ss", and passes latitude and longitude through unchanged.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.TruckListingResponse
import com.tsengvn.pcs.refactoring.domain.models.TruckLocal

import javax.inject.Inject

class TruckMapper @Inject constructor() {
    fun mapToLocal(truck: TruckListingResponse.Truck): TruckLocal {
        // posTripRef uses toIntOrNull, so a non-numeric reference becomes null instead of
        // throwing. estODO and loadCapacity use plain toInt and are null only when absent.
        return TruckLocal(
                truckID = truck.truckID?.toInt() ?: 0,
                truckNumber = truck.truckNumber ?: "",
                make = truck.make ?: "",
                model = truck.model ?: "",
                modelYear = truck.modelYear ?: "",
                vin = truck.vin ?: "",
                licenseNo = truck.licenseNo ?: "",
                licenseSt = truck.licenseSt ?: "",
                dateInSvc = convertDateToLong(truck.dateInSvc, "yyyy-MM-dd'T'HH:mm:ss"),
                estODO = truck.estODO?.toInt(),
                posStatus = truck.posStatus ?: "",
                posTripType = truck.posTripType ?: "",
                gpsSys = truck.gpsSys ?: "",
                gpsID = truck.gpsID ?: "",
                unitID = truck.unitID ?: "",
                posDate = convertDateToLong(truck.posDate, "yyyy-MM-dd'T'HH:mm:ss"),
                posCity = truck.posCity ?: "",
                posState = truck.posState ?: "",
                posZip = truck.posZip ?: "",
                posLat = truck.posLat,
                posLon = truck.posLon,
                loadCapacity = truck.loadCapacity?.toInt(),
                driverName = truck.driverName ?: "",
                posTripRef = truck.posTripRef?.toIntOrNull()
        )
    }

    fun mapToListOfLocal(truckListingResponse: TruckListingResponse): List<TruckLocal> {
        val trucks = truckListingResponse.body?.trucks
        val mappedTrucks = mutableListOf<TruckLocal>()

        trucks?.let {
            // filterNotNull skips null entries, and a null body or a null trucks list gives an
            // empty result.
            for (truck in it.filterNotNull()) {
                mappedTrucks.add(mapToLocal(truck))
            }
        }

        return mappedTrucks
    }

}
