/*
 * Loads the notes of one trip from the manager repository and exposes the loading flag, error
 * message and note list as LiveData. Each request sends the stored user's customer ID, customer
 * letter and username, plus the trip ID read from saved state. A load starts once at construction
 * and again on each onRefresh call. The work runs in viewModelScope, so it is cancelled when the
 * view model is cleared.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.domain.models.TripNote
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

@HiltViewModel
class TripNotesViewModel @Inject constructor(
    private val managerRepository: ManagerRepository,
    @Named("UserData") private val userData: SaveData.UserData,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _isLoading = MutableLiveData(false)
    val isLoading : LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String>()
    val error : LiveData<String> = _error

    private val _notes = MutableLiveData<List<TripNote>>()
    val notes : LiveData<List<TripNote>> = _notes

    /**
     * A missing "TRIP_ID" entry becomes 0, and that 0 is still sent to the repository as the trip
     * ID.
     */
    val tripId = savedStateHandle.get<Int>("TRIP_ID") ?: 0

    init {
        getTripNotes()
    }

    fun onRefresh() {
        getTripNotes()
    }

    private fun getTripNotes() {
        // Each launch handles the single Result the repository returns. Only Error and Success
        // clear the loading flag, so a Loading result leaves it set to true.
        viewModelScope.launch {
            when (
                val result = managerRepository.getTripNotes(
                    userData.customerID,
                    userData.customerLetter,
                    tripId,
                    userData.username
                )
            ) {
                is Result.Loading -> _isLoading.postValue(true)
                is Result.Error -> {
                    _isLoading.postValue(false)
                    // A null message posts nothing, so observers keep the last error value.
                    result.message?.let { _error.postValue(it) }
                }
                is Result.Success -> {
                    _isLoading.postValue(false)
                    // Null data posts nothing, so the previously loaded list stays shown.
                    result.data?.let { _notes.postValue(it) }
                }
            }
        }
    }
}
