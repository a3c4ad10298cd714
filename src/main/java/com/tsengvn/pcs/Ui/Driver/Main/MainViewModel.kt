/*
 * Turns the Drivewyze repository's flows into LiveData for the driver main screen and forwards
 * screen events to the repository. Three coroutines collect the alert, user-alert and truck id
 * flows. Alerts are mapped to a colour and icon resource pair. User-alert Results drive a loading
 * flag and an error value, and truck id updates are copied unchanged. Start, stop, dashboard and
 * truck id calls go straight to the repository.
 */
package com.tsengvn.pcs.ui.Driver.Main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.R
import com.tsengvn.pcs.refactoring.domain.models.DrivewyzeAlert
import com.tsengvn.pcs.refactoring.domain.models.DrivewyzeAlertType
import com.tsengvn.pcs.refactoring.domain.models.DrivewyzeError
import com.tsengvn.pcs.refactoring.domain.repository.DrivewyzeRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(private val drivewyze: DrivewyzeRepository): ViewModel() {
    //private!, no need for 3rd party to access and set these values
    private val _drivewyzeAlert = MutableLiveData<DrivewyzeAlert>()
    /**
     * The alert, colour and icon are exposed through getter functions returning the read-only
     * LiveData type, while the other values use properties.
     */
    fun getDrivewyzeAlert(): LiveData<DrivewyzeAlert> = _drivewyzeAlert
    private val _drivewyzeColor = MutableLiveData<Int>()
    fun getDrivewyzeColor(): LiveData<Int> = _drivewyzeColor
    private val _drivewyzeIcon = MutableLiveData<Int>()
    fun getDrivewyzeIcon(): LiveData<Int> = _drivewyzeIcon
    private val _currentTruckId = MutableLiveData<String>()
    val currentTruckId: LiveData<String>
        get() = _currentTruckId

    private val _drivewyzeError = MutableLiveData<DrivewyzeError>()
    val drivewyzeError: LiveData<DrivewyzeError>
        get() = _drivewyzeError

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    init {
        // Each flow is collected in its own coroutine because collect suspends until that flow
        // completes.
        viewModelScope.launch {
            // Null alerts are skipped, so the last shown alert, colour and icon stay in place.
            drivewyze.drivewyzeAlert.collect { data ->
                data?.let { onDrivewyzeAlertSuccess(it) }
            }
        }
        viewModelScope.launch {
            drivewyze.userAlert.collect { result ->
                when (result) {
                    is Result.Loading -> _isLoading.value = true

                    is Result.Success -> {
                        _isLoading.value = false
                    }

                    is Result.Error -> {
                        // Errors without a DrivewyzeError exception only clear the loading flag.
                        _isLoading.value = false
                        (result.exception as? DrivewyzeError)?.let { drivewyzeError ->
                            _drivewyzeError.value = drivewyzeError
                        }
                    }
                }
            }
        }
        viewModelScope.launch {
            drivewyze.truckId.collect { truckId ->
                _currentTruckId.value = truckId
            }
        }
    }

    /**
     * Only delegates to the repository; the flows above are collected from construction whether or
     * not start has been called.
     */
    fun onDrivewyzePermissionsChecked() = drivewyze.start()

    fun onExit() = drivewyze.stop()

    /**
     * Unlike onExit, logout also overwrites the stored truck id with an empty string after
     * stopping.
     */
    fun onLogout() {
        drivewyze.stop()
        drivewyze.setTruckId("")
    }

    fun onDrivewyzeViewClicked() = drivewyze.showDashboard()

    fun onTruckIdConfirmed(truckId: String) {
        drivewyze.setTruckId(truckId)
    }

    /**
     * Picks colour and drawable resource ids from the alert type. For example, ALERT_APPROACH sets
     * drivewyze_approach_color and dw_normal_icon. Any other type changes none of the three
     * values. Each setValue notifies active observers at once, so an observer of the alert runs
     * before the new colour and icon are set.
     */
    private fun onDrivewyzeAlertSuccess(data: DrivewyzeAlert) {
        when (data.alertType) {
            DrivewyzeAlertType.ALERT_BYPASS -> {
                _drivewyzeAlert.value = data
                _drivewyzeColor.value = R.color.drivewyze_bypass_color
                _drivewyzeIcon.value = R.drawable.dw_bypass_icon
            }

            DrivewyzeAlertType.ALERT_NOT_BYPASS -> {
                _drivewyzeAlert.value = data
                _drivewyzeColor.value = R.color.drivewyze_not_bypass_color
                _drivewyzeIcon.value = R.drawable.dw_pullin_icon
            }

            DrivewyzeAlertType.ALERT_APPROACH -> {
                _drivewyzeAlert.value = data
                _drivewyzeColor.value = R.color.drivewyze_approach_color
                _drivewyzeIcon.value = R.drawable.dw_normal_icon
            }

            else -> {}
        }
    }
}
