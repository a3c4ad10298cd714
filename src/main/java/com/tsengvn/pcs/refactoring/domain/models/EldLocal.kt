/*
 * Immutable record of one device by serial number, with the truck and trailers tied to it,
 * firmware strings and two string-coded status enums.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class EldLocal constructor(
    val id: Int = 0,
    val serialNumber: String,
    val active: ActiveStatus,
    val vehicleId: VehicleId,
    val truckNumber: String,
    val truckMake: String,
    val truckModel: String,
    val trailerNumber: String,
    val trailerNumber2: String,
    val latestFirmware: String,
    val latestFirmwareId: String,
    val currentFirmware: String = ""
) {

    /**
     * Each constant carries its own string code, so NEW is "-1" rather than its ordinal.
     */
    enum class ActiveStatus(val status: String) {
        NEW("-1"),
        ACTIVE("1"),
        INACTIVE("0")
    }

    enum class VehicleId(val id: String) {
        VALID("1"),
        NOT_VERIFIED("0"),
        INVALID("-1"),
        AK11("-2")
    }
}
