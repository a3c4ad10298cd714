/*
 * Drives MapFrag's load classifier and marker label directly, without attaching the fragment to an
 * activity. A private field named context is set by reflection to the application, so code reading
 * that field does not find null. Each case builds a truckload LoadItem that varies only the pickup
 * date, pickup time, availability flag and delivery date. It then checks which status tab
 * getLoadType returns for that load.
 */
package com.tsengvn.pcs.ui.manager.tabs.MapFragment

import com.tsengvn.pcs.bean.EnumHelper
import com.tsengvn.pcs.ui.manager.Models.LoadClass
import com.tsengvn.pcs.ui.manager.Models.LoadItem
import com.tsengvn.pcs.ui.manager.Models.LoadStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The map's status tabs: which tab (Late, Enroute, Available) a truck's load falls in, and the
 * capacity label of its marker.
 */
@RunWith(RobolectricTestRunner::class)
class MapStatusTabsTest {

    private val frag = MapFrag().also {
        MapFrag::class.java.getDeclaredField("context").apply { isAccessible = true }
            .set(it, RuntimeEnvironment.getApplication())
    }

    private fun load(pickupDate: String, pickupTime: String, availableEnroute: String, deliveryDate: String = "") =
        LoadItem(lID = "1", lateDate = "", loadID = "1", fT = "", satStatus = "", milesBilled = "", totalWeight = "",
            xStopsYN = "", deliveryDate = deliveryDate, deliveryTime = "", delWindow = "", consName = "", consAddress = "",
            consCity = "", consSt = "", consZone = "", consZip = "", unitNumber = "", carrierNumber = "",
            driverName = "", truckNumber = "", billToName = "", billToRef = "", txtNotes = "", loadStat = LoadStatus.Dispatched,
            loadClass = LoadClass.TruckLoad, showAvailPU = "", showPickupDate = pickupDate, showPickupTime = pickupTime,
            showPUWindow = "", fromName = "", fromAddress = "", fromCity = "", fromState = "", fromZip = "", fromZone = "",
            availableEnroute = availableEnroute, stopCount = null, dispatchRecordID = null)

    @Test
    fun overduePickupOrDeliveryGoesToLateWhateverTheStatus() {
        // A pickup on 1/2/20 is long past, so the load is Late even though it is flagged Enroute.
        // The second case has a far-off pickup on 12/31/40 but an overdue delivery, and still
        // lands in Late.
        assertEquals("Late", frag.getLoadType(load("1/2/20", "9:00 AM", "Enroute")))
        assertEquals("Late", frag.getLoadType(load("12/31/40", "9:00 AM", "Enroute", deliveryDate = "1/2/20")))
    }

    @Test
    fun onTimeLoadsFollowTheirAvailableEnrouteFlag() {
        assertEquals("Enroute", frag.getLoadType(load("12/31/40", "9:00 AM", "Enroute")))
        assertEquals("Available", frag.getLoadType(load("12/31/40", "9:00 AM", "Available")))
        // With every field empty, the load is neither late nor Enroute, and it falls to Available.
        assertEquals("Available", frag.getLoadType(load("", "", "")))
    }

    @Test
    fun unparsableDatesLeaveTheLoadNotLate() {
        // Text that is not a date does not make the lateness check throw, so the Enroute flag
        // alone decides the tab.
        assertEquals("Enroute", frag.getLoadType(load("soon", "later", "Enroute")))
    }

    @Test
    fun capacityLabelsForMarkers() {
        assertEquals("Full", frag.getLoadCapacity(EnumHelper.LoadCapacity.FULL))
        // Each capacity value has its own label, matched exactly by case.
        assertEquals("Partial", frag.getLoadCapacity(EnumHelper.LoadCapacity.PARTIAL))
        assertEquals("Empty", frag.getLoadCapacity(EnumHelper.LoadCapacity.EMPTY))
    }
}
