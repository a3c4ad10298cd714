/*
 * Collects a date and a last action for a trip note, shows them formatted for display, and posts
 * the note through ManagerRepository when onSave is called. The trip comes from the "TRIP_ID"
 * saved-state key, and the customer and user fields come from the injected UserData. onDate and
 * onLastAction update the state that onSave later reads. onSave reports progress through
 * isLoading, failure text through error, and success through canCloseOnSuccess.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

@HiltViewModel
class TripNoteAddViewModel @Inject constructor(
    private val managerRepository: ManagerRepository,
    @Named("UserData") private val userData: SaveData.UserData,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * If the key is missing this falls back to 0, and onSave then sends "0" as the loadId.
     */
    private val tripId = savedStateHandle.get<Int>("TRIP_ID") ?: 0

    // region UI state
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _canCloseOnSuccess = MutableLiveData(false)
    val canCloseOnSuccess: LiveData<Boolean> = _canCloseOnSuccess

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error
    // end region

    private val _date = MutableLiveData(
        Calendar.getInstance().time
    )
    val dateTime: LiveData<String> = Transformations.map(_date) {
        // hh with "a" gives a 12-hour clock and an AM/PM marker for display, unlike the 24-hour HH
        // pattern that onSave sends.
        val sdf = SimpleDateFormat("M/d/yy hh:mm a", Locale.getDefault())
        sdf.format(it)
    }

    private val _lastAction = MutableLiveData(LastAction.ASSIGNED)
    /**
     * Exposes a string resource id rather than text, so the view resolves the label itself.
     */
    val lastAction: LiveData<Int> = Transformations.map(_lastAction) {
        it.stringRes
    }

    fun onDate(date: Date) {
        _date.value = date
    }

    fun onLastAction(lastAction: LastAction) {
        _lastAction.value = lastAction
    }

    fun onSave(note: String) {
        val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault())
        // The same 24-hour string is sent as both time and date. If the date is null, the current
        // time is used.
        val estimatedTime = dateFormat.format(_date.value ?: Calendar.getInstance().time)
        val actionID = _lastAction.value?.id ?: LastAction.ASSIGNED.id

        viewModelScope.launch {
            // Set before the suspending call, so the view shows progress for the whole request.
            _isLoading.postValue(true)
            val result = managerRepository.postTripNote(
                customerId = userData.customerID,
                customerLetter = userData.customerLetter,
                username = userData.username,
                loadId = tripId.toString(),
                updateCode = actionID.toString(),
                note = note,
                time = estimatedTime,
                date = estimatedTime,
                notification = null
            )
            when (result) {
                // A Loading result keeps the progress flag on and sets nothing else.
                Result.Loading -> {
                    _isLoading.postValue(true)
                }

                is Result.Error -> {
                    _isLoading.postValue(false)
                    // A null message clears loading but posts no error, so the view gets no error
                    // update.
                    result.message?.let { errorMessage ->
                        _error.postValue(errorMessage)
                    }
                }

                is Result.Success -> {
                    _isLoading.postValue(false)
                    // Nothing resets this flag, so it stays true after the first successful save.
                    _canCloseOnSuccess.postValue(true)
                }
            }
        }
    }

}
