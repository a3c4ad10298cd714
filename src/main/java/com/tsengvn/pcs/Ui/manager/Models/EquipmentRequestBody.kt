/*
 * Wraps the equipment records that Gson reads from the body's result array.
 */
package com.tsengvn.pcs.ui.manager.Models

import com.google.gson.annotations.SerializedName

data class EquipmentRequestBody(
    @SerializedName("result")
    val equipmentList: List<EquipmentModel>
)
