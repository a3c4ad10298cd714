/*
 * Backs a dispatch screen where a manager reassigns a unit's driver, co-driver, truck and two
 * trailers, saves the edit, and locks the unit record while editing. initUnit copies a UnitLocal
 * into an editable EditUnitLocal and into display LiveData, then requests a lock. The update and
 * clear methods each change one slot; the slot is chosen by the isCoDriverEdit and isTrailer2Edit
 * flags, and each method tracks whether that slot now differs from the original. saveEditedUnit
 * sends the edited IDs through ManagerRepository and reports through errorMessage and editSuccess.
 * onCleared releases the lock.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.PCSApp
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.common.ApplicationIoScope
import com.tsengvn.pcs.refactoring.data.remote.models.EditUnitResponse
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateLockRecordResponse
import com.tsengvn.pcs.refactoring.domain.models.DriverLocal
import com.tsengvn.pcs.refactoring.domain.models.EditUnitLocal
import com.tsengvn.pcs.refactoring.domain.models.TrailerLocal
import com.tsengvn.pcs.refactoring.domain.models.TruckLocal
import com.tsengvn.pcs.refactoring.domain.models.UnitLocal
import com.tsengvn.pcs.refactoring.domain.models.UpdateLockRecordRequest
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.refactoring.utils.EntityLockState
import com.tsengvn.pcs.refactoring.utils.EntityType
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class EditUnitViewModel @Inject constructor(
    @ApplicationIoScope
    private val applicationScope: CoroutineScope,
    val app: PCSApp,
    @Named("UserData")
    val userData: SaveData.UserData,
    val managerRepository: ManagerRepository
) : ViewModel() {

    /**
     * The unit as loaded, set by initUnit. The changed flags compare picks against its names and
     * numbers. updateLockRecord reads its idNo with !!, so it must be set before any lock call,
     * including the unlock in onCleared.
     */
    var currentUnit: UnitLocal? = null
    /**
     * Pending edit that saveEditedUnit sends. It holds IDs as strings: "" for a slot the original
     * unit left null and "-1" for a slot the user cleared. While it is null, update and clear
     * calls only change the display values and saveEditedUnit does nothing.
     */
    var editedUnit: EditUnitLocal? = null
    /**
     * One-shot selectors. When true, the next driver (or trailer) update or clear goes to the
     * co-driver (or second trailer) slot and resets the flag to false; otherwise the primary slot
     * is used. The caller must set it again before each secondary pick.
     */
    var isCoDriverEdit: Boolean = false
    var isTrailer2Edit: Boolean = false
    /**
     * Per-slot flags, true while the slot differs from currentUnit. isUnitChanged reads them
     * together and clearChanged resets them.
     */
    private var isCoDriverChanged: Boolean = false
    private var isDriverChanged: Boolean = false
    private var isTrailer1Changed: Boolean = false
    private var isTrailer2Changed: Boolean = false
    private var isTruckChanged: Boolean = false

    /**
     * Read once at construction from the injected user data and copied into every EditUnitLocal.
     */
    private var customerId: String =userData.customerID
    private var customerLetter: String =userData.customerLetter

    private val _displayUnitNumber = MutableLiveData<String>()
    val displayUnitNumber: LiveData<String> = _displayUnitNumber

    private val _displayDriverName = MutableLiveData<String>()
    val displayDriverName: LiveData<String> = _displayDriverName

    private val _displayCoDriverName = MutableLiveData<String>()
    val displayCoDriverName: LiveData<String> = _displayCoDriverName

    private val _displayTruckNum = MutableLiveData<String>()
    val displayTruckNum: LiveData<String> = _displayTruckNum

    private val _displayTrailer1 = MutableLiveData<String>()
    val displayTrailer1: LiveData<String> = _displayTrailer1

    private val _displayTrailer2 = MutableLiveData<String>()
    val displayTrailer2: LiveData<String> = _displayTrailer2

    private val _allDrivers = MutableLiveData<List<DriverLocal>>()
    val allDrivers: LiveData<List<DriverLocal>> = _allDrivers

    private val _allTrucks = MutableLiveData<List<TruckLocal>>()
    val allTrucks: LiveData<List<TruckLocal>> = _allTrucks

    private val _allTrailers = MutableLiveData<Result<List<TrailerLocal>>>()
    val allTrailers: LiveData<Result<List<TrailerLocal>>> = _allTrailers

    private val _editUnitResult = MutableLiveData<Result<EditUnitResponse>>()
    val editUnitResult: LiveData<Result<EditUnitResponse>> = _editUnitResult

    /**
     * Status text for the save flow, set with setValue, so it must be changed on the main thread.
     */
    private val _errorMessage = MutableLiveData<String>("")
    val errorMessage: LiveData<String> = _errorMessage

    private val _editSuccess = MutableLiveData<Boolean>(false)
    val editSuccess: LiveData<Boolean> = _editSuccess

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /**
     * Driven only by lock-record updates, via postValue, so it can be set from the application
     * scope's threads.
     */
    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _lockUpdateResult = MutableLiveData<UpdateLockRecordResponse.Body>()
    val lockUpdateResult: LiveData<UpdateLockRecordResponse.Body> = _lockUpdateResult

    fun initUnit(unit: UnitLocal) {
        currentUnit = unit
        // Missing IDs become "" here; saveEditedUnit later sends them as "-1".
        editedUnit = EditUnitLocal(
            customerId,
            customerLetter,
            unit.idNo.toString(),
            unit.driverID?.toString() ?: "",
            unit.coDriverID?.toString() ?: "",
            unit.truckID?.toString() ?: "",
            unit.trailerId1?.toString() ?: "",
            unit.trailerId2?.toString() ?: ""
        )
        Log.d("okhtp", "on int - $editedUnit")
        // Display values start as the unit's own names and numbers, so the screen matches
        // currentUnit before any pick.
        _displayUnitNumber.value = unit.unitID
        _displayDriverName.value = unit.driverName
        _displayCoDriverName.value = unit.coDriverName
        _displayTruckNum.value = unit.truckNumber
        _displayTrailer1.value = unit.trailerNumber1
        _displayTrailer2.value = unit.trailerNumber2
        // Locks the unit on viewModelScope, so this request ends if the ViewModel is cleared
        // first; onCleared sends the matching unlock.
        updateLockRecord(true, EntityLockState.LOCK)
    }

    /**
     * Writes the chosen driver's idNo into one slot and recomputes that slot's changed flag by
     * name. Example: the original driver name is "A". Picking a driver named "B" sets the flag,
     * and picking "A" again clears it, so isUnitChanged reflects the final pick rather than how
     * many picks were made.
     */
    fun updateDriver(driver: DriverLocal) {
        if (isCoDriverEdit) {
            if (driver.companyName != currentUnit?.coDriverName) {
                isCoDriverChanged = true
            } else {
                if (isCoDriverChanged) {
                    isCoDriverChanged = false
                }
            }
            _displayCoDriverName.value = driver.companyName
            editedUnit?.codriverId = (driver.idNo.toString())
            isCoDriverEdit = false
        } else {
            if (driver.companyName != currentUnit?.driverName) {
                isDriverChanged = true
            } else {
                if (isDriverChanged) {
                    isDriverChanged = false
                }
            }
            _displayDriverName.value = driver.companyName
            editedUnit?.driverId = (driver.idNo.toString())
        }
    }

    /**
     * Clearing counts as a change only if the original slot had a name; clearing an already empty
     * slot leaves the flag false. The slot ID becomes "-1", the same value saveEditedUnit sends
     * for empty IDs.
     */
    fun clearDriver() {
        if (isCoDriverEdit) {
            if (!currentUnit?.coDriverName.isNullOrEmpty()) {
                isCoDriverChanged = true
            } else {
                if (isCoDriverChanged) {
                    isCoDriverChanged = false
                }
            }
            _displayCoDriverName.value = ""
            editedUnit?.codriverId = ("-1")
            isCoDriverEdit = false
        } else {
            if (!currentUnit?.driverName.isNullOrEmpty()) {
                isDriverChanged = true
            } else {
                if (isDriverChanged) {
                    isDriverChanged = false
                }
            }
            _displayDriverName.value = ""
            editedUnit?.driverId = ("-1")
        }
    }

    /**
     * Same pattern as updateDriver for the single truck slot, compared by truck number; the stored
     * ID is truckID.
     */
    fun updateTruck(truck: TruckLocal) {
        if (truck.truckNumber != currentUnit?.truckNumber) {
            isTruckChanged = true
        } else {
            if (isTruckChanged) {
                isTruckChanged = false
            }
        }
        _displayTruckNum.value = truck.truckNumber
        editedUnit?.truckId = (truck.truckID.toString())
    }

    /**
     * The change flag is set only when the original unit had a truck number; the ID becomes "-1".
     */
    fun clearTruck() {
        if (!currentUnit?.truckNumber.isNullOrEmpty()) {
            isTruckChanged = true
        } else {
            if (isTruckChanged) {
                isTruckChanged = false
            }
        }
        _displayTruckNum.value = ""
        editedUnit?.truckId = ("-1")
    }

    /**
     * Compares by trailer number against trailerNumber2 or trailerNumber1, depending on
     * isTrailer2Edit, which is reset after a second-trailer pick.
     */
    fun updateTrailer(trailer: TrailerLocal) {
        if (isTrailer2Edit) {
            if (trailer.trailerNumber != currentUnit?.trailerNumber2) {
                isTrailer2Changed = true
            } else {
                if (isTrailer2Changed) {
                    isTrailer2Changed = false
                }
            }
            _displayTrailer2.value = trailer.trailerNumber
            editedUnit?.trailerId2 = (trailer.trailerId.toString())
            isTrailer2Edit = false
        } else {
            if (trailer.trailerNumber != currentUnit?.trailerNumber1) {
                isTrailer1Changed = true
            } else {
                if (isTrailer1Changed) {
                    isTrailer1Changed = false
                }
            }
            _displayTrailer1.value = trailer.trailerNumber
            editedUnit?.trailerId1 = (trailer.trailerId.toString())
        }
    }

    /**
     * Mirrors clearDriver for the trailer slots, with isTrailer2Edit choosing the second trailer.
     */
    fun clearTrailer() {

        if (isTrailer2Edit) {
            if (!currentUnit?.trailerNumber2.isNullOrEmpty()) {
                isTrailer2Changed = true
            } else {
                if (isTrailer2Changed) {
                    isTrailer2Changed = false
                }
            }
            _displayTrailer2.value = ""
            editedUnit?.trailerId2 = ("-1")
            isTrailer2Edit = false
        } else {
            if (!currentUnit?.trailerNumber1.isNullOrEmpty()) {
                isTrailer1Changed = true
            } else {
                if (isTrailer1Changed) {
                    isTrailer1Changed = false
                }
            }
            _displayTrailer1.value = ""
            editedUnit?.trailerId1 = ("-1")
        }
    }

    /**
     * Sends the pending edit and maps the repository flow onto errorMessage and editSuccess.
     * customerId must parse as an Int, or toInt throws inside the coroutine before any request is
     * made.
     */
    fun saveEditedUnit() {
        editedUnit?.let {
            Log.d("okht", it.toString())
            viewModelScope.launch {
                // Any ID left empty by initUnit is sent as "-1", so every slot carries a value.
                managerRepository.editUnit(
                    it.customerId.toInt(),
                    it.customerLetter,
                    it.unitId,
                    if (it.driverId.isNotEmpty()) it.driverId else "-1",
                    if (it.codriverId.isNotEmpty()) it.codriverId else "-1",
                    if (it.truckId.isNotEmpty()) it.truckId else "-1",
                    if (it.trailerId1.isNotEmpty()) it.trailerId1 else "-1",
                    if (it.trailerId2.isNotEmpty()) it.trailerId2 else "-1"
                ).collect { result ->
                    when (result) {
                        is Result.Loading -> {
                            setErrorMessage(app.applicationContext.getString(R.string.saving_result))
                            setEditStatus(false)
                        }

                        is Result.Success -> {
                            // Only an errorCode of "100" in the response counts as saved. Any
                            // other code, including a null body, shows the server message through
                            // error_saving_result.
                            if ("100" == result.data?.errorCode) {
                                setEditStatus(true)
                                setErrorMessage(app.applicationContext.getString(R.string.unit_saved_successfully))
                                // Resets the changed flags so isUnitChanged reports false after a
                                // save; it also sets editSuccess back to false and errorMessage to
                                // "".
                                clearChanged()
                            } else {
                                setErrorMessage(
                                    app.applicationContext.getString(
                                        R.string.error_saving_result,
                                        result.data?.message.toString()
                                    )
                                )
                                setEditStatus(false)
                            }
                        }

                        is Result.Error -> {

                            // Repository errors use the same message format as a rejected save,
                            // with a null message shown through toString.
                            setErrorMessage(
                                app.applicationContext.getString(
                                    R.string.error_saving_result,
                                    result.message.toString()
                                )
                            )
                            setEditStatus(false)

                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a lock request for currentUnit as the logged-in user. It reports progress on
     * isLoading, failures on error and the response body on lockUpdateResult. useViewModelScope
     * picks the lifetime: true ties the call to this screen, while false runs it on the injected
     * application scope so it outlives the ViewModel.
     */
    fun updateLockRecord(useViewModelScope: Boolean, newState: EntityLockState) {
        val updateRequest = UpdateLockRecordRequest(
            userData.customerID.toInt(),
            userData.customerLetter,
            userData.username,
            currentUnit!!.idNo.toString(),
            EntityType.UNIT,
            newState,
            false
        )

        // Choose the correct scope
        val scope = if (useViewModelScope) viewModelScope else applicationScope

        // postValue is used because, on the application scope, the collection may run off the main
        // thread.
        scope.launch {
            managerRepository.updateLockRecord(updateRequest).collect { result ->
                when (result) {
                    is Result.Success -> {
                        _isLoading.postValue(false)
                        _lockUpdateResult.postValue(result.data?.body)
                    }

                    is Result.Error -> {
                        // A null error message is published as "" rather than skipped.
                        _error.postValue(result.message ?: "")
                        _isLoading.postValue(false)
                    }

                    is Result.Loading -> {
                        _isLoading.postValue(true)
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = EditUnitViewModel::class.simpleName
    }

    /**
     * True if any of the five slots currently differs from currentUnit.
     */
    fun isUnitChanged(): Boolean {
        return (isDriverChanged || isCoDriverChanged || isTruckChanged || isTrailer1Changed || isTrailer2Changed)
    }

    fun setErrorMessage(message: String) {
        _errorMessage.value = message
    }

    fun setEditStatus(status: Boolean) {
        _editSuccess.value = status
    }

    /**
     * Also clears the save status and message, so the screen starts from a neutral state.
     */
    fun clearChanged() {
        isDriverChanged = false
        isCoDriverChanged = false
        isTruckChanged = false
        isTrailer1Changed = false
        isTrailer2Changed = false
        setEditStatus(false)
        setErrorMessage("")
    }

    /**
     * viewModelScope is already cancelled by the time onCleared runs, so the unlock goes through
     * the application scope.
     */
    override fun onCleared() {
        super.onCleared()
        updateLockRecord(false, EntityLockState.UNLOCK)
    }
}
