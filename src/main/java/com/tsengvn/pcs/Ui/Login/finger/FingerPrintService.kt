/*
 * Wraps the support fingerprint manager to check the sensor and enrolment, runs an authentication
 * whose outcomes are pushed as booleans into one shared subject, and keeps fingerprint sign-in
 * details in the config preferences. Callers check hardware, enrolment and saved credentials, then
 * subscribe to listen(), where true means a match. Unsubscribing cancels that scan.
 */
package com.tsengvn.pcs.ui.Login.finger

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import javax.inject.Inject
import javax.inject.Named
import rx.Observable
import rx.subjects.PublishSubject

class FingerPrintService @Inject constructor(
    val context: Context,
    @Named("ConfigPreferences") val pref: SharedPreferences
) {
    private val fingerPrintManager: FingerprintManagerCompat = FingerprintManagerCompat.from(context)
    /**
     * Shared by every listen() call, so a subscriber sees results from any active scan. As a
     * PublishSubject, it drops results emitted before anyone subscribes.
     */
    val subject: PublishSubject<Boolean> = PublishSubject.create()

    fun isHardwareDetected(): Boolean {
        return fingerPrintManager.isHardwareDetected
    }

    fun hasEnrolledFingerprints(): Boolean {
        return fingerPrintManager.hasEnrolledFingerprints()
    }

    fun hasSavedCredential(): Boolean {
        return pref.contains("fg_username") && pref.contains("fg_password")
    }

    fun getLinkedUsername(): String? {
        return pref.getString("fg_username", "")
    }

    fun getLinkedPassword(): String? {
        return pref.getString("fg_password", "")
    }
    fun getLinkedCompany_ID(): String? {
        return pref.getString("fg_company_id","")
    }
    fun getLinkedCompany_Letter(): String? {
        return pref.getString("fg_company_letter","")
    }

    fun listen(): Observable<Boolean> {
        val signal = CancellationSignal()
        // Scanning starts here, before the caller subscribes. No crypto object and no handler are
        // passed.
        fingerPrintManager.authenticate(null, 0, signal, object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                subject.onNext(true)
                Log.e("@nmh","onAuthenticationSucceeded")
            }

            // This is a single unmatched finger. Scanning goes on, so true may still follow.
            override fun onAuthenticationFailed() {
                subject.onNext(false)
                Log.e("@nmh","onAuthenticationFailed")
            }

            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                super.onAuthenticationError(errMsgId, errString)
                // Errors end the scan and are reported as false, the same as a mismatch.
                subject.onNext(false)
                errString?.toString()?.let { Log.e("@nmh", it) }
            }

            override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
                super.onAuthenticationHelp(helpMsgId, helpString)
                helpString?.toString()?.let { Log.e("@nmh", it) }

            }
        }, null)
        // Cancels this call's scan on unsubscribe. The subject is never completed.
        return subject.asObservable().doOnUnsubscribe { signal.cancel() }
    }

    fun linkAccount(username: String, password: String) {
        pref.edit().putString("fg_username", username).putString("fg_password", password).apply()
    }

    fun clearOldLink() {
        pref.edit().remove("fg_username").remove("fg_password").apply()

    }
}
