/*
 * Checks how TruckListViewModel filters, sorts and searches the trucks from a fake repository's
 * getTrucks result, and how it shows a failed load. The shown extension observes items, idles the
 * main looper and returns the truck numbers in the order they are listed. Filter, sort and search
 * are set one after another on the same view model, so each check depends on the settings made
 * before it.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trucks

import android.os.Looper
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.domain.models.TruckLocal
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.fakeManagerRepository
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TruckListViewModelTest {

    /**
     * Only the number, service date and status differ between trucks; every other field is blank,
     * 0 or null.
     */
    private fun truck(number: String, serviceDate: Long, status: String) = TruckLocal(
        1, number, "", "", "", "", "", "", serviceDate, null, status, "", "", "", "", 0L, "", "", "",
        null, null, null, "", null
    )

    private fun viewModel(result: Result<List<TruckLocal>>) = TruckListViewModel(
        fakeManagerRepository("getTrucks" to flowOf(result)),
        SaveData.UserData(RuntimeEnvironment.getApplication())
    )

    private fun TruckListViewModel.shown(): List<String> {
        // An observer is attached and the looper idled so that items takes its current value
        // before it is read.
        items.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return items.value.orEmpty().map { it.truckNumber }
    }

    @Test
    fun filtersByStatusAndSortsByNumberOrServiceDate() {
        val vm = viewModel(
            Result.Success(listOf(truck("T9", 200, "ENROUTE"), truck("t10", 0, "available"), truck("T2", 100, "Available")))
        )
        // Numbers compare as upper-cased text, so T10 comes before T2.
        assertEquals(listOf("t10", "T2", "T9"), vm.shown())

        vm.setFilter(TruckFilters.AVAILABLE)
        assertEquals(listOf("t10", "T2"), vm.shown())

        // Trucks without a service date go after the dated ones.
        vm.setFilter(TruckFilters.ALL)
        vm.setSort(TruckSort.SERVICE_DATE)
        // T2 has date 100 and T9 has 200; t10 has 0, which counts as no service date and so comes
        // last.
        assertEquals(listOf("T2", "T9", "t10"), vm.shown())

        // The search applies on top of the ALL filter and the date sort; "T9" leaves only that
        // truck.
        vm.onSearchTextChanged("T9")
        assertEquals(listOf("T9"), vm.shown())
    }

    @Test
    fun failedLoadShowsItsMessageAndStopsLoading() {
        val vm = viewModel(Result.Error(IllegalStateException("offline")))
        // These observers keep both LiveData values up to date while the looper is idled.
        vm.errorMessage.observeForever { }
        vm.isLoading.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("offline", vm.errorMessage.value)
        assertFalse(vm.isLoading.value!!)
        // After a failed load, the list of trucks is empty.
        assertEquals(emptyList<String>(), vm.shown())
    }
}
