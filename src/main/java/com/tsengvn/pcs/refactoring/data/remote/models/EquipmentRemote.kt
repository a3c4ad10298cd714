/*
 * Gson data model for one equipment row, with each property bound to its JSON key by
 * @SerializedName. Dates and flags stay raw strings and are not parsed here.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only the three last-free-date, chassis, driver, truck and notes fields are nullable. Gson fills
 * fields by reflection, so a missing key can still leave a non-null property null. A non-numeric
 * LoadID makes Gson throw during parsing.
 */
data class EquipmentRemote(
    @SerializedName("Container")
    val containerId: String,
    @SerializedName("Container_Type")
    val containerType: String,
    @SerializedName("LFD")
    val lastFreeDateContainer: String?,
    @SerializedName("Chassis")
    val chassisId: String?,
    @SerializedName("Chassis_Type")
    val chassisType: String?,
    @SerializedName("LFDX")
    val lastFreeDateChassis: String?,
    @SerializedName("Activity_Date_Time")
    val activityDateTime: String,
    @SerializedName("Location")
    val location: String,
    @SerializedName("Container_Loaded_Empty")
    val containerLoadedEmpty: String,
    @SerializedName("LoadID")
    val loadID: Int,
    @SerializedName("IO")
    val iO: String,
    @SerializedName("Activity")
    val activity: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("Driver")
    val driver: String?,
    @SerializedName("Truck")
    val truck: String?,
    @SerializedName("txtNotes")
    val txtNotes: String?
)
