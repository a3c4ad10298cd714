/*
 * Fetches pay calculations for truckload drivers and co-drivers, intermodal and brokered loads,
 * and a matrix listing from a remote service, and prefers rows cached through DBViewModel. The
 * five methods that return an Observable each do their work when subscribed: they build a JSON
 * body with the customer ID and letter from prefUserData, post it with a blocking OkHttp call, and
 * emit the parsed result or call onError. The callback methods first ask dbViewModel for a cached
 * row. Only on a miss do they subscribe to one of those Observables, on a new thread, and they
 * deliver the result on the Android main thread. getIntermodalCalcPayTotal and
 * getDriverAndCoDriverInfo write fetched pay back through deleteAndCreate. getCalcPayInfoFromDB,
 * getIntermodalCalcPayInfo and getBrokeredCalcPayInfoFromDBAPI only pass the fetched object to
 * their callback.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import android.util.Log
import android.util.Pair
import com.google.gson.Gson
import com.tsengvn.pcs.Util.AppController
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.Util.Util
import com.tsengvn.pcs.ui.manager.Models.UnitModel
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayTable
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.DBViewModel
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * prefUserData supplies the customer ID and letter put into every request body; dbViewModel is the
 * cache the callback methods read first and, in two of them, refill after a fetch.
 */
class CalcPayRepository(val prefUserData: SaveData.UserData, val dbViewModel: DBViewModel) {

    /**
     * Posts a truckload pay calculation for one person on the unit, who is either the driver or
     * the co-driver, and emits the first DriverPayModelObject of the response.
     */
    fun getTruckloadCalcPayAPIFields(loadID:String,
                                     unit:UnitModel.tblUnits,
                                     selectedDriverID:String,
                                     isDriver:Boolean) : Observable<Any> {
        // Observable.create defers all of this until subscription, and the blocking execute() then
        // runs on the subscribing thread, which is why every caller here subscribes on
        // Schedulers.newThread().
        return Observable.create<Any>{ subscriber ->
            val CustomerID = prefUserData.customerID
            val CustomerLetter = prefUserData.customerLetter
            val UnitID = unit.idNo
            // Exactly one of DriverID and CoDriverID receives selectedDriverID. The other stays
            // null, and org.json's put with a null value removes the key, so that role is absent
            // from the body rather than sent as null.
            var DriverID: String? = null
            var CoDriverID: String? = null
            if (isDriver){
                DriverID = selectedDriverID
            } else{
                CoDriverID = selectedDriverID
            }
            val TruckID = unit.truckID

            val TrailerID1 = unit.trailerID1

            // All four pay-calculation methods post to the same path,
            // Util.PCS_URL_DRIVERCALCPAYTL, and differ only in the keys they put into the body.
            val URL = "https://api.payroll.example/" + Util.PCS_URL_DRIVERCALCPAYTL

            val jsonObject = JSONObject()
            try {
                jsonObject.put("customer_id", CustomerID)
                jsonObject.put("customer_letter", CustomerLetter)
                jsonObject.put("load_id", loadID)
                jsonObject.put("unit_id", UnitID)
                jsonObject.put("codriver_id", CoDriverID)
                jsonObject.put("driver_id", DriverID)
                jsonObject.put("truck_id", TruckID)
                jsonObject.put("trailer1_id", TrailerID1)

            } catch (e: Exception) {
                subscriber.onError(e)
            }

            val JSON = MediaType.parse("application/json; charset=utf-8")
            // A new client is built per call with 60-second connect, write and read limits, so a
            // stalled server can hold the worker thread that long per phase before execute()
            // throws into the catch below.
            val client = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()
            // Escaped newlines (a backslash followed by n) are parked as '|', and then every
            // remaining backslash is removed. The next three replacements unquote string values
            // that contain an array of objects. For a value put as the string [{"a":1}],
            // toString() gives :"[{\"a\":1}]". Removing backslashes gives :"[{"a":1}]". j2 turns
            // :"[{ into :[{, and j4 turns }]" into }], leaving a real array :[{"a":1}].
            val jsonString =
                    jsonObject.toString().replace("\\\\n".toRegex(), "|").replace("\\\\".toRegex(), "")
            val j2 = jsonString.replace(":\"\\[\\{".toRegex(), ":[{")
            // j3 handles an array-valued string that is the object's last member, where the
            // closing quote is followed by }. j4 then handles the same ending when a comma follows
            // instead.
            val j3 = j2.replace("\\}\\]\"\\}".toRegex(), "}]}")
            val j4 = j3.replace("\\}\\]\"".toRegex(), "}]")
            // Turns each '|' back into the two characters backslash and n (the replacement string
            // escapes its own backslash), restoring the newline escapes that the backslash removal
            // above would otherwise have destroyed.
            val j5 = j4.replace("\\|".toRegex(), "\\\\n")
            val requestBody = RequestBody.create(JSON, j5)
            val builder = Request.Builder()
            val request: Request = builder.url(URL).post(requestBody).build()
            try {
                // execute() blocks until a response or a timeout. I/O failures, and any exception
                // thrown while parsing below, land in the catch, which logs the exception and
                // forwards it to onError.
                val response = client.newCall(request).execute()
                when {
                    response.isSuccessful -> {
                        // string() reads the whole body and closes it, so only the failure branch
                        // needs an explicit close.
                        val st = response.body()?.string()
                        if (st == null) {
                            subscriber.onError(Throwable())
                        } else {
                            val gson = Gson()
                            val driverPayRequestResponse = gson.fromJson(st, DriverPayRequestResponse::class.java)
                            // Only the first entry of driverPayList is emitted. An empty list
                            // makes first() throw NoSuchElementException, which the catch below
                            // turns into onError.
                            val driverPayModelObject = driverPayRequestResponse.body.driverPayList.first()
                            subscriber.onNext(driverPayModelObject)
                            subscriber.onCompleted()
                        }
                    }
                    else -> {
                        // A non-2xx response still holds an open body, so it is closed here. The
                        // Throwable emitted has no message, so subscribers cannot tell status
                        // codes apart.
                        response.body()?.close()
                        subscriber.onError(Throwable())
                    }
                }

            } catch (e: Exception) {
                Log.e(AppController.TAG, e.toString())
                subscriber.onError(e)
            }
        }
    }

