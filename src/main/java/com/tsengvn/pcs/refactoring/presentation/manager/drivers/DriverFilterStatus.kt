/*
 * Three driver filter values: ALL, AVAILABLE and ENROUTE.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.drivers

enum class DriverFilterStatus {
    ALL,
    AVAILABLE,
    ENROUTE,
}
