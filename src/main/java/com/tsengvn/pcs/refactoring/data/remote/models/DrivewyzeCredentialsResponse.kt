/*
 * Gson model of a credentials response in which nullable envelope fields wrap a body holding
 * credential, driver and vehicle records.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class DrivewyzeCredentialsResponse(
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
     * These properties are non-null in Kotlin, but Gson fills fields by reflection, so a missing
     * key can still leave one null.
     */
    data class Body(
        val credential: Credential,
        val driver: Driver,
        val vehicle: Vehicle
    ) {
        data class Vehicle(
            val id: String?
        )

        data class Driver(
            val id: String?
        )

        /**
         * The expiry date stays raw text because nothing here parses it.
         */
        data class Credential(
            val id: String?,
            val token: String?,
            val expireDate: String?
        )
    }
}
