/*
 * Runs the trip screens end to end against the in-process server, with a manager logged in before
 * each test. Every test begins with createTrip, which adds a trip through the list's add button
 * and returns the list fragment and the new trip's id. The tests then open TripDetailsActivity
 * with that id through INTENT_TRIP_ID, or host the notes sheet with it. They pick origins, save,
 * reopen, rotate, add a note or cancel the trip. The server's stored trips are the shared state,
 * so a check after reopening shows what a save really sent.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tsengvn.pcs.R
import com.tsengvn.pcs.databinding.ActivityTripDetailsBinding
import com.tsengvn.pcs.refactoring.presentation.LocationsListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.host
import com.tsengvn.pcs.refactoring.presentation.manager.loginManager
import com.tsengvn.pcs.refactoring.presentation.manager.waitFor
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsActivity
import com.tsengvn.server.PcsServer
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TripScreensTest {

    @Before
    fun setUp() = loginManager()

    /**
     * Confirms whichever SweetAlert dialog was shown last, so it must run right after the dialog
     * it is meant for appears.
     */
    private fun confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
    }

    /** Creates a trip through the list's add button and returns the list and the new trip's id. */
    private fun createTrip(): Pair<TripListFragment, Int> {
        val list = host(TripListFragment())
        // the server's trips (the seed has some) as the list shows them (its diff lands after the view model's items)
        waitFor("the trips to load") { list.rvItems.adapter!!.itemCount > 0 && list.viewModel.isLoading.value == false }
        // The count is taken only after loading ends, so the later check for before + 1 measures
        // just the new trip.
        val before = list.rvItems.adapter!!.itemCount

        // The add button asks first; after the confirm, the view model's newTrip is set and a
        // second dialog with the trip-created message is confirmed.
        list.searchBar.addTripLayout.performClick()
        confirmLatestDialog()
        waitFor("the trip-created message") { list.viewModel.newTrip.value != null }
        confirmLatestDialog()
        // The middle lambda builds a text from the starting count, the view model's item ids, the
        // new trip and any error message.
        waitFor("the new trip in the list", { "$before ${list.viewModel.items.value?.map { it.id }} ${list.viewModel.newTrip.value} ${list.viewModel.errorMessage.value}" }) { list.rvItems.adapter!!.itemCount == before + 1 }
        return list to list.viewModel.newTrip.value!!.id
    }

    /** Taps the trip's origin and picks the location at [position] in the locations sheet. */
    private fun pickOrigin(details: TripDetailsActivity, header: ActivityTripDetailsBinding, position: Int) {
        // Tapping the origin opens a LocationsListFragment under its TAG; idling commits it before
        // findFragmentByTag looks for it.
        header.tvOriginLocation.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val locations = details.supportFragmentManager.findFragmentByTag(LocationsListFragment.TAG) as LocationsListFragment
        // Positions start at 0, so more than position items means the wanted row exists.
        waitFor("the locations") { locations.rvItems.adapter!!.itemCount > position }
        // The sheet's list is measured and laid out so that it creates view holders to click.
        locations.rvItems.measure(0, 0)
        locations.rvItems.layout(0, 0, 1080, 1920)
        // The tap goes to the row's layoutAssign view, not to the row itself.
        locations.rvItems.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layoutAssign).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun createdTripAppearsInTheListAndItsDetailsOpen() {
        val (list, id) = createTrip()
        assertEquals(true, list.viewModel.items.value!!.any { it.id == id })

        val details = Robolectric.buildActivity(
            TripDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity::class.java)
                .putExtra(TripDetailsActivity.INTENT_TRIP_ID, id)
        ).setup().get()
        val addCarrier = details.findViewById<Button>(R.id.btnAddCarrier)
        // findBinding on a view inside the activity returns the activity's data binding; its
        // tripData stays null until the details have loaded.
        val header = DataBindingUtil.findBinding<ActivityTripDetailsBinding>(addCarrier)!!
        waitFor("the trip's details") { header.tripData != null }
        assertEquals(details.getString(R.string.add_carrier), addCarrier.text)
        assertEquals(details.getString(R.string.add_unit), details.findViewById<Button>(R.id.btnAddUnit).text)

        // an origin picked in the locations sheet is saved with the trip: the trip's details, opened again, name it at its time
        pickOrigin(details, header, 0)
        // The location and date texts are joined into one string that the reopened screen must
        // show again.
        val picked = "${header.tvOriginLocation.text} ${header.tvOriginDate.text}"
        assertEquals(false, header.tvOriginLocation.text.isEmpty() || header.tvOriginDate.text.isEmpty())
        details.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor("the save") { ShadowToast.getTextOfLatestToast() == details.getString(R.string.changes_saved) }
        // Reusing details.intent opens the same trip id in a new activity, which has to read the
        // origin back from the server.
        val again = Robolectric.buildActivity(TripDetailsActivity::class.java, details.intent).setup().get()
        val reopened = DataBindingUtil.findBinding<ActivityTripDetailsBinding>(again.findViewById(R.id.btnAddCarrier))!!
        val origin = { "${reopened.tvOriginLocation.text} ${reopened.tvOriginDate.text}" }
        waitFor("the trip's origin", origin) { origin() == picked }
    }

    /** On a phone's screen an open filter panel leaves each of its options and the trip's loads or stops list room. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun tripDetailsFilterPanelsLeaveTheirListsRoom() {
        val (_, id) = createTrip()
        val details = Robolectric.buildActivity(
            TripDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity::class.java)
                .putExtra(TripDetailsActivity.INTENT_TRIP_ID, id)
        ).setup().get()
        waitFor("the trip's details") { details.findViewById<Button>(R.id.btnAddCarrier).text == details.getString(R.string.add_carrier) }
        // Each tap is followed by idling the main looper, so layout and fragment changes are done
        // before the next check.
        val tap = { view: Int -> details.findViewById<View>(view).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        // A view passes only if it is shown and has a height above 0, so a view squeezed to no
        // height fails.
        val shown = { view: Int -> details.findViewById<View>(view).let { it.isShown && it.height > 0 } }

        tap(R.id.ib_filters)
        // With the panel open, both load filters and the loads list must be visible.
        assertEquals(listOf(true, true, true), listOf(R.id.rbActiveLoads, R.id.rbAllLoads, R.id.rv_loads).map(shown))
        tap(R.id.rbActiveLoads)
        tap(R.id.rbAllLoads)
        assertEquals(true, details.findViewById<RadioButton>(R.id.rbAllLoads).isChecked && shown(R.id.rv_loads))

        // The filter button is tapped again on the stops tab, whose panel offers the zone search.
        tap(R.id.btnStops)
        tap(R.id.ib_filters)
        assertEquals(listOf(true, true), listOf(R.id.rbSearchByZone, R.id.rv_stops).map(shown))
    }

    /** A trip saved twice keeps what the second save changed: its origin, picked again after the first save. */
    @Test
    fun secondSaveOfATripSendsItsNewOrigin() {
        val (_, id) = createTrip()
        val intent = Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity::class.java).putExtra(TripDetailsActivity.INTENT_TRIP_ID, id)
        val details = Robolectric.buildActivity(TripDetailsActivity::class.java, intent).setup().get()
        val header = DataBindingUtil.findBinding<ActivityTripDetailsBinding>(details.findViewById(R.id.btnAddCarrier))!!
        waitFor("the trip's details") { header.tripData != null }
        // The loop leaves picked holding the location text of position 1, the origin of the second
        // save.
        var picked = ""
        for (position in 0..1) {
            pickOrigin(details, header, position)
            picked = header.tvOriginLocation.text.toString()
            // The binding's object is kept before the save, so the wait can tell when freshly
            // fetched details replace it.
            val edited = header.tripData
            // Clearing the toasts stops the first save's message from also passing the second
            // save's wait.
            ShadowToast.reset()
            details.findViewById<View>(R.id.btnConfirm).performClick()
            // saved, and the details fetched again after the save are shown
            waitFor("the save") { ShadowToast.getTextOfLatestToast() == details.getString(R.string.changes_saved) && header.tripData !== edited }
        }
        val again = Robolectric.buildActivity(TripDetailsActivity::class.java, intent).setup().get()
        val reopened = DataBindingUtil.findBinding<ActivityTripDetailsBinding>(again.findViewById(R.id.btnAddCarrier))!!
        waitFor("the second origin", { reopened.tvOriginLocation.text }) { reopened.tvOriginLocation.text.toString() == picked }
    }

    /** Turned while open, the trip's details keep one loads list and keep the trip locked to the manager. */
    @Test
    fun rotatedTripDetailsKeepOneLoadsListAndTheLock() {
        val (_, id) = createTrip()
        val controller = Robolectric.buildActivity(TripDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity::class.java).putExtra(TripDetailsActivity.INTENT_TRIP_ID, id)).setup()
        // Looks in the server's locks table for a lock of user dana whose key ends in ":" and the
        // trip id.
        val locked = { PcsServer.running().backend.where("locks", "user", "dana").any { it.get("key").asString.endsWith(":$id") } }
        waitFor("the trip's lock") { locked() }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val details = controller.get()
        // After recreate, exactly one fragment must sit in the loads and stops container, not one
        // left from before plus one added again.
        assertEquals(1, details.supportFragmentManager.fragments.count { it.id == R.id.fragment_container_loads_stops })
        // a save after the turn: the server has by then answered what the turn sent
        ShadowToast.reset()
        details.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor("the save") { ShadowToast.getTextOfLatestToast() == details.getString(R.string.changes_saved) }
        assertEquals(true, locked())
    }

    @Test
    fun noteAddedToATripShowsInItsNotes() {
        val (_, id) = createTrip()
        // The notes sheet gets the trip id through its TRIP_ID argument.
        val notes = host(TripNotesBottomSheetFragment().apply { arguments = bundleOf("TRIP_ID" to id) })
        val pager = notes.requireView().findViewById<ViewPager2>(R.id.notes)
        waitFor("the notes to load") { notes.viewModel.notes.value != null }
        // A newly created trip has no notes, so the pager starts empty.
        assertEquals(0, pager.adapter!!.itemCount)

        notes.requireView().findViewById<View>(R.id.add).performClick()
        waitFor("the add sheet") { notes.childFragmentManager.fragments.isNotEmpty() }
        // The add sheet is the notes sheet's first child fragment; its text field is found by a
        // depth-first search for the first EditText.
        val add = notes.childFragmentManager.fragments.first() as TripNoteAddBottomSheetFragment
        firstEditText(add.requireView())!!.setText("Driver called in")
        add.requireView().findViewById<View>(R.id.btnSave).performClick()

        waitFor("the new note") { pager.adapter!!.itemCount == 1 }
        assertEquals("Driver called in", notes.viewModel.notes.value!!.single().note)
    }

    @Test
    fun cancelledTripLeavesTheList() {
        val (list, id) = createTrip()
        val rows = list.rvItems
        // The new trip's row is found by id, scrolled to and laid out, so that its view holder
        // exists for the click.
        val position = list.adapter.currentList.indexOfFirst { it.id == id }
        rows.scrollToPosition(position)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cvDeleteTrip).performClick()
        // the list reads the stored trips as soon as the server's answer comes
        val deadline = System.currentTimeMillis() + 30000
        // Polls for up to 30 seconds, idling the main looper each time, until the view model flags
        // the trip as deleted.
        while (list.viewModel.deleteTrip.value != true && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        waitFor("the list to read the stored trips") { !list.viewModel._isLoading.value }
        // The check reads allItems, the view model's full list of stored trips, rather than the
        // list the adapter shows.
        assertEquals(false, list.viewModel.allItems.value.any { it.id == id })
    }

    /**
     * Searches depth-first in child order and returns the view itself when it is an EditText, or
     * null when the tree has none.
     */
    private fun firstEditText(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) firstEditText(view.getChildAt(i))?.let { return it }
        return null
    }
}
