/*
 * Lists the three unit filter choices: all, en route and available.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.units

enum class UnitFilters {
    ALL, ENROUTE, AVAILABLE
}
