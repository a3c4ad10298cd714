/*
 * Enumerates entity kinds, each paired with a numeric code from 0 to 7 and a display label.
 */
package com.tsengvn.pcs.refactoring.utils

enum class EntityType(val code: Int, val label: String) {
    TRIP(0, "Trip"),
    LOAD(1, "Load"),
    UNIT(2, "Unit"),
    DRIVER(3, "Driver"),
    TRUCK(4, "Truck"),
    TRAILER(5, "Trailer"),
    CARRIER(6, "Carrier"),
    UNKNOWN(7, "Unknown")
}
