/*
 * Loads a customer's equipment from the manager repository and turns it into a list stream that
 * the screen can search, filter and sort. The constructor copies the customer, office and user
 * details from the injected user data and starts a fetch right away. Fetched results go into
 * allItems, while _isLoading and _errorMessage track the fetch's progress. currentItemsFlow joins
 * allItems with the search text, status filter, type filter and sort choice, so a change to any of
 * them recomputes the visible list.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.equipment

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.domain.models.EquipmentItemLocal
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.presentation.base.ViewModelWithSearch
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class EquipmentListViewModel @Inject constructor(
    val managerRepository: ManagerRepository,
    @Named("UserData")
    userData: SaveData.UserData
):
    ViewModelWithSearch<EquipmentItemLocal, EquipmentFiltersStatus, EquipmentSort>(){
        /**
         * Starts at STATUS_ALL, so every item passes the status check until another status is set.
         */
        private val filter : MutableStateFlow<EquipmentFiltersStatus> = MutableStateFlow(EquipmentFiltersStatus.STATUS_ALL)
        private val sortBy : MutableStateFlow<EquipmentSort> = MutableStateFlow(EquipmentSort.LFD)
        override fun getFilter() = filter
        override fun getSortBy() = sortBy
        /**
         * A second filter, separate from the status filter; an item must pass both to be shown. It
         * changes only through setTypeFilter.
         */
        private val typeFilter: MutableStateFlow<EquipmentFiltersType> = MutableStateFlow(EquipmentFiltersType.ALL_EQUIP)

        /**
         * These values are copied once here, and every refresh sends them to the repository.
         */
        private var customerId = userData.customerID
        private var customerLetter = userData.customerLetter
        // "-1" and empty both mean no office is set
        private var office = if(userData.office!="-1" && userData.office!= "") userData.office else ""
        private var username = userData.username
        /**
         * The fetch starts as soon as the ViewModel is created, so the list fills without a call
         * from the screen.
         */
        init {
            onRefreshData()
        }

        /**
         * Only location and id are searched; currentItemsFlow lowercases both before matching.
         */
        override fun getSearchFields(item: EquipmentItemLocal): List<String> {
            return listOf(item.location, item.id)
        }

        override fun checkItemForFilter(filter: EquipmentFiltersStatus, item: EquipmentItemLocal): Boolean {
            return when (filter){
                EquipmentFiltersStatus.STATUS_ALL -> true
                EquipmentFiltersStatus.STATUS_IN_USE -> item.status == EquipmentItemLocal.EquipmentStatus.IN_USE
                EquipmentFiltersStatus.STATUS_AVAILABLE -> item.status == EquipmentItemLocal.EquipmentStatus.AVAILABLE
                EquipmentFiltersStatus.STATUS_LOADING -> item.status == EquipmentItemLocal.EquipmentStatus.LOADING
                EquipmentFiltersStatus.STATUS_UNLOADING -> item.status == EquipmentItemLocal.EquipmentStatus.UNLOADING
            }
        }
        fun checkItemForTypeFilter(filter: EquipmentFiltersType, item: EquipmentItemLocal): Boolean {
            return when(filter){
                EquipmentFiltersType.ALL_EQUIP -> true
                EquipmentFiltersType.CONTAINER_ONLY -> item.equipmentType == EquipmentItemLocal.EquipmentType.CONTAINER
                EquipmentFiltersType.CHASSIS_ONLY -> item.equipmentType == EquipmentItemLocal.EquipmentType.CHASSIS
            }
        }
        /**
         * sortBy is ignored, so every choice sorts by last free day.
         */
        override fun getComparator(sortBy: EquipmentSort): Comparator<EquipmentItemLocal> {
            return EquipmentItemLocal.LastFreeDayComparator
        }

        @OptIn(ExperimentalCoroutinesApi::class)
        override fun currentItemsFlow(): Flow<List<EquipmentItemLocal>> {
            // combine emits once each of the five flows has a value, then reruns the block
            // whenever any one of them emits.
            val partitionedItems = combine(
                allItems,
                searchText,
                filter,
                typeFilter,
                sortBy
            )
            { items, searchQuery, filter, typeFilter, sortBy ->
                val filteredItems = mutableListOf<EquipmentItemLocal>()
                for (item in items) {
                    val searchableContent = getSearchFields(item).map { it.lowercase(Locale.getDefault()) }
                    // An empty query is contained in every string, so with no search text every
                    // item passes this check.
                    val isSearchMatch = searchableContent.any { it.contains(searchQuery) }
                    val isFilterMatch = checkItemForFilter(filter, item)
                    val isypeFilterMatch = checkItemForTypeFilter(typeFilter, item)

                    if (isSearchMatch && isFilterMatch && isypeFilterMatch) filteredItems.add(item)
                }

                // getPartition always returns true, so every item lands in the first list and the
                // second list is empty.
                filteredItems.sortedWith(getComparator(sortBy)).partition {getPartition(it, sortBy)}
            }
            // Each combined pair becomes a one-value flow holding both lists joined, which is the
            // whole sorted, filtered list.
            return partitionedItems.flatMapMerge {it.let { flow { emit(it.first + it.second) } }}
        }

    override fun onRefreshData() {
        viewModelScope.launch {
            // Loading turns the spinner flag on, and both Success and Error turn it off.
            managerRepository.getEquipment(customerId, customerLetter, username, office).collect { result ->
                when(result) {
                    is Result.Success -> {
                        _isLoading.value = false
                        // Null data keeps the previous list. The data is sorted here, so allItems
                        // is already ordered by last free day.
                        result.data?.let { allItems.value = it.sortedWith(EquipmentItemLocal.LastFreeDayComparator) }
                    }
                    is Result.Error -> {
                        _isLoading.value = false
                        // A missing message is stored as an empty string.
                        _errorMessage.value  = result.message ?: ""
                    }
                    is Result.Loading -> { _isLoading.value = true }
                }
            }
        }
    }

    fun setTypeFilter(filter: EquipmentFiltersType) {
        typeFilter.value = filter
    }

    override fun getPartition(item: EquipmentItemLocal, sortBy: EquipmentSort): Boolean = true
}
