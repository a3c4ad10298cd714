/*
 * Backs the arrival and departure screen for one dispatch stop. At construction it fills LiveData
 * fields from three sources: the stop itself, the load row read through the local SQLite handler,
 * or the current clock. It then builds a header label from the stop's equipment codes. The header
 * and departure label live in companion fields, so they are shared by every instance and rewritten
 * each time one is built. The row-visibility, camera and signature checks compare that header
 * case-insensitively against string resources, so they give useful answers only after init has
 * run. Load rows come from the history table when currentOrHistory is false and from the current
 * table otherwise.
 */
package com.tsengvn.pcs.model

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.tsengvn.pcs.PCSApp
import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.AppController
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.bean.DispatchLoadListRes
import java.text.SimpleDateFormat
import java.util.Calendar

class ArrivedDepartedIntViewModel(
    application: Application,
    val details: DispatchLoadListRes.Stops?,
    val currentOrHistory: Boolean? = true,
    val isLastStop: Boolean? = false,
    val isDarkMode: Boolean? = false,
    val isSpotLight: Boolean? = false
) : AndroidViewModel(application) {
    /**
     * Declared above the init block, so it is ready when init calls getLoadDetails; moving it
     * below init would leave it uninitialised during those calls.
     */
    val db: SQLiteDBHandler =
        PCSApp.getInstance().databaseInstance
    val pref_userData: SaveData.UserData = SaveData.UserData(application.applicationContext)
    val context: Context = application.applicationContext
    /**
     * Captured once at construction, so every clock default below and
     * getFormattedDepartedTimeInString use this same instant rather than the time of the call.
     */
    val now: Calendar = Calendar.getInstance()


    /**
     * Each field is assigned in init from a fresh MutableLiveData whose value starts as null, so
     * the comparisons against value inside the apply blocks are always made against null.
     */
    var actualArrivalDate: MutableLiveData<String>
    var actualArrivalTimeIn: MutableLiveData<String>
    var actualDepartureDate: MutableLiveData<String>
    var actualDepartureTimeIn: MutableLiveData<String>
    var actualDepartureTimeOut: MutableLiveData<String>
    var actualChassis: MutableLiveData<String>
    var actualContainer: MutableLiveData<String>
    var actualPieces: MutableLiveData<String>
    var actualWeight: MutableLiveData<String>
    var actualSeal: MutableLiveData<String>
    var actualBol: MutableLiveData<String>
    var actualTemp: MutableLiveData<String>

    companion object {
        // Companion fields are process-wide: the most recently constructed instance decides the
        // header every instance reads.
        var departureHeaderText: String? = null
        var actualDepartureText: String? = null
    }

    init {
        // When the stop has no actual date and the customer is not the excluded ID, the field gets
        // today's date as MM/dd/yy. Otherwise it gets the stop's string unformatted, which is null
        // for the excluded customer when the stop has none.
        actualArrivalDate = MutableLiveData<String>().apply {
            if ((TextUtils.isEmpty(details?.actualDate)
                        || TextUtils.equals(details?.actualDate, value))
                && !pref_userData.customerID.equals("128718")
            ) {
                // Uses the device's default locale, so month and AM/PM text follow system
                // settings.
                val dateFormat = SimpleDateFormat("MM/dd/yy")
                val date = now.time
                val formatted = dateFormat.format(date)
                value = formatted
            } else {
                value = details?.actualDate
            }
        }

        actualArrivalTimeIn = MutableLiveData<String>().apply {
            if ((TextUtils.isEmpty(details?.actualtimein) || TextUtils.equals(
                    details?.actualtimein,
                    value
                )) && !pref_userData.customerID.equals("128718")
            ) {
                val dateFormat = SimpleDateFormat("hh:mm a")
                val date = now.time
                value = dateFormat.format(date)
            } else {
                value = details?.actualtimein
            }
        }

        // Reads the same actualDate as the arrival field, so both start with the same value.
        actualDepartureDate = MutableLiveData<String>().apply {
            if ((TextUtils.isEmpty(details?.actualDate) || TextUtils.equals(
                    details?.actualDate,
                    value
                )) && !pref_userData.customerID.equals("128718")
            ) {
                val dateFormat = SimpleDateFormat("MM/dd/yy")
                val date = now.time
                value = dateFormat.format(date)
            } else {
                value = details?.actualDate
            }
        }

        // Seeded from the stop's time in, exactly like actualArrivalTimeIn, so arrival and
        // departure time in start equal.
        actualDepartureTimeIn = MutableLiveData<String>().apply {
            if ((TextUtils.isEmpty(details?.actualtimein) || TextUtils.equals(
                    details?.actualtimein,
                    value
                )) && !pref_userData.customerID.equals("128718")
            ) {
                val dateFormat = SimpleDateFormat("hh:mm a")
                val date = now.time
                value = dateFormat.format(date)
            } else {
                value = details?.actualtimein
            }
        }

        // Same rule with actualtimeout: the clock time in hh:mm a (12-hour with AM/PM marker) when
        // empty, else the stored value.
        actualDepartureTimeOut = MutableLiveData<String>().apply {
            if ((TextUtils.isEmpty(details?.actualtimeout) || TextUtils.equals(
                    details?.actualtimeout,
                    value
                )) && !pref_userData.customerID.equals("128718")
            ) {
                val dateFormat = SimpleDateFormat("hh:mm a")
                val date = now.time
                value = dateFormat.format(date)
            } else {
                value = details?.actualtimeout
            }
        }

        // An empty actual chassis falls back to the scheduled one
        actualChassis = MutableLiveData<String>().apply {
            var actualC: String? = null
            var scheduleC: String? = null
            if (details != null) {
                actualC = details.actualchassis
            }
            // Only an empty string triggers the fallback. A null actual chassis takes the else
            // branch, which reads that same null, so the field stays null.
            if (details != null && actualC != null && actualC.length == 0) {
                scheduleC = details.schedulechassis
            } else {
                scheduleC = details?.actualchassis
            }

            // Because value is still null here, any non-empty candidate is stored, and an empty or
            // null candidate leaves the field null.
            if (!TextUtils.isEmpty(scheduleC) && !TextUtils.equals(scheduleC, value)) {
                value = scheduleC
            }
        }

        // An empty actual container falls back to the scheduled one
        actualContainer = MutableLiveData<String>().apply {
            var actualC: String? = null
            var scheduleC: String? = null
            if (details != null) {
                actualC = details.actualcontainer
            }
            // Same rule as chassis: a null actual container leaves the field null rather than
            // using the scheduled one.
            if (details != null && actualC != null && actualC?.length == 0) {
                scheduleC = details.schedulecontainer
            } else {
                scheduleC = details?.actualcontainer
            }

            if (!TextUtils.isEmpty(scheduleC) && !TextUtils.equals(scheduleC, value)) {
                value = scheduleC
            }
        }

        // Pieces, weight, seal and temp each run their own getLoadDetails query. A missing load
        // row or an empty column leaves the field null.
        actualPieces = MutableLiveData<String>().apply {
            var actualP: String? = null
            val loadDetails = getLoadDetails()
            if (loadDetails != null) {
                actualP = loadDetails.pieces
            }
            if (!TextUtils.isEmpty(actualP) && !TextUtils.equals(actualP, value)) {
                value = actualP
            }
        }

        actualWeight = MutableLiveData<String>().apply {
            var actualW: String? = null
            val loadDetails = getLoadDetails()
            if (loadDetails != null) {
                actualW = loadDetails.weight
            }
            if (!TextUtils.isEmpty(actualW) && !TextUtils.equals(actualW, value)) {
                value = actualW
            }
        }

        actualSeal = MutableLiveData<String>().apply {
            var actualS: String? = null
            val loadDetails = getLoadDetails()
            if (loadDetails != null) {
                actualS = loadDetails.seal
            }
            if (!TextUtils.isEmpty(actualS) && !TextUtils.equals(actualS, value)) {
                value = actualS
            }
        }

        // The BOL comes from the stop's reference, not from the load row.
        actualBol = MutableLiveData<String>().apply {
            val actualB = details?.reference
            if (!TextUtils.isEmpty(actualB) && !TextUtils.equals(actualB, value)) {
                value = actualB
            }
        }

        actualTemp = MutableLiveData<String>().apply {
            var actualT: String? = null
            val loadDetails = getLoadDetails()
            if (loadDetails != null) {
                actualT = loadDetails.temp
            }
            if (!TextUtils.isEmpty(actualT) && !TextUtils.equals(actualT, value)) {
                value = actualT
            }
        }

        // Overwrites the shared header and label, so a view model built later changes what earlier
        // instances report.
        initSomeTexts()
    }

    /* ----------------------- ACTUAL ARRIVAL ------------------------- */

    fun isValueEditable(): Boolean {
        // False only for the one customer ID that also suppresses clock defaults in init.
        return !pref_userData.customerID.equals("128718")
    }

    fun validateArrivalForm(): Boolean {
        // Both arrival fields must be non-empty; null counts as not validated.
        return isActualArrivedDateValidated() && isActualArrivedTimeInValidated()
    }

    fun isActualArrivedDateValidated(): Boolean {
        return actualArrivalDate.value?.isNotEmpty() ?: false
    }

    fun isActualArrivedTimeInValidated(): Boolean {
        return actualArrivalTimeIn.value?.isNotEmpty() ?: false
    }

    fun isBolFocusable(): Boolean {
        // BOL focus is turned off for two specific customer IDs.
        return !pref_userData.customerID.equals("66748") && !pref_userData.customerID.equals("67746")
    }

    fun isBolRowVisible(): Boolean {
        val loadDetails = getLoadDetails()
        // The row hides only for io values "O" or "C". A null load row or null io makes both
        // equals calls false, so the row shows.
        return !loadDetails?.io.equals("O") && !loadDetails?.io.equals("C")
    }

    /* ----------------------- Common ------------------------- */

    fun shouldLayoutCommodityVisible(): Boolean {
        // True if any equipment or booked-versus-actual row would show; because the line and
        // freight-pickup checks reduce to the booked-actual check, that check is evaluated more
        // than once.
        return (shouldChassisRowVisible()
                || shouldContainerRowVisible()
                || shouldFreightPickupRowVisible()
                || shouldLineRowVisible()
                || shouldBookedActualRowVisible())
    }

    fun isTempRowVisible(): Boolean? {
        // Chooses the table exactly as getLoadDetails does and reports whether that load's temp is
        // non-empty; the declared nullable result is never null here.
        val loadDetails = if (currentOrHistory == false)
            db.getLoadHistory(details?.loadORtrip_idno)
        else
            db.getLoad(details?.loadORtrip_idno)
        return !TextUtils.isEmpty(loadDetails.temp)
    }

    /* ----------------------- Commodities ------------------------- */

    fun getLoadDetails(): DispatchLoadListRes.Loads? {
        return if (currentOrHistory == false)
            db.getLoadHistory(details?.loadORtrip_idno)
        else
            db.getLoad(details?.loadORtrip_idno)
    }

    fun shouldContainerRowVisible(): Boolean {
        // A null header makes every equals call false, so the container row hides until a header
        // exists.
        return (departureHeaderText.equals(context.getString(R.string.pickup_container), true)
                || departureHeaderText.equals(context.getString(R.string.pickup_container_and_chassis), true)
                || departureHeaderText.equals(context.getString(R.string.pickup_loaded_container), true)
                || departureHeaderText.equals(context.getString(R.string.pickup_loaded_container_and_chassis), true))
    }

    fun shouldChassisRowVisible(): Boolean {
        return (departureHeaderText.equals(context.getString(R.string.pickup_chassis), true)
                || departureHeaderText.equals(context.getString(R.string.pickup_container_and_chassis), true)
                || departureHeaderText.equals(context.getString(R.string.pickup_loaded_container_and_chassis), true))
    }

    /**
     * Delegates to the freight-pickup check, which itself delegates to
     * shouldBookedActualRowVisible, so all three always agree.
     */
    fun shouldLineRowVisible(): Boolean {
        return shouldFreightPickupRowVisible()
    }

    /* ----------------------- Freight Pickup ------------------------- */

    fun shouldFreightPickupRowVisible(): Boolean {
        return shouldBookedActualRowVisible()
    }

    /* ----------------------- Booked vs. Actual ------------------------- */

    fun shouldBookedActualRowVisible(): Boolean {
        return (shouldPieceRowVisible()
                || shouldWeightRowVisible()
                || shouldSealRowVisible()
                || shouldBolRowVisible()
                || shouldTrailerRowVisible()
                || shouldTempRowVisible())
    }

    fun shouldPieceRowVisible(): Boolean {
        // True for a null header and for any header other than the pickup-chassis label. The
        // weight and seal rows reuse this result.
        return (!departureHeaderText.equals(context.getString(R.string.pickup_chassis), true))
    }

    fun shouldWeightRowVisible(): Boolean {
        return shouldPieceRowVisible()
    }

    fun shouldSealRowVisible(): Boolean {
        return shouldPieceRowVisible()
    }

    /**
     * Shows only for the pickup-load and pickup-loaded-trailer headers.
     */
    fun shouldBolRowVisible(): Boolean {
        return (departureHeaderText.equals(context.getString(R.string.pickup_load), true)
                || departureHeaderText.equals(
            context.getString(R.string.pickup_loaded_trailer),
            true
        ))
    }

    fun shouldTrailerRowVisible(): Boolean {
        // The trailer and temp rows share this single condition.
        return (departureHeaderText.equals(context.getString(R.string.pickup_trailer), true))
    }

    fun shouldTempRowVisible(): Boolean {
        return (departureHeaderText.equals(context.getString(R.string.pickup_trailer), true))
    }

    /* ----------------------- PICKUP ------------------------- */
    //Camera
    fun isCameraAvailable(): Boolean? {
        // The camera is off for eight pickup and terminate headers and on for everything else,
        // including a null header; the result is never null despite the type.
        return !(
                departureHeaderText.equals(context.getString(R.string.pickup_container), true)
                        || departureHeaderText.equals(context.getString(R.string.pickup_chassis), true)
                        || departureHeaderText.equals(
                    context.getString(R.string.pickup_container_and_chassis),
                    true
                )
                        || departureHeaderText.equals(context.getString(R.string.pickup_trailer), true)
                        || departureHeaderText.equals(
                    context.getString(R.string.pickup_loaded_trailer),
                    true
                )
                        || departureHeaderText.equals(
                    context.getString(R.string.terminate_trailer),
                    true
                )
                        || departureHeaderText.equals(
                    context.getString(R.string.terminate_container),
                    true
                )
                        || departureHeaderText.equals(context.getString(R.string.terminate_chassis), true))

    }

    //Signature
    fun isSignatureAvailable(): Boolean? {
        // Uses the same eight headers as isCameraAvailable; editing one list without the other
        // makes camera and signature availability diverge.
        return !(
                departureHeaderText.equals(context.getString(R.string.pickup_container), true)
                        || departureHeaderText.equals(context.getString(R.string.pickup_chassis), true)
                        || departureHeaderText.equals(
                    context.getString(R.string.pickup_container_and_chassis),
                    true
                )
                        || departureHeaderText.equals(context.getString(R.string.pickup_trailer), true)
                        || departureHeaderText.equals(
                    context.getString(R.string.pickup_loaded_trailer),
                    true
                )
                        || departureHeaderText.equals(
                    context.getString(R.string.terminate_trailer),
                    true
                )
                        || departureHeaderText.equals(
                    context.getString(R.string.terminate_container),
                    true
                )
                        || departureHeaderText.equals(context.getString(R.string.terminate_chassis), true))

    }

    fun validateDepartureForm(): Boolean {
        // Passes when any one of the three departure fields is non-empty, unlike the arrival form,
        // which needs both of its fields.
        return (!actualDepartureDate.value.isNullOrEmpty()
                || !actualDepartureTimeIn.value.isNullOrEmpty()
                || !actualDepartureTimeOut.value.isNullOrEmpty())
    }

    fun isActualDepartedDateValidated(): Boolean {
        return actualDepartureDate.value?.isNotEmpty() ?: false
    }

    fun isActualDepartedTimeInValidated(): Boolean {
        return actualDepartureTimeIn.value?.isNotEmpty() ?: false
    }

    fun isActualDepartedTimeOutValidated(): Boolean {
        return actualDepartureTimeOut.value?.isNotEmpty() ?: false
    }

    /**
     * Editable only when the stop has no recorded date and the customer is not the excluded ID.
     * The time-in and time-out checks below follow the same rule.
     */
    fun isActualDateEditable(): Boolean {
        return TextUtils.isEmpty(details?.actualDate)
                && !pref_userData.customerID.equals("128718")
    }

    fun isActualTimeInEditable(): Boolean {
        return TextUtils.isEmpty(details?.actualtimein) && !pref_userData.customerID.equals("128718")
    }

    fun isActualTimeOutEditable(): Boolean {
        return TextUtils.isEmpty(details?.actualtimeout) && !pref_userData.customerID.equals("128718")
    }

    fun getFormattedDepartedDateString(): String? {
        var actualDate: String? = null
        if (!TextUtils.isEmpty(details?.actualDate)) {
            try {
                // Reparses a four-digit-year MM/dd/yyyy value and shortens the year to two digits.
                // A parse failure is logged and null is returned, and an empty stop date also
                // gives null.
                val sdf = SimpleDateFormat(
                    "MM/dd/yy"
                )
                val dateString: String = sdf.format(
                    SimpleDateFormat("MM/dd/yyyy").parse(
                        details?.actualDate
                    )
                )
                actualDate = dateString

            } catch (ex: java.lang.Exception) {
                Log.d(AppController.TAG, "Trips: $ex")
            }
        }
        return actualDate
    }

    fun getFormattedDepartedTimeInString(): String? {
        var actualtimein: String? = null
        // A stored time in is returned unchanged; otherwise the construction-time clock is
        // formatted as hh:mm a.
        if (!TextUtils.isEmpty(details?.actualtimein)) {
            if (details!=null) {
                actualtimein = details.actualtimein
            }
        } else {
            val df =
                SimpleDateFormat("hh:mm a")
            actualtimein = df.format(now.time)
        }
        return actualtimein
    }

    fun getFormattedDepartedTimeOutString(): String? {
        var actualtimeout: String? = null
        // Unlike time in, an empty time out stays null instead of defaulting to the clock.
        if (!TextUtils.isEmpty(details?.actualtimeout)) {
            actualtimeout = details?.actualtimeout
        }
        return actualtimeout
    }

    fun getToolbarTitleText(): String {
        // The !! throws if currentOrHistory is null, whereas getLoadDetails treats null as
        // current. The title is "Load " followed by that row's load_id.
        return if (!currentOrHistory!!) {
            val loads =
                db.getLoadHistory(details?.loadORtrip_idno)
            "Load " + loads.load_id
        } else {
            val loads =
                db.getLoad(details?.loadORtrip_idno)
            "Load " + loads.load_id
        }

    }

    /**
     * Builds the shared header and departure label from the stop's equipment codes, falling back
     * to the dispatch stage. details must be non-null, or the !! checks throw.
     */
    private fun initSomeTexts() {
        // Stays "" when only dispatch_stage matches, so neither suffix branch below runs, and a
        // header such as "Pickup Load" stays as set.
        var dataToAntonymize: String? = ""
        // A null details fails this test and reaches the !! checks below.
        if (!details?.pickupeq.isNullOrEmpty()) {
            departureHeaderText = "Pickup "
            dataToAntonymize = details?.pickupeq
            actualDepartureText = "Pickup Date:"
        } else if (details?.dropeq?.contains("T") == true) {
            departureHeaderText = "Terminate "
            actualDepartureText = "Terminate Date:"
            dataToAntonymize = details?.dropeq
        } else if (!details!!.dropeq.isNullOrEmpty()) {
            departureHeaderText = "Drop "
            actualDepartureText = "Drop Date:"
            dataToAntonymize = details!!.dropeq
        } else if (details!!.dispatch_stage.contains("Pickup")) {
            departureHeaderText = "Pickup Load"
            actualDepartureText = "Pickup Date:"
        } else if (details!!.dispatch_stage.contains("Deliver")) {
            if (isLastStop!!) {
                departureHeaderText = "Drop Load"
                actualDepartureText = "Drop Date:"
            } else {
                departureHeaderText = "Deliver Load"
                actualDepartureText = "Delivery Date:"
            }
        } else {
            // For an unknown stage, the header becomes the raw stage text, and actualDepartureText
            // keeps whatever an earlier instance left, since companion fields are never reset.
            departureHeaderText = details!!.dispatch_stage
        }
        // Append the equipment type encoded in the pickup/drop code
        if (dataToAntonymize != null && dataToAntonymize.length == 1) {
            if (dataToAntonymize.contains("C")) {
                departureHeaderText += "Container"
            } else if (dataToAntonymize.contains("X")) {
                departureHeaderText += "Chassis"
            } else if (dataToAntonymize.contains("O")) {
                departureHeaderText += "Container & Chassis"
            } else if (dataToAntonymize.contains("V")) {
                departureHeaderText += "Trailer"
            } else if (dataToAntonymize.contains("L")) {
                departureHeaderText += "Load"
            }

        } else if (dataToAntonymize!!.length > 1) {
            if (dataToAntonymize.contains("L")) {
                if (dataToAntonymize.contains("C")) {
                    departureHeaderText += "loaded Container"
                } else if (dataToAntonymize.contains("V")) {
                    departureHeaderText += "Loaded Trailer"
                } else if (dataToAntonymize.contains("O")) {
                    departureHeaderText += "Loaded Container & Chassis"
                } else if (dataToAntonymize.contains("X")) {
                    departureHeaderText += "Chassis"
                }
            } else if (dataToAntonymize.contains("C")) {
                departureHeaderText += "Container"
            } else if (dataToAntonymize.contains("V")) {
                departureHeaderText += "Trailer"
            } else if (dataToAntonymize.contains("O")) {
                departureHeaderText += "Container & Chassis"
            } else if (dataToAntonymize.contains("X")) {
                departureHeaderText += "Chassis"
            } else {
                // With no known letter, the header becomes the label text, e.g. "Drop Date:".
                departureHeaderText = actualDepartureText
            }
            // Runs only in the multi-letter branch and compares the exact, case-sensitive header.
            // It throws if isLastStop is null.
            if (!isLastStop!!) {
                if (departureHeaderText == "Drop Load") {
                    actualDepartureText = "Delivery"
                } else if (departureHeaderText == "Delivery") {
                    departureHeaderText = "Delivery Load"
                    actualDepartureText = "Delivery Date:"
                }
            }
        }
    }


}
