/*
 * Runs the manager's dashboard against the in-process PcsServer, from a trip on the server to that
 * trip's details screen. After login, it creates a trip by posting straight to the backend, then
 * starts DashboardActivity and waits until the dispatch page counts its results. It then switches
 * that page to its trips list. Tapping the first row must start TripDetailsActivity with the id of
 * that row's trip.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.tsengvn.pcs.R
import com.tsengvn.pcs.refactoring.presentation.manager.loginManager
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsActivity
import com.tsengvn.pcs.refactoring.presentation.manager.waitFor
import com.tsengvn.pcs.ui.manager.DashboardActivity
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchFrag
import com.tsengvn.server.PcsServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchTripsTest {

    @Test
    fun dispatchPagesTripLabelListsTheTripsAndARowOpensItsDetails() {
        loginManager()
        // a trip of the manager's customer on the server, made by the call the list's add button makes
        PcsServer.running().backend.handle("POST", "api.example", "/api/dispatchLTL/CreateTrip", emptyMap(),
            """{"customer_id": 10001, "customer_letter": "A", "sUserName": "dana"}""".toByteArray())
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val dispatch = controller.get().supportFragmentManager.fragments.first { it is DispatchFrag }
        // the dashboard's first refresh ends before the test does, so it reaches no destroyed page
        val results = dispatch.requireView().findViewById<TextView>(R.id.tvResults)
        // The pattern needs a count whose first digit is 1 to 9, then a newline and "Results", so
        // a text of "0\nResults" keeps the wait going.
        waitFor("the dashboard's first refresh") { results.text.matches(Regex("[1-9]\\d*\nResults")) }

        // the dispatch page's Trip label puts the trips list in place of the loads
        dispatch.requireView().findViewById<View>(R.id.tvTrip).performClick()
        // Idling the main looper runs the fragment transaction the click queued, so the trips
        // fragment exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val trips = dispatch.childFragmentManager.findFragmentById(R.id.fragment_container_trip_list) as TripListFragment
        // The loads list must be hidden while the trips list is shown in its place.
        assertEquals(View.GONE, dispatch.requireView().findViewById<View>(R.id.recyclerViewDispatch).visibility)

        val list = trips.rvItems
        // A RecyclerView creates no view holders until it is laid out, so each poll measures the
        // list and lays it out at 1080 by 1920 before asking for position 0.
        waitFor("the server's trips in the list") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records the started intent instead of opening the activity, so the test
        // reads the intent's target class and its trip id extra.
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(TripDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(trips.adapter.currentList[0].id, next.getIntExtra(TripDetailsActivity.INTENT_TRIP_ID, -1))
        // The activity is torn down and the looper idled so that work still queued on the main
        // thread runs before the test ends.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
