/*
 * Lets Room store a TripStatus column as its status text and read it back through
 * TripStatus.fromString.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.TypeConverter

class TripStatusConverter {
    @TypeConverter
    fun stringToTripStatus(value: String): TripStatus {
        // Stored text that matches no state becomes UNKNOWN instead of throwing.
        return TripStatus.fromString(value)
    }

    @TypeConverter
    fun tripStatusToString(tripStatus: TripStatus): String {
        return tripStatus.status
    }
}
