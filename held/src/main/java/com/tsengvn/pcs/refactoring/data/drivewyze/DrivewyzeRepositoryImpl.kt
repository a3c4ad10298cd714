package com.tsengvn.pcs.refactoring.data.drivewyze

import com.drivewyze.entities.CredentialEntity
import com.drivewyze.entities.DriverEntity
import com.drivewyze.entities.EntityInfo
import com.drivewyze.entities.VehicleEntity
import com.tsengvn.pcs.refactoring.domain.models.DrivewyzeCredentialsLocal

/**
 * Each sub-entity gets only its id; the credential also carries the token.
 */
fun DrivewyzeCredentialsLocal.toEntityInfo(): EntityInfo {
    val entity = EntityInfo()

    val credential = CredentialEntity()
    credential.id = this.id
    credential.token = this.token
    entity.credential = credential

    val vehicle = VehicleEntity()
    vehicle.id = vehicleId
    entity.vehicle = vehicle

    val driver = DriverEntity()
    driver.id = this.driverId
    entity.driver = driver
    return entity
}
