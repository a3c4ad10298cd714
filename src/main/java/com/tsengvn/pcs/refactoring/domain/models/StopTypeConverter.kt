package com.tsengvn.pcs.refactoring.domain.models

class StopTypeConverter {
    /**
     * Any int other than 1 to 4 throws here instead of mapping to UNKNOWN.
     */
    fun intToStopType(value: Int): StopType {
        return StopType.fromInt(value)
    }

    fun stopTypeToInt(type: StopType): Int {
        return type.value
    }
}
