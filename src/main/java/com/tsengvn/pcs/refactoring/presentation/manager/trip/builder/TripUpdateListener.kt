/*
 * Declares the single no-argument callback updateTrip for implementers.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder

interface TripUpdateListener {
    fun updateTrip()
}
