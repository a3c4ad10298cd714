/*
 * Immutable record pairing a row number, zero unless given, with a Long date.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class CarrierEditLogLocal(
    val rowNumber: Int = 0,
    val date: Long
)
