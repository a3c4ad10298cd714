/*
 * Sort orders for the truck list: by truck number or by service date.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trucks

enum class TruckSort {
    TRUCK_NUM,
    SERVICE_DATE

}
