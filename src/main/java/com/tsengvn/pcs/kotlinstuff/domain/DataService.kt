/*
 * Wraps the remote driver service's login, session and document upload calls, and keeps the
 * session in SharedPreferences. login stores the returned account fields. isLogged, parseUrl and
 * postImage later read those fields back, and logout erases them. The Observable methods work on
 * the IO scheduler and deliver on the Android main thread. postImage instead runs synchronously on
 * its caller's thread.
 */
package com.tsengvn.pcs.kotlinstuff.domain

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64

import androidx.core.graphics.BitmapCompat

import com.google.firebase.iid.FirebaseInstanceId
import com.tsengvn.pcs.Util.CommonUtils
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.kotlinstuff.pojo.Response

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.URLEncoder

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DataService(
    val pcsRepo: PCSRepo,
    val pushRepo: PushRepo,
    val pref: SharedPreferences
) {
    internal val TAG = "DataService"
    fun login(context: Context, username: String, password: String): Observable<Boolean> {
        // Wait until the Firebase token is available
        var token = FirebaseInstanceId.getInstance().token
        // Polls Firebase for its token on the calling thread, so login does not return until a
        // non-empty token exists.
        while (token.isNullOrEmpty()) {
            token = FirebaseInstanceId.getInstance().token
        }

        return pcsRepo.login(username, password, token!!)
            .map {
                val editor = pref.edit()
                // Fields are saved only when the response has a Body. With a null Body the map
                // throws with the server Message, and subscribers get onError instead of a value.
                it.Body?.let {
                    editor.putString("id", it.id)
                    editor.putString("customer_id",it.customer_id)
                    editor.putString("customer_letter",it.customer_letter)
                    editor.putString("driver_id",it.driver_id)
                    editor.putString("email",it.email)
                    editor.putString("full_name",it.full_name)
                    editor.putString("active",it.active)
                    editor.putString("username",username)
                    editor.putString("password",password)
                    editor.apply()
                    SaveData()
                } ?:  throw IllegalAccessException(it.Message)
                // Emits true only for Error_Code "100". A response with a Body but another code
                // still saves every field and emits false.
                it.Error_Code == "100"
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun isLogged(): Observable<Boolean> {
        return Observable.just(pref)
            .map {
                // Only the presence of the three keys is checked, so stored empty strings still
                // count as logged in.
                it.contains("customer_id") && it.contains("username") &&
                        it.contains("password")
            }
           .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun parseUrl(url: String): Observable<Uri> {
        return Observable.just(url)
            .map {

                val customer_id = pref.getString("customer_id", "")
                // An absent or empty customer_letter falls back to "A", both here and in
                // postImage.
                val customer_letter = if (pref.getString("customer_letter", "") == "")
                    "A"
                else
                    pref.getString("customer_letter", "").toString()

                val driver_id = pref.getString("driver_id", "")

                // Keeps the given URL and adds one "id" query parameter built from the trimmed
                // customer id, driver id and customer letter.
                Uri.parse(it).buildUpon()
                    .appendQueryParameter(
                        "id",
                        CommonUtils.getWebParams(
                            customer_id!!.trim(),
                            driver_id!!.trim(),
                            customer_letter.trim())
                    )
                    .build()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @Throws(IOException::class)
    fun postImage(file: File, docType: String, loadId: String): Response<String>? {

        val company_letter = if (pref.getString("customer_letter", "") == "")
            "A"
        else
            pref.getString("customer_letter", "")
        val driver_id = pref.getString("driver_id", null)
        val customer_id = pref.getString("customer_id", null)

        // Produces driver|customer|letter|docType|0|loadId, for example "7|12|A|POD|0|55". A
        // missing driver_id or customer_id is formatted as the text null.
        val paper = String.format("%s|%s|%s|%s|%s|%s", driver_id?.trim(),
            customer_id?.trim(),
            company_letter?.trim(),
            docType,
            "0",
            loadId)

        val params = CommonUtils.encrypt(paper)


        // decodeFile yields null for unreadable or non-image files, which this turns into an
        // IOException.
        val bm = BitmapFactory.decodeFile(file.absolutePath)
            ?: throw IOException("Cannot decode image: " + file.absolutePath)
        val baos = ByteArrayOutputStream()
        // The threshold is on decoded bitmap memory, not file size. For example, a 2000x1500
        // ARGB_8888 bitmap takes 12,000,000 bytes, so it is saved at quality 80.
        if (BitmapCompat.getAllocationByteCount(bm) > 8000000) {
            bm.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        } else { // Compress image to upload format JPG
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        }
        val base64Img = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
        // Safe to free here because the JPEG bytes are already copied into baos.
        bm.recycle()


        // The Base64 text is URL-encoded here before being passed as the form field.
        val encoded_image = URLEncoder.encode(base64Img)

        val call = pcsRepo.postImage(params,encoded_image)

        // Blocks until the server answers. Retrofit's body() is null for a non-2xx response.
        return call.execute().body()


    }

    /**
     * Returns "" when no login has been stored.
     */
    fun getSavedUsername(): String {
        return pref.getString("username", "").toString()
    }

    fun getSavedPassword(): String {
        return pref.getString("password", "").toString()
    }
    fun addPushToken(token : String) : Observable<Boolean> {
       return Observable.just(true)
    }

    fun logout() {
        // Removes every key in this preferences file, so isLogged emits false afterwards.
        pref.edit().clear().apply()
    }
}
