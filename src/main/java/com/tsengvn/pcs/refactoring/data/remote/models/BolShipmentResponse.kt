/*
 * Describes a shipment JSON response so Gson can map it onto Kotlin objects. A top-level success
 * flag wraps a Result, which holds shipment identifiers, temperature settings, a list of trips
 * (each with its own list of stops) and the next check call. The class nesting mirrors the JSON
 * nesting. Each @field:SerializedName puts the JSON key on the backing field, which Gson reads and
 * writes by reflection.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Both success and result are nullable, so a body missing either key still parses, and callers
 * must null-check them before use.
 */
data class BolShipmentResponse(
	@field:SerializedName("success")
	val success: Boolean?,
	@field:SerializedName("result")
	val result: Result?
) {
	/**
	 * Values such as temperature and grace period arrive as strings and are not converted here.
	 * oooCheckCalls is the only non-nullable property. Gson fills fields reflectively, so a
	 * missing key leaves it at false instead of failing.
	 */
	data class Result(
		@field:SerializedName("shipment_id")
		val shipmentId: String?,
		@field:SerializedName("shipment_number")
		val shipmentNumber: String?,
		@field:SerializedName("bol_number")
		val bolNumber: String?,
		@field:SerializedName("required_temperature")
		val requiredTemperature: String?,
		@field:SerializedName("show_temperature")
		val showTemperature: String?,
		@field:SerializedName("grace_period_in_minutes")
		val gracePeriodInMinutes: String?,
		@field:SerializedName("trips")
		val trips: List<Trip>?,
		@field:SerializedName("next_check_call")
		val nextCheckCall: NextCheckCall?,
		@field:SerializedName("ooo_checkcalls")
		val oooCheckCalls: Boolean
	) {
		/**
		 * Refers to the upcoming stop and trip only by id strings. Nothing here checks that these
		 * ids match an entry in trips.
		 */
		data class NextCheckCall(
			@field:SerializedName("next_stop")
			val nextStop: String?,
			@field:SerializedName("next_stop_id")
			val nextStopId: String?,
			@field:SerializedName("next_trip_id")
			val nextTripId: String?,
			@field:SerializedName("next_type")
			val nextType: String?
		)

		/**
		 * stopsCount is a separate string, not derived from stops, so it can differ from
		 * stops.size.
		 */
		data class Trip(
			@field:SerializedName("stops_count")
			val stopsCount: String?,
			@field:SerializedName("trailer_number")
			val trailerNumber: String?,
			@field:SerializedName("trailer2_number")
			val trailer2Number: String?,
			@field:SerializedName("acknowledge")
			val acknowledge: String?,
			@field:SerializedName("carrier_type")
			val carrierType: String?,
			@field:SerializedName("trip_id")
			val tripId: String?,
			@field:SerializedName("trip_miles")
			val tripMiles: String?,
			@field:SerializedName("total_weight")
			val totalWeight: String?,
			@field:SerializedName("stops")
			val stops: List<Stop>?
		) {
			/**
			 * Coordinates, schedule times and the time zone are raw strings, so callers must parse
			 * them before doing any math or time handling.
			 */
			data class Stop(
				@field:SerializedName("street")
				val street: String?,
				@field:SerializedName("city")
				val city: String?,
				@field:SerializedName("state")
				val state: String?,
				@field:SerializedName("zip")
				val zip: String?,
				@field:SerializedName("name")
				val name: String?,
				@field:SerializedName("address")
				val address: String?,
				@field:SerializedName("location_latitude")
				val locationLatitude: String?,
				@field:SerializedName("location_longitude")
				val locationLongitude: String?,
				@field:SerializedName("stop_number")
				val stopNumber: String?,
				@field:SerializedName("stop_id")
				val stopId: String?,
				@field:SerializedName("stop_type")
				val stopType: String?,
				@field:SerializedName("scheduled_arrival")
				val scheduledArrival: String?,
				@field:SerializedName("scheduled_departure")
				val scheduledDeparture: String?,
				@field:SerializedName("carrier_arrival")
				val carrierArrival: String?,
				@field:SerializedName("carrier_departure")
				val carrierDeparture: String?,
				@field:SerializedName("time_zone")
				val timeZone: String?,
				@field:SerializedName("file_id")
				val fileId: String?,
				@field:SerializedName("document_id")
				val documentId: String?
			)
		}
	}
}
