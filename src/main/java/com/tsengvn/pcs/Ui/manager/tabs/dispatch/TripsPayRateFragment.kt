/*
 * A bottom sheet for viewing and editing one trip's pay for a driver, co-driver or carrier, chosen
 * by the TripPayType argument. setupBindingVariables reads the ids and sets up the spinners.
 * observeData subscribes to TripPayRateViewModel and then fetches the pay through
 * getInitialTripPayInfo. The tripPay observer may first ask whether to continue on a locked record
 * or whether to update trip pay miles, and the miles answer is sent back as a Notification that
 * triggers another fetch. setPaymentInformation fills the form, and on its first run it takes the
 * baseline that dismissFragment compares against to warn about unsaved edits.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import android.app.DatePickerDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.viewModels
import cn.pedant.SweetAlert.SweetAlertDialog
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.TimeDateUtil.formatDate
import com.tsengvn.pcs.databinding.CalcpayFragmentTripsBinding
import com.tsengvn.pcs.refactoring.data.remote.models.TripPayResponse
import com.tsengvn.pcs.refactoring.domain.models.TripPayResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.TripPayType
import com.tsengvn.pcs.refactoring.presentation.base.BaseBottomSheetFragment
import com.tsengvn.pcs.refactoring.presentation.manager.trips.TripPayRateViewModel
import com.tsengvn.pcs.refactoring.presentation.manager.trips.TripsMatrixBottomSheetFragment
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

private const val UPDATE_TRIP_MILES = "Trip Pay Miles <> Trip Miles, Update Trip Pay Miles?"
private const val NOTIFICATION_TEMPLATE_ID = "TripPayMilesDiffTripMiles"

private const val NOTIFICATION_TYPE = "Confirmation"

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class TripsPayRateFragment : Hilt_TripsPayRateFragment<CalcpayFragmentTripsBinding>(
    R.layout.calcpay_fragment_trips) {

    companion object {
        const val TAG = "TripsPayRateFragment"
        const val TRIP_PAY_TYPE = "TripPayType"
        const val DRIVER_ID = "DRIVER_ID"
        const val CODRIVER_ID = "CODRIVER_ID"
        const val CARRIER_ID = "CARRIER_ID"
        const val NAME = "NAME"
        const val TRIP_ID = "TRIP_ID"
    }

    /**
     * Assigned from arguments in setupBindingVariables; this must happen before setupViews reads
     * it.
     */
    lateinit var name: String
    val viewModel: TripPayRateViewModel by viewModels()
    var notificationObj: TripPayResponse.Body.Notification? = null
    /**
     * This is null until the user answers the miles prompt. After that, the answer goes along with
     * every later fetch, calculation and save.
     */
    var updateTripMilesResponse: TripPayResponse.Body.Notification? = null
    /**
     * Compared by equality with TripPayType constants. It falls back to UNKNOWN when the argument
     * is absent; then no id is chosen, so getInitialTripPayInfo shows a toast and closes the
     * sheet.
     */
    var tripPayType: Any? = null
    var driverID: String = ""
    var coDriverID: String = ""
    var carrierID: String = ""
    var tripID: String = ""
    /**
     * These request fields are never reassigned in this class, so the initial getTripPay call
     * sends them all as empty strings.
     */
    var paySource: String = ""
    var payMatrix: String = ""
    var payType: String = ""
    var miles: String = ""
    var payRate: String = ""
    var paySourceCD: String = ""
    var payMatrixCD: String = ""
    var payTypeCD: String = ""
    var milesCD: String = ""
    var payRateCD: String = ""
    var date: String = ""
    var dateCD: String = ""
    /**
     * Set in getInitialTripPayInfo from the id matching tripPayType. For drivers and co-drivers it
     * is parsed with toInt to find the matching list entry, so a non-numeric id throws. It is also
     * the id sent when deleting.
     */
    var idToPass: String = ""
    /**
     * Becomes false only when the user continues past the "Editing Is Not Allowed" prompt. This
     * locks the inputs and hides the actions.
     */
    var fieldsAreEditable: Boolean = true
    /**
     * Later recalculations also pass through setPaymentInformation. This flag keeps them from
     * moving the baseline used to detect unsaved changes.
     */
    var firstTimeSettingValues: Boolean = true
    var initialValues: UIValues = UIValues()
    var currentUiValues: UIValues = UIValues()

    override fun setupBindingVariables() {
        tripPayType = arguments?.get(TRIP_PAY_TYPE) ?: TripPayType.UNKNOWN
        if(tripPayType == TripPayType.CODRIVER){
            // The cast throws if the id argument for the given pay type is missing.
            coDriverID = arguments?.get(CODRIVER_ID) as String
        }else if(tripPayType == TripPayType.DRIVER){
            driverID = arguments?.get(DRIVER_ID) as String
        }else if(tripPayType == TripPayType.CARRIER){
            carrierID = arguments?.get(CARRIER_ID) as String
        }
        name = arguments?.get(NAME) as String
        tripID = arguments?.get(TRIP_ID) as String
        setUpAdapters()

    }

    /**
     * Binding the drop down items with adapters
     */
    private fun setUpAdapters() {
        val paymentArrayAdapter = ArrayAdapter.createFromResource(requireActivity(), R.array.tripPayArray,
                R.layout.layout_calc_pay_spinner)
        paymentArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinPayType.adapter = paymentArrayAdapter

        val paySourceArrayAdapter = ArrayAdapter.createFromResource(requireActivity(), R.array.paySourceArray,
                R.layout.layout_calc_pay_spinner)
        paySourceArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinPaySource.adapter = paySourceArrayAdapter

        binding.spinPaySource.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Choosing the first pay source entry clears any matrix number.
                if(position == 0) {
                    binding?.spinPayMatrix?.text = ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

    }

    private fun showMatrixSelectionOptions() {
        // The listing arrives through the matrixListing observer, which opens the picker sheet.
        viewModel.getMatrixListing_2()
    }

    override fun observeData() = with(viewModel) {
        isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
        }

        tripPay.observe(viewLifecycleOwner) { tripPay ->
            if (tripPay?.notification?.message?.contains("Editing Is Not Allowed") == true) {
                val alertDialog = SweetAlertDialog(context)
                alertDialog.setTitleText(getString(R.string.prevent))
                alertDialog.setContentText(getString(R.string.pay_editing_now_allowed))
                alertDialog
                        .setConfirmButton(getString(R.string.continue_txt)) {
                            // Continue shows the data read-only, while Cancel closes the whole
                            // sheet.
                            fieldsAreEditable = false
                            setPaymentInformation(tripPay)
                            alertDialog.dismiss()
                        }
                        .setCancelButton(getString(R.string.cancel)) {
                            alertDialog.dismiss()
                            this@TripsPayRateFragment.dismiss()
                        }
                        .setCancelable(false)
                alertDialog.show()
            } else if (tripPay?.notification?.message?.contains("Update Trip Pay Miles") == true) {
                // If there is no response yet, the user is asked. Once the request carries "OK" or
                // "NO", the reply comes back through this observer with a response and the data is
                // shown.
                if(tripPay?.notification?.response.isNullOrEmpty()) {
                    val alertDialog = SweetAlertDialog(context)
                    alertDialog.setTitleText(tripPay.notification.action ?: "")
                    alertDialog.setContentText(getString(R.string.update_trip_miles) + " < > " + getString(R.string.update_trip_miles_end))
                    alertDialog
                            .setConfirmButton(getString(R.string.yes)) {
                                // The user's answer is packed into a Notification with response
                                // "OK" and the pay is fetched again. The No button does the same
                                // with "NO".
                                updateTripMilesResponse = TripPayResponse.Body.Notification("Trip Pay Miles <> Trip Miles, Update Trip Pay Miles?", "Confirmation",
                                        "OK", emptyList(), "TripPayMilesDiffTripMiles")
                                getInitialTripPayInfo(updateTripMilesResponse)
                                alertDialog.dismiss()
                            }
                            .setCancelButton(getString(R.string.no)) {
                                updateTripMilesResponse = TripPayResponse.Body.Notification("Trip Pay Miles <> Trip Miles, Update Trip Pay Miles?", "Confirmation",
                                        "NO", emptyList(), "TripPayMilesDiffTripMiles")
                                getInitialTripPayInfo(updateTripMilesResponse)
                                alertDialog.dismiss()
                            }
                            .setCancelable(false)
                    alertDialog.show()
                } else {
                    setPaymentInformation(tripPay)
                }

            } else {
                setPaymentInformation(tripPay)
            }
        }
        dateTime.observe(viewLifecycleOwner) {
            // The picked date is reformatted with formatDate using these two patterns.
            binding.dateAndTime.text = formatDate(it,"M/d/yy hh:mm a", "MM/dd/yyyy hh:mm a")
        }
        saveResponseMessage.observe(viewLifecycleOwner) {
            Toast.makeText(context, getString(R.string.save_trip_pay_success), Toast.LENGTH_SHORT).show()
            this@TripsPayRateFragment.dismiss()
        }
        error.observe(viewLifecycleOwner) {
            Toast.makeText(context, error.value.toString(), Toast.LENGTH_SHORT).show()
        }
        deleteTripPay.observe(viewLifecycleOwner) {
            val alertDialog = SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
            alertDialog.setTitleText(it?.message ?: getString(R.string.delete_pay_record))
                    .setConfirmButton(getString(R.string.yes)) {
                        alertDialog.dismiss()
                        // The carrier id goes in the third argument, and the driver or co-driver
                        // id in the second.
                        if(tripPayType == TripPayType.CARRIER){
                            viewModel.confirmDeleteTripPay(tripID, "", idToPass)
                        }else{
                            viewModel.confirmDeleteTripPay(tripID, idToPass, "")
                        }
                    }
                    .setCancelButton(getString(R.string.no)) {
                        alertDialog.dismiss()
                    }
                    .show()
        }
        confirmDeletePayResponse.observe(viewLifecycleOwner) {
            // Only the exact text "DeleteTripPay Success" counts as success; any other value,
            // including null, shows the error toast.
            if(!it.isNullOrEmpty() && it == "DeleteTripPay Success"){
                Toast.makeText(context, getString(R.string.delete_trip_pay_confirm), Toast.LENGTH_SHORT).show()
                this@TripsPayRateFragment.dismiss()
            }else{
                Toast.makeText(context, getString(R.string.delete_trip_pay_error), Toast.LENGTH_SHORT).show()
            }
        }
        matrixListing.observe(viewLifecycleOwner) { items ->
            TripsMatrixBottomSheetFragment(items, viewModel).show(childFragmentManager, "MatrixFragment")
        }
        selectedMatrixNum.observe(viewLifecycleOwner) {
            binding.spinPayMatrix.text = it.toString()
            // Picking a matrix also switches the pay source to "Matrix".
            binding?.spinPaySource?.setSelectionCareful("Matrix")
        }
        selectedMatrixType.observe(viewLifecycleOwner) {
            // The raw "Cwt" type is mapped to its string resource, because that text is what the
            // spinner lists.
            binding?.spinPayType?.setSelectionCareful(if(it == "Cwt") getString(R.string.pay_type_cwt) else it)
        }
        // The first fetch runs only after every observer is attached. On the first call the
        // notification is null.
        getInitialTripPayInfo(updateTripMilesResponse)
    }
    /**
     * Presetting the trip pay information into the pay UI.
     */
    private fun setPaymentInformation(tripPayResponse: TripPayResponseLocal?) = with(binding) {
        if(tripPayType == TripPayType.CARRIER){
            // For carriers, only the first entry in the pay list is used.
            val currentPay = tripPayResponse?.tripsPayList?.get(0)
            dateAndTime.text = currentPay?.date ?: "00/00/0000 00:00:00"
            tvTotalPay.text = currentPay?.totalPay.toString()
            if(currentPay?.payType.toString() == "Cwt"){
                spinPayType.setSelectionCareful(getString(R.string.pay_type_cwt))

            }else{
                spinPayType.setSelectionCareful(currentPay?.payType.toString())
            }
            editMilesText.setText(currentPay?.miles.toString())
            editRateText.setText(currentPay?.rate.toString())
            setSpinPaySource(currentPay?.paySource.toString())
            spinPayMatrix?.text = (currentPay?.payMatrix?.toString() ?: "")


        }else {
            // For drivers and co-drivers, the entry whose driverID equals idToPass is used. For
            // example, with idToPass "42" and entries for drivers 17 and 42, the second entry
            // fills the form.
            var currentPay = tripPayResponse?.tripsPayList?.get(0)
            if (currentPay != null && currentPay?.driverID == idToPass.toInt()) {
                //pay information
                dateAndTime.text = currentPay?.date
                tvTotalPay.text = currentPay?.totalPay.toString()
                if(currentPay?.payType.toString() == "Cwt"){
                    spinPayType.setSelectionCareful(getString(R.string.pay_type_cwt))

                }else{
                    spinPayType.setSelectionCareful(currentPay?.payType.toString())
                }
                editMilesText.setText(currentPay?.miles.toString())
                editRateText.setText(currentPay?.rate.toString())
                setSpinPaySource(currentPay?.paySource.toString())
                spinPayMatrix?.text = (currentPay?.payMatrix?.toString() ?: "")

            }else{
                currentPay = tripPayResponse?.tripsPayList?.getOrNull(1)
                // Only the first two entries are checked. If neither matches, the form keeps its
                // current contents.
                if (currentPay != null && currentPay?.driverID == idToPass.toInt()) {
                    //pay information
                    dateAndTime.text = currentPay?.date
                    tvTotalPay.text = currentPay?.totalPay.toString()
                    if(currentPay?.payType.toString() == "Cwt"){
                        spinPayType.setSelectionCareful(getString(R.string.pay_type_cwt))

                    }else{
                        spinPayType.setSelectionCareful(currentPay?.payType.toString())
                    }
                    editMilesText.setText(currentPay?.miles.toString())
                    editRateText.setText(currentPay?.rate.toString())
                    setSpinPaySource(currentPay?.paySource.toString())
                    spinPayMatrix?.text = (currentPay?.payMatrix?.toString() ?: "")

                }
            }
        }
        // Each call sets the click listeners again, replacing the previous ones; otherwise the
        // inputs are disabled and the save, calculate and delete controls are hidden.
        if (fieldsAreEditable) {
            setUpOnClickListeners()
        } else {
            spinPaySource.isEnabled = false
            spinPayType.isEnabled = false
            editMilesText.isEnabled = false
            editRateText.isEnabled = false
            cvSave.visibility = View.GONE
            calculateCalcPay.visibility = View.GONE
            cvDelete.visibility = View.GONE
        }
        // The baseline is taken from the widgets after the first fill, so it matches how
        // dismissFragment reads them later.
        if (firstTimeSettingValues) {
            setInitValues()
            firstTimeSettingValues = false
        }
    }

    private fun setInitValues() = with(binding) {
        initialValues.paySource = spinPaySource.selectedItem.toString()
        initialValues.payMatrix = spinPayMatrix?.text.toString()
        initialValues.payType = spinPayType.selectedItem.toString()
        initialValues.miles = editMilesText.text.toString()
        initialValues.payRate = editRateText.text.toString()
        initialValues.totalPay = tvTotalPay.text.toString()
        initialValues.date = dateAndTime.text.toString()
    }

    override fun setupViews() {
        binding.btnBack.setOnClickListener { dismissFragment() }
        binding.tvName.text = name
    }

    private fun setUpOnClickListeners() = with(binding) {
        calculateCalcPay.setOnClickListener { calculateTripPay() }
        dateAndTime.setOnClickListener { showDateTimePicker() }
        btnSave.setOnClickListener { saveTripPay() }
        buttonDeletePay.setOnClickListener { deleteTripPay() }
        spinPayMatrix.setOnClickListener { showMatrixSelectionOptions() }
    }

    /**
     * Selects "Standard" for the "S" pay source code and "Matrix" otherwise; the matrix number is cleared
     * when the source is not a matrix.
     */
    private fun setSpinPaySource(paySource: String) {
        // Any code other than "S" selects Matrix. This includes "null", which is what toString
        // gives for a missing source.
        val source = if (paySource == "S") "Standard" else "Matrix"
        if (source != "Matrix") {
            binding.spinPayMatrix.text = ""
        }
        binding.spinPaySource.setSelectionCareful(source)
    }

    private fun setSpinPayType(payType: String) {
        binding.spinPayType.setSelectionCareful(payType)
    }

    /**
     * Extension function to set a spinner (drop down menu) selection. If the list adapter doesn't have the select value it will set it to
     * 0 position.
     * @param selectValue the title string value that I want to preset on the spinner up
     */
    fun Spinner.setSelectionCareful(selectValue: String) {
        // This is a member extension, so it can only be called inside this fragment.
        this.setSelection(this.getPosition(selectValue))
    }

    /**
     * Extension function to get the spinner item on select value position. If it doesn't exist it will default with 0 position.
     * @param selectValue the title string value that I want to preset on the spinner up
     * @return position in integer value
     */
    fun Spinner.getPosition(selectValue: String): Int {
        // The cast assumes an ArrayAdapter, which setUpAdapters installs on both spinners.
        val position = (adapter as ArrayAdapter<String>).getPosition(selectValue)
        return if (position == -1) 0 else position
    }

    /**
     * Dismiss the whole fragment. Check to see if anything inside the fragment has changed if it did prompt
     * alert dialog to confirm otherwise dismiss the fragment.
     */
    private fun dismissFragment() = with(binding) {
        // The current values are read from the widgets exactly as setInitValues reads them, so
        // both sides compare alike.
        currentUiValues.paySource = spinPaySource.selectedItem.toString()
        currentUiValues.payMatrix = spinPayMatrix?.text.toString()
        currentUiValues.payType = spinPayType.selectedItem.toString()
        currentUiValues.miles = editMilesText.text.toString()
        currentUiValues.payRate = editRateText.text.toString()
        currentUiValues.totalPay = tvTotalPay.text.toString()
        currentUiValues.date = dateAndTime.text.toString()

        if (uiValuesHaveBeenChanged()) {
            val alertDialog = SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
            alertDialog.setTitleText(getString(R.string.warning_message))
                    .setContentText(getString(R.string.pay_changes_not_saved))
                    .setConfirmButton(getString(R.string.ok)) {
                        alertDialog.dismiss()
                        this@TripsPayRateFragment.dismiss()
                    }
                    .setCancelButton(getString(R.string.cancel)) {
                        alertDialog.dismiss()
                    }
                    .show()
        } else {
            this@TripsPayRateFragment.dismiss()
        }
    }

    /**
     * Comparing the initial and the current UI values.
     * @return Boolean (True if either data value has changed vise versa).
     */
    private fun uiValuesHaveBeenChanged(): Boolean {
        // This is an exact text comparison. For example, miles "100" against "100.0" counts as a
        // change.
        return !((initialValues.paySource == currentUiValues.paySource) &&
                (initialValues.payMatrix == currentUiValues.payMatrix) &&
                (initialValues.payType == currentUiValues.payType) &&
                (initialValues.miles == currentUiValues.miles) &&
                (initialValues.payRate == currentUiValues.payRate) &&
                (initialValues.totalPay == currentUiValues.totalPay) &&
                (initialValues.date == currentUiValues.date))
    }

    /**
     * Getting the initial pay information for this trip pay record.
     * @param notificationObj Notification Messages (Object)
     */
    private fun getInitialTripPayInfo(notificationObj: TripPayResponse.Body.Notification?) {
        // There is no else branch, so UNKNOWN leaves idToPass as it was, which is empty on the
        // first call.
        when (tripPayType){
            TripPayType.CODRIVER -> {
                idToPass = coDriverID
            }
            TripPayType.DRIVER -> {
                idToPass = driverID
            }
            TripPayType.CARRIER -> {
                idToPass = carrierID
            }
        }
        // The literal text "null" is treated the same as a missing id.
        if(idToPass.isNotEmpty() && idToPass != "null") {
            viewModel.getTripPay(tripID, driverID, paySource,payMatrix, payType, miles, payRate, coDriverID, paySourceCD,
                    payMatrixCD, payTypeCD, milesCD, carrierID, payRateCD, date, dateCD, notificationObj)
        }else{
            Toast.makeText(context, getString(R.string.missing_id_warning), Toast.LENGTH_SHORT).show()
            this.dismiss()
        }
    }

    /**
     * Grabbing all the user input data
     * Checking what pay information is used and then calculate based off those values
     */
    private fun calculateTripPay() = with(binding) {
        // Any source other than "Standard" is sent as "M".
        val paySource = if (spinPaySource.selectedItem.toString() == "Standard") "S" else "M"
        if (tripPayType == TripPayType.CODRIVER) {
            // The arguments are positional. A co-driver fills the co-driver slots and leaves the
            // driver slots blank; drivers and carriers use the plain slots, and carriers also pass
            // carrierID. The result comes back through the tripPay observer.
            viewModel.getTripPay(tripID, "", "", "", "", "", "", coDriverID, paySource, spinPayMatrix?.text.toString(),
                    spinPayType.selectedItem.toString(), editMilesText.text.toString(), "", editRateText.text.toString(),
                    "", dateAndTime.text.toString(),updateTripMilesResponse)
        } else if (tripPayType == TripPayType.DRIVER) {
            viewModel.getTripPay(tripID, driverID, paySource, spinPayMatrix?.text.toString(), spinPayType.selectedItem.toString(),
                    editMilesText.text.toString(), editRateText.text.toString(), "", "", "", "", "",
                    "", "", dateAndTime.text.toString(),"",updateTripMilesResponse)
        } else if (tripPayType == TripPayType.CARRIER) {
            viewModel.getTripPay(tripID, "", paySource,spinPayMatrix?.text.toString(), spinPayType.selectedItem.toString(),
                    editMilesText.text.toString(), editRateText.text.toString(), "", "", "",  "", "", carrierID, "",
                    dateAndTime.text.toString(),"",updateTripMilesResponse)
        }
    }

    /**
     * Saving the trip pay information
     * Checking what pay information is used and then save based off those values
     */
    private fun saveTripPay() = with(binding) {
        // The same source mapping and per-type argument layout apply, but saveTripPay orders its
        // slots differently from getTripPay.
        val paySource = if (spinPaySource.selectedItem.toString() == "Standard") "S" else "M"
        if (tripPayType == TripPayType.CODRIVER) {
            viewModel.saveTripPay(tripID, "", "", "", "", "", "", coDriverID, paySource, spinPayMatrix?.text.toString(),
                    spinPayType.selectedItem.toString(), editMilesText.text.toString(), "", "",
                    editRateText.text.toString(), dateAndTime.text.toString(),updateTripMilesResponse)
        } else if (tripPayType == TripPayType.DRIVER) {
            viewModel.saveTripPay(tripID, driverID, paySource, spinPayMatrix?.text.toString(), spinPayType.selectedItem.toString(),
                    editMilesText.text.toString(), editRateText.text.toString(), "", "", "", "", "", "", dateAndTime.text.toString(),
                    "","",updateTripMilesResponse)
        } else if (tripPayType == TripPayType.CARRIER) {
            viewModel.saveTripPay(tripID, "", paySource,spinPayMatrix?.text.toString(), spinPayType.selectedItem.toString(),
                    editMilesText.text.toString(), editRateText.text.toString(), "", "", "", "", "", carrierID,
                    dateAndTime.text.toString(),"", "",updateTripMilesResponse)
        }
    }

    private fun deleteTripPay() {
        if(tripPayType == TripPayType.CARRIER){
            // This only starts the deletion. The deleteTripPay observer asks for confirmation
            // before confirmDeleteTripPay runs.
            viewModel.deleteTripPay(tripID, "", idToPass, emptyList())
        }else{
            viewModel.deleteTripPay(tripID, idToPass, "", emptyList())
        }
    }

    /**
     * Showing the date & time picker by using DatePickerDialog and TimePickerDialog
     */
    private fun showDateTimePicker() {
        // A date picker opens first, and picking a date opens a time picker with seconds disabled.
        // The calendar starts at the current time, and the combined value goes to
        // viewModel.onDate, which the dateTime observer then displays.
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
                requireContext(), { _, year, monthOfYear, dayOfMonth ->
            val timePickerDialog = TimePickerDialog.newInstance( { _, hourOfDay, minute, second ->
                calendar.set(year, monthOfYear, dayOfMonth, hourOfDay, minute, second)
                viewModel.onDate(calendar.time)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
            timePickerDialog.enableSeconds(false)
            timePickerDialog.show(requireActivity().fragmentManager, "TripNoteAddBottomSheetFragment")

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.show()
    }

    /**
     * Holds the widget texts as strings so the baseline and current snapshots can be compared
     * field by field.
     */
    class UIValues {
        var paySource: String = ""
        var payMatrix: String = ""
        var payType: String = ""
        var miles: String = ""
        var payRate: String = ""
        var totalPay: String = ""
        var date: String = ""
    }

    override fun isSheetAlwaysExpanded() = true
}
