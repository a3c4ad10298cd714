/*
 * Lets a manager build a trip by selecting available LTL loads and then importing them into the
 * trip (deliver or drop) or removing them again through ManagerRepository. Loads fetched at start
 * are kept in `loads` and republished through loadsLiveData, which feeds both the searchable,
 * filtered list and the pieces/weight/space totals. Each import or delete sets currentRequest,
 * sends a request, and routes any returned notifications: it may stop on a prevent, show or
 * auto-confirm warnings and resend, or queue information. When no notifications come back, it
 * refetches trip details. tripWasUpdated then compares the trip's load ids with the requested ones
 * to mark loads as added or reset them, and sets currentRequest back to NONE. Selections of more
 * than 15 loads are split into groups held in loadsQueue and imported one group after another.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.data.remote.models.APINotificationResponse
import com.tsengvn.pcs.refactoring.data.remote.models.ImportLoadsToTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.LoadToImport
import com.tsengvn.pcs.refactoring.data.remote.models.LoadsToDeliver
import com.tsengvn.pcs.refactoring.data.remote.models.LoadsToDrop
import com.tsengvn.pcs.refactoring.domain.models.DeleteLoadFromTripLocal
import com.tsengvn.pcs.refactoring.domain.models.DropLoadDialogData
import com.tsengvn.pcs.refactoring.domain.models.NotificationsLocal
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsWithLoadsAndStops
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.presentation.base.BaseViewModel.CurrentRequest
import com.tsengvn.pcs.refactoring.presentation.base.ViewModelWithSearch
import com.tsengvn.pcs.ui.manager.Models.DeliveryType
import com.tsengvn.pcs.ui.manager.Models.LoadItem
import com.tsengvn.pcs.ui.manager.Models.LoadStatus

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.util.LinkedList
import java.util.Locale

import javax.inject.Named

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * tripId comes from the assisted factory at creation. The user's customer, letter, name and office
 * are copied once from userData and reused in every request body.
 */
