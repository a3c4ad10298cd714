/*
 * Enumerates the equipment status values a filter can choose, ALL first.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.equipment

enum class EquipmentFilterStatus {
    ALL,
    IN_USE,
    AVAILABLE,
    UNLOADING,
    LOADING
}
