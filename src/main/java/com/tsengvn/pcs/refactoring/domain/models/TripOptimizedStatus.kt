/*
 * Maps route status text to the two trip optimization states.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class TripOptimizedStatus(val routeStatus: String) {
    OPTIMIZED("Optimized"),
    NOT_OPTIMIZED("Not Optimized");

    companion object {
        fun fromString(value: String): TripOptimizedStatus {
            // Matching is exact, and text that matches neither state throws
            // NoSuchElementException.
            return values().first { it.routeStatus == value }
        }
    }
}
