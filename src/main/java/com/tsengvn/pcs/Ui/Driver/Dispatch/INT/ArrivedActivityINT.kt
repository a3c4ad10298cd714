/*
 * Runs the arrival screen for one dispatch stop. It reads the stop from the launching intent,
 * builds an ArrivedDepartedIntViewModel, and copies its LiveData into the date, time and detail
 * fields. The user can pick an arrival date and time within set limits, open the upload and
 * signature screens, and send the update. Sending goes from a confirm dialog to a location lookup
 * to the UploadTL AsyncTask. UploadTL copies the screen values into the view model's stop details
 * on the main thread, posts them as a form, then on success or no-network writes the local
 * database through postUpdate, and finishes with a result code for the caller.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.INT

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.tsengvn.pcs.PCSApp
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.Constants
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper
import com.tsengvn.pcs.Util.NetworkChangeReceiver
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.Util.Util
import com.tsengvn.pcs.bean.DispatchLoadListRes
import com.tsengvn.pcs.databinding.FragmentDispatchArrived2Binding
import com.tsengvn.pcs.model.ArrivedDepartedIntViewModel
import com.tsengvn.pcs.model.ArrivedDepartedIntViewModelFactory
import com.tsengvn.pcs.ui.Driver.Camera.UploadActivity
import com.tsengvn.pcs.ui.Driver.Dispatch.SignatureActivity_Dispatch
import com.tsengvn.pcs.ui.Driver.Main.MainActivity
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Hilt injects db during super.onCreate, so it is usable anywhere after that call, including from
 * UploadTL.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ArrivedActivityINT : Hilt_ArrivedActivityINT() {
    private lateinit var binding: FragmentDispatchArrived2Binding

    /**
     * Read only by UploadTL.doInBackground; the click handlers and postUpdate reach the database
     * through PCSApp.getInstance().databaseInstance instead.
     */
    @Inject
    @Named("SQLiteDatabase")
    lateinit var db: SQLiteDBHandler

    /**
     * Assigned in onCreate before any listener is attached; the click handlers and doInBackground
     * dereference it with !!, relying on that order.
     */
    private var pref_userData: SaveData.UserData? = null

    /**
     * Created in onCreate and used only when the user confirms sending, to get coordinates for the
     * upload.
     */
    private var locationHelper: LocationHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentDispatchArrived2Binding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Returning MainActivity.RESULT_TO_MAIN_SCREEN rather than a cancel lets the caller tell
        // "go home" apart from a plain back press.
        binding.btnHome.setOnClickListener {
            setResult(MainActivity.RESULT_TO_MAIN_SCREEN)
            finish()
        }


        val stops: DispatchLoadListRes.Stops?
        val currentOrHistory: Boolean
        val isDarkMode: Boolean
        val isSpotLight: Boolean

        if (intent != null) {
            // The extra must be present: the cast is to a non-nullable type and throws if
            // "Arrived_Details" is missing.
            stops = intent.getSerializableExtra("Arrived_Details") as DispatchLoadListRes.Stops
            // false is the default, and elsewhere false selects the history table, so a missing
            // extra is treated as a history stop.
            currentOrHistory = intent.getBooleanExtra("CurrentOrHistory", false)
            isDarkMode = intent.getBooleanExtra("isDarkMode", false)
            isSpotLight = intent.getBooleanExtra("isSpotLight", false)

        } else {
            stops = null
            currentOrHistory = true
            isDarkMode = false
            isSpotLight = false
        }


        val factory = ArrivedDepartedIntViewModelFactory(
            application,
            stops,
            currentOrHistory,
            false,
            isDarkMode,
            isSpotLight
        )

        // ViewModelProvider keeps the view model across configuration changes; the factory and its
        // intent values are only used when no instance exists yet.
        val viewModel =
            ViewModelProvider(this, factory)[ArrivedDepartedIntViewModel::class.java]
        binding.viewModel = viewModel


        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }

        //Show the home icon only while the stop has no arrival time
        binding.btnHome.visibility = if (TextUtils.isEmpty(stops?.actualtimein)) View.VISIBLE else View.GONE

        // Each observer skips assignment when the view already shows the value, so an unchanged
        // value does not reset an edit field's cursor or fire its text watchers again.
        viewModel.actualArrivalDate.observe(this) {
            if (!TextUtils.equals(binding.arrivedDate.text, it)) {
                binding.arrivedDate.text = it
            }
        }
        viewModel.actualArrivalTimeIn.observe(this) {
            if (!TextUtils.equals(binding.arrivedTimein.text, it)) {
                binding.arrivedTimein.text = it
            }
        }

        //Arrived Details
        viewModel.actualChassis.observe(this) {
            if (!TextUtils.equals(
                    binding.includeLayoutDetails.edittextActualChassis.text,
                    it
                )
            ) {
                binding.includeLayoutDetails.edittextActualChassis.setText(it)
            }
        }
        viewModel.actualContainer.observe(this) {
            if (!TextUtils.equals(
                    binding.includeLayoutDetails.edittextActualContainer.text,
                    it
                )
            ) {
                binding.includeLayoutDetails.edittextActualContainer.setText(it)
            }
        }

        viewModel.actualPieces.observe(this) {
            if (!TextUtils.equals(binding.includeLayoutDetails.edittextActualPieces.text, it)) {
                binding.includeLayoutDetails.edittextActualPieces.setText(it)
            }
        }
        viewModel.actualWeight.observe(this) {
            if (!TextUtils.equals(binding.includeLayoutDetails.edittextActualWeight.text, it)) {
                binding.includeLayoutDetails.edittextActualWeight.setText(it)
            }
        }
        viewModel.actualSeal.observe(this) {
            if (!TextUtils.equals(binding.includeLayoutDetails.edittextActualSeal.text, it)) {
                binding.includeLayoutDetails.edittextActualSeal.setText(it)
            }
        }
        viewModel.actualBol.observe(this) {
            if (!TextUtils.equals(binding.includeLayoutDetails.edittextActualBol.text, it)) {
                binding.includeLayoutDetails.edittextActualBol.setText(it)
            }
        }
        viewModel.actualTemp.observe(this) {
            if (!TextUtils.equals(binding.includeLayoutDetails.edittextActualTemp.text, it)) {
                binding.includeLayoutDetails.edittextActualTemp.setText(it)
            }
        }


        //Initialize the user data preference helper
        pref_userData = SaveData.UserData(this)

        //Initialize GPS
        locationHelper = LocationHelper(this, false, false)


        //region DateHandler
        if (viewModel.isValueEditable()) {
            // Listeners are attached only when isValueEditable() is true at creation; otherwise
            // the date and time views stay inert.
            binding.arrivedDate.setOnClickListener {
                // The picker opens on viewModel.now, not on the date currently shown in the field.
                val arrivedDateDialog = DatePickerDialog(
                    this,
                    LocalDateSetHandler(),
                    viewModel.now[Calendar.YEAR],
                    viewModel.now[Calendar.MONTH],
                    viewModel.now[Calendar.DAY_OF_MONTH]
                )

                // For the hard-coded customer ID the range is the last 7 days up to today (today
                // as day 20 gives days 13 to 20). For every other customer it is 7 days either
                // side (days 13 to 27).
                if (pref_userData!!.customerID == "68318") {
                    val maxDate = Calendar.getInstance()
                    arrivedDateDialog.datePicker.maxDate = maxDate.timeInMillis
                    maxDate.add(Calendar.DAY_OF_MONTH, -7)
                    arrivedDateDialog.datePicker.minDate = maxDate.timeInMillis
                    arrivedDateDialog.show()
                } else {
                    val maxDate = Calendar.getInstance()
                    maxDate.add(Calendar.DAY_OF_MONTH, 7)
                    arrivedDateDialog.datePicker.maxDate = maxDate.timeInMillis
                    // maxDate was already moved forward 7 days, so subtracting 14 lands 7 days
                    // before today.
                    maxDate.add(Calendar.DAY_OF_MONTH, -14)
                    arrivedDateDialog.datePicker.minDate = maxDate.timeInMillis
                    arrivedDateDialog.show()
                }
            }
        }
        //endregion

        //region TimeInHandler
        if (viewModel.isValueEditable()) {
            binding.arrivedTimein.setOnClickListener {

                // The false flag gives a 12-hour dial, matching the AM/PM text that
                // LocalTimeInSetHandler writes.
                val localTimePickerDialog = TimePickerDialog.newInstance(
                    LocalTimeInSetHandler(), viewModel.now[Calendar.HOUR_OF_DAY],
                    viewModel.now[Calendar.MINUTE], false
                )

                localTimePickerDialog.setThemeDark(true)
                localTimePickerDialog.enableSeconds(false)

                //Check if current date to add max time restriction
                if (pref_userData!!.customerID == "68318") {
                    val compareDate = SimpleDateFormat("MM/dd/yy")
                    val today = Calendar.getInstance()
                    val todayString = compareDate.format(today.time)
                    // The comparison is between strings, so it matches only when the field holds
                    // today's date in exactly the MM/dd/yy form that LocalDateSetHandler writes.
                    if (todayString == findViewById<android.widget.TextView>(R.id.arrived_date).text.toString()) {
                        // Caps the dial at the current moment, so a time later than now cannot be
                        // picked for today.
                        val maxTime = Calendar.getInstance()
                        localTimePickerDialog.setMaxTime(
                            maxTime.get(Calendar.HOUR_OF_DAY),
                            maxTime.get(Calendar.MINUTE),
                            maxTime.get(Calendar.SECOND)
                        )
                    }
                }

                localTimePickerDialog.setOnCancelListener { Log.d("TimePicker", "Dialog was cancelled") }
                localTimePickerDialog.show(fragmentManager, "TimePickerDialog")

            }
        }

        //endregion


        //region Upload Camera and Signature
        binding.textviewCamera.setOnClickListener {
            // Each tap looks up the load again, so the Load_ID passed reflects the database at tap
            // time.
            val application = PCSApp.getInstance()
            val dbQuery = application.databaseInstance
            val intent = Intent(this, UploadActivity::class.java)
            // The load id for uploads is read from the history table for stops opened from
            // history, otherwise from the current loads table.
            val currentLoad = if (binding.viewModel?.currentOrHistory == false) {
                dbQuery.getLoadHistory(binding.viewModel?.details?.loadORtrip_idno)
            } else {
                dbQuery.getLoad(binding.viewModel?.details?.loadORtrip_idno)
            }
            intent.putExtra("Load_ID", currentLoad.load_id)
            cameraActivityResultLauncher.launch(intent)
        }
        binding.textviewSignature.setOnClickListener {
            val application = PCSApp.getInstance()
            val dbQuery = application.databaseInstance

            if (binding.viewModel?.currentOrHistory == false) {
                val currentLoad = dbQuery.getLoadHistory(binding.viewModel?.details?.loadORtrip_idno)
                // The stop on screen replaces the load's stop before serializing, so the signature
                // screen receives this stop together with its load.
                currentLoad!!.stop = binding.viewModel?.details
                val bundle = Bundle(1)
                bundle.putSerializable("Sig_Details", currentLoad)
                val signatureIntent = Intent(this, SignatureActivity_Dispatch::class.java)
                signatureIntent.putExtras(bundle)
                signatureActivityResultLauncher.launch(signatureIntent)

            } else {
                val currentLoad = dbQuery.getLoad(binding.viewModel?.details?.loadORtrip_idno)
                currentLoad!!.stop = binding.viewModel?.details
                val bundle = Bundle(1)
                bundle.putSerializable("Sig_Details", currentLoad)
                val signatureIntent = Intent(this, SignatureActivity_Dispatch::class.java)
                signatureIntent.putExtras(bundle)
                signatureActivityResultLauncher.launch(signatureIntent)
            }
        }
        //endregion Upload Camera and Signature


        //region Save Information
        binding.textviewSendUpdate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (viewModel.validateArrivalForm()) {
                    // Held in a captured var so whichever location callback fires can dismiss the
                    // progress dialog and clear the reference.
                    var pDialog: SweetAlertDialog? = null
                    SweetAlertDialog(this@ArrivedActivityINT, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(R.string.send_status_information_confirm)
                        .setConfirmText(getString(R.string.yes))
                        .setConfirmClickListener { sweetAlertDialog ->
                            sweetAlertDialog.dismiss()
                            pDialog = SweetAlertDialog(this@ArrivedActivityINT, SweetAlertDialog.PROGRESS_TYPE)
                            pDialog?.let {
                                it.titleText = getString(R.string.getting_ready_to_send_update)
                                it.setCancelable(false)
                                it.show()
                            }
                            //Get the location, then send the update in background
                            locationHelper!!.getLatitudeLongitude(object : LocationHelper.LocationInterface {
                                override fun onGetLocationSuccess(
                                    latitude: Double?, longitude: Double?,
                                    houseNumber: String?, address: String?, city: String?, state: String?, zip: String?
                                ) {
                                    // Any exception from dismissing is swallowed, and the
                                    // reference is cleared in finally, so the upload still starts.
                                    try {
                                        if (null != pDialog && pDialog!!.isShowing) {
                                            pDialog!!.dismiss()
                                        }
                                    } catch (e: Exception) {
                                    } finally {
                                        pDialog = null
                                    }
                                    // Coordinates are narrowed from Double to Float; a null
                                    // coordinate stays null through toFloat's safe call.
                                    UploadTL(latitude?.toFloat(), longitude?.toFloat()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                                }

                                override fun onGetLocationFailure() {
                                    try {
                                        if (null != pDialog && pDialog!!.isShowing) {
                                            pDialog!!.dismiss()
                                        }
                                    } catch (e: Exception) {
                                    } finally {
                                        pDialog = null
                                    }
                                    // Without a location the update is still sent, with both
                                    // coordinates as 0.0.
                                    UploadTL(0.0f, 0.0f).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                                }
                            })
                        }
                        .setCancelText(getString(R.string.cancel))
                        .setCancelClickListener { sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation() }
                        .show()
                } else {
                    // Only the date and time fields are flagged here, even though
                    // validateArrivalForm may reject the form for other reasons.
                    if (viewModel.isActualArrivedDateValidated() == false) {
                        binding.arrivedDate.error = getString(R.string.field_needed)
                    }
                    if (viewModel.isActualArrivedTimeInValidated() == false) {
                        binding.arrivedTimein.error = getString(R.string.field_needed)
                    }
                }
            }
        })

        //endregion
    }

    /**
     * Back never saves; it always reports RESULT_CANCELED.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item other than the toolbar up arrow goes to the default handling; the up arrow
        // behaves like back.
        if (item.itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item)
        }
        onBackPressed()
        return true
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it reaches STARTED as the Activity Result API requires. The callback
     * only logs the result code.
     */
    val cameraActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                Log.d(TAG, "UploadActivity finished: " + result.resultCode)
            } else if (result.resultCode == AppCompatActivity.RESULT_CANCELED) {
                Log.d(TAG, "UploadActivity finished: " + result.resultCode)
            }
        }

    /**
     * Same registration timing as the camera launcher; the signature result is only logged and
     * changes nothing on this screen.
     */
    val signatureActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "SignatureActivity finished: " + result.resultCode)
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            Log.d(TAG, "SignatureActivity finished: " + result.resultCode)
        }
    }

    //region Upload TL
    inner class UploadTL internal constructor(private val latitude: Float?, private val longitude: Float?) :
            AsyncTask<String?, String?, String?>() {
        /**
         * Created in onPreExecute and dismissed in onPostExecute; it is not cancelable, so the
         * user waits for the request to finish.
         */
        private var alertDialog: SweetAlertDialog? = null
        override fun onPreExecute() {
            alertDialog = SweetAlertDialog(this@ArrivedActivityINT, SweetAlertDialog.PROGRESS_TYPE)
            alertDialog?.let {
                it.titleText = getString(R.string.sending_update)
                it.setCancelable(false)
                it.show()
            }

            //Copy the entered values into the stop details
            try {
                // Runs on the main thread, copying the view text into the shared details object
                // before doInBackground reads it from the pool thread.
                binding.viewModel?.details?.let {
                    it.actualDate = binding.arrivedDate.text.toString()
                    it.actualtimein = binding.arrivedTimein.text.toString()
                    // Appends to the existing stage text rather than replacing it. The suffix is
                    // added only when the stage does not already end with it.
                    if (it.dispatch_stage?.endsWith(" - Arrived") != true) {
                        // Example: "Pickup" becomes "Pickup - Arrived"; a second send finds the
                        // suffix and leaves it unchanged.
                        it.dispatch_stage += " - Arrived"
                    }
                    it.actualcontainer = binding.includeLayoutDetails.edittextActualContainer.text.toString()
                    it.actualchassis = binding.includeLayoutDetails.edittextActualChassis.text.toString()
                    it.actualsealno = binding.includeLayoutDetails.edittextActualSeal.text.toString()
                }
            } catch (ex: java.lang.Exception) {
                // A failure here is logged and the task continues with whatever details were
                // already set.
                Util.sendErrorLog(this@ArrivedActivityINT, "UploadTLArrived - onPreExecute", ex.toString())
            }
        }

        override fun doInBackground(vararg params: String?): String? {
            //return if no internet
            if (!NetworkChangeReceiver.getConnectivityStatus(this@ArrivedActivityINT)) return "Internet"

            // Spotlight stops skip the server entirely and report success, so onPostExecute still
            // writes the local update and returns RESULT_OK.
            if (binding.viewModel?.isSpotLight == true) return "true"

            try {
                //Initialize the client httpPost object and parameters to send data to server
                val sCustomerID = pref_userData!!.customerID
                val sCustomerLetter = pref_userData!!.customerLetter
                val sUserID = pref_userData!!.userID
                val modelName = Util.getDeviceName()
                // If the package info lookup fails, the app_version header is sent as an empty
                // string.
                val version = try {
                    packageManager.getPackageInfo(packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }

                // The stage is sent as the sAD query parameter; every other value goes in the form
                // body.
                val mainURL = "https://ws.dispatch-app.example/" + Util.PCS_URL_UPDATE_STOP_INT + "?sAD=Arrived"
                // Uses the same history-or-current rule as the camera and signature handlers, but
                // through the injected db.
                val currentLoad = if (binding.viewModel?.currentOrHistory == false) {
                    db.getLoadHistory(binding.viewModel?.details?.loadORtrip_idno)
                } else {
                    db.getLoad(binding.viewModel?.details?.loadORtrip_idno)
                }

                // Arrival sends time_out as empty. time_in and actualtimein both carry the same
                // arrival time, and latitude and longitude are the Float values turned into
                // strings.
                val requestBody: RequestBody = FormBody.Builder()
                    .add("customer_id", sCustomerID)
                    .add("customer_letter", sCustomerLetter)
                    .add("driver_id", sUserID)
                    .add("typesc", Util.removeNullItems(binding.viewModel?.details?.typesc))
                    .add("idno", Util.removeNullItems(binding.viewModel?.details?.idno))
                    .add("load_id", Util.removeNullItems(currentLoad.load_id))
                    .add("stop_no", Util.removeNullItems(binding.viewModel?.details?.stop_no))
                    .add("avail_date", Util.removeNullItems(binding.viewModel?.details?.avail_date))
                    .add("time_from", Util.removeNullItems(binding.viewModel?.details?.time_from))
                    .add("time_to", Util.removeNullItems(binding.viewModel?.details?.time_to))
                    .add("date", Util.removeNullItems(binding.viewModel?.details?.actualDate))
                    .add("time_in", Util.removeNullItems(binding.viewModel?.details?.actualtimein))
                    .add("time_out", "")
                    .add("notes", Util.removeNullItems(binding.viewModel?.details?.notes))
                    .add("phone", Util.removeNullItems(binding.viewModel?.details?.phone))
                    .add("reference", Util.removeNullItems(binding.viewModel?.details?.actualrefno))
                    .add("scheduled", Util.removeNullItems(binding.viewModel?.details?.scheduled))
                    .add("pdref", Util.removeNullItems(binding.viewModel?.details?.pdref))
                    .add("pieces", Util.removeNullItems(binding.viewModel?.details?.actualpieces))
                    .add("weight", Util.removeNullItems(binding.viewModel?.details?.actualweight))
                    .add("pallets", Util.removeNullItems(binding.viewModel?.details?.actualpallets))
                    .add("seal", Util.removeNullItems(binding.viewModel?.details?.actualsealno))
                    .add("latitude", Util.removeNullItems(latitude.toString()))
                    .add("longitude", Util.removeNullItems(longitude.toString()))
                    .add("haz", Util.removeNullItems(currentLoad.haz))
                    .add("temp", Util.removeNullItems(currentLoad.temp))
                    .add("space", Util.removeNullItems(binding.viewModel?.details?.space))
                    .add("dispatch_stage", Util.removeNullItems(binding.viewModel?.details?.dispatch_stage))
                    .add("dispatch_delivery_done", Util.removeNullItems(binding.viewModel?.details?.dispatch_delivery_done))
                    .add("container", Util.removeNullItems(binding.viewModel?.details?.actualcontainer))
                    .add("chassis", Util.removeNullItems(binding.viewModel?.details?.actualchassis))
                    .add("poolyn", Util.removeNullItems(binding.viewModel?.details?.poolyn))
                    .add("actualtimein", Util.removeNullItems(binding.viewModel?.details?.actualtimein))
                    .add("versionNo", "ME_And_21.03.01 Build 2")
                    .build()

                val API_CLIENT = OkHttpClient()
                val request: Request = Request.Builder()
                        .url(mainURL)
                        .post(requestBody)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", modelName)
                        .addHeader("app_version", version)
                        .build()

                // The Firebase Performance wrapper runs the call synchronously on this background
                // thread while recording it for monitoring.
                val response = FirebasePerfOkHttpClient.execute(API_CLIENT.newCall(request))

                if (response.isSuccessful) {
                    val gson = Gson()
                    // A null body makes !! throw, and the catch below turns that into "false".
                    val res = gson.fromJson(response.body()?.string()!!, DispatchLoadListRes::class.java)
                    // Any status other than 200 in a successful HTTP response falls through to
                    // "false" without an error log.
                    if (res.status == 200) {
                        return "true"
                    }
                } else {
                    Util.sendErrorLog(this@ArrivedActivityINT, "UploadTLArrived - Response Unsuccessful", response.message())
                    response.close()
                }
            } catch (ex: java.lang.Exception) {
                Util.sendErrorLog(this@ArrivedActivityINT, "UploadTLArrived - doInBackground", ex.toString())
            }
            return "false"
        }

        override fun onPostExecute(result: String?) {
            try {
                // Dismissal errors are ignored so the result handling below always runs.
                if (null != alertDialog && alertDialog!!.isShowing) {
                    alertDialog?.dismiss()
                }
            } catch (ignored: java.lang.Exception) {
            }
            if (result == "Internet") {
                // Offline order: queue the pending upload, write the local database, then return
                // the details to the caller.
                sendOffline(latitude, longitude)
                postUpdate()
                Toast.makeText(this@ArrivedActivityINT, getString(R.string.internet_unavailable_message), Toast.LENGTH_LONG).show()

                val sLoadsDetails = Bundle()
                sLoadsDetails.putSerializable(Constants.DISPATCH_LOAD_STOP_DETAILS, binding.viewModel?.details)
                sLoadsDetails.putSerializable("CurrentOrHistory", binding.viewModel?.currentOrHistory)
                // putExtras adds to the intent that started this activity, so the returned intent
                // also carries its original extras, such as Arrived_Details.
                intent.putExtras(sLoadsDetails)
                setResult(RESULT_INTERNET_UNAVAILABLE, intent)
                finish()
            } else if (result == "false") {
                // Unlike the offline branch, nothing is written locally here, and the caller only
                // receives RESULT_NETWORK_ISSUE.
                Toast.makeText(this@ArrivedActivityINT, "Unable to connect to the server. Try again later. ", Toast.LENGTH_LONG).show()
                setResult(RESULT_NETWORK_ISSUE)
                finish()
            } else if (result == "true") {
                Toast.makeText(this@ArrivedActivityINT, "Update Successful", Toast.LENGTH_LONG).show()


                postUpdate()

                // The details go under DISPATCH_LOAD_INT_ARRIVE here, but under
                // DISPATCH_LOAD_STOP_DETAILS in the offline branch, so the caller must read a
                // different key for each result.
                val intentArrives = Bundle()
                intentArrives.putSerializable(Constants.DISPATCH_LOAD_INT_ARRIVE, binding.viewModel?.details)
                intentArrives.putSerializable("CurrentOrHistory", binding.viewModel?.currentOrHistory)
                if (binding.viewModel?.isSpotLight == true) {
                    // Both spotlight flags are added only for spotlight stops, marking that the
                    // return came from the arrival screen.
                    intentArrives.putSerializable("isSpotLight", true)
                    intentArrives.putSerializable("isSpotLight_FromArrived", true)
                }
                intent.putExtras(intentArrives)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    //endregion
    //region OFFLINE SUPPPORT

    private fun sendOffline(latitude: Float?, longitude: Float?) {
        // Records an "UpdateArrived" row keyed by the stop's idno with the coordinates as strings,
        // leaving the remaining fields empty. It then registers this activity with
        // NetworkChangeReceiver.
        val application = PCSApp.getInstance()
        val dbQuery = application.databaseInstance
        dbQuery.addOfflineData("UpdateArrived", binding.viewModel?.details?.idno, latitude?.toString(),
            longitude?.toString(), "", "", "", "", "")
        NetworkChangeReceiver.addReceiver(this)
    }

    /**
     * Used on both the online success and offline paths. It marks the load "In Progress" and
     * stores the date and time exactly as shown on screen, with the container, chassis and seal typed.
     */
    private fun postUpdate() {

        val application = PCSApp.getInstance()
        val dbQueries = application.databaseInstance
        val loadData = binding.viewModel?.details?.loadORtrip_idno
        // The load status is keyed by loadORtrip_idno, while the stop updates below are keyed by
        // the stop's idno.
        dbQueries.updateLoadStatus(loadData, "In Progress")
        val id = binding.viewModel?.details?.idno
        // Date and time are read from the views; onPreExecute copied the same text into details,
        // so both sources agree.
        val date = binding.arrivedDate.text.toString()
        val time = binding.arrivedTimein.text.toString()
        dbQueries.updateStopArrived(id, date, time)
        // Container, chassis and seal come from details as set in onPreExecute. actualtimeout,
        // refno, pieces and weight are whatever details already held.
        binding.viewModel?.details?.let { dbQueries.updateStopActualINT(id, time, it.actualtimeout, date, it.actualcontainer, it.actualchassis, it.actualrefno, it.actualpieces, it.actualweight, it.actualsealno, it.dispatch_stage) }
    }
    //endregion



//region ===DATE AND TIME HANDLER===


    private inner class LocalDateSetHandler : DatePickerDialog.OnDateSetListener {
        /**
         * Receives a zero-based month, rebuilds the date as a string and reformats it into the
         * two-digit-year form the rest of the screen compares against.
         */
        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {

            val syear = year.toString()
            val smonth = (monthOfYear + 1).toString()
            val sday = dayOfMonth.toString()
            try {
                // For month index 2 and day 5 this yields "3/5/" plus the year. Parsing with
                // MM/dd/yyyy accepts the single digits, and the output becomes "03/05/" plus the
                // year's last two digits.
                val completeDate = "$smonth/$sday/$syear"
                val format = SimpleDateFormat("MM/dd/yyyy")
                val date = format.parse(completeDate)
                val actualDate = SimpleDateFormat("MM/dd/yy")
                binding.arrivedDate.text = actualDate.format(date)

                //For this customer, a time later than now is reset to the current time.
                if (pref_userData?.customerID == "68318") {
                    val currentTimeFormat = SimpleDateFormat("hh:mm a", Locale.US)
                    val compareDateFormat = SimpleDateFormat("MM/dd/yy hh:mm a", Locale.US)

                    try {
                        // Parsing uses Locale.US with hh:mm a, which reads the "3:07 PM" style
                        // text written by LocalTimeInSetHandler. An empty or unreadable time
                        // throws ParseException, and the time is then left unchanged.
                        if (compareDateFormat.parse(binding.arrivedDate.text.toString() + " " + binding.arrivedTimein.text.toString()).after(Date())) {
                            val cal = Calendar.getInstance()
                            binding.arrivedTimein.text = currentTimeFormat.format(cal.time)
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    private inner class LocalTimeInSetHandler : TimePickerDialog.OnTimeSetListener {
        /**
         * Converts the 24-hour dial value to 12-hour text: 0 becomes 12 AM, 9 becomes 9 AM, 12
         * stays 12 PM and 13 becomes 1 PM.
         */
        override fun onTimeSet(view: RadialPickerLayout, hourOfDay: Int, minute: Int, second: Int) {
            var hour = hourOfDay
            val am_pm = if (hour > 12) {
                hour -= 12
                "PM"
            } else if (hour == 0) {
                hour += 12
                "AM"
            } else if (hour == 12)
                "PM"
            else "AM"

            // Only the minute is zero-padded: hour 9 and minute 7 give "9:07 AM".
            val timeStamp = "$hour:${(if (minute < 10) "0$minute" else minute)} $am_pm"
            binding.arrivedTimein.text = timeStamp
        }
    }
//endregion ===DATE AND TIME HANDLER===


    companion object {
        /**
         * Used as the log tag by both result launchers.
         */
        val TAG: String = ArrivedActivityINT::class.java.simpleName
        /**
         * Custom result codes sit above RESULT_OK (-1), RESULT_CANCELED (0) and RESULT_FIRST_USER
         * (1), so the caller can tell the offline and failure results apart from those.
         */
        const val RESULT_INTERNET_UNAVAILABLE = 2
        const val RESULT_NETWORK_ISSUE = 3
    }
}
