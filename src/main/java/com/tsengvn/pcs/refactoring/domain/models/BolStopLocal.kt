/*
 * Holds one stop of a shipment's trip as an immutable value: address, coordinates, scheduled and
 * carrier times as unparsed strings, and the stop's time zone kept apart from them.
 */
package com.tsengvn.pcs.refactoring.domain.models

/**
 * Tap flags and note or file fields default to false or empty, so a change goes through copy().
 */
data class BolStopLocal(
    val shipmentId: String,
    val tripId: String,
    val stopId: String,
    val street: String,
    val city: String,
    val state: String,
    val zip: String,
    val name: String,
    val address: String,
    val locationLatitude: Float?,
    val locationLongitude: Float?,
    val stopNumber: Int?,
    val stopType: String,
    val scheduledArrival: String,
    val scheduledDeparture: String,
    val carrierArrival: String,
    val carrierDeparture: String,
    val timeZone: String,
    val shipFromTapped: Boolean = false,
    val bolTapped: Boolean = false,
    val notesTapped: Boolean = false,
    val departTapped: Boolean = false,
    val notes: String = "",
    val notesQty: String = "",
    val notesWt: String = "",
    val fileID: String = "",
    val documentID: String = "",
)
