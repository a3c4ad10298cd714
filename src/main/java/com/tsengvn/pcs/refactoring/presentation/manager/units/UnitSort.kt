/*
 * Sort orders the unit list can switch between.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.units

enum class UnitSort {
    DRIVER_NAME,
    UNIT,
    TRUCK
}
