/*
 * Stop type filters picked in the filters panel, with ALL as the default.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.stops

enum class StopTypeFilter {
    ALL, DROP, DELIVER, PICKUP
}
