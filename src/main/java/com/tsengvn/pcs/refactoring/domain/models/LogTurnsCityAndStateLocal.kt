/*
 * Row with city, state, nullable coordinates and an unassigned-drive-time flag.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class LogTurnsCityAndStateLocal(
    val rowNumber: Int = 0,
    val latitude: Float?,
    val longitude: Float?,
    val city: String,
    val state: String,
    val unassignedDriveTime: Boolean
)