    /**
     * Intermodal variant: the person is always unit.driverID, with no co-driver or trailer, and
     * the body adds the delivery option plus payCode and paySource keys.
     */
    fun getIntermodalCalcPayAPIFields(loadID: String,
                                      unit: UnitModel.tblUnits,
                                      delOption: String?) : Observable<Any> {
        return Observable.create<Any>{ subscriber ->
            val CustomerID = prefUserData.customerID
            val CustomerLetter = prefUserData.customerLetter
            val UnitID = unit.idNo
            val DriverID = unit.driverID
            val TruckID = unit.truckID

            // A null delOption gives null, and the delOptions key is then dropped by put. A
            // non-numeric string makes toInt() throw NumberFormatException here, before either try
            // block is reached.
            val DeliveryOptionsID = delOption?.toInt()

            val URL = "https://api.payroll.example/" + Util.PCS_URL_DRIVERCALCPAYTL

            val jsonObject = JSONObject()
            try {
                jsonObject.put("customer_id", CustomerID)
                jsonObject.put("customer_letter", CustomerLetter)
                jsonObject.put("load_id", loadID)
                jsonObject.put("unit_id", UnitID)
                jsonObject.put("driver_id", DriverID)
                jsonObject.put("truck_id", TruckID)
                jsonObject.put("delOptions", DeliveryOptionsID)
                // Because put with null removes the key, payCode and paySource do not appear in
                // the body that is sent.
                jsonObject.put("payCode", null)
                jsonObject.put("paySource", null)

            } catch (e: Exception) {
                subscriber.onError(e)
            }

            val JSON = MediaType.parse("application/json; charset=utf-8")
            val client = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()
            val jsonString =
                    jsonObject.toString().replace("\\\\n".toRegex(), "|").replace("\\\\".toRegex(), "")
            val j2 = jsonString.replace(":\"\\[\\{".toRegex(), ":[{")
            val j3 = j2.replace("\\}\\]\"\\}".toRegex(), "}]}")
            val j4 = j3.replace("\\}\\]\"".toRegex(), "}]")
            val j5 = j4.replace("\\|".toRegex(), "\\\\n")
            val requestBody = RequestBody.create(JSON, j5)
            val builder = Request.Builder()
            val request: Request = builder.url(URL).post(requestBody).build()
            try {
                val response = client.newCall(request).execute()
                when {
                    response.isSuccessful -> {
                        val st = response.body()?.string()
                        if (st == null) {
                            subscriber.onError(Throwable())
                        } else {
                            val gson = Gson()
                            val driverPayRequestResponse = gson.fromJson(st, DriverPayRequestResponse::class.java)
                            val driverPayModelObject = driverPayRequestResponse.body.driverPayList.first()
                            subscriber.onNext(driverPayModelObject)
                            subscriber.onCompleted()
                        }
                    }
                    else -> {
                        response.body()?.close()
                        subscriber.onError(Throwable())
                    }
                }

            } catch (e: Exception) {
                Log.e(AppController.TAG, e.toString())
                subscriber.onError(e)
            }
        }
    }

