/*
 * Wraps the DriverApiService calls for login and vehicle credentials, running each one on the
 * injected IO dispatcher and turning the Retrofit Response into a domain Result. Each method first
 * reduces the call to Result.Success holding the raw body, or to Result.Error holding the HTTP or
 * thrown exception, and logs any failure. It then maps a success body into its local model with
 * the matching mapper. Exceptions from the network call come back inside the Result instead of
 * being thrown.
 */
package com.tsengvn.pcs.refactoring.data.remote

import com.tsengvn.pcs.refactoring.common.DispatcherIo
import android.util.Log
import com.tsengvn.pcs.refactoring.common.ApplicationIoScope
import com.tsengvn.pcs.refactoring.data.remote.mappers.BolShipmentMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.BolStopMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.BolTripMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.CommodityMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.DrivewyzeCredentialsMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.LoginDriverMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.ReservationMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.SmLogTurnsCarrierEditsMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.TripMapper
import com.tsengvn.pcs.refactoring.data.remote.models.DrivewyzeCredentialsResponse
import com.tsengvn.pcs.refactoring.data.remote.models.GetDrivewyzeCredentialsBody
import com.tsengvn.pcs.refactoring.data.remote.models.LoginDriverResponse
import com.tsengvn.pcs.refactoring.domain.models.DrivewyzeCredentialsLocal
import com.tsengvn.pcs.refactoring.domain.models.LoginResultLocal
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.ui.Driver.models.mappers.EldMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import javax.inject.Inject

class DriverDataSourceRemote @Inject constructor(
    @DispatcherIo private val dispatcherIo: CoroutineDispatcher,
    @ApplicationIoScope private val applicationIoScope: CoroutineScope,
    private val driverApiService: DriverApiService,
    private val loginMapper: LoginDriverMapper,
    private val drivewyzeCredentialsMapper: DrivewyzeCredentialsMapper,
    private val bolShipmentMapper: BolShipmentMapper,
    private val bolStopMapper: BolStopMapper,
    private val bolTripMapper: BolTripMapper,
    private val commodityMapper: CommodityMapper,
    private val eldMapper: EldMapper,
    private val reservationMapper: ReservationMapper,
    private val smLogTurnsCarrierEditsMapper: SmLogTurnsCarrierEditsMapper,
    private val stopMapper: BolStopMapper,
    private val tripMapper: TripMapper
) {

    /**
     * Returns the mapped login result. deviceOs is not passed on, so the service's default value
     * of Android is sent with every login.
     */
    suspend fun doGeneralLogin(
        username: String,
        password: String,
        tokenId: String,
        changeDevice: String,
        appVersion: String,
        deviceModel: String
    ): Result<LoginResultLocal> =
        withContext(dispatcherIo) {
            // Network failures and unsuccessful responses become Result.Error
            val result: Result<LoginDriverResponse?> = try {
                val response = driverApiService.doGeneralLogin(
                    username,
                    password,
                    tokenId,
                    changeDevice,
                    appVersion,
                    deviceModel
                )
                // isSuccessful means an HTTP status from 200 to 299; any other status, such as
                // 401, takes the error branch.
                if (response.isSuccessful) {
                    // body() can be null even on success, for example on an empty 204 reply, so
                    // this Success may carry null.
                    Result.Success(response.body())
                } else {
                    // HttpException keeps the response, so callers can read its status code and
                    // error body from the returned Error.
                    val error = Result.Error(HttpException(response))
                    Log.w("NetworkUtils", "Unsuccessful response: $response")
                    error
                }
            } catch (e: Throwable) {
                // Catches anything thrown by the call, such as an IOException on a lost
                // connection, then logs it and wraps it instead of rethrowing.
                Log.e("NetworkUtils", e.toString())
                Result.Error(e)
            }
            // Only the success body is mapped, and a null body stays null through the safe call
            // instead of reaching loginMapper. Loading is listed only so the when covers every
            // Result case, since the try above yields only Success or Error.
            when (result) {
                is Result.Success -> Result.Success(result.data?.let(loginMapper::mapToLocal))
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> Result.Loading
            }
        }


    /**
     * Follows the same flow as doGeneralLogin for the credentials endpoint. The nullable return
     * type lets a successful empty body come back as Success(null).
     */
    suspend fun getDrivewyzeCredentials(body: GetDrivewyzeCredentialsBody): Result<DrivewyzeCredentialsLocal?> {
        return withContext(dispatcherIo) {
            // Network failures and unsuccessful responses become Result.Error
            val result: Result<DrivewyzeCredentialsResponse?> = try {
                val response = driverApiService.getDrivewyzeCredentials(body)
                if (response.isSuccessful) {
                    Result.Success(response.body())
                } else {
                    val error = Result.Error(HttpException(response))
                    Log.w("NetworkUtils", "Unsuccessful response: $response")
                    error
                }
            } catch (e: Throwable) {
                Log.e("NetworkUtils", e.toString())
                Result.Error(e)
            }
            // Converts the response model with drivewyzeCredentialsMapper, while an Error passes
            // through with the same exception.
            when (result) {
                is Result.Success -> Result.Success(result.data?.let(drivewyzeCredentialsMapper::mapToLocal))
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> Result.Loading
            }
        }
    }
}
