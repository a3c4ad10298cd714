/*
 * Presents a searchable list of locations by filling in the FragmentWithSearch contract. Each
 * override supplies a view, the adapter, the view model or a callback for the shared search code.
 * setupViews prepares the list, filters and search bar, and observeData starts collecting data.
 * Search text goes through debounce on the lifecycle scope before reaching the view model. A
 * tapped location is reported to the listener with the isOriginLocation flag, and then this
 * fragment removes itself.
 */
package com.tsengvn.pcs.refactoring.presentation

import com.tsengvn.pcs.refactoring.presentation.base.BaseBottomSheetFragment
import android.content.Context
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.github.clans.fab.FloatingActionButton
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.debounce
import com.tsengvn.pcs.databinding.FragmentLocationsListBinding
import com.tsengvn.pcs.databinding.LayoutSearchWithFiltersBinding
import com.tsengvn.pcs.refactoring.domain.models.LocationLocal
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_LocationsListFragment on top of BaseBottomSheetFragment, so the class
 * extends that generated base.
 */
@AndroidEntryPoint(BaseBottomSheetFragment::class)
class LocationsListFragment(
    private val locationListener: ((LocationLocal, isOriginLocation: Boolean) -> Unit)? = null,
    private val isOriginLocation: Boolean
) :
    Hilt_LocationsListFragment<FragmentLocationsListBinding>(R.layout.fragment_locations_list),
    FragmentWithSearch<LocationLocal, LocationFilter, LocationSort, LocationsAdapter.LocationsViewHolder> {

    companion object {
        val TAG = LocationsListFragment::class.simpleName
    }

    override val viewModel by viewModels<LocationsViewModel>()
    override val mContext: Context
        get() = requireContext()
    /**
     * The view's lifecycle is used so that observers stop when the view is destroyed, even if the
     * fragment itself lives on.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner
    /**
     * These getters read binding on every access, so they are valid only while the fragment's view
     * exists.
     */
    override val rvItems: RecyclerView
        get() = binding.rvLocations
    /**
     * Lazy so that every read returns one adapter instance, whose row clicks go to
     * onLocationClicked.
     */
    override val adapter: LocationsAdapter by lazy {
        LocationsAdapter(this::onLocationClicked)
    }
    /**
     * Locations supply no filters layout.
     */
    override val filtersLayoutRoot: LinearLayout?
        get() = null
    override val searchBar: LayoutSearchWithFiltersBinding
        get() = binding.includeSearch
    override val fab: FloatingActionButton
        get() = binding.fabUp
    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout
    override val shimmerLayout: ShimmerFrameLayout
        get() = binding.shimmerLayout
    /**
     * Built on first use and then reused, so all search input shares one debounced wrapper around
     * viewModel.onSearchTextChanged.
     */
    override val onSearchTextChanged: (String) -> Unit by lazy {
        debounce(lifecycleScope, viewModel::onSearchTextChanged)
    }

    override fun setupViews() {
        setupRecycleView()
        setupFilters()
        setupSearchBar()
    }

    override fun observeData() {
        collectData()
    }

    // locations have no filters
    override fun setupFilters() {

    }

    override fun setupSearchBar() {
        super.setupSearchBar()
        // The shared setup runs first, and then the filters button is hidden because locations
        // have no filters.
        binding.includeSearch.ibFilters.isVisible = false
    }

    private fun onLocationClicked(location: LocationLocal) {
        locationListener?.invoke(location, isOriginLocation)
        // Runs after the listener has been notified. If the fragment is detached, activity is null
        // and nothing is removed.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
    }


}