    /**
     * The same truckload request, but both crew IDs come from the unit, and the whole
     * driverPayList is emitted instead of its first entry, so getDriverAndCoDriverInfo can match
     * entries to roles by driverId.
     */
    fun getTruckloadDriverAndCoDriverPay(loadID:String,
                                 unit:UnitModel.tblUnits) : Observable<Any> {
        return Observable.create<Any>{ subscriber ->
            val CustomerID = prefUserData.customerID
            val CustomerLetter = prefUserData.customerLetter
            val UnitID = unit.idNo
            val DriverID = unit.driverID
            // coDriverID is a non-null String here, so a solo unit's empty co-driver ID is sent as
            // an empty string rather than dropped.
            val CoDriverID = unit.coDriverID

            val TruckID = unit.truckID

            val TrailerID1 = unit.trailerID1

            val URL = "https://api.payroll.example/" + Util.PCS_URL_DRIVERCALCPAYTL

            val jsonObject = JSONObject()
            try {
                jsonObject.put("customer_id", CustomerID)
                jsonObject.put("customer_letter", CustomerLetter)
                jsonObject.put("load_id", loadID)
                jsonObject.put("unit_id", UnitID)
                jsonObject.put("driver_id", DriverID)
                jsonObject.put("codriver_id", CoDriverID)
                jsonObject.put("truck_id", TruckID)
                jsonObject.put("trailer1_id", TrailerID1)

            } catch (e: Exception) {
                subscriber.onError(e)
            }

            val JSON = MediaType.parse("application/json; charset=utf-8")
            val client = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()
            val jsonString =
                    jsonObject.toString().replace("\\\\n".toRegex(), "|").replace("\\\\".toRegex(), "")
            val j2 = jsonString.replace(":\"\\[\\{".toRegex(), ":[{")
            val j3 = j2.replace("\\}\\]\"\\}".toRegex(), "}]}")
            val j4 = j3.replace("\\}\\]\"".toRegex(), "}]")
            val j5 = j4.replace("\\|".toRegex(), "\\\\n")
            val requestBody = RequestBody.create(JSON, j5)
            val builder = Request.Builder()
            val request: Request = builder.url(URL).post(requestBody).build()
            try {
                val response = client.newCall(request).execute()
                when {
                    response.isSuccessful -> {
                        val st = response.body()?.string()
                        if (st == null) {
                            subscriber.onError(Throwable())
                        } else {
                            val gson = Gson()
                            val driverPayRequestResponse = gson.fromJson(st, DriverPayRequestResponse::class.java)
                            subscriber.onNext(driverPayRequestResponse.body.driverPayList)
                            subscriber.onCompleted()
                        }
                    }
                    else -> {
                        response.body()?.close()
                        subscriber.onError(Throwable())
                    }
                }

            } catch (e: Exception) {
                Log.e(AppController.TAG, e.toString())
                subscriber.onError(e)
            }
        }
    }

