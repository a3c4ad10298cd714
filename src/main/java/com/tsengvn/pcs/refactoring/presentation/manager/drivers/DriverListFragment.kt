/*
 * Shows a searchable driver list with status filter and sort controls, fitting the layout's views
 * to the FragmentWithSearch contract. setupViews wires the list, the radio-button filters and the
 * search bar, and observeData starts collecting. Each user choice is passed to
 * DriverListViewModel, which holds the filter, sort and search state. The property overrides read
 * views from the binding on every access, so they are meant for use only while the view exists.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.drivers

import com.tsengvn.pcs.refactoring.domain.models.DriverLocal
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
import com.tsengvn.pcs.databinding.FragmentDriverListBinding
import com.tsengvn.pcs.databinding.LayoutSearchWithFiltersBinding
import com.tsengvn.pcs.refactoring.presentation.base.BaseFragment
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class DriverListFragment : Hilt_DriverListFragment<FragmentDriverListBinding>(R.layout.fragment_driver_list),
    FragmentWithSearch<
        DriverLocal,
        DriverFilterStatus,
        DriverSort,
        DriverAdapter.DriverViewHolder
    > {

    override val viewModel: DriverListViewModel by viewModels()

    override fun setupViews() {
        setupRecycleView()
        setupFilters()
        setupSearchBar()
    }

    override fun observeData() {
        collectData()
    }

    override fun setupFilters() {
        // The listener receives the checked button id. Any id not listed, including the -1 that a
        // cleared RadioGroup reports, falls back to ALL.
        binding.includeFilters.rbGroupStatus.setOnCheckedChangeListener { _, i ->
            val status = when (i) {
                R.id.rbDriverAll -> DriverFilterStatus.ALL
                R.id.rbDriverAvailable -> DriverFilterStatus.AVAILABLE
                R.id.rbDriverEnroute -> DriverFilterStatus.ENROUTE
                else -> DriverFilterStatus.ALL
            }
            viewModel.setFilter(status)
        }

        // Sort ids are mapped the same way. Unknown ids fall back to sorting by name, which is
        // also the view model's starting sort.
        binding.includeFilters.rbGroupSort.setOnCheckedChangeListener { _, i ->
            val sort = when (i) {
                R.id.rbSortByCDL -> DriverSort.CDL_DATE
                R.id.rbSortByHAZ -> DriverSort.HAZ_DATE
                R.id.rbSortByName -> DriverSort.DRIVER_NAME
                else -> DriverSort.DRIVER_NAME

            }
            viewModel.setSort(sort)
        }
    }

    // Built in VIEW_MODE on first access and then reused for the fragment's lifetime.
    override val adapter: DriverAdapter by lazy {
        DriverAdapter(SearcheableListsMode.VIEW_MODE)
    }

    override val rvItems: RecyclerView
        get() = binding.rvDriver

    override val searchBar: LayoutSearchWithFiltersBinding
        get() = binding.includeSearch

    override val fab: FloatingActionButton
        get() = binding.fabUp

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    // Lazy, so the debounce wrapper is created once and bound to the fragment's lifecycleScope,
    // rather than on every text change.
    override val onSearchTextChanged: (String) -> Unit by lazy {
        debounce(lifecycleScope, viewModel::onSearchTextChanged)
    }

    override val filtersLayoutRoot: LinearLayout
        get() = binding.includeFilters.root

    override val shimmerLayout: ShimmerFrameLayout
        get() = binding.shimmerLayout
    // requireContext throws if the fragment is not attached to a context.
    override val mContext: Context
        get() = requireContext()
    // Uses the view's lifecycle, not the fragment's. Getting it throws while no view exists.
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner
}
