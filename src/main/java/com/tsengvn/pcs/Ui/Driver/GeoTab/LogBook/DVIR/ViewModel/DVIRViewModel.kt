/*
 * Fetches DVIR data through the GeoTab API helper and exposes it, with the chosen trip type, as
 * LiveData. makeAllAPICalls loads the defect list first, then posts it and starts both report
 * requests. Report requests end in updateDVIR, which loads or creates the database report keyed by
 * date and trip type, so set both first.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tsengvn.pcs.PCSApp
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRDefect
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRReport
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DefectModel
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab

import rx.Observable
import rx.schedulers.Schedulers

class DVIRViewModel : ViewModel() {
    /**
     * Keeps the defect model from onNext until onCompleted posts it.
     */
    private var defectModelResponse: DefectModel? = null
    private var _defectModel: MutableLiveData<DefectModel>
    val defectModel: LiveData<DefectModel>
        get() = _defectModel
    private var _dvirReport: MutableLiveData<DVIRReport>
    val dvirReportModel: LiveData<DVIRReport>
        get() = _dvirReport
    private var _uncertifiedDVIRReport: MutableLiveData<DVIRReport>
    val uncertifiedDVIRReportModel: LiveData<DVIRReport>
        get() = _uncertifiedDVIRReport
    private lateinit var typeList: Array<String>
    private val _type = MutableLiveData<String>()
    val type: LiveData<String>
        get() = _type
    /**
     * Joined with tripTypeCode into the report key, so "D" with Pre-Trip gives "D-1".
     */
    var date = ""

    fun makeAllAPICalls(apiHelperGeoTab: APIHelperGeoTab) {
        fetchDefectList(apiHelperGeoTab)?.
            subscribeOn(Schedulers.newThread())?.
            observeOn(Schedulers.newThread())?.
            subscribe(
                {
                    defectModelResponse = it as DefectModel
                },
            {
                val string = "Error: $it"
                println(string)
                // A failed defect list still loads or creates the stored report.
                updateDVIR()
            },
            {
            // Once the defect list is loaded, fetch the DVIR reports
            _defectModel.postValue(defectModelResponse!!)
                val userCall = fetchDVIRS(apiHelperGeoTab)
                val userCall2 = fetchUncertifiedDVIRS(apiHelperGeoTab)
                // Emitted reports are ignored; only the error or completion of this request
                // matters, each calling updateDVIR.
                userCall?.
                    subscribeOn(Schedulers.newThread())?.
                    observeOn(Schedulers.newThread())?.
                    subscribe(
                        {
                        },
                        {
                            // A failed fetch still posts the report as stored here, as a failed
                            // defect list does above.
                            updateDVIR()
                        },
                        {

                            updateDVIR()
                        }

                    )
                userCall2?.
                    subscribeOn(Schedulers.newThread())?.
                    observeOn(Schedulers.newThread())?.
                    subscribe(
                        {
                        // Items that are not DVIRReport are dropped; errors and completion of this
                        // request do nothing.
                        val report = it as? DVIRReport
                            if (report != null) {
                                _uncertifiedDVIRReport.postValue(report)
                            }
                        },
                        {

                        },
                        {


                        }

                    )

            }

        )

    }
        /**
         * Returns the helper's observable as is; a null result skips the subscription in
         * makeAllAPICalls.
         */
        fun fetchUncertifiedDVIRS(apiHelperGeoTab: APIHelperGeoTab): Observable<*>? {

        return apiHelperGeoTab.getUncertifyDVIRAPIObserable
    }
        fun fetchDVIRS(apiHelperGeoTab: APIHelperGeoTab): Observable<*>? {

        return apiHelperGeoTab.getDVIRAPIObserable
    }
        fun fetchDefectList(apiHelperGeoTab: APIHelperGeoTab): Observable<*>? {

        return apiHelperGeoTab.getDefectListAPIObserable
    }

    /**
     * The LiveData must exist before use, and getTypeList must fill the lateinit typeList before
     * index 0 is read.
     */
    init {
        _defectModel = MutableLiveData()
        _dvirReport = MutableLiveData()
        _uncertifiedDVIRReport = MutableLiveData()
        getTypeList()
        // Until this post lands, _type.value is null and the trip getters return post-trip values.
        _type.postValue(typeList[0])
    }

 fun getTypeList(): Array<String> {
      typeList = arrayOf("Pre-Trip", "Post-Trip")
      return typeList
  }

  /**
   * Any value other than Pre-Trip, null included, maps to "2"; tripTypeString follows the same
   * rule.
   */
  val tripTypeCode: String
      get() = if (_type.value == "Pre-Trip") "1" else "2"

  val tripTypeString: String
      get() = if (_type.value == "Pre-Trip") "PreTrip" else "PostTrip"

  /**
   * Position 0 picks Pre-Trip and 1 Post-Trip; any other index throws.
   */
  fun updateType(position: Int) {
      _type.postValue(typeList!![position])
  }

  fun updateDVIR() {

      val dbHandler = PCSApp.getInstance().databaseInstance
      val dvirReportString = date + "-" + tripTypeCode
      var dvirReport: DVIRReport = dbHandler.getDVIRReport(dvirReportString)

      // Create an empty report for this date and trip type if none is stored yet
      if (dvirReport.id == "") {
          // Stores a blank report with only the key and tripTypeString, then reads it back.
          dbHandler.addDVIRReport(dvirReportString,"","", "","",tripTypeString,"false", "false", "","false", "", "", "", "", "", "","","")
          dvirReport = dbHandler.getDVIRReport(dvirReportString)
          _dvirReport.postValue(dvirReport)

      }
      else {
          _dvirReport.postValue(dvirReport)

      }
  }

  /**
   * Changes the posted report in place, or nothing if none is posted. Truck or Trailer marks that
   * part inspected.
   */
  fun updateDVIR(defects: ArrayList<DVIRDefect>, currentType: String) {

        _dvirReport.value?.run {
        if (currentType == "Truck") {
            inspectedTruck =true
        }
        else if (currentType == "Trailer"){
            inspectedTrailer = true
        }
            this.defects = defects
        // Satisfactory only when the new defect list is empty.
        isSafeSatisfactory = this.defects.size == 0
        // Saves before posting the same object so observers see the stored state.
        writeToDatabase()
        _dvirReport.postValue(this)
        }
    }

}
