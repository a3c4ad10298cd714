/*
 * Loads the trailer listing for the stored customer and supplies the hooks that
 * ViewModelWithSearch calls: searchable fields, a filter predicate, a comparator and a partition
 * test. Filter and sort are held as state flows that start at ALL and TRAILER_NUM. Repository
 * results update the loading flag, the error message and allItems.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trailers

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.domain.models.TrailerLocal
import com.tsengvn.pcs.refactoring.domain.models.TrailerStatus
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.presentation.base.ViewModelWithSearch
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class TrailerListViewModel @Inject constructor(
    val managerRepository: ManagerRepository,
    @Named("UserData") userData: SaveData.UserData
) :
    ViewModelWithSearch<TrailerLocal, TrailerFilters, TrailerSort>() {

    private val filter: MutableStateFlow<TrailerFilters> = MutableStateFlow(TrailerFilters.ALL)
    private val sortBy: MutableStateFlow<TrailerSort> = MutableStateFlow(TrailerSort.TRAILER_NUM)
    override fun getFilter() = filter
    override fun getSortBy() = sortBy
    private var customerId: String
    private var customerLetter: String

    /**
     * Both customer fields must be set before onRefreshData runs, because the load reads them;
     * this means loading starts as soon as the view model is built.
     */
    init {
        customerId = userData.customerID
        customerLetter = userData.customerLetter
        onRefreshData()
    }

    /**
     * Search text is matched against these four fields of each trailer.
     */
    override fun getSearchFields(item: TrailerLocal): List<String> {
        return listOf(item.trailerNumber, item.onUnit, item.fullAddress, item.driverName)
    }

    override fun checkItemForFilter(filter: TrailerFilters, item: TrailerLocal): Boolean {
        return when (filter) {
            TrailerFilters.ALL -> true
            TrailerFilters.ENROUTE -> item.posStatus is TrailerStatus.Enroute
            TrailerFilters.AVAILABLE -> item.posStatus is TrailerStatus.Available
            TrailerFilters.DROP_UNLOAD -> item.posStatus is TrailerStatus.DropUnload
        }
    }

    override fun getComparator(sortBy: TrailerSort): Comparator<TrailerLocal> {
        return when (sortBy) {
            TrailerSort.TRAILER_NUM -> TrailerLocal.TrailerNumberComparator
            TrailerSort.SERVICE_DATE -> TrailerLocal.ServiceDateComparator
        }
    }

    /**
     * Under SERVICE_DATE, trailers whose lastServiceDate is 0L fall in the false group and dated
     * ones in the true group. For example, 0L gives false and any other value gives true. Under
     * TRAILER_NUM every item is in the true group.
     */
    override fun getPartition(item: TrailerLocal, sortBy: TrailerSort): Boolean {
        return when (sortBy) {
            TrailerSort.TRAILER_NUM -> true
            TrailerSort.SERVICE_DATE -> item.lastServiceDate != 0L
        }
    }

    /**
     * Each call launches a new collection. On an error, loading stops and a null message is shown
     * as an empty string. A success with null data turns loading off but leaves allItems
     * unchanged.
     */
    override fun onRefreshData() {
        viewModelScope.launch {
            managerRepository.getTrailerListing(customerId, customerLetter).collect { result ->
                when (result) {
                    is Result.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = result.message ?: ""
                    }
                    is Result.Loading -> _isLoading.value = true
                    is Result.Success -> {
                        _isLoading.value = false
                        result.data?.let {
                            // Stored sorted by trailer number whatever the current sortBy is.
                            allItems.value = it.sortedWith(TrailerLocal.TrailerNumberComparator)
                        }
                    }
                }
            }
        }
    }
}
