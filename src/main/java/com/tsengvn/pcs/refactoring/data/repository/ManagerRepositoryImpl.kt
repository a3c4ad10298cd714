/*
 * Implements the manager repository by pairing a local cache with a remote API, and most calls
 * return cold flows that run on the IO dispatcher. List reads emit the cached rows as Success,
 * then Loading, then the remote Result, and a successful non-null response replaces the matching
 * cache table. Write-style calls emit Loading and then the remote Result, and only some of them
 * mirror the change into the cache (creating, deleting or locking a trip). Nothing runs until a
 * flow is collected, so each collection repeats the remote call.
 */
package com.tsengvn.pcs.refactoring.data.repository

import com.tsengvn.pcs.refactoring.data.remote.ManagerDataSourceRemote
import com.tsengvn.pcs.refactoring.data.remote.models.CreateNewManagerTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.DeleteTripPayBody
import com.tsengvn.pcs.refactoring.data.remote.models.EditUnitBody
import com.tsengvn.pcs.refactoring.data.remote.models.GetManagerTripListingBody
import com.tsengvn.pcs.refactoring.data.remote.models.GetTripPayBody
import com.tsengvn.pcs.refactoring.data.remote.models.ImportLoadsToTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.LoadCarrierListBody
import com.tsengvn.pcs.refactoring.data.remote.models.MatrixListingBody
import com.tsengvn.pcs.refactoring.data.remote.models.Notification
import com.tsengvn.pcs.refactoring.data.remote.models.Route
import com.tsengvn.pcs.refactoring.data.remote.models.SaveTripPayBody
import com.tsengvn.pcs.refactoring.data.remote.models.TripOptimizeBody
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateManagerTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateStateOfLoadsBody
import com.tsengvn.pcs.refactoring.data.storage.ManagerDataSourceLocal
import com.tsengvn.pcs.refactoring.domain.models.DeleteLoadFromTripLocal
import com.tsengvn.pcs.refactoring.domain.models.DeleteManagerTripLocal
import com.tsengvn.pcs.refactoring.domain.models.LocationLocal
import com.tsengvn.pcs.refactoring.domain.models.UpdateLockRecordRequest
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: every cached value lives behind localSource, and every network call
 * goes through remoteSource.
 */
