package com.tsengvn.pcs.refactoring.presentation.manager.trips

import android.os.Looper
import android.view.View
import com.tsengvn.pcs.R
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsActivity
import com.tsengvn.pcs.refactoring.presentation.manager.waitFor
import com.tsengvn.pcs.ui.manager.DashboardActivity
import com.tsengvn.pcs.refactoring.presentation.manager.loginManager
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchFrag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DispatchTripsTest {

    @Test
    fun dispatchPagesTripLabelShowsTheTripsAndARowOpensItsDetails() {
        loginManager()
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val activity = controller.get()
        val dispatch = activity.supportFragmentManager.fragments.first { it is DispatchFrag }
        // the dispatch page's Trip label puts the trips list in place of the loads
        dispatch.requireView().findViewById<View>(R.id.tvTrip).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val trips = dispatch.childFragmentManager.findFragmentById(R.id.fragment_container_trip_list) as TripListFragment
        assertEquals(View.GONE, dispatch.requireView().findViewById<View>(R.id.recyclerViewDispatch).visibility)
        waitFor("the trips to load") { trips.viewModel.items.value != null && trips.viewModel.isLoading.value == false }
        // a trip of its own, made with the list's add button
        trips.searchBar.addTripLayout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        waitFor("the new trip") { trips.viewModel.newTrip.value != null }
        val id = trips.viewModel.newTrip.value!!.id
        ShadowDialog.getLatestDialog().findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()

        // the list lays the new trip's row out; tapping it opens the trip's details
        val list = trips.rvItems
        val row = { list.findViewHolderForAdapterPosition(trips.adapter.currentList.indexOfFirst { it.id == id }) }
        waitFor("the new trip's row") { list.measure(0, 0); list.layout(0, 0, 1080, 4000); row() != null }
        row()!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TripDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getIntExtra(TripDetailsActivity.INTENT_TRIP_ID, -1))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
