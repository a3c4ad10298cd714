package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.CreateNewManagerTripResponse
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal
import javax.inject.Inject

class CreateNewManagerTripMapper @Inject constructor() {
    /**
     * A new trip has only its header: the end date fills the trip's start-time slot.
     */
    fun mapToLocal(newTrip: CreateNewManagerTripResponse.Body.NewTrip): ManagerTripLocal =
        ManagerTripLocal(
            newTrip.id,
            newTrip.inputDate, newTrip.inputTime,
            newTrip.startDate, newTrip.endDate,
            newTrip.tripStatus, newTrip.officeCode, newTrip.teamName
        )
}
