/*
 * Wraps a Retrofit API service so that each manager request returns a Result instead of throwing,
 * and converts remote response models into local domain models through the injected mappers. Each
 * public method builds or forwards a request and sends it through the private
 * safeApiCallSuspending helper. It then maps a successful body, re-wraps an Error with the same
 * exception, or passes Loading through. Several methods return the raw remote response type with
 * no mapping. A successful call with no body yields Success holding null, because every mapper
 * runs only inside a null-safe let. Four methods switch to the injected IO dispatcher with
 * withContext, while the rest run on the caller's dispatcher.
 */
package com.tsengvn.pcs.refactoring.data.remote

import com.tsengvn.pcs.refactoring.common.DispatcherIo
import android.util.Log

import com.tsengvn.pcs.refactoring.common.ApplicationIoScope
import com.tsengvn.pcs.refactoring.data.remote.mappers.CarriersMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.CreateNewManagerTripMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.DeleteLoadMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.DeleteManagerTripMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.DriverMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.EquipmentMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.GenericResponseMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.LoadMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.LocationsMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.ManagerTripListingMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.MatrixListingMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.MessageMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.PowerBiMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.TrailerMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.TripDetailsMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.TripNotesMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.TripOptimizeMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.TripPayMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.TruckMapper
import com.tsengvn.pcs.refactoring.data.remote.mappers.UnitMapper
import com.tsengvn.pcs.refactoring.data.remote.models.CalcMilesLtlBody
import com.tsengvn.pcs.refactoring.data.remote.models.CalcMilesLtlResponse
import com.tsengvn.pcs.refactoring.data.remote.models.CreateNewManagerTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.DeleteTripPayBody
import com.tsengvn.pcs.refactoring.data.remote.models.EditUnitBody
import com.tsengvn.pcs.refactoring.data.remote.models.EditUnitResponse
import com.tsengvn.pcs.refactoring.data.remote.models.EquipmentListingBody
import com.tsengvn.pcs.refactoring.data.remote.models.GetListingCustomerIdLetterBody
import com.tsengvn.pcs.refactoring.data.remote.models.GetLoadListingBody
import com.tsengvn.pcs.refactoring.data.remote.models.GetManagerTripListingBody
import com.tsengvn.pcs.refactoring.data.remote.models.GetTripDetailsBody
import com.tsengvn.pcs.refactoring.data.remote.models.GetTripNotesBody
import com.tsengvn.pcs.refactoring.data.remote.models.GetTripPayBody
import com.tsengvn.pcs.refactoring.data.remote.models.GetTruckListingBody
import com.tsengvn.pcs.refactoring.data.remote.models.ImportLoadsToTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.ImportLoadsToTripResponse
import com.tsengvn.pcs.refactoring.data.remote.models.LoadCarrierListBody
import com.tsengvn.pcs.refactoring.data.remote.models.MatrixListingBody
import com.tsengvn.pcs.refactoring.data.remote.models.Notification
import com.tsengvn.pcs.refactoring.data.remote.models.PostTripNoteBody
import com.tsengvn.pcs.refactoring.data.remote.models.Route
import com.tsengvn.pcs.refactoring.data.remote.models.SaveTripMilesBody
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
import com.tsengvn.pcs.refactoring.domain.models.UpdateLockRecordRequest
import com.tsengvn.pcs.refactoring.domain.repository.Result
import com.tsengvn.pcs.ui.manager.Models.LoadItem
import com.tsengvn.pcs.ui.manager.Models.LoadsModelMapper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import retrofit2.HttpException
import retrofit2.Response

/**
 * All fields are read-only references supplied by injection, and no method stores anything between
 * calls. The public methods therefore have no required call order and do not depend on each
 * other's results.
 */
