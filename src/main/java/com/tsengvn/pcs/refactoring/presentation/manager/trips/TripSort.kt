/*
 * Keys for ordering trips: trip ID, start date or end date.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

enum class TripSort {
    TRIP_ID, START_DATE, END_DATE
}
