/*
 * Builds display strings from four address parts and skips blank ones. fullAddress reuses
 * cityState, so both share one city and state format.
 */
package com.tsengvn.pcs.refactoring.domain.models

interface HasFullAddress {
    val iAddress: String
    val iZip: String
    val iCity: String
    val iState: String

    val cityState: String
        get() = with(StringBuilder()) {
            if (iCity.isNotBlank()) {
                append(iCity)
            }
            // This tests the builder, not a field, so the comma follows only a city: a blank city
            // with state "TX" gives "TX".
            if (isNotBlank()) {
                append(", ")
            }
            if (iState.isNotBlank()) {
                append(iState)
            }
            toString()
        }

    val fullAddress: String
        get() = with(StringBuilder()) {
            if (iAddress.isNotBlank()) {
                append(iAddress)
            }
            if (isNotBlank()) {
                append(" ")
            }
            append(cityState)
            // The space before the zip appears only if text precedes it. Address "1 Main St", city
            // "Austin", state "TX" and zip "78701" give "1 Main St Austin, TX 78701".
            if (isNotBlank()) {
                append(" ")
            }
            if (iZip.isNotBlank()) {
                append(iZip)
            }
            toString()
        }
}