class ManagerRepositoryImpl(
    private val localSource: ManagerDataSourceLocal,
    private val remoteSource: ManagerDataSourceRemote
): ManagerRepository {

    /**
     * Starts a fresh scope on each call, so the deletions are not tied to the caller's lifecycle
     * and can still be running when this returns; the returned Job is the only way to wait for
     * them. Carriers, equipment and loads are not cleared by these five calls.
     */
    override fun clearDatabases() = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
        localSource.deleteDrivers()
        localSource.deleteTrailers()
        localSource.deleteTrucks()
        localSource.deleteUnits()
        localSource.deleteTrips()
    }

    /**
     * Collectors get three or four values in order: cached trailers, Loading, then the remote
     * Result. The cache is rewritten after the remote value is emitted, so the remote Success
     * reaches the UI before the table is replaced.
     */
    override fun getTrailerListing(
        customerId: String,
        customerLetter: String
    ) = flow {

        val localData = localSource.getTrailers()
        emit(Result.Success(localData))

        emit(Result.Loading)

        val remoteData = remoteSource.getTrailerListing(customerId, customerLetter)
        emit(remoteData)
        if (remoteData is Result.Success) {
            // A Success with null data ends the flow with the old cache kept; an Error skips the
            // block, so the cache is also kept.
            val data = remoteData.data ?: return@flow
            localSource.run {
                // Delete then add replaces the whole table, so rows the server no longer returns
                // disappear.
                deleteTrailers()
                addTrailers(data)
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun getCarriers(
        loadId: Int?,
        customerLetter: String,
        customerId: String
    ) = flow {
        // Same cache-then-network order as the trailer listing, applied to the carriers table.
        val localData = localSource.getCarriers()
        emit(Result.Success(localData))

        emit(Result.Loading)

        // A null loadId becomes the text "null" through toString, so the body always carries a
        // string.
        val body = LoadCarrierListBody(customerId, customerLetter, loadId.toString())
        val remoteData = remoteSource.getCarriers(body)
        emit(remoteData)
        if (remoteData is Result.Success) {
            val data = remoteData.data ?: return@flow
            localSource.run {
                deleteCarriers()
                addCarriers(data)
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun getUnits(
        customerId: String,
        customerLetter: String,
        office: String,
    ) = flow {
        // Same cache-then-network order as the trailer listing, applied to the units table.
        val localData = localSource.getUnits()
        emit(Result.Success(localData))

        emit(Result.Loading)

        val remoteData = remoteSource.getUnits(customerId, customerLetter, office)
        emit(remoteData)
        if (remoteData is Result.Success) {
            val data = remoteData.data ?: return@flow
            localSource.run {
                deleteUnits()
                addUnits(data)
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun getDrivers(
        customerId: String,
        customerLetter: String,
        office: String,
        posStatus: String,
    ) = flow {
        // Same cache-then-network order as the trailer listing, applied to the drivers table.
        val localData = localSource.getDrivers()
        emit(Result.Success(localData))

        emit(Result.Loading)

        val remoteData = remoteSource.getDrivers(customerId, customerLetter, office, posStatus)
        emit(remoteData)
        if (remoteData is Result.Success) {
            val data = remoteData.data ?: return@flow
            localSource.run {
                deleteDrivers()
                addDrivers(data)
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun getTrucks(
        customerId: String,
        customerLetter: String,
        office: String,
    ) = flow {
        // Same cache-then-network order as the trailer listing, applied to the trucks table.
        val localData = localSource.getTrucks()
        emit(Result.Success(localData))

        emit(Result.Loading)

        val remoteData = remoteSource.getTrucks(customerId, customerLetter, office)
        emit(remoteData)
        if (remoteData is Result.Success) {
            val data = remoteData.data ?: return@flow
            localSource.run {
                deleteTrucks()
                addTrucks(data)
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun getEquipment(
        customerId: String,
        customerLetter: String,
        username: String,
        office: String,
    ) = flow {
        // Same cache-then-network order as the trailer listing, applied to the equipment table.
        val localData = localSource.getEquipment()
        emit(Result.Success(localData))

        emit(Result.Loading)

        val remoteData = remoteSource.getEquipment(customerId, customerLetter, username, office)
        emit(remoteData)
        if (remoteData is Result.Success) {
            val data = remoteData.data ?: return@flow
            localSource.run {
                deleteEquipment()
                addEquipment(data)
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun getUnitsWithDrivers(
        customerId: String,
        customerLetter: String,
        office: String,
        posStatus: String,
    ) = flow {
        // Emits the cached join first, but never emits the raw remote lists; on success the
        // refreshed join is read back from the cache instead.
        val localData = localSource.getUnitsWithDrivers()
        emit(Result.Success(localData))

        emit(Result.Loading)

        // Both requests run one after the other, and the drivers request is made even if the units
        // request has already failed.
        val unitsResult = remoteSource.getUnits(customerId, customerLetter, office)
        val driversResult = remoteSource.getDrivers(customerId, customerLetter, office, posStatus)

        // Trace: units Error stops here, so drivers are not saved even if their request succeeded.
        if (unitsResult is Result.Error) {
            emit(unitsResult)
            return@flow
        }

        if (unitsResult is Result.Success) {
            val data = unitsResult.data
            if (data != null) {
                // Units are saved before the drivers result is checked, so units Success with
                // drivers Error leaves new units and old drivers in the cache.
                localSource.run {
                    deleteUnits()
                    addUnits(data)
                }
            }
        }

        if (driversResult is Result.Error) {
            emit(driversResult)
            return@flow
        }

        if (driversResult is Result.Success) {
            val data = driversResult.data
            if (data != null) {
                localSource.run {
                    deleteDrivers()
                    addDrivers(data)
                }
            }
        }

        // The joined view is only re-read once both remote refreshes succeeded
        if (unitsResult !is Result.Success || driversResult !is Result.Success) return@flow

        // Reached when both results are Success, even if either had null data and its table was
        // left as it was.
        val dbLocalData = localSource.getUnitsWithDrivers()
        emit(Result.Success(dbLocalData))

    }.flowOn(Dispatchers.IO)

    /**
     * Pure pass-through: emits Loading then the remote Result, with no cache read or write.
     */
    override suspend fun editUnit(
        customerId: Int,
        customerLetter: String,
        unitId: String,
        driverId: String,
        codriverId: String,
        truckId: String,
        trailerId1: String,
        trailerId2: String
    ) = flow {

        emit(Result.Loading)

        val body = EditUnitBody(customerId, customerLetter, unitId, driverId, codriverId, truckId, trailerId1, trailerId2)

        val remoteData = remoteSource.editUnit(body)

        emit(remoteData)

    }.flowOn(Dispatchers.IO)

    /**
     * The explicit type argument fixes the element type, since no cached value is emitted first.
     */
    override fun getLocationsListing(
        customerId: String,
        customerLetter: String
    ) = flow<Result<List<LocationLocal>>> {

        emit(Result.Loading)

        val remoteData = remoteSource.getLocationsListing(customerId, customerLetter)
        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    override suspend fun getTrips(
        customerId: String,
        customerLetter: String,
        username: String,
        officeId: String,
        tripStatus: String?
    ) = flow {

        // Cached trips come first, as in the other listings.
        val localData = localSource.getTrips()
        emit(Result.Success(localData))

        emit(Result.Loading)

        // customerId.toInt() throws NumberFormatException for non-numeric text, and that happens
        // inside the flow, so it surfaces to the collector after the cached and Loading values.
        val body = GetManagerTripListingBody(customerId.toInt(), customerLetter, username, officeId, tripStatus)

        val remoteData = remoteSource.getTripListing(body)

        // Unlike the trailer listing, the cache is replaced before the remote Result is emitted,
        // so a collector that re-reads local trips on Success sees the new rows.
        if (remoteData is Result.Success) {
            val data = remoteData.data
            if (data != null) {
                localSource.run {
                    deleteTrips()
                    addTrips(data)
                }
            }
        }

        emit(remoteData)

    }.flowOn(Dispatchers.IO)

    /**
     * Has no flowOn, so the cache read runs in the collector's context.
     */
    override suspend fun getLocalTrips() = flow {
        emit(Result.Loading)

        val localData = localSource.getTrips()
        emit(Result.Success(localData))
    }

    override suspend fun createTrip(
        customerId: String,
        customerLetter: String,
        username: String
    ) = flow {
        emit(Result.Loading)

        // As in getTrips, a non-numeric customerId throws here during collection.
        val body = CreateNewManagerTripBody(customerId.toInt(), customerLetter, username)
        val remoteData = remoteSource.createTrip(body)

        if (remoteData is Result.Success) {
            val data = remoteData.data
            if (data != null) {
                // Adds only the new trip, keeping the rest of the cached trips.
                localSource.addTrip(data)
            }
        }

        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    /**
     * The cache is not updated, so cached trips keep their old values until the next getTrips.
     */
    override suspend fun updateTrip(body: UpdateManagerTripBody) = flow {
        emit(Result.Loading)

        val remoteData = remoteSource.updateTrip(body)

        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    override suspend fun deleteTrip(body: DeleteManagerTripLocal) = flow {
        emit(Result.Loading)

        val remoteData = remoteSource.deleteTrip(body)

        // The cached trip is removed only when the server returns Success with non-null data;
        // otherwise the cache is left unchanged.
        if (remoteData is Result.Success && remoteData.data != null) {
            localSource.deleteTripById(body.tripId)
        }

        emit(remoteData)

    }.flowOn(Dispatchers.IO)

    /**
     * A getter, so each access asks localSource again rather than keeping one instance here.
     */
    override val calcPayAndMatrixRepository get() = localSource.getCalcPayAndMatrixRepository()

    override fun getTripDetails(
        customerId: String,
        customerLetter: String,
        tripId: Int
    ) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.getTripDetails(customerId, customerLetter, tripId)

        // On any Success the cached details for tripId are deleted first; with null data nothing
        // is re-added, leaving that trip with no cached details.
        if (remoteData is Result.Success) {
            localSource.deleteTripDetails(tripId)
            remoteData.data?.let { localSource.addTripDetails(it) }
        }
        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    /**
     * Makes the same remote call as getTripDetails but never touches the cache, and runs in the
     * collector's context because it has no flowOn.
     */
    override fun getTripDetailsRemote(
        customerId: String,
        customerLetter: String,
        tripId: Int
    ) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.getTripDetails(customerId, customerLetter, tripId)
        emit(remoteData)
    }

    /**
     * Remote only; the cached trip details are not updated here.
     */
    override fun deleteLoadFromTrip(body: DeleteLoadFromTripLocal) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.deleteLoadFromTrip(body)
        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    override fun optimizeTrip(
        body: TripOptimizeBody,
        tripId: Int
    )= flow {
        emit(Result.Loading)
        val remoteData = remoteSource.optimizeTrip(body, tripId)
        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    /**
     * Remote only; the mileage and routes are not written to the cache.
     */
    override fun saveTripMiles(
        customerId: String,
        customerLetter: String,
        tripId: Int,
        miles: Int,
        routes: List<Route>
    ) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.saveTripMiles(customerId, customerLetter, tripId, miles, routes)
        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    /**
     * Remote only; mileageSys may be null and is passed through unchanged.
     */
    override fun calcMilesLtl(
        customerId: String,
        customerLetter: String,
        username: String,
        tripId: Int,
        mileageSys: Int?,
        tripRoutes: List<Route>,
        notifications: List<Notification>
    ) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.calcMilesLtl(customerId, customerLetter, username, tripId, mileageSys, tripRoutes, notifications)
        emit(remoteData)
    }.flowOn(Dispatchers.IO)


    override fun getLoadListing(
        customerId: String,
        customerLetter: String,
        username: String,
        officeId: String,
        loadClass: List<String>?
    ) = flow {
        // Same cache-then-network order, but the cache is written before the remote Result is
        // emitted.
        val localData = localSource.getLoads()
        emit(Result.Success(localData))

        emit(Result.Loading)

        val remoteData = remoteSource.getLoadListing(customerId, customerLetter, username, officeId, loadClass)

        if (remoteData is Result.Success) {
            val data = remoteData.data
            if (data != null) {
                // No delete step comes before this, unlike the other listings, so how existing
                // rows are kept or replaced depends on addLoads.
                localSource.addLoads(data)
            }
        }

        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    /**
     * Reuses the load listing request without caching, so LTL results never overwrite the cached
     * loads; it has no flowOn.
     */
    override fun getLTLLoads(
        customerId: String,
        customerLetter: String,
        username: String,
        officeId: String,
        loadClass: List<String>
    ) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.getLoadListing(customerId, customerLetter, username, officeId, loadClass)
        emit(remoteData)
    }

    /**
     * Has no flowOn, so the remote call runs in the collector's context.
     */
    override fun importLoadsToTrip(body: ImportLoadsToTripBody) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.importLoadsToTrip(body)
        emit(remoteData)
    }

    override fun updateStateOfLoads(body: UpdateStateOfLoadsBody) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.updateStateOfLoads(body)
        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    /**
     * Returns the remote Result directly instead of a flow, so there is no Loading value and the
     * call runs on the caller's dispatcher.
     */
    override suspend fun getTripNotes(
        customerId: String,
        customerLetter: String,
        tripId: Int,
        username: String,
    ) = remoteSource.getTripNotes(customerId, customerLetter, tripId, username)

    /**
     * Same direct suspend delegation as getTripNotes; notification may be null.
     */
    override suspend fun postTripNote(
        customerId: String,
        customerLetter: String,
        username: String,
        loadId: String,
        updateCode: String,
        note: String,
        time: String,
        date: String,
        notification: String?
    ) = remoteSource.postTripNote(customerId, customerLetter, username, loadId, updateCode, note, time, date, notification)

    /**
     * The trip pay calls from here to getMatrixListing are remote only, each emitting Loading then
     * the remote Result.
     */
    override fun getTripPay(body: GetTripPayBody) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.getTripPay(body)
        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    override fun saveTripPay(body: SaveTripPayBody) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.saveTripPay(body)
        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    override fun deleteTripPay(body: DeleteTripPayBody) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.deleteTripPay(body)
        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    /**
     * Takes the same body type as deleteTripPay but goes to a separate remote call.
     */
    override fun confirmDeleteTripPay(body: DeleteTripPayBody) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.deleteConfirmTripPayLocal(body)
        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    override fun getMatrixListing(body: MatrixListingBody) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.getMatrixPaymentInfo(body)
        emit(remoteData)
    }.flowOn(Dispatchers.IO)

    override suspend fun updateLockRecord(
        request: UpdateLockRecordRequest
    ) = flow {
        emit(Result.Loading)
        val remoteData = remoteSource.updateLockRecord(request)

        // The local lock is changed only for Success with non-null data whose body is null; any
        // other response leaves the cache unchanged.
        if (remoteData is Result.Success && remoteData.data != null) {
            if (remoteData.data.body == null) {
                // entityId.toInt() throws for non-numeric text, which would end the flow before
                // the remote Result is emitted.
                localSource.updateLock(request.entityId.toInt(), request.type, request.state)
            }
        }

        emit(remoteData)
    }.flowOn(Dispatchers.IO)
}
