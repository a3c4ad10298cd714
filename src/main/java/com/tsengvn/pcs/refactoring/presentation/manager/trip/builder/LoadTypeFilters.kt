/*
 * Names the load type filter choices: any, deliver or drop.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder

enum class LoadTypeFilters {
    ANY,
    DELIVER,
    DROP
}
