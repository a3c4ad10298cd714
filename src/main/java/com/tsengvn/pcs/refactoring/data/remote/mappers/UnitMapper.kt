/*
 * Converts a remote unit listing into local UnitLocal objects. mapToListOfLocal walks the
 * response's unit table and passes each entry to mapToLocal. mapToLocal copies the fields one by
 * one, replaces most missing text with empty strings, parses three timestamps with one fixed
 * pattern, and normalises eight numeric strings through formatFractionalPart.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.UnitListingResponse
import com.tsengvn.pcs.refactoring.domain.models.UnitLocal
import com.tsengvn.pcs.refactoring.utils.roundTo2DecimalSpots
import javax.inject.Inject

class UnitMapper @Inject constructor(){

    /**
     * A null idNo becomes 0. The driver, co-driver, truck and trailer IDs and the ping coordinates
     * stay nullable, while other text falls back to "". Fields such as returnDate, lastArriveDT
     * and TBLastPostDT are copied as raw strings; only posDate, pingDate and downDate go through
     * convertDateToLong.
     */
    fun mapToLocal(unit: UnitListingResponse.Unit): UnitLocal {
        return UnitLocal(
            idNo = unit.idNo ?: 0,
            unitID = unit.unitID ?: "",
            driverID = unit.driverID,
            driverName = unit.driverName ?: "",
            coDriverID = unit.coDriverID,
            coDriverName = unit.coDriverName ?: "",
            truckID = unit.truckID,
            truckNumber = unit.truckNumber ?: "",
            trailerId1 = unit.trailerId1,
            trailerNumber1 = unit.trailerNumber1 ?: "",
            trailerId2 = unit.trailerId2,
            trailerNumber2 = unit.trailerNumber2 ?: "",
            posDate = convertDateToLong(unit.posDate,"yyyy-MM-dd'T'HH:mm:ss"),
            posCity = unit.posCity ?: "",
            posState = unit.posState ?: "",
            posZip = unit.posZip ?: "",
            posZone = unit.posZone ?: "",
            posStatus = unit.posStatus ?: "",
            posTripType = unit.posTripType ?: "",
            posTripRef = unit.posTripRef ?: "",
            driverAVWK = unit.driverAVWK?.formatFractionalPart() ?: "",
            driverAVDT = unit.driverAVDT?.formatFractionalPart() ?: "",
            driverAVOD = unit.driverAVOD?.formatFractionalPart() ?: "",
            coDriverAVWK = unit.coDriverAVWK?.formatFractionalPart() ?: "",
            coDriverAVDT = unit.coDriverAVDT?.formatFractionalPart() ?: "",
            coDriverAVOD = unit.coDriverAVOD?.formatFractionalPart() ?: "",
            officeID = unit.officeID ?: "",
            active = unit.active ?: "",
            inactive = unit.inactive ?: "",
            POSLocationID = unit.posLocationID ?: "",
            POSLocCode = unit.posLocCode ?: "",
            MCT = unit.mct ?: "",
            txtNotes = unit.txtNotes ?: "",
            pingDate = convertDateToLong(unit.pingDate,"yyyy-MM-dd'T'HH:mm:ss"),
            pingCity = unit.pingCity ?: "",
            pingState = unit.pingState ?: "",
            pingZip = unit.pingZip ?: "",
            pingLat = unit.pingLat?.toDouble(),
            pingLon = unit.pingLon?.toDouble(),
            pingEquipID = unit.pingEquipID ?: "",
            TBAllowedYN = unit.tbAllowedYN ?: "",
            TBAutoYN = unit.tbAutoYN ?: "",
            TBPostedYN = unit.tbPostedYN ?: "",
            TBLastPostDT = unit.tbLastPostDT ?: "",
            TBLastPostBy = unit.tbLastPostBy ?: "",
            TBMinMiles = unit.tbMinMiles ?: "",
            TBMinRPM = unit.tbMinRPM ?: "",
            TBFuelRPM = unit.tbFuelRPM ?: "",
            downYN = unit.downYN ?: "",
            returnDate = unit.returnDate ?: "",
            notifyUser = unit.notifyUser?.formatFractionalPart() ?: "",
            downDate = convertDateToLong(unit.downDate,"yyyy-MM-dd'T'HH:mm:ss"),
            downPostedDT = unit.downPostedDT ?: "",
            downUser = unit.downUser ?: "",
            downWOID = unit.downWOID?.formatFractionalPart() ?: "",
            lastArriveDT = unit.lastArriveDT ?: "",
            POSDeparted = unit.posDeparted ?: "",
            TeamName = unit.teamName ?: "",
            Watts = unit.watts ?: "",
            RegYN = unit.regYN ?: ""
        )
    }

    // Rounds to two decimals; negative values become "0.00"
    private fun String.formatFractionalPart(): String {
        // toFloat throws NumberFormatException on text that is not a number, so one malformed
        // value fails the mapping of the whole unit.
        val number = this.toFloat().roundTo2DecimalSpots()
        return if (number < 0F) "0.00"
        else {
            val numberStr = number.toString()
            // Float.toString prints 3.0F as "3.0", which becomes "3.00". 3.5F prints as "3.5" and
            // is returned without padding.
            if (numberStr.endsWith(".0")) "${numberStr}0" else numberStr
        }
    }

    /**
     * Keeps the response order. A null body or null tblUnits yields an empty list, not null.
     */
    fun mapToListOfLocal(unitListingResponse: UnitListingResponse): List<UnitLocal> {
        val tblUnits = unitListingResponse.body?.tblUnits
        val listOfLocalUnit = mutableListOf<UnitLocal>()
        tblUnits?.forEach{
            listOfLocalUnit.add(mapToLocal(it))
        }
        return listOfLocalUnit
    }
}
