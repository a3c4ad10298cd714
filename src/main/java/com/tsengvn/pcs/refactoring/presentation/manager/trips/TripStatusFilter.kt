/*
 * Three status filter choices for trips: ALL, OPEN and ENROUTE.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

enum class TripStatusFilter {
    ALL,
    OPEN,
    ENROUTE,
}
