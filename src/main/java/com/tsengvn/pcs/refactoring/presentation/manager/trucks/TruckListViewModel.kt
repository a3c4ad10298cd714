/*
 * Loads the trucks for the signed-in user's customer and office from ManagerRepository. It turns
 * each Result into loading, error or item state. It also supplies the search fields, status
 * filter, comparator and partition rule that ViewModelWithSearch is built around. Filter and sort
 * are held in MutableStateFlows, starting at ALL and TRUCK_NUM.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trucks

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.domain.models.TruckLocal
import com.tsengvn.pcs.refactoring.domain.models.TruckStatus
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.presentation.base.ViewModelWithSearch
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class TruckListViewModel @Inject constructor(
        val managerRepository: ManagerRepository,
        @Named("UserData") userData: SaveData.UserData
) : ViewModelWithSearch<TruckLocal, TruckFilters, TruckSort>() {

    private val sortBy: MutableStateFlow<TruckSort> = MutableStateFlow(TruckSort.TRUCK_NUM)
    private val filter: MutableStateFlow<TruckFilters> = MutableStateFlow(TruckFilters.ALL)
    override fun getFilter() = filter
    override fun getSortBy() = sortBy


    /**
     * Copied once at construction, so a later change to userData does not reach onRefreshData.
     */
    private var customerId = userData.customerID
    private var customerLetter = userData.customerLetter
    private var office = userData.office

    /**
     * Kotlin runs initializers in declaration order. This block must stay below the fields above,
     * or onRefreshData would read them before they are set.
     */
    init {
        onRefreshData()
    }

    /**
     * A search can match on any of these five text fields.
     */
    override fun getSearchFields(item: TruckLocal): List<String> {
        return listOf(
                item.truckNumber, item.unitID, item.make, item.fullAddress, item.driverName
        )
    }

    override fun checkItemForFilter(filter: TruckFilters, item: TruckLocal): Boolean {
        return when (filter) {
            TruckFilters.ALL -> true
            // The match ignores case, so a posStatus of "enroute" counts as ENROUTE.
            TruckFilters.ENROUTE -> item.posStatus.equals(TruckStatus.ENROUTE.name, true)
            TruckFilters.AVAILABLE -> item.posStatus.equals(TruckStatus.AVAILABLE.name, true)
        }
    }

    override fun getComparator(sortBy: TruckSort): Comparator<TruckLocal> {
        return when (sortBy) {
            TruckSort.TRUCK_NUM -> TruckLocal.TruckNumberComparator
            TruckSort.SERVICE_DATE -> TruckLocal.ServiceDateComparator

        }
    }

    /**
     * Under SERVICE_DATE, a truck with dateInSvc equal to 0L returns false. Under TRUCK_NUM, every
     * truck returns true.
     */
    override fun getPartition(item: TruckLocal, sortBy: TruckSort): Boolean {
        return when (sortBy) {
            TruckSort.TRUCK_NUM -> true
            TruckSort.SERVICE_DATE -> !(item.dateInSvc == 0L)
        }
    }

    override fun onRefreshData() {
        // Each call starts another collector in viewModelScope, and every collector is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            managerRepository.getTrucks(customerId, customerLetter, office).collect { result ->
                when (result) {
                    is Result.Success -> {
                        _isLoading.value = false
                        // Null data leaves the previous list in place. Otherwise the list is
                        // stored already sorted by truck number.
                        result.data?.let { trucks ->
                            allItems.value = trucks.sortedWith(TruckLocal.TruckNumberComparator)
                        }
                    }
                    is Result.Error -> {
                        _isLoading.value = false
                        // A null message is stored as an empty string.
                        _errorMessage.value = result.message ?: ""

                    }
                    is Result.Loading -> {
                        _isLoading.value = true
                    }
                }
            }
        }
    }

}
