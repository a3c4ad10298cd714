/*
 * Holds one company location's address fields and exposes them through HasFullAddress, whose
 * fullAddress backs fullLocationAddress.
 */
package com.tsengvn.pcs.refactoring.domain.models

import com.tsengvn.pcs.refactoring.utils.toUpperCaseWithLocale
import java.util.Comparator

data class LocationLocal(
    val locationId: Int,
    val companyName: String,
    val address: String,
    val city: String,
    val state: String,
    val zip: String
) : HasFullAddress {
    override val iAddress: String = address
    override val iCity: String = city
    override val iState: String = state
    override val iZip: String = zip

    val fullLocationAddress: String
        get() = fullAddress

    companion object {
        /**
         * Orders locations by company name after both names pass through toUpperCaseWithLocale;
         * because it is a var, any caller can replace it.
         */
        var COMPANY_NAME_COMPARATOR: Comparator<LocationLocal> = Comparator { l, r ->
            toUpperCaseWithLocale(l.companyName).compareTo(toUpperCaseWithLocale(r.companyName))
        }
    }
}
