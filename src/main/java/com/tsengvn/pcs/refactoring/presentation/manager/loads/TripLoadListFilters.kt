/*
 * Maps each filter to its type text, TYPE_ALL using empty text.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads

enum class TripLoadListFilters(val type: String) {
    TYPE_ALL(""),
    TYPE_DELIVER("Deliver"),
    TYPE_DROP("Drop")
}
