/*
 * Maps one carrier-edit log turn from the CarrierEditsResponse body into
 * SmLogTurnsCarrierEditsLocal, using the default pattern of convertDateToLong for its timestamps.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.CarrierEditsResponse
import com.tsengvn.pcs.refactoring.domain.models.SmLogTurnsCarrierEditsLocal
import javax.inject.Inject

/**
 * The empty injectable constructor lets the dependency graph supply this mapper.
 */
class SmLogTurnsCarrierEditsMapper @Inject constructor() {
    /**
     * Only codeTime is checked for null before conversion, so an absent code time stays null.
     * driverId is kept as text, logId defaults to 0, and latitude and longitude are narrowed to
     * Float.
     */
    fun mapToLocal(logturn: CarrierEditsResponse.Body.TblSMLogs.Logturn) = SmLogTurnsCarrierEditsLocal(
        logId = logturn.logId?.toInt() ?: 0,
        driverId = logturn.driverId ?: "",
        turnDateTime = convertDateToLong(logturn.turnDateTime),
        codeTime = logturn.codeTime?.let { convertDateToLong(it) },
        codeHours = logturn.codeHours ?: "",
        codeMinutes = logturn.codeMinutes ?: "",
        codeStatus = logturn.codeStatus?.toInt(),
        statusDuration = logturn.statusDuration?.toInt(),
        rectCode = logturn.rectCode ?: "",
        inputDateTime = convertDateToLong(logturn.inputDateTime),
        txtNotes = logturn.txtNotes ?: "",
        timeCodes = logturn.timeCode ?: "",
        latitude = logturn.latitude?.toFloat(),
        longitude = logturn.longitude?.toFloat(),
        city = logturn.city ?: "",
        state = logturn.state ?: "",
        autoYN = logturn.autoYN ?: "",
        logStatus = logturn.logStatus ?: "",
        odometer = logturn.odometer?.toInt(),
        engineHours = logturn.engineHours?.toInt()
    )
}
