/*
 * Exercises DispatchFrag's list filters, sorts and search without running the fragment. Fixtures
 * are written into its private fields by reflection. Then an inner task class is built by name,
 * and its doInBackground is called directly on the test thread. The test reads back the list the
 * task leaves in its own field. Every task must return the string "true", and result lists are
 * compared as ordered id lists, so order matters in each check.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import com.tsengvn.pcs.Util.Constants
import com.tsengvn.pcs.ui.manager.Models.LoadClass
import com.tsengvn.pcs.ui.manager.Models.LoadItem
import com.tsengvn.pcs.ui.manager.Models.LoadStatus
import com.tsengvn.pcs.ui.manager.Models.UnitModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dispatch list's filters, sorts and search, run through DispatchFrag's own background tasks.
 */
@RunWith(RobolectricTestRunner::class)
class DispatchListRulesTest {

    private val frag = DispatchFrag()

    private fun load(id: String, stat: LoadStatus = LoadStatus.Dispatched, cls: LoadClass = LoadClass.TruckLoad,
                     unit: String = "", miles: String = "100", date: String = "", time: String = "", city: String = "") =
        LoadItem(lID = id, lateDate = "", loadID = id, fT = "", satStatus = "", milesBilled = miles, totalWeight = "",
            xStopsYN = "", deliveryDate = "", deliveryTime = "", delWindow = "", consName = "", consAddress = "",
            consCity = "", consSt = "", consZone = "", consZip = "", unitNumber = unit, carrierNumber = "",
            driverName = "", truckNumber = "", billToName = "", billToRef = "", txtNotes = "", loadStat = stat,
            loadClass = cls, showAvailPU = "", showPickupDate = date, showPickupTime = time, showPUWindow = "",
            fromName = "", fromAddress = "", fromCity = city, fromState = "", fromZip = "", fromZone = "",
            stopCount = null, dispatchRecordID = null)

    /**
     * tblUnits is built through its 60-argument constructor with every argument an empty string;
     * only the fields a test varies are then set.
     */
    private fun unit(id: String, driver: String = "", truck: String = "", status: String = ""): UnitModel.tblUnits {
        val u = UnitModel.tblUnits::class.java.constructors.first { it.parameterCount == 60 }
            .newInstance(*Array<Any?>(60) { "" }) as UnitModel.tblUnits
        u.setUnitID(id); u.setDriverName(driver); u.setTruckNumber(truck); u.setPOSStatus(status)
        return u
    }

    /**
     * Overwrites a private DispatchFrag field by name; a misspelled name throws
     * NoSuchFieldException.
     */
    private fun set(name: String, value: Any?) =
        DispatchFrag::class.java.getDeclaredField(name).apply { isAccessible = true }.set(frag, value)

