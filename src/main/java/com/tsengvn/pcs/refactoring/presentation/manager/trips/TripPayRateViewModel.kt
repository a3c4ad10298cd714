/*
 * Builds request bodies for trip pay lookups, saves and deletes, and for matrix listings, then
 * exposes each outcome as LiveData for a screen to observe. Every request method combines its
 * arguments with the customer ID, customer letter and (except the matrix listing) username read
 * from prefUserData, then collects a ManagerRepository flow inside viewModelScope. In every
 * collector, Loading sets the shared isLoading flag and Success or Error clears it. Only
 * getTripPay and saveTripPay forward error messages to error. The class also holds a selected
 * date, formatted through dateTime, and a selected matrix number and type that callers set
 * together.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.data.remote.models.DeleteTripPayBody
import com.tsengvn.pcs.refactoring.data.remote.models.GetTripPayBody
import com.tsengvn.pcs.refactoring.data.remote.models.MatrixListingBody
import com.tsengvn.pcs.refactoring.data.remote.models.SaveTripPayBody
import com.tsengvn.pcs.refactoring.data.remote.models.TripPayResponse
import com.tsengvn.pcs.refactoring.domain.models.DeleteTripPayConfirmResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.DeleteTripPayResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.MatrixListingResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.TripPayResponseLocal
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository and the user data instance bound under the "UserData" name; the
 * ViewModel only reads identity fields from that instance.
 */
