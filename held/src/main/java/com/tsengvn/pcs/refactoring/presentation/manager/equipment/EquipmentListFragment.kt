/*
 * Hosts the equipment list screen and supplies the views, adapter and view model that the shared
 * FragmentWithSearch behavior works on. setupViews sets up the list first, then the filter radio
 * groups, then the search bar. Each checked radio button is mapped to a filter enum and handed to
 * the view model, while typed search text reaches the view model through a debounced callback.
 * observeData delegates to collectData. The view getters read binding on every access, so they are
 * valid only while the fragment's view exists.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.equipment

import com.tsengvn.pcs.refactoring.presentation.base.BaseFragment
import com.tsengvn.pcs.refactoring.domain.models.EquipmentItemLocal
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
import com.tsengvn.pcs.databinding.FragmentEquipmentListBinding
import com.tsengvn.pcs.databinding.LayoutSearchWithFiltersBinding
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class EquipmentListFragment : Hilt_EquipmentListFragment<FragmentEquipmentListBinding>(R.layout.fragment_equipment_list),
    FragmentWithSearch<EquipmentItemLocal, EquipmentFiltersStatus, EquipmentSort, EquipmentAdapter.EquipmentViewHolder> {
    override val viewModel: EquipmentListViewModel by viewModels()
    override val adapter: EquipmentAdapter by lazy { EquipmentAdapter() }
    /**
     * Created once on first use; the debounce runs in the fragment's lifecycleScope, not the
     * view's.
     */
    override val onSearchTextChanged: (String) -> Unit by lazy {
        debounce(lifecycleScope, viewModel::onSearchTextChanged)
    }

    /**
     * requireContext throws if the fragment is not attached, so read this only while attached.
     */
    override val mContext: Context get() {
        return requireContext()
    }

    /**
     * Returns the view's lifecycle owner, which exists only between creation and destruction of
     * the view.
     */
    override val lifecycleOwner: LifecycleOwner get() {
        return viewLifecycleOwner
    }

    override fun setupViews() {
        setupRecycleView()
        setupFilters()
        setupSearchBar()
    }

    override fun setupFilters() {
        // Any id not listed, such as -1 when the group is cleared, falls back to STATUS_ALL.
        binding.includeFilters.rbGroupStatuses.setOnCheckedChangeListener { group, i ->
            val status = when (i) {
                R.id.rbEqptAvailable -> EquipmentFiltersStatus.STATUS_AVAILABLE
                R.id.rbEqptInUse -> EquipmentFiltersStatus.STATUS_IN_USE
                R.id.rbEqptLoading -> EquipmentFiltersStatus.STATUS_LOADING
                R.id.rbEqptStatusAll -> EquipmentFiltersStatus.STATUS_ALL
                R.id.rbEqptUnload -> EquipmentFiltersStatus.STATUS_UNLOADING
                else -> EquipmentFiltersStatus.STATUS_ALL
            }
            viewModel.setFilter(status)
        }

        // The type group works the same way: any unknown id becomes ALL_EQUIP.
        binding.includeFilters.rbGroupEqptType.setOnCheckedChangeListener { group, i ->
            val type = when (i) {
                R.id.rbChassisOnly -> EquipmentFiltersType.CHASSIS_ONLY
                R.id.rbContainersOnly -> EquipmentFiltersType.CONTAINER_ONLY
                R.id.rbEquipTypeAll -> EquipmentFiltersType.ALL_EQUIP
                else -> EquipmentFiltersType.ALL_EQUIP
            }
            viewModel.setTypeFilter(type)
        }
    }

    override fun observeData() {
        collectData()
    }

    override val rvItems: RecyclerView get() {
        return binding.rvEquipment
    }

    override val searchBar: LayoutSearchWithFiltersBinding get() {
        return binding.includeSearch
    }

    override val fab: FloatingActionButton get() {
        return binding.fabUp
    }

    override val swipeRefreshLayout: SwipeRefreshLayout get() {
        return binding.swipeRefreshLayout
    }

    override val shimmerLayout: ShimmerFrameLayout get() {
        return binding.shimmerLayout
    }

    override val filtersLayoutRoot: LinearLayout get() {
        return binding.includeFilters.root
    }

}
