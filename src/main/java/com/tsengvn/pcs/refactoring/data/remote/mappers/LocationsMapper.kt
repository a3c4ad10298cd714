/*
 * Maps the remote locations payload into a list of domain locations, one entry per table row,
 * converting each row with mapToLocal.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.LocationsResponse
import com.tsengvn.pcs.refactoring.data.remote.models.LocationsResponse.TblLocations
import com.tsengvn.pcs.refactoring.domain.models.LocationLocal
import javax.inject.Inject

class LocationsMapper
@Inject
constructor() {
    // A missing id becomes 0 and missing text fields become empty strings.
    fun mapToLocal(location: TblLocations): LocationLocal {
        return LocationLocal(
            locationId = location.iDNo ?: 0,
            companyName = location.companyName ?: "",
            address = location.address ?: "",
            city = location.city ?: "",
            state = location.state ?: "",
            zip = location.zip ?: ""
        )
    }

    fun mapToListOfLocal(locationsResponse: LocationsResponse): List<LocationLocal> {
        val locationsList = ArrayList<LocationLocal>()
        // A null body or row list skips the loop, so the result is an empty list, never null. Rows
        // keep their response order.
        locationsResponse.body?.tblLocations?.forEach { tblLocations ->
            locationsList.add(mapToLocal(tblLocations))
        }
        return locationsList
    }
}
