/*
 * Fetches the load listing for the stored customer, office and user, keeps it in allItems, and
 * builds the shown list from it. The shown list also depends on the search text, status filter,
 * class filter and sort. onRefreshData runs once on init and again on each refresh; as repository
 * results arrive it sets the loading and error flows. A change to any input redoes the whole pass:
 * match search fields, apply both filters, sort, then move items that fail the partition rule to
 * the end.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.presentation.base.ViewModelWithSearch
import com.tsengvn.pcs.ui.manager.Models.LoadItem
import com.tsengvn.pcs.ui.manager.Models.LoadStatus
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class LoadListViewModel
@Inject
constructor(
    private val managerRepository: ManagerRepository,
    @Named("UserData") userData: SaveData.UserData
) : ViewModelWithSearch<LoadItem, LoadStatusFilter, LoadSort>() {

    // The class filter lives only here; the base class reaches the status filter and sort through
    // getFilter and getSortBy.
    private val classFilter: MutableStateFlow<LoadClassFilter> =
        MutableStateFlow(LoadClassFilter.ANY)
    private val filter: MutableStateFlow<LoadStatusFilter> =
        MutableStateFlow(LoadStatusFilter.ALL)
    private val sortBy: MutableStateFlow<LoadSort> = MutableStateFlow(LoadSort.PICKUP_DATE)
    override fun getFilter() = filter
    override fun getSortBy() = sortBy

    // Copied from userData once, when the ViewModel is built, and passed to the repository on
    // every refresh.
    private var customerId = userData.customerID
    private var customerLetter = userData.customerLetter
    private var officeId = userData.office
    private var userName = userData.username

    // Starts the first fetch, so loading is already true when the view first observes the
    // ViewModel.
    init {
        onRefreshData()
    }

    fun setClassFilter(value: LoadClassFilter) {
        // Raised before the class filter changes, because the recomputed list can differ
        // completely.
        _showTopOfList.value = true
        classFilter.value = value
    }

    override fun currentItemsFlow(): Flow<List<LoadItem>> {
        // combine runs the block again whenever any of the five flows emits, using the latest
        // value of each.
        return combine(
            allItems,
            searchText,
            filter,
            classFilter,
            sortBy
        ) { list, search, filter, classFilter, sort ->
            val filteredList =
                list.filter { item ->
                    getSearchFields(item)
                        .map { it.lowercase(Locale.getDefault()) }
                        .any { it.contains(search) } && checkItemForFilter(filter, item) && checkItemForClassFilter(
                        classFilter,
                        item
                    )
                }
            // partition keeps the sorted order inside both halves. Sorting by pickup date, [A with
            // pickup "", B with pickup "x"] splits into top [B] and bottom [A], giving [B, A].
            filteredList.sortedWith(getComparator(sort)).partition { item ->
                getPartition(item, sort)
            }
        }
            .flatMapMerge { (top, bot) ->
                flow {
                    emit(top + bot)
                }
            }
    }

    // A load matches when any one of these lowercased fields contains the search text.
    override fun getSearchFields(item: LoadItem): List<String> =
        listOf(
            item.loadID,
            item.unitNumber,
            item.cityState,
            item.secondCityState,
            item.milesBilled,
            item.totalWeight,
            item.showPickupDate,
            item.deliveryDate
        )

    override fun checkItemForFilter(filter: LoadStatusFilter, item: LoadItem): Boolean =
        when (filter) {
            LoadStatusFilter.ALL -> true
            // These two statuses exclude every load in this listing.
            LoadStatusFilter.OPEN, LoadStatusFilter.READY -> false
            // Intermodal loads are judged only by loadStat; the availableEnroute text is not
            // consulted for them.
            LoadStatusFilter.AVAILABLE -> if (item.isIntermodal) {
                item.loadStat == LoadStatus.Booked ||
                        item.loadStat == LoadStatus.Dropped
            } else {
                // && binds tighter than ||, so loads that are neither LTL nor TL always pass. TL
                // or LTL loads pass unless marked "Enroute".
                !item.isLessTruckLoad && !item.isTruckLoad || item.availableEnroute != "Enroute"
            }

            LoadStatusFilter.ENROUTE -> if (item.isIntermodal) {
                item.loadStat == LoadStatus.Moving
            } else {
                // Same shape as AVAILABLE: TL or LTL loads pass unless marked "Available".
                !item.isLessTruckLoad && !item.isTruckLoad || item.availableEnroute != "Available"
            }
        }

    private fun checkItemForClassFilter(filter: LoadClassFilter, item: LoadItem): Boolean =
        when (filter) {
            LoadClassFilter.ANY -> true
            LoadClassFilter.TL -> item.isTruckLoad
            LoadClassFilter.INT -> item.isIntermodal
            LoadClassFilter.LTL -> item.isLessTruckLoad
        }

    // LOAD_ID has no comparator of its own and falls back to pickup-date order.
    override fun getComparator(sortBy: LoadSort): Comparator<LoadItem> = when (sortBy) {
        LoadSort.PICKUP_DATE -> LoadItem.DATE_COMPARATOR
        LoadSort.MILES -> LoadItem.MILES_COMPARATOR
        LoadSort.UNIT -> LoadItem.UNIT_NUMBER_COMPARATOR
        else -> LoadItem.DATE_COMPARATOR
    }

    // MILES and LOAD_ID return true for every item, so their sorted order is kept as it is.
    override fun getPartition(item: LoadItem, sortBy: LoadSort): Boolean = when (sortBy) {
        LoadSort.PICKUP_DATE -> item.showPickupDate != ""
        // Brokered loads go first when a driver name is set; other loads go first when a unit
        // number is set.
        LoadSort.UNIT -> if (item.loadStat == LoadStatus.Brokered) {
            item.driverName != ""
        } else {
            item.unitNumber != ""
        }

        else -> true
    }

    override fun onRefreshData() {
        _isLoading.value = true
        viewModelScope.launch {
            managerRepository.getLoadListing(
                customerId,
                customerLetter,
                userName,
                officeId,
                null
            ).collect { result ->
                when (result) {
                    is Result.Error -> {
                        // A null message is shown as "Unknown Error".
                        _errorMessage.value = result.message ?: "Unknown Error"
                        _isLoading.value = false
                    }

                    is Result.Loading -> _isLoading.value = true
                    is Result.Success -> {
                        // Null data leaves the previous list in place, but loading is still
                        // cleared.
                        result.data?.let { list ->
                            // Truck loads without stops are left out of the listing
                            allItems.value = list.filter {
                                !(it.isTruckLoad && it.stopCount == "0")
                            }
                        }
                        _isLoading.value = false
                    }
                }
            }
        }
    }
}
