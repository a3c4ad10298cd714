/*
 * Runs the DVIR panel of the logbook screen. It wires click listeners and LiveData observers to a
 * DVIRViewModel, recolours the truck and trailer cards and the send button from the current
 * report, and sends or certifies reports through RxJava calls that close a progress dialog on
 * completion. Construction registers listeners, then observers, then copies the fragment's navDate
 * into the view-model and, for GeoTab users only, starts all API loads. Editing and sending apply
 * only while the viewed date equals today's log date and the report is unsent. After a successful
 * send or certify, makeAllAPICalls runs again so the observers refresh the view.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.View

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import cn.pedant.SweetAlert.SweetAlertDialog

import com.kcode.bottomlib.BottomDialog
import com.tsengvn.pcs.PCSApp
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil
import com.tsengvn.pcs.databinding.DvirHolderBinding
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRDefect
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DefectModel
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.ViewModel.DVIRViewModel
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The type picker casts context to FragmentActivity, so context must be an activity, while the
 * other dialogs use mActivity.
 */
class DVIRView(
    var context : Context,
    var binding : DvirHolderBinding,
    var mActivity : FragmentActivity,
    var logBookFragNew: LogBookFragNew
) {

    /**
     * Card states: GRAY means not inspected yet, GREEN means inspected with no defects or marked
     * safe, and RED means defects exist and the report is not safe.
     */
    enum class DVIRButtonStatus{
        GRAY, RED, GREEN
    }

    /**
     * Caches the latest value of dvirViewModel.defectModel for the uncertified sheet. It stays
     * null until that LiveData first emits.
     */
    private var defectModel : DefectModel? = null

    var database : SQLiteDBHandler = PCSApp.getInstance().databaseInstance
    var timeDateUtil = TimeDateUtil(context)
    var locationHelper = LocationHelper(context,false,false)

    val prefUserData = SaveData.UserData(context)

    /**
     * Created on first access, which happens in setupObserver during init.
     */
    val dvirViewModel : DVIRViewModel by lazy {
        DVIRViewModel()
    }

    /**
     * The date is set before makeAllAPICalls so the load uses the navigated day. Non-GeoTab users
     * get no load here.
     */
    init {
        setupListeners()
        setupObserver()
        dvirViewModel.date = logBookFragNew.navDate
        if(prefUserData.isGeoTab){
            dvirViewModel.makeAllAPICalls(APIHelperGeoTab(context))
        }
    }

    private fun setupListeners(){
        // Opens a bottom list built from getTypeList(). The picked position goes to updateType,
        // and the type observer in setupObserver then rewrites tvType and calls updateDVIR
        // whenever type changes.
        binding.layoutType.setOnClickListener {
            val mBottomSheetDialog = BottomDialog.newInstance(
                    "",
                    "Cancel",
                    dvirViewModel.getTypeList())
            mBottomSheetDialog.show((context as FragmentActivity).supportFragmentManager, "dialog")
            mBottomSheetDialog.setListener(object : com.kcode.bottomlib.BottomDialog.OnClickListener {

                override fun click(pos: Int) {
                   dvirViewModel.updateType(pos)
                }
            })

        }

        // The confirm prompt appears only for today's date, a report with a non-empty id, and an
        // unsent inspection. In any other case a tap does nothing and shows no message.
        binding.sendLayout.setOnClickListener {
            dvirViewModel.dvirReportModel.value?.let { dvirReport ->
                if(logBookFragNew.navDate.equals(timeDateUtil.logDate) &&
                        dvirReport.id != "" && !dvirReport.inspectionSent){
                    val dialog = SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                    dialog.setTitle(context.getString(R.string.send_dvir))
                    dialog.setConfirmButton(context.getString(R.string.yes),SweetAlertDialog.OnSweetClickListener {
                        dialog.dismiss()
                        sendDVIR()
                    })
                    dialog.setCancelButton(context.getString(R.string.no), SweetAlertDialog.OnSweetClickListener {
                        dialog.dismiss()
                    })
                    dialog.show()
                }
            }
        }

        // On GeoTab, the sheet opens only once defectModel has loaded and the report has an id.
        // Otherwise the tap is ignored. The non-GeoTab sheet opens even for a report with an empty
        // id, and canBeUpdated tells either sheet whether edits are allowed.
        binding.cardTruck.setOnClickListener {
            dvirViewModel.dvirReportModel.value?.let { model ->

                val canBeUpdated = logBookFragNew.navDate.equals(timeDateUtil.logDate)  && !model.inspectionSent

                val isGeoTabAPI = prefUserData.isGeoTab

                if(isGeoTabAPI){
                    dvirViewModel.defectModel.value?.let { defectModel ->
                        if(model.id != ""){
                            val dvirGeotabDialog = DVIRGeotabBottomSheet(this,"Truck",defectModel,model)
                            dvirGeotabDialog.canBeUpdated = canBeUpdated
                            dvirGeotabDialog.show(mActivity.supportFragmentManager,"DVIRGeotabBottomSheet")
                        }
                    }
                }
                else{
                    val inspectionDialog = DVIRBottomSheet(this,"Truck",model)
                    inspectionDialog.canBeUpdated = canBeUpdated
                    inspectionDialog.show(mActivity.supportFragmentManager,"DVIRBottomSheet")
                }


            }
        }

        // Same flow as the truck card, but the sheet is told "Trailer".
        binding.cardTrailer.setOnClickListener {
            dvirViewModel.dvirReportModel.value?.let { model ->
                val canBeUpdated = logBookFragNew.navDate.equals(timeDateUtil.logDate) && !model.inspectionSent

                val isGeoTabAPI = prefUserData.isGeoTab

                if(isGeoTabAPI){
                    dvirViewModel.defectModel.value?.let { defectModel ->
                        if(model.id != ""){
                            val dvirGeotabDialog = DVIRGeotabBottomSheet(this,"Trailer",defectModel,model)
                            dvirGeotabDialog.canBeUpdated = canBeUpdated
                            dvirGeotabDialog.show(mActivity.supportFragmentManager,"DVIRGeotabBottomSheet")
                        }
                    }
                }
                else{
                    val inspectionDialog = DVIRBottomSheet(this,"Trailer",model)
                    inspectionDialog.canBeUpdated = canBeUpdated
                    inspectionDialog.show(mActivity.supportFragmentManager,"DVIRBottomSheet")
                }
            }
        }

        // Passes the cached defectModel field, which can still be null if no defect model has been
        // observed.
        binding.cardUncertified.setOnClickListener {
            dvirViewModel.uncertifiedDVIRReportModel.value?.let { model ->
                val inspectionDialog = DVIRUncertifiedBottomSheet(this,model, defectModel)
                inspectionDialog.show(mActivity.supportFragmentManager,"DVIRUncertifiedBottomSheet")
            }
        }
    }

    private fun setupObserver(){
        dvirViewModel.defectModel.observe(mActivity, Observer {
            defectModel = it
        })

        // Every change of type updates the label and then asks the view-model to rebuild the
        // report.
        dvirViewModel.type.observe(mActivity, Observer {
            binding.tvType.text = it
            dvirViewModel.updateDVIR()
        })
        dvirViewModel.dvirReportModel.observe(mActivity, Observer {
            dvirUpdated()
        })
        // An empty id hides the card with INVISIBLE, so the card keeps its layout space.
        dvirViewModel.uncertifiedDVIRReportModel.observe(mActivity, Observer {
            if(it.id.equals("")){
                binding.cardUncertified.visibility = View.INVISIBLE
            }else{
                binding.cardUncertified.visibility = View.VISIBLE
            }
        })
    }

    /**
     * A report with an empty id sends nothing. Both dialogs are built before the request. The
     * failure dialog is shown only from the error callback, and the progress dialog is dismissed
     * on both success and error.
     */
    fun sendDVIR(){

        dvirViewModel.dvirReportModel.value?.let { model ->
            if(model.id.equals("")){

            }else{
                //Show Loading
                val pDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
                pDialog.progressHelper.barColor = Color.parseColor("#1B4EA3")
                pDialog.titleText = context.getString(R.string.please_wait)
                pDialog.setCancelable(false)
                pDialog.show()

                //Failed
                val dialog = SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                dialog.titleText = context.getString(R.string.dvir_could_not_be_sent)
                dialog.setConfirmButton(context.getString(R.string.ok),SweetAlertDialog.OnSweetClickListener {
                    dialog.dismiss()
                })

                val isGeoTabAPI = prefUserData.isGeoTab
                if(isGeoTabAPI){
                    APIHelperGeoTab(context)
                            .getAddDVIRAPIObserable(model)
                            ?.subscribeOn(Schedulers.newThread())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe({

                                pDialog.dismiss()
                                // The sent flag is set and persisted locally before the reload, so
                                // the report stays marked as sent.
                                model.inspectionSent = true
                                model.writeToDatabase()
                                dvirViewModel.makeAllAPICalls(APIHelperGeoTab(context))

                            }, {
                                pDialog.dismiss()
                                dialog.show()
                            }, {

                            })
                }
                else{

                    // The non-GeoTab path fills in trip type and the safety flag before sending.
                    // For example, 0 defects gives isSafeSatisfactory = true, and 2 defects gives
                    // false.
                    model.tripType = dvirViewModel.tripTypeCode
                    model.isSafeSatisfactory = model.defects.size == 0

                    APIHelperGeoTab(context)
                            .getAddAKElevenDVIRAPIObserable(model)
                            ?.subscribeOn(Schedulers.newThread())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe({
                                pDialog.dismiss()
                                model.inspectionSent = true
                                model.writeToDatabase()
                                // Rebuilds the local report first, then reloads from the API.
                                dvirViewModel.updateDVIR()
                                dvirViewModel.makeAllAPICalls(APIHelperGeoTab(context))
                            }, {
                                pDialog.dismiss()
                                dialog.show()
                            }, {

                            })
                }

            }
        }

    }

    //region DVIR Update View
    fun dvirUpdated(){
        // A report with an empty id leaves the cards and send button showing whatever they showed
        // before.
        dvirViewModel.dvirReportModel.value?.let { model ->
            if(model.id.equals("")){
                return
            }

            // Truck Card
            if(!model.inspectedTruck){
                updateTruckCard(DVIRButtonStatus.GRAY)
            }else{
                // isSafeSatisfactory is report-wide and must be non-null whenever truck defects
                // exist, because of the !! below. For example, an inspected truck with 1 defect
                // and isSafeSatisfactory false is RED, and with true it is GREEN.
                if(model.truckDefects.size != 0){
                    if(!model.isSafeSatisfactory!!){
                        updateTruckCard(DVIRButtonStatus.RED)
                    }else{
                        updateTruckCard(DVIRButtonStatus.GREEN)
                    }
                }else{
                    updateTruckCard(DVIRButtonStatus.GREEN)
                }
            }

            // Trailer Card
            if(!model.inspectedTrailer){
                updateTrailerCard(DVIRButtonStatus.GRAY)
            }else{
                // Uses the same report-wide safety flag as the truck card. An inspected trailer
                // with no defects is always GREEN.
                if(model.trailerDefects.size != 0){
                    if(!model.isSafeSatisfactory!!){
                        updateTrailerCard(DVIRButtonStatus.RED)
                    }else{
                        updateTrailerCard(DVIRButtonStatus.GREEN)
                    }
                }else{
                    updateTrailerCard(DVIRButtonStatus.GREEN)
                }
            }

            // Send Button
            updateSendButton(model.inspectionSent)
            // This value is true when the viewed date is not today's log date.
            val isPastDate = !logBookFragNew.navDate.equals(timeDateUtil.logDate)

            // Dims the send controls in the cases where the send listener refuses to prompt. The
            // listener also refuses when the id is empty, but that case returned earlier.
            if(model.inspectionSent || isPastDate){
                binding.ivSendButton.alpha = 0.5F
                binding.tvSend.alpha = 0.5F
            }else{
                binding.ivSendButton.alpha = 1F
                binding.tvSend.alpha = 1F
            }
        }
    }
    //endregion

    fun certifyUncertifiedDVIR(){
        // Unlike sendDVIR, this method checks neither the date nor the sent flag, and it runs
        // whenever an uncertified report value exists.
        dvirViewModel.uncertifiedDVIRReportModel.value?.let { model ->
            //Show Loading
            val pDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
            pDialog.progressHelper.barColor = Color.parseColor("#1B4EA3")
            pDialog.titleText = context.getString(R.string.please_wait)
            pDialog.setCancelable(false)
            pDialog.show()

            //Failed
            val dialog = SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
            dialog.titleText = context.getString(R.string.dvir_could_not_be_sent)
            dialog.setConfirmButton(context.getString(R.string.ok),SweetAlertDialog.OnSweetClickListener {
                dialog.dismiss()
            })
            APIHelperGeoTab(context)
                    .getUpdateDVIRAPIObserable(model)
                    ?.subscribeOn(Schedulers.newThread())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({
                        pDialog.dismiss()
                        // The card is hidden right away on success, before the reload updates the
                        // uncertified model.
                        binding.cardUncertified.visibility = View.INVISIBLE
                        dvirViewModel.makeAllAPICalls(APIHelperGeoTab(context))
                    }, {
                        pDialog.dismiss()
                        dialog.show()
                    }, {

                    })

        }
    }

    /**
     * Only the icon changes here. The alpha dimming is handled in dvirUpdated.
     */
    fun updateSendButton(inspectionSent: Boolean){
        if(inspectionSent){
            binding.ivSendButton.setImageResource(R.drawable.ic_dvir_send_complete)
        }else{
            binding.ivSendButton.setImageResource(R.drawable.ic_dvir_send)
        }

    }
    /**
     * GREEN and RED both show the done label, so only the icon tells a safe inspection from an
     * unsafe one.
     */
    fun updateTruckCard(buttonStatus: DVIRButtonStatus){
        when(buttonStatus){
            DVIRButtonStatus.GRAY -> {
                binding.ivTruck.setImageResource(R.drawable.ic_dvir_truck_gray)
                binding.tvTruckStatus.setText(R.string.start_caps)
            }
            DVIRButtonStatus.GREEN -> {
                binding.ivTruck.setImageResource(R.drawable.ic_dvir_truck_green)
                binding.tvTruckStatus.setText(R.string.done_caps)
            }
            DVIRButtonStatus.RED -> {
                binding.ivTruck.setImageResource(R.drawable.ic_dvir_truck_red)
                binding.tvTruckStatus.setText(R.string.done_caps)
            }
        }
    }

    /**
     * Mirrors updateTruckCard for the trailer views.
     */
    fun updateTrailerCard(buttonStatus: DVIRButtonStatus){
        when(buttonStatus){
            DVIRButtonStatus.GRAY -> {
                binding.ivTrailer.setImageResource(R.drawable.ic_dvir_trailer_gray)
                binding.tvTrailerStatus.setText(R.string.start_caps)
            }
            DVIRButtonStatus.GREEN -> {
                binding.ivTrailer.setImageResource(R.drawable.ic_dvir_trailer_green)
                binding.tvTrailerStatus.setText(R.string.done_caps)
            }
            DVIRButtonStatus.RED -> {
                binding.ivTrailer.setImageResource(R.drawable.ic_dvir_trailer_red)
                binding.tvTrailerStatus.setText(R.string.done_caps)
            }
        }
    }

    /**
     * Copies the fragment's current navDate into the view-model before rebuilding, so the report
     * follows date navigation.
     */
    fun updateDVIRReport(){
        dvirViewModel.date = logBookFragNew.navDate
        dvirViewModel.updateDVIR()
    }

    /**
     * Hands the edited defect list and current type straight to the view-model's rebuild, without
     * changing the date.
     */
    fun updateDVIRReport(defects: ArrayList<DVIRDefect>, currentType: String){
        dvirViewModel.updateDVIR(defects, currentType)
    }
}
