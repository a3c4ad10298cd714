/*
 * Three zone search choices, ordered 0 to 2 as commented.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads

enum class TripsLoadListZoneFilters {
    SEARCH_ALL,//0
SEARCH_PICKUP_ZONE,//1
SEARCH_DELIVERY_ZONE //2
}
