/*
 * Loads units with drivers and supplies the search, filter, sort and partition hooks that
 * ViewModelWithSearch calls. Filter and sort sit in state flows starting at ALL and DRIVER_NAME,
 * and customer id, letter and office are read from the injected user data at construction.
 * Construction runs onRefreshData, which collects the repository's result flow and writes loading
 * state, error text and the fetched list into the base class's flows.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.units

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.domain.models.UnitStatus
import com.tsengvn.pcs.refactoring.domain.models.UnitWithDriverLocal
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.presentation.base.ViewModelWithSearch
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class UnitListViewModel @Inject constructor(
    val managerRepository: ManagerRepository,
    @Named("UserData") userData: SaveData.UserData
) : ViewModelWithSearch<UnitWithDriverLocal, UnitFilters, UnitSort>() {

    companion object {
        private val TAG = UnitListViewModel::class.simpleName
    }

    private val filter: MutableStateFlow<UnitFilters> = MutableStateFlow(UnitFilters.ALL)
    private val sortBy: MutableStateFlow<UnitSort> = MutableStateFlow(UnitSort.DRIVER_NAME)
    override fun getFilter() = filter
    override fun getSortBy() = sortBy

    private var customerId = userData.customerID
    private var customerLetter = userData.customerLetter
    private var office = userData.office
    /**
     * Never reassigned in this class, so every fetch sends the same status value.
     */
    private var posStatus: String = ""

    init {
        // Starts the first fetch as soon as the view model exists, so the fragment shows data
        // without calling refresh.
        onRefreshData()
    }

    /**
     * Seven unit text fields are offered for search, including both driver names and both
     * trailers.
     */
    override fun getSearchFields(item: UnitWithDriverLocal): List<String> {
        return listOf(
            item.unitLocal.unitID,
            item.unitLocal.driverName,
            item.unitLocal.coDriverName,
            item.unitLocal.fullAddress,
            item.unitLocal.truckNumber,
            item.unitLocal.trailerNumber1,
            item.unitLocal.trailerNumber2
        )
    }

    override fun checkItemForFilter(
        filter: UnitFilters,
        item: UnitWithDriverLocal
    ): Boolean {
        return when (filter) {
            // Compares case-insensitively with the enum constant's name, so a posStatus of
            // "Enroute" matches ENROUTE.
            UnitFilters.ENROUTE -> item.unitLocal.posStatus.equals(UnitStatus.ENROUTE.name, true)
            UnitFilters.AVAILABLE -> item.unitLocal.posStatus.equals(UnitStatus.AVAILABLE.name, true)
            UnitFilters.ALL -> true
        }
    }

    override fun getComparator(sortBy: UnitSort): Comparator<UnitWithDriverLocal> {
        return when (sortBy) {
            UnitSort.TRUCK -> UnitWithDriverLocal.TruckNumberComparator
            UnitSort.UNIT -> UnitWithDriverLocal.UnitNumberComparator
            UnitSort.DRIVER_NAME -> UnitWithDriverLocal.DriverNameComparator
        }
    }

    override fun getPartition(
        item: UnitWithDriverLocal,
        sortBy: UnitSort
    ): Boolean {
        return when (sortBy) {
            UnitSort.TRUCK -> item.unitLocal.truckNumber.isNotEmpty()
            UnitSort.UNIT -> item.unitLocal.unitID.isNotEmpty()
            // The driver-name case partitions on companyName, not a driver name, and treats null
            // the same as empty.
            UnitSort.DRIVER_NAME -> !item.companyName.isNullOrEmpty()
        }
    }

    override fun onRefreshData() {
        viewModelScope.launch {
            managerRepository.getUnitsWithDrivers(
                customerId,
                customerLetter,
                office,
                posStatus
            ).collect {
                when (it) {
                    is Result.Success -> {
                        _isLoading.value = false
                        // Null data clears loading but keeps the previous list; new data is
                        // ordered by driver name whatever sort is selected.
                        it.data?.let { data ->
                            allItems.value = data.sortedWith(UnitWithDriverLocal.DriverNameComparator)
                        }
                    }
                    is Result.Error -> {
                        _isLoading.value = false
                        // A null message is stored as "" so the error state is still updated.
                        _errorMessage.value = it.message ?: ""
                    }
                    is Result.Loading -> _isLoading.value = true
                }
            }
        }
    }
}
