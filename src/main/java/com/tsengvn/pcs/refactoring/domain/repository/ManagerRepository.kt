/*
 * Declares the data calls for manager dispatch: listings of locations, trucks, trailers, drivers,
 * units, equipment, carriers, trips and loads, and trip changes such as notes, mileage,
 * optimization, pay, unit edits, locks and deletion. Most calls return a Flow of Result, which
 * callers collect and check for success or failure on each emission. Several of them suspend
 * first, and the two note calls return a plain Result. Customer scope comes either as id and
 * letter parameters or inside a request body.
 */
package com.tsengvn.pcs.refactoring.domain.repository

import com.tsengvn.pcs.refactoring.data.remote.models.CalcMilesLtlResponse
import com.tsengvn.pcs.refactoring.data.remote.models.DeleteTripPayBody
import com.tsengvn.pcs.refactoring.data.remote.models.EditUnitResponse
import com.tsengvn.pcs.refactoring.data.remote.models.GetTripPayBody
import com.tsengvn.pcs.refactoring.data.remote.models.ImportLoadsToTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.ImportLoadsToTripResponse
import com.tsengvn.pcs.refactoring.data.remote.models.MatrixListingBody
import com.tsengvn.pcs.refactoring.data.remote.models.Notification
import com.tsengvn.pcs.refactoring.data.remote.models.Route
import com.tsengvn.pcs.refactoring.data.remote.models.SaveTripMilesResponse
import com.tsengvn.pcs.refactoring.data.remote.models.SaveTripPayBody
import com.tsengvn.pcs.refactoring.data.remote.models.TripOptimizeBody
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateLockRecordResponse
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateManagerTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateManagerTripResponse
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateStateOfLoadsBody
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateStateOfLoadsResponse
import com.tsengvn.pcs.refactoring.domain.models.CarrierLocal
import com.tsengvn.pcs.refactoring.domain.models.DeleteLoadFromTripLocal
import com.tsengvn.pcs.refactoring.domain.models.DeleteLoadResultLocal
import com.tsengvn.pcs.refactoring.domain.models.DeleteManagerTripLocal
import com.tsengvn.pcs.refactoring.domain.models.DeleteManagerTripResultLocal
import com.tsengvn.pcs.refactoring.domain.models.DeleteTripPayConfirmResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.DeleteTripPayResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.DriverLocal
import com.tsengvn.pcs.refactoring.domain.models.EquipmentItemLocal
import com.tsengvn.pcs.refactoring.domain.models.GenericResponseModel
import com.tsengvn.pcs.refactoring.domain.models.LocationLocal
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal
import com.tsengvn.pcs.refactoring.domain.models.MatrixListingResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.TrailerLocal
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsWithLoadsAndStops
import com.tsengvn.pcs.refactoring.domain.models.TripNote
import com.tsengvn.pcs.refactoring.domain.models.TripOptimizeResultLocal
import com.tsengvn.pcs.refactoring.domain.models.TripPayResponseLocal
import com.tsengvn.pcs.refactoring.domain.models.TruckLocal
import com.tsengvn.pcs.refactoring.domain.models.UnitLocal
import com.tsengvn.pcs.refactoring.domain.models.UnitWithDriverLocal
import com.tsengvn.pcs.refactoring.domain.models.UpdateLockRecordRequest
import com.tsengvn.pcs.ui.manager.Models.LoadItem
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.Repository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

interface ManagerRepository {

    fun getLocationsListing(
        customerId: String,
        customerLetter: String
    ): Flow<Result<List<LocationLocal>>>

    fun getTrucks(
        customerId: String,
        customerLetter: String,
        office: String
    ): Flow<Result<List<TruckLocal>>>

    fun getTrailerListing(
        customerId: String,
        customerLetter: String
    ): Flow<Result<List<TrailerLocal>>>

    /**
     * posStatus is an extra String argument, also required by getUnitsWithDrivers.
     */
    fun getDrivers(
        customerId: String,
        customerLetter: String,
        office: String,
        posStatus: String
    ): Flow<Result<List<DriverLocal>>>

    fun getUnits(
        customerId: String,
        customerLetter: String,
        office: String
    ): Flow<Result<List<UnitLocal>>>

    /**
     * Emits units joined with driver company, email and telephone, which callers can sort with the
     * UnitWithDriverLocal comparators.
     */
    fun getUnitsWithDrivers(
        customerId: String,
        customerLetter: String,
        office: String,
        posStatus: String
    ): Flow<Result<List<UnitWithDriverLocal>>>

    fun getEquipment(
        customerId: String,
        customerLetter: String,
        username: String,
        office: String
    ): Flow<Result<List<EquipmentItemLocal>>>

    /**
     * The parameter order differs from the other calls: the nullable loadId comes first and
     * customerLetter precedes customerId, so positional calls must follow this order.
     */
    fun getCarriers(
        loadId: Int?,
        customerLetter: String,
        customerId: String
    ): Flow<Result<List<CarrierLocal>>>

    /**
     * Suspends before returning its Flow, so it must be called inside a coroutine and the flow
     * collected afterwards; tripStatus may be null.
     */
    suspend fun getTrips(
        customerId: String,
        customerLetter: String,
        username: String,
        officeId: String,
        tripStatus: String?
    ): Flow<Result<List<ManagerTripLocal>>>

