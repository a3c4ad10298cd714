/*
 * Converts one remote DVIR record into a local report whose id is the reformatted inspection date
 * plus a suffix for the trip type.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.formatDate
import com.tsengvn.pcs.refactoring.data.remote.models.GetDVIRResponse
import com.tsengvn.pcs.refactoring.domain.models.DVIRReportLocal

class DVIRReportMapper {
    fun mapToLocal(dvir: GetDVIRResponse.DVIR): DVIRReportLocal {
        val defectType = dvir.logType.orEmpty()
        // Only an exact "PreTrip" log type gets suffix "1", and any other value, including a
        // missing one, gets "2", so pre-trip and other reports on the same date get distinct ids.
        val postfix = if (defectType.equals("PreTrip")) "1" else "2"
        val date = dvir.dateTime?.formatDate("yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy").orEmpty()
        return DVIRReportLocal(
            id = "$date-${postfix}",
            logDate = date,
            tripType = defectType,
            inspectedTruck = true,
            inspectedTrailer = true,
            isSafeSatisfactory = dvir.isSafeToOperate ?: false,
            inspectionSent = true,
            defectListID = dvir.defectList?.id.orEmpty(),
            geotabID = dvir.id.orEmpty()
        )
    }
}
