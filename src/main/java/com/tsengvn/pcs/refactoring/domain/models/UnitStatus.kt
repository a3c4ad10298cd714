/*
 * Lists the two states a unit can be in: available or en route.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class UnitStatus {
    AVAILABLE,
    ENROUTE
}
