/*
 * Pairs a Room-embedded UnitLocal with its driver's company name, email and telephone, and offers
 * comparators that each sort such rows by one UnitLocal field.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Embedded

import com.tsengvn.pcs.refactoring.utils.toUpperCaseWithLocale

import java.util.Comparator

data class UnitWithDriverLocal(
    @Embedded val unitLocal: UnitLocal,
    val companyName: String?,
    val email: String?,
    val telephone: String?
) {
    companion object {

        /**
         * Each comparator passes both fields through toUpperCaseWithLocale before compareTo, so
         * the order is lexicographic on the converted text: "T10" sorts before "T9".
         */
        val UnitNumberComparator = Comparator<UnitWithDriverLocal> { unit1, unit2 ->
            toUpperCaseWithLocale(unit1.unitLocal.unitID).compareTo(
                toUpperCaseWithLocale(unit2.unitLocal.unitID)
            )
        }

        val DriverNameComparator = Comparator<UnitWithDriverLocal> { unit1, unit2 ->
            toUpperCaseWithLocale(unit1.unitLocal.driverName).compareTo(
                toUpperCaseWithLocale(unit2.unitLocal.driverName)
            )
        }

        val TruckNumberComparator = Comparator<UnitWithDriverLocal> { unit1, unit2 ->
            toUpperCaseWithLocale(unit1.unitLocal.truckNumber).compareTo(
                toUpperCaseWithLocale(unit2.unitLocal.truckNumber)
            )
        }

        val RefNumberComparator = Comparator<UnitWithDriverLocal> { unit1, unit2 ->
            toUpperCaseWithLocale(unit1.unitLocal.posTripRef).compareTo(
                toUpperCaseWithLocale(unit2.unitLocal.posTripRef)
            )
        }

    }
}
