/*
 * Tests for ManagerDataSourceLocal over a fresh in-memory Room AppDatabase for each test. They
 * cover replacing the stored trip list and locking or deleting trips by the row counts returned.
 * They also check that trip details stored with their loads and stops come back and are deleted
 * per trip. The builder helpers fill only ids and the fields the models require.
 */
package com.tsengvn.pcs.refactoring.data.storage

import androidx.room.Room
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal
import com.tsengvn.pcs.refactoring.domain.models.StopType
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsWithLoadsAndStops
import com.tsengvn.pcs.refactoring.domain.models.TripLoadLocal
import com.tsengvn.pcs.refactoring.domain.models.TripLoadsStatus
import com.tsengvn.pcs.refactoring.domain.models.TripStopLocal
import com.tsengvn.pcs.refactoring.utils.EntityLockState
import com.tsengvn.pcs.refactoring.utils.EntityType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ManagerDataSourceLocalTest {

    private lateinit var db: AppDatabase
    private lateinit var local: ManagerDataSourceLocal

    @Before
    fun setUp() {
        // The data lives only in memory. Main-thread queries are allowed because runBlocking runs
        // the calls on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        local = ManagerDataSourceLocal(db)
    }

    /**
     * Closing the database after each test throws away its data.
     */
    @After
    fun tearDown() = db.close()

    /**
     * A trip with the given id and status "Open"; most other fields are null.
     */
    private fun trip(id: Int) = ManagerTripLocal(id, null, null, null, null, "Open", 1, null)

    /**
     * loadId is passed twice; every other text field is blank.
     */
    private fun load(loadId: Int, tripId: Int) = TripLoadLocal(
        loadId, tripId, loadId, TripLoadsStatus.OPEN, "", "", null, null, null, "Pickup", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null, null, "", ""
    )

    private fun stop(stopId: Int, tripId: Int) = TripStopLocal(
        stopId, tripId, 1, 1, StopType.PICKUP, "", "", "", "", "", "", "", "", "", ""
    )

    /**
     * Only tripID is set; every other field keeps its default.
     */
    private fun details(tripId: Int) = TripDetailsLocal().apply { tripID = tripId }

    @Test
    fun updateTripsReplacesTheStoredTrips() = runBlocking {
        local.addTrips(listOf(trip(1), trip(2)))
        // Trips 1 and 2 are gone afterwards, so updateTrips replaces the list rather than merging
        // into it.
        local.updateTrips(listOf(trip(3)))
        assertEquals(listOf(3), local.getTrips().map { it.id })
    }

    @Test
    fun lockIsStoredOnTheTripAndMissingRowsChangeNothing() = runBlocking {
        local.addTrip(trip(1))
        // The return value is the count of rows changed, here 1.
        assertEquals(1, local.updateLock(1, EntityType.TRIP, EntityLockState.LOCK))
        assertTrue(local.getTrips().single().isLocked())
        local.updateLock(1, EntityType.TRIP, EntityLockState.UNLOCK)
        assertFalse(local.getTrips().single().isLocked())
        // A missing trip id gives 0 changes; in the next line, EntityType.UNKNOWN gives 0 even for
        // a stored trip.
        assertEquals(0, local.updateLock(9, EntityType.TRIP, EntityLockState.LOCK))
        assertEquals(0, local.updateLock(1, EntityType.UNKNOWN, EntityLockState.LOCK))
        // Deleting returns the count of rows removed: 0 for a missing id, 1 for a stored one.
        assertEquals(0, local.deleteTripById(9))
        assertEquals(1, local.deleteTripById(1))
        assertTrue(local.getTrips().isEmpty())
    }

    @Test
    fun tripDetailsComeBackWithTheirOwnLoadsAndStopsAndLeaveTogether() = runBlocking {
        local.addTripDetails(TripDetailsWithLoadsAndStops(details(7), listOf(load(1, 7), load(2, 7)), listOf(stop(5, 7))))
        // Load id 1 is reused for trip 8, and trip 7 still reads both of its own loads below, so
        // loads are kept per trip.
        local.addTripDetails(TripDetailsWithLoadsAndStops(details(8), listOf(load(1, 8)), listOf(stop(6, 8))))

        val stored = local.getTripDetails(7)!!
        // The ids are sorted because the read order is not fixed.
        assertEquals(listOf(1, 2), stored.loadsList.map { it.loadID }.sorted())
        assertEquals(listOf(5), stored.stopsList.map { it.stopID })

        // Deleting trip 7's details leaves trip 8's loads in place.
        local.deleteTripDetails(7)
        assertNull(local.getTripDetails(7))
        assertEquals(1, local.getTripDetails(8)!!.loadsList.size)
    }
}
