/*
 * Retrofit interface to the driver service. login and forgotPassword return Observables. postImage
 * returns a Call that the caller must execute.
 */
package com.tsengvn.pcs.kotlinstuff.domain

import com.tsengvn.pcs.kotlinstuff.pojo.LoginData
import com.tsengvn.pcs.kotlinstuff.pojo.Response

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

import rx.Observable

interface PCSRepo {

    @POST("DriverServices/SendLogin")
    fun login(@Query("username") username: String ,@Query("password") password: String,@Query("TokenID") tokenID : String) : Observable<Response<LoginData>>

    @POST("DriverServices/ForgotPassword")
    fun forgotPassword() : Observable<Any>

    /**
     * Sends the encrypted parameters in query i and the image text in the form field document.
     */
    @FormUrlEncoded
    @POST("DriverServices/SendDocuments")
    fun postImage(@Query("i") params: String, @Field("document") base64Image : String): Call<Response<String>>



}
