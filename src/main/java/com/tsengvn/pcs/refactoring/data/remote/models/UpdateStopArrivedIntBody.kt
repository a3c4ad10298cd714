/*
 * Defines the shape of a JSON object for Gson, one string-valued key per property, with each key
 * name taken from its SerializedName annotation rather than the Kotlin property name.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every value is a String, so callers must format numbers, dates, times and coordinates before
 * building it. Renaming a property leaves the JSON unchanged, but editing an annotation string
 * changes the key. Only timeOut (empty) and versionNo (a fixed build string) have defaults, and
 * they come last, so positional calls may stop after actualTimeIn. Being a data class, copy() can
 * change single fields.
 */
data class UpdateStopArrivedIntBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("typesc")
    val typesc: String,
    @SerializedName("idno")
    val idNo: String,
    @SerializedName("load_id")
    val loadId: String,
    @SerializedName("stop_no")
    val stopNo: String,
    @SerializedName("avail_date")
    val availDate: String,
    @SerializedName("time_from")
    val timeFrom: String,
    @SerializedName("time_to")
    val timeTo: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("time_in")
    val timeIn: String,
    @SerializedName("notes")
    val notes: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("reference")
    val reference: String,
    @SerializedName("scheduled")
    val scheduled: String,
    @SerializedName("pdref")
    val pdref: String,
    @SerializedName("pieces")
    val pieces: String,
    @SerializedName("weight")
    val weight: String,
    @SerializedName("pallets")
    val pallets: String,
    @SerializedName("seal")
    val seal: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("haz")
    val haz: String,
    @SerializedName("temp")
    val temp: String,
    @SerializedName("space")
    val space: String,
    @SerializedName("dispatch_stage")
    val dispatchStage: String,
    @SerializedName("dispatch_delivery_done")
    val dispatchDeliveryDone: String,
    @SerializedName("container")
    val container: String,
    @SerializedName("chassis")
    val chassis: String,
    @SerializedName("poolyn")
    val poolyn: String,
    @SerializedName("actualtimein")
    val actualTimeIn: String,
    @SerializedName("time_out")
    val timeOut: String = "",
    @SerializedName("versionNo")
    val versionNo: String = "ME_And_21.04.01 Build 28"
)
