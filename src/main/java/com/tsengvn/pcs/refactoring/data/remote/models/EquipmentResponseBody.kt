/*
 * Gson wrapper that reads the equipment array from the JSON key result.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class EquipmentResponseBody(
    @SerializedName("result")
    val equipmentList: List<EquipmentRemote>
)
