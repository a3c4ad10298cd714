/*
 * Device helpers for vibration, the notification tone and hiding the keyboard, plus a string
 * cipher. encrypt and decrypt build the same Triple DES key from getKeyByte, so decrypt reverses
 * encrypt's output. Both swallow any error and return an empty string instead of throwing.
 */
package com.tsengvn.pcs.Util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.RingtoneManager
import android.os.Vibrator
import android.util.Base64
import android.util.Log
import android.view.inputmethod.InputMethodManager
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object CommonUtils {

    @SuppressLint("MissingPermission")
    fun vibrate(context: Context) {
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrate for 500 milliseconds
        v.vibrate(500)
    }

    fun beep(context: Context) {
        try {
            // Any failure to find or play the default tone, including a null Ringtone, is printed
            // and swallowed.
            val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val r = RingtoneManager.getRingtone(context, notification)
            r.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun closeKeyboard(activity: Activity) {
        val inputManager = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken,
                0)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Encode
    ///////////////////////////////////////////////////////////////////////////

    fun encrypt(value: String): String {
        try {
            val cipher = Cipher.getInstance("DESEDE/ECB/PKCS5Padding")
            // If getKeyByte returns null, !! throws here; the catch below turns that, like any
            // cipher error, into an empty result.
            val keyspec = SecretKeySpec(getKeyByte()!!, "DESede")
            cipher.init(Cipher.ENCRYPT_MODE, keyspec)

            val inputBytes = value.toByteArray()
            // NO_WRAP keeps the Base64 text on one line, and decrypt must decode it with the same
            // flag.
            return Base64.encodeToString(cipher.doFinal(inputBytes), Base64.NO_WRAP)

        } catch (e: Exception) {
            log(Log.getStackTraceString(e))
        }


        return ""
    }

    fun decrypt(value: String): String {
        try {
            val cipher = Cipher.getInstance("DESEDE/ECB/PKCS5Padding")
            val keyspec = SecretKeySpec(getKeyByte()!!, "DESede")
            cipher.init(Cipher.DECRYPT_MODE, keyspec)
            val bytes = Base64.decode(value, Base64.NO_WRAP)
            // Kotlin's toByteArray and String(bytes) both default to UTF-8, so non-ASCII text
            // round-trips.
            return String(cipher.doFinal(bytes))
        } catch (e: Exception) {
            log(Log.getStackTraceString(e))
        }

        return ""
    }

    fun getWebParams(cusId: String, driverId: String, cusLetter: String): String {
        // For example, cusId 12, driverId 7 and cusLetter A are encrypted as the text 12|7|A.
        val params = encrypt("$cusId|$driverId|$cusLetter")
        return params.trim()
    }

    internal fun getKeyByte(): ByteArray? {
        try {
            // MD5 always gives 16 bytes, so the key length does not depend on the input string.
            return MessageDigest.getInstance("MD5").digest("ENCRYPTION_KEY_PLACEHOLDER".toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return null
    }

    // Logging is disabled.
    internal fun log(log: String) {
    }
}
