/*
 * Declares an equipment refresh taking an optional callback, null by default.
 */
package com.tsengvn.pcs.refactoring.domain.repository

interface EquipmentRepository {
    fun refreshEquipment(onCompleted: (() -> Unit)? = null)
}
