/*
 * Checks the pay sheet's string-to-type conversion and its miles splitter. The sheet is built with
 * two null arguments and never attached, and with(sheet) brings its member extension functions
 * into scope.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import com.tsengvn.pcs.ui.manager.tabs.dispatch.CalPayBottomSheetFragment.CalcPayType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The pay sheet picks its branch (truck, intermodal, brokered) from the pay type argument.
 */
@RunWith(RobolectricTestRunner::class)
class CalcPayTypeTest {

    private val sheet = CalPayBottomSheetFragment(null, null)

    @Test
    fun payTypeArgumentSelectsTheCalculationBranch() = with(sheet) {
        for (type in listOf(CalcPayType.CalcPayTruckLoad, CalcPayType.CalcPayIntermodalLoad, CalcPayType.CalcPayBrokeredLoad))
            // Each type's own toString text must parse back to that same type.
            assertEquals(type, type.toString().toCalcPayType())
        assertFalse(CalcPayType.CalcPayTruckLoad.notTruckCalcPay())
        assertTrue(CalcPayType.CalcPayBrokeredLoad.notTruckCalcPay())
    }

    @Test
    fun unknownPayTypeFallsBackToUnknown() = with(sheet) {
        // Matching is case-sensitive: the lower-cased name finds no type, and neither does an
        // empty string.
        assertEquals(CalcPayType.Unknown, "calcpaytruckload".toCalcPayType())
        assertEquals(CalcPayType.Unknown, "".toCalcPayType())
    }

    @Test
    fun milesSplitAtTheDecimalPoint() {
        // A mileage splits at its decimal point into whole and fractional parts; a mileage with no
        // point comes back as one part.
        assertEquals(listOf("1250", "5"), sheet.formatMiles("1250.5"))
        assertEquals(listOf("300"), sheet.formatMiles("300"))
    }
}
