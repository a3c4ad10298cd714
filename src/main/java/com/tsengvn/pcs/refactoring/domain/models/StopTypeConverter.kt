/*
 * Lets Room store a StopType as its integer code and rebuild it through fromInt, which throws on
 * unknown codes.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.TypeConverter

class StopTypeConverter {
    @TypeConverter
    fun intToStopType(value: Int): StopType {
        return StopType.fromInt(value)
    }

    @TypeConverter
    fun stopTypeToInt(type: StopType): Int {
        return type.value
    }
}
