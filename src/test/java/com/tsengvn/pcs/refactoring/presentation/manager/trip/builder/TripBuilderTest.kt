package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tsengvn.pcs.R
import com.tsengvn.pcs.refactoring.presentation.LocationsListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.loginManager
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsActivity
import com.tsengvn.pcs.refactoring.presentation.manager.trips.DropLoadBottomSheetFragment
import com.tsengvn.pcs.refactoring.presentation.manager.waitFor
import com.tsengvn.pcs.ui.manager.Models.DeliveryType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TripBuilderTest {

    @Before
    fun setUp() = loginManager()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays the list out and clicks its first row's view with the given id. */
    private fun clickFirstRow(list: RecyclerView, id: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id).performClick()
        idle()
    }

    /** Seed trip 7401 of the manager's company; the seed's LTL load 7301 is available to it. */
    @Test
    fun loadDroppedFromTheBuilderJoinsTheTrip() {
        val controller = Robolectric.buildActivity(
            TripDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity::class.java).putExtra(TripDetailsActivity.INTENT_TRIP_ID, 7401)
        ).setup()
        val details = controller.get()
        val tripLoads = details.findViewById<RecyclerView>(R.id.rv_loads)
        waitFor("the trip's details") { details.findViewById<android.widget.Button>(R.id.btnAddCarrier).text == details.getString(R.string.add_carrier) }

        details.findViewById<View>(R.id.card_add).performClick()
        idle()
        val builder = details.supportFragmentManager.findFragmentByTag(TripBuilderBottomSheetFragment.TAG) as TripBuilderBottomSheetFragment
        waitFor("the LTL loads") { builder.rvItems.adapter!!.itemCount > 0 }
        val view = builder.requireView()
        view.findViewById<View>(R.id.btnSelectAll).performClick()
        view.findViewById<View>(R.id.btnDrop).performClick()
        idle()

        val drop = builder.childFragmentManager.findFragmentByTag(DropLoadBottomSheetFragment.TAG) as DropLoadBottomSheetFragment
        drop.viewModel.setDropDate(2026, 11, 18)
        drop.viewModel.setDropFrom(9, 0)
        drop.requireView().findViewById<View>(R.id.cardSelectCompany).performClick()
        idle()
        val locations = details.supportFragmentManager.findFragmentByTag(LocationsListFragment.TAG) as LocationsListFragment
        waitFor("the locations") { locations.rvItems.adapter!!.itemCount > 0 }
        clickFirstRow(locations.rvItems, R.id.layoutAssign)
        drop.requireView().findViewById<View>(R.id.layoutSave).performClick()

        val rows = builder.rvItems.adapter as TripBuilderAdapter
        waitFor("the dropped load", { rows.currentList.map { it.loadID to it.deliveryType } }) {
            rows.currentList.single { it.loadID == "7301" }.deliveryType == DeliveryType.Drop
        }
        view.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor("the trip's loads") { tripLoads.adapter!!.itemCount == 1 }
        assertEquals(true, builder.isRemoving || !builder.isAdded)
        controller.pause().stop().destroy()
        idle()
    }
}
