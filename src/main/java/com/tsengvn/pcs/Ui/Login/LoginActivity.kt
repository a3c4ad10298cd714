/*
 * Runs the sign-in screen and the whole login flow for two account kinds: drivers
 * (currentLoginType 1) and managers (2), toggled by the admin and general buttons. onCreate reads
 * the launch extras, wipes or logs out the stored session when asked, loads or fetches the
 * Firebase token, and, when fingerprint hardware and a saved credential exist, overlays a
 * fingerprint prompt that fills the fields and starts a login. Every sign-in runs the inner
 * DoLogin task, which waits for the token, posts the credentials, parses the reply into loginRes
 * or loginResManager and returns "true", "false" or "changedevice". onPostExecute then branches
 * into the GeoTab, TruckerELD, plain driver or manager finish, each saving state through
 * SaveTheData before MainActivity or DashboardActivity starts after a one-second pause.
 */
package com.tsengvn.pcs.ui.Login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import cn.pedant.SweetAlert.SweetAlertDialog
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.tsengvn.pcs.PCSApp
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.AppController
import com.tsengvn.pcs.Util.Constants
import com.tsengvn.pcs.Util.NetworkChangeReceiver
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.Util.SaveData.ELD
import com.tsengvn.pcs.Util.SaveData.General
import com.tsengvn.pcs.Util.SaveData.Initialize
import com.tsengvn.pcs.Util.SaveData.UserData
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil
import com.tsengvn.pcs.Util.Util
import com.tsengvn.pcs.bean.EnumHelper
import com.tsengvn.pcs.bean.LoginRes
import com.tsengvn.pcs.bean.LoginRes_Manager
import com.tsengvn.pcs.kotlinstuff.domain.FingerPrintService
import com.tsengvn.pcs.ui.Driver.BoL.AuthenticateActivity
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.View.DialogActivityAddGeotabDevice
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.ViewModel.AddGeotabViewModel
import com.tsengvn.pcs.ui.Driver.GeoTab.DialogActivityGeoTabLogin
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper
import com.tsengvn.pcs.ui.Driver.Main.MainActivity
import com.tsengvn.pcs.ui.Login.finger.FingerPrintDialog
import com.tsengvn.pcs.ui.manager.DashboardActivity

import dagger.hilt.android.AndroidEntryPoint

import java.net.URLEncoder
import java.util.Locale
import java.util.Objects

import javax.inject.Inject
import javax.inject.Named

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import rx.Observable
import rx.Observer
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

