/*
 * Relays Drivewyze repository state to a dispatch screen. init launches two collectors in
 * viewModelScope, and both stop when the ViewModel is cleared. One copies the repository truck ID
 * into currentTruckId, and the other turns alert results into isLoading and drivewyzeError.
 * Confirmed truck IDs are written back through the repository.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.LTL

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

class DepartLTLViewModel @Inject constructor(
  private val drivewyze: DrivewyzeRepository
) : ViewModel() {
  
  private val _drivewyzeError = MutableLiveData<DrivewyzeError>()
  val drivewyzeError: LiveData<DrivewyzeError> = _drivewyzeError
  
  private val _isLoading = MutableLiveData(false)
  val isLoading: LiveData<Boolean> = _isLoading
  
  private val _currentTruckId = MutableLiveData<String>()
  val currentTruckId: LiveData<String> = _currentTruckId
  
  init {
    // viewModelScope runs on the main dispatcher, so these collectors may assign LiveData.value
    // directly.
    viewModelScope.launch {
      drivewyze.truckId.collect { truckId ->
        _currentTruckId.value = truckId
      }
    }
    
    viewModelScope.launch {
      drivewyze.userAlert.collect { result: Result<DrivewyzeError> ->
        when (result) {
          is Result.Success -> {
            _isLoading.value = false
          }
          is Result.Error -> {
            _isLoading.value = false
            val exception = result.exception
            if (exception is DrivewyzeError) {
              _drivewyzeError.value = exception
            }
          }
          Result.Loading -> {
            _isLoading.value = true
          }
        }
      }
    }
  }
  
  /**
   * Does not touch _currentTruckId; the new value appears there only if the repository's truckId
   * flow emits it.
   */
  fun onTruckIdConfirmed(truckId: String) {
    drivewyze.setTruckId(truckId)
  }
}
