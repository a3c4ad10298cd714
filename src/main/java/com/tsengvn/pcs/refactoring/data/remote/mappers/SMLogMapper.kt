/*
 * Converts one remote Log record into the local SmLogLocal model, parsing the log date with a
 * 12-hour AM/PM pattern, turning missing text fields into empty strings and keeping numeric fields
 * nullable.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.Log
import com.tsengvn.pcs.refactoring.domain.models.SmLogLocal

class SMLogMapper {

    fun mapToLocal(log: Log): SmLogLocal {
        // The remote refNo is the value that fills loadID.
        return SmLogLocal(
            logDate = convertDateToLong(log.logDate, "M/d/yyyy hh:mm:ss a"),
            trailerNumber = log.trailerNumber ?: "",
            notes = log.txtNotes ?: "",
            truckNumber = log.truckNumber ?: "",
            startCity = log.startCity ?: "",
            startState = log.startState ?: "",
            endCity = log.endCity ?: "",
            endState = log.endState ?: "",
            milesTraveled = log.milesTraveled?.toInt(),
            loadID = log.refNo?.toInt()
        )
    }
}
