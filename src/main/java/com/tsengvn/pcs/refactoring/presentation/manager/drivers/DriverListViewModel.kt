/*
 * Loads drivers for the customer and office held in the injected UserData from ManagerRepository,
 * and supplies the search, filter, sort and partition hooks that ViewModelWithSearch calls.
 * Loading starts as soon as the view model is built. Each repository result then updates the
 * loading flag, the error message or allItems. The filter and sort flows start at ALL and
 * DRIVER_NAME, which matches the fragment's fallbacks.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.drivers

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.domain.models.DriverLocal
import com.tsengvn.pcs.refactoring.domain.models.DriverStatus
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.presentation.base.ViewModelWithSearch

import java.util.Comparator

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class DriverListViewModel @Inject constructor(
    val managerRepository: ManagerRepository,
    @Named("UserData") userData: SaveData.UserData
) : ViewModelWithSearch<DriverLocal, DriverFilterStatus, DriverSort>(){

    private val filter = MutableStateFlow(DriverFilterStatus.ALL)
    private val sortBy = MutableStateFlow(DriverSort.DRIVER_NAME)
    override fun getFilter() = filter
    override fun getSortBy() = sortBy

    /**
     * These are copied once from UserData. They must stay declared above the init block, because
     * Kotlin runs initializers in order and onRefreshData reads them.
     */
    private var customerId = userData.customerID
    private var customerLetter = userData.customerLetter
    private var office = userData.office
    private var posStatus: String = ""

    init {
        onRefreshData()
    }

    /**
     * Only these four texts are offered to search matching.
     */
    override fun getSearchFields(item: DriverLocal): List<String> = listOf(
        item.companyName,
        item.onUnit,
        item.fullAddress,
        item.truckNumber
    )

    override fun checkItemForFilter(
        filter: DriverFilterStatus,
        item: DriverLocal
    ): Boolean {
        return when (filter) {
            DriverFilterStatus.ALL -> true
            // Matches against the enum constant's name ignoring case, so a posStatus of
            // "available" passes the AVAILABLE filter.
            DriverFilterStatus.AVAILABLE -> {
                item.posStatus.equals(DriverStatus.AVAILABLE.name, true)
            }
            DriverFilterStatus.ENROUTE -> {
                item.posStatus.equals(DriverStatus.ENROUTE.name, true)
            }
        }
    }

    /**
     * The when has no else branch, so adding a DriverSort constant breaks compilation here and in
     * getPartition until the new constant is handled.
     */
    override fun getComparator(sortBy: DriverSort): Comparator<DriverLocal> {
        return when(sortBy){
            DriverSort.DRIVER_NAME -> DriverLocal.CompanyNameComparator
            DriverSort.HAZ_DATE -> DriverLocal.HazMatExpComparator
            DriverSort.CDL_DATE -> DriverLocal.CdlExpComparator
        }
    }

    /**
     * Returns true for every item when sorting by name. For date sorts it returns true only when
     * the matching field is nonzero; for example, hazMatExp 0L gives false under HAZ_DATE.
     */
    override fun getPartition(item: DriverLocal, sortBy: DriverSort): Boolean {
        return when (sortBy){
            DriverSort.DRIVER_NAME -> true
            DriverSort.HAZ_DATE -> item.hazMatExp != 0L
            DriverSort.CDL_DATE -> item.cdlExp != 0L
        }
    }

    override fun onRefreshData() {
        viewModelScope.launch {
            // Emissions are handled in turn, so a Loading followed by a Success sets _isLoading to
            // true and then back to false.
            managerRepository.getDrivers(customerId, customerLetter, office, posStatus)
                .collect { result ->
                    when(result) {
                        is Result.Success -> {
                            _isLoading.value = false
                            // Null data leaves the previous list in place. Otherwise the list is
                            // stored already ordered by company name.
                            result.data?.let { driverList ->
                                allItems.value = driverList.sortedWith(DriverLocal.CompanyNameComparator)
                            }
                        }
                        is Result.Error -> {
                            _isLoading.value = false
                            // A null message becomes an empty string rather than null.
                            _errorMessage.value = result.message ?: ""
                        }
                        is Result.Loading -> _isLoading.value = true
                    }
                }
        }
    }
}
