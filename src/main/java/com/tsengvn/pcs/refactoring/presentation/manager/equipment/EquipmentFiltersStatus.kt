/*
 * Status values that the equipment list's status radio buttons map to.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.equipment

enum class EquipmentFiltersStatus {
    STATUS_ALL, STATUS_IN_USE, STATUS_AVAILABLE, STATUS_LOADING, STATUS_UNLOADING
}
