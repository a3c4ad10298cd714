/*
 * Lets Room persist TripOptimizedStatus as its routeStatus text and read it back.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.TypeConverter

class RouteStatusConverter  {

    @TypeConverter
    fun stringToRouteStatus(value: String?): TripOptimizedStatus {
        // A null column reads as NOT_OPTIMIZED instead of reaching fromString.
        return if (value == null){
            TripOptimizedStatus.NOT_OPTIMIZED
        } else {
            TripOptimizedStatus.fromString(value)
        }

    }

    @TypeConverter
    fun routeStatusToString(type: TripOptimizedStatus): String {
        return type.routeStatus
    }
}
