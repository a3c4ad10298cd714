/*
 * Sort orders for the load list; LOAD_ID falls back to pickup date.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads

enum class LoadSort {
    PICKUP_DATE,
    UNIT,
    MILES,
    LOAD_ID
}
