package com.tsengvn.pcs.refactoring.presentation.manager

import androidx.fragment.app.Fragment
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch
import com.tsengvn.pcs.refactoring.presentation.manager.drivers.DriverListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.loads.LoadListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.trailers.TrailerListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.trucks.TruckListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.units.UnitListFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FleetListsTest {

    @Before
    fun setUp() = loginManager()

    private fun <F> shows(fragment: F) where F : Fragment, F : FragmentWithSearch<*, *, *, *> {
        host(fragment)
        waitFor("${fragment.javaClass.simpleName}'s rows") { fragment.rvItems.adapter!!.itemCount > 0 }
        // the list lays its rows out on the screen
        fragment.rvItems.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertNotNull(fragment.rvItems.findViewHolderForAdapterPosition(0))
    }

    @Test
    fun driverTruckAndTrailerListsLoad() {
        shows(DriverListFragment())
        shows(TruckListFragment())
        shows(TrailerListFragment())
    }

    @Test
    fun unitListLoads() {
        shows(UnitListFragment())
    }

    /** The load list reads the server's dates; the LTL load comes with its class. */
    @Test
    fun loadListLoads() {
        val loads = LoadListFragment()
        shows(loads)
        assertEquals(true, loads.viewModel.items.value!!.single { it.loadID == "7301" }.isLessTruckLoad)
    }
}
