/*
 * Converts one duty-status entry from a date-range response into a local edit log turn, tagging it
 * with the log date the caller passes in.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.DutyStatusByDateRangeResponse
import com.tsengvn.pcs.refactoring.domain.models.CarrierEditLogTurnLocal

class CarrierEditLogTurnMapper {
    fun mapToLocal(logTurn: DutyStatusByDateRangeResponse.DutyStatus, logDate: Long): CarrierEditLogTurnLocal{
        // Both timestamps are parsed with the same pattern, which includes milliseconds and a
        // numeric zone offset. Notes keep only the first annotation's comment, and location x and
        // y become latitude and longitude.
        return CarrierEditLogTurnLocal(
            id = logTurn.id ?: "",
            time = convertDateToLong(logTurn.dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            editDateTime = convertDateToLong(logTurn.editDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            status = logTurn.status ?: "",
            notes = logTurn.annotations?.firstOrNull()?.comment ?: "",
            latitude = logTurn.location?.location?.x?.toFloat(),
            longitude = logTurn.location?.location?.y?.toFloat(),
            autoYN = logTurn.origin ?: "",
            parentIDToReplace = logTurn.parentId ?: "",
            logDate = logDate
        )
    }
}
