/*
 * Shows a searchable list of loads with filters by status and by class, plus a sort choice, in a
 * fragment that Hilt can inject into. It hands its bound views to FragmentWithSearch through
 * overridden properties. setupViews sets up the list first, then the filter listeners, then the
 * search bar. Each radio-group change is turned into a filter or sort value and passed to
 * LoadListViewModel. Search text reaches the view model only through a debounced function.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads

import com.tsengvn.pcs.ui.manager.Models.LoadItem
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
import com.tsengvn.pcs.databinding.FragmentLoadListBinding
import com.tsengvn.pcs.databinding.LayoutSearchWithFiltersBinding
import com.tsengvn.pcs.refactoring.presentation.base.BaseFragment
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_LoadListFragment as the direct superclass, and it extends BaseFragment, so
 * the binding type is passed through it.
 */
@AndroidEntryPoint(BaseFragment::class)
class LoadListFragment : Hilt_LoadListFragment<FragmentLoadListBinding>(
    R.layout.fragment_load_list
), FragmentWithSearch<LoadItem, LoadStatusFilter, LoadSort, LoadAdapter.LoadViewHolder> {
    /**
     * viewModels() scopes the view model to the fragment rather than its view, so filter and
     * search state outlive a view rebuild.
     */
    override val viewModel: LoadListViewModel by viewModels()

    private var loadAdapter: LoadAdapter? = null

    /**
     * Built on first access because it reads binding, so that access must come while the view
     * exists. It is released when the view is destroyed and rebuilt for the next view.
     */
    override val adapter: LoadAdapter
        get() = loadAdapter ?: LoadAdapter(binding.includeFilters.root).also { loadAdapter = it }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter releases its reference to the old filters root, so the next adapter
        // access builds one for the new view.
        loadAdapter = null
    }

    override val mContext: Context
        get() = requireContext()

    /**
     * Created once per fragment on first use and bound to the fragment's lifecycleScope rather
     * than the view's.
     */
    override val onSearchTextChanged: (String) -> Unit by lazy {
        debounce(lifecycleScope, viewModel::onSearchTextChanged)
    }

    /**
     * Uses the view's lifecycle, which exists only between view creation and onDestroyView.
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

    override val rvItems: RecyclerView get() = binding.rvLoad

    override val searchBar: LayoutSearchWithFiltersBinding get() = binding.includeSearch

    override val fab: FloatingActionButton get() = binding.fabUp

    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefreshLayout

    override val shimmerLayout: ShimmerFrameLayout get() = binding.shimmerLayout

    override val filtersLayoutRoot: LinearLayout get() = binding.includeFilters.root

    override fun setupFilters() {
        binding.includeFilters.rbGroupStatuses.setOnCheckedChangeListener { _, i ->
            val filter = when (i) {
                R.id.rbLoadAll -> LoadStatusFilter.ALL
                R.id.rbLoadAvailable -> LoadStatusFilter.AVAILABLE
                R.id.rbLoadEnroute -> LoadStatusFilter.ENROUTE
                else -> LoadStatusFilter.ALL
            }
            viewModel.setFilter(filter)
        }

        binding.includeFilters.groupLoadClassFilters.setOnCheckedChangeListener { _, i ->
            val filter = when (i) {
                R.id.rbLoadAny -> LoadClassFilter.ANY
                R.id.rbLoadINT -> LoadClassFilter.INT
                R.id.rbLoadLTL -> LoadClassFilter.LTL
                R.id.rbLoadTL -> LoadClassFilter.TL
                else -> LoadClassFilter.ANY
            }
            viewModel.setClassFilter(filter)
        }

        binding.includeFilters.rbGroupSort.setOnCheckedChangeListener { _, i ->
            val sort = when (i) {
                R.id.rbSortByMiles -> LoadSort.MILES
                R.id.rbSortByPickupDate -> LoadSort.PICKUP_DATE
                R.id.rbSortByUnit -> LoadSort.UNIT
                else -> LoadSort.PICKUP_DATE
            }
            viewModel.setSort(sort)
        }
    }
}