@AndroidEntryPoint(androidx.appcompat.app.AppCompatActivity::class)
class LoginActivity :
    com.tsengvn.pcs.ui.Login.Hilt_LoginActivity(),
    FingerPrintDialog.FingerprintCallback {
    /**
     * Rebuilt on every call to either successfullLogin, so the deviceID observer and the
     * selectedType and input read by the validation call belong to the device dialog shown last.
     */
    private lateinit var addGeotabViewModel: AddGeotabViewModel
    /**
     * Taken from the "SessionExpired" launch extra. While it is true the fingerprint overlay is
     * not added, and onPostExecute sets it back to false once a login returns "true".
     */
    var SessionExpired: Boolean = false
    /**
     * Holds this activity. It is assigned first in onCreate and used by dialogs, preference
     * lookups and the background login thread.
     */
    lateinit var context: Context
    lateinit var etUsername: EditText
    lateinit var etPassword: EditText

    /**
     * Gate for DoLogin.doInBackground, which sleeps in 100 ms steps until this turns true. It is
     * set at once when a cached token exists, and otherwise by the Firebase callback on both
     * success and failure, so a login tapped early waits for the token instead of sending an empty
     * one.
     */
    var didGetToken: Boolean = false
    /**
     * Sent as TokenID with every login request and stored by SaveTheData. It stays "" until the
     * cached or fetched token arrives.
     */
    var fireBaseToken: String = ""
    /**
     * The "UserData" preference file. It caches Firebase_Token and backs the FingerPrintService
     * created after a successful login.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Stays null below API 23 or when the service is unavailable. A non-null manager that reports
     * hardware is what lets DoLogin link the typed credentials for later fingerprint login.
     */
    var fingerprintManager: FingerprintManager? = null
    var ivFingerprint: ImageView? = null
    /**
     * Initialised only in onCreate when hardware and enrolled prints exist, or in DoLogin after a
     * successful login on fingerprint hardware. onValidFingerprint reads its service, so it must
     * run after one of those.
     */
    lateinit var fingerPrintDialog: FingerPrintDialog
    lateinit var root: ConstraintLayout
    /**
     * Enabled or disabled together with the two text fields: the fingerprint overlay disables all
     * three, and its cancel button, the error dialogs and the startup warnings enable them again.
     */
    lateinit var btn_signin: View
    lateinit var bolButton: ImageView
    lateinit var scan_button: ImageView
    /**
     * Chooses the request in doInBackground: 1 runs doGeneralLogin, 2 runs doManagerLogin, and any
     * other value leaves the result "false". onCreate always ends by setting it to 1 or 2 from the
     * stored app type.
     */
    private var currentLoginType: Int = 0 // 1 for driver, 2 for manager
    /**
     * Taken from the "couldNotGetLast14Days" launch extra; when true, onCreate clears the session
     * and shows the missing-logs warning.
     */
    var errorDownloadingDays: Boolean = false
    var isDarkMode: Boolean = false
    /**
     * True while the password is masked; each tap on ivPasswordHide flips it together with the
     * icon and the transformation method.
     */
    var hidePassword: Boolean = true
    lateinit var ivPasswordHide: ImageView

    /**
     * Shared user store. The driver branch of SaveTheData, savePartialData and most reads go
     * through it, while the manager branch of SaveTheData writes through a fresh UserData(context)
     * instead.
     */
    @Inject
    @Named("UserData")
    lateinit var prefUserData: UserData

    @Inject
    @Named("SQLiteDatabase")
    lateinit var database: SQLiteDBHandler

    /**
     * Source of the GeoTab login, device validation and last-14-days observables used by both
     * successfullLogin methods and by the GeoTab branch of onPostExecute.
     */
    @Inject
    @Named("APIHelperGeoTab")
    lateinit var apiHelperGeoTab: APIHelperGeoTab
    /**
     * Built in onCreate; pref_eld is read during session-expiry cleanup to decide whether
     * Bluetooth scanning has to be stopped.
     */
    lateinit var pref_eld: ELD
    lateinit var pref_initialize: Initialize

    /**
     * Filled only by a QR scan in onActivityResult. doManagerLogin needs customer_id: with no
     * prior scan it is null, the !! throws inside that method's try block and the login ends as
     * "false". customer_letter falls back to "A" there.
     */
    private var customer_id: String? = null
    private var customer_letter: String? = null

    /**
     * Written by doGeneralLogin on the background thread and read afterwards by SaveTheData,
     * savePartialData, setupELD, onActivityResult and onPostExecute. Being lateinit, reading it
     * before a successful parse throws.
     */
    lateinit var loginRes: LoginRes
    /**
     * Written only by doManagerLogin and read by the manager branch of SaveTheData.
     */
    lateinit var loginResManager: LoginRes_Manager

    /**
     * Request codes: CAMERACODE goes with the camera permission request, QRCODE with the
     * QRActivity result and REQUEST_GEOTABLOGIN with DialogActivityGeoTabLogin. They must stay
     * distinct because onRequestPermissionsResult and onActivityResult branch on them.
     */
    val CAMERACODE: Int = 101
    val QRCODE: Int = 102
    val REQUEST_GEOTABLOGIN = 103
    /**
     * Set to true by doGeneralLogin when the reply carries geotabData; onPostExecute uses it to
     * pick the GeoTab finish. This class only ever assigns it true.
     */
    var isGeoTab: Boolean = false


    /**
     * Order matters here: super.onCreate performs injection, setContentView must precede every
     * findViewById, and context and pref_eld must be set before the session cleanup that uses
     * them. The listeners registered below, plus the fingerprint subscription, are the only ways a
     * login starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_redesign)
        context = this

        // Keeps the keyboard closed when the screen opens, so the fingerprint overlay or the empty
        // form is seen first.
        this@LoginActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // True only when the "isLogout" extra is present and set; a missing key leaves it false.
        var isLogout = false
        if (intent.extras != null && intent.extras!!.containsKey("isLogout")) isLogout =
            intent.extras!!.getBoolean("isLogout", false)

        pref_eld = ELD(context)
        pref_initialize = Initialize(context)

        //Load Theme
        val pref_general = General(context)
        // DARK_STYLE is a static flag of the dialog library, so once set, every SweetAlertDialog
        // built afterwards in the process uses the dark style; a light theme does not set it back
        // here.
        if (pref_general.isDarkMode) {
            isDarkMode = true
            SweetAlertDialog.DARK_STYLE = true
        }

        etUsername = findViewById<EditText>(R.id.email_editText)
        etPassword = findViewById<EditText>(R.id.password_editText)

        btn_signin = findViewById<View>(R.id.btnSignIn)
        bolButton = findViewById<ImageView>(R.id.bol_button)
        scan_button = findViewById<ImageView>(R.id.scan_button)

        root = findViewById<ConstraintLayout>(R.id.root)
        ivPasswordHide = findViewById(R.id.ivPasswordHide)

        // FLAG_LAYOUT_NO_LIMITS lets the layout draw under the system bars; the navigation bar is
        // then tinted with login_bot so it blends with the bottom of the screen.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        getWindow().setNavigationBarColor(getResources().getColor(R.color.login_bot))

        // The BOL shortcut starts visible for driver mode; the admin button hides it and shows the
        // scan button instead.
        bolButton.setVisibility(View.VISIBLE)

        // intent.extras!! throws when the activity is started without extras. The catch swallows
        // that and leaves both flags false, which is the ordinary fresh-start case.
        try {
            SessionExpired = intent.extras!!.getBoolean("SessionExpired", false)
            errorDownloadingDays = intent.extras!!.getBoolean("couldNotGetLast14Days", false)
        } catch (e: Exception) {
            val message = e.message
        }

        (context as Activity).window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)


        // Any of the three reasons clears the whole "Login" preference file, reports the driver as
        // "Log Out" to the server and calls prefUserData.shouldLogOut(). The error log below reads
        // the user's full name before shouldLogOut runs.
        if (isLogout || SessionExpired || errorDownloadingDays) {
            context.getSharedPreferences("Login", Context.MODE_PRIVATE).edit().clear()
                .apply()
            Util.updateDriverStatus_API(context, "Log Out")
            if (SessionExpired) Util.sendErrorLog(
                context,
                "Session Expired",
                "Driver is " + prefUserData!!.getUserFullName()
            )
            prefUserData!!.shouldLogOut()
        }

        // For an ELD user an expired session also cancels the disconnect, status-switch and
        // violation timers. It stops Bluetooth scanning through the app's service connection
        // unless pref_eld says all scanning is already off.
        if (SessionExpired) {
            if (prefUserData!!.getIsELDUser()) {
                Util.CancelDisconnectTimer(context)
                Util.CancelSwitchStatusTimer(context)
                Util.CancelAllViolations(context)
                if (!pref_eld.getIsAllScanningOff()) {
                    pref_eld.setShouldCancelAllScanning(true)
                    PCSApp.getInstance().removeServiceConnection_BT()
                }
            }
            // A warning the user can only dismiss. The inputs are enabled below because the
            // fingerprint overlay is skipped in this case.
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Session Expired")
                .setConfirmText("Okay")
                .setConfirmClickListener(object : OnSweetClickListener {
                    override fun onClick(sDialog: SweetAlertDialog) {
                        sDialog.dismiss()
                    }
                })
                .show()
            etUsername.setEnabled(true)
            etPassword.setEnabled(true)
            btn_signin.setEnabled(true)
        } else if (errorDownloadingDays) {
            // Same pattern for failed log downloads. Unlike the session case, the fingerprint
            // overlay further down may still disable these inputs again.
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Could not Retrieve your Previous Logs")
                .setContentText("Please contact your manager or carrier.")
                .setConfirmText("Okay")
                .setConfirmClickListener(object : OnSweetClickListener {
                    override fun onClick(sDialog: SweetAlertDialog) {
                        sDialog.dismiss()
                    }
                })
                .show()
            etUsername.setEnabled(true)
            etPassword.setEnabled(true)
            btn_signin.setEnabled(true)
        }

        NetworkChangeReceiver()
        // Notification channels are created on every launch. The connectivity receiver is
        // registered only when the database reports stored offline data, and onDestroy removes it.
        NetworkChangeReceiver.createNotificationChannels(this)
        if (PCSApp.getInstance().databaseInstance.CheckIfOfflineExists()) {
            NetworkChangeReceiver.addReceiver(context)
        }

        // An empty cached token triggers an asynchronous Firebase instance-ID fetch; otherwise the
        // cached value is reused and didGetToken is set at once.
        preferences = context.getSharedPreferences("UserData", Context.MODE_PRIVATE)
        if (preferences.getString("Firebase_Token", "")!!.equals("")) {
            FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult?> {
                    override fun onComplete(task: Task<InstanceIdResult?>) {
                        if (task.isSuccessful) {
                            // On success the token is kept in memory for the login request and
                            // written to Firebase_Token, so later launches skip the fetch.
                            fireBaseToken = task.getResult()!!.getToken()
                            Log.e("fireBaseToken", fireBaseToken)
                            preferences.edit().putString("Firebase_Token", fireBaseToken).apply()
                        } else {
                            // The error log records whether the device clock is set to automatic.
                            // Only a manual clock also gets a toast asking the user to switch it.
                            if (Util.isTimeAutomatic(context)) {
                                Util.sendErrorLog(
                                    context,
                                    "Login Token Failed",
                                    "Time Automatic: " + task.exception
                                )
                            } else {
                                Util.sendErrorLog(
                                    context,
                                    "Login Token Failed",
                                    "Time NOT Automatic: " + task.exception
                                )
                                Toast.makeText(
                                    context,
                                    "Please set your time to automatic before proceeding.",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            // A fixed placeholder token keeps the login flow moving. Because it is
                            // stored, the cached value is non-empty on the next launch and the
                            // fetch is skipped then as well.
                            fireBaseToken = "123456789_Failed_Token"
                            preferences.edit().putString("Firebase_Token", fireBaseToken)
                                .apply()
                        }

                        // Set on both branches so a waiting DoLogin is released whether or not the
                        // token fetch worked.
                        didGetToken = true
                    }
                })
        } else {
            fireBaseToken = preferences.getString("Firebase_Token", "")!!
            didGetToken = true
        }

        // FingerprintManager exists from API 23; older devices keep fingerprintManager null and
        // never see the overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager =
                context.getSystemService(FINGERPRINT_SERVICE) as FingerprintManager?

            if (fingerprintManager != null && fingerprintManager!!.isHardwareDetected() && fingerprintManager!!.hasEnrolledFingerprints()) {
                // The overlay needs hardware, at least one enrolled print, and a credential
                // already saved by FingerPrintService through linkAccount after an earlier
                // successful login.
                fingerPrintDialog = FingerPrintDialog()
                val sharedPreferences =
                    context.getSharedPreferences("UserData", Context.MODE_PRIVATE)
                fingerPrintDialog.fingerService = FingerPrintService(context, sharedPreferences)
                if (fingerPrintDialog.fingerService!!.hasSavedCredential()) {
                    val inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val fingerPrintDialogView = inflater.inflate(
                        R.layout.fragment_fingerprint,
                        root,
                        false
                    )
                    // Raises the overlay's elevation so it draws above the form it covers.
                    ViewCompat.setTranslationZ(fingerPrintDialogView, 100f)
                    // With an expired session the overlay is not added and the fields stay usable,
                    // yet the listener below still runs, so a valid print still logs in.
                    if (!SessionExpired) {
                        root.addView(fingerPrintDialogView)
                        etUsername.setEnabled(false)
                        etPassword.setEnabled(false)
                        btn_signin.setEnabled(false)
                    }

                    // Cancel removes the overlay and enables the form so credentials can be typed.
                    val button =
                        fingerPrintDialogView.findViewById<Button>(R.id.btnCancel)
                    button.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            root.removeView(fingerPrintDialogView)
                            etUsername.setEnabled(true)
                            etPassword.setEnabled(true)
                            btn_signin.setEnabled(true)
                        }
                    })

                    fingerPrintDialog.callback = this
                    // The fingerprint listener runs on the IO scheduler and delivers on the main
                    // thread. true removes the overlay and runs onValidFingerprint; false keeps
                    // the overlay and shows the invalid-print message on it.
                    fingerPrintDialog.fingerService.listen()?.subscribeOn(Schedulers.io())
                        ?.observeOn(
                            AndroidSchedulers.mainThread()
                        )
                        ?.subscribe(object : Action1<Boolean?> {
                            override fun call(isValid: Boolean?) {
                                if (isValid!!) {
                                    root.removeView(fingerPrintDialogView)
                                    onValidFingerprint()
                                } else {
                                    fingerPrintDialog.showInvalidFingerprint(
                                        fingerPrintDialogView
                                    )
                                }
                            }
                        })
                }
            }
        }


        // Hides the keyboard, validates both fields, then starts DoLogin with changedevice
        // "false". THREAD_POOL_EXECUTOR runs it in parallel rather than on AsyncTask's default
        // serial queue.
        btn_signin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val inputManager: InputMethodManager? =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                inputManager!!.hideSoftInputFromWindow(
                    findViewById<View>(android.R.id.content).getWindowToken(),
                    0
                )
                if (checkEditTexts()) {
                    DoLogin(
                        etUsername.text.toString(), etPassword.text
                            .toString(), "false"
                    )
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        })

        // A null transformation method shows the password as plain text;
        // PasswordTransformationMethod masks it again.
        ivPasswordHide.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!hidePassword) {
                    ivPasswordHide.setImageResource(R.drawable.ic_hide_password)
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    hidePassword = true
                } else {
                    ivPasswordHide.setImageResource(R.drawable.ic_eye_ball)
                    etPassword.setTransformationMethod(null)
                    hidePassword = false
                }
            }
        })

        val layout_admin = findViewById<View>(R.id.admin_button)
        val layout_general = findViewById<View>(R.id.general_button)
        // Manager mode swaps the two buttons, hides BOL, shows the QR scan button and sets
        // currentLoginType to 2. The username field is locked because the scan result fills it,
        // and setUpDebugMode clears both fields.
        layout_admin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                layout_admin.setVisibility(View.INVISIBLE)
                layout_general.setVisibility(View.VISIBLE)
                bolButton.setVisibility(View.GONE)
                scan_button.setVisibility(View.VISIBLE)

                //To become manager
                currentLoginType = 2
                etUsername.setEnabled(false)

                setUpDebugMode()
            }
        })
        // Driver mode reverses the button swap and sets currentLoginType to 1, leaving whatever
        // text the fields hold.
        layout_general.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                layout_admin.setVisibility(View.VISIBLE)
                layout_general.setVisibility(View.INVISIBLE)
                bolButton.setVisibility(View.VISIBLE)
                scan_button.setVisibility(View.GONE)

                //To become general
                currentLoginType = 1
                etUsername.setEnabled(true)
            }
        })

        // A stored manager app type reopens in manager mode. performClick runs the admin listener,
        // so the fields are also cleared and the username locked.
        if (prefUserData!!.getAppType() == Constants.APP_TYPE_MANAGER) {
            currentLoginType = 2
            layout_admin.performClick()
        } else currentLoginType = 1


        // Wires the BOL and QR scan buttons, which are not set up above.
        setUpButtons()
    }

    /**
     * Clears both fields; runs on each switch into manager mode so driver credentials are not
     * carried over to a scanned account.
     */
    private fun setUpDebugMode() {
        etUsername.setText("")
        etPassword.setText("")
    }

    /**
     * Called from the fingerprint subscription in onCreate. The Firebase key is skipped for the
     * two listed customer IDs; the stored credentials then fill the fields and take the same
     * validate-and-DoLogin path as the sign-in button.
     */
    override fun onValidFingerprint() {
        if (!prefUserData!!.getCustomerID().equals("67746") && !prefUserData!!.getCustomerID()
                .equals("64775")
        ) Util.setFirebaseKey("onValidFingerPrint", true)
        etUsername.setText(fingerPrintDialog.fingerService.getLinkedUsername())
        etPassword.setText(fingerPrintDialog.fingerService.getLinkedPassword())
        if (checkEditTexts()) {
            DoLogin(etUsername.text.toString(), etPassword.text.toString(), "false")
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    // Save this on the user data so all other app activities can use it
    fun savePartialData() {
        // Saves only the customer ID, customer letter and driver ID, so the GeoTab calls that
        // follow can read them from prefUserData before the full save. loginRes must already be
        // parsed.
        val customerId = loginRes.body!!.customerId
        val customer_letter = loginRes.body!!.customerLetter
        val userId = loginRes.body!!.driverId
        prefUserData!!.saveUserData(customerId, customer_letter, userId)
    }

    /**
     * Reached from onActivityResult after DialogActivityGeoTabLogin reports success. It saves
     * everything, shows the GeoTab device dialog and reacts to the device ID it publishes; the
     * driver IDs come from prefUserData, unlike the DoLogin version, which uses its own fields.
     */
    fun successfullLogin() {
        this.SaveTheData()
        addGeotabViewModel = AddGeotabViewModel(apiHelperGeoTab, database)
        val dialog = DialogActivityAddGeotabDevice(addGeotabViewModel, database, apiHelperGeoTab)
        dialog.show(getSupportFragmentManager(), "DialogActivityAddGeotabDevice")
        // Each new value of deviceID opens a fresh progress dialog and starts the chain below; the
        // observer is tied to this activity's lifecycle.
        addGeotabViewModel.deviceID.observe(this, object : androidx.lifecycle.Observer<String?> {
            override fun onChanged(deviceId: String?) {
                val sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
                sweetAlertDialog.titleText = "Please Wait..."
                sweetAlertDialog.show()
                val util = TimeDateUtil(context)
                // An empty ID means no device was chosen, so the last 14 days of logs are fetched
                // straight away. Any other ID is first validated with the view model's
                // selectedType and input, and the logs are fetched only when that completes.
                if (deviceId == "") {
                    // The window runs from the date get14DaysAgoDateGeoTab returns up to the
                    // current UTC time formatted with mdy_hms.
                    apiHelperGeoTab.getGetLast14DaysAPIObserable(
                        prefUserData!!.getCustomerID(),
                        prefUserData!!.getCustomerLetter(),
                        prefUserData!!.getUserID(),
                        util.get14DaysAgoDateGeoTab(),
                        util.getCurrentTime(util.mdy_hms, "UTC")
                    )!!.subscribeOn(
                        Schedulers.newThread()
                    )
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Any?> {
                            override fun onCompleted() {
                                Log.d(AppController.TAG, "onCompleted: ")
                                // The server status becomes "Log In" only once the logs are ready;
                                // the success state is shown for one second before MainActivity
                                // opens.
                                Util.updateDriverStatus_API(context, "Log In")
                                runOnUiThread(object : Runnable {
                                    override fun run() {
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
                                        sweetAlertDialog.setTitle("Login successful")
                                        // Get rid of the confirm button
                                        sweetAlertDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM)
                                            .visibility = View.GONE
                                        Handler().postDelayed(object : Runnable {
                                            override fun run() {
                                                val intent =
                                                    Intent(
                                                        this@LoginActivity,
                                                        MainActivity::class.java
                                                    )
                                                // shouldRunUDT is set on the GeoTab and TruckerELD
                                                // paths but not on the plain driver path in
                                                // onPostExecute.
                                                intent.putExtra("shouldRunUDT", true)
                                                intent.putExtra("shouldAttachListener", true)
                                                intent.putExtra("shouldDisplaySettings", false)
                                                startActivity(intent)
                                            }
                                        }, 1000)
                                    }
                                })
                            }

                            // A failed log download turns the same dialog into an error with an Ok
                            // button that only dismisses; the user stays on this screen.
                            override fun onError(e: Throwable) {
                                Log.d(AppController.TAG, "onError: " + e)
                                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                                sweetAlertDialog.setTitle("Driver Login Unsuccessful")
                                sweetAlertDialog.setConfirmButton(
                                    "Ok",
                                    object : OnSweetClickListener {
                                        override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation()
                                        }
                                    })
                            }

                            override fun onNext(observable: Any?) {
                                Log.d(AppController.TAG, "onNext: ")
                            }
                        })
                } else {
                    // Validation must finish before the logs are fetched. The fetch is nested in
                    // onCompleted, so a validation error skips it entirely.
                    apiHelperGeoTab.getGeoTabDeviceValidationAPIObserable(
                        addGeotabViewModel.selectedType,
                        addGeotabViewModel.input,
                        ""
                    )!!.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<String?>() {
                            override fun onCompleted() {
                                Log.d(AppController.TAG, "onCompleted: ")
                                // The progress dialog is reused; only its title changes while the
                                // logs load.
                                sweetAlertDialog.setTitle("Getting your logs ready...")
                                apiHelperGeoTab.getGetLast14DaysAPIObserable(
                                    prefUserData!!.getCustomerID(),
                                    prefUserData!!.getCustomerLetter(),
                                    prefUserData!!.getUserID(),
                                    util.get14DaysAgoDateGeoTab(),
                                    util.getCurrentTime(util.mdy_hms, "UTC")
                                )!!.subscribeOn(Schedulers.newThread())
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : Observer<Any?> {
                                        override fun onCompleted() {
                                            Log.d(AppController.TAG, "onCompleted: ")
                                            Util.updateDriverStatus_API(context, "Log In")
                                            runOnUiThread(object : Runnable {
                                                override fun run() {
                                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
                                                    sweetAlertDialog.setTitle("Login successful")
                                                    // Get rid of the confirm button
                                                    sweetAlertDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM)
                                                        .visibility = View.GONE
                                                    Handler().postDelayed(object : Runnable {
                                                        override fun run() {
                                                            val intent =
                                                                Intent(
                                                                    this@LoginActivity,
                                                                    MainActivity::class.java
                                                                )
                                                            intent.putExtra(
                                                                "shouldRunUDT",
                                                                true
                                                            )
                                                            intent.putExtra(
                                                                "shouldAttachListener",
                                                                true
                                                            )
                                                            intent.putExtra(
                                                                "shouldDisplaySettings",
                                                                false
                                                            )
                                                            startActivity(intent)
                                                        }
                                                    }, 1000)
                                                }
                                            })
                                        }

                                        override fun onError(e: Throwable) {
                                            Log.d(AppController.TAG, "onError: " + e)
                                            Log.d(
                                                "checkingErrorCall",
                                                e.toString()
                                            )
                                            runOnUiThread(object : Runnable {
                                                override fun run() {
                                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                                                    sweetAlertDialog.setTitle(
                                                        "Driver Login Unsuccessful"
                                                    )
                                                    sweetAlertDialog.setConfirmButton(
                                                        "Ok",
                                                        object : OnSweetClickListener {
                                                            override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                                                                sweetAlertDialog.dismissWithAnimation()
                                                            }
                                                        })
                                                }
                                            })
                                        }

                                        override fun onNext(observable: Any?) {
                                            Log.d(AppController.TAG, "onNext: ")
                                        }
                                    })
                            }

                            // Shows the validation error's message as the dialog title, with a
                            // button that only dismisses.
                            override fun onError(e: Throwable) {
                                Log.d(AppController.TAG, "onError: ")
                                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                                sweetAlertDialog.setTitle(Objects.requireNonNull(e.message))
                                sweetAlertDialog.setConfirmButton(
                                    "Ok",
                                    object : OnSweetClickListener {
                                        override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                                            sweetAlertDialog.dismiss()
                                        }
                                    })
                            }

                            override fun onNext(s: String?) {
                                Log.d(AppController.TAG, "onNext: ")
                            }
                        })
                }
            }
        })
    }

    /**
     * Persists the parsed reply according to currentLoginType. 2 writes the manager reply through
     * a freshly cleared UserData; any other value writes the driver reply through prefUserData
     * plus the "Extra" and "lastUsername" files and Firebase keys. It reads the text fields, so
     * they must still hold the credentials used for the login.
     */
    fun SaveTheData() {
        if (currentLoginType == 2) {
            // Manager //
            var s = "0"
            // The permission flag passed on is "-1" when the manager reply lists at least one
            // permission and "0" when the list is null or empty; two permissions, for example,
            // give "-1".
            if (loginResManager.getBody().getPermission() != null && loginResManager.getBody()
                    .getPermission().size > 0
            ) s = "-1"

            // clearPreferencesCommit wipes the stored user synchronously before the save, so no
            // driver data survives into a manager session. The user ID is the fixed "000001".
            val data = UserData(context)
            data.clearPreferencesCommit()
            data.saveUserData(
                loginResManager.getBody().getCustomerId(),
                loginResManager.getBody().getCustomerLetter(),
                "000001",
                loginResManager.getBody().getEmail(),
                loginResManager.getBody().getFullName(),
                etUsername.text.toString(),
                etPassword.text.toString(),
                loginResManager.getBody().getTerminalCity(),
                loginResManager.getBody().getTerminalState(),
                loginResManager.getBody().getTerminalZip(),
                loginResManager.getBody().getTimeZone(),
                loginResManager.getBody().getCompanyName(),
                fireBaseToken,
                loginResManager.getBody().getCatCode(),
                loginResManager.getBody().getDeptMgrYn(),

                loginResManager.getBody().getPowerbiUsername(),
                loginResManager.getBody().getPowerbiPassword(),
                loginResManager.getBody().getPowerbiOpYn(),
                loginResManager.getBody().getPowerbiDispYn(),
                loginResManager.getBody().getPowerbiFinYn(),

                loginResManager.getBody().getTruckereldYn(),
                loginResManager.getBody().getCameraYn(),
                loginResManager.getBody().getOtherDbData(),
                loginResManager.getBody().getAtmYn(),

                loginResManager.getBody().getLobTruckloadDispatch(),
                loginResManager.getBody().getLobTruckloadBrokerage(),
                loginResManager.getBody().getLobLtlDispatch(),
                loginResManager.getBody().getLobLtlBrokerage(),
                loginResManager.getBody().getLobIntDispatch(),
                loginResManager.getBody().getLobIntBrokerage(),

                s, loginResManager.getBody().getPowerbiYn(), loginResManager.getBody()
                    .getOffice(), loginResManager.getBody().getAlloffice_yn()
            )
        } else {
            // Defaults used when the reply has no geotabData: empty strings, false flags and
            // hasGeotabInformation false.
            var geotabUsername = ""
            var geotabPassword = ""
            var geotabId = ""
            var hosRuleSet = ""
            var isYardMoveEnabled = false
            var isPersonalConveyanceEnabled = false
            var isExemptHOSEnabled = false
            var timeZoneId = ""
            var statusGeotab = ""
            var rest = ""
            var driving = ""
            var cycle = ""
            var workday = ""
            var hasGeotabInformation = false
            if (loginRes.body!!.geotabData != null) {
                // String fields go through Util.removeNullItems, while the three Boolean flags are
                // unwrapped with !!, so a GeoTab block missing one of those flags throws here.
                geotabUsername =
                    Util.removeNullItems(loginRes.body!!.geotabData!!.username)
                geotabPassword =
                    Util.removeNullItems(loginRes.body!!.geotabData!!.password)
                geotabId =
                    Util.removeNullItems(loginRes.body!!.geotabData!!.geoTabId)
                hosRuleSet =
                    Util.removeNullItems(loginRes.body!!.geotabData!!.hosRuleSet)
                isYardMoveEnabled = loginRes.body!!.geotabData!!.isYardMoveEnabled!!
                isPersonalConveyanceEnabled =
                    loginRes.body!!.geotabData!!.isPersonalConveyanceEnabled!!
                isExemptHOSEnabled = loginRes.body!!.geotabData!!.isExemptHOSEnabled!!
                timeZoneId =
                    Util.removeNullItems(loginRes.body!!.geotabData!!.timeZoneId)
                statusGeotab =
                    Util.removeNullItems(loginRes.body!!.geotabData!!.status)
                rest = Util.removeNullItems(loginRes.body!!.geotabData!!.rest)
                driving = Util.removeNullItems(loginRes.body!!.geotabData!!.driving)
                cycle = Util.removeNullItems(loginRes.body!!.geotabData!!.cycle)
                workday = Util.removeNullItems(loginRes.body!!.geotabData!!.workday)
                hasGeotabInformation = true
            }

            // Read before the saveUserData call below, then kept in the "lastUsername" preference
            // file.
            val lastUsername = prefUserData!!.getUserEmail()
            val pref_lastlog = context.getSharedPreferences(
                "lastUsername",
                Context.MODE_PRIVATE
            )
            val lastlog_editor = pref_lastlog.edit()
            lastlog_editor.putString("lastUsername", lastUsername)
            lastlog_editor.apply()


            // The exemption and ruleset strings become enum values: "" maps to NONE, and any other
            // text goes through valueOf, which throws IllegalArgumentException unless it is an
            // exact constant name. The GeoTab arguments are the defaults above when the reply had
            // none.
            prefUserData!!.saveUserData(
                loginRes.body!!.customerId,
                loginRes.body!!.customerLetter,
                loginRes.body!!.driverId,
                etUsername.text.toString(),
                loginRes.body!!.fullName,
                etPassword.text.toString(),
                loginRes.body!!.eldUsername,
                loginRes.body!!.eldPassword,
                loginRes.body!!.timeZone,
                loginRes.body!!.companyName,
                loginRes.body!!.codriverId,
                loginRes.body!!.codriverName,
                loginRes.body!!.truckerEldYn,
                loginRes.body!!.mobileXtYn,
                fireBaseToken,
                loginRes.body!!.primaryDriverYn,
                loginRes.body!!.managerUsername,
                loginRes.body!!.managerEmail,
                loginRes.body!!.managerName,
                loginRes.body!!.codriverPassword,
                loginRes.body!!.codriverUsername,
                loginRes.body!!.codriverDutystatus,
                if (loginRes.body!!.exemption
                        .equals("")
                ) EnumHelper.HoSExemptions.NONE else EnumHelper.HoSExemptions.valueOf(
                    loginRes.body!!.exemption
                ),
                if (loginRes.body!!.ruleset.equals(""))
                    EnumHelper.HoSRuleset.NONE
                else
                    EnumHelper.HoSRuleset.valueOf(loginRes.body!!.ruleset),
                hasGeotabInformation,
                geotabUsername,
                geotabPassword,
                hosRuleSet,
                isYardMoveEnabled,
                isPersonalConveyanceEnabled,
                isExemptHOSEnabled,
                timeZoneId,
                statusGeotab,
                rest,
                driving,
                cycle,
                workday,
                geotabId
            )
            // App_Type records the enabled products: ELD and Mobile Express together give "Both",
            // only Mobile Express gives "MobileExpress", only ELD gives "TruckerELD"; with
            // neither, any earlier value stays in place.
            val sharedPreferences = getSharedPreferences("Extra", Context.MODE_PRIVATE)
            if (prefUserData!!.getIsELDUser() && prefUserData!!.getIsMobileExpressUser()) sharedPreferences.edit()
                .putString("App_Type", "Both").apply() else if (prefUserData!!.getIsMobileExpressUser()) sharedPreferences.edit()
                .putString("App_Type", "MobileExpress").apply() else if (prefUserData!!.getIsELDUser()) sharedPreferences.edit()
                .putString("App_Type", "TruckerELD").apply()

            // Product flags, company, ruleset and exemption go to Firebase keys straight from the
            // reply, before the stored user is read back below.
            Util.setFirebaseKey("trucker_eld_yn", loginRes.body!!.truckerEldYn)
            Util.setFirebaseKey("mobile_xt_yn", loginRes.body!!.mobileXtYn)
            Util.setFirebaseKey("company_name", loginRes.body!!.companyName)
            Util.setFirebaseKey("60/70", loginRes.body!!.ruleset)
            Util.setFirebaseKey("Exemption", loginRes.body!!.exemption)

            // ELD users also cache the available 60/70, driving and on-duty times and the duty
            // status from the reply in "Extra", each with its own apply.
            if (prefUserData!!.getIsELDUser()) {
                val avail6070 = loginRes.body!!.avail6070
                val availDrive = loginRes.body!!.availdrivingtime
                val availOnDuty = loginRes.body!!.availondutytime
                val dutyStatus = loginRes.body!!.dutystatus
                sharedPreferences.edit().putString("avail6070", avail6070).apply()
                sharedPreferences.edit().putString("availdrivingtime", availDrive).apply()
                sharedPreferences.edit().putString("availondutytime", availOnDuty).apply()
                sharedPreferences.edit().putString("dutystatus", dutyStatus).apply()
            }

            // The Firebase identifier and these keys are read back from prefUserData, so they
            // reflect what was just saved.
            Util.setFirebaseIdentifier(prefUserData!!.getUserEmail())
            Util.setFirebaseKey(Util.KEY_CUSTOMERID, prefUserData!!.getCustomerID())
            Util.setFirebaseKey(Util.KEY_EMAIL, prefUserData!!.getUserEmail())
            Util.setFirebaseKey(Util.KEY_DRIVERNAME, prefUserData!!.getUserFullName())
            Util.setFirebaseKey(Util.KEY_COMPANYNAME, prefUserData!!.getCompany_name())
        }
    }

    /**
     * Checks the username first. With both fields empty only the username shows an error and the
     * method returns false; the password is checked only once a username is present.
     */
    fun checkEditTexts(): Boolean {
        if (etUsername.text.toString().equals("")) {
            etUsername.error = "Username can't be empty"
        } else if (etPassword.text.toString().equals("")) {
            etPassword.error = "Password can't be empty"
        } else {
            return true
        }
        return false
    }

    /**
     * Unregisters the connectivity receiver that onCreate may have registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        NetworkChangeReceiver.removeReceiver(context)
    }

    /**
     * Avoids repeating the maker: manufacturer "acme" with model "acme X1" gives "Acme X1", while
     * model "Z5" gives "Acme Z5".
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        if (model.lowercase(Locale.getDefault())
                .startsWith(manufacturer.lowercase(Locale.getDefault()))
        ) {
            return capitalize(model)
        } else {
            return capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Upper-cases only the first character: null or "" gives "", "acme" gives "Acme", and a string
     * that already starts upper-case is returned unchanged.
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }
        val first = s[0]
        if (Character.isUpperCase(first)) {
            return s
        } else {
            return first.uppercaseChar().toString() + s.substring(1)
        }
    }

    /**
     * Returns a cold Observable whose body runs on subscription, on the new thread chosen in
     * onPostExecute. The device name picks the branch: a name starting with "B" in any case is
     * stored locally, a 7- or 15-character name is checked with the server, and anything else is
     * only logged. The branches finish with onCompleted rather than onError, so the merged login
     * stream can end.
     */
    fun setupELD(
        sweetAlertDialog: SweetAlertDialog,
        deviceName: String?
    ): Observable<String?>? {
        return Observable.create(object : Observable.OnSubscribe<String?> {
            override fun call(subscriber: Subscriber<in String?>) {
                if (deviceName!!.uppercase(Locale.getDefault()).startsWith("B")) {
                    SaveTheData()

                    // A "B" device is recorded with empty detail fields and made the active ELD
                    // without asking the server; clearing isFirstTime in "Initialize" marks setup
                    // as done.
                    database!!.addELDData(deviceName, "", "", "", "", "", "", "", "")
                    database!!.switchELDToActive(deviceName)
                    Util.sendErrorLog(
                        context,
                        "LoginActivity - onValidELD 1",
                        "New ELD Connected: $deviceName"
                    )
                    context.getSharedPreferences("Initialize", Context.MODE_PRIVATE).edit()
                        .putBoolean("isFirstTime", false)
                        .apply()
                    subscriber.onCompleted()
                } else if (deviceName.length == 7 || deviceName.length == 15) {
                    // Example: "1234567" (7 characters) reaches this branch. SaveTheData runs
                    // first so the ELD credentials are stored, then an APIHelper built from
                    // loginRes's ELD username and password asks the server about the device with
                    // "" as the second argument.
                    try {
                        SaveTheData()
                        val apiHelper = APIHelper(
                            context, loginRes.body!!
                                .eldUsername, loginRes.body!!.eldPassword
                        )
                        apiHelper.isValidELD(deviceName, "", object : APIHelper.ELDInterface {
                            override fun onValidELD() {
                                Util.sendErrorLog(
                                    context,
                                    "LoginActivity - onValidELD 1",
                                    "New ELD Connected: $deviceName"
                                )
                                context.getSharedPreferences("Initialize", Context.MODE_PRIVATE)
                                    .edit()
                                    .putBoolean("isFirstTime", false).apply()
                                subscriber.onCompleted()
                            }

                            // An invalid device is flagged in the database, but the login still
                            // goes on.
                            override fun oninValidELD() {
                                Util.sendErrorLog(
                                    context,
                                    "LoginActivity - oninValidELD 1",
                                    "Invalid ELD: $deviceName"
                                )
                                database.invalidateELD(deviceName)
                                subscriber.onCompleted()
                            }

                            // A server problem removes the device record and lets the login go on.
                            override fun onServerIssue(message: String?) {
                                Util.sendErrorLog(
                                    context,
                                    "LoginActivity - onServerIssue 1",
                                    "Server Issue: $message"
                                )
                                database.deleteELD(deviceName)
                                subscriber.onCompleted()
                            }

                            // The server reports the device as used by another driver. The dialog
                            // shows its message; OK repeats the check with "true" and No with
                            // "false", and both turn the dialog back into a non-cancelable
                            // progress view while waiting.
                            override fun onSwitchDriver(message: String?) {
                                runOnUiThread(object : Runnable {
                                    override fun run() {
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE)
                                        sweetAlertDialog.setTitleText(message)
                                        sweetAlertDialog.setConfirmButton(
                                            "OK",
                                            object : OnSweetClickListener {
                                                override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                                                    sweetAlertDialog.changeAlertType(
                                                        SweetAlertDialog.PROGRESS_TYPE
                                                    )
                                                    sweetAlertDialog.titleText = "Please wait..."
                                                    sweetAlertDialog.setCancelable(false)
                                                    sweetAlertDialog.showCancelButton(false)
                                                    // Completion of the whole setupELD observable now
                                                    // waits on this second answer.
                                                    apiHelper.isValidELD(
                                                        deviceName,
                                                        "true",
                                                        object : APIHelper.ELDInterface {
                                                            override fun onValidELD() {
                                                                Util.sendErrorLog(
                                                                    context,
                                                                    "LoginActivity - onValidELD 2",
                                                                    "New ELD Connected: $deviceName"
                                                                )
                                                                context.getSharedPreferences(
                                                                    "Initialize",
                                                                    Context.MODE_PRIVATE
                                                                )
                                                                    .edit()
                                                                    .putBoolean(
                                                                        "isFirstTime",
                                                                        false
                                                                    )
                                                                    .apply()
                                                                subscriber.onCompleted()
                                                            }

                                                            override fun oninValidELD() {
                                                                Util.sendErrorLog(
                                                                    context,
                                                                    "LoginActivity - oninValidELD 2",
                                                                    "Invalid ELD: $deviceName"
                                                                )
                                                                database.invalidateELD(deviceName)
                                                                subscriber.onCompleted()
                                                            }

                                                            override fun onServerIssue(message: String?) {
                                                                Util.sendErrorLog(
                                                                    context,
                                                                    "LoginActivity - onServerIssue 2",
                                                                    "Server Issue: $message"
                                                                )
                                                                database.deleteELD(deviceName)
                                                                subscriber.onCompleted()
                                                            }

                                                            override fun onSwitchDriver(message: String?) {}
                                                        })
                                                }
                                            })
                                        sweetAlertDialog.setCancelButton(
                                            "No",
                                            object : OnSweetClickListener {
                                                override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                                                    sweetAlertDialog.changeAlertType(
                                                        SweetAlertDialog.PROGRESS_TYPE
                                                    )
                                                    sweetAlertDialog.titleText = "Please wait..."
                                                    sweetAlertDialog.setCancelable(false)
                                                    sweetAlertDialog.showCancelButton(false)
                                                    apiHelper.isValidELD(
                                                        deviceName,
                                                        "false",
                                                        object : APIHelper.ELDInterface {
                                                            override fun onValidELD() {
                                                                Util.sendErrorLog(
                                                                    context,
                                                                    "LoginActivity - onValidELD 2",
                                                                    "New ELD Connected: $deviceName"
                                                                )
                                                                context.getSharedPreferences(
                                                                    "Initialize",
                                                                    Context.MODE_PRIVATE
                                                                )
                                                                    .edit()
                                                                    .putBoolean(
                                                                        "isFirstTime",
                                                                        false
                                                                    )
                                                                    .apply()
                                                                subscriber.onCompleted()
                                                            }

                                                            override fun oninValidELD() {
                                                                Util.sendErrorLog(
                                                                    context,
                                                                    "LoginActivity - oninValidELD 2",
                                                                    "Invalid ELD: $deviceName"
                                                                )
                                                                database.invalidateELD(deviceName)
                                                                subscriber.onCompleted()
                                                            }

                                                            override fun onServerIssue(message: String?) {
                                                                Util.sendErrorLog(
                                                                    context,
                                                                    "LoginActivity - onServerIssue 2",
                                                                    "Server Issue: $message"
                                                                )
                                                                database.deleteELD(deviceName)
                                                                subscriber.onCompleted()
                                                            }

                                                            override fun onSwitchDriver(message: String?) {}
                                                        })
                                                }
                                            })
                                    }
                                })
                            }
                        })
                    } catch (e: Exception) {
                        // An exception while building the helper or starting the first check ends
                        // this step quietly, so the login stream can still complete.
                        subscriber.onCompleted()
                    }
                } else {
                    // Names of any other length, "" included, are only logged as no ELD connected.
                    Util.sendErrorLog(
                        context,
                        "LoginActivity - onValidELD",
                        "No ELD Connected: $deviceName"
                    )
                    subscriber.onCompleted()
                }
            }
        })
    }

    /**
     * Result of the camera request made by the scan button. A grant opens QRActivity for a result;
     * a denial or an empty result array shows a toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERACODE -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(context, QRActivity::class.java)
                startActivityForResult(intent, QRCODE)
            } else {
                Toast.makeText(
                    context,
                    "Permission denied to start camera.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == QRCODE) {
            if (resultCode == RESULT_OK) {
                // The scan text must split on "|" into at least three parts: "123|B|user1" gives
                // customer_id "123", customer_letter "B" and username "user1". Fewer parts leave
                // everything unchanged, and extra parts are ignored.
                val scanData = data!!.data.toString().split("\\|".toRegex())
                if (scanData.size < 3) return

                customer_id = scanData[0]
                customer_letter = scanData[1]
                val username = scanData[2]

                etUsername.setText(username)
            }
            // Cancelled scans and completed QR results both end here without reaching the GeoTab
            // branch.
            return
        } else if (requestCode == REQUEST_GEOTABLOGIN) {
            // DialogActivityGeoTabLogin must return successfulLogin true; other results, including
            // no data at all, leave the user on this screen.
            if (data != null && data.hasExtra("successfulLogin") && data.getBooleanExtra(
                    "successfulLogin",
                    false
                )
            ) {
                // The password in the parsed reply is replaced by the one stored in prefUserData
                // before successfullLogin saves it; missing GeoTab data only logs the exception.
                try {
                    loginRes.body!!.geotabData!!.password = prefUserData!!.getGeoTabPassword()
                } catch (e: Exception) {
                    Log.d("Ex", e.toString())
                }
                this@LoginActivity.successfullLogin()
            }
        }
    }

    /**
     * BOL opens AuthenticateActivity directly. Scan opens QRActivity only when camera permission
     * is already granted; otherwise it requests it, and onRequestPermissionsResult opens
     * QRActivity after the user agrees.
     */
    fun setUpButtons() {
        //BOL button
        bolButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@LoginActivity, AuthenticateActivity::class.java)
                startActivity(intent)
            }
        })
        scan_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ContextCompat.checkSelfPermission(
                        (context!!),
                        Manifest.permission.CAMERA
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        (context as Activity),
                        arrayOf<String?>(Manifest.permission.CAMERA),
                        CAMERACODE
                    )
                } else {
                    val intent = Intent(context, QRActivity::class.java)
                    startActivityForResult(intent, QRCODE)
                }
            }
        })
    }

    /**
     * With no call to super, the back key does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    /**
     * One login attempt per instance, since an AsyncTask runs once. changedevice is "false" on the
     * first attempt and "true" when the user confirms taking over from another device, which
     * starts a new instance. The four nullable fields are filled by doGeneralLogin for the steps
     * after it.
     */
    inner class DoLogin(
        private val username: String,
        private val password: String,
        private val changedevice: String
    ) : AsyncTask<String, String, String>() {
        var deviceName: String? = null
        var customerID: String? = null
        var customerLetter: String? = null
        var driverID: String? = null

        lateinit var sweetAlertDialog: SweetAlertDialog

        /**
         * Runs on the main thread before the background work. The same dialog is later turned into
         * the success, error or warning view by onPostExecute and the steps it starts.
         */
        public override fun onPreExecute() {
            sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
            sweetAlertDialog.setTitleText("Logging in...")
            sweetAlertDialog.setCancelable(false)
            sweetAlertDialog.show()
        }

        /**
         * Waits for the Firebase token, then runs the request matching currentLoginType. Any
         * exception, including an interrupt during the wait, is logged and the result stays
         * "false".
         */
        override fun doInBackground(vararg strings: String): String? {
            var loginState = "false"
            try {
                while (!didGetToken) {
                    Thread.sleep(100)
                }
                if (currentLoginType == 1) {
                    loginState = doGeneralLogin()
                } else if (currentLoginType == 2) {
                    loginState = doManagerLogin()
                }
            } catch (e: Exception) {
                Log.e("Login", e.toString())
            }
            return loginState
        }

        /**
         * Returns "changedevice" when the server reports success with a body message, "true" on
         * success without one, and "false" for an HTTP error, any other reply message or any
         * exception. On "true" it links the credentials for fingerprint use, records the GeoTab
         * flag, device name and IDs, and saves the data.
         */
        fun doGeneralLogin(): String {
            try {
                // Username and password are URL-encoded because they travel in the query string,
                // not in the form body.
                val username_encoded = URLEncoder.encode(this.username, "utf-8")
                val password_encoded = URLEncoder.encode(this.password, "utf-8")

                // A failed version lookup leaves the version "" and the login still goes ahead.
                var version = ""
                try {
                    version = context.packageManager
                        .getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // The query carries the credentials, the Firebase token, the changedevice flag,
                // the app version, the fixed OS "Android" and Util.getDeviceName().
                val url =
                    "https://ws.trucklogin.example/" + Util.PCS_URL_LOGINv2 + "username=" + username_encoded + "&password=" + password_encoded + "&TokenID=" + fireBaseToken + "&changedevice=" + changedevice + "&app_version=" + version + "&device_os=Android&device_model=" + Util.getDeviceName()
                // The POST body is empty; every parameter is in the URL built above.
                val body: FormBody = FormBody.Builder()
                    .build()
                val client: OkHttpClient = OkHttpClient()
                val r: Request =
                    Request.Builder()
                        .url(url)
                        .post(body)
                        .build()

                // Runs the call synchronously on this background thread, recording it through
                // Firebase Performance Monitoring.
                val response: Response = FirebasePerfOkHttpClient.execute(
                    client.newCall(r)
                )

                // use closes the response even when the branches below return early.
                response.use {
                if (response.isSuccessful) {
                    val gson: Gson = Gson()
                    loginRes = gson.fromJson<LoginRes>(response.body()!!.string(), LoginRes::class.java)

                    // The reply message must match this text exactly; a non-null body message
                    // alongside it means another device holds the session.
                    if (loginRes.message.equals("Logged In Successfully")) {
                        if (loginRes.body!!.message != null) {
                            return "changedevice"
                        } else {
                            // Linking checks only for hardware, not enrolled prints; the saved
                            // credential is what onCreate looks for on the next launch.
                            if (fingerprintManager != null && fingerprintManager!!.isHardwareDetected) {
                                fingerPrintDialog = FingerPrintDialog()
                                fingerPrintDialog.fingerService =
                                    FingerPrintService(context, preferences)
                                fingerPrintDialog.fingerService
                                    .linkAccount(username, password)
                            }

                            // A GeoTab driver gets an empty device name; others take gpsId, which
                            // setupELD later inspects.
                            if (loginRes.body!!.geotabData != null) {
                                isGeoTab = true
                                deviceName = ""
                            } else {
                                deviceName = loginRes.body!!.gpsId
                            }

                            customerID = loginRes.body!!.customerId
                            customerLetter = loginRes.body!!.customerLetter
                            driverID = loginRes.body!!.driverId

                            //Final step before allowing user to login
                            SaveTheData()
                            // SaveTheData has already stored the reply by the time onPostExecute
                            // sees "true".
                            return "true"
                        }
                    }
                }
                }
                return "false"
            } catch (e: Exception) {
                Log.e("Login", "doGeneralLogin: Exception", e)
                return "false"
            }
        }

        /**
         * Same return values as doGeneralLogin, but the parameters go in the form body together
         * with the scanned customer_id and customer_letter, and success is any reply message
         * containing "Success". Nothing is saved here; onPostExecute calls SaveTheData.
         */
        fun doManagerLogin(): String {
            try {
                val username_encoded = URLEncoder.encode(this.username, "utf-8")
                val password_encoded = URLEncoder.encode(this.password, "utf-8")

                //Manager
                var url =
                    "https://ws.trucklogin.example/api/Customer/SendUserLogin"
                // A missing letter, or the literal text "null" from a scan, defaults to "A".
                if (customer_letter == null || customer_letter.equals("null")) {
                    customer_letter = "A"
                }
                val body: FormBody = FormBody.Builder()
                    .add("customer_id", customer_id!!)
                    .add("customer_letter", customer_letter!!)
                    .add("username", username_encoded)
                    .add("password", password_encoded)
                    .add("TokenID", fireBaseToken)
                    .add("changedevice", changedevice)
                    .build()

                val client: OkHttpClient = OkHttpClient()
                val r: Request =
                    Request.Builder()
                        .url(url)
                        .post(body)
                        .build()

                val response: Response = FirebasePerfOkHttpClient.execute(
                    client.newCall(r)
                )

                response.use {
                if (response.isSuccessful) {
                    val gson: Gson = Gson()
                    loginResManager = gson.fromJson<LoginRes_Manager>(
                        response.body()!!.string(),
                        LoginRes_Manager::class.java
                    )

                    if (loginResManager.message.contains("Success")) {
                        if (loginResManager.body.message != null) {
                            return "changedevice"
                        } else {
                            if (fingerprintManager != null && fingerprintManager!!.isHardwareDetected) {
                                fingerPrintDialog = FingerPrintDialog()
                                fingerPrintDialog.fingerService =
                                    FingerPrintService(context, preferences)
                                fingerPrintDialog.fingerService
                                    .linkAccount(username, password)
                            }

                            return "true"
                        }
                    }
                }
                }

                return "false"
            } catch (e: Exception) {
                Log.e("Login", "doManagerLogin: Exception", e)
                return "false"
            }
        }

        /**
         * Used by the GeoTab branch of onPostExecute once the GeoTab login completes. It works
         * like the outer successfullLogin, except the driver IDs come from this task's fields and
         * the chosen device ID is also stored in deviceName.
         */
        fun successfullLogin() {
            SaveTheData()
            addGeotabViewModel = AddGeotabViewModel(apiHelperGeoTab, database)
            val dialog = DialogActivityAddGeotabDevice(addGeotabViewModel, database, apiHelperGeoTab)
            dialog.show(getSupportFragmentManager(), "DialogActivityAddGeotabDevice")
            addGeotabViewModel.deviceID.observe(this@LoginActivity, object : androidx.lifecycle.Observer<String?> {
                override fun onChanged(deviceId: String?) {
                    deviceName = deviceId
                    val progressDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
                    progressDialog.titleText = "Please Wait..."
                    progressDialog.show()
                    val util = TimeDateUtil(context)
                    // An empty ID skips device validation and fetches the logs at once; any other
                    // ID is validated first.
                    if (deviceName == "") {
                        apiHelperGeoTab.getGetLast14DaysAPIObserable(
                            customerID,
                            customerLetter,
                            driverID,
                            util.get14DaysAgoDateGeoTab(),
                            util.getCurrentTime(util.mdy_hms, "UTC")
                        )!!.subscribeOn(Schedulers.newThread())
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<Any?> {
                                override fun onCompleted() {
                                    Log.d(AppController.TAG, "onCompleted: ")
                                    Util.updateDriverStatus_API(context, "Log In")
                                    runOnUiThread(object : Runnable {
                                        override fun run() {
                                            progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
                                            progressDialog.setTitle("Login successful")
                                            // Get rid of the confirm button
                                            progressDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM)
                                                .visibility = View.GONE
                                            Handler().postDelayed(object : Runnable {
                                                override fun run() {
                                                    val intent =
                                                        Intent(
                                                            this@LoginActivity,
                                                            MainActivity::class.java
                                                        )
                                                    intent.putExtra("shouldRunUDT", true)
                                                    intent.putExtra("shouldAttachListener", true)
                                                    intent.putExtra("shouldDisplaySettings", false)
                                                    startActivity(intent)
                                                }
                                            }, 1000)
                                        }
                                    })
                                }

                                // A failed log download leaves the user on the login screen with
                                // an Ok button that only dismisses.
                                override fun onError(e: Throwable) {
                                    Log.d(AppController.TAG, "onError: " + e)
                                    progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                                    progressDialog.setTitle("Driver Login Unsuccessful")
                                    progressDialog.setConfirmButton(
                                        "Ok",
                                        object : OnSweetClickListener {
                                            override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation()
                                            }
                                        })
                                }

                                override fun onNext(observable: Any?) {
                                    Log.d(AppController.TAG, "onNext: ")
                                }
                            })
                    } else {
                        // The validation call again gets "" as its third argument, and the log
                        // fetch runs only after validation completes.
                        apiHelperGeoTab.getGeoTabDeviceValidationAPIObserable(
                            addGeotabViewModel.selectedType,
                            addGeotabViewModel.input,
                            ""
                        )!!.subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Subscriber<String?>() {
                                override fun onCompleted() {
                                    Log.d(AppController.TAG, "onCompleted: ")
                                    progressDialog.setTitle("Getting your logs ready...")
                                    apiHelperGeoTab.getGetLast14DaysAPIObserable(
                                        customerID,
                                        customerLetter,
                                        driverID,
                                        util.get14DaysAgoDateGeoTab(),
                                        util.getCurrentTime(util.mdy_hms, "UTC")
                                    )!!.subscribeOn(Schedulers.newThread())
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : Observer<Any?> {
                                            override fun onCompleted() {
                                                Log.d(AppController.TAG, "onCompleted: ")
                                                Util.updateDriverStatus_API(context, "Log In")
                                                runOnUiThread(object : Runnable {
                                                    override fun run() {
                                                        progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
                                                        progressDialog.setTitle("Login successful")
                                                        // Get rid of the confirm button
                                                        progressDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM)
                                                            .visibility = View.GONE
                                                        Handler().postDelayed(object : Runnable {
                                                            override fun run() {
                                                                val intent =
                                                                    Intent(
                                                                        this@LoginActivity,
                                                                        MainActivity::class.java
                                                                    )
                                                                intent.putExtra(
                                                                    "shouldRunUDT",
                                                                    true
                                                                )
                                                                intent.putExtra(
                                                                    "shouldAttachListener",
                                                                    true
                                                                )
                                                                intent.putExtra(
                                                                    "shouldDisplaySettings",
                                                                    false
                                                                )
                                                                startActivity(intent)
                                                            }
                                                        }, 1000)
                                                    }
                                                })
                                            }

                                            override fun onError(e: Throwable) {
                                                Log.d(AppController.TAG, "onError: " + e)
                                                Log.d(
                                                    "checkingErrorCall",
                                                    e.toString()
                                                )
                                                runOnUiThread(object : Runnable {
                                                    override fun run() {
                                                        progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                                                        progressDialog.setTitle(
                                                            "Driver Login Unsuccessful"
                                                        )
                                                        progressDialog.setConfirmButton(
                                                            "Ok",
                                                            object : OnSweetClickListener {
                                                                override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                                                                    sweetAlertDialog.dismissWithAnimation()
                                                                }
                                                            })
                                                    }
                                                })
                                            }

                                            override fun onNext(observable: Any?) {
                                                Log.d(AppController.TAG, "onNext: ")
                                            }
                                        })
                                }

                                override fun onError(e: Throwable) {
                                    Log.d(AppController.TAG, "onError: ")
                                    progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                                    progressDialog.setTitle(Objects.requireNonNull(e.message))
                                    progressDialog.setConfirmButton(
                                        "Ok",
                                        object : OnSweetClickListener {
                                            override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                                                sweetAlertDialog.dismiss()
                                            }
                                        })
                                }

                                override fun onNext(s: String?) {
                                    Log.d(AppController.TAG, "onNext: ")
                                }
                            })
                    }
                }
            })
        }

        /**
         * Branches on the doInBackground result: "false" shows an error and re-enables the form,
         * "changedevice" asks whether to take over from the other device, and "true" clears local
         * DVIR data and finishes the login for the current account kind.
         */
        public override fun onPostExecute(loginState: String?) {
            if (loginState.equals("false")) {
                if (currentLoginType == 1) {
                    // The failure log carries the username, and for managers also the scanned
                    // customer values.
                    Util.sendErrorLog(
                        context,
                        "Driver Login Unsuccessful",
                        "Username: $username"
                    )
                } else {
                    Util.sendErrorLog(
                        context,
                        "Manager Login Unsuccessful",
                        "Username: $username Customer_ID: $customer_id Customer_Letter: $customer_letter"
                    )
                }
                // Reuses the progress dialog; OK restores the inputs that the fingerprint overlay
                // may have disabled.
                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                sweetAlertDialog.setTitle("Login Unsuccessful")
                sweetAlertDialog.setConfirmButton("OK", object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                        sweetAlertDialog.dismiss()
                        etUsername.setEnabled(true)
                        etPassword.setEnabled(true)
                        btn_signin.setEnabled(true)
                    }
                })
            } else if (loginState.equals("true")) {
                // The expired-session flag is cleared once a login succeeds.
                SessionExpired = false
                prefUserData!!.shouldLogOut()


                // The Firebase token key is not set for the two listed customer IDs, the same
                // exclusion as in onValidFingerprint.
                if (!prefUserData!!.getCustomerID().equals("67746") && !prefUserData!!
                        .getCustomerID()
                        .equals("64775")
                ) Util.setFirebaseKey("Firebase Token", fireBaseToken)

                // DVIR defects and reports are deleted from the local database on every successful
                // login.
                database!!.deleteAllDVIRDefect()
                database!!.deleteAllDVIRReport()

                if (currentLoginType == 1) {
                    //===========================
                    // LOGIN FOR GEOTAB
                    //===========================
                    if (isGeoTab) {
                        // The IDs are saved first so the GeoTab calls can read them. A GeoTab
                        // login success dismisses the progress and runs this task's
                        // successfullLogin; a failure opens DialogActivityGeoTabLogin with the
                        // GeoTab user name, whose result returns through onActivityResult to the
                        // activity's successfullLogin.
                        savePartialData()

                        // Now we establish the geotabLogin.
                        apiHelperGeoTab.getGeoTabLoginAPIObserable(
                            loginRes.body!!.geotabData!!
                                .username, loginRes.body!!.geotabData!!.password
                        )
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Subscriber<String?>() {
                                override fun onCompleted() {
                                    sweetAlertDialog.dismiss()
                                    successfullLogin()
                                }

                                override fun onError(e: Throwable) {
                                    sweetAlertDialog.dismiss()
                                    Log.d(AppController.TAG, "onError: ")
                                    val intent = Intent(
                                        context,
                                        DialogActivityGeoTabLogin::class.java
                                    )
                                    intent.putExtra(
                                        "Email",
                                        loginRes.body!!.geotabData!!
                                            .username
                                    )
                                    startActivityForResult(intent, REQUEST_GEOTABLOGIN)
                                }

                                override fun onNext(s: String?) {
                                    Log.d(AppController.TAG, "onNext: ")
                                }
                            })
                    } else {
                        //===========================
                        // LOGIN FOR TRUCKER ELD
                        //===========================
                        if (loginRes.body!!.truckerEldYn.uppercase(Locale.getDefault())
                                .equals("TRUE")
                        ) {
                            // truckerEldYn is compared case-insensitively with "TRUE". The merged
                            // stream finishes only when the dummy item, the last-14-days load and
                            // setupELD have all completed; an error in any of them goes to onError
                            // instead.
                            val loadingHelper = LoadingHelper(context)
                            sweetAlertDialog.setTitle("Setting up your previous ELD...")

                            // Both loaders run on their own new threads, and every item they emit
                            // resets the title in onNext.
                            Observable.just<Any?>(loadingHelper.getDummyObservable())
                                .mergeWith(
                                    loadingHelper.getLast14Days(
                                        customerID,
                                        customerLetter,
                                        driverID,
                                        fireBaseToken
                                    )!!
                                        .subscribeOn(
                                            Schedulers.newThread()
                                        )
                                )
                                .mergeWith(
                                    setupELD(sweetAlertDialog, deviceName)!!
                                        .subscribeOn(Schedulers.newThread())
                                )
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Observer<Any?> {
                                    override fun onCompleted() {
                                        Log.d(AppController.TAG, "onCompleted: ")
                                        if (SessionExpired) {
                                            runOnUiThread(object : Runnable {
                                                override fun run() {
                                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE)
                                                    sweetAlertDialog.setTitle(
                                                        "We've detected another device logged in under this account. Are you sure you want to continue?"
                                                    )
                                                    sweetAlertDialog.setConfirmText("Continue")
                                                    sweetAlertDialog.setConfirmClickListener(
                                                        object : OnSweetClickListener {
                                                            override fun onClick(sDialog: SweetAlertDialog) {
                                                                sDialog.dismiss()
                                                                DoLogin(
                                                                    etUsername.text.toString(),
                                                                    etPassword.text
                                                                        .toString(), "true"
                                                                )
                                                                    .executeOnExecutor(
                                                                        AsyncTask.THREAD_POOL_EXECUTOR
                                                                    )
                                                            }
                                                        })
                                                    sweetAlertDialog.setCancelText("Cancel")
                                                    sweetAlertDialog.setCancelClickListener(
                                                        object : OnSweetClickListener {
                                                            override fun onClick(sDialog: SweetAlertDialog) {
                                                                sDialog.dismiss()
                                                            }
                                                        })
                                                }
                                            })
                                        } else {
                                            // The data is saved again after the ELD steps, then
                                            // "Log In" is reported and MainActivity opens after
                                            // one second with shouldRunUDT set.
                                            SaveTheData()
                                            Util.updateDriverStatus_API(
                                                context,
                                                "Log In"
                                            )

                                            runOnUiThread(object : Runnable {
                                                override fun run() {
                                                    sweetAlertDialog.changeAlertType(
                                                        SweetAlertDialog.SUCCESS_TYPE
                                                    )
                                                    sweetAlertDialog.setTitle("Login successful")
                                                    // Get rid of the confirm button
                                                    sweetAlertDialog.getButton(
                                                        SweetAlertDialog.BUTTON_CONFIRM
                                                    )
                                                        .visibility = View.GONE

                                                    Handler().postDelayed(object : Runnable {
                                                        override fun run() {
                                                            val intent =
                                                                Intent(
                                                                    this@LoginActivity,
                                                                    MainActivity::class.java
                                                                )
                                                            intent.putExtra(
                                                                "shouldRunUDT",
                                                                true
                                                            )
                                                            intent.putExtra(
                                                                "shouldAttachListener",
                                                                true
                                                            )
                                                            intent.putExtra(
                                                                "shouldDisplaySettings",
                                                                false
                                                            )
                                                            startActivity(intent)
                                                        }
                                                    }, 1000)
                                                }
                                            }) //Go to main activity
                                        }
                                    }

                                    // Any failure in the merged loaders shows an error and
                                    // restores the inputs; nothing already saved is undone.
                                    override fun onError(e: Throwable) {
                                        Log.d(AppController.TAG, "onError: " + e)
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                                        sweetAlertDialog.setTitle("Login Unsuccessful")
                                        sweetAlertDialog.setConfirmButton("OK", object : OnSweetClickListener {
                                            override fun onClick(sweetAlertDialog: SweetAlertDialog) {
                                                sweetAlertDialog.dismiss()
                                                etUsername.setEnabled(true)
                                                etPassword.setEnabled(true)
                                                btn_signin.setEnabled(true)
                                            }
                                        })
                                    }

                                    override fun onNext(observable: Any?) {
                                        Log.d(AppController.TAG, "onNext: ")
                                        sweetAlertDialog.setTitle(
                                            "Setting up your previous ELD..."
                                        )
                                    }
                                })
                        } else {
                            // Drivers without TruckerELD skip the log download, and MainActivity
                            // is started without the shouldRunUDT extra.
                            SaveTheData()
                            Util.updateDriverStatus_API(context, "Log In")

                            sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
                            sweetAlertDialog.setTitle("Login successful")
                            // Get rid of the confirm button
                            sweetAlertDialog
                                .getButton(SweetAlertDialog.BUTTON_CONFIRM).visibility =
                                View.GONE

                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    //Load Main Activity without getting last 14 days
                                    val intent =
                                        Intent(this@LoginActivity, MainActivity::class.java)
                                    intent.putExtra("shouldAttachListener", true)
                                    intent.putExtra("shouldDisplaySettings", false)
                                    startActivity(intent)
                                }
                            }, 1000)
                        }
                    }
                } else { // currentLoginType == 2 // Manager login
                    //===========================
                    // LOGIN FOR MANAGER
                    //===========================
                    SaveTheData()
                    // Managers report "Log In" and reach DashboardActivity after one second, with
                    // only shouldAttachListener set.
                    Util.updateDriverStatus_API(context, "Log In")

                    sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
                    sweetAlertDialog.setTitle("Login successful")
                    // Get rid of the confirm button
                    sweetAlertDialog.getButton(
                        SweetAlertDialog.BUTTON_CONFIRM
                    ).visibility = View.GONE

                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            //Load the manager dashboard
                            val intent =
                                Intent(context, DashboardActivity::class.java)
                            intent.putExtra("shouldAttachListener", true)
                            startActivity(intent)
                        }
                    }, 1000)
                }
            } else if (loginState.equals("changedevice")) {
                // The same dialog becomes a takeover prompt. Continue starts a new DoLogin with
                // changedevice "true" using the current field text; Cancel only closes the dialog.
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE)
                sweetAlertDialog.setTitle(
                    "We've detected another device logged in under this account. Are you sure you want to continue?"
                )
                sweetAlertDialog.setConfirmText("Continue")
                sweetAlertDialog.setConfirmClickListener(object : OnSweetClickListener {
                    override fun onClick(sDialog: SweetAlertDialog) {
                        sDialog.dismiss()
                        DoLogin(etUsername.text.toString(), etPassword.text.toString(), "true")
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                })
                sweetAlertDialog.setCancelText("Cancel")
                sweetAlertDialog.setCancelClickListener(object : OnSweetClickListener {
                    override fun onClick(sDialog: SweetAlertDialog) {
                        sDialog.dismiss()
                    }
                })
            }
        }
    }
}
