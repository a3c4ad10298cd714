/*
 * Holds one container or chassis record for display, with enums that map its type and status to
 * Android string resource ids; items sort by last free day. Every field is a String except the
 * type, the status and the nullable lastFreeDay.
 */
package com.tsengvn.pcs.kotlinstuff.domain.model

import com.tsengvn.pcs.R

data class EquipmentItem(
        val equipmentType: EquipmentType,
        val id: String,
        val itemType: String,
        val lastFreeDay: String?,
        val activityDateTime: String,
        val location: String,
        val loadedEmpty: String,
        val loadID: String,
        val iO: String,
        val activity: String,
        val status: EquipmentStatus,
        val driver: String,
        val truck: String,
        val txtNotes: String) : Comparable<EquipmentItem> {

    enum class EquipmentType(val displayName: Int) {
        CONTAINER(R.string.eqpt_type_container),
        CHASSIS(R.string.eqpt_type_chassis)
    }

    enum class EquipmentStatus(val displayName: Int) {
        IN_USE(R.string.eqpt_status_in_use),
        AVAILABLE(R.string.eqpt_status_available),
        UNLOADING(R.string.eqpt_status_unloading),
        LOADING(R.string.eqpt_status_loading),
        UNKNOWN(android.R.string.unknownName);
    }

    /**
     * compareValues puts a null lastFreeDay before any non-null one, and two strings compare
     * character by character, so "2" sorts after "10".
     */
    override fun compareTo(other: EquipmentItem) = compareValues(lastFreeDay, other.lastFreeDay)
}
