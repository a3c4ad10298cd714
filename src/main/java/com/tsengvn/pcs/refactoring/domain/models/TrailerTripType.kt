/*
 * Lists the two trip types; no code or data is attached to them.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class TrailerTripType {
    TL,
    LTL
}