class ManagerDataSourceRemote @Inject constructor(
    @DispatcherIo private val dispatcherIo: CoroutineDispatcher,
    @ApplicationIoScope private val applicationIoScope: CoroutineScope,
    private val managerApiService: ManagerApiService,
    private val genericResponseMapper: GenericResponseMapper,
    private val equipmentMapper: EquipmentMapper,
    private val loadMapper: LoadMapper,
    private val driverMapper: DriverMapper,
    private val truckMapper: TruckMapper,
    private val unitMapper: UnitMapper,
    private val messageMapper: MessageMapper,
    private val powerBiMapper: PowerBiMapper,
    private val trailerMapper: TrailerMapper,
    private val carriersMapper: CarriersMapper,
    private val locationsMapper: LocationsMapper,
    private val managerTripListingMapper: ManagerTripListingMapper,
    private val tripDetailsMapper: TripDetailsMapper,
    private val createNewManagerTripMapper: CreateNewManagerTripMapper,
    private val loadsModelMapper: LoadsModelMapper,
    private val tripNotesMapper: TripNotesMapper,
    private val deleteLoadMapper: DeleteLoadMapper,
    private val tripOptimizeMapper: TripOptimizeMapper,
    private val tripPayMapper: TripPayMapper,
    private val matrixListingMapper: MatrixListingMapper,
    private val deleteManagerTripMapper: DeleteManagerTripMapper
){

    // Runs the call and wraps the body, an unsuccessful response or a thrown error into a Result
    private suspend inline fun <T> safeApiCallSuspending(apiCall: suspend () -> Response<T>): Result<T> {
        // Everything inside the try is covered, including any work the apiCall lambda does before
        // the request, such as building a body. An exception there becomes Result.Error instead of
        // propagating to the caller.
        return try {
            val response = apiCall()
            // isSuccessful is true for HTTP status codes 200 through 299. For example, a 204 with
            // no content still takes the true branch.
            when (response.isSuccessful) {
                // body() may be null even on a successful response, so Success can carry null
                // data. The callers keep that null, because they map only through ?.let.
                true -> Result.Success(response.body())
                // HttpException keeps the response, so callers can read the status code and error
                // body from the exception. The log is a side effect inside also, which returns the
                // Error unchanged.
                false -> Result.Error(HttpException(response)).also {
                    Log.w("NetworkUtils", "Unsuccessful response: $response")
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable means network failures, body conversion errors and exceptions
            // from the request-building lambda all arrive here. Each one is logged by its toString
            // and returned as Result.Error.
            Log.e("NetworkUtils", e.toString())
            Result.Error(e)
        }
    }

    /**
     * Sends the customer id and letter in a shared listing body and maps the returned list into
     * TrailerLocal items. A null body stays null.
     */
    suspend fun getTrailerListing(customerId: String, customerLetter: String): Result<List<TrailerLocal>> {
        val result = safeApiCallSuspending {
            managerApiService.getTrailerListing(
                GetListingCustomerIdLetterBody(customerId, customerLetter)
            )
        }
        // The Error and Loading branches build new Result values because the type parameter
        // changes from the remote response type to the local list. The exception object itself is
        // passed on unchanged. Later methods repeat this pattern.
        return when (result) {
            is Result.Success -> Result.Success(result.data?.let { trailerMapper.mapToListOfLocal(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * Forwards the caller-built LoadCarrierListBody as is. Only the response is mapped, into
     * CarrierLocal items.
     */
    suspend fun getCarriers(userData: LoadCarrierListBody): Result<List<CarrierLocal>> {
        val result = safeApiCallSuspending {
            managerApiService.getCarriers(userData)
        }
        return when (result) {
            is Result.Success -> Result.Success(result.data?.let { carriersMapper.mapToListOfLocal(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * Unlike most methods here, the three values go to the service as separate arguments rather
     * than inside a request body.
     */
    suspend fun getUnits(customerId: String, customerLetter: String, office: String): Result<List<UnitLocal>> {
        val result = safeApiCallSuspending {
            managerApiService.getUnits(customerId, customerLetter, office)
        }
        return when (result) {
            is Result.Success -> Result.Success(result.data?.let { unitMapper.mapToListOfLocal(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * posStatus is forwarded without any check, next to the customer and office values, as a
     * separate argument.
     */
    suspend fun getDrivers(customerId: String, customerLetter: String, office: String,  posStatus:String): Result<List<DriverLocal>> {
        val result = safeApiCallSuspending {
            managerApiService.getDrivers(customerId, customerLetter, office, posStatus)
        }
        return when (result) {
            is Result.Success -> Result.Success(result.data?.let { driverMapper.mapToListOfLocal(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * Wraps the three values in GetTruckListingBody, in the same order as the method's parameters,
     * and maps the list into TruckLocal items.
     */
    suspend fun getTrucks(customerId: String, customerLetter: String, office: String): Result<List<TruckLocal>> {
        val result = safeApiCallSuspending {
            managerApiService.getTrucks(GetTruckListingBody(customerId, customerLetter, office))
        }
        return when (result) {
            is Result.Success -> Result.Success(result.data?.let { truckMapper.mapToListOfLocal(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * Uses mapToLocal on the whole response rather than mapToListOfLocal. The mapper itself yields
     * the List<EquipmentItemLocal> this method returns.
     */
    suspend fun getEquipment(customerId: String, customerLetter: String, username: String, office: String): Result<List<EquipmentItemLocal>> {
        val result = safeApiCallSuspending {
            managerApiService.getEquipment(EquipmentListingBody(customerId, customerLetter, username, office))
        }
        return when (result) {
            is Result.Success -> Result.Success(result.data?.let { equipmentMapper.mapToLocal(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }
    /**
     * No mapping step: the remote EditUnitResponse is returned as the helper produced it, so
     * Success may hold null.
     */
    suspend fun editUnit(editUnitBody: EditUnitBody): Result<EditUnitResponse>{
        return safeApiCallSuspending {
            managerApiService.editUnit(editUnitBody)
        }
    }

    /**
     * Uses the same request body type as getTrailerListing but calls the locations endpoint and
     * maps with locationsMapper.
     */
    suspend fun getLocationsListing(customerId: String, customerLetter: String): Result<List<LocationLocal>> {
        val result = safeApiCallSuspending {
            managerApiService.getLocationsList(
                GetListingCustomerIdLetterBody(customerId, customerLetter)
            )
        }
        return when (result) {
            is Result.Success -> Result.Success(result.data?.let { locationsMapper.mapToListOfLocal(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * withContext(dispatcherIo) runs both the request and the list mapping on the IO dispatcher.
     * The when expression is the last value of that block, so it becomes the method's return
     * value.
     */
    suspend fun getTripListing(userData: GetManagerTripListingBody): Result<List<ManagerTripLocal>> = withContext(dispatcherIo) {
        val result = safeApiCallSuspending {
            managerApiService.getTripListing(userData)
        }
        when (result) {
            is Result.Success -> Result.Success(result.data?.let { managerTripListingMapper.mapToListOfLocal(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * Runs on the IO dispatcher. The mapper reads newTrip nested inside the response's body field
     * instead of the top-level response. If the whole response body is null, the result stays
     * Success(null).
     */
    suspend fun createTrip(userData: CreateNewManagerTripBody): Result<ManagerTripLocal> = withContext(dispatcherIo) {
        val result = safeApiCallSuspending {
            managerApiService.createTrip(userData)
        }
        when (result) {
            is Result.Success -> Result.Success(result.data?.let { createNewManagerTripMapper.mapToLocal(it.body.newTrip) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * Packs the ids into GetTripDetailsBody. The mapper turns one response into a
     * TripDetailsWithLoadsAndStops object, not into a list.
     */
    suspend fun getTripDetails(customerId: String, customerLetter: String, tripId: Int): Result<TripDetailsWithLoadsAndStops> {
        val result = safeApiCallSuspending {
            managerApiService.getTripDetails(GetTripDetailsBody(customerId, customerLetter, tripId))
        }
        return when (result) {
            is Result.Success -> Result.Success(result.data?.let { tripDetailsMapper.mapToLocal(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * Builds GetManagerTripListingBody itself, the same body type that getTripListing accepts
     * ready-made, but sends it to the getTrips endpoint. tripStatus may be null and is forwarded
     * as is.
     */
    suspend fun getTrips(
        customerId: String,
        customerLetter: String,
        username: String,
        officeId: String,
        tripStatus: String?
    ): Result<List<ManagerTripLocal>> {
        // toInt runs inside the lambda and so inside the helper's try. A non-numeric id such as
        // "12a" therefore gives Result.Error holding a NumberFormatException instead of throwing
        // out of this method.
        val result = safeApiCallSuspending {
            managerApiService.getTrips(
                GetManagerTripListingBody(
                    customerId = customerId.toInt(),
                    customerLetter = customerLetter,
                    username = username,
                    officeId = officeId,
                    tripStatus = tripStatus
                )
            )
        }
        return when (result) {
            is Result.Success -> Result.Success(result.data?.let { managerTripListingMapper.mapToListOfLocal(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * Bundles the miles and routes into SaveTripMilesBody by position, so the argument order must
     * match that constructor. The remote response is returned without mapping.
     */
    suspend fun saveTripMiles(
        customerId: String,
        customerLetter: String,
        tripId: Int,
        miles: Int,
        routes: List<Route>
    ): Result<SaveTripMilesResponse> {
        return safeApiCallSuspending {
            managerApiService.saveTripMiles(
                SaveTripMilesBody(customerId, customerLetter, tripId, miles, routes)
            )
        }
    }

    /**
     * Forwards the caller-built update body and returns the raw UpdateManagerTripResponse.
     */
    suspend fun updateTrip(updateTripBody: UpdateManagerTripBody): Result<UpdateManagerTripResponse> {
        return safeApiCallSuspending {
            managerApiService.updateTrip(updateTripBody)
        }
    }

    /**
     * deleteManagerTripMapper works in both directions. It turns the local request into the remote
     * body before the call and turns the remote response into DeleteManagerTripResultLocal
     * afterwards.
     */
    suspend fun deleteTrip(body: DeleteManagerTripLocal): Result<DeleteManagerTripResultLocal> {
        val result = safeApiCallSuspending {
            managerApiService.deleteTrip(deleteManagerTripMapper.mapToRemote(body))
        }
        return when(result){
            is Result.Success -> Result.Success(result.data?.let { deleteManagerTripMapper.mapToLocal(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * loadClass may be null and is forwarded unchanged. Mapping uses LoadsModelMapper from the UI
     * models package, so the result is a list of LoadItem rather than a domain model.
     */
    suspend fun getLoadListing(customerId: String,
                               customerLetter: String,
                               username: String,
                               officeId: String,
                               loadClass: List<String>?): Result<List<LoadItem>>{
        val result = safeApiCallSuspending {
            managerApiService.getLoadListing(GetLoadListingBody(customerId, customerLetter, username, officeId, loadClass))
        }
        return when(result){
            is Result.Success -> Result.Success(result.data?.let { loadsModelMapper.mapResponseToLoadList(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * Runs on the IO dispatcher like getTripListing. Notes are mapped with tripNotesMapper.map
     * into a list of TripNote.
     */
    suspend fun getTripNotes(
        customerId: String,
        customerLetter: String,
        tripId: Int,
        username: String
    ): Result<List<TripNote>> = withContext(dispatcherIo){
        val result = safeApiCallSuspending {
            managerApiService.getTripNotes(GetTripNotesBody(customerId, customerLetter, tripId, username))
        }
        when(result){
            is Result.Success -> Result.Success(result.data?.let { tripNotesMapper.map(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }
    /**
     * All nine values go into PostTripNoteBody by position. time and date are passed as the caller
     * formatted them, and notification may be null. The result runs on the IO dispatcher and is
     * mapped into GenericResponseModel.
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
        notification: String?
    ): Result<GenericResponseModel> = withContext(dispatcherIo){
        val result = safeApiCallSuspending {
            managerApiService.postTripNote(PostTripNoteBody(customerId, customerLetter, username, loadId, updateCode, note, time, date, notification))
        }
        when(result){
            is Result.Success -> Result.Success(result.data?.let { genericResponseMapper.map(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * mileageSys may be null. The routes and notification lists are sent together in
     * CalcMilesLtlBody, and the remote response comes back unmapped.
     */
    suspend fun calcMilesLtl(
        customerId: String,
        customerLetter: String,
        username: String,
        tripId: Int,
        mileageSys: Int?,
        tripRoutes: List<Route>,
        notifications: List<Notification>
    ): Result<CalcMilesLtlResponse>{
        return safeApiCallSuspending {
            managerApiService.calcMilesLtl(CalcMilesLtlBody(customerId, customerLetter, username, tripId, mileageSys, tripRoutes, notifications))
        }
    }

    /**
     * Same two-way mapping as deleteTrip: deleteLoadMapper builds the remote request from the
     * local model and maps the reply into DeleteLoadResultLocal.
     */
    suspend fun deleteLoadFromTrip(body: DeleteLoadFromTripLocal): Result<DeleteLoadResultLocal> {
        val result = safeApiCallSuspending {
            managerApiService.deleteLoadFromTrip(deleteLoadMapper.mapToRemote(body))
        }
        return when(result){
            is Result.Success -> Result.Success(result.data?.let { deleteLoadMapper.mapToLocal(it) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * Only body is sent to the service. tripId never reaches the request and is instead passed to
     * the mapper together with the response.
     */
    suspend fun optimizeTrip(
        body: TripOptimizeBody,
        tripId: Int
    ): Result<TripOptimizeResultLocal> {
        val result = safeApiCallSuspending {
            managerApiService.optimizeTrip(
                body
            )
        }
        return when(result){
            is Result.Success -> Result.Success(result.data?.let { tripOptimizeMapper.mapToLocal(it, tripId) })
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * Expression body that returns the helper's Result directly, with no mapping of
     * ImportLoadsToTripResponse.
     */
    suspend fun importLoadsToTrip(
        body: ImportLoadsToTripBody
    ): Result<ImportLoadsToTripResponse> =  safeApiCallSuspending{
            managerApiService.importLoadsToTrip(
                body
            )
    }


    /**
     * Pipes the helper's Result through let into a when, the expression-bodied form of the
     * result-then-when pattern used earlier.
     */
    suspend fun getTripPay(
        body: GetTripPayBody
    ): Result<TripPayResponseLocal> = safeApiCallSuspending {
            managerApiService.getTripPay(
                body
            )
    }.let {
        // it refers to the Result here. The inner lambda names its parameter data so it does not
        // shadow it.
        when(it){
            is Result.Success -> Result.Success(it.data?.let { data -> tripPayMapper.mapTripPayResponseLocal(data) })
            is Result.Error -> Result.Error(it.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * Shares mapTripPayResponseLocal with getTripPay, so reading and saving trip pay both return
     * TripPayResponseLocal.
     */
    suspend fun saveTripPay(
        body: SaveTripPayBody
    ): Result<TripPayResponseLocal> = safeApiCallSuspending {
        managerApiService.saveTripPay(body)
    }.let {
        when(it){
            is Result.Success -> Result.Success(it.data?.let { data -> tripPayMapper.mapTripPayResponseLocal(data) })
            is Result.Error -> Result.Error(it.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * Takes the same DeleteTripPayBody as deleteConfirmTripPayLocal but calls the deleteTripPay
     * endpoint and maps with mapDeleteTripPayResponse.
     */
    suspend fun deleteTripPay(
        body: DeleteTripPayBody
    ): Result<DeleteTripPayResponseLocal> = safeApiCallSuspending {
            managerApiService.deleteTripPay(body)
    }.let {
        when(it){
            is Result.Success -> Result.Success(it.data?.let { data -> tripPayMapper.mapDeleteTripPayResponse(data) })
            is Result.Error -> Result.Error(it.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }

    }

    /**
     * Sends the same body type to the confirmDeleteTripPay endpoint. The reply is mapped by a
     * separate mapper method into DeleteTripPayConfirmResponseLocal.
     */
    suspend fun deleteConfirmTripPayLocal(
        body: DeleteTripPayBody
    ): Result<DeleteTripPayConfirmResponseLocal> = safeApiCallSuspending {
        managerApiService.confirmDeleteTripPay(body)
    }.let {
        when(it){
            is Result.Success -> Result.Success(it.data?.let { data -> tripPayMapper.mapConfirmDeleteTripPayResponse(data) })
            is Result.Error -> Result.Error(it.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }

    }

    /**
     * Calls the pay matrix listing endpoint and maps the reply into a list of
     * MatrixListingResponseLocal. A null body stays Success(null).
     */
    suspend fun getMatrixPaymentInfo(
        body: MatrixListingBody
    ): Result<List<MatrixListingResponseLocal>> = safeApiCallSuspending {
        managerApiService.getPayMatrixListing(body)
    }.let {
        when(it){
            is Result.Success -> Result.Success(it.data?.let { data -> matrixListingMapper.mapMatrixListingResponse(data) })
            is Result.Error -> Result.Error(it.exception)
            is Result.Loading -> Result.Loading // Not used here but handled
        }
    }

    /**
     * The domain-layer UpdateLockRecordRequest goes to the service with no mapper in between. The
     * remote UpdateLockRecordResponse is returned unmapped.
     */
    suspend fun updateLockRecord(
        request: UpdateLockRecordRequest
    ): Result<UpdateLockRecordResponse> = safeApiCallSuspending {
        managerApiService.updateLockRecord(request)
    }

    /**
     * Forwards the body and returns the raw UpdateStateOfLoadsResponse, with the same Success,
     * Error and null-body handling as the other pass-through methods.
     */
    suspend fun updateStateOfLoads(
        body: UpdateStateOfLoadsBody
    ): Result<UpdateStateOfLoadsResponse> = safeApiCallSuspending {
        managerApiService.updateStateOfLoads(body)
    }


}
