package com.tsengvn.pcs.refactoring.domain.models

class TripTypeConverter {

    /**
     * Inherits fromString's rule: text that no entry carries throws instead of mapping to UNKNOWN.
     */
    fun stringToTripType(value: String): TripType {
        return TripType.fromString(value)
    }

    fun tripTypeToString(type: TripType): String {
        return type.value
    }
}
