/*
 * Formats the second set of address fields the same way HasFullAddress formats the first. The
 * property names differ, so one type can implement both.
 */
package com.tsengvn.pcs.refactoring.domain.models

interface HasSecondFullAddress {
    val iCity2: String
    val iState2: String
    val iZip2: String
    val iAddress2: String

    val secondCityState: String
        get() = with(StringBuilder()) {
            if (iCity2.isNotBlank()) {
                append(iCity2)
            }
            // The check is on the builder, so ", " is added only after a non-blank iCity2, never
            // before a lone state.
            if (isNotBlank()) {
                append(", ")
            }
            if (iState2.isNotBlank()) {
                append(iState2)
            }
            toString()
        }

    val secondFullAddress: String
        get() = with(StringBuilder()) {
            if (iAddress2.isNotBlank()) {
                append(iAddress2)
            }
            if (isNotBlank()) {
                append(" ")
            }
            append(secondCityState)
            // A space before the zip appears only when address or city and state text precedes it.
            // If all four fields are blank, the result is an empty string.
            if (isNotBlank()) {
                append(" ")
            }
            if (iZip2.isNotBlank()) {
                append(iZip2)
            }
            toString()
        }
}
