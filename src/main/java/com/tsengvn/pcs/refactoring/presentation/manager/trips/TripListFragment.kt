/*
 * Shows the manager's trip list as a searchable, filterable and sortable recycler, plugging its
 * views and view model into the FragmentWithSearch hooks it overrides. Tapping a row opens
 * TripDetailsActivity through an activity-result launcher, and a successful return makes the view
 * model refresh the data. Creating and deleting trips go through dialogs. Deletion first asks the
 * view model whether the trip is empty, and only an empty trip becomes a DeleteManagerTripLocal
 * request, after which the list reloads. Warning and information messages from the view model
 * appear as dialogs whose buttons call back into the view model.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.pedant.SweetAlert.SweetAlertDialog
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.clans.fab.FloatingActionButton
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.debounce
import com.tsengvn.pcs.databinding.LayoutSearchWithFiltersBinding
import com.tsengvn.pcs.refactoring.domain.models.DeleteManagerTripLocal
import com.tsengvn.pcs.refactoring.domain.models.TripPayType
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch
import com.tsengvn.pcs.refactoring.presentation.manager.loads.TripAdapter
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsActivity
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode
import com.tsengvn.pcs.refactoring.utils.showAlertDialog
import com.tsengvn.pcs.refactoring.utils.showConfirmationDialog
import com.tsengvn.pcs.ui.manager.tabs.dispatch.TripsPayRateFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_TripListFragment as a subclass of the class named in the annotation, so this
 * fragment inherits from TripListFilterController through it, with the layout id passed up that
 * chain.
 */
