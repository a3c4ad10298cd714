/*
 * Holds the driver's device choice and a vehicle list fetched through the GeoTab API helper,
 * exposing both as read-only LiveData. handleSelectedDevice stores the type and input and
 * publishes the device name. getVehicleList subscribes to the helper's observable and publishes
 * each result. Both use postValue because the emission arrives on a background thread.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.Model.VehiclesModel
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab
import javax.inject.Inject
import javax.inject.Named
import rx.schedulers.Schedulers

class AddGeotabViewModel @Inject constructor(
    @Named("APIHelperGeoTab") private val apiHelperGeoTab: APIHelperGeoTab,
    @Named("SQLiteDatabase") private val database: SQLiteDBHandler) : ViewModel() {

    /**
     * lateinit: reading this or input before handleSelectedDevice throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedType: String
    lateinit var input: String

    private var _vehiclesModel = MutableLiveData<VehiclesModel>()
    val vehiclesModel: LiveData<VehiclesModel> get() = _vehiclesModel

    private var _deviceID = MutableLiveData<String>()
    val deviceID: LiveData<String> get() = _deviceID

    fun handleSelectedDevice(selectedType: String, input: String, deviceName: String) {
        this.selectedType = selectedType
        this.input = input
        _deviceID.postValue(deviceName)
    }

    fun getVehicleList() {
        // If the helper returns null, the safe calls skip the subscription and nothing is posted;
        // errors are only printed, so vehiclesModel keeps its last value.
        apiHelperGeoTab.getListofVehiclesObservable()
            ?.subscribeOn(Schedulers.newThread())
            ?.observeOn(Schedulers.newThread())
            ?.subscribe({ vehicleList ->
                _vehiclesModel.postValue(vehicleList)

            },
                { error -> println("Error: $error") },
                { })

    }
}
