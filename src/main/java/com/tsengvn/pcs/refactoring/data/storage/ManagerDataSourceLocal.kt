/*
 * Gives the manager screens one local-storage facade over AppDatabase. Carriers, units, drivers,
 * trailers, trucks, equipment and trips each get read-all, bulk add and delete-all calls that
 * forward straight to their DAO, and loads get read-all, bulk add and single lookup. Every call
 * except the repository factory is suspend, so callers run them from coroutines. Trips carry extra
 * logic: delete by id, replace-all refresh, and details kept across separate header, load and stop
 * tables. updateLock writes a lock code onto one stored row of a chosen entity type.
 */
package com.tsengvn.pcs.refactoring.data.storage

import com.tsengvn.pcs.refactoring.domain.models.CarrierLocal
import com.tsengvn.pcs.refactoring.domain.models.DriverLocal
import com.tsengvn.pcs.refactoring.domain.models.EquipmentItemLocal
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal
import com.tsengvn.pcs.refactoring.domain.models.TrailerLocal
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsWithLoadsAndStops
import com.tsengvn.pcs.refactoring.domain.models.TruckLocal
import com.tsengvn.pcs.refactoring.domain.models.UnitLocal
import com.tsengvn.pcs.refactoring.domain.models.UnitWithDriverLocal
import com.tsengvn.pcs.refactoring.utils.EntityLockState
import com.tsengvn.pcs.refactoring.utils.EntityType
import com.tsengvn.pcs.ui.manager.Models.LoadItem
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.Repository
import javax.inject.Inject

/**
 * Holds no state beyond the injected database; each call asks it for the needed DAO at call time.
 */
class ManagerDataSourceLocal @Inject constructor(val database: AppDatabase) {

    suspend fun getCarriers(): List<CarrierLocal> = database.carrierDao().getAll()
    suspend fun addCarriers(carriers: List<CarrierLocal>) = database.carrierDao().insertList(carriers)
    suspend fun deleteCarriers() { database.carrierDao().deleteAll() }

    suspend fun getUnits(): List<UnitLocal> = database.unitDao().getAllUnits()
    suspend fun addUnits(units: List<UnitLocal>) { database.unitDao().insertList(units) }
    suspend fun getUnitsWithDrivers(): List<UnitWithDriverLocal> = database.unitDao().getUnitsWithDrivers()
    suspend fun deleteUnits() { database.unitDao().deleteAll() }

    suspend fun getDrivers(): List<DriverLocal> = database.driverDao().getAllDrivers()
    suspend fun addDrivers(drivers: List<DriverLocal>) { database.driverDao().insertList(drivers) }
    /**
     * Loads the whole driver row and only tests it for null, so the result is true exactly when a
     * row with this id is stored.
     */
    suspend fun checkIfDriverExists(id: Int) = database.driverDao().getDriverById(id) != null

    suspend fun deleteDrivers() { database.driverDao().deleteAll() }

    suspend fun getTrailers(): List<TrailerLocal> = database.trailerDao().getAllTrailers()
    suspend fun addTrailers(trailers: List<TrailerLocal>) { database.trailerDao().insertList(trailers) }
    suspend fun deleteTrailers() { database.trailerDao().deleteAll() }

    suspend fun getTrucks(): List<TruckLocal> = database.truckDao().getAllTrucks()
    suspend fun addTrucks(trucks: List<TruckLocal>) { database.truckDao().insertList(trucks) }
    suspend fun deleteTrucks() { database.truckDao().deleteAll() }

    suspend fun getEquipment(): List<EquipmentItemLocal> = database.equipmentDao().getAllEquipment()
    suspend fun addEquipment(equipment: List<EquipmentItemLocal>) { database.equipmentDao().insertList(equipment) }
    suspend fun deleteEquipment() { database.equipmentDao().deleteAll() }

