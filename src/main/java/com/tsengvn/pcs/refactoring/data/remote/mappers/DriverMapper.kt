/*
 * Converts a driver listing response into local driver models. mapToListOfLocal takes the driver
 * array from the response body and runs mapToLocal on each entry, keeping their order. mapToLocal
 * replaces missing values field by field and passes every date field through convertDateToLong
 * with the same timestamp pattern.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.DriverListingResponse
import com.tsengvn.pcs.refactoring.domain.models.DriverLocal

import javax.inject.Inject

class DriverMapper @Inject constructor() {
    fun mapToListOfLocal(driverListingResponse: DriverListingResponse): List<DriverLocal> {
        // A missing body or driver array yields an empty list rather than null.
        val driverList = driverListingResponse.body?.drivers
        return driverList?.map {
            mapToLocal(it)
        }.orEmpty()
    }

    fun mapToLocal(driver: DriverListingResponse.Driver): DriverLocal {
        return DriverLocal(
            idNo = driver.idNo?.toInt() ?: 0,
            companyName = driver.companyName.orEmpty(),
            posCity = driver.posCity.orEmpty(),
            posState = driver.posState.orEmpty(),
            onUnit = driver.onUnit.orEmpty(),
            driverID = driver.driverID?.toInt() ?: 0,
            email = driver.email.orEmpty(),
            telephone = driver.telephone.orEmpty(),
            officeID = driver.officeID.orEmpty(),
            cos = driver.cos.orEmpty(),
            hazMatYN = driver.hazMatYN.orEmpty(),
            posStatus = driver.posStatus.orEmpty(),
            posDate = driver.posDate.convertDateToLong("yyyy-MM-dd'T'HH:mm:ss"),
            destination = driver.destination.orEmpty(),
            address = driver.address.orEmpty(),
            posZip = driver.posZip.orEmpty(),
            posZone = driver.posZone.orEmpty(),
            posTripType = driver.posTripType.orEmpty(),
            posTripRef = driver.posTripRef.orEmpty(),
            lat = driver.lat?.toDouble(),
            lon = driver.lon?.toDouble(),
            posDistance = driver.posDistance.orEmpty(),
            pingDate = driver.pingDate.convertDateToLong("yyyy-MM-dd'T'HH:mm:ss"),
            pingCity = driver.pingCity.orEmpty(),
            pingST = driver.pingSt.orEmpty(),
            availDrivingTime = driver.availDrivingTime.orEmpty(),
            availOnDutyTime = driver.availOnDutyTime.orEmpty(),
            avail6070 = driver.avail6070.orEmpty(),
            dutyStatus = driver.dutyStatus.orEmpty(),
            lateDate = driver.lateDate.convertDateToLong("yyyy-MM-dd'T'HH:mm:ss"),
            lateTime = driver.lateTime.convertDateToLong("yyyy-MM-dd'T'HH:mm:ss"),
            trackerNotes = driver.trackerNotes.orEmpty(),
            downYN = driver.downYN.orEmpty(),
            truckNumber = driver.truckNumber.orEmpty(),
            hazMatExp = driver.hazMatExp.convertDateToLong("yyyy-MM-dd'T'HH:mm:ss"),
            cdlExp = driver.cdlExp.convertDateToLong("yyyy-MM-dd'T'HH:mm:ss"),
            cellphone = driver.cellPhone.orEmpty()
        )
    }

    companion object {
        private const val COMMA_WITH_SPACE = ", "
    }
}
