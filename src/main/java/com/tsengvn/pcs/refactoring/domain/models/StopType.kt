/*
 * Stop kinds, each keyed by an integer code; fromInt throws NoSuchElementException for a code no
 * kind has.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class StopType(val value: Int) {
    DROP(1),
    PICKUP(2),
    DELIVER(3),
    UNKNOWN(4);

    companion object {
        fun fromInt(value: Int): StopType {
            return values().first { it.value == value }
        }
    }
}
