/*
 * Flattens the nested credential response into one local object, taking the ids and token from the
 * body's credential, driver and vehicle parts. A null anywhere along a chain yields an empty
 * string, so an error response still maps and carries its error code and message.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.DrivewyzeCredentialsResponse
import com.tsengvn.pcs.refactoring.domain.models.DrivewyzeCredentialsLocal

import javax.inject.Inject

class DrivewyzeCredentialsMapper @Inject constructor() {
    fun mapToLocal(response: DrivewyzeCredentialsResponse): DrivewyzeCredentialsLocal {
        return DrivewyzeCredentialsLocal(
            id = response.body?.credential?.id.orEmpty(),
            token = response.body?.credential?.token.orEmpty(),
            driverId = response.body?.driver?.id.orEmpty(),
            vehicleId = response.body?.vehicle?.id.orEmpty(),
            errorCode = response.errorCode.orEmpty(),
            message = response.message.orEmpty()
        )
    }
}
