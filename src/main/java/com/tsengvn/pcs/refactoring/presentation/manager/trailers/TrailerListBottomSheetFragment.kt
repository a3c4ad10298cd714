/*
 * Shows a searchable, filterable list of trailers in a bottom sheet and passes the chosen trailer
 * to a view model shared with the host activity. The overridden properties give the
 * FragmentWithSearch contract its views (list, search bar, filters, shimmer, refresh layout and
 * button). Radio-group choices and debounced search text go to TrailerListViewModel. A tap on an
 * item comes back through assignTrailer, which updates the shared view model and removes the
 * sheet.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trailers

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
import com.tsengvn.pcs.databinding.FragmentTrailerListBinding
import com.tsengvn.pcs.databinding.LayoutSearchWithFiltersBinding
import com.tsengvn.pcs.refactoring.domain.models.TrailerLocal
import com.tsengvn.pcs.refactoring.presentation.base.BaseFragment
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode
import com.tsengvn.pcs.refactoring.utils.dp
import com.tsengvn.pcs.ui.manager.tabs.dispatch.EditUnitViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class TrailerListBottomSheetFragment :
    Hilt_TrailerListBottomSheetFragment<FragmentTrailerListBinding>(R.layout.fragment_trailer_list),
    FragmentWithSearch<TrailerLocal, TrailerFilters, TrailerSort, TrailerAdapter.TrailerViewHolder>,
    TrailerAdapter.OnAssignTrailerClickListener {

    override val viewModel: TrailerListViewModel by viewModels()
    /**
     * Built lazily on first use, with this fragment as the listener that receives assignTrailer
     * calls.
     */
    override val adapter: TrailerAdapter by lazy {
        TrailerAdapter( SearcheableListsMode.EDIT_MODE, this)
    }
    /**
     * The view model's search handler is wrapped by debounce, scoped to lifecycleScope. Lazy
     * creation defers this until the property is first read.
     */
    override val onSearchTextChanged: (String) -> Unit by lazy { debounce(lifecycleScope, viewModel::onSearchTextChanged) }
    /**
     * requireContext throws when the fragment is not attached, so this getter must only be read
     * while it is attached.
     */
    override val mContext: Context
        get() = requireContext()
    /**
     * viewLifecycleOwner throws if the fragment's view does not exist, so this is valid only
     * between view creation and destruction.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner
    override val rvItems: RecyclerView
        get() = binding.rvTrailer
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
     * Scoped to the activity, so the trailer set in assignTrailer reaches other screens that share
     * this instance.
     */
    private val parentViewModel: EditUnitViewModel by activityViewModels()

    override fun setupViews() {
        setupRecycleView()
        setupFilters()
        setupSearchBar()
        binding.baseLayout.background =  ContextCompat.getDrawable(mContext, R.drawable.background_bottom_sheet)
        val density = resources.displayMetrics.density
        binding.baseLayout.setPadding(16.dp(density), 36.dp(density), 16.dp(density), 0)
        binding.rvTrailer.setPadding(0, 16.dp(density), 0, 0)
    }

    override fun observeData() {
        collectData()
    }

    override fun setupFilters() {
        // Any unmatched button id falls back to ALL, so a filter is always set.
        binding.includeFilters.rbGroupStatuses.setOnCheckedChangeListener { _, i ->
            val filters = when (i) {
                R.id.rbTrailerAvailable -> TrailerFilters.AVAILABLE
                R.id.rbTrailerDropUnload -> TrailerFilters.DROP_UNLOAD
                R.id.rbTrailerEnroute -> TrailerFilters.ENROUTE
                R.id.rbTrailerStatusAll -> TrailerFilters.ALL
                else -> TrailerFilters.ALL
            }
            viewModel.setFilter(filters)
        }
        binding.includeFilters.rbGroupSort.setOnCheckedChangeListener { _, i ->
            val sort = when (i) {
                R.id.rbSortByServiceDate -> TrailerSort.SERVICE_DATE
                R.id.rbSortByTrailerNum -> TrailerSort.TRAILER_NUM
                else -> TrailerSort.TRAILER_NUM
            }
            viewModel.setSort(sort)
        }
    }

    /**
     * The shared view model is updated before the sheet is removed. commit schedules the removal
     * instead of running it at once.
     */
    override fun assignTrailer(selectedTrailer: TrailerLocal) {
        parentViewModel.updateTrailer(selectedTrailer)
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }
}
