/*
 * Names the two states a truck can have: AVAILABLE and ENROUTE.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class TruckStatus {
    AVAILABLE, ENROUTE
}
