/*
 * Describes a JSON response that Gson reads, with @SerializedName binding each capitalized JSON
 * key to a Kotlin property. The location records sit under Body.tblLocations. Every property is
 * nullable, so a missing key reads as null.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class LocationsResponse(
    @SerializedName("Error")
    val error: String?,

    @SerializedName("Error_Code")
    val errorCode: String?,

    @SerializedName("Message")
    val message: String?,

    @SerializedName("Status")
    val status: Int?,

    @SerializedName("Body")
    val body: Body?
) {
    /**
     * Wraps the record list, and the list itself may be null, so callers must check it before
     * iterating.
     */
    data class Body(
        @SerializedName("tblLocations")
        val tblLocations: List<TblLocations>?
    )

    /**
     * One location record: IDNo is read as an Int, while Zip, Telephone and the other codes stay
     * strings.
     */
    data class TblLocations(
        @SerializedName("IDNo")
        val iDNo: Int?,

        @SerializedName("CompanyName")
        val companyName: String?,

        @SerializedName("Address")
        val address: String?,

        @SerializedName("City")
        val city: String?,

        @SerializedName("State")
        val state: String?,

        @SerializedName("Zip")
        val zip: String?,

        @SerializedName("AZone")
        val aZone: String?,

        @SerializedName("OfficeID")
        val officeID: String?,

        @SerializedName("Pool")
        val pool: String?,

        @SerializedName("Contact")
        val contact: String?,

        @SerializedName("Telephone")
        val telephone: String?,

        @SerializedName("Watts")
        val watts: String?,

        @SerializedName("Fax")
        val fax: String?,

        @SerializedName("txtNotes")
        val txtNotes: String?
    )
}