    suspend fun getTrips(): List<ManagerTripLocal> = database.managerTripDao().getAll()
    /**
     * The row is read first because the DAO delete takes an entity, not an id; a missing id such
     * as 42 returns 0 without calling delete, otherwise the DAO's deleted-row count is returned.
     */
    suspend fun deleteTripById(tripId: Int): Int {
        val trip = database.managerTripDao().getById(tripId)
        return if (trip == null) 0
        else database.managerTripDao().delete(trip)
    }
    suspend fun deleteTrips() { database.managerTripDao().deleteAll() }
    /**
     * Returns whatever the DAO insert returns for the single trip.
     */
    suspend fun addTrip(newTrip: ManagerTripLocal) = database.managerTripDao().insert(newTrip)
    suspend fun addTrips(latestTrips: List<ManagerTripLocal>) = database.managerTripDao().insertList(latestTrips)

    // Sets the lock state on the stored entity and returns the updated row count, or 0 if it is missing.
    suspend fun updateLock(id: Int, entityType: EntityType, state: EntityLockState): Int = when (entityType) {
        // Each branch follows the same path: fetch the row by id, set its locked field to
        // state.code, then write it back with update. A missing row makes let skip and the elvis
        // yields 0, and any entity type without a branch also yields 0.
        EntityType.LOAD -> database.loadDao().getLoadById(id)?.let {
            it.locked = state.code
            database.loadDao().update(it)
        } ?: 0
        EntityType.UNIT -> database.unitDao().getUnitById(id)?.let {
            it.locked = state.code
            database.unitDao().update(it)
        } ?: 0
        EntityType.TRIP -> database.managerTripDao().getById(id)?.let {
            it.locked = state.code
            database.managerTripDao().update(it)
        } ?: 0
        EntityType.DRIVER -> database.driverDao().getDriverById(id)?.let {
            it.locked = state.code
            database.driverDao().update(it)
        } ?: 0
        EntityType.TRUCK -> database.truckDao().getTruckById(id)?.let {
            it.locked = state.code
            database.truckDao().update(it)
        } ?: 0
        EntityType.TRAILER -> database.trailerDao().getById(id)?.let {
            it.locked = state.code
            database.trailerDao().update(it)
        } ?: 0
        EntityType.CARRIER -> database.carrierDao().getById(id)?.let {
            it.locked = state.code
            database.carrierDao().update(it)
        } ?: 0
        else -> 0
    }

    /**
     * Writes the trip header first, then its loads, then its stops, all through the same
     * trip-details DAO.
     */
    suspend fun addTripDetails(tripDetails: TripDetailsWithLoadsAndStops) {
        val dao = database.managerTripDetailsDao()
        dao.insertTripDetails(tripDetails.tripDetailsLocal)
        dao.insertLoads(tripDetails.loadsList)
        dao.insertStops(tripDetails.stopsList)
    }

    /**
     * Removes the header, loads and stops that share this trip id, one table at a time.
     */
    suspend fun deleteTripDetails(tripId: Int) {
        val dao = database.managerTripDetailsDao()
        dao.deleteTripDetails(tripId)
        dao.deleteTripLoads(tripId)
        dao.deleteTripStops(tripId)
    }

    /**
     * Returns null when the DAO finds no details for the id.
     */
    suspend fun getTripDetails(id: Int): TripDetailsWithLoadsAndStops? {
        return database.managerTripDetailsDao().getTripDetails(id)
    }

    /**
     * Clears every stored trip before inserting, so trips absent from latestTrips are dropped
     * rather than kept; the returned list is what insertList gives back for the new rows.
     */
    suspend fun updateTrips(latestTrips: List<ManagerTripLocal>): List<Long> {
        database.managerTripDao().deleteAll()
        return database.managerTripDao().insertList(latestTrips)
    }

    /**
     * Loads are stored as LoadItem objects through loadItemDao.
     */
    suspend fun getLoads(): List<LoadItem> {
        return database.loadItemDao().getAllLoads()
    }

    suspend fun addLoads(loads: List<LoadItem>) = database.loadItemDao().insertList(loads)

    suspend fun getLoad(id: String) = database.loadItemDao().getLoad(id)

    /**
     * Builds a fresh Repository on each call, pairing the calc-pay DAO with the calc-pay matrix
     * DAO.
     */
    fun getCalcPayAndMatrixRepository(): Repository {
        return Repository(
            database.calcPayDao(),
            database.calcPayMatrixDao()
        )
    }

}
