/*
 * A bottom sheet form that shows, recalculates and saves a pay calculation for a driver, co-driver
 * or carrier on a truck, intermodal or brokered load. onCreateView reads the fragment arguments
 * into a CalcPayType. It then fills the widgets from calcPayObject and wires type-specific
 * calculate and save listeners. Three UIValues snapshots are kept: initialValues from the passed
 * object, currentCalculateValues taken after populating or calculating, and currentChangedValues
 * re-read from the widgets before every comparison. Leaving compares initial against current and
 * warns about unsaved edits. Saving compares calculated against current and warns about
 * uncalculated edits, then builds a CalcPayTable row and hands it to dbViewModel.deleteAndCreate.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.tsengvn.pcs.BR
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.Util.Util
import com.tsengvn.pcs.databinding.CalcpayFieldsFragmentBinding
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper
import com.tsengvn.pcs.ui.manager.Models.LoadItem
import com.tsengvn.pcs.ui.manager.Models.UnitModel
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayTable
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.DBViewModel

/**
 * Hilt generates Hilt_CalPayBottomSheetFragment on top of SuperBottomSheetFragment, and this class
 * extends that generated base so field injection happens before onCreateView.
 */
@AndroidEntryPoint(SuperBottomSheetFragment::class)
class CalPayBottomSheetFragment(
    val calcPayObject: DriverPayModelObject?,
    val calcPayMatrix: List<MatrixListingModel>?
) : Hilt_CalPayBottomSheetFragment() {

    /**
     * Baseline for the leave check. It is filled by setInitialFieldValues, then paySource,
     * payMatrix and payType are overwritten by setUpCommonFieldViews with spinner display strings.
     * setupIntermodalViews overwrites calc and payCode.
     */
    var initialValues = UIValues()
    /**
     * Overwritten from the widgets by setCurrentChangedValues at the start of both check methods,
     * so every comparison uses a fresh read.
     */
    var currentChangedValues = UIValues()
    /**
     * Normalised widget text captured when the form is first populated and again whenever
     * setCurrentCalculatedValues is called.
     */
    var currentCalculateValues = UIValues()
    var myFM: FragmentManager? = null
    lateinit var binding: CalcpayFieldsFragmentBinding
    /**
     * Captured once in onCreateView and passed to the SQLite handler, LoadingHelper and SaveData.
     */
    var cContext: Context? = null
    lateinit var loadingHelper: LoadingHelper
    private lateinit var prefUserData: SaveData.UserData
    private lateinit var db: SQLiteDBHandler
    lateinit var dbViewModel: DBViewModel
    /**
     * unitNumber and driverID are set only when the driver name argument is not an empty string.
     * Reading them before that throws UninitializedPropertyAccessException.
     */
    lateinit var unitNumber: String
    /**
     * Set only for non-brokered pay types, from SQLite by unit number.
     */
    lateinit var unit: UnitModel.tblUnits
    lateinit var driverID: String
    /**
     * Compared in insertInfoToDB against "driver" and "coDriver" to pick the row flags for a
     * non-carrier save.
     */
    lateinit var driverType: String
    /**
     * Decides which views, adapters and field comparisons apply. It is assigned only when the pay
     * type argument is not an empty string.
     */
    private lateinit var payType: CalcPayType
    private var calcPayViewModel: CalcPayViewModel? = null
    /**
     * Read only for its isIntermodal flag in the pay type listener; stays null on brokered loads.
     */
    var loadData: LoadItem? = null
    /**
     * Set by setupIntermodalViews to "DL" or "LU", and stays null when no delivery option argument
     * is passed.
     */
    var intDelOption: String? = null
    lateinit var loadID: String
    lateinit var carrierID : String
    var hasSaved = false

    /**
     * Order matters here. Arguments must be read before setupViews, because the type setups and
     * listeners use payType and loadData. setUpAdapters must run before setUpCommonFieldViews,
     * because getPosition casts each spinner's adapter to ArrayAdapter. The calculated snapshot is
     * taken last.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass view is discarded; the sheet shows the binding root returned below.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CalcpayFieldsFragmentBinding.inflate(inflater, container, false)
        cContext = context
        // Scoped to this fragment, so the DBViewModel instance lives as long as this sheet.
        dbViewModel = ViewModelProvider(this)[DBViewModel::class.java]
        db = SQLiteDBHandler(cContext)

        // With no arguments or no such key, getString returns null, which is not "", so this
        // branch still runs. toString() then stores the text "null", for example unitNumber =
        // "null".
        if (arguments?.getString(ARG_DRIVER_NAME)!= "") {
            binding.tvDriverName.text = arguments?.getString(ARG_DRIVER_NAME)
            unitNumber = arguments?.getString(ARG_UNIT_NUMBER).toString()
            driverID = arguments?.getString(ARG_DRIVER_ID).toString()
        }

        // A carrier name replaces any driver name in the same TextView and hides the unit label.
        if (arguments?.getString(ARG_CARRIER_NAME) != null) {
            binding.tvDriverName.text = arguments?.getString(ARG_CARRIER_NAME)
            binding.tvUnitNumber.visibility = View.GONE
        }

        // Missing or unrecognised names map to Unknown. An empty string skips the assignment
        // entirely.
        if (arguments?.getString(ARG_PAY_TYPE) != "") {
            payType = arguments?.getString(ARG_PAY_TYPE)?.toCalcPayType() ?: CalcPayType.Unknown
        }

        // Compared by the simple class name that CalcPayType.toString returns. Truck, intermodal
        // and Unknown all take this branch and look up the unit by unitNumber.
        if (payType.toString() != "CalcPayBrokeredLoad") {
            unit = db.getUnitForCalcPayInfo(unitNumber)
            binding.tvUnitNumber.text = getString(R.string.pay_rate_unit_num, unit.unitID)
            // The LoadItem feeds the intermodal checks in the pay type listener.
            loadData = arguments?.getSerializable(ARG_LOAD_DATA) as LoadItem
        } else {
            // Brokered loads read "loadID" and "carrierID" by literal keys. carrierID becomes the
            // row key when insertInfoToDB(true) saves.
            loadID = arguments?.getString("loadID").toString()
            carrierID = arguments?.getString("carrierID").toString()
            binding.tvUnitNumber.text = carrierID
            binding.tvUnitNumber.visibility = View.INVISIBLE
        }

        // Gated on the pay type argument, not on a driver type argument. A missing driver type
        // becomes the text "null", which matches neither branch in insertInfoToDB.
        if (arguments?.getString(ARG_PAY_TYPE) != ""){
            driverType = arguments?.getString(ARG_DRIVER_TYPE).toString()
        }

        // Exposes the pay type to the layout's data binding expressions under the calcType
        // variable.
        binding.setVariable(BR.calcType, payType)
        loadingHelper = LoadingHelper(cContext)
        prefUserData = SaveData.UserData(cContext)
        setupViews()
        setUpAdapters()
        setUpCommonFieldViews()
        // Runs after every populate step, so the first save check compares against what the form
        // showed when it opened.
        setCurrentCalculatedValues()

        // Hours fields are shown only when the Hourly pay type is picked on an intermodal load
        binding.tvHours.visibility = View.GONE
        binding.tvHoursTitle.visibility = View.GONE

        return binding.root
    }

    /**
     * Installed only for the "DL" delivery option. A tap toggles between the round and drop pay
     * codes and sets the matching percentage. Any text other than the round code, such as the
     * initial drop string, goes to round with 100% on the first tap.
     */
    private fun setUpSwitchPayCodeOnClick() {
        binding.tvPayCodeText.setOnClickListener { _ ->
            if (binding.tvPayCodeText.text.toString() == getString(R.string.round_pay_code)) {
                binding.tvPayCodeText.text = getString(R.string.drop_pay_code)
                binding.tvCalcText.text = getString(R.string.calculate_percentage_50)
            } else {
                binding.tvPayCodeText.text = getString(R.string.round_pay_code)
                binding.tvCalcText.text = getString(R.string.calculate_percentage_100)
            }
        }
    }

    /**
     * Brokered loads get the payTypeBrokered entries; every other type, Unknown included, gets
     * payTypeArray. The local vals shadow the payType field only inside each branch.
     */
    private fun setUpAdapters() {
        if (payType.toString() == "CalcPayBrokeredLoad") {
            val payType = ArrayAdapter.createFromResource(
                requireActivity(), R.array.payTypeBrokered, R.layout.layout_calc_pay_spinner
            )
            payType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinPayType.adapter = payType
        } else {
            val payType = ArrayAdapter.createFromResource(
                requireActivity(), R.array.payTypeArray, R.layout.layout_calc_pay_spinner
            )
            payType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinPayType.adapter = payType
        }
        val paySource = ArrayAdapter.createFromResource(
            requireActivity(), R.array.paySourceArray, R.layout.layout_calc_pay_spinner
        )
        paySource.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinPaySource.adapter = paySource
        // Position 0 is the one the pay source listener treats as clearing the matrix text.
        binding.spinPaySource.setSelection(0)
    }

    private fun setupViews() {

        // Rate edits are disabled whenever the selected source is the matrix entry. getPosition
        // returns 0 when the matrix string is not in the array, which would make position 0 count
        // as matrix.
        binding.spinPaySource.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.editRateText.isEnabled =
                    position != getPosition(binding.spinPaySource, getString(R.string.pay_source_matrix))
                binding.editLoadedRate.isEnabled =
                    position != getPosition(binding.spinPaySource, getString(R.string.pay_source_matrix))
                // Selecting the first source clears any picked matrix id. The pay type already
                // chosen from that matrix stays as it is.
                if (position == 0) {
                    binding.spinPayMatrix.setText("")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Compares selectedItem with the literal "Hourly". This matches only if the array entry
        // text is exactly that string.
        binding.spinPayType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Miles fields are hidden only for hourly intermodal loads. Non-intermodal loads
                // never have their miles visibility changed here.
                if (binding.spinPayType.selectedItem == "Hourly" && loadData != null && loadData!!.isIntermodal){
                    binding.editMilesTitle.visibility = View.GONE
                    binding.editMilesText.visibility = View.GONE
                }else if(loadData != null && loadData!!.isIntermodal){
                    binding.editMilesTitle.visibility = View.VISIBLE
                    binding.editMilesText.visibility = View.VISIBLE
                }
                // For every load type, hourly relabels the loaded rate as an hourly rate and the
                // empty rate as the hours field. The hours row itself is toggled only for
                // intermodal loads.
                if (binding.spinPayType.selectedItem.equals("Hourly")) {
                    if (loadData != null && loadData!!.isIntermodal) {
                        binding.tvHours.visibility = View.VISIBLE
                        binding.tvHoursTitle.visibility = View.VISIBLE
                    }
                    binding.tvLoadedRate.text = getString(R.string.hourly_rate)
                    binding.tvEmptyRate.text = getString(R.string.hours_calcpay_field)
                } else {
                    if (loadData != null && loadData!!.isIntermodal) {
                        binding.tvHours.visibility = View.GONE
                        binding.tvHoursTitle.visibility = View.GONE
                    }
                    binding.tvLoadedRate.text = getString(R.string.loaded_rate)
                    binding.tvEmptyRate.text = getString(R.string.empty_rate)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // The matrix picker gets the matrix list and this fragment, and is shown in this sheet's
        // child fragment manager.
        binding.spinPayMatrix.setOnClickListener {
            CalcPayMatrixBottomSheetFragment(
                requireActivity(),
                calcPayMatrix,
                this
            ).show(childFragmentManager, "CalcPayBottomSheet")
        }

        // Must run before the type setups, because setupIntermodalViews overwrites calc and
        // payCode in initialValues afterwards.
        setInitialFieldValues()

        // Unknown matches none of these branches, so its save and calculate buttons get no
        // listeners.
        if (payType == CalcPayType.CalcPayIntermodalLoad) {
            setupIntermodalViews()
        } else if (payType == CalcPayType.CalcPayTruckLoad) {
            setupTruckViews()
        }else if (payType == CalcPayType.CalcPayBrokeredLoad) {
            setupBrokeredViews()
        }

        // Only the literal "Matrix" locks the rate fields here. setUpCommonFieldViews shows the
        // matrix source for any value other than "S" or "Standard", including null.
        if (calcPayObject?.paySource == "Matrix") {
            binding.editRateText.isEnabled = false
            binding.editLoadedRate.isEnabled = false
        }

        // Back goes through the unsaved-changes check instead of closing directly.
        binding.btnBack.setOnClickListener { dismissFragment() }
    }

    /**
     * Skipped for Unknown or a null object, which leaves every initial field "". Stored miles keep
     * only their integer part. For example, 123.45 becomes "123.45", which splits to "123", the
     * same text setupTruckViews writes, so untouched fields compare equal.
     */
    private fun setInitialFieldValues() {
        if (payType != CalcPayType.Unknown && calcPayObject != null) {
            initialValues.apply {
                paySource = Util.removeNullItems(calcPayObject.paySource)
                payMatrix = Util.removeNullItems(calcPayObject.payMatrix.orEmpty())
                payType = Util.removeNullItems(calcPayObject.payType.orEmpty())
                loadedMiles =
                    if (calcPayObject.loadedMiles != null) formatMiles(calcPayObject.loadedMiles.toString())[0]
                    else ""
                emptyMiles =
                    if (calcPayObject.emptyMiles != null) formatMiles(calcPayObject.emptyMiles.toString())[0]
                    else ""
                miles = Util.removeNullItems(calcPayObject.miles?.toString().orEmpty())
                payRate = Util.removeNullItems(calcPayObject.payRate?.toString().orEmpty())
                calc = Util.removeNullItems(calcPayObject.calc.orEmpty())
                payCode = Util.removeNullItems(calcPayObject.payCode.orEmpty())
                loadedRate = Util.removeNullItems(calcPayObject.loadedRate.orEmpty())
                emptyRate = Util.removeNullItems(calcPayObject.emptyRate.orEmpty())
                // The "0.00" trailer fee and "0.0" total defaults match the text the type setups
                // write for null values.
                trailerFee = Util.removeNullItems(calcPayObject.trailerFee ?: "0.00")
                // The label is needed because inside apply, a bare payType resolves to
                // UIValues.payType. Intermodal reads total rather than totalPay, converting
                // through Double so "250" becomes "250.0", as setupIntermodalViews displays it.
                totalPay = if (this@CalPayBottomSheetFragment.payType.toString() == "CalcPayIntermodalLoad") {
                    calcPayObject.total?.toDouble()?.toString() ?: "0.0"
                } else calcPayObject.totalPay?.toString() ?: "0.0"
                // A null becomes "", matching how the snapshot methods map empty or "null" hours
                // text.
                hours = calcPayObject.hours?.toDouble()?.toString() ?: ""
            }
        }
    }

    /**
     * Reads every field, including hidden ones, so the check methods can choose which fields
     * matter per pay type. Hours text of "null", which the truck and brokered setups write when
     * hours is null, is stored as "".
     */
    fun setCurrentChangedValues(){
        currentChangedValues.apply {
            paySource = Util.removeNullItems(binding.spinPaySource.selectedItem.toString())
            payMatrix = Util.removeNullItems(binding.spinPayMatrix.text.toString())
            payType = Util.removeNullItems(binding.spinPayType.selectedItem.toString())
            loadedMiles = Util.removeNullItems(binding.editLoadedMiles.text.toString())
            emptyMiles = Util.removeNullItems(binding.editEmptyMiles.text.toString())
            miles = Util.removeNullItems(binding.editMilesText.text.toString())
            payRate = Util.removeNullItems(binding.editRateText.text.toString())
            hours = if (!binding.tvHours.text.isNullOrEmpty() && binding.tvHours.text.toString() != "null") binding.tvHours.text.toString() else ""
            calc = Util.removeNullItems(binding.tvCalcText.text.toString())
            payCode = Util.removeNullItems(binding.tvPayCodeText.text.toString())
            loadedRate = Util.removeNullItems(binding.editLoadedRate.text.toString())
            emptyRate = Util.removeNullItems(binding.editEmptyRate.text.toString())
            trailerFee = Util.removeNullItems(binding.tvTrailerFee.text.toString())
            totalPay = Util.removeNullItems(binding.tvTotalPay.text.toString())
        }
    }

    /**
     * Stores normalised widget text and then refreshes currentChangedValues. Right after this
     * call, checkIfChangesWereMadeOnSave returns false.
     */
    fun setCurrentCalculatedValues(){
        currentCalculateValues.apply {
            paySource = Util.removeNullItems(binding.spinPaySource.selectedItem.toString())
            payMatrix = Util.removeNullItems(binding.spinPayMatrix.text.toString())
            payType = Util.removeNullItems(binding.spinPayType.selectedItem.toString())
            loadedMiles = Util.removeNullItems(binding.editLoadedMiles.text.toString())
            emptyMiles = Util.removeNullItems(binding.editEmptyMiles.text.toString())
            miles = Util.removeNullItems(binding.editMilesText.text.toString())
            payRate = Util.removeNullItems(binding.editRateText.text.toString())
            hours = if (!binding.tvHours.text.isNullOrEmpty() && binding.tvHours.text.toString() != "null") binding.tvHours.text.toString() else ""
            calc = Util.removeNullItems(binding.tvCalcText.text.toString())
            payCode = Util.removeNullItems(binding.tvPayCodeText.text.toString())
            loadedRate = Util.removeNullItems(binding.editLoadedRate.text.toString())
            emptyRate = Util.removeNullItems(binding.editEmptyRate.text.toString())
            trailerFee = Util.removeNullItems(binding.tvTrailerFee.text.toString())
            totalPay = Util.removeNullItems(binding.tvTotalPay.text.toString())
        }
        setCurrentChangedValues()
    }

    /**
     * Compares the opening baseline with the current widgets, using a field set that depends on
     * the type. Intermodal checks nine fields and brokered seven. Truck and Unknown check ten,
     * including loaded and empty miles and rates. For example, editing only editMilesText on a
     * truck load returns false, because miles is not compared there.
     */
    fun checkIfChangesWereMade() : Boolean{
        setCurrentChangedValues()
        if (payType.toString() == "CalcPayIntermodalLoad") {
            if (initialValues.miles != currentChangedValues.miles
                || initialValues.calc != currentChangedValues.calc
                || initialValues.payCode != currentChangedValues.payCode
                || initialValues.payRate != currentChangedValues.payRate
                || initialValues.totalPay != currentChangedValues.totalPay
                || initialValues.paySource != currentChangedValues.paySource
                || initialValues.payType != currentChangedValues.payType
                || initialValues.payMatrix != currentChangedValues.payMatrix
                || initialValues.hours != currentChangedValues.hours
            ) return true
        } else if (payType.toString() == "CalcPayBrokeredLoad") {
            if (initialValues.miles != currentChangedValues.miles
                || initialValues.payRate != currentChangedValues.payRate
                || initialValues.totalPay != currentChangedValues.totalPay
                || initialValues.paySource != currentChangedValues.paySource
                || initialValues.payType != currentChangedValues.payType
                || initialValues.payMatrix != currentChangedValues.payMatrix
                || initialValues.hours != currentChangedValues.hours
            ) return true
        } else {
            if (
                initialValues.totalPay != currentChangedValues.totalPay
                || initialValues.paySource != currentChangedValues.paySource
                || initialValues.payType != currentChangedValues.payType
                || initialValues.payMatrix != currentChangedValues.payMatrix
                || initialValues.loadedMiles != currentChangedValues.loadedMiles
                || initialValues.emptyMiles != currentChangedValues.emptyMiles
                || initialValues.hours != currentChangedValues.hours
                || initialValues.loadedRate != currentChangedValues.loadedRate
                || initialValues.emptyRate != currentChangedValues.emptyRate
                || initialValues.trailerFee != currentChangedValues.trailerFee
            ) return true
        }
        return false
    }

    /**
     * Compares the last calculated snapshot with the current widgets. No branch compares payMatrix
     * or hours. Intermodal adds calc and payCode, brokered uses miles and rate, and the rest use
     * loaded and empty miles and rates.
     */
    fun checkIfChangesWereMadeOnSave() : Boolean{
        setCurrentChangedValues()
        if (payType.toString() == "CalcPayIntermodalLoad") {
            if (currentCalculateValues.paySource != currentChangedValues.paySource
                || currentCalculateValues.miles != currentChangedValues.miles
                || currentCalculateValues.calc != currentChangedValues.calc
                || currentCalculateValues.payCode != currentChangedValues.payCode
                || currentCalculateValues.payRate != currentChangedValues.payRate
                || currentCalculateValues.payType != currentChangedValues.payType
                || currentCalculateValues.totalPay != currentChangedValues.totalPay
            ) return true
        } else {
            if (payType.toString() == "CalcPayBrokeredLoad") {
                if (currentCalculateValues.paySource != currentChangedValues.paySource
                    || currentCalculateValues.miles != currentChangedValues.miles
                    || currentCalculateValues.payRate != currentChangedValues.payRate
                    || currentCalculateValues.payType != currentChangedValues.payType
                    || currentCalculateValues.totalPay != currentChangedValues.totalPay
                ) return true
            } else {
                if (
                    currentCalculateValues.paySource != currentChangedValues.paySource
                    || currentCalculateValues.loadedMiles != currentChangedValues.loadedMiles
                    || currentCalculateValues.emptyMiles != currentChangedValues.emptyMiles
                    || currentCalculateValues.loadedRate != currentChangedValues.loadedRate
                    || currentCalculateValues.emptyRate != currentChangedValues.emptyRate
                    || currentCalculateValues.payType != currentChangedValues.payType
                    || currentCalculateValues.totalPay != currentChangedValues.totalPay
                ) return true
            }
        }
        return false
    }

    fun dismissFragment() {
        // On Ok, the warning dialog closes and then the sheet closes, discarding the edits. Cancel
        // is handled by DismissFragmentClickListener.
        if (checkIfChangesWereMade()) {
            SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE).apply {
                setTitleText(getString(R.string.warning_message))
                setContentText(getString(R.string.unsaved_changes_message))
                setConfirmButton(
                    "Ok"
                ) {
                    this.dismissWithAnimation()
                    this@CalPayBottomSheetFragment.dismiss()
                }
                setCancelButton(
                    getString(R.string.cancel), DismissFragmentClickListener(this)
                )
            }.show()
        } else {
            this.dismiss()
        }
    }

    /**
     * Maps stored codes to spinner display strings and writes the same strings into initialValues,
     * so the baseline matches what the spinners show. A pay type outside the listed codes leaves
     * both the spinner and initialValues.payType unchanged.
     */
    private fun setUpCommonFieldViews(calcPayInfo: DriverPayModelObject? = calcPayObject) {
        if (calcPayInfo != null) {
            if (calcPayInfo.paySource == "S" || calcPayInfo.paySource == "Standard") {
                setSelectionCareful(
                    binding.spinPaySource,
                    getString(R.string.pay_source_stand)
                )
                initialValues.paySource = getString(R.string.pay_source_stand)
                initialValues.payMatrix = ""
                binding.spinPayMatrix.setText("")
            } else {
                setSelectionCareful(
                    binding.spinPaySource,
                    getString(R.string.pay_source_matrix)
                )
                initialValues.paySource = getString(R.string.pay_source_matrix)
                val payMatrix = calcPayInfo.payMatrix
                // An empty or null matrix leaves the matrix text and initialValues.payMatrix as
                // they were.
                if (!payMatrix.isNullOrEmpty()) {
                    binding.spinPayMatrix.setText(payMatrix)
                    initialValues.payMatrix = payMatrix.toString()
                }
            }
            // String?.equals is null-safe, so a null payType matches no branch. Cwt accepts both
            // the stored code and the resource text.
            if (calcPayInfo.payType.equals("Flat")) {
                setSelectionCareful(
                    binding.spinPayType,
                    getString(R.string.pay_type_flat)
                )
                initialValues.payType = getString(R.string.pay_type_flat)
            } else if (calcPayInfo.payType.equals("Hourly")) {
                setSelectionCareful(
                    binding.spinPayType,
                    getString(R.string.pay_type_hourly)
                )
                initialValues.payType = getString(R.string.pay_type_hourly)
            } else if (calcPayInfo.payType.equals("Miles")) {
                setSelectionCareful(binding.spinPayType, getString(R.string.miles))
                initialValues.payType = getString(R.string.miles)
            } else if (calcPayInfo.payType.equals("Percent")) {
                setSelectionCareful(
                    binding.spinPayType,
                    getString(R.string.pay_type_percent)
                )
                initialValues.payType = getString(R.string.pay_type_percent)
            } else if (calcPayInfo.payType.equals("Pieces")) {
                setSelectionCareful(binding.spinPayType, getString(R.string.pieces))
                initialValues.payType = getString(R.string.pieces)
            } else if (calcPayInfo.payType.equals("Cwt") || calcPayInfo.payType.equals(
                    getString(R.string.pay_type_cwt)
                )
            ) {
                setSelectionCareful(binding.spinPayType, getString(R.string.pay_type_cwt))
                initialValues.payType = getString(R.string.pay_type_cwt)
            } else if (calcPayInfo.payType.equals("Ton")) {
                setSelectionCareful(binding.spinPayType, getString(R.string.pay_type_ton))
                initialValues.payType = getString(R.string.pay_type_ton)
            }
        }

    }

    /**
     * Called with a calculation result. This rewrites initialValues' source, matrix and pay type,
     * so the leave check then measures those three against the recalculated values.
     */
    fun setUpCommonFieldViewsOnCalculate(calcPayInfo: DriverPayModelObject?){
        setUpCommonFieldViews(calcPayInfo)
    }

    /**
     * Re-picking the matrix from the opening baseline restores its stored rates. Any other pick
     * clears both rates and selects the matrix's pay type. matrixNum must be a numeric id present
     * in calcPayMatrix, or toInt or first throws.
     */
    fun setMatrixIdNo(matrixNum: String) {
        binding.spinPayMatrix.setText(matrixNum)
        if (matrixNum == initialValues.payMatrix){
            binding.editLoadedRate.setText(initialValues.loadedRate)
            binding.editRateText.setText(initialValues.payRate)
        }else{
            binding.editLoadedRate.setText("")
            binding.editRateText.setText("")
            if (calcPayMatrix != null) {
                val matrixItem = calcPayMatrix.first { matrixNum.toInt() == it.matrixID }
                matrixItem.matrixType?.let {
                    setSelectionCareful(
                        binding.spinPayType,
                        if (it == "Cwt") getString(R.string.pay_type_cwt) else it
                    )
                }
            }
        }
    }

    /**
     * Saves pass isCarrier = true, so the row is keyed by carrierID with an empty unit.
     */
    private fun setupBrokeredViews() {
        if (calcPayObject != null) {
            binding.editMilesText.setText(calcPayObject.miles.toString())
            binding.editRateText.setText(calcPayObject.payRate.toString())
            binding.tvTotalPay.text = calcPayObject.totalPay ?: "0.0"
            // A null hours value is written as the text "null"; the snapshots and the save path
            // treat that text as no hours.
            binding.tvHours.setText(calcPayObject.hours.toString())
        }
        binding.btnSave.setOnClickListener {
            setCurrentChangedValues()
            insertInfoToDB(true)
        }
        binding.calculateCalcPay.setOnClickListener(BrokeredCalculateClickListener(this))
    }

    /**
     * Splits on the literal dot; element 0 is the integer part. For example "80.0" gives ["80",
     * "0"], while "80" and "null" come back as single-element lists.
     */
    fun formatMiles(args: String): List<String> {
        return args.split(".")
    }

    /**
     * Miles are shown without decimals to match setInitialFieldValues. Saves pass isCarrier =
     * false and rely on driverType.
     */
    private fun setupTruckViews() {
        if (calcPayObject != null) {
            val loadedMiles = formatMiles(calcPayObject.loadedMiles.toString())
            val emptyMiles = formatMiles(calcPayObject.emptyMiles.toString())
            binding.editLoadedMiles.setText(loadedMiles[0])
            binding.editEmptyMiles.setText(emptyMiles[0])
            binding.editLoadedRate.setText(calcPayObject.loadedRate)
            binding.editEmptyRate.setText(calcPayObject.emptyRate)
            binding.tvTrailerFee.text = calcPayObject.trailerFee ?: "0.00"
            binding.tvTotalPay.text = calcPayObject.totalPay ?: "0.0"
            binding.tvHours.setText(calcPayObject.hours.toString())
        }
        binding.btnSave.setOnClickListener {
            setCurrentChangedValues()
            insertInfoToDB(false)
        }
        binding.calculateCalcPay.setOnClickListener(TruckCalculateClickListener(this))
    }

    /**
     * "DL" shows drop at 50% and enables the pay code toggle. Any other non-empty option is
     * treated as "LU", round at 100%. No option sets only the baseline and leaves intDelOption
     * null.
     */
    private fun setupIntermodalViews() {
        val delOption = arguments?.getString(ARG_INTERMODAL_DEL_OPTION)
        if (!delOption.isNullOrEmpty()) {
            when (delOption) {
                "DL" -> {
                    binding.tvPayCodeText.text = getString(R.string.drop)
                    binding.tvCalcText.text = getString(R.string.calculate_percentage_50)
                    // Stored calc and pay code win when present, so a saved toggle state does not
                    // count as a change on leaving.
                    initialValues.calc = calcPayObject?.calc ?: getString(R.string.calculate_percentage_50)
                    initialValues.payCode = calcPayObject?.payCode ?: getString(R.string.drop)
                    intDelOption = "DL"
                    setUpSwitchPayCodeOnClick()
                }
                else -> {
                    binding.tvPayCodeText.text = getString(R.string.drop_load_round)
                    binding.tvCalcText.text = getString(R.string.calculate_percentage_100)
                    // The "LU" baseline ignores stored values and always uses round at 100%.
                    initialValues.calc = getString(R.string.calculate_percentage_100)
                    initialValues.payCode = getString(R.string.drop_load_round)
                    intDelOption = "LU"
                }
            }
        } else {
            initialValues.calc = getString(R.string.calculate_percentage_100)
            initialValues.payCode = getString(R.string.drop_load_round)
        }
        if (calcPayObject != null) {
            binding.editMilesText.setText(calcPayObject.miles?.toString() ?: "")
            binding.editRateText.setText(calcPayObject.payRate?.toString() ?: "")
            // Numbers go through Double, so 250 shows as "250.0", matching initialValues.totalPay.
            // Null fields show "" rather than "null".
            binding.tvTotalPay.text = calcPayObject.total?.toDouble()?.toString() ?: "0.0"
            binding.tvHours.setText(calcPayObject.hours?.toDouble()?.toString() ?: "")
            // Re-applies the pay code and percentage after the object's values are shown. Only
            // "DL" takes the stored codes.
            if (intDelOption != null && intDelOption == "LU") {
                binding.tvPayCodeText.text = getString(R.string.drop_load_round)
                binding.tvCalcText.text = getString(R.string.calculate_percentage_100)
            } else if (intDelOption != null && intDelOption == "DL") {
                binding.tvPayCodeText.text = calcPayObject.payCode ?: getString(R.string.drop)
                binding.tvCalcText.text = calcPayObject.calc ?: getString(R.string.calculate_percentage_50)
            } else {
                binding.tvPayCodeText.text = getString(R.string.drop_load_round)
                binding.tvCalcText.text = getString(R.string.calculate_percentage_100)
            }
        }
        binding.calculateCalcPay.setOnClickListener(IntermodalCalculateClickListener(this))
        binding.btnSave.setOnClickListener {
            setCurrentChangedValues()
            insertInfoToDB(false)
        }
    }

    /**
     * When fields differ from the last calculation, a warning appears. Ok saves anyway, and Cancel
     * goes to InsertInfoToDbClickListener. Rows hold raw widget text, not the normalised snapshot.
     * The last four arguments are the carrier flag, driver flag, co-driver flag and hours. A
     * non-carrier save whose driverType is neither "driver" nor "coDriver" writes nothing and
     * closes nothing.
     */
    private fun insertInfoToDB (isCarrier: Boolean){
        if (checkIfChangesWereMadeOnSave()){
            SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE).apply {
                setTitleText(getString(R.string.warning_text))
                setContentText(getString(R.string.changes_not_calculated_message))
                setConfirmButton("Ok"){
                    val hours: Double? = if (!binding.tvHours.text.isNullOrEmpty() && binding.tvHours.text.toString() != "null")  binding.tvHours.text.toString().toDouble() else null
                    if (isCarrier) {
                        CalcPayTable(
                            carrierID,
                            "",
                            binding.tvDriverName.text.toString(),
                            binding.spinPaySource.selectedItem.toString(),
                            binding.spinPayMatrix.text.toString(),
                            binding.spinPayType.selectedItem.toString(),
                            binding.editLoadedMiles.text.toString(),
                            binding.editEmptyMiles.text.toString(),
                            binding.editLoadedRate.text.toString(),
                            binding.editEmptyRate.text.toString(),
                            binding.tvTrailerFee.text.toString(),
                            binding.tvTotalPay.text.toString(),
                            binding.editMilesText.text.toString(),
                            binding.editRateText.text.toString(),
                            binding.tvCalcText.text.toString(),
                            binding.tvPayCodeText.text.toString(),
                            isCarrier,
                            false,
                            false,
                            hours
                        ).apply {
                            // Inside apply, this is the new row, so it is passed directly to
                            // deleteAndCreate.
                            dbViewModel.deleteAndCreate(this)
                        }
                        Toast.makeText(this@CalPayBottomSheetFragment.context, getString(R.string.saved_info_successfully_message), Toast.LENGTH_SHORT).show()
                        // The dialog is closed before the sheet because the sheet's dismissal
                        // removes the context the dialog was shown in.
                        this.dismissWithAnimation()
                        this@CalPayBottomSheetFragment.dismiss()
                    }else
                        if (driverType == "driver") {
                            CalcPayTable(
                                driverID,
                                unitNumber,
                                binding.tvDriverName.text.toString(),
                                binding.spinPaySource.selectedItem.toString(),
                                binding.spinPayMatrix.text.toString(),
                                binding.spinPayType.selectedItem.toString(),
                                binding.editLoadedMiles.text.toString(),
                                binding.editEmptyMiles.text.toString(),
                                binding.editLoadedRate.text.toString(),
                                binding.editEmptyRate.text.toString(),
                                binding.tvTrailerFee.text.toString(),
                                binding.tvTotalPay.text.toString(),
                                binding.editMilesText.text.toString(),
                                binding.editRateText.text.toString(),
                                binding.tvCalcText.text.toString(),
                                binding.tvPayCodeText.text.toString(),
                                isCarrier,
                                true,
                                false,
                                hours
                            ).apply {
                                dbViewModel.deleteAndCreate(this)
                            }
                            Toast.makeText(this@CalPayBottomSheetFragment.context, getString(R.string.saved_info_successfully_message), Toast.LENGTH_SHORT).show()
                            this.dismissWithAnimation()
                            this@CalPayBottomSheetFragment.dismiss()
                        }else
                            if (driverType == "coDriver") {
                                CalcPayTable(
                                    driverID,
                                    unitNumber,
                                    binding.tvDriverName.text.toString(),
                                    binding.spinPaySource.selectedItem.toString(),
                                    binding.spinPayMatrix.text.toString(),
                                    binding.spinPayType.selectedItem.toString(),
                                    binding.editLoadedMiles.text.toString(),
                                    binding.editEmptyMiles.text.toString(),
                                    binding.editLoadedRate.text.toString(),
                                    binding.editEmptyRate.text.toString(),
                                    binding.tvTrailerFee.text.toString(),
                                    binding.tvTotalPay.text.toString(),
                                    binding.editMilesText.text.toString(),
                                    binding.editRateText.text.toString(),
                                    binding.tvCalcText.text.toString(),
                                    binding.tvPayCodeText.text.toString(),
                                    isCarrier,
                                    false,
                                    true,
                                    hours
                                ).apply {
                                    dbViewModel.deleteAndCreate(this)
                                }
                                Toast.makeText(this@CalPayBottomSheetFragment.context, getString(R.string.saved_info_successfully_message), Toast.LENGTH_SHORT).show()
                                this.dismissWithAnimation()
                                this@CalPayBottomSheetFragment.dismiss()
                            }
                }
                setCancelButton(R.string.cancel, InsertInfoToDbClickListener(this))
            }.show()
        }else {
            // Same hours rule as in the dialog path. This path saves directly because nothing
            // changed since the last calculation.
            val hours: Double? = if (!binding.tvHours.text.isNullOrEmpty() && binding.tvHours.text.toString() != "null")  binding.tvHours.text.toString().toDouble() else null
            if (isCarrier) {
                CalcPayTable(
                    carrierID,
                    "",
                    binding.tvDriverName.text.toString(),
                    binding.spinPaySource.selectedItem.toString(),
                    binding.spinPayMatrix.text.toString(),
                    binding.spinPayType.selectedItem.toString(),
                    binding.editLoadedMiles.text.toString(),
                    binding.editEmptyMiles.text.toString(),
                    binding.editLoadedRate.text.toString(),
                    binding.editEmptyRate.text.toString(),
                    binding.tvTrailerFee.text.toString(),
                    binding.tvTotalPay.text.toString(),
                    binding.editMilesText.text.toString(),
                    binding.editRateText.text.toString(),
                    binding.tvCalcText.text.toString(),
                    binding.tvPayCodeText.text.toString(),
                    isCarrier,
                    false,
                    false,
                    hours
                ).apply {
                    dbViewModel.deleteAndCreate(this)
                }
                Toast.makeText(context, getString(R.string.saved_info_successfully_message), Toast.LENGTH_SHORT).show()
                // No dialog is open on this path, so only the sheet is dismissed.
                this.dismiss()
            }else
                if (driverType == "driver") {
                    CalcPayTable(
                        driverID,
                        unitNumber,
                        binding.tvDriverName.text.toString(),
                        binding.spinPaySource.selectedItem.toString(),
                        binding.spinPayMatrix.text.toString(),
                        binding.spinPayType.selectedItem.toString(),
                        binding.editLoadedMiles.text.toString(),
                        binding.editEmptyMiles.text.toString(),
                        binding.editLoadedRate.text.toString(),
                        binding.editEmptyRate.text.toString(),
                        binding.tvTrailerFee.text.toString(),
                        binding.tvTotalPay.text.toString(),
                        binding.editMilesText.text.toString(),
                        binding.editRateText.text.toString(),
                        binding.tvCalcText.text.toString(),
                        binding.tvPayCodeText.text.toString(),
                        isCarrier,
                        true,
                        false,
                        hours
                    ).apply {
                        dbViewModel.deleteAndCreate(this)
                    }
                    Toast.makeText(context, getString(R.string.saved_info_successfully_message), Toast.LENGTH_SHORT).show()
                    this.dismiss()
                }else
                    if (driverType == "coDriver") {
                        CalcPayTable(
                            driverID,
                            unitNumber,
                            binding.tvDriverName.text.toString(),
                            binding.spinPaySource.selectedItem.toString(),
                            binding.spinPayMatrix.text.toString(),
                            binding.spinPayType.selectedItem.toString(),
                            binding.editLoadedMiles.text.toString(),
                            binding.editEmptyMiles.text.toString(),
                            binding.editLoadedRate.text.toString(),
                            binding.editEmptyRate.text.toString(),
                            binding.tvTrailerFee.text.toString(),
                            binding.tvTotalPay.text.toString(),
                            binding.editMilesText.text.toString(),
                            binding.editRateText.text.toString(),
                            binding.tvCalcText.text.toString(),
                            binding.tvPayCodeText.text.toString(),
                            isCarrier,
                            false,
                            true,
                            hours
                        ).apply {
                            dbViewModel.deleteAndCreate(this)
                        }
                        Toast.makeText(context, getString(R.string.saved_info_successfully_message), Toast.LENGTH_SHORT).show()
                        this.dismiss()
                    }
        }
    }



    /**
     * Matches the simple class names produced by CalcPayType.toString, for example
     * "CalcPayTruckLoad". Any other text, including the wrong case, maps to Unknown.
     */
    fun String.toCalcPayType(): CalcPayType = when (this) {
        CalcPayType.CalcPayTruckLoad.toString() -> CalcPayType.CalcPayTruckLoad
        CalcPayType.CalcPayIntermodalLoad.toString() -> CalcPayType.CalcPayIntermodalLoad
        CalcPayType.CalcPayBrokeredLoad.toString() -> CalcPayType.CalcPayBrokeredLoad
        else -> CalcPayType.Unknown
    }

    /**
     * Never fails on a missing value; it selects the first item instead.
     */
    fun setSelectionCareful(spinner: Spinner, selectValue: String) {
        spinner.setSelection(getPosition(spinner, selectValue))
    }

    /**
     * Assumes the spinner's adapter is an ArrayAdapter. A value not found, where ArrayAdapter
     * returns -1, becomes 0, so callers cannot tell a missing value from the first item.
     */
    fun getPosition(spinner: Spinner, selectValue: String): Int {
        val pos = (spinner.adapter as ArrayAdapter<String>).getPosition(selectValue)
        return if (pos == -1) {
            0
        } else {
            pos
        }
    }

    /**
     * With these three overrides the sheet opens fully expanded and its content wraps to its own
     * height.
     */
    override fun getPeekHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getExpandedHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return true
    }



    /**
     * Argument keys read in onCreateView; the brokered "loadID" and "carrierID" keys are literals
     * there instead.
     */
    companion object {
        const val ARG_DRIVER_NAME = "driverName"
        const val ARG_CARRIER_NAME = "carrierName"
        const val ARG_PAY_TYPE = "payType"
        const val ARG_UNIT_NUMBER = "unitNumber"
        const val ARG_DRIVER_ID = "driverID"
        const val ARG_INTERMODAL_DEL_OPTION = "delOption"
        const val ARG_DRIVER_TYPE = "driverType"
        const val ARG_LOAD_DATA = "loadData"
    }

    /**
     * toString returns the object's simple class name, which the string comparisons and
     * toCalcPayType depend on, so renaming an object changes the accepted argument text.
     * notTruckCalcPay is true for Unknown as well.
     */
    sealed class CalcPayType {
        object CalcPayTruckLoad : CalcPayType()
        object CalcPayIntermodalLoad : CalcPayType()
        object CalcPayBrokeredLoad : CalcPayType()
        object Unknown : CalcPayType()

        override fun toString(): String = this.javaClass.simpleName
        fun notTruckCalcPay() = this !is CalcPayTruckLoad
    }

    /**
     * Every field defaults to "", so fields a setup step skips compare as empty strings.
     */
    class UIValues{
        var paySource = ""
        var payMatrix = ""
        var payType = ""
        var loadedMiles = ""
        var emptyMiles = ""
        var miles  = ""
        var payRate  = ""
        var hours  = ""
        var calc = ""
        var payCode = ""
        var loadedRate  = ""
        var emptyRate = ""
        var trailerFee = ""
        var totalPay = ""
    }


}
