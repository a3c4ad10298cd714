/*
 * Room converter that stores a TripType as its text value and reads it back through
 * TripType.fromString.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.TypeConverter

class TripTypeConverter {

    @TypeConverter
    fun stringToTripType(value: String): TripType {
        return TripType.fromString(value)
    }

    @TypeConverter
    fun tripTypeToString(type: TripType): String {
        return type.value
    }
}
