/*
 * Models a JSON reply read with Gson: the outer object holds a status, an error code and a message
 * beside a Body, the Body wraps one TblSMLogs record, and that record holds a list of Logturn
 * entries. Every property is nullable, so a key missing from the JSON leaves its property null,
 * and callers must null-check each level before reading deeper.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the exact key in its SerializedName, whose casing differs from the
 * Kotlin name (for example "Error_Code" fills errorCode). status is the only field here that is
 * not a String.
 */
data class CarrierEditsResponse(
    @SerializedName("Body")
    val body: Body?,
    @SerializedName("Error_Code")
    val errorCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?
) {
    /**
     * Kotlin's Transient marks the backing field of error as transient. With Gson's default
     * settings such fields are skipped, so error is neither read from nor written to JSON and
     * stays null after parsing.
     */
    data class Body(
        @SerializedName("tblSMLogs")
        val tblSMLogs: TblSMLogs?,
        @Transient
        val error: String?
    ) {
        /**
         * Key casing is mixed ("lastLogTurn", "logturns" and "txtEditNotes" start lower-case), so
         * each SerializedName must match the server key exactly. Dates are kept as raw strings.
         */
        data class TblSMLogs(
            @SerializedName("DriverID")
            val driverID: String?,
            @SerializedName("DriverName")
            val driverName: String?,
            @SerializedName("EditDate")
            val editDate: String?,
            @SerializedName("EditUser")
            val editUser: String?,
            @SerializedName("FinalizedDate")
            val finalizedDate: String?,
            @SerializedName("lastLogTurn")
            val lastLogTurn: String?,
            @SerializedName("LogDate")
            val logDate: String?,
            @SerializedName("LogID")
            val logID: String?,
            @SerializedName("LogStatus")
            val logStatus: String?,
            @SerializedName("logturns")
            val logturns: List<Logturn>?,
            @SerializedName("txtEditNotes")
            val txtEditNotes: String?
        ) {
            /**
             * Every field, including Latitude, Longitude, Odometer and EngineHours, is a String,
             * so callers must convert values and handle null or non-numeric text themselves.
             */
            data class Logturn(
                @SerializedName("TurnDateTime")
                val turnDateTime: String?,
                @SerializedName("LogID")
                val logId: String?,
                @SerializedName("DriverID")
                val driverId: String?,
                @SerializedName("CodeTime")
                val codeTime: String?,
                @SerializedName("CodeHours")
                val codeHours: String?,
                @SerializedName("CodeMinutes")
                val codeMinutes: String?,
                @SerializedName("CodeStatus")
                val codeStatus: String?,
                @SerializedName("StatusDuration")
                val statusDuration: String?,
                @SerializedName("RectCode")
                val rectCode: String?,
                @SerializedName("InputDateTime")
                val inputDateTime: String?,
                @SerializedName("txtNotes")
                val txtNotes: String?,
                @SerializedName("TimeCode")
                val timeCode: String?,
                @SerializedName("Latitude")
                val latitude: String?,
                @SerializedName("Longitude")
                val longitude: String?,
                @SerializedName("City")
                val city: String?,
                @SerializedName("State")
                val state: String?,
                @SerializedName("AutoYN")
                val autoYN: String?,
                @SerializedName("InactiveDT")
                val inactiveDT: String?,
                @SerializedName("EditDT")
                val editDT: String?,
                @SerializedName("LogStatus")
                val logStatus: String?,
                @SerializedName("Odometer")
                val odometer: String?,
                @SerializedName("EngineHours")
                val engineHours: String?
            )
        }
    }
}
