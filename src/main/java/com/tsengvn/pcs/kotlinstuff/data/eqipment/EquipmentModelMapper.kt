/*
 * Turns one EquipmentModel row into at most two EquipmentItem values, one for its container and
 * one for its chassis. Most fields pass through Util helpers, and the status text is mapped to an
 * enum. The activity, location, loaded/empty, load, driver, truck and note values are copied into
 * both items. An item is null when its number is empty.
 */
package com.tsengvn.pcs.kotlinstuff.data.eqipment

import com.tsengvn.pcs.Util.Util
import com.tsengvn.pcs.kotlinstuff.domain.model.EquipmentItem
import com.tsengvn.pcs.ui.manager.Models.EquipmentModel
import java.util.Locale

class EquipmentModelMapper {

    /**
     * Maps one `EquipmentModel` into two [EquipmentItem]s
     *
     * @return a pair of `container` and `chassis`
     */
    fun map(model: EquipmentModel): Pair<EquipmentItem?, EquipmentItem?> {
        val containerNumber: String = Util.removeDecimalAndNull(model.containerId)
        val containerSize: String = Util.removeDecimalAndNull(model.containerType)
        // Last-free-date text is taken as is, without a Util helper, and may stay null.
        val containerLfd: String? = model.lastFreeDateContainer
        // The chassis id uses a different helper and stays nullable, so the check below needs
        // isNullOrEmpty.
        val chassisNumber: String? = Util.removeNullItems(model.chassisId)
        val chassisSize: String = Util.removeDecimalAndNull(model.chassisType)
        val chassisLfd: String? = model.lastFreeDateChassis

        val activityDateTime: String = Util.removeDecimalAndNull(model.activityDateTime)
        val location: String = Util.removeDecimalAndNull(model.location)
        val containerLoadedEmpty: String = Util.removeDecimalAndNull(model.containerLoadedEmpty)
        val loadId: String = Util.removeNull(model.loadID)
        val ioType: String = Util.removeDecimalAndNull(model.iO)
        val activity: String = Util.removeDecimalAndNull(model.activity)
        val status: String = Util.removeDecimalAndNull(model.status)
        // Status is mapped once, and the same enum value is given to both items.
        val eqptStatus = mapEqptStatus(
            status = status
        )
        val driver: String = Util.removeDecimalAndNull(model.driver)
        val truck: String = Util.removeDecimalAndNull(model.truck)
        // A null note becomes an empty string first, so the helper is never passed null here.
        val note: String = Util.removeDecimalAndNull(model.txtNotes ?: "")

        // Container
        val container: EquipmentItem? = if (containerNumber.isNullOrEmpty()) {
            // With no container number the row yields no container item.
            null
        } else {
            EquipmentItem(
                equipmentType = EquipmentItem.EquipmentType.CONTAINER,
                id = containerNumber,
                itemType = containerSize,
                lastFreeDay = containerLfd,
                activityDateTime = activityDateTime,
                location = location,
                loadedEmpty = containerLoadedEmpty,
                loadID = loadId,
                iO = ioType,
                activity = activity,
                status = eqptStatus,
                driver = driver,
                truck = truck,
                txtNotes = note
            )
        }

        // Chassis
        val chassis: EquipmentItem? = if (chassisNumber.isNullOrEmpty()) {
            // Likewise, an empty or null chassis id yields no chassis item, so a row can give both
            // items, one or neither.
            null
        } else {
            EquipmentItem(
                equipmentType = EquipmentItem.EquipmentType.CHASSIS,
                id = chassisNumber,
                itemType = chassisSize,
                lastFreeDay = chassisLfd,
                activityDateTime = activityDateTime,
                location = location,
                loadedEmpty = containerLoadedEmpty,
                loadID = loadId,
                iO = ioType,
                activity = activity,
                status = eqptStatus,
                driver = driver,
                truck = truck,
                txtNotes = note
            )
        }

        // The container is always first and the chassis second, and callers must handle either one
        // being null.
        return container to chassis
    }

    // Helpers
    private fun mapEqptStatus(status: String): EquipmentItem.EquipmentStatus {
        // Case is ignored under the root locale, so "InUse" and "INUSE" both give IN_USE. Any
        // other text, including empty text, gives UNKNOWN.
        return when (status.lowercase(Locale.ROOT)) {
            "available" -> EquipmentItem.EquipmentStatus.AVAILABLE
            "inuse" -> EquipmentItem.EquipmentStatus.IN_USE
            "loading" -> EquipmentItem.EquipmentStatus.LOADING
            "unloading" -> EquipmentItem.EquipmentStatus.UNLOADING
            else -> EquipmentItem.EquipmentStatus.UNKNOWN
        }
    }
}
