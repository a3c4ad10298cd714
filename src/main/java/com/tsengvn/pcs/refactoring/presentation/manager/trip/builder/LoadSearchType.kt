/*
 * Chooses which card fields the adapter highlights for a search.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder

enum class LoadSearchType {
    SEARCH_ALL,
    SEARCH_PICKUP_ZONE,
    SEARCH_DELIVERY_ZONE
}
