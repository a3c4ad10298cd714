package com.tsengvn.pcs.ui.Driver.Main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * Class for interaction with server include getting history load.
 */

public class LoadingHelper {

	private final Context context;
	private final Gson gson;
	private final SaveData.UserData prefUserData;
	private final SQLiteDBHandler database;

	/**
	 * Posts the saved customer id, customer letter and driver id to the dispatch list endpoint
	 * with currorHist=history. It then clears the local history and stores the loads, trips,
	 * stops, commodities and reservations from the reply. The observable emits no items and only
	 * completes. It repeats the whole request and rewrite on every subscription.
	 */
	public Observable getHistoryLoads() {
		return Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(final Subscriber<? super String> subscriber) {
				String customer_id = prefUserData.getCustomerID();
				String customer_letter = prefUserData.getCustomerLetter();
				String driver_id = prefUserData.getUserID();
				String device_name = Util.getDeviceName();
				// The version stays empty if the package lookup fails, and the app_version header
				// is then sent with an empty value.
				String app_version = "";
				try {
					// Flag 0 requests only the basic package information, which already includes
					// versionName.
					PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
					app_version = packageInfo.versionName;
				} catch (PackageManager.NameNotFoundException e) {
					// The failure is only printed, and the request goes ahead with an empty
					// version.
					e.printStackTrace();
				}
				// The form fields and headers are built outside the try blocks. An exception here,
				// such as OkHttp rejecting a null preference value or device name, escapes call()
				// instead of being logged below.
				FormBody body = new FormBody.Builder()
						.add("customer_id", customer_id)
						.add("customer_letter", customer_letter)
						.add("driver_id", driver_id)
						.build();
				//Setup okhttp timeout
				OkHttpClient client = new OkHttpClient.Builder()
						.connectTimeout(20, TimeUnit.SECONDS)
						.writeTimeout(20, TimeUnit.SECONDS)
						.readTimeout(20, TimeUnit.SECONDS)
						.build();
				//Setup okhttp request
				Request request = new Request.Builder()
						.url("https://dispatch.example/" + Util.PCS_URL_GET_DISPATCH_LIST + "?currorHist=history")
						.addHeader("device_os", "Android")
						.addHeader("device_model", device_name)
						.addHeader("app_version", app_version)
						.post(body)
						.build();
				// The 20-second connect, write and read timeouts each cover their own phase, so
				// one call can take longer than 20 seconds in all. A new client is built on every
				// subscription.
				try {
					// execute() is a blocking call, so this observable does its network and
					// database work on whatever thread subscribes. Subscribers must move it off
					// the Android main thread, which rejects network calls.
					Response response = client.newCall(request).execute();
					// A non-success status leaves the existing history untouched, and the
					// observable still completes.
					if (response.isSuccessful()) {
						// The local history is cleared as soon as the server reports success,
						// before the body is parsed. If parsing fails, the body is null, or a
						// later step throws before rows are written, the history tables stay empty
						// or only partly refilled until the next successful call.
						database.deleteAllHistory();
						//Parse json
						DispatchLoadListRes dispatchLoadListRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
						// Gson returns null for an empty body. The history then stays cleared and
						// nothing is stored.
						if (dispatchLoadListRes != null) {
							try {
								// A response without a body stores nothing, so the history stays
								// cleared.
								if (dispatchLoadListRes.getBody() != null) {

									// A null list or a throwing getter leaves the list null, which
									// skips only the loads section. Trips and reservations are
									// still stored.
									List<DispatchLoadListRes.Loads> loadList;
									try {
										if (dispatchLoadListRes.getBody().getLoads() != null) {
											loadList = dispatchLoadListRes.getBody().getLoads();
										} else {
											loadList = null;
										}
									} catch (Exception e) {
										loadList = null;
									}

									// Trips follow the same rule: an unreadable list skips only
									// the trips section.
									List<DispatchLoadListRes.Trips> tripList;
									try {
										if (dispatchLoadListRes.getBody().getTrips() != null) {
											tripList = dispatchLoadListRes.getBody().getTrips();
										} else {
											tripList = null;
										}
									} catch (Exception e) {
										tripList = null;
									}

									List<DispatchLoadListRes.ReposReservations> reservationList = null;
									try {
										if (dispatchLoadListRes.getBody().getReposReservations() != null) {
											reservationList = dispatchLoadListRes.getBody().getReposReservations();
										}
									} catch (Exception e) {
										//Reservations stay empty when they cannot be read
									}

									//Loads
									if (loadList != null && loadList.size() > 0) {
										// Each load is written first, then its stops, then its
										// commodities. A throw partway through leaves the load
										// stored with only some of its children.
										for (int i = 0; i < loadList.size(); i++) {
											String load_idno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getIdno());
											String load_loadid = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getLoad_id());
											String load_pickupaddress = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getPickup_address());
											String load_shipaddress = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getShip_address());
											String load_loadclass = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getLoad_class());
											String load_status = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStatus());
											String load_notes = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getNotes());
											String load_equipment = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getEquipment());
											String load_equipmentx = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getEquipmentx());
											String load_truckno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getTruck_no());
											String load_trailerno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getTrailer_no());
											String load_temp = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getTemp());
											String load_commodity = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getCommodity());
											String load_haz = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getHaz());
											String load_weight = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getWeight());
											String load_pieces = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getPieces());
											String load_pallets = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getPallets());
											String load_seal = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getSeal());
											String load_miles = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getMiles());
											String load_container = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getContainer());
											String load_chassis = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getChassis());
											String load_vessel = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getVessel());
											String load_bookingno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getBookingno());
											String load_steamshipline = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getSteamshipline());
											String load_releasenumber = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getReleasenumber());
											String load_drivername = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getDrivername());
											String load_codrivername = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getCodrivername());
											String load_dispnotes = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getDispnotes());
											String load_io = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getIo());
											String load_driverpay = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getDriverpay());
											String load_driverpaycd = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getDriverpaycd());
											String load_userid = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getUserID());
											String load_codriverid = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getCodriverid());
											// size() is called on getStops() and getComs() without
											// a null check, so each load must carry both lists,
											// even if they are empty. A missing list throws, and
											// the catch below then abandons the remaining loads,
											// trips and reservations.
											List<DispatchLoadListRes.Stops> stopList = dispatchLoadListRes.getBody().getLoads().get(i).getStops();
											List<DispatchLoadListRes.Coms> comList = dispatchLoadListRes.getBody().getLoads().get(i).getComs();
											// Every load still reported as Assigned is stored in
											// history as Completed. Other statuses are stored as
											// sent.
											if(load_status.equals("Assigned")){
												load_status = "Completed";
											}
											// The existence check and the delete use the raw id
											// from the response, while the inserted row uses the
											// value returned by Util.removeNullItems. Both
											// branches insert, and the check only decides whether
											// an older row is removed first, so the row is
											// replaced rather than added twice.
											if(database.CheckIfLoadHistoryExists(dispatchLoadListRes.getBody().getLoads().get(i).getIdno())){
												database.deleteLoadHistory(dispatchLoadListRes.getBody().getLoads().get(i).getIdno());
												database.addLoadHistoryData(load_idno,load_loadid,load_pickupaddress,load_shipaddress,load_loadclass,load_status,load_notes,load_equipment,load_equipmentx,load_truckno,
														load_trailerno,load_temp,load_commodity,load_haz,load_weight,load_pieces,load_pallets,load_seal,load_container,load_chassis,load_vessel,load_bookingno,
														load_steamshipline,load_releasenumber,load_drivername,load_codrivername,load_dispnotes,load_miles,load_io,load_driverpay,load_driverpaycd,load_userid,load_codriverid);
											}else {
												database.addLoadHistoryData(load_idno,load_loadid,load_pickupaddress,load_shipaddress,load_loadclass,load_status,load_notes,load_equipment,load_equipmentx,load_truckno,
														load_trailerno,load_temp,load_commodity,load_haz,load_weight,load_pieces,load_pallets,load_seal,load_container,load_chassis,load_vessel,load_bookingno,
														load_steamshipline,load_releasenumber,load_drivername,load_codrivername,load_dispnotes,load_miles,load_io,load_driverpay,load_driverpaycd,load_userid,load_codriverid);
											}
											//Stops
											if (stopList.size() != 0) {
												for (int j = 0; j < stopList.size(); j++) {
													String loadstop_idno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getIdno());
													String loadstop_stopno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getStop_no());
													String loadstop_typesc = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getTypesc());
													String loadstop_company = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getCompany());
													String loadstop_address = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getAddress());
													String loadstop_latitude = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getLatitude());
													String loadstop_longitude = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getLongitude());
													String loadstop_dispatch_stage = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getDispatch_stage());
													String loadstop_delsdone = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getDispatch_delivery_done());
													String loadstop_contact = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getContact());
													String loadstop_availdate = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getAvail_date());
													String loadstop_timefrom = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getTime_from());
													String loadstop_timeto = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getTime_to());
													String loadstop_notes = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getNotes());
													String loadstop_phone = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getPhone());
													String loadstop_refno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getReference());
													String loadstop_scheduled = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getScheduled());
													String loadstop_pdref = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getPdref());
													String loadstop_poolyn = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getPoolyn());
													String loadstop_pickupeq = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getPickupeq());
													String loadstop_dropeq = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getDropeq());
													String loadstop_actualtimein = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualtimein());
													String loadstop_actualtimeout = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualtimeout());
													String loadstop_actualpieces = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualpieces());
													String loadstop_actualweight = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualweight());
													String loadstop_actualsealno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualsealno());
													String loadstop_actualpallets = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualpallets());
													String loadstop_actualtemp = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualtemp());
													String loadstop_actualrefno = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualrefno());
													String loadstop_actualcontainer = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualcontainer());
													String loadstop_actualchassis = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getActualchassis());
													String loadstop_directions = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getDirections());
													String loadstop_shipconsid = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getShipconsid());
													String loadstop_availfromdate = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getAvailfromdate());
													String loadstop_schedulepallets = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getSchedulepallets());
													String loadstop_schedulepieces = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getSchedulepiecess());
													String loadstop_scheduleweight = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getScheduleweight());
													String loadstop_scheduletemp= Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getScheduletemp());
													String loadstop_schedulecontainer = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getSchedulecontainer());
													String loadstop_schedulechassis = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getSchedulechassis());
													String loadstop_comvalues = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getCom_values());
													String loadstop_haz = Util.removeNullItems(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getHaz());
													// Load stops and trip stops share CheckIfStopExists,
													// deleteStop and addStopData. Loads are stored
													// before trips, so a trip stop with the same id as a
													// load stop replaces it.
													if(database.CheckIfStopExists(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getIdno())){
														database.deleteStop(dispatchLoadListRes.getBody().getLoads().get(i).getStops().get(j).getIdno());
														// addStopData takes its values by position, and
														// empty strings fill the columns a load stop does
														// not supply. load_idno goes first as the parent id.
														// The load and trip calls put different values in
														// the same positions, so a change to the parameter
														// list must be made in all four calls.
														database.addStopData(load_idno,loadstop_idno,loadstop_stopno,loadstop_typesc,loadstop_company,loadstop_address,loadstop_latitude,loadstop_longitude
																,loadstop_dispatch_stage,loadstop_delsdone,"",loadstop_contact,loadstop_availdate,loadstop_timefrom,loadstop_timeto
																,"","",loadstop_notes,"",loadstop_phone,loadstop_refno,loadstop_scheduled,loadstop_pdref
																,"","",loadstop_poolyn,loadstop_pickupeq,loadstop_dropeq,loadstop_actualtimein,loadstop_actualtimeout
																,loadstop_actualpieces,loadstop_actualweight,loadstop_actualsealno,loadstop_actualpallets,loadstop_actualtemp,loadstop_actualrefno
																,loadstop_actualcontainer,loadstop_actualchassis,loadstop_directions,loadstop_shipconsid,"",loadstop_availfromdate,loadstop_schedulepallets
																,loadstop_schedulepieces,loadstop_scheduleweight,loadstop_scheduletemp,loadstop_schedulecontainer,loadstop_schedulechassis,loadstop_comvalues
																,loadstop_haz);
													}else {
														database.addStopData(load_idno,loadstop_idno,loadstop_stopno,loadstop_typesc,loadstop_company,loadstop_address,loadstop_latitude,loadstop_longitude
																,loadstop_dispatch_stage,loadstop_delsdone,"",loadstop_contact,loadstop_availdate,loadstop_timefrom,loadstop_timeto
																,"","",loadstop_notes,"",loadstop_phone,loadstop_refno,loadstop_scheduled,loadstop_pdref
																,"","",loadstop_poolyn,loadstop_pickupeq,loadstop_dropeq,loadstop_actualtimein,loadstop_actualtimeout
																,loadstop_actualpieces,loadstop_actualweight,loadstop_actualsealno,loadstop_actualpallets,loadstop_actualtemp,loadstop_actualrefno
																,loadstop_actualcontainer,loadstop_actualchassis,loadstop_directions,loadstop_shipconsid,"",loadstop_availfromdate,loadstop_schedulepallets
																,loadstop_schedulepieces,loadstop_scheduleweight,loadstop_scheduletemp,loadstop_schedulecontainer,loadstop_schedulechassis,loadstop_comvalues
																,loadstop_haz);
													}
												}
											}
											//Commodities
											if (comList.size() != 0) {
												// Commodities are read straight from comList and
												// stored whether or not the load's stops were
												// stored.
												for (int k = 0; k < comList.size(); k++) {
													String loadcom_idno = Util.removeNullItems(comList.get(k).getiDNo());
													String loadcom_loadID = Util.removeNullItems(comList.get(k).getLoadID());
													String loadcom_compid = Util.removeNullItems(comList.get(k).getCompID());
													String loadcom_compltr = Util.removeNullItems(comList.get(k).getCompLtr());
													String loadcom_comname = Util.removeNullItems(comList.get(k).getComName());
													String loadcom_stockid = Util.removeNullItems(comList.get(k).getStockID());
													String loadcom_color = Util.removeNullItems(comList.get(k).getColor());
													String loadcom_pieces = Util.removeNullItems(comList.get(k).getPieces());
													String loadcom_piecesPU = Util.removeNullItems(comList.get(k).getPiecesPU());
													String loadcom_piecesPUDam = Util.removeNullItems(comList.get(k).getPiecesPUDam());
													String loadcom_piecesPUVar = Util.removeNullItems(comList.get(k).getPiecesPUVar());
													String loadcom_piecesDel = Util.removeNullItems(comList.get(k).getPiecesDel());
													String loadcom_piecesDelDam = Util.removeNullItems(comList.get(k).getPiecesDelDam());
													String loadcom_piecesDelVar = Util.removeNullItems(comList.get(k).getPiecesDelVar());
													String loadcom_weight = Util.removeNullItems(comList.get(k).getWeight());
													String loadcom_asWeight = Util.removeNullItems(comList.get(k).getAsWeight());
													String loadcom_tariffWeight = Util.removeNullItems(comList.get(k).getTariffWeight());
													String loadcom_comSpace = Util.removeNullItems(comList.get(k).getComSpace());
													String loadcom_seatsPerPiece = Util.removeNullItems(comList.get(k).getSeatsPerPiece());
													String loadcom_comNotes = Util.removeNullItems(comList.get(k).getLoadComNotes());
													String loadcom_sealNo = Util.removeNullItems(comList.get(k).getSealNo());
													String loadcom_pallets = Util.removeNullItems(comList.get(k).getPallets());
													String loadcom_rate = Util.removeNullItems(comList.get(k).getRate());
													String loadcom_rateType = Util.removeNullItems(comList.get(k).getRateType());
													String loadcom_amount = Util.removeNullItems(comList.get(k).getAmount());
													String loadcom_comValue = Util.removeNullItems(comList.get(k).getComValue());
													String loadcom_hazclas = Util.removeNullItems(comList.get(k).getHazClass());
													String loadcom_shopid = Util.removeNullItems(comList.get(k).getShipID());
													String loadcom_consID = Util.removeNullItems(comList.get(k).getConsID());
													String loadcom_fdayn = Util.removeNullItems(comList.get(k).getfDAYN());
													String loadcom_edinotes = Util.removeNullItems(comList.get(k).geteDIRefs());
													String loadcom_diml = Util.removeNullItems(comList.get(k).getDimL());
													String loadcom_dimw = Util.removeNullItems(comList.get(k).getDimW());
													String loadcom_dimh = Util.removeNullItems(comList.get(k).getDimH());
													String loadcom_dimMeas = Util.removeNullItems(comList.get(k).getDimMeas());
													String loadcom_stackableYN = Util.removeNullItems(comList.get(k).getStackableYN());
													String loadcom_floorLoadYN = Util.removeNullItems(comList.get(k).getFloorLoadYN());
													String loadcom_equipment = Util.removeNullItems(comList.get(k).getEquipment());
													String loadcom_dimLIn = Util.removeNullItems(comList.get(k).getDimLIn());
													String loadcom_dimWIn = Util.removeNullItems(comList.get(k).getDimWIn());
													String loadcom_dimHIn = Util.removeNullItems(comList.get(k).getDimHIn());
													String loadcom_make = Util.removeNullItems(comList.get(k).getComMake());
													String loadcom_model = Util.removeNullItems(comList.get(k).getComModel());
													String loadcom_jobdetidno = Util.removeNullItems(comList.get(k).getJobDetIDNo());
													String loadcom_allcomvalues = Util.removeNullItems(comList.get(k).getAllComValues());
													String loadcom_actualpieces = Util.removeNullItems(comList.get(k).getActualPieces());
													String loadcom_actualweight = Util.removeNullItems(comList.get(k).getActualWeight());

													try {
														// Unlike loads and stops, commodities are checked
														// and deleted by the value returned from
														// Util.removeNullItems.
														if(database.CheckIfCommodityExistsWithComIdno(loadcom_idno)){
															database.deleteCommodity(loadcom_idno);
															database.addCommodityData(loadcom_idno,loadcom_loadID,loadcom_compid,loadcom_compltr,loadcom_comname,loadcom_stockid,loadcom_color
																	,loadcom_pieces,loadcom_piecesPU,loadcom_piecesPUDam,loadcom_piecesPUVar,loadcom_piecesDel,loadcom_piecesDelDam
																	, loadcom_piecesDelVar,loadcom_weight,loadcom_asWeight,loadcom_tariffWeight,loadcom_comSpace,loadcom_seatsPerPiece,
																	loadcom_comNotes,loadcom_sealNo,loadcom_pallets,loadcom_rate,loadcom_rateType,loadcom_amount,loadcom_comValue,
																	loadcom_hazclas,loadcom_shopid,loadcom_consID,loadcom_fdayn,loadcom_edinotes,loadcom_diml,loadcom_dimw,
																	loadcom_dimh,loadcom_dimMeas,loadcom_stackableYN,loadcom_floorLoadYN,loadcom_equipment,loadcom_dimLIn,loadcom_dimWIn,
																	loadcom_dimHIn,loadcom_make,loadcom_model,loadcom_jobdetidno,loadcom_allcomvalues,loadcom_actualpieces,loadcom_actualweight);
														}else {
															database.addCommodityData(loadcom_idno,loadcom_loadID,loadcom_compid,loadcom_compltr,loadcom_comname,loadcom_stockid,loadcom_color
																	,loadcom_pieces,loadcom_piecesPU,loadcom_piecesPUDam,loadcom_piecesPUVar,loadcom_piecesDel,loadcom_piecesDelDam
																	, loadcom_piecesDelVar,loadcom_weight,loadcom_asWeight,loadcom_tariffWeight,loadcom_comSpace,loadcom_seatsPerPiece,
																	loadcom_comNotes,loadcom_sealNo,loadcom_pallets,loadcom_rate,loadcom_rateType,loadcom_amount,loadcom_comValue,
																	loadcom_hazclas,loadcom_shopid,loadcom_consID,loadcom_fdayn,loadcom_edinotes,loadcom_diml,loadcom_dimw,
																	loadcom_dimh,loadcom_dimMeas,loadcom_stackableYN,loadcom_floorLoadYN,loadcom_equipment,loadcom_dimLIn,loadcom_dimWIn,
																	loadcom_dimHIn,loadcom_make,loadcom_model,loadcom_jobdetidno,loadcom_allcomvalues,loadcom_actualpieces,loadcom_actualweight);
														}
													} catch (Exception e) {
														// If the existence check, the delete or the first
														// insert throws, the commodity is inserted from here
														// without removing any older row. The loop then goes
														// on with the next commodity.
														database.addCommodityData(loadcom_idno,loadcom_loadID,loadcom_compid,loadcom_compltr,loadcom_comname,loadcom_stockid,loadcom_color
																,loadcom_pieces,loadcom_piecesPU,loadcom_piecesPUDam,loadcom_piecesPUVar,loadcom_piecesDel,loadcom_piecesDelDam
																, loadcom_piecesDelVar,loadcom_weight,loadcom_asWeight,loadcom_tariffWeight,loadcom_comSpace,loadcom_seatsPerPiece,
																loadcom_comNotes,loadcom_sealNo,loadcom_pallets,loadcom_rate,loadcom_rateType,loadcom_amount,loadcom_comValue,
																loadcom_hazclas,loadcom_shopid,loadcom_consID,loadcom_fdayn,loadcom_edinotes,loadcom_diml,loadcom_dimw,
																loadcom_dimh,loadcom_dimMeas,loadcom_stackableYN,loadcom_floorLoadYN,loadcom_equipment,loadcom_dimLIn,loadcom_dimWIn,
																loadcom_dimHIn,loadcom_make,loadcom_model,loadcom_jobdetidno,loadcom_allcomvalues,loadcom_actualpieces,loadcom_actualweight);
													}
												}
											}
										}
									}
									//Trips
									if (tripList != null && tripList.size() > 0) {
										// Trips are stored only after every load, so a failure
										// while storing loads means no trips are stored.
										for (int i = 0; i < tripList.size(); i++) {
											String trip_idno = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getIdno());
											String trip_status = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStatus());
											String trip_loadclass = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getLoad_class());
											String trip_tripid= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getTrip_id());
											String trip_truckno= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getTruck_no());
											String trip_trailerno1= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getTrailer_no1());
											String trip_trailerno2= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getTrailer_no2());
											String trip_startdate= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStart_date());
											String trip_enddate= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getEnd_date());
											String trip_pickupadd= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getPickup_address());
											String trip_shipadd= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getShip_address());
											String trip_origcity= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getOrig_city());
											String trip_origstate= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getOrig_state());
											String trip_destcity= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getDest_city());
											String trip_desttate= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getDest_state());
											String trip_notes= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getNotes());
											String trip_msglinkid= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getMsglinkid());
											String trip_miles= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getMiles());
											String trip_pieces= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getPieces());
											String trip_weight= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getWeight());
											String trip_space= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getSpace());
											String trip_codrivername= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getCodrivername());
											// Trips follow the same rule as loads: a trip without
											// a stops list throws, and all further storing stops.
											List<DispatchLoadListRes.Stops> tripStopList = dispatchLoadListRes.getBody().getTrips().get(i).getStops();
											// Trips use the same remapping as loads: Assigned is
											// stored as Completed.
											if(trip_status.equals("Assigned")){
												trip_status = "Completed";
											}
											if(database.CheckIfTripHistoryExists(dispatchLoadListRes.getBody().getTrips().get(i).getIdno())){
												database.deleteTripHistory(dispatchLoadListRes.getBody().getTrips().get(i).getIdno());
												database.addTripHistoryData(trip_idno,trip_status,trip_loadclass,trip_tripid,trip_truckno,trip_trailerno1,trip_trailerno2,trip_startdate
														,trip_enddate,trip_pickupadd,trip_shipadd,trip_origcity,trip_origstate,trip_destcity,trip_desttate,trip_notes,trip_msglinkid
														,trip_miles,trip_pieces,trip_weight,trip_space,trip_codrivername);
											}else {
												database.addTripHistoryData(trip_idno,trip_status,trip_loadclass,trip_tripid,trip_truckno,trip_trailerno1,trip_trailerno2,trip_startdate
														,trip_enddate,trip_pickupadd,trip_shipadd,trip_origcity,trip_origstate,trip_destcity,trip_desttate,trip_notes,trip_msglinkid
														,trip_miles,trip_pieces,trip_weight,trip_space,trip_codrivername);
											}
											//Stops
											if (tripStopList.size() != 0) {
												for (int j = 0; j < tripStopList.size(); j++) {
													// The parent key for a trip stop comes from its
													// trip, not from the stop itself.
													String tripstop_tripid = Util.removeNullItems(trip_idno);
													String tripstop_idno = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getIdno());
													String tripstop_stopno = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getStop_no());
													String tripstop_typesc = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getTypesc());
													String tripstop_company = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getCompany());
													String tripstop_address = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getAddress());
													String tripstop_latitude = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getLatitude());
													String tripstop_longitude = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getLongitude());
													String tripstop_dispatch_stage = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getDispatch_stage());
													String tripstop_delsdone = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getDispatch_delivery_done());
													String tripstop_loadid = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getLoad_id());
													String tripstop_shipdate = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getShip_date());
													String tripstop_timefrom = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getTime_from());
													String tripstop_timeto = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getTime_to());
													String tripstop_pieces = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getPieces());
													String tripstop_weight = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getWeight());
													String tripstop_notes = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getNotes());
													String tripstop_phone = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getPhone());
													String tripstop_refno = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getRefno());
													String tripstop_scheduled = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getScheduled());
													String tripstop_temp = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getTemp());
													String tripstop_space= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getSpace());
													String tripstop_actualtimein= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualtimein());
													String tripstop_actualtimeout= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualtimeout());
													String tripstop_actualpieces = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualpieces());
													String tripstop_actualweight = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualweight());
													String tripstop_actualsealno = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualsealno());
													String tripstop_actualpallets = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualpallets());
													String tripstop_actualtemp = Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualtemp());
													String tripstop_actualrefno= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualrefno());
													String tripstop_actualcontainer= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualcontainer());
													String tripstop_actualchassis= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getActualchassis());
													String tripstop_directions= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getDirections());
													String tripstop_shipconsid= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getShipconsid());
													String tripstop_seal= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getSeal());
													String tripstop_availfromdate= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getAvailfromdate());
													String tripstop_schedulepallets= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getSchedulepallets());
													String tripstop_schedulepieces= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getSchedulepiecess());
													String tripstop_scheduleweight= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getScheduleweight());
													String tripstop_scheduletemp= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getScheduletemp());
													String tripstop_schedulecontainer= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getSchedulecontainer());
													String tripstop_schedulechassis= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getSchedulechassis());
													String tripstop_comvalues= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getCom_values());
													String tripstop_haz= Util.removeNullItems(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getHaz());
													if(database.CheckIfStopExists(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getIdno())){
														database.deleteStop(dispatchLoadListRes.getBody().getTrips().get(i).getStops().get(j).getIdno());
														// The first argument here is the trip id and the
														// eleventh is the stop's load id. The load stop
														// calls pass an empty string in that eleventh
														// position. Keep these positions in step with
														// addStopData.
														database.addStopData(tripstop_tripid,tripstop_idno,tripstop_stopno,tripstop_typesc,tripstop_company,tripstop_address,tripstop_latitude
																,tripstop_longitude,tripstop_dispatch_stage,tripstop_delsdone,tripstop_loadid,"",tripstop_shipdate,tripstop_timefrom
																,tripstop_timeto,tripstop_pieces,tripstop_weight,tripstop_notes,"",tripstop_phone,tripstop_refno
																,tripstop_scheduled,"",tripstop_temp,tripstop_space,"","", "",tripstop_actualtimein
																,tripstop_actualtimeout,tripstop_actualpieces,tripstop_actualweight,tripstop_actualsealno,tripstop_actualpallets,tripstop_actualtemp
																,tripstop_actualrefno,tripstop_actualcontainer,tripstop_actualchassis,tripstop_directions,tripstop_shipconsid,tripstop_seal,tripstop_availfromdate
																,tripstop_schedulepallets,tripstop_schedulepieces,tripstop_scheduleweight,tripstop_scheduletemp,tripstop_schedulecontainer,tripstop_schedulechassis,tripstop_comvalues
																,tripstop_haz);
													}else {
														database.addStopData(tripstop_tripid,tripstop_idno,tripstop_stopno,tripstop_typesc,tripstop_company,tripstop_address,tripstop_latitude
																,tripstop_longitude,tripstop_dispatch_stage,tripstop_delsdone,tripstop_loadid,"",tripstop_shipdate,tripstop_timefrom
																,tripstop_timeto,tripstop_pieces,tripstop_weight,tripstop_notes,"",tripstop_phone,tripstop_refno
																,tripstop_scheduled,"",tripstop_temp,tripstop_space,"","", "",tripstop_actualtimein
																,tripstop_actualtimeout,tripstop_actualpieces,tripstop_actualweight,tripstop_actualsealno,tripstop_actualpallets,tripstop_actualtemp
																,tripstop_actualrefno,tripstop_actualcontainer,tripstop_actualchassis,tripstop_directions,tripstop_shipconsid,tripstop_seal,tripstop_availfromdate
																,tripstop_schedulepallets,tripstop_schedulepieces,tripstop_scheduleweight,tripstop_scheduletemp,tripstop_schedulecontainer,tripstop_schedulechassis,tripstop_comvalues
																,tripstop_haz);
													}
												}
											}
										}
									}

									//Reservations
									if (reservationList != null && reservationList.size() > 0) {
										// Reservations are stored last and are skipped whenever
										// anything earlier in this block throws.
										for (int i = 0; i < reservationList.size(); i++) {
											String reservation_idno = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getIdno());
											String reservation_title = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getTitle());
											String reservation_postdate = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getPost_date());
											String reservation_loadclass = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getLoad_class());
											String reservation_loadid = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getLoad_id());
											String reservation_reservation = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getReservation());
											String reservation_allowrejectyn = Util.removeNullItems(dispatchLoadListRes.getBody().getReposReservations().get(i).getAllowrejectyn());
											// A reservation is always inserted. Any existing row
											// with the same id is deleted first, so the new row
											// replaces it.
											if(database.CheckIfReservationHistoryExists(dispatchLoadListRes.getBody().getReposReservations().get(i).getIdno())){
												database.deleteReservationHistory(dispatchLoadListRes.getBody().getReposReservations().get(i).getIdno());
											}
											database.addReservationHistoryData(reservation_idno,reservation_title,reservation_postdate,reservation_loadclass,reservation_loadid,reservation_reservation,reservation_allowrejectyn);
										}
									}
								}
							} catch (Exception e) {
								// response.message() is the HTTP reason phrase of a response that
								// already succeeded, not the text of the exception.
								Util.setFirebaseCustomLog("DispatchLoadListFrag_GetHistory", response.message());
							}
						}
					}
				} catch (Exception e) {
					// This catches network failures from execute(), a body that is not valid JSON
					// for DispatchLoadListRes, and failures in deleteAllHistory. Only Logcat gets
					// the exception text; the remote log gets a fixed string.
					Log.d(AppController.TAG, "run: " + e.toString());
					Util.setFirebaseCustomLog("DispatchLoadListFrag_GetHistory", "response.isSuccessful()");
				}
				// Every path covered by the try blocks reaches this line, including network
				// errors, non-success responses and parse failures. onNext and onError are never
				// called, so a subscriber sees only completion and cannot tell a refreshed history
				// from a failed one. It has to read the database to learn what was stored.
				subscriber.onCompleted();
			}
		});
	}
}
