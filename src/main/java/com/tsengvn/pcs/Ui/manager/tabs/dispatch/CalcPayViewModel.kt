/*
 * Fetches driver, intermodal and brokered carrier pay data through CalcPayRepository and publishes
 * it to observers through LiveData. Single pay results go to getMatrixInfo, which loads the matrix
 * listing with RxJava and posts both as one Pair on calcPayInfo. List results go to
 * detailsCalcPayInfo or carrierCalcPayInfo. Each failure path posts a message on errorMessage.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tsengvn.pcs.ui.manager.Models.UnitModel
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CalcPayViewModel(val repository: CalcPayRepository) : ViewModel() {
    /**
     * The first element is the pay object, which may be null; the second is the matrix listing,
     * which is empty when its fetch failed.
     */
    var calcPayInfo = MutableLiveData<Pair<DriverPayModelObject?, List<MatrixListingModel>>>()
    var errorMessage = MutableLiveData<String>()
    /**
     * Both the intermodal totals and the driver/co-driver lookup post here, so observers see
     * whichever request posted last.
     */
    var detailsCalcPayInfo = MutableLiveData<ArrayList<Pair<Int, String?>>>()
    var carrierCalcPayInfo = MutableLiveData<List<DriverPayModelObject>>()

    fun getCalcPayAndMatrixInfo(loadID: String, unit: UnitModel.tblUnits, isDriver: Boolean) {
        // A null result posts the error but still reaches getMatrixInfo, so calcPayInfo also gets
        // a Pair whose first element is null.
        repository.getCalcPayInfoFromDB(unit, loadID, isDriver) { it ->
            if (it == null) {
                errorMessage.postValue("Could not get pay info.")
            }
            getMatrixInfo(it)

        }
    }

    fun getIntermodalCalcPayAndMatrixInfo(loadID: String, unit: UnitModel.tblUnits, delOption: String) {
        repository.getIntermodalCalcPayInfo(unit, loadID, delOption) { it ->
            if (it == null) {
                errorMessage.postValue("Could not get pay info.")
            }
            getMatrixInfo(it)

        }
    }
    fun getIntermodalCalcPayInfoForLoadDetails(
        loadID: String,
        unit: UnitModel.tblUnits,
        delOption: String
    ) {

        // An empty list counts as failure, and detailsCalcPayInfo keeps its previous value.
        repository.getIntermodalCalcPayTotal(unit, loadID, delOption) { driverPayModelObject ->
            if (driverPayModelObject.isEmpty()) {
                errorMessage.postValue("Could not get pay info.")
            } else {
                detailsCalcPayInfo.postValue(driverPayModelObject)
            }
        }
    }

    fun getDriverAndCoDriverPayInfo(loadId: String, unit: UnitModel.tblUnits) {
        repository.getDriverAndCoDriverInfo(loadId, unit) { arrayLisrDriverPay ->
            if (arrayLisrDriverPay.isEmpty()) {
                errorMessage.postValue("Could not drivers pay info.")
            } else {
                detailsCalcPayInfo.postValue(arrayLisrDriverPay)
            }
        }

    }

    // Pairs the pay info with the matrix listing; an empty listing is used if the fetch fails.
    fun getMatrixInfo(driverPayModelObject: DriverPayModelObject?) {
        // If the repository returns no observable, the ?. chain posts nothing at all. Otherwise
        // the listing is fetched on a new thread and delivered on the main thread.
        repository.getMatrixListing()?.subscribeOn(Schedulers.newThread())?.observeOn(
            AndroidSchedulers.mainThread()
        )?.subscribe({ data ->
            calcPayInfo.postValue(Pair(driverPayModelObject, data as List<MatrixListingModel>))
        }, { error ->
            errorMessage.postValue("Could not fetch matrix list.")
            calcPayInfo.postValue(Pair(driverPayModelObject, emptyList()))
        }, {

        })
    }

    fun getCalcPayAndMatrixBrokeredInfo(loadID: String, carrierID: String) {
        repository.getBrokeredCalcPayInfoFromDBAPI(loadID, carrierID) { it ->
            if (it == null) {
                errorMessage.postValue("Could not get carrier pay info.")
            }
            getMatrixInfo(it)

        }
    }

    /**
     * Makes the same repository call as getCalcPayAndMatrixBrokeredInfo but skips the matrix
     * fetch, wrapping the single result in a one-element list.
     */
    fun getCalcPayAndMatrixCarrierIdInfo(loadid: String, carrierID: String) {
        repository.getBrokeredCalcPayInfoFromDBAPI(loadid, carrierID) { lst ->
            if (lst == null) {
                errorMessage.postValue("Could not get carrier pay info.")
            } else {
                carrierCalcPayInfo.postValue(listOf(lst))
            }

        }
    }
}
