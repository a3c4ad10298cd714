/*
 * Request body for a drop. Every schedule field defaults to null, so a caller only has to supply
 * the loads list.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike LoadsToDrop, it has no address fields and holds LoadToDrop entries rather than
 * LoadToImport.
 */
data class LoadsToDropBody(
    @SerializedName("dropId")
    val dropId: Int? = null,
    @SerializedName("dropDate")
    val dropDate: String? = null,
    @SerializedName("dropTimeIn")
    val dropTimeIn: String? = null,
    @SerializedName("dropTimeOut")
    val dropTimeOut: String? = null,
    @SerializedName("dropRetDate")
    val dropRetDate: String? = null,
    @SerializedName("dropRetTime")
    val dropRetTime: String? = null,
    @SerializedName("loads")
    val loads: List<LoadToDrop>,
    @SerializedName("type")
    val type: String = "Drop"
)
