/*
 * Names the load status filter choices: any, ready or dropped.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder

enum class LoadStatusFilters {
    ANY,
    READY,
    DROPPED
}
