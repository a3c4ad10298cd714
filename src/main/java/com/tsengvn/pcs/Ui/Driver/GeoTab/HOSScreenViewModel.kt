/*
 * Fetches hours-of-service figures from APIHelperGeoTab and exposes them as LiveData for a screen
 * to observe. getDriverHOS runs the request on a new thread and handles the reply on the main
 * thread. It splits the comma-separated reply into driving, shift and cycle hours, then clears or
 * sets errorObject.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HOSScreenViewModel(context: Context) {

    private var apiHelperGeoTab = APIHelperGeoTab(context)

    //HOS Screen Live Data
    private var _drivingHours = MutableLiveData<String>()
    val drivingHours get() = _drivingHours

    private var _shiftHours = MutableLiveData<String>()
    val shiftHours get() = _shiftHours

    private var _cycleHours = MutableLiveData<String>()
    val cycleHours get() = _cycleHours

    private var _errorObject = MutableLiveData<String>()
    val errorObject get() = _errorObject

    /*
       Description:    This call is used to fetch the HOS from the geotab server
       Input:          No inputs
       Response:       Response is sent back using the MutableLiveData<String>
   */
    fun getDriverHOS() {
        apiHelperGeoTab.getDriverHOSAPIObserable()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hosData ->
                val data = hosData.split(",")
                // For "3.5,7,40" the values are "3.5", "7" and "40"; a reply with fewer than three
                // parts makes the index lookup throw.
                _drivingHours.postValue(data[0])
                _shiftHours.postValue(data[1])
                _cycleHours.postValue(data[2])
                // An empty string marks success, clearing any earlier error message.
                _errorObject.postValue("")
            }, { error ->
                _errorObject.postValue(error.message ?: error.toString())
            })
        {}
    }


}
