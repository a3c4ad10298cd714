/*
 * Lists four trip pay kinds: driver, co-driver, carrier and unknown.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class TripPayType {
    DRIVER, CODRIVER, CARRIER, UNKNOWN
}
