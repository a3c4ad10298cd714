/*
 * Checks how LoadsModelMapper turns a parsed load-list response into flat load items. Each test
 * wraps a JSON body in a Status 200 envelope, lets Gson build a LoadsModel from it, and hands that
 * to mapResponseToLoadList. The first test follows one load of each class through the mapper. The
 * second shows that a pickup date outside the expected pattern aborts the whole mapping with a
 * ParseException.
 */
package com.tsengvn.pcs.ui.manager.Models

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.ParseException

@RunWith(RobolectricTestRunner::class)
class LoadsModelMapperTest {

    /**
     * The body is spliced into the envelope as raw text, so it must itself be a JSON object
     * literal.
     */
    private fun map(body: String) =
        LoadsModelMapper().mapResponseToLoadList(Gson().fromJson("""{"Status":200,"Body":$body}""", LoadsModel::class.java))

    @Test
    fun truckIntermodalAndLtlLoadsMapWithTheirClassDatesAndTrip() {
        val loads = map(
            """{"TLLoads":[{"LID":1,"LoadID":7004,"LoadClass":"TL","ShowPickupDate":"2026-12-18T00:00:00","ShowPickupTime":"2026-12-18T14:05:00"}],
               "INTLoads":[{"LID":2,"LoadID":7101,"LoadClass":"Intermodal","IO":"I"}],
               "LTLLoads":[{"LID":3,"LoadID":7301,"LoadClass":"LTL","TripID":"7401","Type":"Deliver","AvailableEnroute":"Available","TotalPieces":6,"StopCount":2}]}"""
        )
        assertEquals(listOf("7004", "7101", "7301"), loads.map { it.loadID })
        // The date 2026-12-18T00:00:00 comes out as MM/dd/yy (12/18/26), and 14:05 comes out on a
        // 12-hour clock (02:05 PM).
        assertEquals("12/18/26", loads[0].showPickupDate)
        assertEquals("02:05 PM", loads[0].showPickupTime)
        assertEquals(IntermodalLoadType.InboundLoad, loads[1].intermodalLoadType)
        with(loads[2]) {
            assertEquals(true, isLessTruckLoad)
            assertEquals("7401", tripID)
            assertEquals("Deliver", type)
            assertEquals("Available", availableEnroute)
            assertEquals("6", totalPieces)
            assertEquals("2", stopCount)
        }
        // A truck load carries no TripID, and the mapper leaves an empty string for it.
        assertEquals("", loads[0].tripID)
    }

    /** The load list's dates come as yyyy-MM-dd'T'HH:mm:ss; a date in another form fails the whole list. */
    @Test(expected = ParseException::class)
    fun aDateInAnotherFormFailsTheList() {
        map("""{"TLLoads":[{"LID":1,"LoadID":1,"ShowPickupDate":"12/17/2026"}]}""")
    }
}