    /**
     * Brokered request: no unit or driver is sent, only the load, the carrier ID and a broker flag
     * of true, and the first pay entry of the response is emitted.
     */
    fun getBrokeredTruckloadCalcPayAPIFields(loadID: String, carrierID:String) : Observable<Any> {
        return Observable.create<Any>{ subscriber ->
            val CustomerID = prefUserData.customerID
            val CustomerLetter = prefUserData.customerLetter



            val URL = "https://api.payroll.example/" + Util.PCS_URL_DRIVERCALCPAYTL

            val jsonObject = JSONObject()
            try {
                jsonObject.put("customer_id", CustomerID)
                jsonObject.put("customer_letter", CustomerLetter)
                jsonObject.put("load_id", loadID)
                jsonObject.put("carrierId", carrierID)
                jsonObject.put("broker", true)

            } catch (e: Exception) {
                subscriber.onError(e)
            }

            val JSON = MediaType.parse("application/json; charset=utf-8")
            val client = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()
            val jsonString =
                    jsonObject.toString().replace("\\\\n".toRegex(), "|").replace("\\\\".toRegex(), "")
            val j2 = jsonString.replace(":\"\\[\\{".toRegex(), ":[{")
            val j3 = j2.replace("\\}\\]\"\\}".toRegex(), "}]}")
            val j4 = j3.replace("\\}\\]\"".toRegex(), "}]")
            val j5 = j4.replace("\\|".toRegex(), "\\\\n")
            val requestBody = RequestBody.create(JSON, j5)
            val builder = Request.Builder()
            val request: Request = builder.url(URL).post(requestBody).build()
            try {
                val response = client.newCall(request).execute()
                when {
                    response.isSuccessful -> {
                        val st = response.body()?.string()
                        if (st == null) {
                            subscriber.onError(Throwable())
                        } else {
                            val gson = Gson()
                            val driverPayRequestResponse = gson.fromJson(st, DriverPayRequestResponse::class.java)
                            val driverPayModelObject = driverPayRequestResponse.body.driverPayList.first()
                            subscriber.onNext(driverPayModelObject)
                            subscriber.onCompleted()
                        }
                    }
                    else -> {
                        response.body()?.close()
                        subscriber.onError(Throwable())
                    }
                }

            } catch (e: Exception) {
                Log.e(AppController.TAG, e.toString())
                subscriber.onError(e)
            }
        }
    }

    /**
     * Returns a typed Observable<List<MatrixListingModel>> rather than Observable<Any>, so
     * subscribers need no cast. The body carries only the customer ID and letter.
     */
    fun getMatrixListing() : Observable<List<MatrixListingModel>> {
        return Observable.create<List<MatrixListingModel>>{ subscriber ->
            val CustomerID = prefUserData.customerID
            val CustomerLetter = prefUserData.customerLetter



            val URL = "https://api.payroll.example/" + Util.PCS_URL_MATRIX_LISTING

            val jsonObject = JSONObject()
            try {
                jsonObject.put("customer_id", CustomerID)
                jsonObject.put("customer_letter", CustomerLetter)

            } catch (e: Exception) {
                subscriber.onError(e)
            }

            val JSON = MediaType.parse("application/json; charset=utf-8")
            val client = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()
            val jsonString =
                    jsonObject.toString().replace("\\\\n".toRegex(), "|").replace("\\\\".toRegex(), "")
            val j2 = jsonString.replace(":\"\\[\\{".toRegex(), ":[{")
            val j3 = j2.replace("\\}\\]\"\\}".toRegex(), "}]}")
            val j4 = j3.replace("\\}\\]\"".toRegex(), "}]")
            val j5 = j4.replace("\\|".toRegex(), "\\\\n")
            val requestBody = RequestBody.create(JSON, j5)
            val builder = Request.Builder()
            val request: Request = builder.url(URL).post(requestBody).build()
            try {
                val response = client.newCall(request).execute()
                when {
                    response.isSuccessful -> {
                        val st = response.body()?.string()
                        if (st == null) {
                            subscriber.onError(Throwable())
                        } else {
                            val gson = Gson()
                            val matrixListingRequestResponse = gson.fromJson(st, MatrixListingRequestResponse::class.java)
                            // The whole matrix list is delivered in one onNext, followed by
                            // onCompleted.
                            subscriber.onNext(matrixListingRequestResponse.body.matrix)
                            subscriber.onCompleted()
                        }
                    }
                    else -> {
                        response.body()?.close()
                        subscriber.onError(Throwable())
                    }
                }

            } catch (e: Exception) {
                Log.e(AppController.TAG, e.toString())
                subscriber.onError(e)
            }
        }
    }

