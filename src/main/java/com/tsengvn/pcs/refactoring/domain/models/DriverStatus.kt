/*
 * Names the two states a driver can be in: available or en route.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class DriverStatus {
    AVAILABLE,
    ENROUTE
}
