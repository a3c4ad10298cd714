/*
 * Shows the trailer list screen and supplies its views to the shared FragmentWithSearch behaviour,
 * which reads the binding-backed properties below. Setup runs in setupViews, and observeData
 * starts collecting view model output. The two radio groups turn a checked button id into a
 * TrailerFilters or TrailerSort value and pass it to TrailerListViewModel. Search text goes to the
 * view model through a debounced callback.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trailers

import com.tsengvn.pcs.refactoring.domain.models.TrailerLocal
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
import com.tsengvn.pcs.databinding.FragmentTrailerListBinding
import com.tsengvn.pcs.databinding.LayoutSearchWithFiltersBinding
import com.tsengvn.pcs.refactoring.presentation.base.BaseFragment
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class TrailerListFragment :
    Hilt_TrailerListFragment<FragmentTrailerListBinding>(R.layout.fragment_trailer_list),
    FragmentWithSearch<TrailerLocal, TrailerFilters, TrailerSort, TrailerAdapter.TrailerViewHolder> {
    override val viewModel: TrailerListViewModel by viewModels()
    /**
     * Created once per fragment instance on first access and shared for that instance's lifetime.
     */
    override val adapter by lazy { TrailerAdapter(SearcheableListsMode.VIEW_MODE) }

    // Search input is debounced before it reaches the view model
    override val onSearchTextChanged: (String) -> Unit by lazy {
        // Built lazily on first use, so a single debounced wrapper is kept; it runs in the
        // fragment's lifecycleScope rather than the view lifecycle's.
        debounce(lifecycleScope, viewModel::onSearchTextChanged)
    }

    /**
     * requireContext throws if the fragment is not attached, so this must only be read while
     * attached.
     */
    override val mContext: Context
        get() = requireContext()

    /**
     * The view lifecycle is used, so anything bound to this owner stops when the view is destroyed
     * rather than when the fragment is.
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
     * The recycler is set up first, then the filters, then the search bar.
     */
    override fun setupViews() {
        setupRecycleView()
        setupFilters()
        setupSearchBar()
    }

    override fun observeData() {
        collectData()
    }

    /**
     * Any id not listed falls back to ALL, including -1 from a cleared group. The listener fires
     * only when the checked button changes, so the starting state comes from the view model's own
     * default of ALL.
     */
    override fun setupFilters() {
        binding.includeFilters.rbGroupStatuses.setOnCheckedChangeListener { _, viewId ->
            val filters = when (viewId) {
                R.id.rbTrailerAvailable -> TrailerFilters.AVAILABLE
                R.id.rbTrailerDropUnload -> TrailerFilters.DROP_UNLOAD
                R.id.rbTrailerEnroute -> TrailerFilters.ENROUTE
                R.id.rbTrailerStatusAll -> TrailerFilters.ALL
                else -> TrailerFilters.ALL
            }
            viewModel.setFilter(filters)
        }

        // An unknown or cleared id falls back to TRAILER_NUM, which is also the view model's
        // starting sort.
        binding.includeFilters.rbGroupSort.setOnCheckedChangeListener { _, viewId ->
            val sort = when (viewId) {
                R.id.rbSortByTrailerNum -> TrailerSort.TRAILER_NUM
                R.id.rbSortByServiceDate -> TrailerSort.SERVICE_DATE
                else -> TrailerSort.TRAILER_NUM
            }
            viewModel.setSort(sort)
        }
    }
}