class TripBuilderViewModel @AssistedInject constructor(
    private val managerRepository: ManagerRepository,
    @Named("UserData") userData: SaveData.UserData,
    @Assisted private val tripId: Int
) : ViewModelWithSearch<LoadItem, LoadStatusFilters, LoadSort>() {

    /**
     * These four flows are inputs to currentItemsFlow, so setting any of them filters the list
     * again.
     */
    private val filter = MutableStateFlow(LoadStatusFilters.ANY)
    private val sortBy = MutableStateFlow(LoadSort.LOAD_ID)
    private val typeFilter = MutableStateFlow(LoadTypeFilters.ANY)
    private val searchTypeFilter = MutableStateFlow(LoadSearchType.SEARCH_ALL)
    val searchType = searchTypeFilter.asLiveData(viewModelScope.coroutineContext)

    private val customerID = userData.customerID
    private val customerLetter = userData.customerLetter
    private val username = userData.username
    private val office = userData.office

    /**
     * Master list of available loads. Changed loads are replaced in place by copies, and
     * loadsLiveData is then set to this same list instance.
     */
    private val loads = mutableListOf<LoadItem>()
    private val loadsLiveData = MutableLiveData<List<LoadItem>>()
    /**
     * Emits each time loadsLiveData is set, which makes the combined list flow filter again.
     */
    private val loadsFlow = loadsLiveData.asFlow()
    /**
     * Load ids on the trip according to the last trip-details fetch. The import and delete
     * outcomes are decided against this list.
     */
    private val actualTripLoads = mutableListOf<Int>()

    /**
     * Trip totals as last reported by the server. _piecesWeightSpace is this baseline plus the
     * selected loads that are not yet added.
     */
    private val _piecesWeightSpaceOrigin = MutableLiveData<Triple<Int, Int, Int>>()
    private val _piecesWeightSpace = MutableLiveData<Triple<Int, Int, Int>>()
    val piecesWeightSpace: LiveData<Triple<Int, Int, Int>> = _piecesWeightSpace

    /**
     * Ids sent in the current import attempt. Its size above MAX_LOADS_PER_REQUEST also marks
     * batch mode in the result handlers.
     */
    private val loadsToImport = mutableListOf<Int>()
    /**
     * Ids this screen has imported and seen on the trip. They are left out of the totals and of
     * new imports, and unchecking one sends a delete.
     */
    private val loadsAdded = mutableListOf<Int>()

    private val _showDeleteAllDialog = MutableLiveData(false)
    val showDeleteAllDialog: LiveData<Boolean> = _showDeleteAllDialog

    private val _allLoadsWasDeleted = MutableLiveData(false)
    val allLoadsWasDeleted: LiveData<Boolean> = _allLoadsWasDeleted

    private val _notDeletedLoads = MutableLiveData<List<Int>>()
    val notDeletedLoads: LiveData<List<Int>> = _notDeletedLoads

    /**
     * Kept so the same delete can be resent with the confirmed warnings attached.
     */
    private var deleteBody: DeleteLoadFromTripLocal? = null

    /**
     * Kept so each batch group can build its own drop body with the same dialog data.
     */
    private var dropLoadDialogData: DropLoadDialogData? = null

    /**
     * Pending import groups of at most MAX_LOADS_PER_REQUEST loads each.
     */
    private val loadsQueue = LinkedList<List<LoadToImport>>()

    private var importBody: ImportLoadsToTripBody? = null

    /**
     * Id of the single load being removed. It is used to restore or reset that load once the
     * outcome is known.
     */
    private var loadToRemove: Int? = null

    /**
     * Warnings the user confirmed during the current batch import, matched with contains so the
     * same warning in a later group is confirmed without asking again. It is cleared when a new
     * batch starts.
     */
    private val allConfirmedWarnings = mutableListOf<NotificationsLocal>()

    init {
        // Collects the LTL load list once. Only loads whose availableEnroute equals AVAILABLE are
        // kept, and toSet().toList() drops equal duplicates while keeping first-seen order.
        viewModelScope.launch {
            managerRepository.getLTLLoads(
                customerID,
                customerLetter,
                username,
                office,
                listOf("LTL")
            ).collect{
                when(it) {
                    is Result.Success -> {
                        it.data?.let { loadsList ->
                            loads.addAll(loadsList.filter { load ->
                                load.availableEnroute == AVAILABLE
                            }.toSet().toList())
                            // Publishing the list starts filtering through loadsFlow.
                            loadsLiveData.value = loads
                        }
                        _isLoading.value = false
                    }
                    is Result.Error -> {
                        _errorMessage.value = it.message ?: ""
                        _isLoading.value = false
                    }
                    is Result.Loading -> {
                        _isLoading.value = true
                    }
                }
            }
        }
    }

    override fun getFilter(): MutableStateFlow<LoadStatusFilters> {
        return filter
    }

    override  fun getSortBy(): MutableStateFlow<LoadSort> {
        return sortBy
    }

    /**
     * Loads already added keep their selection. Unchecking all while some are added only raises
     * showDeleteAllDialog, and the delete waits for deleteAllConfirmClicked. For example, with
     * three loads of which one is added, passing false shows the dialog and clears the other two
     * right away.
     */
    fun selectAllLoads(state: Boolean) {
        if (!state && loadsAdded.size > 0) {
            _showDeleteAllDialog.value = true
        }
        loads.forEach { load ->
            if (!loadsAdded.contains(load.loadID.toInt())) {
                load.isSelected = state
            }
        }
        loadsLiveData.value = loads
        // Needs setPiecesWeightSpace to have run first, since calculatePiecesWeightSpace reads the
        // baseline with !!.
        calculatePiecesWeightSpace()
    }

    /**
     * Finds the load with indexOf, so nothing happens if the item is not in loads. Unchecking an
     * added load sends a delete at once. The flag is changed before the reply arrives, and
     * loadWasNotDeleted reselects the load if the delete fails or is cancelled.
     */
    fun selectLoad(load: LoadItem, state: Boolean) {
        val loadIndex = loads.indexOf(load)
        if (loadIndex != -1) {
            if (loadsAdded.contains(load.loadID.toInt())) {
                if (!state) {
                    onRemoveAddedLoad(load)
                }
            }
            loads[loadIndex].isSelected = state
            loadsLiveData.value = loads
            calculatePiecesWeightSpace()
        }
    }
    /**
     * Single-load delete: DELETE lets the result and dialog handlers tell it apart from
     * delete-all, and loadToRemove lets them find the load afterwards.
     */
    private fun onRemoveAddedLoad(load: LoadItem) {
        currentRequest = CurrentRequest.DELETE
        loadToRemove = load.loadID.toInt()
        deleteBody = createDeleteLoadRequest(listOf(loadToRemove!!))
        deleteBody?.let { removeLoadFromTrip(it) }
    }

    /**
     * Sends one delete request holding every id in loadsAdded. Its notifications are handled
     * without dialogs by handleNotificationsSilently.
     */
    fun deleteAllConfirmClicked() {
        _showDeleteAllDialog.value = false
        currentRequest = CurrentRequest.DELETE_ALL
        deleteLoads(loadsAdded)
    }

    fun deleteAllCancelClicked() {
        _showDeleteAllDialog.value = false
    }

    private fun deleteLoads(selected: List<Int>) {
        deleteBody = createDeleteLoadRequest(selected)
        deleteBody?.let { removeLoadFromTrip(it) }
    }

    private fun createDeleteLoadRequest(selected: List<Int>): DeleteLoadFromTripLocal {
        return DeleteLoadFromTripLocal(
            customerID, customerLetter, username, selected, tripId
        )
    }

    /**
     * Resets both the baseline and the shown totals to the given values. The selected-load amounts
     * are added back only on the next calculatePiecesWeightSpace call.
     */
    fun setPiecesWeightSpace(setPWS: Triple<Int, Int, Int>) {
        _piecesWeightSpaceOrigin.value = setPWS
        _piecesWeightSpace.value = setPWS
    }

    /**
     * Adds every selected, not-yet-added load to the server baseline. For example, baseline (10,
     * 500, 4) plus loads (2, 100, 1) and (3, 50, 1) gives (15, 650, 6). Each load field is
     * converted with toInt.
     */
    fun calculatePiecesWeightSpace() {
        val setPWS = _piecesWeightSpaceOrigin.value!!
        var totalPieces = setPWS.first
        var totalWeight = setPWS.second
        var totalSpace = setPWS.third
        val selected = loadsLiveData.value?.filter {
            it.isSelected && !loadsAdded.contains(it.loadID.toInt())
        }
        selected?.forEach {
            totalPieces += it.totalPieces.toInt()
            totalWeight += it.totalWeight.toInt()
            totalSpace += it.totalSpace.toInt()
        }
        _piecesWeightSpace.value = Triple(totalPieces, totalWeight, totalSpace)
    }

    /**
     * Sends one import body and reacts to each emitted Result. Returned notifications go to the
     * batch handler or to handleNotifications, which then decide whether to resend or move on.
     * Only a reply without notifications continues here, to the next group or to a trip refresh.
     */
    private fun importLoadsToTrip(body: ImportLoadsToTripBody) {
        viewModelScope.launch {
            managerRepository.importLoadsToTrip(body).collect {
                when(it) {
                    is Result.Success -> {
                        _isLoading.value = false
                        val notifications = it.data?.body?.notification?.map {n ->
                            NotificationsLocal(
                                n.message,
                                n.action,
                                n.response
                            )
                        }
                        if (notifications != null) {
                            // Batch mode is inferred from the size of the whole selection, not
                            // from the size of this group.
                            if (loadsToImport.size > MAX_LOADS_PER_REQUEST) {
                                handleNotificationsWhenAddingManyLoads(notifications)
                            } else {
                                handleNotifications(notifications)
                            }
                        }
                        if (notifications == null || notifications.isEmpty()) {
                            // A reply counts as success when errorCode is "100" and the message
                            // contains SUCCESS. Anything with a non-empty error or another code
                            // shows its message as an error.
                            if (it.data?.errorCode == "100" && (it.data?.message
                                    ?: "").contains(SUCCESS)
                            ) {
                                // In batch mode the success notice is held back.
                                // updateSelectedAfterImport queues one instead.
                                if (loadsToImport.size <= MAX_LOADS_PER_REQUEST) {
                                    _information.value = NotificationsLocal(
                                        SUCCESS, "", ""
                                    )
                                }
                            } else if (!it.data?.error.isNullOrEmpty() || it.data?.errorCode != "100") {
                                _errorMessage.value = it.data?.message ?: ""
                            }
                            if (loadsToImport.size > MAX_LOADS_PER_REQUEST) {
                                importNextGroup()
                            } else {
                                updateData()
                            }
                        }
                    }
                    is Result.Error -> {
                        // In batch mode a failed group only shows its error and the next group is
                        // sent. A single import instead marks loads against the current
                        // actualTripLoads, ends the request and recomputes the totals.
                        if (loadsToImport.size > MAX_LOADS_PER_REQUEST) {
                            _errorMessage.value = it.message ?: ""
                            importNextGroup()
                        } else {
                            when (currentRequest) {
                                CurrentRequest.IMPORT_DELIVER -> {
                                    updateSelectedAfterImport(DeliveryType.Deliver)
                                }
                                CurrentRequest.IMPORT_DROP -> {
                                    updateSelectedAfterImport(DeliveryType.Drop)
                                }
                                else -> {}
                            }
                            currentRequest = CurrentRequest.NONE
                            calculatePiecesWeightSpace()
                            _errorMessage.value = it.message ?: ""
                            _isLoading.value = false
                        }
                    }
                    is Result.Loading -> {
                        _isLoading.value = true
                    }
                }
            }
        }
    }

    private fun removeLoadFromTrip(body: DeleteLoadFromTripLocal) {
        viewModelScope.launch {
            // Loading and error handling mirror the import. On error a single delete reselects its
            // load before currentRequest is reset.
            managerRepository.deleteLoadFromTrip(body).collect {
                when (it) {
                    is Result.Loading -> {
                        _isLoading.value = true
                    }
                    is Result.Success -> {
                        _isLoading.value = false
                        // A single delete shows its notifications through the base handler. A
                        // delete-all handles them without dialogs.
                        it.data?.notificationsList?.let { notifications ->
                            when (currentRequest) {
                                CurrentRequest.DELETE -> {
                                    handleNotifications(notifications)
                                }
                                CurrentRequest.DELETE_ALL -> {
                                    handleNotificationsSilently(notifications)
                                }
                                else -> {}
                            }
                        }
                        // With no notifications the delete is complete, and the trip refresh lets
                        // tripWasUpdated update the loads.
                        if (it.data?.notificationsList == null || it.data?.notificationsList!!.isEmpty()) {
                            when(currentRequest) {
                                CurrentRequest.DELETE, CurrentRequest.DELETE_ALL -> {
                                    getTripDetails()
                                }
                                else -> {}
                            }
                        }
                    }
                    is Result.Error -> {
                        if (currentRequest == CurrentRequest.DELETE) {
                            loadWasNotDeleted()
                        }
                        currentRequest = CurrentRequest.NONE
                        _errorMessage.value = it.message ?: ""
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Checks prevent first, then warnings or confirmations, then information, and acts only on the
     * first kind present. For example, [warning A, info B] takes the warning path: A is confirmed
     * with OK and, for DELETE_ALL, the delete body is resent. Prevent or information alone just
     * refreshes the trip.
     */
    fun handleNotificationsSilently(notifications: List<NotificationsLocal>) {
        val preventList = notifications.filter { it.isPrevent }
        val warningList = notifications.filter { it.isWarning || it.isConfirmation }
        val informationList = notifications.filter { it.isInformation }
        // Cleared first so the resend carries only this reply's warnings.
        confirmedWarnings.clear()
        if (preventList.isNotEmpty()) {
            // call update trip
            getTripDetails()
        } else if (warningList.isNotEmpty()) {
            warningList.forEach {
                confirmedWarnings.add(
                    NotificationsLocal(
                        it.message,
                        it.action,
                        OK
                    )
                )
            }
            if (currentRequest == CurrentRequest.DELETE_ALL) {
                deleteBody!!.notificationsList = confirmedWarnings
                removeLoadFromTrip(deleteBody!!)
            }
        } else if (informationList.isNotEmpty()) {
            getTripDetails()
        }
    }

    /**
     * Batch version of notification handling. A prevent skips the current group. Information is
     * queued and the next group is sent. Warnings already confirmed in earlier groups are answered
     * OK automatically, and new ones are queued with the first shown through _warning.
     */
    fun handleNotificationsWhenAddingManyLoads(notifications: List<NotificationsLocal>) {
        val preventList = notifications.filter { it.isPrevent }
        val warningList = notifications.filter { it.isWarning || it.isConfirmation }
        val informationList = notifications.filter { it.isInformation }
        confirmedWarnings.clear()
        if (preventList.isNotEmpty()) {
            importNextGroup()
        } else if (warningList.isNotEmpty()) {
            // Example: group 2 returns warnings A and C, and A was confirmed in group 1. A goes
            // straight into confirmedWarnings, C is shown, and the resend waits until C is
            // confirmed in dialogConfirmClicked.
            val alreadyConfirmed = warningList.filter { allConfirmedWarnings.contains(it) }
            val newNotifications = warningList.filter { !allConfirmedWarnings.contains(it) }
            alreadyConfirmed.forEach {
                confirmedWarnings.add(
                    NotificationsLocal(
                        it.message,
                        it.action,
                        OK
                    )
                )
            }
            newNotifications.forEach {
                warningQueue.add(it)
            }
            val nextNotification = warningQueue.poll()
            if (nextNotification != null) {
                _warning.value = nextNotification
            }
            // When every warning was already known, no dialog is shown, so the group is resent
            // here at once.
            if (alreadyConfirmed.isNotEmpty() && newNotifications.isEmpty()) {
                performNextRequests()
            }
        } else if (informationList.isNotEmpty()) {
            informationList.forEach {
                informationQueue.add(it)
            }
            importNextGroup()
        }
    }

    /**
     * Resends the last body with the confirmed warnings attached: the same import group for
     * imports, or the single-load delete for DELETE. DELETE_ALL is resent from
     * handleNotificationsSilently instead.
     */
    override fun performNextRequests() {
        when (currentRequest) {
            CurrentRequest.IMPORT_DELIVER, CurrentRequest.IMPORT_DROP -> {
                importBody!!.notification = confirmedWarnings.map {
                    APINotificationResponse(
                        it.message,
                        it.action,
                        it.response,
                        it.params
                    )
                }
                importLoadsToTrip(importBody!!)
            }

            CurrentRequest.DELETE -> {
                deleteBody!!.notificationsList = confirmedWarnings
                removeLoadFromTrip(deleteBody!!)
            }
            else -> {}
        }
    }

    /**
     * Records the shown warning as answered OK for this resend and in allConfirmedWarnings for
     * later batch groups. It then shows the next queued warning, or resends once the queue is
     * empty.
     */
    override fun dialogConfirmClicked() {
        warning.value?.let {
            confirmedWarnings.add(
                NotificationsLocal(
                    it.message,
                    it.action,
                    OK
                )
            )
            allConfirmedWarnings.add(it)
        }

        val nextNotification = warningQueue.poll()
        if (nextNotification != null) {
            _warning.value = nextNotification
        }

        if (nextNotification == null) {
            performNextRequests()
        }
    }

    /**
     * A cancelled single delete leaves the load on the trip, so its checkbox is restored before
     * the base handling runs.
     */
    override fun dialogCancelClicked() {
        if (currentRequest == CurrentRequest.DELETE) {
            loadWasNotDeleted()
        }
        super.dialogCancelClicked()
    }

    /**
     * A requested id counts as imported only if the refreshed trip now contains it and it was not
     * already added. Imported loads get the given type and stay selected, while requested loads
     * missing from the trip go back to Unknown and unselected. For example, 4 requested with 3 on
     * the trip gives imported = 3 < 4, so a SUCCESS notice is queued.
     */
    fun updateSelectedAfterImport(type: DeliveryType) {
        val imported = ArrayList<Int>()
        loadsToImport.forEach { loadId ->
            if (actualTripLoads.contains(loadId)) {
                if (!loadsAdded.contains(loadId)) {
                    loadsAdded.add(loadId)
                    imported.add(loadId)
                }
            }
        }
        // In batch mode any imported load queues the SUCCESS notice. In single mode it is queued
        // only for a partial import, because a full success already showed one in
        // importLoadsToTrip.
        if (imported.size != 0 && loadsToImport.size > MAX_LOADS_PER_REQUEST) {
            informationQueue.add(
                NotificationsLocal(
                    SUCCESS, "", ""
                )
            )
        }
        else if (imported.size != 0 && imported.size < loadsToImport.size) {
            informationQueue.add(
                NotificationsLocal(
                    SUCCESS, "", ""
                )
            )
        }

        loads.forEachIndexed { index, tripLoad ->
            if (imported.contains(tripLoad.loadID.toInt())) {
                val tripBody = tripLoad.copy()
                tripBody.deliveryType = type
                tripBody.isSelected = true
                loads[index] = tripBody
            } else if (loadsToImport.contains(tripLoad.loadID.toInt()) && !loadsAdded.contains(tripLoad.loadID.toInt())) {
                val tripBody = tripLoad.copy()
                tripBody.deliveryType = DeliveryType.Unknown
                tripBody.isSelected = false
                loads[index] = tripBody
            }
        }
        loadsLiveData.value = loads
    }

    /**
     * Runs after a single-delete refresh. If the trip still holds the load, nothing changes.
     * Otherwise the load is reset, dropped from loadsAdded and the totals are recomputed.
     */
    private fun updateLoadAfterRemove() {
        if (loadToRemove == null) return
        if (actualTripLoads.contains(loadToRemove)) return
        val loadIem = loads.find { it.loadID.toInt() == loadToRemove }
        loadIem?.let {
            val index = loads.indexOf(it)
            val tripBody = it.copy()
            tripBody.isSelected = false
            tripBody.deliveryType = DeliveryType.Unknown
            loads[index] = tripBody
            loadsLiveData.value = loads
            loadsAdded.remove(loadToRemove!!)
            calculatePiecesWeightSpace()
        }
    }

    /**
     * Splits added ids by whether the refreshed trip still has them. For example, added [1, 2, 3]
     * with 2 still on the trip gives deleted [1, 3], notDeletedLoads [2] and allLoadsWasDeleted
     * false. An empty loadsAdded gives 0 == 0, so true.
     */
    private fun updateSelectedAfterRemove() {
        val deleted = ArrayList<Int>()
        val notDeleted = ArrayList<Int>()
        loadsAdded.forEach { loadID ->
            if (!actualTripLoads.contains(loadID)) {
                deleted.add(loadID)
            } else {
                notDeleted.add(loadID)
            }
        }

        if (loadsAdded.size == deleted.size) {
            _allLoadsWasDeleted.value = true
            _notDeletedLoads.value = listOf()
        } else {
            _allLoadsWasDeleted.value = false
            _notDeletedLoads.value = notDeleted
        }

        loads.forEachIndexed { index, tripLoad ->
            if (deleted.contains(tripLoad.loadID.toInt())) {
                val tripBody = tripLoad.copy()
                tripBody.deliveryType = DeliveryType.Unknown
                tripBody.isSelected = false
                loads[index] = tripBody
                // Removing from loadsAdded is allowed here because the loop iterates loads, not
                // loadsAdded.
                loadsAdded.remove(tripLoad.loadID.toInt())
            }
        }
        loadsLiveData.value = loads
        calculatePiecesWeightSpace()
    }

    /**
     * Puts the load back to selected with its existing delivery type after a failed or cancelled
     * single delete.
     */
    fun loadWasNotDeleted() {
        if (loadToRemove == null) return
        val loadIem = loads.find { it.loadID.toInt() == loadToRemove }
        loadIem?.let {
            val index = loads.indexOf(it)
            val tripBody = it.copy()
            tripBody.isSelected = true
            tripBody.deliveryType = it.deliveryType
            loads[index] = tripBody
            loadsLiveData.value = loads
        }
    }

    /**
     * Ignored while another request is in progress. An empty selection still sends a body, with
     * null deliver loads.
     */
    fun deliverClicked() {
        if (currentRequest == CurrentRequest.NONE) {
            currentRequest = CurrentRequest.IMPORT_DELIVER
            processSelectedLoads {
                val deliverLoads = if (it.isNotEmpty()) LoadsToDeliver(it) else null
                importBody = ImportLoadsToTripBody(
                    customerID.toInt(), customerLetter, tripId, username,
                    deliverLoads, null
                )
                importLoadsToTrip(importBody!!)
            }
        }
    }

    /**
     * The dialog data is stored even when the click is ignored, and batch groups read it later.
     */
    fun dropClicked(data: DropLoadDialogData) {
        dropLoadDialogData = data
        if (currentRequest == CurrentRequest.NONE) {
            currentRequest = CurrentRequest.IMPORT_DROP
            processSelectedLoads {
                val dropLoads = if (it.isNotEmpty()) createDropInfoBody(data, it) else null
                importBody = ImportLoadsToTripBody(
                    customerID.toInt(), customerLetter, tripId, username,
                    null, dropLoads
                )
                importLoadsToTrip(importBody!!)
            }
        }
    }

    /**
     * Collects selected loads that are not yet added and replaces loadsToImport with their ids.
     * More than MAX_LOADS_PER_REQUEST goes to batch import and the callback is skipped. When
     * loadsLiveData has no value yet, neither path runs.
     */
    private fun processSelectedLoads(call: (List<LoadToImport>) -> Unit) {
        val selected = loadsLiveData.value?.filter {
            it.isSelected && !loadsAdded.contains(it.loadID.toInt())
        }
        val selectedSafeList = selected?.map {
            LoadToImport(it.loadID.toInt())
        }

        selectedSafeList?.let {
            loadsToImport.clear()
            loadsToImport.addAll(it.map { load -> load.loadId })
            if (it.size > MAX_LOADS_PER_REQUEST) {
                allConfirmedWarnings.clear()
                importManyLoads(it)
            } else {
                call(it)
            }
        }
    }

    /**
     * chunked splits the selection into groups, for example 32 loads into groups of 15, 15 and 2.
     */
    private fun importManyLoads(loads: List<LoadToImport>) {
        loadsQueue.clear()
        loads.chunked(MAX_LOADS_PER_REQUEST).forEach {
            loadsQueue.add(it)
        }
        importNextGroup()
    }

    /**
     * Sends the next queued group, building its body from the current request type. Once the queue
     * is empty, it shows the first queued information notice and refreshes the trip, and
     * tripWasUpdated marks the results.
     */
    fun importNextGroup() {
        val nextGroup = loadsQueue.poll()
        nextGroup?.let {
            when(currentRequest) {
                CurrentRequest.IMPORT_DELIVER -> {
                    val dLoadGroup = LoadsToDeliver(nextGroup)
                    importBody = ImportLoadsToTripBody(
                        customerID.toInt(), customerLetter, tripId, username,
                        dLoadGroup, null
                    )
                }
                CurrentRequest.IMPORT_DROP -> {
                    val dropLoadsGroup = createDropInfoBody(dropLoadDialogData!!, nextGroup)
                    importBody = ImportLoadsToTripBody(
                        customerID.toInt(), customerLetter, tripId, username,
                        null, dropLoadsGroup
                    )
                }
                else -> {}
            }
            importLoadsToTrip(importBody!!)
        }
        if (nextGroup == null) {
            val nextNotification = informationQueue.poll()
            if (nextNotification != null) {
                _information.value = nextNotification
            }
            updateData()
        }
    }

    /**
     * Copies the drop fields from the dialog data. Only the load list changes between groups.
     */
    private fun createDropInfoBody(data: DropLoadDialogData, selected: List<LoadToImport>): LoadsToDrop {
        selected.let {
            return LoadsToDrop(
                dropId = data.dropId,
                dropAddress = data.dropAddress,
                dropName = data.companyName,
                dropCity = data.dropCity,
                dropSt = data.dropSt,
                dropZip = data.dropZip,
                dropZone = data.dropZone,
                dropDate = data.dropDate,
                dropTimeIn = data.dropFromFormatted,
                dropTimeOut = data.dropToFormatted,
                dropRetDate = data.retrievalDate,
                dropRetTime = data.retrievalTimeFormatted,
                loads = it
            )
        }
    }

    override fun updateData() {
        getTripDetails()
    }

    /**
     * Every import or delete flow ends here. A successful fetch passes the trip to tripWasUpdated.
     */
    fun getTripDetails() {
        viewModelScope.launch {
            managerRepository.getTripDetailsRemote(
                customerID, customerLetter, tripId
            ).collect {
                when(it) {
                    is Result.Success -> {
                        it.data?.let { trip ->
                            tripWasUpdated(trip)
                        }
                        _isLoading.value = false
                    }
                    is Result.Error -> {
                        _errorMessage.value = it.message ?: ""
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
     * actualTripLoads and the totals baseline must be replaced before the per-request update runs,
     * because those updates compare against the new trip loads. currentRequest returns to NONE
     * afterwards, which re-enables deliverClicked and dropClicked.
     */
    fun tripWasUpdated(trip: TripDetailsWithLoadsAndStops) {
        actualTripLoads.clear()
        actualTripLoads.addAll(trip.loadsList.map {
            it.loadID
        })
        setPiecesWeightSpace(
            Triple(
                trip.tripDetailsLocal.totalPcs ?: 0,
                trip.tripDetailsLocal.totalWgt ?: 0,
                trip.tripDetailsLocal.totalSpc ?: 0
            )
        )
        when (currentRequest) {
            CurrentRequest.IMPORT_DELIVER -> {
                updateSelectedAfterImport(DeliveryType.Deliver)
            }
            CurrentRequest.IMPORT_DROP -> {
                updateSelectedAfterImport(DeliveryType.Drop)
            }
            CurrentRequest.DELETE -> {
                updateLoadAfterRemove()
            }
            CurrentRequest.DELETE_ALL -> {
                updateSelectedAfterRemove()
            }
            else -> {}
        }

        currentRequest = CurrentRequest.NONE
    }

    /**
     * Filters the whole list again whenever loads, search text, status filter, type filter or
     * search type change. The text is matched with contains on lowercased fields, and
     * SEARCH_PICKUP_ZONE checks only fromZone. The sort value is read when each list is emitted,
     * so changing only the sort does not emit again.
     */
    @Suppress("UNCHECKED_CAST")
    override fun currentItemsFlow(): Flow<List<LoadItem>> {
        return combine(
            loadsFlow,
            searchText,
            getFilter(),
            typeFilter,
            searchTypeFilter
        ) { allItems, text, loadFilters, typeFilters, loadSearchType ->
            val filteredList = arrayListOf<LoadItem>()
            allItems.forEach { item ->
                val itemSearchList = when (loadSearchType) {
                    LoadSearchType.SEARCH_ALL -> {
                        getSearchFields(item)
                    }
                    LoadSearchType.SEARCH_PICKUP_ZONE -> listOf(item.fromZone)
                    LoadSearchType.SEARCH_DELIVERY_ZONE -> listOf(item.consZone)
                }
                val filterText = itemSearchList.map {
                    it.lowercase(Locale.getDefault())
                }.any { itemText ->
                    itemText.contains(text)
                }
                val checkForFilters = checkItemForFilter(loadFilters, item)
                val checkForTypeFilter = checkLoadForTypeFilter(typeFilters, item)
                if (filterText && checkForFilters && checkForTypeFilter) {
                    filteredList.add(item)
                }
            }
            filteredList.sortedWith(getComparator(getSortBy().value))
        }
    }

    /**
     * Fields searched when the search type is SEARCH_ALL.
     */
    override fun getSearchFields(item: LoadItem): List<String> {
        return listOf(
            item.loadID,
            item.cityState,
            item.secondCityState,
            item.showPickupDate,
            item.deliveryDate
        )
    }

    override fun checkItemForFilter(filter: LoadStatusFilters, item: LoadItem): Boolean {
        return when(filter) {
            LoadStatusFilters.ANY -> true
            LoadStatusFilters.READY -> item.loadStat == LoadStatus.Ready
            LoadStatusFilters.DROPPED -> item.loadStat == LoadStatus.Dropped
        }
    }

    /**
     * Matches loads on the delivery type set by a successful import, so DELIVER shows only loads
     * marked Deliver.
     */
    private fun checkLoadForTypeFilter(filter: LoadTypeFilters, item: LoadItem): Boolean {
        return when (filter) {
            LoadTypeFilters.ANY -> true
            LoadTypeFilters.DELIVER -> item.deliveryType == DeliveryType.Deliver
            LoadTypeFilters.DROP -> item.deliveryType == DeliveryType.Drop
        }
    }

    override fun onRefreshData() {}

    override fun setFilter(value: LoadStatusFilters) {
        getFilter().value = value
    }

    fun setTypeFilter(filter: LoadTypeFilters) {
        typeFilter.value = filter
    }

    fun setSearchTypeFilter(loadSearchType: LoadSearchType) {
        searchTypeFilter.value = loadSearchType
    }

    /**
     * Always sorts by load id, whatever the sortBy value.
     */
    override fun getComparator(sortBy: LoadSort): Comparator<LoadItem> {
        return LoadItem.LOAD_ID_COMPARATOR
    }

    /**
     * Returns true for every item.
     */
    override fun getPartition(item: LoadItem, sortBy: LoadSort): Boolean {
        return true
    }


    /**
     * Hands the stored tripId to the assisted factory. The unchecked cast returns a
     * TripBuilderViewModel whatever modelClass is requested.
     */
    class Factory(
        private val assistedFactory: TripBuilderViewModelAssistedFactory,
        private val tripId: Int
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(tripId) as T
        }
    }

    @AssistedFactory
    interface TripBuilderViewModelAssistedFactory {
        fun create(tripId: Int): TripBuilderViewModel
    }

    /**
     * MAX_LOADS_PER_REQUEST is both the group size and the batch threshold. OK is the response
     * sent for confirmed warnings, SUCCESS is matched in replies and shown as the success notice,
     * and AVAILABLE filters the initial loads.
     */
    companion object {
        const val MAX_LOADS_PER_REQUEST = 15
        const val OK = "OK"
        const val SUCCESS = "Success"
        const val AVAILABLE = "Available"
    }
}
