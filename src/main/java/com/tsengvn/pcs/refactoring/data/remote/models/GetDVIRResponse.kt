/*
 * Gson model for a DVIR list response. The top-level envelope carries a message, a numeric status
 * and a body whose result list holds DVIR records. Each record refers to its certifier, device,
 * driver and defect list only by id, nests its defects with repair status and remarks, and wraps
 * coordinates two levels deep. Every property is nullable, so readers must null-check each level.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The capitalised JSON keys Message, Status and Body map here to camel-case properties.
 */
data class GetDVIRResponse(
    @SerializedName("Message") val message: String?,
    @SerializedName("Status") val status: Int?,
    @SerializedName("Body") val body: Body?
) {
    data class Body(
        @SerializedName("result") val result: List<DVIR>?
    )

    /**
     * Dates such as dateTime and certifyDate stay raw strings, with no parsing in this model.
     */
    data class DVIR(
        @SerializedName("id") val id: String?,
        @SerializedName("certifiedBy") val certifiedBy: CertifiedBy?,
        @SerializedName("certifyDate") val certifyDate: String?,
        @SerializedName("certifyRemark") val certifyRemark: String?,
        @SerializedName("device") val device: Device?,
        @SerializedName("driverRemark") val driverRemark: String?,
        @SerializedName("isSafeToOperate") val isSafeToOperate: Boolean?,
        @SerializedName("dateTime") val dateTime: String?,
        @SerializedName("driver") val driver: Driver?,
        @SerializedName("logType") val logType: String?,
        @SerializedName("location") val location: LocationObj?,
        @SerializedName("authorityName") val authorityName: String?,
        @SerializedName("authorityAddress") val authorityAddress: String?,
        @SerializedName("odometer") val odometer: Int?,
        @SerializedName("isInspectedByDriver") val isInspectedByDriver: Boolean?,
        @SerializedName("version") val version: String?,
        @SerializedName("dVIRDefects") val dVIRDefects: List<DVIRDefectObject>?,
        @SerializedName("defectList") val defectList: DefectList?
    )

    /**
     * The key dVIRDefects keeps its exact mixed casing, and a rename must match the JSON.
     */
    data class DVIRDefectObject(
        @SerializedName("defect") val defect: DVIRDefect?,
        @SerializedName("repairStatus") val repairStatus: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("defectRemarks") val defectRemarks: List<DefectRemark>?
    ) {
        // children is a single string, not a nested list.
        data class DVIRDefect(
            @SerializedName("isDefectList") val isDefectList: Boolean?,
            @SerializedName("children") val children: String?,
            @SerializedName("id") val id: String?
        )

        data class DefectRemark(
            @SerializedName("remark") val remark: String?
        )
    }

    data class DefectList(
        @SerializedName("id") val id: String?
    )

    data class CertifiedBy(
        @SerializedName("id") val id: String?
    )

    data class Device(
        @SerializedName("id") val id: String?
    )

    data class Driver(
        @SerializedName("id") val id: String?
    )

    data class LocationObj(
        @SerializedName("location") val location: Location?
    ) {
        /**
         * Gson reads these coordinates as Float, so they keep only single precision.
         */
        data class Location(
            @SerializedName("x") val x: Float?,
            @SerializedName("y") val y: Float?
        )
    }
}
