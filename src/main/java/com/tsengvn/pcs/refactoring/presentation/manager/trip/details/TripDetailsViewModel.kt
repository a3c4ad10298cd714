/*
 * Backs the screen for one trip. It locks the trip record when created and unlocks it in
 * onCleared, loads the trip through ManagerRepository, and keeps editable copies of the header,
 * stop order and load selection. Each repository call returns a flow of Result values. Each
 * request first sets currentRequest and stores its body, so performNextRequests can resend that
 * same body with confirmed warnings attached. Stops and loads reach the screen through combine
 * flows that filter the raw lists by search text and filter enums. Header edits mutate the held
 * object and then reassign the LiveData value. isDataChanged compares the header against
 * tripDetailsOrigin and the stop order against _initialStops.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.Util.TimeDateUtil.convertLongToDate
import com.tsengvn.pcs.refactoring.common.ApplicationIoScope
import com.tsengvn.pcs.refactoring.data.remote.models.APINotificationResponse
import com.tsengvn.pcs.refactoring.data.remote.models.LoadToDrop
import com.tsengvn.pcs.refactoring.data.remote.models.LoadToImport
import com.tsengvn.pcs.refactoring.data.remote.models.LoadsToArrive
import com.tsengvn.pcs.refactoring.data.remote.models.LoadsToDropBody
import com.tsengvn.pcs.refactoring.data.remote.models.Notification
import com.tsengvn.pcs.refactoring.data.remote.models.Route
import com.tsengvn.pcs.refactoring.data.remote.models.TripOptimizeBody
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateLockRecordResponse
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateManagerTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateStateOfLoadsBody
import com.tsengvn.pcs.refactoring.domain.models.CarrierLocal
import com.tsengvn.pcs.refactoring.domain.models.DeleteLoadFromTripLocal
import com.tsengvn.pcs.refactoring.domain.models.DropLoadDialogData
import com.tsengvn.pcs.refactoring.domain.models.LocationLocal
import com.tsengvn.pcs.refactoring.domain.models.NotificationsLocal
import com.tsengvn.pcs.refactoring.domain.models.StopType
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsWithLoadsAndStops
import com.tsengvn.pcs.refactoring.domain.models.TripLoadLocal
import com.tsengvn.pcs.refactoring.domain.models.TripLoadsStatus
import com.tsengvn.pcs.refactoring.domain.models.TripOptimizedStatus
import com.tsengvn.pcs.refactoring.domain.models.TripStopLocal
import com.tsengvn.pcs.refactoring.domain.models.TripType
import com.tsengvn.pcs.refactoring.domain.models.UnitLocal
import com.tsengvn.pcs.refactoring.domain.models.UpdateLockRecordRequest
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.presentation.base.BaseViewModel
import com.tsengvn.pcs.refactoring.presentation.manager.loads.TripLoadListFilters
import com.tsengvn.pcs.refactoring.presentation.manager.loads.TripsLoadListLoadStatus
import com.tsengvn.pcs.refactoring.presentation.manager.loads.TripsLoadListZoneFilters
import com.tsengvn.pcs.refactoring.presentation.manager.stops.StopSearchFilter
import com.tsengvn.pcs.refactoring.presentation.manager.stops.StopTypeFilter
import com.tsengvn.pcs.refactoring.utils.EntityLockState
import com.tsengvn.pcs.refactoring.utils.EntityType
import com.tsengvn.pcs.refactoring.utils.TextManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.Locale

/**
 * tripId is supplied at creation through the assisted factory, and the other dependencies are
 * injected. Property initializers and the init block run top to bottom, so every field the init
 * block reads is declared above it.
 */
