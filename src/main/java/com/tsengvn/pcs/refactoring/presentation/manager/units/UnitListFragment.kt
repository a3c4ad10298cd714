/*
 * Displays units with their drivers in a searchable list, handing this screen's views to the
 * FragmentWithSearch base and leaving all list state to UnitListViewModel. The filter radio groups
 * turn checked ids into UnitFilters and UnitSort values pushed to the view model, and search text
 * passes through debounce first. An edit tap on a row comes back to onEditUnitClick, which opens
 * EditUnitBottomSheetFragment for that unit.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.units

import com.tsengvn.pcs.refactoring.domain.models.UnitWithDriverLocal
import android.content.Context
import android.os.Bundle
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
import com.tsengvn.pcs.databinding.FragmentUnitListBinding
import com.tsengvn.pcs.databinding.LayoutSearchWithFiltersBinding
import com.tsengvn.pcs.refactoring.domain.models.UnitLocal
import com.tsengvn.pcs.refactoring.presentation.base.BaseFragment
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode
import com.tsengvn.pcs.ui.manager.tabs.dispatch.EditUnitBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class UnitListFragment :
    FragmentWithSearch<UnitWithDriverLocal, UnitFilters, UnitSort, UnitAdapter.UnitViewHolder>,
    UnitAdapter.OnEditUnitClickListener,
    Hilt_UnitListFragment<FragmentUnitListBinding>(R.layout.fragment_unit_list) {
    companion object {
        private val TAG = UnitListFragment::class.simpleName
    }

    /**
     * Scoped to this fragment, so the loaded units survive configuration changes but not the
     * fragment's removal.
     */
    override val viewModel: UnitListViewModel by viewModels()

    /**
     * Built on first use in edit mode with this fragment as the edit listener, so row edit taps
     * arrive at onEditUnitClick.
     */
    override val adapter: UnitAdapter by lazy {
        UnitAdapter(
            SearcheableListsMode.EDIT_MODE,
            this
        )
    }

    /**
     * Lazy because it needs lifecycleScope and viewModel; each text change goes through debounce
     * before the view model sees it.
     */
    override val onSearchTextChanged: (String) -> Unit by lazy {
        debounce(lifecycleScope, viewModel::onSearchTextChanged)
    }

    override fun observeData() {
        collectData()
    }

    override val mContext: Context
        get() = requireContext()

    /**
     * Uses the view's lifecycle rather than the fragment's, so observers bound to it stop when the
     * view is destroyed.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    override fun setupViews() {
        setupRecycleView()
        setupFilters()
        setupSearchBar()
    }

    override fun setupFilters() {
        binding.includeFilters.rbGroupStatuses.setOnCheckedChangeListener { _, checkedId ->
            val filters = when (checkedId) {
                // Any id not listed falls back to ALL, the same filter the view model starts with.
                R.id.rbAllUnits -> UnitFilters.ALL
                R.id.rbUnitsAvailable -> UnitFilters.AVAILABLE
                R.id.rbUnitsEnroute -> UnitFilters.ENROUTE
                else -> UnitFilters.ALL
            }
            viewModel.setFilter(filters)
        }
        binding.includeFilters.rbGroupSort.setOnCheckedChangeListener { _, checkedId ->
            val sortType = when (checkedId) {
                // Any id not listed falls back to DRIVER_NAME, matching the view model's initial
                // sort.
                R.id.rbSortByDriverName -> UnitSort.DRIVER_NAME
                R.id.rbSortByTruck -> UnitSort.TRUCK
                R.id.rbSortByUnit -> UnitSort.UNIT
                else -> UnitSort.DRIVER_NAME
            }
            viewModel.setSort(sortType)
        }
    }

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

    override fun onEditUnitClick(unit: UnitLocal) {
        // The unit goes in as a Serializable under "unit_object", the key the bottom sheet must
        // read; showing it through childFragmentManager ties the sheet to this fragment.
        val bundle = Bundle()
        bundle.putSerializable("unit_object", unit)
        val bottomSheetFragment = EditUnitBottomSheetFragment()
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(childFragmentManager, "edit_unit_select_item_fragment_tag")
    }

    /**
     * Lets code holding this fragment ask for a fresh fetch of units.
     */
    fun refresh() {
        viewModel.onRefreshData()
    }
}
