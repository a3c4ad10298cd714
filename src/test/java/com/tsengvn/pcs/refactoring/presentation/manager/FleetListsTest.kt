package com.tsengvn.pcs.refactoring.presentation.manager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.tsengvn.pcs.PCSApp
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil
import com.tsengvn.pcs.databinding.ItemDriverBinding
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch
import com.tsengvn.pcs.refactoring.presentation.manager.drivers.DriverListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.loads.LoadListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.trailers.TrailerListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.trucks.TruckListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.units.UnitListFragment
import com.tsengvn.pcs.ui.Driver.ELD.BluetoothHelperTest
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreenTest
import com.tsengvn.server.PcsServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

    /** The driver's duty status in dana's driver list, dana signed in again. */
    private fun listedStatus(name: String): String {
        loginManager()
        val drivers = DriverListFragment()
        shows(drivers)
        val row = (0 until drivers.rvItems.childCount).map { DataBindingUtil.getBinding<ItemDriverBinding>(drivers.rvItems.getChildAt(it))!! }
            .single { it.tvDriverName.text.toString() == name }
        return row.tvDutyStatus.text.toString()
    }

    /** Waits until the server holds a turn of mgarcia's (502) in that status, as the app sends it. */
    private fun sent(status: String) = waitFor("her turn $status sent") {
        PcsServer.running().backend.where("smlogs", "DriverID", "502").any { it.toString().contains("\"CodeStatus\":\"$status\"") }
    }

    /** mgarcia goes On Duty on her HOS tab, then her truck moves: dana's driver list reads the status of her latest turn. */
    @Test
    fun driverListFollowsTheDriversStatus() {
        val db = PCSApp.getInstance().databaseInstance
        val app = RuntimeEnvironment.getApplication()
        HOSScreenTest.status(HOSScreenTest.openHos(HOSScreenTest.eldLogIn("mgarcia", "CL57102").get()), db, TimeDateUtil(app).logDate, R.id.onDutyIV)
        sent("4")
        assertEquals("ON", listedStatus("Maria Garcia"))

        HOSScreenTest.eldLogIn("mgarcia", "CL57102")
        assertEquals(true, BluetoothHelperTest.stored(app, "3", 55.0))
        sent("3")
        assertEquals("DR", listedStatus("Maria Garcia"))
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
