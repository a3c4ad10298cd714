/*
 * Holds a drop-load dialog's date, time window, retrieval and location choices as LiveData and
 * builds a DropLoadDialogData from them on request. Each choice has its own setter, which picker
 * callbacks are expected to call. Dates pass through GregorianCalendar and convertLongToDate into
 * MM/dd/yyyy text. Drop times are kept as raw hour:minute strings, and the retrieval time goes
 * through formatTime. getDropInfo reads the current values, so it returns null until a location,
 * drop date and drop-from time have all been set.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.Util.TimeDateUtil.convertLongToDate
import com.tsengvn.pcs.Util.TimeDateUtil.formatTime
import com.tsengvn.pcs.refactoring.domain.models.DropLoadDialogData
import com.tsengvn.pcs.refactoring.domain.models.LocationLocal
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject
import javax.inject.Named

@HiltViewModel
class DropLoadViewModel @Inject constructor(
    @Named("UserData") val userData: SaveData.UserData,
    private val managerRepository: ManagerRepository
) : ViewModel() {

    /**
     * A new Calendar is built on every read, so each access reflects the current moment rather
     * than the time the view model was created.
     */
    val now: Calendar
        get() = Calendar.getInstance()

    private val _dropDate = MutableLiveData<String>()
    val dropDate: LiveData<String> = _dropDate

    private val _dropFrom = MutableLiveData<String>()
    val dropFrom: LiveData<String> = _dropFrom

    private val _dropTo = MutableLiveData<String>()
    val dropTo: LiveData<String> = _dropTo

    private val _retrievalDate = MutableLiveData<String>()
    val retrievalDate: LiveData<String> = _retrievalDate

    private val _retrievalTime = MutableLiveData<String>()
    val retrievalTime: LiveData<String> = _retrievalTime

    private val _location = MutableLiveData<LocationLocal>()
    val location: LiveData<LocationLocal> = _location

    fun setDropDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear is zero-based as in Calendar, so 0 means January; the calendar is then
        // turned into epoch millis for formatting.
        val dropDateCalendar = GregorianCalendar(year, monthOfYear, dayOfMonth)
        _dropDate.value =
            convertLongToDate(dropDateCalendar.timeInMillis, "MM/dd/yyyy")
    }

    fun setDropFrom(hourOfDay: Int, minute: Int) {
        // Stored without zero padding, so hour 9 and minute 5 become "9:5".
        _dropFrom.value = "$hourOfDay:$minute"
    }

    fun setDropTo(hourOfDay: Int, minute: Int) {
        _dropTo.value = "$hourOfDay:$minute"
    }

    fun setRetrievalDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val retrievalDateCalendar = GregorianCalendar(year, monthOfYear, dayOfMonth)
        _retrievalDate.value =
            convertLongToDate(retrievalDateCalendar.timeInMillis, "MM/dd/yyyy")
    }

    fun setRetrievalTime(hourOfDay: Int, minute: Int) {
        val retrievalTime = "$hourOfDay:$minute"
        // Unlike the drop times, this value goes through formatTime with HH:mm as both the input
        // and the output pattern before it is posted.
        _retrievalTime.value =
            formatTime(retrievalTime, "HH:mm", "HH:mm")
    }

    fun locationSelected(location: LocationLocal, isOrigin: Boolean) {
        _location.value = location
    }

    fun getDropInfo(): DropLoadDialogData? {
        // A missing location stops assembly at once with null.
        val location = location.value ?: return null
        val locationID = location.locationId
        val locationName = location.address
        val companyName = location.companyName
        val city = location.city
        val state = location.state
        val zip = location.zip
        val dropDate = dropDate.value
        val dropFrom = dropFrom.value
        val dropTo = dropTo.value
        val retrievalDate = retrievalDate.value
        val retrievalTime = retrievalTime.value
        // Only the drop date and drop-from time are required; drop-to and both retrieval values
        // may still be null and are passed on as they are.
        if (dropDate == null || dropFrom == null) {
            return null
        }

        return DropLoadDialogData(
            locationID,
            locationName,
            companyName,
            city,
            state,
            zip,
            null,
            dropDate,
            dropFrom,
            dropTo,
            retrievalDate,
            retrievalTime
        )
    }
}
