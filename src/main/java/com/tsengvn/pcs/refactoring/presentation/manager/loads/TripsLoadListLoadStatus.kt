/*
 * Two load list choices: all loads, or active loads only.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads

enum class TripsLoadListLoadStatus {
    ALL_LOADS,//0
            ACTIVE_LOADS//1
}
