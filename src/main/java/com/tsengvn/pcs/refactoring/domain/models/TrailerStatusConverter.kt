package com.tsengvn.pcs.refactoring.domain.models

/**
 * Unrecognised text becomes Unknown, so decoding never throws.
 */
class TrailerStatusConverter {
    fun toTrailerStatus(value: String): TrailerStatus {
        return value.toTrailerStatus()
    }

    fun fromTrailerStatus(status: TrailerStatus): String {
        return status.toString()
    }
}
