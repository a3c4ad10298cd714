/*
 * Declares the Retrofit endpoints for driver login and for fetching vehicle credentials. Both are
 * suspend calls that return the raw Retrofit Response, so the caller handles status checks and
 * body mapping.
 */
package com.tsengvn.pcs.refactoring.data.remote

import com.tsengvn.pcs.refactoring.data.remote.models.DrivewyzeCredentialsResponse
import com.tsengvn.pcs.refactoring.data.remote.models.GetDrivewyzeCredentialsBody
import com.tsengvn.pcs.refactoring.data.remote.models.LoginDriverResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface DriverApiService {

    /**
     * Every login field is sent as a query parameter. Username and password are marked encoded, so
     * Retrofit inserts them without URL-encoding and callers must pass values that are already
     * encoded.
     */
    @POST("api/v2/DriverServices/SendLogin?")
    suspend fun doGeneralLogin(
        @Query(value = "username", encoded = true) username: String,
        @Query(value = "password", encoded = true) password: String,
        @Query("TokenID") tokenId: String,
        @Query("changedevice") changeDevice: String,
        @Query("app_version") appVersion: String,
        @Query("device_model") deviceModel: String,
        @Query("device_os") deviceOs: String = "Android"
    ): Response<LoginDriverResponse>

    @POST("api/DriveWyze/GetVehicleToken")
    suspend fun getDrivewyzeCredentials(@Body body: GetDrivewyzeCredentialsBody): Response<DrivewyzeCredentialsResponse>
}