@AndroidEntryPoint(TripListFilterController::class)
class TripListFragment : Hilt_TripListFragment(R.layout.fragment_trip_list),
    FragmentWithSearch<ManagerTripLocal, TripStatusFilter, TripSort, TripAdapter.TripViewHolder> {

    override val viewModel: TripListViewModel by viewModels()
    /**
     * Assigned in onCreateView, so a row tap that arrived before a view was created would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Int>
    /**
     * Lazy, so a single adapter instance is kept for the fragment's lifetime and reused across
     * view recreations.
     */
    override val adapter: TripAdapter by lazy { TripAdapter(SearcheableListsMode.VIEW_MODE) }

    /**
     * Built once on first use and bound to the fragment's lifecycleScope rather than the view's,
     * so pending debounced calls are cancelled only when the fragment itself is destroyed.
     */
    override val onSearchTextChanged by lazy {
        debounce(lifecycleScope, viewModel::onSearchTextChanged)
    }

    override val mContext: Context
        get() = requireContext()

    /**
     * Observers registered with this owner are removed when the view is destroyed; reading it
     * while no view exists throws.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    override fun setupViews() {
        setupRecycleView()
        setupFilters()
        setupSearchBar()
    }

    override fun observeData() {
        collectData()
    }

    /**
     * Turns a trip id into an intent for the details screen and reduces the result to a Boolean;
     * any extras in the returned intent are ignored.
     */
    class DetailsActivityContract : ActivityResultContract<Int, Boolean>() {
        override fun createIntent(context: Context, input: Int?): Intent {
            return Intent(context, TripDetailsActivity::class.java).putExtra(
                TripDetailsActivity.INTENT_TRIP_ID,
                input
            )
        }

        /**
         * True only for RESULT_OK, so a cancelled or back-pressed details screen does not trigger
         * a refresh.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // Handle the result based on resultCode
            return resultCode == Activity.RESULT_OK
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered each time the view is created, which replaces the previous launcher; the
        // callback reloads data only when the contract parsed RESULT_OK.
        activityLauncher =
            registerForActivityResult(DetailsActivityContract()) {
                if (it) viewModel.onRefreshData()
            }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun collectData() {
        // The interface qualifier selects FragmentWithSearch's default collectData, so the shared
        // list observers are attached before the trip-specific ones below.
        super<FragmentWithSearch>.collectData()
        viewModel.apply {
            // A non-null trip shows its id in a dialog, and the list is reloaded only once the
            // user presses OK.
            newTrip.observe(lifecycleOwner) {
                it?.let {
                    showAlertDialog(
                        requireContext(),
                        null,
                        getString(R.string.trip_created_of, it.id),
                        R.string.ok,
                        null
                    ) {
                        viewModel.getLocalTrips()
                    }
                }
            }
            // Only an explicit true reloads; false or null emissions leave the list as it is.
            deleteTrip.observe(lifecycleOwner) {
                if (it == true) viewModel.getLocalTrips()
            }
            // The pair carries the trip id first and its emptiness second; for example (42, true)
            // sends a delete request for trip 42, while (42, false) shows an error dialog naming
            // trip 42 instead.
            isTripEmpty.observe(lifecycleOwner) {
                it?.let {
                    if (it.second) {
                        val data = DeleteManagerTripLocal(
                            prefUserData.customerID,
                            prefUserData.customerLetter,
                            prefUserData.username,
                            it.first
                        )
                        viewModel.deleteTrip(data)
                    } else
                        showAlertDialog(
                        requireContext(),
                            null,
                            getString(R.string.trip_of_not_empty, it.first),
                            R.string.ok,
                            SweetAlertDialog.ERROR_TYPE
                        )
                }
            }

            // Each non-null warning becomes a confirm/cancel dialog whose buttons are routed to
            // the matching view model handlers.
            warning.observe(lifecycleOwner) {
                it?.let {
                    showConfirmationDialog(
                        mContext,
                        it.message,
                        R.string.confirm, viewModel::dialogConfirmClicked,
                        R.string.cancel, viewModel::dialogCancelClicked
                    )
                }
            }

            // Pressing OK on an information dialog calls viewModel.showAnotherInfo before anything
            // else happens.
            information.observe(lifecycleOwner) {
                it?.let {
                    showAlertDialog(
                        mContext,
                        null,
                        it.message,
                        R.string.ok,
                        null
                    ) {
                        viewModel.showAnotherInfo()
                    }
                }
            }
        }
    }

    override fun setupBindingVariables() {
        super.setupBindingVariables()
        binding.apply {
            // The add button is shown after the base setup runs; a confirmed dialog calls
            // createTrip, whose outcome returns through the newTrip observer.
            includeSearch.addTripLayout.isVisible = true
            includeSearch.addTripLayout.setOnClickListener {
                SweetAlertDialog(requireContext()).apply {
                    titleText = getString(R.string.create_new_trip_confirm)
                    setCancelButton(R.string.cancel) { dialog ->
                        dialog.dismiss()
                    }.setConfirmButton(R.string.confirm) { dialog ->
                        dialog.dismiss()
                        viewModel.createTrip()
                    }.show()
                }
            }
        }
        adapter.apply {
            // Row selection opens the details screen through the launcher, so its result feeds
            // back into the refresh callback registered in onCreateView.
            selectListener = {
                activityLauncher.launch(it.id)
            }
            // The driver, co-driver and carrier pay dialogs all use the same tag and a string
            // TRIP_ID, differing in the pay type and the id key they add.
            driverPayListener = {
                TripsPayRateFragment().apply {
                    arguments = bundleOf(
                        "TRIP_ID" to it.id.toString(),
                        "TripPayType" to TripPayType.DRIVER,
                        "DRIVER_ID" to it.driverId.toString(),
                        "NAME" to it.driverName
                    )
                }.show(childFragmentManager, "TripsPayRateFragment")
            }
            coDriverPayListener = {
                TripsPayRateFragment().apply {
                    arguments = bundleOf(
                        "TRIP_ID" to it.id.toString(),
                        "TripPayType" to TripPayType.CODRIVER,
                        "CODRIVER_ID" to it.coDriverId,
                        "NAME" to it.coDriverName
                    )
                }.show(childFragmentManager, "TripsPayRateFragment")
            }
            carrierPayListener = {
                TripsPayRateFragment().apply {
                    arguments = bundleOf(
                        "TRIP_ID" to it.id.toString(),
                        "TripPayType" to TripPayType.CARRIER,
                        "CARRIER_ID" to it.carrierId.toString(),
                        "NAME" to it.driverName
                    )
                }.show(childFragmentManager, "TripsPayRateFragment")
            }
            // The notes sheet receives TRIP_ID as the raw id, not as a string like the pay
            // dialogs.
            noteReviewListener = { trip ->
                TripNotesBottomSheetFragment().apply {
                    arguments = bundleOf("TRIP_ID" to trip.id)
                }.show(childFragmentManager, "TripNotesBottomSheetFragment")
            }
            // The delete action does not delete directly; it asks the view model to check
            // emptiness, and the answer arrives through the isTripEmpty observer.
            deleteListener = {
                viewModel.checkIfTripEmpty(it.id)
            }
        }
    }

    override fun setupFilters() {
        binding.includeFilters.apply {
            // A RadioGroup reports -1 when its selection is cleared, and that, like any other
            // unknown id, falls back to ALL.
            rbGroupStatuses.setOnCheckedChangeListener { _, id ->
                val status = when(id) {
                    rbTripOpen.id -> TripStatusFilter.OPEN
                    rbTripEnroute.id -> TripStatusFilter.ENROUTE
                    rbTripStatusAll.id -> TripStatusFilter.ALL
                    else -> TripStatusFilter.ALL
                }
                viewModel.setFilter(status)
            }

            // Unmatched ids, including -1 for a cleared selection, fall back to sorting by trip
            // id.
            rbGroupSort.setOnCheckedChangeListener { _, id ->
                val sortType = when(id) {
                    rbSortByTripID.id -> TripSort.TRIP_ID
                    rbSortByEndDate.id -> TripSort.END_DATE
                    rbSortByStartDate.id -> TripSort.START_DATE
                    else -> TripSort.TRIP_ID
                }
                viewModel.setSort(sortType)
            }
        }
    }

    /**
     * These getters read the binding on every access, so they are valid only while the view
     * exists.
     */
    override val rvItems: RecyclerView
        get() = binding.rvTrip

    override val searchBar: LayoutSearchWithFiltersBinding
        get() = binding.includeSearch

    override val fab: FloatingActionButton
        get() = binding.fabUp

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override val shimmerLayout: ShimmerFrameLayout
        get() = binding.shimmerLayout

    override val filtersLayoutRoot: LinearLayout
        get() = binding.includeFilters.root


    companion object {
        /**
         * Returns a fragment with no arguments; everything it shows comes from its view model.
         */
        fun getInstance() = TripListFragment()
    }

}
