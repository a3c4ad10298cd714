/*
 * Equipment type values that the type filter radio buttons map to.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.equipment

enum class EquipmentFiltersType {
    ALL_EQUIP, CONTAINER_ONLY, CHASSIS_ONLY
}
