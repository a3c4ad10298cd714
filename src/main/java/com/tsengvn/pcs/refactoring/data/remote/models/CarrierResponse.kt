/*
 * Describes a carrier lookup reply that Gson parses from JSON: an outer envelope with error, code,
 * message and status fields wraps an optional body, and the body holds an optional list of carrier
 * records. Each @SerializedName gives the exact JSON key that Gson reads into that property, so
 * the Kotlin names can change freely but the quoted keys must match the payload. Callers get to
 * the records through body?.carriers.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only error, errorCode and body are nullable here. Message and status are declared non-null, and
 * body may be null, so reaching a carrier takes two null-safe steps.
 */
data class CarrierResponse(
    @SerializedName("Error") val error: String?,
    @SerializedName("Error_Code") val errorCode: String?,
    @SerializedName("Message") val message: String,
    @SerializedName("Status") val status: Int,
    @SerializedName("Body") val body: Body?) {
    /**
     * The JSON key "tblEntities" fills carriers, and the list itself is nullable, so a body with
     * no carriers can arrive as null rather than an empty list.
     */
    data class Body(@SerializedName("tblEntities") val carriers: List<CarrierRemote>?) {
        /**
         * One carrier row. Only id is a non-null type. Numbered keys such as OZ1 to OZ3 or TK1 and
         * TK2 map to separate flat properties, not lists, so adding a slot means adding a
         * property.
         */
        data class CarrierRemote(
            @SerializedName("IDNo") val id: Int,
            @SerializedName("EntCode") val entCode: String?,
            @SerializedName("CompanyName") val companyName: String?,
            @SerializedName("Address1") val address: String?,
            @SerializedName("City") val city: String?,
            @SerializedName("State") val state: String?,
            @SerializedName("Zip") val zipCode: String?,
            @SerializedName("DispContact") val dispContact: String?,
            @SerializedName("Telephone") val telephone: String?,
            @SerializedName("Watts") val watts: String?,
            @SerializedName("Fax") val fax: String?,
            @SerializedName("MCID") val mcid: String?,
            @SerializedName("DOTID") val dotid: String?,
            @SerializedName("Rank") val rank: String?,
            @SerializedName("Type") val type: String?,
            @SerializedName("Auth") val auth: String?,
            @SerializedName("Con") val con: Int?,
            @SerializedName("OOYN") val ooyn: Int?,
            @SerializedName("HazMatYN") val hazMatYN: Int?,
            @SerializedName("TK") val tk: Int?,
            @SerializedName("TRL") val trl: Int?,
            @SerializedName("TK1") val tk1: String?,
            @SerializedName("TK2") val tk2: String?,
            @SerializedName("TRL1") val trl1: String?,
            @SerializedName("TRL2") val trl2: String?,
            @SerializedName("OZ1") val oz1: String?,
            @SerializedName("OZ2") val oz2: String?,
            @SerializedName("OZ3") val oz3: String?,
            @SerializedName("DZ1") val dz1: String?,
            @SerializedName("DZ2") val dz2: String?,
            @SerializedName("DZ3") val dz3: String?,
            @SerializedName("Base") val base: String?,
            @SerializedName("AllStatesYN") val allStateYN: Int?,
            @SerializedName("OSt1") val ost1: String?,
            @SerializedName("OSt2") val ost2: String?,
            @SerializedName("OSt3") val ost3: String?,
            @SerializedName("DSt1") val dst1: String?,
            @SerializedName("DSt2") val dst2: String?,
            @SerializedName("DSt3") val dst3: String?,
            @SerializedName("txtNotes") val txtNotes: String?,
            @SerializedName("ProfileNotes") val profileNotes: String?,
            @SerializedName("AskAmount") val askAmount: Float?,
            @SerializedName("BidAmount") val bidAmount: Float?
    )
    }
}
