/*
 * Declares a Drivewyze source that can be started and stopped. One-off user alerts arrive on a
 * SharedFlow. The latest alert and truck id are nullable StateFlows, which hand their current
 * value to each new collector.
 */
package com.tsengvn.pcs.refactoring.domain.repository

import com.tsengvn.pcs.refactoring.domain.models.DrivewyzeAlert
import com.tsengvn.pcs.refactoring.domain.models.DrivewyzeError

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface DrivewyzeRepository {
    fun stop()
    fun start()

    val userAlert: SharedFlow<Result<DrivewyzeError>>

    val drivewyzeAlert: StateFlow<DrivewyzeAlert?>

    val truckId: StateFlow<String?>
    fun setTruckId(truckId: String)
    fun showDashboard(): Boolean
    fun showRecall(): Boolean
}
