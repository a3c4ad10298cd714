/*
 * Declares the Retrofit contract for the manager backend. Each suspend method maps to one POST
 * endpoint, and Retrofit builds the implementation at runtime from these annotations. The
 * api/MgrListings calls read trucks, drivers, trips, locations, carriers, equipment, trailers, pay
 * matrices and units. The api/DispatchLTL calls read and change a single trip and its loads,
 * notes, pay and miles. Most calls send one JSON body through the Gson instance set up for this
 * service, while getDrivers and getUnits send only query-string parameters. Every result comes
 * back wrapped in Response, so callers must check the status and body themselves.
 */
package com.tsengvn.pcs.refactoring.data.remote

import com.tsengvn.pcs.refactoring.data.remote.models.CalcMilesLtlBody
import com.tsengvn.pcs.refactoring.data.remote.models.CalcMilesLtlResponse
import com.tsengvn.pcs.refactoring.data.remote.models.CarrierResponse
import com.tsengvn.pcs.refactoring.data.remote.models.CreateNewManagerTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.CreateNewManagerTripResponse
import com.tsengvn.pcs.refactoring.data.remote.models.DeleteLoadFromTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.DeleteLoadFromTripResponse
import com.tsengvn.pcs.refactoring.data.remote.models.DeleteManagerTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.DeleteTripPayBody
import com.tsengvn.pcs.refactoring.data.remote.models.DeleteTripPayResponse
import com.tsengvn.pcs.refactoring.data.remote.models.DriverListingResponse
import com.tsengvn.pcs.refactoring.data.remote.models.EditUnitBody
import com.tsengvn.pcs.refactoring.data.remote.models.EditUnitResponse
import com.tsengvn.pcs.refactoring.data.remote.models.EquipmentListingBody
import com.tsengvn.pcs.refactoring.data.remote.models.EquipmentListingResponse
import com.tsengvn.pcs.refactoring.data.remote.models.GenericResponse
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
import com.tsengvn.pcs.refactoring.data.remote.models.LocationsResponse
import com.tsengvn.pcs.refactoring.data.remote.models.ManagerTripListingResponse
import com.tsengvn.pcs.refactoring.data.remote.models.MatrixListingBody
import com.tsengvn.pcs.refactoring.data.remote.models.MatrixListingResponse
import com.tsengvn.pcs.refactoring.data.remote.models.PostTripNoteBody
import com.tsengvn.pcs.refactoring.data.remote.models.SaveTripMilesBody
import com.tsengvn.pcs.refactoring.data.remote.models.SaveTripMilesResponse
import com.tsengvn.pcs.refactoring.data.remote.models.SaveTripPayBody
import com.tsengvn.pcs.refactoring.data.remote.models.TrailerListingResponse
import com.tsengvn.pcs.refactoring.data.remote.models.TripDetailsResponse
import com.tsengvn.pcs.refactoring.data.remote.models.TripNotesResponse
import com.tsengvn.pcs.refactoring.data.remote.models.TripOptimizeBody
import com.tsengvn.pcs.refactoring.data.remote.models.TripOptimizeResponse
import com.tsengvn.pcs.refactoring.data.remote.models.TripPayResponse
import com.tsengvn.pcs.refactoring.data.remote.models.TruckListingResponse
import com.tsengvn.pcs.refactoring.data.remote.models.UnitListingResponse
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateLockRecordResponse
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateManagerTripBody
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateManagerTripResponse
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateStateOfLoadsBody
import com.tsengvn.pcs.refactoring.data.remote.models.UpdateStateOfLoadsResponse
import com.tsengvn.pcs.refactoring.domain.models.DeleteManagerTripResponse
import com.tsengvn.pcs.refactoring.domain.models.UpdateLockRecordRequest
import com.tsengvn.pcs.ui.manager.Models.LoadsModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit returns a Response for any HTTP status without throwing, so a non-2xx reply arrives
 * with a null body and an error body to inspect. Network and parsing failures are thrown from the
 * suspended call instead. Paths without a leading slash are appended to the base URL's path.
 */
interface ManagerApiService {

    /**
     * The reply is parsed straight into a UI-layer model, not a remote model, so changing
     * LoadsModel's fields changes how this JSON is read.
     */
    @POST("api/MgrListings/GetLoadListing")
    suspend fun getLoadListing(@Body body: GetLoadListingBody): Response<LoadsModel>

    @POST("api/MgrListings/getTruckListing")
    suspend fun getTrucks(@Body body: GetTruckListingBody): Response<TruckListingResponse>

    /**
     * This POST has no body. All four values travel as URL query parameters, which Retrofit
     * URL-encodes, and the non-null String types forbid passing null.
     */
    @POST("api/MgrListings/getDriverListing")
    suspend fun getDrivers(
        @Query("iCompID") customerId: String,
        @Query("sCompLtr") customerLetter: String,
        @Query("iOffice") office: String,
        @Query("sPOSStatus") sPOSStatus: String
    ): Response<DriverListingResponse>

    /**
     * getTrips below posts the same body type to this same path, so both methods give the same
     * listing for a given body.
     */
    @POST("api/MgrListings/GetTripsListing")
    suspend fun getTripListing(@Body requestBody: GetManagerTripListingBody): Response<ManagerTripListingResponse>

