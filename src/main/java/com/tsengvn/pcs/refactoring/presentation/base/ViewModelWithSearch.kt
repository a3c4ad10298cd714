/*
 * Base view model for a searchable, filterable and sortable list. Subclasses push data into
 * allItems and supply the filter and sort flows, plus per-item search fields, a filter check, a
 * comparator and a partition predicate. currentItemsFlow recomputes the visible list whenever the
 * items, search text, filter or sort change. The setters write into those flows and set
 * showTopOfList.
 */
package com.tsengvn.pcs.refactoring.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import java.util.Locale

abstract class ViewModelWithSearch<T, FilterType, SortType> : BaseViewModel() {

    abstract fun onRefreshData()

    // Items matching the search text and filter, sorted, with the partition's matching items first
    protected open fun currentItemsFlow() = combine(
        allItems, searchText, getFilter(), getSortBy()
    ) { items, search, filter, sort ->
        items
            .filter { item ->
                getSearchFields(item)
                    .any {
                        // The search text is already lowercased, so lowercasing each field makes
                        // the match case-insensitive. An empty search matches any item that has at
                        // least one field, while an item with no fields never passes.
                        it.lowercase(Locale.getDefault()).contains(
                            search
                        )
                    } and checkItemForFilter(filter, item)
            }
            .sortedWith(getComparator(sort))
            .partition { getPartition(it, sort) }
    }.flatMapMerge { (firstPart, secondPart) ->
        flow { emit(firstPart + secondPart) }
    }

    val allItems: MutableStateFlow<List<T>> = MutableStateFlow(listOf())
    protected val searchText: MutableStateFlow<String> = MutableStateFlow("")
    val searchString: LiveData<String> = searchText.asLiveData(viewModelScope.coroutineContext)

    private val _filtersVisible = MutableStateFlow(false)
    val filtersVisible = _filtersVisible.asLiveData(viewModelScope.coroutineContext)

    val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asLiveData(viewModelScope.coroutineContext)

    val _errorMessage = MutableStateFlow("")
    val errorMessage = _errorMessage.asLiveData(viewModelScope.coroutineContext)

    /**
     * Lazy so the abstract getFilter and getSortBy run on first access rather than during base
     * construction, before subclass properties exist.
     */
    val items: LiveData<List<T>> by lazy {
        currentItemsFlow().asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * Recounts on every new items list, as text.
     */
    val resultCount: LiveData<String> by lazy {
        items.map { list ->
            list.size.toString()
        }
    }

    protected val _showTopOfList = MutableLiveData(false)
    val showTopOfList: LiveData<Boolean> = _showTopOfList


    fun onSearchTextChanged(text: String) {
        // Typing clears the top-of-list flag, whereas setFilter and setSort raise it.
        _showTopOfList.value = false
        searchText.value = text.lowercase(Locale.getDefault())
    }

    open fun setFilter(value: FilterType) {
        _showTopOfList.value = true
        getFilter().value = value
    }

    fun setSort(value: SortType) {
        _showTopOfList.value = true
        getSortBy().value = value
    }

    fun onFilterBtnClicked() {
        // Toggles the current visibility.
        _filtersVisible.value = !_filtersVisible.value
    }

    protected abstract fun getFilter(): MutableStateFlow<FilterType>
    protected abstract fun getSortBy(): MutableStateFlow<SortType>
    protected abstract fun checkItemForFilter(filter: FilterType, item: T): Boolean
    protected abstract fun getSearchFields(item: T): List<String>
    protected abstract fun getComparator(sortBy: SortType): Comparator<T>
    /**
     * Items returning true go first, each group keeping comparator order: sorted [a, b, c] with
     * only b true yields [b, a, c].
     */
    protected abstract fun getPartition(item: T, sortBy: SortType): Boolean

}
