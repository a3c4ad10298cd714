/*
 * Shows a list of units with their drivers, styled as a bottom sheet, with a search box, a status
 * filter and a sort choice. Search text, filters and sorting all go to UnitListViewModel. A picked
 * unit goes to the activity-scoped TripDetailsViewModel. The overridden view properties point the
 * shared list and search code at this layout's views. Once a unit is assigned, the fragment
 * removes itself.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.units

import com.tsengvn.pcs.refactoring.presentation.base.BaseFragmentWithList
import com.tsengvn.pcs.refactoring.domain.models.UnitWithDriverLocal
import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.clans.fab.FloatingActionButton
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.debounce
import com.tsengvn.pcs.databinding.FragmentUnitListBinding
import com.tsengvn.pcs.databinding.LayoutSearchWithFiltersBinding
import com.tsengvn.pcs.refactoring.domain.models.UnitLocal
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel
import com.tsengvn.pcs.refactoring.utils.dp
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragmentWithList::class)
class UnitListBottomSheetFragment :
    Hilt_UnitListBottomSheetFragment<FragmentUnitListBinding, UnitListViewModel, UnitWithDriverLocal, UnitAdapter.UnitViewHolder>(
        R.layout.fragment_unit_list
    ),
    FragmentWithSearch<UnitWithDriverLocal, UnitFilters, UnitSort, UnitAdapter.UnitViewHolder>,
    UnitAdapter.OnAssignUnitClickListener {

    companion object {
        const val UNIT_LIST_BOTTOM_SHEET_FRAGMENT = "unit_list_bottom_sheet_fragment"
        private val TAG = UnitListBottomSheetFragment::class.simpleName
    }

    override val viewModel: UnitListViewModel by viewModels()
    private val parentViewModel: TripDetailsViewModel by activityViewModels()
    /**
     * Built lazily on first access, so one adapter instance is reused. This fragment is passed as
     * the assign listener, so assign clicks reach onAssignUnitClick.
     */
    override val adapter: UnitAdapter by lazy {
        UnitAdapter(
            SearcheableListsMode.VIEW_MODE,
            onAssignUnitClickListener = this
        )
    }

    /**
     * requireContext throws if the fragment is not attached, so read this only while attached.
     */
    override val mContext: Context
        get() = requireContext()

    /**
     * Uses the view's lifecycle, which ends when the view is destroyed, even while the fragment
     * instance stays alive.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    override val rvItems: RecyclerView
        get() = binding.rvUnit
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
    /**
     * Wrapped once lazily so every text change goes through the same debounce wrapper and its
     * state before reaching viewModel.onSearchTextChanged. It runs in the fragment's
     * lifecycleScope, not the view's.
     */
    override val onSearchTextChanged: (String) -> Unit by lazy {
        debounce(
            scope = lifecycleScope,
            destinationFun = viewModel::onSearchTextChanged
        )
    }

    override fun setupViews() {
        setupRecycleView()
        setupFilters()
        setupSearchBar()

        // Gives the layout the bottom-sheet background and extra top padding.
        binding.baseLayout.background =
            ContextCompat.getDrawable(mContext, R.drawable.background_bottom_sheet)
        // Padding values go through dp with the display density so they scale across screens. The
        // bottom padding stays 0.
        val density = resources.displayMetrics.density
        binding.baseLayout.setPadding(16.dp(density), 36.dp(density), 16.dp(density), 0)

        binding.rvUnit.setPadding(0, 16.dp(density), 0, 0)
    }

    override fun observeData() {
        collectData()
    }

    override fun setupFilters() {
        // Maps the checked radio button to a filter. Any other id, including -1 when the group is
        // cleared, falls back to ALL.
        binding.includeFilters.rbGroupStatuses.setOnCheckedChangeListener { group, i ->
            val filters = when (i) {
                R.id.rbAllUnits -> {
                    UnitFilters.ALL
                }
                R.id.rbUnitsAvailable -> {
                    UnitFilters.AVAILABLE
                }
                R.id.rbUnitsEnroute -> {
                    UnitFilters.ENROUTE
                }
                else -> {
                    UnitFilters.ALL
                }
            }
            viewModel.setFilter(filters)
        }
        // Same mapping for sorting. An unknown or cleared id falls back to DRIVER_NAME.
        binding.includeFilters.rbGroupSort.setOnCheckedChangeListener { group, i ->
            val sort = when (i) {
                R.id.rbSortByDriverName -> {
                    UnitSort.DRIVER_NAME
                }
                R.id.rbSortByTruck -> {
                    UnitSort.TRUCK
                }
                R.id.rbSortByUnit -> {
                    UnitSort.UNIT
                }
                else -> {
                    UnitSort.DRIVER_NAME
                }
            }
            viewModel.setSort(sort)
        }
    }

    override fun onAssignUnitClick(unit: UnitLocal) {
        // The unit is stored in the activity-scoped view model first, so it outlives this
        // fragment's removal below. commit schedules the removal rather than running it at once.
        parentViewModel.addUnit(unit)
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }
}
