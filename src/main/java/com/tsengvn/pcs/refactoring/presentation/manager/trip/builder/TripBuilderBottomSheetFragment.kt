/*
 * Shows a bottom sheet for building a trip from loads that the user cannot cancel and that always
 * stays expanded. It is driven by a TripBuilderViewModel created for the trip id in the fragment
 * arguments. setupViews wires the load list, the filter radio groups, the debounced search and the
 * buttons, then gives the view model the pieces, weight and space totals. observeData turns the
 * view model's LiveData into counters, confirmation dialogs and alerts, and user choices in those
 * dialogs go back to the view model. Confirm tells the hosting activity to update the trip, then
 * closes the sheet.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.clans.fab.FloatingActionButton
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.debounce
import com.tsengvn.pcs.databinding.FragmentTripBuilderBinding
import com.tsengvn.pcs.databinding.LayoutSearchWithFiltersBinding
import com.tsengvn.pcs.refactoring.domain.models.DropLoadDialogData
import com.tsengvn.pcs.refactoring.presentation.base.BaseBottomSheetFragment
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch
import com.tsengvn.pcs.refactoring.presentation.manager.trips.DropLoadBottomSheetFragment
import com.tsengvn.pcs.refactoring.presentation.manager.trips.DropLoadDialogListener
import com.tsengvn.pcs.refactoring.utils.showAlertDialog
import com.tsengvn.pcs.refactoring.utils.showConfirmationDialog
import com.tsengvn.pcs.ui.manager.Models.LoadItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class TripBuilderBottomSheetFragment : Hilt_TripBuilderBottomSheetFragment<FragmentTripBuilderBinding>(R.layout.fragment_trip_builder),
FragmentWithSearch<LoadItem, LoadStatusFilters, LoadSort, TripBuilderAdapter.LoadViewHolder>,
TripBuilderAdapter.LoadSelectListener,
DropLoadDialogListener {

    @Inject
    lateinit var assistedFactory: TripBuilderViewModel.TripBuilderViewModelAssistedFactory

    /**
     * The view model is built lazily on first access. tripId is null only when no arguments bundle
     * is set, and then the !! throws, so the fragment must be created through newInstance.
     */
    override val viewModel: TripBuilderViewModel by viewModels {
        TripBuilderViewModel.Factory(assistedFactory, tripId!!)
    }

    /**
     * Lazy because filtersLayoutRoot reads binding, so the first access must happen after the
     * binding exists. The fragment passes itself as the LoadSelectListener, so row selections
     * arrive in onSelectLoad.
     */
    override val adapter: TripBuilderAdapter by lazy { TripBuilderAdapter(filtersLayoutRoot, this) }
    /**
     * Search text goes through Util.debounce, bound to the fragment's lifecycleScope, before
     * reaching viewModel.onSearchTextChanged.
     */
    override val onSearchTextChanged: (String) -> Unit by lazy {
        debounce(lifecycleScope, viewModel::onSearchTextChanged)
    }

    /**
     * When a bundle is present, getInt returns 0 for a missing key. The null or ?: 0 fallback
     * applies only when arguments itself is null.
     */
    private val tripId: Int? by lazy { arguments?.getInt(TRIP_ID) }
    private val pieces: Int by lazy { arguments?.getInt(PIECES) ?: 0 }
    private val weight: Int by lazy { arguments?.getInt(WEIGHT) ?: 0 }
    private val space: Int by lazy { arguments?.getInt(SPACE) ?: 0 }

    /**
     * Set in onAttach. It is used only by the Confirm button, which ends this sheet's work.
     */
    private lateinit var parentActivity: TripUpdateListener

    override fun isSheetCancelable(): Boolean = false

    override fun isSheetAlwaysExpanded(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement TripUpdateListener, or this cast throws ClassCastException when
        // the fragment attaches.
        parentActivity = context as TripUpdateListener
    }

    override fun setupViews() {
        setupRecycleView()
        setupFilters()
        setupSearchBar()
        setupButtons()
        binding.includeSearch.root.background = ContextCompat.getDrawable(mContext, R.drawable.shape_rounded_corners)
        // Seeds the counters that piecesWeightSpace echoes back. For example, newInstance(7, 3,
        // 120, 5) yields Triple(3, 120, 5), so the counters show "3", "120" and "5".
        viewModel.setPiecesWeightSpace(Triple(pieces, weight, space))
    }

    override fun observeData() {
        collectData()

        viewModel.piecesWeightSpace.observe(viewLifecycleOwner) {
            binding.tvPieces.text = it.first.toString()
            binding.tvWeight.text = it.second.toString()
            binding.tvSpace.text = it.third.toString()
        }

        viewModel.warning.observe(viewLifecycleOwner) {
                // Both buttons only report the choice to the view model, which decides what
                // happens after the warning.
                showConfirmationDialog(
                    context = mContext,
                    message = it.message,
                    confirmButton = R.string.confirm,
                    confirmCallback = viewModel::dialogConfirmClicked,
                    cancelButtonResourceId = R.string.cancel,
                    cancelCallback = viewModel::dialogCancelClicked
                )
            }

        viewModel.information.observe(viewLifecycleOwner) {
            // The literal message "Success" is swapped for fixed localized success text with no
            // callback. Any other message is shown as is, and pressing OK calls showNextInfo.
            if (it.message == "Success") {
                showAlertDialog(
                    mContext,
                    getString(R.string.success),
                    getString(R.string.import_loads_success),
                    R.string.ok,
                    alertType = null
                )
            }else{
                showAlertDialog(
                    context = mContext,
                    title = null,
                    message = it.message,
                    confirmButtonResourceId = R.string.ok,
                    alertType = null,
                    confirmCallback = viewModel::showNextInfo
                )
            }
        }

        viewModel.showDeleteAllDialog.observe(viewLifecycleOwner) {
            // Only a true value opens the dialog, so the view model can reset the flag to false
            // without showing anything.
            if (it) {
                showConfirmationDialog(
                    context = mContext,
                    message = getString(R.string.remove_selected_trip_loads),
                    confirmButton = R.string.confirm,
                    cancelCallback = viewModel::deleteAllCancelClicked,
                    cancelButtonResourceId = R.string.cancel,
                    confirmCallback = viewModel::deleteAllConfirmClicked
                )
            }
        }

        viewModel.allLoadsWasDeleted.observe(viewLifecycleOwner) {
            if (it){
                showAlertDialog(
                    context = mContext,
                    title = null,
                    message = getString(R.string.successfully_deleted_selected_loads),
                    confirmButtonResourceId = R.string.ok,
                    alertType = null
                )
            }
        }

        viewModel.notDeletedLoads.observe(viewLifecycleOwner) {
            // Null or empty lists are ignored. joinToString separates ids with ", " and appends
            // them straight after the string resource; for example, [12, 15] appends "12, 15".
            if (it != null && it.isNotEmpty()) {
                val list = it.joinToString()
                showAlertDialog(
                    context = mContext,
                    title = null,
                    message = getString(R.string.could_not_delete_loads) + list,
                    confirmButtonResourceId = R.string.ok,
                    alertType = null
                )
            }
        }

        viewModel.searchType.observe(viewLifecycleOwner) {
            // The adapter keeps its own copy of the current search type, kept in step with the
            // view model here.
            adapter.searchType = it
        }

    }

    private fun setupButtons() {
        with(binding) {
            btnSelectAll.setOnClickListener {
                // The icon that is visible shows which action the next tap will perform. Each tap
                // swaps the two icons, applies that selection to all loads in the view model, and
                // redraws the whole list because every row's check state may have changed.
                if (ivSelectAll.isVisible) {
                    ivSelectAll.isVisible = false
                    ivDeselectAll.isVisible = true
                    viewModel.selectAllLoads(true)
                    adapter.notifyDataSetChanged()
                } else {
                    ivSelectAll.isVisible = true
                    ivDeselectAll.isVisible = false
                    viewModel.selectAllLoads(false)
                    adapter.notifyDataSetChanged()
                }
            }
            btnConfirm.setOnClickListener {
                // The host is notified before dismiss. Because the sheet cannot be cancelled, this
                // button is the only exit shown here.
                parentActivity.updateTrip()
                dismiss()
            }
            btnDeliver.setOnClickListener {
                viewModel.deliverClicked()
            }
            btnDrop.setOnClickListener {
                // Opens the drop dialog as a child fragment. This fragment implements
                // DropLoadDialogListener, and its saveClicked passes the entered data to
                // viewModel.dropClicked.
                DropLoadBottomSheetFragment.newInstance(DropLoadBottomSheetFragment.Companion.DialogType.TRIP_BUILDER)
                    .show(childFragmentManager, DropLoadBottomSheetFragment.TAG)
            }
        }
    }

    /**
     * Each radio group maps the checked id to a filter value. An unrecognized id falls back to the
     * search-all or any option.
     */
    override fun setupFilters(){
        with(binding.includeFilters){
            groupSearch.setOnCheckedChangeListener { _, id ->
                viewModel.setSearchTypeFilter(
                    loadSearchType = when (id) {
                        R.id.rbSearchAll -> LoadSearchType.SEARCH_ALL
                        R.id.rbSearchPickupZone -> LoadSearchType.SEARCH_PICKUP_ZONE
                        R.id.rbSearchDeliveryZone -> LoadSearchType.SEARCH_DELIVERY_ZONE
                        else -> LoadSearchType.SEARCH_ALL
                    }
                )
            }

            groupLoadFilters.setOnCheckedChangeListener { _, id ->
                viewModel.setFilter(
                    value = when (id) {
                        R.id.rbAnyStatus -> LoadStatusFilters.ANY
                        R.id.rbStatusDropped -> LoadStatusFilters.DROPPED
                        R.id.rbStatusReady -> LoadStatusFilters.READY
                        else -> LoadStatusFilters.ANY
                    }
                )
            }

            groupLoadTypeFilters.setOnCheckedChangeListener { _, id ->
                viewModel.setTypeFilter(
                    filter = when (id) {
                        R.id.rbTypeDeliver -> LoadTypeFilters.DELIVER
                        R.id.rbTypeDrop -> LoadTypeFilters.DROP
                        R.id.rbAnyType -> LoadTypeFilters.ANY
                        else -> LoadTypeFilters.ANY
                    }
                )
            }
        }
    }

    override fun saveClicked(data: DropLoadDialogData) {
        viewModel.dropClicked(data)
    }

    override fun getBackgroundColor(): Int = resources.getColor(R.color.black)

    override val filtersLayoutRoot: LinearLayout
        get() = binding.includeFilters.root

    override val rvItems: RecyclerView
        get() = binding.rvLoads

    /**
     * Called by the adapter for each row toggle; the view model holds the selection state.
     */
    override fun onSelectLoad(load: LoadItem, state: Boolean) {
        viewModel.selectLoad(load, state)
    }

    /**
     * The type is Nothing?, so the base search behaviour gets no swipe-to-refresh view.
     */
    override val swipeRefreshLayout: Nothing?
        get() = null

    override val fab: FloatingActionButton
        get() = binding.fabUp

    override val shimmerLayout: ShimmerFrameLayout
        get() = binding.shimmerLayout

    override val searchBar: LayoutSearchWithFiltersBinding
        get() = binding.includeSearch

    /**
     * requireContext throws if the fragment is not attached, so dialogs and drawables must be
     * created only while it is attached.
     */
    override val mContext: Context
        get() = requireContext()

    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    companion object {
        const val TRIP_ID = "TRIP_ID"
        const val WEIGHT = "WEIGHT"
        const val PIECES = "PIECES"
        const val SPACE = "SPACE"
        val TAG = TripBuilderBottomSheetFragment::class.simpleName
        /**
         * The keys are read back by name, so the order of the putInt calls does not matter.
         * Pieces, weight and space become the initial counter values.
         */
        fun newInstance(tripId: Int, pieces: Int, weight: Int, space: Int): TripBuilderBottomSheetFragment {
            return TripBuilderBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putInt(TRIP_ID, tripId)
                    putInt(WEIGHT, weight)
                    putInt(PIECES, pieces)
                    putInt(SPACE, space)
                }
            }
        }
    }
}