    /** Builds DispatchFrag's inner task by name and runs its doInBackground; returns the task. */
    private fun run(task: String, arg: String): Any {
        // Java names a nested class Outer$Inner, which the escaped dollar spells out.
        val cls = Class.forName("com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchFrag\$$task")
        // In the two-argument constructor of an inner class, the enclosing fragment comes first,
        // followed by the filter, sort key or query text.
        val t = cls.declaredConstructors.first { it.parameterCount == 2 }.apply { isAccessible = true }.newInstance(frag, arg)
        // doInBackground gets an empty argument array, so the task works only from what its
        // constructor received.
        val result = cls.getDeclaredMethod("doInBackground", Array<String>::class.java)
            .apply { isAccessible = true }.invoke(t, arrayOf<String>())
        assertEquals("true", result)
        return t
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(task: Any, name: String) =
        task.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(task) as ArrayList<T>

    @Test
    fun availableAndEnrouteFiltersFollowLoadClassAndStatus() {
        set("loadListAllLoads", arrayListOf(
            load("1", LoadStatus.Dispatched), load("2", LoadStatus.Ready),
            load("3", LoadStatus.Booked, LoadClass.IntermodalLoad), load("4", LoadStatus.Moving, LoadClass.IntermodalLoad),
            load("5", LoadStatus.Dropped), load("6", LoadStatus.Unknown)))
        val available = field<LoadItem>(run("FilterLoads", "Available"), "loadItems").map { it.loadID }
        val enroute = field<LoadItem>(run("FilterLoads", "Enroute"), "loadItems").map { it.loadID }
        // Available keeps 1 (a Dispatched truckload) and 3 (a Booked intermodal load). Enroute
        // keeps 2, 4 and 5 (Ready, Moving and Dropped). The Unknown load 6 falls in neither.
        assertEquals(listOf("1", "3"), available)
        assertEquals(listOf("2", "4", "5"), enroute)
    }

    @Test
    fun unitFilterKeepsOnlyExactStatus() {
        set("unitListAllUnits", arrayListOf(unit("1", status = "Available"), unit("2", status = "available"), unit("3", status = "Enroute")))
        // Only the exact-case "Available" matches; "available" and "Enroute" are dropped.
        assertEquals(listOf("1"), field<UnitModel.tblUnits>(run("FilterUnits", "Available"), "unitItems").map { it.unitID })
    }

    @Test
    fun dateSortPutsUndatedLoadsFirstByIdThenByPickupMoment() {
        set("currentLoadList", arrayListOf(
            load("9", date = "03/02/24", time = "09:00 AM"), load("8"), load("2", date = "03/02/24", time = "08:00 AM"),
            load("7", date = "03/01/24"), load("1")))
        val sorted = field<LoadItem>(run("SortLoads", "Date"), "loadItems").map { it.loadID }
        // Loads 1 and 8 have no date and come first, in id order. Load 7 (03/01) follows. Then, on
        // 03/02, come 2 at 08:00 AM and 9 at 09:00 AM.
        assertEquals(listOf("1", "8", "7", "2", "9"), sorted)
    }

    @Test
    fun milesSortIsNumericWithIdTieBreakAndFailsOnFractions() {
        set("currentLoadList", arrayListOf(load("b", miles = "100"), load("c", miles = "9"), load("a", miles = "100")))
        // Miles compare as numbers, so 9 comes before 100, and the two loads at 100 fall back to
        // id order, a before b.
        assertEquals(listOf("c", "a", "b"), field<LoadItem>(run("SortLoads", "Miles"), "loadItems").map { it.loadID })

        set("currentLoadList", arrayListOf(load("b", miles = "12.5"), load("a", miles = "9")))
        try {
            run("SortLoads", "Miles")
            throw AssertionError("a fractional mileage must not sort")
        } catch (e: java.lang.reflect.InvocationTargetException) {
            // Reflection wraps the task's exception, and the 12.5 mileage surfaces inside it as a
            // NumberFormatException.
            assertTrue(e.cause is NumberFormatException)
        }
    }

    @Test
    fun unitSortsPutUnitsMissingTheKeyLast() {
        set("currentUnitList", arrayListOf(unit("1", driver = ""), unit("2", driver = "zed"), unit("3", driver = "Amy")))
        // Amy sorts before zed, and unit 1, with an empty driver name, goes last.
        assertEquals(listOf("3", "2", "1"), field<UnitModel.tblUnits>(run("SortUnits", "Driver Name"), "unitItems").map { it.unitID })
    }

    @Test
    fun searchMatchesAnyLoadFieldAndUnitFieldCaseInsensitively() {
        set("currentLoadList", arrayListOf(load("100", city = "Denver"), load("200", unit = "U7"), load("300")))
        val loads = field<LoadItem>(run("DoSearchAsync", "DENV"), "loadItems").map { it.loadID }
        // DENV matches the city Denver regardless of case; loads 200 and 300 have no matching
        // field.
        assertEquals(listOf("100"), loads)

        set("dispatchType", Constants.DISPATCH_TYPE_UNIT)
        set("currentUnitList", arrayListOf(unit("1", driver = "Amy Stone"), unit("2", truck = "T55"), unit("3")))
        val units = field<UnitModel.tblUnits>(run("DoSearchAsync", "T55"), "unitItems").map { it.unitID }
        // T55 matches only unit 2's truck number.
        assertEquals(listOf("2"), units)
    }
}
