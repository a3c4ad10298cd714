/*
 * Tests for TripDetailsMapper.mapToLocal, fed with JSON that Gson parses into TripDetailsResponse.
 * They check how the trip header, its loads and its stops map to local models. They also check
 * that unknown text and non-whole numbers fall back, and that a missing Body throws. The last test
 * covers the TimeDateUtil date conversions the mapper's fields rely on.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.google.gson.Gson
import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.Util.TimeDateUtil.convertLongToDate
import com.tsengvn.pcs.refactoring.data.remote.models.TripDetailsResponse
import com.tsengvn.pcs.refactoring.domain.models.StopType
import com.tsengvn.pcs.refactoring.domain.models.TripLoadsStatus
import com.tsengvn.pcs.refactoring.domain.models.TripOptimizedStatus
import com.tsengvn.pcs.refactoring.domain.models.TripStatus
import com.tsengvn.pcs.refactoring.domain.models.TripType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TripDetailsMapperTest {

    /**
     * Each test goes through both steps: Gson builds the response model, then the mapper converts
     * it.
     */
    private fun map(json: String) =
        TripDetailsMapper().mapToLocal(Gson().fromJson(json, TripDetailsResponse::class.java))

    @Test
    fun mapsHeaderLoadsAndStopsOfOneTrip() {
        // Body wraps the trip; tblLoads becomes loadsList and tblRoutes becomes stopsList.
        val trip = map(
            """{"Body":{"TripID":7,"Type":"Brokered Trip","Miles":"1250","CarrierID":"12",
              "Start":"2024-03-05T10:30:00","RouteStatus":"Optimized","TripStatus":"Open",
              "tblLoads":[{"LoadID":3,"IDNo":30,"Status":"Finished","PU":"2024-03-05T10:00:00"}],
              "tblRoutes":[{"IDNo":5,"LoadID":3,"TypeSC":"Drop"}]}}"""
        )
        with(trip.tripDetailsLocal) {
            assertEquals(7, tripID)
            assertEquals(TripType.BROKERED, type)
            // The text "1250" becomes the number 1250, and "12" becomes carrier 12.
            assertEquals(1250, miles)
            assertEquals(12, carrierID)
            // originDate is Start as convertDateToLong reads it with its default pattern. The JSON
            // has no end date, so destDate is null.
            assertEquals(convertDateToLong("2024-03-05T10:30:00"), originDate)
            assertNull(destDate)
            assertEquals(TripOptimizedStatus.OPTIMIZED, routeStatus)
            assertEquals(TripStatus.OPEN, tripStatus)
        }
        val load = trip.loadsList.single()
        // Both the load and the stop take trip id 7 from the header.
        assertEquals(7, load.relatedLoadTripId)
        assertEquals(TripLoadsStatus.FINISHED, load.status)
        // The PU timestamp is shown date-only as "03/05/2024", and the absent DEL becomes "".
        assertEquals("03/05/2024", load.pU)
        assertEquals("", load.del)
        val stop = trip.stopsList.single()
        assertEquals(7, stop.relatedStopTripId)
        assertEquals(StopType.DROP, stop.typeSC)
    }

    @Test
    fun unknownTextAndNonWholeNumbersFallBack() {
        val trip = map(
            """{"Body":{"TripID":1,"Type":"company trip","Miles":"1250.50","CarrierID":"x",
              "RouteStatus":"Not Optimized","TripStatus":"Gone",
              "tblLoads":[{"LoadID":1,"Status":"finished"}],"tblRoutes":[{"IDNo":1,"TypeSC":"Unload"}]}}"""
        )
        assertEquals(TripType.UNKNOWN, trip.tripDetailsLocal.type)
        // "1250.50" is not a whole number, so miles is null rather than truncated; carrier "x" is
        // null too.
        assertNull(trip.tripDetailsLocal.miles)
        assertNull(trip.tripDetailsLocal.carrierID)
        assertEquals(TripStatus.UNKNOWN, trip.tripDetailsLocal.tripStatus)
        // Lowercase "finished" falls to UNKNOWN where "Finished" mapped above, so status text is
        // matched with case.
        assertEquals(TripLoadsStatus.UNKNOWN, trip.loadsList.single().status)
        assertEquals(StopType.UNKNOWN, trip.stopsList.single().typeSC)
    }

    @Test(expected = NullPointerException::class)
    fun responseWithoutBodyFails() {
        // Without Body, mapping dereferences null and throws NullPointerException.
        map("""{"Status":0}""")
    }

    @Test
    fun datesThatDoNotParseBecomeZeroAndZeroShowsNothing() {
        // Text that does not fit the pattern gives 0, and null gives 0 as well.
        assertEquals(0L, convertDateToLong("03/05/2024", "yyyy-MM-dd'T'HH:mm:ss"))
        assertEquals(0L, convertDateToLong(null))
        val time = convertDateToLong("03/05/2024 01:15:00 PM", "MM/dd/yyyy hh:mm:ss a")
        // The 12-hour time 01:15 PM reads back as 13:15 in 24-hour form.
        assertEquals("03/05/2024 13:15", convertLongToDate(time, "MM/dd/yyyy HH:mm"))
        // Zero formats as an empty string rather than as a date.
        assertEquals("", convertLongToDate(0L, "MM/dd/yyyy"))
    }
}
