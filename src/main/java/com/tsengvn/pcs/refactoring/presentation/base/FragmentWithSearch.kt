/*
 * Connects a list screen to a ViewModelWithSearch by default methods, while implementers supply
 * the views, adapter, view model and context. The view model's LiveData sets the adapter's list,
 * the filter panel's visibility, the result count text, the loading indicators, search
 * highlighting and error toasts. Taps, swipe-to-refresh and typed text go back to the view model
 * or to onSearchTextChanged. setupFilters has no default body, so each implementer must write it.
 */
package com.tsengvn.pcs.refactoring.presentation.base

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.clans.fab.FloatingActionButton
import com.tsengvn.pcs.R
import com.tsengvn.pcs.databinding.LayoutSearchWithFiltersBinding
import com.tsengvn.pcs.refactoring.presentation.base.adapter.AdapterForSearchableList

interface FragmentWithSearch<T : Any, Filter, Sort, VH : RecyclerView.ViewHolder>  {
    val viewModel: ViewModelWithSearch<T, Filter, Sort>
    val rvItems: RecyclerView
    val adapter: ListAdapter<T, VH>
    val shimmerLayout: ShimmerFrameLayout
    val lifecycleOwner: LifecycleOwner
    val searchBar: LayoutSearchWithFiltersBinding
    /**
     * Gets the raw text of the search field on every change, including text that is only
     * whitespace.
     */
    val onSearchTextChanged: (String) -> Unit
    /**
     * When null, filter visibility changes are ignored.
     */
    val filtersLayoutRoot: LinearLayout?
    val fab: FloatingActionButton
    /**
     * When null, pull-to-refresh is not wired and loading only drives the shimmer.
     */
    val swipeRefreshLayout: SwipeRefreshLayout?
    val mContext: Context

    fun collectData() {
        viewModel.items.observe(lifecycleOwner, Observer { items ->
            adapter.submitList(items) {
                // Runs in submitList's commit callback, after the diff is applied, so position 0
                // is the top of the new list; a null showTopOfList counts as false.
                if (viewModel.showTopOfList.value == true)
                    rvItems.scrollToPosition(0)
            }
        })
        viewModel.filtersVisible.observe(lifecycleOwner, Observer { visibility ->
            filtersLayoutRoot?.isVisible = visibility
        })
        viewModel.resultCount.observe(lifecycleOwner, Observer { text ->
            searchBar.tvFoundInfo.text = text
        })
        viewModel.isLoading.observe(lifecycleOwner, Observer { loading ->
            swipeRefreshLayout?.isRefreshing = loading
            if (loading) shimmerLayout.showShimmer(true) else shimmerLayout.hideShimmer()
        })
        // The cast throws if the adapter is not an AdapterForSearchableList.
        viewModel.searchString.observe(lifecycleOwner, Observer { searchString ->
            (adapter as AdapterForSearchableList).updateSearchString(searchString)
        })
        viewModel.errorMessage.observe(lifecycleOwner, Observer { message ->
            if (message == null) {
                Toast.makeText(mContext, mContext.getString(R.string.unable_to_fetch_data), Toast.LENGTH_SHORT).show()
            } else {
                if (message.isNotEmpty())
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
            }
        })
    }
    fun setupRecycleView() {
        rvItems.adapter = adapter
        rvItems.addItemDecoration(
            DividerItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL
            ).apply {
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.divider_dispatch_items
                )?.let {
                    setDrawable(it)
                }
            }
        )
        swipeRefreshLayout?.setOnRefreshListener {
            viewModel.onRefreshData()
        }
        fab.setOnClickListener { rvItems.smoothScrollToPosition(0) }
    }

    fun setupFilters()

    fun setupSearchBar() {
        searchBar.apply {
            ibFilters.setOnClickListener {
                viewModel.onFilterBtnClicked()
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onSearchTextChanged(s.toString())
                    // Trims before comparing, so "  " hides the cancel icon even though the
                    // untrimmed text was already passed to onSearchTextChanged.
                    if (searchBar.etSearch.text.toString().trim() == "") {
                        searchBar.ivCancel.visibility = View.GONE
                    } else {
                        searchBar.ivCancel.visibility = View.VISIBLE
                    }

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            ivCancel.setOnClickListener {
                // setText("") fires onTextChanged, so the callback gets an empty string and the
                // watcher already hides the icon; the next line repeats that.
                searchBar.etSearch.setText("")
                searchBar.ivCancel.visibility = View.GONE
            }
        }
    }
}
