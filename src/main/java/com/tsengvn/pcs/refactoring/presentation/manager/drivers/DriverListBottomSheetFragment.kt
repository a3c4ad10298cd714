/*
 * Shows drivers in a bottom sheet, where the user can search, filter them by status, sort them and
 * pick one to assign. The class hands its views, adapter, view model and view lifecycle owner to
 * FragmentWithSearch, and setupViews and observeData connect them. Query text and radio-group
 * choices go to the fragment-scoped DriverListViewModel. A picked driver goes to the
 * activity-scoped EditUnitViewModel, and then the sheet removes itself.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.drivers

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
import com.tsengvn.pcs.databinding.FragmentDriverListBinding
import com.tsengvn.pcs.databinding.LayoutSearchWithFiltersBinding
import com.tsengvn.pcs.refactoring.domain.models.DriverLocal
import com.tsengvn.pcs.refactoring.presentation.base.BaseFragment
import com.tsengvn.pcs.refactoring.presentation.base.FragmentWithSearch
import com.tsengvn.pcs.refactoring.utils.dp
import com.tsengvn.pcs.refactoring.utils.SearcheableListsMode
import com.tsengvn.pcs.ui.manager.tabs.dispatch.EditUnitViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class DriverListBottomSheetFragment :
    Hilt_DriverListBottomSheetFragment<FragmentDriverListBinding>(R.layout.fragment_driver_list),
    FragmentWithSearch<DriverLocal, DriverFilterStatus, DriverSort, DriverAdapter.DriverViewHolder>,
    DriverAdapter.OnAssignDriverClickListener {

    /**
     * requireContext throws if the fragment is not attached, so read this only while it is
     * attached.
     */
    override val mContext: Context
        get() = requireContext()

    override val viewModel: DriverListViewModel by viewModels()
    /**
     * The adapter is built lazily on first access and gets this fragment as its assign-click
     * listener, which routes taps to assignDriver.
     */
    override val adapter: DriverAdapter by lazy {
        DriverAdapter(SearcheableListsMode.EDIT_MODE, this)
    }
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    /**
     * The view model's handler is wrapped by debounce on lifecycleScope, so the wrapper is tied to
     * the fragment's lifecycle and not to the view's.
     */
    override val onSearchTextChanged: (query: String) -> Unit by lazy {
        debounce(
            lifecycleScope,
            viewModel::onSearchTextChanged
        )
    }

    /**
     * This view model is scoped to the activity, so any other screen in the same activity that
     * holds EditUnitViewModel sees the driver chosen here.
     */
    private val parentViewModel: EditUnitViewModel by activityViewModels()

    override fun setupViews() {
        setupRecycleView()
        setupFilters()
        setupSearchBar()
        // The padding values are converted with the screen density, so they stay the same in dp on
        // all screens. The bottom inset is 0.
        binding.apply {
            baseLayout.background =
                ContextCompat.getDrawable(mContext, R.drawable.background_bottom_sheet)
            val density = resources.displayMetrics.density
            baseLayout.setPadding(
                16.dp(density),
                36.dp(density),
                16.dp(density),
                0,
            )

            rvDriver.setPadding(0, 16.dp(density), 0, 0)
        }
    }

    override fun observeData() {
        collectData()
    }

    override fun setupFilters() {
        binding.includeFilters.rbGroupStatus.setOnCheckedChangeListener { _, checkedId ->
            val newFilter = when (checkedId) {
                R.id.rbDriverAll -> DriverFilterStatus.ALL
                R.id.rbDriverAvailable -> DriverFilterStatus.AVAILABLE
                R.id.rbDriverEnroute -> DriverFilterStatus.ENROUTE
                else -> DriverFilterStatus.ALL
            }
            viewModel.setFilter(newFilter)
        }
        binding.includeFilters.rbGroupSort.setOnCheckedChangeListener { _, checkedId ->
            val newSort = when (checkedId) {
                R.id.rbSortByCDL -> DriverSort.CDL_DATE
                R.id.rbSortByHAZ -> DriverSort.HAZ_DATE
                R.id.rbSortByName -> DriverSort.DRIVER_NAME
                else -> DriverSort.DRIVER_NAME
            }
            viewModel.setSort(newSort)
        }
    }

    override val rvItems: RecyclerView get() {
        return binding.rvDriver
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

    /***************************** Click listeners  *************************************************/
    override fun assignDriver(selectedDriver: DriverLocal) {
        // The driver must reach the shared view model before the sheet is removed. commit only
        // schedules the removal, so the fragment is still alive at this point.
        parentViewModel.updateDriver(selectedDriver)
        parentFragmentManager.beginTransaction().remove(this).commit()
    }
}