    /**
     * Returns one Result directly rather than a Flow, with tripId as an Int.
     */
    suspend fun getTripNotes(
        customerId: String,
        customerLetter: String,
        tripId: Int,
        username: String
    ): Result<List<TripNote>>

    /**
     * All inputs are Strings, including time and date, so callers must format them first. Only
     * notification may be null, and a successful Result may still hold null.
     */
    suspend fun postTripNote(
        customerId: String,
        customerLetter: String,
        username: String,
        loadId: String,
        updateCode: String,
        note: String,
        time: String,
        date: String,
        notification:String?
    ): Result<GenericResponseModel?>

    /**
     * Takes a prebuilt body instead of separate customer parameters, as updateStateOfLoads,
     * getMatrixListing and the trip pay calls also do.
     */
    fun importLoadsToTrip(body: ImportLoadsToTripBody): Flow<Result<ImportLoadsToTripResponse>>

    /**
     * mileageSys may be null; the route and notification lists are passed together with the trip
     * id.
     */
    fun calcMilesLtl(
        customerId: String,
        customerLetter: String,
        username: String,
        tripId: Int,
        mileageSys: Int?,
        tripRoutes: List<Route>,
        notifications: List<Notification>
    ): Flow<Result<CalcMilesLtlResponse>>

    /**
     * miles is an Int, so a fractional distance must be rounded before this call.
     */
    fun saveTripMiles(
        customerId: String,
        customerLetter: String,
        tripId: Int,
        miles: Int,
        routes: List<Route>,
    ): Flow<Result<SaveTripMilesResponse>>

    fun optimizeTrip(
        body: TripOptimizeBody,
        tripId: Int
    ): Flow<Result<TripOptimizeResultLocal>>

    suspend fun updateTrip(body: UpdateManagerTripBody): Flow<Result<UpdateManagerTripResponse>>

    fun getTripDetails(
        customerId: String,
        customerLetter: String,
        tripId: Int
    ): Flow<Result<TripDetailsWithLoadsAndStops>>

    /**
     * Has the same parameters and result type as getTripDetails; callers choose between the two by
     * name alone.
     */
    fun getTripDetailsRemote(
        customerId: String,
        customerLetter: String,
        tripId: Int
    ): Flow<Result<TripDetailsWithLoadsAndStops>>

    fun updateStateOfLoads(body: UpdateStateOfLoadsBody): Flow<Result<UpdateStateOfLoadsResponse>>


    /**
     * Returns a Job, so a caller that must wait for the clearing to finish can join it before
     * loading data again.
     */
    fun clearDatabases(): Job

    /**
     * loadClass is nullable here but required by getLTLLoads, which otherwise has the same
     * signature and result type.
     */
    fun getLoadListing(
        customerId: String,
        customerLetter: String,
        username: String,
        officeId: String,
        loadClass: List<String>?
    ): Flow<Result<List<LoadItem>>>

    fun getMatrixListing(body: MatrixListingBody): Flow<Result<List<MatrixListingResponseLocal>>>

    fun getLTLLoads(
        customerId: String,
        customerLetter: String,
        username: String,
        officeId: String,
        loadClass: List<String>
    ): Flow<Result<List<LoadItem>>>

    fun deleteLoadFromTrip(body: DeleteLoadFromTripLocal): Flow<Result<DeleteLoadResultLocal>>

    fun saveTripPay(body: SaveTripPayBody): Flow<Result<TripPayResponseLocal>>
    /**
     * Takes no customer, user or office arguments, unlike getTrips.
     */
    suspend fun getLocalTrips(): Flow<Result<List<ManagerTripLocal>>>

    /**
     * Exposes a Repository instance itself, so callers can use it outside this interface's
     * methods.
     */
    val calcPayAndMatrixRepository: Repository

    fun getTripPay(body: GetTripPayBody): Flow<Result<TripPayResponseLocal>>

    /**
     * deleteTripPay and confirmDeleteTripPay accept the same body type but return different
     * response models.
     */
    fun deleteTripPay(body: DeleteTripPayBody): Flow<Result<DeleteTripPayResponseLocal>>

    /**
     * customerId is an Int here, while most methods take a String. The unit, driver, codriver,
     * truck and trailer ids are all Strings.
     */
    suspend fun editUnit(
        customerId: Int,
        customerLetter: String,
        unitId: String,
        driverId: String,
        codriverId: String,
        truckId: String,
        trailerId1: String,
        trailerId2: String
    ): Flow<Result<EditUnitResponse>>

    fun confirmDeleteTripPay(body: DeleteTripPayBody): Flow<Result<DeleteTripPayConfirmResponseLocal>>

    /**
     * Emits a ManagerTripLocal for the given customer and user.
     */
    suspend fun createTrip(
        customerId: String,
        customerLetter: String,
        username: String
    ): Flow<Result<ManagerTripLocal>>

    /**
     * The request's customerId is an Int, matching editUnit rather than the String form.
     */
    suspend fun updateLockRecord(body: UpdateLockRecordRequest): Flow<Result<UpdateLockRecordResponse>>
    suspend fun deleteTrip(body: DeleteManagerTripLocal): Flow<Result<DeleteManagerTripResultLocal>>
}