@HiltViewModel
class TripPayRateViewModel @Inject constructor(
    val managerRepository: ManagerRepository,
    @Named("UserData") private val prefUserData: SaveData.UserData
) :
    ViewModel() {
    /**
     * Written only on a Success whose data is non-null, so a Success with null data leaves the
     * previous trip pay in place.
     */
    private val _tripPay = MutableLiveData<TripPayResponseLocal>()
    val tripPay get() =  _tripPay

    private val _deleteTripPay = MutableLiveData<DeleteTripPayResponseLocal>()
    val deleteTripPay get() = _deleteTripPay

    private val _confirmDeleteTripPay = MutableLiveData<DeleteTripPayConfirmResponseLocal>()
    val confirmDeleteTripPay get() = _confirmDeleteTripPay

    private val _matrixListing = MutableLiveData<List<MatrixListingResponseLocal>>()
    val matrixListing get() = _matrixListing

    /**
     * One flag is shared by all five request methods, so with two requests in flight the first to
     * finish sets it to false while the other is still running.
     */
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * Only getTripPay and saveTripPay write here; a null error message is posted as an empty
     * string, so observers still receive an emission.
     */
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error

    /**
     * Holds the literal "Success" after every successful save; nothing from the save response
     * itself is posted.
     */
    private val _saveResponseMessage = MutableLiveData<String>()
    val saveResponseMessage: LiveData<String>
        get() = _saveResponseMessage

    /**
     * Receives the message field of the confirm-delete response, which is null when the response
     * data or its message is null.
     */
    private val _confirmDeletePayResponse = MutableLiveData<String>()
    val confirmDeletePayResponse: LiveData<String>
        get() = _confirmDeletePayResponse

    /**
     * Starts at the moment the ViewModel is created, so dateTime has a value before onDate is ever
     * called.
     */
    private val _date = MutableLiveData(getNow())

    /**
     * Re-formats on each _date change: a 14:05 time renders as "02:05 PM" because hh is 12-hour
     * and zero-padded, while M and d are not padded. The AM/PM text follows the device locale.
     */
    val dateTime: LiveData<String> = Transformations.map(_date) {
        SimpleDateFormat("M/d/yy hh:mm a", Locale.getDefault()).format(it)
    }

    private fun getNow(): Date {
        val calendar: Calendar = Calendar.getInstance()
        return calendar.time
    }

    /**
     * setValue must run on the main thread, so callers on background threads would need postValue
     * instead.
     */
    fun onDate(date: Date) {
        _date.setValue(date)
    }

    private val _selectedMatrixNum = MutableLiveData<Int>()
    val selectedMatrixNum: LiveData<Int> get() = _selectedMatrixNum

    private val _selectedMatrixType = MutableLiveData<String>()
    val selectedMatrixType: LiveData<String> get() = _selectedMatrixType


    /**
     * The two values are set one after the other, so an observer of the number alone can run
     * before the matching type has been stored.
     */
    fun setSelectedMatrixNum(matrixNum: Int, matrixType: String) {
        _selectedMatrixNum.value = matrixNum
        _selectedMatrixType.value = matrixType
    }


    /**
     * Parameter order differs from saveTripPay: here payRateCD comes before date, while
     * saveTripPay takes date before payRateCD, so positional call sites must not be copied between
     * the two.
     */
    fun getTripPay(
        tripId: String,
        driverId: String,
        paySource: String,
        payMatrix: String,
        payType: String,
        miles: String,
        payRate: String,
        coDriverID: String,
        paySourceCD: String,
        payMatrixCD: String,
        payTypeCD: String,
        milesCD: String,
        carrierId: String,
        payRateCD: String,
        date: String,
        dateCD: String,
        notificationObject: TripPayResponse.Body.Notification?
    ) {
        // The request always carries a list with zero or one notification: a null
        // notificationObject becomes an empty list.
        val notificationList = mutableListOf<TripPayResponse.Body.Notification>()
        notificationObject?.let {
            notificationList.add(it)
        }
        // Identity fields are read from prefUserData on every call, so a change to the stored user
        // shows up in the next request.
        val CustomerID = prefUserData.customerID
        val CustomerLetter = prefUserData.customerLetter
        val Username = prefUserData.username
        val getTripPayBody = GetTripPayBody(
            customerId = CustomerID,
            customerLetter = CustomerLetter,
            username = Username,
            tripId = tripId,
            driverId = driverId,
            paySource = paySource,
            payMatrix = payMatrix,
            payType = payType,
            miles = miles,
            payRate = payRate,
            codriver_id = coDriverID,
            paySourceCD = paySourceCD,
            payMatrixCD = payMatrixCD,
            payTypeCD = payTypeCD,
            milesCD = milesCD,
            carrierId = carrierId,
            payRateCD = payRateCD,
            date = date,
            dateCD = dateCD,
            notification = notificationList
        )
        // viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
        // cleared, so the LiveData .value assignments in the collector happen on the main thread
        // and stop with the screen.
        viewModelScope.launch {
            managerRepository.getTripPay(getTripPayBody)
                .collect {
                    when (it) {
                        is Result.Success -> {

                            it.data?.let { res ->
                                _tripPay.value = res
                            }
                            _isLoading.value = false
                        }
                        is Result.Error -> {
                            _error.value = it.message ?: ""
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
     * Sends the same fields as getTripPay, in the order date then payRateCD; the save response
     * body is not exposed, only a fixed success message.
     */
    fun saveTripPay(
        tripId: String,
        driverId: String,
        paySource: String,
        payMatrix: String,
        payType: String,
        miles: String,
        payRate: String,
        coDriverID: String,
        paySourceCD: String,
        payMatrixCD: String,
        payTypeCD: String,
        milesCD: String,
        carrierId: String,
        date: String,
        payRateCD: String,
        dateCD: String,
        notificationObject: TripPayResponse.Body.Notification?
    ) {
        // As in getTripPay, a null notificationObject produces an empty notification list.
        val notificationList = mutableListOf<TripPayResponse.Body.Notification>()
        notificationObject?.let {
            notificationList.add(it)
        }
        val CustomerID = prefUserData.customerID
        val CustomerLetter = prefUserData.customerLetter
        val Username = prefUserData.username
        val saveTripPayBody = SaveTripPayBody(
            customerId = CustomerID,
            customerLetter = CustomerLetter,
            username = Username,
            tripId = tripId,
            driverId = driverId,
            paySource = paySource,
            payMatrix = payMatrix,
            payType = payType,
            miles = miles,
            payRate = payRate,
            date = date,
            codriver_id = coDriverID,
            paySourceCD = paySourceCD,
            payMatrixCD = payMatrixCD,
            payTypeCD = payTypeCD,
            milesCD = milesCD,
            dateCD = dateCD,
            carrierId = carrierId,
            payRateCD = payRateCD,
            notification = notificationList
        )
        // Any data carried by a Success is discarded; observers learn of success only through
        // saveResponseMessage.
        viewModelScope.launch {
            managerRepository.saveTripPay(saveTripPayBody)
                .collect {
                    when (it) {
                        is Result.Success -> {
                            _saveResponseMessage.value = "Success"
                            _isLoading.value = false
                        }
                        is Result.Error -> {
                            _error.value = it.message ?: ""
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
     * Sends whatever notification list the caller passes, unchanged, unlike confirmDeleteTripPay,
     * which builds its own.
     */
    fun deleteTripPay(
        tripId: String,
        driverId: String,
        carrierId: String,
        notification: List<DeleteTripPayBody.Notification>
    ) {
        val customerId = prefUserData.customerID
        val customerLetter = prefUserData.customerLetter
        val username = prefUserData.username
        val deleteTripPayBody = DeleteTripPayBody(
            customerId = customerId,
            customerLetter = customerLetter,
            username = username,
            tripId = tripId,
            driverId = driverId,
            carrierId = carrierId,
            notification = notification
        )
        viewModelScope.launch {
            managerRepository.deleteTripPay(deleteTripPayBody)
                .collect {
                    when (it) {
                        is Result.Success -> {
                            // Posted even when null, so observers of deleteTripPay must handle a
                            // null value.
                            _deleteTripPay.value = it.data
                            _isLoading.value = false
                        }
                        is Result.Error -> {
                            // The error message is not forwarded to error; observers see only
                            // isLoading return to false.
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
     * Always sends exactly one fixed notification (action "Warn", response "OK", template
     * "DeleteRecord") with no params, for the given trip, driver and carrier.
     */
    fun confirmDeleteTripPay(
        tripId: String,
        driverId: String,
        carrierId: String,
    ) {
        // An empty list is passed as params, so the notification carries no template parameters.
        val list = listOf<String>()
        val notification = mutableListOf<DeleteTripPayBody.Notification>()
        val notificationBody = DeleteTripPayBody.Notification(
            action = "Warn",
            message = "Delete record?",
            response = "OK",
            templateID = "DeleteRecord",
            params = list
        )
        notification.add(notificationBody)
        val customerId = prefUserData.customerID
        val customerLetter = prefUserData.customerLetter
        val username = prefUserData.username
        val deleteTripPayBody = DeleteTripPayBody(
            customerId = customerId,
            customerLetter = customerLetter,
            username = username,
            tripId = tripId,
            driverId = driverId,
            carrierId = carrierId,
            notification = notification
        )
        viewModelScope.launch {
            managerRepository.confirmDeleteTripPay(deleteTripPayBody)
                .collect {
                    when (it) {
                        is Result.Success -> {
                            // Only the message string is kept; the rest of the confirm response is
                            // not exposed.
                            _confirmDeletePayResponse.value = it.data?.message
                            _isLoading.value = false
                        }
                        is Result.Error -> {
                            // As in deleteTripPay, an error only clears the loading flag.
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
     * Sends only the customer ID and letter; unlike the trip pay requests, no username is
     * included.
     */
    fun getMatrixListing_2() {
        val customerId = prefUserData.customerID
        val customerLetter = prefUserData.customerLetter
        val matrixListingBody = MatrixListingBody(
            customerId = customerId,
            customerLetter = customerLetter,
        )
        viewModelScope.launch {
            managerRepository.getMatrixListing(matrixListingBody)
                .collect {
                    when (it) {
                        is Result.Success -> {
                            // The whole list replaces the previous one and may be null if the
                            // Success carries no data.
                            _matrixListing.value = it.data
                            _isLoading.value = false
                        }
                        is Result.Error -> {
                            // Errors leave matrixListing unchanged and post nothing to error.
                            _isLoading.value = false
                        }
                        is Result.Loading -> {
                            _isLoading.value = true
                        }
                    }
                }
        }
    }

}
