package com.tsengvn.pcs.refactoring.data.utils

import android.util.Log

import com.tsengvn.pcs.refactoring.domain.repository.Result

import retrofit2.HttpException
import retrofit2.Response

const val TAG = "NetworkUtils"

/**
 * Make a network call
 * @return Instance of [Result.Success] with data on success, or [Result.Error] on failure
 */
fun <T : Any> request(
    call: () -> Response<T>
): Result<T> = try {
    // Any exception thrown by call, network failures included, is caught below and returned as
    // Result.Error rather than rethrown.
    val response = call()
    if (response.isSuccessful) {
        Result.Success(response.body())
    } else {
        // A non-2xx response throws nothing, so it is wrapped in HttpException to give callers one
        // error type.
        Result.Error(HttpException(response)).also {
            Log.w(TAG, "Unsuccessful response: $response")
        }
    }
} catch (throwable: Throwable) {
    Log.e(TAG, throwable.toString())
    Result.Error(throwable)
}
