/*
 * Mirrors the Drivewyze repository's state into LiveData for a dispatch screen. Two coroutines in
 * viewModelScope collect the repository's truck id and user-alert flows. The user-alert flow's
 * Result states drive a loading flag and an error value. A confirmed truck id is only passed to
 * the repository; currentTruckId changes only when the truckId flow emits.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.TL

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.refactoring.domain.models.DrivewyzeError
import com.tsengvn.pcs.refactoring.domain.repository.DrivewyzeRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DepartTLViewModel @Inject constructor(private val drivewyze: DrivewyzeRepository): ViewModel() {

    private val _drivewyzeError = MutableLiveData<DrivewyzeError>()
    val drivewyzeError: LiveData<DrivewyzeError>
        get() = _drivewyzeError

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _currentTruckId = MutableLiveData<String>()
    val currentTruckId: LiveData<String>
        get() = _currentTruckId

    init {
        // collect suspends until its flow completes, so each flow gets its own coroutine; both are
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            drivewyze.truckId.collect { truckId ->
                _currentTruckId.value = truckId
            }
        }
        viewModelScope.launch {
            drivewyze.userAlert.collect { result ->
                when (result) {
                    is Result.Loading -> _isLoading.value = true

                    is Result.Success -> _isLoading.value = false

                    is Result.Error -> {
                        // Errors whose exception is not a DrivewyzeError only clear the loading
                        // flag, and drivewyzeError keeps its previous value.
                        _isLoading.value = false
                        (result.exception as? DrivewyzeError)?.let { drivewyzeError ->
                            _drivewyzeError.value = drivewyzeError
                        }
                    }
                }
            }
        }
    }

    fun onTruckIdConfirmed(truckId: String) {
        drivewyze.setTruckId(truckId)
    }
}
