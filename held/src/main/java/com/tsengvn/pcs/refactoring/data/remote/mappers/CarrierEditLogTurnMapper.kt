package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.DutyStatusByDateRangeResponse
import com.tsengvn.pcs.refactoring.domain.models.CarrierEditLogTurnLocal

class CarrierEditLogTurnMapper {
    /**
     * logDate comes from the caller and is not derived from the turn's own timestamp.
     */
    fun mapToLocal(logTurn: DutyStatusByDateRangeResponse.DutyStatus, logDate: Long): CarrierEditLogTurnLocal{
        // Only the first annotation's comment becomes the note and later ones are dropped;
        // location x is stored as latitude and y as longitude.
        return CarrierEditLogTurnLocal(
            logTurnId = logTurn.id ?: "",
            logTurnStreamTimestamp = convertDateToLong(logTurn.dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            logTurnEditDateTime = convertDateToLong(logTurn.editDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            logTurnStatus = logTurn.status ?: "",
            logTurnNote = logTurn.annotations?.firstOrNull()?.comment ?: "",
            logTurnLatitude = logTurn.location?.location?.x?.toFloat(),
            logTurnLongitude = logTurn.location?.location?.y?.toFloat(),
            logTurnOrigin = logTurn.origin ?: "",
            logTurnParentId = logTurn.parentId ?: "",
            logTurnDate = logDate
        )
    }
}
