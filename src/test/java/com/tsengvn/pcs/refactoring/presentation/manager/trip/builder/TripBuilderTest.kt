/*
 * A single Robolectric walk through the manager's trip builder against the test server. From the
 * dashboard the test opens the dispatch trips list and trip 7401's details, then the builder
 * sheet. There it ticks LTL load 7301, sets it up as a drop with a date and a location, and
 * confirms. It then checks the trip's load row, its stops and Optimize, and uses Drop and Remove,
 * reading results on the server directly over HTTP. Each screen is taken from the fragment manager
 * or started intent of the one before, so the steps must run in order. idle() flushes main-thread
 * work after each click, and waitFor polls while requests run on background threads.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.facebook.shimmer.ShimmerFrameLayout
import com.tsengvn.pcs.R
import com.tsengvn.pcs.databinding.FragmentLoadsForTripDetailsBinding
import com.tsengvn.pcs.databinding.FragmentStopListBinding
import com.tsengvn.pcs.refactoring.presentation.manager.loads.TripDetailsLoadListFragment
import com.tsengvn.pcs.refactoring.presentation.LocationsListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.loginManager
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsActivity
import com.tsengvn.pcs.refactoring.presentation.manager.trips.DropLoadBottomSheetFragment
import com.tsengvn.pcs.refactoring.presentation.manager.trips.TripListFragment
import com.tsengvn.pcs.refactoring.presentation.manager.waitFor
import com.tsengvn.pcs.ui.manager.DashboardActivity
import com.tsengvn.pcs.ui.manager.Models.DeliveryType
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchFrag
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TripBuilderTest {

    /**
     * The manager is signed in before each test so that the dashboard can load.
     */
    @Before
    fun setUp() = loginManager()

    /**
     * Runs the main-looper tasks that clicks post, such as fragment transactions and showing
     * sheets, before the next view lookup.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays the list out and clicks its first row's view with the given id. */
    private fun clickFirstRow(list: RecyclerView, id: Int) {
        // Exact 1080 × 1920 specs make the RecyclerView bind rows; without a layout, the holder
        // lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id).performClick()
        idle()
    }

    /** Seed trip 7401 of the manager's company, opened from the dispatch page's trips; the seed's LTL load 7301 is available to it. */
    @Test
    fun loadDroppedFromTheBuilderJoinsTheTrip() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val dispatch = dashboard.supportFragmentManager.fragments.first { it is DispatchFrag }
        val results = dispatch.requireView().findViewById<TextView>(R.id.tvResults)
        // The results text is a count, a newline, then "Results". The pattern requires a count of
        // at least 1, so the first refresh must have returned items.
        waitFor("the dashboard's first refresh") { results.text.matches(Regex("[1-9]\\d*\nResults")) }
        // This switches the dispatch page to its trips list, a child fragment.
        dispatch.requireView().findViewById<View>(R.id.tvTrip).performClick()
        idle()
        val trips = dispatch.childFragmentManager.findFragmentById(R.id.fragment_container_trip_list) as TripListFragment
        waitFor("trip 7401") { trips.adapter.currentList.any { it.id == 7401 } }
        val row = trips.adapter.currentList.indexOfFirst { it.id == 7401 }
        // The view scrolls to the trip's row so that it is laid out before its holder is looked
        // up.
        trips.rvItems.scrollToPosition(row)
        trips.rvItems.measure(0, 0)
        trips.rvItems.layout(0, 0, 1080, 1920)
        // The click starts TripDetailsActivity. Its intent is taken from the dashboard's shadow
        // and built below.
        trips.rvItems.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val controller = Robolectric.buildActivity(TripDetailsActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup()
        val details = controller.get()
        val tripLoads = details.findViewById<RecyclerView>(R.id.rv_loads)
        // The add-carrier button's text is used as the sign that the details have loaded.
        waitFor("the trip's details") { details.findViewById<android.widget.Button>(R.id.btnAddCarrier).text == details.getString(R.string.add_carrier) }

        // card_add opens the builder sheet, which is then found by its tag in the details'
        // fragment manager.
        details.findViewById<View>(R.id.card_add).performClick()
        idle()
        val builder = details.supportFragmentManager.findFragmentByTag(TripBuilderBottomSheetFragment.TAG) as TripBuilderBottomSheetFragment
        waitFor("the LTL loads") { builder.rvItems.adapter!!.itemCount > 0 }
        val view = builder.requireView()
        // Ticks the select switch on the first LTL load's row.
        clickFirstRow(builder.rvItems, R.id.switchSelect)
        // its row reads the load's 3 pallet spaces, as the trip's details do
        assertEquals("3 spc", builder.rvItems.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvSpace).text.toString())
        assertEquals("Select", builder.rvItems.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.switchSelect).text)
        // Drop opens the drop sheet as a child of the builder.
        view.findViewById<View>(R.id.btnDrop).performClick()
        idle()

        val drop = builder.childFragmentManager.findFragmentByTag(DropLoadBottomSheetFragment.TAG) as DropLoadBottomSheetFragment
        // The date and start time are set through the view model, without going through the
        // pickers.
        drop.viewModel.setDropDate(2026, 11, 18)
        drop.viewModel.setDropFrom(9, 0)
        // The locations list opens in the activity's fragment manager, not the drop sheet's.
        drop.requireView().findViewById<View>(R.id.cardSelectCompany).performClick()
        idle()
        val locations = details.supportFragmentManager.findFragmentByTag(LocationsListFragment.TAG) as LocationsListFragment
        waitFor("the locations") { locations.rvItems.adapter!!.itemCount > 0 }
        // Assigning the first location fills in the drop's company.
        clickFirstRow(locations.rvItems, R.id.layoutAssign)
        drop.requireView().findViewById<View>(R.id.layoutSave).performClick()

        val rows = builder.rvItems.adapter as TripBuilderAdapter
        // On timeout, the detail lambda prints each load's id and delivery type.
        waitFor("the dropped load", { rows.currentList.map { it.loadID to it.deliveryType } }) {
            rows.currentList.single { it.loadID == "7301" }.deliveryType == DeliveryType.Drop
        }
        // Confirm imports the selected load into the trip, so the trip's load list reaches one
        // row.
        view.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor("the trip's loads") { tripLoads.adapter!!.itemCount == 1 }
        // the import answered a success: the builder says the loads were imported
        assertEquals(details.getString(R.string.import_loads_success), (ShadowDialog.getLatestDialog() as SweetAlertDialog).contentText)
        // The builder counts as dismissed whether it is still being removed or already detached.
        assertEquals(true, builder.isRemoving || !builder.isAdded)

        // the trip's details answer the load as dropped, with its 3 pallet spaces, and the trip's revenue
        tripLoads.measure(0, 0)
        tripLoads.layout(0, 0, 1080, 1920)
        val load = tripLoads.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Drop", load.findViewById<TextView>(R.id.tvIntermodalLabelType).text.toString())
        assertEquals("3 spc", load.findViewById<TextView>(R.id.tvSpace).text.toString())
        // The revenue line reads the trip's total.
        assertEquals("Total revenue: 480.0", details.findViewById<TextView>(R.id.tvTotalRevenue).text.toString())
        assertEquals("Open", load.findViewById<TextView>(R.id.tvLoadStatus).text.toString())
        // its stops read Pickup and Drop
        val loadList = details.supportFragmentManager.fragments.first { it is TripDetailsLoadListFragment }
        // Stops switches the details to the stop list; the binding is read from the load list
        // fragment's root view.
        DataBindingUtil.getBinding<FragmentLoadsForTripDetailsBinding>(loadList.requireView())!!.btnStops.performClick()
        idle()
        val stops = details.findViewById<RecyclerView>(R.id.rv_stops)
        // This lambda lays the stop list out and reads each row's stop type. It serves both as the
        // timeout detail and as the condition.
        val types = { stops.measure(0, 0); stops.layout(0, 0, 1080, 1920); (0 until stops.childCount).map { stops.getChildAt(it).findViewById<TextView>(R.id.tv_stop_type).text.toString() } }
        waitFor("the trip's stops", types) { types() == listOf("Pickup", "Drop") }
        // Optimize answers them in the same words, and the list reads Optimized; its shimmer runs on
        // until the trip's refreshed details are in
        val stopList = DataBindingUtil.findBinding<FragmentStopListBinding>(stops)!!
        val shimmer = details.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
        stopList.btnOptimize.performClick()
        // All three conditions must hold together, so the wait does not pass on the list shown
        // before the refresh.
        waitFor("the optimized stops", types) { stopList.status.text.toString() == "Optimized" && !shimmer.isShimmerVisible && types() == listOf("Pickup", "Drop") }
        // after that refresh, Drop drops the ticked load: its pickup is done on the server
        stopList.btnLoads.performClick()
        idle()
        val loads = DataBindingUtil.findBinding<FragmentLoadsForTripDetailsBinding>(details.findViewById(R.id.rv_loads))!!
        loads.rvLoads.measure(0, 0)
        loads.rvLoads.layout(0, 0, 1080, 1920)
        // The row is ticked by setting the switch directly.
        loads.rvLoads.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CompoundButton>(R.id.switchSelect).isChecked = true
        loads.cardDrop.performClick()
        waitFor("the load's pickup done") {
            val request = Request.Builder().url("https://api.example/api/Dispatches/GetLoadDetails?iLoadID=7301").post(FormBody.Builder().build()).build()
            // Each poll posts to the server's load details for 7301 and stops once PUTimeOut is no
            // longer empty; the response is closed after every poll.
            OkHttpClient().newCall(request).execute().use { !it.body()!!.string().contains("\"PUTimeOut\":\"\"") }
        }
        // once the drop's refresh is in, Remove takes the trip's only load off the server's trip (the
        // details keep listing it: the first commit's refreshAllDetails clears the ticks through
        // selectAllLoads, which fills an emptied list from the details shown before)
        waitFor("the dropped trip's details") { !shimmer.isShimmerVisible }
        loads.rvLoads.measure(0, 0)
        loads.rvLoads.layout(0, 0, 1080, 1920)
        loads.rvLoads.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CompoundButton>(R.id.switchSelect).isChecked = true
        loads.cardDelete.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick()
        // The dialog's text turns to the deleted-loads success message once the server has
        // answered.
        waitFor("the loads deleted") { (ShadowDialog.getLatestDialog() as SweetAlertDialog).contentText == details.getString(R.string.successfully_deleted_selected_loads) }
        val trip = Request.Builder().url("https://api.example/api/DispatchLTL/GetTripDetails?trip_id=7401").post(FormBody.Builder().build()).build()
        // The server's trip 7401 now lists no loads; this is read from the server because the
        // details keep showing the load.
        assertEquals(true, OkHttpClient().newCall(trip).execute().use { it.body()!!.string().contains("\"tblLoads\":[]") })
        // The activity is run through to destroy, and the looper is drained so its pending
        // main-thread work finishes before the test ends.
        controller.pause().stop().destroy()
        idle()
    }
}
