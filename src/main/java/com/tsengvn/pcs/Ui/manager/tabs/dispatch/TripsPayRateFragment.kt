package com.tsengvn.pcs.ui.manager.tabs.dispatch

/**
 * Confirmation text used when trip pay miles differ from trip miles.
 */
private const val UPDATE_TRIP_MILES = "Trip Pay Miles <> Trip Miles, Update Trip Pay Miles?"
private const val NOTIFICATION_TEMPLATE_ID = "TripPayMilesDiffTripMiles"

private const val NOTIFICATION_TYPE = "Confirmation"
