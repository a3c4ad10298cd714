/*
 * Expands an equipment listing into local items, where each remote row can describe a container, a
 * chassis or both. mapToLocal calls mapItem for each row and keeps whichever halves of the
 * returned pair are non-null, so a row yields zero, one or two items. The fields the two halves
 * share are cleaned through Util once and copied into both items. mapEqptStatus turns the raw
 * status text into an enum.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLongNullable
import com.tsengvn.pcs.Util.Util
import com.tsengvn.pcs.refactoring.data.remote.models.EquipmentListingResponse
import com.tsengvn.pcs.refactoring.data.remote.models.EquipmentRemote
import com.tsengvn.pcs.refactoring.domain.models.EquipmentItemLocal
import com.tsengvn.pcs.refactoring.domain.models.EquipmentItemLocal.EquipmentStatus

import java.util.Locale

import javax.inject.Inject

class EquipmentMapper @Inject constructor() {
    fun mapToLocal(remote: EquipmentListingResponse): List<EquipmentItemLocal> {
        val equipmentList = mutableListOf<EquipmentItemLocal>()

        // Row order is kept: for each row the container item, if any, is added before the chassis
        // item.
        remote.body.equipmentList.forEach {
            val equipmentResult = mapItem(it)
            equipmentResult.first?.let { equipment ->
                equipmentList.add(equipment)
            }
            equipmentResult.second?.let { equipment ->
                equipmentList.add(equipment)
            }
        }
        return equipmentList
    }

    // One remote row can yield both a container item and a chassis item
    fun mapItem(remote: EquipmentRemote): Pair<EquipmentItemLocal?, EquipmentItemLocal?> {
        val containerId = Util.removeDecimalAndNull(remote.containerId)
        val containerType = Util.removeDecimalAndNull(remote.containerType)
        val containerLastFree =
            remote.lastFreeDateContainer.convertDateToLongNullable("yyyy-MM-dd'T'HH:mm:ss")

        // The chassis id uses a different Util helper than the container id, and below it is
        // tested with isNullOrEmpty rather than isEmpty.
        val chassisId = Util.removeNullItems(remote.chassisId)
        val chassisType = Util.removeDecimalAndNull(remote.chassisType)
        val chassisLastFree =
            remote.lastFreeDateChassis.convertDateToLongNullable("yyyy-MM-dd'T'HH:mm:ss")

        val activityDate = Util.removeDecimalAndNull(remote.activityDateTime)
        val location = Util.removeDecimalAndNull(remote.location)
        val loaded = Util.removeDecimalAndNull(remote.containerLoadedEmpty)
        val loadId = Util.removeNull(remote.loadID)
        val inOut = Util.removeDecimalAndNull(remote.iO)
        val activity = Util.removeDecimalAndNull(remote.activity)
        val statusRaw = Util.removeDecimalAndNull(remote.status)
        // Matching ignores case, so "InUse" lowercases to "inuse" and maps to IN_USE, while "In
        // Use" with a space falls through to UNKNOWN.
        val status = mapEqptStatus(statusRaw)
        val driver = Util.removeDecimalAndNull(remote.driver)
        val truck = Util.removeDecimalAndNull(remote.truck)
        val notes = Util.removeDecimalAndNull(remote.txtNotes.orEmpty())
        // An empty container id means the row has no container, so the first half of the pair is
        // null.
        val containerIdLocal = if(containerId.isEmpty()) null else EquipmentItemLocal(
            equipmentType = EquipmentItemLocal.EquipmentType.CONTAINER,
            id = containerId,
            itemType = containerType,
            lastFreeDay = containerLastFree,
            activityDateTime = activityDate,
            location = location,
            loadedEmpty = loaded,
            loadID = loadId,
            iO = inOut,
            activity = activity,
            status = status,
            driver = driver,
            truck = truck,
            txtNotes = notes
        )
        // A null or empty chassis id leaves the second half null, so a row with neither id gives
        // (null, null) and adds nothing to the list.
        val chassisIdLocal = if(chassisId.isNullOrEmpty()) null else EquipmentItemLocal(
            equipmentType = EquipmentItemLocal.EquipmentType.CHASSIS,
            id = chassisId,
            itemType = chassisType,
            lastFreeDay = chassisLastFree,
            activityDateTime = activityDate,
            location = location,
            loadedEmpty = loaded,
            loadID = loadId,
            iO = inOut,
            activity = activity,
            status = status,
            driver = driver,
            truck = truck,
            txtNotes = notes
        )
        return Pair(containerIdLocal, chassisIdLocal)
    }

    private fun mapEqptStatus(raw: String): EquipmentStatus {
        // Locale.ROOT keeps lowercasing independent of the device locale; under a Turkish default,
        // "INUSE" would lowercase with a dotless i and miss the match.
        return when (raw.lowercase(Locale.ROOT)) {
            "available" -> EquipmentStatus.AVAILABLE
            "loading" -> EquipmentStatus.LOADING
            "unloading" -> EquipmentStatus.UNLOADING
            "inuse" -> EquipmentStatus.IN_USE
            else -> EquipmentStatus.UNKNOWN
        }
    }
}
