/*
 * Polls the GeoTab last-14-days log endpoint once a minute while a GeoTab driver is logged in.
 * When a fetch completes and the local database holds the log day being viewed, it bumps a counter
 * that observers can watch. startLogTimer registers a time-tick receiver on the supplied context,
 * and stopLogTimer unregisters it from that same context. updateLogDate changes which day the
 * completion check looks for.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LogBookFragNewViewModel(val context: Context, var logDate: String) {
    private val apiHelperGeoTab = APIHelperGeoTab(context)
    private val timeDateUtil = TimeDateUtil(context)
    private val dataBase = SQLiteDBHandler(context)
    val prefUserData = SaveData.UserData(context)
    private var _updateCounter = MutableLiveData<Int>()
    private var logTimerReceiver: BroadcastReceiver? = null

    init {
        _updateCounter.value = 0
    }

    val updateCounter: MutableLiveData<Int>
        get() = _updateCounter

    fun startLogTimer() {
        // Resets the counter and removes any earlier receiver first, so calling start twice never
        // leaves two receivers firing fetches.
        _updateCounter.value = 0
        stopLogTimer()
        if (prefUserData.isGeoTab) {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_TIME_TICK)
            // Re-fetches the last 14 days of logs on every minute tick
            val receiver: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Skips a tick while an earlier fetch is still in flight, so slow responses
                    // don't pile up overlapping calls.
                    if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                        if (prefUserData.isGeoTab && prefUserData.isLoggedIn) {
                            getLast14Days()
                        }
                    }
                }
            }
            Log.d("ReceiverLog", "Registered the receiever")
            context.registerReceiver(receiver, filter)
            logTimerReceiver = receiver
        }
    }

    fun stopLogTimer() {
        logTimerReceiver?.let { context.unregisterReceiver(it) }
        logTimerReceiver = null
    }

    fun updateLogDate(newLogDate: String) {
        this.logDate = newLogDate
    }

    fun getLast14Days() {
        val prefData = SaveData.UserData(context)
        val customerID = prefData.customerID
        val cusLetter = prefData.customerLetter
        val diverID = prefData.userID

        // The range runs from the helper's 14-days-ago date up to the current UTC time in its
        // mdy_hms format.
        val startDate = timeDateUtil.get14DaysAgoDateGeoTab()
        val endDate = timeDateUtil.getCurrentTime(
            timeDateUtil.mdy_hms,
            timeDateUtil.TIMEZONE_UTC
        )
        apiHelperGeoTab.getGetLast14DaysAPIObserable(
            customerID,
            cusLetter,
            diverID,
            startDate,
            endDate
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                {},
                {
                    // Only the completion callback acts. Emitted items and errors are ignored, so
                    // a failed fetch leaves the counter unchanged.
                    if (dataBase.checkIfSMLogsDayExists(logDate)) {
                        // From 4 this posts 5. If the counter were null, the posted value would be
                        // null too.
                        val newValue = updateCounter.value?.plus(1)
                        updateCounter.postValue(newValue)
                    }
                },
            )
    }
}
