package com.tsengvn.pcs.refactoring.presentation.manager.stops

/**
 * Private to this file, so the key string is only visible here.
 */
private const val ARG_TRIP_ID = "tripId"
