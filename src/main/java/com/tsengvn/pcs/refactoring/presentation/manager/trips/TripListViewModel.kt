/*
 * Backs a manager's trip list screen: it loads trips for the stored user, creates, inspects and
 * deletes trips, and publishes each outcome through LiveData. Each call collects a repository flow
 * of Result values, sets the shared loading flag on Loading and clears it on Success or Error, so
 * callbacks run in viewModelScope on the main thread. Loaded trips go into allItems sorted by trip
 * id, and the search, filter, sort and partition hooks below decide how the base class narrows and
 * orders them. A delete keeps its request body and marks currentRequest as DELETE, so
 * performNextRequests can send the same trip again with the confirmed warnings attached.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.bean.EnumHelper
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateManagerTripResponse
import com.tsengvn.pcs.refactoring.domain.models.DeleteManagerTripLocal
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal
import com.tsengvn.pcs.refactoring.domain.repository.DriverRepository
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.presentation.base.BaseViewModel
import com.tsengvn.pcs.refactoring.presentation.base.ViewModelWithSearch

import java.util.Comparator

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class TripListViewModel @Inject constructor(
    val driverRepository: DriverRepository,
    val managerRepository: ManagerRepository,
    @Named("UserData") val prefUserData: SaveData.UserData

) : ViewModelWithSearch<ManagerTripLocal, TripStatusFilter, TripSort>() {
    /**
     * The body of the latest delete; performNextRequests reuses it, so it must be set by
     * deleteTrip before a DELETE retry.
     */
    private var deleteManagerTripLocal: DeleteManagerTripLocal? = null

    /**
     * The list starts unfiltered and ordered by trip id; the base class reads and updates these
     * flows through getFilter and getSortBy.
     */
    private val filter = MutableStateFlow(TripStatusFilter.ALL)
    private val sortBy = MutableStateFlow(TripSort.TRIP_ID)

    override fun getFilter(): MutableStateFlow<TripStatusFilter> {
        return this.filter
    }

    override fun getSortBy(): MutableStateFlow<TripSort> {
        return this.sortBy
    }

    private val _newTrip = MutableLiveData<ManagerTripLocal?>()
    val newTrip: LiveData<ManagerTripLocal?> = _newTrip

    private val _updateTripResult = MutableLiveData<Result<UpdateManagerTripResponse?>>()
    val updateTripResult: LiveData<Result<UpdateManagerTripResponse?>> = _updateTripResult

    /**
     * Holds the trip id that was checked, paired with true when that trip has no loads; null means
     * no check has answered yet.
     */
    private val _isTripEmpty = MutableLiveData<Pair<Int, Boolean>?>()
    val isTripEmpty: LiveData<Pair<Int, Boolean>?> = _isTripEmpty

    private val _deleteTrip = MutableLiveData<Boolean?>()
    val deleteTrip: LiveData<Boolean?> = _deleteTrip

    /**
     * The remote trip list starts loading as soon as the view model is built, so the screen needs
     * no explicit first refresh.
     */
    init {
        onRefreshData()
    }

    /**
     * The new trip is posted through newTrip; a Success whose data is null throws at the non-null
     * assertion instead of posting.
     */
    fun createTrip() {
        _isLoading.value = true
        viewModelScope.launch {
            managerRepository.createTrip(
                prefUserData.customerID,
                prefUserData.customerLetter,
                prefUserData.username
            ).collect { result ->
                when (result) {
                    is Result.Success -> {
                        _isLoading.value = false
                        _newTrip.postValue(result.data!!)
                    }

                    is Result.Error -> {
                        _errorMessage.value = result.message ?: ""
                        _isLoading.value = false
                    }

                    is Result.Loading -> {
                        _isLoading.value = true
                    }
                }
            }
        }
    }

    /**
     * A trip counts as empty when its details come back without a loads list or with an empty one,
     * e.g. trip 42 with no loads posts (42, true).
     */
    fun checkIfTripEmpty(tripId: Int) {
        viewModelScope.launch {
            managerRepository.getTripDetailsRemote(
                prefUserData.customerID,
                prefUserData.customerLetter,
                tripId
            ).collect { result ->
                when (result) {
                    is Result.Success -> {
                        _isLoading.value = false
                        val loadsList = result.data?.loadsList
                        _isTripEmpty.postValue(
                            Pair(
                                tripId,
                                loadsList.isNullOrEmpty()
                            )
                        )
                    }

                    is Result.Error -> {
                        val errorMessage = result.message ?: ""
                        _isLoading.value = false
                        _errorMessage.value = errorMessage
                    }

                    is Result.Loading -> {
                        _isLoading.value = true
                    }
                }
            }
        }
    }

    /**
     * The body and the DELETE marker are stored before the request goes out, so a later
     * performNextRequests can resend this same delete.
     */
    fun deleteTrip(body: DeleteManagerTripLocal) {
        currentRequest = BaseViewModel.CurrentRequest.DELETE
        deleteManagerTripLocal = body
        viewModelScope.launch {

            managerRepository.deleteTrip(body).collect { result ->
                when (result) {
                    is Result.Success -> {
                        _isLoading.value = false
                        // With no notifications, success is posted only when the error text is
                        // present and does not contain the lowercase word "error"; a null error
                        // makes the comparison null == false, which is false, so nothing is
                        // posted. Returned notifications go to handleNotifications and no result
                        // is posted.
                        if (result.data?.notificationsList.isNullOrEmpty()) {

                            if (result.data?.error
                                    ?.contains("error") == false
                            ) {
                                _deleteTrip.postValue(true)
                            }

                        } else {
                            result.data?.notificationsList?.let { handleNotifications(it) }
                        }
                    }

                    is Result.Error -> {
                        _errorMessage.value = result.message ?: ""
                        _isLoading.value = false
                    }

                    is Result.Loading -> {
                        _isLoading.value = true
                    }
                }
            }

        }
    }

    /**
     * Resends the stored delete with confirmedWarnings copied into its notificationsList; any
     * other currentRequest does nothing.
     */
    override fun performNextRequests() {
        when (currentRequest) {
            BaseViewModel.CurrentRequest.DELETE -> {
                // Throws if this runs with currentRequest set to DELETE while no delete body has
                // been stored.
                deleteManagerTripLocal!!.apply {
                    notificationsList = confirmedWarnings
                }
                deleteTrip(deleteManagerTripLocal!!)
            }

            else -> {

            }
        }
    }

    /**
     * Shows the next queued information item, and does nothing once the queue is empty.
     */
    fun showAnotherInfo() {
        informationQueue.poll()?.let {
            _information.value = it
        }
    }

    /**
     * Loads trips from the local source instead of the remote one. On Error only the loading flag
     * is cleared and no message is published.
     */
    fun getLocalTrips() {

        viewModelScope.launch {
            managerRepository.getLocalTrips()
                .collect { result ->
                    when (result) {
                        is Result.Loading -> {
                            _isLoading.value = true
                        }

                        is Result.Success -> {
                            _isLoading.value = false
                            result.data?.also {
                                allItems.value =
                                    it.sortedWith(ManagerTripLocal.TripIdComparator)
                            }
                        }

                        is Result.Error -> {
                            val errorMessage = result.message
                            _isLoading.value = false
                        }
                    }
                }
        }
    }

    /**
     * Each trip is matched against these twelve strings, with null fields turned into empty
     * strings so that every entry is non-null.
     */
    override fun getSearchFields(item: ManagerTripLocal): List<String> {
        val tripID = item.id.toString()
        val status = item.tripStatus ?: ""
        val origin = item.getFullOriginAddressString()
        val destination = item.getFullDestinationAddressString()
        val driver = item.driverName ?: ""
        val coDriver = item.coDriverName ?: ""
        val carrier = item.carrierName ?: ""
        val truckNumber = item.truckNumber ?: ""
        val unitNumber = item.unitNumber ?: ""
        val trailerNumber1 = item.trailerNumber1 ?: ""
        val trailerNumber2 = item.trailerNumber2 ?: ""
        val startCarrierReference = item.carrierRef ?: ""

        return listOf(
            tripID,
            status,
            origin,
            destination,
            driver,
            coDriver,
            carrier,
            truckNumber,
            unitNumber,
            trailerNumber1,
            trailerNumber2,
            startCarrierReference
        )

    }

    /**
     * Statuses are compared to the enum names ignoring case, so "open" and "Open" both pass OPEN.
     * A null tripStatus never matches, so such trips appear only under ALL.
     */
    override fun checkItemForFilter(
        filter: TripStatusFilter,
        item: ManagerTripLocal
    ) = when (filter) {
        TripStatusFilter.ALL -> true
        TripStatusFilter.OPEN -> {
            item.tripStatus.equals(EnumHelper.TripStatus.OPEN.name, true)
        }

        TripStatusFilter.ENROUTE -> {
            item.tripStatus.equals(EnumHelper.TripStatus.ENROUTE.name, true)
        }
    }

    /**
     * Maps each sort option to the matching comparator on ManagerTripLocal; the when covers every
     * TripSort value, so adding an option forces a new branch here.
     */
    override fun getComparator(sortBy: TripSort): Comparator<ManagerTripLocal> {
        return when (sortBy) {
            TripSort.START_DATE -> {
                ManagerTripLocal.StartDateComparator
            }

            TripSort.END_DATE -> {
                ManagerTripLocal.EndDateComparator
            }

            TripSort.TRIP_ID -> {
                ManagerTripLocal.TripIdComparator
            }
        }
    }

    /**
     * Returns whether the trip has a value for the chosen sort key: a trip with no start date
     * gives false under START_DATE, and every trip gives true under TRIP_ID.
     */
    override fun getPartition(item: ManagerTripLocal, sortBy: TripSort): Boolean {
        return when (sortBy) {
            TripSort.START_DATE -> {
                item.startDate?.time != null
            }

            TripSort.END_DATE -> {
                item.endDate?.time != null
            }

            TripSort.TRIP_ID -> {
                true
            }
        }
    }

    /**
     * Fetches trips for the stored customer, user and office. Success replaces allItems, ordered
     * by trip id, and Error publishes its message, using an empty string when there is none.
     */
    override fun onRefreshData() {
        viewModelScope.launch {
            managerRepository.getTrips(
                prefUserData.customerID,
                prefUserData.customerLetter,
                prefUserData.username,
                prefUserData.office,
                null
            ).collect { result ->
                when (result) {
                    is Result.Loading -> {
                        _isLoading.value = true
                    }

                    is Result.Success -> {
                        _isLoading.value = false
                        result.data?.also {
                            allItems.value =
                                it.sortedWith(ManagerTripLocal.TripIdComparator)
                        }
                    }

                    is Result.Error -> {
                        val errorMessage = result.message ?: ""
                        _isLoading.value = false
                        _errorMessage.value = errorMessage
                    }
                }
            }
        }
    }

    /**
     * Puts the one-shot outputs back to null, with deleteTrip set to false, so no old result is
     * left in these LiveData objects after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        _newTrip.postValue(null)
        _deleteTrip.postValue(false)
        _isTripEmpty.postValue(null)
        _warning.postValue(null)
        _information.postValue(null)
    }

}
