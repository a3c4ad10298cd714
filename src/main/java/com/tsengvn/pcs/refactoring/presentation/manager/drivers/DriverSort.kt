/*
 * Sort orders that the driver list can switch between.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.drivers

enum class DriverSort {
    DRIVER_NAME,
    CDL_DATE,
    HAZ_DATE
}
