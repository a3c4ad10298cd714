/*
 * Describes one drop stop as Gson-mapped JSON: its location, its drop and return schedule, and the
 * LoadToImport entries that belong to it.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key with its own name. Zone, time out, return date and return
 * time are nullable, so they may be absent. When this is built in Kotlin without a type, type is
 * "Drop".
 */
data class LoadsToDrop (
        @SerializedName("dropId")
        val dropId: Int,

        @SerializedName("dropAddress")
        val dropAddress : String,

        @SerializedName("dropName")
        val dropName: String,

        @SerializedName("dropCity")
        val dropCity: String,

        @SerializedName("dropSt")
        val dropSt: String,

        @SerializedName("dropZip")
        val dropZip: String,

        @SerializedName("dropZone")
        val dropZone: String?,

        @SerializedName("dropDate")
        val dropDate: String,

        @SerializedName("dropTimeIn")
        val dropTimeIn: String,

        @SerializedName("dropTimeOut")
        val dropTimeOut: String?,

        @SerializedName("dropRetDate")
        val dropRetDate: String?,

        @SerializedName("dropRetTime")
        val dropRetTime: String?,

        @SerializedName("loads")
        val loads : List<LoadToImport>,
        @SerializedName("type")
        val type: String = "Drop"
)
