/*
 * Trip states keyed by their status text, with UNKNOWN holding the empty string.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class TripStatus(val status: String) {
    OPEN("Open"),
    ARRIVED("Arrived"),
    UNKNOWN("");

    companion object {
        fun fromString(value: String): TripStatus {
            // Any unmatched text, including a difference in case, falls back to UNKNOWN.
            return values().firstOrNull { it.status == value } ?: UNKNOWN
        }
    }
}
