/*
 * Retrofit interface that posts a push token string as the request body.
 */
package com.tsengvn.pcs.kotlinstuff.domain

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

interface PushRepo {

    @POST("Api/Tokens")
    fun addToken(@Body token : String) : Observable<ResponseBody>
}
