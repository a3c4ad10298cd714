/*
 * Shows a searchable, filterable equipment list. Taps on the radio groups, the search field, the
 * filter button and pull-to-refresh are all passed to EquipmentListViewModel. The fragment then
 * draws the view model's flows back into the binding: the list, whether the filter panel shows,
 * the result text and the loading state. setupViews attaches the listeners, and observeData
 * subscribes to the flows.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.equipment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.collectWhenResumed
import com.tsengvn.pcs.Util.debounce
import com.tsengvn.pcs.databinding.FragmentEquipmentListBinding
import com.tsengvn.pcs.kotlinstuff.base.BaseFragment

class EquipmentListFragment :
    BaseFragment<FragmentEquipmentListBinding>(R.layout.fragment_equipment_list) {
    /**
     * The view model is built through its Factory from the app container's equipment repository
     * and this fragment's context. viewModels scopes it to this fragment.
     */
    private val viewModel: EquipmentListViewModel by viewModels {
        EquipmentListViewModel.Factory(
            pcsApp.appContainer.equipmentRepository,
            context
        )
    }
    private val adapter by lazy { EquipmentAdapter() }
    /**
     * Search text goes through debounce, tied to lifecycleScope, before it reaches
     * viewModel::onSearchTextChanged. The lazy delegate builds one wrapper that every keystroke
     * shares.
     */
    private val onSearchTextChanged by lazy {
        debounce(
            lifecycleScope,
            viewModel::onSearchTextChanged
        )
    }

    override fun setupViews() {
        // apply makes the binding the receiver, so the binding extension functions below can be
        // called directly.
        binding.apply {
            setupRecycleView()
            setupFilters()
            setupSearchBar()
        }
    }

    private fun FragmentEquipmentListBinding.setupRecycleView() {
        rvEquipment.adapter = adapter
        rvEquipment.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // The custom divider drawable is applied only when it resolves; otherwise the
                // decoration keeps its default divider.
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_dispatch_items
                )?.let {
                    setDrawable(it)
                }
            })

        fabUp.setOnClickListener {
            rvEquipment.smoothScrollToPosition(0)
        }

        swipeRefreshLayout.setOnRefreshListener {
            // This only asks for new data. The refresh spinner is turned off later by the
            // isLoading collector in observeData.
            viewModel.onRefreshData()
        }
    }

    private fun FragmentEquipmentListBinding.setupFilters() {
        includeFilters.rbGroupStatuses.setOnCheckedChangeListener { _, checkedId ->

            val status = when (checkedId) {
                R.id.rbEqptAvailable -> EquipmentFilterStatus.AVAILABLE
                R.id.rbEqptInUse -> EquipmentFilterStatus.IN_USE
                R.id.rbEqptLoading -> EquipmentFilterStatus.LOADING
                R.id.rbEqptStatusAll -> EquipmentFilterStatus.ALL
                R.id.rbEqptUnload -> EquipmentFilterStatus.UNLOADING
                else -> EquipmentFilterStatus.ALL
            }

            viewModel.setEqptStatusFilter(status)

        }

        includeFilters.rbGroupEqptType.setOnCheckedChangeListener { _, checkedId ->
            val type = when (checkedId) {
                R.id.rbChassisOnly -> EquipmentFilterType.CHASSIS
                R.id.rbContainersOnly -> EquipmentFilterType.CONTAINERS
                R.id.rbEquipTypeAll -> EquipmentFilterType.ALL
                else -> EquipmentFilterType.ALL
            }

            viewModel.setEqptTypeFilter(type)
        }
    }

    private fun FragmentEquipmentListBinding.setupSearchBar() {
        ibFilters.setOnClickListener {
            viewModel.onFilterBtnClicked()
        }

        includeSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The whole current text is sent on every change. The clear button is driven by
                // the trimmed text, so "   " trims to "" and the button stays hidden.
                onSearchTextChanged(s.toString())
                if (includeSearch.etSearch.text.toString().trim { it <= ' ' } == "") {
                    includeSearch.ivCancelEquipment.visibility = View.GONE
                } else {
                    includeSearch.ivCancelEquipment.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        includeSearch.ivCancelEquipment.setOnClickListener {
            // setText("") fires the watcher above, so the empty query is also sent to the view
            // model.
            includeSearch.etSearch.setText("")
            includeSearch.ivCancelEquipment.visibility = View.GONE
        }
    }


    override fun observeData() {
        collectWhenResumed(viewModel.equipment) {
            adapter.submitList(it)
        }

        collectWhenResumed(viewModel.filtersVisible) {
            binding.includeFilters.root.isVisible = it
        }

        collectWhenResumed(viewModel.resultText) {
            binding.includeSearch.tvFoundInfo.text = it
        }

        // One isLoading flag drives both the swipe spinner and the shimmer, so they start and stop
        // together.
        collectWhenResumed(viewModel.isLoading) {
            binding.apply {
                swipeRefreshLayout.isRefreshing = it
                if (it) {
                    shimmerLayout.showShimmer(true)
                } else {
                    shimmerLayout.hideShimmer()
                }

            }
        }
    }
}
