/*
 * Builds a local Bluetooth record from a vehicle-info reading and a date string, passing speed
 * through convertKMHToMPH and turning the odometer into an Int.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.VehicleInfo
import com.tsengvn.pcs.refactoring.domain.models.BluetoothLocal
import com.tsengvn.pcs.refactoring.utils.convertKMHToMPH

class BluetoothMapper {
    /**
     * map dateAndTime (match format to MM/dd/yyyy before calling).
     */
    fun mapToLocal(vehicleInfo: VehicleInfo, dateAndTime: String): BluetoothLocal{
        // Speed and odometer stay null when the reading lacks them, while rpm and engine hours
        // fall back to an empty string.
        return BluetoothLocal(
            dateTime = convertDateToLong(dateAndTime, "MM/dd/yyyy"),
            speed = vehicleInfo.speed?.convertKMHToMPH(),
            rpm = vehicleInfo.rpmCANBus ?: "",
            odom = vehicleInfo.odometer?.toInt(),
            engineHours = vehicleInfo.hosCANBus ?: ""
        )
    }
}