    @POST("api/MgrListings/GetTripsListing")
    suspend fun getTrips(@Body body: GetManagerTripListingBody): Response<ManagerTripListingResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL. With a base URL that ends at the root slash, the resulting address matches the
     * form of the other calls.
     */
    @POST("/api/MgrListings/GetListLocations")
    suspend fun getLocationsList(@Body body: GetListingCustomerIdLetterBody): Response<LocationsResponse>

    @POST("api/v2/MgrListings/GetCarrierListing")
    suspend fun getCarriers(@Body userData: LoadCarrierListBody): Response<CarrierResponse>

    @POST("api/MgrListings/GetEquipments")
    suspend fun getEquipment(@Body body: EquipmentListingBody): Response<EquipmentListingResponse>

    @POST("api/MgrListings/GetTrailerListing")
    suspend fun getTrailerListing(@Body body: GetListingCustomerIdLetterBody): Response<TrailerListingResponse>

    @POST("api/MgrListings/GetMatrixListing")
    suspend fun getPayMatrixListing(@Body body: MatrixListingBody): Response<MatrixListingResponse>

    @POST("api/DispatchLTL/GetTripDetails")
    suspend fun getTripDetails(@Body body: GetTripDetailsBody): Response<TripDetailsResponse>

    @POST("api/DispatchLTL/RemoveLoadsFromTrip")
    suspend fun deleteLoadFromTrip(@Body body: DeleteLoadFromTripBody): Response<DeleteLoadFromTripResponse>

    @POST("api/DispatchLTL/SaveLoadNoteTrip")
    suspend fun postTripNote(@Body body: PostTripNoteBody): Response<GenericResponse>

    @POST("api/DispatchLTL/GetTripLoadUpdates")
    suspend fun getTripNotes(@Body body: GetTripNotesBody): Response<TripNotesResponse>

    @POST("api/DispatchLTL/GetCalcTripPay")
    suspend fun getTripPay(@Body body: GetTripPayBody): Response<TripPayResponse>

    @POST("api/DispatchLTL/SaveCalcTripPay")
    suspend fun saveTripPay(@Body body: SaveTripPayBody): Response<TripPayResponse>

    /**
     * confirmDeleteTripPay and deleteTripPay both post a DeleteTripPayBody to the same
     * DeleteTripPay path and share a response type, so they send identical requests.
     */
    @POST("api/DispatchLTL/DeleteTripPay")
    suspend fun confirmDeleteTripPay(@Body body: DeleteTripPayBody): Response<DeleteTripPayResponse>

    @POST("api/DispatchLTL/ImportLoadsToTrip")
    suspend fun importLoadsToTrip(@Body body: ImportLoadsToTripBody): Response<ImportLoadsToTripResponse>

    @POST("api/DispatchLTL/UpdateStateLoad")
    suspend fun updateStateOfLoads(@Body body: UpdateStateOfLoadsBody): Response<UpdateStateOfLoadsResponse>

    @POST("api/Units/EditUnit")
    suspend fun editUnit(@Body body: EditUnitBody): Response<EditUnitResponse>

    /**
     * As with getDrivers, the inputs go only into the query string and no JSON body is sent.
     */
    @POST("api/MgrListings/GetUnitListing")
    suspend fun getUnits(
        @Query("iCompID") customerId: String,
        @Query("sCompLtr") customerLetter: String,
        @Query("iOffice") office: String
    ): Response<UnitListingResponse>

// region Calculate Miles

    @POST("api/DispatchLTL/CalcMilesLTL")
    suspend fun calcMilesLtl(@Body requestBody: CalcMilesLtlBody): Response<CalcMilesLtlResponse>

    @POST("api/DispatchLTL/SaveTripMiles")
    suspend fun saveTripMiles(@Body body: SaveTripMilesBody): Response<SaveTripMilesResponse>

    @POST("api/DispatchLTL/DeleteTripPay")
    suspend fun deleteTripPay(@Body body: DeleteTripPayBody) : Response<DeleteTripPayResponse>

    /**
     * The body is a domain-layer request object, so Gson serializes that model's fields directly.
     * Renaming fields there changes the JSON sent here.
     */
    @POST("api/MgrListings/UpdateLockRecord")
    suspend fun updateLockRecord(@Body request: UpdateLockRecordRequest): Response<UpdateLockRecordResponse>

    // endregion

    //region Trip
    @POST("api/DispatchLTL/TripOptimize")
    suspend fun optimizeTrip(@Body body: TripOptimizeBody): Response<TripOptimizeResponse>

    @POST("api/dispatchLTL/CreateTrip")
    suspend fun createTrip(@Body requestBody: CreateNewManagerTripBody): Response<CreateNewManagerTripResponse>

    @POST("api/dispatchLTL/updateTrip")
    suspend fun updateTrip(@Body requestBody: UpdateManagerTripBody): Response<UpdateManagerTripResponse>

    /**
     * Although named deleteTrip, this posts to the CancelTrip path. The reply is parsed into a
     * domain-layer type, so that model's fields decide what is read from the JSON.
     */
    @POST("api/dispatchLTL/CancelTrip")
    suspend fun deleteTrip(@Body request: DeleteManagerTripBody): Response<DeleteManagerTripResponse>

    //endregion
}