    /**
     * On a cache hit, the cached row for the unit's driver or co-driver is mapped straight into a
     * DriverPayModelObject. On a miss, the truckload calculation is fetched for that one person.
     * The callback gets null only when the fetch fails. A fetched object is handed back without
     * being written to the cache.
     */
    fun getCalcPayInfoFromDB(unit: UnitModel.tblUnits, loadID: String, isDriver: Boolean,
                             callback: (calcPayModelObject: DriverPayModelObject?) -> Unit) {
        val driverID: String = if (isDriver) {
            unit.driverID
        } else{
            unit.coDriverID
        }

        // The lookup is keyed by person ID and unit ID. A null row counts as a miss and triggers
        // the network fallback.
        dbViewModel.getDriverCalcPayInfo(driverID, unit.idNo){

            if (it != null){
                // Only the truckload fields are copied. The six slots that the intermodal and
                // brokered paths fill are passed as null. paySource!! throws if the cached row's
                // paySource is null.
                val deliveryObject = DriverPayModelObject(it.id, it.paySource!!, it.payMatrix, it.payType,
                        it.loadedMiles, it.emptyMiles, it.loadedRate, it.emptyRate, it.trailerFee,
                        it.totalPay, null, null, null, null, null, null, it.hours)
                callback(deliveryObject)
            } else{
                // driverID is passed as selectedDriverID together with isDriver, so the request
                // places it under driver_id or codriver_id to match the role used for the lookup.
                // The cast relies on this Observable emitting a single DriverPayModelObject.
                getTruckloadCalcPayAPIFields(loadID, unit, driverID, isDriver)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {result ->
                                val driverPayModelObjectOnlineCall = result as DriverPayModelObject
                                callback(driverPayModelObjectOnlineCall)
                            },
                            {
                                callback(null)
                            },
                            {
                            }
                        )
            }
        }


    }

    /**
     * Intermodal counterpart of getCalcPayInfoFromDB. It always uses unit.driverID. On a hit it
     * also converts the cached string columns into numbers for the payRate, miles and numeric
     * total slots.
     */
    fun getIntermodalCalcPayInfo(unit: UnitModel.tblUnits, loadID: String,
                                 delOption: String?,
                                 callback: (calcPayModelObject: DriverPayModelObject?) -> Unit) {
        val driverID: String = unit.driverID

        dbViewModel.getDriverCalcPayInfo(driverID, unit.idNo){
            if (it != null){

                var dbPayRate: Double? = null
                try {
                    dbPayRate = it.payRate?.toDouble()
                } catch (e: NumberFormatException){
                }
                var dbMiles: Int? = null
                try {
                    // Miles are parsed through Double first so that a stored decimal is accepted.
                    // For example, "12.7" becomes 12.7 and then 12, because toInt truncates toward
                    // zero. A value like "abc" leaves dbMiles null.
                    dbMiles = it.miles?.toDouble()?.toInt()
                } catch (e: NumberFormatException){
                }
                var dbTotalPay: Double? = null
                try {
                    dbTotalPay = it.totalPay?.toDouble()
                } catch (e: NumberFormatException){
                }
                // it.totalPay fills two slots: the raw string and the parsed dbTotalPay. The
                // carrier slot is null on this path.
                val deliveryObject = DriverPayModelObject(it.id, it.paySource!!, it.payMatrix, it.payType,
                        it.loadedMiles, it.emptyMiles, it.loadedRate, it.emptyRate, it.trailerFee,
                        it.totalPay, it.payCode, dbPayRate, dbMiles, it.calc, dbTotalPay, null, it.hours)
                callback(deliveryObject)
            } else{
                // On a miss, the intermodal body is posted with delOption. A failed request
                // results in callback(null).
                getIntermodalCalcPayAPIFields(loadID, unit, delOption)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {result ->
                                val driverPayModelObjectOnlineCall = result as DriverPayModelObject
                                callback(driverPayModelObjectOnlineCall)
                            },
                            {
                                callback(null)
                            },
                            {
                            }
                        )
            }
        }
    }

    /**
     * Brokered variant. The cache lookup uses the carrier ID where the other paths use a person
     * ID, and an empty string as the unit ID. On a miss it posts the brokered request and hands
     * the result back without caching it.
     */
    fun getBrokeredCalcPayInfoFromDBAPI(loadID: String, carrierID: String,
                                        callback: (calcPayModelObject: DriverPayModelObject?) -> Unit) {
        dbViewModel.getDriverCalcPayInfo(carrierID, ""){
            if (it != null){
                var dbPayRate: Double? = null
                try {
                    dbPayRate = it.payRate?.toDouble()
                } catch (e: NumberFormatException){
                }
                var dbMiles: Int? = null
                try {
                    dbMiles = it.miles?.toDouble()?.toInt()
                } catch (e: NumberFormatException){
                }
                var dbCarrierId: Int? = null
                try{
                    // A numeric row id also fills the carrier ID slot, and a non-numeric id leaves
                    // dbCarrierId null. Unlike the intermodal path, the numeric total slot stays
                    // null here.
                    dbCarrierId = it.id.toInt()
                } catch (e: NumberFormatException){
                }
                val deliveryObject = DriverPayModelObject(it.id, it.paySource!!, it.payMatrix, it.payType,
                        it.loadedMiles, it.emptyMiles, it.loadedRate, it.emptyRate, it.trailerFee,
                        it.totalPay, it.payCode, dbPayRate, dbMiles, it.calc, null, dbCarrierId, it.hours)
                callback(deliveryObject)
            } else{
                getBrokeredTruckloadCalcPayAPIFields(loadID, carrierID)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {result ->
                                val driverPayModelObject = result as DriverPayModelObject
                                callback(driverPayModelObject)
                            },
                            {
                                callback(null)
                            },
                            {
                            }
                        )
            }
        }
    }

    /**
     * Resolves only the driver's total pay for an intermodal load, as a one-element list keyed 0.
     * On a cache miss it fetches the pay, caches it with deleteAndCreate, and then calls back. The
     * error handler is empty, so when the fetch fails the callback is never invoked.
     */
    fun getIntermodalCalcPayTotal(unit: UnitModel.tblUnits,
                                  loadID: String,
                                  delOption: String?,
                                  callback: (listOfPayRates: ArrayList<Pair<Int, String?>>) -> Unit) {
        val driverID = unit.driverID

        val listOfPayRates = arrayListOf<Pair<Int, String?>>()

        // getSingleDriverTotalPayInfo returns a list, and only the first row's totalPay is used.
        dbViewModel.getSingleDriverTotalPayInfo(driverID, unit.idNo){
            if (it.isNotEmpty()){
                listOfPayRates.add(Pair(0, it[0].totalPay))
                callback(listOfPayRates)
            } else {
                getIntermodalCalcPayAPIFields(loadID, unit, delOption)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {result ->
                                val driverPayModelObjectOnlineCall = result as DriverPayModelObject
                                // The network path reports the response's total field as text,
                                // while a cache hit reports the stored totalPay string.
                                val payRate = driverPayModelObjectOnlineCall.total.toString()
                                listOfPayRates.add(Pair(0, payRate))

                                // Caches the fetched pay under driver ID and unit ID with the
                                // driver's name. The three booleans after payCode are false, true,
                                // false, the same pattern the driver rows in
                                // getDriverAndCoDriverInfo use, while co-driver rows use false,
                                // false, true. Miles and payRate are stored as strings, which the
                                // read paths above parse back into numbers.
                                dbViewModel.deleteAndCreate(CalcPayTable(driverID, unit.idNo, unit.driverName,
                                        driverPayModelObjectOnlineCall.paySource, driverPayModelObjectOnlineCall.payMatrix,
                                        driverPayModelObjectOnlineCall.payType, driverPayModelObjectOnlineCall.loadedMiles,
                                        driverPayModelObjectOnlineCall.emptyMiles, driverPayModelObjectOnlineCall.loadedRate,
                                        driverPayModelObjectOnlineCall.emptyRate, driverPayModelObjectOnlineCall.trailerFee,
                                        driverPayModelObjectOnlineCall.totalPay,
                                        driverPayModelObjectOnlineCall.miles?.toString(),
                                        driverPayModelObjectOnlineCall.payRate?.toString(),
                                        driverPayModelObjectOnlineCall.calc,
                                        driverPayModelObjectOnlineCall.payCode, false, true, false,
                                        driverPayModelObjectOnlineCall.hours))

                                callback(listOfPayRates)
                            },
                            {
                            },
                            {
                            }
                        )
            }
        }


    }

    /**
     * Builds a list of (role, totalPay) pairs, with 0 for the driver and 1 for the co-driver,
     * preferring cached rows and fetching once for whatever is missing. With a co-driver, the two
     * cache lookups run one after the other. Without one, it follows a single-driver path like
     * getIntermodalCalcPayTotal but with the truckload request.
     */
    fun getDriverAndCoDriverInfo(loadID: String, unit: UnitModel.tblUnits,
                                 callback: (listOfPayRates: ArrayList<Pair<Int, String?>>) -> Unit) {
        // These flags are set only by cache hits. The network branch reads them so that it does
        // not add or re-cache a person the cache already supplied.
        var didSetDriverInfo = false
        var didSetCoDriverInfo = false

        val driverID = unit.driverID
        var coDriverID = unit.coDriverID
        // An empty coDriverID marks a solo unit. The assignment inside the branch stores the value
        // coDriverID already holds.
        val hasCoDriver = if (unit.coDriverID.isNotEmpty()){
            coDriverID = unit.coDriverID
            true
        } else{
            false
        }

        val listOfPayRates = arrayListOf<Pair<Int, String?>>()
        if (hasCoDriver){
            // Looks up the driver first. The co-driver lookup is nested inside this callback, so
            // both flags are settled before the decision below.
            dbViewModel.getAllCalcPayInfo(unit.idNo, driverID) {
                if (it != null) {
                    listOfPayRates.add(Pair(0, it.totalPay))
                    didSetDriverInfo = true
                }

                dbViewModel.getAllCalcPayInfo(unit.idNo, coDriverID) {
                    if (it != null) {
                        listOfPayRates.add(Pair(1, it.totalPay))
                        didSetCoDriverInfo = true
                    }

                    // When both rows are cached, the callback fires once and the check below is
                    // false, so no request is made.
                    if (didSetDriverInfo && didSetCoDriverInfo) {
                        callback(listOfPayRates)
                    }

                    // Any miss fetches both crew members in one request. Example: the driver is
                    // cached with a total of "500" and the co-driver is missing. The list is [(0,
                    // "500")] before the fetch. The loop then skips the driver's entry and appends
                    // (1, co-driver total), so the driver's pair stays first.
                    if (!didSetDriverInfo || !didSetCoDriverInfo) {
                        getTruckloadDriverAndCoDriverPay(loadID, unit)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {result ->
                                        val driverPayList = result as List<DriverPayModelObject>
                                        // Entries are matched to roles by driverId. Entries
                                        // matching neither ID are ignored, and matched pairs are
                                        // appended in response order.
                                        for (i in driverPayList.indices){
                                            if (driverPayList[i].driverId == driverID){
                                                if (!didSetDriverInfo){
                                                    listOfPayRates.add(Pair(0, driverPayList[i].totalPay))

                                                    dbViewModel.deleteAndCreate(CalcPayTable(driverID, unit.idNo, unit.driverName,
                                                            driverPayList[i].paySource, driverPayList[i].payMatrix,
                                                            driverPayList[i].payType, driverPayList[i].loadedMiles,
                                                            driverPayList[i].emptyMiles, driverPayList[i].loadedRate,
                                                            driverPayList[i].emptyRate, driverPayList[i].trailerFee,
                                                            driverPayList[i].totalPay,
                                                            driverPayList[i].miles?.toString(),
                                                            driverPayList[i].payRate?.toString(),
                                                            driverPayList[i].calc,
                                                            driverPayList[i].payCode, false, true, false,
                                                            driverPayList[i].hours))
                                                }
                                            }
                                            else if (driverPayList[i].driverId == coDriverID){
                                                if (!didSetCoDriverInfo) {
                                                    listOfPayRates.add(Pair(1, driverPayList[i].totalPay))

                                                    // The co-driver's row is cached under coDriverID
                                                    // with the co-driver's name and the flags false,
                                                    // false, true.
                                                    dbViewModel.deleteAndCreate(CalcPayTable(coDriverID, unit.idNo,
                                                            unit.coDriverName, driverPayList[i].paySource,
                                                            driverPayList[i].payMatrix, driverPayList[i].payType,
                                                            driverPayList[i].loadedMiles, driverPayList[i].emptyMiles,
                                                            driverPayList[i].loadedRate, driverPayList[i].emptyRate,
                                                            driverPayList[i].trailerFee, driverPayList[i].totalPay,
                                                            driverPayList[i].miles?.toString(),
                                                            driverPayList[i].payRate?.toString(),
                                                            driverPayList[i].calc,
                                                            driverPayList[i].payCode, false, false, true,
                                                            driverPayList[i].hours))
                                                }
                                            }
                                        }

                                        // The callback runs even if no entry matched, so the list
                                        // may hold only the cached pairs. A failed request
                                        // triggers no callback at all, because the error handler
                                        // is empty.
                                        callback(listOfPayRates)
                                    },
                                    {
                                    },
                                    {
                                    }
                                )
                    }
                }
            }
        } else{
            // Solo unit: a cached row short-circuits to [(0, totalPay)].
            dbViewModel.getSingleDriverTotalPayInfo(driverID, unit.idNo){
                if (it.isNotEmpty()){
                    listOfPayRates.add(Pair(0, it[0].totalPay))
                    callback(listOfPayRates)
                } else {
                    // Fetches with isDriver true, so the ID is sent under driver_id. Unlike
                    // getIntermodalCalcPayTotal, this path reports totalPay rather than total.
                    getTruckloadCalcPayAPIFields(loadID, unit, unit.driverID, true)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {result ->
                                    val driverPayModelObjectOnlineCall = result as DriverPayModelObject
                                    listOfPayRates.add(Pair(0, driverPayModelObjectOnlineCall.totalPay))

                                    dbViewModel.deleteAndCreate(CalcPayTable(driverID, unit.idNo, unit.driverName,
                                            driverPayModelObjectOnlineCall.paySource, driverPayModelObjectOnlineCall.payMatrix,
                                            driverPayModelObjectOnlineCall.payType, driverPayModelObjectOnlineCall.loadedMiles,
                                            driverPayModelObjectOnlineCall.emptyMiles, driverPayModelObjectOnlineCall.loadedRate,
                                            driverPayModelObjectOnlineCall.emptyRate, driverPayModelObjectOnlineCall.trailerFee,
                                            driverPayModelObjectOnlineCall.totalPay,
                                            driverPayModelObjectOnlineCall.miles?.toString(),
                                            driverPayModelObjectOnlineCall.payRate?.toString(),
                                            driverPayModelObjectOnlineCall.calc,
                                            driverPayModelObjectOnlineCall.payCode, false, true, false,
                                            driverPayModelObjectOnlineCall.hours))

                                    callback(listOfPayRates)
                                },
                                {
                                },
                                {
                                }
                            )
                }
            }
        }

    }

}
