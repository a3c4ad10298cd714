/*
 * Turns a chosen truck and the saved user preferences into a Drivewyze session. setTruckId must
 * come before start(), which runs the credential request in the injected scope and reports through
 * userAlert: Loading, then Success(null) or an Error. On success the credentials become an
 * EntityInfo kept in session and DrivewyzeService is started in the foreground; stop() clears
 * session and the alert and stops the service if its companion flag says it is running.
 * showDashboard and showRecall only reflect whether session is set.
 */
package com.tsengvn.pcs.refactoring.data.drivewyze

import com.drivewyze.entities.CredentialEntity
import com.drivewyze.entities.DriverEntity
import com.drivewyze.entities.EntityInfo
import com.drivewyze.entities.VehicleEntity
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.data.remote.DriverDataSourceRemote
import com.tsengvn.pcs.refactoring.data.remote.models.GetDrivewyzeCredentialsBody
import com.tsengvn.pcs.refactoring.domain.models.DrivewyzeAlert
import com.tsengvn.pcs.refactoring.domain.models.DrivewyzeCredentialsLocal
import com.tsengvn.pcs.refactoring.domain.models.DrivewyzeError
import com.tsengvn.pcs.refactoring.domain.models.DrivewyzeErrorType
import com.tsengvn.pcs.refactoring.domain.repository.DrivewyzeRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Fetches the driver's Drivewyze credentials for the chosen truck and keeps DrivewyzeService in the
 * foreground while the session runs; alerts come in through drivewyzeAlert.
 */
class DrivewyzeRepositoryImpl(
    private val app: Context,
    private val coroutineScope: CoroutineScope,
    private val driverDataSourceRemote: DriverDataSourceRemote,
    private val prefUserData: SaveData.UserData
) : DrivewyzeRepository {

    /**
     * No replay and no buffer: events emitted while nothing collects are lost, and emit suspends
     * until every current collector has taken the value.
     */
    private val _userAlert = MutableSharedFlow<Result<DrivewyzeError>>()
    override val userAlert: SharedFlow<Result<DrivewyzeError>> = _userAlert.asSharedFlow()

    /**
     * Null means no alert; stop() resets it to null.
     */
    private val _drivewyzeAlert = MutableStateFlow<DrivewyzeAlert?>(null)
    override val drivewyzeAlert: StateFlow<DrivewyzeAlert?> = _drivewyzeAlert.asStateFlow()

    private val _truckId = MutableStateFlow<String?>(null)
    override val truckId: StateFlow<String?> = _truckId.asStateFlow()

    /**
     * Non-null only between a successful start() and the next stop().
     */
    private var session: EntityInfo? = null

    override fun setTruckId(truckId: String) {
        _truckId.value = truckId
    }

    // Without a truck the driver is asked for one; a failed lookup or one the server answers with
    // an error code ends as an ERROR alert.
    override fun start() {
        // The truck is read before launching, so a setTruckId made after start() does not change
        // this request.
        val truck = _truckId.value
        coroutineScope.launch {
            // Both null and "" lead to the truck-needed dialog with an empty message.
            if (truck.isNullOrEmpty()) {
                _userAlert.emit(Result.Error(DrivewyzeError(DrivewyzeErrorType.DIALOG_TRUCK_NEEDED, "")))
                return@launch
            }
            _userAlert.emit(Result.Loading)
            val body = GetDrivewyzeCredentialsBody(
                prefUserData.customerID, prefUserData.customerLetter, truck, prefUserData.userID
            )
            // For example with customer ID 12, letter "A", truck "T7" and user ID 5, the body
            // carries those four values in that order.
            when (val result = driverDataSourceRemote.getDrivewyzeCredentials(body)) {
                is Result.Success -> {
                    val credentials = result.data
                    // A success with no data or an empty id still counts as a failure; the
                    // server's message is shown, or "" when there is no data.
                    if (credentials == null || credentials.id.isEmpty()) {
                        _userAlert.emit(Result.Error(DrivewyzeError(DrivewyzeErrorType.ERROR, credentials?.message.orEmpty())))
                    } else {
                        session = credentials.toEntityInfo()
                        // startForegroundService obliges the service to call startForeground soon,
                        // which DrivewyzeService does in onStartCommand.
                        ContextCompat.startForegroundService(app, Intent(app, DrivewyzeService::class.java))
                        _userAlert.emit(Result.Success(null))
                    }
                }
                is Result.Error -> _userAlert.emit(
                    Result.Error(DrivewyzeError(DrivewyzeErrorType.ERROR, result.exception.message.orEmpty()))
                )
                is Result.Loading -> Unit
            }
        }
    }

    override fun stop() {
        session = null
        _drivewyzeAlert.value = null
        // isRunning is the service's companion flag, set in onCreate and cleared in onDestroy.
        if (DrivewyzeService.isRunning) app.stopService(Intent(app, DrivewyzeService::class.java))
    }

    // The dashboard and recall screens belong to the running session.
    override fun showDashboard(): Boolean = session != null

    override fun showRecall(): Boolean = session != null
}

/**
 * Copies id and token into the credential, vehicleId into the vehicle and driverId into the
 * driver; no other SDK fields are set.
 */
fun DrivewyzeCredentialsLocal.toEntityInfo(): EntityInfo {
    val entity = EntityInfo()

    val credential = CredentialEntity()
    credential.id = this.id
    credential.token = this.token
    entity.credential = credential

    val vehicle = VehicleEntity()
    vehicle.id = vehicleId
    entity.vehicle = vehicle

    val driver = DriverEntity()
    driver.id = this.driverId
    entity.driver = driver
    return entity
}
