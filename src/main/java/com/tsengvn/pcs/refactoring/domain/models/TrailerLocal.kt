package com.tsengvn.pcs.refactoring.domain.models

/**
 * Matching is exact and case-sensitive, so "available" or blank text yields Unknown.
 */
fun String.toTrailerStatus(): TrailerStatus {
    return when (this) {
        TrailerStatus.Available.toString() -> TrailerStatus.Available
        TrailerStatus.Enroute.toString() -> TrailerStatus.Enroute
        TrailerStatus.DropUnload.toString() -> TrailerStatus.DropUnload
        else -> TrailerStatus.Unknown
    }
}
