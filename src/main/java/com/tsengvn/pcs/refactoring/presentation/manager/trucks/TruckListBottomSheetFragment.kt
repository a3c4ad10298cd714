/*
 * Shows trucks in a bottom sheet as a searchable, filterable list and lets the user pick one for
 * the unit being edited. It plugs its views and its own view model into the FragmentWithSearch
 * contract, which reads the recycler, search bar, fab, refresh and shimmer views exposed below.
 * The filter and sort radio groups pass choices to the list view model, and search text reaches it
 * through a debounce. Picking a truck hands it to the activity-scoped view model and then removes
 * this sheet.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trucks

import com.tsengvn.pcs.refactoring.presentation.base.BaseBottomSheetFragment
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
import com.tsengvn.pcs.databinding.FragmentTruckListBinding
import com.tsengvn.pcs.databinding.LayoutSearchWithFiltersBinding
import com.tsengvn.pcs.refactoring.domain.models.TruckLocal
import com.tsengvn.pcs.refactoring.presentation.base.BaseFragment
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch
import com.tsengvn.pcs.refactoring.utils.dp
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode
import com.tsengvn.pcs.ui.manager.tabs.dispatch.EditUnitViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class TruckListBottomSheetFragment :
    Hilt_TruckListBottomSheetFragment<FragmentTruckListBinding>(R.layout.fragment_truck_list),
    FragmentWithSearch<TruckLocal, TruckFilters, TruckSort, TruckAdapter.TruckViewHolder>,
    TruckAdapter.OnAssignTruckClickListener{

    override val viewModel: TruckListViewModel by viewModels()
    /**
     * Scoped to the activity, so the truck chosen here is seen by the screen that opened the sheet
     * after this fragment is gone.
     */
    private val parentViewModel: EditUnitViewModel by activityViewModels()

    override val adapter: TruckAdapter by lazy {
        // The fragment is passed as the click listener, so adapter assign clicks come back to
        // assignTruck; the lazy delegate builds one adapter on first access.
        TruckAdapter(SearcheableListsMode.EDIT_MODE, this)
    }

    override val onSearchTextChanged: (String) -> Unit by lazy {
        // The view model callback is wrapped once in debounce, bound to lifecycleScope, so
        // keystrokes do not each reach the view model directly.
        debounce(lifecycleScope, viewModel::onSearchTextChanged)
    }

    override val mContext: Context
        get() = requireContext()

    /**
     * Uses the view's lifecycle rather than the fragment's, so observers stop when the view is
     * destroyed; reading it while no view exists throws.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    override fun setupViews() {
        setupRecycleView()
        setupFilters()
        setupSearchBar()
        binding.baseLayout.background = ContextCompat.getDrawable(this.requireContext(), R.drawable.background_bottom_sheet)
        val density = resources.displayMetrics.density
        // dp scales by screen density, so on a density of 2.0, 16 becomes 16 × 2 = 32 pixels; the
        // bottom padding stays 0.
        binding.baseLayout.setPadding(16.dp(density), 36.dp(density), 16.dp(density), 0)
        binding.rvTruck.setPadding(0,16.dp(density),0,0)
    }

    override fun observeData() {
        collectData()
    }

    override fun setupFilters() {
        // Any checked id not listed falls back to ALL, the same as the explicit All button.
        binding.includeFilters.rbGroupStatuses.setOnCheckedChangeListener { group, checkedId ->
            val filters =
                when (checkedId) {
                    R.id.rbTruckAvailable -> TruckFilters.AVAILABLE
                    R.id.rbTruckEnroute -> TruckFilters.ENROUTE
                    R.id.rbTruckStatusAll -> TruckFilters.ALL
                    else -> TruckFilters.ALL
                }
            viewModel.setFilter(filters)
        }

        // An unknown id falls back to sorting by truck number.
        binding.includeFilters.rbGroupSort.setOnCheckedChangeListener { group, checkedId ->
            val sort =
                when (checkedId) {
                    R.id.rbSortByTruckNum -> TruckSort.TRUCK_NUM
                    R.id.rbSortByServiceDate -> TruckSort.SERVICE_DATE
                    else -> TruckSort.TRUCK_NUM
                }
            viewModel.setSort(sort)
        }
    }

    override val rvItems: RecyclerView
        get() = binding.rvTruck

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

    override fun assignTruck(selectedTruck: TruckLocal) {
        // The parent gets the truck before the sheet is removed; the removal commits
        // asynchronously, so it finishes after this method returns.
        parentViewModel.updateTruck(selectedTruck)
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

}
