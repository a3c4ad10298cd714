/*
 * Shows the loads of one trip as a list and turns taps, filter choices and search typing into
 * calls on TripDetailsViewModel, which is scoped to the host activity and shared with its other
 * fragments. setupViews wires every listener once, and observeData then pushes the view model's
 * LiveData and flows into the adapter and views. Load selection is stored in the view model: the
 * adapter reports checkbox changes through onSelectLoad, and the menu buttons act on whatever is
 * selected there. The trip builder and drop sheets are opened from here, and the drop sheet's
 * saveClicked and dropClicked results are forwarded back to the view model.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads

import com.tsengvn.pcs.refactoring.presentation.base.BaseFragment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.collectWhenResumed
import com.tsengvn.pcs.Util.debounce
import com.tsengvn.pcs.databinding.FragmentLoadsForTripDetailsBinding
import com.tsengvn.pcs.refactoring.domain.models.DropLoadDialogData
import com.tsengvn.pcs.refactoring.domain.models.TripLoadLocal
import com.tsengvn.pcs.refactoring.presentation.manager.trip.builder.TripBuilderBottomSheetFragment
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel
import com.tsengvn.pcs.refactoring.presentation.manager.trips.DropLoadBottomSheetFragment
import com.tsengvn.pcs.refactoring.presentation.manager.trips.DropLoadDialogListener
import com.tsengvn.pcs.refactoring.utils.showConfirmationDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class TripDetailsLoadListFragment : Hilt_TripDetailsLoadListFragment<FragmentLoadsForTripDetailsBinding>(R.layout.fragment_loads_for_trip_details),
    TripDetailsLoadAdapter.LoadSelectListener,
    DropLoadDialogListener {
    /**
     * Built on first access rather than when the fragment is constructed, because it reads
     * binding, which exists only once the view has been created.
     */
    private val adapter by lazy {
        TripDetailsLoadAdapter(binding.includeFilters.root, this)
    }
    private val viewModel: TripDetailsViewModel by activityViewModels()
    /**
     * Passes the view model's search handler through the debounce helper, tied to lifecycleScope;
     * the text watcher calls this wrapper, not the view model directly.
     */
    private val onSearchTextChanged by lazy {
        debounce(lifecycleScope, viewModel::onSearchTextChangedLoads)
    }

    override fun setupViews() {
        setupRecyclerView()
        setupMenuButtons()
        setUpFilters()
        setupSearchBar()
        // Gives the view model a way to open the drop sheet, since only the fragment can show
        // dialogs.
        viewModel.setShowDropLoadDialog { showDropLoadDialog() }
    }

    override fun setupBindingVariables() {
        super.setupBindingVariables()
        binding.mViewModel = viewModel
    }

    override fun observeData() {
        viewModel.tripDetails.observe(viewLifecycleOwner) {
            // Only trip-level data changes here, not the item list, so every row is rebound with a
            // full notify.
            adapter.refresh(it.tripDetailsLocal)
            adapter.notifyDataSetChanged()
        }
        viewModel.currentLoads.observe(viewLifecycleOwner) {
            // currentLoads and getLoadsList both feed the same adapter; sorting both with
            // loadIdComparator keeps the order stable whichever one emits last.
            adapter.submitList(it.sortedWith(TripLoadLocal.loadIdComparator))
        }
        viewModel.error.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) binding.shimmerLayout.showShimmer(true) else binding.shimmerLayout.hideShimmer()
        }
        viewModel.filtersVisibleLoads.observe(viewLifecycleOwner) { isVisible ->
            binding.includeFilters.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        collectWhenResumed(viewModel.getLoadsList()) { list ->
            adapter.submitList(list.sortedWith(TripLoadLocal.loadIdComparator))
        }
        collectWhenResumed(viewModel.getLoadsResultCount()) {
            binding.includeSearch.tvFoundInfo.text = it
        }
        viewModel.searchTextLoads.observe(viewLifecycleOwner) {
            adapter.updateSearchString(it)
        }
        viewModel.loadListSearchType.observe(viewLifecycleOwner) {
            // The zone options exclude each other, so the flag of the one picked before is cleared.
            adapter.searchAll = false
            adapter.searchableByPickableZoneOnly = false
            adapter.searchableByDeliveryZoneOnly = false
            // SEARCH_ALL and any other value fall through to else, so exactly one of the three
            // flags ends up true.
            when(it){
                TripsLoadListZoneFilters.SEARCH_DELIVERY_ZONE ->{
                    adapter.searchableByDeliveryZoneOnly = true
                }
                TripsLoadListZoneFilters.SEARCH_PICKUP_ZONE -> {
                    adapter.searchableByPickableZoneOnly = true
                }
                else -> {
                    adapter.searchAll = true
                }
            }
        }
        viewModel.lockUpdateResult.observe(viewLifecycleOwner){

        }
    }

    private fun setupMenuButtons() {
        // The visible icon decides the action: with ivSelectAll showing, a tap selects every load
        // and swaps in ivDeselectAll, and the next tap reverses both. The rows are rebound because
        // selection lives in the view model, not in the adapter.
        binding.cardSelect.setOnClickListener {
            if (binding.ivSelectAll.isVisible) {
                binding.ivSelectAll.visibility = View.GONE
                binding.ivDeselectAll.visibility = View.VISIBLE
                viewModel.selectAllLoads(true)
                adapter.notifyDataSetChanged()
            } else {
                binding.ivSelectAll.visibility = View.VISIBLE
                binding.ivDeselectAll.visibility = View.GONE
                viewModel.selectAllLoads(false)
                adapter.notifyDataSetChanged()
            }
        }
        binding.cardDelete.setOnClickListener {
            // When the list is null or nothing is selected, the tap does nothing and no dialog is
            // shown.
            if (viewModel.currentLoads.value?.any { it.isSelected } == true) {
                showConfirmationDialog(
                    requireContext(),
                    getString(R.string.remove_selected_trip_loads),
                    R.string.confirm,
                    {
                        viewModel.deleteLoadsClicked()
                    }, R.string.cancel,
                    null
                )
            }
        }
        binding.cardAdd.setOnClickListener {
            // With unsaved edits, the builder opens only after the user confirms. Confirming does
            // not save those edits first.
            if (viewModel.isDataChanged()) {
                showConfirmationDialog(
                    requireContext(),
                    getString(R.string.unsaved_changes_message),
                    R.string.confirm,
                    { openTripBuilder() }, R.string.cancel,
                    null
                )
            } else {
                openTripBuilder()
            }
        }
        binding.cardArrive.setOnClickListener {
            viewModel.arrive()
        }
        binding.cardDrop.setOnClickListener {
            // Same guard as delete: with no selected load, the tap is ignored and dropLoads is not
            // called.
            if (viewModel.currentLoads.value?.any { it.isSelected } == true) {
                viewModel.dropLoads()
            }
        }
        binding.btnStops.setOnClickListener {
            viewModel.routeTabClicked()
        }
    }

    private fun openTripBuilder() {
        // The call is let, not ?.let, so the block runs even when no details are loaded yet. In
        // that case the builder opens with pieces 0, weight 0 and space 0.
        viewModel.tripDetails.value?.tripDetailsLocal.let { tripDetails ->
            TripBuilderBottomSheetFragment.newInstance(
                tripId = viewModel.tripId,
                pieces = tripDetails?.totalPcs ?: 0,
                weight = tripDetails?.totalWgt ?: 0,
                space = tripDetails?.totalSpc ?: 0
            )
                .show(
                    requireActivity().supportFragmentManager,
                    TripBuilderBottomSheetFragment.TAG
                )
        }
    }

    private fun showDropLoadDialog() {
        // Shown with childFragmentManager, as a child of this fragment.
        DropLoadBottomSheetFragment.newInstance(DropLoadBottomSheetFragment.Companion.DialogType.TRIP_DETAILS)
            .show(childFragmentManager, DropLoadBottomSheetFragment.TAG)
    }

    override fun saveClicked(data: DropLoadDialogData) {
        viewModel.dropLoadDialogSaveClicked(data)
    }

    override fun dropClicked(data: DropLoadDialogData) {
        viewModel.dropLoadDialogDropClicked(data)
    }

    private fun setupRecyclerView() {
        binding.rvLoads.adapter = adapter
        binding.rvLoads.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ).apply {
                // The custom divider is set only if the drawable resolves; otherwise
                // DividerItemDecoration keeps its default divider.
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_dispatch_items)?.let {
                    setDrawable(it)
                }
            }
        )
        binding.fabUp.setOnClickListener {
            binding.rvLoads.smoothScrollToPosition(0)
        }
    }

    override fun onSelectLoad(load: TripLoadLocal, state: Boolean) {
        // The new state goes to the view model first; the full rebind then redraws the checkbox
        // from it.
        viewModel.selectLoad(load, state)
        adapter.notifyDataSetChanged()
    }

    private fun setUpFilters() {
        // Each radio group maps the checked id to a filter value, and any id it does not recognise
        // falls back to the "all" option of that group.
        binding.includeFilters.rbGroupSearchFilter.setOnCheckedChangeListener { _, checkedId ->
            val filterType = when (checkedId) {
                R.id.rbFilterAll -> TripsLoadListZoneFilters.SEARCH_ALL
                R.id.rbSearchDeliveryZone -> TripsLoadListZoneFilters.SEARCH_DELIVERY_ZONE
                R.id.rbSearchPickupZone -> TripsLoadListZoneFilters.SEARCH_PICKUP_ZONE
                else -> TripsLoadListZoneFilters.SEARCH_ALL
            }
            viewModel.setLoadListSearchType(filterType)
        }
        binding.includeFilters.rbGroupFilter.setOnCheckedChangeListener { _, checkedId ->
            val filterType = when (checkedId) {
                R.id.rbFilterAll -> TripLoadListFilters.TYPE_ALL
                R.id.rbFilterTypeDeliver -> TripLoadListFilters.TYPE_DELIVER
                R.id.rbFilterTypeDrop -> TripLoadListFilters.TYPE_DROP
                else -> TripLoadListFilters.TYPE_ALL
            }
            viewModel.setLoadListFilter(filterType)
        }
        binding.includeFilters.rgLoadStatus.setOnCheckedChangeListener { _, checkedId ->
            val filterType = when (checkedId) {
                R.id.rbActiveLoads -> TripsLoadListLoadStatus.ACTIVE_LOADS
                R.id.rbAllLoads -> TripsLoadListLoadStatus.ALL_LOADS
                else -> TripsLoadListLoadStatus.ALL_LOADS
            }
            // Any id other than the two load-status buttons is treated as ALL_LOADS.
            viewModel.setLoadListLoadStatus(filterType)
        }
    }

    private fun setupSearchBar() {
        binding.includeSearch.ibFilters.setOnClickListener {
            viewModel.onFilterBtnClickedLoads()
        }
        binding.includeSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change, including clearing the field, goes through the debounced handler,
                // so an empty query also reaches the view model.
                onSearchTextChanged(s.toString())
                // The cancel icon shows only when the text is not blank after trimming characters
                // up to space. For example, "  " hides it and " a" shows it.
                if (binding.includeSearch.etSearch.text.toString().trim { it <= ' ' } == "") {
                    binding.includeSearch.ivCancel.visibility = View.GONE
                } else binding.includeSearch.ivCancel.visibility = View.VISIBLE
            }
        })
        binding.includeSearch.ivCancel.setOnClickListener {
            // Setting empty text fires onTextChanged, which sends the empty query on. Hiding the
            // icon here repeats what the watcher already does.
            binding.includeSearch.etSearch.setText("")
            binding.includeSearch.ivCancel.visibility = View.GONE
        }
    }

    companion object {
        private val TAG = TripDetailsLoadListFragment::class.simpleName
    }

}
