/*
 * Shows the manager's truck list and wires its controls to TruckListViewModel. Search text goes
 * through a debounce wrapper to the ViewModel. The status and sort radio groups are turned into
 * TruckFilters and TruckSort values and passed on to it. The remaining overrides hand the bound
 * views, context and lifecycle owner to the FragmentWithSearch contract. setupViews builds the
 * list first, then the filters, then the search bar.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trucks

import android.content.Context
import android.widget.LinearLayout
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
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class TruckListFragment :
        Hilt_TruckListFragment<FragmentTruckListBinding>(R.layout.fragment_truck_list),
        FragmentWithSearch<TruckLocal, TruckFilters, TruckSort, TruckAdapter.TruckViewHolder> {

    /**
     * viewModels() scopes the ViewModel to this fragment, so its state outlives configuration
     * changes but not the fragment itself.
     */
    override val viewModel: TruckListViewModel by viewModels()
    /**
     * lazy builds one adapter on first access and reuses it, created in
     * SearcheableListsMode.VIEW_MODE.
     */
    override val adapter: TruckAdapter by lazy { TruckAdapter(SearcheableListsMode.VIEW_MODE) }


    /**
     * lazy builds the debounce wrapper only once. Each call then goes to
     * viewModel::onSearchTextChanged inside the fragment's lifecycleScope, not the view's.
     */
    override val onSearchTextChanged: (String) -> Unit by lazy {
        debounce(lifecycleScope, viewModel::onSearchTextChanged)
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so read this
     * only while attached.
     */
    override val mContext: Context get() = requireContext()
    /**
     * Uses the view's lifecycle, not the fragment's. Reading it before onCreateView or after
     * onDestroyView throws.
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

    override fun setupFilters() {
        // Maps the checked radio id to a filter. Any unknown id falls back to ALL, the same as the
        // ViewModel's starting filter.
        binding.includeFilters.rbGroupStatuses.setOnCheckedChangeListener { _, i ->
            val filters = when (i) {
                R.id.rbTruckAvailable -> TruckFilters.AVAILABLE
                R.id.rbTruckEnroute -> TruckFilters.ENROUTE
                R.id.rbTruckStatusAll -> TruckFilters.ALL
                else -> TruckFilters.ALL
            }
            viewModel.setFilter(filters)
        }
        // Any unknown id falls back to TRUCK_NUM, which matches the ViewModel's starting sort.
        binding.includeFilters.rbGroupSort.setOnCheckedChangeListener { _, i ->
            val sort = when (i) {
                R.id.rbSortByTruckNum -> TruckSort.TRUCK_NUM
                R.id.rbSortByServiceDate -> TruckSort.SERVICE_DATE
                else -> TruckSort.TRUCK_NUM
            }
            viewModel.setSort(sort)
        }
    }

    /**
     * These getters read binding on each access, so they are valid only while the view binding
     * exists.
     */
    override val rvItems: RecyclerView get() = binding.rvTruck
    override val searchBar: LayoutSearchWithFiltersBinding get() = binding.includeSearch
    override val fab: FloatingActionButton get() = binding.fabUp
    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefreshLayout
    override val shimmerLayout: ShimmerFrameLayout get() = binding.shimmerLayout
    override val filtersLayoutRoot: LinearLayout get() = binding.includeFilters.root
}
