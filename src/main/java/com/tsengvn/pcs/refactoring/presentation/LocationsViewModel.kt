/*
 * Loads the location listing for the customer stored in user data and hands it to the search base
 * class, which owns the list, loading and error state. Loading starts once in init and again on
 * each refresh. Every Loading, Success or Error value collected from the repository flow is
 * written into the inherited _isLoading, allItems and _errorMessage holders. Filter and sort live
 * in two state flows that the base class reads through their getters. The filter and partition
 * checks return true for every item.
 */
package com.tsengvn.pcs.refactoring.presentation

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.domain.models.LocationLocal
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.presentation.base.ViewModelWithSearch
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class LocationsViewModel @Inject constructor(
    val managerRepository: ManagerRepository,
    @Named("UserData") private val prefUserData: SaveData.UserData
) : ViewModelWithSearch<LocationLocal, LocationFilter, LocationSort>(
) {

    /**
     * Starts at ALL and is exposed to the base class only through getFilter.
     */
    private val filter: MutableStateFlow<LocationFilter> = MutableStateFlow(LocationFilter.ALL)

    /**
     * Starts at COMPANY_NAME, the one case getComparator maps.
     */
    private val sortBy: MutableStateFlow<LocationSort> =
        MutableStateFlow(LocationSort.COMPANY_NAME)
    override fun getFilter() = filter
    override fun getSortBy() = sortBy

    init {
        updateLocations()
    }

    override fun getSearchFields(item: LocationLocal): List<String> {
        return listOf(
            item.companyName,
            item.fullAddress
        )
    }

    override fun getComparator(sortBy: LocationSort): Comparator<LocationLocal> {
        // The when has no else branch, so adding a LocationSort value will not compile until it
        // gets a comparator here.
        return when (sortBy) {
            LocationSort.COMPANY_NAME -> LocationLocal.COMPANY_NAME_COMPARATOR
        }
    }

    /**
     * Each refresh launches a new collection; nothing here cancels collections started earlier.
     */
    override fun onRefreshData() {
        updateLocations()
    }


    private fun updateLocations() {
        // Runs in viewModelScope, so collection stops when the view model is cleared.
        viewModelScope.launch {
            managerRepository.getLocationsListing(
                prefUserData.customerID,
                prefUserData.customerLetter
            ).collect { result ->
                when (result) {
                    is Result.Success -> {
                        _isLoading.value = false
                        // Null data still clears the loading flag but keeps the previous list.
                        result.data?.let {
                            allItems.value = it
                        }
                    }

                    is Result.Error -> {
                        _isLoading.value = false
                        // A null message becomes an empty string, so error observers still get a
                        // value.
                        _errorMessage.value = result.message ?: ""
                    }

                    is Result.Loading -> {
                        _isLoading.value = true
                    }
                }
            }
        }
    }

    override fun checkItemForFilter(
        filter: LocationFilter,
        item: LocationLocal
    ): Boolean {
        return true
    }

    override fun getPartition(item: LocationLocal, sortBy: LocationSort): Boolean {
        return true
    }
}