class TripDetailsViewModel @AssistedInject constructor(
    @ApplicationIoScope private val applicationScope: CoroutineScope,
    private val managerRepository: ManagerRepository,
    @Named("UserData") private val userData: SaveData.UserData,
    @Assisted val tripId: Int
) : BaseViewModel() {

    //region local variables
    private val customerID = userData.customerID
    /**
     * customerID is turned into an Int with toInt() for several request bodies, while these two
     * values are passed through unchanged.
     */
    private val customerLetter = userData.customerLetter
    private val userName = userData.username
    //endregion

    //region LiveData and related fields observable in UI
    private val _allLoads = MutableStateFlow<List<TripLoadLocal>>(emptyList())

    /**
     * This is the header as last loaded, and isDataChanged and changeTripType use it as their
     * baseline. It is first assigned in refreshAllDetails. Any read before the first full load
     * succeeds, including the write in refreshListOfStops, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tripDetailsOrigin: TripDetailsLocal
    /**
     * Holds the stop order as last loaded or saved. It is compared by content with localStops to
     * detect an unsaved reorder in loadTabClicked, dispatch and isDataChanged.
     */
    private var _initialStops: List<TripStopLocal> = emptyList()

    /**
     * This is the working stop order, and onReorderUp and onReorderDown swap its elements in
     * place. Swapping notifies nobody. The new order reaches the screen only when
     * localStopsLiveData is reassigned by a tab switch, a search change or a filter change.
     */
    internal val localStops = mutableListOf<TripStopLocal>()
    /**
     * After a refresh this holds the server list object, not localStops. A later swap therefore
     * makes the two differ, and the != checks in the filter setters rely on that to know a push is
     * needed.
     */
    internal val localStopsLiveData = MutableLiveData<List<TripStopLocal>>(emptyList())
    /**
     * asFlow emits the current LiveData value when collection starts and then each later
     * assignment, which feeds currentStopsFlow.
     */
    private val localStopsFlow: Flow<List<TripStopLocal>> = localStopsLiveData.asFlow()

    /**
     * Set to true when the user tries to open the loads tab with a reordered, unsaved stop list.
     * Both dialog handlers reset it to false.
     */
    private val _stopsShowWarning = MutableLiveData(false)
    val stopsShowWarning: LiveData<Boolean> = _stopsShowWarning

    /**
     * Raised by any successful stop swap and lowered as soon as saveTripMiles starts, whether or
     * not that save succeeds.
     */
    internal val _animateSaveButton = MutableLiveData(false)
    val animateSaveButton: LiveData<Boolean> = _animateSaveButton

    /**
     * Holds the trip header plus its loads and stops. Most setters below change fields of the held
     * object and then assign the value to itself. Field changes alone do not notify LiveData
     * observers.
     */
    private val _tripDetails = MutableLiveData<TripDetailsWithLoadsAndStops>()
    val tripDetails: LiveData<TripDetailsWithLoadsAndStops> = _tripDetails

    internal val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Receives the text that TextManager builds for each Result.Error from any request in this
     * class.
     */
    internal val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    /**
     * Written with postValue because updateLockRecord may run on applicationScope, where setValue
     * off the main thread would throw.
     */
    internal val _lockUpdateResult = MutableLiveData<UpdateLockRecordResponse.Body?>()
    val lockUpdateResult: LiveData<UpdateLockRecordResponse.Body?> = _lockUpdateResult

    // filters
    private val _searchText = MutableStateFlow("")
    /**
     * Each of these asLiveData wrappers collects its StateFlow only while the LiveData has an
     * active observer.
     */
    val searchText: LiveData<String> = _searchText.asLiveData(viewModelScope.coroutineContext)

    private val _searchTextLoads = MutableStateFlow("")
    val searchTextLoads: LiveData<String> = _searchTextLoads.asLiveData(viewModelScope.coroutineContext)

    /**
     * The stop type filter has no public LiveData. It is only changed through setStopFilter.
     */
    private val _stopFilter = MutableStateFlow(StopTypeFilter.ALL)
    private val _stopSearchFilter = MutableStateFlow(StopSearchFilter.SEARCH_ALL)
    val stopSearchFilter: LiveData<StopSearchFilter> = _stopSearchFilter.asLiveData(viewModelScope.coroutineContext)

    private val _loadListFilter = MutableStateFlow(TripLoadListFilters.TYPE_ALL)
    val loadListFilter: LiveData<TripLoadListFilters> = _loadListFilter.asLiveData(viewModelScope.coroutineContext)

    private val _loadListLoadStatus = MutableStateFlow(TripsLoadListLoadStatus.ALL_LOADS)
    val loadListLoadStatus: LiveData<TripsLoadListLoadStatus> =
        _loadListLoadStatus.asLiveData(viewModelScope.coroutineContext)

    private val _loadListSearchType = MutableStateFlow(TripsLoadListZoneFilters.SEARCH_ALL)
    val loadListSearchType: LiveData<TripsLoadListZoneFilters> =
        _loadListSearchType.asLiveData(viewModelScope.coroutineContext)

    private val _filtersVisible = MutableLiveData(false)
    val filtersVisible: LiveData<Boolean> = _filtersVisible

    private val _filtersVisibleLoads = MutableLiveData(false)
    val filtersVisibleLoads: LiveData<Boolean> = _filtersVisibleLoads

    private val _allStopsAreShown = MutableLiveData(true)
    val allStopsAreShown: LiveData<Boolean> = _allStopsAreShown

    /**
     * Holds the filtered stops. As asLiveData collects only while observed, currentStopsFlow runs
     * only then, and so does its side effect on _allStopsAreShown.
     */
    private val _stops = currentStopsFlow().asLiveData(viewModelScope.coroutineContext)
    val stops: LiveData<List<TripStopLocal>> get() = _stops

    /**
     * Turns the size of the filtered stop list into text. For example, 4 stops that pass the
     * filters give "4".
     */
    val resultCount: LiveData<String> by lazy { stops.map { list -> list.size.toString() } }

    /**
     * A mutable copy of the loaded list whose elements carry the isSelected ticks. The selection
     * methods and the arrive, drop and delete requests read this list, never the filtered load
     * flow.
     */
    private val _currentLoads = MutableLiveData<MutableList<TripLoadLocal>>()
    val currentLoads: LiveData<MutableList<TripLoadLocal>> = _currentLoads

    /**
     * Holds the miles from the last calculation. After a refresh it holds the trip's stored miles,
     * or 0 when those are null, and saveTripMiles sends this value.
     */
    internal val _calculatedMiles = MutableLiveData<Int>()
    val calculatedMiles: LiveData<Int>
        get() = _calculatedMiles

    /**
     * Reset to false when confirm or dispatch starts. It becomes true only when updateTrip
     * completes without pending notifications.
     */
    internal val _savedToServer = MutableLiveData(false)
    val savedToServer: LiveData<Boolean> = _savedToServer

    internal val _optimizeStatus = MutableLiveData<TripOptimizedStatus>()
    val optimizeStatus: LiveData<TripOptimizedStatus>
        get() = _optimizeStatus

    /**
     * Collects load IDs the server refused to delete, taken from the first param of each prevent
     * notification. This class only ever adds to the list.
     */
    var notDeletedLoads = mutableListOf<Int>()

    internal val _loadDeleteStatus = MutableLiveData<LoadDeleteStatus>()
    val loadDeleteStatus: LiveData<LoadDeleteStatus>
        get() = _loadDeleteStatus

    internal val _disableButtons = MutableLiveData(false)
    val disableButtons: LiveData<Boolean>
        get() = _disableButtons

    /**
     * Each of these three bodies keeps the last request of its kind so performNextRequests can
     * attach confirmed warnings and send it again.
     */
    private var deleteBody: DeleteLoadFromTripLocal? = null

    internal var updateBody: UpdateManagerTripBody? = null

    private var updateLoadsBody: UpdateStateOfLoadsBody? = null
    //endregion

    //region fields
    var openLoadsTabCallback: ((TripDetailsActivity.BottomViewMode) -> Unit)? = null
    //endregion

    //region init

    init {
        // Locks the trip on viewModelScope and starts the full load. onCleared releases the lock
        // on applicationScope, because viewModelScope is already cancelled by the time onCleared
        // runs.
        updateLockRecord(true, EntityLockState.LOCK)
        refreshTripDetails(RefreshType.ALL)
    }

    //endregion

    //region local Flows
    private val loadsResultCount: Flow<String> = getLoadsList().map { list -> list.size.toString() }
    //endregion

    //region Factory
    @AssistedFactory
    interface TripDetailsViewModelAssistedFactory {
        fun create(tripId: Int): TripDetailsViewModel
    }

    /**
     * Adapts the assisted factory to ViewModelProvider. It ignores modelClass and always builds a
     * TripDetailsViewModel for the stored tripId, so the unchecked cast holds only when this class
     * is requested.
     */
    class Factory(
        private val assistedFactory: TripDetailsViewModelAssistedFactory,
        private val tripId: Int
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(tripId) as T
        }
    }
    //endregion

    //region Refresh
    fun refreshTripDetails(vararg types: RefreshType) {
        // Each call launches its own collection. Overlapping refreshes apply their results in
        // whatever order the responses arrive.
        viewModelScope.launch {
            managerRepository.getTripDetails(
                customerID, customerLetter, tripId
            ).collect {
                // isLoading follows every emission, including the final Success or Error, so the
                // indicator clears when the response lands.
                _isLoading.value = it.isLoading
                when (it) {
                    is Result.Success -> {
                        // ALL takes precedence over every other type. Otherwise each listed part
                        // is refreshed from the same response. For example, (LOADS, STOPS)
                        // replaces both lists and leaves the header alone. A Success with null
                        // data changes nothing.
                        if (types.contains(RefreshType.ALL)) {
                            it.data?.let { refreshAllDetails(it) }
                        } else {
                            if (types.contains(RefreshType.STOPS)) it.data?.let { refreshListOfStops(it) }
                            if (types.contains(RefreshType.LOADS)) it.data?.let { refreshListOfLoads(it) }
                            if (types.contains(RefreshType.HEADER)) it.data?.let { refreshHeader(it) }
                        }
                    }

                    is Result.Error -> _error.value = TextManager.generateErrorMessage(it)
                    is Result.Loading -> Unit
                }
            }
        }
    }
    //endregion

    //region updates
    fun setOriginDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Stores midnight of the picked day in the default time zone and drops any earlier time of
        // day. monthOfYear is zero-based as Calendar expects, so 0 means January.
        with(_tripDetails) {
            value?.tripDetailsLocal?.originDate =
                GregorianCalendar(year, monthOfYear, dayOfMonth).timeInMillis
            value = value
        }
    }

    /**
     * Keeps the year, month and day of the current origin date, or of today when that is null, and
     * replaces the hour and minute with seconds at zero. For example, 00:00 on some day plus (14,
     * 5) gives 14:05 on that same day.
     */
    fun setOriginTime(hourOfDay: Int, minute: Int) {
        with(_tripDetails) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis =
                value?.tripDetailsLocal?.originDate ?: System.currentTimeMillis()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val newDate = GregorianCalendar(year, month, day, hourOfDay, minute)
            value?.tripDetailsLocal?.originDate = newDate.timeInMillis
            value = value
        }

    }

    /**
     * Works like setOriginDate on the destination date, again resetting the time to midnight.
     */
    fun setDestDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        with(_tripDetails) {
            value?.tripDetailsLocal?.destDate =
                GregorianCalendar(year, monthOfYear, dayOfMonth).timeInMillis
            value = value
        }
    }

    /**
     * Works like setOriginTime on the destination date, falling back to today when no destination
     * date is set.
     */
    fun setDestTime(hourOfDay: Int, minute: Int) {
        with(_tripDetails) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = value?.tripDetailsLocal?.destDate ?: System.currentTimeMillis()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val newDate = GregorianCalendar(year, month, day, hourOfDay, minute)
            value?.tripDetailsLocal?.destDate = newDate.timeInMillis
            value = value
        }
    }

    //endregion

    //region event actions
    fun getLoadsList(): Flow<List<TripLoadLocal>> = combine(
        _allLoads,
        _searchTextLoads,
        _loadListFilter,
        _loadListSearchType,
        _loadListLoadStatus
    ) { list, text, listFilter, listSearchType, loadStatus ->
        list.filter { load ->
            val fields = when (listSearchType) {
                // A zone search looks in a single field only. The default branch searches every
                // field from getLoadsSearchFields.
                TripsLoadListZoneFilters.SEARCH_DELIVERY_ZONE -> getLoadConsZoneSearchFields(load)
                TripsLoadListZoneFilters.SEARCH_PICKUP_ZONE -> getLoadFromZoneSearchFields(load)
                else -> getLoadsSearchFields(load)
            }.map { it.lowercase(Locale.getDefault()) }
            // The query arrives lowercased from onSearchTextChangedLoads and the fields are
            // lowercased here, so this is a case-insensitive substring match.
            val isOkByText = fields.any { it.contains(text) }
            // Deliver and drop filters compare load.type with the type value held by the filter
            // enum.
            val isTypeOk = when (listFilter) {
                TripLoadListFilters.TYPE_ALL -> true
                TripLoadListFilters.TYPE_DELIVER -> load.type == TripLoadListFilters.TYPE_DELIVER.type
                TripLoadListFilters.TYPE_DROP -> load.type == TripLoadListFilters.TYPE_DROP.type
            }
            // All three search types take the same branch, so only loadStatus decides here.
            // ACTIVE_LOADS keeps only loads whose status is OPEN.
            val isStatusOk = when (listSearchType) {
                TripsLoadListZoneFilters.SEARCH_ALL, TripsLoadListZoneFilters.SEARCH_PICKUP_ZONE, TripsLoadListZoneFilters.SEARCH_DELIVERY_ZONE -> {
                    when (loadStatus) {
                        TripsLoadListLoadStatus.ALL_LOADS -> true
                        TripsLoadListLoadStatus.ACTIVE_LOADS -> load.status == TripLoadsStatus.OPEN
                    }
                }
            }
            // A load is kept only when all three tests pass.
            return@filter isOkByText && isTypeOk && isStatusOk
        }
    }

    fun getLoadsResultCount() = loadsResultCount

    /**
     * Opens the stops tab with no unsaved-change check, because the check guards leaving the
     * route, not returning to it.
     */
    fun routeTabClicked() {
        openLoadsTabCallback?.invoke(TripDetailsActivity.BottomViewMode.STOPS)
    }

    fun loadTabClicked() {
        // This uses List equality by content. Swapping two stops and swapping them back counts as
        // no change. When the lists differ, the warning is raised and the tab stays put. Otherwise
        // the current order is pushed to observers.
        if (_initialStops != localStops) {
            _stopsShowWarning.value = true
        } else {
            openLoadsTabCallback?.invoke(TripDetailsActivity.BottomViewMode.LOADS)
            localStopsLiveData.value = localStops
        }
    }

    /**
     * Leaves for the loads tab and keeps the unsaved order in localStops. _initialStops is left
     * unchanged, so the warning returns on the next switch until the order is saved or reloaded.
     */
    fun unsavedChangesDialogOkClicked() {
        localStopsLiveData.value = localStops
        openLoadsTabCallback?.invoke(TripDetailsActivity.BottomViewMode.LOADS)
        _stopsShowWarning.value = false
    }

    fun unsavedChangesDialogCancelClicked() {
        _stopsShowWarning.value = false
    }


    /**
     * Resends the request named by currentRequest with confirmedWarnings converted to the type its
     * body expects. The stored bodies are force-unwrapped, so the matching request must already
     * have stored one. For example, DELETE needs deleteLoadsClicked to have set deleteBody. Other
     * states do nothing.
     */
    override fun performNextRequests() {
        when (currentRequest) {
            CurrentRequest.UPDATE, CurrentRequest.DISPATCH -> {
                // Because updateBody is now set, updateTrip reuses it instead of rebuilding it. A
                // DISPATCH resend keeps isSend true.
                updateBody!!.notification = confirmedWarnings.map {
                    NotificationsLocal(
                        it.message, it.action, it.response
                    )
                }
                updateTrip()
            }

            CurrentRequest.DELETE -> {
                deleteBody!!.notificationsList =
                    confirmedWarnings.map { warning -> NotificationsLocal(warning.message, warning.action, warning.response) }
                performDeleteLoadListRequest(deleteBody!!)
            }

            // Only this body uses APINotificationResponse, and it also carries each warning's
            // params.
            CurrentRequest.UPDATE_LOAD_STATE -> {
                updateLoadsBody!!.notification = confirmedWarnings.map {
                    APINotificationResponse(
                        message = it.message,
                        action = it.action,
                        response = it.response,
                        params = it.params
                    )
                }
                updateStateOfLoads(updateLoadsBody!!)
            }

            // optimize reuses optimizeBody because it is already set, so the warnings go out with
            // the same trip and mileage values.
            CurrentRequest.OPTIMIZE -> {
                optimizeBody!!.notification =
                    confirmedWarnings.map { warning -> NotificationsLocal(warning.message, warning.action, warning.response) }
                optimize()
            }

            // CALCULATE has no stored body. The warnings go straight to calculateMiles, which
            // rebuilds the routes from the current stop order.
            CurrentRequest.CALCULATE -> {
                calculateMiles(confirmedWarnings.map { warning -> Notification(warning.action, warning.message, warning.response) })
            }

            else -> Unit
        }
    }

    fun onSearchTextChanged(text: String) {
        // Pushes any reorder made in localStops into the stop filter before the query changes, so
        // the filtered list shows the current order.
        if (localStopsLiveData.value != localStops) {
            localStopsLiveData.value = localStops
        }
        // Stored lowercased to match the lowercased fields in currentStopsFlow.
        _searchText.value = text.lowercase(Locale.getDefault())
    }

    fun onSearchTextChangedLoads(text: String) {
        _searchTextLoads.value = text.lowercase(Locale.getDefault())
    }

    /**
     * Works like onSearchTextChanged: it first syncs the stop order, then changes the type filter.
     */
    fun setStopFilter(value: StopTypeFilter) {
        if (localStopsLiveData.value != localStops) {
            localStopsLiveData.value = localStops
        }
        _stopFilter.value = value
    }

    /**
     * Works the same way for the search scope, which switches between all fields and the zone
     * only.
     */
    fun setStopSearchFilter(value: StopSearchFilter) {
        if (localStopsLiveData.value != localStops) {
            localStopsLiveData.value = localStops
        }
        _stopSearchFilter.value = value
    }

    fun setLoadListFilter(value: TripLoadListFilters) {
        _loadListFilter.value = value
    }

    fun setLoadListLoadStatus(value: TripsLoadListLoadStatus) {
        _loadListLoadStatus.value = value
    }

    fun setLoadListSearchType(value: TripsLoadListZoneFilters) {
        _loadListSearchType.value = value
    }

    /**
     * The !! holds because this LiveData starts as false and only these toggles write to it.
     */
    fun onFilterBtnClicked() {
        _filtersVisible.value = _filtersVisible.value!!.not()
    }

    fun onFilterBtnClickedLoads() {
        _filtersVisibleLoads.value = _filtersVisibleLoads.value!!.not()
    }

    /**
     * combine waits until each input has a value. The three StateFlows start with one, and
     * localStopsFlow emits its current list as soon as it is collected.
     */
    private fun currentStopsFlow() =
        combine(localStopsFlow, _searchText, _stopFilter, _stopSearchFilter) {
            list, text, typeFilter, searchFilter ->
            val filtered = list.filter {
                val fields = when (searchFilter){
                    StopSearchFilter.SEARCH_ALL ->getStopSearchFields(it)
                    StopSearchFilter.SEARCH_ZONE -> listOf(it.zn)
                }
                val lowered = fields.map { field -> field.lowercase(Locale.getDefault()) }
                val isOkByText = lowered.any { field -> field.contains(text) }
                val isOkByType = checkStopForFilter(typeFilter, it)
                isOkByText && isOkByType
            }
            // A side effect on each emission. It is false when any filter hides at least one stop,
            // so 5 stops with 3 matches gives false.
            _allStopsAreShown.value = filtered.size == list.size
            filtered
        }

    /**
     * A full search covers the ship name and the full address, and a zone search covers zn alone.
     */
    private fun getStopSearchFields(item: TripStopLocal) = listOf(
        item.shipName, item.fullAddress
    )

    /**
     * The load ID is turned into text so a number query matches as a substring. For example, the
     * query "12" matches load 4123.
     */
    private fun getLoadsSearchFields(item: TripLoadLocal) = listOf(
        item.loadID.toString(),
        item.cityState,
        item.secondCityState,
        item.consZone,
        item.fromZone,
        item.customer,
        item.pU,
        item.del
    )

    fun getLoadConsZoneSearchFields(item: TripLoadLocal) = listOf(
        item.consZone
    )

    fun getLoadFromZoneSearchFields(item: TripLoadLocal) = listOf(
        item.fromZone
    )

    /**
     * The when covers every StopTypeFilter value. Only ALL accepts stops of any type.
     */
    private fun checkStopForFilter(filter: StopTypeFilter, item: TripStopLocal): Boolean {
        return when (filter) {
            StopTypeFilter.ALL -> true
            StopTypeFilter.DROP -> item.typeSC == StopType.DROP
            StopTypeFilter.DELIVER -> item.typeSC == StopType.DELIVER
            StopTypeFilter.PICKUP -> item.typeSC == StopType.PICKUP
        }
    }

    /**
     * indexOf uses equals, so when two stops are equal the first match is swapped. If either stop
     * is missing, for example after a reload since the row was drawn, nothing changes and the save
     * button stays as it was.
     */
    fun onReorderUp(item: TripStopLocal, previous: TripStopLocal) {
        val indexA = localStops.indexOf(item)
        val indexB = localStops.indexOf(previous)
        if (indexA != -1 && indexB != -1) {
            Collections.swap(localStops, indexA, indexB)
            _animateSaveButton.value = true
        }
    }

    /**
     * Mirrors onReorderUp with the following stop, and it also changes only localStops.
     */
    fun onReorderDown(item: TripStopLocal, next: TripStopLocal) {
        val indexA = localStops.indexOf(item)
        val indexB = localStops.indexOf(next)
        if (indexA != -1 && indexB != -1) {
            Collections.swap(localStops, indexA, indexB)
            _animateSaveButton.value = true
        }
    }

    /**
     * Routes number the stops from 1 in the current localStops order, so the third stop gets
     * sequence 3. loadID!! throws if any stop has no load ID.
     */
    fun calculateMiles(notification: List<Notification>) {
        currentRequest = CurrentRequest.CALCULATE
        val routes = mutableListOf<Route>()
        localStops.forEachIndexed { index, tripStopLocal ->
            routes.add(Route(tripStopLocal.stopID, index + 1, tripStopLocal.loadID!!))
        }
        viewModelScope.launch {
            managerRepository.calcMilesLtl(
                customerID, customerLetter, userName, tripId, mileageSys, routes, notification
            ).collect {

                // Here isLoading follows Loading emissions only. Success and Error leave it as the
                // last Loading emission set it.
                when (it) {
                    is Result.Error -> _error.value = TextManager.generateErrorMessage(it)
                    is Result.Loading -> _isLoading.value = it.isLoading
                    is Result.Success -> {
                        // Missing miles are stored as 0 before any notifications are handled.
                        _calculatedMiles.value = it.data?.body?.miles ?: 0
                        it.data?.body?.notifications?.let { responses -> handleNotifications(responses) }
                    }
                }
            }
        }
    }

    /**
     * Sends _calculatedMiles, or 0 when none exists, together with the current stop order. On
     * success that order becomes the new baseline and the header miles match, which clears both
     * differences in isDataChanged.
     */
    fun saveTripMiles() {
        _animateSaveButton.value = false
        val miles = _calculatedMiles.value ?: 0
        val routes = mutableListOf<Route>()
        localStops.forEachIndexed { index, tripStopLocal ->
            routes.add(Route(tripStopLocal.stopID, index + 1, tripStopLocal.loadID!!))
        }
        viewModelScope.launch {
            managerRepository.saveTripMiles(customerID, customerLetter, tripId, miles, routes)
                .collect {
                    _isLoading.value = it.isLoading
                    when (it) {
                        is Result.Error -> _error.value = TextManager.generateErrorMessage(it)
                        is Result.Loading -> Unit
                        is Result.Success -> {
                            // toList takes a copy, so later swaps in localStops do not change the
                            // baseline.
                            _initialStops = localStops.toList()
                            _tripDetails.value?.tripDetailsLocal?.miles = miles
                            _tripDetails.value = _tripDetails.value
                        }
                    }
                }
        }
    }

    /**
     * Sets the tick on the element in place without notifying observers. The load is expected to
     * be in _currentLoads, because get receives whatever indexOf returns.
     */
    fun selectLoad(load: TripLoadLocal, state: Boolean) {
        val index = _currentLoads.value?.indexOf(load)
        if (index != null) {
            _currentLoads.value?.get(index)?.isSelected = state
        }
    }

    /**
     * When _currentLoads is null or empty, it is refilled from the header's loadsList with the
     * tick applied, which notifies observers. Otherwise each element is ticked in place, and set
     * writes the same object back. refreshAllDetails calls this after replacing _currentLoads, so
     * the ticks on the new objects are cleared.
     */
    fun selectAllLoads(state: Boolean) {
        val list = mutableListOf<TripLoadLocal>()
        if (_currentLoads.value.isNullOrEmpty()) {

            tripDetails.value?.loadsList?.forEach {
                it.isSelected = state
                list.add(it)
            }
            _currentLoads.value = list

        } else {
            _currentLoads.value?.forEachIndexed { index, load ->
                load.isSelected = state
                _currentLoads.value?.set(index, load)

            }
        }
    }

    /**
     * Starts a plain save. Clearing updateBody makes updateTrip rebuild it from the current
     * header.
     */
    fun confirm() {
        _savedToServer.value = false
        updateBody = null
        updateTrip()
    }

    /**
     * The body is built afresh for each save or dispatch the user starts. Warning retries
     * resend that same body, with notifications attached by performNextRequests. Both dates use a 12-hour pattern
     * with an AM/PM marker, e.g. 14:05 becomes 02:05:00 PM.
     */
    private fun updateTrip() {
        // When updateBody is null, the header must already be loaded, because the request below
        // unwraps updateBody.
        tripDetails.value?.tripDetailsLocal?.let {
            // The customer ID is read from userData here rather than from the cached customerID,
            // and it is converted with toInt().
            if (updateBody == null) updateBody = UpdateManagerTripBody(
                customerId = userData.customerID.toInt(),
                customerLetter = userData.customerLetter,
                username = userData.username,
                tripId = tripId,
                tripType = it.type.value,
                originLocID = it.originLocationId,
                startDate = convertLongToDate(
                    it.originDate, "MM/dd/yyyy hh:mm:ss a"
                ),
                originTime = convertLongToDate(
                    it.originDate, "MM/dd/yyyy hh:mm:ss a"
                ),
                destinationLocID = it.destLocationId,
                endDate = convertLongToDate(
                    it.destDate, "MM/dd/yyyy hh:mm:ss a"
                ),
                destinationTime = convertLongToDate(
                    it.destDate, "MM/dd/yyyy hh:mm:ss a"
                ),
                unitId = it.unitId,
                driverId = it.driverId,
                coDriverId = it.coDriverId,
                truckId = it.truckId,
                trailer1Id = it.trailerId1,
                trailer2Id = it.trailerId2,
                carrierId = it.carrierID,
                contact = it.carrierContact,
                refNo = it.carrierRef,
                driverName = it.carrierName,
                cell = it.mobile,
                truckNumber = it.truck,
                trailerNumber1 = it.trailer,
                isSend = false
            )
        }
        // DISPATCH marks the body to be sent. Any other state becomes UPDATE, so a resend keeps
        // whichever mode started it.
        when (currentRequest) {
            CurrentRequest.DISPATCH -> updateBody?.let { it.isSend = true }
            else -> {
                currentRequest = CurrentRequest.UPDATE
            }
        }
        viewModelScope.launch {
            managerRepository.updateTrip(updateBody!!).collect {
                _isLoading.value = it.isLoading
                when (it) {
                    is Result.Success -> {
                        // DISPATCH counts as done on any success, whatever notifications return.
                        // UPDATE completes only when the response has none. Otherwise they go to
                        // handleNotifications, and the save waits for performNextRequests.
                        when (currentRequest) {
                            CurrentRequest.DISPATCH -> {
                                refreshTripDetails(RefreshType.ALL)
                                _savedToServer.value = true
                                confirmedWarnings.clear()
                            }

                            CurrentRequest.UPDATE -> if (it.data?.body?.notification.isNullOrEmpty()) {
                                refreshTripDetails(RefreshType.ALL)
                                _savedToServer.value = true
                                confirmedWarnings.clear()
                            } else {
                                it.data?.body?.notification?.let { r -> handleNotifications(r) }
                            }

                            else -> Unit
                        }
                    }

                    is Result.Error -> {
                        _error.value = TextManager.generateErrorMessage(it)
                    }

                    is Result.Loading -> {}
                }

            }
        }
    }

    /**
     * Saves the stop order and miles first when either has changed. For example, with the same
     * stops but 120 calculated miles against 100 stored, saveTripMiles runs. That save and the
     * trip update are launched one after the other as separate coroutines, with no wait between
     * them.
     */
    fun dispatch() {
        _savedToServer.value = false
        if (_initialStops == localStops) {
            val calculated = calculatedMiles.value
            val tripMiles = _tripDetails.value?.tripDetailsLocal?.miles
            if (calculated != tripMiles) {
                saveTripMiles()
            }
        } else {
            saveTripMiles()
        }
        currentRequest = CurrentRequest.DISPATCH
        updateBody = null
        updateTrip()
    }

    /**
     * Takes the ticked loads from _currentLoads. With nothing ticked, or no list at all, an empty
     * list is sent. The body is kept in deleteBody for resends.
     */
    fun deleteLoadsClicked() {
        val loads = _currentLoads.value?.filter { it.isSelected }?.map { it.loadID } ?: emptyList()
        val body = createDeleteLoadRequest(loads)
        deleteBody = body
        performDeleteLoadListRequest(body)
    }

    private fun createDeleteLoadRequest(loads: List<Int>) = DeleteLoadFromTripLocal(
        customerId = customerID,
        customerLetter = customerLetter,
        username = userData.username,
        loads = loads,
        tripId = tripId
    )

    /**
     * On success, notifications are answered silently before the full refresh. Success is always
     * reported, even when some loads were refused.
     */
    private fun performDeleteLoadListRequest(deleteRequest: DeleteLoadFromTripLocal) {
        currentRequest = CurrentRequest.DELETE
        viewModelScope.launch {
            managerRepository.deleteLoadFromTrip(deleteRequest).collect { response ->
                _isLoading.value = response.isLoading == true
                when (response) {
                    is Result.Error -> {
                        _error.value = TextManager.generateErrorMessage(response)
                        _loadDeleteStatus.value = LoadDeleteStatus.FAILURE
                    }

                    is Result.Loading -> Unit
                    is Result.Success -> {
                        response.data?.notificationsList?.let { notifications ->
                            handleNotificationsSilently(notifications)
                        }
                        refreshTripDetails(RefreshType.ALL)
                        _loadDeleteStatus.value = LoadDeleteStatus.SUCCESS
                    }
                }
            }
        }
    }

    /**
     * Answers notifications without asking the user and checks their kinds in priority order. Any
     * prevent blocks the rest. Failing that, every warning and confirmation is accepted. Failing
     * that, information items are queued. For example, a prevent with params ["42"] plus a warning
     * only records 42 and sends nothing again. confirmedWarnings is cleared first, so each pass
     * starts empty.
     */
    internal fun handleNotificationsSilently(notifications: List<NotificationsLocal>) {

        val actionPrevent = notifications.filter { it.isPrevent }
        val otherActions = notifications.filter {
            it.isWarning || it.isConfirmation
        }
        val actionInformation = notifications.filter {
            it.isInformation
        }
        confirmedWarnings.clear()

        if (actionPrevent.isNotEmpty()) {
            // The values come from notification params and must be numeric strings, otherwise
            // toInt throws.
            notDeletedLoads.addAll(actionPrevent.map { notification ->
                notification.params[0].toInt()
            })

        } else if (otherActions.isNotEmpty()) {
            // Each warning or confirmation is accepted with the response "OK" and keeps its own
            // message and action.
            otherActions.forEach {
                // Accept warnings and repeat the current request
                confirmedWarnings.add(NotificationsLocal(it.message, it.action, "OK"))
            }

            // Only a delete is resent from here. Warnings for other requests are accepted, but
            // nothing is sent.
            when (currentRequest) {
                CurrentRequest.DELETE -> {
                    deleteBody!!.notificationsList = confirmedWarnings
                    performDeleteLoadListRequest(deleteBody!!)
                }

                else -> Unit
            }
        } else if (actionInformation.isNotEmpty()) {
            // Starts a loads and stops refresh, then shows the first information item. poll
            // removes that item, and the rest stay queued.
            refreshTripDetails(RefreshType.LOADS, RefreshType.STOPS)
            actionInformation.forEach {
                informationQueue.add(it)
            }
            _information.value = informationQueue.poll()
        }
    }

    /**
     * Sends a lock or unlock for this trip. The caller picks the scope: viewModelScope from init,
     * or applicationScope from onCleared so the unlock outlives the ViewModel. Only Success is
     * reported, and Loading and Error emissions are ignored.
     */
    fun updateLockRecord(useViewModelScope: Boolean, newState: EntityLockState) {
        val request = UpdateLockRecordRequest(
            customerID.toInt(),
            customerLetter,
            userName,
            tripId.toString(),
            EntityType.TRIP,
            newState,
            false
        )
        val scope = if (useViewModelScope) {
            viewModelScope
        } else {
            applicationScope
        }
        scope.launch {
            managerRepository.updateLockRecord(request).collect {
                if (it is Result.Success) {
                    _lockUpdateResult.postValue(it.data?.body)
                }
            }
        }
    }

    /**
     * Resets the baseline and the working order to the server list, dropping any unsaved reorder.
     * localStops receives a separate copy of the elements. Miles are copied into the header, the
     * origin snapshot and _calculatedMiles, so isDataChanged sees no miles difference.
     * tripDetailsOrigin must already be set.
     */
    internal fun refreshListOfStops(details: TripDetailsWithLoadsAndStops) {
        _initialStops = details.stopsList
        localStops.clear()
        localStops.addAll(details.stopsList)
        localStopsLiveData.value = details.stopsList
        _tripDetails.value?.tripDetailsLocal?.miles = details.tripDetailsLocal.miles
        _tripDetails.value = _tripDetails.value
        tripDetailsOrigin.miles = details.tripDetailsLocal.miles
        _calculatedMiles.value = details.tripDetailsLocal.miles ?: 0
        _optimizeStatus.value = details.tripDetailsLocal.routeStatus
    }

    /**
     * Takes the header fields from the server but keeps revenue, totals and miles from the current
     * screen value, because the loads and stops refreshes update those. The baseline and the
     * screen get separate shallow copies, so editing one does not change the other. Local header
     * edits are discarded.
     */
    internal fun refreshHeader(details: TripDetailsWithLoadsAndStops) {
        tripDetailsOrigin = details.tripDetailsLocal.copy()
        tripDetailsOrigin.tripRevenue = _tripDetails.value?.tripDetailsLocal?.tripRevenue
        tripDetailsOrigin.totalPcs = _tripDetails.value?.tripDetailsLocal?.totalPcs
        tripDetailsOrigin.totalWgt = _tripDetails.value?.tripDetailsLocal?.totalWgt
        tripDetailsOrigin.totalSpc = _tripDetails.value?.tripDetailsLocal?.totalSpc
        tripDetailsOrigin.miles = _tripDetails.value?.tripDetailsLocal?.miles
        _tripDetails.value?.tripDetailsLocal = tripDetailsOrigin.copy()
        _tripDetails.value = _tripDetails.value
    }

    /**
     * Resetting currentRequest to NONE here releases the guard in arrive and dropLoads after a
     * load state update.
     */
    internal fun refreshListOfLoads(details: TripDetailsWithLoadsAndStops) {
        _allLoads.value = details.loadsList
        _currentLoads.value = details.loadsList.toMutableList()
        currentRequest = CurrentRequest.NONE
        _tripDetails.value?.tripDetailsLocal?.tripRevenue = details.tripDetailsLocal.tripRevenue
        _tripDetails.value?.tripDetailsLocal?.totalPcs = details.tripDetailsLocal.totalPcs
        _tripDetails.value?.tripDetailsLocal?.totalWgt = details.tripDetailsLocal.totalWgt
        _tripDetails.value?.tripDetailsLocal?.totalSpc = details.tripDetailsLocal.totalSpc
        _tripDetails.value = _tripDetails.value
    }

    /**
     * Replaces everything from the response, dropping unsaved stop order, header edits and ticks.
     * Resetting currentRequest to NONE releases the guards in arrive and dropLoads.
     */
    internal fun refreshAllDetails(details: TripDetailsWithLoadsAndStops) {
        _initialStops = details.stopsList
        localStops.clear()
        localStops.addAll(details.stopsList)
        localStopsLiveData.value = details.stopsList
        _allLoads.value = details.loadsList
        _currentLoads.value = details.loadsList.toMutableList()
        currentRequest = CurrentRequest.NONE
        // This runs before _tripDetails is replaced, so it clears the ticks on the freshly copied
        // _currentLoads whenever that list is not empty.
        selectAllLoads(false)
        _tripDetails.value = details
        // The screen holds details while the baseline holds a copy, so header edits do not leak
        // into the baseline.
        tripDetailsOrigin = details.tripDetailsLocal.copy()
        _calculatedMiles.value = details.tripDetailsLocal.miles ?: 0
        _optimizeStatus.value = details.tripDetailsLocal.routeStatus
    }
    /**
     * Guarded by currentRequest == NONE so a second tap cannot send while an update is pending.
     * The guard is released when a loads refresh resets currentRequest or the request fails. With no selection, arrive
     * is null and the body is still sent.
     */
    fun arrive() {
        if (currentRequest == CurrentRequest.NONE){
            currentRequest = CurrentRequest.UPDATE_LOAD_STATE
            val loads = _currentLoads.value
            loads?.let {
                // For example, ticked loads 7 and 9 give a LoadsToArrive holding two LoadToImport
                // entries.
                val arrive = it
                    .filter { load->
                        load.isSelected
                    }
                    .map { load->
                        LoadToImport(load.loadID)
                    }.takeIf { l->
                        l.isNotEmpty()
                    }?.let { l->
                        LoadsToArrive(l)
                    }

                val body = UpdateStateOfLoadsBody(
                    customer_id = customerID.toInt(),
                    customer_letter = customerLetter,
                    tripId = tripId,
                    username = userName,
                    loadsToArrive = arrive,
                    loadsToDrop = null,
                )
                updateLoadsBody = body
                updateStateOfLoads(body)
            }

        }
    }

    /**
     * Set by the screen. dropLoads calls it to ask for drop details when every ticked load is a
     * deliver load.
     */
    private var showDropLoadDialog: (()->Unit)? = null

    fun getShowDropLoadDialog(): (() -> Unit)? {
        return showDropLoadDialog
    }

    fun setShowDropLoadDialog(showDropLoadDialog: (() -> Unit)?) {
        this.showDropLoadDialog = showDropLoadDialog
    }

    /**
     * Acts only when every ticked load is the same kind. All deliver opens the dialog, and all
     * drop sends a plain drop straight away. A mix, for example 2 deliver and 1 drop, does
     * nothing. With nothing ticked, both counts equal the size 0, so the dialog callback runs.
     */
    fun dropLoads() {
        if (currentRequest == CurrentRequest.NONE) {
            _currentLoads.value?.filter { it.isSelected }?.let { loads ->

                val deliverCount =
                    loads.filter { it.isDeliver() }.size
                val dropCount = loads.filter { it.isDrop() }.size

                when {
                    deliverCount == loads.size -> {
                        showDropLoadDialog?.invoke()
                    }
                    dropCount == loads.size -> {

                        currentRequest = CurrentRequest.UPDATE_LOAD_STATE

                        // The selected loads of _currentLoads: after a refresh with an equal list,
                        // _allLoads keeps its older load objects, which carry no ticks.
                        val drop = loads
                            .map {
                                LoadToDrop(it.loadID)
                            }
                            .takeIf {
                                it.isNotEmpty()
                            }
                            ?.let {
                                LoadsToDropBody(loads = it)
                            }
                        val body = UpdateStateOfLoadsBody(
                            customer_id = customerID.toInt(),
                            customer_letter = customerLetter,
                            tripId = tripId,
                            username = userName,
                            loadsToArrive = null,
                            loadsToDrop = drop
                        )
                        updateLoadsBody = body
                        updateStateOfLoads(body)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Unlike dropLoads, this has no NONE guard. Each ticked load is tagged with the enum name
     * "Save", and the dialog data fills the drop details.
     */
    fun dropLoadDialogSaveClicked(data: DropLoadDialogData) {
        currentRequest = CurrentRequest.UPDATE_LOAD_STATE

        val drop = _currentLoads.value!!
            .filter {
                it.isSelected
            }
            .map {
                LoadToDrop(it.loadID, DropOption.Save.name)
            }
            .takeIf {
                it.isNotEmpty()
            }
            ?.let {
                createDropInfoBody(data, it)
            }

        val body = UpdateStateOfLoadsBody(
            customer_id = customerID.toInt(),
            customer_letter = customerLetter,
            tripId = tripId,
            username = userName,
            loadsToArrive = null,
            loadsToDrop = drop
        )

        updateLoadsBody = body
        updateStateOfLoads(body)
    }

    /**
     * Matches dropLoadDialogSaveClicked, but tags each ticked load with "Drop". With nothing
     * ticked, loadsToDrop is null.
     */
    fun dropLoadDialogDropClicked(data: DropLoadDialogData) {

        currentRequest = CurrentRequest.UPDATE_LOAD_STATE

        val drop = _currentLoads.value!!
            .filter {
                it.isSelected
            }
            .map {
                LoadToDrop(it.loadID, DropOption.Drop.name)
            }
            .takeIf {
                it.isNotEmpty()
            }
            ?.let {
               createDropInfoBody(data, it)
            }

        val body = UpdateStateOfLoadsBody(
            customer_id = customerID.toInt(),
            customer_letter = customerLetter,
            tripId = tripId,
            username = userName,
            loadsToArrive = null,
            loadsToDrop = drop
        )
        updateLoadsBody = body
        updateStateOfLoads(body)
    }

    /**
     * Builds the drop details from the dialog. The three optional values fall back to the drop
     * date or the drop-from time, so each field gets a value.
     */
    private fun createDropInfoBody(data: DropLoadDialogData, loads: List<LoadToDrop>) = LoadsToDropBody(
        dropId = data.dropId,
        dropDate = data.dropDate,
        dropTimeIn = data.dropFromFormatted,
        dropTimeOut = data.dropToFormatted ?: data.dropFromFormatted, // Falls back to Time Drop From
        dropRetDate = data.retrievalDate ?: data.dropDate, // Falls back to Drop Date
        dropRetTime = data.retrievalTimeFormatted ?: data.dropFromFormatted, // Falls back to Time Drop From
        loads = loads,
    )

    /**
     * On success, notifications go to handleNotifications first. The lists are refreshed only when
     * confirmedWarnings is empty afterwards, and that refresh resets currentRequest. On error the
     * guard is released directly.
     */
    private fun updateStateOfLoads(body: UpdateStateOfLoadsBody){
        viewModelScope.launch {
            managerRepository.updateStateOfLoads(body).collect {
                when (it){
                    is Result.Loading -> _isLoading.value = it.isLoading
                    is Result.Error -> {
                        _isLoading.value = false
                        _error.value = TextManager.generateErrorMessage(it)
                        currentRequest = CurrentRequest.NONE
                    }
                    is Result.Success -> {
                        it.data?.body?.notification?.let { notifications -> handleNotifications(notifications) }
                        if (confirmedWarnings.isEmpty()) {
                            // Keeps the indicator on until the refresh emits its own loading
                            // state.
                            _isLoading.value = true
                            refreshTripDetails(RefreshType.LOADS, RefreshType.STOPS)
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes the loads and stops lists together, leaving the header alone.
     */
    override fun updateData() {
        refreshTripDetails(RefreshType.LOADS, RefreshType.STOPS)
    }

    /**
     * Writes to either the origin or the destination fields. The names feed isDataChanged, and the
     * location IDs go into the updateTrip body.
     */
    fun locationSelected(location: LocationLocal, originLocation: Boolean) {
        _tripDetails.value?.let {
            if (originLocation) {
                it.tripDetailsLocal?.originLocName = location.companyName
                it.tripDetailsLocal?.origCity = location.city
                it.tripDetailsLocal?.originLocationId = location.locationId
                it.tripDetailsLocal?.st = location.state
            } else {
                it.tripDetailsLocal?.destinationLocName = location.companyName
                it.tripDetailsLocal?.destCity = location.city
                it.tripDetailsLocal?.destLocationId = location.locationId
                it.tripDetailsLocal?.destSt = location.state
            }
        }
        // The reassignment happens even when no header is loaded, so observers are notified either
        // way.
        _tripDetails.value = _tripDetails.value
    }

    /**
     * Reports unsaved edits. A different trip type counts as a change on its own. Otherwise it
     * checks the carrier fields for BROKERED or unitId for COMPANY, then the stop order, then the
     * location names, both dates and miles. Miles compare with calculatedMiles, so header 100
     * against calculated 120 counts as a change. With no header loaded it returns false.
     */
    fun isDataChanged() = when (_tripDetails.value?.tripDetailsLocal) {
        null -> false
        else -> {
            // Requires tripDetailsOrigin to be set, which a loaded header implies once
            // refreshAllDetails has run.
            if (_tripDetails.value!!.tripDetailsLocal?.type == tripDetailsOrigin.type) {
                var flag = false
                when (_tripDetails.value!!.tripDetailsLocal?.type) {
                    TripType.BROKERED -> if (_tripDetails.value!!.tripDetailsLocal?.carrierID != tripDetailsOrigin.carrierID || _tripDetails.value!!.tripDetailsLocal?.carrierContact != tripDetailsOrigin.carrierContact || _tripDetails.value!!.tripDetailsLocal?.carrierRef != tripDetailsOrigin.carrierRef || _tripDetails.value!!.tripDetailsLocal?.mobile != tripDetailsOrigin.mobile || _tripDetails.value!!.tripDetailsLocal?.carrierName != tripDetailsOrigin.carrierName || _tripDetails.value!!.tripDetailsLocal?.truck != tripDetailsOrigin.truck || _tripDetails.value!!.tripDetailsLocal?.trailer != tripDetailsOrigin.trailer) {
                        flag = true
                    }

                    TripType.COMPANY -> if (_tripDetails.value!!.tripDetailsLocal?.unitId != tripDetailsOrigin.unitId){
                        flag = true
                    }

                    else -> {}
                }
                // A carrier, unit or stop-order difference already means true, so the remaining
                // fields are checked only when none was found.
                if (!flag && _initialStops == localStops) {
                    if (_tripDetails.value!!.tripDetailsLocal?.originLocName != tripDetailsOrigin.originLocName || _tripDetails.value!!.tripDetailsLocal?.destinationLocName != tripDetailsOrigin.destinationLocName || _tripDetails.value!!.tripDetailsLocal?.originDate != tripDetailsOrigin.originDate || _tripDetails.value!!.tripDetailsLocal?.destDate != tripDetailsOrigin.destDate || _tripDetails.value!!.tripDetailsLocal?.miles != calculatedMiles.value
                    ) true else false
                } else true
            } else true
        }
    }

    /**
     * Copies a company unit into the header. unitId is the field isDataChanged compares for
     * COMPANY trips, and the IDs feed the updateTrip body.
     */
    fun addUnit(unit: UnitLocal) {
        _tripDetails.value?.tripDetailsLocal?.carriedBy = unit.driverName
        _tripDetails.value?.tripDetailsLocal?.coDriverName = unit.coDriverName
        _tripDetails.value?.tripDetailsLocal?.unit = unit.unitID
        _tripDetails.value?.tripDetailsLocal?.truck = unit.truckNumber
        _tripDetails.value?.tripDetailsLocal?.trailer = unit.trailerNumber1
        _tripDetails.value?.tripDetailsLocal?.unitId = unit.idNo
        _tripDetails.value?.tripDetailsLocal?.driverId = unit.driverID
        _tripDetails.value?.tripDetailsLocal?.coDriverId = unit.coDriverID
        _tripDetails.value?.tripDetailsLocal?.truckId = unit.truckID
        _tripDetails.value?.tripDetailsLocal?.trailerId1 = unit.trailerId1
        _tripDetails.value?.tripDetailsLocal?.trailerId2 = unit.trailerId2
        _tripDetails.value = _tripDetails.value
    }

    /**
     * Sets only the carrier name and ID. A null company name becomes an empty string.
     */
    fun addCarrier(carrier: CarrierLocal) {
        _tripDetails.value?.tripDetailsLocal?.carriedBy = carrier.companyName ?: ""
        _tripDetails.value?.tripDetailsLocal?.carrierID = carrier.id
        _tripDetails.value = _tripDetails.value
    }

    /**
     * Switches the type and restores every unit and carrier field from tripDetailsOrigin, dropping
     * any unit or carrier picked since the last load. Switching back to the original type
     * therefore leaves those fields equal to the baseline.
     */
    fun changeTripType(type: TripType) {
        _tripDetails.value?.tripDetailsLocal?.type = type
        _tripDetails.value?.tripDetailsLocal?.unit = tripDetailsOrigin.unit
        _tripDetails.value?.tripDetailsLocal?.carriedBy = tripDetailsOrigin.carriedBy
        _tripDetails.value?.tripDetailsLocal?.coDriverName = tripDetailsOrigin.coDriverName
        _tripDetails.value?.tripDetailsLocal?.truck = tripDetailsOrigin.truck
        _tripDetails.value?.tripDetailsLocal?.trailer = tripDetailsOrigin.trailer
        _tripDetails.value?.tripDetailsLocal?.unitId = tripDetailsOrigin.unitId
        _tripDetails.value?.tripDetailsLocal?.driverId = tripDetailsOrigin.driverId
        _tripDetails.value?.tripDetailsLocal?.coDriverId = tripDetailsOrigin.coDriverId
        _tripDetails.value?.tripDetailsLocal?.truckId = tripDetailsOrigin.truckId
        _tripDetails.value?.tripDetailsLocal?.trailerId1 = tripDetailsOrigin.trailerId1
        _tripDetails.value?.tripDetailsLocal?.trailerId2 = tripDetailsOrigin.trailerId2
        _tripDetails.value?.tripDetailsLocal?.carrierID = tripDetailsOrigin.carrierID
        _tripDetails.value?.tripDetailsLocal?.carriedBy = tripDetailsOrigin.carriedBy
        _tripDetails.value = _tripDetails.value
    }

    private var optimizeBody: TripOptimizeBody? = null

    /**
     * The body is built on the first call and reused afterwards, including by performNextRequests
     * when it attaches warnings. A success with a status updates optimizeStatus and reloads
     * everything. A success without a status only handles notifications.
     */
    fun optimize() {
        currentRequest = CurrentRequest.OPTIMIZE

        viewModelScope.launch {

            if (optimizeBody == null) {
                optimizeBody = TripOptimizeBody(
                    customerId = customerID,
                    customerLetter = customerLetter,
                    username = userName,
                    tripId = tripId,
                    mileageSys = mileageSys
                )
            }
            managerRepository.optimizeTrip(optimizeBody!!, tripId).collect {

                when (it) {
                    is Result.Error -> {
                        _isLoading.value = false
                        _error.value = TextManager.generateErrorMessage(it)
                    }

                    is Result.Loading -> _isLoading.value = it.isLoading
                    is Result.Success -> {
                        it.data?.body?.notification?.let { notifications -> handleNotifications(notifications) }
                        it.data?.body?.status?.let { status ->
                            _optimizeStatus.value = TripOptimizedStatus.fromString(status)
                            refreshTripDetails(RefreshType.ALL)
                        }
                    }
                }
            }
        }
    }

    /**
     * The unlock runs on applicationScope because viewModelScope is already cancelled at this
     * point.
     */
    override fun onCleared() {
        super.onCleared()
        updateLockRecord(false, EntityLockState.UNLOCK)
    }

    //endregion

    private var mileageSys: Int? = null

    /**
     * ALL overrides the other values in refreshTripDetails. The others can be combined, for
     * example (LOADS, STOPS).
     */
    enum class RefreshType { STOPS, LOADS, HEADER, ALL }
    enum class LoadDeleteStatus { SUCCESS, FAILURE }
    /**
     * The enum name, "Drop" or "Save", is sent as the per-load option in LoadToDrop.
     */
    enum class DropOption {
        Drop,
        Save
    }

    companion object {
        private val TAG = TripDetailsViewModel::class.simpleName
    }
}
