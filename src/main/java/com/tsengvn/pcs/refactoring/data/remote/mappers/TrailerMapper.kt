/*
 * Turns the trailer listing response from the remote API into TrailerLocal domain objects.
 * mapToListOfLocal takes the trailer table out of the response body, drops null rows and sends
 * each remaining row through mapToLocal. mapToLocal copies every field and replaces missing values
 * with defaults. All timestamp strings are parsed into longs with one shared pattern, and the
 * position status string becomes a TrailerStatus.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.TrailerListingResponse
import com.tsengvn.pcs.refactoring.domain.models.TrailerLocal
import com.tsengvn.pcs.refactoring.domain.models.TrailerStatus
import com.tsengvn.pcs.refactoring.domain.models.toTrailerStatus
import javax.inject.Inject

class TrailerMapper @Inject constructor() {

    /**
     * Nullable text fields default to an empty string and numeric ones to 0 or 0f, so callers get
     * non-null values for those. posLat, posLon and trailerTemp are copied unchanged and can stay
     * null. The five timestamp fields go straight to convertDateToLong, so a missing or malformed
     * date yields whatever that helper returns for it. A null posStatus becomes
     * TrailerStatus.Unknown instead of being passed to toTrailerStatus.
     */
    fun mapToLocal(trailer: TrailerListingResponse.Body.TblTrailer): TrailerLocal {
        return TrailerLocal(
            trailerId = trailer.trailerId ?: 0,
            address = trailer.address ?: "",
            destination = trailer.destination ?: "",
            downUser = trailer.downUser ?: "",
            downYn = trailer.downYn ?: 0,
            driverId = trailer.driverID ?: 0,
            driverName = trailer.driverName ?: "",
            gpsId = trailer.gpsId ?: "",
            gpsSys = trailer.gpsSys ?: "",
            height = trailer.height ?: 0f,
            lastServiceDate = convertDateToLong(trailer.lastServiceDate, "yyyy-MM-dd'T'HH:mm:ss"),
            lateDate = convertDateToLong(trailer.lateDate, "yyyy-MM-dd'T'HH:mm:ss"),
            lateTime = convertDateToLong(trailer.lateTime, "yyyy-MM-dd'T'HH:mm:ss"),
            length = trailer.length ?: 0f,
            loaded = trailer.loaded ?: "",
            make = trailer.make ?: "",
            model = trailer.model ?: "",
            modelYear = trailer.modelYear ?: "",
            officeId = trailer.officeId ?: "",
            onUnit = trailer.onUnit ?: "",
            owner = trailer.owner ?: "",
            posCity = trailer.posCity ?: "",
            posDate = convertDateToLong(trailer.posDate,"yyyy-MM-dd'T'HH:mm:ss"),
            posDistance = trailer.posDistance ?: "",
            posLat = trailer.posLat,
            posLon = trailer.posLon,
            posState = trailer.posState ?: "",
            posStatus = trailer.posStatus?.toTrailerStatus() ?: TrailerStatus.Unknown,
            posTripRef = trailer.posTripRef ?: "",
            posTripType = trailer.posTripType ?: "",
            posZip = trailer.posZip ?: "",
            posZone = trailer.posZone ?: "",
            pingCity = trailer.pingCity ?: "",
            pingDate = convertDateToLong(trailer.pingDate, "yyyy-MM-dd'T'HH:mm:ss"),
            pingSt = trailer.pingSt ?: "",
            pingZip = trailer.pingZip ?: "",
            showPosTripRef = trailer.showPosTripRef ?: "",
            showPosTripType = trailer.showPosTripType ?: "",
            trailerNumber = trailer.trailerNumber ?: "",
            trailerTemp = trailer.trailerTemp,
            txtNotes = trailer.txtNotes ?: "",
            typeId = trailer.typeId ?: "",
        )
    }

    fun mapToListOfLocal(trailerResponse: TrailerListingResponse):List<TrailerLocal>{
        val listTrailer = trailerResponse.body?.tblTrailer
        // A null body or a null table gives an empty list rather than an error. For example, a
        // table of [trailerA, null, trailerB] yields two TrailerLocal objects, kept in the same
        // order.
        return listTrailer?.filterNotNull()?.map { trailer -> mapToLocal(trailer) }?: listOf()
    }
}
