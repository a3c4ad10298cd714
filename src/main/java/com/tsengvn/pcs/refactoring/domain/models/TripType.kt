/*
 * Trip kinds, each tied to the text value used to store it.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class TripType(val value: String) {
    BROKERED("Brokered Trip"),
    COMPANY("Company Trip"),
    UNKNOWN("");

    companion object {
        /**
         * Throws NoSuchElementException when no entry's value matches exactly.
         */
        fun fromString(value: String): TripType = values().first { it.value == value }
    }
}
