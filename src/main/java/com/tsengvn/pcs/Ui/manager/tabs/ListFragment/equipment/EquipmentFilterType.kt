/*
 * Enumerates the equipment kinds a filter can choose, ALL first.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.equipment

enum class EquipmentFilterType {
    ALL,
    CONTAINERS,
    CHASSIS
}
