/*
 * Lists the truck filter choices: all, en route and available.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trucks

enum class TruckFilters{
    ALL,ENROUTE,AVAILABLE
}
