/*
 * Checks how TripDetailsViewModel decides that a loaded trip has unsaved changes, and how it
 * reports a failed load. Each view model reads a fake manager repository whose getTripDetails flow
 * emits one fixed Result. It runs on an Unconfined scope, so work it launches starts on the
 * calling thread and the tests read its state right after construction.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.domain.models.StopType
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsWithLoadsAndStops
import com.tsengvn.pcs.refactoring.domain.models.TripStopLocal
import com.tsengvn.pcs.refactoring.domain.models.TripType
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.fakeManagerRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TripDetailsViewModelTest {

    /**
     * Every stop differs only in its id, which fills two fields; the second argument is 7, the
     * same value as the trip id used by viewModel and loadedTrip.
     */
    private fun stop(id: Int) = TripStopLocal(id, 7, id, 1, StopType.PICKUP, "", "", "", "", "", "", "", "", "", "")

    private val first = stop(1)
    private val second = stop(2)

    // The trip is locked for the signed-in customer, so a customer id must be stored.
    private fun viewModel(result: Result<TripDetailsWithLoadsAndStops>) = TripDetailsViewModel(
        CoroutineScope(Dispatchers.Unconfined),
        fakeManagerRepository("getTripDetails" to flowOf(result)),
        SaveData.UserData(RuntimeEnvironment.getApplication()).apply { customerID = "12" },
        7
    )

    /**
     * The baseline is a COMPANY trip of 100 miles with no loads and the two stops [1, 2], so each
     * test changes something against this loaded state.
     */
    private fun loadedTrip(): TripDetailsViewModel {
        val header = TripDetailsLocal().apply { tripID = 7; type = TripType.COMPANY; miles = 100 }
        return viewModel(Result.Success(TripDetailsWithLoadsAndStops(header, emptyList(), listOf(first, second))))
    }

    @Test
    fun freshTripHasNoChangesUntilItsDateOrTypeChanges() {
        val vm = loadedTrip()
        // Right after loading, the trip counts as unchanged; a new origin date alone is enough to
        // mark it changed.
        assertFalse(vm.isDataChanged())

        vm.setOriginDate(2024, 2, 5)
        assertTrue(vm.isDataChanged())
    }

    @Test
    fun switchingTypeBackRestoresTheLoadedUnit() {
        val vm = loadedTrip()
        vm.changeTripType(TripType.BROKERED)
        assertTrue(vm.isDataChanged())

        // The unit is set only after the switch to BROKERED, so going back to COMPANY is expected
        // to clear it and count as no change at all.
        vm.tripDetails.value!!.tripDetailsLocal.unitId = 9
        vm.changeTripType(TripType.COMPANY)
        assertNull(vm.tripDetails.value!!.tripDetailsLocal.unitId)
        assertFalse(vm.isDataChanged())
    }

    @Test
    fun reorderingStopsIsAChangeButUnknownStopsAreIgnored() {
        val vm = loadedTrip()
        // Stop 99 is not among the trip's stops, so the call must leave both the order and the
        // changed flag alone.
        vm.onReorderUp(stop(99), first)
        assertFalse(vm.isDataChanged())

        vm.onReorderUp(second, first)
        // Moving stop 2 above stop 1 turns [1, 2] into [2, 1] and also sets animateSaveButton.
        assertEquals(listOf(2, 1), vm.localStops.map { it.stopID })
        assertTrue(vm.animateSaveButton.value!!)
        assertTrue(vm.isDataChanged())
    }

    @Test
    fun failedRefreshReportsTheErrorAndLeavesNoTrip() {
        // On an Error result the exception's message goes to error, loading stops and no trip
        // details are set.
        val vm = viewModel(Result.Error(IllegalStateException("trip not found")))
        assertEquals("trip not found", vm.error.value)
        assertFalse(vm.isLoading.value!!)
        assertNull(vm.tripDetails.value)
    }
}
