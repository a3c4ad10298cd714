/*
 * Builds a new EldLocal, with status NEW, from a truck in the make/model response plus a device
 * serial and a vehicle id.
 */
package com.tsengvn.pcs.ui.Driver.models.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.VehicleMakeModelResponse
import com.tsengvn.pcs.refactoring.domain.models.EldLocal
import javax.inject.Inject

class EldMapper @Inject constructor() {

    /**
     * The id is always 0, and each null truck field becomes "", so the result holds no nulls from
     * the response.
     */
    fun mapToLocal(
        truck: VehicleMakeModelResponse.Body.TblTruck,
        deviceSN: String,
        vehicleId: EldLocal.VehicleId
    ) = EldLocal(
        0,
        deviceSN,
        EldLocal.ActiveStatus.NEW,
        vehicleId,
        truck.truckNumber ?: "",
        truck.make ?: "",
        truck.model ?: "",
        truck.trailerNumber ?: "",
        truck.trailerNumber2 ?: "",
        truck.latestFirmware ?: "",
        truck.firmwareId ?: ""
    )
}
