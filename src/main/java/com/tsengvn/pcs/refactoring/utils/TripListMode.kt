/*
 * Defines two modes, VIEW_MODE and EDIT_MODE, with no further data or behavior.
 */
package com.tsengvn.pcs.refactoring.utils

enum class TripListMode {
    VIEW_MODE,
    EDIT_MODE
}
