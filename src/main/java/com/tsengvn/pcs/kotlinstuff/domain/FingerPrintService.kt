/*
 * Checks fingerprint hardware, runs a fingerprint scan, and keeps fingerprint-login credentials
 * under fg_ keys in SharedPreferences. listen starts a scan and returns the shared subject, which
 * emits true on a match and false on a failed or errored attempt. Unsubscribing cancels that scan.
 * linkAccount and clearOldLink write and remove the username and password keys that
 * hasSavedCredential checks.
 */
package com.tsengvn.pcs.kotlinstuff.domain

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

import rx.Observable
import rx.subjects.PublishSubject

class FingerPrintService(val context : Context, val pref : SharedPreferences){
    private val fingerPrintManager = FingerprintManagerCompat.from(context)
    /**
     * One subject serves every listen call. It delivers only events emitted after a subscriber
     * attaches, and it never completes.
     */
    val subject = PublishSubject.create<Boolean>()


    fun isHardwareDetected(): Boolean {
        return fingerPrintManager.isHardwareDetected
    }

    fun hasEnrolledFingerprints(): Boolean {
        return fingerPrintManager.hasEnrolledFingerprints()

    }
    fun hasSavedCredential() : Boolean {
        // The company id and letter keys are not required for this to be true.
        return pref.contains("fg_username") && pref.contains("fg_password")
    }
    /**
     * The linked getters return "" when the key is absent.
     */
    fun getLinkedUsername() : String? {
        return pref.getString("fg_username","")
    }

    fun getLinkedPassword() : String? {
        return pref.getString("fg_password","")
    }

    fun getLinkedCompany_ID() : String? {
        return pref.getString("fg_company_id","")
    }

    fun getLinkedCompany_Letter() : String? {
        return pref.getString("fg_company_letter","")
    }

    fun listen() : Observable<Boolean> {


        val signal = CancellationSignal()
        // The scan starts as soon as listen runs, with no crypto object, flags 0 and the default
        // handler. Results arriving before anyone subscribes are dropped by the PublishSubject.
        fingerPrintManager.authenticate(null,0,signal,object : FingerprintManagerCompat.AuthenticationCallback(){
            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                subject.onNext(true)
                Log.e("@nmh", "onAuthenticationSucceeded")

            }

            override fun onAuthenticationFailed() {
                subject.onNext(false)
                Log.e("@nmh", "onAuthenticationFailed")
            }

            // Errors emit false but do not end the stream.
            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                super.onAuthenticationError(errMsgId, errString)
                subject.onNext(false)
                Log.e("@nmh",errString.toString())
            }

            // Help hints are only logged and emit nothing.
            override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
                super.onAuthenticationHelp(helpMsgId, helpString)
                Log.e("@nmh",helpString.toString())
            }
        },null)
        return subject.asObservable().doOnUnsubscribe { signal.cancel() }

    }

    fun linkAccount(username : String , password : String){
        val editor = pref.edit()
        editor.putString("fg_username", username)
        editor.putString("fg_password" , password)
        editor.apply()
    }

    /**
     * fg_company_id and fg_company_letter are left in place.
     */
    fun clearOldLink() {
        val editor = pref.edit()
        editor.remove("fg_username")
        editor.remove("fg_password")
        editor.apply()
    }

}
