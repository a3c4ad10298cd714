/*
 * Lists the possible statuses of a trip load, including UNKNOWN.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class TripLoadsStatus {
    OPEN, FINISHED, PENDING, UNKNOWN
}
