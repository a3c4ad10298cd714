/*
 * Mirrors Drivewyze repository state into LiveData for a dispatch screen. Two coroutines started
 * in init collect the repository's truck ID and alert flows and copy them into private mutable
 * fields, which the screen observes through read-only views. A confirmed truck ID goes back to the
 * repository, and the screen's copy changes only when the truck ID flow emits.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.INT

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

/**
 * All Drivewyze logic is handled by the repository.
 */
class DepartINTViewModel @Inject constructor(
  private val drivewyze: DrivewyzeRepository
) : ViewModel() {
  
  // Observe Drivewyze events directly from repository
  private val _drivewyzeError = MutableLiveData<DrivewyzeError>()
  val drivewyzeError: LiveData<DrivewyzeError> = _drivewyzeError
  
  // Loading state for Drivewyze operations
  private val _isLoading = MutableLiveData(false)
  val isLoading: LiveData<Boolean> = _isLoading
  
  // Observe truck ID from repository as LiveData
  private val _currentTruckId = MutableLiveData<String>()
  val currentTruckId: LiveData<String> = _currentTruckId
  
  init {
    // Observe truck ID from repository
    viewModelScope.launch {
      drivewyze.truckId.collect { truckId ->
        _currentTruckId.value = truckId
      }
    }
    
    // Observe Drivewyze events
    viewModelScope.launch {
      // Each alert result settles isLoading: Loading sets it true, while Success and Error set it
      // false, so the flag follows the latest result.
      drivewyze.userAlert.collect { result: Result<DrivewyzeError> ->
        when (result) {
          is Result.Success -> {
            _isLoading.value = false
          }
          is Result.Error -> {
            _isLoading.value = false
            val exception = result.exception
            // An Error whose exception is not a DrivewyzeError still clears loading but posts
            // nothing to drivewyzeError.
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
  
  fun onTruckIdConfirmed(truckId: String) {
    drivewyze.setTruckId(truckId)
  }
}
