/*
 * Search modes picked in the filters panel: all fields or zone only.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.stops

enum class StopSearchFilter {
    SEARCH_ALL, SEARCH_ZONE
}
