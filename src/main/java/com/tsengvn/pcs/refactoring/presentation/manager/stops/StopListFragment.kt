/*
 * Hosts the stop list for one trip and connects the StopAdapter, the drag helper, the filter and
 * search controls and the action buttons to a TripDetailsViewModel shared with the activity.
 * setupViews wires the widgets once, and observeData pushes view model state into the adapter and
 * views: stops, search text, search mode and whether reordering is allowed. Reorder callbacks from
 * the adapter are forwarded to the view model unchanged. The save button's highlight animation
 * follows the view model and is stopped on pause and restored on resume.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.stops

import com.tsengvn.pcs.refactoring.presentation.base.BaseFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.debounce
import com.tsengvn.pcs.databinding.FragmentStopListBinding
import com.tsengvn.pcs.refactoring.domain.models.TripOptimizedStatus
import com.tsengvn.pcs.refactoring.domain.models.TripStopLocal
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel
import com.tsengvn.pcs.refactoring.utils.showConfirmationDialog
import dagger.hilt.android.AndroidEntryPoint

private const val ARG_TRIP_ID = "tripId"

@AndroidEntryPoint(BaseFragment::class)
class StopListFragment : Hilt_StopListFragment<FragmentStopListBinding>(R.layout.fragment_stop_list),
    StopAdapter.ReorderingButtonListener {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same trip state.
     */
    private val viewModel: TripDetailsViewModel by activityViewModels()

    /**
     * Built on first use with this fragment as the reorder listener.
     */
    private val adapter by lazy { StopAdapter(this) }

    private var tripId: Int? = null

    /**
     * Wraps the adapter in a SimpleItemTouchCallback; dragging starts once attached in
     * setupRecyclerView.
     */
    private val touchHelper: ItemTouchHelper by lazy {
        val callback = SimpleItemTouchCallback(adapter)
        ItemTouchHelper(callback)
    }

    /**
     * Loaded on first use from the fragment's context, so it must first be read while the fragment
     * is attached.
     */
    private val animation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.enlarge)
    }

    /**
     * Passes search text to the view model through debounce, bound to this fragment's
     * lifecycleScope.
     */
    val onSearchTextChanged by lazy {
        debounce(lifecycleScope, viewModel::onSearchTextChanged)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing, so tripId is non-null whenever arguments
            // were supplied.
            tripId = it.getInt("tripId")
        }
    }

    override fun setupBindingVariables() {
        super.setupBindingVariables()
        binding.mViewModel = viewModel
    }

    override fun setupViews() {

        setupRecyclerView()

        setupFilters()

        setupSearchBar()

        setupButtons()

    }

    override fun observeData() {
        viewModel.stops.observe(viewLifecycleOwner) {
            // Hands the adapter a mutable copy, because the adapter swaps elements in place when
            // stops are moved.
            adapter.setList(it.toMutableList())
        }

        viewModel.error.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { it ->
            if (it) binding.shimmerLayout.showShimmer(true) else binding.shimmerLayout.hideShimmer()
        }

        viewModel.filtersVisible.observe(viewLifecycleOwner) {
            binding.includeFilters.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.resultCount.observe(viewLifecycleOwner) {
            binding.includeSearch.tvFoundInfo.text = it
        }

        viewModel.searchText.observe(viewLifecycleOwner) {
            adapter.updateSearchString(it)
        }

        // Reordering follows whether all stops are shown, but only while disableButtons is exactly
        // false; a null value also skips the update.
        viewModel.allStopsAreShown.observe(viewLifecycleOwner) {
            if (viewModel.disableButtons.value == false) {
                adapter.enableReorderButtons(it)
            }

        }

        // Only sets the adapter flag; the new mode appears when rows are next rebound, for example
        // on the next search text update.
        viewModel.stopSearchFilter.observe(viewLifecycleOwner) { stopSearchFilter ->
            if (stopSearchFilter == StopSearchFilter.SEARCH_ZONE) {
                adapter.isSearchOnlyByZone = true
            } else {
                adapter.isSearchOnlyByZone = false
            }
        }

        viewModel.lockUpdateResult.observe(viewLifecycleOwner) {

        }

        viewModel.optimizeStatus.observe(viewLifecycleOwner) { optimizeStatus ->
            if (optimizeStatus == TripOptimizedStatus.OPTIMIZED) {
                binding.status.text = getString(R.string.optimized)
            } else {
                binding.status.text = getString(R.string.not_optimized)
            }
        }

        // Offers the unsaved-changes dialog, with OK and Cancel routed to view model handlers.
        viewModel.stopsShowWarning.observe(viewLifecycleOwner) { show ->
            if (show) {
                showConfirmationDialog(requireContext(),
                    getString(R.string.unsaved_changes_message),
                    R.string.ok,
                    viewModel::unsavedChangesDialogOkClicked,
                    R.string.cancel,
                    viewModel::unsavedChangesDialogCancelClicked)
            }
        }

        viewModel.animateSaveButton.observe(viewLifecycleOwner) { bool ->
            animateSaveButton(bool)
        }

        // A true value forces the reorder buttons off; false does not turn them back on here.
        viewModel.disableButtons.observe(viewLifecycleOwner) { disable ->
            if (disable) {
                adapter.enableReorderButtons(false)
            }
        }

    }



    /**
     * Stops the save animation while paused; onResume restarts it if the view model still asks for
     * it.
     */
    override fun onPause() {
        super.onPause()
        if (viewModel.animateSaveButton.value == true) {
            animateSaveButton(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.animateSaveButton.value == true) {
            animateSaveButton(true)
        }
    }

    /**
     * true adds a red border and starts the enlarge animation on the save button; false removes
     * both.
     */
    private fun animateSaveButton(bool: Boolean) {
        if (bool) {
            binding.btnSave.foreground =
                ContextCompat.getDrawable(requireContext(), R.drawable.red_circle_border)
            binding.btnSave.startAnimation(animation)
        } else {
            if (!bool) {
                binding.btnSave.foreground = null
                binding.btnSave.clearAnimation()
            }
        }

    }


    /**
     * The adapter is set before the touch helper is attached so drags act on this adapter's rows.
     */
    private fun setupRecyclerView() {
        binding.rvStops.adapter = adapter
        touchHelper.attachToRecyclerView(binding.rvStops)
        val rvStops = binding.rvStops
        val itemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_dispatch_items)?.let {
            itemDecoration.setDrawable(it)
        }
        rvStops.addItemDecoration(itemDecoration)

        // Setup up button for RV
        binding.fabUp.setOnClickListener {
            binding.rvStops.smoothScrollToPosition(0)
        }
    }

    /**
     * Each radio group maps its checked id to a filter for the view model, and any unknown id
     * falls back to the "all" option.
     */
    private fun setupFilters() {
        // Type filters
        binding.includeFilters.groupTypeFilter.setOnCheckedChangeListener { _, checkedId ->

            val selectedFilter = when (checkedId) {
                R.id.rbStopTypeAll -> StopTypeFilter.ALL
                R.id.rbStopTypeDeliver -> StopTypeFilter.DELIVER
                R.id.rbStopTypeDrop -> StopTypeFilter.DROP
                R.id.rbStopTypePickup -> StopTypeFilter.PICKUP
                else -> StopTypeFilter.ALL
            }
            viewModel.setStopFilter(selectedFilter)
        }

        //Search filters
        binding.includeFilters.groupSearchFilters.setOnCheckedChangeListener { _, checkID ->
            val selectedFilter = when (checkID) {
                R.id.rbSearchAll -> StopSearchFilter.SEARCH_ALL
                R.id.rbSearchByZone -> StopSearchFilter.SEARCH_ZONE
                else -> StopSearchFilter.SEARCH_ALL
            }
            viewModel.setStopSearchFilter(selectedFilter)
        }
    }

    private fun setupSearchBar() {

        // Setup filters button

        binding.includeSearch.ibFilters.setOnClickListener {
            viewModel.onFilterBtnClicked()
        }

        // Every change goes to the debounced callback, and the cancel icon is shown only when the
        // text has something besides spaces or control characters.
        binding.includeSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // execute debounce action on update searchString
                onSearchTextChanged(s.toString())
                val string = binding.includeSearch.etSearch.text.toString()
                if (string.trim { it <= ' ' } == "") {
                    binding.includeSearch.ivCancel.visibility = View.GONE
                } else {
                    binding.includeSearch.ivCancel.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Clearing the text also fires the watcher, so an empty search reaches the view model.
        binding.includeSearch.ivCancel.setOnClickListener {
            binding.includeSearch.etSearch.setText("")
            binding.includeSearch.ivCancel.visibility = View.GONE
        }

    }

    /**
     * The expand button toggles the adapter first, then shows the icon for the action now
     * available: collapse when expanded, expand when collapsed.
     */
    private fun setupButtons() {
        val expand = ContextCompat.getDrawable(requireContext(), R.drawable.ic_expand_all)
        val collapse = ContextCompat.getDrawable(requireContext(), R.drawable.ic_collapse_all)

        binding.btnExpand.setOnClickListener {
            adapter.expandCards()
            if (adapter.isExpanded) {
                binding.ivExpand.setImageDrawable(collapse)
            } else {
                binding.ivExpand.setImageDrawable(expand)
            }
        }

        binding.btnSave.setOnClickListener {
            viewModel.saveTripMiles()
        }

        binding.btnCalculate.setOnClickListener {
            // Calculation is requested with an empty list.
            viewModel.calculateMiles(emptyList())
        }

        binding.btnOptimize.setOnClickListener {
            viewModel.optimize()
        }

        binding.btnLoads.setOnClickListener {
            viewModel.loadTabClicked()
        }
    }

    /**
     * Both adapter callbacks are forwarded to the view model with the same arguments.
     */
    override fun onReorderUp(item: TripStopLocal, previous: TripStopLocal) {
        viewModel.onReorderUp(item, previous)
    }

    override fun onReorderDown(item: TripStopLocal, next: TripStopLocal) {
        viewModel.onReorderDown(item, next)
    }
}
